// Stand-in for the EJS library's EjsControl: the base of a generated view. It holds the variable
// table, the named control elements and the targets of their actions, and keeps them up to date.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.opensourcephysics.tools.ResourceLoader;

public class EjsControl {
  static int defaultScreen = -1;
  private final Object simulation;
  final String replacedWindow;
  private final Map<String, Object> variables = new HashMap<String, Object>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, List<String>> listeners = new HashMap<String, List<String>>();
  boolean updateSimulation = true;
  boolean resetDone;

  /**
   * @param target what actions with no target prefix run on (the simulation)
   * @param replacedWindow the window whose content a host takes: it is built but never shown
   * @param owner the host's frame
   */
  public EjsControl(Object target, String replacedWindow, Frame owner) {
    this.simulation = target;
    this.replacedWindow = replacedWindow;
  }

  /** Frames open on this screen when it exists. */
  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  // The variable table

  public void setValue(String name, Object value) { variables.put(name, value); }

  public Value getValue(String name) { return new Value(variables.get(name)); }

  public double getDouble(String name) { return ((Number) variables.get(name)).doubleValue(); }

  public int getInt(String name) { return ((Number) variables.get(name)).intValue(); }

  public boolean getBoolean(String name) { return (Boolean) variables.get(name); }

  boolean hasVariable(String name) { return variables.containsKey(name); }

  Object variable(String name) { return variables.get(name); }

  /** A value of the table, as getValue hands it out. */
  public static class Value {
    private final Object object;

    Value(Object object) { this.object = object; }

    public Object getObject() { return object; }
  }

  // What a generated view fills in

  /** Copies the model's variables into the table. */
  public void propagateValues() {}

  /** Stops copying a variable into the table while the user edits it. */
  public void blockVariable(String name) {}

  /** Copies a variable from the table into the model, and lets it be copied back again. */
  public void read(String name) {}

  public void initialize() {}

  /** Copies the model into the table, then brings every element up to date. */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.refresh();
  }

  /** Shows the windows that waited for the first reset. */
  public void reset() {
    resetDone = true;
    for (ControlElement element : elements.values()) element.resetDone();
  }

  /** Closes every window of the view. */
  public void dispose() {
    for (ControlElement element : elements.values()) {
      if (element.getObject() instanceof Window) ((Window) element.getObject()).dispose();
    }
  }

  // Elements

  public ControlElement addElement(ControlElement element, String name) {
    element.group = this;
    element.name = name;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  /** The element's visual component; for a window, its content pane. */
  public Component getComponent(String name) {
    ControlElement element = elements.get(name);
    return element == null ? null : element.getComponent();
  }

  /** There are no element menus in this stand-in. */
  public void addElementsMenuEntries() {}

  // Actions

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, k -> new ArrayList<String>()).add(action);
  }

  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void setUserCodebase(URL codebase) { ResourceLoader.addSearchPath(codebase.toExternalForm()); }

  /** A control changed a variable: into the table, then the listeners of that variable run. */
  void variableChanged(String name, Object value) {
    variables.put(name, value);
    for (String action : listeners.getOrDefault(name, new ArrayList<String>())) invoke(action);
  }

  /** Runs "target.method()" or "method(\"argument\")" (on the simulation) and returns its result. */
  Object invoke(String action) {
    String call = action.trim();
    int open = call.indexOf('(');
    String head = call.substring(0, open).trim();
    String argument = call.substring(open + 1, call.lastIndexOf(')')).trim();
    int dot = head.lastIndexOf('.');
    Object target = dot < 0 ? simulation : targets.get(head.substring(0, dot));
    String methodName = head.substring(dot + 1);
    try {
      Method method = argument.isEmpty() ? target.getClass().getMethod(methodName) : target.getClass().getMethod(methodName, String.class);
      method.setAccessible(true);
      return argument.isEmpty() ? method.invoke(target) : method.invoke(target, argument.replace("\"", ""));
    } catch (InvocationTargetException exc) {
      exc.getCause().printStackTrace();
    } catch (Exception exc) {
      System.err.println("Cannot run the action " + action + ": " + exc);
    }
    return null;
  }
}
