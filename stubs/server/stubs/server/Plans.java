package stubs.server;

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
            JsonObject goods = store.find("goods", g -> Store.str(l, "productId").isEmpty()
                    ? Store.str(g, "name").equals(name) : Store.str(g, "id").equals(Store.str(l, "productId")))
                    .stream().findFirst().orElse(new JsonObject());
            JsonObject s = sums.computeIfAbsent(name + "\t" + Store.str(l, "unit"), k -> {
                JsonObject n = new JsonObject();
                n.addProperty("purchaseOrderId", Long.parseLong(id));
                n.add("productId", goods.get("id"));
                n.addProperty("productName", name);
                n.add("unit", l.get("unit"));
                n.add("categoryId", goods.has("categoryId") ? goods.get("categoryId") : l.get("categoryId"));
                n.add("categoryName", goods.has("categoryName") ? goods.get("categoryName") : l.get("categoryName"));
                n.addProperty("placeAmount", "0");
                boolean same = Store.str(goods, "unit").equals(Store.str(l, "unit"));
                n.addProperty("inventoryAmount", same ? Special.money(Stock.stock(store, Store.str(goods, "id"))) : "0");
                n.addProperty("purchaseAmount", "0");
                n.addProperty("purchasePrice", Store.str(goods, "purchasePrice"));
                n.addProperty("supplierId", "");
                n.addProperty("supplierName", "");
                n.addProperty("isHandle", "0");
                n.addProperty("remarks", "");
                return n;
            });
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
}
