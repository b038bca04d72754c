/*
 * Builds and runs the Swing and 3D interface for a simulation in which a magnet falls along the
 * axis of a ring, and keeps its widgets in step with the public fields of the model object. The
 * constructor links the view and the model, builds every element on the Swing event thread, and
 * then registers a listener for each model variable. Values flow both ways by name. read(String)
 * copies a widget's value into the matching model field, and propagateValues sends model fields
 * back out. blockVariable and the per-variable flags stop a push from overwriting a value the user
 * is still editing.
 */
package users.sgeducation.lookang.MagnetFallingThroughRingwee_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.drawing2d.ElementTrail;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.drawing3d.DrawingPanel3D;
import org.opensourcephysics.drawing3d.ElementCylinder;
import org.opensourcephysics.drawing3d.ElementPlane;
import org.opensourcephysics.drawing3d.ElementShape;
import org.opensourcephysics.drawing3d.Group;
import org.opensourcephysics.drawing3d.Set;

/**
 * Serves as the EJS view for the model. As an EjsControl it owns the named control elements, and
 * as a View it supplies the read, propagate, block and reset hooks. An element property given as a
 * model variable name, such as "magnetZ", ties the widget to that field. A property given as
 * "%...%" takes its value from the named model method.
 */
class MagnetFallingThroughRingweeView extends EjsControl implements View {
  /**
   * Simulation passed to the constructor. It is registered as the "_simulation" target, and
   * propagateValues reads its playing and paused state.
   */
  private MagnetFallingThroughRingweeSimulation _simulation;
  /**
   * Model obtained from the simulation by a cast. The constructor stores this view into the
   * model's _view field. Every read and propagate step accesses its public fields directly, so the
   * model must be a MagnetFallingThroughRingwee or the cast throws ClassCastException.
   */
  private MagnetFallingThroughRingwee _model;

// VARIABLES DECLARATION
  public Component drawingFrame;
  /**
   * Each public field below holds the Swing component or drawing element that getObject unwraps
   * when createControl or createControl50 builds it. All of them stay null until those methods
   * have run on the event thread. reset looks elements up by name and does not use these fields.
   */
  public DrawingPanel3D drawingPanel3D;
  public ElementPlane floorPlane;
  public ElementShape ballParticle;
  public ElementCylinder coilCylinder;
  public Group magnetGroup;
  public ElementCylinder blueCylinder;
  public ElementCylinder redCylinder;
  public ElementCylinder metallicCylinder;
  public Set electronsParticleSet;
  public Set textSet3D;
  public JPanel rightPanel;
  public JTabbedPane tabbedPanel;
  public PlottingPanel2D positionPlottingPanel;
  public ElementTrail freeFallZTrail;
  public ElementTrail magnetZTrail;
  public PlottingPanel2D velocityPlottingPanel;
  public ElementTrail freeFallVzTrail;
  public ElementTrail magnetVzTrail;
  public PlottingPanel2D voltagePlottingPanel;
  public ElementTrail voltageTrail;
  public JPanel panel;
  public JPanel panel2;
  public JButton perpectiveButton;
  public JPanel panelBottom;
  public JPanel panelConfig;
  public JButton twoStateButtonOrientation;
  public JPanel panelRingParameters;
  public JCheckBox checkBoxCool;
  public JLabel labelRho;
  public JTextField fieldRho;
  public JLabel labelDiameter;
  public JTextField fieldDiameter;
  public JPanel displayPanel;
  public JPanel panel4;
  public JPanel panel5;
  public JSliderDouble slider;
  public JPanel panel52;
  public JSliderDouble slider2;
  public JPanel panel54;
  public JSliderDouble slider4;
  public JPanel panel55;
  public JSliderDouble slider5;
  public JPanel panel53;
  public JSliderDouble slider3;
  public JPanel panel532;
  public JSliderDouble slider32;
  public JPanel panel3;
  public JPanel controlPanel;
  public JCheckBox showBallCheckbox;
  public JPanel panelData;
  public JButton buttonAnalyzeData;
  public JButton buttonClearData;
  public JPanel buttonsPanel;
  public JButton playPauseButton;
  public JButton stepButton;
  public JButton resetButton;
  public JPanel zoomPanel;
  public JSliderDouble zoomSlider;
  public JLabel labelZoom;
  public JSliderDouble zoomSlider2;

