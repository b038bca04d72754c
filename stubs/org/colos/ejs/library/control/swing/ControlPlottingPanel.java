// Stand-in for the EJS library's ControlPlottingPanel: a PlottingPanel2D whose children are trails.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementTrail;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class ControlPlottingPanel extends ControlSwingElement {
  private final PlottingPanel2D panel = new PlottingPanel2D();

  public Object getObject() { return panel; }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "title": panel.setTitle(value.toString()); break;
      case "titleX": panel.setTitleX(value.toString()); break;
      case "titleY": panel.setTitleY(value.toString()); break;
      default: super.setValue(property, value); // axes are always autoscaled
    }
  }

  protected void addChild(ControlElement child) { panel.addTrail((ElementTrail) child.getObject()); }

  protected void afterUpdate() { panel.repaint(); }
}
