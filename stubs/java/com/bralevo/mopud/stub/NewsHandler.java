// Stand-in for the club's backend (stubs/): run in-process by the tests and the start, not part of the app.
package com.bralevo.mopud.stub;

import com.bralevo.mopud.stub.Backend.Answer;
import com.bralevo.mopud.stub.Backend.Req;
import com.bralevo.mopud.stub.State.Member;
import com.bralevo.mopud.stub.State.Message;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Home slides, news from the seed, and each member's messages with their read flags.
 */
final class NewsHandler {
    private NewsHandler() {
    }

    static void register(Map<String, Function<Req, Answer>> actions) {
        actions.put("index", NewsHandler::index);
        actions.put("newslist", NewsHandler::newsList);
        actions.put("news", NewsHandler::news);
        actions.put("message", NewsHandler::message);
        actions.put("messagedetail", NewsHandler::messageDetail);
    }

    static Answer index(Req r) {
        Member m = r.session("sessionkey");
        if (m == null) return r.refused();
        if (r.get("pushmsgtoken") != null) m.pushtoken = r.get("pushmsgtoken");
        JsonArray slides = new JsonArray();
        for (JsonElement s : r.state.list("slides")) {
            slides.add(r.pick(s.getAsJsonObject(), "id", "title", "brief", "slideimg", "url"));
        }
        return r.ok(r.obj("index", r.obj("newsslidecount", slides.size(), "newsslide", slides)));
    }

    static Answer newsList(Req r) {
        JsonArray types = new JsonArray(), items = new JsonArray();
        for (JsonElement t : r.state.list("newstypes")) types.add(r.pick(t.getAsJsonObject(), "type", "text"));
        for (JsonElement n : r.state.list("news")) {
            items.add(r.pick(n.getAsJsonObject(), "id", "type", "title", "brief", "thumb", "url"));
        }
        return r.ok(r.obj("newslist", r.obj("type", types, "newsitem", items)));
    }

    static Answer news(Req r) {
        JsonObject n = r.state.find("news", r.opt("newsid", ""));
        if (n == null) return r.fail("news_missing");
        return r.ok(r.obj("news", r.pick(n, "image", "title", "details")));
    }

    static Answer message(Req r) {
        Member m = r.user("userid");
        if (m == null) return r.refused();
        List<Message> mine = mine(r, m);
        Collections.reverse(mine);
        JsonArray list = new JsonArray();
        int unread = 0;
        for (Message msg : mine) {
            list.add(r.obj("id", msg.id, "title", msg.title, "text", msg.text, "pushdate", msg.pushdate, "read", msg.read));
            if (!msg.read) unread++;
        }
        return r.ok(r.obj("message", r.obj("count", unread, "message", list)));
    }

    static Answer messageDetail(Req r) {
        Member m = r.user("userid");
        if (m == null) return r.refused();
        Message msg = r.state.messages.get(r.opt("id", ""));
        if (msg == null || !msg.member.equals(m.id)) return r.fail("message_missing");
        msg.read = true;
        return r.ok(r.obj("messagedetail", r.obj("id", msg.id, "title", msg.title, "text", msg.text, "image", msg.image,
                "pushdate", msg.pushdate, "type", msg.type, "applink", msg.applink, "url", msg.url, "button", msg.button)));
    }

    private static List<Message> mine(Req r, Member m) {
        List<Message> mine = new ArrayList<>();
        for (Message msg : r.state.messages.values()) {
            if (msg.member.equals(m.id)) mine.add(msg);
        }
        return mine;
    }
}
