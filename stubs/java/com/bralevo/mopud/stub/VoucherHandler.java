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

    static void register(Map<String, Function<Req, Answer>> actions) {
        actions.put("voucher", VoucherHandler::voucher);
        actions.put("redeemvoucher", r -> redeem(r, Collections.singletonList(r.opt("couponid", "")), false));
        actions.put("redeemvoucher2", r -> redeem(r, r.all("couponid[]"), true));
        actions.put("transfervoucher", VoucherHandler::transferVoucher);
        actions.put("outletlist", VoucherHandler::outletList);
        actions.put("reservation", VoucherHandler::reservation);
        actions.put("makereservation", VoucherHandler::makeReservation);
        actions.put("reservationCancel", VoucherHandler::cancelReservation);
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
        State.Redemption redemption = new State.Redemption();
        redemption.kind = "voucher";
        redemption.member = m.id;
        redemption.outlet = State.str(outlet, "id");
        redemption.code = "T" + r.state.id();
        redemption.time = State.now();
        for (Voucher v : chosen) {
            v.redeemed = true;
            redemption.coupons.add(v.id);
            redemption.pins.add(r.state.digits(6));
            m.voucherHistory.add(event("redeemed", v, redemption.code, null));
        }
        r.state.redemptions.add(redemption);
        JsonArray list = new JsonArray();
        for (String p : redemption.pins) list.add(p);
        return r.ok(r.obj("code", redemption.code, "pin", multi ? list : redemption.pins.get(0), "gentime", redemption.time,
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
        for (Reservation reservation : r.state.reservations.values()) {
            if (reservation.member.equals(m.id)) mine.add(reservation);
        }
        mine.sort((a, b) -> b.time.compareTo(a.time));
        JsonArray list = new JsonArray();
        for (Reservation reservation : mine) {
            list.add(r.obj("id", reservation.id, "outletid", reservation.outletid, "title", reservation.title, "firstname", reservation.firstname,
                    "lastname", reservation.lastname, "countrycode", reservation.countrycode, "phone", reservation.phone, "email", reservation.email,
                    "time", reservation.time, "numofppl", String.valueOf(reservation.numofppl), "remarks", reservation.remarks,
                    "status", r.text("status_" + reservation.status)));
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
        for (Reservation reservation : r.state.reservations.values()) {
            // The app re-sends on a failure to read the answer: the same booking is kept once.
            if (reservation.member.equals(m.id) && reservation.outletid.equals(r.get("outletid")) && reservation.time.equals(at)
                    && reservation.status.equals("pending")) {
                return r.ok(null, "res_ok");
            }
        }
        Reservation reservation = new Reservation();
        reservation.id = r.state.id();
        reservation.member = m.id;
        reservation.outletid = r.get("outletid");
        reservation.title = r.opt("title", "");
        reservation.firstname = r.opt("firstname", "");
        reservation.lastname = r.opt("lastname", "");
        reservation.countrycode = r.opt("countrycode", "");
        reservation.phone = r.opt("phone", "");
        reservation.email = r.opt("email", "");
        reservation.time = at;
        reservation.numofppl = people;
        reservation.remarks = r.opt("remarks", "");
        r.state.reservations.put(reservation.id, reservation);
        return r.ok(null, "res_ok");
    }

    static Answer cancelReservation(Req r) {
        Member m = r.user("userid");
        if (m == null || r.get("sessionkey") == null) return r.refused();
        Reservation reservation = r.state.reservations.get(r.opt("id", ""));
        if (reservation == null || !reservation.member.equals(m.id)) return r.fail("res_missing");
        if (reservation.status.equals("cancelled")) return r.fail("res_cancelled_already");
        reservation.status = "cancelled";
        return r.ok(null, "res_cancel_ok");
    }
}
