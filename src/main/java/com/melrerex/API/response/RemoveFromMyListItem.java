/*
 * Gson payload that names a listing by id and type. It has no getters, so its values reach JSON
 * only through the annotated fields.
 */
package com.melrerex.API.response;

import com.google.gson.annotations.SerializedName;

public class RemoveFromMyListItem {
	@SerializedName("id")
	private int listingId;
	@SerializedName("type")
	private String type;

	public RemoveFromMyListItem(int listingId, String type) {
		this.listingId = listingId;
		this.type = type;
	}
}
