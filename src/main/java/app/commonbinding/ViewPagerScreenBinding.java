/*
 * Maps the view_pager_screen layout to ten typed child references under a ConstraintLayout root,
 * among them two recycler views, three images, a nested ConstraintLayout panel and a
 * NoScrollViewPager. inflate builds the hierarchy and calls bind, which looks up the children by
 * ID in a fixed order. It returns a binding only when all ten are found; otherwise it throws with
 * the name of the first missing ID.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.NoScrollViewPager;

public final class ViewPagerScreenBinding implements ViewBinding {
	/**
	 * headerView, overlayView and footerView are plain View fields, so their lookups accept any
	 * view class; only presence matters.
	 */
	@NonNull
	public final View headerView;

	@NonNull
	public final ImageView firstImage;

	@NonNull
	public final ImageView secondImage;

	@NonNull
	public final View overlayView;

	@NonNull
	public final RecyclerView firstRecyclerView;

	@NonNull
	public final RecyclerView secondRecyclerView;

	/**
	 * A separate ConstraintLayout found by ID inside the root, not the root itself.
	 */
	@NonNull
	public final ConstraintLayout panelLayout;

	@NonNull
	public final ImageView thirdImage;

	@NonNull
	public final View footerView;

	@NonNull
	public final NoScrollViewPager viewPager;

	/**
	 * Set from the rootView given to bind, cast to ConstraintLayout.
	 */
	@NonNull
	private final ConstraintLayout root;

	private ViewPagerScreenBinding(@NonNull ConstraintLayout root, @NonNull View headerView,
	        @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull View overlayView,
	        @NonNull RecyclerView firstRecyclerView, @NonNull RecyclerView secondRecyclerView,
	        @NonNull ConstraintLayout panelLayout, @NonNull ImageView thirdImage, @NonNull View footerView,
	        @NonNull NoScrollViewPager viewPager) {
		this.root = root;
		this.headerView = headerView;
		this.firstImage = firstImage;
		this.secondImage = secondImage;
		this.overlayView = overlayView;
		this.firstRecyclerView = firstRecyclerView;
		this.secondRecyclerView = secondRecyclerView;
		this.panelLayout = panelLayout;
		this.thirdImage = thirdImage;
		this.footerView = footerView;
		this.viewPager = viewPager;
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
	public static ViewPagerScreenBinding bind(@NonNull View rootView) {
		View headerView;
		ImageView firstImage;
		ImageView secondImage;
		View overlayView;
		RecyclerView firstRecyclerView;
		RecyclerView secondRecyclerView;
		ConstraintLayout panelLayout;
		ImageView thirdImage;
		View footerView;
		NoScrollViewPager viewPager;
		// id is updated before every lookup and left unchanged on failure, so the throw below
		// always reports the view whose lookup returned null.
		int id = R.id.pager_screen_header_view;
		headerView = ViewBindings.findChildViewById(rootView, id);
		if (headerView != null) {
			id = R.id.pager_screen_first_image;
			firstImage = ViewBindings.findChildViewById(rootView, id);
			if (firstImage != null) {
				id = R.id.pager_screen_second_image;
				secondImage = ViewBindings.findChildViewById(rootView, id);
				if (secondImage != null) {
					id = R.id.pager_screen_overlay_view;
					overlayView = ViewBindings.findChildViewById(rootView, id);
					if (overlayView != null) {
						id = R.id.pager_screen_first_recycler_view;
						firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
						if (firstRecyclerView != null) {
							id = R.id.pager_screen_second_recycler_view;
							secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
							if (secondRecyclerView != null) {
								id = R.id.pager_screen_panel_layout;
								panelLayout = ViewBindings.findChildViewById(rootView, id);
								if (panelLayout != null) {
									id = R.id.pager_screen_third_image;
									thirdImage = ViewBindings.findChildViewById(rootView, id);
									if (thirdImage != null) {
										id = R.id.pager_screen_footer_view;
										footerView = ViewBindings.findChildViewById(rootView, id);
										if (footerView != null) {
											// Last lookup: with the other nine found but no
											// pager_screen_view_pager, id holds that ID and the
											// message names it.
											id = R.id.pager_screen_view_pager;
											viewPager = ViewBindings.findChildViewById(rootView, id);
											if (viewPager != null) {
												return new ViewPagerScreenBinding((ConstraintLayout) rootView, headerView,
														firstImage, secondImage, overlayView, firstRecyclerView,
														secondRecyclerView, panelLayout, thirdImage, footerView, viewPager);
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
		// Reached from any failed check; the NullPointerException carries the resource name, not
		// the numeric ID.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * Inflates the layout and optionally attaches it to a parent.
	 */
	@NonNull
	public static ViewPagerScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
	        boolean attachToParent) {
		// The parent only guides layout params during inflation; the view joins it through addView
		// when attachToParent is true, before bind runs.
		View root = inflater.inflate(R.layout.view_pager_screen, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
