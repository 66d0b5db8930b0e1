/*
 * Binds the swipe_refresh_recycler layout, a LinearLayout root holding a recycler view and a swipe
 * refresh layout, to typed fields. inflate creates the hierarchy and passes it to bind, which
 * needs both views present.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.FriendlySwipeRefreshLayout;

public final class SwipeRefreshRecyclerBinding implements ViewBinding {
	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final FriendlySwipeRefreshLayout refreshLayout;

	@NonNull
	private final LinearLayout root;

	private SwipeRefreshRecyclerBinding(@NonNull LinearLayout root, @NonNull RecyclerView recyclerView,
	        @NonNull FriendlySwipeRefreshLayout refreshLayout) {
		this.root = root;
		this.recyclerView = recyclerView;
		this.refreshLayout = refreshLayout;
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
	public static SwipeRefreshRecyclerBinding bind(@NonNull View rootView) {
		RecyclerView recyclerView;
		FriendlySwipeRefreshLayout refreshLayout;
		// The recycler view is checked first, so if both views are missing the exception names
		// swipe_recycler_recycler_view; if only the refresh layout is missing, id has moved on and
		// names that one.
		int id = R.id.swipe_recycler_recycler_view;
		recyclerView = ViewBindings.findChildViewById(rootView, id);
		if (recyclerView != null) {
			id = R.id.swipe_recycler_refresh_layout;
			refreshLayout = ViewBindings.findChildViewById(rootView, id);
			if (refreshLayout != null) {
				// The root is cast to LinearLayout, so a hierarchy with another root type fails
				// here even when both children exist.
				return new SwipeRefreshRecyclerBinding((LinearLayout) rootView, recyclerView, refreshLayout);
			}
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * Inflates the layout and optionally attaches it to a parent.
	 */
	@NonNull
	public static SwipeRefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
	        boolean attachToParent) {
		// Inflated detached; the parent, if any, supplies layout params and is joined only when
		// attachToParent is true.
		View root = inflater.inflate(R.layout.swipe_refresh_recycler, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
