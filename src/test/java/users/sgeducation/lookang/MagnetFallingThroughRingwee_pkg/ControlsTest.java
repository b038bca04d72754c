/*
 * Drives a fresh model, built by ModelTestBase, through the view's widgets on the Swing thread and
 * then reads the model's fields. steps(n) clicks the step button n times. paint3D renders the 3D
 * panel into an off-screen image and returns its pixels, so two camera settings can be compared
 * picture by picture. Each test covers one control: the camera button and zoom, reset, the
 * orientation flip, cooling, the ring diameter field and the sliders.
 */
package users.sgeducation.lookang.MagnetFallingThroughRingwee_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.border.TitledBorder;

import org.junit.Test;

/** The view's input controls, used through their widgets as a user does. */
public class ControlsTest extends ModelTestBase {
  private void steps(int n) throws Exception {
    // Each click is its own invokeAndWait, so one step finishes before the next begins.
    for (int i = 0; i < n; i++) onEdt(() -> view.stepButton.doClick());
  }

  private int[] paint3D() throws Exception {
    // The image takes the panel's current size and has no alpha, so equal pictures give equal int
    // arrays.
    BufferedImage image = new BufferedImage(view.drawingPanel3D.getWidth(), view.drawingPanel3D.getHeight(), BufferedImage.TYPE_INT_RGB);
    onEdt(() -> view.drawingPanel3D.paint(image.getGraphics()));
    // With a null array, getRGB allocates width × height ints in row order.
    return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
  }

  @Test
  public void cameraButtonAndZoomMoveTheView() throws Exception {
    // The picture at the starting camera, kept to compare with after the camera button toggles
    // back.
    int[] close = paint3D();
    // The first click moves the camera to screenAt 6.35, azimuth 0.35 and altitude -0.25, all
    // compared exactly.
    onEdt(() -> view.perpectiveButton.doClick());
    assertEquals(6.35, model.screenAt, 0);
    assertEquals(0.35, model.azimuth, 0);
    assertEquals(-0.25, model.altitude, 0);
    assertFalse(Arrays.equals(close, paint3D()));
    // The second click restores 16.45, 0.38 and 0.25 and the very same picture, so the button
    // toggles between two settings.
    onEdt(() -> view.perpectiveButton.doClick());
    assertEquals(16.45, model.screenAt, 0);
    assertEquals(0.38, model.azimuth, 0);
    assertEquals(0.25, model.altitude, 0);
    assertTrue(Arrays.equals(close, paint3D()));
    // The zoom slider's ends give screenAt 3.5 at 0 and 30 at 1000.
    onEdt(() -> view.zoomSlider.setValue(0));
    assertEquals(3.5, model.screenAt, 1e-9);
    onEdt(() -> view.zoomSlider.setValue(1000));
    assertEquals(30, model.screenAt, 1e-9);
  }

  @Test
  public void resetRestartsTheRun() throws Exception {
    steps(50);
    onEdt(() -> view.resetButton.doClick());
    assertEquals(0.0, model.time, 0);
    assertTrue(model.magnetZ < 0.125);
    assertEquals("level, from the magnet's height", model.magnetZ, model.freeFallZ, 0);
    // An exact zero sum means the two vertical speeds are opposite, for example both 0.
    assertEquals(0.0, model.magnetVz + model.freeFallVz, 0);
    // A cleared trail may keep at most the one point that the new start adds.
    assertTrue(view.magnetZTrail.getSegments().get(0).points.size() <= 1);
    assertTrue(view.voltageTrail.getSegments().get(0).points.size() <= 1);
  }

  @Test
  public void flippingTheMagnetFlipsTheVoltageInANewColour() throws Exception {
    steps(100);
    double before = model.tension;
    onEdt(() -> view.slider.setValue(625)); // back to the start height, 0.125
    // Flipping restarts the run at time 0 and sets the line colour index to 1. After 100 steps
    // from the same height the voltage must be the negative of before, within a millionth of its
    // size.
    onEdt(() -> view.twoStateButtonOrientation.doClick());
    assertEquals("South is Up", view.twoStateButtonOrientation.getText());
    assertEquals(1, model.lineColor);
    assertEquals(0.0, model.time, 0);
    steps(100);
    assertEquals(-before, model.tension, Math.abs(before) * 1e-6);
  }

  @Test
  public void coolingTheRingLowersItsResistivity() throws Exception {
    double resistance = model.coilResistance;
    onEdt(() -> view.checkBoxCool.doClick());
    // The field shows resistivity in units of E-8 with five decimals. 1.70068 / 0.21259 ≈ 8,
    // matching the resistance divided by 8 below.
    assertEquals("0.21259 E-8", view.fieldRho.getText());
    assertEquals(resistance / 8, model.coilResistance, resistance * 1e-12);
    onEdt(() -> view.checkBoxCool.doClick());
    assertEquals("1.70068 E-8", view.fieldRho.getText());
    // Unchecking gives back the first resistance, to a relative 1e-12.
    assertEquals(resistance, model.coilResistance, resistance * 1e-12);
  }

  @Test
  public void ringDiameterTakesNumbersOnly() throws Exception {
    steps(10);
    onEdt(() -> {
      view.fieldDiameter.setText("0.2");
      // postActionEvent fires the field's action as pressing Enter does.
      view.fieldDiameter.postActionEvent();
    });
    assertEquals(0.2, model.coilDiameter, 0);
    // A new diameter re-initialises the run, so time returns to 0.
    assertEquals(0.0, model.time, 0);
    // Resistance is the ring's circumference π·d over conductivity times wire section. With d =
    // 0.2 the length is about 0.628.
    assertEquals(Math.PI * 0.2 / model.coilSigma / model.coilWireSection, model.coilResistance, 1e-12);
    onEdt(() -> {
      // Text that is not a number leaves the diameter at 0.2 and puts "0.2" back in the field.
      view.fieldDiameter.setText("abc");
      view.fieldDiameter.postActionEvent();
    });
    assertEquals(0.2, model.coilDiameter, 0);
    assertEquals("0.2", view.fieldDiameter.getText());
  }

  @Test
  public void slidersReinitialiseWithTheNewValue() throws Exception {
    steps(10);
    onEdt(() -> view.slider2.setValue(500));
    // slider2 maps 0..1000 linearly onto 0.037..0.148, so 500 gives 0.037 + 0.5 × 0.111 = 0.0925.
    assertEquals(0.037 + 0.5 * (0.148 - 0.037), model.magnetLength, 1e-9);
    assertEquals(0.0, model.time, 0);
    // The border title shows 0.0925 as 0.09.
    assertEquals("magnetLength=0.09", ((TitledBorder) view.slider2.getBorder()).getTitle());
    double resistance = model.coilResistance;
    // The slider is set to 500, but after the initialisation it shows the resistance computed
    // before, not 500.
    onEdt(() -> view.slider4.setValue(500));
    assertEquals("the initialisation recomputes the resistance", resistance, view.slider4.getDoubleValue(), 0);
  }
}
