// Stand-in for the face-check SDK's com.megvii.livenessdetection.LivenessLicenseManager: the licence is always refused.
package com.megvii.livenessdetection;

import android.content.Context;

public class LivenessLicenseManager {
    public LivenessLicenseManager(Context context) {
    }

    /** The expiry of the cached licence; 0: there is none. */
    public long checkCachedLicense() {
        return 0;
    }
}
