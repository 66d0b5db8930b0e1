/*
 * Gives callers typed references to the views of one player-controls layout, so each view can be
 * reached without repeated lookups. inflate() creates the layout from a fixed layout resource,
 * optionally adds it to a parent and hands the root to bind(); bind() can also bind a root
 * inflated elsewhere. bind() performs 35 lookups in a fixed order, casts the root once the first
 * 17 have succeeded, and builds an instance only when all of them succeed; otherwise it throws
 * with the resource name of the first missing id. Five views are exposed under two field names
 * each, and the root is held both by rootView and by fullscreenDetailView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ProgressBar;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.origin.widget.MarqueeTextView;

/**
 * Every field is final and is set once by the private constructor, which is called only from
 * bind(), so any instance has all its references filled.
 */
public final class PlayerControlsBinding implements ViewBinding {
    /**
     * Backs getRoot(); bind() passes the cast root both here and as fullscreenDetailView, so both
     * fields hold one object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * First lookup in bind(); held as a plain View, so callers that need a subclass API must cast
     * it themselves.
     */
    @NonNull
    public final View albumLayout;

    /**
     * The shadow fields (bottom, circle style, right and left) are all plain View references; each
     * is still required, so a layout without one of them fails to bind.
     */
    @NonNull
    public final View bottomShadow;

    /**
     * The bottom style and circle style fields are looked up consecutively near the start of
     * bind(), so if several are missing, the exception names the earliest in that order.
     */
    @NonNull
    public final View bottomStyleContainer;

    @NonNull
    public final View bottomStyleDivider;

    @NonNull
    public final View circleStyleShadow;

    @NonNull
    public final View circleStyleView;

    /**
     * Plain View; any view class under this id is accepted, since no cast beyond View is involved.
     */
    @NonNull
    public final View circleTouchArea;

    /**
     * First of the ImageView controls; a view under this id that is not an ImageView throws
     * ClassCastException in bind() rather than the missing-view exception.
     */
    @NonNull
    public final ImageView controlClose;

    /**
     * Also exposed as likeButton; both names read the same view, which is set from one constructor
     * argument.
     */
    @NonNull
    public final ImageView controlLike;

    // the same view as controlLike
    @NonNull
    public final ImageView likeButton;

    @NonNull
    public final ImageView controlNext;

    // the same view as controlNext
    @NonNull
    public final ImageView nextButton;

    /**
     * Like controlLike, controlNext and controlPrev, this view has an alias field, so these four
     * control buttons each appear twice.
     */
    @NonNull
    public final ImageView controlPlay;

    // the same view as controlPlay
    @NonNull
    public final ImageView playButton;

    @NonNull
    public final ImageView controlPrev;

    // the same view as controlPrev
    @NonNull
    public final ImageView prevButton;

    /**
     * The five controls image fields are looked up after controlClose and the four control
     * buttons, in the order add, download, more, share, sheet.
     */
    @NonNull
    public final ImageView controlsAdd;

    @NonNull
    public final ImageView controlsDownload;

    @NonNull
    public final ImageView controlsMore;

    @NonNull
    public final ImageView controlsShare;

    @NonNull
    public final ImageView controlsSheet;

    /**
     * Not found by id: bind() casts the root itself, since findChildViewById searches only beneath
     * the root.
     */
    @NonNull
    public final ConstraintLayout fullscreenDetailView;

    /**
     * The player text fields are looked up right after the root cast, so these lookups run only
     * once the root has been accepted as a ConstraintLayout.
     */
    @NonNull
    public final TextView playerAlbum;

    @NonNull
    public final TextView playerArtist;

    @NonNull
    public final TextView playerDuration;

    /**
     * The layout must use the custom MarqueeTextView class or a subclass for this id; a plain
     * TextView under this id fails the cast in bind(). The view is also exposed as marqueeTitle.
     */
    @NonNull
    public final MarqueeTextView playerFullTitle;

    // the same view as playerFullTitle
    @NonNull
    public final MarqueeTextView marqueeTitle;

    /**
     * Typed as TextView, so text can be set on it without a cast.
     */
    @NonNull
    public final TextView playerMoreButton;

    @NonNull
    public final TextView playerSourceTip;

    @NonNull
    public final TextView playerSubheading;

    @NonNull
    public final TextView playerTime;

    /**
     * The two progress bar views are plain View references, unlike progressTrack, which is a
     * ProgressBar.
     */
    @NonNull
    public final View progressBarBackground;

