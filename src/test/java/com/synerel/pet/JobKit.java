package com.synerel.pet;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.synerel.pet.server.PetServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** What the job tests share: a second client of the stand-in (another user's phone) and finding views as a user sees them. */
public final class JobKit {
    private JobKit() {
    }

    /** One call to the stand-in as another phone would make it; returns the envelope {code, message, result}. */
    public static JsonObject call(String method, String path, String token, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + PetServer.DEFAULT_PORT + "/" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("token", token == null ? "" : token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Another user logs in on another phone; returns the login result (token, userId, nickName). */
    public static JsonObject signIn(PetServer server, String phone) throws Exception {
        JsonObject sms = new JsonObject();
        sms.addProperty("mobile", phone);
        sms.addProperty("type", 1);
        call("POST", "api/v1/sms/sendSms", null, sms);
        JsonObject login = new JsonObject();
        login.addProperty("loginName", phone);
        login.addProperty("verificationCode", server.smsCode(phone));
        return call("POST", "api/v1/user/login", null, login).getAsJsonObject("result");
    }

    /** A record as the publish screen sends it; returns the body for publish. */
    public static JsonObject record(String title, int type, String... urls) {
        JsonObject body = new JsonObject();
        JsonArray list = new JsonArray();
        for (String url : urls) {
            list.add(url);
        }
        body.addProperty("resourceTitle", title);
        body.addProperty("resourceBrief", title + " brief");
        body.add("resourceList", list);
        body.addProperty("resourceType", type);
        body.addProperty("resourcePrivate", 0);
        return body;
    }

    /** Publishes as the given user and returns the id of that user's newest record. */
    public static String publish(JsonObject user, JsonObject record) throws Exception {
        call("POST", "api/v1/resources/publish", user.get("token").getAsString(), record);
        return call("GET", "api/v1/resources/resourceList?targetUserId=" + user.get("userId").getAsString() + "&pageNum=1&pageSize=1",
                user.get("token").getAsString(), null).getAsJsonObject("result").getAsJsonArray("resourceList")
                .get(0).getAsJsonObject().get("resourceId").getAsString();
    }

    /** The first shown view under root whose text holds the given one, or null. */
    public static TextView text(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of the type under root, or null. */
    public static <T> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first list under root that shows rows, or null. */
    public static RecyclerView filled(View root) {
        if (root instanceof RecyclerView && ((RecyclerView) root).getChildCount() > 0) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = filled(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the bottom tab at the index on the main screen. */
    public static void tab(Activity main, int index) {
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(0)).getChildAt(index).performClick();
        AppHost.run(500);
    }
}
