// Stand-in for the Play Services proxy that wraps a messenger binder from another process.
package com.google.android.gms.b;

import android.os.IBinder;

class c implements a {
    c(IBinder binder) {
    }
}
