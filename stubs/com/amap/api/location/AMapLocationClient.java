// Stand-in for AMap location's com.amap.api.location.AMapLocationClient: one fix from Android's last known location.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /** Delivers on the main thread the last GPS (else network) location, or an error when there is none. */
    public void startLocation() {
        // The AMap client keeps locating at the option's interval until stopped, unless
        // once-location is set. This stub posts a single fix per call.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last == null) last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        final AMapLocation location;
        if (last == null) {
            location = new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
        } else {
            location = new AMapLocation(last);
            if (option.needAddress) geocode(location);
        }
        handler.post(() -> {
            if (listener != null) listener.onLocationChanged(location);
        });
    }

    /** Province and city from the Geocoder when it answers; they stay empty otherwise. */
    private void geocode(AMapLocation location) {
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                location.setPlace(addresses.get(0).getAdminArea(), addresses.get(0).getLocality());
            }
        } catch (IOException e) {
            // no geocoder service: the place names stay empty
        }
    }
}
