/*
 * Lists ThemeConfig groups, each row holding a title, a description and a nested seven-column grid
 * of ColorCircleAdapter swatches. The adapter itself listens to every nested grid and relays
 * (group, child) picks to ColorSelectListener. selectedIndex is passed down as the selected id of
 * each nested grid.
 */
package app.ui.adapter;

import app.binding.RecordListBinding;

import app.helper.ContextUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import app.base.BaseListAdapter;
import app.theme.model.ThemeConfig;
import app.ui.holder.ViewRecyclerHolder;

public class ColorGroupAdapter extends BaseListAdapter<ThemeConfig, ViewRecyclerHolder> implements ColorCircleAdapter.ThemeSelectListener {

    private ColorSelectListener clickListener;

    /**
     * Compared by each nested adapter against ThemeColor ids, not positions; setSelectedIndex does
     * not rebind, so rows show the new value only after a refresh.
     */
    private int selectedIndex;

    public ColorGroupAdapter() {
        setHasStableIds(true);
    }


    public interface ColorSelectListener {
        void onColorSelected(int groupIndex, int childIndex);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void onThemeSelected(int groupIndex, int childIndex) {
        if (clickListener != null) {
            clickListener.onColorSelected(groupIndex, childIndex);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewRecyclerHolder holder, int position) {
        Context ctx = ContextUtils.getContext(holder);

        ThemeConfig li = getItem(position);

        // A flag color id of zero or less leaves the divider background from the holder's earlier
        // bind.
        if (li.getFlagColorResId() > 0) {
            holder.divider.setBackgroundResource(li.getFlagColorResId());
        }

        holder.title.setText(li.getMainColorName());
        holder.subtitle.setText(li.getColorDescribe());



        holder.list.setHasFixedSize(true);
        // A null item animator turns off change animations in the nested grid.
        holder.list.setItemAnimator(null);


        // A new layout manager and adapter are built on each bind, so the nested grid picks up the
        // current selectedIndex and this row's position as its group index.
        holder.list.setLayoutManager(new GridLayoutManager(ctx, 7));
        ColorCircleAdapter adapter = new ColorCircleAdapter(position, selectedIndex);
        adapter.setItems(li.getThemeList());
        adapter.setListener(this);
        holder.list.setAdapter(adapter);
    }

    @NonNull
    @Override // RecyclerView.Adapter
    public ViewRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        return new ViewRecyclerHolder(RecordListBinding.inflate(inflater, parent, false));
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setListener(ColorSelectListener listener) {
        clickListener = listener;
    }
}
