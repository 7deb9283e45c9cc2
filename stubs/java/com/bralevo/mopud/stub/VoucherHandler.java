// Stand-in for the club's backend (stubs/): run in-process by the tests and the start, not part of the app.
package com.bralevo.mopud.stub;

import com.bralevo.mopud.stub.Backend.Answer;
import com.bralevo.mopud.stub.Backend.Req;
import com.bralevo.mopud.stub.State.Member;
import com.bralevo.mopud.stub.State.Reservation;
import com.bralevo.mopud.stub.State.Voucher;
import com.bralevo.mopud.stub.State.VoucherEvent;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Members' vouchers (available, redeemed, sent, received), redemption at an outlet by its QR code
 * with a pin per voucher, transfer to another member, and reservations at the dining outlets.
 */
final class VoucherHandler {
    private static final String[] HISTORY = {"redeemed", "transferout", "transferin"};

    private VoucherHandler() {
    }

    static void register(Map<String, Function<Req, Answer>> a) {
        a.put("voucher", VoucherHandler::voucher);
        a.put("redeemvoucher", r -> redeem(r, Collections.singletonList(r.opt("couponid", "")), false));
        a.put("redeemvoucher2", r -> redeem(r, r.all("couponid[]"), true));
        a.put("transfervoucher", VoucherHandler::transferVoucher);
        a.put("outletlist", VoucherHandler::outletList);
        a.put("reservation", VoucherHandler::reservation);
        a.put("makereservation", VoucherHandler::makeReservation);
        a.put("reservationCancel", VoucherHandler::cancelReservation);
    }

    static Answer voucher(Req r) {
        Member m = r.user("userid");
        if (m == null) return r.refused();
        JsonArray types = new JsonArray(), groups = new JsonArray();
        for (JsonElement c : r.state.list("vouchercategories")) {
            JsonArray items = new JsonArray();
            for (Voucher v : r.state.vouchers.values()) {
                JsonObject type = r.state.find("vouchertypes", v.type);
                if (v.owner.equals(m.id) && usable(v) && State.str(type, "category").equals(State.str(c, "type"))) {
                    items.add(item(r, v));
                }
            }
            group(r, types, groups, State.str(c, "type"), c.getAsJsonObject().get("text"), items);
        }
        for (String kind : HISTORY) {
            JsonArray items = new JsonArray();
            for (int i = m.voucherHistory.size() - 1; i >= 0; i--) {
                VoucherEvent e = m.voucherHistory.get(i);
                if (!e.kind.equals(kind)) continue;
                JsonObject item = item(r, r.state.vouchers.get(e.voucher));
                item.add(kind.equals("redeemed") ? "redeem" : kind, kind.equals("redeemed") ? r.obj("time", e.time, "code", e.code)
                        : kind.equals("transferout") ? r.obj("to", e.other, "time", e.time)
                        : r.obj("from", e.other, "time", e.time, "code", e.code));
                items.add(item);
            }
            group(r, types, groups, kind, r.state.both("history_" + kind), items);
        }
        return r.ok(r.obj("voucher", r.obj("type", types, "voucher", groups)));
    }

    private static void group(Req r, JsonArray types, JsonArray groups, String type, JsonElement text, JsonArray items) {
        if (items.size() == 0) return;
        types.add(r.obj("type", type, "text", text));
        groups.add(r.obj("type", type, "item", items));
    }

    private static JsonObject item(Req r, Voucher v) {
        JsonObject o = r.pick(r.state.find("vouchertypes", v.type), "title", "name", "brief", "tnc", "image", "thumb",
                "cantransfer");
        o.addProperty("id", v.id);
        o.addProperty("expdate", v.expdate);
        o.add("vouchercode", r.state.find("vouchertypes", v.type).get("code"));
        return o;
    }

    private static boolean usable(Voucher v) {
        return !v.redeemed && v.expdate.compareTo(State.date(0)) >= 0;
    }

    static Answer redeem(Req r, List<String> ids, boolean multi) {
        Member m = r.session("sessionkey");
        if (m == null) return r.refused();
        JsonObject outlet = r.state.outletByCode(r.opt("qrcode", ""));
        if (outlet == null) return r.fail("outlet_code_wrong");
        List<Voucher> chosen = new ArrayList<>();
        for (String id : ids) {
            if (id.isEmpty()) continue;
            Voucher v = r.state.vouchers.get(id);
            if (v == null || !v.owner.equals(m.id) || !usable(v) || chosen.contains(v)) return r.fail("voucher_missing");
            chosen.add(v);
        }
        if (chosen.isEmpty()) return r.fail("voucher_none");
        State.Redemption d = new State.Redemption();
        d.kind = "voucher";
        d.member = m.id;
        d.outlet = State.str(outlet, "id");
        d.code = "T" + r.state.id();
        d.time = State.now();
        for (Voucher v : chosen) {
            v.redeemed = true;
            d.coupons.add(v.id);
            d.pins.add(r.state.digits(6));
            m.voucherHistory.add(event("redeemed", v, d.code, null));
        }
        r.state.redemptions.add(d);
        JsonArray list = new JsonArray();
        for (String p : d.pins) list.add(p);
        return r.ok(r.obj("code", d.code, "pin", multi ? list : d.pins.get(0), "gentime", d.time,
                "message", r.text(multi ? "voucher_redeem_ok" : "voucher_redeem_one", outlet.get("name"))));
    }

