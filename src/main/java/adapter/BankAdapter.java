package adapter;

import app.helper.BrowserLauncher;
import app.helper.ContextUtils;
import app.helper.ImageLoader;
import app.helper.ViewAnimator;

import com.alpha.book.R;

import app.base.BaseListAdapter;
import app.binding2.DetailRowBinding2;
import app.binding2.ProfileHeaderBinding;
import app.ui.holder2.MultiImageHolder;
import app.ui.holder2.ProductHolder;

import app.listener.ItemClickListener;

import com.alpha.origin.entity.homepage.BankAccount;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.util.Arrays;
import java.util.List;

/**
 * Binds BankAccount rows in two layouts: type "00" uses ProductHolder and every other type uses
 * MultiImageHolder. A row counts as bound when userBankId is non-empty. Bound rows show masked
 * account details; other rows show an "add account" panel.
 */
public class BankAdapter extends BaseListAdapter<BankAccount, RecyclerView.ViewHolder> implements View.OnClickListener {
    private Listener actionListener;
    private ItemClickListener clickListener;

    /**
     * Per-type switches for the add-account panel. A value of "0" hides the panel for unbound rows
     * of that type; any other value leaves it visible. All start at "0".
     */
    private String flagType00 = "0";
    private String flagType01 = "0";
    private String flagType02 = "0";
    private String flagType03 = "0";
    private String flagType04 = "0";

    /** The add-account panel of an unbound row of types "01" to "04": icon, tint, background, text. */
    private static final List<String> ADD_ACCOUNT_TYPES = Arrays.asList("01", "02", "03", "04");
    private static final int[] ADD_ACCOUNT_ICONS = {R.drawable.ic_add_account_type_01, R.drawable.ic_add_account_type_02,
            R.drawable.ic_add_account_type_03, R.drawable.ic_add_account_type_04};
    private static final int[] ADD_ACCOUNT_TINTS = {R.color.add_account_type_01_tint, R.color.add_account_type_02_tint,
            R.color.add_account_type_03_tint, R.color.add_account_type_04_tint};
    private static final int[] ADD_ACCOUNT_BACKGROUNDS = {R.drawable.bg_add_account_type_01, R.drawable.bg_add_account_type_02,
            R.drawable.bg_add_account_type_03, R.drawable.bg_add_account_type_04};
    private static final int[] ADD_ACCOUNT_TEXTS = {R.string.add_account_type_01, R.string.add_account_type_02,
            R.string.add_account_type_03, R.string.add_account_type_04};

    /**
     * When true, add-account panels stop taking clicks or focus. The per-row action view's
     * visibility follows this flag.
     */
    private boolean disabled;

    /**
     * Stable ids are claimed, but getItemId returns the position, so an id only matches its row
     * while the list order stays the same.
     */
    public BankAdapter() {
        this.setHasStableIds(true);
    }

    /**
     * actionType is "0" for the type 00 row action, "1" for type 03 and "2" for type 04.
     */
    public interface Listener {
        void onBankVerifyRequested(int position, String actionType);
    }

