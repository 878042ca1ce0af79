/*
 * Implements RegisterModel, which declares nothing, and adds no state or behaviour.
 */
package cn.alrevan.smarthome.data.login;

public class RegisterModelImpl implements RegisterModel {
}
