package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Locale;

/** The operations of the route table that are not plain record work: login, permissions, files, and computed answers. */
final class Special {
    private Special() {
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    static String money(double d) {
        return String.format(Locale.US, "%.2f", d);
    }

    /** Checks company name, account and password against the seed's account. */
    static JsonObject login(StubServer server, Store store, StubServer.Req req) {
        JsonObject acc = store.account();
        if (!Store.str(acc, "companyName").equals(req.param("companyName"))) {
            return Api.fail("公司不存在");
        }
        if (!Store.str(acc, "account").equals(req.param("account"))
                || !Store.str(acc, "password").equals(req.param("password"))) {
            return Api.fail("用户名或密码错误");
        }
        JsonObject d = new JsonObject();
        d.add("companyId", acc.get("companyId"));
        d.add("userId", acc.get("userId"));
        d.addProperty("accessToken", "token-" + Store.str(acc, "userId") + "-" + System.currentTimeMillis());
        d.add("businessname", acc.get("businessname"));
        d.add("phone", acc.get("phone"));
        d.addProperty("targetServer", server.url());
        return Api.ok(d);
    }

    /** The permission menus of the account and its company; an unknown companyId or a company gone from the records is refused. */
    static JsonObject permissions(Store store, StubServer.Req req) {
        JsonObject acc = store.account();
        String companyId = req.param("companyId");
        JsonObject company = store.first("company");
        if (company == null || !companyId.isEmpty() && !companyId.equals(Store.str(acc, "companyId"))) {
            return Api.fail("登录已失效，请重新登录");
        }
        JsonObject d = new JsonObject();
        d.add("company", company);
        d.add("menus", Api.array(store.all("menus")));
        return Api.ok(d);
    }

    /** An upload: the file is kept (StubServer.read) and its URL answered. */
    static JsonObject upload(StubServer.Req req) {
        if (req.files.isEmpty()) {
            return Api.fail("没有文件");
        }
        return Api.ok(new JsonPrimitive(req.files.values().iterator().next()));
    }

    /** Operations named only in the table for one path each. */
    static JsonObject handle(Api api, StubServer server, Store store, Api.Route route, StubServer.Req req) {
        switch (route.op) {
            case "version": {
                JsonObject v = store.first(route.coll);
                if (v == null) {
                    return Api.fail("没有版本");
                }
                v.addProperty("appAddress", server.url() + "/files/" + Store.str(v, "appFile"));
                return Api.ok(v);
            }
            case "payDetail":
                return Cashier.payDetail(store, req);
            case "payCreate":
                return Cashier.create(store, req);
            case "paySetCustomer":
                return Cashier.setCustomer(store, req);
            case "payMortgage":
                return Cashier.mortgage(store, req);
            case "payStatement":
                return Cashier.statement(store, req);
            case "paymentDetails":
                return Cashier.details(store, req);
            case "lastPrice":
                return Cashier.lastPrice(store, req);
            case "batchGoods":
                return Cashier.batchGoods(store, req);
            case "productBatch":
                return Reports.productBatch(store, req);
            case "sortRecord":
                return Reports.sortRecord(store, req);
            case "printOrders":
                return Reports.print(store, req);
            case "checkZero":
                return Reports.checkZero(store, req, route);
            case "copyOrder":
                return Reports.copy(store, req);
            case "lineSave":
                return Reports.lineSave(store, req, route);
            case "lineDelete":
                return Reports.lineDelete(store, req, route);
            case "orderDelete":
                return Reports.orderDelete(store, req, route);
            case "orderMoney":
                return Reports.money(store, req, route);
            case "nextOrder":
                return Reports.next(store, req);
            case "payEntry":
                return Cashier.payEntry(store, req);
            case "payOffline":
                return Cashier.payBill(store, req);
            case "changePwd": {
                JsonObject acc = store.account();
                if (!Store.str(acc, "password").equals(Api.firstParam(req, "oldPassword|oldPwd|password"))) {
                    return Api.fail("原密码错误");
                }
                store.setPassword(Api.firstParam(req, "newPassword|newPwd|pwd"));
                return okMsg("修改成功");
            }
            case "copy": {
                String from = Api.firstParam(req, "id|Id");
                JsonObject r = store.get(route.coll, from);
                if (r == null) {
                    return Api.fail("记录不存在");
                }
                r.remove("id");
                r.addProperty("name", req.param("name").isEmpty() ? Store.str(r, "name") + "(复制)" : req.param("name"));
                r.addProperty("isdefault", "0");
                r.addProperty("createTime", now());
                String copyId = Store.str(store.add(route.coll, r), "id");
                for (JsonObject f : store.find(route.opt("fields"), x -> Store.str(x, "templateId").equals(from))) {
                    f.remove("id");
                    f.addProperty("templateId", copyId);
                    store.add(route.opt("fields"), f);
                }
                return Api.ok(null);
            }
            case "setDefault":
                return Templates.setDefault(store, route, req);
            case "refreshFields":
                return Templates.refreshFields(store, route, req);
            case "templateAdd":
                return Templates.add(api, store, route, req);
            case "templateSetting":
                return Templates.setting(store, route, req);
            case "setFirst": {
                JsonObject first = store.first(route.coll);
                JsonObject f = Api.fields(route, req);
                if (first == null) {
                    store.add(route.coll, f);
                } else {
                    f.remove("id");
                    store.update(route.coll, Store.str(first, "id"), f);
                }
                return Api.ok(null);
            }
            case "placeOrder":
                return Reports.placeOrder(store, req, route);
            case "repeatCheck":
                return Reports.repeatCheck(store, req);
            case "addUp":
                return Reports.addUp(store, req);
            case "stockNow":
                return Stock.table(api, store, route, req);
            case "stockFlows":
                return Stock.flows(api, store, route, req);
            case "oldStockTable":
                return Stock.oldTable(api, store, route, req);
            case "toBuy":
                return Stock.toBuy(api, store, route, req);
            case "planAdd":
                return Plans.add(api, store, route, req);
            case "planUpdate":
                return Plans.update(store, route, req);
            case "planLines":
                return Plans.addLines(store, req);
            case "stockCheck":
                return Stock.check(store, route, req);
            case "countCheck":
                return Stock.checkAdds(store, req);
            case "countAdds":
                return Stock.adds(store, req);
            case "stockTaking":
                return Stock.saveTaking(store, req);
            case "expenseAdd":
                return Stock.expense(api, store, route, req);
            case "expenseDetails":
                return Stock.expenseDetails(store, req);
            case "netProfit": {
                double sell = 0;
                double pur = 0;
                String from = Api.firstParam(req, "startTime|startDate");
                String to = Api.firstParam(req, "endTime|endDate");
                Set<String> deleted = Stats.deletedOrders(store);
                for (JsonObject l : store.find("reportLines", r -> Store.str(r, "sortStatus").equals("2")
                        && inPeriod(Store.str(r, "deliveryTime"), from, to) && !deleted.contains(Store.str(r, "finReportOrderId")))) {
                    sell += Store.num(l, "subtotal").doubleValue();
                    pur += Store.num(l, "realAmount").doubleValue() * Store.num(l, "inPrice").doubleValue();
                }
                double cost = 0;
                for (JsonObject e : store.find(route.coll, r -> (to.isEmpty() || Store.str(r, "startDate").compareTo(to) <= 0)
                        && (from.isEmpty() || Store.str(r, "endDate").compareTo(from.substring(0, Math.min(10, from.length()))) >= 0))) {
                    cost += Stock.expenseIn(e, from, to);
                }
                JsonObject d = new JsonObject();
                d.addProperty("salesProfit", money(sell - pur));
                d.addProperty("costElse", money(cost));
                d.addProperty("lirun", money(sell - pur - cost));
                return Api.ok(d);
            }
            case "noOrder": {
                String from = Api.firstParam(req, "startDate|startTime");
                String to = Api.firstParam(req, "endDate|endTime");
                Set<String> ordered = new HashSet<>();
                for (JsonObject o : store.all("reportOrders")) {
                    String t = Store.str(o, "placeOrderTime");
                    if ((from.isEmpty() || t.compareTo(from) >= 0) && (to.isEmpty() || t.substring(0, Math.min(t.length(), to.length())).compareTo(to) <= 0)) {
                        ordered.add(Store.str(o, "customerId"));
                    }
                }
                List<JsonObject> none = api.select(route, req);
                none.removeIf(c -> ordered.contains(Store.str(c, "id")));
                return Api.ok(api.page(route, req, none));
            }
            case "shareAdd": {
                JsonObject f = Api.fields(route, req);
                f.addProperty("createTime", now());
                JsonObject r = store.add(route.coll, f);
                JsonObject d = new JsonObject();
                d.add("purchaseShareOrderSupplierId", r.get("id"));
                d.addProperty("purchaseShareOrderId", req.param("purchaseShareOrderId"));
                return Api.ok(d);
            }
            case "groupCheck":
                return Customers.groupCheck(store, req.param("id"));
            case "groupDelete":
                return Customers.groupDelete(store, req.param("id"));
            case "sheetSave":
                return Customers.sheetSave(store, route, req, req.param("id"));
            case "byCustomer":
                return Customers.byCustomer(api, store, route, req);
            case "mortgageBack":
                return Customers.mortgageBack(store, route, req);
            case "collateralBack":
                return Customers.collateralBack(store, route, req);
            case "customerPage":
                return Customers.customerPage(api, store, route, req);
            case "sheetLines":
                return Customers.sheetLines(api, route, req);
            case "collateralTotal": {
                JsonObject d = new JsonObject();
                for (String[] side : new String[][]{{"totalCustomer", "customerCollaterals"}, {"totalSupplier", "supplierCollaterals"}}) {
                    double num = 0;
                    double sum = 0;
                    for (JsonObject r : store.all(side[1])) {
                        num += Store.num(r, "num").doubleValue();
                        sum += Store.num(r, "num").doubleValue() * Store.num(r, "price").doubleValue();
                    }
                    JsonObject t = new JsonObject();
                    t.addProperty("totalNum", money(num));
                    t.addProperty("totalMoney", money(sum));
                    d.add(side[0], t);
                }
                return Api.ok(d);
            }
            case "html":
                return Prints.html(store, req);
            case "collect":
                return Reports.collect(store, req);
            case "label":
                return Reports.label(store, req);
            case "orderDetail":
                return Reports.detail(store, req, route);
            case "orderLine":
                return Reports.line(store, req, route);
            case "orderLines":
                return Reports.lines(store, req, route);
            case "priceChange":
                return Goods.priceChange(api, route, req);
            case "purchaseSum":
                return Goods.purchaseSum(api, route, req);
            case "batchSuppliers":
                return Goods.batchSuppliers(store);
            case "batchPick":
                return Goods.batchPick(api, route, req);
            case "batchAdd":
                return Goods.batchAdd(store, req);
            case "stockIn":
                return Goods.stockIn(store, req);
            case "entryCount":
                return Reports.entryCount(api, route, req);
            case "sharePage":
                return Reports.sharePage(api, store, route, req);
            default:
                return Api.fail("stub server: no operation " + route.op + " for " + route.path);
        }
    }

    /** Whether a date-time text falls in the period of the given dates (an empty end is open). */
    static boolean inPeriod(String t, String from, String to) {
        return (from.isEmpty() || t.compareTo(from) >= 0) && (to.isEmpty() || t.substring(0, Math.min(t.length(), to.length())).compareTo(to) <= 0);
    }

    static JsonObject okMsg(String msg) {
        return Api.envelope(0, msg, null);
    }

    static double parse(String s) {
        try {
            return s.trim().isEmpty() ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonElement orEmpty(JsonObject o) {
        return o == null ? new JsonObject() : o;
    }
}
