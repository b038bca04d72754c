// Stand-in for the OSP tools' ToolForData: the data tool a model hands its trails to. setTool
// registers the one in use.
package org.opensourcephysics.tools;

import java.awt.Component;

import org.opensourcephysics.drawing2d.ElementTrail;

public abstract class ToolForData {
  private static ToolForData tool;

  public static void setTool(ToolForData newTool) { tool = newTool; }

  public static ToolForData getTool() { return tool; }

  /** Shows the trails' points, near the parent. */
  public abstract void showDataTool(Component parent, ElementTrail... trails);

  /** Empties what the tool shows. */
  public abstract void clearDataTool();
}
