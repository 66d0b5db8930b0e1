/*
 * Collects the views of the detail_card layout into one object with a final field for each view,
 * so callers reach every child without repeated lookups. inflate builds the view tree, adds it to
 * a parent if asked, and passes it to bind. bind looks up twenty-five children by ID in a fixed
 * order and stops at the first absent one by throwing through of. The private constructor runs
 * only when every lookup succeeds, and it stores each view by position; the instance holds no
 * other state.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.SquareImageView;
import com.alpha.origin.widget.MarqueeTextView;

/**
 * View binding for a constraint layout with images, dividers and info texts.
 */
public final class DetailCardBinding implements ViewBinding {
    /**
     * Root of the inflated layout; only getRoot exposes it, while the children are public fields.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final View avatarBackground;

    @NonNull
    public final ImageView thumbImage;

    @NonNull
    public final TextView titleText;

    /**
     * A constraint Group draws nothing itself; it references other views by ID, so setting its
     * visibility applies to every view it references.
     */
    @NonNull
    public final Group infoGroup;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Guidelines are invisible anchors that other views constrain to, so moving one at run time
     * shifts the views attached to it.
     */
    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final SquareImageView coverImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final MarqueeTextView marqueeText;

    @NonNull
    public final TextView infoText1;

    @NonNull
    public final TextView infoText2;

    @NonNull
    public final TextView infoText3;

    @NonNull
    public final TextView infoText4;

    @NonNull
    public final TextView infoText5;

    @NonNull
    public final TextView infoText6;

    @NonNull
    public final TextView infoText7;

    @NonNull
    public final TextView infoText8;

