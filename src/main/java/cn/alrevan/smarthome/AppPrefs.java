/*
 * Stores app settings in the private SharedPreferences file spAppConfig, reached through
 * App.getInstance(), so App.onCreate must have run first. The user is kept as Gson JSON under one
 * key, and getUser turns an empty value or a parse failure into null, which App.isLoggedIn treats
 * as logged out. Each setter commits synchronously before returning.
 */
package cn.alrevan.smarthome;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.alrevan.smarthome.logging.Logger;
import cn.alrevan.smarthome.smartlib.bean.user.User;

import com.google.gson.Gson;

public class AppPrefs {
    /**
     * Package-private; the shared instance comes from AppPrefsHolder.
     */
    AppPrefs(){};
    public static AppPrefs getInstance() {
        return AppPrefsHolder.instance;
    }

    private SharedPreferences getPreferences() {
        return App.getInstance().getSharedPreferences("spAppConfig", Context.MODE_PRIVATE);
    }


    /**
     * 保存用户信息
     */
    public void saveUser(User user) {
        SharedPreferences.Editor editor = getPreferences().edit();
        Gson gson = new Gson();
        try {
            // If serialization throws, the error is logged and nothing is committed, so the
            // previously saved user stays.
            editor.putString("userEntity", gson.toJson(user, User.class));
            editor.commit();
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }

    /**
     * 清空用户信息
     */
    public void clearUser() {
        SharedPreferences.Editor editor = getPreferences().edit();
        // A null string removes the key, so getUser then reads the empty default and returns null.
        editor.putString("userEntity", null);
        editor.commit();
    }

    /**
     * 获取用户信息
     */
    public User getUser() {
        String userJson = getPreferences().getString("userEntity", "");
        User user = null;
        if (!TextUtils.isEmpty(userJson)) {
            Gson gson = new Gson();
            try {
                // Malformed JSON is logged and yields null, the same as having no user.
                user = gson.fromJson(userJson, User.class);
            } catch (Exception e) {
                Logger.log(e.getMessage());
            }
        }
        return user;
    }

    public boolean isFirstUse() {
        // True until the guide has stored false.
        return getPreferences().getBoolean("spFirstUse", true);
    }

    public void setFirstUse(boolean firstUse) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean("spFirstUse", firstUse);
        editor.commit();
    }

    public void setSimplePwd(boolean hasSimplePwd) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean("spHaveSimplePwd", hasSimplePwd);
        editor.commit();
    }

    public boolean hasSimplePwd() {
        return getPreferences().getBoolean("spHaveSimplePwd", false);
    }

    public void setPatchVersion(int version) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt("spApatchVersion", version);
        editor.commit();
    }

    public int getPatchVersion() {
        // 0 until a patch version has been saved.
        return getPreferences().getInt("spApatchVersion", 0);
    }

}
