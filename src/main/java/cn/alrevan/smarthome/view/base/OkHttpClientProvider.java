package cn.alrevan.smarthome.view.base;

import com.liulishuo.filedownloader.connection.FileDownloadConnection;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import cn.dreamtobe.filedownloader.OkHttp3Connection;
import okhttp3.OkHttpClient;

/**
 * 提供 {@link BaseApplication} 持有的 {@link OkHttpClient} 实例
 */
final class OkHttpClientProvider implements FileDownloadHelper.ConnectionCreator {
    /**
     * One shared instance. create() asks BaseApplication each time, so no client is created here.
     */
    private final static OkHttpClientProvider INSTANCE = new OkHttpClientProvider();

    private OkHttpClientProvider() {
    }

    public static FileDownloadHelper.ConnectionCreator getInstance() {
        return INSTANCE;
    }

    @Override
    public FileDownloadConnection create(String url) {
        return new OkHttp3Connection(url, BaseApplication.getOkHttpClient());
    }

}
