/*
 * Binds ChatRoom rows with a name, an optional description and a circular icon, and reports taps
 * by adapter position. Taps on the whole row and on the status text are throttled, and both lead
 * to the same onItemClick call. A highlight colour scheme is added only for one group of devices,
 * and the constructor's flag can turn it off.
 */
package app.adapter;

import app.base.BaseListAdapter;
import app.commonbinding.ImageTextsBinding;
import app.helper.ContextUtils;
import app.helper.ImageLoader;
import app.helper.ViewAnimator;
import com.alpha.book.R;
import com.jakewharton.rxbinding2.view.RxView;
import app.listener.ItemClickListener;
import app.ui.commonholder.ImageTextsHolder;
import app.util.DeviceUtils2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alpha.origin.entity.chat.ChatRoom;

import java.util.concurrent.TimeUnit;

public class ChatRoomItemAdapter extends BaseListAdapter<ChatRoom, ImageTextsHolder> {
  private ItemClickListener listener;
  private boolean skipHighlight;

  /**
   * Passing true keeps rows in their default colours on every device.
   */
  public ChatRoomItemAdapter(boolean selection) {
    skipHighlight = selection;
    setHasStableIds(true);
  }

  private void onRoomClick(ImageTextsHolder holder, Object s) throws Exception {
    // getAdapterPosition is read at tap time, so the reported position reflects moves made after
    // binding.
    if (listener != null) listener.onItemClick(holder.getAdapterPosition());
  }

  private void onEnterClick(ImageTextsHolder holder, Object s) throws Exception {
    if (listener != null) listener.onItemClick(holder.getAdapterPosition());
  }

  @Override
  public long getItemId(int p) {
    return p;
  }

  @SuppressLint("CheckResult")
  @Override
  public void onBindViewHolder(@NonNull ImageTextsHolder h, int p) {
    final Context co = ContextUtils.getContext(h);
    final ChatRoom en = getItem(p);

    // 点击防抖 1 秒
    RxView.clicks(h.itemView).throttleFirst(1000, TimeUnit.MILLISECONDS)
        .subscribe(s -> onRoomClick(h, s));
    RxView.clicks(h.statusText).throttleFirst(1000, TimeUnit.MILLISECONDS)
        .subscribe(s -> onEnterClick(h, s));

    // A TextView scrolls a marquee only while selected, so this lets a long description move if
    // the layout uses marquee ellipsizing.
    h.subtitleText.setSelected(true);
    h.titleText.setText(en.getRoomName());
    if (!TextUtils.isEmpty(en.getRoomDesc())) {
      h.subtitleText.setText(en.getRoomDesc());
      ViewAnimator.setVisibleOrGone(h.subtitleText, true);
    } else ViewAnimator.setVisibleOrGone(h.subtitleText, false);

    ImageLoader.loadCircleImage(h.iconImage, en.getChatIcon(), R.drawable.chat_icon_placeholder, co);

    // All four conditions must hold: isVg is true, isVx is false, isVWhiteBlue is false and
    // skipHighlight is false.
    if (DeviceUtils2.isVg(co) && !DeviceUtils2.isVx(co)
        && !DeviceUtils2.isVWhiteBlue(co) && !skipHighlight) {
      h.divider.setBackgroundResource(R.color.chatItemHighlightBackground);
      h.titleText.setTextColor(ContextCompat.getColor(co, R.color.text_highlight));
    }
  }


  @NonNull
  @Override
  public ImageTextsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ImageTextsHolder(ImageTextsBinding.inflate(
        LayoutInflater.from(parent.getContext()), parent, false
    ));
  }

  @Override
  public void onViewRecycled(@NonNull ImageTextsHolder helper) {
    super.onViewRecycled(helper);
  }

  public void setListener(ItemClickListener l) {
    listener = l;
  }

  public void setItemClickListener(ItemClickListener l) {
    setListener(l);
  }
}
