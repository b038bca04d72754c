// Stand-in for the EJS library's TranslatorUtil. The model only constructs it: no translations here.
package org.colos.ejs.library.utils;

public class TranslatorUtil {}
