// Stand-in for the EJS library's LauncherApplet: the applet base that holds a model, its simulation
// and its view, and shows the model's main window inside the applet.
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;

@SuppressWarnings({"serial", "removal"})
public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  /** The Frame the applet sits in, or null in a web page. */
  public Frame getParentFrame() {
    for (Container c = getParent(); c != null; c = c.getParent()) {
      if (c instanceof Frame) return (Frame) c;
    }
    return null;
  }

  /** Puts the content of the model's window into the applet; that window then stays hidden. */
  public void captureWindow(Model model, String name) {
    Component content = model._getView().getComponent(name);
    getContentPane().add(content, BorderLayout.CENTER);
    validate();
  }

  public void _reset() { _model._reset(); }

  public void _initialize() { _model._initialize(); }
}
