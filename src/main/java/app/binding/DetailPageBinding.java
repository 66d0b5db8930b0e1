/*
 * Gives callers typed references to the views of one detail-page layout, so each child can be
 * reached without repeated id lookups. inflate() creates the layout from a fixed layout resource,
 * optionally adds it to a parent and passes the root to bind(); bind() can also bind a root
 * inflated elsewhere. bind() performs 32 lookups in a fixed order and builds an instance only when
 * all of them succeed; otherwise it throws with the resource name of the first id that was not
 * found. Three views are exposed under two field names each, with both fields set from the same
 * constructor argument, and no other state is kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.DelayView;
import com.alpha.common.widget.DragFloatImage;
import com.alpha.common.widget.DragFloatLayout;
import com.alpha.common.widget.HerticalSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * All fields are final and are set once by the private constructor, which is called only from
 * bind(), so an existing instance always has every view reference set.
 */
public final class DetailPageBinding implements ViewBinding {
    /**
     * Backs getRoot(); unlike the other fields, it is not found by id but taken by casting the
     * root in bind().
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * First lookup in bind(), so a layout without it fails before any other view is checked. The
     * view under this id must be an AppBarLayout from the material library; otherwise the generic
     * lookup's implicit cast throws ClassCastException.
     */
    @NonNull
    public final AppBarLayout appBar;

    /**
     * The DelayView, DragFloatLayout, DragFloatImage and HerticalSwipeRefreshLayout fields need
     * the layout to declare those exact widget classes or subclasses of them; any other class
     * under the id fails the cast in bind().
     */
    @NonNull
    public final DelayView bannerView;

    /**
     * Third lookup in bind(); its type is a custom layout class, so the layout file has to name
     * exactly that class or a subclass of it.
     */
    @NonNull
    public final DragFloatLayout detailDragView;

    /**
     * The four detailInfo image fields are looked up in the order back, more, search, share; that
     * order decides which id the exception names when more than one is absent.
     */
    @NonNull
    public final ImageView detailInfoBack;

    @NonNull
    public final ImageView detailInfoMore;

    /**
     * Set from the same constructor argument as searchImage, so code may use either name; both
     * fields are final and cannot drift apart.
     */
    @NonNull
    public final ImageView detailInfoSearch;

    // the same view as detailInfoSearch
    @NonNull
    public final ImageView searchImage;

    @NonNull
    public final ImageView detailInfoShare;

    /**
     * The LinearLayout fields must be LinearLayout or a subclass in the layout; declaring a
     * different container under the same id makes bind() fail with a ClassCastException.
     */
    @NonNull
    public final LinearLayout detailInfoTablayout;

    @NonNull
    public final LinearLayout detailInfoToolbar;

    @NonNull
    public final LinearLayout detailLayout;

    @NonNull
    public final LinearLayout detailToolbar;

    /**
     * An ImageView like the toolbar icons; it is found by id beneath the root, as is every other
     * child except the root itself.
     */
    @NonNull
    public final ImageView detailUserAvatar;

    /**
     * Held as a plain View, the only untyped child here, so any view class under this id is
     * accepted.
     */
    @NonNull
    public final View detailViewShadow;

    /**
     * Required like every other child; removing it from the layout makes bind() throw with its id
     * even if no caller reads the field.
     */
    @NonNull
    public final LinearLayout layoutBottomSheetLike;

    /**
     * Typed as the androidx NestedScrollView, not the platform ScrollView; the layout must use
     * that class or a subclass for the cast to succeed.
     */
    @NonNull
    public final NestedScrollView myScrollView;

    /**
     * Exposed twice, here and as refreshLayout; both names read the same view.
     */
    @NonNull
    public final HerticalSwipeRefreshLayout refresh;

    // the same view as refresh
    @NonNull
    public final HerticalSwipeRefreshLayout refreshLayout;

    /**
     * The seven tvDetail text fields are looked up back to back in bind(). Because each must
     * exist, a layout that drops one of them stops binding with that field's id.
     */
    @NonNull
    public final TextView tvDetailClick;

