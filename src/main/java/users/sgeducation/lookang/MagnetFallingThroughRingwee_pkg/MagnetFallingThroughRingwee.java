/*
 * Simulates a magnet falling through a conducting coil beside a freely falling ball, as a Model
 * subclass driven by the EJS library. Static setup in _common_initialization registers the
 * resource path, the library path and the HTML page map before any instance exists. The
 * constructor builds the simulation, which supplies the view. On each reset, _resetModel restores
 * the variables, and _initialization1 derives the coupling constants and clears the plots. The
 * inner ODE class integrates a six-value state through an event solver, whose events stop the
 * magnet, bounce the ball and plot crossings. After each step, _constraints1 places the electron
 * markers and computes the coil voltage.
 */
package users.sgeducation.lookang.MagnetFallingThroughRingwee_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.EJSODE;
import org.opensourcephysics.numerics.GeneralStateEvent;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.RK4;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

public class MagnetFallingThroughRingwee extends Model {
    
  /**
   * Set by the constructor; _initialization1 and the event actions dereference _view, so both stay
   * null until construction finishes.
   */
  public MagnetFallingThroughRingweeSimulation _simulation = null;
  public MagnetFallingThroughRingweeView _view = null;
  public MagnetFallingThroughRingwee _model = this;
  
  // Method to add to the HTML page mapping
  public static void _addHtmlPageInfo (String page, String language, String title, String file) {
    // Keeps one set of per-locale entries for each page, creating the set on first use; a language
    // for which getLocaleItem returns null adds nothing.
    Set<HtmlPageInfo> langMap = __htmlPagesMap.get(page);
    if (langMap==null) {
      langMap = new HashSet<HtmlPageInfo>();
      __htmlPagesMap.put(page, langMap);
    }
    LocaleItem loc = LocaleItem.getLocaleItem(language);
    if (loc!=null) langMap.add (new HtmlPageInfo(loc, title, file));
  }

  /**
   * Returns the entry whose locale equals lang, otherwise the last default-locale entry seen,
   * otherwise null; it also returns null for a page never registered.
   */
  public static HtmlPageInfo _getHtmlPageClassInfo (String page, LocaleItem lang) {
    Set<HtmlPageInfo> langMap = __htmlPagesMap.get(page);
    if (langMap==null) return null;
    HtmlPageInfo defaultValue = null;
    for (HtmlPageInfo info : langMap) {
      if (info.getLocaleItem().isDefaultItem()) defaultValue = info;
      if (info.getLocaleItem().equals(lang)) return info;
    }
    return defaultValue;
  }

  // Main functions: model and view names
  public HtmlPageInfo _getHtmlPageInfo (String page, LocaleItem lang) {
    return _getHtmlPageClassInfo(page, lang);
  }
  public static String _getEjsModel () { return "/users/sgeducation/lookang/MagnetFallingThroughRingwee.xml"; }
  public String _getClassEjsModel  () { return _getEjsModel(); }

  public static String _getModelDirectory () { return "users/sgeducation/lookang/"; }
  public String _getClassModelDirectory  () { return _getModelDirectory(); }

  public static Dimension _getEjsAppletDimension () { return new Dimension (700, 531); }

  public View _getView () { return _view; }
  public Simulation _getSimulation () { return _simulation; }

	public static Set<String> _getEjsResources() {
		Set<String> set = new HashSet<String>();
		set.add ("/users/sgeducation/lookang/image.png");
		return set;
	}

	public Set<String> _getClassEjsResources() {
		return _getEjsResources();
	}

  /**
   * Reads the launch flags, applies them, sets the search and library paths, and registers the
   * help page; it returns true in every path shown.
   */
  public static boolean _common_initialization (String[] _theArguments) {
    String _lookAndFeel = null;
    boolean _decorateWindows = true;
    if (_theArguments!=null) {
      for (int i=0; i<_theArguments.length; i++) {
        // The look-and-feel flag takes the next argument as its value and advances i past it.
        if (_theArguments[i].equals ("-_lookAndFeel")) { _lookAndFeel = _theArguments[++i]; }
        else if (_theArguments[i].equals ("-_decorateWindows")) { _decorateWindows = true; }
        else if (_theArguments[i].equals ("-_doNotDecorateWindows")) { _decorateWindows = false; }
      } // end for
    }
    // The decoration flag only takes effect together with an explicit look-and-feel.
    if (_lookAndFeel!=null) OSPRuntime.setLookAndFeel(_decorateWindows, _lookAndFeel);
    // resource search path
    ResourceLoader.addSearchPath("users/sgeducation/lookang/");
    boolean _isEjsLibraryPathSet = false;
    // Both this branch and the check below set the same library path; the flag ensures it is set
    // exactly once.
    try { // if property "osp_ejs" is defined, set the library path here
      if (System.getProperty("osp_ejs")!=null) {
        Simulation.setPathToLibrary("E:/EJS/EJS_4.3.5_111211/EJS_4.3.5/bin/config/");
        _isEjsLibraryPathSet = true;
      }
    } catch (Exception _exc) {} // property osp_ejs cannot be read
    // A missing or non-numeric "screen" property throws here and leaves the default screen
    // unchanged.
    try {
      EjsControl.setDefaultScreen (Integer.parseInt (System.getProperty("screen")));
    }
    catch (Exception _exc) {} // property screen is not defined or not a number
    if (!_isEjsLibraryPathSet) Simulation.setPathToLibrary("E:/EJS/EJS_4.3.5_111211/EJS_4.3.5/bin/config/");
    
// The page is registered under the default language, so a lookup for any locale falls back to it.
_addHtmlPageInfo ("Introduction", "_default_", "Introduction", "./MagnetFallingThroughRingwee_Intro 1.html");
    return true;
  }
  
