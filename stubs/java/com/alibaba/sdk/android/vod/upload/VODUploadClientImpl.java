// Stand-in for Aliyun VOD upload's client: a small working one that PUTs each file to the OSS place its upload address names.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Files go one after another, in the order added. For each: onUploadStarted, in which the caller
 * hands over the upload auth and address; then, off the main thread,
 * PUT {Endpoint}/{Bucket}/{FileName} with the OSS header signature made from the auth's STS
 * credential; then onUploadProgress and onUploadSucceed, or onUploadFailed. The address and the
 * auth are Base64 JSON, as the VOD service hands them out.
 */
public class VODUploadClientImpl implements VODUploadClient {
    private static final int CHUNK = 64 * 1024;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<UploadFileInfo> files = new ArrayList<>();
    private VODUploadCallback callback;
    private int next;
    private Credential credential;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        files.add(new UploadFileInfo(filePath, vodInfo));
    }

    @Override
    public void start() {
        main.post(new Runnable() {
            @Override
            public void run() {
                startNext();
            }
        });
    }

    /** Decodes the address into the file's endpoint, bucket and object, and the auth into the credential it is sent with. */
    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        try {
            JSONObject address = decode(uploadAddress);
            JSONObject auth = decode(uploadAuth);
            info.setEndpoint(address.getString("Endpoint"));
            info.setBucket(address.getString("Bucket"));
            info.setObject(address.getString("FileName"));
            credential = new Credential(auth.getString("AccessKeyId"), auth.getString("AccessKeySecret"),
                    auth.optString("SecurityToken", ""));
        } catch (JSONException | IllegalArgumentException | NullPointerException e) {
            credential = null;
        }
    }

    private static JSONObject decode(String value) throws JSONException {
        String text = value.replaceAll("\\s", "").replace('-', '+').replace('_', '/');
        return new JSONObject(new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8));
    }

    private void startNext() {
        if (next >= files.size()) {
            return;
        }
        final UploadFileInfo info = files.get(next++);
        credential = null;
        if (callback != null) {
            callback.onUploadStarted(info);
        }
        final Credential cred = credential;
        if (cred == null || info.getBucket() == null) {
            fail(info, "InvalidArgument", "no valid upload auth and address for " + info.getFilePath());
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                upload(info, cred);
            }
        }, "vod-upload").start();
    }

    private void upload(final UploadFileInfo info, Credential cred) {
        File file = new File(info.getFilePath() == null ? "" : info.getFilePath());
        if (!file.isFile()) {
            fail(info, "InvalidArgument", "no such file: " + info.getFilePath());
            return;
        }
        String endpoint = info.getEndpoint().contains("://") ? info.getEndpoint() : "https://" + info.getEndpoint();
        endpoint = endpoint.replaceAll("/+$", "");
        String object = info.getObject().replaceAll("^/+", "");
        String contentType = URLConnection.guessContentTypeFromName(file.getName());
        if (contentType == null) {
            contentType = "application/octet-stream";
        }
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = format.format(new Date());
        HttpURLConnection conn = null;
        try {
            StringBuilder toSign = new StringBuilder("PUT\n\n").append(contentType).append('\n').append(date).append('\n');
            if (!cred.token.isEmpty()) {
                toSign.append("x-oss-security-token:").append(cred.token).append('\n');
            }
            toSign.append('/').append(info.getBucket()).append('/').append(object);
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(cred.secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String signature = Base64.encodeToString(mac.doFinal(toSign.toString().getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);

            // Each file goes up in one plain PUT with an OSS header signature; the SDK instead
            // uploads through its OSS client with resumable uploads and retries, none of which
            // this stub has.
            conn = (HttpURLConnection) new URL(endpoint + "/" + encodePath(info.getBucket()) + "/" + encodePath(object)).openConnection();
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            conn.setFixedLengthStreamingMode(file.length());
            conn.setRequestProperty("Content-Type", contentType);
            conn.setRequestProperty("Date", date);
            if (!cred.token.isEmpty()) {
                conn.setRequestProperty("x-oss-security-token", cred.token);
            }
            conn.setRequestProperty("Authorization", "OSS " + cred.keyId + ":" + signature);
            final long total = file.length();
            long sent = 0;
            try (InputStream in = new FileInputStream(file); OutputStream out = conn.getOutputStream()) {
                byte[] buffer = new byte[CHUNK];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    sent += n;
                    final long done = sent;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onUploadProgress(info, done, total);
                            }
                        }
                    });
                }
            }
            int status = conn.getResponseCode();
            if (status / 100 == 2) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onUploadSucceed(info);
                        }
                        startNext();
                    }
                });
            } else {
                // Any non-2xx reply, an expired STS token included, reaches onUploadFailed with
                // the HTTP status as its code; this stub never calls onUploadTokenExpired or
                // onUploadRetry, which the SDK uses for those cases.
                String body = read(conn.getErrorStream());
                fail(info, String.valueOf(status), body.isEmpty() ? conn.getResponseMessage() : body);
            }
        } catch (IOException e) {
            fail(info, "UploadFailed", e.toString());
        } catch (Exception e) {
            fail(info, "InvalidArgument", e.toString());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String encodePath(String path) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (String segment : path.split("/", -1)) {
            if (sb.length() > 0) {
                sb.append('/');
            }
            sb.append(URLEncoder.encode(segment, "UTF-8").replace("+", "%20"));
        }
        return sb.toString();
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = is.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    /** Reports the failure on the main thread; the files after it are not sent. */
    private void fail(final UploadFileInfo info, final String code, final String message) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onUploadFailed(info, code, message);
                }
            }
        });
    }

    private static final class Credential {
        final String keyId;
        final String secret;
        final String token;

        Credential(String keyId, String secret, String token) {
            this.keyId = keyId;
            this.secret = secret;
            this.token = token;
        }
    }
}
