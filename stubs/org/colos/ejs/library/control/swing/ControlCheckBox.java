// Stand-in for the EJS library's ControlCheckBox: a check box on a boolean variable; a click
// writes the variable, then runs actionon or actionoff.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

public class ControlCheckBox extends ControlSwingElement {
  private final JCheckBox box = new JCheckBox();

  public ControlCheckBox() {
    box.addActionListener(event -> userChanged(box.isSelected(), box.isSelected() ? "actionon" : "actionoff"));
  }

  public Object getObject() { return box; }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "variable": case "selected": box.setSelected(toBoolean(value)); break;
      case "text": box.setText(toText(value)); break;
      default: super.setValue(property, value);
    }
  }
}
