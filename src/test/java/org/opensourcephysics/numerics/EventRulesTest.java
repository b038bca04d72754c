/*
 * Checks how ODEInterpolatorEventSolver, over RK4, detects a state event by its type. fire()
 * builds a system where x moves at a constant speed and a second component counts time, adds an
 * event whose function is x, takes one step and returns how often the action ran. Because the
 * caller passes in the state array, it can then read where the step ended. The tests show that
 * type 0 fires only when x falls through zero and stops the step there, while type 2 fires in both
 * directions.
 */
package org.opensourcephysics.numerics;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.opensourcephysics.numerics.rk.RK4;

/** The event rules the model's floor, zero-crossing and bounce events rest on. */
public class EventRulesTest {
  /** x moves at a constant speed; an event at x = 0 of the given type, whose action ends the step. */
  private static int fire(double x0, double speed, int type, double[] state) {
    // state[1] starts at 0 with a rate of 1, so after the step it holds how far the step went.
    state[0] = x0;
    state[1] = 0;
    // A one-element array, so the anonymous event can increment it.
    int[] count = {0};
    ODE ode = new ODE() {
      public double[] getState() { return state; }

      public void getRate(double[] s, double[] rate) {
        rate[0] = speed;
        rate[1] = 1;
      }
    };
    RK4 solver = new RK4(ode);
    ODEInterpolatorEventSolver events = new ODEInterpolatorEventSolver(solver);
    // One step covers 1.0 of the time held in state[1], taken in internal steps of 0.1.
    events.initialize(1.0);
    events.setInternalStepSize(0.1);
    events.addEvent(new GeneralStateEvent() {
      public int getTypeOfEvent() { return type; }
      public int getRootFindingMethod() { return 0; }
      public int getMaxIterations() { return 100; }
      public double getTolerance() { return 1e-6; }
      // The event function is x itself, so its root is where x reaches 0.
      public double evaluate(double[] s) { return s[0]; }
      public boolean action() {
        count[0]++;
        return true;
      }
    });
    events.step();
    return count[0];
  }

  @Test
  public void typeZeroFiresOnlyGoingDownAndEndsTheStepThere() {
    double[] state = new double[2];
    // Starting at -0.5 with speed 1, x reaches 0 at time 0.5 going up; type 0 ignores that, so the
    // step runs to 1.0.
    assertEquals(0, fire(-0.5, 1, 0, state));
    assertEquals(1.0, state[1], 1e-9);
    // Starting at 0.5 with speed -1, x falls through 0 at time 0.5; the event fires once and the
    // step ends there.
    assertEquals(1, fire(0.5, -1, 0, state));
    assertEquals(0.5, state[1], 1e-5);
    assertEquals(0.0, state[0], 1e-5);
  }

  @Test
  public void typeTwoFiresBothWays() {
    // Fresh arrays, since only the count is checked here.
    assertEquals(1, fire(-0.5, 1, 2, new double[2]));
    assertEquals(1, fire(0.5, -1, 2, new double[2]));
  }
}
