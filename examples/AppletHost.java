// A page host for the applet: it does a web page's part. It gives the applet an AppletStub (the
// current folder as code base, and name=value parameters from the arguments), puts it in a
// window, calls init() and start(), and stop() and destroy() when the window closes.
//   java -cp target/magnet-falling-through-ring-1.0.jar examples/AppletHost.java locale=es MoodleURL=http://localhost:8080/

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import users.sgeducation.lookang.MagnetFallingThroughRingwee_pkg.MagnetFallingThroughRingweeApplet;

@SuppressWarnings("removal")
public class AppletHost {
  public static void main(String[] args) throws Exception {
    Map<String, String> parameters = new HashMap<String, String>();
    for (String arg : args) parameters.put(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
    // The folder java was started from, as an absolute file: URL, serves as both document base and
    // code base, so the applet's relative resources resolve from there.
    URL base = new File(".").getAbsoluteFile().toURI().toURL();
    MagnetFallingThroughRingweeApplet applet = new MagnetFallingThroughRingweeApplet();
    // The stub must be set before init(), since the applet reads its parameters and bases through
    // it.
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return base; }
      public URL getCodeBase() { return base; }
      // A name not given on the command line yields null.
      public String getParameter(String name) { return parameters.get(name); }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) {}
    });
    // invokeAndWait builds and shows the window on the Swing thread and returns only after that,
    // so the applet already sits in a visible frame when init() runs.
    SwingUtilities.invokeAndWait(() -> {
      JFrame frame = new JFrame("Applet host");
      // JFrame hands the closing event to its listeners before the default close action, so stop()
      // and destroy() run before the exit.
      frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
      frame.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent event) {
          applet.stop();
          applet.destroy();
        }
      });
      frame.add(applet);
      // The window is 700 by 531 pixels, applet included.
      frame.setSize(700, 531);
      frame.setVisible(true);
    });
    // init() and start() run on the main thread, not on the Swing thread, after the frame is
    // shown.
    applet.init();
    applet.start();
  }
}
