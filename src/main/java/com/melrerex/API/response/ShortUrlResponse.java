/*
 * Holds a url and a nested result whose value is readable; the result's status has no getter.
 */
package com.melrerex.API.response;

public class ShortUrlResponse {

	String url;
	Result result;
	
	public Result getResult() {
		return result;
	}

	public String getUrl() {
		return url;
	}

	public class Result {
		String status;
		String value;
		
		public String getValue() {
			return value;
		}
	}
}
