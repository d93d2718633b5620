// Stand-in for the app's API server: /lucky_day/public/api/* answered from the request and data.json, placeholder images under /lucky_day/public/images/.
package stub.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import javax.imageio.ImageIO;

/**
 * Serves a local HTTP API on 127.0.0.1. handle sends image paths to generated PNGs and API paths
 * through Req, which merges the query with a form-encoded body, to answer, which dispatches on the
 * name after the API prefix; HttpError becomes a JSON status and any other runtime error a 500.
 * register, login, feedback, userquestion and thirdlogon take POST without a token, while every
 * other call needs a Bearer token that register or login put in userOfToken. Users, tokens,
 * messages and feedback live only in this instance's maps, guarded by synchronized(this) because
 * four pool threads serve requests. Texts come from data.json, most varying values from pick, an
 * MD5 of a key such as birthday plus day, so a repeated request on the same day gets the same
 * answer.
 */
public class ApiServer {
    /** 18080 unless the system property stub.port names another (test runs side by side each take their own). */
    public static final int TEST_PORT = Integer.getInteger("stub.port", 18080);
    static final String API = "/lucky_day/public/api/";
    static final String IMAGES = "/lucky_day/public/images/";
    static final String CRC_SALT = "PredictionValidUserImpl";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final JsonObject DATA = loadData();
    private static final DateTimeFormatter MSG_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] SCORES = {"love", "career", "money", "contact", "health"};
    private static final String[] PERIODS = {"today", "tomorrow", "week", "month"};
    private static final String ELEMENTS = "金木水火土";
    private static final String[] ELEMENT_KEYS = {"Gold", "Wood", "Water", "Fire", "Soil"};
    private static final String[] SIGN_LISTS = {"keyword", "dating", "love", "kidney2", "wealth"};
    private static final String[] ANIMAL_LISTS = {"mono", "parse"};
    // compatibility of the sign elements, in the order 火象 土象 风象 水象
    private static final int[][] PAIR_LEVEL = {{3, 1, 2, 0}, {1, 3, 0, 2}, {2, 0, 3, 1}, {0, 2, 1, 3}};
    private static HttpServer started;

    private final int port;
    private final Map<String, String> deviceOfUser = new HashMap<>();
    private final Map<String, String> userOfToken = new HashMap<>();
    private final Map<String, String> openIdOfUser = new HashMap<>();
    private final Map<String, List<JsonObject>> messages = new HashMap<>();
    private final List<Map<String, String>> feedbacks = new ArrayList<>();
    private int lastUser = 1000;
    private int lastMsg = 0;

    private ApiServer(int port) {
        this.port = port;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        System.out.println("http://127.0.0.1:" + port);
        new CountDownLatch(1).await();
    }

    /** Starts the server once per JVM on 127.0.0.1:18080 and points the app at it. */
    public static synchronized String ensureStarted() {
        String url = "http://127.0.0.1:" + TEST_PORT;
        if (started == null) {
            try {
                // started from a daemon thread, so the dispatcher thread is a daemon too
                final HttpServer[] server = new HttpServer[1];
                final IOException[] failure = new IOException[1];
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            server[0] = start(TEST_PORT);
                        } catch (IOException e) {
                            failure[0] = e;
                        }
                    }
                });
                t.setDaemon(true);
                t.start();
                t.join();
                if (failure[0] instanceof BindException) {
                    // bound by an earlier start in another class loader of this JVM
                } else if (failure[0] != null) {
                    throw new IllegalStateException(failure[0]);
                }
                started = server[0];
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("prediction.server", url);
        return url;
    }

    static HttpServer start(int port) throws IOException {
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final ApiServer api = new ApiServer(port);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                api.handle(ex);
            }
        });
        server.setExecutor(Executors.newFixedThreadPool(4, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stub-api");
                t.setDaemon(true);
                return t;
            }
        }));
        server.start();
        return server;
    }

    private static JsonObject loadData() {
        try (InputStream in = ApiServer.class.getResourceAsStream("data.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ HTTP

    private static final class HttpError extends RuntimeException {
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final class Req {
        final String name;
        final String method;
        final Map<String, String> query;
        final Map<String, String> form;
        final String base;
        final String token;

        Req(HttpExchange ex, String name) throws IOException {
            this.name = name;
            method = ex.getRequestMethod();
            query = parseForm(ex.getRequestURI().getRawQuery());
            // as a PHP server fills $_POST, the body is read as a form only when it is labelled as one
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            form = parseForm(type != null && type.startsWith("application/x-www-form-urlencoded")
                    ? new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8) : null);
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host != null ? host : "127.0.0.1:" + port);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        }

        String get(String key) {
            String v = query.get(key);
            return v != null ? v : form.get(key);
        }

        /** The app writes an absent value as "null". */
        String need(String key) {
            String v = get(key);
            if (v == null || v.trim().isEmpty() || "null".equals(v)) {
                throw new HttpError(400, "missing " + key);
            }
            return v.trim();
        }

        int number(String key, int fallback) {
            try {
                return Integer.parseInt(get(key).trim());
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        double decimal(String key, double fallback) {
            try {
                return Double.parseDouble(get(key).trim());
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        String images() {
            return base + IMAGES;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith(IMAGES)) {
                send(ex, 200, "image/png", image(path.substring(IMAGES.length()), 64, false, "png"));
            } else if (path.startsWith(API)) {
                Req r = new Req(ex, path.substring(API.length()));
                JsonElement out = answer(r);
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            } else {
                throw new HttpError(404, "no such path");
            }
        } catch (HttpError e) {
            JsonObject o = new JsonObject();
            o.addProperty("status_code", e.code);
            o.addProperty("message", e.getMessage());
            send(ex, e.code, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                map.put(key, value);
            }
        }
        return map;
    }

    private JsonElement answer(Req r) {
        String n = r.name;
        if ("register".equals(n) || "login".equals(n) || "feedback".equals(n) || "userquestion".equals(n)
                || "thirdlogon".equals(n)) {
            if (!"POST".equals(r.method)) {
                throw new HttpError(405, n + " takes POST");
            }
            switch (n) {
                case "register":
                    return register(r);
                case "login":
                    return login(r);
                case "feedback":
                    return feedback(r);
                case "userquestion":
                    return userQuestion(r);
                default:
                    return thirdLogon(r);
            }
        }
        String user;
        synchronized (this) {
            user = r.token == null ? null : userOfToken.get(r.token);
        }
        if (user == null) {
            throw new HttpError(401, "unknown token");
        }
        switch (n) {
            case "home":
                return home(r);
            case "lunarday":
                return lunarDay(r);
            case "fortune":
                return fortune(r);
            case "luckypower":
                return luckyPower(user);
            case "masters":
                return itemList(DATA.getAsJsonArray("masters"));
            case "prepeotry":
                return poems();
            case "prepeotrychapter":
                return poemChapters(r);
            case "chaptercontent":
                return chapterContent(r);
            case "getfilecontent":
                return fileContent(r);
            case "animalshome":
                return bannerPage(r, "animals");
            case "animaldoc":
                return animalDoc(r);
            case "chineseword":
                return chineseWord(r);
            case "starscopehome":
                return bannerPage(r, "starscope");
            case "starscope":
                return starRanking(r);
            case "stararticlelist":
                return articlePage(r, articlesFor(r.need("item")));
            case "articlebyauthor":
                return articlePage(r, articlesBy(r.need("author_id")));
            case "starlastestitem":
                return latestArticles(r);
            case "stardocument":
                return starDocument(r);
            case "starscopedetail":
                return articleDetail(r);
            case "starluckydesc":
                return starLuck(r);
            case "starpair":
                return starPair(r);
            case "dreamsearch":
                return dreamSearch(r);
            case "dreamhotsearch":
                return hotWords(r);
            case "dream":
                return dream(r);
            case "shakingzhuge":
                return zhuge(r);
            case "shakelot":
                return lotClasses();
            case "shakelotdesc":
                return lot(r);
            case "getmsg":
                return userMessages(r);
            default:
                throw new HttpError(404, "no such api: " + n);
        }
    }

    // ------------------------------------------------------------------ users

    private JsonObject register(Req r) {
        String device = r.get("device_id");
        checkCrc(device, r.get("crc"));
        synchronized (this) {
            String name = "user" + (++lastUser);
            deviceOfUser.put(name, device);
            JsonObject welcome = DATA.getAsJsonObject("welcome");
            addMessage(name, welcome.get("from").getAsString(),
                    fill(welcome.get("text").getAsString(), vars("name", name)));
            return validUser(r, name, "registered");
        }
    }

    private JsonObject login(Req r) {
        String name = r.get("name");
        checkCrc(name, r.get("crc"));
        synchronized (this) {
            if (!deviceOfUser.containsKey(name)) {
                throw new HttpError(401, "unknown user");
            }
            return validUser(r, name, "ok");
        }
    }

    /** crc = MD5(field + "PredictionValidUserImpl"), the class name the app hashes with. */
    private static void checkCrc(String field, String crc) {
        if (field == null || field.isEmpty() || crc == null || !crc.equalsIgnoreCase(md5(field + CRC_SALT))) {
            throw new HttpError(403, "crc check failed");
        }
    }

    private JsonObject validUser(Req r, String name, String message) {
        String token = UUID.randomUUID().toString().replace("-", "");
        userOfToken.put(token, name);
        JsonObject o = new JsonObject();
        o.addProperty("status_code", 200);
        o.addProperty("token", token);
        o.addProperty("message", message);
        o.addProperty("imagepath", r.images());
        o.addProperty("name", name);
        return o;
    }

    private static JsonObject simple(String result, String reason) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        o.addProperty("reason", reason);
        return o;
    }

    private static String missing(Req r, String... keys) {
        for (String key : keys) {
            String v = r.get(key);
            if (v == null || v.trim().isEmpty()) {
                return "缺少字段：" + key;
            }
        }
        return null;
    }

    private JsonObject feedback(Req r) {
        String lack = missing(r, "feedback_content");
        if (lack != null) {
            return simple("fail", lack);
        }
        synchronized (this) {
            feedbacks.add(new LinkedHashMap<>(r.form));
        }
        return simple("ok", "");
    }

    private JsonObject userQuestion(Req r) {
        String lack = missing(r, "username", "desc");
        if (lack != null) {
            return simple("fail", lack);
        }
        String user = r.get("username");
        String title = r.get("title") != null ? r.get("title") : "";
        synchronized (this) {
            if (!deviceOfUser.containsKey(user)) {
                return simple("fail", "未知用户：" + user);
            }
            JsonArray masters = DATA.getAsJsonArray("masters");
            JsonArray replies = DATA.getAsJsonArray("replies");
            String key = user + "/" + title + "/" + r.get("desc");
            String master = masters.get(pick(key, masters.size())).getAsJsonObject().get("author_name").getAsString();
            String reply = fill(replies.get(pick(key + "/r", replies.size())).getAsString(), vars("title", title));
            JsonObject question = addMessage(user, user, title.isEmpty() ? r.get("desc") : title + "：" + r.get("desc"));
            JsonObject ack = message(user, master, reply, question.get("topic_id").getAsInt());
            question.getAsJsonArray("ack").add(ack);
        }
        return simple("ok", "");
    }

    private JsonObject thirdLogon(Req r) {
        String lack = missing(r, "user_id", "open_id");
        if (lack != null) {
            return simple("fail", lack);
        }
        synchronized (this) {
            if (!deviceOfUser.containsKey(r.get("user_id"))) {
                return simple("fail", "未知用户：" + r.get("user_id"));
            }
            openIdOfUser.put(r.get("user_id"), r.get("open_id"));
        }
        return simple("ok", "");
    }

    private JsonObject addMessage(String user, String from, String text) {
        JsonObject m = message(user, from, text, 0);
        List<JsonObject> list = messages.get(user);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(user, list);
        }
        list.add(m);
        return m;
    }

    private JsonObject message(String user, String from, String text, int topic) {
        int id = ++lastMsg;
        JsonObject m = new JsonObject();
        m.addProperty("id", id);
        m.addProperty("username", user);
        m.addProperty("msg_id", id);
        m.addProperty("topic_id", topic > 0 ? topic : id);
        m.addProperty("from_username", from);
        m.addProperty("from_userdspname", from);
        m.addProperty("msg", text);
        m.addProperty("imgs", "");
        m.addProperty("msg_time", MSG_TIME.format(LocalDateTime.now())); // the app reads it as its own local time
        m.add("ack", new JsonArray());
        return m;
    }

    private JsonObject userMessages(Req r) {
        String user = r.need("username");
        int after = r.number("msg_id", 0);
        JsonArray data = new JsonArray();
        synchronized (this) {
            List<JsonObject> list = messages.containsKey(user) ? messages.get(user) : Collections.<JsonObject>emptyList();
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).get("id").getAsInt() > after) {
                    data.add(list.get(i).deepCopy());
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    // ------------------------------------------------------------------ home, almanac, fortune

    private JsonObject bannerPage(Req r, String kind) {
        JsonArray list = new JsonArray();
        JsonArray banners = DATA.getAsJsonObject("banners").getAsJsonArray(kind);
        for (int i = 0; i < banners.size(); i++) {
            JsonObject b = banners.get(i).getAsJsonObject();
            String path = "banners/" + kind + "-" + (i + 1) + ".png";
            list.add(focus(String.valueOf(i + 1), str(b, "title"), str(b, "summary"), path, str(b, "action"),
                    str(b, "fragmentname"), str(b, "data"), r.images() + path));
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", list.size());
        o.add("focusimgs", list);
        return o;
    }

    private static JsonObject focus(String id, String title, String summary, String path, String action,
                                    String fragment, String data, String img) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", title);
        o.addProperty("summary", summary);
        o.addProperty("path", path);
        o.addProperty("action", action);
        o.addProperty("fragmentname", fragment);
        o.addProperty("data", data);
        o.addProperty("img", img);
        return o;
    }

    private JsonObject home(Req r) {
        JsonObject o = bannerPage(r, "home");
        addScores(o, r.get("birthday") + "/" + today());
        return o;
    }

    /** Five scores from 1 to 5 in half steps, from the birthday and the day. */
    private static void addScores(JsonObject o, String key) {
        for (String s : SCORES) {
            o.addProperty(s + "_score", (pick(key + "/" + s, 9) + 2) / 2f);
        }
    }

    private JsonObject lunarDay(Req r) {
        LocalDate day = date(r.need("solarday"));
        int[] lunar = Almanac.lunar(day);
        int[] p = Almanac.pillars(day, 6);
        JsonArray acts = DATA.getAsJsonArray("activities");
        int n = acts.size();
        int start = pick(day + "/yi", n);
        JsonObject o = new JsonObject();
        o.addProperty("good_desc", join(acts, start, start + 3, start + 6, start + 9));
        o.addProperty("bad_desc", join(acts, start + 1, start + 5, start + 10));
        o.addProperty("c_year", Almanac.yearGanzhi(lunar[0]));
        o.addProperty("c_month", Almanac.ganzhi(p[2], p[3]));
        o.addProperty("c_day", Almanac.ganzhi(p[4], p[5]));
        o.addProperty("solar_day", day.toString());
        o.addProperty("lunar_year", lunar[0]);
        o.addProperty("lunar_month", lunar[1]);
        o.addProperty("lunar_day", lunar[2]);
        o.addProperty("lunar_leap", lunar[3]);
        addScores(o, r.get("birthday") + "/" + day);
        o.addProperty("day_bkg_img_url", r.images() + "day/" + day + ".png");
        o.add("weather", weather(day, r.decimal("longitude", 116.32), r.decimal("latitude", 39.93)));
        return o;
    }

    private static String join(JsonArray list, int... idx) {
        StringBuilder sb = new StringBuilder();
        for (int i : idx) {
            sb.append(sb.length() > 0 ? " " : "").append(list.get(i % list.size()).getAsString());
        }
        return sb.toString();
    }

    /** Weather of the nearest listed city: temperature from latitude and season, the rest picked by day. */
    private static JsonObject weather(LocalDate day, double lon, double lat) {
        JsonArray cities = DATA.getAsJsonArray("cities");
        JsonObject city = null;
        double best = Double.MAX_VALUE;
        for (JsonElement e : cities) {
            JsonObject c = e.getAsJsonObject();
            double d = Math.pow(c.get("lon").getAsDouble() - lon, 2) + Math.pow(c.get("lat").getAsDouble() - lat, 2);
            if (d < best) {
                best = d;
                city = c;
            }
        }
        String name = city.get("name").getAsString();
        double clat = city.get("lat").getAsDouble();
        double season = Math.cos(2 * Math.PI * (day.getDayOfYear() - 200) / 365.0);
        int temp = (int) Math.round(26 - 0.7 * (clat - 20) + (2 + 0.7 * (clat - 20)) * season) + pick(name + day, 5) - 2;
        JsonArray weathers = DATA.getAsJsonArray("weathers");
        JsonArray winds = DATA.getAsJsonArray("winds");
        int code = pick(name + day + "/w", weathers.size());
        String text = weathers.get(code).getAsString();
        if (temp <= 0) {
            text = text.replace('雨', '雪');
        }
        int speed = 3 + pick(name + day + "/s", 25);
        JsonObject w = new JsonObject();
        w.addProperty("text", text);
        w.addProperty("code", String.valueOf(code));
        w.addProperty("temperature", String.valueOf(temp));
        w.addProperty("wind_direction", winds.get(pick(name + day + "/d", winds.size())).getAsString());
        w.addProperty("wind_speed", speed + "km/h");
        w.addProperty("wind_scale", String.valueOf(1 + speed / 6));
        w.addProperty("humidity", String.valueOf(30 + pick(name + day + "/h", 60)));
        w.addProperty("visibility", String.valueOf(5 + pick(name + day + "/v", 25)));
        w.addProperty("pressure", String.valueOf(1000 + pick(name + day + "/p", 30)));
        w.addProperty("city", name);
        w.addProperty("city_id", String.valueOf(indexOf(cities, city) + 1));
        w.addProperty("lasttime", day + " 08:00");
        return w;
    }

    private static int indexOf(JsonArray list, JsonElement e) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == e) {
                return i;
            }
        }
        return -1;
    }

    private JsonObject fortune(Req r) {
        LocalDate day = date(r.need("solarday"));
        int hour = Math.max(0, r.number("timeidx", 0)) % 12;
        String name = r.get("chinesename") != null ? r.get("chinesename").trim() : "";
        int[] p = Almanac.pillars(day, hour);
        int[] lunar = Almanac.lunar(day);
        int[] chart = new int[5];
        for (int i = 0; i < 8; i++) {
            chart[ELEMENTS.indexOf((i % 2 == 0 ? Almanac.STEM_ELEMENTS : Almanac.BRANCH_ELEMENTS).charAt(p[i]))]++;
        }
        int[] named = new int[5];
        JsonObject chars = DATA.getAsJsonObject("name_chars");
        for (int i = 0; i < name.length(); ) {
            int cp = name.codePointAt(i);
            i += Character.charCount(cp);
            int el = cp % 5;
            for (int k = 0; k < 5; k++) {
                if (chars.get(ELEMENTS.substring(k, k + 1)).getAsString().indexOf(cp) >= 0) {
                    el = k;
                }
            }
            named[el]++;
        }
        int strong = 0;
        int weak = 0;
        StringBuilder lack = new StringBuilder();
        for (int k = 0; k < 5; k++) {
            strong = chart[k] > chart[strong] ? k : strong;
            weak = chart[k] < chart[weak] ? k : weak;
            if (chart[k] == 0) {
                lack.append(ELEMENTS.charAt(k));
            }
        }
        String weakEl = ELEMENTS.substring(weak, weak + 1);
        JsonObject pillars = DATA.getAsJsonObject("pillars");
        JsonObject o = new JsonObject();
        o.addProperty("year_desc", pillarDesc(pillars, "year", "年柱", p[0], p[1]));
        o.addProperty("month_desc", pillarDesc(pillars, "month", "月柱", p[2], p[3]));
        o.addProperty("day_desc", pillarDesc(pillars, "day", "日柱", p[4], p[5]));
        o.addProperty("time_desc", pillarDesc(pillars, "time", "时柱", p[6], p[7]));
        o.addProperty("time_desc2", "八字中" + ELEMENTS.charAt(strong) + "最旺"
                + (lack.length() == 0 ? "，五行俱全" : "，缺" + lack) + "；" + weakEl + "偏弱，"
                + str(DATA.getAsJsonObject("balance"), weakEl) + "。"
                + (named[weak] > 0 ? "姓名中带" + weakEl + "，正好补益。" : ""));
        int weight = 21 + (p[0] * 7 + p[1] * 5 + p[3] * 3 + p[5] * 2 + p[7]) % 50;
        JsonArray bone = DATA.getAsJsonArray("bone");
        o.addProperty("bone_desc", "骨重" + cn(weight / 10) + "两" + (weight % 10 > 0 ? cn(weight % 10) + "钱" : "")
                + "。" + bone.get(Math.min(bone.size() - 1, (weight - 21) / 10)).getAsString());
        o.addProperty("c_year", Almanac.ganzhi(p[0], p[1]));
        o.addProperty("c_month", Almanac.ganzhi(p[2], p[3]));
        o.addProperty("c_day", Almanac.ganzhi(p[4], p[5]));
        o.addProperty("c_time", Almanac.ganzhi(p[6], p[7]));
        o.addProperty("lunar_year", lunar[0]);
        o.addProperty("lunar_month", lunar[1]);
        o.addProperty("lunar_day", lunar[2]);
        o.addProperty("lunar_leap", lunar[3]);
        o.addProperty("solar_day", day.toString());
        o.add("five_ele", elementCounts(chart));
        o.add("name_five_ele", elementCounts(named));
        return o;
    }

    private static String pillarDesc(JsonObject pillars, String key, String caption, int stem, int branch) {
        String el = Almanac.STEM_ELEMENTS.substring(stem, stem + 1);
        return str(pillars, key) + "。" + caption + Almanac.ganzhi(stem, branch) + "，天干属" + el + "，"
                + str(DATA.getAsJsonObject("five_elements"), el) + "。";
    }

    private static JsonObject elementCounts(int[] counts) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < 5; k++) {
            o.addProperty(ELEMENT_KEYS[k], counts[k]);
        }
        return o;
    }

    private static String cn(int digit) {
        return "零一二三四五六七八九".substring(digit, digit + 1);
    }

    private JsonObject luckyPower(String user) {
        JsonObject aspects = DATA.getAsJsonObject("aspects");
        JsonObject texts = DATA.getAsJsonObject("luck_texts");
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonElement> e : aspects.entrySet()) {
            int score = 1 + pick(user + "/" + today() + "/" + e.getKey(), 5);
            JsonObject item = new JsonObject();
            item.addProperty("title", e.getValue().getAsString());
            item.addProperty("desc", stars(score) + " " + texts.getAsJsonArray(e.getKey()).get(score - 1).getAsString());
            list.add(item);
        }
        return itemList(list);
    }

    private static String stars(int score) {
        return "★★★★★".substring(0, score) + "☆☆☆☆☆".substring(score);
    }

    // ------------------------------------------------------------------ star signs

    private static JsonObject sign(int idx) {
        JsonArray signs = DATA.getAsJsonArray("signs");
        if (idx < 1 || idx > signs.size()) {
            throw new HttpError(404, "no such sign: " + idx);
        }
        return signs.get(idx - 1).getAsJsonObject();
    }

    private static int elementOf(JsonObject sign) {
        return new ArrayList<>(DATA.getAsJsonObject("sign_elements").keySet()).indexOf(str(sign, "element"));
    }

    private static Map<String, String> signVars(JsonObject sign) {
        JsonObject el = DATA.getAsJsonObject("sign_elements").getAsJsonObject(str(sign, "element"));
        Map<String, String> v = vars("name", str(sign, "name"), "element", str(sign, "element"),
                "element_desc", str(el, "desc"), "place", str(el, "place"), "weak", str(el, "weak"),
                "advice", str(el, "advice"));
        for (String key : new String[]{"ruler", "color", "intr", "love", "work", "money"}) {
            v.put(key, str(sign, key));
        }
        return v;
    }

    /** {title, text} pairs of one topic list of a sign or an animal. */
    private static List<String[]> topics(String kind, int idx, String list) {
        boolean star = "star".equals(kind);
        JsonArray templates = DATA.getAsJsonObject(star ? "sign_topics" : "animal_topics").getAsJsonArray(list);
        if (templates == null) {
            throw new HttpError(404, "no such topic: " + list);
        }
        Map<String, String> v = star ? signVars(sign(idx)) : animalVars(idx);
        List<String[]> out = new ArrayList<>();
        for (JsonElement e : templates) {
            JsonArray t = e.getAsJsonArray();
            out.add(new String[]{t.get(0).getAsString(), fill(t.get(1).getAsString(), v)});
        }
        return out;
    }

    private static JsonArray children(String kind, int idx, String list) {
        JsonArray out = new JsonArray();
        List<String[]> topics = topics(kind, idx, list);
        for (int i = 0; i < topics.size(); i++) {
            out.add(child(topics.get(i)[0], topics.get(i)[1], kind + "/" + idx + "/" + list + "/" + i));
        }
        return out;
    }

    private static JsonArray traits(JsonObject o) {
        JsonArray out = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("traits")) {
            out.add(child(e.getAsJsonArray().get(0).getAsString(), e.getAsJsonArray().get(1).getAsString(), ""));
        }
        return out;
    }

    private static JsonObject child(String title, String desc, String url) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("desc_text", desc);
        o.addProperty("url", url);
        return o;
    }

    private JsonObject starDocument(Req r) {
        int idx = r.number("idx", 0);
        JsonObject s = sign(idx);
        JsonObject o = new JsonObject();
        o.addProperty("idx", idx);
        o.addProperty("name", str(s, "name"));
        o.addProperty("img", r.images() + "star/" + idx + ".png");
        o.addProperty("bkg_img", r.images() + "star/bkg" + idx + ".png");
        o.addProperty("intr", str(s, "name") + str(s, "intr"));
        o.addProperty("stage", str(s, "stage"));
        o.add("kidney", traits(s));
        for (String list : SIGN_LISTS) {
            o.add(list, children("star", idx, list));
        }
        return o;
    }

    private JsonObject fileContent(Req r) {
        String[] parts = r.need("url").split("/");
        try {
            List<String[]> topics = topics(parts[0], Integer.parseInt(parts[1]), parts[2]);
            String[] t = topics.get(Integer.parseInt(parts[3]));
            JsonObject o = new JsonObject();
            o.addProperty("content", t[0] + "\n\n" + t[1]);
            return o;
        } catch (RuntimeException e) {
            if (e instanceof HttpError) {
                throw e;
            }
            throw new HttpError(404, "no such file: " + r.get("url"));
        }
    }

    /** The date a period starts on, as a key: today, tomorrow, this week's Monday or this month. */
    private static String periodKey(String period, LocalDate today) {
        if ("tomorrow".equals(period)) {
            return today.plusDays(1).toString();
        } else if ("week".equals(period)) {
            return today.with(DayOfWeek.MONDAY).toString();
        } else if ("month".equals(period)) {
            return today.toString().substring(0, 7);
        }
        return today.toString();
    }

    private JsonObject starRanking(Req r) {
        final String item = r.get("item") != null && !r.get("item").isEmpty() ? r.get("item") : "week";
        int count = Math.max(1, Math.min(12, r.number("count", 6)));
        List<Integer> order = ranking(item + "/" + periodKey(item, today()));
        JsonArray data = new JsonArray();
        for (int i = 0; i < count; i++) {
            String name = str(sign(order.get(i)), "name");
            JsonObject cell = new JsonObject();
            cell.addProperty("title", "第" + (i + 1) + "名 " + name);
            cell.addProperty("img_data", Base64.getEncoder().encodeToString(image("rank/" + name, 32, true, "png")));
            data.add(cell);
        }
        JsonObject titles = DATA.getAsJsonObject("nine_titles");
        JsonObject o = new JsonObject();
        o.addProperty("title", titles.has(item) ? str(titles, item) : "星座运势榜");
        o.add("data", data);
        return o;
    }

    /** The sign indexes 1..12, best first, in the order fixed by the key. */
    private static List<Integer> ranking(final String key) {
        List<Integer> order = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            order.add(i);
        }
        Collections.sort(order, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return pick(key + "/" + b, 1000) - pick(key + "/" + a, 1000);
            }
        });
        return order;
    }

    private JsonObject starLuck(Req r) {
        int idx = r.number("star_idx", 0);
        JsonObject s = sign(idx);
        String period = r.need("period");
        int pi = Arrays.asList(PERIODS).indexOf(period);
        if (pi < 0) {
            throw new HttpError(400, "period must be today, tomorrow, week or month");
        }
        LocalDate today = today();
        String key = "luck/" + idx + "/" + periodKey(period, today);
        JsonObject texts = DATA.getAsJsonObject("luck_texts");
        JsonArray colors = DATA.getAsJsonArray("colors");
        JsonArray directions = DATA.getAsJsonArray("directions");
        String[] aspects = {"love", "career", "health", "wealth"};
        JsonObject o = new JsonObject();
        int sum = 0;
        for (String a : aspects) {
            int score = 1 + pick(key + "/" + a, 5);
            sum += score;
            o.addProperty("lucky_" + a, String.valueOf(score));
            o.addProperty(a + "_desc", texts.getAsJsonArray(a).get(score - 1).getAsString());
        }
        int all = Math.round(sum / 4f);
        String allText = texts.getAsJsonArray("all").get(all - 1).getAsString();
        String periodName = new String[]{"今日", "明日", "本周", "本月"}[pi];
        o.addProperty("id", idx * 10 + pi);
        o.addProperty("star_idx", idx);
        o.addProperty("bad_star", str(sign((idx - 1 + 6 + pick(key + "/bad", 5)) % 12 + 1), "name"));
        o.addProperty("lucky_number", String.valueOf(1 + pick(key + "/n", 9)));
        o.addProperty("lucky_color", colors.get(pick(key + "/c", colors.size())).getAsString());
        o.addProperty("lucky_star", str(sign((idx + pick(key + "/s", 5)) % 12 + 1), "name"));
        o.addProperty("lucky_direction", directions.get(pick(key + "/d", directions.size())).getAsString());
        o.addProperty("lucky_time", Almanac.BRANCHES.charAt(pick(key + "/t", 12)) + "时");
        o.addProperty("summary_desc", str(s, "name") + periodName + stars(all) + "，" + allText);
        o.addProperty("all_desc", allText);
        if ("week".equals(period)) {
            LocalDate start = today.with(DayOfWeek.MONDAY);
            o.addProperty("lucky_day", "周" + "一二三四五六日".charAt(pick(key + "/w", 7)));
            o.addProperty("title", "(" + md(start) + "-" + md(start.plusDays(6)) + ")");
        } else if ("month".equals(period)) {
            o.addProperty("lucky_day", (1 + pick(key + "/w", today.lengthOfMonth())) + "日");
            o.addProperty("title", "(" + today.getYear() + "年" + today.getMonthValue() + "月)");
        } else {
            o.addProperty("lucky_day", periodKey(period, today));
            o.addProperty("title", periodKey(period, today));
        }
        return o;
    }

    private static String md(LocalDate d) {
        return d.getMonthValue() + "月" + d.getDayOfMonth() + "日";
    }

    private JsonObject starPair(Req r) {
        int g = r.number("girl_idx", 0);
        int b = r.number("boy_idx", 0);
        JsonObject girl = sign(g);
        JsonObject boy = sign(b);
        int level = PAIR_LEVEL[elementOf(girl)][elementOf(boy)];
        String key = "pair/" + g + "/" + b;
        int love = 55 + level * 12 + pick(key, 10);
        JsonArray content = new JsonArray();
        content.add(section(String.valueOf(g), "女生 " + str(girl, "name"), str(girl, "name") + str(girl, "love")));
        content.add(section(String.valueOf(b), "男生 " + str(boy, "name"), str(boy, "name") + str(boy, "love")));
        content.add(section("0", "配对指数 " + love, DATA.getAsJsonArray("pair_texts").get(level).getAsString()));
        JsonObject o = new JsonObject();
        o.addProperty("pair_id", (g - 1) * 12 + b);
        o.addProperty("boy_star", b);
        o.addProperty("girl_star", g);
        o.addProperty("love_index", love);
        o.addProperty("long_index", 50 + level * 12 + pick(key + "/long", 12));
        o.addProperty("pair_index", stars(level + 2));
        o.add("content", content);
        return o;
    }

    private static JsonObject section(String starList, String title, String content) {
        JsonObject o = new JsonObject();
        o.addProperty("star_list", starList);
        o.addProperty("title", title);
        o.addProperty("content", content);
        return o;
    }

    // ------------------------------------------------------------------ articles

    /**
     * Articles under an item code: those listing the code, and for the codes 10001..10012 (a sign) and
     * 100001..100012 (an animal) those about that sign or animal. Newest (highest id) first.
     */
    private static List<JsonObject> articlesFor(String item) {
        int code;
        try {
            code = Integer.parseInt(item);
        } catch (NumberFormatException e) {
            code = 0;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : articles()) {
            JsonObject a = e.getAsJsonObject();
            if (contains(a.getAsJsonArray("items"), item)
                    || (code > 10000 && code <= 10012 && contains(a.getAsJsonArray("stars"), String.valueOf(code - 10000)))
                    || (code > 100000 && code <= 100012 && contains(a.getAsJsonArray("animals"), String.valueOf(code - 100000)))) {
                out.add(a);
            }
        }
        return newestFirst(out);
    }

    /**
     * The articles of data.json and the ranking column (item 4, by author 3): one article a day for the last 30
     * days, on that day's top three signs (the order of starscope?item=today), id the day's number, no picture.
     */
    private static JsonArray articles() {
        JsonArray all = DATA.getAsJsonArray("articles").deepCopy();
        for (int d = 0; d < 30; d++) {
            LocalDate day = today().minusDays(d);
            List<Integer> order = ranking("today/" + day);
            JsonArray stars = new JsonArray();
            JsonArray sections = new JsonArray();
            for (int i = 0; i < 3; i++) {
                JsonObject s = sign(order.get(i));
                stars.add(order.get(i));
                JsonArray section = new JsonArray();
                section.add(String.valueOf(order.get(i)));
                section.add("第" + (i + 1) + "名 " + str(s, "name"));
                section.add(str(s, "name") + str(s, "intr"));
                sections.add(section);
            }
            JsonArray items = new JsonArray();
            items.add("4");
            JsonObject a = new JsonObject();
            a.addProperty("id", day.toEpochDay());
            a.add("items", items);
            a.add("stars", stars);
            a.addProperty("author_id", "3");
            a.addProperty("title", md(day) + "星座人气榜");
            a.addProperty("summary", "第一名 " + str(sign(order.get(0)), "name"));
            a.add("sections", sections);
            // a slip of the column: its answers name no picture (an empty "imgs" list)
            a.addProperty("cover", false);
            all.add(a);
        }
        return all;
    }

    private static List<JsonObject> articlesBy(String author) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : articles()) {
            if (author.equals(str(e.getAsJsonObject(), "author_id"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return newestFirst(out);
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return b.get("id").getAsInt() - a.get("id").getAsInt();
            }
        });
        return list;
    }

    private static boolean contains(JsonArray list, String value) {
        if (list != null) {
            for (JsonElement e : list) {
                if (e.getAsString().equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JsonObject articleBean(Req r, JsonObject a, String item) {
        int id = a.get("id").getAsInt();
        String path = a.has("cover") ? "" : "cover" + id + ".png";
        JsonObject params = new JsonObject();
        params.addProperty("item", item);
        params.addProperty("id", String.valueOf(id));
        params.addProperty("title", str(a, "title"));
        return focus(String.valueOf(id), str(a, "title"), str(a, "summary"), path, "fragment",
                "StarScopeDetailFragment", GSON.toJson(params), r.images() + "article/" + id % 100 + "/" + path);
    }

    private static JsonObject articleList(Req r, List<JsonObject> articles, int offset, int count, String item) {
        JsonArray data = new JsonArray();
        for (int i = Math.max(0, offset); i < articles.size() && i < offset + count; i++) {
            data.add(articleBean(r, articles.get(i), item));
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    private JsonObject articlePage(Req r, List<JsonObject> articles) {
        return articleList(r, articles, r.number("offset", 0), Math.max(0, r.number("cnt", 20)),
                r.get("item") != null ? r.get("item") : "");
    }

    private JsonObject latestArticles(Req r) {
        String item = r.get("item") != null && !r.get("item").isEmpty() ? r.get("item") : "1";
        return articleList(r, articlesFor(item), 0, 5, item);
    }

    private JsonObject articleDetail(Req r) {
        int id = r.number("id", -1);
        for (JsonElement e : articles()) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("id").getAsInt() == id) {
                JsonArray content = new JsonArray();
                for (JsonElement s : a.getAsJsonArray("sections")) {
                    JsonArray t = s.getAsJsonArray();
                    content.add(section(t.get(0).getAsString(), t.get(1).getAsString(), t.get(2).getAsString()));
                }
                JsonArray imgs = new JsonArray();
                if (!a.has("cover")) {
                    JsonObject img = new JsonObject();
                    img.addProperty("urlmd5", "cover" + id + ".png");
                    imgs.add(img);
                }
                JsonObject o = new JsonObject();
                o.add("content", content);
                o.add("imgs", imgs);
                return o;
            }
        }
        throw new HttpError(404, "no such article: " + r.get("id"));
    }

    // ------------------------------------------------------------------ animals

    private static JsonObject animal(int idx) {
        JsonArray animals = DATA.getAsJsonArray("animals");
        if (idx < 1 || idx > animals.size()) {
            throw new HttpError(404, "no such animal: " + idx);
        }
        return animals.get(idx - 1).getAsJsonObject();
    }

    private static Map<String, String> animalVars(int idx) {
        JsonObject a = animal(idx);
        int b = idx - 1;
        String el = Almanac.BRANCH_ELEMENTS.substring(b, b + 1);
        return vars("name", str(a, "name"), "element", el,
                "element_desc", str(DATA.getAsJsonObject("five_elements"), el),
                "balance", str(DATA.getAsJsonObject("balance"), el),
                "friends", Almanac.ANIMALS.charAt((b + 4) % 12) + "、" + Almanac.ANIMALS.charAt((b + 8) % 12),
                "pal", String.valueOf(Almanac.ANIMALS.charAt((13 - b) % 12)),
                "fortune", str(a, "fortune"), "love", str(a, "love"));
    }

    private JsonObject animalDoc(Req r) {
        int idx = r.number("idx", 0);
        JsonObject a = animal(idx);
        StringBuilder years = new StringBuilder();
        for (int y = 1948; y < 2032; y++) {
            if ((y - 4) % 12 == idx - 1) {
                years.append(years.length() > 0 ? "、" : "").append(y);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", idx);
        o.addProperty("idx", idx);
        o.addProperty("name", str(a, "name"));
        o.addProperty("img", r.images() + "animals/" + idx + ".png");
        o.addProperty("bkg_img", r.images() + "animals/bkg" + idx + ".png");
        o.addProperty("intr", str(a, "intr"));
        o.addProperty("born_years", years.toString());
        o.add("kidney", traits(a));
        for (String list : ANIMAL_LISTS) {
            o.add(list, children("animal", idx, list));
        }
        return o;
    }

    // ------------------------------------------------------------------ poems, dreams, lots, words

    private JsonObject poems() {
        JsonArray list = new JsonArray();
        for (JsonElement e : DATA.getAsJsonArray("poems")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id", p.get("id").getAsInt());
            item.addProperty("name", str(p, "name"));
            item.addProperty("img_md5", md5("poem/" + p.get("id").getAsInt()));
            item.addProperty("intr", str(p, "intr"));
            list.add(item);
        }
        return itemList(list);
    }

    private static JsonObject poem(int id) {
        for (JsonElement e : DATA.getAsJsonArray("poems")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new HttpError(404, "no such poem: " + id);
    }

    private JsonObject poemChapters(Req r) {
        int id = r.number("idx", -1);
        JsonArray chapters = poem(id).getAsJsonArray("chapters");
        JsonArray list = new JsonArray();
        for (int i = 0; i < chapters.size(); i++) {
            JsonObject c = new JsonObject();
            c.addProperty("title", str(chapters.get(i).getAsJsonObject(), "title"));
            c.addProperty("urlmd5", md5("chapter/" + id + "/" + i));
            c.addProperty("imgmd5", md5("chapterimg/" + id + "/" + i));
            list.add(c);
        }
        JsonObject o = new JsonObject();
        o.add("chapters", list);
        return o;
    }

    private JsonObject chapterContent(Req r) {
        String url = r.need("url");
        for (JsonElement e : DATA.getAsJsonArray("poems")) {
            JsonObject p = e.getAsJsonObject();
            JsonArray chapters = p.getAsJsonArray("chapters");
            for (int i = 0; i < chapters.size(); i++) {
                if (url.equalsIgnoreCase(md5("chapter/" + p.get("id").getAsInt() + "/" + i))) {
                    JsonObject c = chapters.get(i).getAsJsonObject();
                    JsonObject o = new JsonObject();
                    o.addProperty("content", str(p, "name") + " · " + str(c, "title") + "\n\n" + str(c, "content"));
                    return o;
                }
            }
        }
        throw new HttpError(404, "no such chapter: " + url);
    }

    private JsonObject dreamSearch(Req r) {
        String words = r.get("keywords");
        JsonArray list = new JsonArray();
        if (words != null && !words.trim().isEmpty() && !"null".equals(words)) {
            for (JsonElement e : DATA.getAsJsonArray("dreams")) {
                String text = str(e.getAsJsonObject(), "title") + str(e.getAsJsonObject(), "desc");
                boolean all = true;
                for (String w : words.trim().split("\\s+")) {
                    all &= text.contains(w);
                }
                if (all) {
                    list.add(e.deepCopy());
                }
            }
        }
        return itemList(list);
    }

    private JsonObject hotWords(Req r) {
        JsonArray hot = DATA.getAsJsonArray("hot_words");
        int cnt = Math.max(0, Math.min(hot.size(), r.number("cnt", hot.size())));
        JsonArray words = new JsonArray();
        for (int i = 0; i < cnt; i++) {
            words.add(hot.get(i).getAsString());
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", hot.size());
        o.add("words", words);
        return o;
    }

    private JsonObject dream(Req r) {
        int id = r.number("id", -1);
        for (JsonElement e : DATA.getAsJsonArray("dreams")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject().deepCopy();
            }
        }
        throw new HttpError(404, "no such dream: " + r.get("id"));
    }

    /** The verse is chosen by the characters written: the sum of their code points. */
    private JsonObject zhuge(Req r) {
        String words = r.need("words");
        JsonArray verses = DATA.getAsJsonArray("zhuge");
        int sum = 0;
        for (int i = 0; i < words.length(); ) {
            int cp = words.codePointAt(i);
            sum += cp;
            i += Character.charCount(cp);
        }
        int idx = sum % verses.size();
        JsonObject o = verses.get(idx).getAsJsonObject().deepCopy();
        o.addProperty("idx", idx + 1);
        return o;
    }

    private JsonObject lotClasses() {
        JsonArray list = new JsonArray();
        for (JsonElement e : DATA.getAsJsonArray("lots")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id", c.get("id").getAsInt());
            item.addProperty("title", str(c, "title"));
            item.addProperty("album", md5("lot/" + c.get("id").getAsInt()));
            item.addProperty("summary", str(c, "summary"));
            item.addProperty("max_count", c.getAsJsonArray("lots").size());
            list.add(item);
        }
        return itemList(list);
    }

    private JsonObject lot(Req r) {
        int classId = r.number("class_id", -1);
        int idx = r.number("idx", -1);
        for (JsonElement e : DATA.getAsJsonArray("lots")) {
            JsonObject c = e.getAsJsonObject();
            JsonArray lots = c.getAsJsonArray("lots");
            if (c.get("id").getAsInt() == classId && idx >= 1 && idx <= lots.size()) {
                JsonObject lot = lots.get(idx - 1).getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("idx", idx);
                o.addProperty("class_id", classId);
                o.addProperty("title", str(c, "title") + " " + str(lot, "title"));
                o.addProperty("detail", str(lot, "detail"));
                o.addProperty("img", md5("lot/" + classId + "/" + idx));
                return o;
            }
        }
        throw new HttpError(404, "no such lot: " + classId + "/" + idx);
    }

    private JsonObject chineseWord(Req r) {
        String word = r.need("sw");
        JsonObject o = new JsonObject();
        o.addProperty("id", word.codePointAt(0));
        o.addProperty("chineseWord", word);
        o.addProperty("img_data", Base64.getEncoder().encodeToString(image("word/" + word, 48, false, "gif")));
        return o;
    }

    // ------------------------------------------------------------------ helpers

    private static JsonObject itemList(JsonArray items) {
        JsonObject o = new JsonObject();
        o.add("itemList", items.deepCopy());
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Map<String, String> vars(String... kv) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        return map;
    }

    private static String fill(String template, Map<String, String> vars) {
        for (Map.Entry<String, String> e : vars.entrySet()) {
            template = template.replace("{" + e.getKey() + "}", e.getValue());
        }
        return template;
    }

    /** Today in this machine's time zone, the one the app runs in, for requests that carry no date. */
    private static LocalDate today() {
        return LocalDate.now();
    }

    /** A date written y-M-d, padded or not, with an optional time after a space. */
    private static LocalDate date(String text) {
        try {
            String[] ymd = text.trim().split("[ T]")[0].split("-");
            return LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
        } catch (RuntimeException e) {
            throw new HttpError(400, "bad date: " + text);
        }
    }

    static String md5(String text) {
        StringBuilder sb = new StringBuilder();
        for (byte b : md5Bytes(text)) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private static byte[] md5Bytes(String text) {
        try {
            return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A number in [0, n) fixed by the key. */
    private static int pick(String key, int n) {
        byte[] h = md5Bytes(key);
        int v = ((h[0] & 0x7f) << 24) | ((h[1] & 0xff) << 16) | ((h[2] & 0xff) << 8) | (h[3] & 0xff);
        return v % n;
    }

    /** A square image whose colour comes from the seed; noisy ones vary per pixel and compress poorly. */
    private static byte[] image(String seed, int size, boolean noisy, String format) {
        byte[] h = md5Bytes(seed);
        Color base = new Color(64 + (h[4] & 0xff) * 3 / 4, 64 + (h[5] & 0xff) * 3 / 4, 64 + (h[6] & 0xff) * 3 / 4);
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(base);
        g.fillRect(0, 0, size, size);
        g.setColor(base.darker());
        g.fillRect(size / 4, size / 4, size / 2, size / 2);
        g.dispose();
        if (noisy) {
            Random rnd = new Random(seed.hashCode());
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    img.setRGB(x, y, img.getRGB(x, y) ^ rnd.nextInt(0x404040));
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, format, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
