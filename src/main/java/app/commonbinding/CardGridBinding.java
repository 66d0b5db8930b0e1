package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.NestingGridView;

/**
 * Binding for card_grid_binding2. The root must be a LinearLayout, and the 8 views it names must
 * all be present below it, or bind throws.
 */
public final class CardGridBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CardView cardOne;
    @NonNull
    public final CardView cardTwo;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final NestingGridView gridView;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textTwo;

    private CardGridBinding(@NonNull LinearLayout rootView, @NonNull CardView cardOne,
                            @NonNull CardView cardTwo, @NonNull ConstraintLayout container,
                            @NonNull NestingGridView gridView, @NonNull TextView labelText,
                            @NonNull TextView textOne, @NonNull TextView textThree,
                            @NonNull TextView textTwo) {
        this.rootView = rootView;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.container = container;
        this.gridView = gridView;
        this.labelText = labelText;
        this.textOne = textOne;
        this.textThree = textThree;
        this.textTwo = textTwo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_grid_binding2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardGridBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.card_one;
            CardView cardOne = ViewBindings.findChildViewById(rootView, id);
            if (cardOne == null) {
                break missingId;
            }

            id = R.id.card_two;
            CardView cardTwo = ViewBindings.findChildViewById(rootView, id);
            if (cardTwo == null) {
                break missingId;
            }

            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.grid_view;
            NestingGridView gridView = ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
                break missingId;
            }

            id = R.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.text_one;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.text_three;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.text_two;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            return new CardGridBinding((LinearLayout) rootView, cardOne, cardTwo, container,
                    gridView, labelText, textOne, textThree, textTwo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
