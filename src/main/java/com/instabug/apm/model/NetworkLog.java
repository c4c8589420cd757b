/*
 * Declares get and set operations for one recorded network request: URL, host, method, protocol,
 * headers, bodies and their sizes, timing, response code and messages, retry count, session,
 * carrier, network type, cache flag and attributes. NetworkLogImpl is the implementation shown,
 * and some of its setters filter or merge values instead of storing them as given.
 */
package com.instabug.apm.model;

import java.util.Map;

public interface NetworkLog {

    void setRequestBody(String requestBody);

    String getNetworkType();

    long getRequestBodySize();

    void setCached(boolean isCached);

    /**
     * In NetworkLogImpl a value below 0 or above 4294967295 is replaced by null.
     */
    void setRequestTime(Long requestTime);

    void setResponseBody(String responseBody);

    Map<String, String> getAttributes();

    /**
     * NetworkLogImpl answers false for a null URL or one that is blank after trimming.
     */
    boolean hasUrl();

    long getResponseBodySize();

    String getRequestHeaders();

    void setUrl(String url);

    void setValid(boolean isValid);

    boolean isValid();

    void setRequestBodySize(long requestBodySize);

    void setResponseBodySize(long responseBodySize);

    String getHost();

    void setNetworkType(String networkType);

    String getRequestContentType();

    Long getRequestTime();

    String getMethod();

    void setResponseContentType(String responseContentType);

    String getRequestBody();

    void setErrorMessage(String errorMessage);

    void setMethod(String method);

    boolean isCached();

    String getResponseContentType();

    String getProtocol();

    String getResponseBody();

    String getErrorMessage();

    String getStatusMessage();

    void setRequestContentType(String requestContentType);

    void setRequestHeaders(String requestHeaders);

    void setId(long id);

    void setEndTime(Long endTimeInSeconds);

    void setResponseCode(int responseCode);

    void setResponseHeaders(String responseHeaders);

    void setHost(String host);

    Long getEndTime();

    long getTotalDuration();

    void setStartTime(Long startTime);

    String getDetails();

    void setProtocol(String protocol);

    void setStatusMessage(String statusMessage);

    void setDetails(String details);

    /**
     * NetworkLogImpl keeps the larger of the stored and the given duration, so this works as a
     * running maximum rather than an overwrite.
     */
    void setTotalDuration(long totalDuration);

    long getId();

    void setRetryCount(int retryCount);

    int getResponseCode();

    String getResponseHeaders();

    void setSessionId(String sessionId);

    String getSessionId();

    void setAttributes(Map<String, String> attributes);

    String getCarrier();

    String getUrl();

    void setCarrier(String carrier);

    Long getStartTime();

    int getRetryCount();
}
