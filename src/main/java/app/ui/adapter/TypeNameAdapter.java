/*
 * Shows PlatformInfo type names in bold 13dp TextViews built in code, each resized to fit its text
 * by TextSizeUtils. Taps are throttled through RxView and reported as the holder's current adapter
 * position to ItemClickListener.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.base.BaseListAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.alpha.origin.R;
import app.home.entity.PlatformInfo;
import app.ui.holder.SingleTextHolder;
import app.listener.ItemClickListener;
import app.util.TextSizeUtils;

import java.util.concurrent.TimeUnit;

public class TypeNameAdapter extends BaseListAdapter<PlatformInfo, SingleTextHolder> {

    private ItemClickListener clickListener;

    @Override // RecyclerView.Adapter
    @SuppressLint("CheckResult")
    public void onBindViewHolder(@NonNull SingleTextHolder holder, int position) {
        // Each bind subscribes a new click stream on the title; the returned Disposable is not
        // kept, which the CheckResult suppression covers.
        PlatformInfo li = getItem(position);
        // clicks within one second of the previous one are ignored
        RxView.clicks(holder.title).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(obj -> onTypeTapped(holder, obj));
        holder.title.setText(li.getTypeName());
        // This runs after setText with the same string and can change the 13dp size set when the
        // view was created.
        TextSizeUtils.fitTextSizeCompact(holder.title, li.getTypeName());
    }

    /**
     * The position is read at click time, not bind time; if the holder is no longer in the adapter
     * it is RecyclerView.NO_POSITION (-1), which is passed on unchanged.
     */
    private void onTypeTapped(SingleTextHolder holder, Object obj) throws Exception {
        if (clickListener != null) {
            clickListener.onItemClick(holder.getAdapterPosition());
        }
    }

    @NonNull
    @Override // RecyclerView.Adapter
    public SingleTextHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        // No layout file is inflated; the holder's whole view is this TextView with wrap-content
        // size.
        TextView tv = new TextView(ctx);
        tv.setLayoutParams( new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT ));
        tv.setTextColor(ContextCompat.getColor(ctx, R.color.color_1b1b1b));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        tv.getPaint().setFakeBoldText(true);
        return new SingleTextHolder(tv);
    }

    public void setClickListener(ItemClickListener listener) {
        clickListener = listener;
    }
}
