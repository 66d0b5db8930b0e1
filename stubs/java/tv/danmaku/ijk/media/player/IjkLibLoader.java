package tv.danmaku.ijk.media.player;

// Stand-in for ijkplayer's IjkLibLoader (ijkplayer is not served by any registry): a custom
// native-library loader; this stand-in has no native libraries to load.
public interface IjkLibLoader {
}
