// Stand-in for the OSP numerics library's Euler-Richardson solver: hands on to commons-math3's MidpointIntegrator, the same second-order midpoint method (fixed step).
package org.opensourcephysics.numerics.rk;

import org.apache.commons.math3.ode.AbstractIntegrator;
import org.apache.commons.math3.ode.nonstiff.MidpointIntegrator;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

public class EulerRichardson extends ODESolverInterpolator {
  public EulerRichardson(ODE ode) {
    super(ode);
  }

  protected AbstractIntegrator createIntegrator(double maxStep) {
    return new MidpointIntegrator(internalStepSize);
  }
}
