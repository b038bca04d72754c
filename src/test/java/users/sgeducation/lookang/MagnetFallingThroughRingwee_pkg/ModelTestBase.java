/*
 * Base for the model tests: @Before builds a model as the program's main does, and @After calls
 * _onExit on the Swing thread so its windows go away before the next test. The static helpers are
 * also used by CloseTest and StartsTest, which build their models themselves. onEdt runs an action
 * as a user's would and waits for it. find and visibleFrame locate widgets and windows.
 * playToPause plays and polls until the run pauses by itself or 30 s pass.
 */
package users.sgeducation.lookang.MagnetFallingThroughRingwee_pkg;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.function.Predicate;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;

/** Builds the model as main does (without System.exit), and frees it after each test. */
public abstract class ModelTestBase {
  protected MagnetFallingThroughRingwee model;
  protected MagnetFallingThroughRingweeView view;

  @Before
  public void start() throws Exception {
    // The class-wide setup must come before the constructor, in the order main uses, here with no
    // arguments.
    MagnetFallingThroughRingwee._common_initialization(new String[0]);
    model = new MagnetFallingThroughRingwee(new String[0]);
    // Tests reach the widgets through the model's _view field.
    view = model._view;
  }

  @After
  public void exit() throws Exception {
    // Runs on the Swing thread because it closes windows.
    onEdt(() -> model._onExit());
  }

  /** Runs a user's action on the Swing thread and waits for it. */
  protected static void onEdt(Runnable action) throws Exception {
    // Waits for the action to finish; an exception in it comes back wrapped in
    // InvocationTargetException. It must not be called from the Swing thread itself, where
    // invokeAndWait throws an Error.
    SwingUtilities.invokeAndWait(action);
  }

  /** The first component in c's tree, c included, that is wanted; null if none. */
  static Component find(Component c, Predicate<Component> wanted) {
    // Depth-first, parents before children, so the first match in that order wins.
    if (wanted.test(c)) return c;
    if (c instanceof Container) {
      for (Component child : ((Container) c).getComponents()) {
        Component found = find(child, wanted);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** A visible window whose title starts with that, or null. */
  static Frame visibleFrame(String title) {
    for (Frame frame : Frame.getFrames()) {
      // getFrames also returns hidden and disposed frames, hence the visibility check; matching by
      // prefix lets a title carry more text after it.
      if (frame.isVisible() && frame.getTitle().startsWith(title)) return frame;
    }
    return null;
  }

  /** Plays until the run pauses by itself. */
  protected void playToPause() throws Exception {
    onEdt(() -> model._play());
    // Polls every 50 ms for up to 30 s, then returns even if the run is still playing, so callers
    // check isPlaying themselves.
    long end = System.currentTimeMillis() + 30000;
    while (model._simulation.isPlaying() && System.currentTimeMillis() < end) Thread.sleep(50);
  }
}
