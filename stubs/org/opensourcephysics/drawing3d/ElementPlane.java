// Stand-in for the OSP 3D drawing library's ElementPlane: a rectangle sizeX by sizeY, level at its z.
package org.opensourcephysics.drawing3d;

import java.awt.geom.Path2D;
import java.util.List;

public class ElementPlane extends Element {
  void project(DrawingPanel3D panel, List<DrawingPanel3D.Piece> pieces) {
    double[] c = center(), s = size();
    Path2D.Double outline = new Path2D.Double();
    double[][] corners = {{-1, -1}, {1, -1}, {1, 1}, {-1, 1}};
    for (double[] corner : corners) {
      double[] p = panel.project(c[0] + corner[0] * s[0] / 2, c[1] + corner[1] * s[1] / 2, c[2]);
      if (outline.getCurrentPoint() == null) outline.moveTo(p[0], p[1]);
      else outline.lineTo(p[0], p[1]);
    }
    outline.closePath();
    pieces.add(new DrawingPanel3D.Piece(panel.project(c[0], c[1], c[2])[2], outline, fillColor, lineColor));
  }
}
