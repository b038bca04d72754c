// Stand-in for the OSP numerics library's EJSODE: the ODE of an EJS evolution page, as the model calls it.
package org.opensourcephysics.numerics;

public interface EJSODE extends ODE {
  void initializeSolver();

  void automaticResetSolver();

  void resetSolver();

  double step();

  ODEInterpolatorEventSolver getEventSolver();

  void setSolverClass(Class<?> solverClass);

  String setSolverClass(String solverName);
}
