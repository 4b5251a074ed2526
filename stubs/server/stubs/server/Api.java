package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * What each path does: the table routes.txt beside this class, one line a path:
 * {@code path collection operation [option=value ...]}. A path ending in "/" also takes a
 * trailing id ({@code /api/finReportOrder/get/12}). Generic operations work on one collection
 * of the Store (list, page, get, detail, first, add, save, adds, update, delete, count, group, ok);
 * a few are special (login, permissions, upload, file). See the header of routes.txt for the
 * options.
 */
class Api {
    static final class Route {
        final String path;
        final String coll;
        final String op;
        final Map<String, String> opts = new HashMap<>();

        Route(String[] cols) {
            path = cols[0];
            coll = cols[1];
            op = cols[2];
            for (int i = 3; i < cols.length; i++) {
                int eq = cols[i].indexOf('=');
                opts.put(eq < 0 ? cols[i] : cols[i].substring(0, eq), eq < 0 ? "" : cols[i].substring(eq + 1));
            }
        }

        String opt(String key) {
            String v = opts.get(key);
            return v == null ? "" : v;
        }
    }

    /** Parameters the app sends with every request or for paging; never stored as fields. */
    private static final Set<String> NOT_FIELDS = new HashSet<>(Arrays.asList(
            "pageNum", "pageSize", "page", "limit", "current", "size", "token", "AccessToken", "accessToken", "str"));

    private final StubServer server;
    private final Store store;
    private final Map<String, Route> routes = new LinkedHashMap<>();

