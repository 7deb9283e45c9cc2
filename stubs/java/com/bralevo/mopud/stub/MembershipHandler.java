// Stand-in for the club's backend (stubs/): run in-process by the tests and the start, not part of the app.
package com.bralevo.mopud.stub;

import com.bralevo.mopud.stub.Backend.Answer;
import com.bralevo.mopud.stub.Backend.Req;
import com.bralevo.mopud.stub.State.Card;
import com.bralevo.mopud.stub.State.Member;
import com.bralevo.mopud.stub.State.Points;
import com.bralevo.mopud.stub.State.RewardRow;
import com.bralevo.mopud.stub.State.Transfer;
import com.bralevo.mopud.stub.State.Voucher;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Membership types and packages from the seed, members' cards with their points, purchase (only
 * with a paid reference), transfer between members, redemption at an outlet, and rewards paid with
 * points that issue vouchers.
 */
final class MembershipHandler {
    private static final Pattern COUPON = Pattern.compile("couponid\\[(\\d+)\\]");

    private MembershipHandler() {
    }

    static void register(Map<String, Function<Req, Answer>> actions) {
        actions.put("membership", MembershipHandler::membership);
        actions.put("membershipdetail", MembershipHandler::membershipDetail);
        actions.put("buymembership", MembershipHandler::buyMembership);
        actions.put("pointshistory", MembershipHandler::pointsHistory);
        actions.put("transfermembership", MembershipHandler::transferMembership);
        actions.put("transfermembershipresponse", MembershipHandler::transferMembershipResponse);
        actions.put("redeemmembership", MembershipHandler::redeemMembership);
        actions.put("reward", MembershipHandler::reward);
        actions.put("rewardredeem", MembershipHandler::rewardRedeem);
        actions.put("rewardhistory", MembershipHandler::rewardHistory);
    }

    static Answer membership(Req r) {
        Member m = r.user("userid");
        if (m == null) return r.refused();
        JsonArray types = new JsonArray();
        for (JsonElement e : r.state.list("memberships")) {
            JsonObject t = r.pick(e.getAsJsonObject(), "id", "image", "canbuy", "benefit", "banner", "thumb", "rewarddetail");
            JsonArray joined = new JsonArray();
            for (Card c : r.state.cards.values()) {
                if (c.owner.equals(m.id) && c.type.equals(t.get("id").getAsString())) {
                    joined.add(r.obj("id", c.id, "cardowner", c.ownername, "cardno", c.cardno, "expdate", c.expdate,
                            "rewardpoint", String.valueOf(c.points)));
                }
            }
            t.add("joined", joined);
            types.add(t);
        }
        return r.ok(r.obj("membership", r.obj("membership", types)));
    }

    static Answer membershipDetail(Req r) {
        JsonObject type = r.state.find("memberships", r.opt("membershipid", ""));
        if (type == null) return r.fail("type_missing");
        JsonArray packages = new JsonArray();
        for (JsonElement p : type.getAsJsonArray("packages")) {
            if (r.opt("package_id", "").isEmpty() || State.str(p, "id").equals(r.get("package_id"))) {
                packages.add(r.pick(p.getAsJsonObject(), "id", "title", "brief", "price"));
            }
        }
        return r.ok(r.obj("membershipdetail", r.obj("package", packages, "membership", r.pick(type, "tnc"))));
    }

