/*
 * A card that shows one streak entry (a BetItem): its lottery name, period, icon, streak value and
 * count, two betting options with odds, and a countdown to the close time. setDragonEntity binds
 * all of this and wires the countdown and click handlers. setSysTime must be called first, because
 * the countdown length is closeTimeTs minus the stored sysTime. Tapping an option toggles that
 * side on the shared BetItem, keeping left and right exclusive, and reports the change through
 * DragonCardListener. When the countdown ends, the options are disabled and any selection is
 * cleared and reported; because selection lives on the BetItem, a rebind restores it.
 */
package app.betting;

import com.alpha.book.R;

import lottery.BetItem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;

import java.util.Locale;

/**
 * 长龙卡片视图
 */
public class DragonCardView extends LinearLayout {

    /**
     * Used for string resources, formatting and Glide loading in bindDragon.
     */
    private Context context;

    private TextView lotteryNameText;
    private TextView periodText;
    private TextView dragonValueText;
    private TextView rightOptionText;
    private TextView rightOddsText;
    private TextView leftOptionText;
    private TextView leftOddsText;
    private ImageView lotteryIconView;
    private TextView dragonCountText;
    private TextView playNameText;
    private TextView closeHintText;
    private ImageView cancelIconView;
    private LinearLayout rightLayout;
    private LinearLayout leftLayout;
    private CountdownView countdownView;

    /**
     * The bound entity; this view writes the option strings and selection flags back into it, so
     * the caller's object changes too.
     */
    private BetItem dragonEntity;
    /**
     * Server time in the same unit as closeTimeTs; it is 0 until setSysTime is called.
     */
    private long sysTime;

    private DragonCardListener listener;

    /**
     * Callbacks to the host: onSelectionCleared fires only when the countdown ends while a side is
     * selected, and onDragonChanged fires after every tap on either option.
     */
    interface DragonCardListener {
        void onSelectionCleared();

        void onDragonChanged(BetItem entity);
    }

    public DragonCardView(Context context) {
        // Passes null attributes and style 0 to the three-argument constructor.
        this(context, null, 0);
    }

    public DragonCardView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        // Attaches the layout to this view, so the findViewById calls below search inside it.
        LayoutInflater.from(context).inflate(R.layout.view_dragon_card, this);

