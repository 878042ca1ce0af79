/*
 * Part of the stand-in cloud (see HomeCloud): the scene commands, on the in-memory home.
 */
package cloud;

final class SceneArea {
    private SceneArea() {
    }

    static void register(HomeCloud cloud) {
    }
}
