/*
 * Part of the stand-in cloud (see HomeCloud): the music commands, on the in-memory home.
 */
package cloud;

final class MusicArea {
    private MusicArea() {
    }

    static void register(HomeCloud cloud) {
    }
}
