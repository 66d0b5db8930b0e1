/*
 * Renders betting rows in a RecyclerView, where each row gets an optional title and subtitle and
 * an inner grid of balls served by one of three inner adapters chosen from the row's flags. Rows
 * of the third kind may also show a strip of quick-pick buttons whose method names (all, big,
 * small, odd, even, clear, zodiac) check or uncheck the row's BallEntity objects in place and then
 * refresh the inner adapter. The zodiac button opens a popup of OperatorButton items, and ticking
 * them checks each ball whose text appears in the joined names from operatorNames. maxCount, ratio
 * and selectedCount are shared by all rows and are read when a row binds or a rule runs, so
 * setters should be called before binding or followed by notifyChanged. The OnSelectionListener
 * hears the row and ball of a direct tap, or -1 and -1 after a bulk change.
 */
package app.adapter;

import com.alpha.book.R;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseListAdapter;
import app.base.PrefKeys;
import app.commonbinding.NestingGridBinding;
import app.helper.ContextUtils;
import app.helper.LotteryUtils;
import app.helper.ViewAnimator;
import app.popup.PopupBuilder;
import app.ui.commonholder.DualGridHolder;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import com.alpha.origin.entity.betting.BallEntity;
import com.alpha.origin.entity.betting.BetRowEntity;
import com.alpha.origin.entity.betting.OperatorButton;

import java.util.List;
import java.util.Map;

/**
 * Each row is bound into a DualGridHolder that carries a title container with two texts, a button
 * grid (gridOne) and a ball grid (gridTwo).
 */
public class BetAdapter extends BaseListAdapter<BetRowEntity, DualGridHolder> {
    /**
     * Operator buttons shown in the zodiac popup; their selected flags live on these entities, so
     * they persist between popup openings until clearSelections runs.
     */
    private final List<OperatorButton> dataList;
    /**
     * Maps an operator key to a text; applyOperatorSelection joins the texts of all selected
     * operators and tests each ball's text against the result.
     */
    private final Map<String, String> operatorNames;
    /**
     * Last selection count reported by an inner adapter or set by a quick-pick rule; it is one
     * number for the whole adapter, so it is handed to an inner adapter only when there is exactly
     * one row.
     */
    private int selectedCount = 0;
    /**
     * Cap on checked balls; a value of zero or less disables it, and the rules then fall back to
     * the ratio-based limit.
     */
    private int maxCount;
    /**
     * Share of a row's balls that quick-pick rules may check when maxCount is not positive; it
     * stays 0.0 until setRatio is called, which yields a limit of zero, meaning no cap.
     */
    private double ratio;
    private OnSelectionListener listener;

    /**
     * Stable ids are switched on and paired with getItemId returning the position. The
     * operator-name map is built once here from issueId and, being final, is never rebuilt
     * afterwards.
     */
    public BetAdapter(List<OperatorButton> dataList, long issueId) {
        setHasStableIds(true);
        this.dataList = dataList;
        String category = "";
        operatorNames = LotteryUtils.buildZodiacNumberMap(category, issueId);
    }

