/*
 * Wraps the edit_text_form2 layout, whose root is a LinearLayout, with typed fields for its input,
 * label, hint and icon views. inflate builds the hierarchy and hands it to bind, which resolves
 * four child views by ID in a fixed order and stops at the first one absent.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditTextFormBinding2 implements ViewBinding {
	@NonNull
	public final EditText inputText;

	@NonNull
	public final TextView labelText;

	@NonNull
	public final TextView hintText;

	@NonNull
	public final ImageView iconImage;

	/**
	 * Not looked up: bind fills it with the root view, so it is the same object that getRoot
	 * returns.
	 */
	@NonNull
	public final LinearLayout container;

	@NonNull
	private final LinearLayout root;

	private EditTextFormBinding2(@NonNull LinearLayout root, @NonNull EditText inputText,
	        @NonNull TextView labelText, @NonNull TextView hintText, @NonNull ImageView iconImage,
	        @NonNull LinearLayout container) {
		this.root = root;
		this.inputText = inputText;
		this.labelText = labelText;
		this.hintText = hintText;
		this.iconImage = iconImage;
		this.container = container;
	}

	/**
	 * @return The root view.
	 */
	@Override
	@NonNull
	public LinearLayout getRoot() {
		return root;
	}

	/**
	 * Binds views from an inflated layout hierarchy.
	 */
	@NonNull
	public static EditTextFormBinding2 bind(@NonNull View rootView) {
		EditText inputText;
		TextView labelText;
		TextView hintText;
		ImageView iconImage;
		// Each failed check falls through to the throw below with id still set to the view that
		// was missing, e.g. edit_form_hint_text when input and label exist but the hint does not.
		int id = R.id.edit_form_input_text;
		inputText = ViewBindings.findChildViewById(rootView, id);
		if (inputText != null) {
			id = R.id.edit_form_label_text;
			labelText = ViewBindings.findChildViewById(rootView, id);
			if (labelText != null) {
				id = R.id.edit_form_hint_text;
				hintText = ViewBindings.findChildViewById(rootView, id);
				if (hintText != null) {
					id = R.id.edit_form_icon_image;
					iconImage = ViewBindings.findChildViewById(rootView, id);
					if (iconImage != null) {
						// Cast succeeds only when the inflated root is a LinearLayout; any other
						// root type throws ClassCastException after all four views were found.
						LinearLayout container = (LinearLayout) rootView;
						return new EditTextFormBinding2((LinearLayout) rootView, inputText, labelText, hintText,
								iconImage, container);
					}
				}
			}
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * Inflates the layout and optionally attaches it to a parent.
	 */
	@NonNull
	public static EditTextFormBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
	        boolean attachToParent) {
		View root = inflater.inflate(R.layout.edit_text_form2, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
