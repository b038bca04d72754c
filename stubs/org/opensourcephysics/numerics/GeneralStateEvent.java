// Stand-in for the OSP numerics library's GeneralStateEvent: a state event located by ODEInterpolatorEventSolver.
// Type 0 fires only going from positive to zero or below; type 2 on a crossing either way.
package org.opensourcephysics.numerics;

public interface GeneralStateEvent {
  int getTypeOfEvent();

  int getRootFindingMethod();

  int getMaxIterations();

  double getTolerance();

  double evaluate(double[] state);

  /** Runs at the event, with the event-time state in the ODE's state array; true ends the step there. */
  boolean action();
}
