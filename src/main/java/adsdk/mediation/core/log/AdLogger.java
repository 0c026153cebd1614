/*
 * Static helpers that pass a tag and message straight to Android's Log at info or debug level; the
 * private constructor blocks instances.
 */
package adsdk.mediation.core.log;

import android.util.Log;

public final class AdLogger {

    private AdLogger() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
