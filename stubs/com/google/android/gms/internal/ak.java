// Stand-in for a Play Services marker annotation; it means nothing here.
package com.google.android.gms.internal;

public @interface ak {
}
