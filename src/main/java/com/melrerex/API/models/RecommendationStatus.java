/*
 * Gson model of a recommendation's status that can be passed between Android components as a
 * Parcelable. The view and entry dates stay as raw strings and are parsed by
 * DimensionUtils.parseDate with a fixed "yyyy-MM-dd HH:mm:ss" pattern on every getter call. Nested
 * appointment data is its own Parcelable, written and read inside this object's parcel.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melrerex.Utils.DimensionUtils;

import java.util.Date;

public class RecommendationStatus implements Parcelable {
	@SerializedName("recommend_id")
	private int id;
	@SerializedName("status")
	private String status;
	@SerializedName("name")
	private String name;
	@SerializedName("viewdate")
	private String viewedDate;
	@SerializedName("entrydate")
	private String entryDate;
	@SerializedName("scheduled_data")
	private RecommendationStatusData scheduledData;

	/**
	 * Nothing is cached: each call parses the stored string again, so a malformed value yields
	 * whatever parseDate returns for it.
	 */
	public Date getEntryDate() {
		return DimensionUtils.parseDate(entryDate, "yyyy-MM-dd HH:mm:ss");
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public RecommendationStatusData getScheduledData() {
		return scheduledData;
	}

	public String getStatus() {
		return status;
	}

	public Date getViewedDate() {
		return DimensionUtils.parseDate(viewedDate, "yyyy-MM-dd HH:mm:ss");
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must exactly match the reads in the Parcel constructor, because a Parcel
		// is read by position, not by name.
		dest.writeInt(this.id);
		dest.writeString(this.status);
		dest.writeString(this.name);
		dest.writeString(this.viewedDate);
		dest.writeString(this.entryDate);
		dest.writeParcelable(this.scheduledData, flags);
	}

	public RecommendationStatus() {
	}

	protected RecommendationStatus(Parcel in) {
		this.id = in.readInt();
		this.status = in.readString();
		this.name = in.readString();
		this.viewedDate = in.readString();
		this.entryDate = in.readString();
		// The nested type's class loader is passed so that Android can find its CREATOR when
		// unparceling.
		this.scheduledData = in.readParcelable(RecommendationStatusData.class.getClassLoader());
	}

	public static final Parcelable.Creator<RecommendationStatus> CREATOR = new Parcelable.Creator<RecommendationStatus>() {
		@Override
		public RecommendationStatus createFromParcel(Parcel source) {
			return new RecommendationStatus(source);
		}

		@Override
		public RecommendationStatus[] newArray(int size) {
			return new RecommendationStatus[size];
		}
	};
}
