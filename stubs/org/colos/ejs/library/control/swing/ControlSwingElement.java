// Stand-in for the EJS library's base of Swing control elements: the properties that every
// Swing element takes (position in the parent, size, colours, tooltip, visibility), the Swing
// containers' layouts and children, and the texts and images that controls show.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.LayoutManager;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class ControlSwingElement extends ControlElement {
  private static final Pattern GREEK = Pattern.compile("\\$\\\\(\\w+)\\$");
  private static final List<String> GREEK_NAMES = Arrays.asList("alpha", "beta", "gamma", "delta", "epsilon", "zeta", "eta", "theta", "iota", "kappa", "lambda", "mu", "nu", "xi", "omicron", "pi", "rho", "sigma", "tau", "upsilon", "phi", "chi", "psi", "omega");
  protected String position = BorderLayout.CENTER;
  private Container parent;

  /** Layouts, positions and locations are constants here, never variables. */
  protected boolean isLinkable(String property) {
    return !"position".equals(property) && !"layout".equals(property) && !"location".equals(property);
  }

  protected void setValue(String property, Object value) {
    Component component = getComponent();
    switch (property) {
      case "position":
        String text = value.toString().trim();
        position = text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
        if (parent != null) {
          parent.remove(component);
          addTo(parent, component, position);
        }
        break;
      case "size":
        int[] size = toSize(value);
        component.setPreferredSize(new Dimension(size[0], size[1]));
        component.revalidate();
        break;
      case "background": component.setBackground(toColor(value)); break;
      case "foreground": component.setForeground(toColor(value)); break;
      case "visible": component.setVisible(toBoolean(value)); break;
      case "enabled": component.setEnabled(toBoolean(value)); break;
      case "tooltip": ((JComponent) component).setToolTipText(value.toString()); break;
      default: // other properties are the element's own, or accepted
    }
  }

  /** Swing children go into the container, in the border layout at their position. */
  protected void addChild(ControlElement child) {
    Container container = (Container) getComponent();
    ControlSwingElement swingChild = (ControlSwingElement) child;
    swingChild.parent = container;
    addTo(container, child.getComponent(), swingChild.position);
  }

  private static void addTo(Container container, Component component, String position) {
    if (container.getLayout() instanceof BorderLayout) container.add(component, position);
    else container.add(component);
    container.revalidate();
  }

  /** "border", "HBOX", "VBOX", "FLOW[:align,hgap,vgap]". */
  protected static LayoutManager toLayout(Container container, Object value) {
    String[] parts = value.toString().trim().split("[:,]");
    switch (parts[0].toUpperCase()) {
      case "HBOX": return new BoxLayout(container, BoxLayout.X_AXIS);
      case "VBOX": return new BoxLayout(container, BoxLayout.Y_AXIS);
      case "FLOW":
        if (parts.length < 4) return new FlowLayout();
        int align = "left".equalsIgnoreCase(parts[1]) ? FlowLayout.LEFT : "right".equalsIgnoreCase(parts[1]) ? FlowLayout.RIGHT : FlowLayout.CENTER;
        return new FlowLayout(align, Integer.parseInt(parts[2].trim()), Integer.parseInt(parts[3].trim()));
      default: return new BorderLayout();
    }
  }

  /** A text where "$\name$" stands for that Greek letter. */
  protected static String toText(Object value) {
    Matcher matcher = GREEK.matcher(value.toString());
    StringBuffer text = new StringBuffer();
    while (matcher.find()) {
      String letter = matcher.group(1);
      int order = GREEK_NAMES.indexOf(letter.toLowerCase());
      if (order < 0) {
        matcher.appendReplacement(text, Matcher.quoteReplacement(matcher.group()));
        continue;
      }
      if (order >= 17) order++; // no capital final sigma: sigma and after sit one further
      int first = Character.isUpperCase(letter.charAt(0)) ? 0x391 : 0x3B1;
      matcher.appendReplacement(text, String.valueOf((char) (first + order)));
    }
    matcher.appendTail(text);
    return text.toString();
  }

  /** The image at that path, or null when it cannot be loaded. */
  protected static ImageIcon toIcon(Object path) {
    URL url = ResourceLoader.getResource(path.toString());
    return url == null ? null : new ImageIcon(url);
  }

  /** What a button shows for an image that cannot be loaded: the file name without extension. */
  protected static String imageName(Object path) {
    String file = path.toString().substring(path.toString().lastIndexOf('/') + 1);
    return file.contains(".") ? file.substring(0, file.lastIndexOf('.')) : file;
  }
}
