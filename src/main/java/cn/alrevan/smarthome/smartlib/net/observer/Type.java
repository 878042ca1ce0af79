/*
 * A single-constant enum, so any switch over it has only NO_OPERATE to handle.
 */
package cn.alrevan.smarthome.smartlib.net.observer;

/**
 * 响应类型
 * What BodyInterceptor found in a reply; NO_OPERATE means the server refused the session
 * ("无权操作"), so the user must log in again.
 */
public enum Type {
    NO_OPERATE
}
