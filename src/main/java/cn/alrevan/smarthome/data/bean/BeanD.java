/*
 * Declares an empty public bean class with no fields or methods.
 */
package cn.alrevan.smarthome.data.bean;

public class BeanD {
}
