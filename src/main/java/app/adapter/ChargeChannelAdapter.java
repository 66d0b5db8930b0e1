/*
 * Lists payment channels, each with an icon, a name and an HTML description, and reports taps by
 * position to an ItemClickListener. The clickable container stores its row position as a tag,
 * which onClick reads back. Descriptions are parsed from HTML twice, and the second pass loads
 * inline images into the description view through HtmlImageGetter.
 */
package app.adapter;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.commonbinding.ImageTextBinding;
import dialog.HtmlImageGetter;
import app.helper.ContextUtils;
import app.helper.ImageLoader;
import app.ui.commonholder.SimpleItemHolder;

import android.content.Context;

import com.alpha.origin.entity.charge.PayChannel;

import app.listener.ItemClickListener;

public class ChargeChannelAdapter extends BaseListAdapter<PayChannel, SimpleItemHolder>
                implements View.OnClickListener {

    private ItemClickListener itemClickListener;

    public ChargeChannelAdapter() {
        setHasStableIds(true);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull final SimpleItemHolder holder,
                                 final int position) {
        final Context mContext = ContextUtils.getContext(holder);
        final PayChannel payChannel = getItem(position);
        // The tag and listener go on the container rather than the whole item view, so only the
        // container reports taps. The tag is refreshed on every bind for reused holders.
        holder.container.setTag(position);
        holder.container.setOnClickListener(this);

        // Loads with no placeholder image.
        ImageLoader.loadImageNoPlaceholder(holder.icon, payChannel.getChannelIcon(), mContext);
        holder.name.setText(payChannel.getChannelName());
        // The description is decoded twice. The first fromHtml turns escaped markup such as
        // "&lt;b&gt;" into the literal text "<b>", and the second parses that text as real markup
        // and fetches its images. API 24 (N) and above use the flags overload; older versions use
        // the two-argument form.
        if (!TextUtils.isEmpty(payChannel.getChannelDescribe())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.description.setText(Html.fromHtml(Html.fromHtml(payChannel.getChannelDescribe(), Html.FROM_HTML_MODE_LEGACY).toString(), Html.FROM_HTML_MODE_LEGACY, new HtmlImageGetter(mContext, holder.description), null));
            } else {
                holder.description.setText(Html.fromHtml(Html.fromHtml(payChannel.getChannelDescribe()).toString(), new HtmlImageGetter(mContext, holder.description),
                            null));
            }
        } else {
            // A null or empty description clears the text so a reused row shows none.
            holder.description.setText("");
        }
    }

    @NonNull
    @Override
    public SimpleItemHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup,
                                               final int i) {

        final ImageTextBinding imageTextBinding =
                        ImageTextBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                        viewGroup, false);
        return new SimpleItemHolder(imageTextBinding);
    }

    @Override
    public void onViewRecycled(@NonNull final SimpleItemHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Forwards the container's position tag to the listener. With no listener set, the tap is
     * ignored.
     */
    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick((int) view.getTag());
        }
    }

}
