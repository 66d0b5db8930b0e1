package app.betting.countdown;

import app.helper.ViewAnimator;
import app.helper.ImageLoader;

import app.commonbinding.HorizontalRefreshBinding;

import com.alpha.book.R;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.alpha.common.ui.activity.betting.BettingActivity;
import com.alpha.origin.entity.betting.LotteryInfo;

import app.fragment.BaseVisibilityFragment;

import java.util.ArrayList;
import java.util.List;

import app.util.ToastUtils;

/**
 * One lottery-type page of the buy-lottery tabs: the lotteries of the type as cards, two to a
 * row, each with its countdown to the next draw. Pulling down reloads the type from the server.
 * The cards sit row, column, card, body, info column, countdown at child 2: LotteryPresenter
 * walks that tree to find countdowns at zero.
 */
public class BettingListFragment extends BaseVisibilityFragment<HorizontalRefreshBinding> implements BettingListView {

    private BettingPresenter presenter;

    @Override
    public HorizontalRefreshBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return HorizontalRefreshBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        // One presenter per view: onDestroyView releases it, and the cards below cache their
        // countdowns in it.
        presenter = new LotteryPresenter(requireContext(), this);
        if (null != getArguments()) {
            presenter.setType(getArguments().getString("type"));
        }
        binding.refreshLayout.setOnRefreshListener(() -> presenter.loadData());
        ArrayList<LotteryInfo> data = null;
        if (null != getArguments()) {
            data = getArguments().getParcelableArrayList("data");
        }
        // The host passes the lotteries it already has; without them the page loads its type.
        if (null != data && data.size() > 0) {
            showLotteries(data);
        } else {
            presenter.loadData();
        }
    }

    /**
     * The host turns refreshing off while its tab is hidden, so hidden pages send no requests.
     */
    public void setVisibleToUser(boolean visible) {
        if (presenter != null) {
            presenter.setUserVisible(visible);
        }
    }

    /**
     * Refreshes the countdowns that have reached zero.
     */
    public void refreshLayout() {
        if (presenter != null && binding != null) {
            presenter.renderLayout(binding.content);
        }
    }

    @Override
    protected void onUserVisible() {
        refreshLayout();
    }

    @Override
    public void stopRefreshing() {
        if (binding != null) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Rebuilds the page: one row of two cards for every two lotteries; an odd last lottery keeps
     * half the width.
     */
    @Override
    public void showLotteries(List<LotteryInfo> lotteries) {
        if (binding == null) {
            return;
        }
        binding.content.removeAllViews();
        if (null == lotteries) {
            return;
        }
        for (int i = 0; i < lotteries.size(); i += 2) {
            LinearLayout row = new LinearLayout(requireContext());
            row.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.addView(createColumn(lotteries.get(i)));
            row.addView(createColumn(i + 1 < lotteries.size() ? lotteries.get(i + 1) : null));
            binding.content.addView(row);
        }
    }

    private LinearLayout createColumn(LotteryInfo info) {
        LinearLayout column = new LinearLayout(requireContext());
        column.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        column.setOrientation(LinearLayout.VERTICAL);
        if (null != info) {
            column.addView(createCard(info));
        }
        return column;
    }

    /**
     * The remaining time is the server's next draw time minus the server's own time.
     */
    private CardView createCard(LotteryInfo info) {
        CardView card = new CardView(requireContext());
        LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = ViewAnimator.dpToPxRounded(5, requireContext());
        cardParams.setMargins(margin, margin, margin, margin);
        card.setLayoutParams(cardParams);
        card.setRadius(ViewAnimator.dpToPxRounded(6, requireContext()));

        LinearLayout body = new LinearLayout(requireContext());
        body.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        body.setOrientation(LinearLayout.HORIZONTAL);
        body.setGravity(Gravity.CENTER_VERTICAL);
        body.setPadding(ViewAnimator.dpToPxRounded(10, requireContext()),
                ViewAnimator.dpToPxRounded(10, requireContext()),
                ViewAnimator.dpToPxRounded(10, requireContext()),
                ViewAnimator.dpToPxRounded(10, requireContext()));

        ImageView icon = new ImageView(requireContext());
        icon.setLayoutParams(new LinearLayout.LayoutParams(
                ViewAnimator.dpToPxRounded(45, requireContext()),
                ViewAnimator.dpToPxRounded(45, requireContext())));
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadImage(icon, info.getLotteryIcon(), R.color.W1, requireContext());
        if ("0".equals(info.getStatus())) {
            ImageLoader.setGrayscale(icon);
        }
        body.addView(icon);
        body.addView(createInfoColumn(info, info.getNextPrizeTime() - info.getSysDate()));

        card.addView(body);
        card.setOnClickListener(v -> onLotteryClick(info));
        return card;
    }

    /**
     * Title, then subtitle and countdown; status "2" with no time left shows a label instead.
     */
    private LinearLayout createInfoColumn(LotteryInfo info, long remainingDate) {
        LinearLayout infoColumn = new LinearLayout(requireContext());
        LinearLayout.LayoutParams infoParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        infoParams.setMargins(ViewAnimator.dpToPxRounded(9, requireContext()), 0, 0, 0);
        infoColumn.setLayoutParams(infoParams);
        infoColumn.setOrientation(LinearLayout.VERTICAL);
        infoColumn.addView(createText(info.getLotteryName(), 14));
        if ("2".equals(info.getStatus()) && remainingDate <= 0) {
            TextView label = createText(getString(R.string.r1), 14);
            label.setTextColor(ContextCompat.getColor(requireContext(), R.color.D2));
            infoColumn.addView(label);
        } else {
            infoColumn.addView(createText(info.getPrizeIntervalDesc(), 10));
            infoColumn.addView(createCountdownView(info.getLotteryId(), remainingDate, info.getStatus()));
        }
        return infoColumn;
    }

    private TextView createText(String text, int sizeDip) {
        TextView textView = new TextView(requireContext());
        textView.setMaxLines(1);
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.A0));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDip);
        textView.setText(text);
        return textView;
    }

    /**
     * A countdown already at zero asks the presenter for the next draw at once.
     */
    private CountdownView createCountdownView(String lotteryId, long remainingDate, String status) {
        CountdownView view;
        if ("0".equals(status)) {
            view = (CountdownView) LayoutInflater.from(requireContext()).inflate(R.layout.s7, null, false);
        } else {
            view = (CountdownView) LayoutInflater.from(requireContext()).inflate(R.layout.t7, null, false);
        }
        view.dynamicShow(new DynamicConfig.Builder().setConvertDaysToHours(true).build());
        view.setOnCountdownEndListener(cv -> presenter.bindCountdown(isVisibleToUser(), lotteryId, view));
        view.setTag(R.id.B5, lotteryId);
        presenter.cacheCountdown(lotteryId, view);
        if (remainingDate == 0) {
            presenter.bindCountdown(isVisibleToUser(), lotteryId, view);
        }
        view.start(remainingDate);
        return view;
    }

    /**
     * Status "0" and "3" only show a toast; others open the betting screen.
     */
    private void onLotteryClick(LotteryInfo info) {
        if ("0".equals(info.getStatus())) {
            ToastUtils.showToast(R.string.w1, requireContext());
            return;
        }
        if ("3".equals(info.getStatus())) {
            ToastUtils.showToast(R.string.r1, requireContext());
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", info.getLotteryId());
        bundle.putString("pic", info.getLotteryIcon());
        bundle.putString("code", info.getCode());
        bundle.putString("status", info.getStatus());
        startActivityWithExtras(BettingActivity.class, bundle);
    }

    @Override
    public void onDestroyView() {
        presenter.onDestroy();
        super.onDestroyView();
    }
}
