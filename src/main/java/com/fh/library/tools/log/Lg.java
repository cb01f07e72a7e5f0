package com.fh.library.tools.log;

import android.util.Log;

/**
 * The library's log, written through android.util.Log.
 */
public class Lg {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
