/*
 * Lists bank accounts as selectable cards in a RecyclerView. onBindViewHolder fills each row from
 * its BankAccount, masks the account number, and paints the row at selectedPosition with the
 * selected background and the image view shown. Each row's container carries its adapter position
 * as a tag, and onClick reads that tag back to report the tapped position to the
 * ItemClickListener. setSelectedPosition only stores the index, so the highlight moves only when
 * rows are bound again.
 */
package app.adapter;

import com.alpha.book.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.base.BaseListAdapter;
import app.commonbinding.ConstraintImageBinding;
import app.helper.ContextUtils;
import app.helper.ImageLoader;
import app.helper.ViewAnimator;
import app.ui.commonholder.ConstraintImageHolder;

import com.alpha.origin.entity.homepage.BankAccount;

import app.listener.ItemClickListener;

public class BankCardAdapter2 extends BaseListAdapter<BankAccount, ConstraintImageHolder> implements View.OnClickListener {

    private ItemClickListener listener;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until
     * setSelectedPosition is called.
     */
    private int selectedPosition;

    public BankCardAdapter2() {
        setHasStableIds(true);
    }

    /**
     * The id is the position itself, which the stable-id flag set in the constructor relies on.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull ConstraintImageHolder holder, int position) {
        final Context context = ContextUtils.getContext(holder);
        BankAccount item = getItem(position);
        // This tag is the position that onClick hands to the listener.
        holder.container.setTag(position);
        holder.container.setOnClickListener(this);
        // Rows without a user bank id are cleared, apart from the click tag.
        if (!TextUtils.isEmpty(item.getUserBankId())){
            // Type "00" rows show the image from getImgUrl, or the default bank icon when that URL
            // is empty, with the bank name. Type "03" rows show the digital currency icon and
            // getDigiccyName.
            if (item.getType().equals("00")){
                if (!TextUtils.isEmpty(item.getImgUrl())){
                    ImageLoader.loadImageNoPlaceholder(holder.iconImage, item.getImgUrl(), context);
                }else {
                    holder.iconImage.setImageResource(R.drawable.default_bank_icon);
                }
                holder.textOne.setText(item.getBankName());
            }else if (item.getType().equals("03")){
                holder.iconImage.setImageResource(R.drawable.digital_currency_icon);
                holder.textOne.setText(item.getDigiccyName());
            }

            // mask the account number, keeping the first and last four digits of long numbers
            if (!TextUtils.isEmpty(item.getBankNo())){
                // For example, the 13-digit number 1234567890123 becomes 1234, then five stars (13
                // - 8), then 0123. Numbers of 8 digits or fewer show only stars, one fewer than
                // the length, so 123456 becomes five stars.
                if (item.getBankNo().length() > 8){
                    StringBuilder builder = new StringBuilder(item.getBankNo().substring(0, 4));
                    for (int i = 0; i < (item.getBankNo().length() - 8); i++) {
                        builder.append("*");
                    }
                    builder.append(item.getBankNo().substring(item.getBankNo().length() - 4));
                    holder.textTwo.setText(builder.toString());
                }else {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < (item.getBankNo().length() - 1); i++) {
                        builder.append("*");
                    }
                    holder.textTwo.setText(builder.toString());
                }
            }

            // Both branches set the background and the image visibility, so a reused view never
            // keeps the look of the row it showed before.
            if (position == selectedPosition){
                holder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.bank_card_selected_background));
                ViewAnimator.setVisibleOrGone(holder.image, true);
            }else {
                holder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.bank_card_normal_background));
                ViewAnimator.setVisibleOrGone(holder.image, false);
            }
        } else {
            // Views are reused, so every field a bound row sets is reset here to keep another
            // account's data from showing.
            holder.iconImage.setImageDrawable(null);
            holder.textOne.setText("");
            holder.textTwo.setText("");
            holder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.bank_card_normal_background));
            ViewAnimator.setVisibleOrGone(holder.image, false);
        }
    }

    @NonNull
    @Override
    public ConstraintImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ConstraintImageHolder(ConstraintImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull ConstraintImageHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Same as setListener; either name replaces the single listener.
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        setListener(listener);
    }

    /**
     * Stores the index without notifying the adapter, so the caller must trigger a rebind for the
     * highlight to move.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, taps are ignored. The tag read here is the boxed position set in
        // onBindViewHolder.
        if (listener != null){
            int position = (int) view.getTag();
            listener.onItemClick(position);
        }
    }
}
