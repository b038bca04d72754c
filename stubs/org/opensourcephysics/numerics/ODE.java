// Stand-in for the OSP numerics library's ODE: a system of first-order equations.
// The last state entry is the independent variable (time), whose rate is 1.
package org.opensourcephysics.numerics;

public interface ODE {
  double[] getState();

  void getRate(double[] state, double[] rate);
}
