// Stand-in for the pocket ad server (a service, not rebuilt): a small HTTP server on 127.0.0.1 answering the pocket
// SDK's medium/config (by app id) and ad/info (the source of an ad id) from pocket-server.json beside it.
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class PocketServer {
	private static String url;

	/** Starts the server (once) and returns its address, "http://127.0.0.1:port/". */
	public static synchronized String start() throws IOException {
		if (url == null) {
			JsonObject data;
			try (Reader in = new InputStreamReader(PocketServer.class.getResourceAsStream("pocket-server.json"), StandardCharsets.UTF_8)) {
				data = JsonParser.parseReader(in).getAsJsonObject();
			}
			HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/", exchange -> {
				JsonObject request;
				try (Reader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
					request = JsonParser.parseReader(in).getAsJsonObject();
				}
				byte[] body = answer(data, exchange.getRequestURI().getPath(), request).toString().getBytes(StandardCharsets.UTF_8);
				exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			});
			server.start();
			url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		}
		return url;
	}

	/** The envelope {"code":0,"msg":"ok","data":..}, or an error one for an unknown id or path. */
	private static JsonObject answer(JsonObject data, String path, JsonObject request) {
		JsonElement found = null;
		if (path.equals("/medium/config")) {
			found = data.getAsJsonObject("apps").get(text(request, "app_id"));
		} else if (path.equals("/ad/info")) {
			JsonArray sources = data.getAsJsonObject("ads").getAsJsonArray(text(request, "adsense_id"));
			if (sources != null) {
				// the first source other than the one the request names (a retry names the source that failed)
				int named = request.has("source") ? request.get("source").getAsInt() : -1;
				JsonElement source = sources.get(0);
				for (JsonElement each : sources) {
					if (each.getAsInt() != named) {
						source = each;
						break;
					}
				}
				JsonObject info = new JsonObject();
				info.add("source", source);
				found = info;
			}
		}
		JsonObject envelope = new JsonObject();
		envelope.addProperty("code", found == null ? 404 : 0);
		envelope.addProperty("msg", found == null ? "unknown id or path" : "ok");
		envelope.add("data", found);
		return envelope;
	}

	private static String text(JsonObject request, String name) {
		return request.has(name) && !request.get(name).isJsonNull() ? request.get(name).getAsString() : "";
	}
}
