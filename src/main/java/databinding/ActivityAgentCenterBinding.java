/*
 * Binds activity_agent_center. inflate builds the layout and passes its root to bind, which looks
 * up each required view by id in a fixed order and hands all of them, with the root, to the
 * private constructor. The fields are final, so a binding's view references never change after
 * creation. The first id that cannot be found stops bind, and it is reported by resource name in a
 * NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.book.R;

/**
 * Binding for activity_agent_center. The root must be a LinearLayout, and the 43 views it names
 * must all be present below it, or bind throws.
 */
public final class ActivityAgentCenterBinding implements ViewBinding {
    /**
     * The inflated or given root, returned by getRoot; every other field is a view found below it.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Fields whose names end in Item are LinearLayouts here, except offlineReportItem and
     * transactionDetailItem, which are TextViews; the layout's tags must match these types or
     * subclasses of them.
     */
    @NonNull
    public final LinearLayout addUserItem;
    @NonNull
    public final LinearLayout agencyReportItem;
    /**
     * Fields typed as plain View only need some view with the id, so any widget class fits them.
     */
    @NonNull
    public final View agencyReportView;
    @NonNull
    public final View agentCommissionView;
    @NonNull
    public final LinearLayout agentExplainItem;
    @NonNull
    public final View agentExplainView;
    /**
     * agentExtensionView is a TextView, unlike most fields ending in View, so its layout tag must
     * stay a TextView or a subclass.
     */
    @NonNull
    public final TextView agentExtensionView;
    @NonNull
    public final TextView agentLabelText;
    @NonNull
    public final LinearLayout agentManageItem;
    @NonNull
    public final View agentManageView;
    @NonNull
    public final View agentReportView;
    @NonNull
    public final LinearLayout alternateMenuLayout;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final View backView;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final LinearLayout betRecordItem;
    @NonNull
    public final View betRecordView;
    @NonNull
    public final TextView copyButton;
    @NonNull
    public final TextView defaultExtraLayout;
    @NonNull
    public final LinearLayout defaultMenuLayout;
    /**
     * divider1 to divider5 are each required; removing any one of them from the layout makes bind
     * throw.
     */
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final View divider4;
    @NonNull
    public final View divider5;
    @NonNull
    public final TextView expandCodeText;
    /**
     * menuLabel1 to menuLabel7 must all be TextViews or subclasses, each found on its own by id.
     */
    @NonNull
    public final TextView menuLabel1;
    @NonNull
    public final TextView menuLabel2;
    @NonNull
    public final TextView menuLabel3;
    @NonNull
    public final TextView menuLabel4;
    @NonNull
    public final TextView menuLabel5;
    @NonNull
    public final TextView menuLabel6;
    @NonNull
    public final TextView menuLabel7;
    @NonNull
    public final LinearLayout myCommissionItem;
    @NonNull
    public final LinearLayout nextLevelReportItem;
    @NonNull
    public final TextView offlineReportItem;
    @NonNull
    public final LinearLayout qrCodeItem;
    @NonNull
    public final View qrCodeView;
    @NonNull
    public final LinearLayout statusBarView;
    @NonNull
    public final View subordinateReportView;
    @NonNull
    public final TextView transactionDetailItem;
    /**
     * transactionDetailView and transactionDetailItem are both TextViews with separate ids.
     */
    @NonNull
    public final TextView transactionDetailView;
    @NonNull
    public final TextView userNameText;

