/*
 * Map pin for one search result, copying its listing number and position from a CarModeResult when
 * constructed.
 */
package com.melrerex.API.models;

public class CarModeSinglePin extends CarModePin {
  private final String mlsNum;

  public CarModeSinglePin(CarModeSearchResponse.CarModeResult carModeResult) {
    this.mlsNum = carModeResult.mlsNum();
    this.latLng = carModeResult.latLng();
  }

  public String mlsNum() {
    return mlsNum;
  }
}
