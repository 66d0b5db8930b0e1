/*
 * Builds a two-column grid of lottery entries by hand inside the binding's container, from a
 * parcelable list passed in the arguments or handed to populateList. Each entry is an icon plus a
 * column holding a name, an interval text and a countdown. The countdown's lottery id is stored as
 * a view tag and the view is cached in the presenter; a countdown that starts at zero or runs out
 * asks the presenter to refresh it. onCreate must run first, since it creates the presenter and
 * reads the type and count that view building and the layout listeners rely on. After layout, the
 * container's measured height is reported with the item count to the page-change listener.
 */
package app.betting.countdown;

import app.helper.ViewAnimator;
import app.helper.ImageLoader;

import app.commonbinding.BettingListBinding;

import com.alpha.book.R;

import android.annotation.SuppressLint;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.alpha.common.ui.activity.betting.BettingActivity;
import com.alpha.common.ui.fragment.homePage.OnPageChangeListener;
import com.alpha.origin.entity.betting.LotteryInfo;

import app.fragment.BaseVisibilityFragment;

import java.util.ArrayList;

import app.util.DeviceUtils2;
import app.util.TextSizeUtils;
import app.util.ToastUtils;

public class BettingListFragment2 extends BaseVisibilityFragment<BettingListBinding> implements CountdownCallback {

    private BettingItemPresenter presenter;

    private boolean loaded = false;

    private OnPageChangeListener listener;

    /**
     * Height of the container as read by the last global layout listener; it is passed to the
     * listener together with itemCount.
     */
    private int measuredHeight = 0;

    /**
     * Stays -1 when the fragment has no arguments; otherwise onCreate sets it from the "count"
     * argument, which gives 0 if that key is absent.
     */
    private int itemCount = -1;

    /**
     * Must be set before the first layout pass to receive a height report, because each layout
     * listener removes itself after reporting once.
     */
    public void setListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    @SuppressLint("InflateParams")
    private CountdownView createCountdownView(String lotteryId, long remainingDate, String status) {
        CountdownView view;
        // Days are folded into hours, so a countdown longer than a day is shown as a larger hour
        // count.
        DynamicConfig dynamicConfig = new DynamicConfig.Builder()
                .setConvertDaysToHours(true)
                .build();
        if ("0".equals(status)) {
            view = (CountdownView) LayoutInflater.from(requireContext()).inflate(R.layout.s7,null,false);
        } else {
            view = (CountdownView) LayoutInflater.from(requireContext()).inflate(R.layout.t7,null,false);
        }
        view.dynamicShow(dynamicConfig);
        // When the countdown runs out, the same view goes back to the presenter together with the
        // fragment's current visibility.
        view.setOnCountdownEndListener(cv -> {
            onCountdownEnd(lotteryId, view, cv);
        });
        view.setTag(R.id.B5, lotteryId);

        presenter.cacheCountdown(lotteryId, view);

        if (remainingDate == 0) {
            presenter.bindCountdown(isVisibleToUser(), lotteryId, view);
        }
        view.start(remainingDate);
        return view;
    }

    /**
     * Stacks the name over either a label or an interval text plus a countdown. Status "2" with no
     * time left gets only the label and no countdown, so nothing is cached for it; for example
     * status "2" with -5000 shows the label, while status "2" with 30000 shows a countdown. In the
     * countdown branch the children are title, subtitle, countdown, so the countdown always sits
     * at child index 2.
     */
    private LinearLayout createInfoColumn(String lotteryId, String lotteryName, String nextPrizeIntervalDesc, long remainingDate, String status) {
        LinearLayout infoColumn = new LinearLayout(requireContext());
        LinearLayout.LayoutParams infoParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 9dp left margin separates the text column from the icon.
        infoParams.setMargins(ViewAnimator.dpToPxRounded(9, requireContext()), 0, 0, 0); // 左上右下
        infoColumn.setLayoutParams(infoParams);
        infoColumn.setOrientation(LinearLayout.VERTICAL);

        infoColumn.addView(createTitleView(lotteryName));

        if ("2".equals(status) && remainingDate <= 0) {
            infoColumn.addView(createEmptyLabel());
        } else {
            infoColumn.addView(createSubtitleView(nextPrizeIntervalDesc));
            LinearLayout.LayoutParams countdownParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            infoColumn.addView(createCountdownView(lotteryId, remainingDate, status), countdownParams);
        }
        return infoColumn;
    }

