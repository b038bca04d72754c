// Stand-in for the EJS library's LocaleItem: a language the model's pages can be written in.
// "_default_" is the default item; a tag the JVM knows (es, zh_TW) has one item; anything else none.
package org.colos.ejs.library.utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LocaleItem {
  private static final String DEFAULT = "_default_";
  private static final Map<String, LocaleItem> items = new HashMap<String, LocaleItem>();
  private final String tag;

  private LocaleItem(String tag) { this.tag = tag; }

  public static synchronized LocaleItem getLocaleItem(String tag) {
    if (tag == null) return null;
    if (!DEFAULT.equals(tag)) {
      String[] parts = tag.split("_");
      Locale locale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
      if (!Arrays.asList(Locale.getAvailableLocales()).contains(locale)) return null;
    }
    return items.computeIfAbsent(tag, LocaleItem::new);
  }

  public boolean isDefaultItem() { return DEFAULT.equals(tag); }

  public String toString() { return tag; }
}
