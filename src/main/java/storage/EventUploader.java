/*
 * Sends a batch of events as one JSON POST and reports the outcome to an UploadCallback. upload
 * hands post to one shared background thread, so uploads from all instances run one at a time in
 * call order. Any exception from post, including a status outside 2xx, goes to onFailure;
 * otherwise onSuccess runs.
 */
package storage;

import org.json.JSONArray;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts a JSON array of events to the report endpoint on a background thread and tells the
 * callback how it went.
 */
public final class EventUploader {
    /**
     * Static, so one worker thread serves every instance and uploads of this class run one after
     * another.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final String url;
    public final JSONArray events;
    public final UploadCallback callback;

    public EventUploader(String url, JSONArray events, UploadCallback callback) {
        this.url = url;
        this.events = events;
        this.callback = callback;
    }

    public void upload() {
        // The callback runs on the worker thread, not on the caller's thread.
        executor.execute(() -> {
            try {
                post();
                callback.onSuccess();
            } catch (Exception e) {
                callback.onFailure(e);
            }
        });
    }

    private void post() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                // The whole array is serialised in memory and sent as UTF-8, matching the charset
                // in the header.
                out.write(events.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // Only 200 to 299 pass. For example, 204 succeeds while 302 or 500 throws, so the
            // caller sees a failure.
            if (code < 200 || code >= 300) {
                throw new IOException("report failed: HTTP " + code);
            }
            // The body is read to its end and discarded; only the status decides the result.
            try (InputStream in = connection.getInputStream()) {
                while (in.read() != -1) {
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
