// Stand-in for the EJS library's JSliderDouble: a JSlider over doubles between a minimum and a maximum.
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

@SuppressWarnings("serial")
public class JSliderDouble extends JSlider {
  private static final int TICKS = 1000;
  private double minimum = 0, maximum = 1, value;

  public JSliderDouble() {
    super(0, TICKS, 0);
  }

  public double getDoubleValue() { return value; }

  /** Sets the value and moves the knob there. */
  public void setDoubleValue(double value) {
    this.value = value;
    setValue((int) Math.round(TICKS * (value - minimum) / (maximum - minimum)));
  }

  public void setDoubleMinimum(double minimum) {
    this.minimum = minimum;
    setDoubleValue(value);
  }

  public void setDoubleMaximum(double maximum) {
    this.maximum = maximum;
    setDoubleValue(value);
  }

  /** Takes the value where the user moved the knob. */
  void knobMoved() { value = minimum + (maximum - minimum) * getValue() / TICKS; }
}
