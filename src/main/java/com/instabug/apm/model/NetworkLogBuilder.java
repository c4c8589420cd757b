/*
 * Collects request fields through chained with-methods and copies them into a new NetworkLogData
 * when build is called. Each with-method only stores its argument and returns the same builder, so
 * calls can come in any order and a later call overrides an earlier one. The builder keeps its
 * values after build, so calling build again produces another object with the same fields.
 */
package com.instabug.apm.model;

public class NetworkLogBuilder {

    private String errorMessage;
    private String requestContentType;
    /**
     * Defaults to lowercase "get". Fields never set are passed on as null for the strings and the
     * Long id, and as 0 for the numeric ones.
     */
    private String method = "get";
    private String responseContentType;
    private String carrier;
    private long responseTime;
    private long requestTime;
    private String requestHeaders;
    private String url;
    private String protocol;
    private String responseHeaders;
    private String requestBody;
    /**
     * Boxed, so it stays null until withId is called; build hands it unchanged to setId.
     */
    private Long requestTimeId;
    private long totalDuration;
    private int retryCount;
    private String sessionId;

    /**
     * Copies all sixteen fields in one pass. The builder has no field for host, network type,
     * response body, response code, status message, cache flag or attributes, so build sets none
     * of these.
     */
    public NetworkLogData build() {
        NetworkLogData networkLogData = new NetworkLogData();
        networkLogData.setErrorMessage(errorMessage);
        networkLogData.setRequestContentType(requestContentType);
        networkLogData.setMethod(method);
        networkLogData.setResponseContentType(responseContentType);
        networkLogData.setCarrier(carrier);
        networkLogData.setRequestTime(requestTime);
        networkLogData.setRequestHeaders(requestHeaders);
        networkLogData.setUrl(url);
        networkLogData.setProtocol(protocol);
        networkLogData.setResponseTime(responseTime);
        networkLogData.setRetryCount(retryCount);
        networkLogData.setResponseHeaders(responseHeaders);
        networkLogData.setRequestBody(requestBody);
        networkLogData.setId(requestTimeId);
        networkLogData.setTotalDuration(totalDuration);
        networkLogData.setSessionId(sessionId);
        return networkLogData;
    }

    public NetworkLogBuilder withRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    /**
     * Takes a primitive long, so after build a request time of 0 cannot be told apart from one
     * that was never set.
     */
    public NetworkLogBuilder withRequestTime(long requestTime) {
        this.requestTime = requestTime;
        return this;
    }

    public NetworkLogBuilder withId(Long id) {
        this.requestTimeId = id;
        return this;
    }

    public NetworkLogBuilder withErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        return this;
    }

    public NetworkLogBuilder withResponseTime(long responseTime) {
        this.responseTime = responseTime;
        return this;
    }

    public NetworkLogBuilder withRequestContentType(String requestContentType) {
        this.requestContentType = requestContentType;
        return this;
    }

    public NetworkLogBuilder withTotalDuration(long totalDuration) {
        this.totalDuration = totalDuration;
        return this;
    }

    public NetworkLogBuilder withMethod(String method) {
        this.method = method;
        return this;
    }

    public NetworkLogBuilder withResponseContentType(String responseContentType) {
        this.responseContentType = responseContentType;
        return this;
    }

    public NetworkLogBuilder withCarrier(String carrier) {
        this.carrier = carrier;
        return this;
    }

    public NetworkLogBuilder withRequestHeaders(String requestHeaders) {
        this.requestHeaders = requestHeaders;
        return this;
    }

    public NetworkLogBuilder withUrl(String url) {
        this.url = url;
        return this;
    }

    public NetworkLogBuilder withProtocol(String protocol) {
        this.protocol = protocol;
        return this;
    }

    public NetworkLogBuilder withResponseHeaders(String responseHeaders) {
        this.responseHeaders = responseHeaders;
        return this;
    }

    public NetworkLogBuilder withRequestBody(String requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    public NetworkLogBuilder withSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }
}
