// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar.cache.SetCookieCache): the cookies in memory, one per name, domain, path and scheme; a newer cookie replaces the older one.
package com.franmontiel.persistentcookiejar.cache;

import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cookie;

public class SetCookieCache implements Iterable<Cookie> {
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public void addAll(Collection<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            cookies.put(SharedPrefsCookiePersistor.createCookieKey(cookie), cookie);
        }
    }

    @Override
    public Iterator<Cookie> iterator() {
        return cookies.values().iterator();
    }
}
