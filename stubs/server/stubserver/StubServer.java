package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the web services the app's clients call, on 127.0.0.1 only (test code). Each route
 * is one handler method, registered in start(); it computes its answer from the request and the
 * data files beside this class. Routes:
 * - /currency?from=USD&to=EUR&q=2 (Converter, system property "currency.url"): q converted with
 *   the rates of currency_rates.txt.
 * - /quote?category=fortune (rQuote, "quote.url"): a random entry of Debian's fortunes-min file.
 * - /w/api.php?...&titles=March_5 (onthisday, onthisday2, "wikipedia.url"): that date's page of
 *   wikipedia_days.txt, as wiki text in the query API's JSON.
 * Tests call start() and point the client's system property at the returned base URL; main starts
 * it by hand (see README).
 */
public class StubServer {

	private static HttpServer server;

	/** Starts the server once, on a free port, and returns its base URL (no trailing slash). */
	public static String start() throws IOException {
		return start(0);
	}

	static synchronized String start(int port) throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
			server.createContext("/currency", StubServer::currency);
			server.createContext("/quote", StubServer::quote);
			server.createContext("/w/api.php", StubServer::wikipedia);
			server.start();
		}
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/** Starts the server on the port given as the first argument (default 8080) and keeps it running. */
	public static void main(String[] args) throws IOException {
		String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Stand-in server at " + url + " (e.g. -Dcurrency.url=" + url + "); Ctrl-C stops it");
	}

	// GET /currency?from=USD&to=EUR&q=2 -> {"to": "EUR", "rate": 0.92, "from": "USD", "v": 1.84}
	static void currency(HttpExchange ex) throws IOException {
		Map<String, String> query = query(ex);
		Map<String, Double> perDollar = new HashMap<>();
		for (String line : data("currency_rates.txt")) {
			String[] f = line.split("\\s+");
			perDollar.put(f[0], Double.valueOf(f[1]));
		}
		Double from = perDollar.get(query.get("from")), to = perDollar.get(query.get("to"));
		double amount;
		try {
			amount = Double.parseDouble(query.get("q"));
		} catch (RuntimeException e) {
			amount = Double.NaN;
		}
		if (from == null || to == null || Double.isNaN(amount)) {
			reply(ex, 400, "text/plain", "unknown currency or amount".getBytes(StandardCharsets.UTF_8));
			return;
		}
		double rate = to / from;
		reply(ex, 200, "application/json", ("{\"to\": \"" + query.get("to") + "\", \"rate\": " + rate + ", \"from\": \""
				+ query.get("from") + "\", \"v\": " + amount * rate + "}").getBytes(StandardCharsets.UTF_8));
	}

	// GET /quote?category=fortune -> one entry, picked at random, of Debian's fortune file of that
	// category (package fortunes-min: /usr/share/games/fortunes/fortunes, entries between "%" lines).
	static void quote(HttpExchange ex) throws IOException {
		java.io.File file = new java.io.File("/usr/share/games/fortunes/" + query(ex).get("category") + "s");
		if (!file.isFile()) {
			reply(ex, 404, "text/plain", "no such category".getBytes(StandardCharsets.UTF_8));
			return;
		}
		String[] entries = new String(java.nio.file.Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).split("\n%\n");
		String entry = entries[new java.util.Random().nextInt(entries.length)].trim();
		reply(ex, 200, "text/plain; charset=utf-8", entry.getBytes(StandardCharsets.UTF_8));
	}

	// GET /w/api.php?format=json&action=query&rvprop=content&prop=revisions&titles=March_5 ->
	// {"query": {"pages": {"<id>": {"title": "March 5", "revisions": [{"*": "<wiki text>"}]}}}}; the wiki
	// text has the date's items under ==Events==, ==Births==, ==Deaths==, then the holidays heading.
	static void wikipedia(HttpExchange ex) throws IOException {
		String title = String.valueOf(query(ex).get("titles"));
		StringBuilder page = new StringBuilder("{{Events by date|" + title.replace('_', ' ') + "}}");
		boolean found = false;
		for (String heading : new String[] {"Events", "Births", "Deaths"}) {
			page.append("\n==").append(heading).append("==");
			for (String line : data("wikipedia_days.txt")) {
				String[] f = line.split(" ", 4);
				if (f[0].equals(title) && f[1].equals(heading.substring(0, 1))) {
					page.append("\n*[[").append(f[2].replace('_', ' ')).append("]] &ndash; ").append(f[3]);
					found = true;
				}
			}
		}
		page.append("\n==Holidays and observances==\n");
		String name = json(title.replace('_', ' '));
		String body = found
				? "{\"" + (title.hashCode() & 0xffff) + "\": {\"ns\": 0, \"title\": " + name + ", \"revisions\": [{\"*\": "
						+ json(page.toString()) + "}]}}"
				: "{\"-1\": {\"ns\": 0, \"title\": " + name + ", \"missing\": \"\"}}";
		reply(ex, 200, "application/json", ("{\"batchcomplete\": \"\", \"query\": {\"pages\": " + body + "}}")
				.getBytes(StandardCharsets.UTF_8));
	}

	/** text as a JSON string literal. */
	static String json(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
	}

	/** The decoded parameters of the request's query string. */
	static Map<String, String> query(HttpExchange ex) {
		Map<String, String> map = new HashMap<>();
		String raw = ex.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
					eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return map;
	}

	/** The lines of a data file beside this class, without blank lines and # comments. */
	static List<String> data(String name) throws IOException {
		List<String> lines = new ArrayList<>();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				StubServer.class.getResourceAsStream(name), StandardCharsets.UTF_8))) {
			for (String line; (line = in.readLine()) != null; ) {
				if (!line.isBlank() && !line.startsWith("#")) lines.add(line.trim());
			}
		}
		return lines;
	}

	static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
