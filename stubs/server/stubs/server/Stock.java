package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The stock ledger: a goods' stock from the company's inventory start date as the records say
 * (purchases in, purchase returns out, sorted report lines out, confirmed sales returns in,
 * confirmed surplus in and loss out, splits moved between units), and the answers that show it.
 * Lines name their goods by productId, or else by name (and unit where they carry one).
 */
final class Stock {
    private Stock() {
    }

    /** The goods' stock now: its moves from the inventory start date on. */
    static double stock(Store store, String productId) {
        double[] m = moves(store, productId, "", "");
        return m[0] - m[1] - m[2] + m[3] + m[4] + m[5];
    }

    /**
     * The goods' moves in the period of the given dates (empty: open; never before the inventory
     * start date): {in, purchase returns, out, sales returns, surplus - loss, split in - out}.
     */
    static double[] moves(Store store, String productId, String from, String to) {
        double[] m = new double[6];
        JsonObject g = store.get("goods", productId);
        if (g == null) {
            return m;
        }
        String start = Store.str(store.first("company"), "inventoryStartDateNew");
        String since = from.compareTo(start) > 0 ? from : start;
        String name = Store.str(g, "name");
        String unit = Store.str(g, "unit");
        Predicate<JsonObject> mine = l -> Store.str(l, "productId").isEmpty()
                ? Store.str(l, "productName").equals(name) : Store.str(l, "productId").equals(productId);
        Map<String, JsonObject> orders = new HashMap<>();
        for (JsonObject o : store.all("purchaseOrders")) {
            orders.put(Store.str(o, "id"), o);
        }
        for (JsonObject l : store.find("purchaseOrderLines", mine)) {
            JsonObject o = orders.get(Store.str(l, "orderId"));
            if (o != null && Special.inPeriod(Store.str(o, "purchaseTime"), since, to)) {
                m[Store.str(o, "type").equals("2") ? 1 : 0] += qty(l, "purchaseNum");
            }
        }
        for (JsonObject l : store.find("reportLines", mine.and(l -> Store.str(l, "sortStatus").equals("1")))) {
            JsonObject o = store.get("reportOrders", Store.str(l, "finReportOrderId"));
            if ((o == null || !Store.str(o, "deleted").equals("1")) && Special.inPeriod(Store.str(l, "deliveryTime"), since, to)) {
                m[2] += Store.num(l, "realAmount").doubleValue();
            }
        }
        for (JsonObject l : store.find("saleReturnLines", mine)) {
            JsonObject o = store.get("saleReturns", Store.str(l, "orderId"));
            if (o != null && Store.str(o, "confirmStatus").equals("2") && Special.inPeriod(Store.str(o, "returnTime"), since, to)) {
                m[3] += qty(l, "num");
            }
        }
        for (JsonObject l : store.find("inventoryOrderLines", mine)) {
            JsonObject o = store.get("inventoryOrders", Store.str(l, "orderId"));
            if (o != null && Store.str(o, "confirmStatus").equals("2") && Special.inPeriod(Store.str(o, "inventoryTime"), since, to)) {
                m[4] += Store.str(o, "type").equals("2") ? -qty(l, "num") : qty(l, "num");
            }
        }
        for (JsonObject s : store.find("splitRecords", s -> Store.str(s, "name").equals(name)
                && Special.inPeriod(Store.str(s, "createTime"), since, to))) {
            m[5] += (Store.str(s, "unit2").equals(unit) ? Store.num(s, "num2").doubleValue() : 0)
                    - (Store.str(s, "unit1").equals(unit) ? Store.num(s, "num1").doubleValue() : 0);
        }
        return m;
    }

    /** A line's quantity in store units (times its reducedNum, where it has one). */
    private static double qty(JsonObject l, String field) {
        double r = Store.num(l, "reducedNum").doubleValue();
        return Store.num(l, field).doubleValue() * (r == 0 ? 1 : r);
    }

