// Stand-in for the OSP display library's OSPRuntime: start-up flags and the look and feel.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  public static boolean loadTranslatorTool = true, loadVideoTool = true, loadExportTool = true;

  /** There is no launcher here. */
  public static boolean isLauncherMode() { return false; }

  /**
   * Sets the look and feel by name (METAL, NIMBUS, SYSTEM, DEFAULT) or class name, with frames
   * decorated by it when asked; an unknown name keeps the current one.
   */
  public static boolean setLookAndFeel(boolean decorateWindows, String name) {
    String className;
    switch (name.toUpperCase()) {
      case "METAL": case "DEFAULT": className = UIManager.getCrossPlatformLookAndFeelClassName(); break;
      case "NIMBUS": className = "javax.swing.plaf.nimbus.NimbusLookAndFeel"; break;
      case "SYSTEM": className = UIManager.getSystemLookAndFeelClassName(); break;
      default: className = name;
    }
    try {
      UIManager.setLookAndFeel(className);
    } catch (Exception exc) {
      System.err.println("Unknown look and feel " + name + ": the current one is kept");
      return false;
    }
    JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
    JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
    return true;
  }
}
