package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for bet_record_item. The root must be a LinearLayout, and the 8 views it names must all
 * be present below it, or bind throws.
 */
public final class BetRecordItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout bar;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView firstLine;
    @NonNull
    public final TextView fourthLine;
    @NonNull
    public final TextView secondLine;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView thirdLine;
    @NonNull
    public final TextView titleView;

    private BetRecordItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bar,
                                 @NonNull TextView dateView, @NonNull TextView firstLine,
                                 @NonNull TextView fourthLine, @NonNull TextView secondLine,
                                 @NonNull TextView subtitleView, @NonNull TextView thirdLine,
                                 @NonNull TextView titleView) {
        this.rootView = rootView;
        this.bar = bar;
        this.dateView = dateView;
        this.firstLine = firstLine;
        this.fourthLine = fourthLine;
        this.secondLine = secondLine;
        this.subtitleView = subtitleView;
        this.thirdLine = thirdLine;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BetRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BetRecordItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bet_record_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BetRecordItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bar;
            LinearLayout bar = ViewBindings.findChildViewById(rootView, id);
            if (bar == null) {
                break missingId;
            }

            id = R.id.date_view;
            TextView dateView = ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            id = R.id.first_line;
            TextView firstLine = ViewBindings.findChildViewById(rootView, id);
            if (firstLine == null) {
                break missingId;
            }

            id = R.id.fourth_line;
            TextView fourthLine = ViewBindings.findChildViewById(rootView, id);
            if (fourthLine == null) {
                break missingId;
            }

            id = R.id.second_line;
            TextView secondLine = ViewBindings.findChildViewById(rootView, id);
            if (secondLine == null) {
                break missingId;
            }

            id = R.id.subtitle_view;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.third_line;
            TextView thirdLine = ViewBindings.findChildViewById(rootView, id);
            if (thirdLine == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new BetRecordItemBinding((LinearLayout) rootView, bar, dateView, firstLine,
                    fourthLine, secondLine, subtitleView, thirdLine, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
