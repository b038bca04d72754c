/*
 * Wires the falling-magnet model to its view and configures how the simulation runs. The
 * constructor links model, simulation and view, sets the display pacing, resets, adds the
 * Introduction page and applies a locale. setViewLocale gives the named view elements their
 * titles, sizes, tooltips, formats and icons. initEmersion extends the base version by opening a
 * MoodleConnection when the launcher supplies a "MoodleURL" parameter.
 */
package users.sgeducation.lookang.MagnetFallingThroughRingwee_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

class MagnetFallingThroughRingweeSimulation extends Simulation {

	/**
	 * The steps run in order: the model's _simulation is set before the view is constructed, and
	 * the view exists before captureWindow, reset and the locale calls use it.
	 */
	public MagnetFallingThroughRingweeSimulation(MagnetFallingThroughRingwee _model,String _replaceStr,Frame _window,URL _codeBase,boolean _startStop) {
		videoUtil = new VideoUtil();
		// If the property read throws, for instance on a security check, the flag falls back to
		// false.
		try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); } catch (Exception exc) { setUnderEjs(false); } // Capture error in sandbox
		setCodebase(_codeBase);
		setModel(_model);
		_model._simulation = this;
		// The view is stored both in the model's _view field and in this simulation.
		setView(_model._view = new MagnetFallingThroughRingweeView(this,_replaceStr,_window));
		// Window capture only happens when the model runs as an applet.
		if (_model._isApplet()) _model._getApplet().captureWindow(_model,"drawingFrame");
		// The display repaints 10 times a second, and the model chooses how many steps run between
		// repaints.
		setFPS(10);
		setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
		// _startStop only decides whether autoplay is turned off before or after reset(); in both
		// branches autoplay ends up false.
		if (_startStop) { setAutoplay(false); reset(); } 
		else { reset(); setAutoplay(false); }
		// These are the pixel dimensions of the Introduction description page: 647 wide and 321
		// high.
		int descriptionWidth=647;
		int descriptionHeight=321;
		addDescriptionPage("Introduction",descriptionWidth,descriptionHeight);
		// A "locale" applet parameter is parsed into a LocaleItem; without an applet or that
		// parameter, the current locale item is applied again.
		if (_model._getApplet()!=null && _model._getApplet().getParameter("locale")!=null){
			setLocaleItem (LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")),false);
		}else {
			setLocaleItem (getLocaleItem(),false);  // set locale for language code in Applet mode
		}
	}
	
	/**
	 * This returns a single window name, the same one getMainWindow reports.
	 */
	public List<String> getWindowsList() {
		List<String> _list=new ArrayList<String>();
		_list.add("drawingFrame");
		return _list;
	}
	public String getMainWindow() { return "drawingFrame"; }
	protected void setViewLocale() {
		// Size strings are "width,height", so the main frame is 700 by 508 pixels.
		getView().getElement("drawingFrame").setProperty("title","Magnet falling through ring Model").setProperty("size","700,508"); // Set Window size
		getView().getElement("drawingPanel3D").setProperty("menuName","3D drawing panel").setProperty("size","350,100"); // Set Panel size
		getView().getElement("floorPlane");
		getView().getElement("ballParticle");
		getView().getElement("coilCylinder");
		getView().getElement("magnetGroup");
		getView().getElement("blueCylinder");
		getView().getElement("redCylinder");
		getView().getElement("metallicCylinder");
		getView().getElement("electronsParticleSet");
		getView().getElement("textSet3D");
		getView().getElement("rightPanel").setProperty("size","350,0"); // Set Panel size
		// The comma-separated titles are assigned to the tabs in order, one per plotting panel.
		getView().getElement("tabbedPanel").setProperty("tabTitles","Position,Velocity,Voltage");
		getView().getElement("positionPlottingPanel").setProperty("menuName","Position panel").setProperty("title","Position vs Time").setProperty("titleX","Time (s)").setProperty("titleY","Position (m)");
		// The literal string "null" is passed as the menu name for this trail.
		getView().getElement("freeFallZTrail").setProperty("menuName","null");
		getView().getElement("magnetZTrail").setProperty("menuName","null");
		getView().getElement("velocityPlottingPanel").setProperty("menuName","Velocity panel").setProperty("title","Velocity vs Time").setProperty("titleX","Time (s)").setProperty("titleY","Velocity (m/s)");
		getView().getElement("freeFallVzTrail").setProperty("menuName","null");
		getView().getElement("magnetVzTrail").setProperty("menuName","null");
		getView().getElement("voltagePlottingPanel").setProperty("menuName","Voltage panel").setProperty("title","Voltage vs Time").setProperty("titleX","Time (s)").setProperty("titleY","Voltage (V)");
		getView().getElement("voltageTrail").setProperty("menuName","Voltage");
		getView().getElement("panel");
		getView().getElement("panel2");
		getView().getElement("perpectiveButton").setProperty("tooltip","Bottom view and Close up ").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/window.gif").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/inspect.gif");
		getView().getElement("panelBottom");
		getView().getElement("panelConfig");
		getView().getElement("twoStateButtonOrientation").setProperty("tooltip","orientation of the falling magnet").setProperty("textOn","North is Up").setProperty("textOff","South is Up");
		getView().getElement("panelRingParameters");
		getView().getElement("checkBoxCool").setProperty("text","Cool ring");
		// The doubled backslash is Java escaping, so the label receives the text $\rho$.
		getView().getElement("labelRho").setProperty("text","Ring $\\rho$=").setProperty("tooltip","Resistivity of the ring");
		getView().getElement("fieldRho").setProperty("format","0.##### E-8");
		getView().getElement("labelDiameter").setProperty("text"," Ring $\\Phi$=").setProperty("tooltip","Diameter of the ring");
		getView().getElement("fieldDiameter");
		getView().getElement("displayPanel");
		getView().getElement("panel4");
		getView().getElement("panel5");
		// Each slider format writes the variable name before the value, such as magnetZ=0.00 with
		// two decimals.
		getView().getElement("slider").setProperty("format","magnetZ=0.00");
		getView().getElement("panel52");
		getView().getElement("slider2").setProperty("format","magnetLength=0.00");
		getView().getElement("panel54");
		getView().getElement("slider4").setProperty("format","coilResistance=0.00E00");
		getView().getElement("panel55");
		getView().getElement("slider5").setProperty("format","coilCurrent=0.00E00");
		getView().getElement("panel53");
		getView().getElement("slider3").setProperty("format","magnetMu=0.00");
		getView().getElement("panel532");
		getView().getElement("slider32").setProperty("format","coilWireSection=0.00");
		getView().getElement("panel3");
		getView().getElement("controlPanel");
		getView().getElement("showBallCheckbox").setProperty("text","Show free falling ball");
		getView().getElement("panelData");
		getView().getElement("buttonAnalyzeData").setProperty("image","/org/opensourcephysics/resources/controls/images/wrench_monkey.gif").setProperty("tooltip","Analyze voltage");
		getView().getElement("buttonClearData").setProperty("image","/org/opensourcephysics/resources/controls/images/clear.gif").setProperty("tooltip","Clear data");
		getView().getElement("buttonsPanel");
		// The play image shows when the button is on, and the pause image when it is off.
		getView().getElement("playPauseButton").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
		getView().getElement("stepButton").setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif");
		getView().getElement("resetButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif");
		getView().getElement("zoomPanel");
		getView().getElement("zoomSlider").setProperty("tooltip","Zoom");
		getView().getElement("labelZoom");
		getView().getElement("zoomSlider2").setProperty("tooltip","magnet initial position in z direction");
		// Element texts are set first, and then the base class applies its own locale handling.
		super.setViewLocale();
	}
	
	public LauncherApplet initEmersion() { // connects to eMersion via Moodle when a "MoodleURL" parameter is given
		// The base method returns the launcher applet or null; with null, no connection is made.
		LauncherApplet le = super.initEmersion();
		if (le!=null) {
			String moodleURL = le.getParameter("MoodleURL");
			// This prints even when the parameter is absent, in which case it shows null.
			System.out.println("MoodleURL = "+moodleURL);
			if (moodleURL!=null) {
				eMersion = new MoodleConnection(le,this); // uses the Launcher Applet and this simulation
			}
		}
		// The launcher is returned unchanged, whether or not a connection was created.
		return le;
	}
}
