package cn.alrevan.smarthome.data.login;

public interface LoginCallback {

    void saveUser(String name, String pwd, String token);

    void setAutoLogin(boolean isAutoLogin);
}
