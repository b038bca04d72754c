// Stand-in for the OSP numerics library's Bogacki-Shampine 3(2) solver. No served package has it: it uses commons-math3's
// two-step AdamsMoultonIntegrator, an adaptive method of the same (third) order.
package org.opensourcephysics.numerics.rk;

import org.apache.commons.math3.ode.AbstractIntegrator;
import org.apache.commons.math3.ode.nonstiff.AdamsMoultonIntegrator;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

public class BogackiShampine23 extends ODESolverInterpolator {
  public BogackiShampine23(ODE ode) {
    super(ode);
  }

  protected AbstractIntegrator createIntegrator(double maxStep) {
    // Adams-Moulton is multistep, unlike the one-step Runge-Kutta pair, so it needs a starter for
    // its first steps.
    return new AdamsMoultonIntegrator(2, maxStep * MIN_STEP_FRACTION, maxStep, absoluteTolerance, relativeTolerance);
  }
}