    @NonNull
    public final View progressBarForeground;

    /**
     * From here to controlPanel, ids come from named constants rather than literal numbers in
     * bind(); the same required-view rule applies.
     */
    @NonNull
    public final TextView lyricText;

    /**
     * Must be a ProgressBar or a subclass in the layout; any other class under this id fails the
     * cast.
     */
    @NonNull
    public final ProgressBar progressTrack;

    @NonNull
    public final View rightShadow;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View leftShadow;

    /**
     * coverView and overlayView are plain View references and are looked up one after the other
     * near the end of bind().
     */
    @NonNull
    public final View coverView;

    @NonNull
    public final View overlayView;

    /**
     * A ConstraintLayout found beneath the root by id, so it is a different object from rootView
     * and fullscreenDetailView.
     */
    @NonNull
    public final ConstraintLayout controlPanel;

    /**
     * Private, so instances come only from bind(). Many parameters share the type View, ImageView
     * or TextView, so swapping two arguments of the same type compiles but wires fields to the
     * wrong views; the call in bind() must mirror this order exactly.
     */
    private PlayerControlsBinding(@NonNull ConstraintLayout rootView,
            @NonNull View albumLayout, @NonNull View bottomShadow, @NonNull View bottomStyleContainer,
            @NonNull View bottomStyleDivider, @NonNull View circleStyleShadow, @NonNull View circleStyleView,
            @NonNull View circleTouchArea, @NonNull ImageView controlClose, @NonNull ImageView controlLike,
            @NonNull ImageView controlNext, @NonNull ImageView controlPlay, @NonNull ImageView controlPrev,
            @NonNull ImageView controlsAdd, @NonNull ImageView controlsDownload, @NonNull ImageView controlsMore,
            @NonNull ImageView controlsShare, @NonNull ImageView controlsSheet,
            @NonNull ConstraintLayout fullscreenDetailView, @NonNull TextView playerAlbum,
            @NonNull TextView playerArtist, @NonNull TextView playerDuration,
            @NonNull MarqueeTextView playerFullTitle, @NonNull TextView playerMoreButton,
            @NonNull TextView playerSourceTip, @NonNull TextView playerSubheading, @NonNull TextView playerTime,
            @NonNull View progressBarBackground, @NonNull View progressBarForeground,
            @NonNull TextView lyricText, @NonNull ProgressBar progressTrack,
            @NonNull View rightShadow, @NonNull TextView subtitleText, @NonNull View leftShadow,
            @NonNull View coverView, @NonNull View overlayView,
            @NonNull ConstraintLayout controlPanel) {
        // Stores the first argument, which bind() sets to the cast root, the same object later
        // stored in fullscreenDetailView.
        this.rootView = rootView;
        this.albumLayout = albumLayout;
        this.bottomShadow = bottomShadow;
        this.bottomStyleContainer = bottomStyleContainer;
        this.bottomStyleDivider = bottomStyleDivider;
        this.circleStyleShadow = circleStyleShadow;
        this.circleStyleView = circleStyleView;
        this.circleTouchArea = circleTouchArea;
        this.controlClose = controlClose;
        this.controlLike = controlLike;
        // Aliases are filled from the same parameter as their primary field, so each pair needs
        // only one lookup. Because both fields are final, they can never point at different views.
        this.likeButton = controlLike;
        this.controlNext = controlNext;
        this.nextButton = controlNext;
        this.controlPlay = controlPlay;
        this.playButton = controlPlay;
        this.controlPrev = controlPrev;
        this.prevButton = controlPrev;
        this.controlsAdd = controlsAdd;
        this.controlsDownload = controlsDownload;
        this.controlsMore = controlsMore;
        this.controlsShare = controlsShare;
        this.controlsSheet = controlsSheet;
        this.fullscreenDetailView = fullscreenDetailView;
        this.playerAlbum = playerAlbum;
        this.playerArtist = playerArtist;
        this.playerDuration = playerDuration;
        this.playerFullTitle = playerFullTitle;
        // The title alias follows the same single-argument pattern.
        this.marqueeTitle = playerFullTitle;
        this.playerMoreButton = playerMoreButton;
        this.playerSourceTip = playerSourceTip;
        this.playerSubheading = playerSubheading;
        this.playerTime = playerTime;
        this.progressBarBackground = progressBarBackground;
        this.progressBarForeground = progressBarForeground;
        this.lyricText = lyricText;
        this.progressTrack = progressTrack;
        this.rightShadow = rightShadow;
        this.subtitleText = subtitleText;
        this.leftShadow = leftShadow;
        this.coverView = coverView;
        this.overlayView = overlayView;
        this.controlPanel = controlPanel;
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly; with false, parent may be null and the root stays detached.
     */
    @NonNull
    public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent, which
        // bind() needs; a non-null parent still supplies the layout parameters for that root.
        View root = inflater.inflate(2131493304, parent, false);
        if (attachToParent) {
            // Attachment precedes bind(), so if bind() throws, the root remains added to parent.
            parent.addView(root);
        }
        // inflate only creates and optionally attaches the root; every lookup and check happens in
        // bind().
        return bind(root);
    }

