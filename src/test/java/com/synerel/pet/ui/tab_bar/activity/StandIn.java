package com.synerel.pet.ui.tab_bar.activity;

import com.synerel.pet.server.PetServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The backend stand-in's own HTTP calls, for data made by other users than the one in the app. */
public final class StandIn {
    private StandIn() {
    }

    /** Sends a call with the given token (and JSON body); returns the answer's text. */
    public static String call(String method, String path, String token, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + PetServer.DEFAULT_PORT + "/" + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Logs a user in with the SMS code that the stand-in sent; returns the token. */
    public static String logIn(PetServer server, String phone) throws IOException {
        call("POST", "api/v1/sms/sendSms", null, "{\"mobile\":\"" + phone + "\",\"type\":1}");
        String answer = call("POST", "api/v1/user/login", null,
                "{\"loginName\":\"" + phone + "\",\"verificationCode\":\"" + server.smsCode(phone) + "\"}");
        return answer.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
    }
}
