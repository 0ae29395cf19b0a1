/*
 * Stand-in for the app's backend (a WordPress site with the "zendetro" REST API), which cannot be had here: a small
 * working server on this machine for every endpoint of app/network/ApiService. Its data lives in memory, seeded from
 * data.json beside this file; every answer is computed from the request. SMS codes go to its log (smsLog) instead of
 * a phone, and a checkout is answered unpaid: nothing here marks a plan paid, only a test's own call to
 * grantMembership may.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

public final class StubServer {
    public static final int DEFAULT_PORT = 8089;
    public static final String BASE = "/wp-json/v1/zendetro/";
    public static final int POSTS_PER_PAGE = 4;

    private final HttpServer http;
    private final int port;
    private final JsonObject data;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Set<Integer>> favorites = new HashMap<>();
    private final Map<String, String> pendingCodes = new HashMap<>();
    private final Map<String, JsonObject> pendingRegistrations = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1000;

    /** Every SMS the server would have sent, as "phone: code". */
    public final List<String> smsLog = new ArrayList<>();
    /** Every device registration, with the bearer token it came with (or null). */
    public final List<JsonObject> devices = new ArrayList<>();
    /** Every rating, as post id and stars. */
    public final List<float[]> ratings = new ArrayList<>();
    /** Every checkout, with the user and the level asked for. */
    public final List<String> checkouts = new ArrayList<>();
    /** Set by a test: the next request whose method, path and query hold this text fails, as a busy server's does. */
    public volatile String failNext;

    private StubServer(int port, JsonObject data) throws IOException {
        this.data = data;
        this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.port = http.getAddress().getPort();
        http.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 with a fresh copy of the seed data. */
    public static StubServer start(int port) throws IOException {
        Path seed = Paths.get("stubs", "server", "data.json");
        JsonObject data = JsonParser.parseString(Files.readString(seed)).getAsJsonObject();
        fill(data.getAsJsonArray("posts"), data.getAsJsonObject("post_template"));
        fill(data.getAsJsonArray("comments"), data.getAsJsonObject("comment_template"));
        for (JsonElement item : data.getAsJsonObject("sliders").getAsJsonArray("data")) {
            JsonObject slide = item.getAsJsonObject();
            slide.add("video", find(data.getAsJsonArray("posts"), "id", slide.remove("video_id").getAsString()).deepCopy());
        }
        StubServer server = new StubServer(port, data);
        server.http.start();
        return server;
    }

    /** Gives every item the keys of the template that it lacks. */
    private static void fill(JsonArray items, JsonObject template) {
        for (JsonElement item : items) {
            for (Map.Entry<String, JsonElement> field : template.entrySet()) {
                if (!item.getAsJsonObject().has(field.getKey())) item.getAsJsonObject().add(field.getKey(), field.getValue().deepCopy());
            }
        }
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return port;
    }

    public JsonObject options() {
        return data.getAsJsonObject("options");
    }

    public JsonObject getAds() {
        return data.getAsJsonObject("ads");
    }

    public JsonObject lastVersion() {
        return data.getAsJsonObject("last_version");
    }

    public JsonObject user(String username) {
        for (JsonElement u : data.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("username").getAsString().equals(username)) return u.getAsJsonObject();
        }
        return null;
    }

    public Set<Integer> favoritesOf(String username) {
        return favorites.computeIfAbsent(username, k -> new LinkedHashSet<>());
    }

    public JsonObject comment(String id) {
        for (JsonElement c : data.getAsJsonArray("comments")) {
            if (c.getAsJsonObject().get("comment_ID").getAsString().equals(id)) return c.getAsJsonObject();
        }
        return null;
    }

    public List<JsonObject> commentsOf(int postId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement c : data.getAsJsonArray("comments")) {
            if (c.getAsJsonObject().get("comment_post_ID").getAsString().equals(String.valueOf(postId))) list.add(c.getAsJsonObject());
        }
        return list;
    }

    /** The last SMS code sent to a phone, as it appears in the log. */
    public String lastSmsCode(String phone) {
        for (int i = smsLog.size() - 1; i >= 0; i--) {
            if (smsLog.get(i).startsWith(phone + ": ")) return smsLog.get(i).substring(phone.length() + 2);
        }
        return null;
    }

    /** For tests only: gives a user an active membership of a plan, as a finished payment would. */
    public void grantMembership(String username, String levelId) {
        JsonObject plan = find(data.getAsJsonArray("plans"), "id", levelId);
        JsonObject membership = new JsonObject();
        membership.addProperty("id", levelId);
        membership.addProperty("name", plan.get("name").getAsString());
        membership.addProperty("status", "active");
        membership.addProperty("exp", "2099-01-01");
        user(username).getAsJsonArray("membership").add(membership);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!path.startsWith(BASE)) {
                send(ex, 404, error("not found"));
                return;
            }
            Request r = new Request(ex, path.substring(BASE.length()));
            String failing = failNext;
            if (failing != null && (ex.getRequestMethod() + " " + ex.getRequestURI()).contains(failing)) {
                failNext = null;
                send(ex, 500, error("The server is busy"));
                return;
            }
            JsonElement answer = route(r);
            send(ex, r.status, answer);
        } catch (RuntimeException e) {
            send(ex, 500, error(String.valueOf(e.getMessage())));
        }
    }

    private JsonElement route(Request r) {
        String p = r.path;
        switch (r.method + " " + p) {
            case "GET app/options": return options();
            case "GET home/sliders": return sliders(r);
            case "GET pages": return data.get("pages");
            case "GET ads": return data.get("ads");
            case "GET last-versions": return data.get("last_version");
            case "GET home-settings": return data.get("home_settings");
            case "GET genre": return data.get("genres");
            case "GET categories": return data.get("categories");
            case "GET countries": return data.get("countries");
            case "GET age-range": return data.get("age_ranges");
            case "GET release-dates": return data.get("release_dates");
            case "GET imdb-rate": return data.get("imdb_rates");
            case "GET video-time": return data.get("video_times");
            case "GET subtitles": return data.get("subtitles");
            case "GET subscription/levels": return data.get("plans");
            case "GET posts": return posts(r);
            case "POST token": return login(r);
            case "POST user/register": return register(r);
            case "POST user/mobile-verification": return verifyMobile(r);
            case "POST advance-login": return advanceLogin(r);
            case "POST lost-password": return lostPassword(r);
            case "POST reset-password": return changePassword(r);
            case "GET profile": return profile(r);
            case "POST profile": return updateProfile(r);
            case "GET favorites": return favoritesList(r);
            case "POST favorites": return changeFavorite(r, true);
            case "DELETE favorites": return changeFavorite(r, false);
            case "POST comment": return vote(r);
            case "POST subscription/checkout": return checkout(r);
            case "POST device-info": return registerDevice(r);
            default:
                break;
        }
        String[] parts = p.split("/");
        if (r.method.equals("GET") && parts.length == 2 && parts[0].equals("posts")) return post(r, Integer.parseInt(parts[1]));
        if (r.method.equals("GET") && parts.length == 2 && parts[0].equals("favorites")) return isFavorite(r, Integer.parseInt(parts[1]));
        if (r.method.equals("GET") && parts.length == 2 && parts[0].equals("comments")) return comments(r, Integer.parseInt(parts[1]));
        if (r.method.equals("POST") && parts.length == 2 && parts[0].equals("comments")) return addComment(r, Integer.parseInt(parts[1]));
        if (r.method.equals("POST") && parts.length == 3 && parts[0].equals("comments") && parts[2].equals("rate")) return rate(r, Integer.parseInt(parts[1]));
        return r.fail(404, "no route for " + r.method + " " + p);
    }

    // ---- posts -------------------------------------------------------------------------------------------

    private JsonObject posts(Request r) {
        JsonObject user = r.user();
        List<JsonObject> found = new ArrayList<>();
        JsonArray filters = r.query("filters") == null || r.query("filters").isEmpty() ? new JsonArray()
                : JsonParser.parseString(r.query("filters")).getAsJsonArray();
        String search = r.query("search") == null ? "" : r.query("search").toLowerCase();
        for (JsonElement e : data.getAsJsonArray("posts")) {
            JsonObject post = e.getAsJsonObject();
            boolean matches = true;
            for (JsonElement f : filters) {
                JsonObject filter = f.getAsJsonObject();
                matches &= hasTerm(post, filter.get("taxonomy").getAsString(), filter.get("term_id").getAsInt());
            }
            if (!search.isEmpty()) {
                matches &= post.get("post_title").getAsString().toLowerCase().contains(search)
                        || post.get("en_title").getAsString().toLowerCase().contains(search);
            }
            if (matches) found.add(post);
        }
        String order = r.query("orderby") == null ? "date" : r.query("orderby");
        Comparator<JsonObject> comparator;
        if (order.equals("view")) {
            comparator = Comparator.comparingInt(post -> Integer.parseInt(post.get("view").getAsString()));
        } else if (order.equals("rate")) {
            comparator = Comparator.comparingDouble(post -> Double.parseDouble(post.get("ratings_average").getAsString()));
        } else {
            comparator = Comparator.comparing(post -> post.get("post_date").getAsString());
        }
        found.sort(comparator.reversed());
        int page = r.query("page") == null ? 1 : Integer.parseInt(r.query("page"));
        return page(found, page, user);
    }

    private JsonObject page(List<JsonObject> all, int page, JsonObject user) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * POSTS_PER_PAGE; i < Math.min(all.size(), page * POSTS_PER_PAGE); i++) {
            out.add(withAccess(all.get(i), user));
        }
        JsonObject response = new JsonObject();
        response.add("data", out);
        response.addProperty("max_num_pages", (all.size() + POSTS_PER_PAGE - 1) / POSTS_PER_PAGE);
        response.addProperty("found_posts", all.size());
        return response;
    }

    /** The home slides, each slide's film as this user sees it. */
    private JsonObject sliders(Request r) {
        JsonObject sliders = data.getAsJsonObject("sliders").deepCopy();
        for (JsonElement slide : sliders.getAsJsonArray("data")) {
            slide.getAsJsonObject().add("video", withAccess(slide.getAsJsonObject().getAsJsonObject("video"), r.user()));
        }
        return sliders;
    }

    /** A post as this user sees it: user_access is true for free posts and for users with an active membership. */
    private JsonObject withAccess(JsonObject post, JsonObject user) {
        JsonObject copy = post.deepCopy();
        boolean free = !post.get("subscription_required").getAsBoolean();
        copy.addProperty("user_access", free || hasActiveMembership(user));
        copy.remove("subscription_required");
        return copy;
    }

    private boolean hasActiveMembership(JsonObject user) {
        if (user == null) return false;
        for (JsonElement m : user.getAsJsonArray("membership")) {
            if (m.getAsJsonObject().get("status").getAsString().equals("active")) return true;
        }
        return false;
    }

    private static boolean hasTerm(JsonObject post, String taxonomy, int termId) {
        for (Map.Entry<String, JsonElement> field : post.entrySet()) {
            if (!field.getValue().isJsonArray()) continue;
            for (JsonElement term : field.getValue().getAsJsonArray()) {
                if (term.isJsonObject() && term.getAsJsonObject().has("taxonomy")
                        && term.getAsJsonObject().get("taxonomy").getAsString().equals(taxonomy)
                        && term.getAsJsonObject().get("term_id").getAsInt() == termId) return true;
            }
        }
        return false;
    }

    private JsonElement post(Request r, int id) {
        JsonObject post = find(data.getAsJsonArray("posts"), "id", String.valueOf(id));
        return post == null ? r.fail(404, "post not found") : withAccess(post, r.user());
    }

    // ---- accounts ----------------------------------------------------------------------------------------

    private JsonElement login(Request r) {
        String name = r.body.get("user").getAsString();
        String password = r.body.get("password").getAsString();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            boolean same = name.equals(u.get("username").getAsString()) || name.equals(u.get("email").getAsString())
                    || name.equals(u.get("phone").getAsString());
            if (same && password.equals(u.get("password").getAsString())) return auth("Welcome " + u.get("first_name").getAsString(), newToken(u));
        }
        return r.fail(403, "The user name or password is wrong");
    }

    private JsonElement register(Request r) {
        String username = r.body.get("username").getAsString();
        String email = r.body.get("email").getAsString();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("username").getAsString().equals(username) || u.get("email").getAsString().equals(email)) {
                return r.fail(400, "This user name or e-mail is already registered");
            }
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", nextId++);
        for (String key : new String[]{"username", "email", "password", "first_name", "last_name", "phone"}) {
            user.addProperty(key, r.body.has(key) ? r.body.get(key).getAsString() : "");
        }
        user.addProperty("avatar", "");
        user.add("membership", new JsonArray());
        if (options().get("sms-opt").getAsBoolean()) {
            String phone = user.get("phone").getAsString();
            pendingRegistrations.put(phone, user);
            sendCode(phone);
            return auth("A code was sent to " + phone, "");
        }
        data.getAsJsonArray("users").add(user);
        return auth("Your account was made", newToken(user));
    }

    private JsonElement verifyMobile(Request r) {
        String phone = r.body.get("phone").getAsString();
        if (!r.body.get("code").getAsString().equals(pendingCodes.get(phone)) || !pendingRegistrations.containsKey(phone)) {
            return r.fail(400, "The code is wrong");
        }
        pendingCodes.remove(phone);
        JsonObject user = pendingRegistrations.remove(phone);
        data.getAsJsonArray("users").add(user);
        return auth("Your phone was verified", newToken(user));
    }

    private JsonElement advanceLogin(Request r) {
        String phone = r.body.get("phone").getAsString();
        String code = r.body.has("code") ? r.body.get("code").getAsString() : "";
        if (code.isEmpty()) {
            sendCode(phone);
            return auth("A code was sent to " + phone, "");
        }
        if (!code.equals(pendingCodes.get(phone))) return r.fail(400, "The code is wrong");
        pendingCodes.remove(phone);
        JsonObject user = find(data.getAsJsonArray("users"), "phone", phone);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("id", nextId++);
            user.addProperty("username", phone);
            user.addProperty("email", "");
            user.addProperty("password", UUID.randomUUID().toString());
            user.addProperty("first_name", "");
            user.addProperty("last_name", "");
            user.addProperty("phone", phone);
            user.addProperty("avatar", "");
            user.add("membership", new JsonArray());
            data.getAsJsonArray("users").add(user);
        }
        return auth("Welcome", newToken(user));
    }

    private void sendCode(String phone) {
        String code = String.format(java.util.Locale.ROOT, "%06d", random.nextInt(1_000_000));
        pendingCodes.put(phone, code);
        smsLog.add(phone + ": " + code);
        System.out.println("[stub server] SMS to " + phone + ": " + code);
    }

    private JsonElement lostPassword(Request r) {
        String email = r.body.get("email").getAsString();
        if (find(data.getAsJsonArray("users"), "email", email) == null) return r.fail(404, "No account has this e-mail");
        // No e-mail is sent here: once an account with this e-mail is found, the answer only
        // reports a reset link, whereas WordPress mails one.
        return simple(true, "A reset link was sent to " + email);
    }

    private JsonElement changePassword(Request r) {
        JsonObject user = r.user();
        if (user == null) return r.fail(401, "Please log in");
        if (!user.get("password").getAsString().equals(r.body.get("current_password").getAsString())) {
            return r.fail(400, "The current password is wrong");
        }
        user.addProperty("password", r.body.get("new_password").getAsString());
        return simple(true, "Your password was changed");
    }

    private JsonElement profile(Request r) {
        JsonObject user = r.user();
        return user == null ? r.fail(401, "Please log in") : profileOf(user);
    }

    private JsonElement updateProfile(Request r) {
        JsonObject user = r.user();
        if (user == null) return r.fail(401, "Please log in");
        for (String key : new String[]{"first_name", "last_name", "email"}) {
            if (r.body.has(key) && !r.body.get(key).isJsonNull()) user.addProperty(key, r.body.get(key).getAsString());
        }
        return profileOf(user);
    }

    private static JsonObject profileOf(JsonObject user) {
        JsonObject profile = new JsonObject();
        for (String key : new String[]{"avatar", "email", "first_name", "last_name", "username"}) profile.add(key, user.get(key));
        profile.add("id", user.get("id"));
        profile.add("nicename", user.get("username"));
        profile.add("membership", user.get("membership"));
        return profile;
    }

    private JsonElement registerDevice(Request r) {
        JsonObject device = r.body.deepCopy();
        JsonObject user = r.user();
        device.addProperty("user", user == null ? null : user.get("username").getAsString());
        devices.add(device);
        return simple(true, "The device was registered");
    }

    // ---- favourites --------------------------------------------------------------------------------------

    private JsonElement favoritesList(Request r) {
        JsonObject user = r.user();
        if (user == null) return r.fail(401, "Please log in");
        Set<Integer> ids = favoritesOf(user.get("username").getAsString());
        List<JsonObject> posts = new ArrayList<>();
        for (int id : ids) posts.add(find(data.getAsJsonArray("posts"), "id", String.valueOf(id)));
        int page = r.query("page") == null ? 1 : Integer.parseInt(r.query("page"));
        return page(posts, page, user);
    }

    private JsonElement isFavorite(Request r, int id) {
        JsonObject user = r.user();
        if (user == null) return r.fail(401, "Please log in");
        boolean fav = favoritesOf(user.get("username").getAsString()).contains(id);
        return simple(fav, fav ? "In your favourites" : "Not in your favourites");
    }

    private JsonElement changeFavorite(Request r, boolean add) {
        JsonObject user = r.user();
        if (user == null) return r.fail(401, "Please log in");
        int id = Integer.parseInt(r.query("id"));
        if (find(data.getAsJsonArray("posts"), "id", String.valueOf(id)) == null) return r.fail(404, "post not found");
        Set<Integer> set = favoritesOf(user.get("username").getAsString());
        if (add) set.add(id); else set.remove(id);
        return simple(true, add ? "Added to your favourites" : "Removed from your favourites");
    }

    // ---- comments and ratings ----------------------------------------------------------------------------

    private JsonElement comments(Request r, int postId) {
        String parent = r.query("parent_id") == null ? "0" : r.query("parent_id");
        int perPage = r.query("per_page") == null ? 10 : Integer.parseInt(r.query("per_page"));
        int page = r.query("page") == null ? 1 : Integer.parseInt(r.query("page"));
        List<JsonObject> all = commentsOf(postId).stream()
                .filter(c -> c.get("comment_parent").getAsString().equals(parent)).collect(Collectors.toList());
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(all.size(), page * perPage); i++) {
            JsonObject c = all.get(i).deepCopy();
            String id = c.get("comment_ID").getAsString();
            c.addProperty("replay", commentsOf(postId).stream().anyMatch(x -> x.get("comment_parent").getAsString().equals(id)));
            out.add(c);
        }
        JsonObject response = new JsonObject();
        response.add("data", out);
        response.addProperty("count", all.size());
        response.addProperty("max_num_pages", (all.size() + perPage - 1) / perPage);
        return response;
    }

    private JsonElement addComment(Request r, int postId) {
        JsonObject user = r.user();
        String content = r.body.has("content") ? r.body.get("content").getAsString() : "";
        String name = user != null ? (user.get("first_name").getAsString() + " " + user.get("last_name").getAsString()).trim()
                : r.body.has("name") && !r.body.get("name").isJsonNull() ? r.body.get("name").getAsString() : "";
        String email = user != null ? user.get("email").getAsString()
                : r.body.has("email") && !r.body.get("email").isJsonNull() ? r.body.get("email").getAsString() : "";
        if (content.isEmpty() || name.isEmpty() || email.isEmpty()) return r.fail(400, "Please fill in all fields");
        JsonObject c = new JsonObject();
        c.addProperty("comment_ID", String.valueOf(nextId++));
        c.addProperty("comment_post_ID", String.valueOf(postId));
        c.addProperty("comment_parent", r.body.has("parent_id") ? r.body.get("parent_id").getAsString() : "0");
        c.addProperty("comment_author", name);
        c.addProperty("comment_author_email", email);
        c.addProperty("comment_content", content);
        // Every comment made here gets the same fixed date rather than the time it was posted,
        // which is what WordPress stamps on a new comment.
        c.addProperty("comment_date", "2026-12-13 10:00:00");
        c.addProperty("user_id", user == null ? "0" : user.get("id").getAsString());
        c.addProperty("like", 0);
        c.addProperty("dislike", 0);
        data.getAsJsonArray("comments").add(c);
        return simple(true, "Your comment was saved");
    }

    private JsonElement vote(Request r) {
        JsonObject c = comment(r.body.get("comment_id").getAsString());
        if (c == null) return r.fail(404, "comment not found");
        String action = r.body.get("action").getAsString();
        if (!action.equals("like") && !action.equals("dislike")) return r.fail(400, "unknown action");
        c.addProperty(action, c.get(action).getAsInt() + 1);
        return simple(true, "Your vote was counted");
    }

    private JsonElement rate(Request r, int postId) {
        JsonObject post = find(data.getAsJsonArray("posts"), "id", String.valueOf(postId));
        if (post == null) return r.fail(404, "post not found");
        float stars = Float.parseFloat(r.query("rate"));
        ratings.add(new float[]{postId, stars});
        double sum = 0;
        int count = 0;
        for (float[] rating : ratings) {
            if (rating[0] == postId) {
                sum += rating[1];
                count++;
            }
        }
        post.addProperty("ratings_average", String.format(java.util.Locale.ENGLISH, "%.1f", sum / count));
        return simple(true, "Your rating was saved");
    }

    // ---- subscriptions -----------------------------------------------------------------------------------

    private JsonElement checkout(Request r) {
        JsonObject user = r.user();
        if (user == null) return r.fail(401, "Please log in");
        String level = r.body.get("level").getAsString();
        JsonObject plan = find(data.getAsJsonArray("plans"), "id", level);
        if (plan == null) return r.fail(404, "plan not found");
        checkouts.add(user.get("username").getAsString() + " " + level);
        int paymentId = nextId++;
        JsonObject response = new JsonObject();
        response.addProperty("auto_renew", false);
        JsonObject gateway = new JsonObject();
        gateway.addProperty("slug", "stub");
        gateway.addProperty("supports", false);
        response.add("gateway", gateway);
        JsonObject trial = new JsonObject();
        trial.addProperty("trial", false);
        response.add("level", trial);
        // This link points back at this server, where any path outside BASE gets a 404, so no
        // payment page opens as it would from a real payment gateway.
        response.addProperty("link", "http://127.0.0.1:" + port + "/pay/" + paymentId);
        response.addProperty("message", "Pay to finish your subscription");
        response.addProperty("nonce", UUID.randomUUID().toString());
        response.addProperty("payment_id", paymentId);
        response.addProperty("recurring_total", 0);
        response.addProperty("status", true);
        // The payment is never made here, so the checkout stays unpaid.
        response.addProperty("success", false);
        response.addProperty("total", Integer.parseInt(plan.get("price").getAsString()));
        return response;
    }

    // ---- helpers -----------------------------------------------------------------------------------------

    private String newToken(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.get("username").getAsString());
        return token;
    }

    private static JsonObject auth(String message, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.addProperty("status", true);
        o.addProperty("token", token);
        return o;
    }

    private static JsonObject simple(boolean status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.addProperty("status", status);
        return o;
    }

    private static JsonObject error(String message) {
        return simple(false, message);
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private final class Request {
        final String method;
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final JsonObject body;
        final String authorization;
        int status = 200;

        Request(HttpExchange ex, String path) throws IOException {
            this.method = ex.getRequestMethod();
            this.path = path;
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                }
            }
            try (InputStream in = ex.getRequestBody()) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                this.body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            }
            this.authorization = ex.getRequestHeaders().getFirst("Authorization");
        }

        String query(String key) {
            return query.get(key);
        }

        /** The user of the bearer token, or null without a valid one. */
        JsonObject user() {
            if (authorization == null || !authorization.startsWith("Bearer ")) return null;
            String username = tokens.get(authorization.substring("Bearer ".length()));
            return username == null ? null : StubServer.this.user(username);
        }

        JsonElement fail(int code, String message) {
            status = code;
            return error(message);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("[stub server] listening on http://127.0.0.1:" + server.port() + BASE);
    }
}
