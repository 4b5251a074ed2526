package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stock ledger: a goods' stock from the company's inventory start date as the records say
 * (reviewed purchases in and purchase returns out, sorted lines of locked report orders out, confirmed sales returns in,
 * confirmed surplus in and loss out, splits moved between units, merged goods moved into their
 * target), and the answers that show it. Lines name their goods by productId, or else by name.
 */
final class Stock {
    private Stock() {
    }

    /** The goods' stock now: its moves from the inventory start date on. */
    static double stock(Store store, String productId) {
        return stock(store, store.get("goods", productId));
    }

    /** The stock now of the name and unit of g (a goods record or a row of the ledger). */
    static double stock(Store store, JsonObject g) {
        double[] m = moves(store, g, "", "");
        return m[0] - m[1] - m[2] + m[3] + m[4] + m[5];
    }

    /**
     * The goods' moves in the period of the given dates (empty: open; never before the inventory
     * start date): {in, purchase returns, out, sales returns, surplus - loss, split in - out}.
     */
    static double[] moves(Store store, String productId, String from, String to) {
        return moves(store, store.get("goods", productId), from, to);
    }

    /** The same of the name and unit of g (a goods record or a row of the ledger). */
    static double[] moves(Store store, JsonObject g, String from, String to) {
        double[] m = new double[6];
        String start = Store.str(store.first("company"), "inventoryStartDateNew");
        String since = from.compareTo(start) > 0 ? from : start;
        int[] slot = {0, 0, 0, 1, 0, 2, 0, 3, 0, 4, 0, 4, 0, 5, 5};
        for (Object[] e : entries(store, g)) {
            int type = (Integer) e[0];
            if (Special.inPeriod((String) e[2], since, to)) {
                m[slot[type]] += type == 11 || type == 14 ? -(Double) e[1] : (Double) e[1];
            }
        }
        return m;
    }

    /**
     * The goods' moves as the records say, each {type, amount in its unit, time, record time}, the
     * types of the stock detail screen: 1 purchased in, 3 purchase return out, 5 sorted out, 7
     * sales return in, 9 surplus in, 11 loss out, 13 split in, 14 split out. The lines count in
     * the unit they are kept in (see home); those of goods merged into it (see merged) too, times
     * their factor, and the splits of a merged goods' kept unit with them. A purchase, sales return
     * or count line in another unit counts on the row of the unit it is converted into (see at), as splits do.
     */
    static List<Object[]> entries(Store store, JsonObject g) {
        List<Object[]> out = new ArrayList<>();
        if (g == null) {
            return out;
        }
        String name = Store.str(g, "name");
        String unit = Store.str(g, "unit");
        String at = home(store, name);
        boolean kept = at.isEmpty() || at.equals(unit) || !store.find("goods", r -> Store.str(r, "name").equals(name) && Store.str(r, "unit").equals(unit)).isEmpty();
        Map<String, Double> names = kept ? merged(store, name) : new HashMap<>();
        Map<String, JsonObject> orders = new HashMap<>();
        for (JsonObject o : store.all("purchaseOrders")) {
            orders.put(Store.str(o, "id"), o);
        }
        for (JsonObject l : store.all("purchaseOrderLines")) {
            JsonObject o = orders.get(Store.str(l, "orderId"));
            if (o != null && Store.str(o, "checkStatus").equals("2")) {
                book(store, out, names, g, l, "purchaseUnit", "purchaseNum", Store.str(o, "type").equals("2") ? 3 : 1, o, "purchaseTime");
            }
        }
        for (JsonObject l : store.find("reportLines", l -> Store.str(l, "sortStatus").equals("2") && names.containsKey(lineName(store, l)))) {
            JsonObject o = store.get("reportOrders", Store.str(l, "finReportOrderId"));
            if (o != null && Store.str(o, "isLock").equals("1") && !Store.str(o, "deleted").equals("1")) {
                add(out, 5, Store.num(l, "realAmount").doubleValue() * names.get(lineName(store, l)), l, "deliveryTime");
            }
        }
        for (JsonObject l : store.all("saleReturnLines")) {
            JsonObject o = store.get("saleReturns", Store.str(l, "orderId"));
            if (o != null && Store.str(o, "confirmStatus").equals("2")) {
                book(store, out, names, g, l, "unit", "num", 7, o, "returnTime");
            }
        }
        for (JsonObject l : store.all("inventoryOrderLines")) {
            JsonObject o = store.get("inventoryOrders", Store.str(l, "orderId"));
            if (o != null && Store.str(o, "confirmStatus").equals("2")) {
                book(store, out, names, g, l, "unit", "num", Store.str(o, "type").equals("2") ? 11 : 9, o, "inventoryTime");
            }
        }
        for (JsonObject s : store.all("splitRecords")) {
            String n = Store.str(s, "name");
            for (int side = 1; side <= 2; side++) {
                String u = Store.str(s, "unit" + side);
                boolean inHomeUnit = u.equals(home(store, n));
                boolean home = names.containsKey(n) && inHomeUnit;
                if (home || n.equals(name) && u.equals(unit) && !inHomeUnit) {
                    add(out, side == 1 ? 14 : 13, Store.num(s, "num" + side).doubleValue() * (home ? names.get(n) : 1), s, "createTime");
                }
            }
        }
        return out;
    }

