/*
 * Shows a bottom sheet with a vertical list of bet rows, an optional preset-amount icon strip and
 * an optional grid of operator buttons, and forwards user actions through BetSheetListener.
 * newInstance puts its parameters in the arguments Bundle. initView reads them, shows the button
 * panel when "type" is true, builds the preset strip only when LotteryUtils.isKsanCode accepts the
 * code and the category id is "2060102", and then has setupBetOptions create the BettingRowAdapter
 * from the zodiac names and the "data" rows. Hosts later push rows, limits and rate factors
 * through public setters. Row selection events are relayed as onItemSelected, and preset toggles
 * report the new preset total as onAmountChanged.
 */
package app.betting;

import com.alpha.book.R;

import app.adapter.BetOptionAdapter;
import app.adapter.BettingRowAdapter;
import app.adapter.IconOptionAdapter;
import app.commonbinding.FragmentBetSheetBinding;
import app.helper.LotteryUtils;
import app.helper.ViewAnimator;
import app.ui.BaseBindingFragment;
import app.util.DeviceUtils2;

import com.alpha.origin.entity.betting.BetRowEntity;
import com.alpha.origin.entity.betting.OperatorButton;
import com.alpha.origin.entity.betting.SelectableItem;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BetSheetFragment
        extends BaseBindingFragment<FragmentBetSheetBinding>
        implements BettingRowAdapter.SelectionListener {

    private BettingRowAdapter betAdapter;
    private IconOptionAdapter iconAdapter;
    private BetOptionAdapter buttonAdapter;
    /**
     * Aligned by index with the preset icons; getSelectedTotal parses amountOptions[i] for each
     * selected icon.
     */
    private final String[] amountOptions = new String[]{"1", "10", "100", "1000", "5000", "10000", "50000"};
    private BetSheetListener listener;

    /**
     * @classify 加载快投队列
     **/
    private void setupBetOptions(double format, long date) {
        LinearLayoutManager betLayoutManager = new LinearLayoutManager(requireActivity());
        binding.betList.setLayoutManager(betLayoutManager);
        // Builds one OperatorButton per zodiac name, taking both icons at the same index from two
        // typed arrays. A missing entry yields resource id 0. The arrays are recycled after the
        // loop.
        String[] animals = LotteryUtils.zodiacNames;
        TypedArray selectedIcons = getResources().obtainTypedArray(R.array.operatorSelectedIcons);
        TypedArray unselectedIcons = getResources().obtainTypedArray(R.array.operatorUnselectedIcons);
        int i = 0;
        List<OperatorButton> zodiacList = new ArrayList<>();
        for (String name : animals) {
            OperatorButton zodiac = new OperatorButton();
            zodiac.setSelected(false);
            zodiac.setOperator(name);
            zodiac.setSelectedIcon(selectedIcons.getResourceId(i, 0));
            zodiac.setUnselectedIcon(unselectedIcons.getResourceId(i, 0));
            zodiacList.add(zodiac);
            i++;
        }
        selectedIcons.recycle();
        unselectedIcons.recycle();
        // The adapter is created with the zodiac buttons and date, and the rate factor comes from
        // the "format" argument.
        betAdapter = new BettingRowAdapter(zodiacList, date);
        betAdapter.setListener(this);
        betAdapter.setRateFactor(format);
        binding.betList.setAdapter(betAdapter);
        // Rows from "data" replace the adapter's items. newInstance always stores a list under
        // this key.
        if (getArguments() != null) {
            ArrayList<BetRowEntity> list = getArguments().getParcelableArrayList("data");
            if (list != null) {
                betAdapter.replaceItems(list);
            }
        }
        binding.betList.setItemAnimator(null); //取消动画
        binding.betList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(requireActivity()).colorResId(R.color.divider_color).sizeResId(R.dimen.betListDivider).build());
    }

    /**
     * @classify 快速添加金额
     **/
    private void setupIconList() {
        List<SelectableItem> icons = new ArrayList<>();
        TypedArray arrayIcons;
        // The icon array is chosen by device type, as in AmountInputFragment.
        if (DeviceUtils2.isVg(requireContext())) {
            arrayIcons = getResources().obtainTypedArray(R.array.presetAmountIconsVg);
        } else {
            arrayIcons = getResources().obtainTypedArray(R.array.presetAmountIcons);
        }
        int loops = arrayIcons.length();
        for (int i = 0; i < loops; i++) {
            SelectableItem player = new SelectableItem();
            player.setResId(arrayIcons.getResourceId(i, 0));
            player.setSelected(false);
            icons.add(player);
        }
        arrayIcons.recycle();

        binding.presetList.setHasFixedSize(true);
        binding.presetList.setItemAnimator(null); //取消动画
        binding.presetList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(requireContext()).colorResId(R.color.divider_color).sizeResId(R.dimen.presetListDivider).build());
        binding.presetList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        iconAdapter = new IconOptionAdapter(0);
        iconAdapter.replaceItems(icons);
        // Clicks on icons go to toggleIconSelection.
        iconAdapter.setClickListener(this::toggleIconSelection);
        binding.presetList.setAdapter(iconAdapter);
    }

    private void toggleIconSelection(int index) {
        // Flips one icon and reports the new total. Selecting 10 and then 100 reports 10 and then
        // 110. Indices outside the adapter are ignored.
        if (iconAdapter != null &&
                iconAdapter.getItemCount() > index &&
                index > -1
        ) {
            iconAdapter.getItem(index).setSelected(!iconAdapter.getItem(index).isSelected());
            iconAdapter.notifyDataSetChanged();
            if (listener != null && amountOptions.length > index) listener.onAmountChanged(getSelectedTotal());
        }
    }

    private void toggleButtonSelection(int index) {
        // The grid is not notified here; refreshButtons redraws it.
        buttonAdapter.getItem(index).setSelected(!buttonAdapter.getItem(index).isSelected());
        if (listener != null) listener.onItemToggled(index);
    }

    public static BetSheetFragment newInstance(
            boolean enableButton, //是否使用按钮面板
            String code,
            String catId,
            double format,
            List<BetRowEntity> data, //投注列表
            List<OperatorButton> btn, //行种按钮 ex.生肖
            double rateFactor,
            long date
    ) {

        Bundle args = new Bundle();
        BetSheetFragment fragment = new BetSheetFragment();
        args.putBoolean("type", enableButton);
        args.putString("code", code);
        args.putString("id", catId);
        // The key "format" below carries rateFactor, which initView passes on as the row adapter's
        // rate factor.
        args.putDouble("value", format);
        args.putLong("date", date);
        // data is copied into a new list, so it must be non-null; btn is optional and stored only
        // when present.
        args.putParcelableArrayList("data", new ArrayList<>(data));
        if (btn != null) args.putParcelableArrayList("btn", new ArrayList<>(btn));
        args.putDouble("format", rateFactor);
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * 计算选择项总和
     **/
    private double getSelectedTotal() {
        // Same index-aligned sum as in AmountInputFragment; iconAdapter must exist, which holds
        // only when setupIconList has run.
        List<SelectableItem> list = iconAdapter.getItems();
        if (list != null) {
            double subTotal = 0;
            for (int i = 0; i < iconAdapter.getItems().size(); i++) {
                if (iconAdapter.getItems().get(i).isSelected()) {
                    subTotal += Integer.parseInt(amountOptions[i]);
                }
            }
            return subTotal;
        }
        return 0;
    }

    public List<OperatorButton> getButtonItems() {
        // Returns null until showButtons has created the adapter.
        if (buttonAdapter != null) {
            return buttonAdapter.getItems();
        } else {
            return null;
        }
    }

    /**
     * 复位
     **/
    public void clearSelection() {
        // Does nothing when the preset strip was never built.
        if (iconAdapter != null && iconAdapter.getItems() != null) {
            for (SelectableItem item : iconAdapter.getItems()) {
                item.setSelected(false);
            }

            iconAdapter.notifyDataSetChanged();
        }
    }

    public void updateList(List<BetRowEntity> lis) {
        // setListVisible negates its argument, so false here is the value that shows the row list
        // (passed as true, as when initView shows the preset strip).
        setListVisible(false);
        if (betAdapter != null) {
            betAdapter.replaceItems(lis);
        }
    }

    public void updateItem(int pos, BetRowEntity item) {
        // Ignored before setupBetOptions has created the row adapter.
        if (betAdapter != null) betAdapter.setItem(pos, item);
    }

    @Override
    public FragmentBetSheetBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup root) {
        return FragmentBetSheetBinding.inflate(inflater, root, false);
    }

    public void setBetData(List<BetRowEntity> data, int choiceExclude, int selectCount) {
        setListVisible(false);
        if (betAdapter != null) {
            // The selection count and limit are set before the rows are replaced, so the new rows
            // are bound with them.
            betAdapter.setSelectedCount(choiceExclude);
            betAdapter.setSelectLimit(selectCount);
            betAdapter.replaceItems(data);
        }
    }

    public void restoreSelection(double amount, List<Integer> selected) {
        if (iconAdapter != null) {
            // The selection comes only from the index list, e.g. [1, 2] selects the 10 and 100
            // icons. A null or empty list clears every icon.
            if (selected != null && selected.size() > 0 && iconAdapter.getItemCount() > 0) {
                for (int i = 0; i < iconAdapter.getItemCount(); i++) {
                    iconAdapter.getItem(i).setSelected(selected.contains(i));
                }
            } else {
                for (int i = 0; i < iconAdapter.getItemCount(); i++) {
                    iconAdapter.getItem(i).setSelected(false);
                }
            }

            iconAdapter.notifyDataSetChanged();
        }
    }

    public void setListener(BetSheetListener listener) {
        this.listener = listener;
    }

    public void setAmount(double amount) {
        if (betAdapter != null) betAdapter.setRateFactor(amount);
    }

    public void setListVisible(boolean visible) {
        // Passes !visible, so callers pass false to show the list.
        ViewAnimator.setVisibleOrGone(binding.betList, !visible);
    }

    public void showButtons(List<OperatorButton> list) {
        // The adapter is created once and reused; later calls only swap its items. Setting the
        // column count to the list size puts all buttons in one row.
        if (list == null) return;
        if (buttonAdapter == null) {
            buttonAdapter = new BetOptionAdapter(requireActivity());
            buttonAdapter.setClickListener(this::toggleButtonSelection);
        }
        buttonAdapter.setItems(list);
        binding.buttonGrid.setNumColumns(list.size());
        binding.buttonGrid.setAdapter(buttonAdapter);
    }

    public void setButtonsVisible(boolean visible, List<OperatorButton> list) {
        // Hiding leaves the adapter untouched; showing also reloads the buttons from the list.
        ViewAnimator.setVisibleOrGone(binding.buttonPanel, visible);
        if (!visible) return;
        showButtons(list);
    }

    @Override
    public void initView() {
        binding.getRoot().setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.sheetBackground));

        long date = 0L;
        boolean enableButton = false;
        double format = 0;
        if (getArguments() != null) {
            enableButton = getArguments().getBoolean("type", false);
            if (enableButton) {

                showButtons(getArguments().getParcelableArrayList("btn"));
            }
            String catId = getArguments().getString("id");
            String code = getArguments().getString("code");
            format = getArguments().getDouble("format", 0);
            date = getArguments().getLong("date", 0);
            // The preset strip is built only for this code and category pair; in every other case
            // it stays hidden and iconAdapter stays null.
            if (LotteryUtils.isKsanCode(code) && "2060102".equals(catId)) {
                ViewAnimator.setVisibleOrGone(binding.presetList, true);
                setupIconList();
            } else {
                ViewAnimator.setVisibleOrGone(binding.presetList, false);
            }
        } else {
            ViewAnimator.setVisibleOrGone(binding.buttonPanel, false);
        }
        // This call sets the panel's final state, so with no arguments it stays hidden because
        // enableButton is false.
        ViewAnimator.setVisibleOrGone(binding.buttonPanel, enableButton);
        // Runs even without arguments, with a format and date of 0.
        setupBetOptions(format, date);
    }

    public void setSelectedIndex(int selected) {
        if (betAdapter != null) betAdapter.setSelectedCount(selected);
    }

    @Override
    public void onSelectionChanged(int isRequired, int boothIndex) {
        if (listener != null) {
            // Forwards both values in the same order under the listener's parameter names.
            listener.onItemSelected(isRequired, boothIndex);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setIncrement(int toInt) {
        if (betAdapter != null) {
            // Sets the limit and redraws every row.
            betAdapter.setSelectLimit(toInt);
            betAdapter.notifyDataSetChanged();
        }
    }

    public void refreshButtons() {
        // Does nothing until showButtons has created the grid adapter.
        BaseAdapter adapter = buttonAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Implemented by the host: onItemSelected relays row selections, onItemToggled gives the index
     * of a toggled operator button, and onAmountChanged gives the preset total after each icon
     * toggle.
     */
    public interface BetSheetListener {

        void onItemSelected(int choiceExclude, int selectCount);

        void onItemToggled(int index);

        void onAmountChanged(double amount);
    }
}
