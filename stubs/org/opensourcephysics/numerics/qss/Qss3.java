// Stand-in for the OSP numerics library's third-order quantized-state solver. No served package has it: it uses
// commons-math3's two-step AdamsMoultonIntegrator, an adaptive method of the same (third) order.
package org.opensourcephysics.numerics.qss;

import org.apache.commons.math3.ode.AbstractIntegrator;
import org.apache.commons.math3.ode.nonstiff.AdamsMoultonIntegrator;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

public class Qss3 extends ODESolverInterpolator {
  public Qss3(ODE ode) {
    super(ode);
  }

  protected AbstractIntegrator createIntegrator(double maxStep) {
    // Steps in time with Adams-Moulton predictor-corrector steps, not by quantizing each state
    // variable as a QSS method does.
    return new AdamsMoultonIntegrator(2, maxStep * MIN_STEP_FRACTION, maxStep, absoluteTolerance, relativeTolerance);
  }
}