    /**
     * Private, so instances come only from bind after all twenty-five children have been found;
     * arguments are stored by position, so the call in bind must list views in exactly this
     * parameter order.
     */
    private DetailCardBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconImg,
                              @NonNull View iconBg, @NonNull ImageView thumb, @NonNull TextView titleTxt,
                              @NonNull Group siteGroup, @NonNull ConstraintLayout constraintLayout,
                              @NonNull Guideline startLine, @NonNull Guideline endLine,
                              @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView start,
                              @NonNull ImageView end, @NonNull ImageView zoom,
                              @NonNull SquareImageView urlImg, @NonNull ImageView urlWallImg,
                              @NonNull View curve, @NonNull View roundCurve, @NonNull MarqueeTextView urlTitle,
                              @NonNull TextView seeBtn, @NonNull TextView text1, @NonNull TextView text2,
                              @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5,
                              @NonNull TextView text6, @NonNull TextView urlText) {
        // No null checks here: the annotations only state the contract, and bind keeps it by
        // rejecting any missing child before this constructor runs.
        rootView = root;
        avatarImage = iconImg;
        avatarBackground = iconBg;
        thumbImage = thumb;
        titleText = titleTxt;
        infoGroup = siteGroup;
        contentLayout = constraintLayout;
        startGuideline = startLine;
        endGuideline = endLine;
        footerLayout = constraintLayout2;
        leftIcon = start;
        rightIcon = end;
        closeIcon = zoom;
        coverImage = urlImg;
        badgeImage = urlWallImg;
        topDivider = curve;
        bottomDivider = roundCurve;
        marqueeText = urlTitle;
        // Names shift by one from here on: the argument named seeBtn fills infoText1, text1 fills
        // infoText2, and so on through text6 into infoText7, while urlText fills infoText8.
        infoText1 = seeBtn;
        infoText2 = text1;
        infoText3 = text2;
        infoText4 = text3;
        infoText5 = text4;
        infoText6 = text5;
        infoText7 = text6;
        infoText8 = urlText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind received, typed as its concrete class rather than
        // plain View.
        return rootView;
    }

    /**
     * Inflates with parent supplied but attachToRoot false, so the parent still generates the
     * root's layout params while the call returns the layout's own root rather than parent;
     * attachment, if requested, happens afterwards through addView.
     */
    @NonNull
    public static DetailCardBinding inflate(@NonNull LayoutInflater inflater,
                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.detail_card, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // Binding runs after attaching, so a layout missing a child throws only after its root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds the expected IDs, not only one from inflate; id is
     * reassigned before each lookup so the failure branch always reports the ID that was just
     * searched.
     */
    @NonNull
    public static DetailCardBinding bind(@NonNull View rootView) {
        int id = R.id.avatar_image;
        ImageView iconImg = ViewBindings.findChildViewById(rootView, id);
        // This return never completes normally, because of always throws; its return type only
        // lets the branch end bind.
        if (iconImg == null)
            return of(rootView, id);
        id = R.id.avatar_background;
        View iconBg = ViewBindings.findChildViewById(rootView, id);
        if (iconBg == null)
            return of(rootView, id);
        id = R.id.thumb_image;
        ImageView thumb = ViewBindings.findChildViewById(rootView, id);
        // Example: if thumb_image is absent, avatar_image and avatar_background have already been
        // found, and the exception message names thumb_image's resource.
        if (thumb == null)
            return of(rootView, id);
        id = R.id.card_title_text;
        TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
        if (titleTxt == null)
            return of(rootView, id);
        id = R.id.info_group;
        Group siteGroup = ViewBindings.findChildViewById(rootView, id);
        if (siteGroup == null)
            return of(rootView, id);
        id = R.id.content_layout;
        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout == null)
            return of(rootView, id);
        id = R.id.start_guideline;
        Guideline startLine = ViewBindings.findChildViewById(rootView, id);
        if (startLine == null)
            return of(rootView, id);
        id = R.id.end_guideline;
        Guideline endLine = ViewBindings.findChildViewById(rootView, id);
        if (endLine == null)
            return of(rootView, id);
        id = R.id.footer_layout;
        ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout2 == null)
            return of(rootView, id);
        id = R.id.left_icon;
        ImageView start = ViewBindings.findChildViewById(rootView, id);
        if (start == null)
            return of(rootView, id);
        id = R.id.right_icon;
        ImageView end = ViewBindings.findChildViewById(rootView, id);
        if (end == null)
            return of(rootView, id);
        id = R.id.close_icon;
        ImageView zoom = ViewBindings.findChildViewById(rootView, id);
        if (zoom == null)
            return of(rootView, id);
        id = R.id.square_cover_image;
        SquareImageView urlImg = ViewBindings.findChildViewById(rootView, id);
        if (urlImg == null)
            return of(rootView, id);
        id = R.id.badge_image;
        ImageView urlWallImg = ViewBindings.findChildViewById(rootView, id);
        if (urlWallImg == null)
            return of(rootView, id);
        id = R.id.top_divider;
        View curve = ViewBindings.findChildViewById(rootView, id);
        if (curve == null)
            return of(rootView, id);
        id = R.id.bottom_divider;
        View roundCurve = ViewBindings.findChildViewById(rootView, id);
        if (roundCurve == null)
            return of(rootView, id);
        id = R.id.marquee_text;
        MarqueeTextView urlTitle = ViewBindings.findChildViewById(rootView, id);
        if (urlTitle == null)
            return of(rootView, id);
        id = R.id.info_text_1;
        TextView seeBtn = ViewBindings.findChildViewById(rootView, id);
        if (seeBtn == null)
            return of(rootView, id);
        id = R.id.info_text_2;
        TextView text1 = ViewBindings.findChildViewById(rootView, id);
        if (text1 == null)
            return of(rootView, id);
        id = R.id.info_text_3;
        TextView text2 = ViewBindings.findChildViewById(rootView, id);
        if (text2 == null)
            return of(rootView, id);
        id = R.id.info_text_4;
        TextView text3 = ViewBindings.findChildViewById(rootView, id);
        if (text3 == null)
            return of(rootView, id);
        id = R.id.info_text_5;
        TextView text4 = ViewBindings.findChildViewById(rootView, id);
        if (text4 == null)
            return of(rootView, id);
        id = R.id.info_text_6;
        TextView text5 = ViewBindings.findChildViewById(rootView, id);
        if (text5 == null)
            return of(rootView, id);
        id = R.id.info_text_7;
        TextView text6 = ViewBindings.findChildViewById(rootView, id);
        if (text6 == null)
            return of(rootView, id);
        id = R.id.info_text_8;
        TextView urlText = ViewBindings.findChildViewById(rootView, id);
        if (urlText == null)
            return of(rootView, id);
        // The root is cast only after all lookups, so a layout missing a child reports that ID
        // first; a root that is not a ConstraintLayout but has all children fails here with
        // ClassCastException.
        return new DetailCardBinding((ConstraintLayout) rootView, iconImg, iconBg, thumb, titleTxt,
            siteGroup, constraintLayout, startLine, endLine, constraintLayout2, start, end, zoom,
            urlImg, urlWallImg, curve, roundCurve, urlTitle, seeBtn, text1, text2, text3, text4,
            text5, text6, urlText);
    }

    /**
     * Resolves the numeric ID to its resource name, in package:type/entry form, for the message
     * and then throws in every case.
     */
    @NonNull
    private static DetailCardBinding of(@NonNull View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

}
