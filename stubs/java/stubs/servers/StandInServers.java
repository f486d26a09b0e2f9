// Stand-in for the servers the code names: HTTP on 127.0.0.1:80 (pages by Host header, see Pages) and the chat server on 127.0.0.1:39999.
package stubs.servers;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Start with {@link #start()}; stubs/hosts points the code's host names at this machine. The chat
 * server reads one line in the client's charset and answers one GB2312 line: "teach&lt;question&gt;-
 * &lt;answer&gt;" stores the pair and says so ("kkk" is a line break there); any other line gets the
 * stored answer to that question, or NULL.
 */
public final class StandInServers {
	private static boolean started;
	private static final Map<String, String> learnt = new ConcurrentHashMap<>();

	private interface Handler {
		void serve(Socket s) throws IOException;
	}

	/** Starts both servers once; a port already served (by an earlier call in this or another class loader) is left as it is. */
	public static synchronized void start() throws IOException {
		if (!started) {
			listen(80, StandInServers::http);
			listen(39999, StandInServers::chat);
			started = true;
		}
	}

	private static void listen(int port, Handler handler) throws IOException {
		final ServerSocket server = new ServerSocket();
		server.setReuseAddress(true);
		try {
			server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
		} catch (BindException e) {
			server.close();
			System.err.println("stand-in port " + port + " is already served");
			return;
		}
		daemon(() -> {
			while (true) {
				final Socket s = server.accept();
				daemon(() -> {
					try (Socket c = s) {
						handler.serve(c);
					}
				});
			}
		});
	}

	private interface Job {
		void run() throws IOException;
	}

	private static void daemon(Job job) {
		Thread t = new Thread(() -> {
			try {
				job.run();
			} catch (IOException e) {
				System.err.println("stand-in server: " + e);
			}
		});
		t.setDaemon(true);
		t.start();
	}

	private static void http(Socket s) throws IOException {
		InputStream in = s.getInputStream();
		String line = readLine(in);
		if (line == null) {
			return;
		}
		String host = "";
		for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
			if (h.regionMatches(true, 0, "Host:", 0, 5)) {
				host = h.substring(5).trim().replaceFirst(":\\d+$", "").toLowerCase();
			}
		}
		// The target runs to " HTTP/", so a link with a trailing space still finds its page.
		int a = line.indexOf(' ');
		int b = line.lastIndexOf(" HTTP/");
		String target = line.substring(a + 1, b > a ? b : line.length()).trim();
		int q = target.indexOf('?');
		String path = q < 0 ? target : target.substring(0, q);
		Pages.Reply reply = Pages.get(host, path, query(q < 0 ? "" : target.substring(q + 1)));
		OutputStream out = s.getOutputStream();
		String head = reply == null ? "HTTP/1.0 404 Not Found\r\nContent-Length: 0\r\n"
				: "HTTP/1.0 200 OK\r\nContent-Type: " + reply.type + "\r\nContent-Length: "
						+ reply.body.length + "\r\n";
		out.write((head + "Connection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
		if (reply != null) {
			out.write(reply.body);
		}
		out.flush();
	}

	private static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		int c;
		while ((c = in.read()) != -1 && c != '\n') {
			if (c != '\r') {
				b.write(c);
			}
		}
		return c == -1 && b.size() == 0 ? null : b.toString("UTF-8");
	}

	private static Map<String, String> query(String qs) {
		Map<String, String> m = new HashMap<>();
		for (String p : qs.split("&")) {
			int e = p.indexOf('=');
			if (e > 0) {
				m.put(p.substring(0, e), URLDecoder.decode(p.substring(e + 1), StandardCharsets.UTF_8));
			}
		}
		return m;
	}

	private static void chat(Socket s) throws IOException {
		// The client writes in its default charset (this JVM's, or this machine's).
		BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), Charset.defaultCharset()));
		String line = in.readLine();
		if (line == null) {
			return;
		}
		String reply;
		int dash = line.indexOf('-');
		if (line.startsWith("teach") && dash > 5) {
			String question = key(line.substring(5, dash));
			String answer = line.substring(dash + 1);
			learnt.put(question, answer);
			reply = "我学会了！kkk问：" + question + "kkk答：" + answer;
		} else {
			reply = learnt.getOrDefault(key(line), "NULL");
		}
		OutputStream out = s.getOutputStream();
		out.write((reply + "\n").getBytes("GB2312"));
		out.flush();
	}

	// A question without its punctuation and spaces, as the teach panel sends it.
	private static String key(String question) {
		return question.replaceAll("[,.。，?？!！\\s]", "");
	}
}
