/*
 * A JPush tag/alias callback that logs the returned alias at info level under the "JPush" tag; it
 * ignores the result code and the tag set.
 */
package cn.alrevan.smarthome.view.base;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class JPushAliasCallback implements TagAliasCallback {
    final BaseApplication application;

    JPushAliasCallback(BaseApplication application) {
        this.application = application;
    }

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        Log.i("JPush", "Alias:" + alias);
    }
}
