// Stand-in for the EJS library's ControlSlider: a slider on a double variable between a minimum
// and a maximum (0 and 1 by default), showing the value in its format as its title. Moving the
// knob writes the variable, then runs dragaction.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public class ControlSlider extends ControlSwingElement {
  private final JSliderDouble slider = new JSliderDouble();
  private DecimalFormat format;
  private boolean setting;

  public ControlSlider() {
    slider.addChangeListener(event -> {
      if (setting) return;
      slider.knobMoved();
      showTitle();
      userChanged(slider.getDoubleValue(), "dragaction");
    });
  }

  public Object getObject() { return slider; }

  protected void setValue(String property, Object value) {
    setting = true;
    switch (property) {
      case "variable": slider.setDoubleValue(toDouble(value)); break;
      case "minimum": slider.setDoubleMinimum(toDouble(value)); break;
      case "maximum": slider.setDoubleMaximum(toDouble(value)); break;
      case "format": format = new DecimalFormat(value.toString()); break;
      case "orientation":
        slider.setOrientation("VERTICAL".equalsIgnoreCase(value.toString()) ? SwingConstants.VERTICAL : SwingConstants.HORIZONTAL);
        break;
      default: super.setValue(property, value);
    }
    setting = false;
    showTitle();
  }

  /** A new title only when its text changes: the view sets the variable again at every update. */
  private void showTitle() {
    if (format == null) return;
    String title = format.format(slider.getDoubleValue());
    if (!(slider.getBorder() instanceof TitledBorder) || !title.equals(((TitledBorder) slider.getBorder()).getTitle())) {
      slider.setBorder(BorderFactory.createTitledBorder(title));
    }
  }
}
