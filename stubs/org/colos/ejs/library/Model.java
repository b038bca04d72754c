// Stand-in for the EJS library's Model: the base of a generated model, with the calls that the
// simulation makes on it and the ones that the model's own code makes through it.
package org.colos.ejs.library;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.tools.ToolForData;

public abstract class Model {
  public static TranslatorUtil __translatorUtil;
  public String[] __theArguments;
  public LauncherApplet __theApplet;
  /** The data tool that ToolForData.setTool registered before this model was made. */
  protected final ToolForData _tools = ToolForData.getTool();

  public abstract Simulation _getSimulation();

  public abstract View _getView();

  public abstract HtmlPageInfo _getHtmlPageInfo(String page, LocaleItem lang);

  public abstract int _getPreferredStepsPerDisplay();

  public abstract void _resetModel();

  public abstract void _initializeModel();

  public abstract void _stepModel();

  public abstract void _updateModel();

  public abstract void _freeMemory();

  public void _play() { _getSimulation().play(); }

  public void _pause() { _getSimulation().pause(); }

  public void _step() { _getSimulation().step(); }

  public void _initialize() { _getSimulation().initialize(); }

  public void _reset() { _getSimulation().reset(); }

  /** Stops the run, closes the model's windows and frees the model. */
  public void _onExit() {
    _getSimulation().dispose();
    _freeMemory();
  }

  public boolean _isApplet() { return __theApplet != null; }

  public LauncherApplet _getApplet() { return __theApplet; }
}
