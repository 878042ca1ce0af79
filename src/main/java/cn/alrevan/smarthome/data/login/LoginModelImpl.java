/*
 * Empty class that implements LoginModel without adding any members.
 */
package cn.alrevan.smarthome.data.login;

public class LoginModelImpl implements LoginModel {
}
