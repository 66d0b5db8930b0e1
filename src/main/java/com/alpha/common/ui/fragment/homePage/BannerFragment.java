/*
 * Shows one banner image that fills its container and routes a tap by banner type. onCreate copies
 * the title, picture URL, promotion id, link URL and type from the arguments into fields, and
 * createContentView then builds the ImageView from those fields, so the arguments must be set
 * before the fragment is created. A tap opens a web page or a promotion detail screen. For any
 * other type, it either posts a GameHallTab event or opens the promotion list, depending on the
 * DeviceUtils2 variant checks.
 */
package com.alpha.common.ui.fragment.homePage;

import com.alpha.book.R;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.helper.ImageLoader;
import app.model.GameHallTab;
import app.ui.BaseFragment;

import com.alpha.common.ui.activity.CommonWebViewActivity;
import com.alpha.common.ui.activity.promotion.PromotionActivity;
import com.alpha.common.ui.activity.promotion.PromotionDetailActivity;

import org.greenrobot.eventbus.EventBus;

import app.util.DeviceUtils2;

public class BannerFragment extends BaseFragment {
    private String title;
    private String linkUrl;
    private String picUrl;
    private String promotionId;
    /**
     * Read with getInt, so a missing "type" argument gives 0, which falls through to the last
     * branch of onBannerClicked.
     */
    private int bannerType;

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView imageView = new ImageView(requireActivity());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the picture to the view's bounds without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setOnClickListener(v -> onBannerClicked(v));
        ImageLoader.loadImageNoPlaceholder(imageView, picUrl, requireContext());
        return imageView;
    }

    private void onBannerClicked(View v) {
        // A tap on type -1 with a null or empty link does nothing at all.
        if (-1 == bannerType) {
            // The web view gets the banner title along with the link, so both come from the same
            // arguments.
            if (!TextUtils.isEmpty(linkUrl)) {
                Bundle b = new Bundle();
                b.putString("title", title);
                b.putString("url", linkUrl);
                goToActivityWithBundle(CommonWebViewActivity.class, b);
            }
        } else if (1 == bannerType) {
            Bundle b = new Bundle();
            b.putString("id", promotionId);
            b.putString("title", getString(R.string.promotion_detail_title));
            goToActivityWithBundle(PromotionDetailActivity.class, b);
        } else if (2 == bannerType) {
            Bundle b = new Bundle();
            b.putString("id", promotionId);
            b.putString("title", getString(R.string.promotion_detail_title));
            goToActivityWithBundle(PromotionDetailActivity.class, b);
        } else {
            // Every other type, including 0, lands here. The first matching variant check wins,
            // and the promotion list opens only when none of them matches.
            if (DeviceUtils2.isVGolden(requireContext()) || DeviceUtils2.isVWhiteBlue(requireContext())) {
                // The event carries 3 and a hall index of 1, and it is handled by whatever
                // subscribes on the default EventBus.
                GameHallTab event = new GameHallTab(3);
                event.setGameHallIndex(1);
                EventBus.getDefault().post(event);
            } else if (DeviceUtils2.isDf(requireContext())) {
                GameHallTab event = new GameHallTab(2);
                EventBus.getDefault().post(event);
            } else {
                goToActivity(PromotionActivity.class);
            }
        }
    }

    @Override
    public void initViews(View root) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString("title");
            picUrl = getArguments().getString("pic");
            promotionId = getArguments().getString("id");
            linkUrl = getArguments().getString("url");
            bannerType = getArguments().getInt("type");
        }
    }
}
