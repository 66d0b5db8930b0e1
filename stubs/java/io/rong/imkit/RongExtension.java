// Stand-in for RongCloud IMKit's RongExtension: the input bar of a conversation (voice toggle, text
// field, emoticon toggle, plugin toggle, send button) over a board that shows the emoticon tabs or
// the plugins of the registered extension modules. What the user does goes to the click listener.
// The plugin toggles sit in a frame (plugin_container) the app's chat room styles; the plugin and
// send toggles show a word.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.CustomServiceMode;

import java.util.ArrayList;
import java.util.List;

public class RongExtension extends LinearLayout {
    private final LinearLayout mainBar;
    private final MentionEditText editText;
    private final ImageView voiceToggle;
    private final LinearLayout pluginLayout;
    private final FrameLayout board;
    private final LinearLayout menu;
    private IExtensionClickListener clickListener;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private CustomServiceMode barMode;
    private Fragment fragment;
    private IPluginModule resultPlugin;
    private final List<IPluginModule> plugins = new ArrayList<>();

    public RongExtension(Context context) {
        this(context, null);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setId(R.id.rc_extension);
        mainBar = new LinearLayout(context);
        mainBar.setId(R.id.ext_main_bar);
        voiceToggle = new ImageView(context);
        voiceToggle.setId(R.id.rc_voice_toggle);
        editText = new MentionEditText(context);
        editText.setId(R.id.rc_edit_text);
        ImageView emoticonToggle = new ImageView(context);
        emoticonToggle.setId(R.id.rc_emoticon_toggle);
        emoticonToggle.setImageResource(R.drawable.rc_emotion_toggle);
        pluginLayout = new LinearLayout(context);
        pluginLayout.setId(R.id.rc_plugin_layout);
        pluginLayout.addView(label(context, R.string.rc_plugin_toggle));
        FrameLayout pluginContainer = new FrameLayout(context);
        pluginContainer.setId(R.id.plugin_container);
        pluginContainer.addView(pluginLayout);
        FrameLayout sendToggle = new FrameLayout(context);
        sendToggle.setId(R.id.rc_send_toggle);
        sendToggle.addView(label(context, R.string.rc_send));
        int icon = (int) (32 * context.getResources().getDisplayMetrics().density);
        mainBar.setGravity(android.view.Gravity.CENTER_VERTICAL);
        mainBar.addView(voiceToggle, new LayoutParams(icon, icon));
        mainBar.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mainBar.addView(emoticonToggle, new LayoutParams(icon, icon));
        mainBar.addView(pluginContainer);
        mainBar.addView(sendToggle);
        menu = new LinearLayout(context);
        board = new FrameLayout(context);
        board.setVisibility(GONE);
        addView(menu);
        addView(mainBar);
        addView(board);

        sendToggle.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onSendToggleClick(v, editText.getText().toString());
            }
            editText.setText("");
        });
        editText.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onEditTextClick(editText);
            }
        });
        editText.setOnKeyListener((v, keyCode, event) -> clickListener != null && clickListener.onKey(v, keyCode, event));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (clickListener != null) {
                    clickListener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (clickListener != null) {
                    clickListener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (clickListener != null) {
                    clickListener.afterTextChanged(s);
                }
            }
        });
        voiceToggle.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onSwitchToggleClick(v, board);
            }
        });
        emoticonToggle.setOnClickListener(v -> {
            showEmoticons();
            if (clickListener != null) {
                clickListener.onEmoticonToggleClick(v, board);
            }
        });
        View.OnClickListener pluginToggle = v -> {
            showPlugins();
            if (clickListener != null) {
                clickListener.onPluginToggleClick(v, board);
            }
        };
        pluginLayout.setOnClickListener(pluginToggle);
        pluginContainer.setOnClickListener(pluginToggle);
    }

    /** A toggle's word, as the bar shows it. */
    private static TextView label(Context context, int text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setGravity(android.view.Gravity.CENTER);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        label.setPadding(padding, padding, padding, padding);
        return label;
    }

    /** Binds the bar to a conversation and attaches the registered modules to it. */
    public void setConversation(Fragment fragment, Conversation.ConversationType conversationType, String targetId) {
        this.fragment = fragment;
        this.conversationType = conversationType;
        this.targetId = targetId;
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onAttachedToExtension(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onDetachedFromExtension();
        }
        super.onDetachedFromWindow();
    }

    private void showEmoticons() {
        board.removeAllViews();
        LinearLayout tabs = new LinearLayout(getContext());
        tabs.setOrientation(VERTICAL);
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            List<IEmoticonTab> moduleTabs = module.getEmoticonTabs();
            if (moduleTabs != null) {
                for (IEmoticonTab tab : moduleTabs) {
                    tabs.addView(tab.obtainTabPager(getContext()));
                }
            }
        }
        board.addView(tabs);
        expand();
    }

    private void showPlugins() {
        board.removeAllViews();
        plugins.clear();
        LinearLayout buttons = new LinearLayout(getContext());
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            List<IPluginModule> modulePlugins = module.getPluginModules(conversationType);
            if (modulePlugins != null) {
                plugins.addAll(modulePlugins);
            }
        }
        for (int i = 0; i < plugins.size(); i++) {
            final IPluginModule plugin = plugins.get(i);
            final int position = i;
            TextView button = new TextView(getContext());
            button.setText(plugin.obtainTitle(getContext()));
            button.setCompoundDrawablesWithIntrinsicBounds(null, plugin.obtainDrawable(getContext()), null, null);
            button.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onPluginClicked(plugin, position);
                }
                plugin.onClick(fragment, this);
            });
            buttons.addView(button);
        }
        board.addView(buttons);
        expand();
    }

    private void expand() {
        board.setVisibility(VISIBLE);
        if (clickListener != null) {
            clickListener.onExtensionExpanded(board.getHeight());
        }
    }

    public void collapseExtension() {
        if (board.getVisibility() == VISIBLE) {
            board.setVisibility(GONE);
            if (clickListener != null) {
                clickListener.onExtensionCollapsed();
            }
        }
    }

    public boolean isExtensionExpanded() {
        return board.getVisibility() == VISIBLE;
    }

    /**
     * The app's chat room finds the bar, its text field and its input toggle under its own id
     * names (chat_extension, chat_edit_text, chat_input_toggle) besides the rc_* ones.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewTraversal(int id) {
        if (id == R.id.chat_extension) {
            return (T) this;
        }
        if (id == R.id.chat_edit_text) {
            return (T) editText;
        }
        if (id == R.id.chat_input_toggle) {
            return (T) voiceToggle;
        }
        return super.findViewTraversal(id);
    }

    public void setExtensionClickListener(IExtensionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setMenuVisibility(int visibility) {
        menu.setVisibility(visibility);
    }

    public void setExtensionBarMode(CustomServiceMode mode) {
        this.barMode = mode;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        resultPlugin = plugin;
        fragment.startActivityForResult(intent, requestCode);
    }

    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        if (resultPlugin != null) {
            resultPlugin.onActivityResult(requestCode, resultCode, data);
        }
    }
}
