// Stand-in for the EJS library's ControlShapeSet3D: one ball for each row of "position".
package org.colos.ejs.library.control.drawing3d;

import org.opensourcephysics.drawing3d.Set;

public class ControlShapeSet3D extends ControlElement3D {
  public ControlShapeSet3D() { this(new Set(false)); }

  ControlShapeSet3D(Set set) { super(set); }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "position": ((Set) element).setPositions((double[][]) value); break;
      case "numberOfElements": ((Set) element).setNumberOfElements((int) toDouble(value)); break;
      case "text": ((Set) element).setTexts(value instanceof String[] ? (String[]) value : new String[] {value.toString()}); break;
      default: super.setValue(property, value);
    }
  }
}
