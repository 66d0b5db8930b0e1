/*
 * Binds the recycler_pair layout, a header LinearLayout and two RecyclerViews under a LinearLayout
 * root, to typed fields. inflate creates the views, and bind finds the three children by ID in
 * order, constructing the binding only when all of them exist.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerPairBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final RecyclerView secondList;

    private RecyclerPairBinding(@NonNull LinearLayout root,
            @NonNull LinearLayout headerLayout,
            @NonNull RecyclerView firstList,
            @NonNull RecyclerView secondList) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.firstList = firstList;
        this.secondList = secondList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerPairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the root, and the addView below does it
        // instead. Calling with attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.recycler_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerPairBinding bind(@NonNull View rootView) {
        // The lookup chain runs header, first list, second list, and viewId holds the ID of the
        // lookup that returned null. A missing second list is therefore reported as
        // recycler_pair_second_list.
        int viewId = R.id.recycler_pair_header;
        LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (headerLayout != null) {
            viewId = R.id.recycler_pair_first_list;
            RecyclerView firstList = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
            if (firstList != null) {
                viewId = R.id.recycler_pair_second_list;
                RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
                if (secondList != null) {
                    // rootView is cast to LinearLayout, so a different root type ends bind with a
                    // ClassCastException.
                    return new RecyclerPairBinding((LinearLayout) rootView, headerLayout, firstList, secondList);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
