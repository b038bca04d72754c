/*
 * Checks the voltage trail and the data window using model._step and the orientation button. Each
 * flip must start a new trail segment in a different colour while the earlier curves keep their
 * points. The analyse button must open a window whose table lists the first segment's points row
 * by row. The clear button must empty both that table and the trail. dataTable finds the table in
 * whichever visible frame holds one.
 */
package users.sgeducation.lookang.MagnetFallingThroughRingwee_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.util.List;

import javax.swing.JTable;

import org.junit.Test;
import org.opensourcephysics.drawing2d.ElementTrail;

/** The voltage trail's segments, and the data window behind the analyse and clear buttons. */
public class DataTest extends ModelTestBase {
  /**
   * Takes the first JTable in the first visible frame that has one; invisible frames are skipped.
   */
  private static JTable dataTable() {
    for (Frame frame : Frame.getFrames()) {
      Component table = frame.isVisible() ? find(frame, c -> c instanceof JTable) : null;
      if (table != null) return (JTable) table;
    }
    // Thrown as an AssertionError, so a missing window fails the test with this message.
    throw new AssertionError("no data window");
  }

  @Test
  public void eachFlipStartsASegmentInANewColour() throws Exception {
    // Two flips, each after 20 steps, give three segments: the starting one plus one per flip.
    for (int flip = 0; flip < 2; flip++) {
      for (int i = 0; i < 20; i++) onEdt(() -> model._step());
      onEdt(() -> view.twoStateButtonOrientation.doClick());
    }
    List<ElementTrail.Segment> segments = view.voltageTrail.getSegments();
    assertEquals(3, segments.size());
    // Each earlier segment keeps more than half of its 20 steps' points.
    assertTrue("earlier curves stay", segments.get(0).points.size() > 10 && segments.get(1).points.size() > 10);
    // Only neighbouring segments are compared, so the first and third may share a colour.
    assertNotEquals(segments.get(0).color, segments.get(1).color);
    assertNotEquals(segments.get(1).color, segments.get(2).color);
  }

  @Test
  public void analyseShowsTheVoltagePointsAndClearEmptiesThem() throws Exception {
    for (int i = 0; i < 30; i++) onEdt(() -> model._step());
    onEdt(() -> view.buttonAnalyzeData.doClick());
    JTable table = dataTable();
    List<double[]> points = view.voltageTrail.getSegments().get(0).points;
    // With no flip there is one segment, and the table has one row per point, in order.
    assertEquals(points.size(), table.getRowCount());
    double[] last = points.get(points.size() - 1);
    // Column 0 holds a point's first coordinate and column 1 its second, both exact.
    assertEquals(last[0], (Double) table.getValueAt(points.size() - 1, 0), 0);
    assertEquals(last[1], (Double) table.getValueAt(points.size() - 1, 1), 0);
    onEdt(() -> view.buttonClearData.doClick());
    // The same table object is empty after clear, so it follows the trail's data rather than a
    // copy.
    assertEquals(0, table.getRowCount());
    assertTrue(view.voltageTrail.getSegments().get(0).points.size() <= 1);
  }
}
