/*
 * Holds typed references to the swipe_refresh_list layout: a recycler view, a swipe refresh
 * layout, two text views and three divider views under a ConstraintLayout root. Only the
 * three-argument inflate is offered, and it delegates to bind, which looks up the seven children
 * in order and fails on the first that is missing.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.FriendlySwipeRefreshLayout;

public final class SwipeRefreshListBinding implements ViewBinding {
	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final FriendlySwipeRefreshLayout refreshLayout;

	@NonNull
	public final TextView firstText;

	@NonNull
	public final TextView secondText;

	/**
	 * The three dividers are typed as View, so bind requires only that a view with each ID exists,
	 * whatever its class.
	 */
	@NonNull
	public final View firstDivider;

	@NonNull
	public final View secondDivider;

	@NonNull
	public final View thirdDivider;

	@NonNull
	private final ConstraintLayout root;

	private SwipeRefreshListBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView,
	        @NonNull FriendlySwipeRefreshLayout refreshLayout, @NonNull TextView firstText,
	        @NonNull TextView secondText, @NonNull View firstDivider, @NonNull View secondDivider,
	        @NonNull View thirdDivider) {
		this.root = root;
		this.recyclerView = recyclerView;
		this.refreshLayout = refreshLayout;
		this.firstText = firstText;
		this.secondText = secondText;
		this.firstDivider = firstDivider;
		this.secondDivider = secondDivider;
		this.thirdDivider = thirdDivider;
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
	public static SwipeRefreshListBinding bind(@NonNull View rootView) {
		RecyclerView recyclerView;
		FriendlySwipeRefreshLayout refreshLayout;
		TextView firstText;
		TextView secondText;
		View firstDivider;
		View secondDivider;
		View thirdDivider;
		// Lookup order is recycler view, refresh layout, texts, then dividers; that order decides
		// which ID the exception reports when several are missing, since only the first is
		// reached.
		int id = R.id.swipe_list_recycler_view;
		recyclerView = ViewBindings.findChildViewById(rootView, id);
		if (recyclerView != null) {
			id = R.id.swipe_list_refresh_layout;
			refreshLayout = ViewBindings.findChildViewById(rootView, id);
			if (refreshLayout != null) {
				id = R.id.swipe_list_first_text;
				firstText = ViewBindings.findChildViewById(rootView, id);
				if (firstText != null) {
					id = R.id.swipe_list_second_text;
					secondText = ViewBindings.findChildViewById(rootView, id);
					if (secondText != null) {
						// Example: with both texts present and swipe_list_first_divider absent,
						// this lookup returns null, the remaining divider lookups are skipped, and
						// the message names swipe_list_first_divider.
						id = R.id.swipe_list_first_divider;
						firstDivider = ViewBindings.findChildViewById(rootView, id);
						if (firstDivider != null) {
							id = R.id.swipe_list_second_divider;
							secondDivider = ViewBindings.findChildViewById(rootView, id);
							if (secondDivider != null) {
								id = R.id.swipe_list_third_divider;
								thirdDivider = ViewBindings.findChildViewById(rootView, id);
								if (thirdDivider != null) {
									// The root is cast only after every child is found; a root
									// that is not a ConstraintLayout throws ClassCastException
									// here.
									return new SwipeRefreshListBinding((ConstraintLayout) rootView, recyclerView,
											refreshLayout, firstText, secondText, firstDivider, secondDivider,
											thirdDivider);
								}
							}
						}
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
	public static SwipeRefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
	        boolean attachToParent) {
		// Inflating with false and then calling addView keeps a single attach point controlled by
		// attachToParent; a true flag requires a non-null parent.
		View root = inflater.inflate(R.layout.swipe_refresh_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
