// Stand-in for the EJS library's ControlElement: one named element of a view. A property value is
// a constant, a link to a variable of the table (a bare name the table holds), or "%...%": a
// variable or a model method read at each update. Action properties hold calls run by reflection.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Component;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class ControlElement {
  private static final List<String> ACTIONS = Arrays.asList("action", "actionOn", "actionOff", "actionon", "actionoff", "dragaction", "onExit", "_ejs_SecondAction_");
  /** The colours an int variable picks from. */
  private static final Color[] PALETTE = {Color.RED, Color.BLUE, new Color(0, 160, 0), Color.MAGENTA, Color.ORANGE, Color.CYAN.darker(), Color.BLACK, Color.PINK};
  protected EjsControl group;
  protected String name;
  private final Map<String, String> links = new LinkedHashMap<String, String>();
  private final Map<String, String> actions = new HashMap<String, String>();
  private final Map<String, Object> applied = new HashMap<String, Object>();

  /** The Swing or drawing object of the element. */
  public abstract Object getObject();

  /** The element's visual component. */
  public Component getComponent() {
    return getObject() instanceof Component ? (Component) getObject() : null;
  }

  public ControlElement setProperty(String property, String value) {
    if (ACTIONS.contains(property)) {
      actions.put(property, value);
      return this;
    }
    if ("parent".equals(property)) {
      group.getElement(value).addChild(this);
      return this;
    }
    links.remove(property);
    boolean expression = value.length() > 1 && value.startsWith("%") && value.endsWith("%");
    if (expression || (isLinkable(property) && group.hasVariable(value))) {
      links.put(property, value);
      setValue(property, resolve(value));
    } else {
      setValue(property, value);
    }
    return this;
  }

  /** Whether a property may be linked to a variable of the same name. */
  protected boolean isLinkable(String property) { return true; }

  /** Takes a property's value: a constant string, or the value of its variable or method. */
  protected abstract void setValue(String property, Object value);

  /** Takes a child element (for containers). */
  protected void addChild(ControlElement child) {}

  /** Called at each update, after the linked properties took their values. */
  protected void afterUpdate() {}

  /** Called when the view has been reset. */
  protected void resetDone() {}

  /** Whether this is the window whose content the host takes. */
  protected boolean isReplacedWindow() { return name.equals(group.replacedWindow); }

  protected boolean isViewReset() { return group.resetDone; }

  protected static int defaultScreen() { return EjsControl.defaultScreen; }

  private Object resolve(String source) {
    if (!source.startsWith("%")) return group.variable(source);
    String expression = source.substring(1, source.length() - 1);
    return expression.contains("(") ? group.invoke(expression) : group.variable(expression);
  }

  void refresh() {
    for (Map.Entry<String, String> link : links.entrySet()) {
      String property = link.getKey();
      Object value = resolve(link.getValue());
      // Inputs always come back to the model's value; other unchanged values are not set again
      boolean same = value != null && !value.getClass().isArray() && value.equals(applied.get(property));
      if (same && !"variable".equals(property)) continue;
      applied.put(property, value);
      setValue(property, value);
    }
    afterUpdate();
  }

  /** The variable a property is linked to, or null. */
  protected String variableOf(String property) {
    String source = links.get(property);
    return source == null || source.startsWith("%") ? null : source;
  }

  /** The user changed the element's value: the variable and its listeners, then the action. */
  protected void userChanged(Object value, String actionProperty) {
    String variable = variableOf("variable");
    if (variable != null) group.variableChanged(variable, value);
    runActions(actionProperty);
  }

  /** Runs the element's action, then, after any user action, the simulation's update. */
  protected void runActions(String actionProperty) {
    runAction(actionProperty);
    if (group.updateSimulation) runAction("_ejs_SecondAction_");
  }

  protected void runAction(String actionProperty) {
    String action = actions.get(actionProperty);
    if (action != null) group.invoke(action);
  }

  // Conversions of property values

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString().trim());
  }

  /** A colour by name in any case, "r,g,b[,a]", or an int that picks from a small palette. */
  protected static Color toColor(Object value) {
    if (value instanceof Color) return (Color) value;
    if (value instanceof Number) return PALETTE[Math.floorMod(((Number) value).intValue(), PALETTE.length)];
    String text = value.toString().trim();
    if (text.contains(",")) {
      String[] parts = text.split(",");
      int[] c = new int[4];
      c[3] = 255;
      for (int i = 0; i < parts.length && i < 4; i++) c[i] = Integer.parseInt(parts[i].trim());
      return new Color(c[0], c[1], c[2], c[3]);
    }
    for (Field field : Color.class.getFields()) {
      if (Modifier.isStatic(field.getModifiers()) && field.getName().replace("_", "").equalsIgnoreCase(text)) {
        try {
          return (Color) field.get(null);
        } catch (IllegalAccessException exc) {
          break;
        }
      }
    }
    return null;
  }

  /** A "w,h" size. */
  protected static int[] toSize(Object value) {
    String[] parts = value.toString().split(",");
    return new int[] {Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim())};
  }
}