    /**
     * Private, so only bind creates bindings, and only after every lookup has succeeded, which
     * means no field is ever null. The arguments come in alphabetical order of the view ids, the
     * same order as the fields.
     */
    private ActivityAgentCenterBinding(@NonNull LinearLayout rootView,
                                       @NonNull LinearLayout addUserItem,
                                       @NonNull LinearLayout agencyReportItem,
                                       @NonNull View agencyReportView,
                                       @NonNull View agentCommissionView,
                                       @NonNull LinearLayout agentExplainItem,
                                       @NonNull View agentExplainView,
                                       @NonNull TextView agentExtensionView,
                                       @NonNull TextView agentLabelText,
                                       @NonNull LinearLayout agentManageItem,
                                       @NonNull View agentManageView, @NonNull View agentReportView,
                                       @NonNull LinearLayout alternateMenuLayout,
                                       @NonNull ImageView avatarImage, @NonNull View backView,
                                       @NonNull TextView balanceText,
                                       @NonNull LinearLayout betRecordItem,
                                       @NonNull View betRecordView, @NonNull TextView copyButton,
                                       @NonNull TextView defaultExtraLayout,
                                       @NonNull LinearLayout defaultMenuLayout,
                                       @NonNull View divider1, @NonNull View divider2,
                                       @NonNull View divider3, @NonNull View divider4,
                                       @NonNull View divider5, @NonNull TextView expandCodeText,
                                       @NonNull TextView menuLabel1, @NonNull TextView menuLabel2,
                                       @NonNull TextView menuLabel3, @NonNull TextView menuLabel4,
                                       @NonNull TextView menuLabel5, @NonNull TextView menuLabel6,
                                       @NonNull TextView menuLabel7,
                                       @NonNull LinearLayout myCommissionItem,
                                       @NonNull LinearLayout nextLevelReportItem,
                                       @NonNull TextView offlineReportItem,
                                       @NonNull LinearLayout qrCodeItem, @NonNull View qrCodeView,
                                       @NonNull LinearLayout statusBarView,
                                       @NonNull View subordinateReportView,
                                       @NonNull TextView transactionDetailItem,
                                       @NonNull TextView transactionDetailView,
                                       @NonNull TextView userNameText) {
        // Plain field stores; nothing is copied or checked here.
        this.rootView = rootView;
        this.addUserItem = addUserItem;
        this.agencyReportItem = agencyReportItem;
        this.agencyReportView = agencyReportView;
        this.agentCommissionView = agentCommissionView;
        this.agentExplainItem = agentExplainItem;
        this.agentExplainView = agentExplainView;
        this.agentExtensionView = agentExtensionView;
        this.agentLabelText = agentLabelText;
        this.agentManageItem = agentManageItem;
        this.agentManageView = agentManageView;
        this.agentReportView = agentReportView;
        this.alternateMenuLayout = alternateMenuLayout;
        this.avatarImage = avatarImage;
        this.backView = backView;
        this.balanceText = balanceText;
        this.betRecordItem = betRecordItem;
        this.betRecordView = betRecordView;
        this.copyButton = copyButton;
        this.defaultExtraLayout = defaultExtraLayout;
        this.defaultMenuLayout = defaultMenuLayout;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.expandCodeText = expandCodeText;
        this.menuLabel1 = menuLabel1;
        this.menuLabel2 = menuLabel2;
        this.menuLabel3 = menuLabel3;
        this.menuLabel4 = menuLabel4;
        this.menuLabel5 = menuLabel5;
        this.menuLabel6 = menuLabel6;
        this.menuLabel7 = menuLabel7;
        this.myCommissionItem = myCommissionItem;
        this.nextLevelReportItem = nextLevelReportItem;
        this.offlineReportItem = offlineReportItem;
        this.qrCodeItem = qrCodeItem;
        this.qrCodeView = qrCodeView;
        this.statusBarView = statusBarView;
        this.subordinateReportView = subordinateReportView;
        this.transactionDetailItem = transactionDetailItem;
        this.transactionDetailView = transactionDetailView;
        this.userNameText = userNameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received, typed as LinearLayout rather than
        // View.
        return rootView;
    }

