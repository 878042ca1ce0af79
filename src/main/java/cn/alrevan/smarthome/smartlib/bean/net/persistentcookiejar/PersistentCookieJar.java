/*
 * Serves as OkHttp's CookieJar over two stores: SetCookieCache answers every lookup, and
 * SharedPrefsCookiePersistor mirrors the persistent cookies. The constructor seeds the cache from
 * storage, saveFromResponse writes to both stores, and loadForRequest prunes expired cookies from
 * both. Both callbacks are synchronized on the jar, so the cache and storage change together.
 */
package cn.alrevan.smarthome.smartlib.bean.net.persistentcookiejar;

import cn.alrevan.smarthome.smartlib.bean.net.persistentcookiejar.cache.SetCookieCache;
import cn.alrevan.smarthome.smartlib.bean.net.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * OkHttp cookie jar: every cookie is kept in memory, persistent ones also in SharedPreferences.
 * Expired cookies are dropped from both when a request looks them up.
 */
public class PersistentCookieJar implements CookieJar {

    private final SetCookieCache cache;
    private final SharedPrefsCookiePersistor persistor;

    public PersistentCookieJar(SetCookieCache cache, SharedPrefsCookiePersistor persistor) {
        this.cache = cache;
        this.persistor = persistor;
        // Cookies saved by an earlier run of the app.
        this.cache.addAll(persistor.loadAll());
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cache.addAll(cookies);
        List<Cookie> persistent = new ArrayList<>();
        List<Cookie> session = new ArrayList<>();
        for (Cookie cookie : cookies) {
            // OkHttp marks a cookie persistent when it arrived with Expires or Max-Age.
            if (cookie.persistent()) {
                persistent.add(cookie);
            } else {
                session.add(cookie);
            }
        }
        persistor.saveAll(persistent);
        // A session cookie replacing a stored one must not come back after a restart.
        persistor.removeAll(session);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> expired = new ArrayList<>();
        List<Cookie> valid = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Cookie cookie : cache.getAll()) {
            // The comparison is strict: a cookie whose expiresAt equals now is still sent, and one
            // a millisecond older is dropped.
            if (cookie.expiresAt() < now) {
                expired.add(cookie);
                cache.remove(cookie);
            } else if (cookie.matches(url)) {
                valid.add(cookie);
            }
        }
        // Skips an empty preferences edit in the usual case where nothing has expired.
        if (!expired.isEmpty()) {
            persistor.removeAll(expired);
        }
        return valid;
    }
}
