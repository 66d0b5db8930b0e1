/*
 * Binds the progress_list layout, whose root is a DispatchInsetsFrameLayout. The one inflate
 * overload builds the tree and passes its root to bind. bind finds thirteen required children
 * (cards, layouts, a MaterialProgressBar, a RecyclerView and text views) and constructs the
 * binding only when all of them are present. Only the three-argument inflate exists, so callers
 * always state a parent and whether to attach.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.DispatchInsetsFrameLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ProgressListBinding implements ViewBinding {
    /**
     * Private root typed as DispatchInsetsFrameLayout; getRoot returns it with that type, so
     * callers can use it as one without a cast.
     */
    @NonNull
    private final DispatchInsetsFrameLayout rootLayout;

    @NonNull
    public final CardView topCard;

    @NonNull
    public final CardView bottomCard;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final RelativeLayout emptyLayout;

    @NonNull
    public final MaterialProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView footerText;

    /**
     * Called only by bind. Several parameters share types (two CardViews, two LinearLayouts, six
     * TextViews), so the argument order in bind must match this list exactly, or views land in the
     * wrong fields without a compile error.
     */
    private ProgressListBinding(@NonNull DispatchInsetsFrameLayout rootLayout,
            @NonNull CardView topCard, @NonNull CardView bottomCard,
            @NonNull LinearLayout headerLayout, @NonNull LinearLayout footerLayout,
            @NonNull RelativeLayout emptyLayout, @NonNull MaterialProgressBar progressBar,
            @NonNull RecyclerView recyclerView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView timeText,
            @NonNull TextView statusText, @NonNull TextView countText,
            @NonNull TextView footerText) {
        this.rootLayout = rootLayout;
        this.topCard = topCard;
        this.bottomCard = bottomCard;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.emptyLayout = emptyLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.countText = countText;
        this.footerText = footerText;
    }

    /**
     * The covariant return type is narrower than the View that ViewBinding declares.
     */
    @Override
    @NonNull
    public DispatchInsetsFrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * Pass a null parent only with attachToParent false; otherwise the addView call throws a
     * NullPointerException.
     */
    @NonNull
    public static ProgressListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the return value, which bind needs; parent,
        // when given, still provides the root's layout params.
        View root = inflater.inflate(R.layout.progress_list, parent, false);
        if (attachToParent) {
            // Appends the root as the parent's last child.
            parent.addView(root);
        }

        // Attachment happens before binding, so if bind throws, the root stays inside parent.
        return bind(root);
    }

    /**
     * Also usable on a view inflated elsewhere, provided it is a DispatchInsetsFrameLayout; any
     * other root type fails the cast at the end, after all the lookups pass.
     */
    @NonNull
    public static ProgressListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;

        // A break here skips the constructor call and goes to the error path, with id left at the
        // lookup that failed.
        missingId:
        {
            // Each id is stored before its lookup so that the error message can name it.
            id = R.id.progressTopCard;
            CardView topCard = ViewBindings.findChildViewById(rootView, id);
            if (topCard == null) {
                break missingId;
            }

            id = R.id.progressBottomCard;
            CardView bottomCard = ViewBindings.findChildViewById(rootView, id);
            if (bottomCard == null) {
                break missingId;
            }

            id = R.id.progressHeaderLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.progressFooterLayout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.progressEmptyLayout;
            RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.progressBar;
            // A view under this id whose class is neither MaterialProgressBar nor a subclass of it
            // fails the implied cast with ClassCastException, rather than being treated as
            // missing.
            MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.progressTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.progressSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.progressTimeText;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.progressStatusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.progressCountText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.progressFooterText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups returned views.
            return new ProgressListBinding((DispatchInsetsFrameLayout) rootView, topCard, bottomCard,
                    headerLayout, footerLayout, emptyLayout, progressBar, recyclerView, titleText,
                    subtitleText, timeText, statusText, countText, footerText);
        }
        // For example, if progressStatusText is absent, the ten lookups before it succeed, the
        // break fires with id at that value, and getResourceName gives its full name for the
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
