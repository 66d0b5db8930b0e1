/*
 * Binds the back_button_recycler layout, whose root is a ConstraintLayout, to eight typed public
 * fields. The inflate overloads inflate the layout and hand its root to bind, while bind alone can
 * wrap a root that is already inflated. bind resolves the children in a fixed order and builds the
 * binding only when every one exists; otherwise it throws a NullPointerException naming the first
 * id it could not find. Several resource ids carry a recycler prefix that the matching field names
 * drop, so the XML ids and the Java names differ.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

public final class BackButtonRecyclerBinding implements ViewBinding {
    /**
     * Private; exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final BackButton backButton;

    @NonNull
    public final RelativeLayout bodyLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    /**
     * Called only from bind after all eight lookups succeed, so every field is non-null.
     */
    private BackButtonRecyclerBinding(@NonNull ConstraintLayout rootView,
            @NonNull BackButton backButton, @NonNull RelativeLayout bodyLayout,
            @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView listView,
            @NonNull TextView titleText, @NonNull ImageView iconView,
            @NonNull TextView subtitleText, @NonNull TextView footerText) {
        this.rootLayout = rootView;
        this.backButton = backButton;
        this.bodyLayout = bodyLayout;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BackButtonRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root is detached and has no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BackButtonRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so its layout params apply to root; the actual attaching is
        // done below with addView, which fails if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.back_button_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BackButtonRecyclerBinding bind(@NonNull View rootView) {
        // The first missing child leaves the block and its resource name is reported.
        int id;
        missingId: {
            // The id is recyclerBackButton while the field is backButton; renaming either one does
            // not rename the other.
            id = R.id.recyclerBackButton;
            BackButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // bodyLayout must be a RelativeLayout; a view of another class under this id throws
            // ClassCastException on assignment instead of breaking out.
            id = R.id.bodyLayout;
            RelativeLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            // Field contentLayout is looked up under recyclerContentLayout.
            id = R.id.recyclerContentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.listView;
            // listView is one of the few ids here without the recycler prefix, so it matches its
            // field name.
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // The title, icon, subtitle and footer ids all carry the recycler prefix that their
            // fields drop.
            id = R.id.recyclerTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.recyclerIconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.recyclerSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.recyclerFooterText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Runs only when all eight lookups returned views; the cast requires the layout root
            // to be a ConstraintLayout.
            return new BackButtonRecyclerBinding((ConstraintLayout) rootView, backButton,
                bodyLayout, contentLayout, listView, titleText, iconView, subtitleText, footerText);
        }
        // id still holds the first id that failed, because every break happens right after that id
        // is assigned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
