// Stand-in for the OSP tools' ResourceLoader: finds a resource (a page, an image) by its name,
// alone or under each search path, on the class path, as a file, or at a URL.
package org.opensourcephysics.tools;

import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
  private static final List<String> paths = new ArrayList<String>();

  public static synchronized void addSearchPath(String path) {
    if (path != null && !paths.contains(path)) paths.add(path);
  }

  /** Applet search paths are roots of the applet's class path. */
  public static void addAppletSearchPath(String path) { addSearchPath(path); }

  /** The URL of the first readable resource of that name, or null. */
  public static synchronized URL getResource(String name) {
    // Gives a URL, where the OSP ResourceLoader's getResource gives a Resource object.
    String plain = name.startsWith("./") ? name.substring(2) : name;
    List<String> candidates = new ArrayList<String>();
    candidates.add(plain);
    for (String path : paths) candidates.add(path + plain);
    for (String candidate : candidates) {
      URL url = ResourceLoader.class.getClassLoader().getResource(candidate.startsWith("/") ? candidate.substring(1) : candidate);
      if (url == null && new File(candidate).isFile()) url = fileUrl(candidate);
      if (url == null && candidate.contains(":/") && readable(candidate)) url = toUrl(candidate);
      if (url != null) return url;
    }
    return null;
  }

  private static URL fileUrl(String file) {
    try {
      return new File(file).toURI().toURL();
    } catch (MalformedURLException exc) {
      return null;
    }
  }

  private static URL toUrl(String spec) {
    try {
      return new URL(spec.replace(" ", "%20"));
    } catch (MalformedURLException exc) {
      return null;
    }
  }

  private static boolean readable(String spec) {
    URL url = toUrl(spec);
    if (url == null) return false;
    try (InputStream in = url.openStream()) {
      return true;
    } catch (Exception exc) {
      return false;
    }
  }
}
