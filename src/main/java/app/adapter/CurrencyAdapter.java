/*
 * Lists currencies as an icon text and a name, with a check icon on the picked one. Each holder is
 * styled once for dark or light mode when it is created; dark is fixed at construction, so binding
 * only sets text and pick visibility. The listener is copied into each holder at creation.
 * setListener must therefore be called before holders are created; holders made earlier keep the
 * old listener.
 */
package app.adapter;

import app.helper.BrowserLauncher;
import app.base.BaseListAdapter;

import com.alpha.book.R;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.origin.entity.homepage.CurrencyItem;

import app.listener.ItemClickListener;

public class CurrencyAdapter extends BaseListAdapter<
        CurrencyItem,
        CurrencyAdapter.CurrencyHolder
        > {
    private final boolean dark;
    private ItemClickListener listener;

    public CurrencyAdapter(boolean dark) {
        this.dark = dark;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public CurrencyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_currency, parent, false);
        final CurrencyHolder holder = new CurrencyHolder(view);

        // Dark mode pairs the surface_alt background and dark pick icon with black text. Light
        // mode pairs surface_default and the light pick icon with white text. Both tint the pick
        // icon with BrowserLauncher.getTintColor.
        if (dark) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.surface_alt));
            holder.getPickIcon().setImageResource(R.drawable.ic_pick_dark);
            ImageViewCompat.setImageTintList(holder.getPickIcon(), ColorStateList
                    .valueOf(BrowserLauncher.getTintColor(parent.getContext())));
            holder.getIconText().setTextColor(Color.BLACK);
            holder.getCurText().setTextColor(Color.BLACK);
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.surface_default));
            holder.getPickIcon().setImageResource(R.drawable.ic_pick_light);
            ImageViewCompat.setImageTintList(holder.getPickIcon(), ColorStateList
                    .valueOf(BrowserLauncher.getTintColor(parent.getContext())));
            holder.getIconText().setTextColor(Color.WHITE);
            holder.getCurText().setTextColor(Color.WHITE);
        }
        // Copies the adapter's current listener into the holder. A later setListener on the
        // adapter does not update this holder.
        holder.setListener(listener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CurrencyHolder holder, int position) {
        final CurrencyItem getItem = getItem(position);

        holder.getIconText().setText(getItem.getIcon());
        holder.getCurText().setText(getItem.getCur());
        // GONE rather than INVISIBLE, so rows that are not picked reserve no space for the icon.
        holder.getPickIcon().setVisibility(getItem.isPick() ? View.VISIBLE : View.GONE);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the three views, looked up once by id, and forwards row taps to its own listener
     * reference.
     */
    static class CurrencyHolder extends RecyclerView.ViewHolder {
        private final TextView iconText;
        private final TextView curText;
        private final ImageView pickIcon;
        private ItemClickListener listener;

        public CurrencyHolder(@NonNull View itemView) {
            super(itemView);
            iconText = itemView.findViewById(R.id.currency_icon_text);
            curText = itemView.findViewById(R.id.currency_name_text);
            pickIcon = itemView.findViewById(R.id.currency_pick_icon);
            itemView.setOnClickListener(this::notifyClick);
        }

        private void notifyClick(View view) {
            // getAdapterPosition() is read at tap time. It is RecyclerView.NO_POSITION (-1) when
            // the holder is no longer bound, and the listener receives that value unchanged.
            if (listener != null) listener.onItemClick(getAdapterPosition());
        }

        public void setListener(ItemClickListener listener) {
            this.listener = listener;
        }

        public TextView getIconText() {
            return iconText;
        }

        public TextView getCurText() {
            return curText;
        }

        public ImageView getPickIcon() {
            return pickIcon;
        }
    }
}
