/*
 * Plain data holder for the logged-in user. Only name, password and token can be read back through
 * getters; portrait, account, gender, location and the remember flag are only set here and leave
 * the object through its serialised form.
 */
package cn.alrevan.smarthome.smartlib.bean.user;

import cn.alrevan.smarthome.smartlib.bean.base.Entity;

/**
 * 登录用户
 * AppPrefs keeps the whole object as Gson JSON under "userEntity", the password in clear text,
 * so a stored user can log in again silently.
 */
public class User extends Entity {

    /**
     * Gson maps fields by their exact names unless told otherwise, so renaming one of these
     * changes the key in JSON that is already stored.
     */
    private String Name;
    private String Pwd;
    private String Token;
    private String Portrait;
    private String Account;
    private String Gender;
    private String Location;
    private boolean RememberMe;

    public User() {
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPwd() {
        return Pwd;
    }

    public void setPwd(String pwd) {
        Pwd = pwd;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public void setPortrait(String portrait) {
        Portrait = portrait;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public void setRememberMe(boolean rememberMe) {
        RememberMe = rememberMe;
    }
}
