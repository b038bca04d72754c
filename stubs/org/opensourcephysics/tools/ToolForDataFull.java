// Stand-in for the OSP tools' full data tool: a window with a table of the trails' points.
package org.opensourcephysics.tools;

import java.awt.Component;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.opensourcephysics.drawing2d.ElementTrail;

public class ToolForDataFull extends ToolForData {
  private final DefaultTableModel table = new DefaultTableModel();
  private JFrame frame;

  public void showDataTool(Component parent, ElementTrail... trails) {
    if (frame == null) {
      frame = new JFrame("Data");
      frame.add(new JScrollPane(new JTable(table)));
      frame.setSize(320, 400);
    }
    for (ElementTrail trail : trails) {
      table.setColumnIdentifiers(new Object[] {trail.getXName(), trail.getYName()});
      for (ElementTrail.Segment segment : trail.getSegments()) {
        for (double[] point : segment.points) table.addRow(new Object[] {point[0], point[1]});
      }
    }
    frame.setLocationRelativeTo(parent);
    frame.setVisible(true);
  }

  public void clearDataTool() { table.setRowCount(0); }
}
