// Stand-in for the EJS library's ControlTextSet3D: one label of "text" at each row of "position".
package org.colos.ejs.library.control.drawing3d;

import org.opensourcephysics.drawing3d.Set;

public class ControlTextSet3D extends ControlShapeSet3D {
  public ControlTextSet3D() { super(new Set(true)); }
}
