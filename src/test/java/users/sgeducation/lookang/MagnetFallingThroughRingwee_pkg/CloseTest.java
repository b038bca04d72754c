/*
 * Starts the program in a separate JVM and closes its main window there, because the closing ends
 * a process and would otherwise end the test runner. The child's exit status carries the outcome.
 * It is 0 only when an exit is started by the closing and the window is no longer displayable. The
 * shutdown hook turns an exit that leaves the window displayable into 2, and the fallback exit
 * gives 1. The parent waits up to 60 s and requires 0.
 */
package users.sgeducation.lookang.MagnetFallingThroughRingwee_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.Test;

/** Closing the main window runs its onExit and ends the program, seen from a child JVM. */
public class CloseTest {
  /** The child: starts the program as its main does and closes the main window. */
  public static void main(String[] args) throws Exception {
    MagnetFallingThroughRingwee.main(new String[0]);
    String title = "Magnet falling through ring Model";
    // Polls every 50 ms, for up to 20 s, until the main window is visible.
    long end = System.currentTimeMillis() + 20000;
    while (ModelTestBase.visibleFrame(title) == null && System.currentTimeMillis() < end) Thread.sleep(50);
    Frame frame = ModelTestBase.visibleFrame(title);
    Runtime.getRuntime().addShutdownHook(new Thread(() -> {
      // halt skips the remaining hooks and replaces the exit status with 2. The hook also runs on
      // the fallback exit(1) below, where the window is still open.
      if (frame.isDisplayable()) Runtime.getRuntime().halt(2); // onExit disposes the view
    }));
    // WINDOW_CLOSING is sent on the Swing thread, as a click on the window's close box sends it.
    SwingUtilities.invokeLater(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
    Thread.sleep(5000);
    // Reached only if the closing did not end the process within 5 s.
    System.exit(1); // still running
  }

  @Test
  public void closingTheMainWindowEndsTheProgram() throws Exception {
    String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
    // The child runs with the same java binary and class path, so it loads the same classes;
    // inheritIO shows its output in the test log.
    Process child = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), CloseTest.class.getName()).inheritIO().start();
    // waitFor returns false when the child is still alive after 60 s.
    assertTrue(child.waitFor(60, TimeUnit.SECONDS));
    assertEquals(0, child.exitValue());
  }
}
