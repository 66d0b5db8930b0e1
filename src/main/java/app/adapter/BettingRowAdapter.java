/*
 * Binds each betting row to a card whose lower grid holds the row's balls and whose upper grid
 * holds quick-pick method buttons. A row marked rate-inside gets a BetNumberAdapter and no
 * buttons; any other row gets a BetOptionAdapter2, plus a ButtonAdapter when the row has buttons.
 * Ball clicks, method buttons and the zodiac popup all write checked flags straight into the row's
 * BallEntity list, push that list back into the grid adapter and report through SelectionListener.
 * selectedCount, selectLimit and rateFactor are single adapter-wide values shared by every row, so
 * the setters should run before binding, and the count is handed back to a grid only when there is
 * one row.
 */
package app.adapter;

import app.helper.ViewAnimator;

import app.helper.ContextUtils;
import app.helper.LotteryUtils;

import com.alpha.book.R;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.origin.entity.betting.BallEntity;
import com.alpha.origin.entity.betting.BetRowEntity;
import com.alpha.origin.entity.betting.OperatorButton;

import app.commonbinding.DualGridBinding;

import app.ui.commonholder.DualGridHolder2;

import app.base.BaseListAdapter;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;
import java.util.Map;

import app.popup.PopupBuilder;

/**
 * 投注页面下注行适配器
 */
public class BettingRowAdapter extends BaseListAdapter<BetRowEntity, DualGridHolder2> {

    /**
     * Maps each operator code to a string of ball texts; onOperatorSelected joins the values for
     * the selected buttons with spaces and matches ball texts against them as whole tokens.
     */
    private final Map<String, String> operatorNames;
    /**
     * Given the holder's adapter position and the ball index after a single ball click, and (-1,
     * -1) after any bulk change from a method button or the popup.
     */
    private SelectionListener listener;

    /**
     * Operator buttons listed in the zodiac popup. Every popup reuses these same objects, so their
     * selected flags persist until clearOptionSelection resets them.
     */
    private final List<OperatorButton> options;

    /**
     * 当前选择数量
     */
    private int selectedCount;

    /**
     * 当前选择限制数量
     */
    private int selectLimit;

    /**
     * 号球数量的比例，用于计算可选数量
     */
    private double rateFactor;

    /**
     * Stable ids are on and getItemId returns the position, so each position keeps one id.
     * operatorNames is built once here from maxLength and an empty first argument.
     */
    public BettingRowAdapter(List<OperatorButton> options, long maxLength) {
        setHasStableIds(true);
        this.options = options;
        this.operatorNames = LotteryUtils.buildZodiacNumberMap("", maxLength);
    }

    /**
     * 点击号球
     */
    private void onRateBallClick(BetNumberAdapter adapter, DualGridHolder2 holder, int position) {
        // Copies the grid's own checked count into the shared field before notifying, so a later
        // single-row bind can restore it; getAdapterPosition gives the row's current position, not
        // the one captured at bind time.
        selectedCount = adapter.getCheckedCount();
        if (listener != null) {
            listener.onSelectionChanged(holder.getAdapterPosition(), position);
        }
    }

    /**
     * 点击号球
     */
    private void onBallClick(BetOptionAdapter2 adapter, DualGridHolder2 holder, int position) {
        // Same flow as onRateBallClick, for rows backed by BetOptionAdapter2.
        selectedCount = adapter.getSelectedCount();
        if (listener != null) {
            listener.onSelectionChanged(holder.getAdapterPosition(), position);
        }
    }

