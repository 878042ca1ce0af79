/*
 * Empty model class that declares no fields or methods.
 */
package cn.alrevan.smarthome.model.entity;

public class EntityB {

}
