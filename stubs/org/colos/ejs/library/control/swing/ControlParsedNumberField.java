// Stand-in for the EJS library's ControlParsedNumberField: a text field on a double variable,
// shown in its format. Typing blocks the variable so updates leave the typing alone; Enter takes
// a number (then the variable, its listeners and the action), and refuses anything else, showing
// the old value again. Bound to "%...%" it shows that value.
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;

import javax.swing.JTextField;

public class ControlParsedNumberField extends ControlSwingElement {
  private static final Color EDITING = new Color(255, 255, 180);
  private final JTextField field = new JTextField();
  private final Color background = field.getBackground();
  private DecimalFormat format = new DecimalFormat("0.###");
  private Object value = 0.0;
  private boolean editing;

  public ControlParsedNumberField() {
    field.addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent event) {
        String variable = variableOf("variable");
        if (editing || !field.isEditable() || event.getKeyChar() == '\n') return;
        editing = true;
        field.setBackground(EDITING);
        if (variable != null) group.blockVariable(variable);
      }
    });
    field.addActionListener(event -> enter());
  }

  public Object getObject() { return field; }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "variable":
        this.value = value;
        if (!editing) show();
        break;
      case "format":
        format = new DecimalFormat(value.toString());
        show();
        break;
      case "editable": field.setEditable(toBoolean(value)); break;
      case "columns": field.setColumns((int) toDouble(value)); break;
      default: super.setValue(property, value);
    }
  }

  /** The text is set only when it changes: the view sets the variable again at every update. */
  private void show() {
    String text = format.format(toDouble(value));
    if (!text.equals(field.getText())) field.setText(text);
  }

  private void enter() {
    editing = false;
    field.setBackground(background);
    Double number = parse(field.getText());
    String variable = variableOf("variable");
    if (number == null) { // refused: the old value comes back
      show();
      if (variable != null) group.read(variable);
      return;
    }
    value = number;
    show();
    userChanged(number, "action");
  }

  /** The number typed, plain or in the field's format; null if it is not a number. */
  private Double parse(String text) {
    try {
      return Double.valueOf(text.trim());
    } catch (NumberFormatException exc) {
      java.text.ParsePosition position = new java.text.ParsePosition(0);
      Number number = format.parse(text.trim(), position);
      return number == null || position.getIndex() < text.trim().length() ? null : number.doubleValue();
    }
  }
}
