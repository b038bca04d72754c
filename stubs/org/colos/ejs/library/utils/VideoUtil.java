// Stand-in for the EJS library's VideoUtil. The simulation only constructs it: no video capture here.
package org.colos.ejs.library.utils;

public class VideoUtil {}
