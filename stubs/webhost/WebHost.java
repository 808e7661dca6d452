// Stand-in for the web hosts the app's HTTP jobs ask (MAC vendor APIs, firmware list and pages, IMEI info): a local server answering from data files.
package webhost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import org.fennofen.phoneinfo.plus.httputils2service;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Serves only 127.0.0.1. httputils2service sends a request for scheme://host/path?query to
 * http://127.0.0.1:port/host/path?query when the system property phoneinfo.webhost is
 * "127.0.0.1:port"; start() sets it. The answer is the file root/host/path (a path ending in "/"
 * names the file "index"), with "?query" added to the file name when the request has a query.
 * A file name ending in "*" answers every name it begins (the longest such name wins). With no
 * such file, root/host/_notfound answers: its first line is the status code, the rest the body;
 * without it the answer is 404 with no body. Every other answer is 200.
 */
public class WebHost implements HttpHandler {
	private static final String PROPERTY = httputils2service.WEBHOST_PROPERTY;
	private static String before;
	private final File root;

	WebHost(File root) {
		this.root = root;
	}

	/** Serves folder root on 127.0.0.1 at a free port and points httputils2service at it. */
	public static HttpServer start(String root) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		server.createContext("/", new WebHost(new File(root)));
		server.start();
		before = System.getProperty(PROPERTY);
		System.setProperty(PROPERTY, "127.0.0.1:" + server.getAddress().getPort());
		return server;
	}

	/** Stops server and gives the property back the value it had before start. */
	public static void stop(HttpServer server) {
		server.stop(0);
		if (before == null)
			System.clearProperty(PROPERTY);
		else
			System.setProperty(PROPERTY, before);
	}

	public void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getRawPath();
		String query = ex.getRequestURI().getRawQuery();
		int status = 200;
		byte[] body = new byte[0];
		File f = path.contains("..") ? null : find(new File(root, path.endsWith("/") ? path + "index" : path), query);
		if (f != null) {
			body = Files.readAllBytes(f.toPath());
		} else {
			String[] seg = path.split("/", 3);
			File nf = new File(root, (seg.length > 1 ? seg[1] : "") + "/_notfound");
			status = 404;
			if (seg.length > 1 && !seg[1].contains("..") && nf.isFile()) {
				String s = new String(Files.readAllBytes(nf.toPath()), StandardCharsets.UTF_8);
				int nl = s.indexOf('\n');
				status = Integer.parseInt((nl < 0 ? s : s.substring(0, nl)).trim());
				body = (nl < 0 ? "" : s.substring(nl + 1)).getBytes(StandardCharsets.UTF_8);
			}
		}
		String name = f == null ? "" : f.getName();
		ex.getResponseHeaders().set("Content-Type", (name.contains(".xml") ? "text/xml" : name.contains(".htm") ? "text/html" : "text/plain") + "; charset=utf-8");
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	/** The file answering name (+ "?" + query), or the longest "*" file that name begins with; null when none. */
	private static File find(File file, String query) {
		String name = file.getName() + (query == null ? "" : "?" + query);
		File exact = new File(file.getParentFile(), name);
		if (exact.isFile())
			return exact;
		File best = null;
		File[] fs = file.getParentFile().listFiles();
		for (int i = 0; fs != null && i < fs.length; i++) {
			String n = fs[i].getName();
			if (n.endsWith("*") && name.startsWith(n.substring(0, n.length() - 1)) && (best == null || n.length() > best.getName().length()))
				best = fs[i];
		}
		return best;
	}
}
