package cn.alrevan.smarthome.data.settings;

/**
 * Empty marker interface that declares no methods.
 */
public interface SettingsMarker {
}
