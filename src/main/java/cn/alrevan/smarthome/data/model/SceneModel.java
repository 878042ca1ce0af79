/*
 * Declares an interface in the data model package that has no members.
 */
package cn.alrevan.smarthome.data.model;

/**
 * With no methods declared, implementing classes need to provide nothing.
 */
public interface SceneModel {}
