/*
 * Persists login results through the AppPrefs singleton. saveUser loads the stored User and
 * creates one with placeholder profile fields only when none exists. It then always writes the
 * credentials and saves. setSimplePwd just forwards its flag.
 */
package cn.alrevan.smarthome.data.login;

import cn.alrevan.smarthome.AppPrefs;
import cn.alrevan.smarthome.smartlib.bean.user.User;

public class UserStoreImpl implements UserStore {

    @Override
    public void saveUser(String name, String pwd, String token) {
        User user = AppPrefs.getInstance().getUser();
        if (user == null) {
            user = new User();
            user.setId(name);
            user.setPwd(pwd);
            user.setToken(token);
            user.setPortrait("");
            user.setAccount("");
            user.setGender("sex");
            user.setLocation("location");
            user.setName(name);
            user.setRememberMe(true);
        }
        // Runs in both branches, so an existing user keeps its other fields but takes the new
        // credentials; the id is set to the name.
        user.setName(name);
        user.setId(name);
        user.setPwd(pwd);
        user.setToken(token);
        AppPrefs.getInstance().saveUser(user);
    }

    @Override
    public void setSimplePwd(boolean hasSimplePwd) {
        AppPrefs.getInstance().setSimplePwd(hasSimplePwd);
    }
}
