/*
 * Wraps the profile_header layout and holds typed references to fourteen children: a back button,
 * two images, a content container, four RelativeLayout sections, a title, four LinearLayout items
 * and a status text. Instances come only from bind, reached through inflateWithParent or called
 * directly. bind resolves every child before calling the private constructor, so all fields are
 * set and non-null. The inflate overload without a parent returns a detached tree for the caller
 * to attach.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;


/**
 * 映射 ${com.alpha.common.widget.BackButton}、${android.widget.ImageView}、${android.widget.LinearLayout}、${android.widget.RelativeLayout}、${android.widget.TextView} 等对象
 */
public final class ProfileHeaderBinding2 implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BackButton backButton;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final RelativeLayout sectionOne;

    @NonNull
    public final RelativeLayout sectionTwo;

    @NonNull
    public final RelativeLayout sectionThree;

    @NonNull
    public final RelativeLayout sectionFour;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout basicInfoItem;

    @NonNull
    public final LinearLayout loginPasswordItem;

    @NonNull
    public final LinearLayout loginLogItem;

    @NonNull
    public final LinearLayout fundPasswordItem;

    /**
     * Looked up last in bind, so its ID is reported only when every earlier lookup has succeeded.
     */
    @NonNull
    public final TextView fundPasswordStatus;

    /**
     * Parameters are positional and must match the argument order in bind exactly. Several
     * LinearLayout and RelativeLayout parameters share a type, so swapped arguments would still
     * compile and bind the wrong view.
     */
    private ProfileHeaderBinding2(
        @NonNull LinearLayout rootView, @NonNull BackButton backButton, @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
        @NonNull LinearLayout contentContainer, @NonNull RelativeLayout sectionOne, @NonNull RelativeLayout sectionTwo,
        @NonNull RelativeLayout sectionThree, @NonNull RelativeLayout sectionFour, @NonNull TextView titleText
    , @NonNull LinearLayout basicInfoItem, @NonNull LinearLayout loginPasswordItem,
    @NonNull LinearLayout loginLogItem, @NonNull LinearLayout fundPasswordItem,
    @NonNull TextView fundPasswordStatus) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.contentContainer = contentContainer;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.titleText = titleText;
        this.basicInfoItem = basicInfoItem;
        this.loginPasswordItem = loginPasswordItem;
        this.loginLogItem = loginLogItem;
        this.fundPasswordItem = fundPasswordItem;
        this.fundPasswordStatus = fundPasswordStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root's layout_ attributes are not applied as layout
     * params until the caller adds it to a container.
     */
    @NonNull
    public static ProfileHeaderBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent. The inflater always receives false, so the
     * view is added exactly once, by addView here.
     */
    @NonNull
    public static ProfileHeaderBinding2 inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileHeaderBinding2 bind(@NonNull View rootView) {
        // 任一必需视图缺失时跳出，按最后查找的 ID 抛出异常
        int id;
        // Lookups follow the order of the fourteen id assignments below, from the back button to
        // the fund password status text, and the first null ends the block. For example, if the
        // layout lacks both login_log_item and fund_password_item, the break happens at
        // login_log_item and only that name appears in the message.
        missingId: {
            id = R.id.profileBackButton;
            BackButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.profileImageOne;
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = R.id.profileImageTwo;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.profileContentContainer;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.profileSectionOne;
            RelativeLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
            if (sectionOne == null) {
                break missingId;
            }

            id = R.id.profileSectionTwo;
            RelativeLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
            if (sectionTwo == null) {
                break missingId;
            }

            id = R.id.profileSectionThree;
            RelativeLayout sectionThree = ViewBindings.findChildViewById(rootView, id);
            if (sectionThree == null) {
                break missingId;
            }

            id = R.id.profileSectionFour;
            RelativeLayout sectionFour = ViewBindings.findChildViewById(rootView, id);
            if (sectionFour == null) {
                break missingId;
            }

            id = R.id.profileTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // From here the IDs are snake_case rather than camelCase. Each must resolve to a view
            // under this root at runtime, not merely exist in R, or bind throws.
            id = R.id.basic_info_item;
            LinearLayout basicInfoItem = ViewBindings.findChildViewById(rootView, id);
            if (basicInfoItem == null) {
                break missingId;
            }

            id = R.id.login_password_item;
            LinearLayout loginPasswordItem = ViewBindings.findChildViewById(rootView, id);
            if (loginPasswordItem == null) {
                break missingId;
            }

            id = R.id.login_log_item;
            LinearLayout loginLogItem = ViewBindings.findChildViewById(rootView, id);
            if (loginLogItem == null) {
                break missingId;
            }

            id = R.id.fund_password_item;
            LinearLayout fundPasswordItem = ViewBindings.findChildViewById(rootView, id);
            if (fundPasswordItem == null) {
                break missingId;
            }

            id = R.id.fund_password_status;
            TextView fundPasswordStatus = ViewBindings.findChildViewById(rootView, id);
            if (fundPasswordStatus == null) {
                break missingId;
            }

            // Arguments follow the constructor's declared order. The root is cast to LinearLayout,
            // which fails with ClassCastException for any other root type.
            return new ProfileHeaderBinding2(
                (LinearLayout) rootView, backButton, imageOne, imageTwo, contentContainer, sectionOne, sectionTwo, sectionThree,
                sectionFour, titleText
            , basicInfoItem, loginPasswordItem, loginLogItem, fundPasswordItem, fundPasswordStatus);
        }
        // id still holds the ID assigned just before the failed lookup, and getResourceName turns
        // it into a package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
