/*
 * Starts the falling-magnet model as an applet. init registers resource search paths and an
 * introduction page, then builds the model, either inside the launcher's parent frame or in plain
 * applet mode, and keeps its simulation and view. It then runs the simulation's Moodle setup.
 * Reset, initialize and stop calls are passed on to the model, and the static block switches off
 * three optional OSP tools when the class loads.
 */
package users.sgeducation.lookang.MagnetFallingThroughRingwee_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

@SuppressWarnings("serial")
public class MagnetFallingThroughRingweeApplet extends LauncherApplet {
		
	@Override
	public void init() {
		super.init();
		// The same folder is registered three ways: as an applet path, as a URL under the code
		// base, and as a relative path.
		ResourceLoader.addAppletSearchPath("/users/sgeducation/lookang/");
		ResourceLoader.addSearchPath(getCodeBase() + "users/sgeducation/lookang/");
		ResourceLoader.addSearchPath("users/sgeducation/lookang/");
		// This runs before the model is built, because the simulation constructor adds a
		// description page under the same "Introduction" name.
		MagnetFallingThroughRingwee._addHtmlPageInfo("Introduction", "_default_", "Introduction", "./MagnetFallingThroughRingwee_Intro 1.html");
		if (getParentFrame() != null) { // application mode
			// With a parent frame, the model gets the "drawingFrame" window name and that frame;
			// applet mode below passes null for both.
			_model = new MagnetFallingThroughRingwee("drawingFrame", getParentFrame(), getCodeBase(), this, null, true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		} else { // applet mode
			_model = new MagnetFallingThroughRingwee(null, null, getCodeBase(), this, null, true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		}
		_simulation.initEmersion(); // sets up the Moodle connection if a "MoodleURL" parameter is given
	} // end of init
	
	static {
		// A static initializer runs once at class load, before any init call, so these flags are
		// set before the model exists.
		OSPRuntime.loadTranslatorTool=false;
		OSPRuntime.loadVideoTool=false;
		OSPRuntime.loadExportTool=false;
	}
	
	public MagnetFallingThroughRingweeApplet() {
		super();
	}
	
	@Override
	public void _reset() { _model._reset(); }
	@Override
	public void _initialize() { _model._initialize(); }
	@Override
	public void stop() { _model._onExit(); }
} // end of class
