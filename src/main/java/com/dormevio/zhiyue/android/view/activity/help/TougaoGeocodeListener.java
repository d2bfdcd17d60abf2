/*
 * Reverse-geocode listener that sets HelpTougaoActivity's address from the search result, reaching
 * the activity through the TougaoLocationListener that started the search. Forward-geocode results
 * arrive in onGeocodeSearched and are ignored.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;

class TougaoGeocodeListener
  implements GeocodeSearch.OnGeocodeSearchListener
{
  final TougaoLocationListener locationListener;

  TougaoGeocodeListener(TougaoLocationListener paramTougaoLocationListener)
  {
    this.locationListener = paramTougaoLocationListener;
  }

  @Override
  public void onGeocodeSearched(GeocodeResult paramGeocodeResult, int paramInt)
  {
  }

  @Override
  public void onRegeocodeSearched(RegeocodeResult paramRegeocodeResult, int paramInt)
  {
    // Only success (AMapException.CODE_AMAP_SUCCESS, 1000) with a non-null address changes anything.
    // Otherwise address and addressFlag keep their old values.
    if ((paramInt == AMapException.CODE_AMAP_SUCCESS) && (paramRegeocodeResult != null) && (paramRegeocodeResult.getRegeocodeAddress() != null))
    {
      // The address is chosen by priority: building name first, then neighborhood, then the full
      // formatted address.
      RegeocodeAddress localRegeocodeAddress = paramRegeocodeResult.getRegeocodeAddress();
      // For example, an empty building with neighborhood "X" gives address "X". If both are empty,
      // the formatted address is used.
      if (TextUtils.isEmpty(localRegeocodeAddress.getBuilding()))
      {
        String neighborhood = localRegeocodeAddress.getNeighborhood();
        if (TextUtils.isEmpty(neighborhood))
          this.locationListener.activity.address = localRegeocodeAddress.getFormatAddress();
        else
          this.locationListener.activity.address = neighborhood;
      }
      else
      {
        this.locationListener.activity.address = paramRegeocodeResult.getRegeocodeAddress().getBuilding();
      }
      // addressFlag is set to 0 only after an address has been assigned on this success path.
      this.locationListener.activity.addressFlag = 0;
    }
  }
}
