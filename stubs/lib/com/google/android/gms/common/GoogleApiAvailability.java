// Stand-in for Google Play services base (outside code): the availability check, reached by name
// through JavaObject. The stand-in map needs no Play services, so it always answers SUCCESS (0).
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        // Always SUCCESS in this stub; Play services checks the device.
        return 0;
    }
}
