/*
 * Holds one row built from ProfileRowBinding: a row layout, five text views and a picture.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.ProfileRowBinding;

public class InvoiceLineHolder extends RecyclerView.ViewHolder {


    public LinearLayout wrapper;
    public TextView name;
    public TextView code;
    public TextView amount;
    public TextView total;
    public ImageView picture;
    public TextView remark;

    public InvoiceLineHolder(ProfileRowBinding binding) {
        super(binding.getRoot());

        wrapper=binding.row;
        // The mappings are: wrapper is row, name is titleText, code is dateText, remark is
        // statusText, total is countText, amount is nameText and picture is avatar.
        name =binding.titleText;
        code=binding.dateText;
        remark=binding.statusText;
        total=binding.countText;
        amount =binding.nameText;
        picture=binding.avatar;
    }
}
