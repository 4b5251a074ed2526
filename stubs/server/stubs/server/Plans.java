package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 应采购 (purchase plans): a plan's lines worked out from the report orders placed in its window
 * (startTime to endTime), kept in the plan's line collection with purchaseOrderId = the plan's id.
 */
final class Plans {
    private static final String LINES = "shouldPurchaseLines";

    private Plans() {
    }

    /** /api/purchaseOrder/add: the plan (with the route's new-record options), then its lines. */
    static JsonObject add(Api api, Store store, Api.Route route, StubServer.Req req) {
        JsonObject plan = api.made(route, store.add(route.coll, Api.fields(route, req)));
        String id = Store.str(plan, "id");
        store.delete(LINES, l -> Store.str(l, "purchaseOrderId").equals(id));
        lines(store, plan);
        return Api.ok(null);
    }

    /** /api/purchaseOrder/updateAll (即时更新): the plan's lines worked out again from the orders now. */
    static JsonObject update(Store store, Api.Route route, StubServer.Req req) {
        JsonObject plan = store.get(route.coll, req.param("id"));
        if (plan == null) {
            return Api.fail("记录不存在");
        }
        lines(store, plan);
        return Api.ok(null);
    }

    /**
     * Per goods and unit of the lines of the report orders (not deleted) placed in the plan's
     * window: placeAmount the ordered amount, inventoryAmount the goods' stock (Stock). A line the
     * plan has already gets the new amounts and keeps what was typed on it (purchase amount, price,
     * supplier, remark, done); its goods no longer ordered in the window has placeAmount 0.
     */
    private static void lines(Store store, JsonObject plan) {
        String id = Store.str(plan, "id");
        String from = Store.str(plan, "startTime");
        String to = Store.str(plan, "endTime");
        Map<String, JsonObject> sums = new LinkedHashMap<>();
        for (JsonObject l : store.find("reportLines", r -> !Store.str(r, "deleted").equals("1")
                && Special.inPeriod(Store.str(r, "placeOrderTime"), from, to))) {
            JsonObject o = store.get("reportOrders", Store.str(l, "finReportOrderId"));
            if (o != null && Store.str(o, "deleted").equals("1")) {
                continue;
            }
            String name = Store.str(l, "productName");
            JsonObject goods = goods(store, Store.str(l, "productId").isEmpty() ? "name" : "id",
                    Store.str(l, "productId").isEmpty() ? name : Store.str(l, "productId"));
            JsonObject s = sums.computeIfAbsent(name + "\t" + Store.str(l, "unit"), k -> line(store, id, goods, name, Store.str(l, "unit")));
            s.addProperty("placeAmount", new BigDecimal(Store.str(s, "placeAmount"))
                    .add(new BigDecimal(String.valueOf(Special.parse(Store.str(l, "placeAmount"))))).stripTrailingZeros().toPlainString());
        }
        for (JsonObject old : store.find(LINES, l -> Store.str(l, "purchaseOrderId").equals(id))) {
            JsonObject s = sums.remove(Store.str(old, "productName") + "\t" + Store.str(old, "unit"));
            JsonObject f = new JsonObject();
            f.addProperty("placeAmount", s == null ? "0" : Store.str(s, "placeAmount"));
            if (s != null) {
                f.add("inventoryAmount", s.get("inventoryAmount"));
            }
            store.update(LINES, Store.str(old, "id"), f);
        }
        for (JsonObject s : sums.values()) {
            store.add(LINES, s);
        }
    }

    /**
     * /api/purchaseOrderDetails/adds (补货 by voice on a plan's details): each goods said is a
     * line of the plan with what was said (name, purchase amount, unit, price), nothing ordered.
     */
    static JsonObject addLines(Store store, StubServer.Req req) {
        String id = req.param("purchaseOrderId");
        JsonElement sent = Api.parsed(req.param("str"));
        for (JsonElement e : sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray()) {
            JsonObject said = e.getAsJsonObject();
            String name = Store.str(said, "productName");
            JsonObject n = line(store, id, goods(store, "name", name), name, Store.str(said, "unit"));
            for (String k : new String[]{"purchaseAmount", "purchasePrice"}) {
                if (!Store.str(said, k).isEmpty()) {
                    n.add(k, said.get(k));
                }
            }
            store.add(LINES, n);
        }
        return Api.ok(null);
    }

    private static JsonObject goods(Store store, String field, String value) {
        return store.find("goods", g -> Store.str(g, field).equals(value)).stream().findFirst().orElse(new JsonObject());
    }

    /** A new line of the plan for the goods in the unit: nothing ordered yet, the goods' stock where the unit is its own. */
    private static JsonObject line(Store store, String planId, JsonObject goods, String name, String unit) {
        JsonObject n = new JsonObject();
        n.addProperty("purchaseOrderId", planId);
        n.add("productId", goods.get("id"));
        n.addProperty("productName", name);
        n.addProperty("unit", unit);
        n.add("categoryId", goods.get("categoryId"));
        n.add("categoryName", goods.get("categoryName"));
        n.addProperty("placeAmount", "0");
        boolean own = Store.str(goods, "unit").equals(unit);
        n.addProperty("inventoryAmount", own ? Special.money(Stock.stock(store, Store.str(goods, "id"))) : "0");
        n.addProperty("purchaseAmount", "0");
        n.addProperty("purchasePrice", Store.str(goods, "purchasePrice"));
        n.addProperty("supplierId", "");
        n.addProperty("supplierName", "");
        n.addProperty("isHandle", "0");
        n.addProperty("remarks", "");
        return n;
    }
}
