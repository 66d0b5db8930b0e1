/*
 * Binds the paged_list_screen layout, whose root is a ConstraintLayout, to twelve typed child
 * references: a back button, an image, a recycler view, seven text views and two divider views.
 * inflate creates the hierarchy and hands it to bind, which resolves each child by ID in a fixed
 * order. The object is built only when all twelve are present; otherwise an exception names the
 * first absent one.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

public final class PagedListScreenBinding implements ViewBinding {
	@NonNull
	public final BackButton backButton;

	@NonNull
	public final ImageView imageView;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final TextView firstText;

	@NonNull
	public final TextView secondText;

	@NonNull
	public final TextView thirdText;

	@NonNull
	public final TextView fourthText;

	@NonNull
	public final TextView fifthText;

	@NonNull
	public final TextView sixthText;

	@NonNull
	public final TextView seventhText;

	/**
	 * Declared as plain View, so any view type with this ID satisfies the lookup; only presence is
	 * required.
	 */
	@NonNull
	public final View firstDivider;

	@NonNull
	public final View secondDivider;

	/**
	 * The same view that bind received, cast to ConstraintLayout; it is not one of the twelve
	 * looked-up children.
	 */
	@NonNull
	private final ConstraintLayout root;

	private PagedListScreenBinding(@NonNull ConstraintLayout root, @NonNull BackButton backButton, @NonNull ImageView imageView,
	        @NonNull RecyclerView recyclerView, @NonNull TextView firstText, @NonNull TextView secondText,
	        @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull TextView fifthText,
	        @NonNull TextView sixthText, @NonNull TextView seventhText, @NonNull View firstDivider,
	        @NonNull View secondDivider) {
		this.root = root;
		this.backButton = backButton;
		this.imageView = imageView;
		this.recyclerView = recyclerView;
		this.firstText = firstText;
		this.secondText = secondText;
		this.thirdText = thirdText;
		this.fourthText = fourthText;
		this.fifthText = fifthText;
		this.sixthText = sixthText;
		this.seventhText = seventhText;
		this.firstDivider = firstDivider;
		this.secondDivider = secondDivider;
	}

	/**
	 * @return The root view.
	 */
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	/**
	 * Binds views from an inflated layout hierarchy.
	 */
	@NonNull
	public static PagedListScreenBinding bind(@NonNull View rootView) {
		BackButton backButton;
		ImageView imageView;
		RecyclerView recyclerView;
		TextView firstText;
		TextView secondText;
		TextView thirdText;
		TextView fourthText;
		TextView fifthText;
		TextView sixthText;
		TextView seventhText;
		View firstDivider;
		View secondDivider;
		// Lookups nest so each runs only when all earlier ones succeeded; id is reassigned before
		// every lookup, which is what lets the shared throw below report the right view.
		int id = R.id.paged_list_back_button;
		backButton = ViewBindings.findChildViewById(rootView, id);
		if (backButton != null) {
			id = R.id.paged_list_image;
			imageView = ViewBindings.findChildViewById(rootView, id);
			if (imageView != null) {
				id = R.id.paged_list_recycler_view;
				recyclerView = ViewBindings.findChildViewById(rootView, id);
				if (recyclerView != null) {
					id = R.id.paged_list_first_text;
					firstText = ViewBindings.findChildViewById(rootView, id);
					if (firstText != null) {
						id = R.id.paged_list_second_text;
						secondText = ViewBindings.findChildViewById(rootView, id);
						if (secondText != null) {
							id = R.id.paged_list_third_text;
							thirdText = ViewBindings.findChildViewById(rootView, id);
							if (thirdText != null) {
								id = R.id.paged_list_fourth_text;
								fourthText = ViewBindings.findChildViewById(rootView, id);
								if (fourthText != null) {
									id = R.id.paged_list_fifth_text;
									fifthText = ViewBindings.findChildViewById(rootView, id);
									if (fifthText != null) {
										id = R.id.paged_list_sixth_text;
										sixthText = ViewBindings.findChildViewById(rootView, id);
										if (sixthText != null) {
											id = R.id.paged_list_seventh_text;
											seventhText = ViewBindings.findChildViewById(rootView, id);
											if (seventhText != null) {
												// For example, if all seven text views exist but
												// paged_list_first_divider does not, control leaves
												// every block, id still equals that divider's ID,
												// and the message names it.
												id = R.id.paged_list_first_divider;
												firstDivider = ViewBindings.findChildViewById(rootView, id);
												if (firstDivider != null) {
													id = R.id.paged_list_second_divider;
													secondDivider = ViewBindings.findChildViewById(rootView, id);
													if (secondDivider != null) {
														// The root cast happens only after all lookups pass,
														// so a root of the wrong type fails with
														// ClassCastException rather than the missing-view
														// message.
														return new PagedListScreenBinding((ConstraintLayout) rootView,
																backButton, imageView, recyclerView, firstText, secondText,
																thirdText, fourthText, fifthText, sixthText, seventhText,
																firstDivider, secondDivider);
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// getResourceName converts the numeric ID into its resource name, giving a readable
		// message instead of a bare integer.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * Inflates the layout without attaching it to a parent.
	 */
	@NonNull
	public static PagedListScreenBinding inflate(@NonNull LayoutInflater inflater) {
		// Delegates with a null parent and no attaching, for a view the caller places itself.
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates the layout and optionally attaches it to a parent.
	 */
	@NonNull
	public static PagedListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
	        boolean attachToParent) {
		// The root is added to parent only after inflation and before binding; passing parent
		// still gives the inflater its layout params.
		View root = inflater.inflate(R.layout.paged_list_screen, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