    /** The unit the lines of a name are kept in: its goods record's, else that of a merge into it; "" when none says. */
    private static String home(Store store, String name) {
        for (JsonObject g : store.find("goods", r -> Store.str(r, "name").equals(name))) {
            return Store.str(g, "unit");
        }
        for (JsonObject t : store.find("generalTerms", r -> Store.str(r, "productName").equals(name))) {
            return Store.str(t, "unit");
        }
        for (JsonObject m : store.find("merges", r -> Store.str(r, "storeProductName").equals(name))) {
            return Store.str(m, "storeUnit");
        }
        return "";
    }

    /** A line's move on g's row: on the row it is booked on (see at), times its factor. */
    private static void book(Store store, List<Object[]> out, Map<String, Double> names, JsonObject g, JsonObject l, String unitField, String numField, int type, JsonObject o, String time) {
        String n = lineName(store, l);
        if (!names.containsKey(n) && !n.equals(Store.str(g, "name"))) {
            return;
        }
        String h = home(store, n);
        Object[] at = at(store, n, h, l, unitField);
        String u = (String) at[0];
        double r = (Double) at[1];
        boolean home = names.containsKey(n) && u.equals(h);
        if (home || n.equals(Store.str(g, "name")) && u.equals(Store.str(g, "unit")) && !u.equals(h)) {
            add(out, type, Store.num(l, numField).doubleValue() * (r == 0 ? 1 : r) * (home ? names.get(n) : 1), o, time);
        }
    }

    /**
     * The unit a line of goods n (kept in unit h) is booked in and the factor to it (0: 1 for 1): in its goods' own unit h as it is, in another
     * converted (reducedNum) into its storeUnit, or where it carries none, as 库存折合数 (conversions) converts its goods and unit.
     */
    private static Object[] at(Store store, String n, String h, JsonObject l, String unitField) {
        String in = Store.str(l, unitField);
        if (in.isEmpty() || in.equals(h)) {
            return new Object[]{h, 0.0};
        }
        String u = Store.str(l, "storeUnit");
        Number r = Store.num(l, "reducedNum");
        List<JsonObject> c = u.isEmpty() ? store.find("conversions", x -> Store.str(x, "productName").equals(n) && Store.str(x, "unit").equals(in)) : List.of();
        if (!c.isEmpty()) {
            u = Store.str(c.get(0), "reducedUnit");
            r = Store.num(c.get(0), "reducedNum");
        }
        return new Object[]{u.isEmpty() ? in : u, r.doubleValue()};
    }

    private static void add(List<Object[]> out, int type, double num, JsonObject r, String time) {
        String t = Store.str(r, time);
        out.add(new Object[]{type, num, t, Store.str(r, "createTime").isEmpty() ? t : Store.str(r, "createTime")});
    }

    /** The goods a line is of: its productId's goods name, or else its productName. */
    private static String lineName(Store store, JsonObject l) {
        JsonObject g = Store.str(l, "productId").isEmpty() ? null : store.get("goods", Store.str(l, "productId"));
        return g == null ? Store.str(l, "productName") : Store.str(g, "name");
    }