    static Answer buyMembership(Req r) {
        Member m = r.user("userid");
        if (m == null) return r.refused();
        JsonObject type = r.state.find("memberships", r.opt("membershipid", ""));
        if (type == null) return r.fail("type_missing");
        JsonObject pkg = r.state.findPackage(type, r.opt("packageid", ""));
        if (pkg == null) return r.fail("package_missing");
        String ref = r.opt("ref", "");
        if (!r.state.paid.contains(ref) || r.state.usedRefs.contains(ref)) return r.fail("not_paid");
        r.state.usedRefs.add(ref);
        Card card = null;
        for (Card c : r.state.cards.values()) {
            if (c.owner.equals(m.id) && c.type.equals(State.str(type, "id"))) card = c;
        }
        if (card == null) {
            card = r.state.addCard(m, State.str(type, "id"), State.str(pkg, "id"));
        } else {
            // A renewal: the package's months from the later of today and the expiry.
            String from = card.expdate.compareTo(State.date(0)) > 0 ? card.expdate : State.date(0);
            card.expdate = State.addMonths(from, pkg.get("months").getAsInt());
            r.state.earn(card, "points_join", pkg.get("title"), pkg.get("points").getAsInt(), 0);
        }
        for (String k : new String[]{"title", "firstname", "lastname", "province", "country", "address", "postalcode",
                "countrycode", "mobiletel", "hometel", "birthday", "email", "paymentmethod", "ref"}) {
            card.details.put(k, r.opt(k, ""));
        }
        String name = (r.opt("firstname", "") + " " + r.opt("lastname", "")).trim();
        if (!name.isEmpty()) card.ownername = name;
        return r.ok(r.obj("welcomeMessage", r.text("buy_ok", type.get("name")), "status", "1"), "buy_ok", type.get("name"));
    }

    static Answer pointsHistory(Req r) {
        Member m = r.user("userid");
        if (m == null || r.get("sessionkey") == null) return r.refused();
        Card card = null;
        for (Card c : r.state.cards.values()) {
            if (c.owner.equals(m.id) && c.cardno.equals(r.get("membershipno"))) card = c;
        }
        if (card == null) return r.fail("card_missing");
        String since = State.addMonths(State.now(), -3);
        JsonArray rows = new JsonArray();
        int sum = 0;
        for (Points p : card.history) {
            if (p.time.compareTo(since) < 0) continue;
            sum += p.points;
            rows.add(r.obj("pointstatus", r.text(p.kind), "points", String.valueOf(p.points), "outlet", p.where,
                    "time", p.time, "membershipno", card.cardno));
        }
        return r.ok(r.obj("data", rows, "openbalance", String.valueOf(card.points - sum),
                "lastbalance", String.valueOf(card.points)));
    }

    static Answer transferMembership(Req r) {
        Card card = r.state.cards.get(r.opt("membershipid", ""));
        if (card == null) return r.fail("card_missing");
        Member from = r.state.members.get(card.owner);
        Member to = r.state.member(r.opt("countrycode", ""), r.opt("phone", ""));
        String refusal = to == null ? "transfer_norecipient" : to == from ? "transfer_self" : null;
        for (Transfer t : r.state.transfers.values()) {
            if (t.card.equals(card.id) && t.status.equals("pending")) refusal = "transfer_pending";
        }
        if (refusal != null) return r.ok(r.obj("transfermembership", r.obj("result", false, "msg", r.text(refusal))));
        JsonObject typeName = r.state.find("memberships", card.type).getAsJsonObject("name");
        State.Message msg = r.state.addMessage(to, "Transfer Membership", r.state.both("transfer_msg_title"),
                r.state.both("transfer_msg_text", from.name(), typeName, card.cardno), r.state.both("transfer_msg_button"));
        Transfer t = new Transfer();
        t.message = msg.id;
        t.card = card.id;
        t.from = from.id;
        t.to = to.id;
        t.fullset = "true".equals(r.get("fullset"));
        r.state.transfers.put(t.message, t);
        return r.ok(r.obj("transfermembership", r.obj("result", true, "msg", r.text("transfer_sent"))));
    }

    static Answer transferMembershipResponse(Req r) {
        Member m = r.user("userid");
        if (m == null || r.get("sessionkey") == null) return r.refused();
        Transfer t = r.state.transfers.get(r.opt("messageid", ""));
        if (t == null || !t.to.equals(m.id)) return r.fail("transfer_missing");
        Card card = r.state.cards.get(t.card);
        if (!t.status.equals("pending") || !card.owner.equals(t.from)) return r.fail("transfer_closed");
        r.state.messages.get(t.message).read = true;
        int moved = 0;
        if ("0".equals(r.get("accept"))) {
            t.status = "declined";
        } else {
            t.status = "accepted";
            card.owner = m.id;
            String name = (r.opt("firstname", "") + " " + r.opt("lastname", "")).trim();
            card.ownername = name.isEmpty() ? m.name() : name;
            card.details.clear();
            for (String k : new String[]{"title", "firstname", "lastname", "province", "country", "address",
                    "postalcode", "countrycode", "mobiletel", "hometel", "birthday", "email"}) {
                card.details.put(k, r.opt(k, ""));
            }
            if (t.fullset) {
                for (Voucher v : r.state.vouchers.values()) {
                    if (card.id.equals(v.card) && v.owner.equals(t.from) && !v.redeemed) {
                        v.owner = m.id;
                        moved++;
                    }
                }
            }
        }
        String key = t.status.equals("accepted") ? "transfer_accepted" : "transfer_declined";
        return r.ok(r.obj("transfermembership", r.obj("result", "true", "msg", r.text(key), "coupontransfer", moved)), key);
    }

