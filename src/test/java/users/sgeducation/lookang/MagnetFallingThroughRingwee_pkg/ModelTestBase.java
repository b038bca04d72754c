package users.sgeducation.lookang.MagnetFallingThroughRingwee_pkg;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;

/** Builds the model as main does (without System.exit), and frees it after each test. */
public abstract class ModelTestBase {
  protected MagnetFallingThroughRingwee model;
  protected MagnetFallingThroughRingweeView view;

  @Before
  public void start() throws Exception {
    MagnetFallingThroughRingwee._common_initialization(new String[0]);
    model = new MagnetFallingThroughRingwee(new String[0]);
    view = model._view;
  }

  @After
  public void exit() throws Exception {
    onEdt(() -> model._onExit());
  }

  /** Runs a user's action on the Swing thread and waits for it. */
  protected static void onEdt(Runnable action) throws Exception {
    SwingUtilities.invokeAndWait(action);
  }

  /** Plays until the run pauses by itself. */
  protected void playToPause() throws Exception {
    onEdt(() -> model._play());
    long end = System.currentTimeMillis() + 30000;
    while (model._simulation.isPlaying() && System.currentTimeMillis() < end) Thread.sleep(50);
  }
}
