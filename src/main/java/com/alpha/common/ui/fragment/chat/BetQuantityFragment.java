/*
 * Bet slip screen where the user sets an amount per bet (editOne, capped at 10000) and a quantity
 * (editTwo, capped at 10). Every change is sent to a BettingPresenter, and the bet records it
 * returns are listed in a RecyclerView. initView reads the Bundle built by newInstance and hands
 * those values to the presenter. It then calls setupList, which creates the adapter, installs the
 * field filters and watchers, and asks for a first preview. Results come back through the
 * BetSlipView methods, and the isVaild flag lets the fragment rewrite the quantity field itself
 * without the watcher sending another status request.
 */
package com.alpha.common.ui.fragment.chat;

import com.alpha.book.R;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.BetAmountAdapter;
import app.commonbinding.SwitchFormBinding;
import app.ui.BaseBindingFragment;

import com.alpha.origin.entity.betting.BetOrderEntity;
import com.alpha.origin.entity.betting.BetRecord;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import app.listener.ItemChangeListener;

import app.util.Logger;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BetQuantityFragment extends BaseBindingFragment<SwitchFormBinding> implements BetSlipView, ItemChangeListener,
        BetAmountAdapter.OnDeleteListener, View.OnClickListener {
    /**
     * When false, the quantity watcher swallows the next text change and resets this to true. It
     * is cleared before programmatic rewrites so they do not trigger another showStatus call.
     */
    private boolean isVaild;
    private BetAmountAdapter adapter;
    /**
     * Created in initView and null before it, which is why updateRoomInfo checks it.
     */
    private BettingListView betPresenter;
    /**
     * Read from ARG_ID and sent with every showStatus request.
     */
    private String id;

    /**
     * Hooks for the host to react to closing; callback may stay unset, and every use checks for
     * null.
     */
    public interface BetFragmentListener {
        void onDismissed();

        void onCloseClicked();
    }

    private BetFragmentListener callback;

    /**
     * Returns 0 for an empty field or for text that fails to parse; a parse failure is only
     * logged.
     */
    private int getQuantity() {
        if (TextUtils.isEmpty(binding.editTwo.getText())) {
            return 0;
        } else {
            try {
                return Integer.parseInt(binding.editTwo.getText().toString());
            } catch (Exception e) {
                Logger.log(e.getMessage());
                return 0;
            }


        }
    }

    /**
     * Needs betPresenter to exist already, because the watchers installed here call it and
     * requestPreview sends the first status from the current field values.
     */
    private void setupList() {
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new BetAmountAdapter(this);
        adapter.setDeleteListener(this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(requireContext())
                .colorResId(R.color.divider)
                .sizeResId(R.dimen.divider_size)
                .build());

        setupInputWatchers();
        requestPreview();
    }

    private void setupInputWatchers() {
        // setFilters replaces any filters already on the field, including ones declared in the
        // layout.
        binding.editTwo.setFilters(new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> filterQuantityInput(source, dest)
        });

        binding.editTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips exactly one change after isVaild was cleared, such as the rewrite in
                // showBetItems or onDelete, and any change while the adapter does not exist yet.
                if (!isVaild || adapter == null) {
                    isVaild = true;
                    return;
                }
                onQuantityEdited(s);
            }
        });
        binding.editTwo.setOnFocusChangeListener((v, hasFocus) -> onQuantityFocusChanged(v, hasFocus));

        binding.editOne.setFilters(new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> filterAmountInput(source, dest)
        });

        binding.editOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Amounts above 10000 are replaced by MAX_AMOUNT. That setText fires this watcher
                // again, so typing 12000 ends with setMultipleAndRefresh(10000, ...) on the second
                // pass.
                if (!TextUtils.isEmpty(s) && Integer.parseInt(s.toString()) > 10000) {
                    binding.editOne.setText(ChatDefaults.MAX_AMOUNT);
                    binding.editOne.setSelection(binding.editOne.getText().length());
                } else {
                    // An empty field is reported to the presenter as amount 0.
                    betPresenter.setMultipleAndRefresh(TextUtils.isEmpty(s) ? 0 : Integer.parseInt(s.toString()), adapter.getItems());
                }
            }
        });
        binding.editOne.setOnFocusChangeListener((v, hasFocus) -> onAmountFocusChanged(v, hasFocus));
    }

    /**
     * Returning null keeps the typed text. A "0" typed into an empty field becomes "1", so the
     * value cannot start with zero. Once the existing text is longer than MAX_INPUT_LENGTH (5)
     * characters, each insertion is dropped by returning an empty string.
     */
    private static CharSequence filterQuantityInput(CharSequence source, Spanned dest) {
        if (source.equals(ChatDefaults.EMPTY_NUMBER) && dest.toString().length() == 0) {
            return ChatDefaults.DEFAULT_NUMBER;
        }
        if (dest.toString().length() > ChatDefaults.MAX_INPUT_LENGTH) {
            return "";
        }
        return null;
    }

    /**
     * Refills an emptied quantity with "1" when the field loses focus; that setText reaches
     * onQuantityEdited through the watcher.
     */
    private void onQuantityFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus && TextUtils.isEmpty(binding.editTwo.getText())) {
            binding.editTwo.setText(ChatDefaults.DEFAULT_NUMBER);
        }
    }

    /**
     * Same rules as filterQuantityInput, applied to the amount field.
     */
    private static CharSequence filterAmountInput(CharSequence source, Spanned dest) {
        if (source.equals(ChatDefaults.EMPTY_NUMBER) && dest.toString().length() == 0) {
            return ChatDefaults.DEFAULT_NUMBER;
        }
        if (dest.toString().length() > ChatDefaults.MAX_INPUT_LENGTH) {
            return "";
        }
        return null;
    }

    /**
     * Refills an empty amount with "1" on focus loss, which the amount watcher then reports to the
     * presenter.
     */
    private void onAmountFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus && TextUtils.isEmpty(binding.editOne.getText())) {
            binding.editOne.setText(ChatDefaults.DEFAULT_NUMBER);
        }
    }

    /**
     * Packs the slip inputs into arguments that initView reads back. Note that targetId is stored
     * under ARG_ROOM_NAME and is later passed to the presenter as the room name.
     */
    public static BetQuantityFragment newInstance(String id, int count, double value,
                                                  ArrayList<BetOrderEntity> betOrderEntities, String targetId, String roomId) {
        Bundle args = new Bundle();
        args.putString(ChatConstants.ARG_ID, id);
        args.putInt(ChatConstants.ARG_COUNT, count);
        args.putDouble(ChatConstants.ARG_VALUE, value);
        args.putParcelableArrayList(ChatConstants.ARG_DATA, betOrderEntities);
        args.putString(ChatConstants.ARG_ROOM_NAME, targetId);
        args.putString(ChatConstants.ARG_ROOM_ID, roomId);
        BetQuantityFragment fragment = new BetQuantityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("SetTextI18n")
    private void onQuantityEdited(Editable s) {
        // An empty quantity clears the list and reports the empty list through showBets.
        if (TextUtils.isEmpty(s)) {
            if (adapter != null) {
                adapter.clearItems();
                betPresenter.showBets(adapter.getItems());
            }
        } else if (Integer.parseInt(binding.editTwo.getText().toString()) > 10) {
            binding.editTwo.setText(ChatDefaults.MAX_QUANTITY);
            binding.editTwo.setSelection(binding.editTwo.getText().length());
        } else {
            // Asks for records for this id using the current amount (0 when empty) and the typed
            // quantity.
            betPresenter.showStatus(TextUtils.isEmpty(binding.editOne.getText()) ? 0 :
                            Integer.parseInt(binding.editOne.getText().toString()),
                    id, Integer.parseInt(s.toString()));
        }
    }

    @Override
    public void dismiss() {
        if (callback != null) {
            callback.onDismissed();
        }
    }

    @Override
    public void onSlipsRefresh(int position, int id) {
        if (adapter != null) {
            betPresenter.showBets(adapter.getItems());
        }
    }

    @Override
    public void initView() {
        binding.imageView.setOnClickListener(this);
        binding.labelOne.setOnClickListener(this);
        binding.labelThree.setOnClickListener(this);
        binding.labelSeven.setOnClickListener(this);
        binding.labelSix.setOnClickListener(this);
        binding.labelFive.setOnClickListener(this);
        binding.labelFour.setOnClickListener(this);

        // Created before the arguments are read, because each argument value is passed straight to
        // it.
        betPresenter = new BettingPresenter(requireActivity(), this);
        // Makes the first quantity text change after setup skip the watcher.
        isVaild = false;
        // Without arguments, id stays null and only setupList runs.
        if (getArguments() != null) {
            id = getArguments().getString(ChatConstants.ARG_ID);
            betPresenter.showUnreadCount(getArguments().getInt(ChatConstants.ARG_COUNT));
            betPresenter.showBalance(getArguments().getDouble(ChatConstants.ARG_VALUE));
            ArrayList<BetOrderEntity> betOrderEntities = getArguments().getParcelableArrayList(ChatConstants.ARG_DATA);
            betPresenter.showBettingRecords(betOrderEntities);
            String roomName = getArguments().getString(ChatConstants.ARG_ROOM_NAME);
            String roomId = getArguments().getString(ChatConstants.ARG_ROOM_ID);
            betPresenter.showMessage(roomId, roomName);
        }
        // Runs last, so list callbacks made before it returns find adapter null and skip their
        // list updates.
        setupList();
    }

    @Override
    public void refreshList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setTotalText(SpannableStringBuilder message) {
        binding.labelTwo.setText(message);
    }

    /**
     * Replaces the adapter items with the returned records, or clears them when the list is null,
     * then passes the result to showBets.
     */
    @Override
    public void showBetItems(List<BetRecord> itemList) {
        if (itemList != null) {
            if (!TextUtils.isEmpty(binding.editTwo.getText())) {
                // If fewer records came back than the quantity asks for, the field is lowered to
                // the record count with isVaild cleared, so the rewrite sends no new request. For
                // example, quantity 5 with 3 records shows "3".
                if (itemList.size() < Integer.parseInt(binding.editTwo.getText().toString())) {
                    isVaild = false;
                    binding.editTwo.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d", itemList.size()));
                    binding.editTwo.setSelection(binding.editTwo.getText().length());
                } else {
                    // Otherwise the watcher is re-armed for the next edit.
                    isVaild = true;
                }
            }
            if (adapter != null) {
                adapter.replaceItems(itemList);
                betPresenter.showBets(adapter.getItems());
            }
        } else {
            if (adapter != null) {
                adapter.clearItems();
                betPresenter.showBets(adapter.getItems());
            }
        }
    }

    @Override
    public SwitchFormBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return SwitchFormBinding.inflate(inflater, container, false);
    }

    /**
     * Sends showStatus with the current amount and quantity, using 0 for an empty field.
     */
    public void requestPreview() {
        int countOne = TextUtils.isEmpty(binding.editOne.getText()) ? 0 : Integer.parseInt(binding.editOne.getText().toString());
        int countTwo = !TextUtils.isEmpty(binding.editTwo.getText()) ? Integer.parseInt(binding.editTwo.getText().toString()) : 0;
        betPresenter.showStatus(countOne, id, countTwo);
    }

    /**
     * Lowers the quantity by one, or writes EMPTY_NUMBER when the field is empty or not above 0.
     * Each setText passes through the field's input filter and watcher.
     */
    public void decrementQuantity() {
        if (TextUtils.isEmpty(binding.editTwo.getText())) {
            binding.editTwo.setText(ChatDefaults.EMPTY_NUMBER);
        } else if (getQuantity() > 0) {
            binding.editTwo.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d", getQuantity() - 1));

        } else {
            binding.editTwo.setText(ChatDefaults.EMPTY_NUMBER);
        }
    }

    @Override
    public void onClick(View v) {
        // The image and labelOne both close the slip through the host callback.
        if (v.getId() == binding.imageView.getId() || v.getId() == binding.labelOne.getId()) {
            if (callback != null) {
                callback.onCloseClicked();
            }
        } else if (v.getId() == binding.labelThree.getId()) {
            if (adapter != null) {
                // Unlike the other reads, empty fields default to 1 here; the switch state and the
                // current items are sent along.
                betPresenter.showBetDetails(!TextUtils.isEmpty(binding.editOne.getText()) ? Integer.parseInt(binding.editOne.getText().toString()) : 1,
                        !TextUtils.isEmpty(binding.editTwo.getText()) ? Integer.parseInt(binding.editTwo.getText().toString()) : 1,
                        binding.switchButton.isChecked(), adapter.getItems());

            }
        } else if (v.getId() == binding.labelSeven.getId()) {
            // labelSeven lowers the quantity but never below 1, and an empty field is left alone.
            // The setText reaches the watcher, which updates the presenter, and the cursor is
            // moved to the end.
            if (!TextUtils.isEmpty(binding.editTwo.getText())) {
                int nowValue = Integer.parseInt(binding.editTwo.getText().toString());
                if (nowValue > 1) {
                    int newValue = nowValue - 1;
                    binding.editTwo.setText(String.valueOf(newValue));
                    binding.editTwo.setSelection(binding.editTwo.getText().length());
                }

            }
        } else if (v.getId() == binding.labelSix.getId()) {

            // labelSix raises the quantity, stopping at 10.
            if (!TextUtils.isEmpty(binding.editTwo.getText())) {
                int nowValue = Integer.parseInt(binding.editTwo.getText().toString());
                if (nowValue < 10) {
                    int newValue = nowValue + 1;
                    binding.editTwo.setText(String.valueOf(newValue));
                    binding.editTwo.setSelection(binding.editTwo.getText().length());
                }
            }


        } else if (v.getId() == binding.labelFive.getId()) {
            // labelFive lowers the amount, never below 1.
            if (!TextUtils.isEmpty(binding.editOne.getText())) {
                int nowValue = Integer.parseInt(binding.editOne.getText().toString());
                if (nowValue > 1) {
                    int newValue = nowValue - 1;
                    binding.editOne.setText(String.valueOf(newValue));
                    binding.editOne.setSelection(binding.editOne.getText().length());
                }
            }
        } else if (v.getId() == binding.labelFour.getId()) {
            // labelFour raises the amount, stopping at 10000, the same cap the amount watcher
            // enforces.
            if (!TextUtils.isEmpty(binding.editOne.getText())) {
                int nowValue = Integer.parseInt(binding.editOne.getText().toString());
                if (nowValue < 10000) {
                    int newValue = nowValue + 1;
                    binding.editOne.setText(String.valueOf(newValue));
                    binding.editOne.setSelection(binding.editOne.getText().length());
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        betPresenter.onDestroy();
    }

    /**
     * May be left unset; dismiss and the close clicks then do nothing.
     */
    public void setCallback(BetFragmentListener callback) {
        this.callback = callback;
    }

    /**
     * Ignored until initView has created the presenter.
     */
    public void updateRoomInfo(String roomId, String targetId) {
        if (betPresenter != null) {
            betPresenter.showMessage(roomId, targetId);
        }
    }

    @Override
    public void onDelete(int position) {
        if (adapter != null) {
            // The last remaining item cannot be deleted; a toast explains why.
            if (adapter.getItemCount() < 2) {
                ToastUtils.show(R.string.not_the_last_selection, requireContext());
            } else {
                // The quantity is set to the count minus one before removal so it matches the new
                // size. isVaild is cleared so this rewrite requests no new records; for example,
                // deleting one of 3 items shows "2".
                isVaild = false;
                binding.editTwo.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d", adapter.getItemCount() - 1));
                binding.editTwo.setSelection(binding.editTwo.getText().length());
                adapter.removeItem(position);
                betPresenter.showBets(adapter.getItems());
            }
        }
    }
}
