package tv.danmaku.ijk.media.player;

// Stand-in for ijkplayer's IjkMediaPlayer (not served by any registry): the static native-library
// and profiling calls the app makes; this stand-in ships no native player, so there is nothing to
// load or profile.
public final class IjkMediaPlayer {

    /**
     * Empty here, unlike ijkplayer, which loads its native libraries once, using libLoader when
     * given.
     */
    public static void loadLibrariesOnce(IjkLibLoader libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }
}
