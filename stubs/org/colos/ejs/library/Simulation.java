// Stand-in for the EJS library's Simulation: runs a model and keeps its view up to date.
// Play runs a Swing timer at the FPS; each tick takes the steps per display, then updates the view.
package org.colos.ejs.library;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.Timer;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class Simulation {
  private static String pathToLibrary;
  public Object eMersion;
  public VideoUtil videoUtil;
  private Model model;
  private View view;
  private URL codebase;
  private boolean underEjs, autoplay;
  private int stepsPerDisplay = 1;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
  private final List<JEditorPane> descriptionPages = new ArrayList<JEditorPane>();
  private final Timer timer = new Timer(100, e -> tick());

  public static void setPathToLibrary(String path) { pathToLibrary = path; }

  /** A text of the library's own, from its properties resource; the key itself when it has none. */
  public static String getEjsString(String key) {
    try {
      return ResourceBundle.getBundle("org.colos.ejs.library.resources.ejs_res").getString(key);
    } catch (MissingResourceException exc) {
      return key;
    }
  }

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) { this.view = view; }

  public View getView() { return view; }

  public void setCodebase(URL codebase) { this.codebase = codebase; }

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }

  public void setFPS(int fps) { timer.setDelay(1000 / fps); }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  /** The start options are read by the model's own start; no others are taken. */
  public void processArguments(String[] args) {}

  public abstract String getMainWindow();

  public abstract List<String> getWindowsList();

  public boolean isPlaying() { return timer.isRunning(); }

  public boolean isPaused() { return !isPlaying(); }

  public void play() { timer.start(); }

  public void pause() { timer.stop(); }

  private void tick() {
    for (int i = 0; i < stepsPerDisplay && isPlaying(); i++) {
      model._stepModel();
      model._updateModel();
    }
    view.update();
  }

  public void step() {
    model._stepModel();
    model._updateModel();
    view.update();
  }

  public void initialize() {
    model._initializeModel();
    model._updateModel();
    view.update();
  }

  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    initialize();
    if (autoplay) play();
  }

  /** Run after every user action on the view. */
  public void updateAfterModelAction() {
    model._updateModel();
    view.update();
  }

  /** Run when a view variable that the model listens to changes. */
  public void apply(String variable) { view.read(variable); }

  /** A window of that size showing the page's HTML for the current locale. */
  public void addDescriptionPage(String page, int width, int height) {
    JEditorPane pane = new JEditorPane();
    pane.setName(page);
    pane.setEditable(false);
    JFrame frame = new JFrame(page);
    frame.add(new JScrollPane(pane));
    frame.setSize(width, height);
    frame.setLocationRelativeTo(null);
    descriptionPages.add(pane);
  }

  public void setLocaleItem(LocaleItem item, boolean changeTranslator) {
    if (item != null) localeItem = item;
    setViewLocale();
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  /** Shows each description page in the current locale; the model's view texts are set by the subclass. */
  protected void setViewLocale() {
    for (JEditorPane pane : descriptionPages) {
      HtmlPageInfo info = model._getHtmlPageInfo(pane.getName(), localeItem);
      if (info == null) continue;
      JFrame frame = (JFrame) javax.swing.SwingUtilities.getWindowAncestor(pane);
      frame.setTitle(info.getTitle());
      URL url = ResourceLoader.getResource(info.getLink());
      try {
        if (url == null) throw new IOException("not found");
        pane.setPage(url);
      } catch (IOException exc) {
        pane.setText("Page " + info.getLink() + " " + exc.getMessage());
      }
      frame.setVisible(true);
    }
  }

  /** The model's applet, where the Moodle connection would come from; null without one. */
  public LauncherApplet initEmersion() { return model._getApplet(); }

  /** Stops the run and closes the model's windows. */
  void dispose() {
    pause();
    ((EjsControl) view).dispose();
    for (JEditorPane pane : descriptionPages) javax.swing.SwingUtilities.getWindowAncestor(pane).dispose();
  }
}
