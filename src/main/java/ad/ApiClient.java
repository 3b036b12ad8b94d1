/*
 * Sends a bean as a JSON POST to the pocket server and returns the data of the reply, read into
 * the callback's type, on the main thread. request turns the bean into JSON on the caller's thread
 * and runs post on a new daemon thread. It passes the result, or any exception, to the callback
 * through a Handler on the main looper. post checks the HTTP status and the envelope's code before
 * it returns data. dataType picks the type that Gson reads into.
 */
package ad;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zh.pocket.api.RequestCallback;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Requests to the pocket server: the bean goes as JSON, the answer's data comes back on the main thread. */
public class ApiClient {
    private static final String TAG = "ApiClient";
    private static final ApiClient instance = new ApiClient();
    private final Gson gson = new Gson();

    public static ApiClient getInstance() {
        return instance;
    }

    public <T> void request(String path, Object bean, RequestCallback<T> callback) {
        String body = gson.toJson(bean);
        // The type is found before the thread starts. A lambda has no generic interface to read,
        // and neither does a class that gets RequestCallback through a superclass, so either gives
        // JsonElement.
        Type type = dataType(callback);
        Handler main = new Handler(Looper.getMainLooper());
        Log.d(TAG, "POST " + path + " " + body);
        // Network errors, a bad status, a bad envelope and Gson errors all end in onFailure. Both
        // outcomes are posted to the main looper, so the callback never runs on this worker
        // thread.
        Thread thread = new Thread(() -> {
            try {
                T data = gson.fromJson(post(path, body), type);
                main.post(() -> callback.onSuccess(data));
            } catch (Exception e) {
                Log.w(TAG, path + " failed: " + e.getMessage());
                main.post(() -> callback.onFailure(e));
            }
        }, "pocket-api");
        // A daemon thread does not keep the VM from exiting.
        thread.setDaemon(true);
        thread.start();
    }

    /** Posts the body and returns the data of the server's envelope {"code":0,"msg":..,"data":..}. */
    private JsonElement post(String path, String body) throws IOException {
        // A null address fails as an IOException, so it too reaches onFailure.
        if (SdkSettings.serverUrl == null) {
            throw new IOException("no pocket server address set");
        }
        // path is appended to serverUrl as it is, with no separator added.
        HttpURLConnection connection = (HttpURLConnection) new URL(SdkSettings.serverUrl + path).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // Any status but 200 fails: a 404 gives "HTTP 404", and the body is not read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            JsonObject envelope;
            try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                envelope = JsonParser.parseReader(in).getAsJsonObject();
            }
            // A missing code, or any code but 0, fails. For example {"code":5,"msg":"bad"} gives
            // "server: 5 bad"; with no msg, the text after the code is empty.
            if (!envelope.has("code") || envelope.get("code").getAsInt() != 0) {
                String msg = envelope.has("msg") ? envelope.get("msg").getAsString() : "";
                throw new IOException("server: " + envelope.get("code") + " " + msg);
            }
            // If data is absent this returns null, and Gson then hands the callback null.
            return envelope.get("data");
        } finally {
            // Runs on every path, including the ones that throw.
            connection.disconnect();
        }
    }

    /** The T of the callback's RequestCallback<T>. */
    private static Type dataType(RequestCallback<?> callback) {
        // Only the interfaces that the callback's own class declares are checked.
        for (Type type : callback.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == RequestCallback.class) {
                return ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        return JsonElement.class;
    }
}
