/*
 * Shows a list of bet records and lets the user set how many records to fetch, plus the multiple,
 * interval and factor that scale each record's stake. An edit to the count field goes through
 * applyAmount to the presenter's onSlipsRequest, and the result comes back in onBetsLoaded, which
 * replaces the adapter's items. An edit to any of the other three fields calls onSlipsResult
 * instead, which rescales the records already shown without fetching. Both paths end in
 * onSlipsUpdated, whose count and total return through onAmountChanged to the registered
 * OnSlipChangeListener.
 */
package betting;

import com.alpha.book.R;

import app.adapter.MultipleEditAdapter;
import app.ui.BaseFragment;

import com.alpha.origin.entity.betting.BetRecord;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import app.listener.ItemChangeListener;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Acts as the view for BetSlipPresenter: the presenter calls back into getTotalAmount, refresh,
 * onBetsLoaded and onAmountChanged, while the adapter calls onSlipsRefresh when a row changes.
 */
public class BetSlipFragment extends BaseFragment implements BettingPageView, ItemChangeListener {

    protected RecyclerView recyclerView;
    protected EditText countEdit;
    protected EditText multipleEdit;
    protected EditText lineEdit;
    protected EditText timesEdit;
    /**
     * Holds the slip list; its getItems list is what the presenter rescales in place and sums.
     */
    private MultipleEditAdapter adapter;
    /**
     * Created in initViews before the watchers are attached; the watchers and load callbacks all
     * route through it.
     */
    private BettingSlipView presenter;
    private OnSlipChangeListener listener;
    /**
     * Starts true in initViews and is set false just before onBetsLoaded lowers the count, so
     * the text change the code itself causes is swallowed instead of starting another request.
     */
    private boolean countValid;
    /**
     * Per-record stake read from the "value" argument in onCreate; the presenter copies it into
     * every record through getTotalAmount.
     */
    private double amount;
    /**
     * Lottery id from the "id" argument, sent with each record request.
     */
    private String lotteryId;

