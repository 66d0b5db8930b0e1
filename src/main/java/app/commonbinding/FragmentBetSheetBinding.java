package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_bet_sheet. The root must be a LinearLayout, and the 4 views it names must
 * all be present below it, or bind throws.
 */
public final class FragmentBetSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView betList;
    @NonNull
    public final GridView buttonGrid;
    @NonNull
    public final TextView buttonPanel;
    @NonNull
    public final RecyclerView presetList;

    private FragmentBetSheetBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView betList,
                                    @NonNull GridView buttonGrid, @NonNull TextView buttonPanel,
                                    @NonNull RecyclerView presetList) {
        this.rootView = rootView;
        this.betList = betList;
        this.buttonGrid = buttonGrid;
        this.buttonPanel = buttonPanel;
        this.presetList = presetList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBetSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBetSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bet_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBetSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bet_list;
            RecyclerView betList = ViewBindings.findChildViewById(rootView, id);
            if (betList == null) {
                break missingId;
            }

            id = R.id.button_grid;
            GridView buttonGrid = ViewBindings.findChildViewById(rootView, id);
            if (buttonGrid == null) {
                break missingId;
            }

            id = R.id.button_panel;
            TextView buttonPanel = ViewBindings.findChildViewById(rootView, id);
            if (buttonPanel == null) {
                break missingId;
            }

            id = R.id.preset_list;
            RecyclerView presetList = ViewBindings.findChildViewById(rootView, id);
            if (presetList == null) {
                break missingId;
            }

            return new FragmentBetSheetBinding((LinearLayout) rootView, betList, buttonGrid,
                    buttonPanel, presetList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
