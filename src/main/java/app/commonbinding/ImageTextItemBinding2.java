/*
 * Binds an already inflated item hierarchy to typed fields; the class offers only bind, so callers
 * inflate the layout themselves and pass its root in. The root LinearLayout is exposed both by
 * getRoot and as containerLayout, and iconImage is also exposed as imageSpeakBet.
 */
package app.commonbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextItemBinding2 implements ViewBinding {
	@NonNull
	public final ImageView iconImage;

	// the same view as iconImage
	@NonNull
	public final ImageView imageSpeakBet;

	@NonNull
	public final LinearLayout containerLayout;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final LinearLayout inputPanel;

	@NonNull
	public final TextView quickTalkButton;

	@NonNull
	private final LinearLayout root;

	private ImageTextItemBinding2(@NonNull LinearLayout root, @NonNull ImageView iconImage,
	        @NonNull LinearLayout containerLayout, @NonNull TextView titleText,
	        @NonNull LinearLayout inputPanel, @NonNull TextView quickTalkButton) {
		this.root = root;
		this.iconImage = iconImage;
		this.imageSpeakBet = iconImage;
		this.containerLayout = containerLayout;
		this.titleText = titleText;
		this.inputPanel = inputPanel;
		this.quickTalkButton = quickTalkButton;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return root;
	}

	@NonNull
	public static ImageTextItemBinding2 bind(@NonNull View rootView) {
		ImageView iconImage;
		LinearLayout containerLayout;
		TextView titleText;
		// Four children are looked up in order: icon, title, input panel, quick talk button. The
		// first null leaves id naming that view for the exception message.
		int id = R.id.image_text_icon_image;
		iconImage = ViewBindings.findChildViewById(rootView, id);
		if (iconImage != null) {
			// containerLayout is the root itself, cast rather than searched for, and is passed as
			// both root and containerLayout to the constructor.
			containerLayout = (LinearLayout) rootView;
			id = R.id.image_text_title_text;
			titleText = ViewBindings.findChildViewById(rootView, id);
			if (titleText != null) {
				id = R.id.input_panel;
				LinearLayout inputPanel = ViewBindings.findChildViewById(rootView, id);
				if (inputPanel != null) {
					id = R.id.quick_talk_button;
					TextView quickTalkButton = ViewBindings.findChildViewById(rootView, id);
					if (quickTalkButton != null) {
						return new ImageTextItemBinding2(containerLayout, iconImage, containerLayout, titleText,
								inputPanel, quickTalkButton);
					}
				}
			}
		}
		// Only reached when one of the four lookups returned null.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