  /**
   * Order matters here. The model gets its view and both targets are registered before initialize
   * and createControl run, because property and action strings such as "_model._onExit()" refer to
   * those targets by name. Simulation updates stay off while the elements are built, and are
   * turned on only after all elements exist and have been updated twice.
   */
  public MagnetFallingThroughRingweeView(MagnetFallingThroughRingweeSimulation _simulation, String _name, Frame _frame) {
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    _model = (MagnetFallingThroughRingwee) _simulation.getModel();
    // Stores this view in the model, so model code can reach the view through _model._view.
    _model._view = this;
      
    // Registers the names used in action strings: "_simulation" and "_model" resolve to these two
    // objects, as in the "_model._method_for_..." actions set in createControl.
    addTarget("_simulation",this._simulation);
    addTarget("_model",this._model);
    // Runs the model's own reset before any element exists, so the values pushed out by the first
    // update are the ones that reset leaves.
    _model._resetModel();
// INITIALIZATION
    initialize();
    // Turns off simulation updates while the interface is assembled; the last line of the
    // constructor turns them back on.
    setUpdateSimulation(false);

    try {
    	// Reads the Java Web Start codebase from the jnlp.codebase system property. When the
    	// property is absent, new URL(null) throws, the empty catch absorbs the exception and no
    	// user codebase is set, so the view still builds when not launched that way.
    	URL codeBase = new URL (System.getProperty("jnlp.codebase"));
    	setUserCodebase(codeBase);
    } catch (Exception exc) {
    }
    // One update runs before the elements exist and a second runs after they are built and their
    // menu entries added. Simulation updates are switched back on only after that second call.
    update();

    // Swing components are built on the event dispatch thread. If already on it, createControl
    // runs directly; otherwise invokeAndWait hands the work over and blocks until it finishes, so
    // the code after this block runs with the elements already created.
    if (SwingUtilities.isEventDispatchThread()) {
      createControl();
    } else {
      try {
        SwingUtilities.invokeAndWait(new Runnable() {
          public void run() { createControl(); }
        });
      } catch (InvocationTargetException exc) {
        exc.printStackTrace();
      } catch (InterruptedException exc) {
        exc.printStackTrace();
      }
    }
    // Runs after both createControl methods, so every element created there already exists when it
    // is called.
    addElementsMenuEntries();
    update();
    setUpdateSimulation(true);
// LISTENING VARIABLES
    addListener("maximum","apply(\"maximum\")");
    addListener("minimum","apply(\"minimum\")");
    addListener("center","apply(\"center\")");
    addListener("space","apply(\"space\")");
    addListener("gravity","apply(\"gravity\")");
    addListener("mu0","apply(\"mu0\")");
    addListener("time","apply(\"time\")");
    addListener("aux1","apply(\"aux1\")");
    addListener("aux2","apply(\"aux2\")");
    addListener("stopMagnet","apply(\"stopMagnet\")");
    addListener("azimuth","apply(\"azimuth\")");
    addListener("altitude","apply(\"altitude\")");
    addListener("screenAt","apply(\"screenAt\")");
    addListener("cooling","apply(\"cooling\")");
    addListener("north_south","apply(\"north_south\")");
    addListener("lineColor","apply(\"lineColor\")");
    addListener("firstTime","apply(\"firstTime\")");
    addListener("magnetMass","apply(\"magnetMass\")");
    addListener("magnetLength","apply(\"magnetLength\")");
    addListener("magnetMu","apply(\"magnetMu\")");
    addListener("magnetZ","apply(\"magnetZ\")");
    addListener("magnetZs","apply(\"magnetZs\")");
    addListener("magnetVz","apply(\"magnetVz\")");
    addListener("coilSigma","apply(\"coilSigma\")");
    addListener("coilDiameter","apply(\"coilDiameter\")");
    addListener("coilZ","apply(\"coilZ\")");
    addListener("coilWireSection","apply(\"coilWireSection\")");
    addListener("coilResistance","apply(\"coilResistance\")");
    addListener("coilCurrent","apply(\"coilCurrent\")");
    addListener("tension","apply(\"tension\")");
    addListener("coilResistivity","apply(\"coilResistivity\")");
    addListener("freeFallDiameter","apply(\"freeFallDiameter\")");
    addListener("freeFallZ","apply(\"freeFallZ\")");
    addListener("freeFallVz","apply(\"freeFallVz\")");
    addListener("showBall","apply(\"showBall\")");
    addListener("electronSize","apply(\"electronSize\")");
    addListener("rotateElectrons","apply(\"rotateElectrons\")");
    addListener("numElectrons","apply(\"numElectrons\")");
    addListener("electrons","apply(\"electrons\")");
    addListener("text","apply(\"text\")");
  }

// VARIABLES INFORMATION
  private boolean __maximum_canBeChanged__ = true;
  /**
   * One flag per model variable, all starting true, like the maximum flag just above. While a flag
   * is true, propagateValues copies that model field out to the control. blockVariable clears the
   * flag, and read for that name or reset sets it again.
   */
  private boolean __minimum_canBeChanged__ = true;
  private boolean __center_canBeChanged__ = true;
  private boolean __space_canBeChanged__ = true;
  private boolean __gravity_canBeChanged__ = true;
  private boolean __mu0_canBeChanged__ = true;
  private boolean __time_canBeChanged__ = true;
  private boolean __aux1_canBeChanged__ = true;
  private boolean __aux2_canBeChanged__ = true;
  private boolean __stopMagnet_canBeChanged__ = true;
  private boolean __azimuth_canBeChanged__ = true;
  private boolean __altitude_canBeChanged__ = true;
  private boolean __screenAt_canBeChanged__ = true;
  private boolean __cooling_canBeChanged__ = true;
  private boolean __north_south_canBeChanged__ = true;
  private boolean __lineColor_canBeChanged__ = true;
  private boolean __firstTime_canBeChanged__ = true;
  private boolean __magnetMass_canBeChanged__ = true;
  private boolean __magnetLength_canBeChanged__ = true;
  private boolean __magnetMu_canBeChanged__ = true;
  private boolean __magnetZ_canBeChanged__ = true;
  private boolean __magnetZs_canBeChanged__ = true;
  private boolean __magnetVz_canBeChanged__ = true;
  private boolean __coilSigma_canBeChanged__ = true;
  private boolean __coilDiameter_canBeChanged__ = true;
  private boolean __coilZ_canBeChanged__ = true;
  private boolean __coilWireSection_canBeChanged__ = true;
  private boolean __coilResistance_canBeChanged__ = true;
  private boolean __coilCurrent_canBeChanged__ = true;
  private boolean __tension_canBeChanged__ = true;
  private boolean __coilResistivity_canBeChanged__ = true;
  private boolean __freeFallDiameter_canBeChanged__ = true;
  private boolean __freeFallZ_canBeChanged__ = true;
  private boolean __freeFallVz_canBeChanged__ = true;
  private boolean __showBall_canBeChanged__ = true;
  private boolean __electronSize_canBeChanged__ = true;
  private boolean __rotateElectrons_canBeChanged__ = true;
  private boolean __numElectrons_canBeChanged__ = true;
  private boolean __electrons_canBeChanged__ = true;
  private boolean __text_canBeChanged__ = true;

  /**
   * The no-argument form does nothing; values enter the model only through read(String), one
   * variable at a time.
   */
  public void read() {
  }

