package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Goods, purchase and stock-in batch operations of the route table that are not plain record work. */
final class Goods {
    private Goods() {
    }

    /** The suppliers to pick for a new batch, each with the number the batch will get (see the save route's no=). */
    static JsonObject batchSuppliers(Store store) {
        long next = 1;
        for (JsonObject b : store.all("batches")) {
            next = Math.max(next, Store.num(b, "id").longValue() + 1);
        }
        JsonArray a = new JsonArray();
        for (JsonObject s : store.all("suppliers")) {
            JsonObject o = s.deepCopy();
            o.add("supplierId", s.get("id"));
            o.add("supplierName", s.get("name"));
            o.addProperty("batchNo", String.valueOf(next));
            o.addProperty("batchNoStr", "PC" + String.format("%03d", next));
            a.add(o);
        }
        return Api.ok(a);
    }

    /** The goods that the batch piCiId does not hold yet (a page). */
    static JsonObject batchPick(Api api, Api.Route route, StubServer.Req req) {
        Set<String> held = new HashSet<>();
        for (JsonObject e : api.store().find("batchEntries", r -> Store.str(r, "fkId").equals(req.param("piCiId")))) {
            held.add(Store.str(e, "materialId"));
        }
        List<JsonObject> goods = Api.sorted(route, api.select(route, req));
        goods.removeIf(g -> held.contains(Store.str(g, "id")));
        return Api.ok(api.page(route, req, goods));
    }

    /** Adds the goods materialIds (a comma list) to the batch fkId, each a line with nothing in yet. */
    static JsonObject batchAdd(Store store, StubServer.Req req) {
        JsonObject batch = store.get("batches", req.param("fkId"));
        if (batch == null) {
            return Api.fail("批次不存在");
        }
        for (String id : req.param("materialIds").split(",")) {
            JsonObject g = store.get("goods", id.trim());
            if (g == null) {
                continue;
            }
            JsonObject e = new JsonObject();
            e.add("fkId", batch.get("id"));
            e.add("batchId", batch.get("id"));
            e.add("batchNoStr", batch.get("batchNoStr"));
            e.add("supplierName", batch.get("supplierName"));
            e.add("materialId", g.get("id"));
            e.add("materialName", g.get("name"));
            e.add("materialSellingPrice", g.get("sellingPrice"));
            e.add("materialPrice", g.get("stockPrice"));
            e.add("materialType", g.get("packagedType"));
            e.add("materialspecs", g.get("specification"));
            e.add("qtyName", g.get("baseunitName"));
            e.add("unitName", g.get("unitName"));
            e.add("materialImage", g.get("images"));
            e.add("zjj", g.get("stockPrice"));
            e.add("zsj", g.get("sellingPrice"));
            e.addProperty("type", "0");
            for (String n : new String[]{"incomeNum", "incomeQty", "outNum", "outQty", "curNum", "curQty"}) {
                e.addProperty(n, "0");
            }
            store.add("batchEntries", e);
        }
        return Api.ok(null);
    }

    /**
     * 入库 of the batch entry fkId: a stock-in record of price, qty (the count) and realQty (the
     * weight); the entry's income and current amounts rise by them, its batch's purchase total by
     * the price times the weight (a 定装 goods is priced by the piece: times the count).
     */
    static JsonObject stockIn(Store store, StubServer.Req req) {
        JsonObject e = store.get("batchEntries", req.param("fkId"));
        if (e == null) {
            return Api.fail("商品不存在");
        }
        JsonObject in = new JsonObject();
        for (String k : new String[]{"fkId", "price", "qty", "realQty"}) {
            in.addProperty(k, req.param(k));
        }
        in.addProperty("createTime", Special.now());
        store.add("batchStockIns", in);
        JsonObject f = new JsonObject();
        for (String[] k : new String[][]{{"incomeNum", "qty"}, {"curNum", "qty"}, {"incomeQty", "realQty"}, {"curQty", "realQty"}}) {
            f.addProperty(k[0], new BigDecimal(Store.num(e, k[0]).toString()).add(new BigDecimal(String.valueOf(Special.parse(req.param(k[1])))))
                    .stripTrailingZeros().toPlainString());
        }
        store.update("batchEntries", Store.str(e, "id"), f);
        JsonObject batch = store.get("batches", Store.str(e, "fkId"));
        JsonObject b = new JsonObject();
        b.addProperty("totalPurchase", Special.money(Store.num(batch, "totalPurchase").doubleValue()
                + Special.parse(req.param("price")) * Special.parse(req.param(Store.str(e, "materialType").equals("2") ? "qty" : "realQty"))));
        store.update("batches", Store.str(batch, "id"), b);
        return Api.ok(null);
    }

