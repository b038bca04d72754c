// Stand-in for the OSP numerics library's ODESolverInterpolator: one solver method for an ODE.
// Each method hands on to a commons-math3 integrator; subclasses have a public (ODE) constructor.
package org.opensourcephysics.numerics;

import org.apache.commons.math3.ode.AbstractIntegrator;
import org.apache.commons.math3.ode.nonstiff.AdaptiveStepsizeIntegrator;

public abstract class ODESolverInterpolator {
  protected final ODE ode;
  protected double internalStepSize = 0.01;
  protected double absoluteTolerance = 1.0e-6, relativeTolerance = 1.0e-6;

  protected ODESolverInterpolator(ODE ode) {
    this.ode = ode;
  }

  /** The integrator for steps of at most maxStep: fixed-step ones use the internal step size, adaptive ones the tolerances. */
  protected abstract AbstractIntegrator createIntegrator(double maxStep);

  /** For adaptive methods: the smallest step allowed is this fraction of the largest. */
  protected static final double MIN_STEP_FRACTION = 1.0e-10;

  public double getInternalStepSize() {
    return internalStepSize;
  }

  public void setInternalStepSize(double stepSize) {
    internalStepSize = stepSize;
  }

  public void setTolerances(double absTol, double relTol) {
    absoluteTolerance = absTol;
    relativeTolerance = relTol;
  }

  /** Keeps the step an adaptive integrator took last, as its internal step. */
  void stepTaken(AbstractIntegrator integrator, double step) {
    if (integrator instanceof AdaptiveStepsizeIntegrator) internalStepSize = Math.abs(step);
  }
}
