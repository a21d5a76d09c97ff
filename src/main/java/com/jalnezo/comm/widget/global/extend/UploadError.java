/*
 * A Throwable that carries the URL, HTTP status code, message and response body of an upload that
 * failed.
 */
package com.jalnezo.comm.widget.global.extend;

import java.net.URL;

/**
 * The constructor never passes the message to Throwable, so the getMessage override below is what
 * makes the message visible to callers. The message also reaches getLocalizedMessage, which
 * returns getMessage by default.
 */
public class UploadError extends Throwable {
    private final URL url;
    private final int httpStatsCode;
    private final String message;
    private final String body;

    public UploadError(URL url, int httpStatsCode, String message, String body) {
        this.url = url;
        this.httpStatsCode = httpStatsCode;
        this.message = message;
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public int getHttpStatsCode() {
        return httpStatsCode;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public URL getUrl() {
        return url;
    }

    /**
     * Includes the full response body, so logging this can print a large text.
     */
    @Override
    public String toString() {
        return "UploadError{" +
                "url=" + url +
                ", httpStatsCode=" + httpStatsCode +
                ", message='" + message + '\'' +
                ", body='" + body + '\'' +
                '}';
    }
}
