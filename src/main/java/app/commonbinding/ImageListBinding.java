/*
 * Binds the image_list layout. inflate builds the tree, and bind looks up its nine required
 * children by id and passes them, with the root, to the private constructor. Any missing child
 * aborts with an exception naming its id, so a returned binding always has every field set. The
 * root is held privately and returned by getRoot as a ConstraintLayout.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final ImageView fourthImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    /**
     * Called only from bind, once all nine children are non-null. The four ImageView parameters,
     * the two TextViews and the two Views share types, so the argument order in bind must match
     * this list exactly.
     */
    private ImageListBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView firstImage,
            @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
            @NonNull ImageView fourthImage, @NonNull RecyclerView recyclerView,
            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull View topDivider,
            @NonNull View bottomDivider) {
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * With no parent, the root's layout_ attributes produce no layout params from a container.
     */
    @NonNull
    public static ImageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the returned view; parent, when given, only
        // supplies layout params.
        View root = inflater.inflate(R.layout.image_list, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }

        // bind runs after attaching, so a failed bind can leave the root already inside parent.
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, or the cast at the end fails after all the lookups have
     * passed.
     */
    @NonNull
    public static ImageListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;

        // A break anywhere in this block skips the constructor call and falls through to the error
        // code, with id naming the lookup that failed.
        missingId:
        {
            // id is updated before every lookup so that a break leaves it holding the id of the
            // view that was not found.
            id = R.id.imageListFirstImage;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.imageListSecondImage;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.imageListThirdImage;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = R.id.imageListFourthImage;
            ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
            if (fourthImage == null) {
                break missingId;
            }

            id = R.id.imageListRecyclerView;
            // A view under this id that is not a RecyclerView fails the implied cast with
            // ClassCastException before the null check is reached.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.imageListTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.imageListSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.imageListTopDivider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // Runs only after all nine lookups have succeeded.
            return new ImageListBinding((ConstraintLayout) rootView, firstImage, secondImage,
                    thirdImage, fourthImage, recyclerView, titleText, subtitleText, topDivider,
                    bottomDivider);
        }
        // For example, with no view under imageListTitleText, the first five lookups succeed, id
        // holds that value here, and the message ends with its full resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
