// Stand-in for the Play Services holder of an ad's listener, sizes and ad unit id.
package com.google.android.gms.internal;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

public class atl {
    private AdListener listener;
    private AdSize[] sizes;
    private String adUnitId;

    public void a(AdListener listener) {
        this.listener = listener;
    }

    public AdListener b() {
        return listener;
    }

    public void a(AdSize[] sizes) {
        this.sizes = sizes;
    }

    public AdSize c() {
        return sizes == null ? null : sizes[0];
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String e() {
        return adUnitId;
    }
}
