/**
 * A stand-in for the app's backend, which can't be had.
 *
 * <p>This small HTTP server answers the same paths the app builds in {@code Apis}
 * ({@code /backend/web/index.php/...}) and does the real work on its own data: it
 * filters, sorts, pages, stores comments and feedback, and counts reads. The data is
 * loaded from {@code stubs/server/data.json} at start; whatever is added at run time is
 * kept in memory only. Files (covers, a PDF, an EPUB, audio and video) are served from
 * {@code stubs/server/files/} under {@code /files/}, with {@code Range: bytes=N-} support
 * as the app's download code asks for it. See {@code SERVER.md} in the shared folder.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * The stub backend server: a plain JDK {@link HttpServer} answering the app's API with JSON
 * built from {@code data.json}, and serving the files the app downloads.
 *
 * <p>Use {@link #start()} from tests (port 8089, data folder {@code stubs/server} relative to
 * the working directory), or run {@link #main(String[])} to serve on its own.
 */
public final class StubServer {

    /** The port {@link #start()} uses; the app's {@code URL_API} points here. */
    private static final int DEFAULT_PORT = 8089;

    /** The data folder, relative to the working directory (the project root). */
    private static final String DATA_DIR = "stubs/server";

    /** Every API path starts with this. */
    private static final String API_PREFIX = "/backend/web/index.php/";

    /** How many items one page of a list holds. */
    private static final int PAGE_SIZE = 10;

    private static final DateTimeFormatter TIME_FORMAT =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static final Gson GSON = new GsonBuilder()
            .serializeNulls()
            .disableHtmlEscaping()
            .create();

    /** The running server of this class loader, or null. */
    private static HttpServer server;

    /** True once start() has run, whether it bound the port or found it taken. */
    private static boolean started;

    /** The port the server of this JVM listens on (set by start or main). */
    private static int port = DEFAULT_PORT;

    /** False while the server answers as one that ignores Range (see serveRanges). */
    private static volatile boolean ranges = true;

    /** While set, the bodies of files wait for it to open (see holdFiles). */
    private static volatile CountDownLatch held;

    private static Path filesDir;
    private static JsonArray categories = new JsonArray();
    private static JsonArray books = new JsonArray();
    private static JsonArray chapters = new JsonArray();
    private static JsonArray pages = new JsonArray();
    private static JsonArray comments = new JsonArray();
    private static JsonArray feedback = new JsonArray();
    private static int nextCommentId = 1;
    private static int nextFeedbackId = 1;

    private StubServer() {
    }

    /**
     * Runs the server on its own until killed.
     *
     * @param args optional port as the first argument (default 8089)
     * @throws Exception if the port can't be bound or the data can't be read
     */
    public static void main(String[] args) throws Exception {
        int p = args.length > 0 ? Integer.parseInt(args[0].trim()) : DEFAULT_PORT;
        Path dir = Paths.get(DATA_DIR).toAbsolutePath();
        synchronized (StubServer.class) {
            launch(p, dir);
            started = true;
        }
        System.out.println("StubServer listening on http://localhost:" + p + "/ (data in " + dir + ")");
        new CountDownLatch(1).await();
    }

    /**
     * With false, a Range request gets the whole file with 200, as from a server that ignores
     * Range; true (the default) answers it with 206 and the rest of the file.
     */
    public static void serveRanges(boolean on) {
        ranges = on;
    }

    /**
     * Until the latch opens, a file's headers are sent but not its body, as from a slow server;
     * null sends bodies at once again.
     */
    public static void holdFiles(CountDownLatch until) {
        held = until;
    }

