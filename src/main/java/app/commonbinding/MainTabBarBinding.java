/*
 * Wraps the main_tab_bar layout, whose root is a ConstraintLayout, and holds typed references to a
 * frame container, two image views, a CommonTabLayout, a title text and two plain views. inflate
 * delegates to inflateWithParent with no parent, which inflates the tree and passes it to bind.
 * bind resolves the seven children by ID and only then builds the instance, so every public field
 * is non-null once constructed.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;


/**
 * 映射 ${com.flyco.tablayout.CommonTabLayout}、${androidx.constraintlayout.widget.ConstraintLayout}、${android.widget.TextView}、${android.widget.FrameLayout}、${android.widget.ImageView}、${android.view.View} 等对象
 */
public final class MainTabBarBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final CommonTabLayout tabLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    private MainTabBarBinding(
        @NonNull ConstraintLayout rootView, @NonNull FrameLayout frameContainer, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
        @NonNull CommonTabLayout tabLayout, @NonNull TextView titleText, @NonNull View dividerOne, @NonNull View dividerTwo
    ) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root's layout_ attributes from the XML are not turned into layout
     * params, so the caller must supply params when attaching the returned root; use
     * inflateWithParent when a parent is at hand.
     */
    @NonNull
    public static MainTabBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Unlike the one-argument overload, this lets the parent shape the root's layout params.
     * attachToParent true requires a non-null parent because addView is called on it directly.
     */
    @NonNull
    public static MainTabBarBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_tab_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainTabBarBinding bind(@NonNull View rootView) {
        // 任一必需视图缺失时跳出，按最后查找的 ID 抛出异常
        int id;
        // Lookups run in this order: frame container, the two icons, the tab layout, the title,
        // then the two divider views. If only the second divider is missing, all six earlier
        // lookups succeed and the exception names mainTabDividerTwo.
        missingId: {
            id = R.id.mainTabFrameContainer;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.mainTabFirstIcon;
            ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = R.id.mainTabSecondIcon;
            ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = R.id.mainTabTabLayout;
            CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.mainTabTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.mainTabDividerOne;
            View dividerOne = ViewBindings.findChildViewById(rootView, id);
            if (dividerOne == null) {
                break missingId;
            }

            id = R.id.mainTabDividerTwo;
            View dividerTwo = ViewBindings.findChildViewById(rootView, id);
            if (dividerTwo == null) {
                break missingId;
            }

            // The cast to ConstraintLayout holds only if the layout's top element is one;
            // otherwise ClassCastException is thrown here instead of the missing-view error.
            return new MainTabBarBinding(
                (ConstraintLayout) rootView, frameContainer, firstIcon, secondIcon, tabLayout, titleText, dividerOne, dividerTwo
            );
        }
        // Resolves the integer ID that caused the break into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