    /**
     * Ids equal positions, so an id follows the slot in the list rather than the row's content.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull DualGridHolder holder, int position) {
        final Context context = ContextUtils.getContext(holder);
        BetRowEntity item = getItem(position);

        // A row without a name hides the whole title container; that branch also resets the title
        // size to 15dp so a recycled holder does not keep the smaller size.
        if (!TextUtils.isEmpty(item.getRowName())) {
            ViewAnimator.setVisibleOrGone(holder.container, true);
            // Rows flagged to show at the top get a 25dp top margin and top gravity on the title
            // container; other rows leave the existing layout params as they are.
            if (item.isIsShowTop()) {
                LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) holder.container.getLayoutParams();
                int dp0 = ViewAnimator.dpToPxRounded(0, context);
                p.setMargins(dp0, ViewAnimator.dpToPxRounded(25, context), dp0, dp0);
                p.gravity = Gravity.TOP;
                holder.container.setLayoutParams(p);
            }

            // The name is split on a literal pipe: "Main|Sub" gives the title "Main" and the
            // subtitle "Sub"; any parts past the second are not shown.
            String[] parts = item.getRowName().split("\\|");
            String mainTxt;
            if (parts.length > 1) {
                // The subtitle is shown when the subtitleText preference is non-empty or, failing
                // that, when the subtitleEnabled preference is true; otherwise it stays hidden
                // even though the name carries one.
                if (!TextUtils.isEmpty(PrefKeys.subtitleText.get(context))) {
                    ViewAnimator.setVisibleOrGone(holder.textTwo, true);
                    holder.textTwo.setText(parts[1]);
                } else if (PrefKeys.subtitleEnabled.get(context)) {
                    ViewAnimator.setVisibleOrGone(holder.textTwo, true);
                    holder.textTwo.setText(parts[1]);
                } else {
                    ViewAnimator.setVisibleOrGone(holder.textTwo, false);
                }
                mainTxt = parts[0];
            } else if (parts.length > 0) {
                ViewAnimator.setVisibleOrGone(holder.textTwo, false);
                mainTxt = parts[0];
            } else {
                ViewAnimator.setVisibleOrGone(holder.textTwo, false);
                mainTxt = item.getRowName();
            }

            // Titles longer than two characters use 12.7dp instead of 15dp; for example "ABC" gets
            // 12.7dp and "AB" gets 15dp.
            if (mainTxt.length() > 2) {
                holder.textOne.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.7f);
            } else {
                holder.textOne.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            }
            holder.textOne.setText(mainTxt);
        } else {
            ViewAnimator.setVisibleOrGone(holder.container, false);
            holder.textOne.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        }

        // Configure grids
        if (item.isShowGrid()) {
            // isShowGrid wins over isRateInside, and only the last layout can show the quick-pick
            // strip, so the first two hide gridOne. Each bind builds a fresh inner adapter, whose
            // state comes from the row's BallEntity list and the shared fields.
            ViewAnimator.setVisibleOrGone(holder.gridOne, false);
            BetSlipAdapter adapterTwo = new BetSlipAdapter(context);
            adapterTwo.setItems(item.getBallEntityList());
            adapterTwo.setMaxSelect(maxCount);
            // The shared count is passed on only when the adapter holds a single row, because it
            // is one count for the whole adapter.
            if (getItemCount() == 1) adapterTwo.setSelectedCount(selectedCount);
            holder.gridTwo.setVerticalSpacing(ViewAnimator.dpToPxRounded(10, context));
            holder.gridTwo.setHorizontalSpacing(ViewAnimator.dpToPxRounded(5, context));
            holder.gridTwo.setNumColumns(item.getNumColumns());
            holder.gridTwo.setAdapter(adapterTwo);
            // Each tap in the inner grid copies that adapter's count into selectedCount before the
            // listener is told.
            adapterTwo.setOnSelectListener(i -> onGridItemClick(adapterTwo, holder, i));
        } else if (item.isRateInside()) {
            ViewAnimator.setVisibleOrGone(holder.gridOne, false);
            BetNumberAdapter adapterThree = new BetNumberAdapter(context);
            adapterThree.setItems(item.getBallEntityList());
            adapterThree.setMultiSelect(item.isChooseAll());
            adapterThree.setShowOdds(item.isIsShowRate());
            adapterThree.setMaxCount(maxCount);
            if (getItemCount() == 1) adapterThree.setCheckedCount(selectedCount);
            holder.gridTwo.setVerticalSpacing(ViewAnimator.dpToPxRounded(12, context));
            holder.gridTwo.setHorizontalSpacing(ViewAnimator.dpToPxRounded(12, context));
            holder.gridTwo.setNumColumns(item.getNumColumns());
            holder.gridTwo.setAdapter(adapterThree);
            adapterThree.setListener(i -> onRateItemClick(adapterThree, holder, i));
        } else {
            BetOptionAdapter2 adapterFour = new BetOptionAdapter2(context);
            adapterFour.setItems(item.getBallEntityList());
            adapterFour.setSingleSelect(item.isChooseAll());
            adapterFour.setShowOdds(item.isIsShowRate());
            adapterFour.setMaxSelect(maxCount);
            adapterFour.setNightMode(item.isDispColor());
            if (getItemCount() == 1) adapterFour.setSelectedCount(selectedCount);
            holder.gridTwo.setVerticalSpacing(ViewAnimator.dpToPxRounded(3, context));
            holder.gridTwo.setHorizontalSpacing(ViewAnimator.dpToPxRounded(5, context));
            holder.gridTwo.setNumColumns(item.getNumColumns());
            holder.gridTwo.setAdapter(adapterFour);
            adapterFour.setListener(i -> onBallItemClick(adapterFour, holder, i));

            // The button strip appears only when the row supplies buttons, and a tap on a button
            // runs applySelectionRule with that button's index.
            if (item.getBtnEntityList() != null) {
                // Number of balls a quick-pick button may check, as a share of the row
                int limit = item.getBallEntityList() == null
                        ? 0
                        : (int) (item.getBallEntityList().size() * ratio);
                // With 9 balls and a ratio of 0.5 the limit is (int) 4.5 = 4. The value is fixed
                // when the row binds, so a later setRatio only takes effect after a rebind.
                ViewAnimator.setVisibleOrGone(holder.gridOne, true);
                ButtonAdapter adapterOne = new ButtonAdapter(context);
                adapterOne.setButtons(item.getBtnEntityList());
                adapterOne.setOnItemClick(k -> applySelectionRule(item, limit, adapterFour, context, holder, k));
                // One column per button keeps the whole strip on a single line.
                holder.gridOne.setNumColumns(item.getBtnEntityList().size());
                holder.gridOne.setAdapter(adapterOne);
            } else {
                ViewAnimator.setVisibleOrGone(holder.gridOne, false);
            }
        }
    }

    @NonNull
    @Override
    public DualGridHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DualGridHolder(NestingGridBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Opens a popup holding a six-column grid of the operator buttons, anchored to the row's
     * button strip. Each tap toggles an operator and rechecks the row's balls through
     * applyOperatorSelection, using the same inner adapter and limit that the strip was bound
     * with.
     */
    private void buildZodiacGrid(
            Context c,
            final BetOptionAdapter2 list,
            View host,
            List<BallEntity> showBall,
            final int maxPick) {

        RecyclerView grid = new RecyclerView(c);
        grid.setBackgroundResource(R.drawable.ic_update_tips);
        grid.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        grid.setHasFixedSize(true);
        grid.setLayoutManager(new GridLayoutManager(c, 6));
        grid.setOverScrollMode(View.OVER_SCROLL_NEVER);

        final OptionAdapter zodiacAdp = new OptionAdapter(c);
        // The popup adapter is given the dataList entities themselves, so selections made here are
        // still there when the popup is opened again.
        zodiacAdp.setItems(dataList);
        zodiacAdp.setOnItemClick(i ->
                applyOperatorSelection(zodiacAdp, showBall, maxPick, list, i));

        grid.setAdapter(zodiacAdp);
        grid.addItemDecoration(new HorizontalDividerItemDecoration.Builder(c)
                .colorResId(R.color.zodiac_divider)
                .sizeResId(R.dimen.zodiac_divider_size)
                .marginResId(R.dimen.zodiac_divider_padding, R.dimen.zodiac_divider_padding)
                .build());

        // Uses the anchor's measured width, or MATCH_PARENT if it has not been laid out yet.
        int w = host.getWidth() != 0 ? host.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT;
        // The context is cast to Activity, so the holder's context must be an Activity or a
        // ClassCastException is thrown.
        PopupBuilder.DEFAULT.with((Activity) c, grid)
                .size(w, ViewGroup.LayoutParams.WRAP_CONTENT)
                .build()
                .showAt(host, 2, 0, 0,
                        ViewAnimator.dpToPxRounded(6, c));
    }


