/*
 * Generic read access to a bean's rows, typed by T.
 */
package cn.alrevan.smarthome.smartlib.bean.base;

import java.util.List;

/**
 * A bean that wraps one list of rows.
 */
public interface ListEntity<T> {

    List<T> getList();
}