    static Answer redeemMembership(Req r) {
        Member m = r.session("sessionkey");
        if (m == null) return r.refused();
        Card card = r.state.cards.get(r.opt("membershipid", ""));
        if (card == null || !card.owner.equals(m.id)) return r.fail("card_missing");
        JsonObject outlet = r.state.outletByCode(r.opt("qrcode", ""));
        if (outlet == null) return r.fail("outlet_code_wrong");
        State.Redemption redemption = new State.Redemption();
        redemption.kind = "membership";
        redemption.member = m.id;
        redemption.outlet = State.str(outlet, "id");
        redemption.card = card.id;
        redemption.code = "T" + r.state.id();
        redemption.time = State.now();
        redemption.pins.add(r.state.digits(6));
        r.state.redemptions.add(redemption);
        return r.ok(r.obj("pin", redemption.pins.get(0), "gentime", redemption.time, "message",
                r.text("redeem_membership_ok", outlet.get("name"))));
    }

    static Answer reward(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : r.state.list("rewards")) list.add(r.pick(e.getAsJsonObject(), "id", "title", "points", "tnc"));
        return r.ok(r.obj("reward", r.obj("reward", list)));
    }

    static Answer rewardRedeem(Req r) {
        Member m = r.user("userid");
        if (m == null || r.get("sessionkey") == null) return r.refused();
        Card card = r.state.cards.get(r.opt("membershipid", ""));
        if (card == null || !card.owner.equals(m.id)) return r.fail("card_missing");
        TreeMap<Integer, String> ids = new TreeMap<>();
        for (String k : r.params().keySet()) {
            Matcher x = COUPON.matcher(k);
            if (x.matches()) ids.put(Integer.parseInt(x.group(1)), r.get(k));
        }
        if (ids.isEmpty()) return r.fail("reward_none");
        List<JsonObject> rewards = new ArrayList<>();
        int total = 0;
        for (String id : ids.values()) {
            JsonObject reward = r.state.find("rewards", id);
            if (reward == null) return r.fail("reward_missing");
            rewards.add(reward);
            total += points(reward);
        }
        if (total > card.points) return r.fail("points_short", total, card.points);
        for (JsonObject reward : rewards) {
            r.state.earn(card, "points_reward", reward.get("title"), -points(reward), 0);
            RewardRow row = new RewardRow();
            row.id = r.state.id();
            row.reward = State.str(reward, "id");
            row.points = points(reward);
            row.time = State.now();
            card.rewards.add(row);
            for (JsonElement vt : reward.getAsJsonArray("vouchers")) r.state.addVoucher(m, vt.getAsString(), card);
        }
        return r.ok(null, "reward_ok");
    }

    static Answer rewardHistory(Req r) {
        Member m = r.user("userid");
        if (m == null) return r.refused();
        Card card = r.state.cards.get(r.opt("membershipid", ""));
        if (card == null || !card.owner.equals(m.id)) return r.fail("card_missing");
        JsonArray list = new JsonArray();
        for (int i = card.rewards.size() - 1; i >= 0; i--) {
            RewardRow row = card.rewards.get(i);
            JsonObject reward = r.state.find("rewards", row.reward);
            list.add(r.obj("id", row.id, "title", reward.get("title"), "points", String.valueOf(row.points), "time", row.time,
                    "tnc", reward.get("tnc")));
        }
        return r.ok(r.obj("rewardhistory", r.obj("rewardhistory", list)));
    }

    private static int points(JsonObject reward) {
        return Integer.parseInt(State.str(reward, "points").replace(",", ""));
    }
}
