/*
 * Shows BankAccount records as rows: type "00" uses a ProductHolder, any other type a
 * MultiImageHolder, and each row shows either a bound account with masked name and number or, when
 * the user bank id is empty, an add panel. A string flag per type hides that type's add panel
 * while it equals "0", and the disabled flag makes add panels unclickable. Add-panel taps reach
 * the ItemClickListener through onClick, using the position kept in the view tag. Action taps on
 * bound type 00, 03 and 04 rows reach the Listener with codes "0", "1" and "2". Flags and
 * listeners are read only at bind time.
 */
package adapter;

import app.helper.BrowserLauncher;
import app.helper.ContextUtils;
import app.helper.ImageLoader;
import app.helper.ViewAnimator;

import com.alpha.book.R;

import app.base.BaseListAdapter;
import app.commonbinding.DetailRowBinding2;
import app.commonbinding.ProfileHeaderBinding;
import app.ui.commonholder.MultiImageHolder;
import app.ui.commonholder.ProductHolder;

import app.listener.ItemClickListener;

import com.alpha.origin.entity.homepage.BankAccount;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.util.Locale;

public class BankAdapter extends BaseListAdapter<BankAccount, RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Must be set through setBankListener before a bound row's action view is tapped, because the
     * three action handlers call it directly.
     */
    private Listener actionListener;
    /**
     * Receives add-panel taps; onClick skips the call while this is null.
     */
    private ItemClickListener clickListener;

    /**
     * Add-panel visibility flags, one for each type code from "00" to "04". Each starts as "0",
     * which hides the add panel of that type until a setter stores another value; bound rows never
     * read these flags.
     */
    private String flagType00 = "0";
    private String flagType01 = "0";
    private String flagType02 = "0";
    private String flagType03 = "0";
    private String flagType04 = "0";

    /**
     * When true, add panels are made unclickable and unfocusable, and the value is passed as the
     * visibility argument for the action views of bound rows.
     */
    private boolean disabled;

    /**
     * Stable ids are turned on here, and getItemId supplies the position as each id.
     */
    public BankAdapter() {
        this.setHasStableIds(true);
    }

    /**
     * Callback for action taps on bound rows: position is the adapter position captured at bind
     * time, and actionType is "0" for type 00 rows, "1" for type 03 rows and "2" for type 04 rows.
     */
    public interface Listener {
        void onBankVerifyRequested(int position, String actionType);
    }

    /**
     * Each of these three handlers forwards to the Listener with a fixed action code; the view
     * argument is not used.
     */
    private void onFirstActionClick(int position, View view) {
        actionListener.onBankVerifyRequested(position, "0");
    }

    private void onSecondActionClick(int position, View view) {
        actionListener.onBankVerifyRequested(position, "1");
    }

    private void onThirdActionClick(int position, View view) {
        actionListener.onBankVerifyRequested(position, "2");
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item that moves to another index gets a new id.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Type code "00" maps to view type 0 (ProductHolder); any other code, null included, maps
        // to 1 (MultiImageHolder), matching onCreateViewHolder.
        if ("00".equals(getItem(position).getType())) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        Context context = ContextUtils.getContext(holder);
        final BankAccount item = getItem(position);
        // The holder class decides which layout is filled; only records of type "00" reach this
        // branch.
        if (holder instanceof ProductHolder) {
            ProductHolder productHolder = (ProductHolder) holder;
            // With an empty image url the thumbnail is not reloaded and keeps whatever image the
            // holder last showed.
            if (!TextUtils.isEmpty(item.getImgUrl())) {
                ImageLoader.loadImageNoPlaceholder(productHolder.thumbnail, item.getImgUrl(), context);
            }
            // A non-empty user bank id marks the account as bound: the bound container is shown
            // and the add panel is hidden.
            if (!TextUtils.isEmpty(item.getUserBankId())) {
                // 已绑定
                ViewAnimator.setVisibleOrGone(productHolder.container, true);
                ViewAnimator.setVisibleOrGone(productHolder.infoPanel, false);
                productHolder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_account_bound));

                // Masks all but the last character of the account name, so "abcd" becomes "***d"
                // and a one-character name becomes "*". An empty name leaves the heading text as
                // it was.
                if (!TextUtils.isEmpty(item.getAccountName())) {
                    if (item.getAccountName().length() > 1) {
                        StringBuilder star = new StringBuilder();
                        for (int i = 0; i < item.getAccountName().length() - 1; i++) {
                            star.append("*");
                        }
                        star.append(item.getAccountName().substring(item.getAccountName().length() - 1));

                        productHolder.heading.setText(star.toString());
                    } else {
                        productHolder.heading.setText("*");
                    }
                }
                // The bank name goes into both the price and the stock views.
                productHolder.price.setText(item.getBankName());
                productHolder.stock.setText(item.getBankName());
                // The action view's visibility follows the disabled flag, and a tap on it sends
                // action code "0" with this row's position.
                ViewAnimator.setVisibleOrInvisible(productHolder.seller, disabled);
                productHolder.seller.setOnClickListener(v -> onFirstActionClick(position, v));
                // For a 16-character number 1234567812345678 the result is "1234********5678",
                // with 16 - 8 = 8 stars. Eight or fewer characters give length - 1 stars and no
                // digits, so "12345" shows "****" and a single character shows an empty string.
                if (!TextUtils.isEmpty(item.getBankNo())) {
                    // 卡号超过八位时保留前四位和后四位，否则以星号代替
                    if (item.getBankNo().length() > 8) {
                        StringBuilder star = new StringBuilder(item.getBankNo().substring(0, 4));
                        for (int i = 0; i < item.getBankNo().length() - 8; i++) {
                            star.append("*");
                        }
                        star.append(item.getBankNo().substring(item.getBankNo().length() - 4));
                        productHolder.rating.setText(star.toString());
                    } else {
                        StringBuilder star = new StringBuilder();
                        for (int i = 0; i < item.getBankNo().length() - 1; i++) {
                            star.append("*");
                        }
                        productHolder.rating.setText(star.toString());
                    }
                }

                // Padding is 15dp on the left and right and 20dp on the top and bottom, each
                // converted to whole pixels.
                productHolder.container.setPadding(ViewAnimator.dpToPxRounded(15, context),
                        ViewAnimator.dpToPxRounded(20, context),
                        ViewAnimator.dpToPxRounded(15, context),
                        ViewAnimator.dpToPxRounded(20, context));
            } else {
                // 未绑定
                VectorDrawableCompat drawable = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_add_account_type_00, context.getTheme());
                // create can return null; the tint is then skipped and the icon is cleared with a
                // null drawable.
                if (drawable != null) {
                    drawable.setTint(ContextCompat.getColor(context, R.color.add_account_type_00_tint));
                }
                productHolder.favIcon.setImageDrawable(drawable);
                productHolder.infoPanel.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_add_account_type_00));

                ViewAnimator.setVisibleOrGone(productHolder.container, false);
                ViewAnimator.setVisibleOrGone(productHolder.infoPanel, true);
                BrowserLauncher.attach(context, productHolder.infoPanel);
                // onClick reads this tag back and hands it to the ItemClickListener as the row
                // position.
                productHolder.infoPanel.setTag(position);
                productHolder.infoPanel.setOnClickListener(this);
                // Runs after the panel was made visible, so while flagType00 is "0" the panel ends
                // up hidden.
                if (flagType00.equals("0") && item.getType().equals("00")) {
                    ViewAnimator.setVisibleOrGone(productHolder.infoPanel, false);
                }
                // Applied after setOnClickListener, which makes a view clickable, so when disabled
                // is true the panel ends up non-clickable.
                if (disabled) {
                    productHolder.infoPanel.setClickable(false);
                    productHolder.infoPanel.setFocusable(false);
                } else {
                    productHolder.infoPanel.setClickable(true);
                    productHolder.infoPanel.setFocusable(true);
                }
            }
        } else if (holder instanceof MultiImageHolder) {
            MultiImageHolder multiImageHolder = (MultiImageHolder) holder;
            // The icon image is hidden at the start of every bind; only a bound type 04 row with a
            // payment image url shows it again, so a recycled holder does not keep it.
            ViewAnimator.setVisibleOrGone(multiImageHolder.iconImage, false);
            if (!TextUtils.isEmpty(item.getUserBankId())) {
                // 已绑定
                ViewAnimator.setVisibleOrGone(multiImageHolder.container, true);
                ViewAnimator.setVisibleOrGone(multiImageHolder.constraintContainer, false);

                // Same masking as in the ProductHolder branch; type 03 later replaces this text.
                if (!TextUtils.isEmpty(item.getAccountName())) {
                    if (item.getAccountName().length() > 1) {
                        StringBuilder star = new StringBuilder();
                        for (int i = 0; i < item.getAccountName().length() - 1; i++) {
                            star.append("*");
                        }
                        star.append(item.getAccountName().substring(item.getAccountName().length() - 1));

                        multiImageHolder.textOne.setText(star.toString());
                    } else {
                        multiImageHolder.textOne.setText("*");
                    }
                }
                // The raw bank number is shown first. Types 03 and 04 replace it with a masked
                // form when the number is non-empty, while 01, 02 and unknown types keep it as it
                // is.
                multiImageHolder.textTwo.setText(item.getBankNo());

                multiImageHolder.container.setPadding(ViewAnimator.dpToPxRounded(15, context),
                        ViewAnimator.dpToPxRounded(20, context),
                        ViewAnimator.dpToPxRounded(15, context),
                        ViewAnimator.dpToPxRounded(20, context));
                // Resets the action view (visibility argument false, no listener) because the
                // holder may have served a 03 or 04 row before; only those two cases turn it back
                // on.
                ViewAnimator.setVisibleOrInvisible(multiImageHolder.textFour, false);
                multiImageHolder.textFour.setOnClickListener(null);
                // A null type is switched on as an empty string and so falls to default, since a
                // switch on a null String throws.
                switch (item.getType() == null ? "" : item.getType()) {
                    case "01":
                        multiImageHolder.secondaryIcon.setImageResource(R.drawable.ic_account_type_01);
                        multiImageHolder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_account_bound));
                        break;
                    case "02":
                        multiImageHolder.secondaryIcon.setImageResource(R.drawable.ic_account_type_02);
                        multiImageHolder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_account_bound));
                        break;
                    case "03":
                        multiImageHolder.textOne.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                        multiImageHolder.secondaryIcon.setImageResource(R.drawable.ic_account_type_03);
                        multiImageHolder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_account_bound));
                        // Replaces the masked account name with the currency label and the
                        // currency name, written as label:name.
                        multiImageHolder.textOne.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s:%s", context.getString(R.string.label_currency), item.getDigiccyName()));
                        if (!TextUtils.isEmpty(item.getBankNo())) {
                            // 卡号超过八位时保留前四位和后四位，否则以星号代替
                            if (item.getBankNo().length() > 8) {
                                StringBuilder star = new StringBuilder(item.getBankNo().substring(0, 4));
                                for (int i = 0; i < item.getBankNo().length() - 8; i++) {
                                    star.append("*");
                                }
                                star.append(item.getBankNo().substring(item.getBankNo().length() - 4));
                                // Numbers longer than eight characters get the account-number
                                // label as a prefix; shorter ones show only stars, with no label.
                                multiImageHolder.textTwo.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s:%s", context.getString(R.string.label_account_no), star.toString()));
                            } else {
                                StringBuilder star = new StringBuilder();
                                for (int i = 0; i < item.getBankNo().length() - 1; i++) {
                                    star.append("*");
                                }
                                multiImageHolder.textTwo.setText(star.toString());
                            }
                        }
                        // Same action-view handling as for type 00 rows, but with action code "1".
                        ViewAnimator.setVisibleOrInvisible(multiImageHolder.textFour, disabled);
                        multiImageHolder.textFour.setOnClickListener(v -> onSecondActionClick(position, v));
                        break;
                    case "04":
                        multiImageHolder.textOne.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                        // With a payment image url the icon image is shown and the url is loaded
                        // as a circle into secondaryIcon, with the default payment drawable passed
                        // along; without a url that drawable is set directly.
                        if (!TextUtils.isEmpty(item.getPaymentImgUrl())) {
                            ViewAnimator.setVisibleOrGone(multiImageHolder.iconImage, true);
                            ImageLoader.loadCircleImage(multiImageHolder.secondaryIcon, item.getPaymentImgUrl(), R.drawable.ic_payment_default, context);
                        } else {
                            ViewAnimator.setVisibleOrGone(multiImageHolder.iconImage, false);
                            multiImageHolder.secondaryIcon.setImageResource(R.drawable.ic_payment_default);
                        }
                        multiImageHolder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_account_bound));
                        multiImageHolder.textOne.setText(item.getBankName());
                        if (!TextUtils.isEmpty(item.getBankNo())) {
                            // 卡号超过八位时保留前四位和后四位，否则以星号代替
                            if (item.getBankNo().length() > 8) {
                                StringBuilder star = new StringBuilder(item.getBankNo().substring(0, 4));
                                for (int i = 0; i < item.getBankNo().length() - 8; i++) {
                                    star.append("*");
                                }
                                star.append(item.getBankNo().substring(item.getBankNo().length() - 4));
                                // Unlike type 03 no label is added here; the %s format only passes
                                // the masked string through.
                                multiImageHolder.textTwo.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s", star.toString()));
                            } else {
                                StringBuilder star = new StringBuilder();
                                for (int i = 0; i < item.getBankNo().length() - 1; i++) {
                                    star.append("*");
                                }
                                multiImageHolder.textTwo.setText(star.toString());
                            }
                        }
                        // Action code "2" for type 04 rows.
                        ViewAnimator.setVisibleOrInvisible(multiImageHolder.textFour, disabled);
                        multiImageHolder.textFour.setOnClickListener(v -> onThirdActionClick(position, v));
                        break;
                    default:
                        // Unknown types get a color resource as their icon and keep the other
                        // views as set above.
                        multiImageHolder.secondaryIcon.setImageResource(R.color.account_icon_default);
                        break;
                }
            } else {
                // 未绑定
                ViewAnimator.setVisibleOrGone(multiImageHolder.container, false);
                ViewAnimator.setVisibleOrGone(multiImageHolder.constraintContainer, true);
                BrowserLauncher.attach(context, multiImageHolder.constraintContainer);
                switch (item.getType() == null ? "" : item.getType()) {
                    case "01":
                        // Each case builds the type's vector icon, tints it when creation
                        // succeeded, and sets the matching background and caption; only the
                        // resource ids differ between the cases.
                        VectorDrawableCompat drawable = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_add_account_type_01, context.getTheme());
                        if (drawable != null) {
                            drawable.setTint(ContextCompat.getColor(context, R.color.add_account_type_01_tint));
                        }
                        multiImageHolder.secondIcon.setImageDrawable(drawable);
                        multiImageHolder.constraintContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_add_account_type_01));
                        multiImageHolder.textThree.setText(R.string.add_account_type_01);
                        break;
                    case "02":
                        VectorDrawableCompat drawable2 = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_add_account_type_02, context.getTheme());
                        if (drawable2 != null) {
                            drawable2.setTint(ContextCompat.getColor(context, R.color.add_account_type_02_tint));
                        }
                        multiImageHolder.secondIcon.setImageDrawable(drawable2);
                        multiImageHolder.constraintContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_add_account_type_02));
                        multiImageHolder.textThree.setText(R.string.add_account_type_02);
                        break;
                    case "03":
                        VectorDrawableCompat drawable3 = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_add_account_type_03, context.getTheme());
                        if (drawable3 != null) {
                            drawable3.setTint(ContextCompat.getColor(context, R.color.add_account_type_03_tint));
                        }
                        multiImageHolder.secondIcon.setImageDrawable(drawable3);
                        multiImageHolder.constraintContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_add_account_type_03));
                        multiImageHolder.textThree.setText(R.string.add_account_type_03);
                        break;
                    case "04":
                        VectorDrawableCompat drawable4 = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_add_account_type_04, context.getTheme());
                        if (drawable4 != null) {
                            drawable4.setTint(ContextCompat.getColor(context, R.color.add_account_type_04_tint));
                        }
                        multiImageHolder.secondIcon.setImageDrawable(drawable4);
                        multiImageHolder.constraintContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_add_account_type_04));
                        multiImageHolder.textThree.setText(R.string.add_account_type_04);
                        break;
                    default:
                        // Unknown types clear the caption but keep the icon and background from
                        // the holder's previous bind.
                        multiImageHolder.textThree.setText("");
                        break;
                }
                // The tag and listener work as in the ProductHolder branch, and clickability is
                // set after the listener for the same reason.
                multiImageHolder.constraintContainer.setTag(position);
                multiImageHolder.constraintContainer.setOnClickListener(this);
                if (disabled) {
                    multiImageHolder.constraintContainer.setClickable(false);
                    multiImageHolder.constraintContainer.setFocusable(false);
                } else {
                    multiImageHolder.constraintContainer.setClickable(true);
                    multiImageHolder.constraintContainer.setFocusable(true);
                }
                // Only the flag of the row's own type decides, and an empty flag counts as not
                // "0", so the panel stays visible. A type 02 row, for example, is hidden only
                // while flagType02 equals "0".
                if (!TextUtils.isEmpty(flagType01) && flagType01.equals("0") && "01".equals(item.getType())) {
                    ViewAnimator.setVisibleOrGone(multiImageHolder.constraintContainer, false);
                } else if (!TextUtils.isEmpty(flagType02) && flagType02.equals("0") && "02".equals(item.getType())) {
                    ViewAnimator.setVisibleOrGone(multiImageHolder.constraintContainer, false);
                } else if (!TextUtils.isEmpty(flagType03) && flagType03.equals("0") && "03".equals(item.getType())) {
                    ViewAnimator.setVisibleOrGone(multiImageHolder.constraintContainer, false);
                } else if (!TextUtils.isEmpty(flagType04) && flagType04.equals("0") && "04".equals(item.getType())) {
                    ViewAnimator.setVisibleOrGone(multiImageHolder.constraintContainer, false);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is the position stored at bind time; it is cast to Integer and passed on, and
        // nothing happens while no ItemClickListener is set.
        if (clickListener != null) {
            clickListener.onItemClick((Integer) v.getTag());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 comes only from type "00" records and gets the DetailRowBinding2 layout;
        // every other view type gets ProfileHeaderBinding. attachToParent is false so that
        // RecyclerView attaches the view itself.
        if (viewType == 0) {
            return new ProductHolder(DetailRowBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new MultiImageHolder(ProfileHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setAlipayEnabled(String flagType02) {
        // Flag for type "02" add panels: "0" hides them and any other value shows them. Nothing is
        // refreshed here, so rows change only when they are next bound.
        this.flagType02 = flagType02;
    }

    public void setBankEnabled(String flagType00) {
        // Flag for type "00" add panels, with the same rule and timing as the other flag setters.
        this.flagType00 = flagType00;
    }

    public void setDigiccyEnabled(String flagType03) {
        // Flag for type "03" add panels.
        this.flagType03 = flagType03;
    }

    public void setUniversalEnabled(String flagType04) {
        // Flag for type "04" add panels.
        this.flagType04 = flagType04;
    }

    public void setWechatEnabled(String flagType01) {
        // Flag for type "01" add panels.
        this.flagType01 = flagType01;
    }

    public void setExpanded(boolean disabled) {
        // Sets the disabled field that is read at bind time: true blocks add-panel taps and is
        // passed as the visibility of the bound rows' action views.
        this.disabled = disabled;
    }

    public void setItemClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setBankListener(Listener actionListener) {
        this.actionListener = actionListener;
    }

    public void clear() {
        clearItems();
    }
}
