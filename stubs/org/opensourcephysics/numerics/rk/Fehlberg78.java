// Stand-in for the OSP numerics library's Fehlberg 7(8) solver. No served package has it: it uses commons-math3's
// DormandPrince853Integrator, an adaptive embedded Runge-Kutta pair of like (eighth) order.
package org.opensourcephysics.numerics.rk;

import org.apache.commons.math3.ode.AbstractIntegrator;
import org.apache.commons.math3.ode.nonstiff.DormandPrince853Integrator;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

public class Fehlberg78 extends ODESolverInterpolator {
  public Fehlberg78(ODE ode) {
    super(ode);
  }

  protected AbstractIntegrator createIntegrator(double maxStep) {
    return new DormandPrince853Integrator(maxStep * MIN_STEP_FRACTION, maxStep, absoluteTolerance, relativeTolerance);
  }
}
