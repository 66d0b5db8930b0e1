/*
 * Plays a live stream through an ijkplayer-based video view, using the URL from the LiveStreamInfo
 * in the intent's "data" extra, and shows a cover image and two texts from other extras. The
 * screen is kept on from each resume until destroy. On stop the player is either fully released,
 * setting released so that onResume starts the stream again, or sent into background play.
 */
package com.alpha.book.ui.activity.live;

import app.binding.VideoPlayerItemBinding;

import app.helper.ImageLoader;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.alpha.book.R;
import com.alpha.origin.entity.live.LiveStreamInfo;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class LiveActivity extends AppCompatActivity implements View.OnClickListener {

    private VideoPlayerItemBinding binding;

    /**
     * Set only by onBackPressed; it forces a full release in onStop even when background play is
     * enabled.
     */
    private boolean exitedByBack;

    /**
     * Set when onStop released the player, so that onResume starts the stream again.
     */
    private boolean released;

    /**
     * A null or empty URL leaves the player untouched.
     */
    private void playVideo(String url) {
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            binding.player.setVideoURI(uri);
            binding.player.start();
        }
    }

    @Override
    public void onBackPressed() {
        exitedByBack = true;
        this.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onClick(View v) {
        // Closes the screen like back does, but leaves exitedByBack false, so onStop may keep the
        // stream playing in the background.
        if (v.getId() == binding.playIcon.getId()) {
            this.finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The native libraries are loaded before the layout holding the player view is inflated.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");

        binding = VideoPlayerItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.playIcon.setOnClickListener(this);

        if (getIntent() != null) {
            String pic = getIntent().getStringExtra("pic");
            if (!TextUtils.isEmpty(pic)) {
                ImageLoader.loadCircleImage(binding.coverImage, pic, R.color.white, this);
            }
            String name = getIntent().getStringExtra("name");
            binding.duration.setText(name);
            String value = getIntent().getStringExtra("value");
            binding.title.setText(value);
            // Expects "data" to hold a LiveStreamInfo; the URL is read from it straight away.
            LiveStreamInfo liveStreamInfo = getIntent().getParcelableExtra("data");
            playVideo(liveStreamInfo.getLiveUrl());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Added on every resume, but cleared only in onDestroy.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (released) {
            released = false;
            LiveStreamInfo liveStreamInfo = getIntent().getParcelableExtra("data");
            playVideo(liveStreamInfo.getLiveUrl());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stop playback unless it may continue in the background
        if (exitedByBack || !binding.player.isBackgroundPlayEnabled()) {
            // After the release, the released flag makes the next onResume rebuild playback from
            // the intent.
            binding.player.stopPlayback();
            binding.player.release(true);
            binding.player.stopBackgroundPlay();
            released = true;
        } else {
            binding.player.enterBackground();
        }
        IjkMediaPlayer.native_profileEnd();
    }

}
