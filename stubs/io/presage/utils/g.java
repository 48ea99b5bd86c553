// Stand-in for the Presage ad SDK's log: writes to the Android log.
package io.presage.utils;

import android.util.Log;

public class g {

    public static void b(String tag, String message) {
        Log.d(tag, message);
    }
}
