// Stand-in for the EJS library's ControlPlane3D: a plane, drawn by the DrawingPanel3D stand-in.
package org.colos.ejs.library.control.drawing3d;

import org.opensourcephysics.drawing3d.ElementPlane;

public class ControlPlane3D extends ControlElement3D {
  public ControlPlane3D() { super(new ElementPlane()); }
}
