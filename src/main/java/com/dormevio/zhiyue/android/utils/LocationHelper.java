/*
 * Wraps the platform LocationManager. startLocation asks for GPS updates with no minimum time or
 * distance and hands each fix to the callback as an AMapLocation. stopLocation removes that same
 * stored listener. This code calls only onLocationChanged on the callback.
 */
package com.dormevio.zhiyue.android.utils;

import android.content.Context;
import android.location.*;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;

public class LocationHelper {
  public interface Callback {
    void onLocationChanged(AMapLocation location);

    void onProviderDisabled(String provider);

    void onProviderEnabled(String provider);

    void onStatusChanged(String provider, int status, Bundle extras);
  }

  final LocationManager locationManager;
  LocationListener listener;

  public LocationHelper(Context context) {
    locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
  }

  public void startLocation(Callback callback) {
    listener = location -> callback.onLocationChanged(new AMapLocation(location));
    // Without location permission granted beforehand, the platform throws SecurityException here.
    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, listener);
  }

  public void stopLocation() {
    locationManager.removeUpdates(listener);
  }
}
