// Stand-in for the EJS library's ControlPanel: a Swing panel with a layout, a position in its
// parent, a size where 0 leaves that side to the layout, and a border type.
package org.colos.ejs.library.control.swing;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

public class ControlPanel extends ControlSwingElement {
  private int[] size = {0, 0};
  @SuppressWarnings("serial")
  private final JPanel panel = new JPanel(new java.awt.BorderLayout()) {
    public Dimension getPreferredSize() {
      Dimension preferred = super.getPreferredSize();
      return new Dimension(size[0] > 0 ? size[0] : preferred.width, size[1] > 0 ? size[1] : preferred.height);
    }
  };

  public Object getObject() { return panel; }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "layout": panel.setLayout(toLayout(panel, value)); break;
      case "size":
        size = toSize(value);
        panel.revalidate();
        break;
      case "borderType":
        String type = value.toString();
        if (type.endsWith("ETCHED")) panel.setBorder(BorderFactory.createEtchedBorder(type.startsWith("LOWERED") ? EtchedBorder.LOWERED : EtchedBorder.RAISED));
        break;
      default: super.setValue(property, value);
    }
  }
}
