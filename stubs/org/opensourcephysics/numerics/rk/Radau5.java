// Stand-in for the OSP numerics library's implicit Radau IIA 5 solver. No served package has it: it uses commons-math3's
// DormandPrince54Integrator, an explicit adaptive method of the same (fifth) order.
package org.opensourcephysics.numerics.rk;

import org.apache.commons.math3.ode.AbstractIntegrator;
import org.apache.commons.math3.ode.nonstiff.DormandPrince54Integrator;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

public class Radau5 extends ODESolverInterpolator {
  public Radau5(ODE ode) {
    super(ode);
  }

  protected AbstractIntegrator createIntegrator(double maxStep) {
    // Being explicit, it lacks Radau IIA's stability on stiff systems, where its steps may shrink
    // toward maxStep times MIN_STEP_FRACTION.
    return new DormandPrince54Integrator(maxStep * MIN_STEP_FRACTION, maxStep, absoluteTolerance, relativeTolerance);
  }
}
