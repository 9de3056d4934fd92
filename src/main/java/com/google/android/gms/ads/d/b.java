/*
 * Lays out one hosted child, the first, centered in this view group, and forwards the ad listener,
 * size and unit id calls to the field a. When the first child is absent or gone, measuring uses
 * the pixel size of the current ad size instead. If no size can be read, it uses zero. In every
 * case the measured size is at least the suggested minimum, fitted to the parent's measure spec.
 */
package com.google.android.gms.ads.d;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.internal.ak;
import com.google.android.gms.internal.atl;
import com.google.android.gms.internal.kj;

@ak
public final class b extends ViewGroup {
    private atl a;

    protected b() {
        super(null);
    }

    public final AdListener getAdListener() {
        // Only forwards to a. When a is null this throws the NullPointerException that onMeasure
        // catches.
        return this.a.getAdListener();
    }

    public final AdSize getAdSize() {
        return this.a.getAdSize();
    }

    public final String getAdUnitId() {
        return this.a.getAdUnitId();
    }

    // Centers the single child inside this view.
    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View childAt = getChildAt(0);
        // A gone child is not positioned at all.
        if (childAt != null && childAt.getVisibility() != View.GONE) {
            int measuredWidth = childAt.getMeasuredWidth();
            int measuredHeight = childAt.getMeasuredHeight();
            // Splits the spare room evenly on each side. A 320-pixel-wide view with a 300-pixel
            // child gives childLeft (320 - 300) / 2 = 10.
            int childLeft = ((right - left) - measuredWidth) / 2;
            int childTop = ((bottom - top) - measuredHeight) / 2;
            childAt.layout(childLeft, childTop, measuredWidth + childLeft, measuredHeight + childTop);
        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        // Starts at 0, so a missing ad size gives a desired size of 0 by 0 before the minimums are
        // applied.
        int height = 0;
        View childAt = getChildAt(0);
        if (childAt == null || childAt.getVisibility() == View.GONE) {
            AdSize adSize;
            try {
                adSize = getAdSize();
            } catch (NullPointerException e) {
                kj.b("Unable to retrieve ad size.", e);
                adSize = null;
            }
            if (adSize != null) {
                Context context = getContext();
                width = adSize.getWidthInPixels(context);
                height = adSize.getHeightInPixels(context);
            } else {
                width = 0;
            }
        } else {
            // A visible child is measured with the parent's specs unchanged, and its size becomes
            // this view's desired size.
            measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
            width = childAt.getMeasuredWidth();
            height = childAt.getMeasuredHeight();
        }
        // resolveSize fits the desired size to each spec. For example, a desired width of 320
        // under an AT_MOST 300 spec gives 300, and under EXACTLY 400 it gives 400.
        setMeasuredDimension(View.resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec), View.resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    public final void setAdListener(AdListener listener) {
        this.a.setAdListener(listener);
    }

    public final void setAdSize(AdSize adSize) {
        // The single size is wrapped in a one-element array.
        this.a.setAdSizes(new AdSize[]{adSize});
    }

    public final void setAdUnitId(String str) {
        this.a.setAdUnitId(str);
    }
}