    /**
     * Toggles the tapped operator, then recomputes every ball of the row from scratch: a ball is
     * checked when its text occurs in the space-joined names of all selected operators, subject to
     * a cap. The test is a substring match, so for joined text "3 15 " a ball "5" matches as well
     * as "3" and "15".
     */
    private void applyOperatorSelection(
            OptionAdapter zodiacAdp,
            List mLetters,
            int initLimit,
            BetOptionAdapter2 list,
            int idx) {

        // Indexes outside the popup list are ignored and nothing changes.
        if (zodiacAdp.getItemCount() <= idx || idx <= -1) return;
        zodiacAdp.getItem(idx).setSelected(!zodiacAdp.getItem(idx).isSelected());
        zodiacAdp.notifyItemChanged(idx);

        StringBuilder selStr = new StringBuilder();
        for (OperatorButton lb : zodiacAdp.getItems()) {
            if (lb.isSelected()) {
                selStr.append(operatorNames.get(lb.getOperator())).append(" ");
            }
        }

        // The cap is maxCount if positive, else initLimit if positive, else none, and matches past
        // the cap are unchecked. With maxCount 2 and three matching balls, the first two in list
        // order are checked and the third is not.
        int chosen = 0;
        for (int k = 0; k < mLetters.size(); k++) {
            if (!TextUtils.isEmpty(selStr.toString())
                    && selStr.toString().contains(((BallEntity) mLetters.get(k)).getText())) {
                if (maxCount > 0) {
                    if (chosen >= maxCount) {
                        ((BallEntity) mLetters.get(k)).setChecked(false);
                        continue;
                    }
                    ((BallEntity) mLetters.get(k)).setChecked(true);
                } else if (initLimit > 0) {
                    if (chosen >= initLimit) {
                        ((BallEntity) mLetters.get(k)).setChecked(false);
                        continue;
                    }
                    ((BallEntity) mLetters.get(k)).setChecked(true);
                } else {
                    ((BallEntity) mLetters.get(k)).setChecked(true);
                }
                chosen++;
            } else {
                ((BallEntity) mLetters.get(k)).setChecked(false);
            }
        }

        // selectedCount and the inner adapter's count are updated only when maxCount is positive;
        // without a cap the inner adapter keeps its previous count.
        list.setItems(mLetters);
        if (maxCount > 0) {
            selectedCount = chosen;
            list.setSelectedCount(chosen);
        }
        list.notifyDataSetChanged();
        // The pair -1, -1 tells the listener that the change did not come from a single ball tap.
        if (listener != null) listener.onSelectionChanged(-1, -1);
    }

