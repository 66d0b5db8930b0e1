/*
 * Holds typed references to the views of the drawer_screen layout so callers avoid repeated
 * lookups. The inflate overloads create the hierarchy and pass it to bind, which finds each
 * required view by ID and builds the instance through the private constructor. bind can also be
 * called on a hierarchy inflated elsewhere. All fields are final and set once, so the binding
 * reflects the hierarchy it was bound to.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;
import com.alpha.common.widget.DispatchInsetsDrawerLayout;
import com.alpha.common.widget.FriendlySwipeRefreshLayout;
import com.alpha.common.widget.MaxDimensionDispatchInsetsFrameLayout;

public final class DrawerScreenBinding implements ViewBinding {
	@NonNull
	public final BackButton backButton;

	@NonNull
	public final DispatchInsetsDrawerLayout drawerLayout;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final MaxDimensionDispatchInsetsFrameLayout contentFrame;

	@NonNull
	public final FriendlySwipeRefreshLayout refreshLayout;

	@NonNull
	public final TextView titleText;

	/**
	 * Same object as drawerLayout, since bind passes the root view for both constructor arguments.
	 */
	@NonNull
	private final DispatchInsetsDrawerLayout root;

	private DrawerScreenBinding(@NonNull DispatchInsetsDrawerLayout root, @NonNull BackButton backButton,
	        @NonNull DispatchInsetsDrawerLayout drawerLayout, @NonNull RecyclerView recyclerView,
	        @NonNull MaxDimensionDispatchInsetsFrameLayout contentFrame,
	        @NonNull FriendlySwipeRefreshLayout refreshLayout, @NonNull TextView titleText) {
		this.root = root;
		this.backButton = backButton;
		this.drawerLayout = drawerLayout;
		this.recyclerView = recyclerView;
		this.contentFrame = contentFrame;
		this.refreshLayout = refreshLayout;
		this.titleText = titleText;
	}

	/**
	 * @return The root view.
	 */
	@Override
	@NonNull
	public DispatchInsetsDrawerLayout getRoot() {
		return root;
	}

	/**
	 * Binds views from an inflated layout hierarchy.
	 */
	@NonNull
	public static DrawerScreenBinding bind(@NonNull View rootView) {
		BackButton backButton;
		DispatchInsetsDrawerLayout drawerLayout;
		RecyclerView recyclerView;
		MaxDimensionDispatchInsetsFrameLayout contentFrame;
		FriendlySwipeRefreshLayout refreshLayout;
		TextView titleText;
		// id always holds the ID of the lookup in progress, so when a lookup fails the code below
		// reports that exact view; for example, if the back button and recycler view are found but
		// the content frame is not, the message names drawer_content_frame.
		int id = R.id.drawer_back_button;
		backButton = ViewBindings.findChildViewById(rootView, id);
		if (backButton != null) {
			// The root itself is the drawer, taken by a cast rather than a lookup because
			// findChildViewById searches the root's children, not the root; a root of another type
			// fails here with ClassCastException.
			drawerLayout = (DispatchInsetsDrawerLayout) rootView;
			id = R.id.drawer_recycler_view;
			recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView != null) {
				id = R.id.drawer_content_frame;
				contentFrame = ViewBindings.findChildViewById(rootView, id);
				if (contentFrame != null) {
					id = R.id.drawer_refresh_layout;
					refreshLayout = ViewBindings.findChildViewById(rootView, id);
					if (refreshLayout != null) {
						id = R.id.drawer_title_text;
						titleText = ViewBindings.findChildViewById(rootView, id);
						if (titleText != null) {
							return new DrawerScreenBinding(drawerLayout, backButton, drawerLayout, recyclerView,
									contentFrame, refreshLayout, titleText);
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null; getResourceName turns the numeric ID into a
		// readable resource name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * Inflates the layout without attaching it to a parent.
	 */
	@NonNull
	public static DrawerScreenBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates the layout and optionally attaches it to a parent.
	 */
	@NonNull
	public static DrawerScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
	        boolean attachToParent) {
		// Passing parent lets the inflater build layout params for it, while false defers
		// attaching so the caller's flag decides; the view is added before bind runs.
		View root = inflater.inflate(R.layout.drawer_screen, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
