/*
 * Holds a form row's header and subheader, an EditText, and hint, prefix and suffix text views,
 * all read from the binding. Because the EditText is recycled along with the holder, any text or
 * listener set on it stays until the adapter replaces it.
 */
package app.ui.commonholder;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.InputRowBinding;

public class InputRowHolder extends RecyclerView.ViewHolder {


    public TextView header;
    public TextView subheader;
    public EditText input;
    public TextView hint;
    public TextView suffix;
    public TextView prefix;


    public InputRowHolder(InputRowBinding binding ) {

        super(binding.getRoot());

        header=binding.headerText;
        subheader=binding.subheaderText;
        input=binding.inputText;
        hint=binding.hintText;
        suffix=binding.suffixText;
        prefix=binding.prefixText;
    }
}
