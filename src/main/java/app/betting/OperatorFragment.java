/*
 * Combines a text input with an optional row of toggleable operator buttons and reports a filter
 * string to a Listener. newInstance stores a visibility flag and the buttons. initView shows the
 * button row only when the flag is set, attaches SearchWatcher and hides the options view. On
 * every text edit, SearchWatcher joins the selected operators with the typed text and passes the
 * result on; toggling a button only reports its index and doesn't rebuild the string. setLoading
 * swaps the input and count text for the options view.
 */
package app.betting;

import app.adapter.BetOptionAdapter;
import app.commonbinding.EditGridBinding;
import app.helper.TextShareHelper;
import app.helper.ViewAnimator;
import app.ui.BaseBindingFragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alpha.origin.entity.betting.OperatorButton;

import java.util.ArrayList;
import java.util.List;

public class OperatorFragment extends BaseBindingFragment<EditGridBinding> {

    private Listener listener;
    private BetOptionAdapter adapter;

    /**
     * Joins the operators of selected buttons with commas in list order, so selected "A" and "C"
     * give "A,C". Returns "" when there is no adapter or nothing is selected.
     */
    private String buildOperatorText() {
        String betsText = "";
        if (adapter != null && adapter.getItems().size() > 0) {
            for (OperatorButton item : adapter.getItems()) {
                if (item.isSelected()) {
                    if (!TextUtils.isEmpty(betsText)) {
                        betsText += "," + item.getOperator();
                    } else {
                        betsText = item.getOperator();
                    }
                }
            }
        }
        return betsText;
    }

    /**
     * Flips the selection in place without redrawing; refresh() notifies the grid.
     */
    private void toggleItem(int index) {
        adapter.getItem(index).setSelected(!adapter.getItem(index).isSelected());
        if (listener != null) {
            listener.onItemToggled(index);
        }
    }

    public static OperatorFragment newInstance(boolean visible, List<OperatorButton> buttonList) {
        Bundle args = new Bundle();
        args.putBoolean("type", visible);
        if (buttonList != null) {
            args.putParcelableArrayList("btn", new ArrayList<>(buttonList));
        }
        OperatorFragment fragment = new OperatorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Setting the text to "" fires SearchWatcher, so the listener also receives an empty filter.
     * The adapter is kept but emptied.
     */
    public void reset() {
        ViewAnimator.setVisibleOrGone(binding.footerLayout, false);
        ViewAnimator.setVisibleOrGone(binding.includedBar.optionsView, false);
        binding.searchInput.setText("");
        TextShareHelper.hideKeyboard(requireActivity(), binding.searchInput);
        if (adapter != null) {
            adapter.setItems(new ArrayList<>());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the adapter's live list, or null until a non-null button list has been set.
     */
    public List<OperatorButton> getOperators() {
        if (adapter != null) {
            return adapter.getItems();
        }
        return null;
    }

    public boolean isOptionsVisible() {
        return ViewAnimator.isVisible(binding.includedBar.optionsView);
    }

    /**
     * Returns the raw text, untrimmed, unlike the string sent to the listener.
     */
    public String getInputText() {
        return binding.searchInput.getText() != null ?
                binding.searchInput.getText().toString() : "";
    }

    @Override
    public EditGridBinding inflateBinding(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        return EditGridBinding.inflate(layoutInflater, viewGroup, false);
    }

    public void setListener(
            Listener listener
    ) {
        this.listener = listener;
    }

    /**
     * Fires SearchWatcher like any other edit, and moves the cursor to the end of non-empty text.
     */
    public void setInputText(String text) {
        binding.searchInput.setText(text);
        if (!TextUtils.isEmpty(text)) {
            binding.searchInput.setSelection(text.length());
        }
    }

    /**
     * While active, the options view replaces the input and the count, so isOptionsVisible returns
     * true during loading.
     */
    public void setLoading(boolean active) {
        ViewAnimator.setVisibleOrGone(binding.includedBar.optionsView, active);
        ViewAnimator.setVisibleOrGone(binding.searchInput, !active);
        ViewAnimator.setVisibleOrGone(binding.countText, !active);
    }

    /**
     * Ignores null; otherwise one column per button keeps all the buttons in one row.
     */
    public void setOperators(List<OperatorButton> buttonList) {
        if (buttonList == null) {
            return;
        }
        if (adapter == null) {
            adapter = new BetOptionAdapter(requireActivity());
            adapter.setClickListener(index -> toggleItem(index));
        }
        adapter.setItems(buttonList);
        binding.gridView.setNumColumns(buttonList.size());
        binding.gridView.setAdapter(adapter);
    }

    public void setOptions(boolean visible, List<OperatorButton> buttonList) {
        ViewAnimator.setVisibleOrGone(binding.footerLayout, visible);
        if (visible) {
            setOperators(buttonList);
        }
    }

    @Override
    public void initView() {
        boolean hasOperators = false;
        if (getArguments() != null) {
            hasOperators = getArguments().getBoolean("type", false);
            if (hasOperators) {
                setOperators(getArguments().getParcelableArrayList("btn"));
            }
        }
        ViewAnimator.setVisibleOrGone(binding.footerLayout, hasOperators);
        binding.searchInput.addTextChangedListener(new SearchWatcher());
        ViewAnimator.setVisibleOrGone(binding.includedBar.optionsView, false);
    }

    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public interface Listener {
        void onItemToggled(int index);

        void onOperatorsChanged(String filter);
    }

    private class SearchWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // An emptied input always sends "", whatever buttons are selected.
            if (!TextUtils.isEmpty(editable)) {
                if (listener != null) {
                    // Selected operators, then the typed text, separated by '|'
                    String betsText = buildOperatorText();
                    // Example: selected "A" and "C" with " 12 " typed give "A,C|12". Spaces alone
                    // with nothing selected trim to "", and with "A" selected give "A|".
                    listener.onOperatorsChanged(!TextUtils.isEmpty(betsText) ?
                            betsText + "|" + editable.toString().trim() : editable.toString().trim());
                }
            } else {
                if (listener != null) {
                    listener.onOperatorsChanged("");
                }
            }
        }
    }
}
