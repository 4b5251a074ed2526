package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Report orders (报单) with their lines (reportLines), payments (reportPays) and refunds
 * (reportRefunds): the detail answer, line changes, and the order's amounts and states worked
 * out from its lines.
 */
final class Reports {
    /** An order's bill id (billInfo.id, finPayment.id) is this and its id, so the payment screen's id tells it from a cashier list. */
    static final String BILL = "R";

    private Reports() {
    }

    /** The amount still owed on an order's bill, as the payment screen reads it. */
    static JsonObject statement(Store store, String bill) {
        JsonObject o = totals(store, bill.substring(BILL.length()));
        if (o == null) {
            return Api.fail("订单不存在");
        }
        JsonObject d = new JsonObject();
        d.add("totalmoney", o.get("orderTotalMoney"));
        d.add("needpaymoney", o.get("balance"));
        return Api.ok(d);
    }

    /** An order's bill as the cashier's order detail (paymentDetails) shows it: its amounts, state (1 owing, 3 paid) and lines as goods lines. */
    static JsonObject billDetails(Store store, String bill) {
        JsonObject o = totals(store, bill.substring(BILL.length()));
        if (o == null) {
            return Api.fail("订单不存在");
        }
        JsonObject info = new JsonObject();
        info.addProperty("id", bill);
        info.addProperty("billProcStatus", Store.num(o, "balance").doubleValue() > 0 ? "1" : "3");
        for (String[] k : new String[][]{{"createTime", "placeOrderTime"}, {"payAmt", "accumulativePaidMoney"}, {"receivable", "orderTotalMoney"},
                {"materialAmt", "productMoney"}, {"mortagageAmtAll", "mortagageAmt"}, {"discountAmt", "discountMoney"}, {"balance", "balance"}}) {
            info.addProperty(k[0], k[0].equals("createTime") ? Store.str(o, k[1]) : Special.money(Store.num(o, k[1]).doubleValue()));
        }
        JsonArray goods = new JsonArray();
        for (JsonObject l : lines(store, Store.str(o, "id"))) {
            JsonObject g = new JsonObject();
            for (String[] k : new String[][]{{"materialname", "productName"}, {"packagedType", "packagedType"}, {"settlePrice", "settlePrice"}, {"baseunitName", "baseunitName"},
                    {"settleQty", "placeAmount"}, {"unit", "unit"}, {"realQty", "realAmount"}, {"settleAmt", "subtotal"}}) {
                g.addProperty(k[0], Store.str(l, k[1]));
            }
            goods.add(g);
        }
        JsonObject d = new JsonObject();
        d.add("billInfo", info);
        d.add("paymentMaterialList", goods);
        d.add("mortgageList", new JsonArray());
        d.add("busCompany", Special.orEmpty(store.first("company")));
        return Api.ok(d);
    }

    /** A payment on an order's bill: a line of its payments (amt 0 = on account), and the discount. */
    static JsonObject pay(Store store, StubServer.Req req) {
        String id = req.param("paymentId").substring(BILL.length());
        JsonObject o = store.get("reportOrders", id);
        if (o == null) {
            return Api.fail("订单不存在");
        }
        double amt = Special.parse(req.param("amt"));
        if (amt > 0) {
            addPay(store, id, amt, req.param("payType"));
        }
        JsonObject f = new JsonObject();
        f.addProperty("discountMoney", Special.money(Store.num(o, "discountMoney").doubleValue() + Special.parse(req.param("discountAmt"))));
        store.update("reportOrders", id, f);
        totals(store, id);
        return Special.okMsg("结算成功");
    }

    static List<JsonObject> lines(Store store, String orderId) {
        return store.find("reportLines", r -> Store.str(r, "finReportOrderId").equals(orderId));
    }

    /** One order with lines, payments, refunds, bill and print settings, in the fields of BDDDXQBean and AloneFjDetailBean. */
    static JsonObject detail(Store store, StubServer.Req req, Api.Route route) {
        String id = Api.firstParam(req, route.opts.getOrDefault("id", "id|finReportOrderId|mid"));
        if (id.isEmpty()) {
            id = req.path.substring(req.path.lastIndexOf('/') + 1);
        }
        JsonObject o = totals(store, id);
        if (o == null) {
            return Api.fail("订单不存在");
        }
        String oid = id;
        JsonObject d = new JsonObject();
        d.add("finReportOrder", o);
        d.add("finReportDetailsList", Api.array(lines(store, id)));
        d.add("payList", Api.array(store.find("reportPays", r -> Store.str(r, "finReportOrderId").equals(oid))));
        d.add("refundList", Api.array(store.find("reportRefunds", r -> Store.str(r, "finReportOrderId").equals(oid))));
        d.add("returnList", Api.array(store.find("reportReturns", r -> Store.str(r, "finReportOrderId").equals(oid))));
        JsonObject bill = new JsonObject();
        bill.addProperty("id", BILL + id);
        bill.add("materialAmt", o.get("productMoney"));
        bill.add("mortagageAmt", o.get("mortagageAmt"));
        bill.add("mortagageAmtAll", o.get("mortagageAmt"));
        bill.addProperty("addAmount", "0.00");
        bill.add("discountAmt", o.get("discountMoney"));
        bill.add("payAmt", o.get("accumulativePaidMoney"));
        bill.add("refundAmount", o.get("refundMoney"));
        bill.add("returnMoney", o.get("returnMoney"));
        bill.add("receivable", o.get("orderTotalMoney"));
        bill.add("balance", o.get("balance"));
        bill.add("billProcStatus", o.get("reportPayStatus"));
        bill.add("createTime", o.get("createTime"));
        d.add("billInfo", bill);
        JsonObject pay = new JsonObject();
        pay.addProperty("id", BILL + id);
        pay.add("billNo", o.get("orderNumber"));
        d.add("finPayment", pay);
        d.add("busCompany", Special.orEmpty(store.first("company")));
        JsonObject print = Special.orEmpty(store.first("printSettings")).getAsJsonObject();
        d.add("busPrintSetting", print);
        d.add("busPrintSetting1", print);
        // A company without a print template setting gets none (null), as the order details expect.
        d.add("busPrintTemplateSetting", Templates.defaultSetting(store, "printTemplateSettings", "printTemplates"));
        d.addProperty("showNumTip", "0");
        return Api.ok(d);
    }

