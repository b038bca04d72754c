// Stand-in for the OSP 3D drawing library's ElementCylinder: an upright cylinder, sizeX and sizeY
// across and sizeZ high, centred at its position; open ends show it as a tube.
package org.opensourcephysics.drawing3d;

import java.awt.Polygon;
import java.awt.geom.Area;
import java.util.List;

public class ElementCylinder extends Element {
  private static final int SIDES = 24;
  private boolean closedTop = true, closedBottom = true;

  public void setClosedTop(boolean closed) { closedTop = closed; }

  public void setClosedBottom(boolean closed) { closedBottom = closed; }

  void project(DrawingPanel3D panel, List<DrawingPanel3D.Piece> pieces) {
    double[] c = center(), s = size();
    double[][] bottom = new double[SIDES + 1][], top = new double[SIDES + 1][];
    for (int i = 0; i <= SIDES; i++) {
      double angle = 2 * Math.PI * i / SIDES;
      double px = c[0] + s[0] / 2 * Math.cos(angle), py = c[1] + s[1] / 2 * Math.sin(angle);
      bottom[i] = panel.project(px, py, c[2] - s[2] / 2);
      top[i] = panel.project(px, py, c[2] + s[2] / 2);
    }
    Area area = new Area();
    for (int i = 0; i < SIDES; i++) {
      area.add(new Area(polygon(bottom[i], bottom[i + 1], top[i + 1], top[i])));
    }
    if (closedTop) area.add(new Area(polygon(top)));
    if (closedBottom) area.add(new Area(polygon(bottom)));
    // The whole shape is one piece at its centre's depth, edged in darkened fill, unlike OSP's
    // cylinder, whose faces are sorted and edged separately.
    pieces.add(new DrawingPanel3D.Piece(panel.project(c[0], c[1], c[2])[2], area, fillColor, fillColor.darker()));
  }

  private static Polygon polygon(double[]... points) {
    Polygon polygon = new Polygon();
    for (double[] p : points) polygon.addPoint((int) Math.round(p[0]), (int) Math.round(p[1]));
    return polygon;
  }
}
