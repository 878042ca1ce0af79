// Stand-in for the JPush Android SDK (cn.jpush.android.api), which no registry serves: the callback
// that setAlias answers.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    /**
     * @param code  0 when the push server stored the alias, an error code otherwise
     * @param alias the alias that was asked for
     * @param tags  the tags that were asked for, null when only the alias was set
     */
    void gotResult(int code, String alias, Set<String> tags);
}
