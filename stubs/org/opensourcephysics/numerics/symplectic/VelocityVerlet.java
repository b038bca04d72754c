// Stand-in for the OSP numerics library's velocity Verlet solver. No served package has it: it uses commons-math3's
// MidpointIntegrator, a fixed-step method of the same (second) order.
package org.opensourcephysics.numerics.symplectic;

import org.apache.commons.math3.ode.AbstractIntegrator;
import org.apache.commons.math3.ode.nonstiff.MidpointIntegrator;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

public class VelocityVerlet extends ODESolverInterpolator {
  public VelocityVerlet(ODE ode) {
    super(ode);
  }

  protected AbstractIntegrator createIntegrator(double maxStep) {
    // Explicit midpoint is not symplectic, unlike velocity Verlet, so energy may drift over long
    // runs.
    return new MidpointIntegrator(internalStepSize);
  }
}