    private void setupInputs() {
        this.countEdit.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A leading zero becomes 1, and input stops after six digits
                if (source.equals("0") && dest.toString().length() == 0) {
                    return "1";
                } else if (dest.length() - (dend - dstart) + (end - start) > 6) {
                    return "";
                } else {
                    // Returning null accepts the typed text unchanged.
                    return null;
                }
            }
        }});
        this.countEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A change made while countValid is false is not sent to the presenter
                if (BetSlipFragment.this.countValid && BetSlipFragment.this.adapter != null) {
                    // A change the user made: fetch that many records with the current scaling
                    // fields.
                    BetSlipFragment.this.applyAmount(editable);
                } else {
                    // Re-arms the flag after the programmatic change from onBetsLoaded, so the
                    // next user edit requests again.
                    BetSlipFragment.this.countValid = true;
                }
            }
        });
        this.countEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // An empty field is reset to 1 when focus leaves it; this setText fires the
                // watcher above and, with the flag set, requests one record.
                if (!hasFocus && TextUtils.isEmpty(BetSlipFragment.this.countEdit.getText())) {
                    BetSlipFragment.this.countEdit.setText("1");
                }
            }
        });
        // Same zero-to-one and six-digit rule as the count field.
        this.multipleEdit.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals("0") && dest.toString().length() == 0) {
                    return "1";
                } else if (dest.length() - (dend - dstart) + (end - start) > 6) {
                    return "";
                } else {
                    return null;
                }
            }
        }});
        this.multipleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Rescales the current items in place using this value and the other two fields,
                // with empty fields read as 0; no records are fetched.
                BetSlipFragment.this.presenter.onSlipsResult(
                        TextUtils.isEmpty(editable) ? 0 : Integer.parseInt(editable.toString()),
                        TextUtils.isEmpty(BetSlipFragment.this.lineEdit.getText()) ? 0 : Integer.parseInt(BetSlipFragment.this.lineEdit.getText().toString()),
                        TextUtils.isEmpty(BetSlipFragment.this.timesEdit.getText()) ? 0 : Integer.parseInt(BetSlipFragment.this.timesEdit.getText().toString()),
                        BetSlipFragment.this.adapter.getItems()
                );
            }
        });
        this.multipleEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus && TextUtils.isEmpty(BetSlipFragment.this.multipleEdit.getText())) {
                    // Restoring 1 on blur fires the watcher above and so rescales the list.
                    BetSlipFragment.this.multipleEdit.setText("1");
                }
            }
        });
        // Same zero-to-one and six-digit rule as the count field.
        this.lineEdit.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals("0") && dest.toString().length() == 0) {
                    return "1";
                } else if (dest.length() - (dend - dstart) + (end - start) > 6) {
                    return "";
                } else {
                    return null;
                }
            }
        }});
        this.lineEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rescale as the multiple field, with this field's text used as the interval.
                BetSlipFragment.this.presenter.onSlipsResult(
                        TextUtils.isEmpty(BetSlipFragment.this.multipleEdit.getText()) ? 0 : Integer.parseInt(BetSlipFragment.this.multipleEdit.getText().toString()),
                        TextUtils.isEmpty(editable) ? 0 : Integer.parseInt(editable.toString()),
                        TextUtils.isEmpty(BetSlipFragment.this.timesEdit.getText()) ? 0 : Integer.parseInt(BetSlipFragment.this.timesEdit.getText().toString()),
                        BetSlipFragment.this.adapter.getItems()
                );
            }
        });
        this.lineEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus && TextUtils.isEmpty(BetSlipFragment.this.lineEdit.getText())) {
                    BetSlipFragment.this.lineEdit.setText("1");
                }
            }
        });
        // Same zero-to-one and six-digit rule as the count field.
        this.timesEdit.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals("0") && dest.toString().length() == 0) {
                    return "1";
                } else if (dest.length() - (dend - dstart) + (end - start) > 6) {
                    return "";
                } else {
                    return null;
                }
            }
        }});
        this.timesEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rescale as the multiple field, with this field's text used as the factor.
                BetSlipFragment.this.presenter.onSlipsResult(
                        TextUtils.isEmpty(BetSlipFragment.this.multipleEdit.getText()) ? 0 : Integer.parseInt(BetSlipFragment.this.multipleEdit.getText().toString()),
                        TextUtils.isEmpty(BetSlipFragment.this.lineEdit.getText()) ? 0 : Integer.parseInt(BetSlipFragment.this.lineEdit.getText().toString()),
                        TextUtils.isEmpty(editable) ? 0 : Integer.parseInt(editable.toString()),
                        BetSlipFragment.this.adapter.getItems()
                );
            }
        });
        this.timesEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus && TextUtils.isEmpty(BetSlipFragment.this.timesEdit.getText())) {
                    BetSlipFragment.this.timesEdit.setText("1");
                }
            }
        });
    }

    private void applyAmount(Editable editable) {
        // An emptied count clears the list, and the recomputed totals then report 0 records and
        // 0.0.
        if (TextUtils.isEmpty(editable)) {
            if (this.adapter != null) {
                this.adapter.clearItems();
                this.presenter.onSlipsUpdated(this.adapter.getItems());
            }
            return;
        }
        // Empty scaling fields are passed as 0; the presenter treats an interval of 0 as no
        // growth, so every record gets the plain multiple.
        int multiple = TextUtils.isEmpty(this.multipleEdit.getText()) ? 0 : Integer.parseInt(this.multipleEdit.getText().toString());
        int interval = TextUtils.isEmpty(this.lineEdit.getText()) ? 0 : Integer.parseInt(this.lineEdit.getText().toString());
        int factor = TextUtils.isEmpty(this.timesEdit.getText()) ? 0 : Integer.parseInt(this.timesEdit.getText().toString());
        // The records arrive asynchronously in onBetsLoaded.
        this.presenter.onSlipsRequest(multiple, interval, factor, this.lotteryId,
                Integer.parseInt(editable.toString()));
    }

    /**
     * Receives the record count and the total rounded to two decimals each time the presenter
     * finishes summing.
     */
    public interface OnSlipChangeListener {
        void onAmountChanged(int count, double amount);
    }

    /**
     * Returns the fixed per-record stake from the arguments, not the sum of the list; the sum is
     * delivered through onAmountChanged.
     */
    @Override
    public double getTotalAmount() {
        return this.amount;
    }

    /**
     * Called by the presenter on the main thread; it is dropped when no listener has been set.
     */
    @Override
    public void onAmountChanged(int count, double total) {
        OnSlipChangeListener onSlipChangeListener = this.listener;
        if (onSlipChangeListener != null) {
            onSlipChangeListener.onAmountChanged(count, total);
        }
    }

    @Override
    public void initViews(View view) {
        this.recyclerView = view.findViewById(R.id.slip_list);
        this.countEdit = view.findViewById(R.id.count_edit);
        this.multipleEdit = view.findViewById(R.id.multiple_edit);
        this.lineEdit = view.findViewById(R.id.line_edit);
        this.timesEdit = view.findViewById(R.id.times_edit);
        // The presenter exists before setupInputs runs. The adapter is created only afterwards,
        // which is why the count watcher and the load callbacks check it for null.
        this.presenter = new BetSlipPresenter(requireContext(), this);
        // Set true before the watchers are attached, so the first count change after setup
        // starts a request.
        this.countValid = true;
        setupInputs();
        this.countEdit.clearFocus();
        this.countEdit.setSelected(false);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        MultipleEditAdapter multipleEditAdapter = new MultipleEditAdapter(this);
        this.adapter = multipleEditAdapter;
        this.recyclerView.setAdapter(multipleEditAdapter);
        this.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(requireContext()).colorResId(R.color.divider).sizeResId(R.dimen.divider_height).build());
        // Sends the first record request with whatever the fields hold, using a count of 0 when
        // the count field is empty.
        updateTotals();
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_bet_slip, viewGroup, false);
    }

    /**
     * Position and value are ignored; any row edit recomputes the total over all rows.
     */
    @Override
    public void onSlipsRefresh(int position, int value) {
        this.presenter.onSlipsUpdated(this.adapter.getItems());
    }

    public void clearAllFocus() {
        this.countEdit.clearFocus();
        this.multipleEdit.clearFocus();
        this.lineEdit.clearFocus();
        this.timesEdit.clearFocus();
    }

    public List<BetRecord> getSlips() {
        return this.adapter.getItems();
    }

    /**
     * Called by the presenter after onSlipsResult has changed the records' multiples in place, so
     * the rows redraw.
     */
    @Override
    public void refresh() {
        MultipleEditAdapter multipleEditAdapter = this.adapter;
        if (multipleEditAdapter != null) {
            multipleEditAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBetsLoaded(List<BetRecord> list) {
        if (list != null) {
            if (!TextUtils.isEmpty(this.countEdit.getText())) {
                // Example: the count is 10 but only 7 records come back. The field is rewritten to
                // 7 with countValid false, so the watcher resets the flag instead of asking for 7
                // again.
                if (list.size() < Integer.parseInt(this.countEdit.getText().toString())) {
                    this.countValid = false;
                    this.countEdit.setText("" + list.size());
                    // Keeps the cursor at the end of the rewritten number.
                    this.countEdit.setSelection(this.countEdit.getText().length());
                } else {
                    this.countValid = true;
                }
            }
            MultipleEditAdapter multipleEditAdapter = this.adapter;
            if (multipleEditAdapter != null) {
                multipleEditAdapter.replaceItems(list);
                // Totals are recomputed for the new items.
                this.presenter.onSlipsUpdated(this.adapter.getItems());
                return;
            }
            return;
        }
        // A null list, sent on failure or empty data, clears the list and zeroes the totals.
        MultipleEditAdapter adapterToClear = this.adapter;
        if (adapterToClear != null) {
            adapterToClear.clearItems();
            this.presenter.onSlipsUpdated(this.adapter.getItems());
        }
    }

    /**
     * Requests records again with the current fields, using a count of 0 when the count field is
     * empty.
     */
    public void updateTotals() {
        BettingSlipView bettingSlipView = this.presenter;
        int count = 0;
        int multiple = TextUtils.isEmpty(this.multipleEdit.getText()) ? 0 : Integer.parseInt(this.multipleEdit.getText().toString());
        int interval = TextUtils.isEmpty(this.lineEdit.getText()) ? 0 : Integer.parseInt(this.lineEdit.getText().toString());
        int factor = TextUtils.isEmpty(this.timesEdit.getText()) ? 0 : Integer.parseInt(this.timesEdit.getText().toString());
        String id = this.lotteryId;
        if (!TextUtils.isEmpty(this.countEdit.getText())) {
            count = Integer.parseInt(this.countEdit.getText().toString());
        }
        bettingSlipView.onSlipsRequest(multiple, interval, factor, id, count);
    }

    /**
     * Only one listener is kept, and a later call replaces it.
     */
    public void setListener(OnSlipChangeListener onSlipChangeListener) {
        this.listener = onSlipChangeListener;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments, amount stays 0.0 and lotteryId stays null.
        if (getArguments() != null) {
            this.amount = getArguments().getDouble("value");
            this.lotteryId = getArguments().getString("id");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes pending requests and detaches the presenter from this fragment.
        this.presenter.onDestroy();
    }
}
