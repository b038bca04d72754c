// Stand-in for the EJS library's ControlButton: a button with a text or an image (an image that
// cannot be loaded shows its file name), a tooltip, and an action run on a click.
package org.colos.ejs.library.control.swing;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class ControlButton extends ControlSwingElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(event -> runActions("action"));
  }

  public Object getObject() { return button; }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "text": button.setText(toText(value)); break;
      case "image":
        ImageIcon icon = toIcon(value);
        button.setIcon(icon);
        if (icon == null) button.setText(imageName(value));
        break;
      default: super.setValue(property, value);
    }
  }
}
