package stubs.server;

import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

/** The print templates (A4 / 三联 and share): the one default, and the fields a template prints. */
final class Templates {
    private Templates() {
    }

    /** The template named by id becomes the default; the old default is one no more. */
    static JsonObject setDefault(Store store, Api.Route route, StubServer.Req req) {
        String id = Api.firstParam(req, "id|Id");
        if (store.get(route.coll, id) == null) {
            return Api.fail("记录不存在");
        }
        JsonObject off = new JsonObject();
        off.addProperty("isdefault", "0");
        for (JsonObject t : store.find(route.coll, r -> Store.str(r, "isdefault").equals("1"))) {
            store.update(route.coll, Store.str(t, "id"), off);
        }
        JsonObject on = new JsonObject();
        on.addProperty("isdefault", "1");
        store.update(route.coll, id, on);
        return Api.ok(null);
    }

    /**
     * 更新字段: the template (templateId) gets each field that the templates print and it lacks,
     * under its own name, shown, in the order of the field it copies.
     */
    static JsonObject refreshFields(Store store, Api.Route route, StubServer.Req req) {
        String templateId = req.param("templateId");
        if (templateId.isEmpty()) {
            return Api.fail("缺少id");
        }
        fill(store, route.coll, templateId);
        return Api.ok(null);
    }

    private static void fill(Store store, String coll, String templateId) {
        Set<String> has = new HashSet<>();
        for (JsonObject f : store.find(coll, r -> Store.str(r, "templateId").equals(templateId))) {
            has.add(Store.str(f, "field"));
        }
        for (JsonObject f : store.all(coll)) {
            if (has.add(Store.str(f, "field"))) {
                JsonObject copy = f.deepCopy();
                copy.remove("id");
                copy.addProperty("templateId", templateId);
                copy.add("name", f.get("sourceName"));
                copy.addProperty("isShow", "1");
                copy.addProperty("isBold", "0");
                store.add(coll, copy);
            }
        }
    }

    /** 新增: the template (with option dflt), given the fields 更新字段 gives (option fields: their collection). */
    static JsonObject add(Api api, Store store, Api.Route route, StubServer.Req req) {
        JsonObject t = api.made(route, store.add(route.coll, Api.fields(route, req)));
        fill(store, route.opt("fields"), Store.str(t, "id"));
        return Api.ok(null);
    }

    /** 打印设置 of a template (templateId): its own record, made from the first when it has none yet. */
    static JsonObject setting(Store store, Api.Route route, StubServer.Req req) {
        return Api.ok(setting(store, route.coll, req.param("templateId")));
    }

    static JsonObject setting(Store store, String coll, String templateId) {
        for (JsonObject r : store.find(coll, x -> Store.str(x, "templateId").equals(templateId))) {
            return r;
        }
        JsonObject r = store.first(coll);
        r.remove("id");
        r.addProperty("templateId", templateId);
        return store.add(coll, r);
    }

    /** The setting in coll of the default template (isdefault 1) of collection templates; the first setting when none is default. */
    static JsonObject defaultSetting(Store store, String coll, String templates) {
        for (JsonObject t : store.find(templates, x -> Store.str(x, "isdefault").equals("1"))) {
            return setting(store, coll, Store.str(t, "id"));
        }
        return store.first(coll);
    }
}
