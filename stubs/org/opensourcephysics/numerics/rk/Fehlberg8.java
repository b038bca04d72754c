// Stand-in for the OSP numerics library's Fehlberg 8 solver. No served package has it: it uses commons-math3's
// GraggBulirschStoerIntegrator, an adaptive extrapolation method that reaches the same (eighth) order and beyond.
package org.opensourcephysics.numerics.rk;

import org.apache.commons.math3.ode.AbstractIntegrator;
import org.apache.commons.math3.ode.nonstiff.GraggBulirschStoerIntegrator;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

public class Fehlberg8 extends ODESolverInterpolator {
  public Fehlberg8(ODE ode) {
    super(ode);
  }

  protected AbstractIntegrator createIntegrator(double maxStep) {
    return new GraggBulirschStoerIntegrator(maxStep * MIN_STEP_FRACTION, maxStep, absoluteTolerance, relativeTolerance);
  }
}
