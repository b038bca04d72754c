/*
 * Plays a fresh model until the run pauses by itself and checks where the magnet stopped and that
 * the voltage changed sign. It then steps on with the ball shown until the ball bounces at the
 * floor, and checks that a single step advances time by 0.002.
 */
package users.sgeducation.lookang.MagnetFallingThroughRingwee_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.opensourcephysics.drawing2d.ElementTrail;

public class RunTest extends ModelTestBase {
  @Test
  public void playFallsThroughTheRingAndPausesAtTheFloor() throws Exception {
    playToPause();
    assertFalse(model._simulation.isPlaying());
    // The magnet rests at -0.4815, within 1e-3.
    assertEquals(-0.4815, model.magnetZ, 1e-3);
    boolean positive = false, negative = false;
    for (ElementTrail.Segment segment : view.voltageTrail.getSegments()) {
      for (double[] p : segment.points) {
        // Values within 1e-6 of zero count as neither sign, so only a real swing on both sides
        // passes.
        positive |= p[1] > 1e-6;
        negative |= p[1] < -1e-6;
      }
    }
    assertTrue("the voltage changes sign at the ring", positive && negative);
  }

  @Test
  public void steppingOnBouncesTheBallAtTheFloor() throws Exception {
    onEdt(() -> view.showBallCheckbox.doClick());
    playToPause();
    double[] last = {model.freeFallVz};
    for (int i = 0; i < 600; i++) {
      onEdt(() -> model._step());
      // A bounce shows as the vertical speed going from negative to positive between two steps.
      if (last[0] < 0 && model.freeFallVz > 0) {
        // At the bounce the ball is at -0.485 and its speed is reversed to within 0.05.
        assertEquals(-0.485, model.freeFallZ, 1e-3);
        assertEquals(-last[0], model.freeFallVz, 0.05);
        return;
      }
      last[0] = model.freeFallVz;
    }
    // 600 steps, 1.2 s at 0.002 per step, without a bounce fail the test.
    throw new AssertionError("the ball did not bounce");
  }

  @Test
  public void stepMovesOneStep() throws Exception {
    onEdt(() -> view.stepButton.doClick());
    // One click advances time by one step of 0.002.
    assertEquals(0.002, model.time, 1e-9);
    assertTrue(model.magnetZ < 0.125);
  }
}
