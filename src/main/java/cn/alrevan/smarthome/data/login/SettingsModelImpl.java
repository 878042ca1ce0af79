package cn.alrevan.smarthome.data.login;

public class SettingsModelImpl implements SettingsStore {
}
