package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * The cashier (收银): open lists (payments) with goods lines (paymentEntries, taken from stock
 * batch entries) and deposit lines (paymentMortgages); settling closes a list and sets its
 * payment state, and its customer holds the deposit items.
 */
final class Cashier {
    private Cashier() {
    }

    /** A new open cashier list for a customer (none or "0": the walk-in customer). */
    static JsonObject create(Store store, StubServer.Req req) {
        JsonObject f = new JsonObject();
        f.addProperty("billNo", "SY" + System.currentTimeMillis() % 1000000);
        f.addProperty("open", "1");
        f.addProperty("billProcStatus", "1");
        f.addProperty("finPaymentStatus", "3");
        f.addProperty("createTime", Special.now());
        f.addProperty("payAmt", "0.00");
        f.addProperty("discountAmt", "0.00");
        customerOf(store, f, req.param("customerId"));
        JsonObject p = store.add("payments", f);
        JsonObject d = new JsonObject();
        d.add("id", p.get("id"));
        return Api.ok(d);
    }

    /** Gives the open cashier list another customer. */
    static JsonObject setCustomer(Store store, StubServer.Req req) {
        JsonObject f = new JsonObject();
        customerOf(store, f, req.param("customerId"));
        return store.update("payments", req.param("paymentId"), f) == null ? Api.fail("清单不存在") : Api.ok(null);
    }

    /** Adds deposit items (押物) to a cashier list, or changes their number. */
    static JsonObject mortgage(Store store, StubServer.Req req) {
        JsonObject m = store.get("mortgages", req.param("mortgageId"));
        if (m == null) {
            return Api.fail("押物不存在");
        }
        double qty = Special.parse(req.param("nums"));
        double price = req.param("price").isEmpty() ? Store.num(m, "price").doubleValue() : Special.parse(req.param("price"));
        JsonObject f = new JsonObject();
        f.addProperty("paymentId", req.param("paymentId"));
        f.addProperty("mortgageId", req.param("mortgageId"));
        f.addProperty("mortgageName", Store.str(m, "name"));
        f.addProperty("qty", req.param("nums"));
        f.addProperty("money", Special.money(price));
        f.addProperty("allMoney", Special.money(qty * price));
        List<JsonObject> old = store.find("paymentMortgages", r -> Store.str(r, "paymentId").equals(req.param("paymentId"))
                && Store.str(r, "mortgageId").equals(req.param("mortgageId")));
        if (old.isEmpty()) {
            store.add("paymentMortgages", f);
        } else {
            store.update("paymentMortgages", Store.str(old.get(0), "id"), f);
        }
        return Special.okMsg("添加成功");
    }

    /** What a cashier list (or a report order's bill) comes to and what is still owed. */
    static JsonObject statement(Store store, StubServer.Req req) {
        if (req.param("paymentId").startsWith(Reports.BILL)) {
            return Reports.statement(store, req.param("paymentId"));
        }
        JsonObject p = payTotals(store, req.param("paymentId"));
        if (p == null) {
            return Api.fail("清单不存在");
        }
        JsonObject d = new JsonObject();
        d.add("totalmoney", p.get("receivable"));
        d.add("needpaymoney", p.get("balance"));
        return Api.ok(d);
    }

    /** A settled cashier list with its goods and deposit lines, as the order detail shows it (a report order's bill: Reports.billDetails). */
    static JsonObject details(Store store, StubServer.Req req) {
        if (Api.firstParam(req, "mid|id|paymentId").startsWith(Reports.BILL)) {
            return Reports.billDetails(store, Api.firstParam(req, "mid|id|paymentId"));
        }
        JsonObject p = payTotals(store, Api.firstParam(req, "mid|id|paymentId"));
        if (p == null) {
            return Api.fail("订单不存在");
        }
        JsonObject d = new JsonObject();
        d.add("billInfo", p);
        d.add("paymentMaterialList", Api.array(entries(store, "paymentEntries", Store.str(p, "id"))));
        d.add("mortgageList", Api.array(entries(store, "paymentMortgages", Store.str(p, "id"))));
        d.add("busCompany", Special.orEmpty(store.first("company")));
        return Api.ok(d);
    }

    /** The customer's last cashier line of a goods, for its price. */
    static JsonObject lastPrice(Store store, StubServer.Req req) {
        String cust = Api.firstParam(req, "customerId");
        String mat = Api.firstParam(req, "materialId");
        JsonObject last = null;
        for (JsonObject p : store.find("payments", r -> Store.str(r, "customerId").equals(cust))) {
            for (JsonObject e : entries(store, "paymentEntries", Store.str(p, "id"))) {
                if (Store.str(e, "materialId").equals(mat)) {
                    last = e;
                }
            }
        }
        return Api.ok(last);
    }

