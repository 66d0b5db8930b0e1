/*
 * Binds the search_page3 layout. Either inflate overload builds the tree and passes the root to
 * bind, which locates eight required children and only then constructs the binding. Lookups run in
 * a fixed order and stop at the first missing id, which is named in a NullPointerException, so no
 * partly filled binding is returned.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

public final class SearchPageBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final BackButton backButton;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final RelativeLayout emptyLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final View divider;

    /**
     * Only bind calls this, with views it has already checked. titleText and hintText share a
     * type, so swapping them in the call would still compile.
     */
    private SearchPageBinding3(@NonNull ConstraintLayout rootLayout, @NonNull BackButton backButton,
            @NonNull Button actionButton, @NonNull EditText searchInput,
            @NonNull RelativeLayout emptyLayout, @NonNull RecyclerView recyclerView,
            @NonNull TextView titleText, @NonNull TextView hintText, @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.searchInput = searchInput;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.hintText = hintText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Without a parent, the root's layout_ attributes produce no layout params.
     */
    @NonNull
    public static SearchPageBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchPageBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the root itself, which bind needs, while parent still supplies
        // layout params.
        View root = inflater.inflate(R.layout.search_page3, parent, false);
        // attachToParent true requires a non-null parent, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }

        // Binding after attaching means a failed bind leaves the root already added to parent.
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout; a different root passes every lookup and then fails the
     * cast.
     */
    @NonNull
    public static SearchPageBinding3 bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;

        missingId:
        {
            // id is assigned before each lookup so that the error path can name whichever one came
            // back null.
            id = R.id.searchBackButton;
            BackButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.searchActionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.searchInput;
            // A view under searchInput that is not an EditText throws ClassCastException here
            // rather than reaching the null check.
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.searchEmptyLayout;
            RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.searchRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.searchTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.searchHintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.searchDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Reached only once all eight lookups have returned views.
            return new SearchPageBinding3((ConstraintLayout) rootView, backButton, actionButton,
                    searchInput, emptyLayout, recyclerView, titleText, hintText, divider);
        }
        // For example, with searchEmptyLayout absent, the first three lookups succeed and the
        // message names that id.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
