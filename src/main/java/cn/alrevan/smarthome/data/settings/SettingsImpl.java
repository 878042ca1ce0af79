package cn.alrevan.smarthome.data.settings;

/**
 * Empty class that implements SettingsMarker without adding members.
 */
public class SettingsImpl implements SettingsMarker{
}
