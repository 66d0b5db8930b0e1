/*
 * Holds a swipeable row with five text views and an EditText. On construction it installs an input
 * filter that limits what can be typed into the editor.
 */
package app.ui.commonholder;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;

import app.commonbinding.SwipeEditBinding;

public class SwipeEditHolder extends RecyclerView.ViewHolder {


    public SwipeLayout swipe;

    public TextView first;
    public TextView second;
    public EditText editor;
    public TextView third;
    public TextView fourth;
    public TextView fifth;


    public SwipeEditHolder(SwipeEditBinding binding) {
        super(binding.getRoot());
        swipe=binding.swipe;

        first =binding.first;
        second=binding.second;
        editor=binding.editor;
        third=binding.third;
        fourth=binding.fourth;
        fifth=binding.fifth;

        // setFilters replaces the editor's whole filter array, so any filter already set on it,
        // including a maxLength declared in the layout, no longer applies.
        this.editor.setFilters( new InputFilter[] {
                (source, start, end, dest, dstart, dend) -> filterInput(source, start, end, dest, dstart, dend)
        } );
    }

    // A leading "0" becomes "1"; once the field holds more than 5 characters further input is rejected.
    private static CharSequence filterInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The checks run on dest, the text before the edit. Typing 0 into an empty field yields 1.
        // At 12345 one more key is accepted, but at 123456 (six characters) it is rejected, so
        // typing stops at six characters. A deletion's source is empty, and returning an empty
        // replacement still deletes, so deletion keeps working.
        if (source.equals( "0" )&&dest.toString().length()==0)
            return "1";
        else if ( dest.toString().length() > 5 )
            return "";
        // null tells the framework to keep the source text unchanged.
        return null;
    }
}
