/*
 * Picks the app's cache directory path: the external cache directory when external storage is
 * mounted, the external storage root if that directory is unavailable, and the internal cache
 * directory otherwise.
 */
package cn.alrevan.smarthome.util.storage;

import android.content.Context;
import android.os.Environment;

public class StorageUtils {
    //内存卡管理类

    /**
     * 获取APP在手机上的缓存路径【在内存卡里面的路径】
     * @param context 上下文
     */
    public static String getDiskCachePath(Context context) {
        String cachePath = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if(context.getExternalCacheDir()==null){
                cachePath = Environment.getExternalStorageDirectory().getPath();
            }else{
                cachePath = context.getExternalCacheDir().getPath();
            }
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }

}
