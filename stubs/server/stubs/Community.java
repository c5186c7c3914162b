// Stand-in for the community server (http://dev.community.example/): the article and advert lists under /api/
// (XJApis.articleList, advertList), the article pages the lists link to, and the cover images. Articles and
// adverts come from stubs/data/community.json, the images from stubs/data/community/.
// The community server knows nothing of the app's tokens: a request that carries an Authorization header is
// refused with 401, so a request only succeeds when the app sends it without its token.
// While the system property community.down is true the server is down: every request gets 503.
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Community implements HttpHandler {

    /** Result codes of the app's BaseModel envelope (see XjError). */
    static final int OK = 1000;
    static final int PARAMS = 1004;

    private static final Pattern PAGE = Pattern.compile("/article/(\\d+)\\.html");
    private static final Pattern COVER = Pattern.compile("/cover/([a-z0-9_-]+\\.png)");

    private final File images;
    private final Map<Integer, JsonObject> articles = new LinkedHashMap<>();
    private final List<JsonObject> adverts = new ArrayList<>();

    Community(File data) throws IOException {
        images = new File(data, "community");
        JsonObject all;
        try (Reader in = Files.newBufferedReader(new File(data, "community.json").toPath(), StandardCharsets.UTF_8)) {
            all = Request.GSON.fromJson(in, JsonObject.class);
        }
        for (JsonElement article : all.getAsJsonArray("articles")) {
            articles.put(article.getAsJsonObject().get("id").getAsInt(), article.getAsJsonObject());
        }
        for (JsonElement advert : all.getAsJsonArray("adverts")) {
            adverts.add(advert.getAsJsonObject());
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Request request = new Request(exchange, path.startsWith("/api/") ? path.substring(5) : path);
        if (Boolean.getBoolean("community.down")) {
            request.reply(503);
            return;
        }
        if (request.header("Authorization") != null) {
            request.reply(401);
            return;
        }
        if (!request.method().equals("GET")) {
            request.reply(404);
            return;
        }
        String site = "http://" + request.header("Host");
        Matcher page = PAGE.matcher(path);
        Matcher cover = COVER.matcher(path);
        if (path.equals("/api/article/lists")) {
            request.reply(200, articleList(request, site));
        } else if (path.equals("/api/advert/lists")) {
            request.reply(200, advertList(request, site));
        } else if (page.matches() && articles.containsKey(Integer.parseInt(page.group(1)))) {
            send(exchange, "text/html; charset=UTF-8",
                    html(articles.get(Integer.parseInt(page.group(1))), site).getBytes(StandardCharsets.UTF_8));
        } else if (cover.matches() && new File(images, cover.group(1)).isFile()) {
            send(exchange, "image/png", Files.readAllBytes(new File(images, cover.group(1)).toPath()));
        } else {
            request.reply(404);
        }
    }

    /** ?source&uuid&c_id&page&pageSize: one page of the articles of category c_id (0: all), newest first. */
    private Map<String, Object> articleList(Request r, String site) {
        Integer category = number(r, "c_id", 0);
        Integer page = number(r, "page", 1);
        Integer size = number(r, "pageSize", 10);
        if (empty(r.get("source")) || category == null || page == null || size == null || page < 1 || size < 1) {
            return envelope(PARAMS, null);
        }
        List<Object> matching = new ArrayList<>();
        for (JsonObject article : articles.values()) {
            if (category == 0 || article.get("c_id").getAsInt() == category) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("title", article.get("title").getAsString());
                row.put("cover", coverUrl(article, site));
                row.put("templateUrl", pageUrl(article.get("id").getAsInt(), site));
                row.put("abstract", article.get("abstract").getAsString());
                matching.add(row);
            }
        }
        int from = Math.min((page - 1) * size, matching.size());
        Map<String, Object> results = new LinkedHashMap<>();
        // an empty category still has one (empty) page
        results.put("lastPage", Math.max(1, (matching.size() + size - 1) / size));
        results.put("lists", new ArrayList<>(matching.subList(from, Math.min(from + size, matching.size()))));
        return envelope(OK, results);
    }

    /** ?client_key&type: the adverts of that type; an advert without an article has no link. */
    private Map<String, Object> advertList(Request r, String site) {
        if (empty(r.get("client_key"))) {
            return envelope(PARAMS, null);
        }
        List<Object> list = new ArrayList<>();
        for (JsonObject advert : adverts) {
            if (r.get("type") != null && !r.get("type").equals(advert.get("type").getAsString())) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("title", advert.get("title").getAsString());
            row.put("link_url", advert.has("article") ? pageUrl(advert.get("article").getAsInt(), site) : "");
            row.put("cover", coverUrl(advert, site));
            list.add(row);
        }
        return envelope(OK, list);
    }

    private static String html(JsonObject article, String site) {
        StringBuilder s = new StringBuilder();
        String title = escape(article.get("title").getAsString());
        s.append("<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"utf-8\">\n")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n")
                .append("<title>").append(title).append("</title>\n</head>\n<body>\n")
                .append("<h1>").append(title).append("</h1>\n");
        String cover = coverUrl(article, site);
        if (!cover.isEmpty()) {
            s.append("<img src=\"").append(escape(cover)).append("\" alt=\"\" style=\"width:100%\">\n");
        }
        for (JsonElement paragraph : article.getAsJsonArray("body")) {
            s.append("<p>").append(escape(paragraph.getAsString())).append("</p>\n");
        }
        return s.append("</body>\n</html>\n").toString();
    }

    private static String pageUrl(int id, String site) {
        return site + "/article/" + id + ".html";
    }

    private static String coverUrl(JsonObject item, String site) {
        String cover = item.has("cover") ? item.get("cover").getAsString() : "";
        return cover.isEmpty() ? "" : site + "/cover/" + cover;
    }

    private static Map<String, Object> envelope(int code, Object results) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("results", results);
        return envelope;
    }

    /** The query parameter as a number, the default when it is absent, null when it is not a number. */
    private static Integer number(Request r, String name, int absent) {
        String value = r.get(name);
        if (empty(value)) {
            return absent;
        }
        try {
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
