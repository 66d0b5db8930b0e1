/*
 * Gives callers direct, typed references to the child views of one card layout, so each child can
 * be reached without repeated id lookups. inflate() creates the layout from a fixed layout
 * resource, optionally adds it to a parent and passes the resulting root to bind(); bind() can
 * also be called on a root inflated elsewhere. bind() looks up each required child in a fixed
 * order and builds an instance only when every lookup succeeds. Otherwise it throws with the
 * resource name of the first id that was not found. No state is kept beyond the final view
 * references, and the root ConstraintLayout is held by two of them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and is set once by the private constructor, whose only caller is bind(), so
 * any instance that exists has all its view references filled.
 */
public final class CardItemBinding implements ViewBinding {
    /**
     * Backs getRoot(); bind() passes the cast root both here and as cardviewLayout, so this field
     * and cardviewLayout always hold the same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Held as a plain View, so callers that need a subclass API must cast it themselves. It is the
     * first lookup in bind(), so a layout without it fails before any other view is checked.
     */
    @NonNull
    public final View ad_download_btn;

    /**
     * findChildViewById is generic, so a view with this id that is not an ImageView makes the
     * assignment in bind() throw ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final ImageView ad_tag;

    @NonNull
    public final View ad_website_btn;

    /**
     * The layout must use the androidx CardView class (or a subclass) for this id; a view of
     * another class under this id fails the implicit cast in bind().
     */
    @NonNull
    public final CardView card_item_bt;

    /**
     * Bound as a TextView, so text can be set on it without a cast; the same cast rule as the
     * other typed fields applies.
     */
    @NonNull
    public final TextView card_item_btn;

    /**
     * The three symbol fields are plain View references and are looked up one after another in
     * bind(); if any one is missing, binding stops with that symbol's id in the message.
     */
    @NonNull
    public final View card_item_comment_symbol;

    @NonNull
    public final View card_item_count_symbol;

    @NonNull
    public final View card_item_time_symbol;

    /**
     * Not looked up by id: bind() obtains it by casting the root, because findChildViewById
     * searches only beneath the root and would never return the root itself.
     */
    @NonNull
    public final ConstraintLayout cardviewLayout;

    /**
     * Each divider field is required by bind(), so removing any of them from the layout makes
     * binding throw even if no caller reads that field.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final View dividerBottomHover;

    @NonNull
    public final View dividerBottomTop;

    @NonNull
    public final View dividerBottomTopHover;

    /**
     * Declared after the dividers but passed to the constructor between dividerBottomHover and
     * dividerBottomTop; the call in bind() follows that parameter order and must keep doing so.
     */
    @NonNull
    public final ImageView item_thumbnail;

    /**
     * The fields from here to titleText are resolved through named id constants instead of literal
     * numbers in bind(); they follow the same required-view rule.
     */
    @NonNull
    public final View bottomTwo;

    @NonNull
    public final View actionOne;

    @NonNull
    public final View footerThree;

    @NonNull
    public final View actionTwo;

    @NonNull
    public final View actionThree;

    @NonNull
    public final View footerOne;

    @NonNull
    public final View bottomOne;

    @NonNull
    public final View footerTwo;

