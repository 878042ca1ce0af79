/*
 * Keys every cookie by keyOf, so adding a cookie under an existing key overwrites the old one. The
 * map has no locking of its own, so callers must serialize access.
 */
package cn.alrevan.smarthome.smartlib.bean.net.persistentcookiejar.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

/**
 * In-memory cookie store. A cookie replaces any earlier one with the same name, domain, path,
 * secure and host-only flags, as a browser does.
 */
public class SetCookieCache {

    /**
     * LinkedHashMap keeps first-insertion order, and a replaced cookie keeps its old place.
     */
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public void addAll(Collection<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            cookies.put(keyOf(cookie), cookie);
        }
    }

    public void remove(Cookie cookie) {
        cookies.remove(keyOf(cookie));
    }

    /**
     * A copy, so callers may remove cookies while walking it.
     */
    public List<Cookie> getAll() {
        return new ArrayList<>(cookies.values());
    }

    /**
     * The identity of a cookie; SharedPrefsCookiePersistor uses it as its preference key.
     */
    public static String keyOf(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path()
                + "|" + cookie.name() + (cookie.hostOnly() ? "|hostOnly" : "");
    }
}
