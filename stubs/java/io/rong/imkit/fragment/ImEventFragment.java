// Part of the RongCloud IMKit stand-in: the IMKit fragments hear the IM events (messages received,
// deleted, ...) on the stand-in's EventBus from creation to destruction.
package io.rong.imkit.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import io.rong.eventbus.EventBus;

public abstract class ImEventFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
