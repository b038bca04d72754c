// Stand-in for the OSP 3D drawing panel. It is no 3D renderer: it draws its elements as flat
// shapes, far ones first, in an orthographic projection turned by the camera's azimuth and
// altitude and scaled down as the camera's distance to the screen grows, inside the outline of
// its minimum/maximum box.
package org.opensourcephysics.drawing3d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.JPanel;

@SuppressWarnings("serial")
public class DrawingPanel3D extends JPanel {
  /** At this distance to the screen the box fills most of the panel. */
  private static final double FIT = 14;
  private final List<Element> elements = new ArrayList<Element>();
  private double[] box = {-1, 1, -1, 1, -1, 1};
  private double azimuth, altitude, distance = FIT;
  private double scale, centerX, centerY;

  /** Something to draw, at its depth (larger is nearer the camera). */
  static class Piece {
    final double depth;
    final Shape shape;
    final Color fill, line;
    String text;
    double x, y;

    Piece(double depth, Shape shape, Color fill, Color line) {
      this.depth = depth;
      this.shape = shape;
      this.fill = fill;
      this.line = line;
    }
  }

  public DrawingPanel3D() {
    setBackground(Color.WHITE);
  }

  public void addElement(Element element) { elements.add(element); }

  public void setPreferredMinMax(double minX, double maxX, double minY, double maxY, double minZ, double maxZ) {
    box = new double[] {minX, maxX, minY, maxY, minZ, maxZ};
  }

  public void setCameraAzimuth(double azimuth) { this.azimuth = azimuth; }

  public void setCameraAltitude(double altitude) { this.altitude = altitude; }

  public void setCameraDistanceToScreen(double distance) { this.distance = distance; }

  /** Screen x, screen y and depth of a point of the panel's space. */
  double[] project(double x, double y, double z) {
    double dx = x - (box[0] + box[1]) / 2, dy = y - (box[2] + box[3]) / 2, dz = z - (box[4] + box[5]) / 2;
    double across = -dx * Math.sin(azimuth) + dy * Math.cos(azimuth);
    double toward = dx * Math.cos(azimuth) + dy * Math.sin(azimuth);
    double up = dz * Math.cos(altitude) - toward * Math.sin(altitude);
    double depth = toward * Math.cos(altitude) + dz * Math.sin(altitude);
    return new double[] {centerX + across * scale, centerY - up * scale, depth};
  }

  Piece ball(double[] center, double diameter, Color color) {
    double[] p = project(center[0], center[1], center[2]);
    double r = Math.max(diameter * scale / 2, 1.5);
    return new Piece(p[2], new Ellipse2D.Double(p[0] - r, p[1] - r, 2 * r, 2 * r), color, color.darker());
  }

  Piece label(double[] at, String text, Color color) {
    double[] p = project(at[0], at[1], at[2]);
    Piece piece = new Piece(p[2], null, null, color);
    piece.text = text;
    piece.x = p[0];
    piece.y = p[1];
    return piece;
  }

  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics;
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    double size = Math.max(box[1] - box[0], Math.max(box[3] - box[2], box[5] - box[4]));
    scale = Math.min(getWidth(), getHeight()) * FIT / (size * distance);
    centerX = getWidth() / 2.0;
    centerY = getHeight() / 2.0;
    g.setColor(Color.LIGHT_GRAY);
    for (int i = 0; i < 8; i++) { // the box's edges: corners that differ in one coordinate
      for (int axis = 0; axis < 3; axis++) {
        int j = i | (1 << axis);
        if (j == i) continue;
        double[] a = project(box[i & 1], box[2 + ((i >> 1) & 1)], box[4 + ((i >> 2) & 1)]);
        double[] b = project(box[j & 1], box[2 + ((j >> 1) & 1)], box[4 + ((j >> 2) & 1)]);
        g.drawLine((int) a[0], (int) a[1], (int) b[0], (int) b[1]);
      }
    }
    List<Piece> pieces = new ArrayList<Piece>();
    for (Element element : elements) {
      if (element.visible) element.project(this, pieces);
    }
    pieces.sort(Comparator.comparingDouble(piece -> piece.depth));
    for (Piece piece : pieces) {
      if (piece.text != null) {
        g.setColor(piece.line);
        g.drawString(piece.text, (float) piece.x - g.getFontMetrics().stringWidth(piece.text) / 2f, (float) piece.y + 4);
        continue;
      }
      g.setColor(piece.fill);
      g.fill(piece.shape);
      g.setColor(piece.line);
      g.draw(piece.shape);
    }
  }
}
