/*
 * Inflates or wraps the digital_charge layout and hands back 23 typed child views plus the root
 * LinearLayout. The inflate overloads create the tree and pass it to bind. bind searches every id
 * in alphabetical order, stops at the first one that is absent and throws, and otherwise feeds all
 * the views into the private constructor. Nothing here configures the views: the RecyclerView gets
 * no adapter, and the WebView loads nothing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.book.R;

/**
 * Binding for digital_charge. The root must be a LinearLayout, and the 23 views it names must all
 * be present below it, or bind throws.
 */
public final class DigitalChargeBinding implements ViewBinding {
    /**
     * rootView is private and is reached only through getRoot, while the 23 child views are public
     * final fields assigned once.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView btnFastCreate;
    @NonNull
    public final TextView btnFastCreate2;
    @NonNull
    public final TextView btnSubmit;
    @NonNull
    public final TextView btnTutorial;
    /**
     * Typed as TextView, so an EditText in the layout still binds, but without a cast only the
     * TextView API is visible through this field.
     */
    @NonNull
    public final TextView etAmount;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivChannelIcon;
    @NonNull
    public final ImageView ivChannelIcon2;
    @NonNull
    public final ImageView ivChannelIcon3;
    /**
     * The three LinearLayout fields are containers inside the root and are found by id like any
     * leaf view. The root LinearLayout itself is kept separately in rootView.
     */
    @NonNull
    public final LinearLayout layoutChannel;
    @NonNull
    public final LinearLayout layoutFastCreate;
    @NonNull
    public final LinearLayout layoutInputMoney;
    @NonNull
    public final RecyclerView rvQuickMoney;
    @NonNull
    public final TextView tvBankName;
    @NonNull
    public final TextView tvBankTitle;
    @NonNull
    public final TextView tvChannelName;
    @NonNull
    public final TextView tvConversion;
    @NonNull
    public final TextView tvCurrency;
    @NonNull
    public final TextView tvFastCreateName;
    @NonNull
    public final TextView tvFastCreateName2;
    @NonNull
    public final TextView tvPayAmount;
    @NonNull
    public final TextView tvRate;
    @NonNull
    public final WebView webView;

