/*
 * Carries a building's id and name, which Gson fills from JSON where the name arrives under the
 * name key, and which Android can pass between components as a Parcel.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class QueryBuilding  implements Parcelable{

  /**
   * id has no SerializedName, so Gson maps it by its field name; when the JSON has no id it stays
   * 0.
   */
  private int id;

  @SerializedName("name")
  private String buildingName;

  public QueryBuilding() {
  }

  /**
   * Reads id and then name, the order writeToParcel writes them; changing one method without the
   * other would misread the parcel.
   */
  protected QueryBuilding(Parcel in) {
    id = in.readInt();
    buildingName = in.readString();
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id);
    dest.writeString(buildingName);
  }

  @Override public int describeContents() {
    return 0;
  }

  public static final Creator<QueryBuilding> CREATOR = new Creator<QueryBuilding>() {
    @Override public QueryBuilding createFromParcel(Parcel in) {
      return new QueryBuilding(in);
    }

    @Override public QueryBuilding[] newArray(int size) {
      return new QueryBuilding[size];
    }
  };

  public String getBuildingName() {
    return buildingName;
  }

  public int getId() {
    return id;
  }

  public void setBuildingName(String buildingName) {
    this.buildingName = buildingName;
  }

  public void setId(int id) {
    this.id = id;
  }
}
