// Stand-in for the Play Services holder of an ad's listener, sizes and ad unit id.
package com.google.android.gms.internal;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

public class atl {
    private AdListener listener;
    private AdSize[] sizes;
    private String adUnitId;

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public AdListener getAdListener() {
        return listener;
    }

    public void setAdSizes(AdSize[] sizes) {
        this.sizes = sizes;
    }

    public AdSize getAdSize() {
        return sizes == null ? null : sizes[0];
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
