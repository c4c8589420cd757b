/*
 * Groups single pins into one map pin placed at the first pin's position; the list is kept as
 * passed, and an empty list makes the constructor throw.
 */
package com.melrerex.API.models;

import java.util.List;

public class CarModeClusteredPin extends CarModePin {
  private final List<CarModeSinglePin> pins;

  public CarModeClusteredPin(List<CarModeSinglePin> pins) {
    this.pins = pins;
    this.latLng = pins.get(0).latLng();
  }

  public List<CarModeSinglePin> pins() {
    return pins;
  }
}
