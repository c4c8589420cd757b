/*
 * Gson model of the appointment data nested inside a recommendation status. It holds up to two
 * show times, each with its own status string, plus an id and a key. Show times are parsed from
 * raw strings on each getter call. The status strings are exposed only through the confirmation
 * checks, and the object round-trips through a Parcel in a fixed field order.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melrerex.Utils.DimensionUtils;

import java.util.Date;

public class RecommendationStatusData implements Parcelable {
	@SerializedName("appt_id")
	private int id;
	@SerializedName("showtime")
	private String showTime;
	@SerializedName("showtime_status")
	private String showtimeStatus;
	@SerializedName("showtime2")
	private String showTime2;
	@SerializedName("showtime2_status")
	private String showtime2Status;
	@SerializedName("key")
	private String key;

	public int getId() {
		return id;
	}

	public String getKey() {
		return key;
	}

	public Date getShowTime() {
		return DimensionUtils.parseDate(showTime, "yyyy-MM-dd HH:mm:ss");
	}

	public Date getShowTime2() {
		return DimensionUtils.parseDate(showTime2, "yyyy-MM-dd HH:mm:ss");
	}

	/**
	 * The check is true only for a non-null status equal, ignoring case, to "confirm" or
	 * "confirmed". For example, "CONFIRMED" gives true, while "pending" or null gives false.
	 */
	public boolean isShowtime2Confirmed() {
		return showtime2Status != null && (showtime2Status.equalsIgnoreCase("confirm") || showtime2Status
				.equalsIgnoreCase("confirmed")
		);
	}

	/**
	 * The rule is the same as for the second show time. Null is tested first, so equalsIgnoreCase
	 * is never called on a null string.
	 */
	public boolean isShowtimeConfirmed() {
		return showtimeStatus != null && (showtimeStatus.equalsIgnoreCase("confirm") || showtimeStatus
				.equalsIgnoreCase("confirmed")
		);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The field order must match the Parcel constructor below, because reads are positional
		// and any reordering would shift every later field.
		dest.writeInt(this.id);
		dest.writeString(this.showTime);
		dest.writeString(this.showtimeStatus);
		dest.writeString(this.showTime2);
		dest.writeString(this.showtime2Status);
		dest.writeString(this.key);
	}

	public RecommendationStatusData() {
	}

	protected RecommendationStatusData(Parcel in) {
		this.id = in.readInt();
		this.showTime = in.readString();
		this.showtimeStatus = in.readString();
		this.showTime2 = in.readString();
		this.showtime2Status = in.readString();
		this.key = in.readString();
	}

	public static final Parcelable.Creator<RecommendationStatusData> CREATOR = new Parcelable.Creator<RecommendationStatusData>() {
		@Override
		public RecommendationStatusData createFromParcel(Parcel source) {
			return new RecommendationStatusData(source);
		}

		@Override
		public RecommendationStatusData[] newArray(int size) {
			return new RecommendationStatusData[size];
		}
	};
}
