/*
 * Binds the checkable_recycler layout, whose root is a LinearLayout, to nineteen typed public
 * fields covering a checkbox, text and input fields, three icons, several nested layouts and three
 * lists. The inflate method inflates the layout, optionally attaches it to the given parent, and
 * then calls bind; bind can also be called directly on a root that is already inflated. bind
 * checks the children one at a time in declaration order and creates the binding only when all
 * nineteen are present. A missing child ends the lookups at once, and its resource name goes into
 * a NullPointerException. Every resource id matches its field name.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.HorizontalComputeRecycler;

public final class CheckableRecyclerBinding implements ViewBinding {
    /**
     * Root of the inflated tree; private and returned only by getRoot.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Every public field is final and set once, so a caller that keeps the binding always sees the
     * same views, even after their contents change.
     */
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout middleLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final TextView countText;

    /**
     * firstList and secondList are both plain RecyclerViews; only their ids tell them apart.
     */
    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    /**
     * Held as HorizontalComputeRecycler, so the view under R.id.gridRecycler must be that class or
     * a subclass of it.
     */
    @NonNull
    public final HorizontalComputeRecycler gridRecycler;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView footerText;

    /**
     * Reached only from bind, after each of the nineteen lookups has returned a non-null view.
     */
    private CheckableRecyclerBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
            @NonNull TextView labelText, @NonNull EditText inputEdit,
            @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
            @NonNull ImageView thirdIcon, @NonNull LinearLayout headerLayout,
            @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout leftLayout,
            @NonNull LinearLayout middleLayout, @NonNull LinearLayout rightLayout,
            @NonNull TextView countText, @NonNull RecyclerView firstList,
            @NonNull RecyclerView secondList, @NonNull HorizontalComputeRecycler gridRecycler,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView statusText, @NonNull TextView footerText) {
        this.rootLayout = rootView;
        this.checkBox = checkBox;
        this.labelText = labelText;
        this.inputEdit = inputEdit;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.leftLayout = leftLayout;
        this.middleLayout = middleLayout;
        this.rightLayout = rightLayout;
        this.countText = countText;
        this.firstList = firstList;
        this.secondList = secondList;
        this.gridRecycler = gridRecycler;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.footerText = footerText;
    }

    /**
     * Unlike some of the other bindings, this one has no single-argument inflate, so callers
     * always choose a parent and whether to attach.
     */
    @NonNull
    public static CheckableRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater; the root is attached by addView below, so
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.checkable_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind validates the freshly inflated tree, so a layout without one of the nineteen ids
        // fails here rather than later at the point of use.
        return bind(root);
    }

    @NonNull
    public static CheckableRecyclerBinding bind(@NonNull View rootView) {
        // The first missing child leaves the block and its resource name is reported.
        int id;
        missingId: {
            // The lookup order decides which id is reported. For example, if both checkBox and
            // footerText are missing, only R.id.checkBox appears in the message, because the first
            // break skips every later lookup.
            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.inputEdit;
            // findChildViewById is generic, so an inputEdit id bound to a view that is not an
            // EditText throws ClassCastException on assignment rather than reaching the break.
            EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
            if (inputEdit == null) {
                break missingId;
            }

            id = R.id.firstIcon;
            ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = R.id.secondIcon;
            ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = R.id.thirdIcon;
            ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
            if (thirdIcon == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            // headerLayout, leftLayout, middleLayout and rightLayout must all be LinearLayouts,
            // while contentLayout must be a ConstraintLayout.
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.leftLayout;
            LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.middleLayout;
            LinearLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
            if (middleLayout == null) {
                break missingId;
            }

            id = R.id.rightLayout;
            LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.firstList;
            RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
            if (firstList == null) {
                break missingId;
            }

            id = R.id.secondList;
            RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
            if (secondList == null) {
                break missingId;
            }

            id = R.id.gridRecycler;
            // Besides existing, the view must be a HorizontalComputeRecycler; the null check
            // catches only a missing view, not one of the wrong class.
            HorizontalComputeRecycler gridRecycler = ViewBindings.findChildViewById(rootView, id);
            if (gridRecycler == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; the order of the arguments
            // must match the constructor's parameter order, because several parameters share a
            // type and a swap would still compile.
            return new CheckableRecyclerBinding((LinearLayout) rootView, checkBox, labelText,
                inputEdit, firstIcon, secondIcon, thirdIcon, headerLayout, contentLayout,
                leftLayout, middleLayout, rightLayout, countText, firstList, secondList,
                gridRecycler, titleText, subtitleText, statusText, footerText);
        }
        // Only a break reaches this point; getResourceName gives the full resource name of the id
        // that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the LinearLayout root, narrowing the View return type declared by ViewBinding.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
