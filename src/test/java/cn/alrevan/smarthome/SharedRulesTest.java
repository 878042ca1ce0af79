/*
 * Checks rules shared by all requests without the cloud: which cookies the persistent cookie jar
 * sends after a restart, and how AbstractPresenter.checkResponse treats a server result. Each
 * jar() call builds a fresh cache over the same SharedPreferences, so the second jar sees only
 * what was persisted.
 */
package cn.alrevan.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import cn.alrevan.smarthome.presenter.base.AbstractPresenter;
import cn.alrevan.smarthome.smartlib.bean.net.persistentcookiejar.PersistentCookieJar;
import cn.alrevan.smarthome.smartlib.bean.net.persistentcookiejar.cache.SetCookieCache;
import cn.alrevan.smarthome.smartlib.bean.net.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import cn.alrevan.smarthome.smartlib.bean.net.response.MsgResponse;
import okhttp3.Cookie;
import okhttp3.HttpUrl;

@RunWith(RobolectricTestRunner.class)
public class SharedRulesTest {
    private static final HttpUrl URL = HttpUrl.parse("http://127.0.0.1/api");

    /**
     * A new jar starts with an empty in-memory cache, and anything it holds must come from the
     * app's SharedPreferences. That stands in for an app restart.
     */
    private static PersistentCookieJar jar() {
        return new PersistentCookieJar(new SetCookieCache(),
                new SharedPrefsCookiePersistor(RuntimeEnvironment.getApplication()));
    }

    /** Persistent cookies outlive a restart, session ones don't, and expired ones are dropped. */
    @Test
    public void cookieStoreKeepsOnlyLiveCookiesAcrossRestarts() {
        long now = System.currentTimeMillis();
        // There are three cookies. "kept" expires in an hour, "session" has no expiry, and "old"
        // expired a second ago. After the restart only "kept" may be sent.
        jar().saveFromResponse(URL, Arrays.asList(
                Cookie.parse(URL, "kept=1; Expires=" + new java.util.Date(now + 3600_000).toGMTString()),
                Cookie.parse(URL, "session=2"),
                new Cookie.Builder().name("old").value("3").domain("127.0.0.1").expiresAt(now - 1000).build()));
        List<Cookie> sent = jar().loadForRequest(URL);
        assertEquals(1, sent.size());
        assertEquals("kept", sent.get(0).name());
    }

    /** Only "Success" passes; any other result throws with the server's message. */
    @Test
    public void checkResponseThrowsTheServersMessage() {
        // An anonymous subclass, because checkResponse is reachable only from within the class
        // hierarchy. The checks run in the instance initializer when the object is built.
        new AbstractPresenter<Object>() {
            {
                assertTrue(checkResponse(new Gson().fromJson("{\"Result\":\"Success\",\"Data\":{}}", MsgResponse.class)));
                try {
                    // A "Fail" result carrying the message "no" must throw. fail() catches the
                    // case where the call returns instead.
                    checkResponse(new Gson().fromJson("{\"Result\":\"Fail\",\"Data\":{\"Message\":\"no\"}}", MsgResponse.class));
                    fail();
                } catch (IllegalStateException e) {
                    assertEquals("no", e.getMessage());
                }
            }
        };
    }
}
