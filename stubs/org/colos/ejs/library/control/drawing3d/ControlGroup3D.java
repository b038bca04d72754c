// Stand-in for the EJS library's ControlGroup3D: a group whose children sit in its own coordinates.
package org.colos.ejs.library.control.drawing3d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing3d.Element;
import org.opensourcephysics.drawing3d.Group;

public class ControlGroup3D extends ControlElement3D {
  public ControlGroup3D() { super(new Group()); }

  protected void addChild(ControlElement child) { ((Group) element).addElement((Element) child.getObject()); }
}
