// Stand-in for the EJS library's View: what the simulation and the model call on a view.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  void read();

  void read(String variable);

  void propagateValues();

  void blockVariable(String variable);

  void reset();

  void update();

  void initialize();

  Component getComponent(String name);

  ControlElement getElement(String name);
}
