// Stand-in for the OSP numerics library's Cash-Karp 4(5) solver. No served package has it: it uses commons-math3's
// HighamHall54Integrator, an adaptive embedded Runge-Kutta pair of the same orders.
package org.opensourcephysics.numerics.rk;

import org.apache.commons.math3.ode.AbstractIntegrator;
import org.apache.commons.math3.ode.nonstiff.HighamHall54Integrator;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

public class CashKarp45 extends ODESolverInterpolator {
  public CashKarp45(ODE ode) {
    super(ode);
  }

  protected AbstractIntegrator createIntegrator(double maxStep) {
    return new HighamHall54Integrator(maxStep * MIN_STEP_FRACTION, maxStep, absoluteTolerance, relativeTolerance);
  }
}