    /**
     * The goods names whose stock is kept under the given one, with the factor to its unit: itself
     * (unless merged away) and those merged into it, also through others. Merges: 对应表 and
     * 库存表's 合并 (generalTerms: originalProductName into productName, 1 for 1), 库存表(旧)'s 合并
     * (merges: each of heBingDetailsList into storeProductName, times reducedNum).
     */
    static Map<String, Double> merged(Store store, String name) {
        Map<String, String> into = new HashMap<>();
        Map<String, Double> factor = new HashMap<>();
        for (JsonObject t : store.all("generalTerms")) {
            into.put(Store.str(t, "originalProductName"), Store.str(t, "productName"));
            factor.put(Store.str(t, "originalProductName"), 1.0);
        }
        for (JsonObject m : store.all("merges")) {
            for (JsonElement e : m.getAsJsonArray("heBingDetailsList")) {
                String from = Store.str(e.getAsJsonObject(), "productName");
                into.put(from, Store.str(m, "storeProductName"));
                factor.put(from, Store.num(m, "reducedNum").doubleValue());
            }
        }
        Map<String, Double> out = new HashMap<>();
        java.util.Set<String> all = new java.util.HashSet<>(into.keySet());
        all.add(name);
        for (String n : all) {
            String at = n;
            double f = 1;
            for (int i = 0; i < 20 && into.containsKey(at) && !into.get(at).equals(at); i++) {
                f *= factor.get(at);
                at = into.get(at);
            }
            if (at.equals(name)) {
                out.put(n, f);
            }
        }
        return out;
    }

    /**
     * The new stock table (/api/storeProductNew/selectHzStore): the goods with num = stock now,
     * then a row (name, unit, num) for each other name and unit the ledger holds: split into or
     * out of, merged into, a line booked on (left out when categories are asked; name: those whose name has it).
     */
    static JsonObject table(Api api, Store store, Api.Route route, StubServer.Req req) {
        return Api.ok(api.page(route, req, rows(api, store, route, req)));
    }

