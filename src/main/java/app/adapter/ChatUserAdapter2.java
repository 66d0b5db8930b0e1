/*
 * Binds chat members into logo rows showing the avatar, the user code, the money amount, a
 * zero-padded sequence number that starts at 4, and alternating row backgrounds. The money text is
 * formatted only when DeviceUtils2.isVg is true and the string parses as a double; in every other
 * case the raw string is shown. Item ids are the adapter position, so an id stays tied to a member
 * only while the list order is unchanged.
 */
package app.adapter;

import com.alpha.book.R;

import app.helper.ContextUtils;
import app.helper.ImageLoader;
import app.helper.ViewAnimator;
import app.base.BaseListAdapter;
import app.commonbinding.InfoCardBinding;
import app.ui.commonholder.LogoRowHolder;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.chat.ChatMember;

import java.util.Locale;

import app.util.DeviceUtils2;
import app.util.MoneyFormatter;

public class ChatUserAdapter2 extends BaseListAdapter<ChatMember, LogoRowHolder> {

    private int offset;

    public ChatUserAdapter2() {
        // Ids come from getItemId, which returns the position, so they are unique and stable for a
        // fixed list.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull LogoRowHolder holder, int position) {
        Context context = ContextUtils.getContext(holder);
        ChatMember member = getItem(position);
        ImageLoader.loadImageNoPlaceholder(holder.logo, member.getHeadImg(), context);
        holder.headerText.setText(member.getUserCode());
        if(DeviceUtils2.isVg(context)){
            if(!TextUtils.isEmpty(member.getMoney())){
                // A non-numeric money string such as "abc" makes parseDouble throw, and the catch
                // shows the raw text instead.
                try {
                    holder.footerText.setText(MoneyFormatter.format(Double.parseDouble(member.getMoney())));
                }catch (Exception e){
                    holder.footerText.setText(member.getMoney());
                }
            }else {
                holder.footerText.setText(member.getMoney());
            }
        }else {
            holder.footerText.setText(member.getMoney());
        }

        // From position 99 the label shows 103 or more, which is three digits, so the text is set
        // to 17 dip.
        if (position >= 99) {
            holder.extra.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f);
        }
        ViewAnimator.setVisibleOrGone(holder.extra, true);
        // Only positions 0 to 5 give a one-digit value (4 to 9), which is padded to "04"–"09";
        // position 6 shows "10".
        if (String.valueOf(position + 4).length() == 1) {
            holder.extra.setText(String.format(Locale.SIMPLIFIED_CHINESE, "0%d", (position + 4)));
        } else {
            holder.extra.setText(String.valueOf(position + 4));
        }

        // Odd positions get the alternate colour and even positions white, giving a striped list.
        if(position % 2 != 0){
            holder.frame.setBackgroundResource(R.color.rowAlternate);
        }else {
            holder.frame.setBackgroundResource(R.color.white);
        }
    }

    @Override
    @NonNull
    public LogoRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LogoRowHolder(InfoCardBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onViewRecycled(@NonNull LogoRowHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
