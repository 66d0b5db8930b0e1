package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for chat_record_dialog. The root must be a LinearLayout, and the 4 views it names must
 * all be present below it, or bind throws.
 */
public final class ChatRecordDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView closeButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TabPanelBinding tabPanel;

    private ChatRecordDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton,
                                    @NonNull RecyclerView recyclerView,
                                    @NonNull SwipeRefreshLayout refreshLayout,
                                    @NonNull TabPanelBinding tabPanel) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tabPanel = tabPanel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatRecordDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatRecordDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_record_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatRecordDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.close_button;
            TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tab_panel;
            View tabPanelView = ViewBindings.findChildViewById(rootView, id);
            if (tabPanelView == null) {
                break missingId;
            }
            TabPanelBinding tabPanel = TabPanelBinding.bind(tabPanelView);

            return new ChatRecordDialogBinding((LinearLayout) rootView, closeButton, recyclerView,
                    refreshLayout, tabPanel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
