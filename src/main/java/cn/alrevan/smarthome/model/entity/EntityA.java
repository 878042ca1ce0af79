package cn.alrevan.smarthome.model.entity;

/**
 * 完全普通javabean，没有其他框架入侵
 */

public class EntityA {

}
