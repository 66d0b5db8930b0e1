/*
 * Renders a list of SelectableItem amount cells in FormViewHolder rows. Each row has a name label,
 * a price text and an edit field. The isReadOnly flag decides whether the field or the price text
 * is visible. When a row is bound outside read-only mode and its field still holds text, that text
 * is parsed and capped at maxAmount, then stored in the item. The field is cleared and
 * changeListener receives the row position. An input filter restricts what can be typed, and a
 * text watcher caps focused input at maxAmount. Row taps reach clickListener through the position
 * stored as a view tag.
 */
package app.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alpha.book.R;
import app.base.BaseListAdapter;
import app.base.PrefKeys;
import app.commonbinding.EditTextFormBinding2;
import app.helper.ContextUtils;
import app.helper.ViewAnimator;
import app.listener.ItemClickListener;
import app.ui.commonholder.FormViewHolder;
import app.util.DeviceUtils2;
import com.alpha.origin.entity.betting.SelectableItem;

public class AmountInputAdapter extends BaseListAdapter<SelectableItem,FormViewHolder> implements View.OnClickListener {
    private ItemClickListener clickListener;
    private final int itemLayoutRes;
    private AmountChangeListener changeListener;
    private boolean isReadOnly = false;
    /**
     * Upper bound for an entered amount. A value of zero or below turns the cap off, both in the
     * commit step in onBindViewHolder and in the text watcher.
     */
    private double maxAmount;

    public interface AmountChangeListener {
        void onAmountChanged(int position);
    }

