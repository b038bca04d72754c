// Stand-in for the EJS library's ControlDrawingPanel3D: the DrawingPanel3D stand-in, its box from
// the minimum and maximum of each axis, its camera from azimuth, altitude and distance to screen.
package org.colos.ejs.library.control.drawing3d;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.swing.ControlSwingElement;
import org.opensourcephysics.drawing3d.DrawingPanel3D;
import org.opensourcephysics.drawing3d.Element;

public class ControlDrawingPanel3D extends ControlSwingElement {
  private static final java.util.List<String> BOX = java.util.Arrays.asList("minimumX", "maximumX", "minimumY", "maximumY", "minimumZ", "maximumZ");
  private final DrawingPanel3D panel = new DrawingPanel3D();
  private final double[] box = {-1, 1, -1, 1, -1, 1};

  public Object getObject() { return panel; }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "cameraAzimuth": panel.setCameraAzimuth(toDouble(value)); break;
      case "cameraAltitude": panel.setCameraAltitude(toDouble(value)); break;
      case "cameraDistanceToScreen": panel.setCameraDistanceToScreen(toDouble(value)); break;
      default:
        if (!BOX.contains(property)) {
          super.setValue(property, value);
          break;
        }
        box[BOX.indexOf(property)] = toDouble(value);
        panel.setPreferredMinMax(box[0], box[1], box[2], box[3], box[4], box[5]);
    }
  }

  protected void addChild(ControlElement child) { panel.addElement((Element) child.getObject()); }

  protected void afterUpdate() { panel.repaint(); }
}