  /**
   * Copies the current value of the named control variable into the model field of the same name,
   * then unblocks that variable. The tests are independent and the names are all different, so at
   * most one branch runs, and an unknown name changes nothing. For example, read("magnetZ") after
   * a slider drag stores the slider's double in _model.magnetZ and lets propagateValues send
   * magnetZ out again.
   */
  public void read(String _name) {
    if("maximum".equals(_name)) {
      _model.maximum = getDouble("maximum");
      // Setting the flag back to true lets the next propagateValues send this variable again after
      // blockVariable held it back.
      __maximum_canBeChanged__ = true;
    }
    if("minimum".equals(_name)) {
      _model.minimum = getDouble("minimum");
      __minimum_canBeChanged__ = true;
    }
    if("center".equals(_name)) {
      _model.center = getDouble("center");
      __center_canBeChanged__ = true;
    }
    if("space".equals(_name)) {
      _model.space = getDouble("space");
      __space_canBeChanged__ = true;
    }
    if("gravity".equals(_name)) {
      _model.gravity = getDouble("gravity");
      __gravity_canBeChanged__ = true;
    }
    if("mu0".equals(_name)) {
      _model.mu0 = getDouble("mu0");
      __mu0_canBeChanged__ = true;
    }
    if("time".equals(_name)) {
      _model.time = getDouble("time");
      __time_canBeChanged__ = true;
    }
    if("aux1".equals(_name)) {
      _model.aux1 = getDouble("aux1");
      __aux1_canBeChanged__ = true;
    }
    if("aux2".equals(_name)) {
      _model.aux2 = getDouble("aux2");
      __aux2_canBeChanged__ = true;
    }
    if("stopMagnet".equals(_name)) {
      // Boolean variables (stopMagnet, cooling, north_south, firstTime, showBall) are read with
      // getBoolean, and lineColor and numElectrons with getInt; all other variables use getDouble
      // to match their double fields.
      _model.stopMagnet = getBoolean("stopMagnet");
      __stopMagnet_canBeChanged__ = true;
    }
    if("azimuth".equals(_name)) {
      _model.azimuth = getDouble("azimuth");
      __azimuth_canBeChanged__ = true;
    }
    if("altitude".equals(_name)) {
      _model.altitude = getDouble("altitude");
      __altitude_canBeChanged__ = true;
    }
    if("screenAt".equals(_name)) {
      _model.screenAt = getDouble("screenAt");
      __screenAt_canBeChanged__ = true;
    }
    if("cooling".equals(_name)) {
      _model.cooling = getBoolean("cooling");
      __cooling_canBeChanged__ = true;
    }
    if("north_south".equals(_name)) {
      _model.north_south = getBoolean("north_south");
      __north_south_canBeChanged__ = true;
    }
    if("lineColor".equals(_name)) {
      _model.lineColor = getInt("lineColor");
      __lineColor_canBeChanged__ = true;
    }
    if("firstTime".equals(_name)) {
      _model.firstTime = getBoolean("firstTime");
      __firstTime_canBeChanged__ = true;
    }
    if("magnetMass".equals(_name)) {
      _model.magnetMass = getDouble("magnetMass");
      __magnetMass_canBeChanged__ = true;
    }
    if("magnetLength".equals(_name)) {
      _model.magnetLength = getDouble("magnetLength");
      __magnetLength_canBeChanged__ = true;
    }
    if("magnetMu".equals(_name)) {
      _model.magnetMu = getDouble("magnetMu");
      __magnetMu_canBeChanged__ = true;
    }
    if("magnetZ".equals(_name)) {
      _model.magnetZ = getDouble("magnetZ");
      __magnetZ_canBeChanged__ = true;
    }
    if("magnetZs".equals(_name)) {
      _model.magnetZs = getDouble("magnetZs");
      __magnetZs_canBeChanged__ = true;
    }
    if("magnetVz".equals(_name)) {
      _model.magnetVz = getDouble("magnetVz");
      __magnetVz_canBeChanged__ = true;
    }
    if("coilSigma".equals(_name)) {
      _model.coilSigma = getDouble("coilSigma");
      __coilSigma_canBeChanged__ = true;
    }
    if("coilDiameter".equals(_name)) {
      _model.coilDiameter = getDouble("coilDiameter");
      __coilDiameter_canBeChanged__ = true;
    }
    if("coilZ".equals(_name)) {
      _model.coilZ = getDouble("coilZ");
      __coilZ_canBeChanged__ = true;
    }
    if("coilWireSection".equals(_name)) {
      _model.coilWireSection = getDouble("coilWireSection");
      __coilWireSection_canBeChanged__ = true;
    }
    if("coilResistance".equals(_name)) {
      _model.coilResistance = getDouble("coilResistance");
      __coilResistance_canBeChanged__ = true;
    }
    if("coilCurrent".equals(_name)) {
      _model.coilCurrent = getDouble("coilCurrent");
      __coilCurrent_canBeChanged__ = true;
    }
    if("tension".equals(_name)) {
      _model.tension = getDouble("tension");
      __tension_canBeChanged__ = true;
    }
    if("coilResistivity".equals(_name)) {
      _model.coilResistivity = getDouble("coilResistivity");
      __coilResistivity_canBeChanged__ = true;
    }
    if("freeFallDiameter".equals(_name)) {
      _model.freeFallDiameter = getDouble("freeFallDiameter");
      __freeFallDiameter_canBeChanged__ = true;
    }
    if("freeFallZ".equals(_name)) {
      _model.freeFallZ = getDouble("freeFallZ");
      __freeFallZ_canBeChanged__ = true;
    }
    if("freeFallVz".equals(_name)) {
      _model.freeFallVz = getDouble("freeFallVz");
      __freeFallVz_canBeChanged__ = true;
    }
    if("showBall".equals(_name)) {
      _model.showBall = getBoolean("showBall");
      __showBall_canBeChanged__ = true;
    }
    if("electronSize".equals(_name)) {
      _model.electronSize = getDouble("electronSize");
      __electronSize_canBeChanged__ = true;
    }
    if("rotateElectrons".equals(_name)) {
      _model.rotateElectrons = getDouble("rotateElectrons");
      __rotateElectrons_canBeChanged__ = true;
    }
    if("numElectrons".equals(_name)) {
      _model.numElectrons = getInt("numElectrons");
      __numElectrons_canBeChanged__ = true;
    }
    if("electrons".equals(_name)) {
      // Array variables are copied element by element into the model's existing arrays rather than
      // replacing them, so the model keeps its own array objects and their sizes.
      double[][] _data_;
      _data_  = (double[][]) getValue("electrons").getObject();
      int len0 = _data_.length;
      // Only the overlap of the two shapes is copied. With 5 incoming rows and a 4-row model
      // array, len0 becomes 4 and the fifth row is dropped. With 3 incoming rows, model rows 3
      // onward keep their old values.
      if(len0>_model.electrons.length) len0 = _model.electrons.length;
      for(int i0=0; i0<len0; i0++) {
        int len1 = _data_[i0].length;
        // The clamp is applied row by row because rows can differ in length. A 2-element incoming
        // row written into a 3-element model row changes only the first two entries.
        if(len1>_model.electrons[i0].length) len1 = _model.electrons[i0].length;
        for(int i1=0; i1<len1; i1++) {
          _model.electrons[i0][i1] = _data_[i0][i1];
        }
      }
      __electrons_canBeChanged__ = true;
    }
    if("text".equals(_name)) {
      String[] _data_;
      // The text labels follow the same overlap rule. At most min(incoming length, model length)
      // strings are copied, and the rest of the model array is left as it was.
      _data_  = (String[]) getValue("text").getObject();
      int len0 = _data_.length;
      if(len0>_model.text.length) len0 = _model.text.length;
      for(int i0=0; i0<len0; i0++) {
        _model.text[i0] = _data_[i0];
      }
      __text_canBeChanged__ = true;
    }
  }

  /**
   * Pushes model state to the control. First it sends the simulation's playing and paused state,
   * then each model field whose flag is still true. The same names appear in read, so a value sent
   * here is the one read expects to find.
   */
  public void propagateValues() {
    // These two values are outside the flag scheme and are pushed on every call. _isPaused drives
    // playPauseButton through that button's variable property.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // A blocked variable is skipped here, so a value the user has just typed or dragged is not
    // replaced by the older model value before read stores it.
    if(__maximum_canBeChanged__) setValue("maximum",_model.maximum);
    if(__minimum_canBeChanged__) setValue("minimum",_model.minimum);
    if(__center_canBeChanged__) setValue("center",_model.center);
    if(__space_canBeChanged__) setValue("space",_model.space);
    if(__gravity_canBeChanged__) setValue("gravity",_model.gravity);
    if(__mu0_canBeChanged__) setValue("mu0",_model.mu0);
    if(__time_canBeChanged__) setValue("time",_model.time);
    if(__aux1_canBeChanged__) setValue("aux1",_model.aux1);
    if(__aux2_canBeChanged__) setValue("aux2",_model.aux2);
    if(__stopMagnet_canBeChanged__) setValue("stopMagnet",_model.stopMagnet);
    if(__azimuth_canBeChanged__) setValue("azimuth",_model.azimuth);
    if(__altitude_canBeChanged__) setValue("altitude",_model.altitude);
    if(__screenAt_canBeChanged__) setValue("screenAt",_model.screenAt);
    if(__cooling_canBeChanged__) setValue("cooling",_model.cooling);
    if(__north_south_canBeChanged__) setValue("north_south",_model.north_south);
    if(__lineColor_canBeChanged__) setValue("lineColor",_model.lineColor);
    if(__firstTime_canBeChanged__) setValue("firstTime",_model.firstTime);
    if(__magnetMass_canBeChanged__) setValue("magnetMass",_model.magnetMass);
    if(__magnetLength_canBeChanged__) setValue("magnetLength",_model.magnetLength);
    if(__magnetMu_canBeChanged__) setValue("magnetMu",_model.magnetMu);
    if(__magnetZ_canBeChanged__) setValue("magnetZ",_model.magnetZ);
    if(__magnetZs_canBeChanged__) setValue("magnetZs",_model.magnetZs);
    if(__magnetVz_canBeChanged__) setValue("magnetVz",_model.magnetVz);
    if(__coilSigma_canBeChanged__) setValue("coilSigma",_model.coilSigma);
    if(__coilDiameter_canBeChanged__) setValue("coilDiameter",_model.coilDiameter);
    if(__coilZ_canBeChanged__) setValue("coilZ",_model.coilZ);
    if(__coilWireSection_canBeChanged__) setValue("coilWireSection",_model.coilWireSection);
    if(__coilResistance_canBeChanged__) setValue("coilResistance",_model.coilResistance);
    if(__coilCurrent_canBeChanged__) setValue("coilCurrent",_model.coilCurrent);
    if(__tension_canBeChanged__) setValue("tension",_model.tension);
    if(__coilResistivity_canBeChanged__) setValue("coilResistivity",_model.coilResistivity);
    if(__freeFallDiameter_canBeChanged__) setValue("freeFallDiameter",_model.freeFallDiameter);
    if(__freeFallZ_canBeChanged__) setValue("freeFallZ",_model.freeFallZ);
    if(__freeFallVz_canBeChanged__) setValue("freeFallVz",_model.freeFallVz);
    if(__showBall_canBeChanged__) setValue("showBall",_model.showBall);
    if(__electronSize_canBeChanged__) setValue("electronSize",_model.electronSize);
    if(__rotateElectrons_canBeChanged__) setValue("rotateElectrons",_model.rotateElectrons);
    if(__numElectrons_canBeChanged__) setValue("numElectrons",_model.numElectrons);
    if(__electrons_canBeChanged__) setValue("electrons",_model.electrons);
    if(__text_canBeChanged__) setValue("text",_model.text);
  }