    /**
     * Changes one line (the id in option id, default finReportOrderDetailsId|id), the parameters
     * renamed by option map (only: the fix fields alone), then works out its order again.
     */
    static JsonObject line(Store store, StubServer.Req req, Api.Route route) {
        String id = Api.firstParam(req, route.opts.getOrDefault("id", "finReportOrderDetailsId|id"));
        JsonObject f = route.opts.containsKey("only") ? Api.fixed(route) : Api.fields(route, req);
        f.remove("id");
        f.remove("mid");
        JsonObject before = store.get("reportLines", id);
        JsonObject entry = store.get("batchEntries", req.param("batchEntryId"));
        String[] own = {"productId", "materialId", "packagedType", "batchEntryId", "unit", "baseunitName", "realUnit", "chunit", "chUnit", "chBaseunitName", "chPackagedType"};
        if (before != null && entry != null) { // weighed from a batch entry: the line is of that entry's goods, weighed and priced in its unit; the ordered amount keeps its own (unit, baseunitName)
            JsonObject g = Special.orEmpty(store.get("goods", Store.str(entry, "materialId"))).getAsJsonObject();
            if (Store.str(before, "productId").equals("0")) { // a temporary line keeps its own goods to go back to
                JsonObject kept = new JsonObject();
                for (String k : own) {
                    kept.addProperty(k, Store.str(before, k));
                }
                f.add("own", kept);
            }
            f.add("productId", entry.get("materialId"));
            f.add("materialId", entry.get("materialId"));
            f.add("packagedType", entry.get("materialType"));
            f.add("chPackagedType", entry.get("materialType"));
            for (String k : new String[]{"realUnit", "chunit", "chUnit", "chBaseunitName"}) {
                f.add(k, g.get("unit"));
            }
        } else if (before != null && before.has("own") && req.params.containsKey("reportOrderMaterialName") && !req.params.containsKey("batchEntryId")) {
            for (String k : own) { // a 分拣 without a batch entry (临时): the temporary line is its own goods again
                f.add(k, before.getAsJsonObject("own").get(k));
            }
        }
        if (before != null && !req.param("qty").isEmpty() && Store.str(entry != null ? f : before, "packagedType").equals("2")) {
            f.addProperty("realAmount", req.param("qty")); // 定装 is priced by its count; 散装 and 非定装 by their weight (元/斤), realQty
        }
        JsonObject line = store.update("reportLines", id, f);
        if (line == null) {
            return Api.fail("明细不存在");
        }
        if (!route.opt("held").isEmpty()) {
            lend(store, route, before, line);
        }
        if (f.has("zhekou") || f.has("yuanjia")) {
            // the unit price is the original price (原价) times the discount (折扣, 0 to 1)
            JsonObject p = new JsonObject();
            p.addProperty("settlePrice", Special.money(Store.num(line, "yuanjia").doubleValue() * Store.num(line, "zhekou").doubleValue()));
            line = store.update("reportLines", id, p);
        }
        lineTotals(store, line);
        totals(store, Store.str(line, "finReportOrderId"));
        return Api.ok(null);
    }

