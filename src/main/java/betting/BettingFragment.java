/*
 * Screen part where the user enters a bet count (numInput) and a multiple (multipleInput) and sees
 * the resulting bet records in a list. Count edits make the presenter fetch records; it answers
 * through onBetsLoaded, which fills the adapter and starts a total recalculation that returns
 * through onAmountChanged to the listener. Multiple edits rewrite the multiple on the records
 * already shown. initView must run before any field callback, since it creates the presenter and
 * adapter they use.
 */
package betting;

import app.adapter.MultipleEditAdapter;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.commonbinding.FragmentBettingBinding;
import app.ui.BaseBindingFragment;

import com.alpha.origin.entity.betting.BetRecord;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;
import java.util.Locale;

import app.listener.ItemChangeListener;

import com.alpha.book.R;

public class BettingFragment extends BaseBindingFragment<FragmentBettingBinding> implements BettingPresenterView, ItemChangeListener {
   /**
    * Per-slip amount from the "value" argument; the presenter copies it onto each loaded record.
    */
   private double amount;
   private MultipleEditAdapter adapter;
   private BettingFragment.AmountChangeListener listener;
   private BettingListView presenter;
   /**
    * When false, the next count-field edit is a correction made by this class and sends no
    * request.
    */
   private boolean quantityValid;
   /**
    * Lottery id from the "id" argument, sent with every record request.
    */
   private String id;

   private void bindInputFilters() {
      this.binding.numInput.setFilters(new InputFilter[]{(source, start, end, dest, destStart, destEnd) -> filterMultipleInput(source, start, end, dest, destStart, destEnd)});
      this.binding.numInput.addTextChangedListener(new TextWatcher() {
         public void afterTextChanged(Editable editable) {
            // A false flag means onBetsLoaded just clamped the text itself; that change is
            // swallowed once and the flag re-armed, so no second request goes out.
            if(BettingFragment.this.quantityValid && BettingFragment.this.adapter != null) {
               BettingFragment.this.onAmountTextChanged(editable);
            } else {
               BettingFragment.this.quantityValid = true;
            }

         }

         public void beforeTextChanged(CharSequence text, int start, int count, int after) {
         }

         public void onTextChanged(CharSequence text, int start, int before, int count) {
         }
      });
      this.binding.numInput.setOnFocusChangeListener((view, hasFocus) -> this.onMultipleFocusChanged(view, hasFocus));
      this.binding.multipleInput.setFilters(new InputFilter[]{(source, start, end, dest, destStart, destEnd) -> filterAmountInput(source, start, end, dest, destStart, destEnd)});
      this.binding.multipleInput.addTextChangedListener(new TextWatcher() {
         public void afterTextChanged(Editable editable) {
            int multiple;
            // An empty field counts as multiple 0; the filter caps length at six digits, so
            // parseInt stays within int range.
            if(TextUtils.isEmpty(editable)) {
               multiple = 0;
            } else {
               multiple = Integer.parseInt(editable.toString());
            }

            BettingFragment.this.presenter.onMultipleChanged(multiple, BettingFragment.this.adapter.getItems());
         }

         public void beforeTextChanged(CharSequence text, int start, int count, int after) {
         }

         public void onTextChanged(CharSequence text, int start, int before, int count) {
         }
      });
      this.binding.multipleInput.setOnFocusChangeListener((view, hasFocus) -> this.onAmountFocusChanged(view, hasFocus));
   }

   /**
    * Shared rule for both fields: a lone 0 typed into an empty field becomes 1; an edit is dropped
    * if the field already holds more than five characters or would exceed six; otherwise null
    * keeps the input as typed. Example: "12345" plus "6" gives 5 - 0 + 1 = 6 and is accepted,
    * while any edit to a six-character field is rejected, even one replacing a selection.
    */
   private static CharSequence filterAmountInput(CharSequence source, int start, int end, Spanned dest, int destStart, int destEnd) {
      CharSequence result;
      if(source.equals("0") && dest.toString().length() == 0) {
         result = "1";
      } else if(dest.toString().length() > 5 || dest.length() - (destEnd - destStart) + (end - start) > 6) {
         result = "";
      } else {
         result = null;
      }

      return result;
   }

   /**
    * Same body as filterAmountInput, but this one is installed on numInput, the count field.
    */
   private static CharSequence filterMultipleInput(CharSequence source, int start, int end, Spanned dest, int destStart, int destEnd) {
      CharSequence result;
      if(source.equals("0") && dest.toString().length() == 0) {
         result = "1";
      } else if(dest.toString().length() > 5 || dest.length() - (destEnd - destStart) + (end - start) > 6) {
         result = "";
      } else {
         result = null;
      }

      return result;
   }

   /**
    * Leaving the multiple field empty refills it with 1, which fires its watcher and re-applies
    * multiple 1 to the records.
    */
   private void onAmountFocusChanged(View view, boolean hasFocus) {
      if(!hasFocus && TextUtils.isEmpty(this.binding.multipleInput.getText())) {
         this.binding.multipleInput.setText("1");
      }

   }

