package cn.alrevan.smarthome.view.adapter;

import android.os.Bundle;

/**
 * tab pagetitle
 *
 */
public final class TabInfo {
    /**
     * tab title
     */
    public final String title;
    /**
     * tab tag
     */
    public final String tag;
    /**
     * fragment class name
     */
    public final Class< ? > fragmentClass;
    /**
     * bundle arguments
     */
    public  final Bundle arguments;


    /**
     * constructor
     *
     * @param title         title
     * @param tag           tab tag
     * @param fragmentClass fragment class
     * @param arguments     args
     */
    public TabInfo(String title, String tag, Class< ? > fragmentClass,
                   Bundle arguments) {
        // The Bundle is stored by reference, so later changes by the caller stay visible through
        // this field.
        this.title = title;
        this.tag = tag;
        this.fragmentClass = fragmentClass;
        this.arguments = arguments;
    }
}
