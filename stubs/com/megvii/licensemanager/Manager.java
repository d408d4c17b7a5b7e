// Stand-in for the face-check SDK's com.megvii.licensemanager.Manager: the licence is always refused.
package com.megvii.licensemanager;

import android.content.Context;

import com.megvii.livenessdetection.LivenessLicenseManager;

public class Manager {
    public Manager(Context context) {
    }

    public void registerLicenseManager(LivenessLicenseManager licenseManager) {
    }

    /** The take of the licence fails: no licence comes back. */
    public String takeLicenseFromNetwork(String uuid) {
        return null;
    }
}
