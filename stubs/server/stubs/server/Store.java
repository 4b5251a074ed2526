package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The records of the stand-in server: a list of JSON objects per collection, each with a numeric
 * "id". The seed file is an object whose keys are collection names and values arrays of records;
 * its key "account" holds the login (companyName, account, password, companyId, userId,
 * businessname, phone). All methods lock the store, so the server's threads can share it.
 */
public class Store {
    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    /** The highest id of the records each collection has dropped. */
    private final Map<String, Long> deletedMax = new HashMap<>();
    private final JsonObject account;

    public Store(JsonObject seed) {
        JsonObject acc = new JsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getKey().equals("account")) {
                acc = e.getValue().getAsJsonObject();
            } else if (e.getValue().isJsonArray()) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement r : e.getValue().getAsJsonArray()) {
                    list.add(dated(r).getAsJsonObject());
                }
                collections.put(e.getKey(), list);
            }
        }
        account = acc;
    }

    /**
     * Seed text "@day" is today's date ("@day-1" yesterday, "@day+1" tomorrow), so the records
     * fall inside the app's default time filters; every string in a record is resolved.
     */
    static JsonElement dated(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                f.setValue(dated(f.getValue()));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, dated(a.get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().contains("@day")) {
            Matcher m = Pattern.compile("@day([+-][0-9]+)?").matcher(e.getAsString());
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                int shift = m.group(1) == null ? 0 : Integer.parseInt(m.group(1).replace("+", ""));
                m.appendReplacement(sb, LocalDate.now().plusDays(shift).toString());
            }
            m.appendTail(sb);
            return new JsonPrimitive(sb.toString());
        }
        return e;
    }

    public synchronized JsonObject account() {
        return account.deepCopy();
    }

    public synchronized void setPassword(String password) {
        account.addProperty("password", password);
    }

    /** A copy of every record of a collection. */
    public synchronized List<JsonObject> all(String coll) {
        return find(coll, r -> true);
    }

    public synchronized List<JsonObject> find(String coll, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records(coll)) {
            if (test.test(r)) {
                out.add(r.deepCopy());
            }
        }
        return out;
    }

    public synchronized JsonObject get(String coll, String id) {
        JsonObject r = byId(coll, id);
        return r == null ? null : r.deepCopy();
    }

    public synchronized JsonObject first(String coll) {
        List<JsonObject> list = records(coll);
        return list.isEmpty() ? null : list.get(0).deepCopy();
    }

    /** Adds a record with the next id its collection has never held (a deleted record's lines keep naming only it) and answers it. */
    public synchronized JsonObject add(String coll, JsonObject fields) {
        List<JsonObject> list = records(coll);
        long max = deletedMax.getOrDefault(coll, 0L);
        for (JsonObject r : list) {
            max = Math.max(max, num(r, "id").longValue());
        }
        JsonObject r = fields.deepCopy();
        r.addProperty("id", max + 1);
        list.add(r);
        return r.deepCopy();
    }

    /** Sets the given fields on a record; answers the changed record or null when there is none. */
    public synchronized JsonObject update(String coll, String id, JsonObject fields) {
        JsonObject r = byId(coll, id);
        if (r == null) {
            return null;
        }
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            if (!e.getKey().equals("id")) {
                r.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return r.deepCopy();
    }

    public synchronized int delete(String coll, Predicate<JsonObject> test) {
        List<JsonObject> list = records(coll);
        int before = list.size();
        for (JsonObject r : list) {
            if (test.test(r)) {
                deletedMax.merge(coll, num(r, "id").longValue(), Math::max);
            }
        }
        list.removeIf(test);
        return before - list.size();
    }

    /** Replaces a collection's records (for a run or test that wants other data). */
    public synchronized void put(String coll, JsonArray records) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement r : records) {
            list.add(r.getAsJsonObject().deepCopy());
        }
        collections.put(coll, list);
    }

    private List<JsonObject> records(String coll) {
        return collections.computeIfAbsent(coll, k -> new ArrayList<>());
    }

    private JsonObject byId(String coll, String id) {
        for (JsonObject r : records(coll)) {
            if (str(r, "id").equals(id)) {
                return r;
            }
        }
        return null;
    }

    public static String str(JsonObject r, String field) {
        JsonElement e = r.get(field);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Number num(JsonObject r, String field) {
        String s = str(r, field);
        try {
            return s.isEmpty() ? 0 : (s.contains(".") ? (Number) Double.parseDouble(s) : (Number) Long.parseLong(s));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
