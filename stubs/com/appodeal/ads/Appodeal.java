/*
 * Stand-in for the Appodeal ad SDK, which no registry here serves and whose ads need a network this
 * machine lacks. It keeps which ad types (bit flags) were initialized and loaded, and logs each call.
 */
package com.appodeal.ads;

import android.app.Activity;
import android.util.Log;

public class Appodeal {
    private static final String TAG = "Appodeal";
    private static int initialized;
    private static int loaded;

    public static void disableLocationPermissionCheck() {
        Log.i(TAG, "location permission check disabled");
    }

    public static void initialize(Activity activity, String appKey, int adTypes) {
        initialized |= adTypes;
        Log.i(TAG, "initialize key " + appKey + ", types " + adTypes);
    }

    /**
     * Only logs. The Appodeal SDK turns automatic loading of these types on or off, while this
     * stub loads ads only through cache.
     */
    public static void setAutoCache(int adTypes, boolean autoCache) {
        Log.i(TAG, "auto cache " + autoCache + ", types " + adTypes);
    }

    public static void cache(Activity activity, int adTypes) {
        loaded |= adTypes & initialized;
        Log.i(TAG, "cache types " + adTypes + ", loaded " + loaded);
    }

    public static boolean isLoaded(int adTypes) {
        return (loaded & adTypes) != 0;
    }

    public static boolean show(Activity activity, int adTypes) {
        int type = Integer.highestOneBit(loaded & adTypes);
        loaded &= ~type;
        Log.i(TAG, type == 0 ? "nothing loaded of types " + adTypes
                : "show type " + type + " on " + activity.getClass().getSimpleName());
        return type != 0;
    }
}