    public AmountInputAdapter(int layoutResId) {
        // Ids are plain positions (see getItemId), so an item's id changes whenever rows are
        // inserted or removed before it.
        setHasStableIds(true);
        itemLayoutRes = layoutResId;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull FormViewHolder holder, int position) {
        Context context = ContextUtils.getContext(holder);
        SelectableItem item = getItem(position);
        // onClick reads this tag back to report which row was tapped.
        holder.bodyLayout.setTag(position);
        holder.bodyLayout.setOnClickListener(this);
        holder.nameText.setText(PrefKeys.AMOUNT_LABEL.getValue(context));
        holder.priceText.setText(String.valueOf(item.getAmount()));
        holder.inputField.setHint(String.valueOf(item.getAmount()));
        holder.inputField.setHintTextColor(ContextCompat.getColor(context, R.color.text_hint));
        // Only isVg devices get decimal input; on the others the field keeps the input type set by
        // its layout.
        if (DeviceUtils2.isVg(context)) {
            holder.inputField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        // setFilters replaces the whole filter array, so a recycled field never ends up with two
        // copies of this filter.
        holder.inputField.setFilters(new InputFilter[]{
                (InputFilter) (source, start, end, dest, dstart, dend) ->
                        filterAmountInput(context, source, start, end, dest, dstart, dend)
        });
        if (item.getResId() > 0) {
            holder.iconImage.setImageResource(item.getResId());
        }
        if (isReadOnly) {//只读，显示输入框
            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.text_hint));
            holder.bodyLayout.setFocusable(false);
            holder.bodyLayout.setClickable(false);
            ViewAnimator.setVisibleOrGone(holder.inputField, true);
            ViewAnimator.setVisibleOrGone(holder.priceText, false);
        } else {//非只读，显示投注金额
            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.text_normal));
            holder.bodyLayout.setFocusable(true);
            holder.bodyLayout.setClickable(true);
            ViewAnimator.setVisibleOrGone(holder.inputField, false);
            ViewAnimator.setVisibleOrGone(holder.priceText, true);
            // Commit path. With maxAmount 500, "800" stores 500, "200" stores 200, and "0" or a
            // negative number stores 1.0. If parsing throws, the amount stays unchanged, but the
            // field is still cleared and the listener is still called.
            if (!TextUtils.isEmpty(holder.inputField.getText().toString())) {
                 try {
                      if(Double.parseDouble(holder.inputField.getText().toString())>0){
                        if (maxAmount > 0) {//判断上限金额
                            if (Double.parseDouble(holder.inputField.getText().toString()) > maxAmount) {
                                // The int cast truncates, so a cap of 99.9 stores 99.
                                item.setAmount((int)maxAmount);
                            } else {
                                item.setAmount(Double.parseDouble(holder.inputField.getText().toString()));
                            }
                        } else {
                            item.setAmount(Double.parseDouble(holder.inputField.getText().toString()));
                        }
                    }else {
                           item.setAmount(1.0);
                      }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder.priceText.setText(String.valueOf(item.getAmount()));
                // Clearing the field stops the same text from being committed again on the next
                // bind.
                holder.inputField.setText("");
                changeListener.onAmountChanged(position);
            }
        }

        // The selected colours are set after the read-only colours above, so they override the
        // name colour set there.
        if (item.isSelected()) {//选中背景
            holder.bodyLayout.setBackgroundResource(R.drawable.bg_amount_selected);
            holder.priceText.setTextColor(ContextCompat.getColor(context, R.color.text_selected));
            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.text_selected));
        } else {
            holder.bodyLayout.setBackgroundResource(R.drawable.bg_amount_normal);
            holder.priceText.setTextColor(ContextCompat.getColor(context, R.color.text_normal));
            if (isReadOnly) {
                holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.text_hint));
            } else {
                holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.text_normal));
            }
        }

        // The watcher is built fresh on every bind and captures this holder.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only edits made while the field has focus are capped, so text changes made
                // programmatically while it is unfocused pass through unchanged.
                if (holder.inputField.hasFocus()) {
                        try {
                            // Example: with maxAmount 100, typing "150" replaces the text with
                            // "100" and moves the cursor to its end. Text that does not parse,
                            // such as a lone ".", throws and is left as it is.
                            if (!TextUtils.isEmpty(editable) && maxAmount > 0 && Double.parseDouble(editable.toString()) > maxAmount) {
                                String maxStr = String.valueOf((int) maxAmount);
                                // This setText re-enters afterTextChanged. The second pass sees
                                // "100", which is not above the cap, so the recursion stops.
                                holder.inputField.setText(maxStr);
                                holder.inputField.setSelection(maxStr.length());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                }
            }
        };
        holder.inputField.addTextChangedListener(watcher);
    }
    @NonNull
    @Override
    public FormViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FormViewHolder(EditTextFormBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
    @Override
    public void onViewRecycled(@NonNull FormViewHolder holder) {
        super.onViewRecycled(holder);

    }
    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            clickListener.onItemClick((Integer) view.getTag());
        }
    }

    /**
     * Follows the InputFilter contract: returning null accepts source unchanged, and returning a
     * string replaces it. A "0" typed into an empty field becomes "1", so no amount can start with
     * zero. On isVg devices a leading "." becomes "0.".
     */
    private static CharSequence filterAmountInput(Context context,
                                                  CharSequence source,
                                                  int start, int end, Spanned dest, int dstart, int dend) {
        if (source.equals("0") && dest.toString().length() == 0) {
            return "1";
        }
        if (DeviceUtils2.isVg(context)) {
            if (source.equals(".") && dest.toString().length() == 0) {
                return "0.";
            }
            // Limits the amount to two decimals. For dest "3.45", index is 1 and ".45" has length
            // 3, so an insertion after the dot is dropped. For "3.4" the length is 2, so one more
            // digit is allowed. Insertions before the dot are never blocked here.
            if (dest.toString().contains(".")) {
                int index = dest.toString().indexOf(".");
                int mlength = dest.toString().substring(index).length();
                if (mlength > 2 && dstart > index) {
                    return "";
                }
            }
        }
        return null;
    }
    public void setChangeListener(AmountChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Affects only rows bound after this call; the adapter does not refresh itself.
     */
    public void setReadOnly(boolean readOnly) {
        isReadOnly = readOnly;
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
    /**
     * Read both at bind time and inside each watcher, so a new cap applies to fields already on
     * screen as soon as they are edited.
     */
    public void setMaxAmount(double maxAmount) {
        this.maxAmount = maxAmount;
    }
}
