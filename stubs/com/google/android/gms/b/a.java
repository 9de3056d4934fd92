// Stand-in for the Play Services messenger interface.
package com.google.android.gms.b;

public interface a {
}
