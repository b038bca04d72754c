// Stand-in for the OSP numerics library's Dopri5 solver: hands on to commons-math3's DormandPrince54Integrator (adaptive).
package org.opensourcephysics.numerics.rk;

import org.apache.commons.math3.ode.AbstractIntegrator;
import org.apache.commons.math3.ode.nonstiff.DormandPrince54Integrator;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

public class Dopri5 extends ODESolverInterpolator {
  public Dopri5(ODE ode) {
    super(ode);
  }

  protected AbstractIntegrator createIntegrator(double maxStep) {
    return new DormandPrince54Integrator(maxStep * MIN_STEP_FRACTION, maxStep, absoluteTolerance, relativeTolerance);
  }
}