    /**
     * Changes the lines given as a JSON list in "str" (each with its id; option keep=field,...: a
     * field sent empty is not written), then works out the order again.
     */
    static JsonObject lines(Store store, StubServer.Req req, Api.Route route) {
        JsonElement str = Api.parsed(req.param("str"));
        JsonArray items = new JsonArray();
        if (str != null && str.isJsonArray()) {
            items = str.getAsJsonArray();
        } else if (str != null) {
            for (Map.Entry<String, JsonElement> e : str.getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonArray()) {
                    items.addAll(e.getValue().getAsJsonArray());
                }
            }
        }
        Map<String, String> rename = Api.pairs(route.opt("map"));
        String orderId = req.param("finReportOrderId");
        for (JsonElement item : items) {
            if (!item.isJsonObject()) {
                continue;
            }
            JsonObject f = new JsonObject();
            for (Map.Entry<String, JsonElement> e : item.getAsJsonObject().entrySet()) {
                f.add(rename.getOrDefault(e.getKey(), e.getKey()), e.getValue());
            }
            Api.keep(route, f);
            String id = Store.str(f, "id");
            f.remove("id");
            f.remove("mid");
            JsonObject line = store.update("reportLines", id, f);
            if (line != null) {
                lineTotals(store, line);
                orderId = Store.str(line, "finReportOrderId");
            }
        }
        totals(store, orderId);
        return Api.ok(null);
    }

    static void lineTotals(Store store, JsonObject line) {
        double qty = Store.num(line, "realAmount").doubleValue();
        double price = Store.num(line, "settlePrice").doubleValue();
        JsonObject f = new JsonObject();
        boolean counted = !Store.str(line, "realCount").isEmpty() && !Store.str(line, "packagedType").equals("2");
        f.addProperty("qty", Store.str(line, counted ? "realCount" : "realAmount")); // the count a 分拣 kept beside the weight
        f.addProperty("realPrice", Store.str(line, "settlePrice"));
        f.addProperty("subtotal", Special.money(qty * price));
        f.addProperty("chl", Store.str(line, Store.str(line, "realAmount").isEmpty() ? "placeAmount" : "realAmount"));
        f.addProperty("sortStatus", Store.str(line, "realAmount").isEmpty() ? "0" : "2");
        store.update("reportLines", Store.str(line, "id"), f);
    }

    /** Works out an order's money and states from its lines, payments and refunds, and answers it. */
    static JsonObject totals(Store store, String orderId) {
        JsonObject o = store.get("reportOrders", orderId);
        if (o == null) {
            return null;
        }
        List<JsonObject> lines = lines(store, orderId);
        double[] crates = crates(store, orderId);
        double goods = 0;
        double cost = 0;
        int sorted = 0;
        for (JsonObject l : lines) {
            goods += Store.num(l, "subtotal").doubleValue();
            cost += Store.num(l, "realAmount").doubleValue() * Store.num(l, "inPrice").doubleValue();
            sorted += Store.str(l, "realAmount").isEmpty() ? 0 : 1;
        }
        double paid = 0;
        for (JsonObject p : store.find("reportPays", r -> Store.str(r, "finReportOrderId").equals(orderId))) {
            paid += Store.num(p, "payAmt").doubleValue();
        }
        double refund = 0;
        for (JsonObject p : store.find("reportRefunds", r -> Store.str(r, "finReportOrderId").equals(orderId))) {
            refund += Store.num(p, "refundAmount").doubleValue();
        }
        double discount = Store.num(o, "discountMoney").doubleValue();
        double total = goods + crates[0] - crates[1] - discount;
        JsonObject f = new JsonObject();
        f.addProperty("productMoney", Special.money(goods));
        f.addProperty("mortagageAmt", Special.money(crates[0]));
        f.addProperty("returnMoney", Special.money(crates[1]));
        f.addProperty("orderTotalMoney", Special.money(total));
        f.addProperty("totalLirun", Special.money(total - cost));
        f.addProperty("accumulativePaidMoney", Special.money(paid));
        f.addProperty("refundMoney", Special.money(refund));
        f.addProperty("balance", Special.money(total - paid - refund));
        f.addProperty("reportPayStatus", paid <= 0 ? "0" : paid + refund >= total ? "2" : "1");
        if (!Store.str(o, "isLock").equals("1")) { // 3 已称完; 2 已锁定 is what 分拣完成 sets
            f.addProperty("reportOrderStatus", sorted == 0 ? "0" : sorted < lines.size() ? "1" : "3");
        }
        return store.update("reportOrders", orderId, f);
    }

    /** Printing of orders, on the cloud printer or counted after a device's print: each named order counts one more print. */
    static JsonObject print(Store store, StubServer.Req req) {
        JsonArray fail = new JsonArray();
        int n = 0;
        for (String id : Api.firstParam(req, "ids|id").split(",")) {
            JsonObject o = store.get("reportOrders", id.trim());
            if (o == null) {
                fail.add(id);
                continue;
            }
            JsonObject f = new JsonObject();
            f.addProperty("isPrint", "1");
            f.addProperty("printTimes", String.valueOf(Store.num(o, "printTimes").intValue() + 1));
            store.update("reportOrders", id.trim(), f);
            n++;
        }
        JsonObject d = new JsonObject();
        d.addProperty("printNum", n);
        d.add("printFail", fail);
        return Api.ok(d);
    }

    /** "1" when an order has a line whose subtotal is 0 (option as=key: under that key). */
    static JsonObject checkZero(Store store, StubServer.Req req, Api.Route route) {
        String id = Api.firstParam(req, "id|ids");
        boolean zero = !store.find("reportLines", r -> Store.str(r, "finReportOrderId").equals(id)
                && Store.num(r, "subtotal").doubleValue() == 0).isEmpty();
        if (!route.opt("as").isEmpty()) {
            JsonObject d = new JsonObject();
            d.addProperty(route.opt("as"), zero ? "1" : "0");
            return Api.ok(d);
        }
        return Api.ok(new JsonPrimitive(zero ? "1" : "0"));
    }

    /** A copy of an order with new times and customer; copyType 2 copies the goods without the sorted amounts. */
    static JsonObject copy(Store store, StubServer.Req req) {
        JsonObject o = store.get("reportOrders", req.param("oid"));
        if (o == null) {
            return Api.fail("订单不存在");
        }
        for (String k : new String[]{"placeOrderTime", "deliveryTime", "customerId", "customerName", "customerPhone"}) {
            if (!req.param(k).isEmpty()) {
                o.addProperty(k, req.param(k));
            }
        }
        o.addProperty("createTime", Special.now());
        for (String k : new String[]{"isPrint", "printTimes", "isLock", "isShare", "guidang", "deleted", "reportOrderStatus",
                "entryNumStatus", "entryPriceStatus", "discountMoney"}) {
            o.addProperty(k, "0");
        }
        o.remove("id");
        JsonObject copy = store.add("reportOrders", o);
        copy.addProperty("orderNumber", "BD" + String.format("%03d", copy.get("id").getAsLong()));
        store.update("reportOrders", Store.str(copy, "id"), copy);
        boolean goodsOnly = req.param("copyType").equals("2");
        for (JsonObject l : lines(store, req.param("oid"))) {
            l.remove("id");
            if (goodsOnly) {
                l.addProperty("realAmount", "");
                l.addProperty("qty", "");
                l.addProperty("realCount", "");
            }
            addLine(store, Store.str(copy, "id"), l);
        }
        totals(store, Store.str(copy, "id"));
        if (!goodsOnly) {
            // a full copy keeps the sorted amounts but is not locked: it is being sorted (1)
            JsonObject f = new JsonObject();
            f.addProperty("reportOrderStatus", "1");
            store.update("reportOrders", Store.str(copy, "id"), f);
        }
        return Api.ok(null);
    }

    /** Adds a line to an order or changes it (id), priced from the goods. */
    static JsonObject lineSave(Store store, StubServer.Req req, Api.Route route) {
        JsonObject f = Api.fields(route, req);
        String id = req.param("id");
        JsonObject g = store.get("goods", req.param("productId"));
        if (g != null) {
            f.add("categoryId", g.get("categoryId"));
            f.add("categoryName", g.get("categoryName"));
            f.add("unit", g.get("unit"));
            f.add("packagedType", g.get("packagedType"));
            f.add("settlePrice", g.get("sellingPrice"));
            f.add("inPrice", g.get("purchasePrice"));
        }
        f.addProperty("num", req.param("placeAmount"));
        f.remove("id");
        if (!id.isEmpty() && store.get("reportLines", id) != null) {
            store.update("reportLines", id, f);
        } else {
            addLine(store, req.param("finReportOrderId"), f);
        }
        totals(store, req.param("finReportOrderId"));
        return Special.okMsg("保存成功");
    }

    /** Removes a line from its order (option held: releasing the crates it lent). */
    static JsonObject lineDelete(Store store, StubServer.Req req, Api.Route route) {
        String id = Api.firstParam(req, route.opts.getOrDefault("id", "id"));
        JsonObject line = store.get("reportLines", id);
        if (line == null) {
            return Api.fail("明细不存在");
        }
        if (!route.opt("held").isEmpty()) {
            release(store, route, line);
        }
        store.delete("reportLines", r -> Store.str(r, "id").equals(id));
        totals(store, Store.str(line, "finReportOrderId"));
        return Special.okMsg("删除成功");
    }

    /**
     * Deletes an order (deleted 1): the crates its lines lent are released, and those its 还筐 took back are held again.
     * With option restore a deleted order comes back (deleted 0): its lines lend and its 还筐 take back once more.
     */
    static JsonObject orderDelete(Store store, StubServer.Req req, Api.Route route) {
        String id = req.param("id");
        boolean restore = route.opts.containsKey("restore");
        JsonObject f = new JsonObject();
        f.addProperty("deleted", restore ? "0" : "1");
        if (!restore) {
            f.addProperty("updateTime", Special.now());
        }
        if (store.update("reportOrders", id, f) == null) {
            return Api.fail("订单不存在");
        }
        for (JsonObject l : lines(store, id)) {
            if (restore) {
                lend(store, route, new JsonObject(), l);
            } else {
                release(store, route, l);
            }
        }
        for (JsonObject r : store.find("reportReturns", x -> Store.str(x, "finReportOrderId").equals(id))) {
            double n = Store.num(r, "num").doubleValue();
            hold(store, route, id, Store.str(r, "collateralId"), Store.str(r, "collateralName"), Store.str(r, "price"), restore ? -n : n, restore ? "6" : "7");
        }
        return Api.ok(null);
    }

    /** The crates a line lent go back from its order's customer (flow type 2), as the line is removed. */
    private static void release(Store store, Api.Route route, JsonObject line) {
        JsonObject gone = new JsonObject();
        gone.add("finReportOrderId", line.get("finReportOrderId"));
        lend(store, route, line, gone);
    }

    /** Adds (or with option delete removes) a refund or returned-deposit record of an order. */
    static JsonObject money(Store store, StubServer.Req req, Api.Route route) {
        String orderId = Api.firstParam(req, "finReportOrderId|orderId");
        if (!route.opts.containsKey("delete")) {
            JsonObject f = Api.fields(route, req);
            f.remove("id");
            if (!f.has("createTime")) {
                f.addProperty("createTime", Special.now());
            }
            f.addProperty("finReportOrderId", orderId);
            JsonObject c = store.get("collaterals", Store.str(f, "collateralId"));
            if (!route.opt("held").isEmpty() && c != null) {
                f.add("collateralName", c.get("name"));
                f.add("price", c.get("price"));
                hold(store, route, orderId, Store.str(c, "id"), Store.str(c, "name"), Store.str(c, "price"), -Store.num(f, "num").doubleValue(), "6");
            }
            store.add(route.coll, f);
        } else {
            String id = req.param("id");
            JsonObject r = store.get(route.coll, id);
            if (r != null) {
                orderId = Store.str(r, "finReportOrderId");
                if (!route.opt("held").isEmpty()) {
                    hold(store, route, orderId, Store.str(r, "collateralId"), Store.str(r, "collateralName"), Store.str(r, "price"), Store.num(r, "num").doubleValue(), "7");
                }
            }
            store.delete(route.coll, x -> Store.str(x, "id").equals(id));
        }
        totals(store, orderId);
        return Api.ok(null);
    }

    /** An order's crates: lent on its lines (count status1 × price money1) and given back (its returns' num × price). */
    static double[] crates(Store store, String orderId) {
        double[] m = new double[2];
        for (JsonObject l : lines(store, orderId)) {
            m[0] += Store.num(l, "status1").doubleValue() * Store.num(l, "money1").doubleValue();
        }
        for (JsonObject r : store.find("reportReturns", r -> Store.str(r, "finReportOrderId").equals(orderId))) {
            m[1] += Store.num(r, "num").doubleValue() * Store.num(r, "price").doubleValue();
        }
        return m;
    }

    /**
     * A line's crates (char1 the deposit item, char2 its name, money1 its price, status1 the count)
     * changed: the order's customer holds the difference (flow type 1 lent, 2 taken back).
     */
    private static void lend(Store store, Api.Route route, JsonObject before, JsonObject line) {
        String orderId = Store.str(line, "finReportOrderId");
        double was = Store.num(before, "status1").doubleValue();
        double now = Store.num(line, "status1").doubleValue();
        if (Store.str(before, "char1").equals(Store.str(line, "char1"))) {
            now -= was;
        } else if (!Store.str(before, "char1").isEmpty() && was != 0) {
            hold(store, route, orderId, Store.str(before, "char1"), Store.str(before, "char2"), Store.str(before, "money1"), -was, "2");
        }
        if (!Store.str(line, "char1").isEmpty() && now != 0) {
            hold(store, route, orderId, Store.str(line, "char1"), Store.str(line, "char2"), Store.str(line, "money1"), now, now > 0 ? "1" : "2");
        }
    }

    /**
     * The order's customer holds n more of a deposit item (fewer when n is negative) in the first
     * collection of option held=collection:flows, and a flow row of that type joins the second.
     */
    private static void hold(Store store, Api.Route route, String orderId, String itemId, String name, String price, double n, String type) {
        String[] cf = route.opt("held").split(":");
        JsonObject o = store.get("reportOrders", orderId);
        if (o == null) {
            return;
        }
        String customerId = Store.str(o, "customerId");
        List<JsonObject> had = store.find(cf[0], r -> Store.str(r, "customerId").equals(customerId)
                && Store.str(r, "collateralId").equals(itemId));
        JsonObject f = new JsonObject();
        f.addProperty("num", Special.money((had.isEmpty() ? 0 : Store.num(had.get(0), "num").doubleValue()) + n));
        f.addProperty("updateTime", Special.now());
        if (had.isEmpty()) {
            f.add("customerId", o.get("customerId"));
            f.add("customerName", o.get("customerName"));
            f.addProperty("collateralId", itemId);
            f.addProperty("name", name);
            f.addProperty("price", price);
            f.addProperty("type", "1");
            store.add(cf[0], f);
        } else {
            store.update(cf[0], Store.str(had.get(0), "id"), f);
        }
        JsonObject flow = new JsonObject();
        flow.add("customerId", o.get("customerId"));
        flow.add("customerName", o.get("customerName"));
        flow.addProperty("collateralId", itemId);
        flow.addProperty("name", name);
        flow.addProperty("price", price);
        flow.addProperty("num", Special.money(Math.abs(n)));
        flow.addProperty("type", type);
        flow.add("remark", o.get("orderNumber"));
        flow.addProperty("updateTime", Special.now());
        store.add(cf[1], flow);
    }

    /**
     * The orders of a customer's bill, a page: each with its 押物金额 and 还筐金额, and beside them
     * (option sumsKey) the sums, the number of orders (num) and the link to the range's orders
     * whose 分拣 is not completed, status 2 (nonum: "0" when none); reportOrderStatus 10 lists those.
     */
    static JsonObject sharePage(Api api, Store store, Api.Route route, StubServer.Req req) {
        Map<String, String> range = new HashMap<>(req.params);
        range.remove("reportPayStatus");
        range.remove("reportOrderStatus");
        long open = api.select(route, new StubServer.Req(req.method, req.path, range, null, req.files)).stream()
                .filter(o -> !Store.str(o, "reportOrderStatus").equals("2")).count();
        List<JsonObject> orders = Api.sorted(route, api.select(route, req));
        if (req.param("reportOrderStatus").equals("10")) {
            orders.removeIf(o -> Store.str(o, "reportOrderStatus").equals("2"));
        }
        for (JsonObject o : orders) {
            double[] m = crates(store, Store.str(o, "id"));
            o.addProperty("mortagageAmt", Special.money(m[0]));
            o.addProperty("returnMoney", Special.money(m[1]));
        }
        JsonObject d = api.page(route, req, orders).getAsJsonObject();
        d.getAsJsonObject(route.opt("sumsKey")).addProperty("num", orders.size());
        d.getAsJsonObject(route.opt("sumsKey")).addProperty("nonum", open == 0 ? "0" : "未完成订单: " + open);
        return Api.ok(d);
    }

    /** How many of the matching orders still wait for their quantities (type 1) or prices (type 2). */
    static JsonObject entryCount(Api api, Api.Route route, StubServer.Req req) {
        String field = req.param("type").equals("2") ? "entryPriceStatus" : "entryNumStatus";
        JsonObject d = new JsonObject();
        d.addProperty("entryNumStatusCount", api.select(route, req).stream().filter(r -> !Store.str(r, field).equals("1")).count());
        return Api.ok(d);
    }

    /** The order placed next after (type 1: before) the given time. */
    static JsonObject next(Store store, StubServer.Req req) {
        String time = req.param("placeOrderTime");
        boolean next = !req.param("type").equals("1");
        JsonObject best = null;
        for (JsonObject o : store.find("reportOrders", r -> !Store.str(r, "deleted").equals("1")
                && !Store.str(r, "guidang").equals("1"))) {
            int c = Store.str(o, "placeOrderTime").compareTo(time);
            if (next ? c > 0 : c < 0) {
                if (best == null || (next ? Store.str(o, "placeOrderTime").compareTo(Store.str(best, "placeOrderTime")) < 0
                        : Store.str(o, "placeOrderTime").compareTo(Store.str(best, "placeOrderTime")) > 0)) {
                    best = o;
                }
            }
        }
        return best == null ? Api.fail(next ? "已经是最后一单" : "已经是第一单") : Api.ok(best);
    }

    static void addLine(Store store, String orderId, JsonObject f) {
        JsonObject o = store.get("reportOrders", orderId);
        f.addProperty("finReportOrderId", orderId);
        if (o != null) {
            for (String k : new String[]{"customerId", "customerName", "groupId", "placeOrderTime", "deliveryTime", "orderNumber"}) {
                f.add(k, o.get(k));
            }
        }
        if (!f.has("realAmount")) {
            f.addProperty("realAmount", "");
        }
        f.addProperty("sortStatus", Store.str(f, "realAmount").isEmpty() ? "0" : "2");
        f.addProperty("subtotal", Special.money(Store.num(f, "realAmount").doubleValue() * Store.num(f, "settlePrice").doubleValue()));
        // what the seed's lines carry for the sheets and details: ordered and shipped amounts, the shipped packing and units
        String[][] like = {{"qty", "realAmount"}, {"xdsl", "placeAmount"}, {"chl", "placeAmount"}, {"realUnit", "unit"},
                {"chunit", "unit"}, {"chUnit", "unit"}, {"chBaseunitName", "unit"}, {"chPackagedType", "packagedType"}, {"onecategoryName", "categoryName"}};
        if (!Store.str(f, "realAmount").isEmpty() && !f.has("chl")) {
            f.add("chl", f.get("realAmount"));
        }
        for (String[] k : like) {
            if (!f.has(k[0]) && f.has(k[1])) {
                f.add(k[0], f.get(k[1]));
            }
        }
        JsonObject added = store.add("reportLines", f);
        JsonObject own = new JsonObject();
        own.add("finReportOrderDetailsId", added.get("id"));
        own.addProperty("mid", orderId);
        store.update("reportLines", Store.str(added, "id"), own);
    }

    /**
     * A new report order from the JSON in "str" (customerId, times, remarks, source and
     * detailsList; a list of such orders for a batch), its lines priced from the goods.
     */
    static JsonObject placeOrder(Store store, StubServer.Req req, Api.Route route) {
        JsonElement str = Api.parsed(req.param("str"));
        if (str == null) {
            return Api.fail("没有下单内容");
        }
        JsonArray orders = new JsonArray();
        if (str.isJsonArray()) {
            orders = str.getAsJsonArray();
        } else {
            orders.add(str);
        }
        JsonObject last = null;
        for (JsonElement e : orders) {
            JsonObject in = e.getAsJsonObject();
            if (store.get("reportOrders", Store.str(in, "id")) != null) { // 补单: the lines join that order
                placeLines(store, Store.str(in, "id"), in);
                last = totals(store, Store.str(in, "id"));
                continue;
            }
            JsonObject c = store.get("customers", Store.str(in, "customerId"));
            if (c == null) {
                return Api.fail("请选择客户");
            }
            JsonObject o = new JsonObject();
            o.addProperty("companyId", Store.str(store.account(), "companyId"));
            o.add("customerId", c.get("id"));
            o.add("customerName", c.get("name"));
            o.add("customerPhone", c.get("customerPhone"));
            o.add("cueDeclarationId", c.get("id"));
            o.add("cueDeclarationName", c.get("name"));
            o.add("cueDeclarationPhone", c.get("customerPhone"));
            o.add("groupId", c.get("groupId"));
            o.addProperty("remarks", Store.str(in, "remarks"));
            o.addProperty("source", Store.str(in, "source").isEmpty() ? "1" : Store.str(in, "source"));
            o.addProperty("createTime", Special.now());
            String place = Store.str(in, "placeOrderTime");
            o.addProperty("placeOrderTime", place.isEmpty() ? Special.now() : place.length() == 16 ? place + ":00" : place);
            String delivery = Store.str(in, "deliveryTime");
            o.addProperty("deliveryTime", delivery.isEmpty() ? Special.now().substring(0, 10) : delivery);
            for (String k : new String[]{"discountMoney", "accumulativePaidMoney", "printTimes"}) {
                o.addProperty(k, "0");
            }
            for (String k : new String[]{"isPrint", "isShare", "guidang", "deleted", "isLock", "reportOrderStatus",
                    "reportPayStatus", "entryNumStatus", "entryPriceStatus"}) {
                o.addProperty(k, "0");
            }
            JsonObject order = store.add("reportOrders", o);
            String id = Store.str(order, "id");
            JsonObject num = new JsonObject();
            num.addProperty("orderNumber", "BD" + String.format("%03d", order.get("id").getAsLong()));
            store.update("reportOrders", id, num);
            placeLines(store, id, in);
            for (JsonObject l : lines(store, id)) { // the crates lent on its lines
                lend(store, route, new JsonObject(), l);
            }
            last = totals(store, id);
        }
        JsonObject d = new JsonObject();
        d.add("id", last.get("id"));
        return Api.envelope(0, "下单成功", d);
    }

    /** The order's new lines from the request's detailsList, named and priced from the goods. */
    private static void placeLines(Store store, String id, JsonObject in) {
        for (JsonElement d : details(in)) {
            JsonObject f = d.getAsJsonObject().deepCopy();
            f.remove("id");
            f.remove("isSelect");
            JsonObject g = store.get("goods", Store.str(f, "productId"));
            if (g != null) {
                f.add("materialId", g.get("id"));
                if (Store.str(f, "productName").isEmpty()) {
                    f.add("productName", g.get("name"));
                }
                f.add("name", f.get("productName"));
                f.add("categoryId", g.get("categoryId"));
                f.add("categoryName", g.get("categoryName"));
                f.add("packagedType", g.get("packagedType"));
                f.add("inPrice", g.get("purchasePrice"));
                if (Store.str(f, "unit").isEmpty()) {
                    f.add("unit", g.get("unit"));
                }
            } else { // temporary goods: productId "0", in the unit it was sent with
                f.addProperty("productId", "0");
                f.addProperty("unit", Store.str(f, "baseunitName"));
            }
            if (Store.str(f, "settlePrice").isEmpty()) { // the typed price (带价), else the catalogue's for known goods
                f.add("settlePrice", !Store.str(f, "realPrice").isEmpty() ? f.get("realPrice") : f.has("price") ? f.get("price")
                        : g != null ? g.get("sellingPrice") : new JsonPrimitive(""));
            }
            f.addProperty("num", Store.str(f, "placeAmount"));
            addLine(store, id, f);
        }
    }

    /** The JSON object sent in "str" (补单: the order's id and its detailsList), else an empty one. */
    private static JsonObject sent(StubServer.Req req) {
        JsonElement str = Api.parsed(req.param("str"));
        return str != null && str.isJsonObject() ? str.getAsJsonObject() : new JsonObject();
    }

    private static JsonArray details(JsonObject in) {
        return in.has("detailsList") && in.get("detailsList").isJsonArray() ? in.getAsJsonArray("detailsList") : new JsonArray();
    }

    /** The order's line of the sent goods (the same productId; temporary goods, "0", have none), or null. */
    private static JsonObject held(Store store, String orderId, JsonObject sent) {
        String productId = Store.str(sent, "productId");
        List<JsonObject> found = store.find("reportLines", r -> Store.str(r, "finReportOrderId").equals(orderId)
                && !productId.isEmpty() && !productId.equals("0") && Store.str(r, "productId").equals(productId));
        return found.isEmpty() ? null : found.get(0);
    }

    /** 补单: chongfu "1" when the order already holds some of the sent goods, named in chongfuMsg. */
    static JsonObject repeatCheck(Store store, StubServer.Req req) {
        JsonObject in = sent(req);
        List<String> names = new ArrayList<>();
        for (JsonElement d : details(in)) {
            String name = Store.str(d.getAsJsonObject(), "productName");
            if (held(store, Store.str(in, "id"), d.getAsJsonObject()) != null && !names.contains(name)) {
                names.add(name);
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("chongfu", names.isEmpty() ? "0" : "1");
        r.addProperty("chongfuMsg", String.join("、", names));
        return Api.ok(r);
    }

    /** 补单 › 累加: a sent goods the order holds adds its amount to that line; the others become new lines. */
    static JsonObject addUp(Store store, StubServer.Req req) {
        JsonObject in = sent(req);
        String id = Store.str(in, "id");
        if (store.get("reportOrders", id) == null) {
            return Api.fail("订单不存在");
        }
        JsonArray rest = new JsonArray();
        for (JsonElement d : details(in)) {
            JsonObject line = held(store, id, d.getAsJsonObject());
            if (line == null) {
                rest.add(d);
                continue;
            }
            String amount = new BigDecimal(Special.money(Special.parse(Store.str(line, "placeAmount"))
                    + Special.parse(Store.str(d.getAsJsonObject(), "placeAmount")))).stripTrailingZeros().toPlainString();
            JsonObject f = new JsonObject();
            for (String k : new String[]{"placeAmount", "num", "xdsl"}) {
                f.addProperty(k, amount);
            }
            if (Store.str(line, "realAmount").isEmpty()) { // not sorted yet: it ships what is ordered
                f.addProperty("chl", amount);
            }
            store.update("reportLines", Store.str(line, "id"), f);
        }
        in.add("detailsList", rest);
        placeLines(store, id, in);
        totals(store, id);
        return Special.okMsg("补单成功");
    }

    /**
     * A goods record (productId) as a line's 分拣 reads it, with its newest batch entry:
     * batchEntryId, supplierName and batchNoStr (empty where the goods has no batch).
     */
    static JsonObject productBatch(Store store, StubServer.Req req) {
        JsonObject g = store.get("goods", req.param("productId"));
        if (g == null) {
            return Api.fail("商品不存在");
        }
        List<JsonObject> entries = store.find("batchEntries", e -> Store.str(e, "materialId").equals(Store.str(g, "id")));
        JsonObject e = entries.isEmpty() ? new JsonObject() : entries.get(entries.size() - 1);
        g.addProperty("batchEntryId", Store.str(e, "id"));
        g.addProperty("supplierName", Store.str(e, "supplierName"));
        g.addProperty("batchNoStr", Store.str(e, "batchNoStr"));
        return Api.ok(g);
    }

    /** A line's saved 分拣 as its dialog reads it (FenJianBean): the line with its goods and batch entry; its id corrects the line. */
    static JsonObject sortRecord(Store store, StubServer.Req req) {
        JsonObject l = store.get("reportLines", req.param("finReportOrderDetailsId"));
        if (l == null) {
            return Api.fail("明细不存在");
        }
        JsonObject g = Special.orEmpty(store.get("goods", Store.str(l, "productId"))).getAsJsonObject();
        JsonObject e = Special.orEmpty(store.get("batchEntries", Store.str(l, "batchEntryId"))).getAsJsonObject();
        JsonObject d = new JsonObject();
        for (String[] k : new String[][]{{"id", "id"}, {"finReportOrderDetailsId", "id"}, {"materialId", "productId"}, {"reportOrderMaterialName", "productName"},
                {"packagedType", "packagedType"}, {"qty", "qty"}, {"realQty", "realAmount"}, {"settlePrice", "settlePrice"}, {"batchEntryId", "batchEntryId"}}) {
            d.addProperty(k[0], Store.str(l, k[1]));
        }
        for (String[] k : new String[][]{{"materialname", "name"}, {"unit", "unit"}, {"baseunitName", "baseunitName"}, {"materialspecs", "specification"},
                {"image", "image"}, {"param1", "param1"}, {"param2", "param2"}, {"param3", "param3"}, {"param4", "param4"}}) {
            d.addProperty(k[0], Store.str(g, k[1]));
        }
        if (g.size() == 0) { // temporary goods: named and measured as the line
            d.add("materialname", l.get("productName"));
            d.add("unit", l.get("unit"));
            d.add("baseunitName", l.get("unit"));
        }
        d.addProperty("bdBaseunitName", Store.str(l, Store.str(l, "baseunitName").isEmpty() ? "unit" : "baseunitName"));
        d.addProperty("supplierName", Store.str(e, "supplierName"));
        d.addProperty("batchNoStr", Store.str(e, "batchNoStr"));
        d.addProperty("remark", !Store.str(l, "remark").isEmpty() ? Store.str(l, "remark") : Store.str(l, "productId").equals("0") ? "1" : "0");
        return Api.ok(d);
    }

    /**
     * A line's custom label (自定义标签) as the label printer draws it: top lines (customer, order,
     * times), the right-hand block (goods, amount, price) and a table of the order's lines.
     */
    static JsonObject label(Store store, StubServer.Req req) {
        String id = req.path.substring(req.path.lastIndexOf('/') + 1);
        JsonObject line = store.get("reportLines", id);
        if (line == null) {
            return Api.fail("明细不存在");
        }
        JsonObject o = totals(store, Store.str(line, "finReportOrderId"));
        JsonArray top = new JsonArray();
        for (String k : new String[]{"customerName", "orderNumber", "placeOrderTime", "deliveryTime"}) {
            top.add(Store.str(o, k));
        }
        JsonArray floatX = new JsonArray();
        floatX.add(Store.str(line, "productName"));
        floatX.add(Store.str(line, "realAmount") + Store.str(line, "realUnit"));
        floatX.add(Store.str(line, "settlePrice"));
        JsonArray body = new JsonArray();
        List<JsonObject> lines = lines(store, Store.str(o, "id"));
        for (JsonObject l : lines) {
            JsonArray row = new JsonArray();
            row.add(Store.str(l, "productName"));
            row.add(Store.str(l, "realAmount") + Store.str(l, "realUnit"));
            row.add(Store.str(l, "subtotal"));
            body.add(row);
        }
        JsonObject bottom = new JsonObject();
        bottom.addProperty("thead", Store.str(o, "orderNumber"));
        bottom.add("tbody", body);
        JsonObject d = new JsonObject();
        d.add("top", top);
        d.add("floatX", floatX);
        d.add("bottom", bottom);
        d.add("finReportOrder", o);
        d.add("finReportDetailsList", Api.array(lines));
        return Api.ok(d);
    }

    /**
     * A customer's payment on account (还款 / 结账): the amount settles the named orders (ids: bill
     * ids, see Cashier.bill, so report orders and cashier sales alike), else the customer's unsettled
     * report orders, oldest first, each as its payment screen pays it (payOffline); the discount
     * (dismoney) goes to the first; the payment is a line of the customer's money flow.
     */
    static JsonObject collect(Store store, StubServer.Req req) {
        double amount = Special.parse(Api.firstParam(req, "huankuan|paymoney"));
        double discount = Special.parse(req.param("dismoney"));
        String ids = req.param("ids");
        String customerId = req.param("customerId");
        List<String> bills = ids.isEmpty() ? new ArrayList<>() : Arrays.asList(ids.split(","));
        if (ids.isEmpty()) {
            for (JsonObject r : store.find("reportOrders", r -> Store.str(r, "customerId").equals(customerId)
                    && !Store.str(r, "deleted").equals("1") && Store.num(r, "balance").doubleValue() > 0)) {
                bills.add(BILL + Store.str(r, "id"));
            }
        }
        List<JsonObject> orders = new ArrayList<>();
        for (String bill : bills) {
            JsonObject o = Cashier.bill(store, bill);
            if (o != null) {
                o.addProperty("bill", bill);
                orders.add(o);
            }
        }
        orders.sort((a, b) -> Store.str(a, "placeOrderTime").compareTo(Store.str(b, "placeOrderTime")));
        if (orders.isEmpty()) {
            return Api.fail("没有待结订单");
        }
        double left = amount;
        for (JsonObject o : orders) {
            double pay = Math.min(left, Math.max(0, Store.num(o, "balance").doubleValue() - discount));
            if (pay > 0 || discount > 0) {
                Map<String, String> p = new HashMap<>();
                p.put("paymentId", Store.str(o, "bill"));
                p.put("amt", Special.money(pay));
                p.put("discountAmt", Special.money(discount));
                p.put("payType", req.param("payType"));
                Cashier.payBill(store, new StubServer.Req(req.method, req.path, p, null, new HashMap<>()));
                left -= pay;
                discount = 0;
            }
        }
        JsonObject first = orders.get(0);
        JsonObject flow = new JsonObject();
        flow.add("customerId", first.get("customerId"));
        flow.add("customerName", first.get("customerName"));
        flow.add("orderNumber", first.get("orderNumber"));
        flow.addProperty("type", "1");
        flow.addProperty("payType", req.param("payType"));
        flow.addProperty("payTypeName", payTypeName(store, req.param("payType")));
        flow.addProperty("changeMoney", Special.money(amount));
        flow.addProperty("realPayMoney", Special.money(amount - left));
        flow.addProperty("discountMoney", Special.money(Special.parse(req.param("dismoney"))));
        flow.addProperty("money", Special.money(amount - left));
        flow.addProperty("createTime", Special.now());
        store.add("customerMoneyFlows", flow);
        return Special.okMsg("收款成功");
    }

    private static String payTypeName(Store store, String type) {
        List<JsonObject> types = store.find("payTypes", t -> Store.str(t, "type").equals(type));
        return types.isEmpty() ? "" : Store.str(types.get(0), "name");
    }

    private static void addPay(Store store, String orderId, double amount, String payType) {
        JsonObject p = new JsonObject();
        p.addProperty("finReportOrderId", orderId);
        p.addProperty("payAmt", Special.money(amount));
        p.addProperty("payType", payType);
        p.addProperty("payTypeName", payTypeName(store, payType));
        p.addProperty("createTime", Special.now());
        store.add("reportPays", p);
        totals(store, orderId);
    }
}