    @NonNull
    public static ActivityAgentCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater ignores the root element's layout_ attributes, and the view
        // is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAgentCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false even when attaching, so the parent only supplies layout
        // params; attaching here would make inflate return the parent instead of the layout root.
        View root = inflater.inflate(R.layout.activity_agent_center, parent, false);
        if (attachToParent) {
            // Added by hand afterwards, so bind gets the layout root whether or not it is
            // attached; attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAgentCenterBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the id that
        // was not found.
        int id;
        // Each lookup breaks out of this block on a miss, which skips the constructor call and
        // falls through to the throw below.
        missingId: {
            id = R.id.add_user_item;
            // findChildViewById searches the views under rootView; the result is cast to the
            // local's type on assignment, so a view of another class throws ClassCastException
            // here, not a NullPointerException.
            LinearLayout addUserItem = ViewBindings.findChildViewById(rootView, id);
            if (addUserItem == null) {
                break missingId;
            }

            // Lookups run in alphabetical order of the ids, so if agency_report_item and back_view
            // were both missing, only agency_report_item would be named in the error.
            id = R.id.agency_report_item;
            LinearLayout agencyReportItem = ViewBindings.findChildViewById(rootView, id);
            if (agencyReportItem == null) {
                break missingId;
            }

            id = R.id.agency_report_view;
            View agencyReportView = ViewBindings.findChildViewById(rootView, id);
            if (agencyReportView == null) {
                break missingId;
            }

            id = R.id.agent_commission_view;
            View agentCommissionView = ViewBindings.findChildViewById(rootView, id);
            if (agentCommissionView == null) {
                break missingId;
            }

            id = R.id.agent_explain_item;
            LinearLayout agentExplainItem = ViewBindings.findChildViewById(rootView, id);
            if (agentExplainItem == null) {
                break missingId;
            }

            id = R.id.agent_explain_view;
            View agentExplainView = ViewBindings.findChildViewById(rootView, id);
            if (agentExplainView == null) {
                break missingId;
            }

            id = R.id.agent_extension_view;
            TextView agentExtensionView = ViewBindings.findChildViewById(rootView, id);
            if (agentExtensionView == null) {
                break missingId;
            }

            id = R.id.agent_label_text;
            TextView agentLabelText = ViewBindings.findChildViewById(rootView, id);
            if (agentLabelText == null) {
                break missingId;
            }

            id = R.id.agent_manage_item;
            LinearLayout agentManageItem = ViewBindings.findChildViewById(rootView, id);
            if (agentManageItem == null) {
                break missingId;
            }

            id = R.id.agent_manage_view;
            View agentManageView = ViewBindings.findChildViewById(rootView, id);
            if (agentManageView == null) {
                break missingId;
            }

            id = R.id.agent_report_view;
            View agentReportView = ViewBindings.findChildViewById(rootView, id);
            if (agentReportView == null) {
                break missingId;
            }

            id = R.id.alternate_menu_layout;
            LinearLayout alternateMenuLayout = ViewBindings.findChildViewById(rootView, id);
            if (alternateMenuLayout == null) {
                break missingId;
            }

            // avatar_image must resolve to an ImageView, the only ImageView this binding needs.
            id = R.id.avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.back_view;
            View backView = ViewBindings.findChildViewById(rootView, id);
            if (backView == null) {
                break missingId;
            }

            id = R.id.balance_text;
            TextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            id = R.id.bet_record_item;
            LinearLayout betRecordItem = ViewBindings.findChildViewById(rootView, id);
            if (betRecordItem == null) {
                break missingId;
            }

            id = R.id.bet_record_view;
            View betRecordView = ViewBindings.findChildViewById(rootView, id);
            if (betRecordView == null) {
                break missingId;
            }

            id = R.id.copy_button;
            TextView copyButton = ViewBindings.findChildViewById(rootView, id);
            if (copyButton == null) {
                break missingId;
            }

            // default_extra_layout is cast to TextView despite its name, so the layout must
            // declare a TextView or a subclass for it.
            id = R.id.default_extra_layout;
            TextView defaultExtraLayout = ViewBindings.findChildViewById(rootView, id);
            if (defaultExtraLayout == null) {
                break missingId;
            }

            id = R.id.default_menu_layout;
            LinearLayout defaultMenuLayout = ViewBindings.findChildViewById(rootView, id);
            if (defaultMenuLayout == null) {
                break missingId;
            }

            // If two views share an id, the lookup returns whichever it reaches first, and later
            // ones with that id are never bound.
            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.divider3;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }

            id = R.id.divider4;
            View divider4 = ViewBindings.findChildViewById(rootView, id);
            if (divider4 == null) {
                break missingId;
            }

            id = R.id.divider5;
            View divider5 = ViewBindings.findChildViewById(rootView, id);
            if (divider5 == null) {
                break missingId;
            }

            id = R.id.expand_code_text;
            TextView expandCodeText = ViewBindings.findChildViewById(rootView, id);
            if (expandCodeText == null) {
                break missingId;
            }

            // Each menu label is checked separately; a missing menu_label4 stops bind before
            // menu_label5 to menu_label7 are looked up.
            id = R.id.menu_label1;
            TextView menuLabel1 = ViewBindings.findChildViewById(rootView, id);
            if (menuLabel1 == null) {
                break missingId;
            }

            id = R.id.menu_label2;
            TextView menuLabel2 = ViewBindings.findChildViewById(rootView, id);
            if (menuLabel2 == null) {
                break missingId;
            }

            id = R.id.menu_label3;
            TextView menuLabel3 = ViewBindings.findChildViewById(rootView, id);
            if (menuLabel3 == null) {
                break missingId;
            }

            id = R.id.menu_label4;
            TextView menuLabel4 = ViewBindings.findChildViewById(rootView, id);
            if (menuLabel4 == null) {
                break missingId;
            }

            id = R.id.menu_label5;
            TextView menuLabel5 = ViewBindings.findChildViewById(rootView, id);
            if (menuLabel5 == null) {
                break missingId;
            }

            id = R.id.menu_label6;
            TextView menuLabel6 = ViewBindings.findChildViewById(rootView, id);
            if (menuLabel6 == null) {
                break missingId;
            }

            id = R.id.menu_label7;
            TextView menuLabel7 = ViewBindings.findChildViewById(rootView, id);
            if (menuLabel7 == null) {
                break missingId;
            }

            id = R.id.my_commission_item;
            LinearLayout myCommissionItem = ViewBindings.findChildViewById(rootView, id);
            if (myCommissionItem == null) {
                break missingId;
            }

            id = R.id.next_level_report_item;
            LinearLayout nextLevelReportItem = ViewBindings.findChildViewById(rootView, id);
            if (nextLevelReportItem == null) {
                break missingId;
            }

            id = R.id.offline_report_item;
            TextView offlineReportItem = ViewBindings.findChildViewById(rootView, id);
            if (offlineReportItem == null) {
                break missingId;
            }

            id = R.id.qr_code_item;
            LinearLayout qrCodeItem = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeItem == null) {
                break missingId;
            }