    /**
     * The parameter order matches the field order and the argument order in bind. The constructor
     * does no checks of its own because bind calls it only after every view was found.
     */
    private DigitalChargeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFastCreate,
                                 @NonNull TextView btnFastCreate2, @NonNull TextView btnSubmit,
                                 @NonNull TextView btnTutorial, @NonNull TextView etAmount,
                                 @NonNull ImageView ivBack, @NonNull ImageView ivChannelIcon,
                                 @NonNull ImageView ivChannelIcon2,
                                 @NonNull ImageView ivChannelIcon3,
                                 @NonNull LinearLayout layoutChannel,
                                 @NonNull LinearLayout layoutFastCreate,
                                 @NonNull LinearLayout layoutInputMoney,
                                 @NonNull RecyclerView rvQuickMoney, @NonNull TextView tvBankName,
                                 @NonNull TextView tvBankTitle, @NonNull TextView tvChannelName,
                                 @NonNull TextView tvConversion, @NonNull TextView tvCurrency,
                                 @NonNull TextView tvFastCreateName,
                                 @NonNull TextView tvFastCreateName2, @NonNull TextView tvPayAmount,
                                 @NonNull TextView tvRate, @NonNull WebView webView) {
        this.rootView = rootView;
        this.btnFastCreate = btnFastCreate;
        this.btnFastCreate2 = btnFastCreate2;
        this.btnSubmit = btnSubmit;
        this.btnTutorial = btnTutorial;
        this.etAmount = etAmount;
        this.ivBack = ivBack;
        this.ivChannelIcon = ivChannelIcon;
        this.ivChannelIcon2 = ivChannelIcon2;
        this.ivChannelIcon3 = ivChannelIcon3;
        this.layoutChannel = layoutChannel;
        this.layoutFastCreate = layoutFastCreate;
        this.layoutInputMoney = layoutInputMoney;
        this.rvQuickMoney = rvQuickMoney;
        this.tvBankName = tvBankName;
        this.tvBankTitle = tvBankTitle;
        this.tvChannelName = tvChannelName;
        this.tvConversion = tvConversion;
        this.tvCurrency = tvCurrency;
        this.tvFastCreateName = tvFastCreateName;
        this.tvFastCreateName2 = tvFastCreateName2;
        this.tvPayAmount = tvPayAmount;
        this.tvRate = tvRate;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that was given to bind, which is the tree's top view and not a
        // wrapper around it.
        return rootView;
    }

    @NonNull
    public static DigitalChargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without layout params from a container, so the caller must
        // add it to a hierarchy before it can be shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DigitalChargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params because attachToRoot is false. Passing
        // true would make the inflater return parent, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.digital_charge, parent, false);
        if (attachToParent) {
            // Attaching after inflation keeps root as the value bound below. A true flag with a
            // null parent throws NullPointerException on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DigitalChargeBinding bind(@NonNull View rootView) {
        // id always holds the resource id of the lookup being tried, so after a break it names the
        // first missing view in lookup order. For example, with btn_fast_create present and
        // btn_fast_create2 absent, the message names btn_fast_create2, and btn_submit onward are
        // never searched.
        int id;
        missingId: {
            // Lookups run in alphabetical order of the id names, which is also the order of the
            // fields and constructor parameters. When several views are missing, the one reported
            // is the alphabetically first.
            id = R.id.btn_fast_create;
            // The generic return of findChildViewById is cast to TextView at this assignment, so a
            // view of an unrelated class under this id throws ClassCastException before the null
            // check.
            TextView btnFastCreate = ViewBindings.findChildViewById(rootView, id);
            if (btnFastCreate == null) {
                break missingId;
            }

            id = R.id.btn_fast_create2;
            TextView btnFastCreate2 = ViewBindings.findChildViewById(rootView, id);
            if (btnFastCreate2 == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.btn_tutorial;
            TextView btnTutorial = ViewBindings.findChildViewById(rootView, id);
            if (btnTutorial == null) {
                break missingId;
            }

            id = R.id.et_amount;
            TextView etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_channel_icon;
            ImageView ivChannelIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivChannelIcon == null) {
                break missingId;
            }

            id = R.id.iv_channel_icon2;
            ImageView ivChannelIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (ivChannelIcon2 == null) {
                break missingId;
            }

            id = R.id.iv_channel_icon3;
            ImageView ivChannelIcon3 = ViewBindings.findChildViewById(rootView, id);
            if (ivChannelIcon3 == null) {
                break missingId;
            }

            id = R.id.layout_channel;
            // Containers are searched the same way as leaf views. A view nested inside one of them
            // is still found from rootView, because findViewById walks the whole subtree.
            LinearLayout layoutChannel = ViewBindings.findChildViewById(rootView, id);
            if (layoutChannel == null) {
                break missingId;
            }

            id = R.id.layout_fast_create;
            LinearLayout layoutFastCreate = ViewBindings.findChildViewById(rootView, id);
            if (layoutFastCreate == null) {
                break missingId;
            }

            id = R.id.layout_input_money;
            LinearLayout layoutInputMoney = ViewBindings.findChildViewById(rootView, id);
            if (layoutInputMoney == null) {
                break missingId;
            }

            id = R.id.rv_quick_money;
            // The RecyclerView is only located here; the binding does not set its adapter or
            // layout manager.
            RecyclerView rvQuickMoney = ViewBindings.findChildViewById(rootView, id);
            if (rvQuickMoney == null) {
                break missingId;
            }

            id = R.id.tv_bank_name;
            TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
            if (tvBankName == null) {
                break missingId;
            }

            id = R.id.tv_bank_title;
            TextView tvBankTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBankTitle == null) {
                break missingId;
            }

            id = R.id.tv_channel_name;
            TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
            if (tvChannelName == null) {
                break missingId;
            }

            id = R.id.tv_conversion;
            TextView tvConversion = ViewBindings.findChildViewById(rootView, id);
            if (tvConversion == null) {
                break missingId;
            }

            id = R.id.tv_currency;
            TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrency == null) {
                break missingId;
            }

            id = R.id.tv_fast_create_name;
            TextView tvFastCreateName = ViewBindings.findChildViewById(rootView, id);
            if (tvFastCreateName == null) {
                break missingId;
            }

            id = R.id.tv_fast_create_name2;
            TextView tvFastCreateName2 = ViewBindings.findChildViewById(rootView, id);
            if (tvFastCreateName2 == null) {
                break missingId;
            }

            id = R.id.tv_pay_amount;
            TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvPayAmount == null) {
                break missingId;
            }

            id = R.id.tv_rate;
            TextView tvRate = ViewBindings.findChildViewById(rootView, id);
            if (tvRate == null) {
                break missingId;
            }

            id = R.id.web_view;
            // This is the last lookup, so reaching the return below means all 23 views were found.
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only now, after every child lookup. A layout whose
            // children are all present but whose root has another type throws ClassCastException
            // here rather than NullPointerException.
            return new DigitalChargeBinding((LinearLayout) rootView, btnFastCreate, btnFastCreate2,
                    btnSubmit, btnTutorial, etAmount, ivBack, ivChannelIcon, ivChannelIcon2,
                    ivChannelIcon3, layoutChannel, layoutFastCreate, layoutInputMoney, rvQuickMoney,
                    tvBankName, tvBankTitle, tvChannelName, tvConversion, tvCurrency,
                    tvFastCreateName, tvFastCreateName2, tvPayAmount, tvRate, webView);
        }
        // Reached only after a break. getResourceName resolves the int id to its
        // package:type/entry name, and it throws Resources.NotFoundException itself if these
        // resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown as a NullPointerException, so a caller that handles missing views
        // must catch that class.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
