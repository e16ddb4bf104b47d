// Stand-in for an IronSource SDK controller internal: builds controller messages.
package com.ironsource.sdk.controller;

import org.json.JSONObject;

public class l_2 {
    public static class b_2 {
        final String message;
        final int sessionId;

        public b_2(String message, int sessionId) {
            this.message = message;
            this.sessionId = sessionId;
        }

        public String a() {
            return "{\"sessionId\":" + sessionId + ",\"message\":" + JSONObject.quote(message) + "}";
        }
    }
}
