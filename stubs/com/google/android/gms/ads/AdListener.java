// Stand-in for the ads SDK's listener: onAdLoaded() would be called once an ad has loaded, which in this
// stand-in never happens.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }
}