    /**
     * Last lookup in bind(); if it alone is missing, id still holds its value when the exception
     * message is built.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Private, so instances come only from bind(). Most parameters share the type View, so
     * swapping two arguments in the bind() call still compiles but wires fields to the wrong
     * views; the argument list there must mirror this parameter list exactly.
     */
    private CardItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull View adDownloadBtn, @NonNull ImageView adTag, @NonNull View adWebsiteBtn,
            @NonNull CardView cardItemBt, @NonNull TextView cardItemBtn,
            @NonNull View cardItemCommentSymbol, @NonNull View cardItemCountSymbol,
            @NonNull View cardItemTimeSymbol, @NonNull ConstraintLayout cardviewLayout,
            @NonNull View divider, @NonNull View dividerBottom, @NonNull View dividerBottomHover,
            @NonNull ImageView itemThumbnail, @NonNull View dividerBottomTop,
            @NonNull View dividerBottomTopHover, @NonNull View bottomTwo, @NonNull View actionOne,
            @NonNull View footerThree, @NonNull View actionTwo, @NonNull View actionThree,
            @NonNull View footerOne, @NonNull View bottomOne, @NonNull View footerTwo,
            @NonNull TextView titleText) {
        // Receives the first argument, which bind() sets to the cast root, the same object later
        // stored in cardviewLayout.
        this.rootView = rootView;
        this.ad_download_btn = adDownloadBtn;
        this.ad_tag = adTag;
        this.ad_website_btn = adWebsiteBtn;
        this.card_item_bt = cardItemBt;
        this.card_item_btn = cardItemBtn;
        this.card_item_comment_symbol = cardItemCommentSymbol;
        this.card_item_count_symbol = cardItemCountSymbol;
        this.card_item_time_symbol = cardItemTimeSymbol;
        this.cardviewLayout = cardviewLayout;
        this.divider = divider;
        this.dividerBottom = dividerBottom;
        this.dividerBottomHover = dividerBottomHover;
        this.dividerBottomTop = dividerBottomTop;
        this.dividerBottomTopHover = dividerBottomTopHover;
        this.item_thumbnail = itemThumbnail;
        this.bottomTwo = bottomTwo;
        this.actionOne = actionOne;
        this.footerThree = footerThree;
        this.actionTwo = actionTwo;
        this.actionThree = actionThree;
        this.footerOne = footerOne;
        this.bottomOne = bottomOne;
        this.footerTwo = footerTwo;
        this.titleText = titleText;
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly; when false, parent may be null and the returned root is left detached.
     */
    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here makes inflate return the layout's own root instead of parent, which
        // is what bind() needs; a non-null parent still supplies the layout parameters for that
        // root.
        View root = inflater.inflate(2131493305, parent, false);
        if (attachToParent) {
            // Attachment happens before bind(), so if bind() throws, the root has already been
            // added to parent.
            parent.addView(root);
        }
        // All lookups and checks happen in bind(); inflate only creates and optionally attaches
        // the root.
        return bind(root);
    }

    /**
     * Requires rootView to be a ConstraintLayout. That cast happens only after the first eight
     * lookups succeed, so a root of a different class throws ClassCastException at that point
     * instead of the missing-view exception.
     */
    @NonNull
    public static CardItemBinding bind(@NonNull View rootView) {
        // Declared outside the nested checks so that it still holds the failing id after any
        // failed lookup. For example, if the first three lookups succeed and the fourth returns
        // null, id holds the fourth value when control drops out of the nesting to the throw
        // below.
        int id;
        id = 2131296636;
        // findChildViewById returns null when no view beneath rootView has this id. Each null
        // check below stops the chain, so later views are never looked up once one is missing.
        View adDownloadBtn = ViewBindings.findChildViewById(rootView, id);
        if (adDownloadBtn != null) {
            id = 2131296667;
            ImageView adTag = ViewBindings.findChildViewById(rootView, id);
            if (adTag != null) {
                id = 2131296669;
                View adWebsiteBtn = ViewBindings.findChildViewById(rootView, id);
                if (adWebsiteBtn != null) {
                    id = 2131296761;
                    CardView cardItemBt = ViewBindings.findChildViewById(rootView, id);
                    if (cardItemBt != null) {
                        id = 2131296822;
                        TextView cardItemBtn = ViewBindings.findChildViewById(rootView, id);
                        if (cardItemBtn != null) {
                            id = 2131296823;
                            View cardItemCommentSymbol = ViewBindings.findChildViewById(rootView, id);
                            if (cardItemCommentSymbol != null) {
                                id = 2131296922;
                                View cardItemCountSymbol = ViewBindings.findChildViewById(rootView, id);
                                if (cardItemCountSymbol != null) {
                                    id = 2131296997;
                                    View cardItemTimeSymbol = ViewBindings.findChildViewById(rootView, id);
                                    if (cardItemTimeSymbol != null) {
                                        // The root layout itself doubles as the card layout.
                                        ConstraintLayout cardviewLayout = (ConstraintLayout) rootView;
                                        id = 2131298338;
                                        View divider = ViewBindings.findChildViewById(rootView, id);
                                        if (divider != null) {
                                            id = 2131298641;
                                            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
                                            if (dividerBottom != null) {
                                                id = 2131298722;
                                                View dividerBottomHover = ViewBindings.findChildViewById(rootView, id);
                                                if (dividerBottomHover != null) {
                                                    id = 2131299812;
                                                    ImageView itemThumbnail = ViewBindings.findChildViewById(rootView, id);
                                                    if (itemThumbnail != null) {
                                                        id = 2131300331;
                                                        View dividerBottomTop = ViewBindings.findChildViewById(rootView, id);
                                                        if (dividerBottomTop != null) {
                                                            id = 2131300345;
                                                            View dividerBottomTopHover = ViewBindings.findChildViewById(rootView, id);
                                                            if (dividerBottomTopHover != null) {
                                                                // Named id constants resolve the same way as the
                                                                // literal ids above, so the failure path still names
                                                                // the missing view through getResourceName.
                                                                id = R.id.bottom_two;
                                                                View bottomTwo = ViewBindings.findChildViewById(rootView, id);
                                                                if (bottomTwo != null) {
                                                                    id = R.id.action_one;
                                                                    View actionOne = ViewBindings.findChildViewById(rootView, id);
                                                                    if (actionOne != null) {
                                                                        id = R.id.footer_three;
                                                                        View footerThree = ViewBindings.findChildViewById(rootView, id);
                                                                        if (footerThree != null) {
                                                                            id = R.id.action_two;
                                                                            View actionTwo = ViewBindings.findChildViewById(rootView, id);
                                                                            if (actionTwo != null) {
                                                                                id = R.id.action_three;
                                                                                View actionThree = ViewBindings.findChildViewById(rootView, id);
                                                                                if (actionThree != null) {
                                                                                    id = R.id.footer_one;
                                                                                    View footerOne = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (footerOne != null) {
                                                                                        id = R.id.bottom_one;
                                                                                        View bottomOne = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (bottomOne != null) {
                                                                                            id = R.id.footer_two;
                                                                                            View footerTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (footerTwo != null) {
                                                                                                id = R.id.title_text;
                                                                                                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (titleText != null) {
                                                                // Reached only when all 23 lookups have succeeded.
                                                                // The root is passed twice, first as rootView and
                                                                // again as cardviewLayout.
                                                                return new CardItemBinding(cardviewLayout,
                                                                    adDownloadBtn,
                                                                    adTag,
                                                                    adWebsiteBtn,
                                                                    cardItemBt,
                                                                    cardItemBtn,
                                                                    cardItemCommentSymbol,
                                                                    cardItemCountSymbol,
                                                                    cardItemTimeSymbol,
                                                                    cardviewLayout,
                                                                    divider,
                                                                    dividerBottom,
                                                                    dividerBottomHover,
                                                                    itemThumbnail,
                                                                    dividerBottomTop,
                                                                    dividerBottomTopHover
                                                                                                    , bottomTwo, actionOne,
                                                                                                    footerThree,
                                                                                                    actionTwo,
                                                                                                    actionThree,
                                                                                                    footerOne,
                                                                                                    bottomOne,
                                                                                                    footerTwo,
                                                                                                    titleText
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

        // Reached only after a lookup returned null. getResourceName turns the id into its
        // package:type/entry name for the message, and throws its own Resources.NotFoundException
        // if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers binding a layout that may lack these views must catch this exception or make
        // sure every id exists.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Narrowed from View to ConstraintLayout, so callers can use layout methods without casting;
     * the result is the same object as cardviewLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