    /**
     * Single-line label showing string r1, the same text used in the toast for status "3". Its
     * background is k7 when any of the three DeviceUtils2 checks matches and z8 otherwise.
     */
    private TextView createEmptyLabel(){
        TextView emptyLabel = new TextView(requireContext());
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        labelParams.setMargins(
                ViewAnimator.dpToPxRounded(3, requireContext()), ViewAnimator.dpToPxRounded(8, requireContext()), 0, 0); // 左上右下

        emptyLabel.setPadding(
                ViewAnimator.dpToPxRounded(8, requireContext()),
                ViewAnimator.dpToPxRounded(1, requireContext()),
                ViewAnimator.dpToPxRounded(8, requireContext()),
                ViewAnimator.dpToPxRounded(1, requireContext())
        );
        emptyLabel.setLayoutParams(labelParams);
        emptyLabel.setMaxLines(1);
        emptyLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.D2));
        emptyLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        emptyLabel.setText(R.string.r1);
        if (DeviceUtils2.isVGolden(requireContext())
                || DeviceUtils2.isVWhiteBlue(requireContext())
                || DeviceUtils2.isDf(requireContext())) {
            emptyLabel.setBackgroundResource(R.drawable.k7);
        } else {
            emptyLabel.setBackgroundResource(R.drawable.z8);
        }
        return emptyLabel;
    }

    /**
     * Horizontal row of icon then info column, centred vertically and padded 12dp on the left and
     * 10dp on the other sides.
     */
    private LinearLayout createLotteryRow(String lotteryId, String iconUrl, String lotteryName, String nextPrizeIntervalDesc, long remainingDate, String status) {
        LinearLayout lotteryRow = new LinearLayout(requireContext());
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rowParams.gravity = Gravity.CENTER_VERTICAL;
        lotteryRow.setGravity(Gravity.CENTER_VERTICAL);
        lotteryRow.setLayoutParams(rowParams);
        lotteryRow.setOrientation(LinearLayout.HORIZONTAL);
        lotteryRow.setPadding(
                ViewAnimator.dpToPxRounded(12, requireContext()),
                ViewAnimator.dpToPxRounded(10, requireContext()),
                ViewAnimator.dpToPxRounded(10, requireContext()),
                ViewAnimator.dpToPxRounded(10, requireContext())
        );

        lotteryRow.addView(createLotteryIcon(iconUrl, status));
        lotteryRow.addView(createInfoColumn(lotteryId, lotteryName, nextPrizeIntervalDesc, remainingDate, status));

        return lotteryRow;
    }

    /**
     * 45dp square, center-cropped icon loaded from iconUrl, with R.color.W1 passed to ImageLoader.
     * Status "0" entries are greyed out, matching the s7 countdown layout and the w1 click toast
     * used for that status.
     */
    private ImageView createLotteryIcon(String iconUrl, String status) {
        ImageView lotteryIcon = new ImageView(requireContext());
        lotteryIcon.setLayoutParams(new LinearLayout.LayoutParams(
                ViewAnimator.dpToPxRounded(45, requireContext()),
                ViewAnimator.dpToPxRounded(45, requireContext())));
        lotteryIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);

        ImageLoader.loadImage(lotteryIcon, iconUrl, R.color.W1, requireContext());

        if ("0".equals(status)) {
            ImageLoader.setGrayscale(lotteryIcon);
        }
        return lotteryIcon;
    }

    private TextView createTitleView(String text) {
        TextView titleView = new TextView(requireContext());
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.setMargins(ViewAnimator.dpToPxRounded(3, requireContext()), 0, 0, 0); // 左上右下
        titleView.setLayoutParams(titleParams);
        titleView.setMaxLines(1);
        titleView.setTextColor(ContextCompat.getColor(requireContext(), R.color.A0));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        titleView.setText(text);
        TextSizeUtils.fitTextSizeLarge(titleView, text);
        return titleView;
    }

    private TextView createSubtitleView(String text) {
        TextView titleView = new TextView(requireContext());
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.setMargins(
                ViewAnimator.dpToPxRounded(3, requireContext()), ViewAnimator.dpToPxRounded(2, requireContext()), 0, 0); // 左上右下
        titleView.setLayoutParams(titleParams);
        titleView.setMaxLines(1);
        titleView.setTextColor(ContextCompat.getColor(requireContext(), R.color.A0));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        titleView.setText(text);
        return titleView;
    }

    /**
     * 创建一行列表
     *
     * @param left 左侧彩种信息
     * @param right 右侧彩种信息
     */
    private LinearLayout createPairRow(LotteryInfo left, LotteryInfo right) {
        // Both columns have width 0 and weight 1, so they split the row evenly around a 0.5dp
        // divider. A null side still adds an empty column, which keeps a lone left entry at half
        // width when the list has an odd count.
        LinearLayout pairRow = new LinearLayout(requireContext());

        pairRow.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        pairRow.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout leftColumn = new LinearLayout(requireContext());
        LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1.0f);

        leftColumn.setLayoutParams(leftParams);
        leftColumn.setOrientation(LinearLayout.VERTICAL);

        if (null != left) {
            fillColumn(leftColumn, left);
        }
        pairRow.addView(leftColumn);

        View divider = new View(requireContext());
        divider.setBackgroundResource(R.color.R2);
        // MATCH_PARENT height lets the divider span the full row height set by the taller column.
        divider.setLayoutParams(new LinearLayout.LayoutParams(
                ViewAnimator.dpToPxRounded(0.5f,requireContext()),
                ViewGroup.LayoutParams.MATCH_PARENT));
        pairRow.addView(divider);

        LinearLayout rightColumn = new LinearLayout(requireContext());
        LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1.0f);
        rightColumn.setLayoutParams(rightParams);
        rightColumn.setOrientation(LinearLayout.VERTICAL);

        if (null != right) {
            fillColumn(rightColumn, right);
        }

        pairRow.addView(rightColumn);

        return pairRow;
    }

    private LinearLayout fillColumn(LinearLayout column, LotteryInfo info) {
        // Remaining time is nextPrizeTime minus the entry's own sysDate rather than the device
        // clock; for example 1,000,090,000 and 1,000,030,000 give 60,000, which
        // CountdownView.start reads as 60 seconds.
        column.addView(createLotteryRow(info.getLotteryId(), info.getLotteryIcon(), info.getLotteryName(), info.getPrizeIntervalDesc(), info.getNextPrizeTime() - info.getSysDate(), info.getStatus()));
        // View.setForeground on a LinearLayout exists only from API 23, so older devices get no
        // press feedback. The theme's selectableItemBackground resource is resolved, read through
        // a TypedArray, and the array is recycled straight after taking the drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TypedValue typedValue = new TypedValue();
            requireContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
            int[] attribute = new int[]{android.R.attr.selectableItemBackground};
            TypedArray ta = requireContext().getTheme().obtainStyledAttributes(typedValue.resourceId, attribute);
            Drawable drawable = ta.getDrawable(0);
            ta.recycle();
            column.setForeground(drawable); // API 23+ 可用
        }
        column.setOnClickListener(v -> onLotteryClick(info,v));
        return column;
    }

    /**
     * Hands the ended countdown back to the presenter, restarting the refresh cycle for that
     * lottery.
     */
    private void onCountdownEnd(String lotteryId, CountdownView view, CountdownView cv) {
        presenter.bindCountdown(isVisibleToUser(), lotteryId, view);
    }

    /**
     * Status "0" and "3" only show a toast and stop. For the four DeviceUtils2 variants the
     * presenter's showBettingItem runs first, yet BettingActivity is still started afterwards for
     * them too, with id, icon, code and status in the extras.
     */
    private void onLotteryClick(LotteryInfo info, View view) {
        if ("0".equals(info.getStatus())) {
            ToastUtils.showToast(R.string.w1, requireContext());
            return;
        }
        if ("3".equals(info.getStatus())) {
            ToastUtils.showToast(R.string.r1, requireContext());
            return;
        }
        if (DeviceUtils2.isVg(requireContext())
                || DeviceUtils2.isVGolden(requireContext())
                || DeviceUtils2.isVWhiteBlue(requireContext())
                || DeviceUtils2.isDf(requireContext())) {
            presenter.showBettingItem(info);
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", info.getLotteryId());
        bundle.putString("pic", info.getLotteryIcon());
        bundle.putString("code", info.getCode());
        bundle.putString("status", info.getStatus());
        startActivityWithExtras(BettingActivity.class, bundle);
    }

    @Override
    protected void onUserInvisible() {
    }

    /**
     * Each time the fragment becomes visible, the presenter is given the container so it can
     * re-scan the current countdowns.
     */
    @Override
    protected void onUserVisible() {
        presenter.renderLayout(binding.binding);
    }

    @Override
    public void initView() {
        // A missing, null or empty "data" list leaves the container as inflated, with no rows.
        if (null != getArguments()) {
            ArrayList<LotteryInfo> data = getArguments().getParcelableArrayList("data");
            if (null != data && data.size() > 0) {
                populateList(data);
            }
        }
        // This listener removes itself after the first layout pass even when the height is still
        // 0, so the listener may receive 0. When populateList ran, its own listener reports as
        // well, so the listener can be called twice.
        binding.binding.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                measuredHeight = binding.binding.getMeasuredHeight();
                if (null != listener) {
                    listener.onPageChanged(itemCount, measuredHeight);
                }
                binding.binding.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created here, before initView, because building the rows caches
        // countdowns in it and may bind them.
        presenter = new BettingCountdownPresenter(requireContext(), this);
        if (null != getArguments()) {
            String type = getArguments().getString("type");
            itemCount = getArguments().getInt("count");
            presenter.setType(type);
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is released before super.onDestroyView, while the binding and its views
        // still exist.
        presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public BettingListBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return BettingListBinding.inflate(inflater, container, false);
    }

    /**
     * Can be called again to rebuild the grid; removeAllViews first keeps repeated calls from
     * stacking rows.
     */
    public void populateList(ArrayList<LotteryInfo> list) {
        // 清空容器
        binding.binding.removeAllViews();

        if (null != list && list.size() > 0) {
            View divider = new View(requireContext());
            divider.setBackgroundResource(R.color.R2);
            divider.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewAnimator.dpToPxRounded(0.5f, requireContext())));
            binding.binding.addView(divider);

            // 每两个彩种添加一分割线
            for (int i = 0; i < list.size(); i += 2) {
                if (i + 1 >= list.size()) {
                    binding.binding.addView(createPairRow(list.get(list.size() - 1), null));
                } else {
                    binding.binding.addView(createPairRow(list.get(i), list.get(i + 1)));
                }

                View row = new View(requireContext());
                row.setBackgroundResource(R.color.R2);
                row.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewAnimator.dpToPxRounded(0.5f, requireContext())));
                binding.binding.addView(row);
            }
        }

        // Unlike the listener in initView, this one keeps waiting. A zero height leaves it
        // registered for the next layout pass, and a null binding, after the view is gone, returns
        // without touching views.
        binding.binding.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (null == binding) {
                    return;
                }
                measuredHeight = binding.binding.getMeasuredHeight();
                if (measuredHeight == 0) {
                    return;
                }

                if (null != listener) {
                    listener.onPageChanged(itemCount, measuredHeight);
                }

                binding.binding.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

}