    Api(StubServer server, Store store) {
        this.server = server;
        this.store = store;
        try (BufferedReader r = new BufferedReader(new InputStreamReader(
                Api.class.getResourceAsStream("routes.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = r.readLine()) != null) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) {
                    Route route = new Route(line.split("\\s+"));
                    routes.put(route.path, route);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        JsonObject roles = new JsonObject();
        for (String role : new String[]{"role_quotation", "role_profitability_analysis", "role_report", "role_store",
                "role_cash", "role_enterprice", "role_fj", "role_baojiabiao", "role_goods_manager",
                "role_return_goods", "role_print_setting1"}) {
            roles.addProperty(role, true);
        }
        o.add("hasRoleMap", roles);
        return o;
    }

    static JsonObject ok(JsonElement data) {
        return envelope(0, "操作成功", data);
    }

    static JsonObject fail(String msg) {
        return envelope(1, msg, null);
    }

    /** The rows the route of path lists for the request's parameters, all of them (what a print of that list draws). */
    List<JsonObject> rows(String path, StubServer.Req req) {
        Map<String, String> params = new HashMap<>(req.params);
        params.put("pageNum", "1");
        params.put("pageSize", "100000");
        JsonElement list = answer(new StubServer.Req(req.method, path, params, req.json, req.files)).get("data");
        String wrap = routes.get(path).opt("wrap");
        list = wrap.isEmpty() ? list : list.getAsJsonObject().get(wrap);
        List<JsonObject> rows = new ArrayList<>();
        (list.isJsonArray() ? list : list.getAsJsonObject().get("list")).getAsJsonArray().forEach(e -> rows.add(e.getAsJsonObject()));
        return rows;
    }

    JsonObject answer(StubServer.Req req) {
        String path = req.path.replaceAll("//+", "/");
        String id = null;
        Route route = routes.get(path);
        if (route == null) {
            int slash = path.lastIndexOf('/');
            route = routes.get(path.substring(0, slash + 1));
            id = path.substring(slash + 1);
        }
        if (route == null) {
            return fail("stub server: unknown path " + req.path);
        }
        if (id == null) {
            id = firstParam(req, route.opts.getOrDefault("id", "id|Id|mid"));
        }
        switch (route.op) {
            case "login":
                return Special.login(server, store, req);
            case "permissions":
                return Special.permissions(store, req);
            case "upload":
                return Special.upload(req);
            case "file":
                return Prints.file(this, server, route, req);
            case "ok":
                return ok(null);
            case "list": {
                List<JsonObject> all = ordered(route, req, sorted(route, select(route, req)));
                String num = firstParam(req, "pageNum|page");
                String size = firstParam(req, "pageSize|limit");
                if (!num.isEmpty() && !size.isEmpty()) {
                    int pageNo = Math.max(1, parseInt(num, 1));
                    int perPage = Math.max(1, parseInt(size, 20));
                    all = all.subList(Math.min(all.size(), (pageNo - 1) * perPage), Math.min(all.size(), pageNo * perPage));
                }
                if (!route.opt("pluck").isEmpty()) {
                    JsonArray values = new JsonArray();
                    for (JsonObject r : all) {
                        values.add(r.get(route.opt("pluck")));
                    }
                    return ok(values);
                }
                return ok(with(route, req, array(aliased(route, all))));
            }
            case "page":
                return ok(page(route, req, ordered(route, req, sorted(route, select(route, req)))));
            case "get": {
                JsonObject r = store.get(route.coll, id);
                if (r == null) {
                    return fail("记录不存在: " + route.coll + " " + id);
                }
                return ok(with(route, req, join(route, r)));
            }
            case "detail": {
                JsonObject r = store.get(route.coll, id);
                if (r == null) {
                    return fail("记录不存在: " + route.coll + " " + id);
                }
                JsonObject d = join(route, new JsonObject(), id);
                d.add(route.opts.getOrDefault("rec", "order"), worth(route, r, d));
                return ok(with(route, req, d));
            }
            case "first": {
                JsonObject r = store.first(route.coll);
                if (r != null && !route.opt("pluck").isEmpty()) {
                    return ok(r.get(route.opt("pluck")));
                }
                return ok(r == null ? new JsonObject() : with(route, req, join(route, r)));
            }
            case "add":
                made(route, store.add(route.coll, fields(route, req)));
                return ok(null);
            case "adds": {
                JsonElement str = parsed(req.param("str"));
                JsonObject common = fields(route, req);
                JsonArray items = str != null && str.isJsonArray() ? str.getAsJsonArray() : new JsonArray();
                String[] total = route.opt("total").split(":", 2);
                for (JsonElement item : items) {
                    JsonObject f = common.deepCopy();
                    if (item.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> e : item.getAsJsonObject().entrySet()) {
                            f.add(e.getKey(), e.getValue());
                        }
                    }
                    f.remove("id");
                    if (total.length == 2) {
                        priced(route, f);
                    }
                    Set<String> same = pairs(route.opt("same")).keySet();
                    List<JsonObject> kept = same.isEmpty() ? new ArrayList<>() : store.find(route.coll, r -> same.stream().allMatch(k -> Store.str(r, k).equals(Store.str(f, k))));
                    if (kept.isEmpty()) {
                        String[] next = route.opt("next").split(":");
                        if (next.length == 2) { // one past the highest of the records with the same key
                            f.addProperty(next[0], 1 + store.find(route.coll, r -> Store.str(r, next[1]).equals(Store.str(f, next[1])))
                                    .stream().mapToLong(r -> Store.num(r, next[0]).longValue()).max().orElse(0));
                        }
                        store.add(route.coll, f);
                    } else {
                        store.update(route.coll, Store.str(kept.get(0), "id"), f);
                    }
                }
                totalled(route, common);
                return ok(null);
            }
            case "save": {
                JsonObject f = fields(route, req);
                if (!id.isEmpty() && store.get(route.coll, id) != null) {
                    JsonObject r = store.update(route.coll, id, f);
                    store.update(route.coll, id, filled(r, "", route.opt("names")));
                } else {
                    f.remove("id");
                    made(route, store.add(route.coll, f));
                }
                return ok(null);
            }
            case "update": {
                JsonObject f = route.opts.containsKey("only") ? fixed(route) : fields(route, req);
                if (req.param("isConfirm").equals("0")) {
                    for (Map.Entry<String, String> e : pairs(route.opt("undo")).entrySet()) {
                        f.addProperty(e.getKey(), e.getValue());
                    }
                }
                List<String> ids = ids(route, req, id);
                if (f.has(route.opt("ids")) && f.get(route.opt("ids")).isJsonArray()) {
                    f.remove(route.opt("ids")); // a JSON list of the records (see ids), no field
                }
                if (ids.isEmpty()) {
                    return fail("缺少id");
                }
                JsonObject last = null;
                for (String one : ids) {
                    last = store.update(route.coll, one, f);
                    if (last != null && !(route.opt("dflt") + route.opt("names")).isEmpty()) {
                        last = store.update(route.coll, one, filled(last, route.opt("dflt"), route.opt("names")));
                    }
                    if (last != null && route.opt("total").split(":", 2).length == 2) {
                        totalled(route, store.update(route.coll, one, priced(route, last)));
                    }
                }
                return last == null ? fail("记录不存在: " + route.coll + " " + ids) : ok(null);
            }
            case "delete": {
                Set<String> ids = new HashSet<>(ids(route, req, id));
                List<JsonObject> gone = store.find(route.coll, r -> ids.contains(Store.str(r, "id")));
                store.delete(route.coll, r -> ids.contains(Store.str(r, "id")));
                for (JsonObject r : gone) {
                    totalled(route, r);
                }
                return ok(null);
            }
            case "group":
                return Stats.group(this, route, req);
            case "pivot":
                return Stats.pivot(this, route, req);
            case "count":
                return ok(count(route, select(route, req)));
            default:
                return Special.handle(this, server, store, route, req);
        }
    }

    /** The first record of the collection with that name (byname=, lids=), or null. */
    private JsonObject named(String coll, String name) {
        return store.find(coll, n -> Store.str(n, "name").equals(name)).stream().findFirst().orElse(null);
    }

    /**
     * What a new record gets beside the fields sent (options of add and save, in this order):
     * dflt=field:value,... (where the field is missing or empty; @now = the time),
     * names=idField:collection:nameField,... (the name of the record that idField names),
     * byname=nameField:collection:field|field,... (where missing: those fields of the record of
     * collection whose name nameField holds),
     * no=field:PREFIX (a number: the prefix and the id; noby=field:value:PREFIX another prefix
     * where the record's field holds the value), lines=field:collection:key (the list sent
     * under field, or in "details", kept in that collection, each line with key = this id and the
     * defaults and names of options ldflt and lnames, and lids=nameField:collection:idField: the id
     * of the record of that name), total=field|field:qty*price (each line's product as its lsub
     * field, default subtotal, their sum as the record's field(s)).
     */
    JsonObject made(Route route, JsonObject r) {
        String id = Store.str(r, "id");
        JsonObject f = filled(r, route.opt("dflt"), route.opt("names"));
        for (Map.Entry<String, String> b : pairs(route.opt("byname")).entrySet()) {
            String[] cf = b.getValue().split(":");
            JsonObject named = named(cf[0], Store.str(r, b.getKey()));
            for (String k : named == null ? new String[0] : cf[1].split("\\|")) {
                if (Store.str(r, k).isEmpty() && named.has(k)) {
                    f.add(k, named.get(k));
                }
            }
        }
        String[] no = route.opt("no").split(":", 2);
        if (no.length == 2) {
            String[] by = route.opt("noby").split(":", 3);
            String prefix = by.length == 3 && Store.str(r, by[0]).equals(by[1]) ? by[2] : no[1];
            f.addProperty(no[0], prefix + String.format("%03d", Long.parseLong(id)));
        }
        String[] lc = route.opt("lines").split(":");
        String[] total = route.opt("total").split(":", 2);
        if (lc.length == 3) {
            JsonElement sent = r.has(lc[0]) ? r.get(lc[0]) : r.get("details");
            sent = sent != null && sent.isJsonPrimitive() ? parsed(sent.getAsString()) : sent;
            double sum = 0;
            for (JsonElement e : sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray()) {
                JsonObject line = e.getAsJsonObject().deepCopy();
                line.remove("id");
                line.addProperty(lc[2], Long.parseLong(id));
                for (Map.Entry<String, JsonElement> d : filled(line, route.opt("ldflt"), route.opt("lnames")).entrySet()) {
                    line.add(d.getKey(), d.getValue());
                }
                for (Map.Entry<String, String> d : pairs(route.opt("lids")).entrySet()) {
                    String[] ci = d.getValue().split(":");
                    JsonObject named = named(ci[0], Store.str(line, d.getKey()));
                    if (named != null && Store.str(line, ci[1]).isEmpty()) {
                        line.add(ci[1], named.get("id"));
                    }
                }
                if (total.length == 2) {
                    double v = product(line, total[1]);
                    line.addProperty(route.opts.getOrDefault("lsub", "subtotal"), Special.money(v));
                    sum += v;
                }
                store.add(lc[1], line);
            }
            f.add(lc[0], JsonNull.INSTANCE);
            f.add("details", JsonNull.INSTANCE);
            if (total.length == 2) {
                for (String k : total[0].split("\\|")) {
                    f.addProperty(k, Special.money(sum));
                }
            }
        }
        JsonObject done = store.update(route.coll, id, f);
        done.remove(lc[0]);
        return done;
    }

    /** Option total=…:a*b on lines: the line's product as its lsub field (default subtotal), set on the line and answered. */
    private static JsonObject priced(Route route, JsonObject line) {
        line.addProperty(route.opts.getOrDefault("lsub", "subtotal"), Special.money(product(line, route.opt("total").split(":", 2)[1])));
        return line;
    }

    /**
     * Options of=collection:key total=field|field:a*b on lines (adds, update, delete): the record of collection that the
     * line's key names gets the sum of a × b over all its lines as its field(s), as its add works it out.
     */
    private void totalled(Route route, JsonObject line) {
        String[] of = route.opt("of").split(":");
        String[] total = route.opt("total").split(":", 2);
        if (of.length != 2 || total.length != 2) {
            return;
        }
        double sum = 0;
        for (JsonObject l : store.find(route.coll, l -> Store.str(l, of[1]).equals(Store.str(line, of[1])))) {
            sum += product(l, total[1]);
        }
        JsonObject t = new JsonObject();
        for (String k : total[0].split("\\|")) {
            t.addProperty(k, Special.money(sum));
        }
        store.update(of[0], Store.str(line, of[1]), t);
    }

    /** The product of the record's fields named in a*b. */
    private static double product(JsonObject r, String ab) {
        double v = 1;
        for (String k : ab.split("\\*")) {
            v *= Store.num(r, k).doubleValue();
        }
        return v;
    }

    /** Option worth=field:key:a*b (detail): the record's field, the sum of a × b over the joined list under key. */
    private JsonObject worth(Route route, JsonObject r, JsonObject joined) {
        String[] w = route.opt("worth").split(":");
        if (w.length < 3) {
            return r;
        }
        double sum = 0;
        for (JsonElement e : joined.getAsJsonArray(w[1])) {
            sum += product(e.getAsJsonObject(), w[2]);
        }
        JsonObject f = new JsonObject();
        f.addProperty(w[0], Special.money(sum));
        return store.update(route.coll, Store.str(r, "id"), f);
    }

    /** The fields of options dflt (where r lacks them) and names (see made). */
    private JsonObject filled(JsonObject r, String dflt, String names) {
        JsonObject f = new JsonObject();
        for (Map.Entry<String, String> e : pairs(dflt).entrySet()) {
            if (Store.str(r, e.getKey()).isEmpty()) {
                f.addProperty(e.getKey(), e.getValue().equals("@now") ? Special.now() : e.getValue());
            }
        }
        for (Map.Entry<String, String> e : pairs(names).entrySet()) {
            String[] cn = e.getValue().split(":");
            JsonObject named = store.get(cn[0], Store.str(r, e.getKey()));
            if (named != null) {
                f.add(cn[1], named.get("name"));
            }
        }
        return f;
    }

    /** The id(s) a write names: option ids (a parameter holding a comma list, or a JSON list of records: their ids), or the single id. */
    private static List<String> ids(Route route, StubServer.Req req, String id) {
        String many = firstParam(req, route.opts.getOrDefault("ids", "ids"));
        List<String> out = new ArrayList<>();
        JsonElement json = parsed(many);
        if (json != null && json.isJsonArray()) {
            for (JsonElement e : json.getAsJsonArray()) {
                out.add(Store.str(e.getAsJsonObject(), "id"));
            }
            return out;
        }
        for (String s : (many.isEmpty() ? id : many).split(",")) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    static String firstParam(StubServer.Req req, String names) {
        for (String n : names.split("\\|")) {
            if (!req.param(n).isEmpty()) {
                return req.param(n);
            }
        }
        return "";
    }

    static JsonElement parsed(String s) {
        s = s.trim();
        if (s.startsWith("{") || s.startsWith("[")) {
            try {
                return JsonParser.parseString(s);
            } catch (RuntimeException e) {
                return null;
            }
        }
        return null;
    }

    /** The option fix=field:value,... as fields. */
    static JsonObject fixed(Route route) {
        JsonObject f = new JsonObject();
        if (!route.opt("fix").isEmpty()) {
            for (String pair : route.opt("fix").split(",")) {
                String[] kv = pair.split(":", 2);
                f.addProperty(kv[0], kv[1].equals("@now") ? Special.now() : kv[1]);
            }
        }
        return f;
    }

    /**
     * The fields a write stores: the request parameters (a parameter holding JSON is stored
     * parsed), the fields of the JSON object in "str", then option fix. Option map=param:field
     * renames parameters; copy=param:field|field keeps a parameter under the other names too
     * (bulk=param:field|field the same where packagedType is 0, 散装);
     * keep=field,... writes no such field sent empty (the record keeps its value).
     */
    static JsonObject fields(Route route, StubServer.Req req) {
        JsonObject f = new JsonObject();
        Map<String, String> rename = pairs(route.opt("map"));
        for (Map.Entry<String, String> e : req.params.entrySet()) {
            if (NOT_FIELDS.contains(e.getKey())) {
                continue;
            }
            String key = rename.getOrDefault(e.getKey(), e.getKey());
            JsonElement json = parsed(e.getValue());
            f.add(key, json != null ? json : new JsonPrimitive(e.getValue()));
        }
        JsonElement str = parsed(req.param("str"));
        if (str != null && str.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : str.getAsJsonObject().entrySet()) {
                f.add(e.getKey(), e.getValue());
            }
        } else if (str != null) {
            f.add("details", str);
        }
        for (Map.Entry<String, JsonElement> e : fixed(route).entrySet()) {
            f.add(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, String> e : pairs(route.opt("copy") + (Store.str(f, "packagedType").equals("0") ? "," + route.opt("bulk") : "")).entrySet()) {
            for (String to : f.has(e.getKey()) ? e.getValue().split("\\|") : new String[0]) {
                f.add(to, f.get(e.getKey()));
            }
        }
        keep(route, f);
        return f;
    }

    /** Option keep=field,...: a field sent empty is not written, so the record keeps its value. */
    static void keep(Route route, JsonObject f) {
        for (String k : pairs(route.opt("keep")).keySet()) {
            if (f.has(k) && Store.str(f, k).isEmpty()) {
                f.remove(k);
            }
        }
    }

    static Map<String, String> pairs(String opt) {
        Map<String, String> m = new LinkedHashMap<>();
        if (!opt.isEmpty()) {
            for (String pair : opt.split(",")) {
                String[] kv = pair.split(":", 2);
                m.put(kv[0], kv.length > 1 ? kv[1] : kv[0]);
            }
        }
        return m;
    }

    /**
     * The records a read answers. Options: where=field:value|value,... (fixed; a value 0 also
     * matches a missing field), when=param:value:field:w|w,... (as where, when the param holds
     * the value), eq=param:field,... (when the parameter is not empty and not the value
     * skip=param:value names for "all"; a comma list matches any of its values; none=param:value:
     * that value also matches a record without the field),
     * kw=param:field|field,... (contains), from=param:field / to=param:field (date-time text
     * ranges; time=param:value:field bounds that field instead when the param holds the value),
     * live=field:collection (leaves out the records whose field names a deleted record there),
     * lkw=param:collection:key:field (the records one of whose lines holds the value; that param is no automatic filter),
     * via=param:field:collection:key:field2 (the records whose field is the key of a record there whose field2 is one of the values);
     * sales=param (数据源: the cashier sales beside or in place of the report records, see Cashier.sources).
     * A route with none of eq/kw (and no noauto) gets the automatic filters.
     */
    List<JsonObject> select(Route route, StubServer.Req req) {
        List<Predicate<JsonObject>> tests = new ArrayList<>();
        for (Map.Entry<String, String> w : pairs(route.opt("where")).entrySet()) {
            tests.add(holding(w.getKey(), w.getValue()));
        }
        // when=param:value:field:w|w,...: when the request's param holds the value, as where=field:w|w.
        for (String c : route.opt("when").isEmpty() ? new String[0] : route.opt("when").split(",")) {
            String[] pvf = c.split(":", 4);
            if (firstParam(req, pvf[0]).equals(pvf[1])) {
                tests.add(holding(pvf[2], pvf[3]));
            }
        }
        Map<String, String> skip = pairs(route.opt("skip"));
        Map<String, String> none = pairs(route.opt("none"));
        for (Map.Entry<String, String> e : pairs(route.opt("eq")).entrySet()) {
            String v = firstParam(req, e.getKey());
            if (v.isEmpty() || v.equals(skip.get(e.getKey()))) {
                continue;
            }
            Set<String> values = new HashSet<>(Arrays.asList(v.split(",")));
            String field = e.getValue();
            boolean bare = v.equals(none.get(e.getKey()));
            tests.add(r -> values.contains(Store.str(r, field)) || (bare && Store.str(r, field).isEmpty()));
        }
        for (Map.Entry<String, String> e : pairs(route.opt("kw")).entrySet()) {
            String v = firstParam(req, e.getKey());
            if (v.isEmpty()) {
                continue;
            }
            String[] fs = e.getValue().split("\\|");
            tests.add(r -> {
                for (String f : fs) {
                    if (Store.str(r, f).contains(v)) {
                        return true;
                    }
                }
                return false;
            });
        }
        // time=param:value:field: when the request's param holds the value, the ranges bound that field.
        String[] time = route.opt("time").split(":");
        String timeField = time.length == 3 && firstParam(req, time[0]).equals(time[1]) ? time[2] : null;
        for (Map.Entry<String, String> e : pairs(route.opt("from")).entrySet()) {
            String v = firstParam(req, e.getKey());
            String field = timeField != null ? timeField : e.getValue();
            if (!v.isEmpty()) {
                // A date field against a date-time bound: the bound's date part.
                tests.add(r -> Store.str(r, field).compareTo(v.substring(0, Math.min(v.length(), Math.max(10, Store.str(r, field).length())))) >= 0);
            }
        }
        for (Map.Entry<String, String> e : pairs(route.opt("to")).entrySet()) {
            String v = firstParam(req, e.getKey());
            String field = timeField != null ? timeField : e.getValue();
            if (!v.isEmpty()) {
                tests.add(r -> {
                    String s = Store.str(r, field);
                    return s.substring(0, Math.min(s.length(), v.length())).compareTo(v) <= 0;
                });
            }
        }
        // lkw=param:collection:key:field: the records one of whose lines (the records of that collection whose key is this id) holds the value in field.
        for (Map.Entry<String, String> e : pairs(route.opt("lkw")).entrySet()) {
            String v = firstParam(req, e.getKey());
            String[] ckf = e.getValue().split(":");
            if (v.isEmpty()) {
                continue;
            }
            Set<String> held = new HashSet<>();
            for (JsonObject l : store.find(ckf[0], l -> Store.str(l, ckf[2]).contains(v))) {
                held.add(Store.str(l, ckf[1]));
            }
            tests.add(r -> held.contains(Store.str(r, "id")));
        }
        // via=param:field:collection:key:field2: the records whose field is the key of a record of that collection whose field2 is one of the values.
        for (Map.Entry<String, String> e : pairs(route.opt("via")).entrySet()) {
            String v = firstParam(req, e.getKey());
            String[] p = e.getValue().split(":");
            if (v.isEmpty()) {
                continue;
            }
            Set<String> values = new HashSet<>(Arrays.asList(v.split(",")));
            Set<String> keys = new HashSet<>();
            for (JsonObject o : store.find(p[1], o -> values.contains(Store.str(o, p[3])))) {
                keys.add(Store.str(o, p[2]));
            }
            tests.add(r -> keys.contains(Store.str(r, p[0])));
        }
        String[] live = route.opt("live").split(":");
        if (live.length == 2) {
            Set<String> dead = new HashSet<>();
            for (JsonObject d : store.find(live[1], x -> Store.str(x, "deleted").equals("1"))) {
                dead.add(Store.str(d, "id"));
            }
            tests.add(r -> !dead.contains(Store.str(r, live[0])));
        }
        if (!route.opts.containsKey("eq") && !route.opts.containsKey("kw") && !route.opts.containsKey("noauto")) {
            autoFilters(route, req, tests);
        }
        Predicate<JsonObject> kept = r -> tests.stream().allMatch(t -> t.test(r));
        return route.opts.containsKey("sales") ? Cashier.sources(store, route, req, kept) : store.find(route.coll, kept);
    }

    /** The records whose field holds one of the values value|value (0 also a missing field). */
    private static Predicate<JsonObject> holding(String field, String value) {
        Set<String> values = new HashSet<>(Arrays.asList(value.split("\\|")));
        return r -> values.contains(Store.str(r, field)) || (values.contains("0") && Store.str(r, field).isEmpty());
    }

    private static final Set<String> KEYWORDS = new HashSet<>(Arrays.asList(
            "name", "keyword", "keywords", "productName", "materialName", "materialname", "customerName", "supplierName", "searchKey", "key"));
    private static final String[] NAME_FIELDS = {"name", "productName", "materialName", "customerName", "supplierName",
            "customerPhone", "phone", "orderNumber", "number", "billNo"};
    private static final Set<String> NOT_FILTERS = new HashSet<>(Arrays.asList(
            "companyId", "userId", "orderBy", "sort", "startDate", "endDate", "startTime", "endTime", "id"));

    /**
     * Filters for a route that names none: a keyword parameter (name, keywords, productName, ...)
     * matches records whose name-like fields contain it; any other non-empty parameter that is a
     * field of the collection's records must equal it; startDate/startTime and endDate/endTime
     * bound createTime.
     */
    private void autoFilters(Route route, StubServer.Req req, List<Predicate<JsonObject>> tests) {
        Set<String> fields = new HashSet<>();
        for (JsonObject r : store.all(route.coll)) {
            fields.addAll(r.keySet());
        }
        for (Map.Entry<String, String> e : req.params.entrySet()) {
            String k = e.getKey();
            String v = e.getValue().trim();
            if (v.isEmpty() || NOT_FIELDS.contains(k) || NOT_FILTERS.contains(k) || pairs(route.opt("lkw")).containsKey(k)) {
                continue;
            }
            if (KEYWORDS.contains(k)) {
                tests.add(r -> {
                    for (String f : NAME_FIELDS) {
                        if (Store.str(r, f).contains(v)) {
                            return true;
                        }
                    }
                    return false;
                });
            } else if (fields.contains(k)) {
                Set<String> values = new HashSet<>(Arrays.asList(v.split(",")));
                tests.add(r -> values.contains(Store.str(r, k)));
            } else if (k.endsWith("Ids") && fields.contains(k.substring(0, k.length() - 1))) {
                Set<String> values = new HashSet<>(Arrays.asList(v.split(",")));
                String f = k.substring(0, k.length() - 1);
                tests.add(r -> values.contains(Store.str(r, f)));
            }
        }
        String from = firstParam(req, "startDate|startTime");
        String to = firstParam(req, "endDate|endTime");
        if (!from.isEmpty()) {
            tests.add(r -> Store.str(r, "createTime").isEmpty() || Store.str(r, "createTime").compareTo(from) >= 0);
        }
        if (!to.isEmpty()) {
            tests.add(r -> {
                String s = Store.str(r, "createTime");
                return s.substring(0, Math.min(s.length(), to.length())).compareTo(to) <= 0;
            });
        }
    }

    /** Option sort=field or sort=-field (descending); default: newest id first. */
    static List<JsonObject> sorted(Route route, List<JsonObject> list) {
        return sorted(route.opt("sort"), list);
    }

    /** By the sort text s as option sort takes it. */
    static List<JsonObject> sorted(String s, List<JsonObject> list) {
        if (s.equals("none")) {
            return list;
        }
        boolean desc = s.isEmpty() || s.startsWith("-");
        String field = s.isEmpty() ? "id" : s.replace("-", "");
        Comparator<JsonObject> c = (a, b) -> {
            String x = Store.str(a, field);
            String y = Store.str(b, field);
            if (x.matches("-?[0-9.]+") && y.matches("-?[0-9.]+")) {
                return Double.compare(Double.parseDouble(x), Double.parseDouble(y));
            }
            return x.compareTo(y);
        };
        list.sort(desc ? c.reversed() : c);
        return list;
    }

    /**
     * Option codes=N:key,...: the code in orderBy or sort N sorts by that key ascending, N+1 descending
     * (-key: N descending, N+1 ascending). Option orderBy=param: the parameter's value FIELDasc or
     * FIELDdesc (e.g. moneyasc) sorts by that field, the debt of option debt included; another value
     * keeps the order of option sort.
     */
    List<JsonObject> ordered(Route route, StubServer.Req req, List<JsonObject> list) {
        String code = firstParam(req, "orderBy|sort");
        for (Map.Entry<String, String> c : pairs(route.opt("codes")).entrySet()) {
            int n = Integer.parseInt(c.getKey());
            if (code.equals(n + "") || code.equals(n + 1 + "")) {
                return sorted(((code.equals(n + "") ? "" : "-") + c.getValue()).replace("--", ""), list);
            }
        }
        String v = firstParam(req, route.opt("orderBy"));
        if (route.opt("orderBy").isEmpty() || !v.matches("\\w+(asc|desc)")) {
            return list;
        }
        return sorted((v.endsWith("desc") ? "-" : "") + v.replaceAll("(asc|desc)$", ""), route.opt("debt").isEmpty() ? list : aliased(route, list));
    }

    /** Option join=field:collection:key,... puts the records of a collection whose key is this id under field. */
    JsonObject join(Route route, JsonObject r) {
        return join(route, r, Store.str(r, "id"));
    }

    JsonObject join(Route route, JsonObject r, String id) {
        for (Map.Entry<String, String> e : pairs(route.opt("join")).entrySet()) {
            String[] ck = e.getValue().split(":");
            JsonArray a = new JsonArray();
            for (JsonObject child : aliased(route, store.find(ck[0], c -> Store.str(c, ck[1]).equals(id)))) {
                a.add(child);
            }
            r.add(e.getKey(), a);
        }
        return r;
    }

    /**
     * Option with=key:collection,... adds the first record of each collection (settings@templates:
     * the setting of the default template; a list answer becomes {list:[...]});
     * withrec=collection:param adds the fields of the record that param names; withrec=customers:param:field
     * puts the customer's balance under field, negative what it owes, as debt= does; set=key:value,... those values.
     */
    JsonElement with(Route route, StubServer.Req req, JsonElement d) {
        if (route.opt("with").isEmpty() && route.opt("wrap").isEmpty() && route.opt("withrec").isEmpty() && route.opt("set").isEmpty()) {
            return d;
        }
        JsonObject o;
        if (d.isJsonObject() && route.opt("wrap").isEmpty()) {
            o = d.getAsJsonObject();
        } else {
            o = new JsonObject();
            o.add(route.opt("wrap").isEmpty() ? "list" : route.opt("wrap"), d);
        }
        for (Map.Entry<String, String> e : pairs(route.opt("with")).entrySet()) {
            String[] ct = e.getValue().split("@");
            JsonObject first = ct.length > 1 ? Templates.defaultSetting(store, ct[0], ct[1]) : store.first(e.getValue());
            o.add(e.getKey(), first == null ? new JsonObject() : first);
        }
        pairs(route.opt("set")).forEach(o::addProperty);
        if (!route.opt("withrec").isEmpty()) {
            String[] cp = route.opt("withrec").split(":");
            JsonObject rec = store.get(cp[0], firstParam(req, cp[1]));
            if (rec != null) {
                for (Map.Entry<String, JsonElement> e : rec.entrySet()) {
                    if (!o.has(e.getKey())) {
                        o.add(e.getKey(), e.getValue());
                    }
                }
                if (cp.length > 2) {
                    o.addProperty(cp[2], Special.money(0 - debt(Store.str(rec, "id"))));
                }
            }
        }
        return o;
    }

    /**
     * Option alias=key:field,... gives each answered record the value of field under key too;
     * debt=field puts what the customer still owes there, negative (and qiankuanCount, qiankuanDays,
     * lastReportTime); debt=field:idField, on records of another collection, what the customer that
     * idField names owes, alone.
     */
    List<JsonObject> aliased(Route route, List<JsonObject> list) {
        String[] debt = route.opt("debt").split(":");
        for (JsonObject r : list) {
            if (!debt[0].isEmpty()) {
                r.addProperty(debt[0], Special.money(0 - debt(Store.str(r, debt.length > 1 ? debt[1] : "id"))));
                if (debt.length == 1) {
                    owing(r);
                }
            }
            for (Map.Entry<String, String> e : pairs(route.opt("alias")).entrySet()) {
                if (r.has(e.getValue())) {
                    r.add(e.getKey(), r.get(e.getValue()));
                }
            }
        }
        return list;
    }

    /**
     * The customer's report orders with a balance: their number and the days since the oldest was
     * placed; and when the customer last ordered (else its creation time).
     */
    private void owing(JsonObject customer) {
        String last = Store.str(customer, "createTime");
        for (JsonObject o : store.find("reportOrders", r -> Store.str(r, "customerId").equals(Store.str(customer, "id")))) {
            last = Store.str(o, "placeOrderTime").compareTo(last) > 0 ? Store.str(o, "placeOrderTime") : last;
        }
        customer.addProperty("lastReportTime", last);
        String oldest = "";
        int n = 0;
        for (JsonObject o : store.find("reportOrders", r -> Store.str(r, "customerId").equals(Store.str(customer, "id"))
                && !Store.str(r, "deleted").equals("1") && Store.num(r, "balance").doubleValue() > 0)) {
            n++;
            String placed = Store.str(o, "placeOrderTime");
            oldest = oldest.isEmpty() || placed.compareTo(oldest) < 0 ? placed : oldest;
        }
        customer.addProperty("qiankuanCount", n);
        customer.addProperty("qiankuanDays", oldest.length() < 10 ? 0
                : java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(oldest.substring(0, 10)), java.time.LocalDate.now()));
    }

    /** What a customer still owes: the balances of its report orders and settled cashier lists. */
    double debt(String customerId) {
        double owed = 0;
        for (JsonObject o : store.find("reportOrders", r -> Store.str(r, "customerId").equals(customerId)
                && !Store.str(r, "deleted").equals("1"))) {
            owed += Store.num(o, "balance").doubleValue();
        }
        for (JsonObject p : store.find("payments", r -> Store.str(r, "customerId").equals(customerId)
                && Store.str(r, "open").equals("0"))) {
            owed += Store.num(p, "balance").doubleValue();
        }
        return owed;
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject r : list) {
            a.add(r);
        }
        return a;
    }

    /**
     * A page in the usual shapes at once: list/records/rows hold the page's records, with total,
     * pageNum, pageSize, pages, hasNextPage ... Paging comes from pageNum/pageSize, page/limit or
     * current/size. Option wrap=key puts the page under that key; with= adds records beside it;
     * cwrap=key adds the counts of by/as (see count) beside it, over the records the request's other
     * filters leave (the parameter named as by's field filters them not); the sums (option sums) go beside
     * it too, or under sumsKey.
     */
    JsonElement page(Route route, StubServer.Req req, List<JsonObject> all) {
        int num = Math.max(1, parseInt(firstParam(req, "pageNum|page|current"), 1));
        int size = Math.max(1, parseInt(firstParam(req, "pageSize|limit|size"), 20));
        int from = Math.min(all.size(), (num - 1) * size);
        int to = Math.min(all.size(), from + size);
        JsonArray rows = array(aliased(route, all.subList(from, to)));
        int pages = (all.size() + size - 1) / size;
        JsonObject p = new JsonObject();
        for (String key : ("list,records,rows," + route.opt("listKey")).split(",")) {
            if (!key.isEmpty()) {
                p.add(key, rows);
            }
        }
        p.addProperty("total", all.size());
        p.addProperty("totalCount", all.size());
        p.addProperty("pageNum", num);
        p.addProperty("pageSize", size);
        p.addProperty("current", num);
        p.addProperty("size", size);
        p.addProperty("pages", pages);
        p.addProperty("totalPages", pages);
        p.addProperty("totalRows", all.size());
        p.addProperty("hasNextPage", num < pages);
        p.addProperty("isLastPage", num >= pages);
        p.addProperty("lastPage", num >= pages);
        JsonObject d = with(route, req, p).getAsJsonObject();
        if (!route.opt("cwrap").isEmpty()) {
            Map<String, String> rest = new HashMap<>(req.params);
            rest.remove(route.opt("by"));
            d.add(route.opt("cwrap"), counts(route, select(route, new StubServer.Req(req.method, req.path, rest, req.json, req.files)), ""));
        }
        if (route.opt("sumsKey").isEmpty()) {
            for (Map.Entry<String, JsonElement> e : sum(route, all).entrySet()) {
                d.add(e.getKey(), e.getValue());
            }
        } else {
            d.add(route.opt("sumsKey"), sum(route, all));
        }
        return d;
    }

    /**
     * Counts of records by a field: option by=field, as=key:value|value,... (value * counts
     * all; value&field=w: that field holding w too), wrap=key puts the counts under that key;
     * by1/as1/wrap1 add a second set beside it.
     */
    JsonElement count(Route route, List<JsonObject> list) {
        JsonObject o = counts(route, list, "");
        o.addProperty("total", list.size());
        o.addProperty("count", list.size());
        for (Map.Entry<String, JsonElement> e : sum(route, list).entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        if (route.opt("wrap").isEmpty()) {
            return o;
        }
        JsonObject w = new JsonObject();
        w.add(route.opt("wrap"), o);
        if (!route.opt("wrap1").isEmpty()) {
            w.add(route.opt("wrap1"), counts(route, list, "1"));
        }
        return w;
    }

    private JsonObject counts(Route route, List<JsonObject> list, String suffix) {
        JsonObject o = new JsonObject();
        String by = route.opt("by" + suffix);
        for (Map.Entry<String, String> e : pairs(route.opt("as" + suffix)).entrySet()) {
            Set<String> values = new HashSet<>(Arrays.asList(e.getValue().split("\\|")));
            long n = list.stream().filter(r -> values.contains("*") || values.stream().anyMatch(v -> holds(r, by, v))).count();
            o.addProperty(e.getKey(), n);
        }
        return o;
    }

    /** Whether the record's field holds the value, and each field=w after it (value&field=w) holds w. */
    private static boolean holds(JsonObject r, String field, String value) {
        String[] parts = value.split("&");
        boolean held = Store.str(r, field).equals(parts[0]);
        for (int i = 1; i < parts.length; i++) {
            String[] fw = parts[i].split("=", 2);
            held &= Store.str(r, fw[0]).equals(fw[1]);
        }
        return held;
    }

    /**
     * Sums of numeric fields: option sums=key:field,... (field*field sums the products);
     * minus=field:value: the records holding that value count negative.
     */
    JsonObject sum(Route route, List<JsonObject> list) {
        JsonObject o = new JsonObject();
        String[] minus = route.opt("minus").split(":", 2);
        for (Map.Entry<String, String> e : pairs(route.opt("sums")).entrySet()) {
            double t = 0;
            for (JsonObject r : list) {
                double v = product(r, e.getValue());
                t += minus.length == 2 && Store.str(r, minus[0]).equals(minus[1]) ? -v : v;
            }
            o.addProperty(e.getKey(), Special.money(t));
        }
        return o;
    }

    static int parseInt(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    Store store() {
        return store;
    }
}
