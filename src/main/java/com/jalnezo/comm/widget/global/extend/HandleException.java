package com.jalnezo.comm.widget.global.extend;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * A reply the server refused. The message is the error body's text, or a plain note when there is
 * none; the body is read once, here.
 */
public class HandleException extends RuntimeException {

    public HandleException(ResponseBody errorBody) {
        super(readBody(errorBody));
    }

    private static String readBody(ResponseBody errorBody) {
        if (errorBody == null) {
            return "请求失败";
        }
        try {
            String text = errorBody.string();
            return text.isEmpty() ? "请求失败" : text;
        } catch (IOException e) {
            return "请求失败：" + e.getMessage();
        } finally {
            errorBody.close();
        }
    }
}
