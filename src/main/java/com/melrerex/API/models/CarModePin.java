/*
 * Base for map pins, holding one position that each subclass constructor assigns directly.
 */
package com.melrerex.API.models;

import com.google.android.gms.maps.model.LatLng;

public abstract class CarModePin {
  LatLng latLng;

  public LatLng latLng() {
    return latLng;
  }
}
