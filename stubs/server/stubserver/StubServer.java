package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the web services the app's clients call, on 127.0.0.1 only (test code). Each route
 * is one handler method, registered in start(); it computes its answer from the request and the
 * data files beside this class. Routes:
 * - /currency?from=USD&to=EUR&q=2 (Converter, system property "currency.url"): q converted with
 *   the rates of currency_rates.txt.
 * - /quote?category=fortune (rQuote, "quote.url"): a random entry of Debian's fortunes-min file.
 * - /w/api.php?...&titles=March_5 (onthisday, onthisday2, "wikipedia.url"): that date's page of
 *   wikipedia_days.txt, as wiki text in the query API's JSON.
 * - /api/colors/top, /api/palettes/top, /api/patterns/top?resultOffset=20 (Wallpapers,
 *   "colourlovers.url"): 20 records from that rank of colors_top.txt, palettes_top.txt,
 *   patterns_top.txt, as XML; /img/palettes/3.png, /img/patterns/3.png: that record's picture.
 * - /talk?function=getRhymes&word=cat (rhymeDict, "rhymebrain.url"): the words of Debian's
 *   wamerican list that rhyme with the word, with their syllable counts, as JSON.
 * - /api/public/v1.0/movies.json?q=toy+story (rottenTomatoes, "rottentomatoes.url"): the movies of
 *   movies.txt whose titles hold every word of q.
 * - /iphone/search/define?term=yeet (urbanDict, "urbandictionary.url"): the definitions of the term
 *   in definitions.txt.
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
			server.createContext("/api/colors/top", StubServer::colors);
			server.createContext("/api/palettes/top", StubServer::palettes);
			server.createContext("/api/patterns/top", StubServer::patterns);
			server.createContext("/img/", StubServer::image);
			server.createContext("/talk", StubServer::rhymes);
			server.createContext("/api/public/v1.0/movies.json", StubServer::movies);
			server.createContext("/iphone/search/define", StubServer::definitions);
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

	// GET /api/colors/top?resultOffset=N -> <colors><color><title>..</title><userName>..</userName>
	// <rank>..</rank><hex>6 digits</hex></color>... 20 records</colors>
	static void colors(HttpExchange ex) throws IOException {
		top(ex, "colors", "color");
	}

	// GET /api/palettes/top?resultOffset=N -> as colors, with <imageUrl> (the image route) for <hex>
	static void palettes(HttpExchange ex) throws IOException {
		top(ex, "palettes", "palette");
	}

	// GET /api/patterns/top?resultOffset=N -> as palettes
	static void patterns(HttpExchange ex) throws IOException {
		top(ex, "patterns", "pattern");
	}

	/** The 20 records of kind's list from the rank resultOffset on; the list repeats past its end. */
	static void top(HttpExchange ex, String kind, String element) throws IOException {
		List<String> list = data(kind + "_top.txt");
		int offset = Integer.parseInt(query(ex).getOrDefault("resultOffset", "0"));
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<" + kind + ">\n");
		for (int rank = offset; rank < offset + 20; rank++) {
			String[] f = record(list, rank);
			xml.append("<" + element + "><title><![CDATA[" + f[2] + "]]></title><userName><![CDATA[" + f[0]
					+ "]]></userName><rank>" + (rank + 1) + "</rank>");
			xml.append(kind.equals("colors") ? "<hex>" + f[1] + "</hex>" : "<imageUrl>http://"
					+ ex.getRequestHeaders().getFirst("Host") + "/img/" + kind + "/" + rank + ".png</imageUrl>");
			xml.append("</" + element + ">\n");
		}
		reply(ex, 200, "text/xml", xml.append("</" + kind + ">\n").toString().getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * The record of that rank: user, its colours (comma-separated hex; a pattern's shape first),
	 * title. Past the list's end it repeats, a tenth darker each round, its title numbered by round.
	 */
	static String[] record(List<String> list, int rank) {
		String[] f = list.get(rank % list.size()).split(" ", 3);
		int round = rank / list.size();
		if (round > 0) {
			StringBuilder hex = new StringBuilder();
			for (String c : f[1].split(",")) {
				int rgb = Integer.parseInt(c, 16), shade = 10 - round % 10;
				rgb = (rgb >> 16) * shade / 10 << 16 | (rgb >> 8 & 255) * shade / 10 << 8 | (rgb & 255) * shade / 10;
				hex.append(hex.length() > 0 ? "," : "").append(String.format("%06X", rgb));
			}
			f[1] = hex.toString();
			f[2] += " " + (round + 1);
		}
		return f;
	}

	// GET /img/palettes/R.png -> a PNG of the palette of rank R, one 20x50 stripe per colour;
	// /img/patterns/R.png -> a 20x20 tile of the pattern: checks, stripes or dots (by rank) in its two colours
	static void image(HttpExchange ex) throws IOException {
		String[] path = ex.getRequestURI().getPath().split("/");
		String[] f;
		try {
			f = record(data(path[2] + "_top.txt"), Integer.parseInt(path[3].replace(".png", "")));
		} catch (RuntimeException e) {
			reply(ex, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
			return;
		}
		BufferedImage image;
		if (path[2].equals("palettes")) {
			String[] colours = f[1].split(",");
			image = new BufferedImage(20 * colours.length, 50, BufferedImage.TYPE_INT_RGB);
			for (int x = 0; x < image.getWidth(); x++) {
				for (int y = 0; y < 50; y++) image.setRGB(x, y, Integer.parseInt(colours[x / 20], 16));
			}
		} else {
			String shape = new String[] {"checks", "stripes", "dots"}[Integer.parseInt(path[3].replace(".png", "")) % 3];
			String[] colours = f[1].split(",");
			image = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
			for (int x = 0; x < 20; x++) {
				for (int y = 0; y < 20; y++) {
					boolean first = shape.equals("checks") ? (x / 10 + y / 10) % 2 == 0
							: shape.equals("stripes") ? y / 5 % 2 == 0 : (x - 10) * (x - 10) + (y - 10) * (y - 10) < 36;
					image.setRGB(x, y, Integer.parseInt(colours[first ? 0 : 1], 16));
				}
			}
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		reply(ex, 200, "image/png", png.toByteArray());
	}

	// GET /talk?function=getRhymes&word=cat -> [{"word": "hat", "syllables": "1"}, ...]: the words of
	// Debian's wamerican list ending in the word's last vowel sound (its last vowels and what follows;
	// a silent final e adds the vowels before it), those with the word's syllable count first
	static void rhymes(HttpExchange ex) throws IOException {
		String word = String.valueOf(query(ex).get("word")).toLowerCase();
		String rime = word.substring(rime(word));
		List<String> found = new ArrayList<>();
		for (String w : Files.readAllLines(Paths.get("/usr/share/dict/american-english"), StandardCharsets.UTF_8)) {
			if (w.matches("[a-z]+") && !w.equals(word) && w.endsWith(rime) && rime(w) == w.length() - rime.length()) {
				found.add(w);
			}
		}
		int syllables = syllables(word);
		found.sort(Comparator.comparing((String w) -> syllables(w) != syllables).thenComparing(String::length)
				.thenComparing(w -> w));
		StringBuilder json = new StringBuilder("[");
		for (String w : found.subList(0, Math.min(50, found.size()))) {
			json.append(json.length() > 1 ? ", " : "").append("{\"word\": " + json(w) + ", \"syllables\": \""
					+ syllables(w) + "\"}");
		}
		reply(ex, 200, "application/json", json.append("]").toString().getBytes(StandardCharsets.UTF_8));
	}

	/** Where word's rhyming part starts: its last vowel group (y counts), or the one before a silent final e. */
	static int rime(String word) {
		int end = word.length() > 2 && word.endsWith("e") && !vowel(word, word.length() - 2) ? word.length() - 1
				: word.length();
		int i = end - 1;
		while (i >= 0 && !vowel(word, i)) i--;
		while (i > 0 && vowel(word, i - 1)) i--;
		return Math.max(i, 0);
	}

	/** The vowel groups of word, less a silent final e (not after a consonant and l), at least 1. */
	static int syllables(String word) {
		int count = 0;
		for (int i = 0; i < word.length(); i++) {
			if (vowel(word, i) && (i == 0 || !vowel(word, i - 1))) count++;
		}
		if (word.length() > 2 && word.endsWith("e") && !vowel(word, word.length() - 2)
				&& !(word.endsWith("le") && !vowel(word, word.length() - 3))) count--;
		return Math.max(count, 1);
	}

	static boolean vowel(String word, int i) {
		return "aeiouy".indexOf(word.charAt(i)) >= 0;
	}

	// GET /api/public/v1.0/movies.json?apikey=K&q=toy+story -> {"movies": [{"title": .., "year": ..,
	// "mpaa_rating": .., "runtime": .., "ratings": {"critics_rating": .., "critics_score": ..}}, ...]}
	static void movies(HttpExchange ex) throws IOException {
		String[] words = String.valueOf(query(ex).get("q")).toLowerCase().split("\\s+");
		StringBuilder json = new StringBuilder();
		for (String line : data("movies.txt")) {
			String[] f = (line + " ").split(";");
			if (!Arrays.stream(words).allMatch(f[0].toLowerCase()::contains)) continue;
			json.append(json.length() > 0 ? ", " : "").append("{\"title\": " + json(f[0]) + ", \"year\": " + f[1]
					+ ", \"mpaa_rating\": " + json(f[2]) + ", \"runtime\": " + f[3]);
			if (!f[4].isEmpty()) {
				json.append(", \"ratings\": {\"critics_rating\": " + json(f[4]) + ", \"critics_score\": " + f[5].trim() + "}");
			}
			json.append("}");
		}
		reply(ex, 200, "application/json", ("{\"movies\": [" + json + "]}").getBytes(StandardCharsets.UTF_8));
	}

	// GET /iphone/search/define?term=yeet -> {"list": [{"word": .., "definition": .., "example": ..}, ...]}
	static void definitions(HttpExchange ex) throws IOException {
		String term = String.valueOf(query(ex).get("term"));
		StringBuilder json = new StringBuilder();
		for (String line : data("definitions.txt")) {
			String[] f = line.split(";", 3);
			if (!f[0].equalsIgnoreCase(term)) continue;
			json.append(json.length() > 0 ? ", " : "").append("{\"word\": " + json(f[0]) + ", \"definition\": "
					+ json(f[1]) + ", \"example\": " + json(f[2]) + "}");
		}
		reply(ex, 200, "application/json", ("{\"list\": [" + json + "]}").getBytes(StandardCharsets.UTF_8));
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
