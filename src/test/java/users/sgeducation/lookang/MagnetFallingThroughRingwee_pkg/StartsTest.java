/*
 * Covers the three ways the simulation starts outside main, with no ModelTestBase, so each test
 * frees its own model or host. The applet is tested both loose, as in a web page, and inside a
 * JFrame. Either way the 3D panel must sit in the applet with no main window shown, and a step
 * must move time. getModelPane embeds the running simulation in a host frame whose step button
 * moves the height slider. The HTML page lookup falls back from the locale to "_default_", and the
 * introduction window shows its page.
 */
package users.sgeducation.lookang.MagnetFallingThroughRingwee_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.control.swing.JSliderDouble;
import org.colos.ejs.library.utils.LocaleItem;
import org.junit.Test;
import org.opensourcephysics.drawing3d.DrawingPanel3D;

/** The applet, the embedded pane and the introduction page. */
@SuppressWarnings("removal")
public class StartsTest {
  @Test
  public void appletShowsAndRunsTheSimulationInPageAndApplicationMode() throws Exception {
    // false leaves the applet without a parent, as in a page; true adds it to a JFrame, as
    // AppletHost does.
    for (boolean inFrame : new boolean[] {false, true}) {
      MagnetFallingThroughRingweeApplet applet = new MagnetFallingThroughRingweeApplet();
      applet.setStub(new AppletStub() {
        public boolean isActive() { return true; }
        public URL getDocumentBase() { return getCodeBase(); }
        // The class-path root, so resources resolve from the test classes; the document base is
        // the same URL.
        public URL getCodeBase() { return StartsTest.class.getResource("/"); }
        // Only "locale" is given, as "es"; all other parameters are null.
        public String getParameter(String name) { return "locale".equals(name) ? "es" : null; }
        public AppletContext getAppletContext() { return null; }
        public void appletResize(int width, int height) {}
      });
      JFrame host = new JFrame();
      // The host is never shown; only the parent chain matters.
      if (inFrame) host.add(applet);
      ModelTestBase.onEdt(() -> applet.init());
      // The parent frame is the host only when the applet was added to it.
      assertEquals(inFrame, applet.getParentFrame() == host);
      assertNotNull(ModelTestBase.find(applet.getContentPane(), c -> c instanceof DrawingPanel3D));
      // The main window's content is in the applet, so no window with that title is visible.
      assertNull(ModelTestBase.visibleFrame("Magnet falling"));
      // A step through the applet's simulation moves the model's time by 0.002.
      ModelTestBase.onEdt(() -> applet._simulation.step());
      assertEquals(0.002, ((MagnetFallingThroughRingwee) applet._model).time, 1e-12);
      ModelTestBase.onEdt(() -> applet.stop());
      host.dispose();
    }
  }

  @Test
  public void modelPaneEmbedsTheRunningSimulation() throws Exception {
    JFrame host = new JFrame();
    JComponent[] pane = new JComponent[1];
    // Built on the Swing thread; the pane comes out through a one-element array, since the lambda
    // cannot assign a local.
    ModelTestBase.onEdt(() -> pane[0] = MagnetFallingThroughRingwee.getModelPane(new String[0], host));
    host.add(pane[0]);
    assertNotNull(ModelTestBase.find(pane[0], c -> c instanceof DrawingPanel3D));
    assertNull(ModelTestBase.visibleFrame("Magnet falling"));
    // The height slider is the JSliderDouble whose titled border starts with "magnetZ".
    JSliderDouble height = (JSliderDouble) ModelTestBase.find(pane[0], c -> c instanceof JSliderDouble && ((JSliderDouble) c).getBorder() instanceof TitledBorder && ((TitledBorder) ((JSliderDouble) c).getBorder()).getTitle().startsWith("magnetZ"));
    JButton step = (JButton) ModelTestBase.find(pane[0], c -> c instanceof JButton && "stepforward".equals(((JButton) c).getText()));
    // Ten steps must lower the slider's value, so it follows the falling magnet.
    double before = height.getDoubleValue();
    for (int i = 0; i < 10; i++) ModelTestBase.onEdt(() -> step.doClick());
    assertTrue(height.getDoubleValue() < before);
    host.dispose();
  }

  @Test
  public void htmlPagesArePickedByLocale() throws Exception {
    // Entries are looked up by page name and locale.
    MagnetFallingThroughRingwee._addHtmlPageInfo("Page", "_default_", "Default", "default.html");
    MagnetFallingThroughRingwee._addHtmlPageInfo("Page", "es", "Spanish", "es.html");
    MagnetFallingThroughRingwee._addHtmlPageInfo("Unknown language", "qq", "Dropped", "qq.html");
    // An exact locale match wins.
    assertEquals("Spanish", MagnetFallingThroughRingwee._getHtmlPageClassInfo("Page", LocaleItem.getLocaleItem("es")).getTitle());
    // "fr" has no entry, so the "_default_" entry is taken.
    assertEquals("Default", MagnetFallingThroughRingwee._getHtmlPageClassInfo("Page", LocaleItem.getLocaleItem("fr")).getTitle());
    // An unknown page name gives null.
    assertNull(MagnetFallingThroughRingwee._getHtmlPageClassInfo("No page", LocaleItem.getLocaleItem("es")));
    // A page registered only under "qq" has no default entry, so the default locale finds nothing.
    assertNull(MagnetFallingThroughRingwee._getHtmlPageClassInfo("Unknown language", LocaleItem.getLocaleItem("_default_")));
  }

  @Test
  public void introductionWindowShowsItsPage() throws Exception {
    MagnetFallingThroughRingwee._common_initialization(new String[0]);
    // Building the model opens the introduction window, 647 by 321 pixels.
    MagnetFallingThroughRingwee model = new MagnetFallingThroughRingwee(new String[0]);
    Frame intro = ModelTestBase.visibleFrame("Introduction");
    assertNotNull(intro);
    assertEquals(647, intro.getWidth());
    assertEquals(321, intro.getHeight());
    JEditorPane page = (JEditorPane) ModelTestBase.find(intro, c -> c instanceof JEditorPane);
    long end = System.currentTimeMillis() + 5000; // the page loads in the background
    while (!page.getText().contains("falling through a ring") && System.currentTimeMillis() < end) Thread.sleep(50);
    // Fails if the page text did not arrive within the 5 s of polling.
    assertTrue(page.getText().contains("falling through a ring"));
    // Closes the model's windows, introduction included.
    ModelTestBase.onEdt(() -> model._onExit());
  }
}