    /** The stock batches with their entries whose goods name holds the search text. */
    static JsonObject batchGoods(Store store, StubServer.Req req) {
        String name = Api.firstParam(req, "materialName|name");
        JsonArray batches = new JsonArray();
        for (JsonObject b : store.find("batches", r -> Store.str(r, "batchType").equals("0"))) {
            List<JsonObject> es = store.find("batchEntries", e -> Store.str(e, "fkId").equals(Store.str(b, "id"))
                    && Store.str(e, "materialName").contains(name));
            if (!es.isEmpty()) {
                b.add("finBatchManageEntryList", Api.array(es));
                batches.add(b);
            }
        }
        JsonObject d = new JsonObject();
        d.add("finBatchManageList", batches);
        return Api.ok(d);
    }

    /** A cashier list takes the customer's id, name and phone; "0" or none is the walk-in customer. */
    private static void customerOf(Store store, JsonObject f, String customerId) {
        JsonObject c = store.get("customers", customerId);
        f.addProperty("customerId", c == null ? "0" : customerId);
        f.addProperty("customerName", c == null ? "临时客户" : Store.str(c, "name"));
        f.addProperty("customerPhone", c == null ? "" : Store.str(c, "customerPhone"));
    }

    static List<JsonObject> entries(Store store, String coll, String paymentId) {
        return store.find(coll, r -> Store.str(r, "paymentId").equals(paymentId));
    }

    /** The open cashier list (the one named, else any still open) with its customer and lines; none answers null data. */
    static JsonObject payDetail(Store store, StubServer.Req req) {
        JsonObject p = store.get("payments", req.param("paymentId"));
        if (p == null || !Store.str(p, "open").equals("1")) {
            List<JsonObject> open = store.find("payments", r -> Store.str(r, "open").equals("1"));
            p = open.isEmpty() ? null : open.get(open.size() - 1);
        }
        if (p == null) {
            return Api.ok(null);
        }
        JsonObject d = new JsonObject();
        d.add("payment", payTotals(store, Store.str(p, "id")));
        JsonObject c = store.get("customers", Store.str(p, "customerId"));
        if (c != null) {
            d.add("customer", c);
        }
        d.add("finpaymententrylist", Api.array(entries(store, "paymentEntries", Store.str(p, "id"))));
        d.add("stkmortgagedetailedlist", Api.array(entries(store, "paymentMortgages", Store.str(p, "id"))));
        return Api.ok(d);
    }

    /** Adds a goods line to a cashier list, or changes it (paymententryId), from a batch entry. */
    static JsonObject payEntry(Store store, StubServer.Req req) {
        if (store.get("payments", req.param("paymentId")) == null) {
            return Api.fail("请先添加客户");
        }
        JsonObject be = store.get("batchEntries", req.param("batchEntryId"));
        String lineId = req.param("paymententryId");
        JsonObject old = lineId.isEmpty() ? null : store.get("paymentEntries", lineId);
        if (be == null && old == null) {
            return Api.fail("商品不存在");
        }
        JsonObject f = new JsonObject();
        if (be != null) {
            f.addProperty("batchEntryId", Store.str(be, "id"));
            f.add("materialId", be.get("materialId"));
            f.add("materialname", be.get("materialName"));
            f.add("materialName", be.get("materialName"));
            f.add("materialspecs", be.get("materialspecs"));
            f.add("packagedType", be.get("materialType"));
            f.add("unit", be.get("unitName"));
            f.add("baseunitName", be.get("qtyName"));
            for (String k : new String[]{"param1", "param2", "param3", "param4"}) {
                f.add(k, be.get(k));
            }
        }
        double qty = Special.parse(req.param("nums"));
        double real = Special.parse(req.param("realqty"));
        double price = Special.parse(req.param("price"));
        f.addProperty("paymentId", req.param("paymentId"));
        f.addProperty("mid", req.param("paymentId"));
        f.addProperty("factor", req.param("factor"));
        f.addProperty("qty", req.param("nums"));
        f.addProperty("nums", req.param("nums"));
        f.addProperty("settleQty", req.param("nums"));
        f.addProperty("realQty", req.param("realqty"));
        f.addProperty("settlePrice", Special.money(price));
        // Fixed packs (type "2") are priced per piece, the others per weight unit.
        String type = be != null ? Store.str(be, "materialType") : Store.str(old, "packagedType");
        f.addProperty("settleAmt", Special.money(price * ("2".equals(type) || real <= 0 ? qty : real)));
        f.addProperty("busMaterialMortgageId", req.param("busMaterialMortgageId"));
        if (old != null) {
            store.update("paymentEntries", lineId, f);
        } else {
            store.add("paymentEntries", f);
        }
        return Special.okMsg("添加成功");
    }

