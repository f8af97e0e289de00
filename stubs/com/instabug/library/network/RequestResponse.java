// Stand-in for the Instabug SDK's RequestResponse (the SDK is not used: the files that carry its
// parts call internals of one build that no published artifact matches), written from the calls in
// anr/ and services/.
package com.instabug.library.network;

import java.util.Map;
import java.util.TreeMap;

/**
 * A server's answer: code, body (the text, or the downloaded file's path) and headers, whose names
 * are matched without regard to case.
 */
public class RequestResponse {
    private int responseCode;
    private Object responseBody;
    private final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public Object getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(Object responseBody) {
        this.responseBody = responseBody;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public String toString() {
        return "Response code: " + responseCode + ", body: " + responseBody;
    }
}