            id = R.id.qr_code_view;
            View qrCodeView = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeView == null) {
                break missingId;
            }

            // status_bar_view is cast to LinearLayout, so its tag must stay a LinearLayout or a
            // subclass, not a plain View.
            id = R.id.status_bar_view;
            LinearLayout statusBarView = ViewBindings.findChildViewById(rootView, id);
            if (statusBarView == null) {
                break missingId;
            }

            id = R.id.subordinate_report_view;
            View subordinateReportView = ViewBindings.findChildViewById(rootView, id);
            if (subordinateReportView == null) {
                break missingId;
            }

            id = R.id.transaction_detail_item;
            TextView transactionDetailItem = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailItem == null) {
                break missingId;
            }

            id = R.id.transaction_detail_view;
            TextView transactionDetailView = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailView == null) {
                break missingId;
            }

            // The last lookup; reaching the return below means all 43 views were found.
            id = R.id.user_name_text;
            TextView userNameText = ViewBindings.findChildViewById(rootView, id);
            if (userNameText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after every child was found, so a root
            // of another class throws ClassCastException only when no id is missing.
            return new ActivityAgentCenterBinding((LinearLayout) rootView, addUserItem,
                    agencyReportItem, agencyReportView, agentCommissionView, agentExplainItem,
                    agentExplainView, agentExtensionView, agentLabelText, agentManageItem,
                    agentManageView, agentReportView, alternateMenuLayout, avatarImage, backView,
                    balanceText, betRecordItem, betRecordView, copyButton, defaultExtraLayout,
                    defaultMenuLayout, divider1, divider2, divider3, divider4, divider5,
                    expandCodeText, menuLabel1, menuLabel2, menuLabel3, menuLabel4, menuLabel5,
                    menuLabel6, menuLabel7, myCommissionItem, nextLevelReportItem,
                    offlineReportItem, qrCodeItem, qrCodeView, statusBarView, subordinateReportView,
                    transactionDetailItem, transactionDetailView, userNameText);
        }
        // getResourceName turns the id into its full package:type/entry name, for example one
        // ending in id/back_view when back_view was the view not found.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of inflate and bind need no throws clause
        // or try block for a layout that lacks a view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
