// Stand-in for the two image hosts the Send menu uploads to (TwitPic's API v1 and Imgur's API v2), which
// can't be reached here. A small working HTTP server on this machine: it parses the multipart/form-data
// posts the app sends, keeps each uploaded image and serves it back at the URL it replies with, in the
// XML reply format each host used. Start it with
//   java -cp target/classes uploadserver.UploadServer [port]
// and point the app at it with -Dupload.base=http://127.0.0.1:<port> (see HttpMultipartUploader).
package uploadserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class UploadServer {

	private final HttpServer server;
	private final Map<String, byte[]> images = new ConcurrentHashMap<String, byte[]>();
	private final AtomicInteger counter = new AtomicInteger();

	public UploadServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	/** The bytes uploaded under this id, or null. */
	public byte[] getImage(String id) {
		return images.get(id);
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		if (exchange.getRequestMethod().equals("GET")) {
			byte[] image = images.get(path.substring(1));
			reply(exchange, image == null ? 404 : 200, image == null ? new byte[0] : image);
			return;
		}
		Map<String, byte[]> parts = parseMultipart(exchange);
		String base = "http://127.0.0.1:" + getPort() + "/";
		String body;
		if (path.startsWith("/api/upload")) {
			// TwitPic: media, username and password are required; message only for uploadAndPost's tweet.
			String missing = firstMissing(parts, "media", "username", "password");
			// Any non-empty username and password are accepted, unlike TwitPic, which checked them
			// against the Twitter account.
			if (missing != null) {
				body = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><rsp stat=\"fail\"><err code=\"1001\" msg=\"Missing or empty "
						+ missing + "\" /></rsp>";
			} else {
				String id = store(parts.get("media"));
				body = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><rsp status=\"ok\"><mediaid>" + id + "</mediaid><mediaurl>"
						+ base + id + "</mediaurl></rsp>";
			}
		} else if (path.equals("/2/upload")) {
			String missing = firstMissing(parts, "image", "key");
			// Any non-empty key is accepted, unlike Imgur, which rejected unknown API keys.
			if (missing != null) {
				body = "<?xml version=\"1.0\" encoding=\"utf-8\"?><error><message>Missing or empty " + missing
						+ "</message></error>";
			} else {
				String id = store(parts.get("image"));
				body = "<?xml version=\"1.0\" encoding=\"utf-8\"?><upload><image><hash>" + id + "</hash></image><links><original>"
						+ base + id + "</original></links></upload>";
			}
		} else {
			reply(exchange, 404, new byte[0]);
			return;
		}
		reply(exchange, 200, body.getBytes(StandardCharsets.UTF_8));
	}

	private String store(byte[] image) {
		String id = "img" + counter.incrementAndGet();
		images.put(id, image);
		return id;
	}

	private static String firstMissing(Map<String, byte[]> parts, String... names) {
		for (String name : names) {
			if (parts.get(name) == null || parts.get(name).length == 0) {
				return name;
			}
		}
		return null;
	}

	/** Splits a multipart/form-data body into its parts' contents by name. */
	private static Map<String, byte[]> parseMultipart(HttpExchange exchange) throws IOException {
		Map<String, byte[]> parts = new HashMap<String, byte[]>();
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (type == null || type.indexOf("boundary=") < 0) {
			return parts;
		}
		// The boundary parameter may be followed by others (httpmime adds "; charset=US-ASCII").
		String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0].trim().replace("\"", "");
		byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		byte[] body = readAll(exchange.getRequestBody());
		// Prefixing CRLF lets the first delimiter be found like the others.
		byte[] data = new byte[body.length + 2];
		data[0] = '\r';
		data[1] = '\n';
		System.arraycopy(body, 0, data, 2, body.length);
		int start = indexOf(data, delimiter, 0);
		while (start >= 0) {
			int partStart = start + delimiter.length + 2;
			int end = indexOf(data, delimiter, partStart);
			if (end < 0) {
				break;
			}
			int headersEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
			if (headersEnd > 0 && headersEnd < end) {
				String headers = new String(data, partStart, headersEnd - partStart, StandardCharsets.ISO_8859_1);
				int nameAt = headers.indexOf("name=\"");
				if (nameAt >= 0) {
					String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
					byte[] content = new byte[end - headersEnd - 4];
					System.arraycopy(data, headersEnd + 4, content, 0, content.length);
					parts.put(name, content);
				}
			}
			start = end;
		}
		return parts;
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer:
		for (int i = from; i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	public static void main(String[] args) throws IOException {
		UploadServer server = new UploadServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Upload stand-in listening on http://127.0.0.1:" + server.getPort());
	}
}
