package cn.alrevan.smarthome.data.login;

public class LogoutCallbackImpl implements LogoutCallback {
}
