/*
 * Keeps direct references to a card row's card, image, title and subtitle views, taken from its
 * view binding, so a RecyclerView adapter can fill them.
 */
package app.ui.holder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardItemBinding2;

public class CardHolder extends RecyclerView.ViewHolder{
    public ImageView image;
    public TextView subtitle;
    public TextView title;
    public CardView card;
    public CardHolder(CardItemBinding2 binding){
        super(binding.getRoot());
        card = binding.card;
        image = binding.image;
        title = binding.title;
        subtitle = binding.subtitle;
    }
}
