/*
 * Wraps the nested_list layout, a ConstraintLayout root with one NestingLineMarginRecyclerView
 * child, and exposes that child as a final field. inflate builds the tree and calls bind, which
 * fails fast if the child's ID is absent.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.NestingLineMarginRecyclerView;


/**
 * 映射 ${androidx.constraintlayout.widget.ConstraintLayout}、${com.alpha.common.widget.NestingLineMarginRecyclerView} 等对象
 */
public final class NestedListBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NestingLineMarginRecyclerView recyclerView;

    private NestedListBinding(
        @NonNull ConstraintLayout rootView, @NonNull NestingLineMarginRecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater itself never attaches the view because it is passed false. attachToParent true
     * needs a non-null parent, since addView is then called on it.
     */
    @NonNull
    public static NestedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.nested_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NestedListBinding bind(@NonNull View rootView) {
        // With a single required child, no labeled block is needed; the null check throws directly
        // with this ID's resource name.
        int id = R.id.nestedRecyclerView;
        NestingLineMarginRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new NestedListBinding((ConstraintLayout) rootView, recyclerView);
    }
}
