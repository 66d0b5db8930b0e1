/*
 * Wraps the stroke_text layout, a LinearLayout root with one StrokeSquareAlphaTextView child, and
 * exposes that child. inflate builds the tree and calls bind, which throws if the child's ID is
 * absent.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.StrokeSquareAlphaTextView;


/**
 * 映射 ${com.alpha.common.widget.StrokeSquareAlphaTextView}、${android.widget.LinearLayout} 等对象
 */
public final class StrokeTextBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final StrokeSquareAlphaTextView textView;

    private StrokeTextBinding(
        @NonNull LinearLayout rootView, @NonNull StrokeSquareAlphaTextView textView
    ) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater is passed false, so attaching happens only through addView, which requires a
     * non-null parent when attachToParent is true.
     */
    @NonNull
    public static StrokeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.stroke_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StrokeTextBinding bind(@NonNull View rootView) {
        int id = R.id.strokeTextView;
        StrokeSquareAlphaTextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires a LinearLayout root; any other top element raises ClassCastException.
        return new StrokeTextBinding((LinearLayout) rootView, textView);
    }
}