    /**
     * Unchecks every operator button without refreshing any view; a popup opened later reads the
     * cleared flags.
     */
    public void clearSelections() {
        for (OperatorButton lb : dataList) {
            lb.setSelected(false);
        }
    }

    /**
     * Read at the next bind and at every rule run; zero or less means no cap.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setListener(OnSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Reaches an inner adapter only at the next bind, and only when the adapter has one row.
     */
    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    /**
     * Rebinds every row, which also rebuilds each row's inner adapters.
     */
    public void notifyChanged() {
        notifyDataSetChanged();
    }

    /**
     * Runs the quick-pick rule named by the tapped button. Each rule except zodiac rewrites the
     * checked flags on the row's BallEntity objects in place, pushes the list back into the inner
     * adapter and refreshes it. Most rules then clear the operator selections and report -1, -1 to
     * the listener.
     */
    private void applySelectionRule(
            BetRowEntity row,
            int initLimit,
            BetOptionAdapter2 list,
            Context c,
            DualGridHolder host,
            int methodIdx) {

        switch (row.getBtnEntityList().get(methodIdx).getMethodName()) {
            // Checks balls in list order up to the cap (maxCount, else initLimit, else none). With
            // ten balls and maxCount 6, the first six are checked and selectedCount becomes
            // min(10, 6) = 6.
            case "all": {
                int pick = 0;
                for (BallEntity ball : row.getBallEntityList()) {
                    if (maxCount > 0) {
                        ball.setChecked(pick < maxCount);
                    } else if (initLimit > 0) {
                        ball.setChecked(pick < initLimit);
                    } else {
                        ball.setChecked(true);
                    }
                    pick++;
                }
                list.setItems(row.getBallEntityList());
                // Records the number actually checked, capped at maxCount. For example, 4 balls
                // with a max of 6 record 4.
                if (maxCount > 0) {
                    selectedCount = Math.min(pick, maxCount);
                    list.setSelectedCount(selectedCount);
                }
                list.notifyDataSetChanged();
                if (dataList != null) clearSelections();
                if (listener != null) listener.onSelectionChanged(-1, -1);
                break;
            }

            // Candidates are the upper half by position, from index size / 2 onward, so an
            // odd-sized row puts its middle ball here: with seven balls, indices 3 to 6 qualify.
            // The cap is applied in list order, as in the other rules.
            case "big": {
                int mid = row.getBallEntityList().size() % 2,
                        half = row.getBallEntityList().size() / 2,
                        chosen = 0;
                for (int k = 0; k < row.getBallEntityList().size(); k++) {
                    if (k >= half) {
                        if (maxCount > 0) {
                            if (chosen >= maxCount) {
                                row.getBallEntityList().get(k).setChecked(false);
                                continue;
                            }
                            row.getBallEntityList().get(k).setChecked(true);
                        } else if (initLimit > 0) {
                            if (chosen >= initLimit) {
                                row.getBallEntityList().get(k).setChecked(false);
                                continue;
                            }
                            row.getBallEntityList().get(k).setChecked(true);
                        } else {
                            row.getBallEntityList().get(k).setChecked(true);
                        }
                        chosen++;
                    } else {
                        row.getBallEntityList().get(k).setChecked(false);
                    }
                }
                list.setItems(row.getBallEntityList());
                if (maxCount > 0) {
                    selectedCount = chosen;
                    list.setSelectedCount(chosen);
                }
                list.notifyDataSetChanged();
                if (dataList != null) clearSelections();
                if (listener != null) listener.onSelectionChanged(-1, -1);
                break;
            }

            // Candidates are the lower half, indices below size / 2; with seven balls only indices
            // 0 to 2 qualify, so small and big never overlap.
            case "small": {
                int mid = row.getBallEntityList().size() % 2,
                        half = row.getBallEntityList().size() / 2,
                        chosen = 0;

                for (int k = 0; k < row.getBallEntityList().size(); k++) {
                    if (k < half) {
                        if (maxCount > 0) {
                            if (chosen >= maxCount) {
                                row.getBallEntityList().get(k).setChecked(false);
                                continue;
                            }
                            row.getBallEntityList().get(k).setChecked(true);
                        } else if (initLimit > 0) {
                            if (chosen >= initLimit) {
                                row.getBallEntityList().get(k).setChecked(false);
                                continue;
                            }
                            row.getBallEntityList().get(k).setChecked(true);
                        } else {
                            row.getBallEntityList().get(k).setChecked(true);
                        }
                        chosen++;
                    } else {
                        row.getBallEntityList().get(k).setChecked(false);
                    }
                }
                list.setItems(row.getBallEntityList());
                if (maxCount > 0) {
                    selectedCount = chosen;
                    list.setSelectedCount(chosen);
                }
                list.notifyDataSetChanged();
                if (dataList != null) clearSelections();
                if (listener != null) listener.onSelectionChanged(-1, -1);
                break;
            }

            // Parses each ball's text as an integer and checks the odd ones, so "07" counts as 7.
            // A text that does not parse throws inside the try: the catch prints the trace and
            // skips the refresh, the listener call and the operator reset, while balls already
            // visited keep the flags set so far.
            case "odd": {
                int chosen = 0;
                try {
                    for (int k = 0; k < row.getBallEntityList().size(); k++) {
                        if (Integer.parseInt(row.getBallEntityList().get(k).getText()) % 2 != 0) {
                            if (maxCount > 0) {
                                if (chosen >= maxCount) {
                                    row.getBallEntityList().get(k).setChecked(false);
                                    continue;
                                }
                                row.getBallEntityList().get(k).setChecked(true);
                            } else if (initLimit > 0) {
                                if (chosen >= initLimit) {
                                    row.getBallEntityList().get(k).setChecked(false);
                                    continue;
                                }
                                row.getBallEntityList().get(k).setChecked(true);
                            } else {
                                row.getBallEntityList().get(k).setChecked(true);
                            }
                            chosen++;
                        } else {
                            row.getBallEntityList().get(k).setChecked(false);
                        }
                    }
                    list.setItems(row.getBallEntityList());
                    if (maxCount > 0) {
                        selectedCount = chosen;
                        list.setSelectedCount(chosen);
                    }
                    list.notifyDataSetChanged();
                    if (dataList != null) clearSelections();
                    if (listener != null) listener.onSelectionChanged(-1, -1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            // Works like odd but checks even numbers, with the same cap order and the same
            // handling of a text that does not parse.
            case "even": {
                int hits = 0;
                try {
                    for (int k = 0; k < row.getBallEntityList().size(); k++) {
                        if (Integer.parseInt(row.getBallEntityList().get(k).getText()) % 2 == 0) {
                            if (maxCount > 0) {
                                if (hits >= maxCount) {
                                    row.getBallEntityList().get(k).setChecked(false);
                                    continue;
                                }
                                row.getBallEntityList().get(k).setChecked(true);
                            } else if (initLimit > 0) {
                                if (hits >= initLimit) {
                                    row.getBallEntityList().get(k).setChecked(false);
                                    continue;
                                }
                                row.getBallEntityList().get(k).setChecked(true);
                            } else {
                                row.getBallEntityList().get(k).setChecked(true);
                            }
                            hits++;
                        } else {
                            row.getBallEntityList().get(k).setChecked(false);
                        }
                    }
                    list.setItems(row.getBallEntityList());
                    if (maxCount > 0) {
                        selectedCount = hits;
                        list.setSelectedCount(hits);
                    }
                    list.notifyDataSetChanged();
                    if (dataList != null) clearSelections();
                    if (listener != null) listener.onSelectionChanged(-1, -1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            // Unchecks every ball and resets selectedCount to zero.
            case "clear": {
                for (int k = 0; k < row.getBallEntityList().size(); k++) {
                    row.getBallEntityList().get(k).setChecked(false);
                }
                list.setItems(row.getBallEntityList());
                // Unlike the other rules, clear resets both counts even when maxCount is not
                // positive.
                selectedCount = 0;
                list.setSelectedCount(0);
                list.notifyDataSetChanged();
                if (dataList != null) clearSelections();
                if (listener != null) listener.onSelectionChanged(-1, -1);
                break;
            }

            // Opens the operator popup instead of changing balls directly, and the ratio-based
            // limit goes with it as the fallback cap.
            case "zodiac":
                buildZodiacGrid(c, list, host.gridOne, row.getBallEntityList(), initLimit);
                break;

            // An unknown method name only refreshes the grid and tells the listener; ball checks
            // and operator selections are left as they are.
            default:
                list.setItems(row.getBallEntityList());
                list.notifyDataSetChanged();
                if (listener != null) listener.onSelectionChanged(-1, -1);
        }
    }

    /**
     * All three tap handlers copy the tapped inner adapter's count into selectedCount and report
     * the holder's position, read at click time so it follows row moves, together with the tapped
     * ball index.
     */
    private void onGridItemClick(BetSlipAdapter adapterTwo, DualGridHolder holder, int p) {
        selectedCount = adapterTwo.getSelectedCount();
        if (listener != null) {
            listener.onSelectionChanged(holder.getAdapterPosition(), p);
        }
    }

    private void onRateItemClick(BetNumberAdapter adaptThree, DualGridHolder holder, int p) {
        selectedCount = adaptThree.getCheckedCount();
        if (listener != null) {
            listener.onSelectionChanged(holder.getAdapterPosition(), p);
        }
    }

    private void onBallItemClick(BetOptionAdapter2 adaptFour, DualGridHolder holder, int p) {
        selectedCount = adaptFour.getSelectedCount();
        if (listener != null) {
            listener.onSelectionChanged(holder.getAdapterPosition(), p);
        }
    }

    /**
     * Read only when a row binds, where it sets that row's quick-pick limit.
     */
    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    /**
     * rowIndex and ballIndex identify a direct tap; both are -1 after a rule or a popup change.
     */
    public interface OnSelectionListener {
        void onSelectionChanged(int rowIndex, int ballIndex);
    }
}
