// Stand-in for RongCloud IMKit's IExtensionClickListener: what the input extension reports to the
// conversation that holds it.
package io.rong.imkit;

import android.net.Uri;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import io.rong.imkit.plugin.IPluginModule;

import java.util.LinkedHashMap;

public interface IExtensionClickListener extends TextWatcher {
    void onSendToggleClick(View v, String text);

    void onImageResult(LinkedHashMap<String, Integer> selectedMedias, boolean origin);

    void onLocationResult(double latitude, double longitude, String poi, Uri thumb);

    void onSwitchToggleClick(View v, ViewGroup inputBoard);

    void onVoiceInputToggleTouch(View v, MotionEvent event);

    void onEmoticonToggleClick(View v, ViewGroup emotionBoard);

    void onPluginToggleClick(View v, ViewGroup extensionBoard);

    void onMenuClick(int root, int sub);

    void onEditTextClick(EditText editText);

    boolean onKey(View v, int keyCode, KeyEvent event);

    void onExtensionCollapsed();

    void onExtensionExpanded(int height);

    void onPluginClicked(IPluginModule pluginModule, int position);

    void onPhrasesClicked(String content, int position);
}
