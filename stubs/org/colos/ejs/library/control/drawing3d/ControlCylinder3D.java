// Stand-in for the EJS library's ControlCylinder3D: a cylinder, its ends closed or open.
package org.colos.ejs.library.control.drawing3d;

import org.opensourcephysics.drawing3d.ElementCylinder;

public class ControlCylinder3D extends ControlElement3D {
  public ControlCylinder3D() { super(new ElementCylinder()); }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "closedTop": ((ElementCylinder) element).setClosedTop(toBoolean(value)); break;
      case "closedBottom": ((ElementCylinder) element).setClosedBottom(toBoolean(value)); break;
      default: super.setValue(property, value);
    }
  }
}
