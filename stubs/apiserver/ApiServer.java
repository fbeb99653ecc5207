// Stand-in for the app's API server, for runs and tests on this machine: a small HTTP server on
// loopback that answers the paths of the app's Retrofit interfaces (com.ixretec.ixretec.api.services)
// under /api/v2/, from JSON data it is seeded with (stubs/apiserver/seed.json) and keeps what is
// posted to it, in memory, for as long as it runs.
//
// Start it on its own (one file, it needs only Gson), then point the string resource base_url at
// the address it prints:
//   java -cp ~/.m2/repository/com/google/code/gson/gson/2.13.2/gson-2.13.2.jar stubs/apiserver/ApiServer.java [seed.json] [port]
// Tests start it with ApiServer.start(ApiServer.defaultSeed()) and stop it with stop().
//
// The data is a map from a path to a collection (a JSON array of objects with an "id") or to a
// single document (a JSON object). The generic rules:
// - GET on a collection lists it (search, filters, order and paging from the query, see list());
//   GET on a document returns it; GET on "<collection>/<id>" returns that item. An item is also
//   found under a shorter path that names its kind: "bans/<id>" finds the ban in "bans/s1/bans",
//   "discounts/submissions/<id>" the one in "discounts/s3/submissions" (the path's segments, in
//   order, within the collection's, with the same last one). Such a shorter path without an id
//   ("turnover/reports") lists every collection of that kind together. A path under an item that
//   holds nothing yet ("messages/m1/replies") is an empty list. "<list>/mine" keeps the signed-in
//   account's own items.
// - POST on a collection, or on a new collection under an item, adds the body as a new item with
//   an id, a created_at and, where the body has none, the signed-in account ("accounts/me") and its
//   company as author; a new reply raises its parent's reply_count.
// - PUT and PATCH merge the body's fields into the item or document; DELETE removes it.
// Paths that need their own rule (following a channel, accepting terms, marking interest, status
// changes, registrations, ...) have handlers in special().
// Outside the API, GET /files/<name> is the file store: it answers the content of a file the seed holds
// ("_files") or of an upload, with its type. The seed names this server's own address as {base_url}.
// The app's Gson settings (snake_case names) never touch the JSON trees this server moves; the
// dates it writes use the offset form the app reads ("2024-05-01T10:00:00+00:00").
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiServer {
    /** The app's Retrofit base is base_url + "/api/v2/". */
    public static final String PREFIX = "/api/v2/";
    private static final int DEFAULT_PAGE_SIZE = 20;
    /** Query parameters that steer a listing rather than filter it by a field. */
    private static final List<String> STEERING = Arrays.asList("include", "page", "per_page", "perpage", "page_size",
            "limit", "count", "from", "to", "before", "after", "order", "sort", "query", "q", "input", "text_query", "search");
    private static final List<String> SEARCH = Arrays.asList("query", "q", "input", "text_query", "search");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, JsonElement> store = new LinkedHashMap<>();
    /** The file store: each file's answer (its content and type) by its name under /files/. */
    private final Map<String, Answer> files = new java.util.concurrent.ConcurrentHashMap<>();
    private final HttpServer http;
    private final ExecutorService executor;
    private int lastId;

    private ApiServer(JsonObject given, int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        JsonObject seed = JsonParser.parseString(given.toString().replace("{base_url}", baseUrl())).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getKey().startsWith("_")) store.put(e.getKey(), e.getValue());
        }
        // The seed's files: a text's bytes, or bytes in base 64.
        JsonObject seeded = seed.has("_files") ? seed.getAsJsonObject("_files") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : seeded.entrySet()) {
            JsonObject f = e.getValue().getAsJsonObject();
            byte[] content = f.has("base64") ? java.util.Base64.getDecoder().decode(text(f.get("base64")))
                    : text(f.get("text")).getBytes(StandardCharsets.UTF_8);
            files.put(e.getKey(), file(content, text(f.get("mime_type"))));
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        http.start();
    }

    /** Starts on 127.0.0.1 at a free port, seeded from the given file. */
    public static ApiServer start(File seed) throws IOException {
        return start(seed, 0);
    }

    public static ApiServer start(File seed, int port) throws IOException {
        try (Reader r = Files.newBufferedReader(seed.toPath(), StandardCharsets.UTF_8)) {
            return new ApiServer(JsonParser.parseReader(r).getAsJsonObject(), port);
        }
    }

    /** stubs/apiserver/seed.json, looked for from the working directory upwards. */
    public static File defaultSeed() {
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/apiserver/seed.json");
            if (f.isFile()) return f;
        }
        throw new IllegalStateException("stubs/apiserver/seed.json not found above " + System.getProperty("user.dir"));
    }

    /** The value for the app's base_url: http://127.0.0.1:port (the API itself is under PREFIX). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        File seed = args.length > 0 ? new File(args[0]) : defaultSeed();
        ApiServer server = start(seed, args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("API stand-in at " + server.baseUrl() + PREFIX + " (base_url " + server.baseUrl() + "), seeded from " + seed);
    }

    // ---------------------------------------------------------------------------------------------
    // HTTP

    /** One answer: status, JSON body (null for none) or file content, and extra headers. */
    private static final class Answer {
        final int status;
        final JsonElement body;
        byte[] content;
        final Map<String, String> headers = new LinkedHashMap<>();

        Answer(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    /** One request: method, decoded path below PREFIX, query, JSON body and the URL it came to. */
    private static final class Call {
        String method;
        String path;
        String url;
        String account;
        Map<String, List<String>> query = new LinkedHashMap<>();
        JsonElement body;

        String param(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        Answer a;
        try {
            Call c = new Call();
            c.method = ex.getRequestMethod().toUpperCase();
            String raw = ex.getRequestURI().getRawPath();
            c.url = baseUrl() + raw;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                    String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                    if (k.endsWith("[]")) k = k.substring(0, k.length() - 2);
                    c.query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
                }
            }
            byte[] bytes;
            try (InputStream in = ex.getRequestBody()) {
                bytes = in.readAllBytes();
            }
            String text = new String(bytes, StandardCharsets.UTF_8).trim();
            c.body = text.isEmpty() || raw.startsWith("/oauth/") ? null : JsonParser.parseString(text);
            String bearer = ex.getRequestHeaders().getFirst("Authorization");
            if (bearer != null && bearer.startsWith("Bearer ")) c.account = tokenAccount(bearer.substring("Bearer ".length()));
            if (raw.startsWith(PREFIX)) {
                List<String> segs = new ArrayList<>();
                for (String s : raw.substring(PREFIX.length()).split("/")) if (!s.isEmpty()) segs.add(decode(s));
                c.path = String.join("/", segs);
                synchronized (this) {
                    current = c.account;
                    c.path = own(c.path);
                    a = answer(c);
                }
            } else if (raw.startsWith("/oauth/")) {
                a = oauth(c, text);
            } else if (raw.startsWith(CHAT)) {
                List<String> segs = new ArrayList<>();
                for (String s : raw.substring(CHAT.length()).split("/")) if (!s.isEmpty()) segs.add(decode(s));
                c.path = String.join("/", segs);
                synchronized (this) {
                    a = chatService(c);
                }
            } else if (raw.startsWith(SALTO)) {
                a = saltoApi(c, decode(raw.substring(SALTO.length())));
            } else if (raw.startsWith("/files/") && c.method.equals("GET")) {
                String name = decode(raw.substring("/files/".length()));
                a = files.containsKey(name) ? files.get(name) : error(404, "no such file: " + name);
            } else {
                a = error(404, "not an API path: " + raw);
            }
        } catch (RuntimeException e) {
            a = error(500, e.toString());
        }
        byte[] out = a.content != null ? a.content : a.body == null ? new byte[0] : gson.toJson(a.body).getBytes(StandardCharsets.UTF_8);
        if (a.body != null) ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        for (Map.Entry<String, String> h : a.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        ex.sendResponseHeaders(a.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Sign-in (OAuth 2 code flow with PKCE), on the same host as the API:
    // - GET /oauth/authorize (response_type=code, client_id, redirect_uri, state, code_challenge[_method])
    //   stands for the sign-in page: it signs in the seeded account ("accounts/me") and redirects (302) to
    //   redirect_uri with a one-time code and the state. A login_hint naming another account signs that
    //   one in when the data holds it ("accounts/<id>", see own()), else it is refused: the redirect
    //   carries error=access_denied instead.
    // - POST /oauth/access_token (form) exchanges the code (grant_type=authorization_code, with the
    //   code_verifier that matches the challenge, the same client_id and redirect_uri) or a refresh token
    //   (grant_type=refresh_token) for a bearer token; a wrong, used or unknown one is invalid_grant (400).

    private final Map<String, JsonObject> codes = new LinkedHashMap<>();
    private final Map<String, String> accessTokens = new LinkedHashMap<>();
    private final Map<String, String> refreshTokens = new LinkedHashMap<>();

    /** The account a bearer token the sign-in gave out belongs to, or null for a token it did not give. */
    public synchronized String tokenAccount(String accessToken) {
        return accessTokens.get(accessToken);
    }

    private synchronized Answer oauth(Call c, String form) {
        String path = c.url.substring(baseUrl().length());
        if (path.equals("/oauth/authorize") && c.method.equals("GET")) return authorize(c);
        if (path.equals("/oauth/access_token") && c.method.equals("POST")) return token(formFields(form));
        if (path.equals("/oauth/salto/connect/authorize") && c.method.equals("GET")) return saltoAuthorize(c);
        if (path.equals("/oauth/salto/connect/token") && c.method.equals("POST")) return token(formFields(form));
        return error(404, "not a sign-in path: " + path);
    }

    private Answer authorize(Call c) {
        String redirect = c.param("redirect_uri");
        if (redirect == null || !"code".equals(c.param("response_type")) || c.param("client_id") == null) {
            return error(400, "authorize needs response_type=code, client_id and redirect_uri");
        }
        String state = c.param("state");
        JsonElement seeded = store.get("accounts/me");
        String account = seeded == null ? null : seeded.getAsJsonObject().get("id").getAsString();
        String hint = c.param("login_hint");
        if (hint != null && store.get("accounts/" + hint) != null && store.get("accounts/" + hint).isJsonObject()) account = hint;
        String query;
        if (account == null || (hint != null && !hint.equals(account))) {
            query = "error=access_denied&error_description=" + encode("the account did not sign in");
        } else {
            String code = "code-" + (++lastId);
            JsonObject grant = new JsonObject();
            grant.addProperty("client_id", c.param("client_id"));
            grant.addProperty("redirect_uri", redirect);
            grant.addProperty("code_challenge", c.param("code_challenge"));
            grant.addProperty("code_challenge_method", c.param("code_challenge_method"));
            grant.addProperty("account", account);
            codes.put(code, grant);
            query = "code=" + encode(code);
        }
        if (state != null) query += "&state=" + encode(state);
        Answer a = new Answer(302, null);
        a.headers.put("Location", redirect + (redirect.contains("?") ? "&" : "?") + query);
        return a;
    }

    private Answer token(Map<String, String> form) {
        String grantType = form.get("grant_type");
        String account;
        if ("authorization_code".equals(grantType)) {
            JsonObject grant = codes.remove(String.valueOf(form.get("code")));
            if (grant == null) return oauthError("invalid_grant", "unknown or used code");
            if (!grant.get("client_id").getAsString().equals(form.get("client_id"))
                    || !grant.get("redirect_uri").getAsString().equals(form.get("redirect_uri"))) {
                return oauthError("invalid_grant", "the code was given to another client or redirect");
            }
            if (!grant.get("code_challenge").isJsonNull()
                    && !pkceMatches(grant.get("code_challenge").getAsString(),
                        grant.get("code_challenge_method").isJsonNull() ? "plain" : grant.get("code_challenge_method").getAsString(),
                        form.get("code_verifier"))) {
                return oauthError("invalid_grant", "the code verifier does not match");
            }
            account = grant.get("account").getAsString();
        } else if ("refresh_token".equals(grantType)) {
            account = refreshTokens.get(String.valueOf(form.get("refresh_token")));
            if (account == null) return oauthError("invalid_grant", "unknown refresh token");
        } else {
            return oauthError("unsupported_grant_type", String.valueOf(grantType));
        }
        String accessToken = "at-" + java.util.UUID.randomUUID();
        String refreshToken = "rt-" + java.util.UUID.randomUUID();
        accessTokens.put(accessToken, account);
        refreshTokens.put(refreshToken, account);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", accessToken);
        o.addProperty("token_type", "Bearer");
        o.addProperty("expires_in", 3600);
        o.addProperty("refresh_token", refreshToken);
        o.addProperty("scope", "full.app");
        return new Answer(200, o);
    }

    private static boolean pkceMatches(String challenge, String method, String verifier) {
        if (verifier == null) return false;
        if (method.equals("plain")) return challenge.equals(verifier);
        try {
            byte[] hash = java.security.MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return challenge.equals(java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(hash));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> formFields(String form) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            fields.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return fields;
    }

    private static Answer oauthError(String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        return new Answer(400, o);
    }

    private Answer answer(Call c) {
        // An issue's replies are read as a message's (the app reads them by the message's id): they are the issue's.
        if (c.path.matches("messages/37[0-9]+/replies")) c.path = "issues/" + c.path.substring("messages/".length());
        Answer special = special(c);
        if (special != null) return special;
        switch (c.method) {
            case "GET":
                return withAppUsers(c, get(c));
            case "POST":
                return post(c);
            case "PUT":
            case "PATCH":
                return update(c);
            case "DELETE":
                return delete(c);
            default:
                return error(405, c.method);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Generic rules

    /**
     * With include=app_users, each company listed carries app_users: the count of its people with
     * the app, its accounts ("companies/<id>/accounts"); with include=companies.object.app_users (a
     * member search), each company hit's obj does.
     */
    private Answer withAppUsers(Call c, Answer a) {
        String include = c.param("include");
        boolean hits = "companies.object.app_users".equals(include);
        if (!hits && !"app_users".equals(include) || a.body == null || !a.body.isJsonArray()) return a;
        JsonArray companies = new JsonArray();
        for (JsonElement e : a.body.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            JsonObject company = !hits ? item : "company".equals(text(item.get("type"))) ? item.getAsJsonObject("obj") : null;
            companies.add(item);
            if (company == null) continue;
            List<JsonObject> accounts = listAt("companies/" + text(company.get("id")) + "/accounts");
            JsonObject users = new JsonObject();
            users.addProperty("count", accounts == null ? 0 : accounts.size());
            company.add("app_users", users);
        }
        Answer answer = new Answer(a.status, companies);
        answer.headers.putAll(a.headers);
        return answer;
    }

    private Answer get(Call c) {
        if (c.path.endsWith("/mine")) {
            List<JsonObject> all = listAt(c.path.substring(0, c.path.length() - "/mine".length()));
            if (all == null) return error(404, c.path);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject o : all) if (isMine(o)) mine.add(o);
            return list(c, mine);
        }
        JsonElement stored = store.get(c.path);
        if (stored != null && stored.isJsonObject()) return new Answer(200, stored);
        Item item = stored == null ? find(c.path) : null;
        if (item != null) return new Answer(200, item.object);
        List<JsonObject> items = listAt(c.path);
        return items == null ? error(404, c.path) : list(c, items);
    }

    /** The items a list path holds: a collection, every collection of a kind, or nothing yet under an item. */
    private List<JsonObject> listAt(String path) {
        JsonElement stored = store.get(path);
        if (stored != null && stored.isJsonArray()) return objects(stored.getAsJsonArray());
        List<JsonObject> all = null;
        for (String key : store.keySet()) {
            if (store.get(key).isJsonArray() && ofKind(key, path)) {
                if (all == null) all = new ArrayList<>();
                all.addAll(objects(store.get(key).getAsJsonArray()));
            }
        }
        if (all == null && parent(path) != null && find(parent(path)) != null) all = new ArrayList<>();
        return all;
    }

    private Answer post(Call c) {
        JsonArray target = collectionFor(c.path);
        if (target == null) return error(404, c.path);
        if (c.body == null || !c.body.isJsonObject()) return error(400, "a JSON object is expected");
        JsonObject item = c.body.getAsJsonObject().deepCopy();
        if (text(item.get("id")).isBlank()) item.addProperty("id", newId(c.path));
        if (!item.has("created_at")) item.addProperty("created_at", now());
        // A reply is posted as html and read back as its content.
        if (c.path.endsWith("replies") && item.has("html") && !item.has("content")) item.add("content", item.get("html"));
        // A new reply has no replies, no interest and no labels yet, and the plain permissions; it is
        // internal only when posted as an internal reply.
        if (c.path.endsWith("replies")) {
            if (!item.has("is_internal")) item.addProperty("is_internal", c.path.endsWith("internal_replies"));
            if (!item.has("reply_count")) item.addProperty("reply_count", 0);
            if (!item.has("interest_count")) item.addProperty("interest_count", 0);
            if (!item.has("is_interested")) item.addProperty("is_interested", false);
            if (!item.has("permissions")) item.add("permissions", new JsonArray());
            if (!item.has("labels")) item.add("labels", new JsonArray());
        }
        JsonObject me = me();
        if (me != null && !item.has("account")) item.add("account", me);
        JsonObject company = myCompany();
        if (company != null && !item.has("company")) item.add("company", company);
        // Rights by who posted, as the seed's own items carry them: the account's own new message may be
        // deleted (message.delete), and its own new reply (replyowner.delete.reply); a message's new reply
        // takes replies (replyowner.post.reply).
        boolean message = c.path.matches("companies/[^/]+/messages");
        if ((message || c.path.endsWith("replies")) && isMine(item)) {
            if (!item.has("permissions")) item.add("permissions", new JsonArray());
            item.getAsJsonArray("permissions").add(message ? "message.delete" : "replyowner.delete.reply");
        }
        if (c.path.matches("messages/[^/]+/replies")) item.getAsJsonArray("permissions").add("replyowner.post.reply");
        target.add(item);
        countReplies(c.path, 1);
        return new Answer(201, item);
    }

    /**
     * A new item's id in the app's form: 18 digits, the first two its type as the app reads it (14
     * message, 16 reply, 37 issue, 54 turnover report, 56 discount or discount submission, 63 request
     * form submission, 10 anything else), the rest holding none of those prefixes, since the app
     * also looks for them anywhere in an id.
     */
    private String newId(String collectionPath) {
        String[] s = collectionPath.split("/");
        String kind = s[s.length - 1];
        String prefix = kind.endsWith("replies") ? "16"
                : kind.equals("messages") && s[0].equals("companies") ? "14"
                : kind.equals("issues") ? "37"
                : kind.equals("reports") && collectionPath.contains("turnover") ? "54"
                : s[0].equals("discounts") && (kind.equals("discounts") || kind.equals("submissions")) ? "56"
                : s[0].equals("requests") && kind.equals("submissions") ? "63" : "10";
        String rest;
        do {
            rest = String.format("17200000%08d", ++lastId);
        } while (rest.matches(".*(14|16|18|37|54|56|63).*"));
        return prefix + rest;
    }

    /** The stored collection at path, or a new one when path is a list under an existing item. */
    private JsonArray collectionFor(String path) {
        JsonElement stored = store.get(path);
        if (stored != null) return stored.isJsonArray() ? stored.getAsJsonArray() : null;
        if (parent(path) == null || find(parent(path)) == null) return null;
        JsonArray created = new JsonArray();
        store.put(path, created);
        return created;
    }

    private Answer update(Call c) {
        JsonElement stored = store.get(c.path);
        JsonObject target = stored != null && stored.isJsonObject() ? stored.getAsJsonObject() : null;
        if (target == null) {
            Item item = find(c.path);
            if (item == null) return error(404, c.path);
            target = item.object;
        }
        if (c.body != null && c.body.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : c.body.getAsJsonObject().entrySet()) target.add(e.getKey(), e.getValue());
        }
        target.addProperty("last_edit", now());
        return new Answer(200, target);
    }

    private Answer delete(Call c) {
        JsonElement stored = store.get(c.path);
        if (stored != null && stored.isJsonObject()) {
            store.remove(c.path);
            return new Answer(204, null);
        }
        Item item = find(c.path);
        if (item == null) return error(404, c.path);
        item.collection.remove(item.object);
        countReplies(item.collectionPath, -1);
        return new Answer(204, null);
    }

    /** A reply added to or removed from "<item>/replies" moves that item's reply_count. */
    private void countReplies(String collectionPath, int by) {
        if (!collectionPath.endsWith("/replies") || parent(collectionPath) == null) return;
        Item owner = find(parent(collectionPath));
        if (owner != null && owner.object.has("reply_count")) {
            owner.object.addProperty("reply_count", Math.max(0, owner.object.get("reply_count").getAsInt() + by));
        }
    }

    /**
     * Lists items by the query: a search text (query, q, input, text_query, search) kept where any
     * string in the item holds it; every other parameter that is not one of STEERING a filter on the
     * item's field of that name (or, for "x_id", on x.id), ignored when no item has that field;
     * sort=field (-field, fieldAsc, fieldDesc) and order=asc/desc (by created_at); from/before and to/after (epoch
     * seconds) keep items created before or after that time, newest first, with count as the size
     * and a Link rel="next" carrying from=<oldest>; otherwise page/per_page (1-based; also perpage,
     * page_size, limit, count) with Link rel="next", "prev" and "last" of the same URL.
     */
    private Answer list(Call c, List<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) if (matches(c, o, items)) out.add(o);
        String sort = c.param("sort");
        if (sort != null && !sort.isEmpty()) {
            // "field", "-field" (descending) or "fieldAsc"/"fieldDesc" in camel case
            boolean desc = sort.startsWith("-") || sort.endsWith("Desc");
            String field = sort.replaceFirst("^-", "").replaceFirst("(Asc|Desc)$", "").replaceAll("([A-Z])", "_$1").toLowerCase();
            Comparator<JsonObject> by = Comparator.comparing(o -> text(field(o, field)));
            out.sort(desc ? by.reversed() : by);
        }
        String order = c.param("order");
        if (order != null) {
            Comparator<JsonObject> byDate = Comparator.comparingLong(this::createdSeconds);
            out.sort("desc".equalsIgnoreCase(order) ? byDate.reversed() : byDate);
        }
        Long before = seconds(c.param("from") != null ? c.param("from") : c.param("before"));
        Long after = seconds(c.param("to") != null ? c.param("to") : c.param("after"));
        Integer size = number(c.param("per_page"), c.param("perpage"), c.param("page_size"), c.param("limit"), c.param("count"));
        Answer a;
        if (before != null || after != null || (c.param("page") == null && c.query.containsKey("count"))) {
            List<JsonObject> window = new ArrayList<>();
            for (JsonObject o : out) {
                long t = createdSeconds(o);
                if ((before == null || t < before) && (after == null || t > after)) window.add(o);
            }
            window.sort(Comparator.comparingLong(this::createdSeconds).reversed());
            boolean more = size != null && window.size() > size;
            List<JsonObject> page = more ? window.subList(0, size) : window;
            a = new Answer(200, array(page));
            if (more) {
                String oldest = String.valueOf(createdSeconds(page.get(page.size() - 1)));
                a.headers.put("Link", "<" + link(c, "from", oldest, "to") + ">; rel=\"next\"");
            }
        } else if (c.param("page") != null || size != null) {
            int per = size != null && size > 0 ? size : DEFAULT_PAGE_SIZE;
            int page = Math.max(1, number(c.param("page")) == null ? 1 : number(c.param("page")));
            int last = Math.max(1, (out.size() + per - 1) / per);
            int start = Math.min(out.size(), (page - 1) * per);
            a = new Answer(200, array(out.subList(start, Math.min(out.size(), start + per))));
            List<String> links = new ArrayList<>();
            if (page < last) links.add("<" + link(c, "page", String.valueOf(page + 1), null) + ">; rel=\"next\"");
            if (page > 1) links.add("<" + link(c, "page", String.valueOf(page - 1), null) + ">; rel=\"prev\"");
            links.add("<" + link(c, "page", String.valueOf(last), null) + ">; rel=\"last\"");
            a.headers.put("Link", String.join(", ", links));
        } else {
            a = new Answer(200, array(out));
        }
        return a;
    }

    private boolean matches(Call c, JsonObject o, List<JsonObject> all) {
        for (Map.Entry<String, List<String>> p : c.query.entrySet()) {
            String name = p.getKey();
            if (SEARCH.contains(name)) {
                String needle = p.getValue().get(0).toLowerCase();
                if (!needle.isEmpty() && !contains(o, needle)) return false;
            } else if (!STEERING.contains(name) && anyHas(all, name)) {
                String v = text(filterField(o, name));
                boolean hit = false;
                for (String want : p.getValue()) hit |= want.equalsIgnoreCase(v);
                if (!hit) return false;
            }
        }
        return true;
    }

    private boolean anyHas(List<JsonObject> all, String name) {
        for (JsonObject o : all) if (filterField(o, name) != null) return true;
        return false;
    }

    /** The field a filter parameter names: "x", else x.id for "x_id". */
    private static JsonElement filterField(JsonObject o, String name) {
        JsonElement e = field(o, name);
        if (e == null && name.endsWith("_id")) e = field(o, name.substring(0, name.length() - 3) + ".id");
        return e;
    }

    /** A field by a dotted path, or null. */
    private static JsonElement field(JsonObject o, String dotted) {
        JsonElement e = o;
        for (String part : dotted.split("\\.")) {
            if (e == null || !e.isJsonObject()) return null;
            e = e.getAsJsonObject().get(part);
        }
        return e == null || e.isJsonNull() ? null : e;
    }

    private static boolean contains(JsonElement e, String needle) {
        if (e == null || e.isJsonNull()) return false;
        if (e.isJsonPrimitive()) return e.getAsString().toLowerCase().contains(needle);
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) if (contains(x, needle)) return true;
            return false;
        }
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) if (contains(x.getValue(), needle)) return true;
        return false;
    }

    /** The request's URL with one parameter set (and another dropped). */
    private static String link(Call c, String name, String value, String drop) {
        StringBuilder sb = new StringBuilder(c.url).append('?');
        boolean set = false;
        for (Map.Entry<String, List<String>> p : c.query.entrySet()) {
            if (p.getKey().equals(drop)) continue;
            if (p.getKey().equals(name)) {
                sb.append(encode(name)).append('=').append(encode(value)).append('&');
                set = true;
                continue;
            }
            for (String v : p.getValue()) sb.append(encode(p.getKey())).append('=').append(encode(v)).append('&');
        }
        if (!set) sb.append(encode(name)).append('=').append(encode(value)).append('&');
        return sb.substring(0, sb.length() - 1);
    }

    // ---------------------------------------------------------------------------------------------
    // Finding items

    private static final class Item {
        final String collectionPath;
        final JsonArray collection;
        final JsonObject object;

        Item(String collectionPath, JsonArray collection, JsonObject object) {
            this.collectionPath = collectionPath;
            this.collection = collection;
            this.object = object;
        }
    }

    /** The item at "<collection>/<id>", or under a shorter path that names its kind (see the top). */
    private Item find(String path) {
        String parent = parent(path);
        if (parent == null) return null;
        String id = path.substring(parent.length() + 1);
        JsonElement exact = store.get(parent);
        if (exact != null && exact.isJsonArray()) {
            JsonObject o = byId(exact.getAsJsonArray(), id);
            return o == null ? null : new Item(parent, exact.getAsJsonArray(), o);
        }
        for (Map.Entry<String, JsonElement> e : store.entrySet()) {
            if (!e.getValue().isJsonArray() || !ofKind(e.getKey(), parent)) continue;
            JsonObject o = byId(e.getValue().getAsJsonArray(), id);
            if (o != null) return new Item(e.getKey(), e.getValue().getAsJsonArray(), o);
        }
        return null;
    }

    /** Whether the collection at key is of the kind path names: path's segments in order within key's, same last one. */
    private static boolean ofKind(String key, String path) {
        String[] k = key.split("/");
        String[] p = path.split("/");
        if (!k[k.length - 1].equals(p[p.length - 1]) || key.equals(path)) return false;
        int i = 0;
        for (String s : k) if (i < p.length && s.equals(p[i])) i++;
        return i == p.length;
    }

    /** The group (quick list) of the community that a member search is limited to (wg=<id>), or null. */
    private JsonObject group(String communityId, String id) {
        if (id == null) return null;
        JsonElement doc = store.get("companies/" + communityId + "/groups/" + id);
        if (doc != null && doc.isJsonObject()) return doc.getAsJsonObject();
        Item item = find("companies/" + communityId + "/groups/" + id);
        return item == null ? new JsonObject() : item.object;
    }

    /** A search hit is in the group when the group lists it, or it is an account acting for a company the group lists. */
    private static boolean inGroup(JsonObject group, JsonObject hit) {
        JsonArray companies = group.has("companies") ? group.getAsJsonArray("companies") : new JsonArray();
        JsonArray accounts = group.has("accounts") ? group.getAsJsonArray("accounts") : new JsonArray();
        String id = text(field(hit, "obj.id"));
        if (id != null && (byId(companies, id) != null || byId(accounts, id) != null)) return true;
        String actsFor = text(field(hit, "obj.active_company"));
        return "account".equals(text(hit.get("type"))) && actsFor != null && byId(companies, actsFor) != null;
    }

    private static JsonObject byId(JsonArray a, String id) {
        for (JsonElement e : a) {
            if (e.isJsonObject() && e.getAsJsonObject().has("id") && id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String parent(String path) {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? null : path.substring(0, slash);
    }

    /** The signed-in account: the document "accounts/me", or the one of the account the call signed in as. */
    private JsonObject me() {
        JsonElement me = store.get(own("accounts/me"));
        return me != null && me.isJsonObject() ? me.getAsJsonObject() : null;
    }

    // Another account than the seeded "accounts/me" is "accounts/<id>", with what is its own beside it
    // ("accounts/<id>/factors", "accounts/<id>/environments"). For a call with its token, "accounts/me..."
    // is that where the account has it, and the seeded account's where it has not.
    private String current;

    private String own(String path) {
        if (current == null || !(path.equals("accounts/me") || path.startsWith("accounts/me/"))) return path;
        String mine = "accounts/" + current + path.substring("accounts/me".length());
        for (Map.Entry<String, JsonElement> e : store.entrySet()) {
            if (mine.equals(e.getKey()) || (e.getValue().isJsonArray() && mine.startsWith(e.getKey() + "/"))) return mine;
        }
        return path;
    }

    /** The company the signed-in account acts for (its active_company), from "companies". */
    private JsonObject myCompany() {
        JsonObject me = me();
        JsonElement companies = store.get("companies");
        if (me == null || companies == null || !companies.isJsonArray() || field(me, "active_company") == null) return null;
        return byId(companies.getAsJsonArray(), field(me, "active_company").getAsString());
    }

    /** An item is the signed-in account's own when it names that account or its company as author. */
    private boolean isMine(JsonObject o) {
        JsonObject me = me();
        if (me == null) return false;
        String myId = me.get("id").getAsString();
        String myCompany = field(me, "active_company") == null ? null : field(me, "active_company").getAsString();
        for (String f : Arrays.asList("account", "from_account", "filled_in_by_account")) {
            if (myId.equals(text(field(o, f + ".id")))) return true;
        }
        for (String f : Arrays.asList("company", "from_member", "from_entity", "filled_in_by_company")) {
            if (myCompany != null && myCompany.equals(text(field(o, f + ".id")))) return true;
        }
        return false;
    }

    // ---------------------------------------------------------------------------------------------
    // Paths with their own rule

    private Answer special(Call c) {
        String[] s = c.path.split("/");
        String m = c.method;
        Answer warnBans = warningsAndBans(c, s);
        if (warnBans != null) return warnBans;
        Answer reported = issueReporting(c, s);
        if (reported != null) return reported;
        if (is(s, "chat", "channels", "*") || is(s, "chat", "channels", "*", "roles")) return chatEdit(c, s);
        // The accounts of the community a chat can be made with (its member search but the signed-in
        // account), narrowed by q, paged.
        if (is(s, "chat", "communities", "*", "members") && m.equals("GET")) {
            List<JsonObject> all = listAt("companies/" + s[2] + "/search");
            if (all == null) return error(404, c.path);
            JsonObject me = me();
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject o : all) {
                if ("account".equals(text(o.get("type"))) && (me == null || !text(o.get("id")).equals(text(me.get("id"))))) hits.add(o);
            }
            return list(c, hits);
        }
        // Following a channel is PUT, unfollowing DELETE; both answer the channel.
        if (is(s, "companies", "*", "channels", "*", "followers") && (m.equals("PUT") || m.equals("DELETE"))) {
            Item ch = find(String.join("/", s[0], s[1], s[2], s[3]));
            if (ch == null) return error(404, c.path);
            ch.object.addProperty("is_following", m.equals("PUT"));
            return new Answer(200, ch.object);
        }
        if (is(s, "companies", "*", "channels", "*", "read") && m.equals("POST")) {
            Item ch = find(String.join("/", s[0], s[1], s[2], s[3]));
            if (ch == null) return error(404, c.path);
            ch.object.addProperty("unread_count", 0);
            return new Answer(204, null);
        }
        // Pinning names a message of the community in the body (any of its string values).
        if (is(s, "companies", "*", "channels", "*", "pinned_message") && (m.equals("POST") || m.equals("DELETE"))) {
            Item ch = find(String.join("/", s[0], s[1], s[2], s[3]));
            if (ch == null) return error(404, c.path);
            if (m.equals("DELETE")) {
                ch.object.remove("pinned_message");
            } else {
                JsonObject msg = null;
                List<JsonObject> messages = listAt("companies/" + s[1] + "/messages");
                for (String v : strings(c.body)) {
                    for (JsonObject o : messages == null ? new ArrayList<JsonObject>() : messages) {
                        if (v.equals(text(o.get("id")))) msg = o;
                    }
                }
                if (msg == null) return error(404, "no such message");
                ch.object.add("pinned_message", msg);
            }
            return new Answer(200, ch.object);
        }
        // The timeline is the community's messages: of one channel, of the followed channels
        // ("mytimeline") or all ("all").
        if (is(s, "companies", "*", "timeline") && m.equals("GET")) {
            List<JsonObject> messages = listAt("companies/" + s[1] + "/messages");
            if (messages == null) return error(404, c.path);
            String channel = c.param("channel");
            List<JsonObject> out = new ArrayList<>();
            List<JsonObject> channels = listAt("companies/" + s[1] + "/channels");
            for (JsonObject o : messages) {
                String ch = text(filterField(o, "channel_id"));
                if (channel == null || channel.equals("all") || channel.equals(ch)) out.add(o);
                else if (channel.equals("mytimeline") && channels != null) {
                    for (JsonObject x : channels) {
                        if (text(x.get("id")).equals(ch) && x.has("is_following") && x.get("is_following").getAsBoolean()) out.add(o);
                    }
                }
            }
            c.query.remove("channel");
            return list(c, out);
        }
        // Raising an alarm makes a chat of the account's company with the account as its one
        // participant, opened by a "create_alarm" message.
        if (is(s, "chats") && m.equals("POST") && c.body != null && c.body.isJsonObject()) {
            JsonObject body = c.body.getAsJsonObject();
            boolean test = body.has("is_test") && body.get("is_test").getAsBoolean();
            JsonObject company = myCompany();
            body.addProperty("name", (test ? "Test alarm at " : "Alarm at ") + (company == null ? "" : text(company.get("name"))));
            JsonArray participants = new JsonArray();
            if (me() != null) participants.add(me());
            body.add("participants", participants);
            body.addProperty("is_closed", false);
            body.add("on_my_way", new JsonArray());
            Answer made = post(c);
            JsonArray messages = new JsonArray();
            JsonObject created = new JsonObject();
            created.addProperty("id", newId("chats/messages"));
            created.addProperty("created_at", now());
            created.add("account", me());
            created.addProperty("type", "create_alarm");
            messages.add(created);
            store.put("chats/" + text(made.body.getAsJsonObject().get("id")) + "/messages", messages);
            return made;
        }
        // A notice posted to an alarm chat changes the chat: "on_my_way" adds the account to its
        // on_my_way, "closed" closes it.
        if (is(s, "chats", "*", "messages") && m.equals("POST") && c.body != null && c.body.isJsonObject()) {
            Item chat = find("chats/" + s[1]);
            if (chat == null) return error(404, c.path);
            String type = text(c.body.getAsJsonObject().get("type"));
            if (type.equals("on_my_way") && me() != null) chat.object.getAsJsonArray("on_my_way").add(me());
            if (type.equals("closed")) chat.object.addProperty("is_closed", true);
            return post(c);
        }
        if (is(s, "bans", "*", "terms", "accept") && m.equals("PUT")) {
            JsonObject status = new JsonObject();
            status.addProperty("has_accepted", true);
            status.addProperty("accepted_at", now());
            store.put(c.path, status);
            return new Answer(204, null);
        }
        if (is(s, "accounts", "confirm") || is(s, "accounts", "confirm", "send")) {
            return m.equals("POST") ? new Answer(204, null) : null;
        }
        if (is(s, "accounts", "me", "notifications", "read") && m.equals("POST")) {
            List<JsonObject> all = listAt("accounts/me/notifications");
            if (all != null) for (JsonObject o : all) o.addProperty("unread", false);
            return new Answer(204, null);
        }
        // Personal alarm recipients: the body lists company ids (in any of its arrays); POST adds
        // those companies, DELETE removes them.
        if (is(s, "accounts", "me", "alarm", "recipients") && (m.equals("POST") || m.equals("DELETE"))) {
            JsonArray personal = collectionFor(c.path);
            if (personal == null) store.put(c.path, personal = new JsonArray());
            JsonElement companies = store.get("companies");
            for (String id : strings(c.body)) {
                JsonObject have = byId(personal, id);
                if (m.equals("DELETE") && have != null) personal.remove(have);
                if (m.equals("POST") && have == null && companies != null && byId(companies.getAsJsonArray(), id) != null) {
                    personal.add(byId(companies.getAsJsonArray(), id).deepCopy());
                }
            }
            return new Answer(204, null);
        }
        // A member search keeps the hits of the asked response_type: "accounts", "companies",
        // "household" (companies whose entity_type is household) or "both"; with wg=<group> only the
        // group's members (see inGroup).
        if (is(s, "companies", "*", "search") && m.equals("GET")) {
            List<JsonObject> all = listAt(c.path);
            if (all == null) return error(404, c.path);
            String type = c.param("response_type");
            JsonObject group = group(s[1], c.param("wg"));
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject o : all) {
                if (group != null && !inGroup(group, o)) continue;
                String kind = text(o.get("type"));
                String entity = text(field(o, "obj.entity_type"));
                boolean keep = type == null || type.equals("both")
                        || (type.equals("accounts") && "account".equals(kind))
                        || (type.equals("companies") && "company".equals(kind) && !"household".equals(entity))
                        || (type.equals("household") && "household".equals(entity));
                if (keep) hits.add(o);
            }
            return withAppUsers(c, list(c, hits));
        }
        // A channel that lists its message_types refuses a new message of another type.
        if (is(s, "companies", "*", "messages") && m.equals("POST") && c.body != null && c.body.isJsonObject()) {
            Item channel = find("companies/" + s[1] + "/channels/" + text(c.body.getAsJsonObject().get("channel_id")));
            JsonElement types = channel == null ? null : channel.object.get("message_types");
            if (types != null && types.isJsonArray() && !types.getAsJsonArray().contains(c.body.getAsJsonObject().get("msg_type"))) {
                return error(403, "The channel does not take this message type");
            }
            // A channel of a group (its community_id the group's) makes the message the group's.
            JsonElement owner = channel == null ? null : channel.object.get("community_id");
            if (owner != null && !s[1].equals(text(owner))) c.body.getAsJsonObject().add("in_group_id", owner);
        }
        // A message whose replies are closed (replies_disabled) refuses a reply.
        if (is(s, "messages", "*", "replies") && m.equals("POST")) {
            Item message = find("messages/" + s[1]);
            if (message != null && "true".equals(text(message.object.get("replies_disabled")))) {
                return error(403, "Replies to this message are closed");
            }
        }
        // Interest in a reply: PUT marks it, DELETE unmarks it; the reply's interest count follows.
        if (is(s, "replies", "*", "interested") && (m.equals("PUT") || m.equals("DELETE"))) {
            Item reply = find("replies/" + s[1]);
            if (reply == null) return error(404, c.path);
            JsonArray interested = collectionFor(c.path);
            JsonObject me = me();
            String myId = me == null ? "" : me.get("id").getAsString();
            JsonObject mine = byId(interested, myId);
            if (m.equals("PUT") && mine == null) {
                JsonObject interest = new JsonObject();
                interest.addProperty("id", myId);
                interest.addProperty("created_at", now());
                interest.add("account", me);
                interest.add("company", myCompany());
                interested.add(interest);
            } else if (m.equals("DELETE") && mine != null) {
                interested.remove(mine);
            }
            reply.object.addProperty("interest_count", interested.size());
            reply.object.addProperty("is_interested", m.equals("PUT"));
            return new Answer(204, null);
        }
        // Attachments are added to the issue's (internal) attachment list.
        if (is(s, "issues", "*", "attachments") || is(s, "issues", "*", "internal_attachments")) {
            if (!m.equals("POST")) return null;
            Item issue = find("issues/" + s[1]);
            if (issue == null) return error(404, c.path);
            JsonArray list = issue.object.has(s[2]) && issue.object.get(s[2]).isJsonArray() ? issue.object.getAsJsonArray(s[2]) : new JsonArray();
            for (JsonElement e : arrays(c.body)) list.add(e);
            issue.object.add(s[2], list);
            return new Answer(204, null);
        }
        if (is(s, "issues", "*", "assignees") && m.equals("PUT")) {
            Item issue = find("issues/" + s[1]);
            if (issue == null) return error(404, c.path);
            JsonArray list = new JsonArray();
            for (JsonElement e : arrays(c.body)) list.add(e);
            issue.object.add("assignees", list);
            return new Answer(204, null);
        }
        if (is(s, "issues", "*", "rating") && m.equals("POST")) {
            Item issue = find("issues/" + s[1]);
            if (issue == null || c.body == null) return error(404, c.path);
            issue.object.add("rating", c.body);
            return new Answer(200, c.body);
        }
        // A workflow step: the body's transition (or status) becomes the item's status.
        if (s.length >= 3 && s[s.length - 1].equals("status") && m.equals("PUT")) {
            Item item = find(parent(c.path));
            if (item == null) return error(404, c.path);
            JsonElement to = c.body != null && c.body.isJsonObject() ? c.body.getAsJsonObject().get("status") : null;
            if (to == null && c.body != null && c.body.isJsonObject()) to = c.body.getAsJsonObject().get("transition");
            if (to == null) return error(400, "no transition");
            item.object.add("status", to);
            item.object.addProperty("last_edit", now());
            return new Answer(204, null);
        }
        // A submission to a form goes to the form's service, with the form in it.
        if (is(s, "requests", "forms", "*", "submissions") && m.equals("POST")) {
            Item form = find("requests/forms/" + s[2]);
            if (form == null) return error(404, c.path);
            Call create = new Call();
            create.method = "POST";
            create.path = "requests/" + text(form.object.get("service_id")) + "/submissions";
            create.body = c.body == null ? new JsonObject() : c.body.deepCopy();
            JsonObject body = create.body.getAsJsonObject();
            body.add("request_form", form.object);
            // A new submission is the service's next one, pending, in the form's service and community.
            body.add("service_id", form.object.get("service_id"));
            body.add("community_id", form.object.get("community_id"));
            List<JsonObject> sent = listAt(create.path);
            body.addProperty("submission_number", (sent == null ? 0 : sent.size()) + 1);
            if (!body.has("status")) body.addProperty("status", "PENDING");
            if (!body.has("permissions")) body.add("permissions", new JsonArray());
            if (!body.has("transitions")) body.add("transitions", new JsonArray());
            return post(create);
        }
        Answer survey = surveySubmission(c, s);
        if (survey != null) return survey;
        // Registering for an event answers the account's registrations for it.
        if (is(s, "messages", "*", "registrations") && m.equals("POST")) {
            Answer full = registrationRefused(s[1]);
            if (full != null) return full;
            Call create = new Call();
            create.method = "POST";
            create.path = c.path;
            create.body = c.body == null ? new JsonObject() : c.body.deepCopy();
            create.body.getAsJsonObject().addProperty("event_id", s[1]);
            create.body.getAsJsonObject().addProperty("status", "REGISTERED");
            create.body.getAsJsonObject().add("from_account", me());
            create.body.getAsJsonObject().add("from_entity", myCompany());
            Answer made = post(create);
            if (made.status != 201) return made;
            registered(s[1], made.body.getAsJsonObject());
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject o : listAt(c.path)) if (isMine(o)) mine.add(o);
            return new Answer(200, array(mine));
        }
        // The ongoing registration is the account's latest one for the event.
        if (is(s, "messages", "*", "registrations", "ongoing") && m.equals("GET")) {
            List<JsonObject> all = listAt("messages/" + s[1] + "/registrations");
            JsonObject latest = null;
            for (JsonObject o : all == null ? new ArrayList<JsonObject>() : all) {
                if (isMine(o) && (latest == null || createdSeconds(o) >= createdSeconds(latest))) latest = o;
            }
            return latest == null ? error(404, "no registration") : new Answer(200, latest);
        }
        // Cancelling a registration frees its place.
        if (is(s, "messages", "*", "registrations", "*") && m.equals("DELETE") && !s[3].equals("ongoing")) {
            Answer gone = delete(c);
            Item event = find("messages/" + s[1]);
            if (gone.status == 204 && event != null) takePlaces(event.object, -1);
            return gone;
        }
        // A service's discounts: type=favorites keeps the marked ones; order=member_name sorts by
        // the member's name, any other order puts the newest first.
        if (is(s, "discounts", "*", "discounts") && m.equals("GET")) {
            List<JsonObject> all = listAt(c.path);
            if (all == null) return error(404, c.path);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : all) if (!"favorites".equals(c.param("type")) || "true".equals(text(o.get("is_favorite")))) out.add(o);
            Comparator<JsonObject> newest = Comparator.comparingLong(this::createdSeconds);
            out.sort("member_name".equals(c.param("order")) ? Comparator.comparing(o -> text(field(o, "from_member.name"))) : newest.reversed());
            c.query.remove("order");
            return list(c, out);
        }
        // A new discount is a pending submission to the service, from the account's company.
        if (is(s, "discounts", "*", "submissions") && m.equals("POST") && c.body != null && c.body.isJsonObject()) {
            JsonObject body = c.body.getAsJsonObject();
            body.addProperty("service_id", s[1]);
            body.add("from_member", myCompany());
            body.addProperty("status", "PENDING");
            body.add("permissions", new JsonArray());
            body.add("transitions", new JsonArray());
            return post(c);
        }
        // A submission's replies are at discounts/<submission id>/replies, as a discount's are.
        if (is(s, "discounts", "*", "replies") && store.get(c.path) == null && find("discounts/submissions/" + s[1]) != null) {
            store.put(c.path, new JsonArray());
        }
        // Favourites: the body names the discount; PUT marks it, DELETE unmarks it.
        if (is(s, "discounts", "*", "favorites") && (m.equals("PUT") || m.equals("DELETE"))) {
            Item discount = null;
            for (String v : strings(c.body)) if (discount == null) discount = find("discounts/" + v);
            if (discount == null) return error(404, "no such discount");
            boolean was = discount.object.has("is_favorite") && discount.object.get("is_favorite").getAsBoolean();
            boolean now = m.equals("PUT");
            int count = discount.object.has("favorite_count") ? discount.object.get("favorite_count").getAsInt() : 0;
            discount.object.addProperty("is_favorite", now);
            discount.object.addProperty("favorite_count", count + (now == was ? 0 : now ? 1 : -1));
            return new Answer(200, discount.object);
        }
        Answer revised = is(s, "turnover", "schemes", "*", "periods", "*", "reports") && m.equals("POST") ? reviseTurnoverReport(c, s) : null;
        if (revised != null) return revised;
        // A turnover report for a scheme's period answers that open report: it leaves the open
        // list and becomes a report of the same community.
        if (is(s, "turnover", "schemes", "*", "periods", "*", "reports") && m.equals("POST")) {
            for (Map.Entry<String, JsonElement> e : new ArrayList<>(store.entrySet())) {
                if (!e.getValue().isJsonArray() || !ofKind(e.getKey(), "turnover/open")) continue;
                for (JsonElement x : e.getValue().getAsJsonArray()) {
                    JsonObject open = x.getAsJsonObject();
                    if (s[2].equals(text(field(open, "scheme.id"))) && s[4].equals(text(field(open, "period.id")))) {
                        e.getValue().getAsJsonArray().remove(open);
                        Call create = new Call();
                        create.method = "POST";
                        create.path = parent(parent(e.getKey())) + "/turnover/reports";
                        JsonObject report = c.body == null ? new JsonObject() : c.body.deepCopy().getAsJsonObject();
                        for (String f : Arrays.asList("scheme", "period", "company")) report.add(f, open.get(f));
                        report.addProperty("status", "submitted");
                        create.body = report;
                        if (store.get(create.path) == null) store.put(create.path, new JsonArray());
                        return post(create);
                    }
                }
            }
            return error(404, "no open report for this period");
        }
        // Multi-factor sign-in: a TOTP factor (the seeded one, or one made here with a new secret) has a
        // secret, whose code is the RFC 6238 one of now (or of the 30 s step either side); a recovery
        // factor's code is its "code".
        // Verifying makes the factor verified, the account's MFA enabled and, the first time, a
        // recovery factor with its codes; a challenge is approved or rejected.
        if (is(s, "accounts", "*", "factors") && m.equals("POST")) {
            JsonArray factors = collectionFor(c.path);
            if (factors == null) return error(404, c.path);
            JsonObject factor = new JsonObject();
            factor.addProperty("id", "new-" + (++lastId));
            factor.addProperty("factor_type", "TOTP");
            factor.addProperty("secret", randomText("ABCDEFGHIJKLMNOPQRSTUVWXYZ234567", 32));
            factors.add(factor);
            return new Answer(201, factor);
        }
        if (is(s, "accounts", "*", "factors", "*", "verify") && m.equals("POST")) {
            Item factor = find(String.join("/", s[0], s[1], s[2], s[3]));
            if (factor == null) return error(404, c.path);
            if (!codeMatches(factor.object, c.body)) return error(422, "wrong code");
            factor.object.addProperty("status", "VERIFIED");
            if (me() != null) me().addProperty("has_m_f_a_enabled", true);
            boolean recovery = false;
            for (JsonObject o : objects(factor.collection)) recovery |= "RECOVERY".equals(text(o.get("factor_type")));
            if (!recovery) {
                JsonObject codes = new JsonObject();
                codes.addProperty("id", "new-" + (++lastId));
                codes.addProperty("factor_type", "RECOVERY");
                codes.addProperty("status", "VERIFIED");
                JsonArray list = new JsonArray();
                for (int i = 0; i < 8; i++) list.add(randomText("0123456789abcdefghjkmnpqrstuvwxyz", 10));
                codes.add("recovery_codes", list);
                codes.add("code", list.get(0));
                factor.collection.add(codes);
            }
            return new Answer(200, factor.object);
        }
        if (is(s, "accounts", "*", "factors", "*", "challenges") && m.equals("POST")) {
            Item factor = find(String.join("/", s[0], s[1], s[2], s[3]));
            if (factor == null) return error(404, c.path);
            JsonObject challenge = new JsonObject();
            challenge.addProperty("id", newId("challenges"));
            challenge.addProperty("factor_id", s[3]);
            challenge.addProperty("status", codeMatches(factor.object, c.body) ? "APPROVED" : "REJECTED");
            return new Answer(200, challenge);
        }
        return null;
    }

    /** Whether the body holds the factor's code: its "code", or for one with a secret its TOTP code. */
    private static boolean codeMatches(JsonObject factor, JsonElement body) {
        List<String> given = strings(body);
        if (!factor.has("secret")) return given.contains(text(factor.get("code")));
        long step = System.currentTimeMillis() / 30_000;
        for (long t = step - 1; t <= step + 1; t++) if (given.contains(totp(text(factor.get("secret")), t))) return true;
        return false;
    }

    /** RFC 6238: the 6-digit HMAC-SHA1 code of a base32 secret at a 30 s step. */
    private static String totp(String base32, long step) {
        byte[] key = new byte[base32.length() * 5 / 8];
        long bits = 0;
        int n = 0, k = 0;
        for (char ch : base32.toUpperCase().toCharArray()) {
            bits = (bits << 5) | "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".indexOf(ch);
            if ((n += 5) >= 8) key[k++] = (byte) (bits >> (n -= 8));
        }
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
            mac.init(new javax.crypto.spec.SecretKeySpec(key, "HmacSHA1"));
            byte[] h = mac.doFinal(java.nio.ByteBuffer.allocate(8).putLong(step).array());
            int o = h[h.length - 1] & 0xf;
            int code = ((h[o] & 0x7f) << 24 | (h[o + 1] & 0xff) << 16 | (h[o + 2] & 0xff) << 8 | (h[o + 3] & 0xff)) % 1_000_000;
            return String.format("%06d", code);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String randomText(String alphabet, int length) {
        java.security.SecureRandom random = new java.security.SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return sb.toString();
    }

    /** Whether the path's segments are these, "*" standing for any one. */
    private static boolean is(String[] segs, String... pattern) {
        if (segs.length != pattern.length) return false;
        for (int i = 0; i < segs.length; i++) if (!pattern[i].equals("*") && !pattern[i].equals(segs[i])) return false;
        return true;
    }

    /** Every string or number anywhere in a JSON value. */
    private static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonPrimitive()) out.add(e.getAsString());
        else if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.addAll(strings(x));
        else for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) out.addAll(strings(x.getValue()));
        return out;
    }

    /** The elements of the body's arrays (or of the body when it is one). */
    private static List<JsonElement> arrays(JsonElement e) {
        List<JsonElement> out = new ArrayList<>();
        if (e == null) return out;
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x);
        else if (e.isJsonObject()) for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) if (x.getValue().isJsonArray()) out.addAll(arrays(x.getValue()));
        return out;
    }

    // ---------------------------------------------------------------------------------------------
    // Values

    private long createdSeconds(JsonObject o) {
        JsonElement e = o.get("created_at");
        if (e == null || e.isJsonNull()) return 0;
        if (e.getAsJsonPrimitive().isNumber()) return e.getAsLong();
        return OffsetDateTime.parse(e.getAsString(), DateTimeFormatter.ISO_OFFSET_DATE_TIME).toEpochSecond();
    }

    private static String now() {
        return OffsetDateTime.now(ZoneOffset.UTC).withNano(0).format(DATE);
    }

    private static Long seconds(String v) {
        return v == null || v.isEmpty() ? null : Long.parseLong(v);
    }

    /** The first of these that is a whole number. */
    private static Integer number(String... values) {
        for (String v : values) {
            if (v != null && v.matches("\\d+")) return Integer.parseInt(v);
        }
        return null;
    }

    private static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    /** A file's answer: its content, with its type. */
    private static Answer file(byte[] content, String type) {
        Answer a = new Answer(200, null);
        a.content = content;
        a.headers.put("Content-Type", type.isEmpty() ? "application/octet-stream" : type);
        return a;
    }

    private static Answer error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return new Answer(status, o);
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
    // ---------------------------------------------------------------------------------------------
    // The chat service (what the chat SDK's vendor runs; the stand-in ChatClient talks to it), outside
    // the API under CHAT, for the user named by the user_id parameter. Its channels are the collection
    // "chat/channels" of the data: each with its members (user, channel_role), messages (user, text,
    // created_at, reactions, parent_id, quoted_message_id, attachments, deleted_at), reads (user_id,
    // last_read) and mutes (user ids). A channel is answered as the user sees it: own_capabilities
    // from the user's role (the creator is owner, channel_moderator admin), muted, member_count.
    // GET channels (the user's), GET channels/<cid>; POST channels (a new one: chat_type, name,
    // members); POST channels/<cid>/message, /read, /mute, /unmute, /leave; DELETE channels/<cid>;
    // POST channels/<cid>/file (name, mime_type, file: the content in base64; kept in the file store,
    // answered with its address there, file);
    // POST messages/<id> (edit), DELETE messages/<id>; POST messages/<id>/reaction {type},
    // DELETE messages/<id>/reaction/<type>; POST messages/<id>/flag. The app's own API changes the
    // same channels: PATCH chat/channels/<cid> (name, add_members, remove_members) and
    // PUT chat/channels/<cid>/roles (users: member_id, role).

    public static final String CHAT = "/chat-service/";

    private JsonArray chatChannels() {
        JsonElement e = store.get("chat/channels");
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            store.put("chat/channels", e);
        }
        return e.getAsJsonArray();
    }

    private JsonObject chatChannel(String cid) {
        for (JsonObject ch : objects(chatChannels())) if (cid.equals(ch.get("type").getAsString() + ":" + ch.get("id").getAsString())) return ch;
        return null;
    }

    private static JsonObject chatMember(JsonObject ch, String userId) {
        for (JsonObject m : objects(ch.getAsJsonArray("members"))) if (userId.equals(text(field(m, "user.id")))) return m;
        return null;
    }

    private static final List<String> MEMBER_CAPABILITIES = Arrays.asList("send-message", "send-reply", "quote-message",
            "send-reaction", "update-own-message", "delete-own-message", "flag-message", "upload-file", "read-events",
            "typing-events", "mute-channel", "leave-channel");
    private static final List<String> ADMIN_CAPABILITIES = Arrays.asList("update-channel", "update-channel-members",
            "delete-channel", "update-any-message", "delete-any-message", "pin-message");

    private static List<String> capabilities(JsonObject ch, String userId) {
        List<String> caps = new ArrayList<>();
        JsonObject member = chatMember(ch, userId);
        if (member == null) return caps;
        caps.addAll(MEMBER_CAPABILITIES);
        if (userId.equals(text(ch.get("created_by"))) || "channel_moderator".equals(text(member.get("channel_role")))) caps.addAll(ADMIN_CAPABILITIES);
        return caps;
    }

    private JsonObject chatView(JsonObject ch, String userId) {
        JsonObject v = ch.deepCopy();
        JsonArray caps = new JsonArray();
        for (String cap : capabilities(ch, userId)) caps.add(cap);
        v.add("own_capabilities", caps);
        v.addProperty("muted", strings(ch.get("mutes")).contains(userId));
        v.addProperty("member_count", ch.getAsJsonArray("members").size());
        return v;
    }

    private JsonObject chatMessage(String id) {
        for (JsonObject ch : objects(chatChannels())) {
            for (JsonObject msg : objects(ch.getAsJsonArray("messages"))) if (id.equals(text(msg.get("id")))) return msg;
        }
        return null;
    }

    private JsonObject chatChannelOf(JsonObject message) {
        for (JsonObject ch : objects(chatChannels())) if (ch.getAsJsonArray("messages").contains(message)) return ch;
        return null;
    }

    private void markRead(JsonObject ch, String userId) {
        JsonArray reads = ch.has("reads") ? ch.getAsJsonArray("reads") : new JsonArray();
        ch.add("reads", reads);
        for (JsonObject r : objects(reads)) {
            if (userId.equals(text(r.get("user_id")))) {
                r.addProperty("last_read", now());
                return;
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("user_id", userId);
        r.addProperty("last_read", now());
        reads.add(r);
    }

    /** A chat user: the account of that id from the data (its id and name), or just the id. */
    private JsonObject chatUser(String id) {
        for (JsonElement e : store.values()) {
            if (!e.isJsonArray()) continue;
            for (JsonObject o : objects(e.getAsJsonArray())) {
                JsonObject account = o.has("obj") && o.get("obj").isJsonObject() ? o.getAsJsonObject("obj") : o;
                if (id.equals(text(account.get("id"))) && account.has("name") && !account.has("company_type") && !account.has("msg_type")) {
                    JsonObject u = new JsonObject();
                    u.addProperty("id", id);
                    u.add("name", account.get("name"));
                    return u;
                }
            }
        }
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("name", id);
        return u;
    }

    private static JsonObject newMember(JsonObject user, String role) {
        JsonObject m = new JsonObject();
        m.add("user", user);
        m.addProperty("channel_role", role);
        return m;
    }

    private Answer chatService(Call c) {
        String[] s = c.path.split("/");
        String m = c.method;
        String user = c.param("user_id");
        if (user == null || user.isEmpty()) return error(401, "user_id is missing");
        JsonObject body = c.body != null && c.body.isJsonObject() ? c.body.getAsJsonObject() : new JsonObject();
        if (is(s, "channels") && m.equals("GET")) {
            JsonArray out = new JsonArray();
            for (JsonObject ch : objects(chatChannels())) if (chatMember(ch, user) != null) out.add(chatView(ch, user));
            return new Answer(200, out);
        }
        // A new channel of the user (its creator and owner) with the members named, of the chat type given.
        if (is(s, "channels") && m.equals("POST")) {
            JsonObject ch = new JsonObject();
            ch.addProperty("id", "ch-" + (++lastId));
            ch.addProperty("type", "cc");
            ch.add("name", body.has("name") ? body.get("name") : new com.google.gson.JsonPrimitive(""));
            ch.add("chat_type", body.get("chat_type"));
            ch.add("community_id", body.get("community_id"));
            ch.addProperty("created_by", user);
            ch.addProperty("created_at", now());
            JsonArray members = new JsonArray();
            members.add(newMember(chatUser(user), "channel_member"));
            for (String id : strings(body.get("members"))) if (!id.equals(user)) members.add(newMember(chatUser(id), "channel_member"));
            ch.add("members", members);
            ch.add("messages", new JsonArray());
            ch.add("reads", new JsonArray());
            ch.add("mutes", new JsonArray());
            chatChannels().add(ch);
            return new Answer(201, chatView(ch, user));
        }
        if (s.length >= 2 && s[0].equals("channels")) {
            JsonObject ch = chatChannel(s[1]);
            if (ch == null || chatMember(ch, user) == null) return error(404, c.path);
            List<String> caps = capabilities(ch, user);
            if (s.length == 2 && m.equals("GET")) return new Answer(200, chatView(ch, user));
            if (s.length == 2 && m.equals("DELETE")) {
                if (!caps.contains("delete-channel")) return error(403, "delete-channel");
                chatChannels().remove(ch);
                return new Answer(204, null);
            }
            String action = s.length == 3 ? s[2] : "";
            if (m.equals("POST") && action.equals("message")) {
                if (!caps.contains("send-message")) return error(403, "send-message");
                JsonObject msg = new JsonObject();
                msg.addProperty("id", "cm-" + (++lastId));
                msg.add("user", chatUser(user));
                msg.add("text", body.has("text") ? body.get("text") : new com.google.gson.JsonPrimitive(""));
                msg.addProperty("created_at", now());
                for (String f : Arrays.asList("parent_id", "quoted_message_id", "attachments")) if (body.has(f)) msg.add(f, body.get(f));
                msg.add("reactions", new JsonArray());
                ch.getAsJsonArray("messages").add(msg);
                ch.addProperty("last_message_at", now());
                markRead(ch, user);
                return new Answer(201, msg);
            }
            if (m.equals("POST") && action.equals("file")) {
                if (!caps.contains("upload-file")) return error(403, "upload-file");
                String id = "cf-" + (++lastId), name = text(body.get("name"));
                files.put(id + "/" + name, file(java.util.Base64.getDecoder().decode(text(body.get("file"))), text(body.get("mime_type"))));
                JsonObject out = new JsonObject();
                out.addProperty("file", baseUrl() + "/files/" + id + "/" + encode(name));
                return new Answer(201, out);
            }
            if (m.equals("POST") && action.equals("read")) {
                markRead(ch, user);
                return new Answer(200, chatView(ch, user));
            }
            if (m.equals("POST") && (action.equals("mute") || action.equals("unmute"))) {
                if (!caps.contains("mute-channel")) return error(403, "mute-channel");
                JsonArray mutes = ch.has("mutes") ? ch.getAsJsonArray("mutes") : new JsonArray();
                ch.add("mutes", mutes);
                mutes.remove(new com.google.gson.JsonPrimitive(user));
                if (action.equals("mute")) mutes.add(user);
                return new Answer(200, chatView(ch, user));
            }
            if (m.equals("POST") && action.equals("leave")) {
                if (!caps.contains("leave-channel")) return error(403, "leave-channel");
                ch.getAsJsonArray("members").remove(chatMember(ch, user));
                return new Answer(204, null);
            }
        }
        if (s.length >= 2 && s[0].equals("messages")) {
            JsonObject msg = chatMessage(s[1]);
            JsonObject ch = msg == null ? null : chatChannelOf(msg);
            if (ch == null || chatMember(ch, user) == null) return error(404, c.path);
            List<String> caps = capabilities(ch, user);
            boolean own = user.equals(text(field(msg, "user.id")));
            if (s.length == 2 && (m.equals("POST") || m.equals("DELETE"))) {
                String cap = m.equals("POST") ? "update" : "delete";
                if (!caps.contains(cap + (own ? "-own-message" : "-any-message")) && !caps.contains(cap + "-any-message")) return error(403, cap);
                if (m.equals("POST")) {
                    msg.add("text", body.get("text"));
                    msg.addProperty("updated_at", now());
                } else {
                    msg.addProperty("text", "");
                    msg.addProperty("deleted_at", now());
                }
                return new Answer(200, msg);
            }
            if (s.length >= 3 && s[2].equals("reaction")) {
                if (!caps.contains("send-reaction")) return error(403, "send-reaction");
                String type = s.length == 4 ? s[3] : text(body.get("type"));
                JsonArray reactions = msg.has("reactions") ? msg.getAsJsonArray("reactions") : new JsonArray();
                msg.add("reactions", reactions);
                for (JsonObject r : objects(reactions)) if (user.equals(text(r.get("user_id"))) && type.equals(text(r.get("type")))) reactions.remove(r);
                if (m.equals("POST")) {
                    JsonObject r = new JsonObject();
                    r.addProperty("user_id", user);
                    r.addProperty("type", type);
                    reactions.add(r);
                }
                return new Answer(200, msg);
            }
            if (s.length == 3 && s[2].equals("flag") && m.equals("POST")) {
                if (!caps.contains("flag-message")) return error(403, "flag-message");
                JsonArray flags = msg.has("flagged_by") ? msg.getAsJsonArray("flagged_by") : new JsonArray();
                msg.add("flagged_by", flags);
                flags.add(user);
                return new Answer(200, msg);
            }
        }
        return error(404, "not a chat service path: " + c.path);
    }

    /**
     * The app's own API changing a chat channel for the signed-in account: PATCH chat/channels/<cid>
     * renames it (update-channel) and adds or removes members (update-channel-members; an account
     * removes itself freely); PUT chat/channels/<cid>/roles gives members roles (update-channel-members).
     * A change the account may not make is 403, a blank name 400.
     */
    private Answer chatEdit(Call c, String[] s) {
        JsonObject ch = chatChannel(s[2]);
        JsonObject me = me();
        if (ch == null || me == null) return error(404, c.path);
        String user = me.get("id").getAsString();
        List<String> caps = capabilities(ch, user);
        JsonObject body = c.body != null && c.body.isJsonObject() ? c.body.getAsJsonObject() : new JsonObject();
        if (s.length == 3 && c.method.equals("PATCH")) {
            JsonElement name = body.get("name");
            if (name != null && !name.isJsonNull()) {
                if (!caps.contains("update-channel")) return error(403, "update-channel");
                if (name.getAsString().trim().isEmpty()) return error(400, "the name is blank");
            }
            List<String> add = strings(body.get("add_members"));
            List<String> remove = strings(body.get("remove_members"));
            boolean onlySelf = add.isEmpty() && remove.size() == 1 && remove.get(0).equals(user);
            if ((!add.isEmpty() || !remove.isEmpty()) && !onlySelf && !caps.contains("update-channel-members")) return error(403, "update-channel-members");
            if (name != null && !name.isJsonNull()) ch.addProperty("name", name.getAsString());
            for (String id : add) if (chatMember(ch, id) == null) ch.getAsJsonArray("members").add(newMember(chatUser(id), "channel_member"));
            for (String id : remove) {
                if (id.equals(text(ch.get("created_by"))) && !id.equals(user)) return error(403, "the owner stays");
                JsonObject member = chatMember(ch, id);
                if (member != null) ch.getAsJsonArray("members").remove(member);
            }
            return new Answer(200, chatView(ch, user));
        }
        if (s.length == 4 && c.method.equals("PUT")) {
            if (!caps.contains("update-channel-members")) return error(403, "update-channel-members");
            for (JsonElement e : body.has("users") ? body.getAsJsonArray("users") : new JsonArray()) {
                JsonObject member = chatMember(ch, text(e.getAsJsonObject().get("member_id")));
                if (member != null) member.add("channel_role", e.getAsJsonObject().get("role"));
            }
            return new Answer(200, chatView(ch, user));
        }
        return error(405, c.path);
    }

    // A turnover report posted again for a period the company has handed in revises that report: its
    // answers until now become its latest revision (with the time they were replaced), the body's
    // answers its own. Null when the company has no report for the period (then the open one is answered).
    private Answer reviseTurnoverReport(Call c, String[] s) {
        JsonObject company = myCompany();
        for (Map.Entry<String, JsonElement> e : store.entrySet()) {
            if (company == null || !e.getValue().isJsonArray() || !ofKind(e.getKey(), "turnover/reports")) continue;
            for (JsonElement x : e.getValue().getAsJsonArray()) {
                JsonObject report = x.getAsJsonObject();
                if (!s[2].equals(text(field(report, "scheme.id"))) || !s[4].equals(text(field(report, "period.id")))
                    || !text(company.get("id")).equals(text(field(report, "company.id")))) continue;
                JsonObject revision = new JsonObject();
                revision.addProperty("created_at", now());
                revision.add("turnover_question_answers", report.get("turnover_question_answers"));
                if (!report.has("revisions")) report.add("revisions", new JsonArray());
                report.getAsJsonArray("revisions").add(revision);
                if (c.body != null && c.body.isJsonObject()) report.add("turnover_question_answers", c.body.getAsJsonObject().get("turnover_question_answers"));
                return new Answer(200, report);
            }
        }
        return null;
    }

    // ---------------------------------------------------------------------------------------------
    // Door access: the door service. Its OIDC sign-in is at /oauth/salto/connect/authorize and
    // /connect/token (the code flow above, for the users of "salto/users": the first one, or the one a
    // login_hint names), its API at /salto/ for the signed-in user: "me", the user's devices ("me/devices",
    // GET with $filter=device_uid eq '<uid>', POST registers one with its certificate, kept in
    // "salto/devices") and a device's mobile key ("me/devices/<id>/mobile_key").

    private static final String SALTO = "/salto/";

    private Answer saltoAuthorize(Call c) {
        JsonArray users = store.get("salto/users").getAsJsonArray();
        String hint = c.param("login_hint");
        JsonObject user = hint == null ? users.get(0).getAsJsonObject() : byId(users, hint);
        String query;
        if (user == null) {
            query = "error=access_denied&error_description=" + encode("no such door-access user");
        } else {
            String code = "code-" + (++lastId);
            JsonObject grant = new JsonObject();
            for (String f : Arrays.asList("client_id", "redirect_uri", "code_challenge", "code_challenge_method")) grant.addProperty(f, c.param(f));
            grant.addProperty("account", user.get("id").getAsString());
            codes.put(code, grant);
            query = "code=" + encode(code);
        }
        if (c.param("state") != null) query += "&state=" + encode(c.param("state"));
        Answer a = new Answer(302, null);
        a.headers.put("Location", c.param("redirect_uri") + "?" + query);
        return a;
    }

    private synchronized Answer saltoApi(Call c, String path) {
        JsonObject user = c.account == null ? null : byId(store.get("salto/users").getAsJsonArray(), c.account);
        if (user == null) return error(401, "not signed in to the door service");
        JsonArray devices = store.get("salto/devices").getAsJsonArray();
        if (path.equals("me") && c.method.equals("GET")) return new Answer(200, user);
        if (path.equals("me/devices") && c.method.equals("GET")) {
            String filter = c.param("$filter");
            String uid = filter != null && filter.matches("device_uid eq '.*'") ? filter.substring(15, filter.length() - 1) : null;
            JsonArray list = new JsonArray();
            for (JsonObject d : objects(devices)) {
                if (d.get("user").getAsString().equals(c.account) && (uid == null || uid.equals(text(d.get("device_uid"))))) list.add(d);
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return new Answer(200, o);
        }
        if (path.equals("me/devices") && c.method.equals("POST")) {
            JsonObject body = c.body.getAsJsonObject();
            JsonObject d = new JsonObject();
            d.addProperty("id", newId("salto/devices"));
            d.add("name", body.get("mobile_device_name"));
            d.add("device_uid", body.get("device_uid"));
            d.add("certificate", body.get("mobile_certificate_info"));
            d.addProperty("user", c.account);
            devices.add(d);
            return new Answer(201, d);
        }
        String[] s = path.split("/");
        JsonObject device = s.length == 4 && is(s, "me", "devices", "*", "mobile_key") ? byId(devices, s[2]) : null;
        if (device == null || !device.get("user").getAsString().equals(c.account)) return error(404, path);
        JsonObject key = new JsonObject();
        key.addProperty("mobileKey", mobileKey(text(device.get("certificate")), strings(user.get("locks"))));
        return new Answer(200, key);
    }

    // The names of the user's locks, encrypted with the device's certificate (its RSA public key, X.509 in
    // Base64), so that only that phone reads them; no key ("") for a user without locks.
    private static String mobileKey(String certificate, List<String> locks) {
        if (locks.isEmpty()) return "";
        try {
            java.security.PublicKey key = java.security.KeyFactory.getInstance("RSA")
                    .generatePublic(new java.security.spec.X509EncodedKeySpec(java.util.Base64.getDecoder().decode(certificate)));
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, key);
            return java.util.Base64.getEncoder().encodeToString(cipher.doFinal(String.join("\n", locks).getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Surveys

    /**
     * A survey message's submission (messages/<id>/submissions, POST): refused (422) while a required question of
     * the message's survey has no answer; else kept with its answers (each with an id and the submission's id),
     * and the survey counts it: completed, one submission more, the new one first of its latest_submissions.
     */
    private Answer surveySubmission(Call c, String[] s) {
        if (!is(s, "messages", "*", "submissions") || !c.method.equals("POST")) return null;
        Item message = find("messages/" + s[1]);
        JsonObject survey = message == null || !message.object.has("survey") ? null : message.object.getAsJsonObject("survey");
        if (survey == null) return error(404, "no such survey");
        JsonElement given = c.body != null && c.body.isJsonObject() ? c.body.getAsJsonObject().get("answers") : null;
        JsonArray answers = given != null && given.isJsonArray() ? given.getAsJsonArray().deepCopy() : new JsonArray();
        for (JsonElement q : survey.has("questions") ? survey.getAsJsonArray("questions") : new JsonArray()) {
            JsonObject question = q.getAsJsonObject();
            boolean answered = false;
            for (JsonElement a : answers) answered |= text(question.get("id")).equals(text(a.getAsJsonObject().get("question_id")));
            if (!answered && question.has("is_required") && question.get("is_required").getAsBoolean()) {
                return error(422, "\"" + text(question.get("title")) + "\" needs an answer");
            }
        }
        Call create = new Call();
        create.method = "POST";
        create.path = c.path;
        JsonObject body = new JsonObject();
        body.addProperty("id", newId(c.path));
        body.addProperty("message_id", s[1]);
        for (JsonElement a : answers) {
            a.getAsJsonObject().addProperty("id", newId("answers"));
            a.getAsJsonObject().add("submission_id", body.get("id"));
        }
        body.add("answers", answers);
        create.body = body;
        Answer made = post(create);
        if (made.status != 201) return made;
        survey.addProperty("has_completed", true);
        survey.addProperty("submission_count", (survey.has("submission_count") ? survey.get("submission_count").getAsInt() : 0) + 1);
        JsonArray latest = new JsonArray();
        latest.add(made.body);
        if (survey.has("latest_submissions")) latest.addAll(survey.getAsJsonArray("latest_submissions"));
        survey.add("latest_submissions", latest);
        return made;
    }

    // ---------------------------------------------------------------------------------------------
    // Warnings and store bans

    /**
     * A ban list's ban_type[] filters by ban_type. The community's warnings ("companies/<id>/warnings")
     * are kept by the other filters, below the score "to" when given, highest score first, count of
     * them; a warning also reads as a message ("messages/<id>", with no replies yet).
     */
    private Answer warningsAndBans(Call c, String[] s) {
        if (!c.method.equals("GET")) return null;
        if (is(s, "bans", "*", "bans") && c.query.containsKey("ban_type[]")) c.query.put("ban_type", c.query.remove("ban_type[]"));
        if (is(s, "companies", "*", "warnings")) {
            List<JsonObject> all = listAt(c.path);
            if (all == null) return error(404, c.path);
            Long to = seconds(c.param("to"));
            Integer count = number(c.param("count"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : all) {
                if (matches(c, o, all) && (to == null || number(text(o.get("score"))) < to)) out.add(o);
            }
            out.sort(Comparator.comparing((JsonObject o) -> number(text(o.get("score")))).reversed());
            return new Answer(200, array(count == null ? out : out.subList(0, Math.min(count, out.size()))));
        }
        if ((s[0].equals("messages") || s[0].equals("issues")) && s.length >= 2) {
            for (String key : store.keySet()) {
                if (!key.endsWith("/warnings") || !store.get(key).isJsonArray()) continue;
                JsonObject w = byId(store.get(key).getAsJsonArray(), s[1]);
                if (w != null) return s.length == 2 ? new Answer(200, w) : new Answer(200, new JsonArray());
            }
        }
        return null;
    }

    // ---------------------------------------------------------------------------------------------
    // Event registrations

    /** A registration for an event whose places (max_attendees) are all taken (present_count) is refused (409). */
    private Answer registrationRefused(String eventId) {
        Item event = find("messages/" + eventId);
        if (event == null) return error(404, "no event " + eventId);
        JsonObject e = event.object;
        if (e.has("max_attendees") && !e.get("max_attendees").isJsonNull()
                && e.has("present_count") && e.get("present_count").getAsInt() >= e.get("max_attendees").getAsInt()) {
            return error(409, "No places are left for this event");
        }
        return null;
    }

    /**
     * A new registration takes a place of the event and the event's next registration number, with no
     * permissions; for a priced event it is unpaid (PENDING) with a checkout page on this server
     * ("checkout/<id>": nothing there takes a payment).
     */
    private void registered(String eventId, JsonObject registration) {
        Item event = find("messages/" + eventId);
        List<JsonObject> all = listAt("messages/" + eventId + "/registrations");
        registration.addProperty("registration_number", all == null ? 1 : all.size());
        if (!registration.has("permissions")) registration.add("permissions", new JsonArray());
        if (event == null) return;
        if (event.object.has("pricing") && !event.object.get("pricing").isJsonNull()) {
            registration.addProperty("payment_status", "PENDING");
            registration.addProperty("checkout_url", baseUrl() + "/checkout/" + text(registration.get("id")));
        }
        takePlaces(event.object, 1);
    }

    private static void takePlaces(JsonObject event, int by) {
        int taken = event.has("present_count") && !event.get("present_count").isJsonNull() ? event.get("present_count").getAsInt() : 0;
        event.addProperty("present_count", Math.max(0, taken + by));
    }

    // ---------------------------------------------------------------------------------------------
    // Issue reporting

    /**
     * An upload (companies/<id>/uploads: name, mime_type, content in base 64) is kept as a file of the
     * file store (its content at its url, /files/<id>/<name>; its size in the item); a new issue
     * (companies/<id>/issues: category_id, description, phone, attachments) is an open issue of the
     * community in that category, titled by the description's first line, with the plain permissions.
     */
    private Answer issueReporting(Call c, String[] s) {
        if (!c.method.equals("POST") || c.body == null || !c.body.isJsonObject() || s.length != 3 || !s[0].equals("companies")) return null;
        JsonObject body = c.body.getAsJsonObject();
        if (s[2].equals("uploads")) {
            String name = text(body.get("name"));
            byte[] content = java.util.Base64.getDecoder().decode(text(body.remove("content")));
            body.addProperty("id", newId(c.path));
            body.addProperty("size", content.length);
            body.addProperty("resource_type", "File");
            body.addProperty("url", baseUrl() + "/files/" + text(body.get("id")) + "/" + encode(name));
            files.put(text(body.get("id")) + "/" + name, file(content, text(body.get("mime_type"))));
            return post(c);
        }
        if (!s[2].equals("issues")) return null;
        String description = text(body.get("description"));
        if (description.trim().isEmpty()) return error(422, "the description is required");
        List<JsonObject> categories = listAt("companies/" + s[1] + "/issues/categories");
        JsonObject category = categories == null ? null : byId(array(categories), text(body.get("category_id")));
        if (category == null) return error(422, "no such category");
        body.add("category", category);
        body.addProperty("title", description.trim().split("\n")[0]);
        body.addProperty("content", description);
        body.addProperty("status", "open");
        body.addProperty("in_group_id", s[1]);
        body.addProperty("reply_count", 0);
        if (!body.has("attachments")) body.add("attachments", new JsonArray());
        body.add("permissions", new JsonArray());
        return post(c);
    }
}
