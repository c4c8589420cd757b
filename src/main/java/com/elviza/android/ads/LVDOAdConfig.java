/*
 * Carries an ad's content string and an MRAID flag across a Parcel. writeToParcel writes the
 * content first and then the flag as one byte. The private Parcel constructor reads them back in
 * the same order, so the two methods must change together.
 */
package com.elviza.android.ads;

import android.os.Parcel;
import android.os.Parcelable;

class LVDOAdConfig implements Parcelable {

	private String adContent;
	/**
	 * Stays false until setMraid is called.
	 */
	private boolean mraid = false;

	public static final Creator<LVDOAdConfig> CREATOR = new Creator<LVDOAdConfig>() {

		public LVDOAdConfig createFromParcel(Parcel parcel) {
			return new LVDOAdConfig(parcel);
		}

		public LVDOAdConfig[] newArray(int i) {
			return new LVDOAdConfig[i];
		}

	};

	LVDOAdConfig() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	String getAdContent() {
		return adContent;
	}

	public boolean isMraid() {
		return mraid;
	}

	public void setMraid(boolean mraid) {
		this.mraid = mraid;
	}

	void setAdContent(String htmlSnippet) {
		adContent = htmlSnippet;
	}

	@Override
	public void writeToParcel(Parcel parcel, int parcelableFlags) {

		parcel.writeString(adContent);
		// true is written as 1 and false as 0; on reading, any nonzero byte counts as true.
		parcel.writeByte((byte) (mraid ? 1 : 0));
	}

	private LVDOAdConfig(Parcel parcel) {
		adContent = parcel.readString();
		mraid = parcel.readByte() != 0;
	}
}
