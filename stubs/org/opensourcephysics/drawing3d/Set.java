// Stand-in for the OSP 3D drawing library's element sets: one element for each row of positions,
// drawn as balls, or, for a text set, as its labels.
package org.opensourcephysics.drawing3d;

import java.util.List;

public class Set extends Element {
  private final boolean texts;
  private double[][] positions = new double[0][];
  private String[] labels = new String[0];
  private int count = -1;

  /** @param texts whether the set draws labels rather than balls */
  public Set(boolean texts) { this.texts = texts; }

  public void setPositions(double[][] positions) { this.positions = positions; }

  public void setNumberOfElements(int count) { this.count = count; }

  public void setTexts(String[] labels) { this.labels = labels; }

  void project(DrawingPanel3D panel, List<DrawingPanel3D.Piece> pieces) {
    int n = count < 0 ? positions.length : Math.min(count, positions.length);
    for (int i = 0; i < n; i++) {
      double[] p = positions[i];
      if (!texts) pieces.add(panel.ball(p, sizeX, fillColor));
      else if (i < labels.length && labels[i] != null) pieces.add(panel.label(p, labels[i], lineColor));
    }
  }
}
