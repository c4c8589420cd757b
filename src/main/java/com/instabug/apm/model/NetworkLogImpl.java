/*
 * Holds the fields of one network request as mutable state behind the NetworkLog interface. Most
 * accessors store or return values as given, but four setters shape their input: request and
 * response bodies are size-checked through BodyBufferHelper, the request time is limited to the
 * unsigned 32-bit range, and the total duration only moves up. Start time, end time and request
 * time are boxed Longs that stay null until set, while id starts at -1 and sizes, duration and
 * response code start at 0. No method is synchronized.
 */
package com.instabug.apm.model;

import java.util.Map;

import com.instabug.library.networkv2.BodyBufferHelper;

public class NetworkLogImpl implements NetworkLog {

    /**
     * Largest value an unsigned 32-bit integer can hold, 2^32 - 1; setRequestTime treats it as the
     * inclusive upper bound.
     */
    private static final long MAX_UNSIGNED_INT = 4294967295L;
    private String carrier;
    private String networkType;
    private Long startTime;
    private Long endTime;
    private String host;
    private String method;
    private String protocol;
    private int responseCode;
    private String errorMessage;
    private String requestHeaders;
    private String responseHeaders;
    private String url;
    private String requestBody;
    private String responseBody;
    private String requestContentType;
    private String responseContentType;
    private String details;
    /**
     * Defaults to false and changes only through setValid; nothing in this class sets it from
     * other fields.
     */
    private boolean valid;
    private int retryCount;
    private String statusMessage = null;
    private Long requestTime = null;
    /**
     * Body sizes change only through their own setters and are never derived from or checked
     * against requestBody or responseBody.
     */
    private long requestBodySize;
    private long responseBodySize;
    private long totalDuration;
    private String sessionId;
    /**
     * Starts at -1 rather than 0 and stays so until setId is called.
     */
    private long id = -1;
    private boolean isCached = false;

    /**
     * Null until setAttributes is called, so getAttributes can return null.
     */
    private Map<String, String> attributes = null;

    @Override
    public boolean hasUrl() {
        // Trims before the empty check, so "   " counts as no URL while " /a " counts as one.
        return url != null && !url.trim().isEmpty();
    }

    @Override
    public long getResponseBodySize() {
        return responseBodySize;
    }

