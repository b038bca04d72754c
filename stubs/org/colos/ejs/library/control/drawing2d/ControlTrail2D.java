// Stand-in for the EJS library's ControlTrail2D: an ElementTrail that takes the point
// (inputX, inputY) at each update of the view.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementTrail;

public class ControlTrail2D extends ControlElement {
  private final ElementTrail trail = new ElementTrail();
  private double x, y;
  private String menuName;

  public Object getObject() { return trail; }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "inputX": x = toDouble(value); break;
      case "inputY": y = toDouble(value); break;
      case "norepeat": trail.setNoRepeat(toBoolean(value)); break;
      case "lineColor": trail.setLineColor(toColor(value)); break;
      case "visible": trail.setVisible(toBoolean(value)); break;
      case "menuName": menuName = "null".equals(value) ? null : value.toString(); break;
      default: // other properties are accepted
    }
  }

  protected void afterUpdate() {
    String xName = variableOf("inputX"), yName = variableOf("inputY");
    trail.setNames(xName == null ? "x" : xName, menuName != null ? menuName : yName == null ? "y" : yName);
    trail.addPoint(x, y);
  }
}
