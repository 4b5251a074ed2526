package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Figures the statistics screens show, worked out from the records (mostly the sorted report
 * order lines, leaving out those of deleted orders; with option sales the cashier sales' lines too): operation "group" of the route table. Options: by=field (the group key), as=
 * key:metric,... (a metric is qty, place, sell, pur, profit, rate (profit / sell, to four places), avg, inAvg (pur / qty, to four places), n, ids, stock (the
 * ledger's stock of the group's productId), gap (stock - place), owed, paid, discount and refund (the
 * balances, payments, discounts and refunds of the lines' orders), orders (their number), due (sell - discount),
 * each (the lines as customer:amount unit, joined by <br>; eachText: one a line), or else a field of the
 * group's first record), tot=key:metric,... (totals of all groups, under totKey, default
 * "total"; "." beside the page), wrap=key (the page of groups under that key; without it the page
 * itself), sub=key subas=key:metric,... (each group's records under key, one row of those metrics a record),
 * codes=N:key,... (see Api.ordered), day=param:field (the param's 0 keeps today's records by that field, 1 tomorrow's).
 * Return lines are bounded by their order's return date (startDate, endDate).
 */
final class Stats {
    private Stats() {
    }

    /** The ids of the deleted report orders, whose lines no statistics count. */
    static Set<String> deletedOrders(Store store) {
        Set<String> deleted = new HashSet<>();
        for (JsonObject o : store.find("reportOrders", r -> Store.str(r, "deleted").equals("1"))) {
            deleted.add(Store.str(o, "id"));
        }
        return deleted;
    }

    static List<JsonObject> records(Api api, Api.Route route, StubServer.Req req) {
        List<JsonObject> records = api.select(route, req);
        if (route.coll.equals("reportLines")) {
            Set<String> deleted = deletedOrders(api.store());
            records.removeIf(r -> deleted.contains(Store.str(r, "finReportOrderId")));
        }
        if (route.coll.equals("returnOrderLines")) {
            // Return lines carry no date: their order's return date falls in startDate..endDate.
            String from = req.param("startDate");
            String to = req.param("endDate");
            records.removeIf(r -> {
                JsonObject o = api.store().get("returnOrders", Store.str(r, "orderId"));
                String d = o == null ? "" : Store.str(o, "returnDate");
                return !from.isEmpty() && d.compareTo(from) < 0 || !to.isEmpty() && d.compareTo(to) > 0;
            });
        }
        String[] day = route.opt("day").split(":");
        if (day.length == 2 && (req.param(day[0]).equals("0") || req.param(day[0]).equals("1"))) {
            // day=param:field: the param's 0 keeps today's records, 1 tomorrow's, else all.
            String date = LocalDate.now().plusDays(Integer.parseInt(req.param(day[0]))).toString();
            records.removeIf(r -> !Store.str(r, day[1]).startsWith(date));
        }
        return records;
    }

    /**
     * Operation "pivot": the ordered amounts per product (rows) and customer (columns):
     * kehu = [{cusName, placeNum}], list = [{onecategoryName, productName, uni, placeAmount,
     * detailss = [{placeNum, beizhu} per customer column]}] ordered by codes=N:key,... (see Api.ordered),
     * total = {heji}.
     */
    static JsonObject pivot(Api api, Api.Route route, StubServer.Req req) {
        List<JsonObject> records = records(api, route, req);
        Map<String, List<JsonObject>> byCustomer = new LinkedHashMap<>();
        Map<String, List<JsonObject>> byProduct = new LinkedHashMap<>();
        for (JsonObject r : records) {
            byCustomer.computeIfAbsent(Store.str(r, "customerName"), k -> new ArrayList<>()).add(r);
            byProduct.computeIfAbsent(Store.str(r, "productId"), k -> new ArrayList<>()).add(r);
        }
        JsonArray kehu = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> c : byCustomer.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("cusName", c.getKey());
            o.addProperty("placeNum", Special.money(placed(c.getValue())));
            kehu.add(o);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (List<JsonObject> p : byProduct.values()) {
            JsonObject first = p.get(0);
            JsonObject o = new JsonObject();
            o.addProperty("onecategoryName", Store.str(first, "categoryName"));
            o.addProperty("productName", Store.str(first, "productName"));
            o.addProperty("uni", Store.str(first, "unit"));
            o.addProperty("placeAmount", Special.money(placed(p)));
            JsonArray details = new JsonArray();
            for (String customer : byCustomer.keySet()) {
                List<JsonObject> cell = new ArrayList<>();
                List<String> notes = new ArrayList<>();
                for (JsonObject r : p) {
                    if (Store.str(r, "customerName").equals(customer)) {
                        cell.add(r);
                        if (!Store.str(r, "beizhu").isEmpty()) {
                            notes.add(Store.str(r, "beizhu"));
                        }
                    }
                }
                JsonObject d = new JsonObject();
                d.addProperty("placeNum", Special.money(placed(cell)));
                d.addProperty("beizhu", String.join(",", notes));
                details.add(d);
            }
            o.add("detailss", details);
            rows.add(o);
        }
        JsonArray list = new JsonArray();
        api.ordered(route, req, rows).forEach(list::add);
        JsonObject total = new JsonObject();
        total.addProperty("heji", Special.money(placed(records)));
        JsonObject d = new JsonObject();
        d.add("kehu", kehu);
        d.add("list", list);
        d.add("total", total);
        return Api.ok(d);
    }

    private static double placed(List<JsonObject> lines) {
        double sum = 0;
        for (JsonObject r : lines) {
            sum += Store.num(r, "placeAmount").doubleValue();
        }
        return sum;
    }

    static JsonObject group(Api api, Api.Route route, StubServer.Req req) {
        List<JsonObject> records = records(api, route, req);
        String by = route.opt("by");
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject r : records) {
            groups.computeIfAbsent(by.isEmpty() ? "" : Store.str(r, by), k -> new ArrayList<>()).add(r);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (List<JsonObject> g : groups.values()) {
            JsonObject row = row(api, Api.pairs(route.opt("as")), g);
            if (!route.opt("sub").isEmpty()) {
                JsonArray lines = new JsonArray();
                for (JsonObject r : g) {
                    lines.add(row(api, Api.pairs(route.opt("subas")), List.of(r)));
                }
                row.add(route.opt("sub"), lines);
            }
            rows.add(row);
        }
        JsonElement page = api.page(route, req, api.ordered(route, req, rows));
        JsonObject d;
        if (route.opt("wrap").isEmpty()) {
            d = page.getAsJsonObject();
        } else {
            d = new JsonObject();
            d.add(route.opt("wrap"), page.getAsJsonObject().get(route.opt("wrap")));
        }
        if (!route.opt("tot").isEmpty()) {
            JsonObject tot = row(api, Api.pairs(route.opt("tot")), records);
            if (route.opt("totKey").equals(".")) {
                for (Map.Entry<String, JsonElement> e : tot.entrySet()) {
                    d.add(e.getKey(), e.getValue());
                }
            } else {
                d.add(route.opts.getOrDefault("totKey", "total"), tot);
            }
        }
        return Api.ok(d);
    }

    private static JsonObject row(Api api, Map<String, String> as, List<JsonObject> g) {
        double owed = 0;
        double paid = 0;
        double discount = 0;
        double refund = 0;
        // The lines' orders by bill id (see Cashier.bill): a cashier sale's line names its sale.
        Set<String> orders = new HashSet<>(Arrays.asList(g.stream().map(r -> r.has("paymentId") ? Store.str(r, "paymentId")
                : Reports.BILL + Store.str(r, "finReportOrderId")).toArray(String[]::new)));
        for (String orderId : orders) {
            JsonObject o = Cashier.bill(api.store(), orderId);
            if (o != null) {
                owed += Store.num(o, "balance").doubleValue();
                paid += Store.num(o, "accumulativePaidMoney").doubleValue();
                discount += Store.num(o, "discountMoney").doubleValue();
                refund += Store.num(o, "refundMoney").doubleValue();
            }
        }
        double qty = 0;
        double place = 0;
        double sell = 0;
        double pur = 0;
        for (JsonObject r : g) {
            double q = Store.num(r, "realAmount").doubleValue();
            qty += q;
            place += Store.num(r, "placeAmount").doubleValue();
            sell += Store.num(r, "subtotal").doubleValue();
            pur += q * Store.num(r, "inPrice").doubleValue();
        }
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : as.entrySet()) {
            switch (e.getValue()) {
                case "qty":
                    o.addProperty(e.getKey(), Special.money(qty));
                    break;
                case "place":
                    o.addProperty(e.getKey(), Special.money(place));
                    break;
                case "sell":
                    o.addProperty(e.getKey(), Special.money(sell));
                    break;
                case "pur":
                    o.addProperty(e.getKey(), Special.money(pur));
                    break;
                case "owed":
                    o.addProperty(e.getKey(), Special.money(owed));
                    break;
                case "paid":
                    o.addProperty(e.getKey(), Special.money(paid));
                    break;
                case "profit":
                    o.addProperty(e.getKey(), Special.money(sell - pur));
                    break;
                case "discount":
                    o.addProperty(e.getKey(), Special.money(discount));
                    break;
                case "refund":
                    o.addProperty(e.getKey(), Special.money(refund));
                    break;
                case "due":
                    o.addProperty(e.getKey(), Special.money(sell - discount));
                    break;
                case "orders":
                    o.addProperty(e.getKey(), orders.size());
                    break;
                case "stock":
                case "gap":
                    double st = g.isEmpty() ? 0 : Stock.stock(api.store(), Store.str(g.get(0), "productId"));
                    o.addProperty(e.getKey(), Special.money(e.getValue().equals("gap") ? st - place : st));
                    break;
                case "rate":
                    o.addProperty(e.getKey(), String.format(java.util.Locale.US, "%.4f", sell == 0 ? 0 : (sell - pur) / sell));
                    break;
                case "inAvg":
                    o.addProperty(e.getKey(), String.format(java.util.Locale.US, "%.4f", qty == 0 ? 0 : pur / qty));
                    break;
                case "avg":
                    o.addProperty(e.getKey(), Special.money(qty == 0 ? 0 : sell / qty));
                    break;
                case "n":
                    o.addProperty(e.getKey(), g.size());
                    break;
                case "each":
                case "eachText":
                    o.addProperty(e.getKey(), String.join(e.getValue().equals("each") ? "<br>" : "\n", g.stream().map(r -> Store.str(r, "customerName") + ":"
                            + Store.str(r, "placeAmount") + Store.str(r, "unit")).toArray(String[]::new)));
                    break;
                case "ids":
                    o.addProperty(e.getKey(), String.join(",", g.stream().map(r -> Store.str(r, "id")).toArray(String[]::new)));
                    break;
                default:
                    JsonElement v = g.isEmpty() ? null : g.get(0).get(e.getValue());
                    if (v != null) {
                        o.add(e.getKey(), v);
                    }
            }
        }
        return o;
    }
}
