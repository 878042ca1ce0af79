/*
 * Defines the persistence of login credentials and the simple-password flag.
 */
package cn.alrevan.smarthome.data.login;

public interface UserStore {

    void saveUser(String name, String pwd, String token);

    void setSimplePwd(boolean hasSimplePwd);
}
