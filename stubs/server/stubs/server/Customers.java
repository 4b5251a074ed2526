package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Customers' groups, quotation sheets and deposit items: the operations of the route table that are more than record work. */
final class Customers {
    private Customers() {
    }

    /** Whether a group still holds customers: code -1 when it does, else 0. */
    static JsonObject groupCheck(Store store, String id) {
        boolean used = !store.find("customers", r -> Store.str(r, "groupId").equals(id)).isEmpty();
        return Api.envelope(used ? -1 : 0, used ? "组内存在客户" : "操作成功", null);
    }

    /** Deletes a group; its customers are left in no group. */
    static JsonObject groupDelete(Store store, String id) {
        store.delete("customerGroups", r -> Store.str(r, "id").equals(id));
        JsonObject none = new JsonObject();
        none.addProperty("groupId", "0");
        none.addProperty("groupName", "");
        for (JsonObject c : store.find("customers", r -> Store.str(r, "groupId").equals(id))) {
            store.update("customers", Store.str(c, "id"), none);
        }
        return Api.ok(null);
    }

    /**
     * A sheet (quotation or purchase price table) saved with its lists: option
     * lines=param:collection:key,... keeps the JSON list sent in each param as the sheet's records in
     * that collection (key = the sheet's id), in place of those it had; the other parameters are
     * the sheet's fields (option fix on a new one).
     */
    static JsonObject sheetSave(Store store, Api.Route route, StubServer.Req req, String id) {
        JsonObject sheet = store.get(route.coll, id);
        JsonObject f = Api.fields(sheet == null ? route : new Api.Route(new String[]{route.path, route.coll, route.op}), req);
        Map<String, String> lines = Api.pairs(route.opt("lines"));
        for (String param : lines.keySet()) {
            f.remove(param);
        }
        if (sheet == null) {
            f.remove("id");
            sheet = store.add(route.coll, f);
        } else {
            sheet = store.update(route.coll, id, f);
        }
        String sheetId = Store.str(sheet, "id");
        for (Map.Entry<String, String> e : lines.entrySet()) {
            JsonElement sent = Api.parsed(req.param(e.getKey()));
            if (sent == null || !sent.isJsonArray()) {
                continue;
            }
            String[] ck = e.getValue().split(":");
            store.delete(ck[0], r -> Store.str(r, ck[1]).equals(sheetId));
            for (JsonElement item : sent.getAsJsonArray()) {
                JsonObject line = item.getAsJsonObject().deepCopy();
                line.remove("id");
                line.addProperty(ck[1], Long.parseLong(sheetId));
                store.add(ck[0], line);
            }
        }
        return Api.ok(null);
    }

    /** The sheets that apply to the customer of param customerId (option child=collection:key lists them). */
    static JsonObject byCustomer(Api api, Store store, Api.Route route, StubServer.Req req) {
        String[] ck = route.opt("child").split(":");
        Set<String> ids = new HashSet<>();
        for (JsonObject c : store.find(ck[0], r -> Store.str(r, "customerId").equals(req.param("customerId")))) {
            ids.add(Store.str(c, ck[1]));
        }
        return Api.ok(api.page(route, req, Api.sorted(route, store.find(route.coll, r -> ids.contains(Store.str(r, "id"))))));
    }

    /**
     * Customers, a page, each with the quotation sheet it is on (proposalId, proposalName and its
     * time limit); param status 1: those whose quota is on and who owe more than it, 2: the others.
     */
    static JsonObject customerPage(Api api, Store store, Api.Route route, StubServer.Req req) {
        List<JsonObject> all = api.ordered(route, req, Api.sorted(route, api.select(route, req)));
        String status = req.param("status");
        if (!status.isEmpty()) {
            all.removeIf(c -> status.equals("1") != (Store.str(c, "arrearsQuotaSwitch").equals("1")
                    && api.debt(Store.str(c, "id")) > Store.num(c, "arrearsQuota").doubleValue()));
        }
        for (JsonObject c : all) {
            for (JsonObject on : store.find("proposalCustomers", r -> Store.str(r, "customerId").equals(Store.str(c, "id")))) {
                JsonObject sheet = store.get("proposals", Store.str(on, "proposalId"));
                if (sheet != null) {
                    c.add("proposalId", sheet.get("id"));
                    c.add("proposalName", sheet.get("name"));
                    c.add("proposalIsLimitTime", sheet.get("isLimitTime"));
                    c.add("proposalStartTime", sheet.get("startTime"));
                    c.add("proposalEndTime", sheet.get("endTime"));
                }
            }
        }
        return Api.ok(api.page(route, req, all));
    }

    /** A sheet's lines, a page, by the field of option sort: down when the parameter of option desc=param:value holds that value. */
    static JsonObject sheetLines(Api api, Api.Route route, StubServer.Req req) {
        String[] desc = route.opt("desc").split(":");
        String dir = desc.length == 2 && req.param(desc[0]).equals(desc[1]) ? "-" : "";
        return Api.ok(api.page(route, req, Api.sorted(dir + route.opt("sort"), api.select(route, req))));
    }

