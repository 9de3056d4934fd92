// Stand-in for the Play Services logger.
package com.google.android.gms.internal;

import android.util.Log;

public class kj {
    public static void b(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
