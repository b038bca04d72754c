// Stand-in for the EJS library's ControlTabbedPanel: its children are tabs, titled by "tabTitles".
package org.colos.ejs.library.control.swing;

import javax.swing.JTabbedPane;

import org.colos.ejs.library.control.ControlElement;

public class ControlTabbedPanel extends ControlSwingElement {
  private final JTabbedPane tabs = new JTabbedPane();
  private String[] titles = {};

  public Object getObject() { return tabs; }

  protected void setValue(String property, Object value) {
    if ("tabTitles".equals(property)) {
      titles = value.toString().split(",");
      for (int i = 0; i < tabs.getTabCount(); i++) tabs.setTitleAt(i, title(i));
    } else {
      super.setValue(property, value);
    }
  }

  protected void addChild(ControlElement child) {
    tabs.addTab(title(tabs.getTabCount()), child.getComponent());
  }

  private String title(int index) {
    return index < titles.length ? titles[index].trim() : "Tab " + (index + 1);
  }
}
