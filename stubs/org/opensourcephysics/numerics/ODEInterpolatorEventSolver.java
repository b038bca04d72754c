// Stand-in for the OSP numerics library's ODEInterpolatorEventSolver: steps an ODE with its solver
// and locates state events. The stepping and the event location are handed on to commons-math3.
package org.opensourcephysics.numerics;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.math3.ode.AbstractIntegrator;
import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;
import org.apache.commons.math3.ode.events.EventHandler;
import org.apache.commons.math3.ode.sampling.StepHandler;
import org.apache.commons.math3.ode.sampling.StepInterpolator;

public class ODEInterpolatorEventSolver {
  private final ODESolverInterpolator solver;
  private final ODE ode;
  private final List<GeneralStateEvent> events = new ArrayList<GeneralStateEvent>();
  private double stepSize = 0.1;
  private int maximumInternalSteps = 10000;
  private boolean enableExceptions = true;
  private int errorCode = 0;
  private String errorMessage = "";
  private boolean stoppedByAction;

  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) {
    this.solver = solver;
    this.ode = solver.ode;
  }

  public ODESolverInterpolator getSolver() { return solver; }

  public void initialize(double stepSize) {
    this.stepSize = stepSize;
    reinitialize();
  }

  /** Steps always start from the state array as it is, so restarting only clears the last error. */
  public void reinitialize() {
    errorCode = 0;
    errorMessage = "";
  }

  public void userReinitialize() { reinitialize(); }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  public void setInternalStepSize(double stepSize) { solver.setInternalStepSize(stepSize); }

  public void setTolerances(double absTol, double relTol) { solver.setTolerances(absTol, relTol); }

  public void setMaximumInternalSteps(int steps) { maximumInternalSteps = steps; }

  public void setEnableExceptions(boolean enable) { enableExceptions = enable; }

  /** The interpolation and first-step estimate are the integrator's own: these choices are accepted. */
  public void setBestInterpolation(boolean best) {}

  public void setEstimateFirstStep(boolean estimate) {}

  public void addEvent(GeneralStateEvent event) { events.add(event); }

  public void removeAllEvents() { events.clear(); }

  public int getErrorCode() { return errorCode; }

  public String getErrorMessage() { return errorMessage; }

  public double getIndependentVariableValue() {
    double[] state = ode.getState();
    return state[state.length - 1];
  }

  public double step() { return advance(stepSize); }

  /** One step of the largest size allowed: the step size, also for adaptive methods. */
  public double maxStep() { return advance(stepSize); }

  private double advance(double size) {
    final double[] state = ode.getState();
    final int n = state.length;
    final double t0 = state[n - 1];
    final AbstractIntegrator integrator = solver.createIntegrator(size);
    for (GeneralStateEvent event : events) {
      integrator.addEventHandler(new Handler(event, state), size, event.getTolerance(), event.getMaxIterations());
    }
    integrator.addStepHandler(new StepHandler() {
      private int steps;

      public void init(double t, double[] y, double tEnd) { steps = 0; }

      public void handleStep(StepInterpolator interpolator, boolean isLast) {
        solver.stepTaken(integrator, interpolator.getCurrentTime() - interpolator.getPreviousTime());
        if (++steps > maximumInternalSteps) {
          throw new IllegalStateException("More than " + maximumInternalSteps + " internal steps at t = " + interpolator.getCurrentTime());
        }
      }
    });
    FirstOrderDifferentialEquations equations = new FirstOrderDifferentialEquations() {
      public int getDimension() { return n; }

      public void computeDerivatives(double t, double[] y, double[] yDot) { ode.getRate(y, yDot); }
    };
    double[] y = state.clone();
    stoppedByAction = false;
    reinitialize();
    try {
      integrator.integrate(equations, t0, y, t0 + size, y);
    } catch (RuntimeException exc) {
      errorCode = 1;
      errorMessage = "ODE solver error: " + exc.getMessage();
      if (enableExceptions) throw exc;
      return 0.0;
    }
    // An action that ended the step left the state as it wants it
    if (!stoppedByAction) System.arraycopy(y, 0, state, 0, n);
    return state[n - 1] - t0;
  }

  /** Hands one event on to commons-math3: its sign rule, then its action on the ODE's state array. */
  private class Handler implements EventHandler {
    private final GeneralStateEvent event;
    private final double[] state;

    Handler(GeneralStateEvent event, double[] state) {
      this.event = event;
      this.state = state;
    }

    public void init(double t0, double[] y0, double t) {}

    public double g(double t, double[] y) { return event.evaluate(y); }

    public Action eventOccurred(double t, double[] y, boolean increasing) {
      if (increasing && event.getTypeOfEvent() == 0) return Action.CONTINUE;
      System.arraycopy(y, 0, state, 0, state.length);
      if (event.action()) {
        stoppedByAction = true;
        return Action.STOP;
      }
      return Action.RESET_STATE;
    }

    public void resetState(double t, double[] y) { System.arraycopy(state, 0, y, 0, y.length); }
  }
}
