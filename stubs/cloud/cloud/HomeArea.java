/*
 * Part of the stand-in cloud (see HomeCloud): the home commands, on the in-memory home.
 */
package cloud;

final class HomeArea {
    private HomeArea() {
    }

    static void register(HomeCloud cloud) {
    }
}
