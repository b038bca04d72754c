// Stand-in for the EJS library's ControlFrame: a window of the view. Its content pane is what
// getComponent gives (and what a host or an applet takes). A window that waits for the reset shows
// after the view's first reset; the replaced window, or one whose content a host took, never shows.
// Closing a window runs its onExit action, and ends the program when its "exit" is true.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class ControlFrame extends ControlSwingElement {
  private final JFrame frame = new JFrame();
  private final JPanel content = new JPanel();
  private boolean visible, waitForReset, exit, centered;

  public ControlFrame() {
    frame.setContentPane(content);
    frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        runAction("onExit");
        if (exit) System.exit(0);
        frame.setVisible(false);
      }
    });
  }

  public Object getObject() { return frame; }

  public Component getComponent() { return content; }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "title": frame.setTitle(value.toString()); break;
      case "layout": content.setLayout(toLayout(content, value)); break;
      case "exit": exit = toBoolean(value); break;
      case "waitForReset": waitForReset = toBoolean(value); break;
      case "visible":
        visible = toBoolean(value);
        show();
        break;
      case "location":
        centered = "center".equalsIgnoreCase(value.toString().trim());
        place();
        break;
      case "size":
        super.setValue(property, value);
        int[] size = toSize(value);
        frame.setSize(size[0], size[1]);
        place();
        break;
      default: super.setValue(property, value);
    }
  }

  protected void resetDone() { show(); }

  private void show() {
    boolean replaced = isReplacedWindow() || content.getParent() != frame.getLayeredPane();
    frame.setVisible(visible && !replaced && (!waitForReset || isViewReset()));
  }

  /** In the middle of the default screen when it exists, else of the main one. */
  private void place() {
    if (!centered) return;
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    int screen = defaultScreen() >= 0 && defaultScreen() < screens.length ? defaultScreen() : 0;
    Rectangle bounds = screens[screen].getDefaultConfiguration().getBounds();
    frame.setLocation(bounds.x + (bounds.width - frame.getWidth()) / 2, bounds.y + (bounds.height - frame.getHeight()) / 2);
  }
}
