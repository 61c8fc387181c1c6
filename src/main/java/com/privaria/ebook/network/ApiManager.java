package com.privaria.ebook.network;

import android.os.Handler;
import android.os.Looper;

import com.privaria.ebook.AppController;
import com.privaria.ebook.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends form POSTs to the server on a background thread and answers on the main thread.
 */
public class ApiManager {
    private static final int TIMEOUT = 15000;

    private static ApiManager instance;

    private final ExecutorService executor = Executors.newCachedThreadPool();

    public interface CompleteListener {
        void onSuccess(ApiResponse response);

        void onError(String message);
    }

    public static synchronized ApiManager getInstance() {
        if (instance == null) {
            instance = new ApiManager();
        }
        return instance;
    }

    /**
     * onError gets the server's message for an error status, or the connection message when the
     * request fails.
     */
    public static void post(final String url, final Map<String, String> params, final CompleteListener completeListener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        getInstance().executor.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject root = null;
                String message;
                try {
                    root = new JSONObject(request(url, params));
                    message = root.optString("message");
                } catch (IOException | JSONException e) {
                    message = AppController.getInstance().getString(R.string.msg_connection_network_error);
                }
                final ApiResponse response = root == null ? null : new ApiResponse(root);
                final String error = message;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response == null || response.isError()) {
                            completeListener.onError(error);
                        } else {
                            completeListener.onSuccess(response);
                        }
                    }
                });
            }
        });
    }

    private static String request(String url, Map<String, String> params) throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            String value = param.getValue() == null ? "" : param.getValue();
            body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream output = connection.getOutputStream();
            output.write(body.toString().getBytes("UTF-8"));
            output.close();
            InputStream input = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (input == null) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                result.write(buffer, 0, count);
            }
            input.close();
            return result.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