    @NonNull
    public final TextView tvDetailComment;

    @NonNull
    public final TextView tvDetailDanmuku;

    @NonNull
    public final TextView tvDetailDescription;

    @NonNull
    public final TextView tvDetailLike;

    @NonNull
    public final TextView tvDetailTime;

    @NonNull
    public final TextView tvDetailTitle;

    /**
     * Last of the views found by literal id; the fields after it are found through named id
     * constants.
     */
    @NonNull
    public final DragFloatImage videoFloatView;

    // the same view as videoFloatView
    @NonNull
    public final DragFloatImage floatImage;

    /**
     * The title fields are declared and looked up in the order five, six, two, one, four; binding
     * follows the constructor's parameter order, not the number in the name.
     */
    @NonNull
    public final TextView titleFive;

    @NonNull
    public final TextView titleSix;

    /**
     * Found through a named id constant; a view under that id that is not an ImageView fails the
     * cast in bind().
     */
    @NonNull
    public final ImageView badgeImage;

    /**
     * infoLayout and bottomLayout are ConstraintLayout children found beneath the root, so they
     * are different objects from rootView.
     */
    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final TextView titleTwo;

    @NonNull
    public final TextView titleOne;

    @NonNull
    public final TextView titleFour;

    /**
     * Private, so instances come only from bind(). Many parameters share the type TextView,
     * ImageView or LinearLayout, so swapping two arguments of the same type still compiles but
     * wires fields to the wrong views; the call in bind() must mirror this order.
     */
    private DetailPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull DelayView bannerView,
            @NonNull DragFloatLayout detailDragView, @NonNull ImageView detailInfoBack,
            @NonNull ImageView detailInfoMore, @NonNull ImageView detailInfoSearch,
            @NonNull ImageView detailInfoShare, @NonNull LinearLayout detailInfoTablayout,
            @NonNull LinearLayout detailInfoToolbar, @NonNull LinearLayout detailLayout,
            @NonNull LinearLayout detailToolbar, @NonNull ImageView detailUserAvatar,
            @NonNull View detailViewShadow, @NonNull LinearLayout layoutBottomSheetLike,
            @NonNull NestedScrollView myScrollView, @NonNull HerticalSwipeRefreshLayout refresh,
            @NonNull TextView tvDetailClick, @NonNull TextView tvDetailComment,
            @NonNull TextView tvDetailDanmuku, @NonNull TextView tvDetailDescription,
            @NonNull TextView tvDetailLike, @NonNull TextView tvDetailTime,
            @NonNull TextView tvDetailTitle, @NonNull DragFloatImage videoFloatView,
            @NonNull TextView titleFive, @NonNull TextView titleSix,
            @NonNull ImageView badgeImage, @NonNull ConstraintLayout infoLayout,
            @NonNull ConstraintLayout bottomLayout, @NonNull TextView titleTwo,
            @NonNull TextView titleOne, @NonNull TextView titleFour) {
        // Stores the first constructor argument, which bind() sets to the cast root, so getRoot()
        // returns the same view that was passed to bind().
        this.rootView = rootView;
        this.appBar = appBar;
        this.bannerView = bannerView;
        this.detailDragView = detailDragView;
        this.detailInfoBack = detailInfoBack;
        this.detailInfoMore = detailInfoMore;
        this.detailInfoSearch = detailInfoSearch;
        // Assigned from detailInfoSearch, so the alias needs no lookup of its own and bind()
        // passes the view once.
        this.searchImage = detailInfoSearch;
        this.detailInfoShare = detailInfoShare;
        this.detailInfoTablayout = detailInfoTablayout;
        this.detailInfoToolbar = detailInfoToolbar;
        this.detailLayout = detailLayout;
        this.detailToolbar = detailToolbar;
        this.detailUserAvatar = detailUserAvatar;
        this.detailViewShadow = detailViewShadow;
        this.layoutBottomSheetLike = layoutBottomSheetLike;
        this.myScrollView = myScrollView;
        this.refresh = refresh;
        // The refresh alias follows the same pattern: one parameter feeds two fields.
        this.refreshLayout = refresh;
        this.tvDetailClick = tvDetailClick;
        this.tvDetailComment = tvDetailComment;
        this.tvDetailDanmuku = tvDetailDanmuku;
        this.tvDetailDescription = tvDetailDescription;
        this.tvDetailLike = tvDetailLike;
        this.tvDetailTime = tvDetailTime;
        this.tvDetailTitle = tvDetailTitle;
        this.videoFloatView = videoFloatView;
        // The float image alias is filled from videoFloatView, the same single argument.
        this.floatImage = videoFloatView;
        this.titleFive = titleFive;
        this.titleSix = titleSix;
        this.badgeImage = badgeImage;
        this.infoLayout = infoLayout;
        this.bottomLayout = bottomLayout;
        this.titleTwo = titleTwo;
        this.titleOne = titleOne;
        this.titleFour = titleFour;
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it
     * directly.
     */
    @NonNull
    public static DetailPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot set to false, inflate returns the layout's own root rather than
        // parent, which bind() requires; a non-null parent still provides the layout parameters.
        View root = inflater.inflate(2131493309, parent, false);
        if (attachToParent) {
            // Done before bind(), so a root that then fails to bind has already been added to
            // parent.
            parent.addView(root);
        }
        // bind() does all lookups and checks; inflate only creates and optionally attaches the
        // root.
        return bind(root);
    }

    /**
     * Accepts any inflated root, but the root must be a ConstraintLayout. The cast happens only at
     * construction, after all lookups succeed, so a root of the wrong class surfaces as
     * ClassCastException even when every child is present.
     */
    @NonNull
    public static DetailPageBinding bind(@NonNull View rootView) {
        // Lives outside the nested checks so that it still holds the failing id after a failed
        // lookup. For example, if appBar and bannerView are found but detailDragView is not, id
        // holds detailDragView's value when control falls through to the throw.
        int id;
        id = 2131296463;
        // findChildViewById searches beneath rootView, not rootView itself, and returns null when
        // no descendant has the id. Each null check stops the chain at the first absent view.
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = 2131296933;
            DelayView bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView != null) {
                id = 2131297168;
                DragFloatLayout detailDragView = ViewBindings.findChildViewById(rootView, id);
                if (detailDragView != null) {
                    id = 2131297316;
                    ImageView detailInfoBack = ViewBindings.findChildViewById(rootView, id);
                    if (detailInfoBack != null) {
                        id = 2131297286;
                        ImageView detailInfoMore = ViewBindings.findChildViewById(rootView, id);
                        if (detailInfoMore != null) {
                            id = 2131297466;
                            ImageView detailInfoSearch = ViewBindings.findChildViewById(rootView, id);
                            if (detailInfoSearch != null) {
                                id = 2131297467;
                                ImageView detailInfoShare = ViewBindings.findChildViewById(rootView, id);
                                if (detailInfoShare != null) {
                                    id = 2131297875;
                                    LinearLayout detailInfoTablayout = ViewBindings.findChildViewById(rootView, id);
                                    if (detailInfoTablayout != null) {
                                        id = 2131297877;
                                        LinearLayout detailInfoToolbar = ViewBindings.findChildViewById(rootView, id);
                                        if (detailInfoToolbar != null) {
                                            id = 2131297878;
                                            LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (detailLayout != null) {
                                                id = 2131298023;
                                                LinearLayout detailToolbar = ViewBindings.findChildViewById(rootView, id);
                                                if (detailToolbar != null) {
                                                    id = 2131298079;
                                                    ImageView detailUserAvatar = ViewBindings.findChildViewById(rootView, id);
                                                    if (detailUserAvatar != null) {
                                                        id = 2131298099;
                                                        View detailViewShadow = ViewBindings.findChildViewById(rootView, id);
                                                        if (detailViewShadow != null) {
                                                            id = 2131298745;
                                                            LinearLayout layoutBottomSheetLike = ViewBindings.findChildViewById(rootView, id);
                                                            if (layoutBottomSheetLike != null) {
                                                                id = 2131298780;
                                                                NestedScrollView myScrollView = ViewBindings.findChildViewById(rootView, id);
                                                                if (myScrollView != null) {
                                                                    id = 2131298895;
                                                                    HerticalSwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
                                                                    if (refresh != null) {
                                                                        id = 2131299480;
                                                                        TextView tvDetailClick = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvDetailClick != null) {
                                                                            id = 2131299481;
                                                                            TextView tvDetailComment = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvDetailComment != null) {
                                                                                id = 2131299482;
                                                                                TextView tvDetailDanmuku = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvDetailDanmuku != null) {
                                                                                    id = 2131299483;
                                                                                    TextView tvDetailDescription = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvDetailDescription != null) {
                                                                                        id = 2131299484;
                                                                                        TextView tvDetailLike = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvDetailLike != null) {
                                                                                            id = 2131299485;
                                                                                            TextView tvDetailTime = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvDetailTime != null) {
                                                                                                id = 2131299486;
                                                                                                TextView tvDetailTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvDetailTitle != null) {
                                                                                                    id = 2131300158;
                                                                                                    DragFloatImage videoFloatView = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (videoFloatView != null) {
                                                                                                        // Named id constants work the same way as the
                                                                                                        // literal ids above, including on the failure path,
                                                                                                        // where getResourceName resolves whatever value id
                                                                                                        // holds.
                                                                                                        id = R.id.title_five;
                                                                                                        TextView titleFive = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (titleFive != null) {
                                                                                                            id = R.id.title_six;
                                                                                                            TextView titleSix = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (titleSix != null) {
                                                                                                                id = R.id.badge_image;
                                                                                                                ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (badgeImage != null) {
                                                                                                                    id = R.id.info_layout;
                                                                                                                    ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (infoLayout != null) {
                                                                                                                        id = R.id.bottom_layout;
                                                                                                                        ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (bottomLayout != null) {
                                                                                                                            id = R.id.title_two;
                                                                                                                            TextView titleTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (titleTwo != null) {
                                                                                                                                id = R.id.title_one;
                                                                                                                                TextView titleOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (titleOne != null) {
                                                                                                                                    id = R.id.title_four;
                                                                                                                                    TextView titleFour = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (titleFour != null) {
                                                                                                        // Reached only when all 32 lookups have succeeded.
                                                                                                        // The root is cast here rather than looked up,
                                                                                                        // because the lookup never returns the root itself.
                                                                                                        return new DetailPageBinding((ConstraintLayout) rootView,
                                                                                                            appBar,
                                                                                                            bannerView,
                                                                                                            detailDragView,
                                                                                                            detailInfoBack,
                                                                                                            detailInfoMore,
                                                                                                            detailInfoSearch,
                                                                                                            detailInfoShare,
                                                                                                            detailInfoTablayout,
                                                                                                            detailInfoToolbar,
                                                                                                            detailLayout,
                                                                                                            detailToolbar,
                                                                                                            detailUserAvatar,
                                                                                                            detailViewShadow,
                                                                                                            layoutBottomSheetLike,
                                                                                                            myScrollView,
                                                                                                            refresh,
                                                                                                            tvDetailClick,
                                                                                                            tvDetailComment,
                                                                                                            tvDetailDanmuku,
                                                                                                            tvDetailDescription,
                                                                                                            tvDetailLike,
                                                                                                            tvDetailTime,
                                                                                                            tvDetailTitle,
                                                                                                            videoFloatView
                                                                                                                                        ,
                                                                                                                                        titleFive,
                                                                                                                                        titleSix,
                                                                                                                                        badgeImage,
                                                                                                                                        infoLayout,
                                                                                                                                        bottomLayout,
                                                                                                                                        titleTwo,
                                                                                                                                        titleOne,
                                                                                                                                        titleFour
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

        // Reached only after a lookup returned null. getResourceName yields the package:type/entry
        // name of the failed id for the message, and throws Resources.NotFoundException if the id
        // is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers binding a layout that might lack one of these views must catch this exception or
        // ensure every id is present.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Return type narrowed to ConstraintLayout, so callers can use layout methods on the root
     * without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
