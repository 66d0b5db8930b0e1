/*
 * View binding for the add_extension layout. inflate loads the layout, and the private constructor
 * looks up each named child once, so callers reach the views as final fields instead of repeating
 * findViewById. getRoot hands back the root LinearLayout for setContentView or a fragment's
 * onCreateView. The binding holds a reference to every view, which keeps them all reachable for as
 * long as the binding itself is.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alpha.book.R;
import com.alpha.common.widget.BackButton;
import com.suke.widget.SwitchButton;

/**
 * Binding for add_extension, the form of AddExtensionActivity (new or edited invitation link).
 */
public final class DiscountFragment2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final BackButton backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView typeButton;
    @NonNull
    public final TextView platformButton;
    @NonNull
    public final LinearLayout selectPlatformArea;
    @NonNull
    public final TextView platformText;
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final TextView editCodeText;
    @NonNull
    public final TextView switchLabel;
    @NonNull
    public final SwitchButton ruleSwitch;
    @NonNull
    public final TextView rangeText;
    @NonNull
    public final TextView startValueText;
    @NonNull
    public final TextView startPercentText;
    @NonNull
    public final SeekBar bonusSeekBar;
    @NonNull
    public final TextView endValueText;
    @NonNull
    public final TextView endPercentText;
    @NonNull
    public final TextView bottomHintText;
    @NonNull
    public final TextView confirmButton;

    /**
     * Each field is filled by findViewById with its add_extension_ id. The lookup searches the
     * whole tree below the root and returns the first view with that id. No presence check happens
     * here; each field holds exactly what the lookup returned.
     */
    private DiscountFragment2(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        backButton = rootView.findViewById(R.id.add_extension_back_button);
        titleText = rootView.findViewById(R.id.add_extension_title_text);
        typeButton = rootView.findViewById(R.id.add_extension_type_button);
        platformButton = rootView.findViewById(R.id.add_extension_platform_button);
        selectPlatformArea = rootView.findViewById(R.id.add_extension_select_platform_area);
        platformText = rootView.findViewById(R.id.add_extension_platform_text);
        inputEdit = rootView.findViewById(R.id.add_extension_input_edit);
        editCodeText = rootView.findViewById(R.id.add_extension_edit_code_text);
        switchLabel = rootView.findViewById(R.id.add_extension_switch_label);
        ruleSwitch = rootView.findViewById(R.id.add_extension_rule_switch);
        rangeText = rootView.findViewById(R.id.add_extension_range_text);
        startValueText = rootView.findViewById(R.id.add_extension_start_value_text);
        startPercentText = rootView.findViewById(R.id.add_extension_start_percent_text);
        bonusSeekBar = rootView.findViewById(R.id.add_extension_bonus_seek_bar);
        endValueText = rootView.findViewById(R.id.add_extension_end_value_text);
        endPercentText = rootView.findViewById(R.id.add_extension_end_percent_text);
        bottomHintText = rootView.findViewById(R.id.add_extension_bottom_hint_text);
        confirmButton = rootView.findViewById(R.id.add_extension_confirm_button);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiscountFragment2 inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root that the caller must add to a window or parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscountFragment2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching even when attachToParent is true, so the parent's layout
        // params still apply and the view is added explicitly below. In that case parent must be
        // non-null, or addView throws.
        View root = inflater.inflate(R.layout.add_extension, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new DiscountFragment2((LinearLayout) root);
    }
}
