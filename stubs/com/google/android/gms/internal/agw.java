// Stand-in for the Play Services Binder base class.
package com.google.android.gms.internal;

import android.os.Binder;

public class agw extends Binder {
}
