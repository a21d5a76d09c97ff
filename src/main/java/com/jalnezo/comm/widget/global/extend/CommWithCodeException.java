package com.jalnezo.comm.widget.global.extend;

/**
 * A failed request with the code that says why: the server's code, or 1 when the HTTP call
 * itself failed (the message then starts with the HTTP status).
 */
public class CommWithCodeException extends Exception {
    private final int code;

    public CommWithCodeException(int code, String message) {
        super(message);
        this.code = code;
    }

    public CommWithCodeException(int code, int httpCode, String message) {
        this(code, httpCode + " " + message);
    }

    public int getCode() {
        return code;
    }
}
