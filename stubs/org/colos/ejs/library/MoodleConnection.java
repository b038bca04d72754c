// Stand-in for the EJS library's Moodle connection (eMersion). There is no Moodle server here:
// it only records the applet and the simulation that it would connect.
package org.colos.ejs.library;

public class MoodleConnection {
  private final LauncherApplet applet;
  private final Simulation simulation;

  public MoodleConnection(LauncherApplet applet, Simulation simulation) {
    this.applet = applet;
    this.simulation = simulation;
    System.out.println("MoodleConnection stand-in: no Moodle server is contacted");
  }
}
