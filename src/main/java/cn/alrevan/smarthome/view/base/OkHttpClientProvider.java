package cn.alrevan.smarthome.view.base;

import okhttp3.ar;

/**
 * 提供 {@link BaseApplication} 持有的 {@link ar} 实例
 */
final class OkHttpClientProvider implements com.liulishuo.filedownloader.b.c {
    /**
     * One shared instance. a() asks BaseApplication each time, so no client is created here.
     */
    private final static OkHttpClientProvider INSTANCE = new OkHttpClientProvider();

    private OkHttpClientProvider() {
    }

    public static com.liulishuo.filedownloader.b.c getInstance() {
        return INSTANCE;
    }

    @Override
    public ar a() {
        return BaseApplication.getOkHttpClient();
    }

}