    @Override
    public String getRequestHeaders() {
        return requestHeaders;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void setValid(boolean valid) {
        this.valid = valid;
    }

    @Override
    public boolean isValid() {
        return valid;
    }

    @Override
    public void setRequestBodySize(long requestBodySize) {
        this.requestBodySize = requestBodySize;
    }

    @Override
    public void setResponseBodySize(long responseBodySize) {
        this.responseBodySize = responseBodySize;
    }

    @Override
    public String getHost() {
        return host;
    }

    @Override
    public String getRequestContentType() {
        return requestContentType;
    }

    @Override
    public Long getRequestTime() {
        return requestTime;
    }

    @Override
    public String getMethod() {
        return method;
    }

    @Override
    public Map<String, String> getAttributes() {
        return attributes;
    }

    @Override
    public int getRetryCount() {
        return retryCount;
    }

    @Override
    public String getRequestBody() {
        return requestBody;
    }

    @Override
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public void setMethod(String method) {
        this.method = method;
    }

    @Override
    public boolean isCached() {
        return isCached;
    }

    @Override
    public String getResponseContentType() {
        return responseContentType;
    }

    @Override
    public String getProtocol() {
        return protocol;
    }

    @Override
    public String getResponseBody() {
        return responseBody;
    }

    @Override
    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    @Override
    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String getStatusMessage() {
        return statusMessage;
    }

    @Override
    public void setRequestContentType(String requestContentType) {
        this.requestContentType = requestContentType;
    }

    @Override
    public void setRequestHeaders(String requestHeaders) {
        this.requestHeaders = requestHeaders;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    @Override
    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    @Override
    public void setResponseHeaders(String responseHeaders) {
        this.responseHeaders = responseHeaders;
    }

    @Override
    public void setHost(String host) {
        this.host = host;
    }

    @Override
    public Long getEndTime() {
        return endTime;
    }

    @Override
    public long getTotalDuration() {
        return totalDuration;
    }

    @Override
    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    @Override
    public String getDetails() {
        return details;
    }

    @Override
    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    @Override
    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    @Override
    public void setDetails(String details) {
        this.details = details;
    }

    @Override
    public void setTotalDuration(long duration) {
        // Only ever grows: keeps the longest duration reported
        if (duration > totalDuration) {
            // Example: starting from 0, reports of 120, 80 and 150 leave 120, then 120, then 150.
            // Because the start is 0, a negative or zero value is never stored.
            this.totalDuration = duration;
        }
    }

    @Override
    public void setRetryCount(int count) {
        retryCount = count;
    }

    @Override
    public void setResponseContentType(String responseContentType) {
        this.responseContentType = responseContentType;
    }

    @Override
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public void setAttributes(Map<String, String> attrs) {
        // Stores the caller's map reference itself, so later changes to that map show through
        // getAttributes.
        this.attributes = attrs;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public int getResponseCode() {
        return responseCode;
    }

    @Override
    public String getResponseHeaders() {
        return responseHeaders;
    }

    @Override
    public String getCarrier() {
        return carrier;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Long getStartTime() {
        return startTime;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public String toString() {
        // Lists only some fields: host, protocol, carrier, network type, details, valid flag,
        // status, retry count, id, cache flag, request time, end time and attributes are left out.
        // Bodies and headers appear in full, and sessionId is printed after an extra space, as
        // "sessionId= value".
        return "APMNetworkLog{" +
                "startTime=" + startTime +
                ", url='" + url + '\'' +
                ", method='" + method + '\'' +
                ", requestHeaders='" + requestHeaders + '\'' +
                ", responseHeaders='" + responseHeaders + '\'' +
                ", requestContentType='" + requestContentType + '\'' +
                ", responseContentType='" + responseContentType + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                ", totalDuration=" + totalDuration +
                ", responseCode=" + responseCode +
                ", requestBodySize=" + requestBodySize +
                ", responseBodySize=" + responseBodySize +
                ", requestBody='" + requestBody + '\'' +
                ", responseBody='" + responseBody + '\'' +
                ", sessionId=" + " " + sessionId +
                '}';
    }

    @Override
    public void setResponseBody(String responseBody) {
        // A null body is ignored and keeps any earlier value. A body over BodyBufferHelper's
        // limit is stored as a fixed placeholder text, and the body size fields are not changed.
        if (responseBody != null) {
            this.responseBody = BodyBufferHelper.isBodySizeAllowed(responseBody) ? responseBody : "body omitted due to its large size > 1MB";
        }
    }

    /**
     * Example: 1000 is kept, while -1 and 5000000000 both become null; a null argument stays null.
     */
    @Override
    public void setRequestTime(Long requestTime) {
        // Values outside the unsigned 32-bit range are dropped
        this.requestTime = (requestTime != null && (requestTime < 0 || requestTime > MAX_UNSIGNED_INT)) ? null : requestTime;
    }

    @Override
    public void setCached(boolean isCached) {
        this.isCached = isCached;
    }

    @Override
    public long getRequestBodySize() {
        return requestBodySize;
    }

    @Override
    public String getNetworkType() {
        return networkType;
    }

    @Override
    public void setRequestBody(String requestBody) {
        // Same rule as setResponseBody: null is ignored and an oversized body is replaced by the
        // fixed placeholder text, leaving requestBodySize as it was.
        if (requestBody != null) {
            this.requestBody = BodyBufferHelper.isBodySizeAllowed(requestBody) ? requestBody : "body omitted due to its large size > 1MB";
        }
    }
}