    /** Recomputes a cashier list's amounts from its lines and answers it. */
    static JsonObject payTotals(Store store, String paymentId) {
        JsonObject p = store.get("payments", paymentId);
        if (p == null) {
            return null;
        }
        double goods = 0;
        for (JsonObject e : entries(store, "paymentEntries", paymentId)) {
            goods += Store.num(e, "settleAmt").doubleValue();
        }
        double deposit = 0;
        for (JsonObject e : entries(store, "paymentMortgages", paymentId)) {
            deposit += Store.num(e, "allMoney").doubleValue();
        }
        double total = goods + deposit;
        double paid = Store.num(p, "payAmt").doubleValue();
        double discount = Store.num(p, "discountAmt").doubleValue();
        JsonObject f = new JsonObject();
        f.addProperty("materialAmt", Special.money(goods));
        f.addProperty("mortagageAmt", Special.money(deposit));
        f.addProperty("mortagageAmtAll", Special.money(deposit));
        f.addProperty("amt", Special.money(total));
        f.addProperty("receivable", Special.money(total));
        f.addProperty("payable", Special.money(total - discount));
        f.addProperty("balance", Special.money(Math.max(0, total - discount - paid)));
        return store.update("payments", paymentId, f);
    }

    /** A payment on the bill that paymentId names: a report order's (R and its id, Reports.pay) or a cashier list's (payOffline). */
    static JsonObject payBill(Store store, StubServer.Req req) {
        return req.param("paymentId").startsWith(Reports.BILL) ? Reports.pay(store, req) : payOffline(store, req);
    }

    /** Records a payment (amt 0 = on account), closes the cashier list and sets its status; its customer holds its 押物. */
    static JsonObject payOffline(Store store, StubServer.Req req) {
        String id = req.param("paymentId");
        JsonObject p = payTotals(store, id);
        if (p == null) {
            return Api.fail("订单不存在");
        }
        double paid = Store.num(p, "payAmt").doubleValue() + Special.parse(req.param("amt"));
        double discount = Store.num(p, "discountAmt").doubleValue() + Special.parse(req.param("discountAmt"));
        double total = Store.num(p, "receivable").doubleValue();
        boolean done = paid + discount >= total - 0.001 && total > 0;
        if (Store.str(p, "open").equals("1")) {
            for (JsonObject e : entries(store, "paymentEntries", id)) {
                takeFromStock(store, Store.str(e, "batchEntryId"), Special.parse(Store.str(e, "qty")));
            }
            // A customer (not the walk-in one) holds the crates lent on the list.
            if (store.get("customers", Store.str(p, "customerId")) != null) {
                for (JsonObject m : entries(store, "paymentMortgages", id)) {
                    Customers.mortgageLent(store, Store.str(p, "customerId"), m);
                }
            }
        }
        JsonObject f = new JsonObject();
        f.addProperty("open", "0");
        f.addProperty("payAmt", Special.money(paid));
        f.addProperty("discountAmt", Special.money(discount));
        f.addProperty("payType", req.param("payType"));
        f.addProperty("billProcStatus", done ? "3" : "1");
        f.addProperty("finPaymentStatus", done ? "5" : paid > 0 ? "4" : "3");
        store.update("payments", id, f);
        payTotals(store, id);
        return Special.okMsg("结算成功");
    }

    /** The goods sold leave the stock batch entry they were taken from. */
    private static void takeFromStock(Store store, String batchEntryId, double qty) {
        JsonObject be = store.get("batchEntries", batchEntryId);
        if (be == null) {
            return;
        }
        JsonObject f = new JsonObject();
        f.addProperty("outNum", Special.money(Store.num(be, "outNum").doubleValue() + qty));
        f.addProperty("curNum", Special.money(Store.num(be, "curNum").doubleValue() - qty));
        store.update("batchEntries", batchEntryId, f);
    }

    /** The order a bill id names: R and a report order's id that order, else the cashier sale of that id as asOrder gives it; null when none. */
    static JsonObject bill(Store store, String id) {
        return id.startsWith(Reports.BILL) ? store.get("reportOrders", id.substring(Reports.BILL.length())) : asOrder(store, store.get("payments", id));
    }

