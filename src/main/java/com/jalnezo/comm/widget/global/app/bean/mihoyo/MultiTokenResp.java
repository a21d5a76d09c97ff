package com.jalnezo.comm.widget.global.app.bean.mihoyo;

import java.util.List;

/**
 * Tokens got for a login ticket, each by name (stoken, ltoken).
 */
public class MultiTokenResp {
    private List<Token> list;

    public List<Token> getList() {
        return list;
    }

    public static class Token {
        private String name;
        private String token;

        public String getName() {
            return name;
        }

        public String getToken() {
            return token;
        }
    }
}