    /** The rows of the new stock table (see table), all of them. */
    static List<JsonObject> rows(Api api, Store store, Api.Route route, StubServer.Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : Api.sorted(route, api.select(route, req))) {
            JsonObject r = g.deepCopy();
            r.addProperty("num", Special.money(stock(store, Store.str(g, "id"))));
            rows.add(r);
        }
        java.util.Set<String> held = new java.util.LinkedHashSet<>();
        for (JsonObject s : store.all("splitRecords")) {
            held.add(Store.str(s, "name") + "\t" + Store.str(s, "unit1"));
            held.add(Store.str(s, "name") + "\t" + Store.str(s, "unit2"));
        }
        for (JsonObject t : store.all("generalTerms")) {
            held.add(Store.str(t, "productName") + "\t" + Store.str(t, "unit"));
        }
        for (JsonObject m : store.all("merges")) {
            held.add(Store.str(m, "storeProductName") + "\t" + Store.str(m, "storeUnit"));
        }
        for (String[] c : new String[][]{{"purchaseOrderLines", "purchaseUnit"}, {"saleReturnLines", "unit"}, {"inventoryOrderLines", "unit"}}) {
            for (JsonObject l : store.all(c[0])) {
                String n = lineName(store, l);
                String kept = home(store, n);
                String u = (String) at(store, n, kept, l, c[1])[0];
                JsonObject r = new JsonObject();
                r.addProperty("name", n);
                r.addProperty("unit", u);
                String h = n + "\t" + u;
                if (!u.equals(kept) && !held.contains(h) && !entries(store, r).isEmpty()) {
                    held.add(h);
                }
            }
        }
        for (JsonObject g : store.all("goods")) {
            held.remove(Store.str(g, "name") + "\t" + Store.str(g, "unit"));
        }
        for (String h : held) {
            JsonObject r = new JsonObject();
            r.addProperty("name", h.split("\t", -1)[0]);
            r.addProperty("unit", h.split("\t", -1)[1]);
            if (Api.firstParam(req, "categoryIds").isEmpty() && Store.str(r, "name").contains(Api.firstParam(req, "name"))) {
                r.addProperty("num", Special.money(stock(store, r)));
                rows.add(r);
            }
        }
        return api.ordered(route, req, rows);
    }

    /**
     * 库存表 详情 (/api/storeProductNewFlow/selectStoreFlow): the moves of the goods named by name
     * and unit in the period (of the type asked; 0 or none: all), newest first, and their totals in
     * (t.rnum) and out (t.cnum).
     */
    static JsonObject flows(Api api, Store store, Api.Route route, StubServer.Req req) {
        String[] names = {"", "采购入库", "", "采购退货出库", "", "销售单锁定出库", "", "销售单退货入库", "", "盘盈入库", "", "盘亏出库", "", "拆分入库", "拆分出库"};
        String from = Api.firstParam(req, "startTime");
        String to = Api.firstParam(req, "endTime");
        String type = Api.firstParam(req, "type");
        String name = Api.firstParam(req, "name");
        JsonObject g = new JsonObject();
        g.addProperty("name", name);
        g.addProperty("unit", Api.firstParam(req, "unit"));
        List<JsonObject> rows = new ArrayList<>();
        double in = 0;
        double out = 0;
        for (Object[] e : entries(store, g)) {
            int t = (Integer) e[0];
            String at = (String) e[2]; // a bare date (the sorted lines') from the start of its day
            if (Special.inPeriod(at.length() == 10 ? at + " 00:00:00" : at, from, to) && (type.isEmpty() || type.equals("0") || type.equals(String.valueOf(t)))) {
                JsonObject r = new JsonObject();
                r.addProperty("name", name);
                r.addProperty("unit", Store.str(g, "unit"));
                r.addProperty("type", String.valueOf(t));
                r.addProperty("typeName", names[t]);
                r.addProperty("changeNum", Special.money((Double) e[1]));
                r.addProperty("orderTime", (String) e[2]);
                r.addProperty("createTime", (String) e[3]);
                rows.add(r);
                boolean plus = t == 1 || t == 7 || t == 9 || t == 13;
                in += plus ? (Double) e[1] : 0;
                out += plus ? 0 : (Double) e[1];
            }
        }
        rows.sort((a, b) -> Store.str(b, "orderTime").compareTo(Store.str(a, "orderTime")));
        JsonObject d = api.page(route, req, rows).getAsJsonObject();
        JsonObject t = new JsonObject();
        t.addProperty("rnum", Special.money(in));
        t.addProperty("cnum", Special.money(out));
        d.add("t", t);
        return Api.ok(d);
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
            // The screen shows shengyu + ru - chu as the stock: shengyu holds the rest of the moves.
            row.addProperty("shengyu", Special.money(end - m[0] + m[2]));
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

    /**
     * 存档 (type 2: each goods' num, its stock) and 实盘 (type 1: each goods' numInventory, the
     * counted amount) of a date (/api/purchaseStoreInventory/add): one record a date, one line a
     * goods; a later save of the same date overwrites the same goods' amount. A line a count makes
     * takes the goods' stock at the end of that date as num; one an archive makes takes num as the
     * counted amount until it is counted.
     */
    static JsonObject saveTaking(Store store, StubServer.Req req) {
        JsonObject str = Api.parsed(req.param("str")).getAsJsonObject();
        String date = Store.str(str, "saveDate");
        boolean count = "1".equals(req.param("type"));
        List<JsonObject> same = store.find("stockTakings", r -> Store.str(r, "saveDate").equals(date));
        JsonObject taking = new JsonObject();
        taking.addProperty("saveDate", date);
        taking.addProperty("createTime", Special.now());
        String id = Store.str(same.isEmpty() ? store.add("stockTakings", taking) : same.get(0), "id");
        for (JsonElement e : str.getAsJsonArray("detailsList")) {
            JsonObject l = e.getAsJsonObject();
            String name = Store.str(l, "productName");
            String unit = Store.str(l, "unit");
            JsonObject f = new JsonObject();
            f.add(count ? "numInventory" : "num", l.get(count ? "numInventory" : "num"));
            List<JsonObject> line = store.find("stockTakingLines", r -> Store.str(r, "stockTakingId").equals(id)
                    && Store.str(r, "productName").equals(name) && Store.str(r, "unit").equals(unit));
            if (line.isEmpty()) {
                List<JsonObject> g = store.find("goods", r -> Store.str(r, "name").equals(name));
                double[] m = g.isEmpty() ? new double[6] : moves(store, Store.str(g.get(0), "id"), "", date);
                f.addProperty("stockTakingId", Long.parseLong(id));
                f.addProperty("productName", name);
                f.addProperty("unit", unit);
                f.add(count ? "num" : "numInventory", count ? new com.google.gson.JsonPrimitive(Special.money(m[0] - m[1] - m[2] + m[3] + m[4] + m[5])) : f.get("num"));
                store.add("stockTakingLines", f);
            } else {
                store.update("stockTakingLines", Store.str(line.get(0), "id"), f);
            }
        }
        return Api.ok(null);
    }

    /**
     * The check before a count or an archive (str: its saveDate, or saveTime) is saved: when its
     * date already has one, the caller's code (实盘/存档表: "1" a count, type 1; "2" an archive,
     * type 2; 实盘记录表: "1"), else "0".
     */
    static JsonObject check(Store store, Api.Route route, StubServer.Req req) {
        JsonObject str = Api.parsed(req.param("str")).getAsJsonObject();
        String when = Store.str(str, "saveDate") + Store.str(str, "saveTime");
        String date = when.substring(0, Math.min(10, when.length()));
        boolean taken = !date.isEmpty() && !store.find(route.coll, r -> (Store.str(r, "saveDate") + Store.str(r, "saveTime")).startsWith(date)).isEmpty();
        JsonObject d = new JsonObject();
        d.addProperty("value", !taken ? "0" : "2".equals(req.param("type")) ? "2" : "1");
        return Api.ok(d);
    }

    /**
     * The check before 补录 adds goods to a count (/api/realInventoryDetails/checkBeforeAdds): "2"
     * with the names (str) of the sent goods already among the count's lines (same name and unit),
     * else "1" (the count's date has a count).
     */
    static JsonObject checkAdds(Store store, StubServer.Req req) {
        List<String> same = new ArrayList<>();
        for (JsonElement e : com.google.gson.JsonParser.parseString(req.param("str")).getAsJsonArray()) {
            if (!counted(store, req.param("realInventoryId"), e.getAsJsonObject()).isEmpty()) {
                same.add(Store.str(e.getAsJsonObject(), "productName"));
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("value", same.isEmpty() ? "1" : "2");
        d.addProperty("str", String.join("，", same));
        return Api.ok(d);
    }

    /** 补录 (/api/realInventoryDetails/adds): the sent goods become lines of the count; a counted goods' line takes the new amount. */
    static JsonObject adds(Store store, StubServer.Req req) {
        String id = req.param("realInventoryId");
        for (JsonElement e : com.google.gson.JsonParser.parseString(req.param("str")).getAsJsonArray()) {
            JsonObject g = e.getAsJsonObject();
            JsonObject f = new JsonObject();
            f.add("num", g.get("num"));
            f.addProperty("remarks", Store.str(g, "remarks"));
            f.addProperty("updateTime", Special.now());
            List<JsonObject> line = counted(store, id, g);
            if (line.isEmpty()) {
                f.addProperty("realInventoryId", Long.parseLong(id));
                f.add("productName", g.get("productName"));
                f.add("unit", g.get("unit"));
                store.add("realInventoryLines", f);
            } else {
                store.update("realInventoryLines", Store.str(line.get(0), "id"), f);
            }
        }
        return Api.ok(null);
    }

    /** The count's lines of the goods (its productName and unit). */
    private static List<JsonObject> counted(Store store, String id, JsonObject goods) {
        return store.find("realInventoryLines", l -> Store.str(l, "realInventoryId").equals(id)
                && Store.str(l, "productName").equals(Store.str(goods, "productName")) && Store.str(l, "unit").equals(Store.str(goods, "unit")));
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

    /** An expense's part in the period of the given dates (empty: open): its total times its days in it over the days of its span, rounded once. */
    static double expenseIn(JsonObject e, String from, String to) {
        try {
            java.time.LocalDate start = java.time.LocalDate.parse(Store.str(e, "startDate").substring(0, 10));
            java.time.LocalDate end = java.time.LocalDate.parse(Store.str(e, "endDate").substring(0, 10));
            long span = Math.max(1, java.time.temporal.ChronoUnit.DAYS.between(start, end) + 1);
            if (from.length() >= 10 && java.time.LocalDate.parse(from.substring(0, 10)).isAfter(start)) {
                start = java.time.LocalDate.parse(from.substring(0, 10));
            }
            if (to.length() >= 10 && java.time.LocalDate.parse(to.substring(0, 10)).isBefore(end)) {
                end = java.time.LocalDate.parse(to.substring(0, 10));
            }
            return Math.round(Store.num(e, "totalMoney").doubleValue() * Math.max(0, java.time.temporal.ChronoUnit.DAYS.between(start, end) + 1) * 100 / span) / 100.0;
        } catch (RuntimeException x) {
            return Store.num(e, "totalMoney").doubleValue();
        }
    }

    /**
     * 其他费用 details: per expense type its part in the period (typeCostList), their sum (quan),
     * and per day of the period the daily amounts by type (list: day, moneys, total).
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
            double part = expenseIn(e, from, to);
            byType.merge(t, part, Double::sum);
            names.put(t, Store.str(e, "costTypeName"));
            quan += part;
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