   /**
    * For count-field edits: clearing the field empties the list and recomputes the total;
    * otherwise the current multiple (0 if empty), the lottery id and the typed count go to the
    * presenter.
    */
   private void onAmountTextChanged(Editable editable) {
      if(TextUtils.isEmpty(editable)) {
         if(this.adapter != null) {
            this.adapter.clearItems();
            this.presenter.onSlipsUpdated(this.adapter.getItems());
         }
      } else {
         String lotteryId = this.id;
         int multiple;
         if(TextUtils.isEmpty(this.binding.multipleInput.getText())) {
            multiple = 0;
         } else {
            multiple = Integer.parseInt(this.binding.multipleInput.getText().toString());
         }

         this.presenter.onLotteryChanged(multiple, lotteryId, Integer.parseInt(editable.toString()));
      }

   }

   /**
    * Leaving the count field empty refills it with 1, which through the watcher sends a new
    * request with count 1.
    */
   private void onMultipleFocusChanged(View view, boolean hasFocus) {
      if(!hasFocus && TextUtils.isEmpty(this.binding.numInput.getText())) {
         this.binding.numInput.setText("1");
      }

   }

   /**
    * Returns the per-slip amount from the arguments, not the computed sum, which arrives through
    * onAmountChanged.
    */
   public double getTotalAmount() {
      return this.amount;
   }

   public void onAmountChanged(int count, double amount) {
      if(this.listener != null) {
         this.listener.onAmountChanged2(count, amount);
      }

   }

   public void clearFocusAll() {
      this.binding.numInput.clearFocus();
      this.binding.multipleInput.clearFocus();
   }

   /**
    * Throws NullPointerException if called before initView creates the adapter.
    */
   public List<BetRecord> getBets() {
      return this.adapter.getItems();
   }

   /**
    * Item edits ignore position and value and just recalculate the total over all records.
    */
   public void onSlipsRefresh(int position, int value) {
      this.presenter.onSlipsUpdated(this.adapter.getItems());
   }

   public FragmentBettingBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
      return FragmentBettingBinding.inflate(inflater, container, false);
   }

   public void initView() {
      this.presenter = new BettingPresenter(this.requireContext(), this);
      // Starts true so that the first count change is sent.
      this.quantityValid = true;
      this.binding.numInput.clearFocus();
      this.binding.numInput.setSelected(false);
      this.binding.recyclerView.setHasFixedSize(true);
      this.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
      this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
      this.adapter = new MultipleEditAdapter(this);
      this.binding.recyclerView.setAdapter(this.adapter);
      this.binding.recyclerView.addItemDecoration((new HorizontalDividerItemDecoration.Builder(this.requireContext())).colorResId(R.color.divider).sizeResId(R.dimen.divider_size).build());
      this.bindInputFilters();
      this.refreshTotals();
   }

   /**
    * Re-requests records with the current multiple and count, each taken as 0 when its field is
    * empty.
    */
   public void refreshTotals() {
      String lotteryId = this.id;
      int multiple;
      if(TextUtils.isEmpty(this.binding.multipleInput.getText())) {
         multiple = 0;
      } else {
         multiple = Integer.parseInt(this.binding.multipleInput.getText().toString());
      }

      int num;
      if(!TextUtils.isEmpty(this.binding.numInput.getText())) {
         num = Integer.parseInt(this.binding.numInput.getText().toString());
      } else {
         num = 0;
      }

      this.presenter.onLotteryChanged(multiple, lotteryId, num);
   }

   public void refresh() {
      if(this.adapter != null) {
         this.adapter.notifyDataSetChanged();
      }

   }

   public void setListener(BettingFragment.AmountChangeListener listener) {
      this.listener = listener;
   }

   /**
    * A null list clears the adapter. If fewer records came back than the count entered, the count
    * field is rewritten to the real size with quantityValid cleared first, so the rewrite sends no
    * request; e.g. count 10 with 4 records shows 4, cursor at the end.
    */
   public void onBetsLoaded(List<BetRecord> records) {
      if(records != null) {
         if(!TextUtils.isEmpty(this.binding.numInput.getText())) {
            if(records.size() < Integer.parseInt(this.binding.numInput.getText().toString())) {
               this.quantityValid = false;
               this.binding.numInput.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d", new Object[]{Integer.valueOf(records.size())}));
               this.binding.numInput.setSelection(this.binding.numInput.getText().length());
            } else {
               this.quantityValid = true;
            }
         }

         if(this.adapter != null) {
            this.adapter.replaceItems(records);
            // Each load ends with a total recalculation, so the listener gets the new count and
            // sum.
            this.presenter.onSlipsUpdated(this.adapter.getItems());
         }
      } else if(this.adapter != null) {
         this.adapter.clearItems();
         this.presenter.onSlipsUpdated(this.adapter.getItems());
      }

   }

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if(this.getArguments() != null) {
         this.amount = this.getArguments().getDouble("value");
         this.id = this.getArguments().getString("id");
      }

   }

   public void onDestroyView() {
      super.onDestroyView();
      // Stops the presenter's tracked requests and drops its reference to this fragment.
      this.presenter.onDestroy();
   }

   /**
    * Receives the record count and the two-decimal total each time the sum is recalculated.
    */
   public interface AmountChangeListener {
      void onAmountChanged2(int count, double amount);
   }
}
