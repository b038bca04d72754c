// Stand-in for the EJS library's ControlLabel: a label whose text may hold Greek letters as "$\name$".
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;

public class ControlLabel extends ControlSwingElement {
  private final JLabel label = new JLabel();

  public Object getObject() { return label; }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "text": label.setText(toText(value)); break;
      case "background":
        label.setOpaque(true);
        super.setValue(property, value);
        break;
      default: super.setValue(property, value);
    }
  }
}
