// Stand-in for the club's backend (stubs/): run in-process by the tests and the start, not part of the app.
package com.bralevo.mopud.stub;

import com.bralevo.mopud.stub.Backend.Answer;
import com.bralevo.mopud.stub.Backend.Req;
import com.bralevo.mopud.stub.State.Member;
import com.bralevo.mopud.stub.State.Sale;
import com.bralevo.mopud.stub.State.SaleItem;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The shop's products with their stock, sales paid with a reference the billing service reported
 * paid, and each member's purchase history.
 */
final class ShopHandler {
    private static final Pattern QUANTITY = Pattern.compile("product\\[(.+)\\]\\[quantity\\]");

    private ShopHandler() {
    }

    static void register(Map<String, Function<Req, Answer>> actions) {
        actions.put("shop", ShopHandler::shop);
        actions.put("productsale", ShopHandler::productSale);
        actions.put("purchasehistory", ShopHandler::purchaseHistory);
    }

    static Answer shop(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : r.state.list("products")) {
            JsonObject p = r.pick(e.getAsJsonObject(), "id", "name", "brief", "detail", "price", "image", "thumb", "tnc");
            p.addProperty("stock", String.valueOf(r.state.stock.get(p.get("id").getAsString())));
            list.add(p);
        }
        return r.ok(r.obj("shop", r.obj("products", list)));
    }

    static Answer productSale(Req r) {
        Member m = r.user("userid");
        if (m == null) return r.refused();
        Map<String, Integer> cart = new LinkedHashMap<>();
        for (String k : r.params().keySet()) {
            Matcher x = QUANTITY.matcher(k);
            if (!x.matches()) continue;
            JsonObject p = r.state.find("products", x.group(1));
            if (p == null) return r.fail("product_missing");
            int quantity;
            try {
                quantity = Integer.parseInt(r.get(k));
            } catch (NumberFormatException e) {
                quantity = 0;
            }
            if (quantity < 1) return r.fail("cart_empty");
            if (quantity > r.state.stock.get(x.group(1))) {
                return r.fail("stock_short", r.state.stock.get(x.group(1)), p.get("name"));
            }
            cart.put(x.group(1), quantity);
        }
        if (cart.isEmpty()) return r.fail("cart_empty");
        String ref = r.opt("ref", "");
        if (!r.state.paid.contains(ref) || r.state.usedRefs.contains(ref)) return r.fail("not_paid");
        r.state.usedRefs.add(ref);
        Sale s = new Sale();
        s.id = r.state.id();
        s.member = m.id;
        s.orderdate = State.time("yyyy-MM-dd HH:mm", 0);
        s.ref = ref;
        for (Map.Entry<String, Integer> e : cart.entrySet()) {
            SaleItem item = new SaleItem();
            item.product = e.getKey();
            item.quantity = e.getValue();
            item.unitprice = (int) Math.round(Double.parseDouble(State.str(r.state.find("products", e.getKey()), "price")));
            s.items.add(item);
            s.total += item.quantity * item.unitprice;
            r.state.stock.put(e.getKey(), r.state.stock.get(e.getKey()) - item.quantity);
        }
        for (String k : new String[]{"title", "lastname", "firstname", "countrycode", "tel", "email", "address", "city",
                "country", "remarks", "paymentmethod"}) {
            s.buyer.put(k, r.opt(k, ""));
        }
        r.state.sales.add(s);
        return r.ok(null, "sale_ok");
    }

    static Answer purchaseHistory(Req r) {
        Member m = r.user("userid");
        if (m == null || r.get("sessionkey") == null) return r.refused();
        JsonArray orders = new JsonArray();
        for (int i = r.state.sales.size() - 1; i >= 0; i--) {
            Sale s = r.state.sales.get(i);
            if (!s.member.equals(m.id)) continue;
            JsonArray thumbs = new JsonArray(), items = new JsonArray();
            for (SaleItem item : s.items) {
                JsonObject p = r.state.find("products", item.product);
                thumbs.add(r.out(p.get("thumb")));
                items.add(r.obj("name", p.get("name"), "brief", p.get("brief"), "unitprice", String.valueOf(item.unitprice),
                        "quantity", String.valueOf(item.quantity), "image", p.get("image")));
            }
            orders.add(r.obj("id", s.id, "orderdate", s.orderdate, "totalprice", String.valueOf(s.total),
                    "thumbs", thumbs, "items", items));
        }
        return r.ok(r.obj("history", r.obj("orders", orders)));
    }
}
