/*
 * Declares one binding-property id, _all, whose value is 0.
 */
package cn.alrevan.smarthome;

/**
 * Stand-in for the BR class the data binding compiler generates. The code reads only BR._all.
 */
public class BR {
    public static final int _all = 0;
}
