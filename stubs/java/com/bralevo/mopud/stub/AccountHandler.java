// Stand-in for the club's backend (stubs/): run in-process by the tests and the start, not part of the app.
package com.bralevo.mopud.stub;

import com.bralevo.mopud.stub.Backend.Answer;
import com.bralevo.mopud.stub.Backend.Req;
import com.bralevo.mopud.stub.State.Member;

import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

/**
 * The account requests. A member is country code + mobile with a password, bound to one device;
 * login gives a session key; the SMS code and the device code are kept in State, not sent
 * anywhere.
 */
final class AccountHandler {
    private AccountHandler() {
    }

    static void register(Map<String, Function<Req, Answer>> actions) {
        actions.put("login", AccountHandler::login);
        actions.put("logout", AccountHandler::logout);
        actions.put("register", AccountHandler::register);
        actions.put("tnc", AccountHandler::tnc);
        actions.put("smsconfirm", AccountHandler::smsConfirm);
        actions.put("resendsms", AccountHandler::resendSms);
        actions.put("recoverpassword", AccountHandler::recoverPassword);
        actions.put("getinfo", AccountHandler::getInfo);
        actions.put("updateinfo", AccountHandler::updateInfo);
        actions.put("updatepassword", AccountHandler::updatePassword);
        actions.put("devicecode", AccountHandler::deviceCode);
        actions.put("changedevice", AccountHandler::changeDevice);
        actions.put("version", AccountHandler::version);
    }

    static Answer login(Req r) {
        Member m = r.state.member(r.opt("countrycode", ""), r.opt("mobile", ""));
        if (m == null || !m.password.equals(r.get("password"))) return r.fail("login_failed");
        String device = r.get("deviceid");
        if (m.deviceid == null) {
            m.deviceid = device;
        } else if (!m.deviceid.equals(device)) {
            return r.fail("login_device");
        }
        m.sessionkey = UUID.randomUUID().toString().replace("-", "");
        m.pushtoken = r.get("pushmsgtoken");
        return r.ok(r.obj("user", r.obj("id", m.id, "sessionkey", m.sessionkey, "needsmsverify", m.smsconfirmed ? 0 : 1)));
    }

    static Answer logout(Req r) {
        Member m = r.user("uid");
        if (m == null) return r.refused();
        m.sessionkey = null;
        return r.ok(null);
    }

    static Answer register(Req r) {
        String cc = r.opt("countrycode", ""), mobile = r.opt("mobile", ""), password = r.opt("password", "");
        if (cc.isEmpty() || mobile.isEmpty() || password.isEmpty()) return r.fail("register_missing");
        if (r.state.member(cc, mobile) != null) return r.fail("register_taken");
        Member m = r.state.addMember(cc, mobile, password, r.opt("email", ""), r.opt("firstname", ""), r.opt("lastname", ""));
        m.deviceid = r.get("deviceid");
        m.promotion = r.opt("promotion", "");
        m.isinfo = r.opt("isinfo", "0");
        m.smscode = r.state.digits(6);
        return r.ok(r.obj("user", r.obj("id", m.id)), "register_ok");
    }

    static Answer tnc(Req r) {
        return r.ok(r.obj("tnclist", r.pick(r.state.seed.getAsJsonObject("terms"), "tc", "mem")));
    }

    static Answer smsConfirm(Req r) {
        Member m = r.state.members.get(r.opt("uid", ""));
        if (m == null) return r.fail("unknown_member");
        if (m.smscode == null || !m.smscode.equals(r.get("smscode"))) return r.fail("sms_wrong");
        m.smscode = null;
        m.smsconfirmed = true;
        return r.ok(null, "sms_ok");
    }

    static Answer resendSms(Req r) {
        Member m = r.state.members.get(r.opt("uid", ""));
        if (m == null) return r.fail("unknown_member");
        m.smscode = r.state.digits(6);
        return r.ok(null, "sms_sent");
    }

    static Answer recoverPassword(Req r) {
        Member m = r.state.member(r.opt("countrycode", ""), r.opt("mobile", ""));
        if (m == null || !m.email.equalsIgnoreCase(r.opt("email", ""))) return r.fail("recover_failed");
        return r.ok(null, "recover_ok", m.email);
    }

    static Answer getInfo(Req r) {
        Member m = r.user("uid");
        if (m == null || r.get("sessionkey") == null) return r.refused();
        boolean member = r.state.cards.values().stream().anyMatch(c -> c.owner.equals(m.id));
        return r.ok(r.obj("user", r.obj("id", m.id, "title", m.title, "firstname", m.firstname, "lastname", m.lastname,
                "countrycode", m.countrycode, "mobile", m.mobile, "email", m.email, "address", m.address,
                "city", m.city, "ismember", member, "isinfo", m.isinfo)));
    }

    static Answer updateInfo(Req r) {
        Member m = r.session("sessionkey");
        if (m == null) return r.refused();
        String cc = r.opt("countrycode", m.countrycode), mobile = r.opt("mobile", m.mobile);
        Member other = r.state.member(cc, mobile);
        if (other != null && other != m) return r.fail("register_taken");
        m.countrycode = cc;
        m.mobile = mobile;
        m.email = r.opt("email", m.email);
        m.address = r.opt("address", m.address);
        m.city = r.opt("city", m.city);
        m.country = r.opt("country", m.country);
        m.firstname = r.opt("firstname", m.firstname);
        m.lastname = r.opt("lastname", m.lastname);
        m.isinfo = r.opt("isinfo", m.isinfo);
        if (!r.opt("password", "").isEmpty()) m.password = r.get("password");
        return r.ok(null, "info_updated");
    }

    static Answer updatePassword(Req r) {
        Member m = r.session("sessionkey");
        if (m == null) return r.refused();
        if (!m.countrycode.equals(r.get("countrycode")) || !m.mobile.equals(r.get("mobile"))
                || !m.password.equals(r.get("password"))) {
            return r.fail("password_wrong");
        }
        if (r.opt("newpassword", "").isEmpty()) return r.fail("password_empty");
        m.password = r.get("newpassword");
        return r.ok(null, "password_updated");
    }

    static Answer deviceCode(Req r) {
        Member m = r.user("uid");
        if (m == null || r.get("sessionkey") == null) return r.refused();
        r.state.deviceCodes.values().removeIf(id -> id.equals(m.id));
        String code = r.state.digits(6);
        r.state.deviceCodes.put(code, m.id);
        return r.ok(r.obj("user", r.obj("devicecode", code)), "devicecode_ok");
    }

    static Answer changeDevice(Req r) {
        String id = r.state.deviceCodes.remove(r.opt("devicecode", "").trim());
        if (id == null) return r.fail("devicecode_wrong");
        Member m = r.state.members.get(id);
        m.deviceid = null;
        m.sessionkey = null;
        return r.ok(null, "device_released");
    }

    static Answer version(Req r) {
        String[] min = r.state.seed.get("minversion").getAsString().split("\\.");
        String[] v = r.opt("version", "0").split("\\.");
        int cmp = 0;
        for (int i = 0; cmp == 0 && i < Math.max(min.length, v.length); i++) {
            cmp = Integer.compare(i < v.length ? num(v[i]) : 0, i < min.length ? num(min[i]) : 0);
        }
        return r.ok(r.obj("forceupdate", cmp < 0 ? 1 : 0));
    }

    private static int num(String s) {
        String d = s.replaceAll("\\D", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }
}
