/*
 * Adds a string Id to Base, so each subclass carries both an Id and the inherited Message.
 */
package cn.alrevan.smarthome.smartlib.bean.base;

/**
 * 实体类基类
 */
public abstract class Entity extends Base {
    protected String Id;

    public Entity() {

    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