  public static void main (String[] _theArguments) {
    if (!_common_initialization(_theArguments)) {
      if (!OSPRuntime.isLauncherMode())
        System.exit(-1);
      return;
    }
    new MagnetFallingThroughRingwee(_theArguments);
  }
  
  /**
   * Builds an instance bound to the caller's frame and returns only its "drawingFrame" component
   * for embedding in another window.
   */
  public static JComponent getModelPane(String[] _theArguments, JFrame _frame) {
    if (!_common_initialization(_theArguments)) return null;
    Model _model = new MagnetFallingThroughRingwee ("drawingFrame", _frame, null, null, _theArguments, true);
    return (JComponent) _model._getView().getComponent("drawingFrame");
  }
  
  /**
   * The no-argument form builds a non-standalone model with no arguments.
   */
  public MagnetFallingThroughRingwee () {
    this (null, null, null, null, null, false);
  }

  public MagnetFallingThroughRingwee (String[] _theArguments) {
    this (null, null, null, null, _theArguments, true);
  }

  /**
   * Order matters: the simulation must exist before the view can be fetched from it, and arguments
   * are processed last so they apply to a complete model.
   */
  public MagnetFallingThroughRingwee (String _name, Frame _frame, URL _codebase, LauncherApplet _applet, String[] _theArguments, boolean _isStandAlone) {
    __theArguments = _theArguments;
    __theApplet = _applet;
    NumberFormat _theNumberFormat = NumberFormat.getInstance();
    if (_theNumberFormat instanceof DecimalFormat) {
      DecimalFormatSymbols _theSymbols = ((DecimalFormat)_theNumberFormat).getDecimalFormatSymbols();
      _theSymbols.setDecimalSeparator('.');
      ((DecimalFormat)_theNumberFormat).setDecimalFormatSymbols(_theSymbols);
    }

    _simulation = new MagnetFallingThroughRingweeSimulation(this, _name, _frame, _codebase, _isStandAlone);
    _view = (MagnetFallingThroughRingweeView) _simulation.getView();
    _simulation.processArguments(_theArguments);
  }
  
// -----------------------------------------------------------
// Resetting (including variable and ODE declarations)
// -----------------------------------------------------------

  public int _getPreferredStepsPerDisplay () { return 5; }
  
