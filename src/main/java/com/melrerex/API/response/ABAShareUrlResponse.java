/*
 * Holds one link string, read through the accessor link().
 */
package com.melrerex.API.response;

public class ABAShareUrlResponse {
	private String link; 
	
	public String link() {
		return link;
	}
}
