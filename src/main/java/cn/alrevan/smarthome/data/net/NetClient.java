/*
 * Provides one shared Retrofit and ApiService, each built lazily on first request and reused
 * afterwards; the singleton comes from NetClientHolder.
 */
package cn.alrevan.smarthome.data.net;

import cn.alrevan.smarthome.smartlib.net.ApiService;
import cn.alrevan.smarthome.smartlib.net.RetrofitManager;

import retrofit2.Retrofit;

public class NetClient {
    private Retrofit retrofit;
    private ApiService api;

    NetClient() {
    }

    public static NetClient getInstance() {
        return NetClientHolder.instance;
    }

    public Retrofit getRetrofit() {
        // The base URL is read only here, on first creation, so changing the property later has no
        // effect on the cached instance.
        if (retrofit == null) {
            // the setting "smarthome.api" points it elsewhere, e.g. at a stand-in
            retrofit = RetrofitManager.getInstance().getRetrofit(System.getProperty("smarthome.api", "http://203.0.113.8:8088/"));
        }
        return retrofit;
    }


    public ApiService getApi() {
        // The ApiService is built from getRetrofit(), so it always shares that first base URL.
        if (api == null)
            api = getRetrofit().create(ApiService.class);
        return api;
    }
}
