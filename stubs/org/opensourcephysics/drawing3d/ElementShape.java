// Stand-in for the OSP 3D drawing library's ElementShape: a ball of diameter sizeX.
package org.opensourcephysics.drawing3d;

import java.util.List;

public class ElementShape extends Element {
  void project(DrawingPanel3D panel, List<DrawingPanel3D.Piece> pieces) {
    double[] c = center();
    // Always a ball here; the OSP ElementShape can also be drawn as other shape types, such as
    // rectangles.
    pieces.add(panel.ball(c, size()[0], fillColor));
  }
}
