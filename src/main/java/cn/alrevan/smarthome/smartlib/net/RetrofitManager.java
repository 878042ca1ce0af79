/*
 * Process-wide factory for Retrofit clients. getInstance returns one instance, which keeps a
 * Retrofit per base URL and builds a single OkHttpClient on first use. That client logs each call,
 * runs the shared BodyInterceptor, times out after 15 seconds, caches up to 20 MB on disk and
 * holds cookies in a cookie jar. setApplication must run before the first getRetrofit or
 * getOkHttpClient, because the cache path and cookie store are built from that context.
 */
package cn.alrevan.smarthome.smartlib.net;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.support.annotation.NonNull;

import cn.alrevan.smarthome.smartlib.bean.net.persistentcookiejar.PersistentCookieJar;
import cn.alrevan.smarthome.smartlib.bean.net.persistentcookiejar.cache.SetCookieCache;
import cn.alrevan.smarthome.smartlib.bean.net.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import cn.alrevan.smarthome.smartlib.net.observer.Listener;

import java.io.File;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {

    private static Application application;
    private OkHttpClient okHttpClient;
    /**
     * Keyed by the exact base URL string, so URLs that differ only by a trailing slash get
     * separate Retrofit instances, all sharing one OkHttpClient.
     */
    private HashMap<String, Retrofit> retrofitMap = new HashMap<>();

    /**
     * Static so that addObserver can register listeners before the singleton or the client exists.
     */
    private static BodyInterceptor bodyInterceptor;
    RetrofitManager() {
        // Makes sure the interceptor exists before getOkHttpClient adds it to the client.
        ensureInterceptor();
    }

    public static RetrofitManager getInstance() {
        return RetrofitManagerHolder.INSTANCE;
    }

    public Retrofit getRetrofit(String url) {
        Retrofit retrofit = retrofitMap.get(url);
        if (retrofit == null) {
            OkHttpClient okClient = getOkHttpClient();
            // Retrofit tries converter factories in order. StringConverterFactory handles only
            // String, so every other type falls through to Gson.
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(new StringConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okClient)
                    .build();
            retrofitMap.put(url, retrofit);
        }
        return retrofit;
    }

    @NonNull
    public OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            // getContext is null until setApplication runs, and getCachePath then throws.
            File baseDir = new File(getCachePath(getContext()), "SmartHome_Cache");
            CookieManager cookieManager = new CookieManager();
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
            // Replaces the JVM-wide default CookieHandler as a side effect. OkHttp itself uses the
            // cookie jar set below.
            CookieHandler.setDefault(cookieManager);
            PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(getContext()));
            // The logging interceptor runs before bodyInterceptor. The cache size is 20 * 1024 *
            // 1024 = 20,971,520 bytes.
            okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
                    .addInterceptor(bodyInterceptor)
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .cache(new Cache(baseDir, 20L * 1024 * 1024))
                    .cookieJar(cookieJar)
                    .build();
        }
        return okHttpClient;
    }


    /**
     * Works even before getInstance, because the listener goes to the static interceptor that the
     * client built here uses.
     */
    public static void addObserver(Listener observer) {
        ensureInterceptor();
        bodyInterceptor.addObserver(observer);
    }

    private static void ensureInterceptor() {
        if(bodyInterceptor==null){
            bodyInterceptor=new BodyInterceptor();
        }
    }

    public static Context getContext() {
        return application;
    }

    //application需要initialize
    public static void setApplication(Application application) {
        RetrofitManager.application = application;
    }

    /**
     * Uses the app's external cache dir when external storage is mounted, and the storage root if
     * that dir is null. Otherwise it uses the internal cache dir.
     */
    public String getCachePath(Context context) {
        String cachePath;
        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            if (context.getExternalCacheDir() == null) {
                cachePath = Environment.getExternalStorageDirectory().getPath();
            } else {
                cachePath = context.getExternalCacheDir().getPath();
            }
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }
}
