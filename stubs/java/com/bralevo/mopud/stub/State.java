// Stand-in for the club's backend (stubs/): run in-process by the tests and the start, not part of the app.
package com.bralevo.mopud.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Everything the stand-in holds. The catalogue (news, outlets, products, membership types,
 * rewards, voucher types, terms, answer texts) is seed.json as read; the rest is what members and
 * requests made. Tests read these fields; a test marks a payment reference paid by adding it to
 * {@link #paid}. Lock on this object to read it while the stand-in is serving.
 */
public class State {
    public final JsonObject seed;
    public final Map<String, Member> members = new LinkedHashMap<>();
    public final Map<String, Card> cards = new LinkedHashMap<>();
    public final Map<String, Voucher> vouchers = new LinkedHashMap<>();
    public final Map<String, Message> messages = new LinkedHashMap<>();
    /** Membership transfers by the id of the message sent to the recipient. */
    public final Map<String, Transfer> transfers = new LinkedHashMap<>();
    public final Map<String, Reservation> reservations = new LinkedHashMap<>();
    public final List<Sale> sales = new ArrayList<>();
    /** Stock left by product id. */
    public final Map<String, Integer> stock = new LinkedHashMap<>();
    /** Device codes not yet used, code to member id. */
    public final Map<String, String> deviceCodes = new LinkedHashMap<>();
    /** Redemptions at outlets, with the pins issued. */
    public final List<Redemption> redemptions = new ArrayList<>();
    /** Payment references paid at the billing service. Only tests add to it. */
    public final Set<String> paid = new LinkedHashSet<>();
    /** Paid references already spent on a purchase. */
    public final Set<String> usedRefs = new LinkedHashSet<>();

    final Random random = new Random();
    private int nextId = 100;

    public static class Member {
        public String id, countrycode, mobile, password, email, title = "", firstname = "", lastname = "";
        public String address = "", city = "", country = "", isinfo = "0", promotion = "";
        /** The bound device; null when none is bound (the next login binds its device). */
        public String deviceid;
        /** The last SMS code sent (the SMS itself is not sent); null once confirmed. */
        public String smscode;
        public boolean smsconfirmed;
        public String sessionkey, pushtoken;
        /** Redeemed, sent and received vouchers, oldest first. */
        public final List<VoucherEvent> voucherHistory = new ArrayList<>();

        public String name() {
            return (firstname + " " + lastname).trim();
        }
    }

    public static class Card {
        public String id, type, owner, cardno, ownername, expdate;
        public int points;
        public final List<Points> history = new ArrayList<>();
        public final List<RewardRow> rewards = new ArrayList<>();
        /** Details given at purchase or on accepting a transfer. */
        public Map<String, String> details = new LinkedHashMap<>();
    }

    public static class Points {
        /** Key of the text shown as the status, e.g. points_join. */
        public String kind;
        /** Where: a name, localized ({"en","sc"}) or plain. */
        public JsonElement where;
        public int points;
        public String time;
    }

    public static class RewardRow {
        public String id, reward, time;
        public int points;
    }

    public static class Voucher {
        public String id, type, owner, card, expdate;
        public boolean redeemed;
    }

    public static class VoucherEvent {
        /** redeemed, transferout or transferin. */
        public String kind, voucher, time, code, other;
    }

    public static class Message {
        public String id, member, type, image = "", pushdate, applink = "0", url = "";
        public JsonElement title, text, button;
        public boolean read;
    }

    public static class Transfer {
        public String message, card, from, to;
        public boolean fullset;
        /** pending, accepted or declined. */
        public String status = "pending";
    }

    public static class Reservation {
        public String id, member, outletid, title, firstname, lastname, countrycode, phone, email, time, remarks;
        public int numofppl;
        /** pending or cancelled. */
        public String status = "pending";
    }

    public static class Sale {
        public String id, member, orderdate, ref;
        public int total;
        public final List<SaleItem> items = new ArrayList<>();
        public Map<String, String> buyer = new LinkedHashMap<>();
    }

    public static class SaleItem {
        public String product;
        public int quantity, unitprice;
    }

    public static class Redemption {
        /** membership or voucher. */
        public String kind, member, outlet, code, card, time;
        public final List<String> coupons = new ArrayList<>();
        public final List<String> pins = new ArrayList<>();
    }

    public State() {
        try (Reader in = new InputStreamReader(State.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JsonElement p : list("products")) {
            stock.put(str(p, "id"), Integer.parseInt(str(p, "stock")));
        }
        Gson gson = new Gson();
        for (JsonElement e : list("members")) {
            JsonObject o = e.getAsJsonObject();
            Member m = gson.fromJson(o, Member.class);
            m.id = id();
            members.put(m.id, m);
            for (JsonElement c : o.getAsJsonArray("cards")) {
                Card card = addCard(m, str(c, "type"), str(c, "package"));
                card.history.get(0).time = time("yyyy-MM-dd HH:mm:ss", -30);
                earn(card, "points_earned", find("outlets", str(c, "outlet")).get("name"),
                        c.getAsJsonObject().get("points").getAsInt(), -10);
                for (JsonElement v : c.getAsJsonObject().getAsJsonArray("vouchers")) {
                    addVoucher(m, v.getAsString(), card);
                }
            }
            for (JsonElement g : o.getAsJsonArray("messages")) {
                Message msg = gson.fromJson(g, Message.class);
                msg.id = id();
                msg.member = m.id;
                msg.pushdate = time("yyyy-MM-dd HH:mm", -1);
                messages.put(msg.id, msg);
            }
        }
    }

    public JsonArray list(String name) {
        return seed.getAsJsonArray(name);
    }

    /** The catalogue entry of that list with that id, or null. */
    public JsonObject find(String list, String id) {
        for (JsonElement e : list(list)) {
            if (str(e, "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The package of a membership type, or null. */
    public JsonObject findPackage(JsonObject type, String id) {
        for (JsonElement e : type.getAsJsonArray("packages")) {
            if (str(e, "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The outlet whose QR code this is, or null. */
    public JsonObject outletByCode(String qrcode) {
        for (JsonElement e : list("outlets")) {
            if (str(e, "qrcode").equals(qrcode)) return e.getAsJsonObject();
        }
        return null;
    }

    public Member member(String countrycode, String mobile) {
        for (Member m : members.values()) {
            if (m.countrycode.equals(countrycode) && m.mobile.equals(mobile)) return m;
        }
        return null;
    }

    public Member bySession(String sessionkey) {
        if (sessionkey == null || sessionkey.isEmpty()) return null;
        for (Member m : members.values()) {
            if (sessionkey.equals(m.sessionkey)) return m;
        }
        return null;
    }

    public Member addMember(String countrycode, String mobile, String password, String email, String firstname,
                            String lastname) {
        Member m = new Member();
        m.id = id();
        m.countrycode = countrycode;
        m.mobile = mobile;
        m.password = password;
        m.email = email;
        m.firstname = firstname;
        m.lastname = lastname;
        members.put(m.id, m);
        return m;
    }

    /** A new card of a membership type for the member, valid for the package's months, with its welcome points. */
    public Card addCard(Member m, String type, String pkg) {
        JsonObject p = findPackage(find("memberships", type), pkg);
        Card c = new Card();
        c.id = id();
        c.type = type;
        c.owner = m.id;
        c.ownername = m.name();
        c.cardno = String.format("MC%08d", Integer.parseInt(c.id));
        c.expdate = date(p.get("months").getAsInt());
        cards.put(c.id, c);
        earn(c, "points_join", p.get("title"), p.get("points").getAsInt(), 0);
        return c;
    }

    /** Adds points (or takes them, when negative) with a history row dated that many days from now. */
    public void earn(Card c, String kind, JsonElement where, int points, int days) {
        Points row = new Points();
        row.kind = kind;
        row.where = where;
        row.points = points;
        row.time = time("yyyy-MM-dd HH:mm:ss", days);
        c.points += points;
        c.history.add(row);
    }

    /** A new voucher of a voucher type for the member, valid for the type's days. */
    public Voucher addVoucher(Member m, String type, Card card) {
        Voucher v = new Voucher();
        v.id = id();
        v.type = type;
        v.owner = m.id;
        v.card = card == null ? null : card.id;
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, find("vouchertypes", type).get("days").getAsInt());
        v.expdate = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        vouchers.put(v.id, v);
        return v;
    }

    public Message addMessage(Member to, String type, JsonElement title, JsonElement text, JsonElement button) {
        Message msg = new Message();
        msg.id = id();
        msg.member = to.id;
        msg.type = type;
        msg.title = title;
        msg.text = text;
        msg.button = button;
        msg.pushdate = time("yyyy-MM-dd HH:mm", 0);
        messages.put(msg.id, msg);
        return msg;
    }

    /** An answer text of seed.json in that language ("sc", else English), formatted with args; an arg given as {"en","sc"} is taken in that language. */
    public String text(String key, String lang, Object... args) {
        Object[] a = args.clone();
        for (int i = 0; i < a.length; i++) {
            if (a[i] instanceof JsonObject) a[i] = ((JsonObject) a[i]).get(lang).getAsString();
            else if (a[i] instanceof JsonElement) a[i] = ((JsonElement) a[i]).getAsString();
        }
        return String.format(seed.getAsJsonObject("texts").getAsJsonObject(key).get(lang).getAsString(), a);
    }

    /** A text in both languages, {"en","sc"}, for what is kept and shown later (messages). */
    public JsonObject both(String key, Object... args) {
        JsonObject o = new JsonObject();
        o.addProperty("en", text(key, "en", args));
        o.addProperty("sc", text(key, "sc", args));
        return o;
    }

    String id() {
        return String.valueOf(nextId++);
    }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    static String str(JsonElement o, String key) {
        return o.getAsJsonObject().get(key).getAsString();
    }

    /** Now plus days, in that format. */
    static String time(String format, int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return new SimpleDateFormat(format).format(c.getTime());
    }

    /** Today plus months, as yyyy-MM-dd. */
    static String date(int months) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, months);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** A yyyy-MM-dd date, or a yyyy-MM-dd HH:mm:ss time, plus months, in the same form. */
    static String addMonths(String time, int months) {
        SimpleDateFormat f = new SimpleDateFormat(time.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(f.parse(time));
        } catch (ParseException e) {
            throw new IllegalArgumentException(time, e);
        }
        c.add(Calendar.MONTH, months);
        return f.format(c.getTime());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
