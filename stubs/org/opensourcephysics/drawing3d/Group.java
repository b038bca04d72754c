// Stand-in for the OSP 3D drawing library's Group: elements placed in the group's own coordinates
// (the group's position plus the child's position scaled by the group's size).
package org.opensourcephysics.drawing3d;

import java.util.ArrayList;
import java.util.List;

public class Group extends Element {
  private final List<Element> children = new ArrayList<Element>();

  public void addElement(Element element) {
    element.group = this;
    children.add(element);
  }

  void project(DrawingPanel3D panel, List<DrawingPanel3D.Piece> pieces) {
    for (Element child : children) {
      if (child.visible) child.project(panel, pieces);
    }
  }
}
