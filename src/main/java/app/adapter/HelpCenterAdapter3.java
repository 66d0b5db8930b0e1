/*
 * Lists help articles with a title, the creation date and an app-name line; tapping a row reports
 * its position to ItemClickListener. Stable ids are on and equal the position.
 */
package app.adapter;

import app.helper.ContextUtils;
import app.helper.DateHelper;
import app.commonbinding.ConstraintTextBinding;
import app.base.BaseListAdapter;
import app.ui.commonholder.ConstraintTextHolder;
import app.util.DeviceUtils2;

import com.alpha.book.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.helpCenter.HelpArticle;

import java.util.Locale;

import app.listener.ItemClickListener;

public class HelpCenterAdapter3 extends BaseListAdapter<
        HelpArticle,
        ConstraintTextHolder
        >
        implements View.OnClickListener {
    private ItemClickListener listener;

    public HelpCenterAdapter3() {
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public ConstraintTextHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ConstraintTextBinding binding = ConstraintTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ConstraintTextHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ConstraintTextHolder holder, int position) {
        final Context context = ContextUtils.getContext(holder);
        final HelpArticle item = getItem(position);

        // The tag is the position from the last bind, and onClick passes it to the listener.
        holder.container.setTag(position);
        holder.container.setOnClickListener(this);
        holder.textOne.setText(item.getTitle());
        // DateHelper formats the creation timestamp as year-month-day, four-digit year first.
        holder.textTwo.setText(DateHelper.formatTimestamp(item.getCreateDate(), "yyyy-MM-dd"));
        // app_name_format is filled with the name from DeviceUtils2. Locale.SIMPLIFIED_CHINESE
        // fixes the formatting no matter what the device locale is.
        holder.textThree.setText(String.format(Locale.SIMPLIFIED_CHINESE,context.getString(R.string.app_name_format), DeviceUtils2.getAppName(context)));
    }

    @Override
    public void onViewRecycled(@NonNull ConstraintTextHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The tag is cast to int, so it must be the Integer set in onBindViewHolder.
            listener.onItemClick((int) v.getTag());
        }
    }
}
