// Stand-in for the OSP 3D drawing library's elements: position, size, visibility and colours.
// An element in a Group has its position and size in the group's own coordinates.
package org.opensourcephysics.drawing3d;

import java.awt.Color;
import java.util.List;

public abstract class Element {
  protected double x, y, z, sizeX = 1, sizeY = 1, sizeZ = 1;
  protected boolean visible = true;
  protected Color fillColor = Color.BLUE, lineColor = Color.BLACK;
  Group group;

  public void setX(double x) { this.x = x; }

  public void setY(double y) { this.y = y; }

  public void setZ(double z) { this.z = z; }

  public void setSizeX(double sizeX) { this.sizeX = sizeX; }

  public void setSizeY(double sizeY) { this.sizeY = sizeY; }

  public void setSizeZ(double sizeZ) { this.sizeZ = sizeZ; }

  public void setVisible(boolean visible) { this.visible = visible; }

  public void setFillColor(Color color) { fillColor = color; }

  public void setLineColor(Color color) { lineColor = color; }

  /** A point given in this element's coordinates (as its own children see it) in the panel's coordinates. */
  double[] toPanel(double px, double py, double pz) {
    double[] c = center(), s = size();
    return new double[] {c[0] + px * s[0], c[1] + py * s[1], c[2] + pz * s[2]};
  }

  /** The element's position in the panel's coordinates. */
  protected double[] center() {
    return group == null ? new double[] {x, y, z} : group.toPanel(x, y, z);
  }

  /** The element's size in the panel's coordinates. */
  protected double[] size() {
    if (group == null) return new double[] {sizeX, sizeY, sizeZ};
    double[] g = group.size();
    return new double[] {sizeX * g[0], sizeY * g[1], sizeZ * g[2]};
  }

  /** Adds what the element shows to the pieces the panel draws. */
  abstract void project(DrawingPanel3D panel, List<DrawingPanel3D.Piece> pieces);
}