        lotteryNameText = findViewById(R.id.lottery_name);
        periodText = findViewById(R.id.period_text);
        dragonValueText = findViewById(R.id.dragon_value);
        rightOptionText = findViewById(R.id.right_option);
        rightOddsText = findViewById(R.id.right_odds);
        leftOptionText = findViewById(R.id.left_option);
        leftOddsText = findViewById(R.id.left_odds);
        lotteryIconView = findViewById(R.id.lottery_icon);
        dragonCountText = findViewById(R.id.dragon_count);
        playNameText = findViewById(R.id.play_name);
        closeHintText = findViewById(R.id.close_hint);
        cancelIconView = findViewById(R.id.cancel_icon);
        rightLayout = findViewById(R.id.right_layout);
        leftLayout = findViewById(R.id.left_layout);
        countdownView = findViewById(R.id.countdown_view);
    }

    public void setDragonEntity(BetItem dragonEntity) {
        this.dragonEntity = dragonEntity;
        // Binding happens at once and uses the sysTime set at this moment; the listener field is
        // read only when a later event fires.
        bindDragon();
    }

    public void setSysTime(long sysTime) {
        // Only bindDragon reads this, so it affects the countdown only if it is set before
        // setDragonEntity.
        this.sysTime = sysTime;
    }

    public void setListener(DragonCardListener listener) {
        this.listener = listener;
    }

    private void bindDragon() {

        // 设置彩种名称
        lotteryNameText.setText(dragonEntity.getLotteryName());
        // 设置期号
        String periodStr = String.format(Locale.SIMPLIFIED_CHINESE, context.getString(R.string.period_format), dragonEntity.getSellingPeriodNo());
        periodText.setText(periodStr);

        // 加载彩种图标
        Glide.with(context).load(dragonEntity.getLotteryIcon()).into(lotteryIconView);

        // 设置倒计时
        long getCloseTimeTsLong = dragonEntity.getCloseTimeTs() - sysTime;

        // 启动倒计时
        countdownView.start(getCloseTimeTsLong);
        // The countdown was started just above with closeTimeTs minus sysTime; for example,
        // 1,060,000 minus 1,000,000 starts it at 60,000. If the current period equals the previous
        // period number, the options, the cancel icon and the timer are enabled and shown.
        // Otherwise the closed hint is shown with everything disabled, and the started timer is
        // only hidden.
        if (dragonEntity.getPeriodNo().equals(dragonEntity.getPrePeriodNo())) {
            cancelIconView.setEnabled(true);
            countdownView.setVisibility(VISIBLE);
            closeHintText.setText(null);
            leftLayout.setEnabled(true);
            leftOptionText.setEnabled(true);
            leftOddsText.setEnabled(true);
            rightLayout.setEnabled(true);
            rightOptionText.setEnabled(true);
            rightOddsText.setEnabled(true);
        } else {
            countdownView.setVisibility(INVISIBLE);
            closeHintText.setText(R.string.period_closed);
            leftLayout.setEnabled(false);
            leftOptionText.setEnabled(false);
            leftOddsText.setEnabled(false);
            rightLayout.setEnabled(false);
            rightOptionText.setEnabled(false);
            rightOddsText.setEnabled(false);
            cancelIconView.setEnabled(false);
        }

        // 设置倒计时结束监听
        countdownView.setOnCountdownEndListener(this::onCountdownEnd);

        // 左侧选项点击监听
        leftLayout.setOnClickListener(this::onLeftClick);

        // 右侧选项点击监听
        rightLayout.setOnClickListener(this::onRightClick);

        // 解析玩法选项
        String[] parts = dragonEntity.getLotteryPlayValue().split(",");
        // The play value is read as two comma-separated options, first left and then right, so
        // "a,b" gives left "a" and right "b". They are stored on the BetItem, where the
        // presenter's placeBet reads them.
        dragonEntity.setLeftOption(parts[0]);
        dragonEntity.setRightOption(parts[1]);

        // 设置左右选项
        leftOptionText.setText(dragonEntity.getLeftOption());
        rightOptionText.setText(dragonEntity.getRightOption());

        // 设置连续次数
        String dragonCountString = String.format(Locale.SIMPLIFIED_CHINESE, context.getString(R.string.dragon_streak_format), dragonEntity.getDragonCount());
        dragonCountText.setText(dragonCountString);
        playNameText.setText(dragonEntity.getPlayName());

        // 设置长龙值背景
        if (dragonEntity.getDragonValue().contains("单") || dragonEntity.getDragonValue().contains("小")) {
            // Values containing either of the two characters checked get the alternate background;
            // all other values get the default one.
            dragonValueText.setBackgroundResource(R.drawable.bg_dragon_value_alt);
        } else {
            dragonValueText.setBackgroundResource(R.drawable.bg_dragon_value);
        }
        dragonValueText.setText(dragonEntity.getDragonValue());

        // 设置赔率
        rightOddsText.setText(dragonEntity.getMaxOdds());
        // Both sides show the same maxOdds, which is the single odds value placeBet sends.
        leftOddsText.setText(dragonEntity.getMaxOdds());

        // A selected entity restores its saved side on rebind; an unselected one has both side
        // flags reset, so no side flag is left set while selected is false.
        if (dragonEntity.isSelected()) {
            leftOptionText.setSelected(dragonEntity.isLeft());
            leftOddsText.setSelected(dragonEntity.isLeft());
            rightOptionText.setSelected(dragonEntity.isRight());
            rightOddsText.setSelected(dragonEntity.isRight());

            leftLayout.setBackgroundResource(dragonEntity.isLeft() ? R.drawable.bg_option_selected : R.drawable.bg_option_normal);
            rightLayout.setBackgroundResource(dragonEntity.isRight() ? R.drawable.bg_option_selected : R.drawable.bg_option_normal);
        } else {
            dragonEntity.setLeft(false);
            dragonEntity.setRight(false);
            leftLayout.setBackgroundResource(R.drawable.bg_option_normal);
            leftOptionText.setSelected(false);
            leftOddsText.setSelected(false);
            rightLayout.setBackgroundResource(R.drawable.bg_option_normal);
            rightOptionText.setSelected(false);
            rightOddsText.setSelected(false);
        }
    }

    /**
     * 倒计时器结束
     */
    private void onCountdownEnd(final CountdownView cv) {
        // Only a selection in progress is reset and reported; the disabling and closed-hint steps
        // below run either way.
        if (dragonEntity.isSelected()) {
            // 已选中
            dragonEntity.setSelected(false);
            dragonEntity.setLeft(false);
            dragonEntity.setRight(false);
            leftLayout.setBackgroundResource(R.drawable.bg_option_normal);
            leftOptionText.setSelected(false);
            leftOddsText.setSelected(false);
            rightLayout.setBackgroundResource(R.drawable.bg_option_normal);
            rightOptionText.setSelected(false);
            rightOddsText.setSelected(false);
            if (listener != null) {
                listener.onSelectionCleared();
            }
        }
        // Puts the card in the same closed look that bindDragon uses when the period numbers
        // differ.
        leftLayout.setEnabled(false);
        leftOptionText.setEnabled(false);
        leftOddsText.setEnabled(false);
        rightLayout.setEnabled(false);
        rightOptionText.setEnabled(false);
        rightOddsText.setEnabled(false);
        countdownView.setVisibility(INVISIBLE);
        closeHintText.setText(R.string.period_closed);
        invalidate();
    }

    private void onLeftClick(View v) {
        toggleSelection(true);
    }

    private void onRightClick(View v) {
        toggleSelection(false);
    }

    /**
     * 切换选择状态
     *
     * @param isLeft 是否左侧
     */
    private void toggleSelection(boolean isLeft) {
        // A tap flips the tapped side and always clears the other, so at most one side is set. For
        // example, with left set, a tap on right makes right true and left false, and a second tap
        // on right clears it.
        if (isLeft) {
            dragonEntity.setLeft(!dragonEntity.isLeft());
            dragonEntity.setRight(false);
            leftOptionText.setSelected(dragonEntity.isLeft());
            leftOddsText.setSelected(dragonEntity.isLeft());
            rightOptionText.setSelected(false);
            rightOddsText.setSelected(false);

            leftLayout.setBackgroundResource(dragonEntity.isLeft() ? R.drawable.bg_option_selected : R.drawable.bg_option_normal);
            rightLayout.setBackgroundResource(R.drawable.bg_option_normal);
        } else {
            dragonEntity.setRight(!dragonEntity.isRight());
            dragonEntity.setLeft(false);
            rightOptionText.setSelected(dragonEntity.isRight());
            rightOddsText.setSelected(dragonEntity.isRight());
            leftOptionText.setSelected(false);
            leftOddsText.setSelected(false);

            rightLayout.setBackgroundResource(dragonEntity.isRight() ? R.drawable.bg_option_selected : R.drawable.bg_option_normal);
            leftLayout.setBackgroundResource(R.drawable.bg_option_normal);
        }

        // selected is derived from both side flags after the toggle, so unselecting a side leaves
        // selected false.
        dragonEntity.setSelected(dragonEntity.isRight() || dragonEntity.isLeft());

        if (listener != null) {
            // Every tap is reported, including one that unselects, and the same changed BetItem is
            // passed each time.
            listener.onDragonChanged(dragonEntity);
        }
    }
}