    /**
     * A sale-price change of 批量改价: every sorted line of goods productName in unit baseunitName
     * within the list's filters (route options; searchGroupId: the customers of that group) gets
     * newPrice, and its order is worked out again. A purchase-price change: the lines orderDetailsIds
     * get inPrice.
     */
    static JsonObject priceChange(Api api, Api.Route route, StubServer.Req req) {
        Store store = api.store();
        if (!req.param("orderDetailsIds").isEmpty()) {
            Set<String> ids = new HashSet<>(Arrays.asList(req.param("orderDetailsIds").split(",")));
            List<JsonObject> lines = store.find("reportLines", r -> ids.contains(Store.str(r, "id")));
            for (JsonObject l : lines) {
                JsonObject f = new JsonObject();
                f.addProperty("inPrice", req.param("inPrice"));
                store.update("reportLines", Store.str(l, "id"), f);
                Reports.totals(store, Store.str(l, "finReportOrderId"));
            }
            return lines.isEmpty() ? Api.fail("明细不存在") : Api.ok(null);
        }
        String group = req.param("searchGroupId");
        Set<String> members = new HashSet<>();
        for (JsonObject c : store.find("customers", r -> Store.str(r, "groupId").equals(group))) {
            members.add(Store.str(c, "id"));
        }
        List<JsonObject> lines = api.select(route, req);
        if (!group.isEmpty()) {
            lines.removeIf(l -> !members.contains(Store.str(l, "customerId")));
        }
        if (lines.isEmpty()) {
            return Api.fail("明细不存在");
        }
        Set<String> orders = new HashSet<>();
        for (JsonObject l : lines) {
            JsonObject f = new JsonObject();
            f.addProperty("settlePrice", req.param("newPrice"));
            Reports.lineTotals(store, store.update("reportLines", Store.str(l, "id"), f));
            orders.add(Store.str(l, "finReportOrderId"));
        }
        for (String o : orders) {
            Reports.totals(store, o);
        }
        return Api.ok(null);
    }

    /**
     * 采购商品汇总: the lines of purchase orders (type 1) bought within startTime..endTime, summed per
     * goods and unit: purchaseNum the quantity, purchasePrice the money.
     */
    static JsonObject purchaseSum(Api api, Api.Route route, StubServer.Req req) {
        Store store = api.store();
        Map<String, JsonObject> sums = new LinkedHashMap<>();
        for (JsonObject l : Api.sorted(route, api.select(route, req))) {
            JsonObject order = store.get("purchaseOrders", Store.str(l, "orderId"));
            if (order == null || !Store.str(order, "type").equals("1")
                    || !Special.inPeriod(Store.str(order, "purchaseTime"), req.param("startTime"), req.param("endTime"))) {
                continue;
            }
            String key = Store.str(l, "productName") + "\n" + Store.str(l, "purchaseUnit");
            JsonObject s = sums.computeIfAbsent(key, k -> {
                JsonObject o = new JsonObject();
                o.add("productName", l.get("productName"));
                o.add("purchaseUnit", l.get("purchaseUnit"));
                return o;
            });
            s.addProperty("purchaseNum", Special.money(Store.num(s, "purchaseNum").doubleValue() + Store.num(l, "purchaseNum").doubleValue()));
            s.addProperty("purchasePrice", Special.money(Store.num(s, "purchasePrice").doubleValue() + Store.num(l, "subtotal").doubleValue()));
        }
        JsonObject d = new JsonObject();
        d.add("list", api.page(route, req, new ArrayList<>(sums.values())));
        return Api.ok(d);
    }
}
