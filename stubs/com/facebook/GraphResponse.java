/*
 * Stand-in for the Facebook SDK (a sign-in service that can't be had here): the raw answer of a Graph request.
 */
package com.facebook;

public class GraphResponse {
    private final String rawResponse;

    public GraphResponse(String rawResponse) {
        this.rawResponse = rawResponse;
    }

    public String getRawResponse() {
        return rawResponse;
    }

    @Override
    public String toString() {
        return "{Response: " + rawResponse + "}";
    }
}
