package com.alpha.book.widget.ijkVideo;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

// Stand-in for the app's IjkVideoView, which plays live streams through the ijkplayer native
// library (not served by any registry): a plain view that keeps the stream address and the play
// state the live screen sets and reads. It decodes and shows nothing.
public class IjkVideoView extends FrameLayout {
    private Uri uri;
    private boolean playing;

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
    }

    /** Plays only once an address is set. */
    public void start() {
        playing = uri != null;
    }

    /** Nothing is decoded, so there is no play to keep going in the background. */
    public boolean isBackgroundPlayEnabled() {
        return false;
    }

    public void stopPlayback() {
        playing = false;
    }

    /** Drops the stream; clearTargetState also forgets the address. */
    public void release(boolean clearTargetState) {
        playing = false;
        if (clearTargetState) {
            uri = null;
        }
    }

    /** Keeps the address and play state for when the screen comes back. */
    public void enterBackground() {
    }

    public void stopBackgroundPlay() {
        playing = false;
    }
}
