// Stand-in for the ads SDK's listener: a() would be called once an ad has loaded, which in this
// stand-in never happens.
package com.google.android.gms.ads;

public class AdListener {
    /** An ad has loaded. */
    public void a() {
    }
}
