// Stand-in for the EJS library's base of 3D drawing control elements: position, size,
// visibility and colours of the element; other properties (resolution, depth factor, ...) are accepted.
package org.colos.ejs.library.control.drawing3d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing3d.Element;

public abstract class ControlElement3D extends ControlElement {
  protected final Element element;

  protected ControlElement3D(Element element) { this.element = element; }

  public Object getObject() { return element; }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "x": element.setX(toDouble(value)); break;
      case "y": element.setY(toDouble(value)); break;
      case "z": element.setZ(toDouble(value)); break;
      case "sizeX": element.setSizeX(toDouble(value)); break;
      case "sizeY": element.setSizeY(toDouble(value)); break;
      case "sizeZ": element.setSizeZ(toDouble(value)); break;
      case "visible": element.setVisible(toBoolean(value)); break;
      case "fillColor": element.setFillColor(toColor(value)); break;
      case "lineColor": element.setLineColor(toColor(value)); break;
      default: // accepted
    }
  }
}
