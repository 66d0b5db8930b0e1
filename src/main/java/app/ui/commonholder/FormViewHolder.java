/*
 * Holds an EditTextFormBinding2 row with an icon, two labels and an input field, so an adapter can
 * bind a form entry and read it back.
 */
package app.ui.commonholder;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.EditTextFormBinding2;

public class FormViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout bodyLayout;

    public ImageView iconImage;

    public TextView nameText;

    public TextView priceText;

    /**
     * An EditText keeps its typed text, so on a recycled holder the old text stays until the
     * adapter sets it again on the next bind.
     */
    public EditText inputField;

    /**
     * The binding ids are renamed: container becomes bodyLayout, hintText becomes nameText,
     * labelText becomes priceText and inputText becomes inputField.
     */
    public FormViewHolder(EditTextFormBinding2 binding) {
        super(binding.getRoot());
        this.bodyLayout = binding.container;
        this.iconImage = binding.iconImage;
        this.nameText = binding.hintText;
        this.priceText = binding.labelText;
        this.inputField = binding.inputText;
    }
}