    /**
     * Starts the server once on port 8089 with the data folder {@code stubs/server} relative to
     * the working directory. A second call does nothing. If the port is already bound (for
     * example by a copy of this class in another class loader of the same JVM), the server is
     * taken to be running and this returns quietly. The server's threads are daemon threads,
     * so they don't keep the JVM alive.
     */
    public static synchronized void start() {
        if (started) {
            return;
        }
        try {
            launch(DEFAULT_PORT, Paths.get(DATA_DIR).toAbsolutePath());
        } catch (BindException e) {
            // Someone already serves this port: most likely this server from another class loader.
        } catch (IOException e) {
            throw new UncheckedIOException("StubServer could not start", e);
        }
        started = true;
    }

    /**
     * The current read count of a book, including the reads counted at run time.
     *
     * <p>If the server of this JVM was started by another class loader, the count is asked of
     * that server over HTTP, so it is the live one either way.
     *
     * @param bookId the book's id, e.g. {@code "1"}
     * @return the read count, or -1 if there is no such book (or no server to ask)
     */
    public static synchronized int readCount(String bookId) {
        if (server != null) {
            JsonObject book = findById(books, bookId);
            return book == null ? -1 : book.get("readCount").getAsInt();
        }
        return remoteReadCount(bookId);
    }

    // ----------------------------------------------------------------------------------------
    // Start-up

