/*
 * Part of the stand-in cloud (see HomeCloud): the setting commands, on the in-memory home.
 */
package cloud;

final class SettingArea {
    private SettingArea() {
    }

    static void register(HomeCloud cloud) {
    }
}
