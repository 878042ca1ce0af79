/*
 * Offers the app's ApiService through a singleton and obtains it from NetClient on each call.
 */
package cn.alrevan.smarthome.netholder;

import cn.alrevan.smarthome.data.net.NetClient;
import cn.alrevan.smarthome.smartlib.net.ApiService;

public class ApiManager {
    ApiManager() {
    }

    public static ApiManager getInstance() {
        return ApiManagerHolder.instance;
    }

    public ApiService getApiService(){
        // Each call returns NetClient's cached ApiService, so every caller gets the same object.
        return NetClient.getInstance().getApi();
    }
}