    /**
     * Crates given back by a customer (json: [{yw_id, backCount}]): the held record yw_id holds
     * fewer, and a return row (yw_type 押物归还, its amount negative) joins the customer's flow in
     * option flows.
     */
    static JsonObject mortgageBack(Store store, Api.Route route, StubServer.Req req) {
        JsonElement sent = Api.parsed(req.param("json"));
        for (JsonElement e : sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray()) {
            JsonObject back = e.getAsJsonObject();
            JsonObject held = store.get(route.coll, Store.str(back, "yw_id"));
            if (held == null) {
                return Api.fail("押物不存在");
            }
            double n = Store.num(back, "backCount").doubleValue();
            double price = Store.num(held, "yw_money").doubleValue();
            double left = Store.num(held, "count").doubleValue() - n;
            hold(store, route.coll, held, left, left * price);
            flow(store, route.opt("flows"), held, "押物归还", n, price, -n * price);
        }
        return Api.ok(null);
    }

    /**
     * Crates lent on a settled cashier list (line: its paymentMortgages record) to a customer: their
     * held record of that kind and price holds more (or a new one is made, so each is given back at
     * the price it was lent at), and a 押物 row joins their flow.
     */
    static void mortgageLent(Store store, String customerId, JsonObject line) {
        String name = Store.str(line, "mortgageName");
        String price = Store.str(line, "money");
        double amount = Store.num(line, "allMoney").doubleValue();
        List<JsonObject> had = store.find("customerMortgages", r -> Store.str(r, "customerId").equals(customerId)
                && Store.str(r, "yw_kuangname").equals(name) && Store.str(r, "yw_money").equals(price));
        JsonObject held;
        if (had.isEmpty()) {
            JsonObject f = new JsonObject();
            f.addProperty("customerId", customerId);
            f.addProperty("yw_kuangname", name);
            f.addProperty("yw_money", price);
            f.addProperty("yw_type", "押物");
            f.addProperty("create_time", Special.now());
            held = store.add("customerMortgages", f);
        } else {
            held = had.get(0);
        }
        double n = Special.parse(Store.str(line, "qty"));
        hold(store, "customerMortgages", held, Store.num(held, "count").doubleValue() + n, Store.num(held, "zmoney").doubleValue() + amount);
        flow(store, "customerMortgageFlows", held, "押物", n, Special.parse(price), amount);
    }

    /** A held record now holds count crates worth zmoney, in one line of its price that nothing is yet given back from. */
    private static void hold(Store store, String coll, JsonObject held, double count, double zmoney) {
        JsonObject f = new JsonObject();
        f.addProperty("count", count(count));
        f.addProperty("yw_num", count(count));
        f.addProperty("zmoney", Special.money(zmoney));
        JsonArray mx = new JsonArray();
        JsonObject line = new JsonObject();
        line.addProperty("yw_id", Store.str(held, "id"));
        line.addProperty("znum1", count(count));
        line.addProperty("yw_money", Store.str(held, "yw_money"));
        line.addProperty("zmoney1", Special.money(zmoney));
        line.addProperty("backCount", "0");
        line.addProperty("backMoney", "0.00");
        mx.add(line);
        f.add("mxlist", mx);
        store.update(coll, Store.str(held, "id"), f);
    }

    /** A row of type (押物 lent, 押物归还 given back) for n crates of the held record's kind joins the customer's flow. */
    private static void flow(Store store, String flows, JsonObject held, String type, double n, double price, double zmoney) {
        JsonObject flow = new JsonObject();
        flow.add("customerId", held.get("customerId"));
        flow.addProperty("yw_id", Store.str(held, "id"));
        flow.add("yw_kuangname", held.get("yw_kuangname"));
        flow.addProperty("yw_num", count(n));
        flow.addProperty("yw_money", Special.money(price));
        flow.addProperty("zmoney", Special.money(zmoney));
        flow.addProperty("yw_type", type);
        flow.addProperty("create_time", Special.now());
        store.add(flows, flow);
    }

    /** A count as the seed writes it: 2, 1.5. */
    private static String count(double n) {
        return new BigDecimal(String.valueOf(n)).stripTrailingZeros().toPlainString();
    }

    /**
     * Deposit items given back (id: the held record, num): it holds fewer, and a return row (type 5)
     * joins the flow collection of option flows, with the holder of option side (customer or supplier).
     */
    static JsonObject collateralBack(Store store, Api.Route route, StubServer.Req req) {
        JsonObject held = store.get(route.coll, req.param("id"));
        if (held == null) {
            return Api.fail("押物不存在");
        }
        double n = Store.num(Api.fields(route, req), "num").doubleValue();
        JsonObject f = new JsonObject();
        f.addProperty("num", Special.money(Store.num(held, "num").doubleValue() - n));
        f.addProperty("updateTime", Special.now());
        store.update(route.coll, req.param("id"), f);
        JsonObject flow = new JsonObject();
        String side = route.opt("side");
        for (String k : new String[]{side + "Id", side + "Name", "collateralId", "name", "price"}) {
            if (held.has(k)) {
                flow.add(k, held.get(k));
            }
        }
        flow.addProperty("num", Special.money(n));
        flow.addProperty("type", "5");
        flow.addProperty("remark", req.param("remark"));
        flow.addProperty("updateTime", Special.now());
        store.add(route.opt("flows"), flow);
        return Api.ok(null);
    }
}
