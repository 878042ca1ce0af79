// Stand-in for the demo push library com.ethanco.jpushlib, which no registry serves: the string
// check the push handlers call.
package com.ethanco.jpushlib;

public class StringUtil {

    /** True for null, "" and text made only of whitespace. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
