/*
 * Implements ForgetPwdModel, which has no methods, and adds no state or behaviour.
 */
package cn.alrevan.smarthome.data.login;

public class ForgetPwdModelImpl implements ForgetPwdModel {
}
