/*
 * Shows GameInfo entries as cards built in code rather than inflated: a full-width 16:9 icon with
 * a one-line name centred below it. onCreateViewHolder assembles the views and hands them to the
 * holder. onBindViewHolder loads the icon and name and tags the card with its position, and
 * onClick passes that position to an optional ItemClickListener. Recycling clears the icon so a
 * reused card starts blank.
 */
package app.adapter;

import com.alpha.book.R;

import app.helper.BrowserLauncher;
import app.helper.ContextUtils;
import app.helper.ImageLoader;
import app.helper.ViewAnimator;
import app.base.BaseListAdapter;
import app.ui.commonholder.ConstraintCardViewHolder;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alpha.origin.entity.game.GameInfo;

import app.listener.ItemClickListener;

public class GameAdapter extends BaseListAdapter<GameInfo, ConstraintCardViewHolder> implements View.OnClickListener {
    private ItemClickListener listener;


    public GameAdapter() {
        setHasStableIds(true);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull ConstraintCardViewHolder holder, int position) {
        Context context = ContextUtils.getContext(holder);

        GameInfo model = getItem(position);

        holder.cardLayout.setTag(position);
        holder.cardLayout.setOnClickListener(this);

        // The icon is loaded at 150 by 150, with drawable a4 as the placeholder.
        ImageLoader.loadImageResized(holder.avatarImage,model.getGameIcon(),R.drawable.a4,context,150,150);
        holder.labelText.setText(model.getGameName());

    }

    @NonNull
    @Override
    public ConstraintCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        Context context  = parent.getContext();

        ConstraintLayout cardLayout = new ConstraintLayout(context);
        cardLayout.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        // 8dp of padding on each side and 16dp at the bottom spaces the cards apart; there is none
        // at the top.
        cardLayout.setPadding(ViewAnimator.dpToPxRounded(8, context), 0, ViewAnimator.dpToPxRounded(8, context), ViewAnimator.dpToPxRounded(16, context));
        BrowserLauncher.setupLayout(context,cardLayout);

        ImageView avatarImage = new ImageView(context);
        avatarImage.setContentDescription(context.getString(R.string.F0));
        // The label's constraint below refers to this id, so both must use R.id.Mg.
        avatarImage.setId(R.id.Mg);
        // A height of 0 with a ratio lets ConstraintLayout derive the height from the width: a
        // card 320px wide gets an image 180px tall.
        ConstraintLayout.LayoutParams imageParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0);
        imageParams.dimensionRatio = "16:9";
        avatarImage.setLayoutParams(imageParams);
        cardLayout.addView(avatarImage);


        TextView labelText = new TextView(context);
        ConstraintLayout.LayoutParams labelParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        labelParams.topToBottom = R.id.Mg;
        // Constraining both sides to the parent centres the wrap-content label horizontally;
        // topToBottom puts it under the image, with a 10dp gap from the margin.
        labelParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        labelParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        labelParams.setMargins(0, ViewAnimator.dpToPxRounded(10, context), 0, 0);
        labelText.setLayoutParams(labelParams);
        labelText.setMaxLines(1);
        labelText.setTextColor(ContextCompat.getColor(context, R.color.x));
        // The size is in dip, not sp, so the label does not follow the user's font scale.
        labelText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);
        cardLayout.addView(labelText);

        return new ConstraintCardViewHolder(cardLayout,avatarImage, labelText);
    }

    @Override
    public void onViewRecycled(@NonNull ConstraintCardViewHolder holder) {
        // Clearing the drawable first keeps a recycled card from showing the previous game's icon
        // while the next one loads.
        holder.avatarImage.setImageDrawable(null);
        super.onViewRecycled(holder);
    }



    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) listener.onItemClick((int) v.getTag());
    }
}