    /** The new stock table (/api/storeProductNew/selectHzStore): the goods with num = stock now. */
    static JsonObject table(Api api, Store store, Api.Route route, StubServer.Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : Api.sorted(route, api.select(route, req))) {
            JsonObject r = g.deepCopy();
            r.addProperty("num", Special.money(stock(store, Store.str(g, "id"))));
            rows.add(r);
        }
        return Api.ok(api.page(route, req, rows));
    }

    /**
     * The old stock table (/api/purchaseStoreInventory/kucunNew): per goods the stock at the period's
     * start (qichu), bought in (ru), purchase returns (rutui), sorted out (chu), sales returns
     * (chutui) and surplus less loss (sunhao), so that qichu + ru - rutui - chu + chutui + sunhao is
     * the stock at its end.
     */
    static JsonObject oldTable(Api api, Store store, Api.Route route, StubServer.Req req) {
        String from = Api.firstParam(req, "startDate|startTime");
        String to = Api.firstParam(req, "endDate|endTime");
        JsonArray rows = new JsonArray();
        for (JsonObject g : Api.sorted(route, api.select(route, req))) {
            String id = Store.str(g, "id");
            double[] m = moves(store, id, from, to);
            double now = stock(store, id);
            double[] after = to.isEmpty() ? new double[6] : moves(store, id, to + "~", "");
            double end = now - (after[0] - after[1] - after[2] + after[3] + after[4] + after[5]);
            JsonObject row = new JsonObject();
            row.add("name", g.get("name"));
            row.add("unit", g.get("unit"));
            row.addProperty("qichu", Special.money(end - (m[0] - m[1] - m[2] + m[3] + m[4] + m[5])));
            row.addProperty("ru", Special.money(m[0]));
            row.addProperty("rutui", Special.money(m[1]));
            row.addProperty("chu", Special.money(m[2]));
            row.addProperty("chutui", Special.money(m[3]));
            row.addProperty("sunhao", Special.money(m[4] + m[5]));
            row.addProperty("shengyu", row.get("qichu").getAsString());
            rows.add(row);
        }
        JsonObject d = new JsonObject();
        d.add("list", rows);
        return Api.ok(d);
    }

    /** 库存-采购汇总: the ordered amounts per goods (Stats.group) with its stock and what is still to buy. */
    static JsonObject toBuy(Api api, Store store, Api.Route route, StubServer.Req req) {
        JsonObject answer = Stats.group(api, route, req);
        JsonElement page = answer.getAsJsonObject("data").get("list");
        for (JsonElement e : page.isJsonArray() ? page.getAsJsonArray() : page.getAsJsonObject().getAsJsonArray("list")) {
            JsonObject row = e.getAsJsonObject();
            double kucun = stock(store, Store.str(row, "productId"));
            row.addProperty("kucun", Special.money(kucun));
            row.addProperty("yingcaigou", Special.money(Math.max(0, Store.num(row, "placeAmount").doubleValue() - kucun)));
        }
        return answer;
    }

    /** The check before a count or an archive is saved: "0" (nothing in the way). */
    static JsonObject check() {
        JsonObject d = new JsonObject();
        d.addProperty("value", "0");
        return Api.ok(d);
    }

    /** 其他费用 add: the common new-record filling, then the daily amount over its dates. */
    static JsonObject expense(Api api, Store store, Api.Route route, StubServer.Req req) {
        JsonObject r = api.made(route, store.add(route.coll, Api.fields(route, req)));
        long days = 1;
        try {
            days = Math.max(1, java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(Store.str(r, "startDate").substring(0, 10)),
                    java.time.LocalDate.parse(Store.str(r, "endDate").substring(0, 10))) + 1);
        } catch (RuntimeException e) {
            days = 1;
        }
        JsonObject f = new JsonObject();
        f.addProperty("avegMoney", Special.money(Store.num(r, "totalMoney").doubleValue() / days));
        store.update(route.coll, Store.str(r, "id"), f);
        return Api.ok(null);
    }

    /**
     * 其他费用 details: per expense type its total (typeCostList), their sum (quan), and per day
     * of the period the daily amounts by type (list: day, moneys, total).
     */
    static JsonObject expenseDetails(Store store, StubServer.Req req) {
        String from = Api.firstParam(req, "startTime|startDate");
        String to = Api.firstParam(req, "endTime|endDate");
        List<JsonObject> all = store.find("expenses", e -> (to.isEmpty() || Store.str(e, "startDate").compareTo(to.substring(0, Math.min(10, to.length()))) <= 0)
                && (from.isEmpty() || Store.str(e, "endDate").compareTo(from.substring(0, Math.min(10, from.length()))) >= 0));
        Map<String, Double> byType = new java.util.LinkedHashMap<>();
        Map<String, String> names = new HashMap<>();
        double quan = 0;
        for (JsonObject e : all) {
            String t = Store.str(e, "costTypeId");
            byType.merge(t, Store.num(e, "totalMoney").doubleValue(), Double::sum);
            names.put(t, Store.str(e, "costTypeName"));
            quan += Store.num(e, "totalMoney").doubleValue();
        }
        JsonArray types = new JsonArray();
        for (Map.Entry<String, Double> t : byType.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("costTypeId", t.getKey());
            o.addProperty("costTypeName", names.get(t.getKey()));
            o.addProperty("totalMoney", Special.money(t.getValue()));
            types.add(o);
        }
        JsonArray days = new JsonArray();
        if (from.length() >= 10 && to.length() >= 10) {
            for (java.time.LocalDate d = java.time.LocalDate.parse(from.substring(0, 10)); !d.isAfter(java.time.LocalDate.parse(to.substring(0, 10))); d = d.plusDays(1)) {
                String day = d.toString();
                JsonArray moneys = new JsonArray();
                double total = 0;
                for (String t : byType.keySet()) {
                    double v = 0;
                    for (JsonObject e : all) {
                        if (Store.str(e, "costTypeId").equals(t) && Store.str(e, "startDate").compareTo(day) <= 0 && Store.str(e, "endDate").compareTo(day) >= 0) {
                            v += Store.num(e, "avegMoney").doubleValue();
                        }
                    }
                    moneys.add(Special.money(v));
                    total += v;
                }
                JsonObject o = new JsonObject();
                o.addProperty("day", day);
                o.add("moneys", moneys);
                o.addProperty("total", Special.money(total));
                days.add(o);
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("quan", Special.money(quan));
        d.add("typeCostList", types);
        d.add("list", days);
        return Api.ok(d);
    }
}