  /**
   * Clears the flag for the named variable, so propagateValues stops pushing it until read for
   * that name or reset sets the flag again. Unknown names are ignored.
   */
  public void blockVariable(String _name) { // should match the Listener list so all the variables used in Listeners can be blocked for change
    if("maximum".equals(_name)) __maximum_canBeChanged__ = false;
    if("minimum".equals(_name)) __minimum_canBeChanged__ = false;
    if("center".equals(_name)) __center_canBeChanged__ = false;
    if("space".equals(_name)) __space_canBeChanged__ = false;
    if("gravity".equals(_name)) __gravity_canBeChanged__ = false;
    if("mu0".equals(_name)) __mu0_canBeChanged__ = false;
    if("time".equals(_name)) __time_canBeChanged__ = false;
    if("aux1".equals(_name)) __aux1_canBeChanged__ = false;
    if("aux2".equals(_name)) __aux2_canBeChanged__ = false;
    if("stopMagnet".equals(_name)) __stopMagnet_canBeChanged__ = false;
    if("azimuth".equals(_name)) __azimuth_canBeChanged__ = false;
    if("altitude".equals(_name)) __altitude_canBeChanged__ = false;
    if("screenAt".equals(_name)) __screenAt_canBeChanged__ = false;
    if("cooling".equals(_name)) __cooling_canBeChanged__ = false;
    if("north_south".equals(_name)) __north_south_canBeChanged__ = false;
    if("lineColor".equals(_name)) __lineColor_canBeChanged__ = false;
    if("firstTime".equals(_name)) __firstTime_canBeChanged__ = false;
    if("magnetMass".equals(_name)) __magnetMass_canBeChanged__ = false;
    if("magnetLength".equals(_name)) __magnetLength_canBeChanged__ = false;
    if("magnetMu".equals(_name)) __magnetMu_canBeChanged__ = false;
    if("magnetZ".equals(_name)) __magnetZ_canBeChanged__ = false;
    if("magnetZs".equals(_name)) __magnetZs_canBeChanged__ = false;
    if("magnetVz".equals(_name)) __magnetVz_canBeChanged__ = false;
    if("coilSigma".equals(_name)) __coilSigma_canBeChanged__ = false;
    if("coilDiameter".equals(_name)) __coilDiameter_canBeChanged__ = false;
    if("coilZ".equals(_name)) __coilZ_canBeChanged__ = false;
    if("coilWireSection".equals(_name)) __coilWireSection_canBeChanged__ = false;
    if("coilResistance".equals(_name)) __coilResistance_canBeChanged__ = false;
    if("coilCurrent".equals(_name)) __coilCurrent_canBeChanged__ = false;
    if("tension".equals(_name)) __tension_canBeChanged__ = false;
    if("coilResistivity".equals(_name)) __coilResistivity_canBeChanged__ = false;
    if("freeFallDiameter".equals(_name)) __freeFallDiameter_canBeChanged__ = false;
    if("freeFallZ".equals(_name)) __freeFallZ_canBeChanged__ = false;
    if("freeFallVz".equals(_name)) __freeFallVz_canBeChanged__ = false;
    if("showBall".equals(_name)) __showBall_canBeChanged__ = false;
    if("electronSize".equals(_name)) __electronSize_canBeChanged__ = false;
    if("rotateElectrons".equals(_name)) __rotateElectrons_canBeChanged__ = false;
    if("numElectrons".equals(_name)) __numElectrons_canBeChanged__ = false;
    if("electrons".equals(_name)) __electrons_canBeChanged__ = false;
    if("text".equals(_name)) __text_canBeChanged__ = false;
  }

// ENTRY POINT METHOD FOR THIS VIEW (MAIN TAB)
   private void createControl() {
      // Elements are created so that each parent they name was added earlier in this method, or in
      // the lines before createControl50 is called. The first element is a hidden 100 by 100 frame
      // with waitForReset set; nothing in this view names it as a parent.
      addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
      // Main window with a border layout. The 3D view sits in the center, rightPanel to the east,
      // panel to the south and zoomPanel to the west. Exit is enabled and the onExit action calls
      // _model._onExit().
      drawingFrame = (Component) addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"drawingFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title","Magnet falling through ring Model").setProperty("layout","border").setProperty("visible","true").setProperty("location","center").setProperty("size","700,508").getObject();
      // 3D view with x and y fixed to -0.2..0.2 and the z range bound to the model's minimum and
      // maximum, so changing those fields rescales the vertical axis. Camera azimuth, altitude and
      // distance follow the azimuth, altitude and screenAt fields, and zoomSlider drives screenAt.
      // The camera focus stays at the origin.
      drawingPanel3D = (DrawingPanel3D) addElement(new org.colos.ejs.library.control.drawing3d.ControlDrawingPanel3D(),"drawingPanel3D").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","drawingFrame").setProperty("minimumX","-0.2").setProperty("maximumX","0.2").setProperty("minimumY","-0.2").setProperty("maximumY","0.2").setProperty("minimumZ","minimum").setProperty("maximumZ","maximum").setProperty("cameraAzimuth","azimuth").setProperty("cameraAltitude","altitude").setProperty("cameraFocusX","0.0").setProperty("cameraFocusY","0.0").setProperty("cameraFocusZ","0.0").setProperty("cameraRotation","0.0").setProperty("cameraDistanceToScreen","screenAt").setProperty("menuName","3D drawing panel").setProperty("implementation","SIMPLE3D").setProperty("decorationType","CUBE").setProperty("allowQuickRedraw","false").setProperty("useColorDepth","false").setProperty("squareAspect","true").setProperty("size","350,100").getObject();
      // The floor lies at z = minimum, the bottom of the view box. Its 0.4 by 0.4 size equals the
      // -0.2..0.2 x and y extent, so it exactly covers the floor of the box when center is 0.
      floorPlane = (ElementPlane) addElement(new org.colos.ejs.library.control.drawing3d.ControlPlane3D(),"floorPlane").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","center").setProperty("y","center").setProperty("z","minimum").setProperty("sizeX","0.4").setProperty("sizeY","0.4").setProperty("fillColor","LIGHTGRAY").setProperty("drawingLines","false").setProperty("resolution","1,1,1").setProperty("depthFactor","1.1").getObject();
      // Free-falling reference ball. Its height is freeFallZ and its diameter is freeFallDiameter
      // on all three axes. It is shown only while showBall is true, and its y position comes from
      // a model method.
      ballParticle = (ElementShape) addElement(new org.colos.ejs.library.control.drawing3d.ControlShape3D(),"ballParticle").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","0").setProperty("y","%_model._method_for_ballParticle_y()%").setProperty("z","freeFallZ").setProperty("sizeX","freeFallDiameter").setProperty("sizeY","freeFallDiameter").setProperty("sizeZ","freeFallDiameter").setProperty("visible","showBall").setProperty("fillColor","GRAY").setProperty("depthFactor","0").getObject();
      // The ring is drawn as a tube open at both ends, with diameter coilDiameter at height coilZ;
      // a model method gives its height. The fill colour's fourth component, 200 of 255, makes it
      // partly transparent.
      coilCylinder = (ElementCylinder) addElement(new org.colos.ejs.library.control.drawing3d.ControlCylinder3D(),"coilCylinder").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","0").setProperty("y","0").setProperty("z","coilZ").setProperty("sizeX","coilDiameter").setProperty("sizeY","coilDiameter").setProperty("sizeZ","%_model._method_for_coilCylinder_sizeZ()%").setProperty("closedTop","false").setProperty("closedBottom","false").setProperty("lineColor","BLACK").setProperty("fillColor","255,128,0,200").setProperty("drawingLines","false").setProperty("resolution","1,15,1").setProperty("depthFactor","0").getObject();
      // The magnet is a group whose size scales its children. Its x and y sizes are 0.015 and its
      // z size is magnetLength, and the group moves with magnetZ, so the three cylinders below are
      // laid out in units of that size.
      magnetGroup = (Group) addElement(new org.colos.ejs.library.control.drawing3d.ControlGroup3D(),"magnetGroup").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","0").setProperty("y","0").setProperty("z","magnetZ").setProperty("sizeX","0.015").setProperty("sizeY","0.015").setProperty("sizeZ","magnetLength").getObject();
      // The caps and body fill exactly one unit of group height: blue spans -0.5..-0.3, metallic
      // -0.3..0.3 and red 0.3..0.5. With magnetLength 0.05, the blue cap is centred 0.02 below
      // magnetZ and is 0.01 tall, and the body is 0.03 tall. movesGroup is set on the two caps
      // only.
      blueCylinder = (ElementCylinder) addElement(new org.colos.ejs.library.control.drawing3d.ControlCylinder3D(),"blueCylinder").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","magnetGroup").setProperty("x","0").setProperty("y","0").setProperty("z","-0.4").setProperty("sizeX","1").setProperty("sizeY","1").setProperty("sizeZ","0.2").setProperty("movesGroup","true").setProperty("fillColor","blue").setProperty("drawingLines","false").getObject();
      redCylinder = (ElementCylinder) addElement(new org.colos.ejs.library.control.drawing3d.ControlCylinder3D(),"redCylinder").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","magnetGroup").setProperty("x","0").setProperty("y","0").setProperty("z","0.4").setProperty("sizeX","1").setProperty("sizeY","1").setProperty("sizeZ","0.2").setProperty("movesGroup","true").setProperty("fillColor","red").setProperty("drawingLines","false").getObject();
      metallicCylinder = (ElementCylinder) addElement(new org.colos.ejs.library.control.drawing3d.ControlCylinder3D(),"metallicCylinder").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","magnetGroup").setProperty("x","0").setProperty("y","0").setProperty("z","0").setProperty("sizeX","1").setProperty("sizeY","1").setProperty("sizeZ",".6").setProperty("fillColor","GRAY").setProperty("drawingLines","false").getObject();
      // Electron markers. Their positions come from the model's electrons array, one row per
      // marker, and all share the size electronSize.
      electronsParticleSet = (Set) addElement(new org.colos.ejs.library.control.drawing3d.ControlShapeSet3D(),"electronsParticleSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("position","electrons").setProperty("sizeX","electronSize").setProperty("sizeY","electronSize").setProperty("sizeZ","electronSize").setProperty("fillColor","GREEN").getObject();
      // Labels placed at the same electrons positions as the marker set, numElectrons of them.
      // Their strings come from the model's text array.
      textSet3D = (Set) addElement(new org.colos.ejs.library.control.drawing3d.ControlTextSet3D(),"textSet3D").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("numberOfElements","numElectrons").setProperty("position","electrons").setProperty("sizeX","2").setProperty("sizeY","2").setProperty("sizeZ","2").setProperty("text","%text%").setProperty("elementposition","CENTERED").getObject();
      rightPanel = (JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"rightPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","drawingFrame").setProperty("layout","border").setProperty("size","350,0").getObject();
      // The three tab titles are listed in the same order in which the three plotting panels are
      // added below.
      tabbedPanel = (JTabbedPane) addElement(new org.colos.ejs.library.control.swing.ControlTabbedPanel(),"tabbedPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","rightPanel").setProperty("tabTitles","Position,Velocity,Voltage").getObject();
      // Both axes autoscale, so no plot range needs updating as the magnet and ball heights
      // change.
      positionPlottingPanel = (PlottingPanel2D) addElement(new org.colos.ejs.library.control.swing.ControlPlottingPanel(),"positionPlottingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","tabbedPanel").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("menuName","Position panel").setProperty("title","Position vs Time").setProperty("titleX","Time (s)").setProperty("titleY","Position (m)").getObject();
      // Each trail plots one model field against time. This blue free-fall height trail is hidden
      // together with the ball when showBall is false. The magnet's trail takes its colour from
      // the model's lineColor field.
      freeFallZTrail = (ElementTrail) addElement(new org.colos.ejs.library.control.drawing2d.ControlTrail2D(),"freeFallZTrail").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","positionPlottingPanel").setProperty("inputX","time").setProperty("inputY","freeFallZ").setProperty("menuName","null").setProperty("visible","showBall").setProperty("norepeat","true").setProperty("lineColor","BLUE").getObject();
      magnetZTrail = (ElementTrail) addElement(new org.colos.ejs.library.control.drawing2d.ControlTrail2D(),"magnetZTrail").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","positionPlottingPanel").setProperty("inputX","time").setProperty("inputY","magnetZ").setProperty("menuName","null").setProperty("norepeat","true").setProperty("lineColor","lineColor").getObject();
      velocityPlottingPanel = (PlottingPanel2D) addElement(new org.colos.ejs.library.control.swing.ControlPlottingPanel(),"velocityPlottingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","tabbedPanel").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("menuName","Velocity panel").setProperty("title","Velocity vs Time").setProperty("titleX","Time (s)").setProperty("titleY","Velocity (m/s)").getObject();
      // The velocity tab mirrors the position tab. It shows freeFallVz in magenta, tied to
      // showBall, and magnetVz in the lineColor colour.
      freeFallVzTrail = (ElementTrail) addElement(new org.colos.ejs.library.control.drawing2d.ControlTrail2D(),"freeFallVzTrail").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","velocityPlottingPanel").setProperty("inputX","time").setProperty("inputY","freeFallVz").setProperty("menuName","null").setProperty("visible","showBall").setProperty("norepeat","true").setProperty("lineColor","MAGENTA").getObject();
      magnetVzTrail = (ElementTrail) addElement(new org.colos.ejs.library.control.drawing2d.ControlTrail2D(),"magnetVzTrail").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","velocityPlottingPanel").setProperty("inputX","time").setProperty("inputY","magnetVz").setProperty("menuName","null").setProperty("norepeat","true").setProperty("lineColor","lineColor").getObject();
      voltagePlottingPanel = (PlottingPanel2D) addElement(new org.colos.ejs.library.control.swing.ControlPlottingPanel(),"voltagePlottingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","tabbedPanel").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("menuName","Voltage panel").setProperty("title","Voltage vs Time").setProperty("titleX","Time (s)").setProperty("titleY","Voltage (V)").getObject();
      // The voltage tab plots the model's tension field against time; it is the only trail here
      // given its own menu name.
      voltageTrail = (ElementTrail) addElement(new org.colos.ejs.library.control.drawing2d.ControlTrail2D(),"voltageTrail").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","voltagePlottingPanel").setProperty("inputX","time").setProperty("inputY","tension").setProperty("menuName","Voltage").setProperty("norepeat","true").setProperty("lineColor","lineColor").getObject();
      // The south area stacks its children vertically. panel2 holds the view button and the ring
      // settings, panel4 holds the sliders, and panel3 receives the control bar that
      // createControl50 builds.
      panel = (JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","drawingFrame").setProperty("layout","VBOX").getObject();
      panel2 = (JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"panel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","panel").setProperty("layout","HBOX").getObject();
      // Two-state button whose on and off states call different model methods; its tooltip
      // describes a bottom close-up view.
      perpectiveButton = (JButton) addElement(new org.colos.ejs.library.control.swing.ControlTwoStateButton(),"perpectiveButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel2").setProperty("tooltip","Bottom view and Close up ").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/window.gif").setProperty("actionOn","_model._method_for_perpectiveButton_actionOn()").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/inspect.gif").setProperty("actionOff","_model._method_for_perpectiveButton_actionOff()").getObject();
      panelBottom = (JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"panelBottom").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel2").setProperty("layout","HBOX").getObject();
      panelConfig = (JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"panelConfig").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","panelBottom").setProperty("layout","HBOX").getObject();
      // Bound to north_south, so its state follows that model field. Each press runs the model
      // method for the new state. One state shows a red background with "North is Up"; the other
      // shows blue with white text and "South is Up".
      twoStateButtonOrientation = (JButton) addElement(new org.colos.ejs.library.control.swing.ControlTwoStateButton(),"twoStateButtonOrientation").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelConfig").setProperty("variable","north_south").setProperty("tooltip","orientation of the falling magnet").setProperty("textOn","North is Up").setProperty("actionOn","_model._method_for_twoStateButtonOrientation_actionOn()").setProperty("background","RED").setProperty("textOff","South is Up").setProperty("actionOff","_model._method_for_twoStateButtonOrientation_actionOff()").setProperty("foregroundOff","WHITE").setProperty("backgroundOff","BLUE").getObject();
      panelRingParameters = (JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"panelRingParameters").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelBottom").setProperty("layout","HBOX").getObject();
      // Cool ring check box bound to cooling; ticking and unticking each call a separate model
      // method.
      checkBoxCool = (JCheckBox) addElement(new org.colos.ejs.library.control.swing.ControlCheckBox(),"checkBoxCool").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelRingParameters").setProperty("variable","cooling").setProperty("selected","false").setProperty("text","Cool ring").setProperty("actionon","_model._method_for_checkBoxCool_actionon()").setProperty("actionoff","_model._method_for_checkBoxCool_actionoff()").setProperty("background","255,128,0,200").getObject();
      labelRho = (JLabel) addElement(new org.colos.ejs.library.control.swing.ControlLabel(),"labelRho").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelRingParameters").setProperty("text","Ring $\\rho$=").setProperty("background","255,128,0,200").setProperty("tooltip","Resistivity of the ring").getObject();
      // Read-only resistivity display. Its value comes from a model method, not a field, so it
      // changes only when the model does.
      fieldRho = (JTextField) addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(),"fieldRho").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelRingParameters").setProperty("variable","%_model._method_for_fieldRho_variable()%").setProperty("format","0.##### E-8").setProperty("editable","false").setProperty("columns","8").getObject();
      labelDiameter = (JLabel) addElement(new org.colos.ejs.library.control.swing.ControlLabel(),"labelDiameter").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelRingParameters").setProperty("text"," Ring $\\Phi$=").setProperty("background","255,128,0,200").setProperty("tooltip","Diameter of the ring").getObject();
      // Editable diameter field bound to coilDiameter; after an entry, the model's fieldDiameter
      // method runs. The ring cylinder is sized from the same field, so an edit also resizes the
      // drawn ring.
      fieldDiameter = (JTextField) addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(),"fieldDiameter").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelRingParameters").setProperty("variable","coilDiameter").setProperty("action","_model._method_for_fieldDiameter_action()").setProperty("columns","6").getObject();
      displayPanel = (JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"displayPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","panelBottom").setProperty("layout","HBOX").getObject();
      panel4 = (JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"panel4").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel").setProperty("layout","HBOX").getObject();
      panel5 = (JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"panel5").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel4").setProperty("layout","VBOX").getObject();
      // Magnet height slider bound to magnetZ, using the same minimum..maximum range as the 3D
      // view's z axis, so its travel covers the drawn height.
      slider = (JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"slider").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel5").setProperty("variable","magnetZ").setProperty("minimum","minimum").setProperty("maximum","maximum").setProperty("format","magnetZ=0.00").setProperty("dragaction","_model._method_for_slider_dragaction()").getObject();
      panel52 = (JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"panel52").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel4").setProperty("layout","VBOX").getObject();
      // Magnet length slider with a fixed lower limit of 0.037 and an upper limit taken from a
      // model method.
      slider2 = (JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"slider2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel52").setProperty("variable","magnetLength").setProperty("minimum","0.037").setProperty("maximum","%_model._method_for_slider2_maximum()%").setProperty("format","magnetLength=0.00").setProperty("dragaction","_model._method_for_slider2_dragaction()").getObject();
      panel54 = (JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"panel54").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel4").setProperty("layout","VBOX").getObject();
      // The resistance and current sliders set no range here, and their formats use scientific
      // notation.
      slider4 = (JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"slider4").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel54").setProperty("variable","coilResistance").setProperty("format","coilResistance=0.00E00").setProperty("dragaction","_model._method_for_slider4_dragaction()").getObject();
      panel55 = (JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"panel55").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel4").setProperty("layout","VBOX").getObject();
      slider5 = (JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"slider5").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel55").setProperty("variable","coilCurrent").setProperty("format","coilCurrent=0.00E00").setProperty("dragaction","_model._method_for_slider5_dragaction()").getObject();
      panel53 = (JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"panel53").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel4").setProperty("layout","VBOX").getObject();
      // Moment slider fixed to -1.58..1.58, so it covers both signs of magnetMu.
      slider3 = (JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"slider3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel53").setProperty("variable","magnetMu").setProperty("minimum","-1.58").setProperty("maximum","1.58").setProperty("format","magnetMu=0.00").setProperty("dragaction","_model._method_for_slider3_dragaction()").getObject();
      panel532 = (JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"panel532").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel4").setProperty("layout","VBOX").getObject();
      // The wire section slider's lower bound comes from a model method; its upper bound is the
      // model's maximum field, which also limits the z axis.
      slider32 = (JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"slider32").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel532").setProperty("variable","coilWireSection").setProperty("minimum","%_model._method_for_slider32_minimum()%").setProperty("maximum","maximum").setProperty("format","coilWireSection=0.00").setProperty("dragaction","_model._method_for_slider32_dragaction()").getObject();
      // Empty container added to panel with position north; createControl50 fills it.
      panel3 = (JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"panel3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","panel").setProperty("layout","HBOX").getObject();
   // SUBTAB
      createControl50();
   }

