// Stand-in for the EJS library's ControlShape3D: a ball, drawn by the DrawingPanel3D stand-in.
package org.colos.ejs.library.control.drawing3d;

import org.opensourcephysics.drawing3d.ElementShape;

public class ControlShape3D extends ControlElement3D {
  public ControlShape3D() { super(new ElementShape()); }
}
