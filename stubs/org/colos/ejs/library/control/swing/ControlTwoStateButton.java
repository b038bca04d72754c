// Stand-in for the EJS library's ControlTwoStateButton: a button that is on or off. Its state
// follows its variable when it has one, else its own clicks. It shows the texts, images and
// colours of its state; a click flips the state and the variable, then runs actionOn when it
// was on, actionOff when it was off.
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class ControlTwoStateButton extends ControlSwingElement {
  private final JButton button = new JButton();
  /** Per property name without "On": the text, image or colour while on, and under name + "Off" while off. */
  private final Map<String, Object> looks = new HashMap<String, Object>();
  private boolean on = true;
  private Color defaultBackground, defaultForeground;

  public ControlTwoStateButton() {
    defaultBackground = button.getBackground();
    defaultForeground = button.getForeground();
    button.addActionListener(event -> {
      boolean wasOn = on;
      on = !on;
      show();
      userChanged(on, wasOn ? "actionOn" : "actionOff");
    });
  }

  public Object getObject() { return button; }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "variable": on = toBoolean(value); break;
      case "textOn": case "textOff": looks.put(property.replace("On", ""), toText(value)); break;
      case "imageOn": case "imageOff": // the image, or the name shown when it cannot be loaded
        ImageIcon icon = toIcon(value);
        looks.put(property.replace("On", ""), icon != null ? icon : imageName(value));
        break;
      case "background": case "backgroundOff": case "foreground": case "foregroundOff":
        looks.put(property, toColor(value));
        break;
      default:
        super.setValue(property, value);
        return;
    }
    show();
  }

  private void show() {
    String off = on ? "" : "Off";
    Object text = looks.get("text" + off), image = looks.get("image" + off);
    button.setIcon(image instanceof ImageIcon ? (ImageIcon) image : null);
    button.setText(text != null ? (String) text : image instanceof String ? (String) image : "");
    button.setBackground((Color) looks.getOrDefault("background" + off, looks.getOrDefault("background", defaultBackground)));
    button.setForeground((Color) looks.getOrDefault("foreground" + off, looks.getOrDefault("foreground", defaultForeground)));
  }
}
