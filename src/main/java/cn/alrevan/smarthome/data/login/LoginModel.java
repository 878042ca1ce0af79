/*
 * A method-less interface in the login data package; nothing here implements it.
 */
package cn.alrevan.smarthome.data.login;

public interface LoginModel {
}
