/*
 * Lists image messages as full-width banner images whose views are built in code rather than
 * inflated. Each row is a vertical LinearLayout holding one ImageView, with the view's height
 * derived from the screen width. Binding loads the item's image URL into that view without a
 * placeholder. A tap on the container reports the bound position to the listener, if one is set.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.helper.BrowserLauncher;
import app.helper.ContextUtils;
import app.helper.ImageLoader;
import app.helper.ViewAnimator;
import app.listener.ItemClickListener;
import app.ui.commonholder.LinearImageHolder;

import com.alpha.origin.entity.chat.ImageMessage2;

public class ImageMessageAdapter extends BaseListAdapter<ImageMessage2, LinearImageHolder>
    implements View.OnClickListener {
  private ItemClickListener listener;

  public ImageMessageAdapter() {
    setHasStableIds(true);
  }

  @Override public long getItemId(int position) {
    return position;
  }

  @Override public void onBindViewHolder(@NonNull LinearImageHolder holder, int position) {
    Context context = ContextUtils.getContext(holder);
    ImageMessage2 info = getItem(position);
    holder.container.setTag(position);
    holder.container.setOnClickListener(this);
    ImageLoader.loadImageNoPlaceholder(holder.iconImage, info.getImgUrl(), context);
  }

  @NonNull @Override public LinearImageHolder onCreateViewHolder(@NonNull ViewGroup parent,
      int viewType) {
    // The row fills the parent's width and wraps the single image, so the row height equals the
    // image height.
    LinearLayout container = new LinearLayout(parent.getContext());
    ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    container.setLayoutParams(params);
    container.setOrientation(LinearLayout.VERTICAL);
    ImageView imageView = new ImageView(parent.getContext());
    // height keeps the image at a 578:141 aspect ratio across the screen width minus side margins
    LinearLayout.LayoutParams linkImgParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (BrowserLauncher.getScreenWidth(parent.getContext()) - ViewAnimator.dpToPxRounded(15.0F, parent.getContext()) * 2) * 141 / 578);
    // The same 15 dp is applied as left and right margins, matching the two margins subtracted
    // from the width above.
    linkImgParam.setMargins(ViewAnimator.dpToPxRounded(15.0F, parent.getContext()), 0, ViewAnimator.dpToPxRounded(15.0F, parent.getContext()), 0);
    imageView.setLayoutParams(linkImgParam);
    // FIT_XY stretches the image to exactly these bounds, so an image with a different aspect
    // ratio is distorted to fit.
    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    container.addView(imageView);
    return new LinearImageHolder(container, imageView);
  }

  @Override public void onViewRecycled(@NonNull LinearImageHolder holder) {
    // Clears the old image so a reused holder does not show it while the next load runs.
    holder.iconImage.setImageDrawable(null);
    super.onViewRecycled(holder);
  }

  public void setListener(ItemClickListener listener) {
    this.listener = listener;
  }

  @Override public void onClick(View v) {
    if (listener != null) listener.onItemClick((int) v.getTag());
  }
}
