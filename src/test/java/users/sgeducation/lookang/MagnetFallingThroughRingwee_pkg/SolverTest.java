/*
 * Checks the model's solver choice by name and its page switches. fallToTheFloor steps the model
 * until stopMagnet is set, which the floor event does, and returns the time it took. The first
 * fall, with the starting solver, is the reference that every named solver must match within 0.01
 * s after a reset. Turning the "Event" page off lets the magnet pass the floor, turning "Evol
 * Page" off freezes time, and an unknown page name is ignored.
 */
package users.sgeducation.lookang.MagnetFallingThroughRingwee_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The model's page switches and solver choice. */
public class SolverTest extends ModelTestBase {
  /** Steps until the floor event stops the magnet; returns the time it took. */
  private double fallToTheFloor() throws Exception {
    // At most 1000 steps of 0.002, which is 2 s of model time.
    for (int i = 0; i < 1000 && !model.stopMagnet; i++) onEdt(() -> model._step());
    assertTrue(model.stopMagnet);
    assertEquals(-0.4815, model.magnetZ, 1e-3);
    return model.time;
  }

  @Test
  public void everySolverNameFallsToTheFloorLikeRK4() throws Exception {
    // The reference time, from the model's starting solver.
    double rk4 = fallToTheFloor();
    String[] names = {"Euler", "Euler-Richardson", "Velocity Verlet", "Runge-Kutta", "Bogacki-Shampine", "Cash-Karp",
        "Fehlberg 7(8)", "Fehlberg 8", "Dormand-Prince 5", "Dopri 853", "Radau 5", "QSS 3"};
    for (String name : names) {
      // Each solver falls from the same reset state.
      onEdt(() -> model._reset());
      // The call returns the class name it installed, or null for an unknown name; the next check
      // confirms the event solver now holds that class.
      String className = model._setSolverClass("Evol Page", name);
      assertNotNull(name, className);
      assertEquals(className, model._getEventSolver("Evol Page").getSolver().getClass().getName());
      // Every solver must reach the floor within 0.01 s of the reference.
      assertEquals(name, rk4, fallToTheFloor(), 0.01);
    }
    assertNull(model._setSolverClass("Evol Page", "no such method"));
  }

  @Test
  public void pagesSwitchOffAndOn() throws Exception {
    // With "Event" off, 250 steps (0.5 s) take the magnet below -0.5 without the floor stop.
    onEdt(() -> model._setPageEnabled("Event", false));
    for (int i = 0; i < 250; i++) onEdt(() -> model._step());
    assertFalse(model.stopMagnet);
    assertTrue("the magnet passes the floor", model.magnetZ < -0.5);
    // With "Evol Page" off, a step leaves time unchanged.
    onEdt(() -> model._setPageEnabled("Evol Page", false));
    double time = model.time;
    onEdt(() -> model._step());
    assertEquals(time, model.time, 0);
    // An unknown page name must not throw.
    onEdt(() -> model._setPageEnabled("No such page", true));
    onEdt(() -> model._setPageEnabled("Evol Page", true));
    onEdt(() -> model._step());
    // Re-enabled, one step adds 0.002 again.
    assertEquals(time + 0.002, model.time, 1e-9);
  }
}