    private static void launch(int p, Path dir) throws IOException {
        loadData(dir);
        HttpServer s = HttpServer.create(new InetSocketAddress(p), 0);
        s.createContext("/", StubServer::handle);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server-worker");
            t.setDaemon(true);
            return t;
        });
        s.setExecutor(executor);
        // The dispatcher thread takes its daemon flag from the thread that starts it.
        Thread starter = new Thread(s::start, "stub-server-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        server = s;
        port = p;
    }

    private static void loadData(Path dir) throws IOException {
        Path file = dir.resolve("data.json");
        JsonObject root;
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(in).getAsJsonObject();
        }
        filesDir = dir.resolve("files").normalize();
        categories = array(root, "categories");
        books = array(root, "books");
        chapters = array(root, "chapters");
        pages = array(root, "pages");
        comments = array(root, "comments");
        feedback = new JsonArray();
        nextCommentId = 1;
        for (JsonElement c : comments) {
            nextCommentId = Math.max(nextCommentId, c.getAsJsonObject().get("id").getAsInt() + 1);
        }
        nextFeedbackId = 1;
    }

    private static JsonArray array(JsonObject root, String key) {
        JsonElement e = root.get(key);
        return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray();
    }

    private static int remoteReadCount(String bookId) {
        try {
            for (int page = 1; page <= 1000; page++) {
                URL url = new URL("http://localhost:" + port + API_PREFIX + "book/api/book-list?page=" + page);
                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                c.setConnectTimeout(2000);
                c.setReadTimeout(5000);
                JsonObject answer;
                try (Reader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                    answer = JsonParser.parseReader(in).getAsJsonObject();
                } finally {
                    c.disconnect();
                }
                JsonArray list = answer.getAsJsonArray("data");
                JsonObject book = findById(list, bookId);
                if (book != null) {
                    return book.get("readCount").getAsInt();
                }
                if (page >= answer.get("total_page").getAsInt()) {
                    return -1;
                }
            }
        } catch (IOException | RuntimeException e) {
            return -1;
        }
        return -1;
    }

    // ----------------------------------------------------------------------------------------
    // HTTP

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            Map<String, String> params = params(ex);
            String endpoint = path.startsWith(API_PREFIX) ? path.substring(API_PREFIX.length()) : null;
            while (endpoint != null && endpoint.endsWith("/")) {
                endpoint = endpoint.substring(0, endpoint.length() - 1);
            }
            JsonObject answer = endpoint != null
                    ? answer(endpoint, params)
                    : error("Unknown endpoint");
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null || host.isEmpty()) {
                host = "localhost:" + port;
            }
            JsonElement out = withUrls(answer, "http://" + host + "/");
            byte[] body = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            byte[] body = ("Server error: " + e).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        } finally {
            ex.close();
        }
    }

    /** Reads query-string and form-body parameters; "null" counts as empty. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> map = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), map);
        if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
            try (InputStream in = ex.getRequestBody()) {
                parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8), map);
            }
        }
        return map;
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.put(key, "null".equals(value) ? "" : value.trim());
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static void serveFile(HttpExchange ex, String name) throws IOException {
        Path file = filesDir == null ? null : filesDir.resolve(name).normalize();
        boolean bad = name.isEmpty() || name.contains("..") || name.contains("\\")
                || file == null || !file.startsWith(filesDir) || !Files.isRegularFile(file);
        if (bad || !("GET".equalsIgnoreCase(ex.getRequestMethod())
                || "HEAD".equalsIgnoreCase(ex.getRequestMethod()))) {
            sendText(ex, 404, "Not found");
            return;
        }
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        byte[] bytes = Files.readAllBytes(file);
        long len = bytes.length;
        ex.getResponseHeaders().set("Content-Type", contentType(name));
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        long[] range = ranges ? range(ex.getRequestHeaders().getFirst("Range"), len) : null;
        if (range == null) {
            ex.sendResponseHeaders(200, head ? -1 : len);
            if (!head) {
                awaitHeld();
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(bytes);
                }
            }
            return;
        }
        long from = range[0];
        if (from >= len) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + len);
            // A short body with it, as web servers send.
            sendText(ex, 416, "Range Not Satisfiable");
            return;
        }
        long to = range[1];
        ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + len);
        ex.sendResponseHeaders(206, head ? -1 : to - from + 1);
        if (!head) {
            awaitHeld();
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes, (int) from, (int) (to - from + 1));
            }
        }
    }

    private static void sendText(HttpExchange ex, int code, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Waits, headers sent, until the latch of holdFiles opens, as a slow server would. */
    private static void awaitHeld() {
        CountDownLatch latch = held;
        try {
            if (latch != null) {
                latch.await();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Parses "bytes=N-" or "bytes=N-M" into {from, to}; null if absent or not understood. */
    private static long[] range(String header, long len) {
        if (header == null) {
            return null;
        }
        String h = header.trim();
        if (!h.toLowerCase(Locale.ROOT).startsWith("bytes=") || h.contains(",")) {
            return null;
        }
        String spec = h.substring("bytes=".length()).trim();
        int dash = spec.indexOf('-');
        if (dash <= 0) {
            return null;
        }
        try {
            long from = Long.parseLong(spec.substring(0, dash).trim());
            String end = spec.substring(dash + 1).trim();
            long to = end.isEmpty() ? len - 1 : Math.min(Long.parseLong(end), len - 1);
            if (from < 0 || (!end.isEmpty() && to < from && from < len)) {
                return null;
            }
            return new long[] {from, to};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        String ext = n.contains(".") ? n.substring(n.lastIndexOf('.') + 1) : "";
        switch (ext) {
            case "png":
                return "image/png";
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "gif":
                return "image/gif";
            case "pdf":
                return "application/pdf";
            case "epub":
                return "application/epub+zip";
            case "mp4":
                return "video/mp4";
            case "wav":
                return "audio/wav";
            case "mp3":
                return "audio/mpeg";
            case "json":
                return "application/json; charset=utf-8";
            case "txt":
                return "text/plain; charset=utf-8";
            case "html":
            case "xhtml":
                return "text/html; charset=utf-8";
            default:
                return "application/octet-stream";
        }
    }

    /** A deep copy of the answer with every string starting "files/" made an absolute URL. */
    private static JsonElement withUrls(JsonElement e, String base) {
        if (e.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                copy.add(m.getKey(), withUrls(m.getValue(), base));
            }
            return copy;
        }
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                copy.add(withUrls(item, base));
            }
            return copy;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()
                && e.getAsString().startsWith("files/")) {
            return new JsonPrimitive(base + e.getAsString());
        }
        return e.deepCopy();
    }

    // ----------------------------------------------------------------------------------------
    // The endpoints

    /** Builds the answer for one API path; holds the class lock while it reads or changes data. */
    private static synchronized JsonObject answer(String endpoint, Map<String, String> p) {
        int page = page(p.get("page"));
        switch (endpoint) {
            case "book/api/dashboard":
                return dashboard(page);
            case "book/api/filter-book":
                return filterBook(p.getOrDefault("filter", ""), page);
            case "api/category":
                return success(categories.deepCopy(), 1);
            case "book/api/book-list":
                return bookList(p.getOrDefault("category_id", ""), p.getOrDefault("keyword", ""), page);
            case "book/api/chapter-list":
                return paged(filter(chapters, c -> str(c, "bookId").equals(p.getOrDefault("book_id", ""))), page);
            case "search_quote":
                return searchQuote(p.getOrDefault("chapter_id", ""), page);
            case "book/api/comment-list":
                return commentList(p.getOrDefault("chapter_id", ""), page);
            case "book/api/comment":
                return addComment(p);
            case "app/api/feedback":
                return addFeedback(p);
            case "book/api/book":
                return book(p.getOrDefault("action", ""), p.getOrDefault("book_id", ""));
            default:
                return error("Unknown endpoint");
        }
    }

    private static JsonObject dashboard(int page) {
        List<JsonObject> top = sorted(books, byInt("readCount").reversed());
        List<JsonObject> newest = sorted(books, byStr("createdAt").reversed());
        List<JsonObject> hot = filter(books, b -> "hot".equals(str(b, "status")));
        List<JsonObject> feature = filter(books, b -> b.has("featured") && b.get("featured").getAsBoolean());
        JsonObject data = new JsonObject();
        data.add("top", slice(top, page));
        data.add("new", slice(newest, page));
        data.add("hot", slice(hot, page));
        data.add("feature", slice(feature, page));
        int total = Math.max(Math.max(pageCount(top.size()), pageCount(newest.size())),
                Math.max(pageCount(hot.size()), pageCount(feature.size())));
        return success(data, total);
    }

    private static JsonObject filterBook(String filter, int page) {
        switch (filter) {
            case "1":
                return paged(sorted(books, byInt("readCount").reversed()), page);
            case "2":
                return paged(filter(books, b -> "hot".equals(str(b, "status"))), page);
            default:
                return paged(sorted(books, byStr("createdAt").reversed()), page);
        }
    }

    private static JsonObject bookList(String categoryId, String keyword, int page) {
        if (!categoryId.isEmpty()) {
            return paged(filter(books, b -> categoryId.equals(str(b, "categoryId"))), page);
        }
        if (!keyword.isEmpty()) {
            String k = keyword.toLowerCase(Locale.ROOT);
            return paged(filter(books, b -> str(b, "title").toLowerCase(Locale.ROOT).contains(k)
                    || str(b, "author").toLowerCase(Locale.ROOT).contains(k)), page);
        }
        return paged(filter(books, b -> true), page);
    }

    private static JsonObject searchQuote(String chapterId, int page) {
        List<JsonObject> list = filter(pages, q -> str(q, "chapterId").equals(chapterId));
        list.sort(Comparator.comparingLong(q -> number(str(q, "quoteIndex"), Long.MAX_VALUE)));
        return paged(list, page);
    }

    private static JsonObject commentList(String chapterId, int page) {
        long id = number(chapterId, Long.MIN_VALUE);
        List<JsonObject> list = filter(comments, c -> c.get("chapterId").getAsLong() == id);
        list.sort(byInt("id").reversed());
        return paged(list, page);
    }

    private static JsonObject addComment(Map<String, String> p) {
        String name = p.getOrDefault("name", "");
        String content = p.getOrDefault("content", "");
        String chapterId = p.getOrDefault("chapter_id", "");
        if (name.isEmpty()) {
            return error("Name is required");
        }
        if (content.isEmpty()) {
            return error("Content is required");
        }
        if (chapterId.isEmpty() || findById(chapters, chapterId) == null) {
            return error("Unknown chapter");
        }
        String date = p.getOrDefault("date", "");
        JsonObject c = new JsonObject();
        c.addProperty("id", nextCommentId++);
        c.addProperty("chapterId", (int) number(chapterId, 0));
        c.addProperty("bookId", (int) number(p.getOrDefault("book_id", ""), 0));
        c.addProperty("name", name);
        c.addProperty("content", content);
        c.addProperty("datetime", date.isEmpty() ? now() : date);
        c.addProperty("status", (int) number(p.getOrDefault("status", ""), 1));
        comments.add(c);
        return success(c.deepCopy(), 1);
    }

    private static JsonObject addFeedback(Map<String, String> p) {
        String[][] fields = {{"name", "Name"}, {"email", "Email"}, {"subject", "Subject"}, {"content", "Content"}};
        for (String[] f : fields) {
            if (p.getOrDefault(f[0], "").isEmpty()) {
                return error(f[1] + " is required");
            }
        }
        if (!p.get("email").contains("@")) {
            return error("Invalid email");
        }
        JsonObject fb = new JsonObject();
        fb.addProperty("id", nextFeedbackId++);
        for (String[] f : fields) {
            fb.addProperty(f[0], p.get(f[0]));
        }
        feedback.add(fb);
        return success(fb.deepCopy(), 1);
    }

    private static JsonObject book(String action, String bookId) {
        JsonObject book = bookId.isEmpty() ? null : findById(books, bookId);
        if (book == null) {
            return error("Unknown book");
        }
        if (!"read".equals(action)) {
            return error("Unknown action");
        }
        int count = book.get("readCount").getAsInt() + 1;
        book.addProperty("readCount", count);
        JsonObject data = new JsonObject();
        data.addProperty("id", str(book, "id"));
        data.addProperty("readCount", count);
        return success(data, 1);
    }

    // ----------------------------------------------------------------------------------------
    // Helpers

    private static JsonObject success(JsonElement data, int totalPage) {
        return envelope("success", "", data, totalPage);
    }

    private static JsonObject error(String message) {
        return envelope("error", message, JsonNull.INSTANCE, 0);
    }

    private static JsonObject envelope(String status, String message, JsonElement data, int totalPage) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.add("data", data);
        o.addProperty("total_page", totalPage);
        o.addProperty("time_updated", now());
        return o;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME_FORMAT);
    }

    private static JsonObject paged(List<JsonObject> all, int page) {
        return success(slice(all, page), pageCount(all.size()));
    }

    private static JsonArray slice(List<JsonObject> all, int page) {
        JsonArray out = new JsonArray();
        long from = (long) (page - 1) * PAGE_SIZE;
        for (long i = from; i < all.size() && i < from + PAGE_SIZE; i++) {
            out.add(all.get((int) i).deepCopy());
        }
        return out;
    }

    private static int pageCount(int count) {
        return Math.max(1, (count + PAGE_SIZE - 1) / PAGE_SIZE);
    }

    private static int page(String value) {
        long n = number(value, 1);
        return n < 1 || n > Integer.MAX_VALUE ? 1 : (int) n;
    }

    private static long number(String value, long fallback) {
        if (value == null) {
            return fallback;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static List<JsonObject> filter(JsonArray array, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) {
            if (e.isJsonObject() && keep.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static List<JsonObject> sorted(JsonArray array, Comparator<JsonObject> order) {
        List<JsonObject> out = filter(array, b -> true);
        out.sort(order);
        return out;
    }

    private static Comparator<JsonObject> byInt(String key) {
        return Comparator.comparingLong(o -> o.has(key) ? o.get(key).getAsLong() : 0L);
    }

    private static Comparator<JsonObject> byStr(String key) {
        return Comparator.comparing(o -> str(o, key));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject findById(JsonArray array, String id) {
        if (id == null) {
            return null;
        }
        for (JsonElement e : array) {
            if (e.isJsonObject() && str(e.getAsJsonObject(), "id").equals(id.trim())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
