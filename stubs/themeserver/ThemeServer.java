/*
 * Stand-in for the theme server, which can't be had here. It answers from the data folder beside
 * it: launchers.json (the launcher catalogue), config.json (the flags) and files/ (a placeholder
 * APK a launcher). Arguments: the data folder and the port (8686).
 */
package themeserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public final class ThemeServer {

	public static HttpServer start(File data, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> answer(exchange, data));
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8686);
	}

	static void answer(HttpExchange exchange, File data) throws IOException {
		String path = exchange.getRequestURI().getPath(), query = exchange.getRequestURI().getQuery();
		Map<String, String> params = new HashMap<>();
		for (String pair : query == null ? new String[0] : query.split("&"))
			params.put(pair.split("=")[0], pair.substring(pair.indexOf('=') + 1));
		JsonArray launchers = JsonParser.parseString(Files.readString(new File(data, "launchers.json").toPath())).getAsJsonArray();
		JsonObject json = new JsonObject();
		File file = new File(data, path.equals("/config") ? "config.json" : path);
		if (path.equals("/check_launcher")) {
			JsonObject answer = new JsonObject(), result = new JsonObject();
			json.add("data", answer);
			answer.addProperty("code", params.containsKey("theme") ? 100 : 102);
			result.add("checkInstall", launchers.get(0));
			result.add("checkApply", launchers);
			if (params.containsKey("theme"))
				answer.add("result", result);
		} else if (path.equals("/download_info")) {
			json.addProperty("code", 102);
			File apk = new File(data, "files/" + params.get("package") + ".apk");
			for (JsonElement launcher : launchers)
				if (apk.isFile() && params.containsKey("sdk") && launcher.getAsJsonObject().get("packageName").getAsString().equals(params.get("package")))
					downloadInfo(json, launcher.getAsJsonObject(), Integer.parseInt(params.get("sdk")), apk,
							"http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/");
		}
		byte[] body = json.size() > 0 ? json.toString().getBytes("UTF-8") : file.isFile() ? Files.readAllBytes(file.toPath()) : null;
		exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
		if (body != null)
			exchange.getResponseBody().write(body);
		exchange.close();
	}

	static void downloadInfo(JsonObject json, JsonObject launcher, int sdk, File apk, String filesUrl) throws IOException {
		boolean tooOld = sdk < launcher.get("minSdk").getAsInt();
		json.addProperty("code", tooOld ? 101 : 100);
		if (tooOld)
			return;
		byte[] bytes = Files.readAllBytes(apk.toPath());
		json.addProperty("url", filesUrl + apk.getName());
		try {
			json.addProperty("md5", String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes))));
		} catch (java.security.NoSuchAlgorithmException e) {
			throw new IOException(e);
		}
		json.addProperty("size", bytes.length);
	}
}