// CONTROL CREATION METHOD FOR SUBTAB controlPanel
   private void createControl50() {
      // Called at the end of createControl, so panel3 and drawingFrame already exist as parents
      // here. This control bar has an etched border and holds the ball check box, the data buttons
      // and the run buttons.
      controlPanel = (JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"controlPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel3").setProperty("layout","HBOX").setProperty("borderType","LOWERED_ETCHED").getObject();
      // Bound to showBall. That field also sets the ball's visibility and the visibility of both
      // free-fall trails.
      showBallCheckbox = (JCheckBox) addElement(new org.colos.ejs.library.control.swing.ControlCheckBox(),"showBallCheckbox").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","controlPanel").setProperty("variable","showBall").setProperty("text","Show free falling ball").setProperty("background","GRAY").getObject();
      panelData = (JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"panelData").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","controlPanel").setProperty("layout","HBOX").getObject();
      // The analyse and clear buttons each call their own model method; neither binds a variable,
      // so they act only through the model.
      buttonAnalyzeData = (JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(),"buttonAnalyzeData").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelData").setProperty("image","/org/opensourcephysics/resources/controls/images/wrench_monkey.gif").setProperty("action","_model._method_for_buttonAnalyzeData_action()").setProperty("tooltip","Analyze voltage").getObject();
      buttonClearData = (JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(),"buttonClearData").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelData").setProperty("image","/org/opensourcephysics/resources/controls/images/clear.gif").setProperty("action","_model._method_for_buttonClearData_action()").setProperty("tooltip","Clear data").getObject();
      buttonsPanel = (JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"buttonsPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","controlPanel").setProperty("layout","FLOW:center,0,0").getObject();
      // State follows _isPaused, which propagateValues pushes from the simulation on every call,
      // so the icon also tracks pauses not made with this button.
      playPauseButton = (JButton) addElement(new org.colos.ejs.library.control.swing.ControlTwoStateButton(),"playPauseButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("variable","_isPaused").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("actionOn","_model._method_for_playPauseButton_actionOn()").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif").setProperty("actionOff","_model._method_for_playPauseButton_actionOff()").getObject();
      // The step and reset buttons call model methods. The reset button's model method is separate
      // from this view's reset.
      stepButton = (JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(),"stepButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif").setProperty("action","_model._method_for_stepButton_action()").getObject();
      resetButton = (JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(),"resetButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("action","_model._method_for_resetButton_action()").getObject();
      // Built here, but attached to drawingFrame on the west side, beside the 3D view.
      zoomPanel = (JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"zoomPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","drawingFrame").setProperty("layout","HBOX").getObject();
      // Vertical zoom control. screenAt ranges from 3.5 to 30 and feeds the 3D panel's
      // cameraDistanceToScreen.
      zoomSlider = (JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"zoomSlider").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","zoomPanel").setProperty("variable","screenAt").setProperty("minimum","3.5").setProperty("maximum","30").setProperty("orientation","VERTICAL").setProperty("tooltip","Zoom").getObject();
      labelZoom = (JLabel) addElement(new org.colos.ejs.library.control.swing.ControlLabel(),"labelZoom").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","zoomPanel").getObject();
      // Vertical slider for the magnet's starting height magnetZs. Its bounds come from model
      // methods, and dragging it calls another model method.
      zoomSlider2 = (JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"zoomSlider2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","zoomPanel").setProperty("variable","magnetZs").setProperty("minimum","%_model._method_for_zoomSlider2_minimum()%").setProperty("maximum","%_model._method_for_zoomSlider2_maximum()%").setProperty("orientation","VERTICAL").setProperty("dragaction","_model._method_for_zoomSlider2_dragaction()").setProperty("tooltip","magnet initial position in z direction").getObject();
   }

// RESET METHOD
   public void reset() {
      // Restores only constant properties. Properties bound to model fields or methods, such as z,
      // sizeZ or cameraAzimuth, are not touched here and keep following their bindings.
      getElement("drawingFrame").setProperty("title","Magnet falling through ring Model").setProperty("visible","true");
      // The x and y range and the camera focus go back to the constants from createControl; the z
      // range and the camera angles are bound, so they are left alone.
      getElement("drawingPanel3D").setProperty("minimumX","-0.2").setProperty("maximumX","0.2").setProperty("minimumY","-0.2").setProperty("maximumY","0.2").setProperty("cameraFocusX","0.0").setProperty("cameraFocusY","0.0").setProperty("cameraFocusZ","0.0").setProperty("cameraRotation","0.0").setProperty("menuName","3D drawing panel").setProperty("implementation","SIMPLE3D").setProperty("decorationType","CUBE").setProperty("allowQuickRedraw","false").setProperty("useColorDepth","false").setProperty("squareAspect","true").setProperty("size","350,100");
      getElement("floorPlane").setProperty("sizeX","0.4").setProperty("sizeY","0.4").setProperty("fillColor","LIGHTGRAY").setProperty("drawingLines","false").setProperty("resolution","1,1,1").setProperty("depthFactor","1.1");
      getElement("ballParticle").setProperty("x","0").setProperty("fillColor","GRAY").setProperty("depthFactor","0");
      getElement("coilCylinder").setProperty("x","0").setProperty("y","0").setProperty("closedTop","false").setProperty("closedBottom","false").setProperty("lineColor","BLACK").setProperty("fillColor","255,128,0,200").setProperty("drawingLines","false").setProperty("resolution","1,15,1").setProperty("depthFactor","0");
      getElement("magnetGroup").setProperty("x","0").setProperty("y","0").setProperty("sizeX","0.015").setProperty("sizeY","0.015");
      getElement("blueCylinder").setProperty("x","0").setProperty("y","0").setProperty("z","-0.4").setProperty("sizeX","1").setProperty("sizeY","1").setProperty("sizeZ","0.2").setProperty("movesGroup","true").setProperty("fillColor","blue").setProperty("drawingLines","false");
      getElement("redCylinder").setProperty("x","0").setProperty("y","0").setProperty("z","0.4").setProperty("sizeX","1").setProperty("sizeY","1").setProperty("sizeZ","0.2").setProperty("movesGroup","true").setProperty("fillColor","red").setProperty("drawingLines","false");
      getElement("metallicCylinder").setProperty("x","0").setProperty("y","0").setProperty("z","0").setProperty("sizeX","1").setProperty("sizeY","1").setProperty("sizeZ",".6").setProperty("fillColor","GRAY").setProperty("drawingLines","false");
      getElement("electronsParticleSet").setProperty("fillColor","GREEN");
      getElement("textSet3D").setProperty("sizeX","2").setProperty("sizeY","2").setProperty("sizeZ","2").setProperty("elementposition","CENTERED");
      getElement("rightPanel").setProperty("size","350,0");
      getElement("tabbedPanel").setProperty("tabTitles","Position,Velocity,Voltage");
      getElement("positionPlottingPanel").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("menuName","Position panel").setProperty("title","Position vs Time").setProperty("titleX","Time (s)").setProperty("titleY","Position (m)");
      getElement("freeFallZTrail").setProperty("menuName","null").setProperty("norepeat","true").setProperty("lineColor","BLUE");
      getElement("magnetZTrail").setProperty("menuName","null").setProperty("norepeat","true");
      getElement("velocityPlottingPanel").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("menuName","Velocity panel").setProperty("title","Velocity vs Time").setProperty("titleX","Time (s)").setProperty("titleY","Velocity (m/s)");
      getElement("freeFallVzTrail").setProperty("menuName","null").setProperty("norepeat","true").setProperty("lineColor","MAGENTA");
      getElement("magnetVzTrail").setProperty("menuName","null").setProperty("norepeat","true");
      getElement("voltagePlottingPanel").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("menuName","Voltage panel").setProperty("title","Voltage vs Time").setProperty("titleX","Time (s)").setProperty("titleY","Voltage (V)");
      getElement("voltageTrail").setProperty("menuName","Voltage").setProperty("norepeat","true");
      // Elements with no constant properties are looked up, but nothing is set on them.
      getElement("panel");
      getElement("panel2");
      getElement("perpectiveButton").setProperty("tooltip","Bottom view and Close up ").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/window.gif").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/inspect.gif");
      getElement("panelBottom");
      getElement("panelConfig");
      getElement("twoStateButtonOrientation").setProperty("tooltip","orientation of the falling magnet").setProperty("textOn","North is Up").setProperty("background","RED").setProperty("textOff","South is Up").setProperty("foregroundOff","WHITE").setProperty("backgroundOff","BLUE");
      getElement("panelRingParameters");
      getElement("checkBoxCool").setProperty("selected","false").setProperty("text","Cool ring").setProperty("background","255,128,0,200");
      getElement("labelRho").setProperty("text","Ring $\\rho$=").setProperty("background","255,128,0,200").setProperty("tooltip","Resistivity of the ring");
      getElement("fieldRho").setProperty("format","0.##### E-8").setProperty("editable","false").setProperty("columns","8");
      getElement("labelDiameter").setProperty("text"," Ring $\\Phi$=").setProperty("background","255,128,0,200").setProperty("tooltip","Diameter of the ring");
      getElement("fieldDiameter").setProperty("columns","6");
      getElement("displayPanel");
      getElement("panel4");
      getElement("panel5");
      getElement("slider").setProperty("format","magnetZ=0.00");
      getElement("panel52");
      // Restores the fixed 0.037 minimum; the maximum comes from a model method, so it is skipped.
      getElement("slider2").setProperty("minimum","0.037").setProperty("format","magnetLength=0.00");
      getElement("panel54");
      getElement("slider4").setProperty("format","coilResistance=0.00E00");
      getElement("panel55");
      getElement("slider5").setProperty("format","coilCurrent=0.00E00");
      getElement("panel53");
      getElement("slider3").setProperty("minimum","-1.58").setProperty("maximum","1.58").setProperty("format","magnetMu=0.00");
      getElement("panel532");
      getElement("slider32").setProperty("format","coilWireSection=0.00");
      getElement("panel3");
      getElement("controlPanel").setProperty("borderType","LOWERED_ETCHED");
      getElement("showBallCheckbox").setProperty("text","Show free falling ball").setProperty("background","GRAY");
      getElement("panelData");
      getElement("buttonAnalyzeData").setProperty("image","/org/opensourcephysics/resources/controls/images/wrench_monkey.gif").setProperty("tooltip","Analyze voltage");
      getElement("buttonClearData").setProperty("image","/org/opensourcephysics/resources/controls/images/clear.gif").setProperty("tooltip","Clear data");
      getElement("buttonsPanel");
      getElement("playPauseButton").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
      getElement("stepButton").setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif");
      getElement("resetButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif");
      getElement("zoomPanel");
      getElement("zoomSlider").setProperty("minimum","3.5").setProperty("maximum","30").setProperty("orientation","VERTICAL").setProperty("tooltip","Zoom");
      getElement("labelZoom");
      getElement("zoomSlider2").setProperty("orientation","VERTICAL").setProperty("tooltip","magnet initial position in z direction");
      // Clears every block, so the next propagateValues sends all model fields out again. The base
      // class reset then runs last.
      __maximum_canBeChanged__ = true;
      __minimum_canBeChanged__ = true;
      __center_canBeChanged__ = true;
      __space_canBeChanged__ = true;
      __gravity_canBeChanged__ = true;
      __mu0_canBeChanged__ = true;
      __time_canBeChanged__ = true;
      __aux1_canBeChanged__ = true;
      __aux2_canBeChanged__ = true;
      __stopMagnet_canBeChanged__ = true;
      __azimuth_canBeChanged__ = true;
      __altitude_canBeChanged__ = true;
      __screenAt_canBeChanged__ = true;
      __cooling_canBeChanged__ = true;
      __north_south_canBeChanged__ = true;
      __lineColor_canBeChanged__ = true;
      __firstTime_canBeChanged__ = true;
      __magnetMass_canBeChanged__ = true;
      __magnetLength_canBeChanged__ = true;
      __magnetMu_canBeChanged__ = true;
      __magnetZ_canBeChanged__ = true;
      __magnetZs_canBeChanged__ = true;
      __magnetVz_canBeChanged__ = true;
      __coilSigma_canBeChanged__ = true;
      __coilDiameter_canBeChanged__ = true;
      __coilZ_canBeChanged__ = true;
      __coilWireSection_canBeChanged__ = true;
      __coilResistance_canBeChanged__ = true;
      __coilCurrent_canBeChanged__ = true;
      __tension_canBeChanged__ = true;
      __coilResistivity_canBeChanged__ = true;
      __freeFallDiameter_canBeChanged__ = true;
      __freeFallZ_canBeChanged__ = true;
      __freeFallVz_canBeChanged__ = true;
      __showBall_canBeChanged__ = true;
      __electronSize_canBeChanged__ = true;
      __rotateElectrons_canBeChanged__ = true;
      __numElectrons_canBeChanged__ = true;
      __electrons_canBeChanged__ = true;
      __text_canBeChanged__ = true;
      super.reset();
   }

}