  /**
   * Restores every page flag and variable to the same values as the field initializers below, so a
   * default changed in one place must also change in the other. With maximum 0.5 and minimum -0.5,
   * center is 0, space is 1 and magnetZ starts at 0.125.
   */
  public void _resetModel () {
    _isEnabled_initialization1 = true;
    _isEnabled_evolution1 = true;
    _isEnabled_evolution1_Event1 = true;
    _isEnabled_evolution1_Event2 = true;
    _isEnabled_evolution1_Event3 = true;
    _isEnabled_constraints1 = true;
    _isEnabled_constraints2 = true;
    maximum = 1.0 / 2.0;
    minimum = -0.5;
    center = (minimum+maximum)/2.0;
    space = maximum - minimum;
    gravity = 9.81;
    mu0 = 4*Math.PI*1.0e-7;
    time = 0;
    stopMagnet = false;
    azimuth = 0.38;
    altitude = 0.25;
    screenAt = 16.45;
    cooling = false;
    north_south = true;
    lineColor = 0;
    firstTime = true;
    magnetMass = 0.0118;
    magnetLength = 0.037;
    magnetMu = 1.58;
    magnetZ = maximum/4;
    magnetZs = maximum/4;
    magnetVz = 0.00;
    coilSigma = 5.88e7;
    coilDiameter = 0.10;
    coilZ = center;
    coilWireSection = 9.999999999999999e-06;
    coilResistivity = 1.0/coilSigma;
    freeFallDiameter = 0.03;
    freeFallZ = magnetZ ;
    freeFallVz = 0.0;
    showBall = false;
    electronSize = 0.01;
    rotateElectrons = 0.0;
    numElectrons = 11;
    // One row per electron holds x, y and z; numElectrons only takes effect here, so both arrays
    // are resized only on reset.
    electrons = new double[numElectrons][3];
    text = new String [numElectrons];
    for (int i = 0; i<numElectrons; i++) {
      text[i] = "";
    }
    // The new ODE object registers itself under "Evol Page", replacing the previous entry in
    // _privateOdesList.
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  public void _initializeSolvers () {
    for (EJSODE ode : _privateOdesList.values()) {
      ode.initializeSolver();
    }
  }

  /**
   * The initialization page runs first, so the solvers are configured with the freshly derived
   * state.
   */
  public void _initializeModel () {
    if (_isEnabled_initialization1) {
      _initialization1();
    }
    _initializeSolvers();
  }

  /**
   * Only marks the solver; the reinitialization happens at the start of the next step.
   */
  public void _automaticResetSolvers () {
    _ODEi_evolution1.automaticResetSolver();
  }

  /**
   * Requests the stronger user reinitialization, which the next step performs in place of an
   * automatic one.
   */
  public void _resetSolvers () {
    _ODEi_evolution1.resetSolver();
  }

// -----------------------------------------------------------
// Evolution
// -----------------------------------------------------------

  public void _stepModel () {
    if (_isEnabled_evolution1) {
      _ODEi_evolution1.step();
    }
  }

// -----------------------------------------------------------
// PostStep (1)
// -----------------------------------------------------------

  public void _updateModel () {
    // Runs after every step, so the markers and voltage match the new state.
    if (_isEnabled_constraints1) {
      _constraints1();
    }
    if (_isEnabled_constraints2) {
      _constraints2();
    }
  }

// -----------------------------------------------------------
// Free memory
// -----------------------------------------------------------

  public void _freeMemory () {
    // Drops the arrays and the ODE object; stepping or applying constraints needs a new reset
    // afterwards.
    electrons = null;
    text = null;
    _ODEi_evolution1 = null;
    System.gc();
  }

// -----------------------------------------------------------
// ODE's
// -----------------------------------------------------------

  protected Hashtable<String,EJSODE> _privateOdesList = new Hashtable<String,EJSODE>();

  /**
   * An unknown name yields null, and a null name throws inside the table and is caught, also
   * returning null.
   */
  public EJSODE _getODE (String _name) {
    try {
      return _privateOdesList.get(_name);
    } catch (Exception exc) {
      return null;
    }
  }

  /**
   * An unknown name makes get return null, and the resulting exception is caught, so the method
   * returns null.
   */
  public ODEInterpolatorEventSolver _getEventSolver (String _name) {
    try {
      return _privateOdesList.get(_name).getEventSolver();
    } catch (Exception exc) {
      return null;
    }
  }

  public void _setSolverClass (String _name, Class<?> _solverClass) {
    try {
      _privateOdesList.get(_name).setSolverClass(_solverClass);
    } catch (Exception exc) {
      System.err.println("There is no ODE with this name "+_name);
    }
  }

  /**
   * Returns the fully qualified class chosen by the ODE, or null when the name is null or no ODE
   * has that name.
   */
  public String _setSolverClass (String _name, String _className) {
    if (_className==null) {
      System.err.println("Null solver class name!");
      return null;
    }
    try {
      return _privateOdesList.get(_name).setSolverClass(_className);
    } catch (Exception exc) {
      System.err.println("There is no ODE with this name "+_name);
      return null;
    }
  }

// -----------------------------------------------------------
// Variables and methods
// -----------------------------------------------------------

  // Variables declarations

  public double maximum = 1.0 / 2.0;
  public double minimum = -0.5;
  public double center = (minimum + maximum) / 2.0;
  public double space = maximum - minimum;
  public double gravity = 9.81;
  public double mu0 = 4 * Math.PI * 1.0E-7;
  public double time = 0.0;
  /**
   * Derived in _initialization1 from the coil and magnet constants.
   */
  public double aux1;
  /**
   * Coupling constant 3·mu0·magnetMu·r²/2 used by getRate; with r = 0.05 it is about 7.45e-9.
   */
  public double aux2;
  public boolean stopMagnet = false;
  public double azimuth = 0.38;
  public double altitude = 0.25;
  public double screenAt = 16.45;
  public boolean cooling = false;
  public boolean north_south = true;
  public int lineColor = 0;
  public boolean firstTime = true;
  public double magnetMass = 0.0118;
  public double magnetLength = 0.037;
  public double magnetMu = 1.58;
  public double magnetZ = maximum / 4;
  public double magnetZs = maximum / 4;
  public double magnetVz = 0;
  public double coilSigma = 5.88E7;
  public double coilDiameter = 0.1;
  public double coilZ = center;
  public double coilWireSection = 9.999999999999999e-06;
  /**
   * Set in _initialization1 as π·coilDiameter/(coilSigma·coilWireSection); the defaults give about
   * 5.34e-4.
   */
  public double coilResistance;
  /**
   * Written on every rate evaluation, so it holds the value from the last point at which the
   * solver evaluated rates.
   */
  public double coilCurrent;
  /**
   * Coil voltage recomputed in _constraints1 as coilResistance·coilCurrent, with its sign set by
   * north_south.
   */
  public double tension;
  public double coilResistivity = 1.0 / coilSigma;
  public double freeFallDiameter = 0.03;
  public double freeFallZ = magnetZ;
  public double freeFallVz = 0;
  public boolean showBall = false;
  public double electronSize = 0.01;
  public double rotateElectrons = 0;
  public int numElectrons = 11;
  /**
   * Row i holds the x, y and z of electron marker i on the coil.
   */
  public double electrons[][];
  public String text[];

  // Page enabling flags

  private boolean _isEnabled_initialization1 = true;

  private boolean _isEnabled_evolution1 = true;

  private boolean _isEnabled_evolution1_Event1 = true;

  private boolean _isEnabled_evolution1_Event2 = true;

  private boolean _isEnabled_evolution1_Event3 = true;

  private boolean _isEnabled_constraints1 = true;

  private boolean _isEnabled_constraints2 = true;

  /**
   * The page names are distinct, so at most one branch matches. Toggling an event page calls
   * initializeSolver, because events are only attached there. An unknown name prints a warning and
   * changes nothing.
   */
  public void _setPageEnabled (String _page, boolean _enabled) {
    boolean _found = false;
    if ("Init Page".equals(_page)) {
      _found = true;
      _isEnabled_initialization1 = _enabled;
    }
    if ("Evol Page".equals(_page)) {
      _found = true;
      _isEnabled_evolution1 = _enabled;
      _automaticResetSolvers();
    }
    if ("Event".equals(_page)) {
      _found = true;
      _isEnabled_evolution1_Event1 = _enabled;
      _ODEi_evolution1.initializeSolver();
    }
    if ("Zero crossing".equals(_page)) {
      _found = true;
      _isEnabled_evolution1_Event2 = _enabled;
      _ODEi_evolution1.initializeSolver();
    }
    if ("Rebounce".equals(_page)) {
      _found = true;
      _isEnabled_evolution1_Event3 = _enabled;
      _ODEi_evolution1.initializeSolver();
    }
    if ("FixRel Page".equals(_page)) {
      _found = true;
      _isEnabled_constraints1 = _enabled;
    }
    if ("text".equals(_page)) {
      _found = true;
      _isEnabled_constraints2 = _enabled;
    }
    if (!_found) {
      System.out.println("_setPageEnabled() warning. Page not found: " + _page);
    }
  }

  public void _initialization1 () {
    {
      double radius = coilDiameter / 2.0;
      // Derived from squared constants: mu0² · magnetMu² · coilSigma · r³ · 9/(8π).
      aux1 = 9*mu0*mu0*magnetMu*magnetMu*coilSigma*radius*radius*radius / (8*Math.PI);
      aux2 = 3*mu0*magnetMu*radius*radius/2;
      // With d = 0.1, σ = 5.88e7 and A = 1e-5: 0.31416/5.88e7/1e-5 ≈ 5.34e-4.
      coilResistance = Math.PI * coilDiameter / coilSigma /coilWireSection;
      time = 0.0;
      // The ball and the magnet start from the same height, so their falls can be compared side by
      // side.
      freeFallZ = magnetZs = magnetZ;
      freeFallVz = 0.0;
      magnetVz = 0.0;
      rotateElectrons = 0.0;
      stopMagnet = false;
      // Clearing the trails keeps curves from a previous run from mixing with the new one.
      _view.freeFallZTrail.clear();
      _view.freeFallVzTrail.clear();
      _view.magnetZTrail.clear();
      _view.magnetVzTrail.clear();
      _view.voltageTrail.initialize();
      if (firstTime) {
        _view.tabbedPanel.setSelectedIndex(2);
      }
    }
  }

  /**
   * Supplies the rates of the six-value state to the solver and keeps that state synchronized with
   * the model fields.
   */
  private class _ODE_evolution1 implements EJSODE {

    private ODESolverInterpolator __solver = null;
    private ODEInterpolatorEventSolver __eventSolver = null;
    private Class<?> __solverClass = null;
    /**
     * The order is magnetZ, magnetVz, freeFallZ, freeFallVz, rotateElectrons, time; getRate, the
     * events, __pushState and the copy-back after a step all rely on it.
     */
    private double[] __state = null;
    private boolean __ignoreErrors = false;
    private boolean __mustInitialize = true;
    private boolean __isEnabled = true;
    private boolean __mustUserReinitialize = false;
    private boolean __mustReinitialize = true;

    /**
     * Starts with RK4 and registers under the page name that _getODE and _setSolverClass look up.
     */
    _ODE_evolution1 () {
      __solverClass = RK4.class;
      __instantiateSolver();
      MagnetFallingThroughRingwee.this._privateOdesList.put("Evol Page",this);
    }

    public ODEInterpolatorEventSolver getEventSolver () { return __eventSolver; }

    public void setSolverClass (Class<?> _solverClass) {
      __solverClass = _solverClass;
      __instantiateSolver();
    }

    /**
     * Substrings are tested in a fixed order on the trimmed, lowercased name. For example,
     * "Euler-Richardson" contains "euler" and "rich" and maps to rk.EulerRichardson, and "Fehlberg
     * 7(8)" contains "7" and maps to rk.Fehlberg78. A name that matches nothing returns null; a
     * class that fails to load prints a stack trace but its name is still returned.
     */
    public String setSolverClass (String _solverName) {
      String _className = "org.opensourcephysics.numerics.";
      _solverName = _solverName.trim().toLowerCase();
      if (_solverName.indexOf("euler")>=0) {
        if (_solverName.indexOf("rich")>=0) _className += "rk.EulerRichardson";
        else _className += "rk.Euler";
      } else if (_solverName.indexOf("verlet")>=0) {
        _className += "symplectic.VelocityVerlet";
      } else if (_solverName.indexOf("runge")>=0) {
        _className += "rk.RK4";
      } else if (_solverName.indexOf("rk4")>=0) {
        _className += "rk.RK4";
      } else if (_solverName.indexOf("boga")>=0) {
        _className += "rk.BogackiShampine23";
      } else if (_solverName.indexOf("cash")>=0) {
        _className += "rk.CashKarp45";
      } else if (_solverName.indexOf("fehl")>=0) {
        if (_solverName.indexOf("7")>=0) _className += "rk.Fehlberg78";
        else _className += "rk.Fehlberg8";
      } else if ((_solverName.indexOf("dorm")>=0) || (_solverName.indexOf("dopri")>=0)) {
        if (_solverName.indexOf("8")>=0) _className += "rk.Dopri853";
        else _className += "rk.Dopri5";
      } else if (_solverName.indexOf("radau")>=0) {
        _className += "rk.Radau5";
      } else if (_solverName.indexOf("qss")>=0) {
        _className += "qss.Qss3";
      } else {
        System.err.println("There is no solver with this name "+_solverName);
        return null;
      }
      try {
        setSolverClass(Class.forName(_className));
      } catch (Exception e) { e.printStackTrace(); }
      return _className;
    }

    /**
     * Starts from a zeroed state, so any nonzero field makes __pushState request a
     * reinitialization. The solver is built reflectively through a constructor taking an ODE, and
     * the next step finishes its setup because __mustInitialize is set.
     */
    private void __instantiateSolver() {
      __state = new double[6];
      __pushState();
      try {
        Class<?>[] _constructorParametersClass = new Class<?>[] { ODE.class };
        Object[] _constructorParameters = new Object[] { this };
        Constructor<?> _solverConstructor = __solverClass.getDeclaredConstructor(_constructorParametersClass);
        __solver = (ODESolverInterpolator) _solverConstructor.newInstance(_constructorParameters);
      } catch (Exception e) { e.printStackTrace(); }
      __eventSolver = new ODEInterpolatorEventSolver(__solver);
      __mustInitialize = true;
    }

    public void setEnabled (boolean enabled) { __isEnabled = enabled; }

    public double getIndependentVariableValue () { return __eventSolver.getIndependentVariableValue(); }

    public double getInternalStepSize () { return __eventSolver.getSolver().getInternalStepSize(); }

    public boolean isAccelerationIndependentOfVelocity () { return false; }

    /**
     * Configures a fixed step of 0.002 and re-adds only the events whose flags are enabled, so
     * toggling an event takes effect only through this method.
     */
    public void initializeSolver () {
      __pushState();
      __eventSolver.removeAllEvents();
      __eventSolver.initialize(0.002);
      __eventSolver.setBestInterpolation(false);
      __eventSolver.setMaximumInternalSteps(10000);
      if (_isEnabled_evolution1_Event1) __eventSolver.addEvent(new _ODE_evolution1_Event1());
      if (_isEnabled_evolution1_Event2) __eventSolver.addEvent(new _ODE_evolution1_Event2());
      if (_isEnabled_evolution1_Event3) __eventSolver.addEvent(new _ODE_evolution1_Event3());
      __eventSolver.setEstimateFirstStep(false);
      __eventSolver.setEnableExceptions(false);
      __eventSolver.setTolerances(0.00001, 0.00001);
      __mustReinitialize = true;
      __mustInitialize = false;
    }

    /**
     * Copies the fields into the state and flags a reinitialization when any value differs. This
     * way an edit made between steps, such as a slider moving magnetZ, makes the solver drop its
     * cached step data.
     */
    private void __pushState () {
      int _i = 0;
      if (__state[_i] != magnetZ) __mustReinitialize = true;
      __state[_i++] = magnetZ;
      if (__state[_i] != magnetVz) __mustReinitialize = true;
      __state[_i++] = magnetVz;
      if (__state[_i] != freeFallZ) __mustReinitialize = true;
      __state[_i++] = freeFallZ;
      if (__state[_i] != freeFallVz) __mustReinitialize = true;
      __state[_i++] = freeFallVz;
      if (__state[_i] != rotateElectrons) __mustReinitialize = true;
      __state[_i++] = rotateElectrons;
      if (__state[_i] != time) __mustReinitialize = true;
      __state[_i++] = time;
    }

    public void resetSolver () { __mustUserReinitialize = true; }

    public void automaticResetSolver () { __mustReinitialize = true; }

    /**
     * A Yes answer suppresses later dialogs, Cancel pauses the simulation, and No just continues;
     * in every case the solver reinitializes on the next step.
     */
    private void __errorAction () {
      if (__ignoreErrors) return;
      System.err.println(__eventSolver.getErrorMessage());
      int n = JOptionPane.showConfirmDialog(_view.getComponent(_simulation.getMainWindow()), Simulation.getEjsString("ODEError.Continue"), Simulation.getEjsString("Error"), JOptionPane.YES_NO_CANCEL_OPTION);
      if (n == JOptionPane.YES_OPTION) {
        __ignoreErrors = true;
      } else if (n == JOptionPane.CANCEL_OPTION) {
        _pause();
      }
      __mustReinitialize = true;
    }

    public double step () { return __privateStep(false); }

    public double solverStep () { return __privateStep(true); }

    /**
     * Reads the fields into the state before stepping and writes the state back to them
     * afterwards, so the fields always mirror the solver between steps.
     */
    private double __privateStep (boolean _maxStep) {
      if (!__isEnabled) return 0.0;
      if (__mustInitialize) initializeSolver();
      __eventSolver.setStepSize(0.002);
      __eventSolver.setInternalStepSize(0.002);
      __eventSolver.setMaximumInternalSteps(10000);
      __eventSolver.setTolerances(0.00001, 0.00001);
      __pushState();
      // A user reset takes precedence and clears both flags, so no automatic reset follows it.
      if (__mustUserReinitialize) {
        __eventSolver.userReinitialize();
        __mustUserReinitialize = false;
        __mustReinitialize = false;
        if (__eventSolver.getErrorCode() != 0) __errorAction();
      } else {
        if (__mustReinitialize) {
          __eventSolver.reinitialize();
          __mustReinitialize = false;
          if (__eventSolver.getErrorCode() != 0) __errorAction();
        }
      }
      // maxStep is used when solverStep is called, and the regular step otherwise.
      double _timeStepTaken = _maxStep ? __eventSolver.maxStep() : __eventSolver.step();
      int _i = 0;
      magnetZ = __state[_i++];
      magnetVz = __state[_i++];
      freeFallZ = __state[_i++];
      freeFallVz = __state[_i++];
      rotateElectrons = __state[_i++];
      time = __state[_i++];
      if (__eventSolver.getErrorCode() != 0) __errorAction();
      return _timeStepTaken;
    }

    public double[] getState () { return __state; }

    /**
     * The coil coupling falls off as (r² + offset²)^2.5. For example, with magnetZ 0.125, coilZ 0
     * and velocity -1, distanceFactor ≈ 4.42e-5, the EMF ≈ 2.10e-5, the current ≈ 0.0394 and the
     * force ≈ 8.3e-7, which points upward and opposes the fall.
     */
    public void getRate (double[] _state, double[] _rate) {
      _rate[_rate.length - 1] = 0;
      int _i1 = 0;
      double MagnetZ = _state[_i1++];
      double MagnetVz = _state[_i1++];
      double FreeFallZ = _state[_i1++];
      double FreeFallVz = _state[_i1++];
      double RotateElectrons = _state[_i1++];
      double Time = _state[_i1++];
      double offset = MagnetZ - coilZ;
      double distanceFactor = Math.pow(coilDiameter*coilDiameter/4 + offset*offset, 2.5);
      double inducedEMF = - aux2 * offset * MagnetVz /distanceFactor;
      coilCurrent = inducedEMF / coilResistance;
      double rotationRate = coilCurrent * 10;
      double magneticForce = aux2*offset*coilCurrent /distanceFactor;
      double acceleration = 0;
      // While stopMagnet is set, the magnet feels neither gravity nor the coil force, so it keeps
      // its velocity.
      if (!stopMagnet) {
        acceleration = -gravity + magneticForce /magnetMass;
      }
      // Flipping the polarity reverses the direction in which the electrons circulate, not the
      // force.
      if (north_south) rotationRate = -rotationRate;
      int _i2 = 0;
      _rate[_i2++] = MagnetVz;
      _rate[_i2++] = acceleration;
      _rate[_i2++] = FreeFallVz;
      _rate[_i2++] = -gravity;
      _rate[_i2++] = rotationRate;
      // Time is integrated as a state variable, so event actions see and can set the time of the
      // event.
      _rate[_i2++] = 1;
    }

    // Event definitions

    private class _ODE_evolution1_Event1 implements GeneralStateEvent {

      /**
       * Fires when the magnet's lower end reaches minimum; with the defaults that happens at
       * magnetZ = -0.5 + 0.0185 = -0.4815.
       */
      public int getTypeOfEvent () { return 0; }

      public int getRootFindingMethod () { return 0; }

      public int getMaxIterations () { return 100; }

      public String toString () { return "Event"; }

      public double getTolerance () { return 0.00001; }

      public double evaluate (double[] _state) {
        int _i = 0;
        double MagnetZ = _state[_i++];
        double MagnetVz = _state[_i++];
        double FreeFallZ = _state[_i++];
        double FreeFallVz = _state[_i++];
        double RotateElectrons = _state[_i++];
        double Time = _state[_i++];
        return MagnetZ - (magnetLength/2) - minimum;
      }

      /**
       * Loads the state at the event into the fields so the action sees it, then writes the fields
       * back so any change becomes the solver state.
       */
      public boolean action () {
        int _i = 0;
        magnetZ = __state[_i++];
        magnetVz = __state[_i++];
        freeFallZ = __state[_i++];
        freeFallVz = __state[_i++];
        rotateElectrons = __state[_i++];
        time = __state[_i++];
        boolean _result = userDefinedAction();
        _i = 0;
        __state[_i++] = magnetZ;
        __state[_i++] = magnetVz;
        __state[_i++] = freeFallZ;
        __state[_i++] = freeFallVz;
        __state[_i++] = rotateElectrons;
        __state[_i++] = time;
        return _result;
      }

      private boolean userDefinedAction () {
  // Freezes the magnet and pauses the run once it reaches the bottom.
  stopMagnet = true;
  _pause();
        return true;
      }
    }
    private class _ODE_evolution1_Event2 implements GeneralStateEvent {

      /**
       * Its function crosses zero when magnetZ passes 0, which is the coil centre with the default
       * bounds.
       */
      public int getTypeOfEvent () { return 2; }

      public int getRootFindingMethod () { return 0; }

      public int getMaxIterations () { return 100; }

      public String toString () { return "Zero crossing"; }

      public double getTolerance () { return 0.00001; }

      public double evaluate (double[] _state) {
        int _i = 0;
        double MagnetZ = _state[_i++];
        double MagnetVz = _state[_i++];
        double FreeFallZ = _state[_i++];
        double FreeFallVz = _state[_i++];
        double RotateElectrons = _state[_i++];
        double Time = _state[_i++];
        return MagnetZ;
      }

      public boolean action () {
        int _i = 0;
        magnetZ = __state[_i++];
        magnetVz = __state[_i++];
        freeFallZ = __state[_i++];
        freeFallVz = __state[_i++];
        rotateElectrons = __state[_i++];
        time = __state[_i++];
        boolean _result = userDefinedAction();
        _i = 0;
        __state[_i++] = magnetZ;
        __state[_i++] = magnetVz;
        __state[_i++] = freeFallZ;
        __state[_i++] = freeFallVz;
        __state[_i++] = rotateElectrons;
        __state[_i++] = time;
        return _result;
      }

      private boolean userDefinedAction () {
  // Records the time at which the magnet passes height 0 in the voltage plot.
  _view.voltageTrail.addPoint(time,magnetZ);
        return true;
      }
    }
    private class _ODE_evolution1_Event3 implements GeneralStateEvent {

      public int getTypeOfEvent () { return 0; }

      public int getRootFindingMethod () { return 0; }

      public int getMaxIterations () { return 100; }

      public String toString () { return "Rebounce"; }

      public double getTolerance () { return 0.00001; }

      public double evaluate (double[] _state) {
        int _i = 0;
        double MagnetZ = _state[_i++];
        double MagnetVz = _state[_i++];
        double FreeFallZ = _state[_i++];
        double FreeFallVz = _state[_i++];
        double RotateElectrons = _state[_i++];
        double Time = _state[_i++];
        // Triggers when the ball's lower edge reaches minimum: at freeFallZ = -0.5 + 0.015 =
        // -0.485 with the defaults.
        return FreeFallZ - freeFallDiameter/2 - minimum;
      }

      public boolean action () {
        int _i = 0;
        magnetZ = __state[_i++];
        magnetVz = __state[_i++];
        freeFallZ = __state[_i++];
        freeFallVz = __state[_i++];
        rotateElectrons = __state[_i++];
        time = __state[_i++];
        boolean _result = userDefinedAction();
        _i = 0;
        __state[_i++] = magnetZ;
        __state[_i++] = magnetVz;
        __state[_i++] = freeFallZ;
        __state[_i++] = freeFallVz;
        __state[_i++] = rotateElectrons;
        __state[_i++] = time;
        return _result;
      }

      private boolean userDefinedAction () {
  // Reversing the velocity without loss makes the bounce elastic.
  freeFallVz = - freeFallVz;
        return true;
      }
    }

  }

  private _ODE_evolution1 _ODEi_evolution1;
  /**
   * Spaces the markers evenly around the coil, offset by the integrated rotation; with 11
   * electrons, consecutive markers are 2π/11 ≈ 0.571 rad apart. Each marker's label is its index.
   */
  public void _constraints1 () {
    {
      double radius = coilDiameter / 2.0;
      for (int i = 0; i<numElectrons; i++) {
        double angle = rotateElectrons + i*2*Math.PI / numElectrons;
        electrons[i][0] = radius * Math.cos(angle);
        electrons[i][1] = radius * Math.sin(angle);
        electrons[i][2] = coilZ;
        text[i] = i+"";
      }
      // Uses the current from the last rate evaluation, with the same polarity sign flip as the
      // electron rotation.
      tension = coilResistance * coilCurrent;
      if (north_south) {
        tension = -tension;
      }
    }
  }

  public void _constraints2 () {
  }

  /**
   * Starting a new trail segment keeps earlier runs visible, and the incremented lineColor
   * distinguishes the next one; the reset follows.
   */
  public void newExperiment () {
    _view.voltageTrail.newSegment();
    lineColor++;
    _initialize();
  }

  /**
   * Camera preset restoring the default screen distance and angles also set in _resetModel.
   */
  public void closePerpective () {
    screenAt = 16.45;
    azimuth = 0.38;
    altitude = 0.25;
  }

  public void bottomPerpective () {
    screenAt = 6.35;
    azimuth = 0.35;
    altitude = -0.25;
  }

  /**
   * The coil radius plus a twentieth of the range: 0.05 + 0.05 = 0.1 with the defaults.
   */
  public double _method_for_ballParticle_y () {
    return coilDiameter/2+space/20;
  }

  /**
   * One eightieth of the range: 1/80 = 0.0125.
   */
  public double _method_for_coilCylinder_sizeZ () {
    return (maximum-minimum)/80;
  }

  public void _method_for_perpectiveButton_actionOn () {
    bottomPerpective();
  }

  public void _method_for_perpectiveButton_actionOff () {
    closePerpective();
  }

  /**
   * Swaps the two cylinders' heights to show the reversed polarity and restarts the run.
   */
  public void _method_for_twoStateButtonOrientation_actionOn () {
    _view.redCylinder.setZ(-0.4);
    _view.blueCylinder.setZ(0.4);
    newExperiment();
  }

  public void _method_for_twoStateButtonOrientation_actionOff () {
    _view.redCylinder.setZ(0.4);
    _view.blueCylinder.setZ(-0.4);
    newExperiment();
  }

  /**
   * Conductivity rises eightfold, from 5.88e7 to 4.704e8, and resistivity is kept as its inverse;
   * the off action divides by 8, so the two must alternate.
   */
  public void _method_for_checkBoxCool_actionon () {
    coilSigma *= 8;
    coilResistivity = 1/coilSigma;
    newExperiment();
  }

  public void _method_for_checkBoxCool_actionoff () {
    coilSigma /= 8;
    coilResistivity = 1/coilSigma;
    newExperiment();
  }

  /**
   * Shows resistivity in units of 1e-8; the default 1/5.88e7 displays as about 1.70.
   */
  public double _method_for_fieldRho_variable () {
    return coilResistivity *1e8;
  }

  public void _method_for_fieldDiameter_action () {
    newExperiment();
  }

  public void _method_for_slider_dragaction () {
    _initialize();
  }

  public double _method_for_slider2_maximum () {
    return .148;
  }

  public void _method_for_slider2_dragaction () {
    _initialize();
  }

  public void _method_for_slider4_dragaction () {
    _initialize();
  }

  public void _method_for_slider5_dragaction () {
    _initialize();
  }

  public void _method_for_slider3_dragaction () {
    _initialize();
  }

  public double _method_for_slider32_minimum () {
    return 9.999999999999999e-06;
  }

  public void _method_for_slider32_dragaction () {
    _initialize();
  }

  /**
   * Clears the data tool first so it opens with only the current voltage trail.
   */
  public void _method_for_buttonAnalyzeData_action () {
    _tools.clearDataTool();
    _tools.showDataTool(_view.tabbedPanel, _view.voltageTrail);
  }

  public void _method_for_buttonClearData_action () {
    _view.voltageTrail.clear();
    _tools.clearDataTool();
  }

  public void _method_for_playPauseButton_actionOn () {
    _play();
  }

  public void _method_for_playPauseButton_actionOff () {
    _pause();
  }

  public void _method_for_stepButton_action () {
    _step();
  }

  public void _method_for_resetButton_action () {
    _initialize();
  }

  /**
   * With maximum 0.5 the zoom ranges from 0.125 to 2.
   */
  public double _method_for_zoomSlider2_minimum () {
    return maximum/4;
  }

  public double _method_for_zoomSlider2_maximum () {
    return maximum*4;
  }

  public void _method_for_zoomSlider2_dragaction () {
    _initialize();
  }

// -----------------------------------------------------------
// Static initialization
// -----------------------------------------------------------

  // Initialization of the tools, the translator and the HTML page map
  static {
    // Runs at class load, before _common_initialization uses the map. The field declared below has
    // no initializer, so it does not overwrite this assignment.
    ToolForData.setTool(new ToolForDataFull());
    __translatorUtil = new TranslatorUtil();
    __htmlPagesMap = new HashMap<String,Set<HtmlPageInfo>>();
  }

  private static Map<String,Set<HtmlPageInfo>> __htmlPagesMap;
}