    /**
     * A settled cashier sale (open 0) in the fields of a report order, as the report orders' routes
     * read it: its number, customer and group, its time as order and delivery time, its amounts and
     * its pay state (reportPayStatus 0 unpaid, 1 part paid, 2 paid); paymentId names the sale. Null for none.
     */
    static JsonObject asOrder(Store store, JsonObject p) {
        if (p == null || !Store.str(p, "open").equals("0")) {
            return null;
        }
        JsonObject o = new JsonObject();
        for (String[] k : new String[][]{{"id", "id"}, {"paymentId", "id"}, {"customerId", "customerId"}, {"customerName", "customerName"},
                {"customerPhone", "customerPhone"}, {"orderNumber", "billNo"}, {"billNo", "billNo"}, {"placeOrderTime", "createTime"}, {"createTime", "createTime"},
                {"orderTotalMoney", "receivable"}, {"balance", "balance"}, {"accumulativePaidMoney", "payAmt"}, {"discountMoney", "discountAmt"}, {"payType", "payType"}}) {
            o.addProperty(k[0], Store.str(p, k[1]));
        }
        String time = Store.str(p, "createTime");
        o.addProperty("deliveryTime", time.substring(0, Math.min(10, time.length())));
        o.addProperty("groupId", Store.str(Special.orEmpty(store.get("customers", Store.str(p, "customerId"))).getAsJsonObject(), "groupId"));
        o.addProperty("refundMoney", "0.00");
        o.addProperty("deleted", "0");
        o.addProperty("reportPayStatus", Store.num(p, "balance").doubleValue() <= 0 ? "2" : Store.num(p, "payAmt").doubleValue() > 0 ? "1" : "0");
        return o;
    }

    /** The goods lines of the settled cashier sales in the fields of sorted report order lines, each with its sale's customer, times and paymentId. */
    static List<JsonObject> asLines(Store store) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.find("payments", r -> Store.str(r, "open").equals("0"))) {
            JsonObject o = asOrder(store, p);
            for (JsonObject e : entries(store, "paymentEntries", Store.str(p, "id"))) {
                // Fixed packs (type "2") are sold by the piece, the others by weight.
                boolean piece = "2".equals(Store.str(e, "packagedType")) || Store.str(e, "realQty").isEmpty();
                JsonObject l = new JsonObject();
                for (String k : new String[]{"paymentId", "customerId", "customerName", "groupId", "placeOrderTime", "deliveryTime", "orderNumber"}) {
                    l.add(k, o.get(k));
                }
                for (String[] k : new String[][]{{"id", "id"}, {"productId", "materialId"}, {"materialId", "materialId"}, {"productName", "materialname"}, {"packagedType", "packagedType"},
                        {"unit", "unit"}, {"placeAmount", "settleQty"}, {"realAmount", piece ? "settleQty" : "realQty"}, {"realUnit", piece ? "unit" : "baseunitName"},
                        {"settlePrice", "settlePrice"}, {"subtotal", "settleAmt"}}) {
                    l.addProperty(k[0], Store.str(e, k[1]));
                }
                l.addProperty("sortStatus", "2");
                l.addProperty("deleted", "0");
                out.add(l);
            }
        }
        return out;
    }

    /**
     * Option sales=param (数据源) of a report orders or lines route: the param's 1 keeps the report
     * records alone, 2 takes the settled cashier sales in their place, empty both; the kept ones
     * pass the route's filters. Orders: a sale as asOrder gives it, each report order under its bill id
     * (R and its id, finReportOrderId its own), so that no two rows share an id; lines: as asLines gives them.
     */
    static List<JsonObject> sources(Store store, Api.Route route, StubServer.Req req, Predicate<JsonObject> kept) {
        String kind = Api.firstParam(req, route.opt("sales"));
        boolean orders = route.coll.equals("reportOrders");
        List<JsonObject> out = kind.equals("2") ? new ArrayList<>() : store.find(route.coll, kept);
        List<JsonObject> sales = new ArrayList<>();
        if (orders) {
            for (JsonObject o : out) {
                o.add("finReportOrderId", o.get("id"));
                o.addProperty("id", Reports.BILL + Store.str(o, "id"));
            }
            for (JsonObject p : store.find("payments", r -> Store.str(r, "open").equals("0"))) {
                sales.add(asOrder(store, p));
            }
        } else {
            sales = asLines(store);
        }
        if (!kind.equals("1")) {
            sales.removeIf(kept.negate());
            out.addAll(sales);
        }
        return out;
    }
}
