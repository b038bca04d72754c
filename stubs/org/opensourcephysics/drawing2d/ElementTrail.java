// Stand-in for the OSP drawing library's 2D ElementTrail: points joined by lines, in segments.
// A new segment takes the current colour; earlier segments keep theirs.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class ElementTrail {
  private final List<Segment> segments = new ArrayList<Segment>();
  private Color color = Color.BLACK;
  private boolean noRepeat, visible = true;
  private String xName = "x", yName = "y";

  /** One run of joined points in one colour. */
  public static class Segment {
    public final List<double[]> points = new ArrayList<double[]>();
    public Color color;

    Segment(Color color) { this.color = color; }
  }

  public ElementTrail() {
    segments.add(new Segment(color));
  }

  private Segment current() { return segments.get(segments.size() - 1); }

  /** Adds a point to the current segment; with norepeat, a repeat of the last point is skipped. */
  public synchronized void addPoint(double x, double y) {
    List<double[]> points = current().points;
    if (noRepeat && !points.isEmpty()) {
      double[] last = points.get(points.size() - 1);
      if (last[0] == x && last[1] == y) return;
    }
    points.add(new double[] {x, y});
  }

  public synchronized void newSegment() { segments.add(new Segment(color)); }

  /** Empties the current segment only. */
  public synchronized void initialize() { current().points.clear(); }

  /** Empties every segment. */
  public synchronized void clear() {
    segments.clear();
    segments.add(new Segment(color));
  }

  /** A copy of the segments, for drawing and data. */
  public synchronized List<Segment> getSegments() {
    List<Segment> copy = new ArrayList<Segment>();
    for (Segment segment : segments) {
      Segment s = new Segment(segment.color);
      s.points.addAll(segment.points);
      copy.add(s);
    }
    return copy;
  }

  /** The colour of the current segment and of those that follow. */
  public synchronized void setLineColor(Color color) {
    this.color = color;
    current().color = color;
  }

  public void setNoRepeat(boolean noRepeat) { this.noRepeat = noRepeat; }

  public void setVisible(boolean visible) { this.visible = visible; }

  public boolean isVisible() { return visible; }

  /** The names of the two coordinates, for data tables. */
  public void setNames(String xName, String yName) {
    this.xName = xName;
    this.yName = yName;
  }

  public String getXName() { return xName; }

  public String getYName() { return yName; }
}
