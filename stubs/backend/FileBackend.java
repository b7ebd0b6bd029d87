// Stand-in for the app's backend servers: answers every HTTP request from a folder of files.
// A request for path P with query Q gets the file <folder>/P?Q, else <folder>/P, else 404; the
// host is ignored, so the app reaches it as its HTTP proxy (http.proxyHost/http.proxyPort).
// Run alone: java stubs/backend/FileBackend.java <folder> <port>
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

public class FileBackend {

	/** Serves folder on port (0 picks a free one; read it from getAddress().getPort()). */
	public static HttpServer start(File folder, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> answer(folder, exchange));
		server.start();
		return server;
	}

	private static void answer(File folder, HttpExchange exchange) throws IOException {
		// Through a proxy the request line holds the absolute URI; getPath works for both forms.
		URI uri = exchange.getRequestURI();
		String path = uri.getPath() == null ? "/" : uri.getPath();
		File file = new File(folder, path + "?" + uri.getRawQuery());
		if (uri.getRawQuery() == null || !file.isFile()) {
			file = new File(folder, path);
		}
		byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : "not found".getBytes();
		exchange.getResponseHeaders().set("Content-Type", file.isFile() ? type(file.getName(), body) : "text/plain");
		exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** Pictures by ending; anything else is JSON when its body starts with { or [, text otherwise. */
	private static String type(String name, byte[] body) {
		String lower = name.toLowerCase();
		if (lower.endsWith(".png")) return "image/png";
		if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
		boolean json = lower.endsWith(".json") || (body.length > 0 && (body[0] == '{' || body[0] == '['));
		return json ? "application/json; charset=utf-8" : "text/plain; charset=utf-8";
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(new File(args[0]), Integer.parseInt(args[1]));
		System.out.println("FileBackend serving " + args[0] + " on port " + server.getAddress().getPort());
	}
}
