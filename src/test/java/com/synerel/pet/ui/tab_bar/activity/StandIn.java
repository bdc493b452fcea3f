package com.synerel.pet.ui.tab_bar.activity;

import com.google.gson.JsonParser;
import com.synerel.pet.JobKit;
import com.synerel.pet.server.PetServer;

/** The backend stand-in's own HTTP calls as text, for data made by other users than the one in the app (through JobKit). */
public final class StandIn {
    private StandIn() {
    }

    /** Sends a call with the given token (and JSON body); returns the answer's text. */
    public static String call(String method, String path, String token, String json) throws Exception {
        return JobKit.call(method, path, token, json == null ? null : JsonParser.parseString(json).getAsJsonObject()).toString();
    }

    /** Logs a user in with the SMS code that the stand-in sent; returns the token. */
    public static String logIn(PetServer server, String phone) throws Exception {
        return JobKit.signIn(server, phone).get("token").getAsString();
    }
}