    /**
     * Calls actionListener without a null check, so setBankListener must be called before these
     * views can be clicked.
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
        return position;
    }

    /**
     * Must stay in step with onCreateViewHolder: 0 creates ProductHolder and 1 creates
     * MultiImageHolder. getType() is compared as "00".equals(...), so a null type maps to 1 here.
     */
    @Override
    public int getItemViewType(int position) {
        if ("00".equals(getItem(position).getType())) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Every character but the last becomes '*', e.g. "Alice" -> "****e". A single-character name
     * shows as "*".
     */
    private static String maskAccountName(String name) {
        if (name.length() <= 1) {
            return "*";
        }
        StringBuilder star = new StringBuilder();
        for (int i = 0; i < name.length() - 1; i++) {
            star.append("*");
        }
        return star.append(name.substring(name.length() - 1)).toString();
    }

    /**
     * 卡号超过八位时保留前四位和后四位，否则以星号代替: over 8 characters the first 4 and last 4 are
     * kept and the middle is starred, e.g. "6222021234567890" -> "6222********7890"; length 1..8
     * shows length - 1 stars and no digits, e.g. "12345" -> "****".
     */
    private static String maskAccountNumber(String number) {
        boolean keepsDigits = number.length() > 8;
        StringBuilder star = new StringBuilder(keepsDigits ? number.substring(0, 4) : "");
        for (int i = 0; i < number.length() - (keepsDigits ? 8 : 1); i++) {
            star.append("*");
        }
        return keepsDigits ? star.append(number.substring(number.length() - 4)).toString() : star.toString();
    }

    /** Padding of a bound row, given in dp for the current display: 15dp horizontal, 20dp vertical. */
    private static void setBoundRowPadding(View container, Context context) {
        container.setPadding(ViewAnimator.dpToPxRounded(15, context),
                ViewAnimator.dpToPxRounded(20, context),
                ViewAnimator.dpToPxRounded(15, context),
                ViewAnimator.dpToPxRounded(20, context));
    }

    /** The add-account panel of an unbound row: its tinted icon and its background. */
    private static void showAddAccountPanel(ImageView icon, View panel, Context context, int iconId, int tintId, int backgroundId) {
        VectorDrawableCompat drawable = VectorDrawableCompat.create(context.getResources(), iconId, context.getTheme());
        if (drawable != null) {
            drawable.setTint(ContextCompat.getColor(context, tintId));
        }
        icon.setImageDrawable(drawable);
        panel.setBackground(ContextCompat.getDrawable(context, backgroundId));
    }

    /**
     * Both clickable and focusable are set on every bind so a recycled view doesn't keep the state
     * from an earlier bind; onClick reads the tag back as an Integer position.
     */
    private void bindAddAccountPanel(ViewGroup panel, Context context, int position) {
        BrowserLauncher.attach(context, panel);
        panel.setTag(position);
        panel.setOnClickListener(this);
        panel.setClickable(!disabled);
        panel.setFocusable(!disabled);
    }

    /**
     * Holders are reused, so each branch sets visibility, background and listeners on every bind.
     * Otherwise state from a previously bound row of another kind would remain.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        Context context = ContextUtils.getContext(holder);
        final BankAccount item = getItem(position);
        if (holder instanceof ProductHolder) {
            ProductHolder productHolder = (ProductHolder) holder;
            // With no image URL, nothing is loaded and the previous thumbnail stays in place.
            if (!TextUtils.isEmpty(item.getImgUrl())) {
                ImageLoader.loadImageNoPlaceholder(productHolder.thumbnail, item.getImgUrl(), context);
            }
            if (!TextUtils.isEmpty(item.getUserBankId())) {
                // 已绑定
                ViewAnimator.setVisibleOrGone(productHolder.container, true);
                ViewAnimator.setVisibleOrGone(productHolder.infoPanel, false);
                productHolder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_account_bound));
                if (!TextUtils.isEmpty(item.getAccountName())) {
                    productHolder.heading.setText(maskAccountName(item.getAccountName()));
                }
                productHolder.price.setText(item.getBankName());
                productHolder.stock.setText(item.getBankName());
                // The row action's visibility follows the disabled flag, and its listener is
                // rebound each time so it reports the current position.
                ViewAnimator.setVisibleOrInvisible(productHolder.seller, disabled);
                productHolder.seller.setOnClickListener(v -> onFirstActionClick(position, v));
                if (!TextUtils.isEmpty(item.getBankNo())) {
                    productHolder.rating.setText(maskAccountNumber(item.getBankNo()));
                }
                setBoundRowPadding(productHolder.container, context);
            } else {
                // 未绑定
                showAddAccountPanel(productHolder.favIcon, productHolder.infoPanel, context,
                        R.drawable.ic_add_account_type_00, R.color.add_account_type_00_tint, R.drawable.bg_add_account_type_00);
                ViewAnimator.setVisibleOrGone(productHolder.container, false);
                ViewAnimator.setVisibleOrGone(productHolder.infoPanel, true);
                bindAddAccountPanel(productHolder.infoPanel, context, position);
                // This runs after the panel was made visible above, so a "0" flag has the last
                // word. Unlike the checks for the other types, flagType00 is not tested for empty
                // first.
                if (flagType00.equals("0") && item.getType().equals("00")) {
                    ViewAnimator.setVisibleOrGone(productHolder.infoPanel, false);
                }
            }
        } else if (holder instanceof MultiImageHolder) {
            MultiImageHolder multiImageHolder = (MultiImageHolder) holder;
            // The payment icon is hidden by default here; only a type 04 row with a payment image
            // URL turns it back on.
            ViewAnimator.setVisibleOrGone(multiImageHolder.iconImage, false);
            if (!TextUtils.isEmpty(item.getUserBankId())) {
                // 已绑定
                ViewAnimator.setVisibleOrGone(multiImageHolder.container, true);
                ViewAnimator.setVisibleOrGone(multiImageHolder.constraintContainer, false);
                if (!TextUtils.isEmpty(item.getAccountName())) {
                    multiImageHolder.textOne.setText(maskAccountName(item.getAccountName()));
                }
                // Types 03 and 04 replace this with a masked or labelled number below when bankNo
                // is non-empty. For other types the number is shown as received.
                multiImageHolder.textTwo.setText(item.getBankNo());
                setBoundRowPadding(multiImageHolder.container, context);
                // The type decides the icon and any text overrides. An unknown type only gets the
                // default icon.
                switch (item.getType()) {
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
                        // This replaces the masked account name set above with the currency label
                        // and digiccy name.
                        multiImageHolder.textOne.setText(context.getString(R.string.label_currency, item.getDigiccyName()));
                        if (!TextUtils.isEmpty(item.getBankNo())) {
                            // Only a number long enough to keep digits gets the account-number label.
                            String masked = maskAccountNumber(item.getBankNo());
                            multiImageHolder.textTwo.setText(item.getBankNo().length() > 8
                                    ? context.getString(R.string.label_account_no, masked)
                                    : masked);
                        }
                        ViewAnimator.setVisibleOrInvisible(multiImageHolder.textFour, disabled);
                        multiImageHolder.textFour.setOnClickListener(v -> onSecondActionClick(position, v));
                        break;
                    case "04":
                        multiImageHolder.textOne.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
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
                            multiImageHolder.textTwo.setText(maskAccountNumber(item.getBankNo()));
                        }
                        ViewAnimator.setVisibleOrInvisible(multiImageHolder.textFour, disabled);
                        multiImageHolder.textFour.setOnClickListener(v -> onThirdActionClick(position, v));
                        break;
                    default:
                        multiImageHolder.secondaryIcon.setImageResource(R.color.account_icon_default);
                        break;
                }
            } else {
                // 未绑定
                ViewAnimator.setVisibleOrGone(multiImageHolder.container, false);
                ViewAnimator.setVisibleOrGone(multiImageHolder.constraintContainer, true);
                // An unknown type gets empty text and keeps whatever icon and background the
                // holder already had.
                int kind = ADD_ACCOUNT_TYPES.indexOf(item.getType());
                if (kind >= 0) {
                    showAddAccountPanel(multiImageHolder.secondIcon, multiImageHolder.constraintContainer, context,
                            ADD_ACCOUNT_ICONS[kind], ADD_ACCOUNT_TINTS[kind], ADD_ACCOUNT_BACKGROUNDS[kind]);
                    multiImageHolder.textThree.setText(ADD_ACCOUNT_TEXTS[kind]);
                } else {
                    multiImageHolder.textThree.setText("");
                }
                bindAddAccountPanel(multiImageHolder.constraintContainer, context, position);
                // Only one branch can match, because each one also tests a different item type.
                if (!TextUtils.isEmpty(flagType01) && flagType01.equals("0") && item.getType().equals("01")) {
                    ViewAnimator.setVisibleOrGone(multiImageHolder.constraintContainer, false);
                } else if (!TextUtils.isEmpty(flagType02) && flagType02.equals("0") && item.getType().equals("02")) {
                    ViewAnimator.setVisibleOrGone(multiImageHolder.constraintContainer, false);
                } else if (!TextUtils.isEmpty(flagType03) && flagType03.equals("0") && item.getType().equals("03")) {
                    ViewAnimator.setVisibleOrGone(multiImageHolder.constraintContainer, false);
                } else if (!TextUtils.isEmpty(flagType04) && flagType04.equals("0") && item.getType().equals("04")) {
                    ViewAnimator.setVisibleOrGone(multiImageHolder.constraintContainer, false);
                }
            }
        }
    }

    /**
     * Unbound-row panels only; the tag holds the position set during bind. Bound-row actions go
     * through Listener instead.
     */
    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onItemClick((Integer) v.getTag());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType: 0 for type "00", anything else takes the
        // MultiImageHolder layout.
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
        this.flagType02 = flagType02;
    }

    public void setBankEnabled(String flagType00) {
        this.flagType00 = flagType00;
    }

    public void setDigiccyEnabled(String flagType03) {
        this.flagType03 = flagType03;
    }

    public void setUniversalEnabled(String flagType04) {
        this.flagType04 = flagType04;
    }

    public void setWechatEnabled(String flagType01) {
        this.flagType01 = flagType01;
    }

    public void setExpanded(boolean disabled) {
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
