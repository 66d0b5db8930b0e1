/*
 * Shows notices as cards holding a formatted creation time, a title and HTML-rendered content.
 * Tapping a card copies its displayed content to the clipboard. Clicks arrive through an RxView
 * stream throttled to one per second, which calls copyContent with the tapped holder.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.commonbinding.CardTextBinding;
import app.helper.ContextUtils;
import com.alpha.book.R;
import com.jakewharton.rxbinding2.view.RxView;
import app.ui.commonholder.TextTripleHolder;
import app.util.DateUtils;
import app.util.ToastUtils;

import com.alpha.origin.entity.homepage.NotifyMessage;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class NoticeAdapter extends BaseListAdapter<NotifyMessage, TextTripleHolder> {
  public NoticeAdapter() {
    setHasStableIds(true);
  }

  @Override public long getItemId(int position) {
    return position;
  }

  /**
   * Copies the text footText currently shows, which is the decoded content, not the raw HTML. The
   * toast appears only when the clipboard service exists, and the click object o is not used.
   */
  private static void copyContent(Context context, TextTripleHolder holder,
      Object o) throws Exception{
    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    if (cm != null) {
      ToastUtils.showToast(context.getString(R.string.copiedToClipboard), Toast.LENGTH_SHORT, context);
      cm.setText(holder.footText.getText().toString());
    }
  }

  @Override @SuppressLint("CheckResult")
  public void onBindViewHolder(@NonNull TextTripleHolder holder,
      int position) {
    Context context = ContextUtils.getContext(holder);
    NotifyMessage info = getItem(position);
    // getCreateTime() is taken as milliseconds since the epoch and shown on a 24-hour clock.
    holder.titleText.setText(DateUtils.format(new Date(info.getCreateTime()),
        "yyyy-MM-dd HH:mm:ss"));
    holder.bodyText.setText(info.getTitle());
    if (!TextUtils.isEmpty(info.getContent())) {
      // content is HTML-decoded twice: escaped markup first, then the markup itself
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // FROM_HTML_MODE_LEGACY needs API 24 (N); older versions use the single-argument fromHtml.
        holder.footText.setText(Html.fromHtml(Html.fromHtml(info.getContent(), Html.FROM_HTML_MODE_LEGACY).toString(), Html.FROM_HTML_MODE_LEGACY));
      } else {
        holder.footText.setText(Html.fromHtml(Html.fromHtml(info.getContent()).toString()));
      }
    } else {
      // Cards without content get a single space, so tapping such a card copies " ".
      holder.footText.setText(" ");
    }
    // throttleFirst passes the first click and drops any others for the next 1000 ms, so a quick
    // double tap copies and toasts only once.
    RxView.clicks(holder.itemView)
        .throttleFirst(1000, TimeUnit.MILLISECONDS)
        .subscribe(o -> copyContent(context, holder, o));
  }

  @NonNull @Override public TextTripleHolder onCreateViewHolder(@NonNull ViewGroup parent,
      int viewType) {
    return new TextTripleHolder(CardTextBinding.inflateAttached(
        LayoutInflater.from(parent.getContext()), parent, false));
  }

  @Override public void onViewRecycled(@NonNull TextTripleHolder holder) {
    super.onViewRecycled(holder);
  }
}