    static Answer transferVoucher(Req r) {
        Voucher v = r.state.vouchers.get(r.opt("couponid", ""));
        Member to = r.state.member(r.opt("countrycode", ""), r.opt("phone", ""));
        String refusal = v == null || !usable(v) ? "voucher_missing"
                : State.str(r.state.find("vouchertypes", v.type), "cantransfer").equals("0") ? "voucher_notransfer"
                : to == null ? "transfer_norecipient" : to.id.equals(v.owner) ? "transfer_self" : null;
        if (refusal != null) return r.ok(r.obj("transfervoucher", r.obj("result", false, "msg", r.text(refusal))));
        Member from = r.state.members.get(v.owner);
        String code = "T" + r.state.id();
        from.voucherHistory.add(event("transferout", v, null, to.name() + " +" + to.countrycode + "-" + to.mobile));
        to.voucherHistory.add(event("transferin", v, code, from.name()));
        v.owner = to.id;
        v.card = null;
        return r.ok(r.obj("transfervoucher", r.obj("result", true, "msg", r.text("voucher_sent", to.name()))));
    }

    private static VoucherEvent event(String kind, Voucher v, String code, String other) {
        VoucherEvent e = new VoucherEvent();
        e.kind = kind;
        e.voucher = v.id;
        e.time = State.now();
        e.code = code;
        e.other = other;
        return e;
    }

    static Answer outletList(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : r.state.list("outlets")) {
            if (State.str(e, "category").equals("dining")) {
                list.add(r.pick(e.getAsJsonObject(), "id", "name", "type", "phone", "time1", "time2", "image", "details", "menu"));
            }
        }
        return r.ok(r.obj("outletlist", r.obj("outlet", list)));
    }

    static Answer reservation(Req r) {
        Member m = r.user("userid");
        if (m == null) return r.refused();
        List<Reservation> mine = new ArrayList<>();
        for (Reservation v : r.state.reservations.values()) {
            if (v.member.equals(m.id)) mine.add(v);
        }
        mine.sort((a, b) -> b.time.compareTo(a.time));
        JsonArray list = new JsonArray();
        for (Reservation v : mine) {
            list.add(r.obj("id", v.id, "outletid", v.outletid, "title", v.title, "firstname", v.firstname,
                    "lastname", v.lastname, "countrycode", v.countrycode, "phone", v.phone, "email", v.email,
                    "time", v.time, "numofppl", String.valueOf(v.numofppl), "remarks", v.remarks,
                    "status", r.text("status_" + v.status)));
        }
        return r.ok(r.obj("reservation", r.obj("history", list)));
    }

    static Answer makeReservation(Req r) {
        Member m = r.user("userid");
        if (m == null) return r.refused();
        JsonObject outlet = r.state.find("outlets", r.opt("outletid", ""));
        if (outlet == null) return r.fail("outlet_missing");
        SimpleDateFormat in = new SimpleDateFormat("yyyyMMddHHmm");
        in.setLenient(false);
        Date time;
        try {
            time = in.parse(r.opt("time", ""));
        } catch (ParseException e) {
            return r.fail(99, "res_invalid_time");
        }
        if (time.before(new Date())) return r.fail(99, "res_past");
        int people;
        try {
            people = Integer.parseInt(r.opt("numofppl", ""));
        } catch (NumberFormatException e) {
            people = 0;
        }
        if (people < 1) return r.fail(99, "res_people");
        String at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time);
        for (Reservation v : r.state.reservations.values()) {
            // The app re-sends on a failure to read the answer: the same booking is kept once.
            if (v.member.equals(m.id) && v.outletid.equals(r.get("outletid")) && v.time.equals(at)
                    && v.status.equals("pending")) {
                return r.ok(null, "res_ok");
            }
        }
        Reservation v = new Reservation();
        v.id = r.state.id();
        v.member = m.id;
        v.outletid = r.get("outletid");
        v.title = r.opt("title", "");
        v.firstname = r.opt("firstname", "");
        v.lastname = r.opt("lastname", "");
        v.countrycode = r.opt("countrycode", "");
        v.phone = r.opt("phone", "");
        v.email = r.opt("email", "");
        v.time = at;
        v.numofppl = people;
        v.remarks = r.opt("remarks", "");
        r.state.reservations.put(v.id, v);
        return r.ok(null, "res_ok");
    }

    static Answer cancelReservation(Req r) {
        Member m = r.user("userid");
        if (m == null || r.get("sessionkey") == null) return r.refused();
        Reservation v = r.state.reservations.get(r.opt("id", ""));
        if (v == null || !v.member.equals(m.id)) return r.fail("res_missing");
        if (v.status.equals("cancelled")) return r.fail("res_cancelled_already");
        v.status = "cancelled";
        return r.ok(null, "res_cancel_ok");
    }
}