    /**
     * 选择操作方式
     */
    private void applyMethod(BetRowEntity row, int rate, BetOptionAdapter2 adapter, Context context, DualGridHolder2 holder, int position) {
        // Dispatches on the clicked button's method name. Each bulk case except zodiac and default
        // applies the same cap: a positive selectLimit wins, else a positive rate, else no cap;
        // qualifying balls are checked in list order and later ones are cleared once the cap is
        // reached.
        switch (row.getBtnEntityList().get(position).getMethodName()) {
            case "odd":
                // Integer.parseInt needs every ball text to be a decimal integer; any exception
                // lands in the catch below, which prints it and skips the rest of this case,
                // leaving flags already set in place.
                try {
                    int checkedCount = 0;
                    for (int index = 0; index < row.getBallEntityList().size(); index++) {
                        if (Integer.parseInt(row.getBallEntityList().get(index).getText()) % 2 != 0) {
                            // Example: balls 1 to 10 with selectLimit 3 check 1, 3 and 5 and clear
                            // 7 and 9; checkedCount grows only for checked balls, so it ends at
                            // exactly 3.
                            if (selectLimit > 0) {
                                if (checkedCount >= selectLimit) {
                                    row.getBallEntityList().get(index).setChecked(false);
                                    continue;
                                }
                                row.getBallEntityList().get(index).setChecked(true);
                            } else {
                                if (rate > 0) {
                                    if (checkedCount >= rate) {
                                        row.getBallEntityList().get(index).setChecked(false);
                                        continue;
                                    }
                                    row.getBallEntityList().get(index).setChecked(true);
                                } else {
                                    row.getBallEntityList().get(index).setChecked(true);
                                }
                            }
                            checkedCount++;
                        } else {
                            row.getBallEntityList().get(index).setChecked(false);
                        }
                    }
                    // The row's list is set back on the grid adapter and fully redrawn, because
                    // many cells may have changed.
                    adapter.setItems(row.getBallEntityList());
                    // Only a positive selectLimit replaces the shared count and the adapter's
                    // count; under a rate cap or no cap both keep their previous values.
                    if (selectLimit > 0) {
                        // The stored count is set to the number of balls actually checked.
                        selectedCount = checkedCount;
                        adapter.setSelectedCount(checkedCount);
                    }
                    adapter.notifyDataSetChanged();
                    // Picking a quick method drops any popup operator selection, so the popup
                    // reopens with no operator marked.
                    if (options != null) {
                        clearOptionSelection();
                    }
                    if (listener != null) {
                        // (-1, -1) tells the listener the change covers the whole row rather than
                        // one ball.
                        listener.onSelectionChanged(-1, -1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Mirror of odd: selects balls whose parsed value is divisible by 2, including 0,
            // under the same cap and with the same catch.
            case "even":
                try {
                    int checkedCount = 0;
                    for (int index = 0; index < row.getBallEntityList().size(); index++) {
                        if (Integer.parseInt(row.getBallEntityList().get(index).getText()) % 2 == 0) {
                            if (selectLimit > 0) {
                                if (checkedCount >= selectLimit) {
                                    row.getBallEntityList().get(index).setChecked(false);
                                    continue;
                                }
                                row.getBallEntityList().get(index).setChecked(true);
                            } else {
                                if (rate > 0) {
                                    if (checkedCount >= rate) {
                                        row.getBallEntityList().get(index).setChecked(false);
                                        continue;
                                    }
                                    row.getBallEntityList().get(index).setChecked(true);
                                } else {
                                    row.getBallEntityList().get(index).setChecked(true);
                                }
                            }
                            checkedCount++;
                        } else {
                            row.getBallEntityList().get(index).setChecked(false);
                        }
                    }
                    adapter.setItems(row.getBallEntityList());
                    if (selectLimit > 0) {
                        selectedCount = checkedCount;
                        adapter.setSelectedCount(checkedCount);
                    }
                    adapter.notifyDataSetChanged();
                    if (options != null) {
                        clearOptionSelection();
                    }
                    if (listener != null) {
                        listener.onSelectionChanged(-1, -1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "big":
                // Splits by list position, not by ball value: with 49 balls centerIndex is 24, so
                // indices 24 to 48 (25 balls) are candidates, and an odd-sized list puts the
                // middle ball in big.
                int formula3 = row.getBallEntityList().size() % 2;
                int centerIndex3 = row.getBallEntityList().size() / 2;
                int checkedCount3 = 0;
                for (int index = 0; index < row.getBallEntityList().size(); index++) {
                    if (index < centerIndex3) {
                        row.getBallEntityList().get(index).setChecked(false);
                    } else {
                        if (selectLimit > 0) {
                            if (checkedCount3 >= selectLimit) {
                                row.getBallEntityList().get(index).setChecked(false);
                                continue;
                            }
                            row.getBallEntityList().get(index).setChecked(true);
                        } else {
                            if (rate > 0) {
                                if (checkedCount3 >= rate) {
                                    row.getBallEntityList().get(index).setChecked(false);
                                    continue;
                                }
                                row.getBallEntityList().get(index).setChecked(true);
                            } else {
                                row.getBallEntityList().get(index).setChecked(true);
                            }
                        }
                        checkedCount3++;
                    }
                }
                adapter.setItems(row.getBallEntityList());
                if (selectLimit > 0) {
                    selectedCount = checkedCount3;
                    adapter.setSelectedCount(checkedCount3);
                }
                adapter.notifyDataSetChanged();
                if (options != null) {
                    clearOptionSelection();
                }
                if (listener != null) {
                    listener.onSelectionChanged(-1, -1);
                }
                break;
            case "small":
                // Takes the indices below size / 2: with 49 balls that is indices 0 to 23 (24
                // balls); with 10 balls, indices 0 to 4.
                int formula = row.getBallEntityList().size() % 2;
                int centerIndex = row.getBallEntityList().size() / 2;
                int checkedCount = 0;
                for (int index = 0; index < row.getBallEntityList().size(); index++) {
                    if (index < centerIndex) {
                        if (selectLimit > 0) {
                            if (checkedCount >= selectLimit) {
                                row.getBallEntityList().get(index).setChecked(false);
                                continue;
                            }
                            row.getBallEntityList().get(index).setChecked(true);
                        } else {
                            if (rate > 0) {
                                if (checkedCount >= rate) {
                                    row.getBallEntityList().get(index).setChecked(false);
                                    continue;
                                }
                                row.getBallEntityList().get(index).setChecked(true);
                            } else {
                                row.getBallEntityList().get(index).setChecked(true);
                            }
                        }
                        checkedCount++;
                    } else {
                        row.getBallEntityList().get(index).setChecked(false);
                    }
                }
                adapter.setItems(row.getBallEntityList());
                if (selectLimit > 0) {
                    selectedCount = checkedCount;
                    adapter.setSelectedCount(checkedCount);
                }
                adapter.notifyDataSetChanged();
                if (options != null) {
                    clearOptionSelection();
                }
                if (listener != null) {
                    listener.onSelectionChanged(-1, -1);
                }
                break;
            // Clear unchecks every ball and resets selectedCount and the adapter count to zero.
            case "clear":
                selectedCount = 0;
                // Unlike the other cases, the counts are reset whatever selectLimit is.
                adapter.setSelectedCount(0);

                for (int index = 0; index < row.getBallEntityList().size(); index++) {
                    row.getBallEntityList().get(index).setChecked(false);
                }
                adapter.setItems(row.getBallEntityList());
                adapter.notifyDataSetChanged();
                if (options != null) {
                    clearOptionSelection();
                }
                if (listener != null) {
                    listener.onSelectionChanged(-1, -1);
                }
                break;
            case "all":
                // selectNum counts every ball, so each flag depends on the ball's index: with 10
                // balls and selectLimit 3, indices 0 to 2 are checked and 3 to 9 cleared.
                int selectNum = 0;
                for (BallEntity ballEntity : row.getBallEntityList()) {
                    if (selectLimit > 0) {
                        ballEntity.setChecked(selectNum < selectLimit);
                    } else {
                        if (rate > 0) {
                            ballEntity.setChecked(selectNum < rate);
                        } else {
                            ballEntity.setChecked(true);
                        }
                    }
                    selectNum++;
                }
                adapter.setItems(row.getBallEntityList());
                if (selectLimit > 0) {
                    // Math.min gives the number actually checked: min(3, 10) = 3, and 2 balls with
                    // a limit of 3 give 2.
                    selectedCount = Math.min(selectLimit, selectNum);
                    adapter.setSelectedCount(selectedCount);
                }
                adapter.notifyDataSetChanged();
                if (options != null) {
                    clearOptionSelection();
                }
                if (listener != null) {
                    listener.onSelectionChanged(-1, -1);
                }
                break;
            case "zodiac":
                // Opens the operator popup under primaryGrid; the row's balls change only when an
                // operator in it is tapped.
                showBallPopup(context, adapter, holder.primaryGrid, row.getBallEntityList(), rate);
                break;
            default:
                // Unknown method names change no flags; they only redraw the grid and notify.
                adapter.setItems(row.getBallEntityList());
                adapter.notifyDataSetChanged();
                if (listener != null) {
                    listener.onSelectionChanged(-1, -1);
                }
                break;
        }

    }

    /**
     * 点击操作方式
     *
     * @param adapter   要操作的适配器
     * @param ballList  操作单个的下注适配器的球列表
     * @param selectNum 可以操作的数目
     * @param position  点击的位置
     */
    private void onOperatorSelected(OptionAdapter adapter, List<BallEntity> ballList, int selectNum, BetOptionAdapter2 betOptionAdapter, int position) {
        // Positions outside the list, including -1, are ignored, so nothing is toggled or
        // reported.
        if (adapter.getItemCount() > position && position > -1) {
            // Toggles the tapped operator, then rebuilds the whole ball selection from all
            // selected operators, so deselecting one clears the balls that only it matched.
            adapter.getItem(position).setSelected(!adapter.getItem(position).isSelected());
            adapter.notifyItemChanged(position);
            StringBuilder selectedZodiacNameList = new StringBuilder();
            for (OperatorButton operatorButton : adapter.getItems()) {
                if (operatorButton.isSelected()) {
                    selectedZodiacNameList.append(this.operatorNames.get(operatorButton.getOperator())).append(" ");
                }
            }
            int numberSelCount = 0;
            for (int index = 0; index < ballList.size(); index++) {
                // When no operator is selected the joined text is empty and every ball is cleared.
                if (!TextUtils.isEmpty(selectedZodiacNameList.toString())) {
                    // The match is a whole-token test on the space-joined text, so ball text "1"
                    // does not match inside "10" or "21".
                    if ((" " + selectedZodiacNameList).contains(" " + ballList.get(index).getText() + " ")) {
                        // Same cap order as applyMethod: selectLimit, then selectNum, then none;
                        // numberSelCount counts only matches that were checked.
                        if (selectLimit > 0) {
                            if (numberSelCount >= selectLimit) {
                                ballList.get(index).setChecked(false);
                                continue;
                            }
                            ballList.get(index).setChecked(true);
                        } else {
                            if (selectNum > 0) {
                                if (numberSelCount >= selectNum) {
                                    ballList.get(index).setChecked(false);
                                    continue;
                                }
                                ballList.get(index).setChecked(true);
                            } else {
                                ballList.get(index).setChecked(true);
                            }
                        }
                        numberSelCount++;
                    } else {
                        ballList.get(index).setChecked(false);
                    }
                } else {
                    ballList.get(index).setChecked(false);
                }
            }
            // Pushes the edited list back into the row's ball grid; the popup's own cell was
            // already refreshed by notifyItemChanged.
            betOptionAdapter.setItems(ballList);
            if (selectLimit > 0) {
                selectedCount = numberSelCount;
                betOptionAdapter.setSelectedCount(numberSelCount);
            }
            betOptionAdapter.notifyDataSetChanged();
            if (listener != null) {
                listener.onSelectionChanged(-1, -1);
            }
        }
    }

    /**
     * 显示单个属性弹窗
     */
    private void showBallPopup(Context context, BetOptionAdapter2 betOptionAdapter, View anchorView, List<BallEntity> ballList, int selectNum) {

        // Builds the popup content in code: a six-column grid of operator buttons with a divider
        // drawn between its rows.
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setBackgroundResource(R.drawable.i6);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 6));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        OptionAdapter adapter = new OptionAdapter(context);
        // Each popup gets a new OptionAdapter over the shared options list, so operator flags left
        // from an earlier popup show again.
        adapter.setItems(options);
        // The click lambda keeps this row's ball list, its grid adapter and the cap passed in, so
        // taps edit that row directly.
        adapter.setOnItemClick(position -> onOperatorSelected(adapter, ballList, selectNum, betOptionAdapter, position));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .colorResId(R.color.x)
                .sizeResId(R.dimen.n)
                .marginResId(R.dimen.t, R.dimen.t)
                .build());


        // The context is cast to Activity, so the holder's context must be one. An anchor width of
        // 0 means it has not been measured yet, and the popup then falls back to MATCH_PARENT.
        PopupBuilder.DEFAULT
                .with((Activity) context, recyclerView)
                .size(anchorView.getWidth() != 0 ? anchorView.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .build()
                .showAt(
                        anchorView,
                        2,
                        0,
                        0,
                        ViewAnimator.dpToPxRounded(6f, context)
                );
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions; with stable ids on, RecyclerView treats whatever sits at a position
        // as the same item across updates.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull DualGridHolder2 holder, int position) {

        Context context = ContextUtils.getContext(holder);
        BetRowEntity row = getItem(position);

        // The heading shows the text before the first '|': 'AB|CD' shows 'AB'. A name made only of
        // separators, such as '|', splits to an empty array, so the whole name is shown.
        if (!TextUtils.isEmpty(row.getRowName())) {
            ViewAnimator.setVisibleOrGone(holder.heading, true);
            String rowName;
            String[] nameSplit = row.getRowName().split("\\|");
            if (nameSplit.length > 1) {
                rowName = nameSplit[0];
            } else if (nameSplit.length > 0) {
                rowName = nameSplit[0];
            } else {
                rowName = row.getRowName();
            }
            int length = rowName.length();
            // Names longer than two characters get 12.7 dp text and shorter ones 15 dp; the hidden
            // branch resets to 15 dp because a recycled holder may carry the smaller size.
            if (length > 2) {
                holder.heading.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.7f);
            } else {
                holder.heading.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
            }
            holder.heading.setText(rowName);
        } else {
            ViewAnimator.setVisibleOrGone(holder.heading, false);
            holder.heading.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
        }

        // Rate-inside rows use BetNumberAdapter with 12 dp spacing and hide the button grid; other
        // rows use BetOptionAdapter2 with 3 dp by 5 dp spacing.
        if (row.isRateInside()) {
            ViewAnimator.setVisibleOrGone(holder.primaryGrid, false);
            BetNumberAdapter adapter = new BetNumberAdapter(context);
            adapter.setItems(row.getBallEntityList());
            adapter.setMultiSelect(row.isChooseAll());
            adapter.setShowOdds(row.isIsShowRate());
            adapter.setMaxCount(selectLimit);
            // The shared count belongs to no particular row, so it is handed to the grid only when
            // the list has exactly one row.
            if (getItemCount() == 1) {
                adapter.setCheckedCount(selectedCount);
            }
            holder.secondaryGrid.setVerticalSpacing(ViewAnimator.dpToPxRounded(12f, context));
            holder.secondaryGrid.setHorizontalSpacing(ViewAnimator.dpToPxRounded(12f, context));
            holder.secondaryGrid.setNumColumns(row.getNumColumns());
            holder.secondaryGrid.setAdapter(adapter);
            adapter.setListener((listPosition) -> onRateBallClick(adapter, holder, listPosition));
        } else {
            // A new grid adapter is made on each bind; its state comes from the row's BallEntity
            // flags plus selectLimit.
            BetOptionAdapter2 optionAdapter = new BetOptionAdapter2(context);
            optionAdapter.setItems(row.getBallEntityList());
            optionAdapter.setSingleSelect(row.isChooseAll());
            optionAdapter.setShowOdds(row.isIsShowRate());
            optionAdapter.setMaxSelect(selectLimit);

            if (getItemCount() == 1) {
                optionAdapter.setSelectedCount(selectedCount);
            }

            holder.secondaryGrid.setVerticalSpacing(ViewAnimator.dpToPxRounded(3f, context));
            holder.secondaryGrid.setHorizontalSpacing(ViewAnimator.dpToPxRounded(5f, context));
            holder.secondaryGrid.setNumColumns(row.getNumColumns());
            holder.secondaryGrid.setAdapter(optionAdapter);
            optionAdapter.setListener((listPosition) -> onBallClick(optionAdapter, holder, listPosition));

            //更多按钮
            if (row.getBtnEntityList() != null) {
                // The quick-method cap is the ball count times rateFactor, truncated by the int
                // cast: 49 balls at 0.5 give 24. With rateFactor left at 0 the cap is 0, which
                // means no cap; a null ball list also gives 0.
                int rate = row.getBallEntityList() == null ? 0 : (int) (row.getBallEntityList().size() * rateFactor);
                ViewAnimator.setVisibleOrGone(holder.primaryGrid, true);
                ButtonAdapter buttonAdapter = new ButtonAdapter(context);
                buttonAdapter.setItems(row.getBtnEntityList());
                // Each button click runs applyMethod with the row, cap and grid adapter captured
                // at this bind.
                buttonAdapter.setOnButtonClick((buttonPosition -> applyMethod(row, rate, optionAdapter, context, holder, buttonPosition)));
                // One column per button keeps all the buttons on a single line.
                holder.primaryGrid.setNumColumns(row.getBtnEntityList().size());
                holder.primaryGrid.setAdapter(buttonAdapter);
            } else {
                ViewAnimator.setVisibleOrGone(holder.primaryGrid, false);
            }
        }
    }

    @Override
    @NonNull
    public DualGridHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DualGridHolder2(DualGridBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        ));
    }

    /**
     * 清除所有的操作方式的选择状态
     */
    public void clearOptionSelection() {
        // Needs options to be non-null; the callers in this class check that first.
        for (OperatorButton operatorButton : options) {
            operatorButton.setSelected(false);
        }
    }

    /**
     * Read at bind time and on every bulk action; 0 or less turns the hard limit off so the rate
     * cap applies.
     */
    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Lets callers reset or restore the shared count; it reaches a grid only on the next bind of a
     * single-row list.
     */
    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    /**
     * Used only at bind time to derive each row's quick-method cap, so set it before the rows are
     * bound.
     */
    public void setRateFactor(double rateFactor) {
        this.rateFactor = rateFactor;
    }

    /**
     * row is the holder's adapter position and column the ball index, or both are -1 for a change
     * to a whole row.
     */
    public interface SelectionListener {
        void onSelectionChanged(int row, int column);
    }
}
