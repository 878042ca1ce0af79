/*
 * Persists cookies in SharedPreferences as one JSON string per cookie, under the key that
 * SetCookieCache.keyOf gives. encode writes all eight cookie attributes, and decode rebuilds a
 * Cookie from them, returning null for anything it cannot read. saveAll and removeAll gather their
 * changes in one editor and apply them together.
 */
package cn.alrevan.smarthome.smartlib.bean.net.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import cn.alrevan.smarthome.smartlib.bean.net.persistentcookiejar.cache.SetCookieCache;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

/**
 * Keeps persistent cookies in the private preferences file "CookiePersistence", one JSON entry per
 * cookie, so a login cookie survives a restart of the app.
 */
public class SharedPrefsCookiePersistor {

    private final SharedPreferences preferences;

    public SharedPrefsCookiePersistor(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        preferences = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    /**
     * Every stored cookie, expired ones included; entries that cannot be read are skipped.
     */
    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            // String.valueOf turns any non-string value into text, which decode then parses or
            // rejects.
            Cookie cookie = decode(String.valueOf(entry.getValue()));
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Cookie cookie : cookies) {
            editor.putString(SetCookieCache.keyOf(cookie), encode(cookie));
        }
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // reporting no failure.
        editor.apply();
    }

    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Cookie cookie : cookies) {
            editor.remove(SetCookieCache.keyOf(cookie));
        }
        editor.apply();
    }

    private static String encode(Cookie cookie) {
        JsonObject json = new JsonObject();
        json.addProperty("name", cookie.name());
        json.addProperty("value", cookie.value());
        json.addProperty("expiresAt", cookie.expiresAt());
        json.addProperty("domain", cookie.domain());
        json.addProperty("path", cookie.path());
        json.addProperty("secure", cookie.secure());
        json.addProperty("httpOnly", cookie.httpOnly());
        json.addProperty("hostOnly", cookie.hostOnly());
        return json.toString();
    }

    private static Cookie decode(String text) {
        try {
            // A missing field makes json.get return null and the next call throw
            // NullPointerException; bad JSON or an invalid domain throws too, and the catch turns
            // all of these into null.
            JsonObject json = JsonParser.parseString(text).getAsJsonObject();
            Cookie.Builder builder = new Cookie.Builder()
                    .name(json.get("name").getAsString())
                    .value(json.get("value").getAsString())
                    .expiresAt(json.get("expiresAt").getAsLong())
                    .path(json.get("path").getAsString());
            String domain = json.get("domain").getAsString();
            // Restoring host-only keeps keyOf of the decoded cookie equal to the key it was saved
            // under, so a later removeAll finds the entry.
            if (json.get("hostOnly").getAsBoolean()) {
                builder.hostOnlyDomain(domain);
            } else {
                builder.domain(domain);
            }
            // secure and httpOnly take no argument in the builder, so each is called only when its
            // stored flag is true.
            if (json.get("secure").getAsBoolean()) {
                builder.secure();
            }
            if (json.get("httpOnly").getAsBoolean()) {
                builder.httpOnly();
            }
            return builder.build();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
