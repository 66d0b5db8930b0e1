package app.commonbinding;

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

import com.alpha.common.widget.BackButton;

/**
 * Binding for basic_info. The root must be a LinearLayout, and the 11 views it names must all be
 * present below it, or bind throws.
 */
public final class BasicInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final BackButton backButton;
    @NonNull
    public final LinearLayout bankCardItem;
    @NonNull
    public final TextView bankCardText;
    @NonNull
    public final TextView idNumberText;
    @NonNull
    public final TextView nickNameItem;
    @NonNull
    public final TextView nickNameText;
    @NonNull
    public final LinearLayout phoneNumberItem;
    @NonNull
    public final TextView realNameItem;
    @NonNull
    public final TextView realNameText;
    @NonNull
    public final ImageView userIconImage;
    @NonNull
    public final ImageView userIconItem;

    private BasicInfoBinding(@NonNull LinearLayout rootView, @NonNull BackButton backButton,
                             @NonNull LinearLayout bankCardItem, @NonNull TextView bankCardText,
                             @NonNull TextView idNumberText, @NonNull TextView nickNameItem,
                             @NonNull TextView nickNameText, @NonNull LinearLayout phoneNumberItem,
                             @NonNull TextView realNameItem, @NonNull TextView realNameText,
                             @NonNull ImageView userIconImage, @NonNull ImageView userIconItem) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.bankCardItem = bankCardItem;
        this.bankCardText = bankCardText;
        this.idNumberText = idNumberText;
        this.nickNameItem = nickNameItem;
        this.nickNameText = nickNameText;
        this.phoneNumberItem = phoneNumberItem;
        this.realNameItem = realNameItem;
        this.realNameText = realNameText;
        this.userIconImage = userIconImage;
        this.userIconItem = userIconItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BasicInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.basic_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BasicInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.back_button;
            BackButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.bank_card_item;
            LinearLayout bankCardItem = ViewBindings.findChildViewById(rootView, id);
            if (bankCardItem == null) {
                break missingId;
            }

            id = R.id.bank_card_text;
            TextView bankCardText = ViewBindings.findChildViewById(rootView, id);
            if (bankCardText == null) {
                break missingId;
            }

            id = R.id.id_number_text;
            TextView idNumberText = ViewBindings.findChildViewById(rootView, id);
            if (idNumberText == null) {
                break missingId;
            }

            id = R.id.nick_name_item;
            TextView nickNameItem = ViewBindings.findChildViewById(rootView, id);
            if (nickNameItem == null) {
                break missingId;
            }

            id = R.id.nick_name_text;
            TextView nickNameText = ViewBindings.findChildViewById(rootView, id);
            if (nickNameText == null) {
                break missingId;
            }

            id = R.id.phone_number_item;
            LinearLayout phoneNumberItem = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberItem == null) {
                break missingId;
            }

            id = R.id.real_name_item;
            TextView realNameItem = ViewBindings.findChildViewById(rootView, id);
            if (realNameItem == null) {
                break missingId;
            }

            id = R.id.real_name_text;
            TextView realNameText = ViewBindings.findChildViewById(rootView, id);
            if (realNameText == null) {
                break missingId;
            }

            id = R.id.user_icon_image;
            ImageView userIconImage = ViewBindings.findChildViewById(rootView, id);
            if (userIconImage == null) {
                break missingId;
            }

            id = R.id.user_icon_item;
            ImageView userIconItem = ViewBindings.findChildViewById(rootView, id);
            if (userIconItem == null) {
                break missingId;
            }

            return new BasicInfoBinding((LinearLayout) rootView, backButton, bankCardItem,
                    bankCardText, idNumberText, nickNameItem, nickNameText, phoneNumberItem,
                    realNameItem, realNameText, userIconImage, userIconItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
