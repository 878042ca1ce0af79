/*
 * Declares an empty public model class with no fields or methods.
 */
package cn.alrevan.smarthome.data.model;

public class SimpleModelA {
}
