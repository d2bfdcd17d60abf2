/*
 * LocationHelper callback that stops location updates when a fix arrives. It stores the fix on
 * HelpTougaoActivity as a "lat,lon" string and starts an asynchronous reverse-geocode, whose
 * result TougaoGeocodeListener writes back as the address. The provider and status callbacks do
 * nothing.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.dormevio.zhiyue.android.utils.LocationHelper;

class TougaoLocationListener
  implements LocationHelper.Callback
{
  final HelpTougaoActivity activity;
  final LocationHelper locationHelper;

  TougaoLocationListener(HelpTougaoActivity paramHelpTougaoActivity, LocationHelper paramLocationHelper)
  {
    this.activity = paramHelpTougaoActivity;
    this.locationHelper = paramLocationHelper;
  }

  @Override
  public void onLocationChanged(AMapLocation paramAMapLocation)
  {
    // Stopping first keeps further fixes from starting more geocode searches.
    this.locationHelper.stopLocation();
    // For example, latitude 30.5 and longitude 114.3 give "30.5,114.3". This is set before the
    // search, so latLng is kept even if geocoding fails.
    activity.latLng = (paramAMapLocation.getLatitude() + "," + paramAMapLocation.getLongitude());
    GeocodeSearch localGeocodeSearch = new GeocodeSearch(this.activity);
    localGeocodeSearch.setOnGeocodeSearchListener(new TougaoGeocodeListener(this));
    // The query uses a 100-metre radius and the autonavi coordinate type; the result comes back
    // through the listener set just above.
    localGeocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(paramAMapLocation.getLatitude(), paramAMapLocation.getLongitude()), 100.0F, "autonavi"));
  }

  @Override
  public void onProviderDisabled(String paramString)
  {
  }

  @Override
  public void onProviderEnabled(String paramString)
  {
  }

  @Override
  public void onStatusChanged(String paramString, int paramInt, Bundle paramBundle)
  {
  }
}