    /**
     * Binds any inflated root, but the root must be a ConstraintLayout. The cast runs after the
     * 17th lookup, so a root of the wrong class throws ClassCastException there, and the views
     * after that point are never looked up.
     */
    @NonNull
    public static PlayerControlsBinding bind(@NonNull View rootView) {
        // Declared outside the nested checks so that it still holds the failing id after a failed
        // lookup. For example, if the five lookups from controlClose to controlPrev succeed but
        // controlsAdd returns null, id holds controlsAdd's value when control falls out of the
        // nesting to the throw below.
        int id;
        id = 2131296636;
        // findChildViewById returns null when no view beneath rootView has this id. Every null
        // check below stops the chain, so no later lookup runs once one view is absent.
        View albumLayout = ViewBindings.findChildViewById(rootView, id);
        if (albumLayout != null) {
            id = 2131296637;
            View bottomShadow = ViewBindings.findChildViewById(rootView, id);
            if (bottomShadow != null) {
                id = 2131296638;
                View bottomStyleContainer = ViewBindings.findChildViewById(rootView, id);
                if (bottomStyleContainer != null) {
                    id = 2131296639;
                    View bottomStyleDivider = ViewBindings.findChildViewById(rootView, id);
                    if (bottomStyleDivider != null) {
                        id = 2131296641;
                        View circleStyleShadow = ViewBindings.findChildViewById(rootView, id);
                        if (circleStyleShadow != null) {
                            id = 2131296642;
                            View circleStyleView = ViewBindings.findChildViewById(rootView, id);
                            if (circleStyleView != null) {
                                id = 2131296643;
                                View circleTouchArea = ViewBindings.findChildViewById(rootView, id);
                                if (circleTouchArea != null) {
                                    id = 2131297455;
                                    ImageView controlClose = ViewBindings.findChildViewById(rootView, id);
                                    if (controlClose != null) {
                                        id = 2131297456;
                                        ImageView controlLike = ViewBindings.findChildViewById(rootView, id);
                                        if (controlLike != null) {
                                            id = 2131297457;
                                            ImageView controlNext = ViewBindings.findChildViewById(rootView, id);
                                            if (controlNext != null) {
                                                id = 2131297458;
                                                ImageView controlPlay = ViewBindings.findChildViewById(rootView, id);
                                                if (controlPlay != null) {
                                                    id = 2131297459;
                                                    ImageView controlPrev = ViewBindings.findChildViewById(rootView, id);
                                                    if (controlPrev != null) {
                                                        id = 2131297460;
                                                        ImageView controlsAdd = ViewBindings.findChildViewById(rootView, id);
                                                        if (controlsAdd != null) {
                                                            id = 2131297462;
                                                            ImageView controlsDownload = ViewBindings.findChildViewById(rootView, id);
                                                            if (controlsDownload != null) {
                                                                id = 2131297463;
                                                                ImageView controlsMore = ViewBindings.findChildViewById(rootView, id);
                                                                if (controlsMore != null) {
                                                                    id = 2131297464;
                                                                    ImageView controlsShare = ViewBindings.findChildViewById(rootView, id);
                                                                    if (controlsShare != null) {
                                                                        id = 2131297618;
                                                                        ImageView controlsSheet = ViewBindings.findChildViewById(rootView, id);
                                                                        if (controlsSheet != null) {
                                                                            // The root layout itself doubles as the detail view.
                                                                            ConstraintLayout fullscreenDetailView = (ConstraintLayout) rootView;
                                                                            // First lookup after the root cast; reaching it
                                                                            // means the root was accepted as a ConstraintLayout.
                                                                            id = 2131299469;
                                                                            TextView playerAlbum = ViewBindings.findChildViewById(rootView, id);
                                                                            if (playerAlbum != null) {
                                                                                id = 2131299470;
                                                                                TextView playerArtist = ViewBindings.findChildViewById(rootView, id);
                                                                                if (playerArtist != null) {
                                                                                    id = 2131299472;
                                                                                    TextView playerDuration = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (playerDuration != null) {
                                                                                        id = 2131299473;
                                                                                        MarqueeTextView playerFullTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (playerFullTitle != null) {
                                                                                            id = 2131299474;
                                                                                            TextView playerMoreButton = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (playerMoreButton != null) {
                                                                                                id = 2131299475;
                                                                                                TextView playerSourceTip = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (playerSourceTip != null) {
                                                                                                    id = 2131299476;
                                                                                                    TextView playerSubheading = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (playerSubheading != null) {
                                                                                                        id = 2131299615;
                                                                                                        TextView playerTime = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (playerTime != null) {
                                                                                                            id = 2131300228;
                                                                                                            View progressBarBackground = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (progressBarBackground != null) {
                                                                                                                id = 2131300252;
                                                                                                                View progressBarForeground = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (progressBarForeground != null) {
                                                                                                                    // Named id constants resolve like the literal ids
                                                                                                                    // above, and on failure getResourceName names them
                                                                                                                    // the same way.
                                                                                                                    id = R.id.lyric_text;
                                                                                                                    TextView lyricText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (lyricText != null) {
                                                                                                                        id = R.id.progress_track;
                                                                                                                        ProgressBar progressTrack = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (progressTrack != null) {
                                                                                                                            id = R.id.right_shadow;
                                                                                                                            View rightShadow = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (rightShadow != null) {
                                                                                                                                id = R.id.subtitle_text;
                                                                                                                                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (subtitleText != null) {
                                                                                                                                    id = R.id.left_shadow;
                                                                                                                                    View leftShadow = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (leftShadow != null) {
                                                                                                                                        id = R.id.cover_view;
                                                                                                                                        View coverView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (coverView != null) {
                                                                                                                                            id = R.id.overlay_view;
                                                                                                                                            View overlayView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (overlayView != null) {
                                                                                                                                                id = R.id.control_panel;
                                                                                                                                                ConstraintLayout controlPanel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (controlPanel != null) {
                                                                                                                    // Reached only when all 35 lookups and the root cast
                                                                                                                    // have succeeded. The root is passed twice, first as
                                                                                                                    // rootView and again as fullscreenDetailView.
                                                                                                                    return new PlayerControlsBinding(fullscreenDetailView,
                                                                                                                        albumLayout,
                                                                                                                        bottomShadow,
                                                                                                                        bottomStyleContainer,
                                                                                                                        bottomStyleDivider,
                                                                                                                        circleStyleShadow,
                                                                                                                        circleStyleView,
                                                                                                                        circleTouchArea,
                                                                                                                        controlClose,
                                                                                                                        controlLike,
                                                                                                                        controlNext,
                                                                                                                        controlPlay,
                                                                                                                        controlPrev,
                                                                                                                        controlsAdd,
                                                                                                                        controlsDownload,
                                                                                                                        controlsMore,
                                                                                                                        controlsShare,
                                                                                                                        controlsSheet,
                                                                                                                        fullscreenDetailView,
                                                                                                                        playerAlbum,
                                                                                                                        playerArtist,
                                                                                                                        playerDuration,
                                                                                                                        playerFullTitle,
                                                                                                                        playerMoreButton,
                                                                                                                        playerSourceTip,
                                                                                                                        playerSubheading,
                                                                                                                        playerTime,
                                                                                                                        progressBarBackground,
                                                                                                                        progressBarForeground
                                                                                                                                                    ,
                                                                                                                                                    lyricText,
                                                                                                                                                    progressTrack,
                                                                                                                                                    rightShadow,
                                                                                                                                                    subtitleText,
                                                                                                                                                    leftShadow,
                                                                                                                                                    coverView,
                                                                                                                                                    overlayView,
                                                                                                                                                    controlPanel
                                                                                                                    );
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a lookup returned null. getResourceName converts the failed id into
        // its package:type/entry name for the message, and throws Resources.NotFoundException if
        // the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers binding a layout that may lack any of these views must catch this exception or
        // make sure all 35 ids exist.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Return type narrowed to ConstraintLayout, so callers get layout methods on the root without
     * casting; it is the same object as fullscreenDetailView.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
