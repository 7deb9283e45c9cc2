// Stand-in for the club's backend (stubs/): run in-process by the tests and the start, not part of the app.
package com.bralevo.mopud.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the club's backend, run in-process by the tests and the start. It answers the
 * requests of ServerAPI (POST /app.php?request=NAME, parameters in the query string and, for
 * passwords and some session keys, in a form body) from its {@link State}, keeps an access log of
 * the request lines, serves the membershippayment page (which never reports a payment) and a small
 * solid-colour PNG for every /img/NAME.png the data names. Every answer is {"responsestatus": 1
 * success, 98 session refused, 99 or 2 refused with a message, "responsemsg", "data"}, the message
 * in the request's lang ("sc" Simplified Chinese, else English).
 */
public class Backend {
    public final State state = new State();
    private final HttpServer server;
    private final Map<String, Function<Req, Answer>> actions = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /** The path and query of every request served, as a web server's access log holds them. */
    public final List<String> accessLog = Collections.synchronizedList(new ArrayList<>());

    private Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.php", this::app);
        server.createContext("/img/", this::image);
        AccountHandler.register(actions);
        NewsHandler.register(actions);
        MembershipHandler.register(actions);
        VoucherHandler.register(actions);
        ShopHandler.register(actions);
    }

    /** Starts the stand-in on a free port of 127.0.0.1. */
    public static Backend start() {
        try {
            Backend b = new Backend();
            b.server.start();
            return b;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The base the app's NetworkingModule.SERVER_URL takes, e.g. http://127.0.0.1:40123. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void app(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        accessLog.add(ex.getRequestURI().toString());
        Req r = new Req(body.isEmpty() ? query : query + "&" + body);
        String name = r.get("request");
        if ("membershippayment".equals(name)) {
            // The billing service's page: it shows the amount and never reports a payment.
            String html = "<html><head><meta charset=\"utf-8\"></head><body><h3>" + r.text("pay_title") + "</h3><p>"
                    + r.text("pay_text", r.opt("amount", "")) + "</p><p><a href=\"" + url()
                    + "/app.php?request=membershippayment&action=cancel\">" + r.text("pay_back") + "</a></p></body></html>";
            send(ex, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            return;
        }
        Function<Req, Answer> action = actions.get(name);
        Answer a;
        synchronized (state) {
            try {
                a = action == null ? r.fail("unknown_request") : action.apply(r);
            } catch (RuntimeException e) {
                e.printStackTrace();
                a = new Answer(2, e.toString(), null);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("responsestatus", a.status);
        o.addProperty("responsemsg", a.msg);
        o.add("data", a.data == null ? new JsonObject() : a.data);
        send(ex, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private void image(HttpExchange ex) throws IOException {
        send(ex, "image/png", png(ex.getRequestURI().getPath().hashCode()));
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A 96x64 PNG of one colour picked from the seed. */
    static byte[] png(int seed) throws IOException {
        int w = 96, h = 64;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) {
                    z.write(80 + (seed & 0x7f));
                    z.write(80 + (seed >> 8 & 0x7f));
                    z.write(80 + (seed >> 16 & 0x7f));
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        new DataOutputStream(ihdr).write(new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt(data.length);
        out.write(t);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    /** What a handler answers: status, message, data. */
    static final class Answer {
        final int status;
        final String msg;
        final JsonElement data;

        Answer(int status, String msg, JsonElement data) {
            this.status = status;
            this.msg = msg;
            this.data = data;
        }
    }

    /** One request: its parameters (raw query and form body, URL-decoded UTF-8) and language. */
    final class Req {
        final State state = Backend.this.state;
        final String lang;
        private final Map<String, List<String>> params = new LinkedHashMap<>();

        Req(String query) {
            if (query != null) {
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                    params.computeIfAbsent(k, x -> new ArrayList<>()).add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            lang = "sc".equals(get("lang")) ? "sc" : "en";
        }

        private String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        /** The parameter's (first) value, or null when absent. */
        String get(String name) {
            List<String> v = params.get(name);
            return v == null ? null : v.get(0);
        }

        String opt(String name, String dflt) {
            String v = get(name);
            return v == null ? dflt : v;
        }

        List<String> all(String name) {
            return params.getOrDefault(name, Collections.emptyList());
        }

        Map<String, List<String>> params() {
            return params;
        }

        String text(String key, Object... args) {
            return state.text(key, lang, args);
        }

        /** The member whose session key is this parameter, or null. */
        State.Member session(String param) {
            return state.bySession(get(param));
        }

        /** The member of a user id parameter; null when unknown, or when a sessionkey comes along that is not theirs. */
        State.Member user(String param) {
            State.Member m = state.members.get(opt(param, ""));
            String key = get("sessionkey");
            return m == null || key != null && !key.equals(m.sessionkey) ? null : m;
        }

        Answer ok(JsonElement data) {
            return new Answer(1, text("ok"), data);
        }

        Answer ok(JsonElement data, String key, Object... args) {
            return new Answer(1, text(key, args), data);
        }

        Answer fail(String key, Object... args) {
            return fail(2, key, args);
        }

        Answer fail(int status, String key, Object... args) {
            return new Answer(status, text(key, args), null);
        }

        Answer refused() {
            return new Answer(98, text("session"), null);
        }

        /** An object of key, value pairs; values are JsonElements, strings, numbers, booleans or null. */
        JsonObject obj(Object... kv) {
            JsonObject o = new JsonObject();
            for (int i = 0; i < kv.length; i += 2) {
                Object v = kv[i + 1];
                o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? out((JsonElement) v)
                        : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                        : v instanceof Number ? new JsonPrimitive((Number) v) : out(new JsonPrimitive(v.toString())));
            }
            return o;
        }

        /** Those keys of a catalogue entry, for the answer. */
        JsonObject pick(JsonObject src, String... keys) {
            JsonObject o = new JsonObject();
            for (String k : keys) o.add(k, out(src.get(k)));
            return o;
        }

        /** A copy for the answer: {"en","sc"} pairs in the request's language, /img/ paths as URLs of the stand-in. */
        JsonElement out(JsonElement e) {
            if (e.isJsonObject()) {
                JsonObject o = e.getAsJsonObject();
                if (o.size() == 2 && o.has("en") && o.has("sc")) return o.get(lang);
                JsonObject c = new JsonObject();
                for (Map.Entry<String, JsonElement> en : o.entrySet()) c.add(en.getKey(), out(en.getValue()));
                return c;
            }
            if (e.isJsonArray()) {
                JsonArray c = new JsonArray();
                for (JsonElement x : e.getAsJsonArray()) c.add(out(x));
                return c;
            }
            if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/img/")) {
                return new JsonPrimitive(url() + e.getAsString());
            }
            return e;
        }
    }
}
