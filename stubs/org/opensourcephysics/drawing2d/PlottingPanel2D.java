// Stand-in for the OSP drawing library's PlottingPanel2D: a plot with a title, axis titles and
// axes autoscaled to its visible trails, their range shown, each trail drawn as lines.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

@SuppressWarnings("serial")
public class PlottingPanel2D extends JPanel {
  private static final DecimalFormat NUMBER = new DecimalFormat("0.###E0");
  private static final int LEFT = 60, RIGHT = 15, TOP = 30, BOTTOM = 45;
  private final List<ElementTrail> trails = new ArrayList<ElementTrail>();
  private String title = "", titleX = "", titleY = "";

  public PlottingPanel2D() {
    setBackground(Color.WHITE);
  }

  public void setTitle(String title) { this.title = title; }

  public void setTitleX(String titleX) { this.titleX = titleX; }

  public void setTitleY(String titleY) { this.titleY = titleY; }

  public void addTrail(ElementTrail trail) { trails.add(trail); }

  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics;
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    List<List<ElementTrail.Segment>> shown = new ArrayList<List<ElementTrail.Segment>>();
    double[] range = {Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE};
    for (ElementTrail trail : trails) {
      if (!trail.isVisible()) continue;
      List<ElementTrail.Segment> segments = trail.getSegments();
      shown.add(segments);
      for (ElementTrail.Segment segment : segments) {
        for (double[] p : segment.points) {
          range[0] = Math.min(range[0], p[0]);
          range[1] = Math.max(range[1], p[0]);
          range[2] = Math.min(range[2], p[1]);
          range[3] = Math.max(range[3], p[1]);
        }
      }
    }
    if (range[0] > range[1]) range = new double[] {0, 1, 0, 1};
    for (int i = 0; i < 4; i += 2) { // an empty or flat range is widened
      double margin = range[i + 1] > range[i] ? (range[i + 1] - range[i]) * 0.05 : Math.max(Math.abs(range[i]) * 0.1, 1e-9);
      range[i] -= margin;
      range[i + 1] += margin;
    }
    int w = getWidth() - LEFT - RIGHT, h = getHeight() - TOP - BOTTOM;
    g.setColor(Color.BLACK);
    g.drawRect(LEFT, TOP, w, h);
    g.drawString(title, LEFT + (w - g.getFontMetrics().stringWidth(title)) / 2, TOP - 10);
    g.drawString(NUMBER.format(range[0]), LEFT, TOP + h + 15);
    String maxX = NUMBER.format(range[1]);
    g.drawString(maxX, LEFT + w - g.getFontMetrics().stringWidth(maxX), TOP + h + 15);
    g.drawString(titleX, LEFT + (w - g.getFontMetrics().stringWidth(titleX)) / 2, TOP + h + 35);
    g.drawString(NUMBER.format(range[3]), 2, TOP + 10);
    g.drawString(NUMBER.format(range[2]), 2, TOP + h);
    AffineTransform saved = g.getTransform();
    g.rotate(-Math.PI / 2);
    g.drawString(titleY, -(TOP + (h + g.getFontMetrics().stringWidth(titleY)) / 2), 25);
    g.setTransform(saved);
    g.setStroke(new BasicStroke(1.5f));
    for (List<ElementTrail.Segment> segments : shown) {
      for (ElementTrail.Segment segment : segments) {
        Path2D.Double path = new Path2D.Double();
        for (double[] p : segment.points) {
          double x = LEFT + w * (p[0] - range[0]) / (range[1] - range[0]);
          double y = TOP + h - h * (p[1] - range[2]) / (range[3] - range[2]);
          if (path.getCurrentPoint() == null) path.moveTo(x, y);
          else path.lineTo(x, y);
        }
        g.setColor(segment.color);
        g.draw(path);
      }
    }
  }
}
