// Stand-in for the OSP numerics library's RK4 solver: hands on to commons-math3's ClassicalRungeKuttaIntegrator (fixed step).
package org.opensourcephysics.numerics.rk;

import org.apache.commons.math3.ode.AbstractIntegrator;
import org.apache.commons.math3.ode.nonstiff.ClassicalRungeKuttaIntegrator;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

public class RK4 extends ODESolverInterpolator {
  public RK4(ODE ode) {
    super(ode);
  }

  protected AbstractIntegrator createIntegrator(double maxStep) {
    return new ClassicalRungeKuttaIntegrator(internalStepSize);
  }
}
