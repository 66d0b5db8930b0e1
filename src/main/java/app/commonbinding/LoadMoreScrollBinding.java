/*
 * Gives typed access to the views of the load_more_scroll layout, including a nested binding for
 * an included header. inflate creates the hierarchy and passes it to bind. bind resolves each
 * required view by ID in order and delegates the header's own views to LinearRootBinding.bind, so
 * a failure in either layout stops construction.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;
import com.alpha.common.widget.LoadMoreView;

public final class LoadMoreScrollBinding implements ViewBinding {
	@NonNull
	public final BackButton backButton;

	@NonNull
	public final LinearLayout contentLayout;

	@NonNull
	public final LoadMoreView loadMoreView;

	/**
	 * Holds a binding over the header subtree rather than the header view, built inside bind once
	 * the header is found.
	 */
	@NonNull
	public final LinearRootBinding headerBinding;

	@NonNull
	public final ScrollView scrollView;

	@NonNull
	public final TextView titleText;

	@NonNull
	private final LinearLayout root;

	private LoadMoreScrollBinding(@NonNull LinearLayout root, @NonNull BackButton backButton,
	        @NonNull LinearLayout contentLayout, @NonNull LoadMoreView loadMoreView,
	        @NonNull LinearRootBinding headerBinding, @NonNull ScrollView scrollView, @NonNull TextView titleText) {
		this.root = root;
		this.backButton = backButton;
		this.contentLayout = contentLayout;
		this.loadMoreView = loadMoreView;
		this.headerBinding = headerBinding;
		this.scrollView = scrollView;
		this.titleText = titleText;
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
	public static LoadMoreScrollBinding bind(@NonNull View rootView) {
		BackButton backButton;
		LinearLayout contentLayout;
		LoadMoreView loadMoreView;
		LinearRootBinding headerBinding;
		ScrollView scrollView;
		TextView titleText;
		int id = R.id.load_more_back_button;
		backButton = ViewBindings.findChildViewById(rootView, id);
		if (backButton != null) {
			id = R.id.load_more_content_layout;
			contentLayout = ViewBindings.findChildViewById(rootView, id);
			if (contentLayout != null) {
				id = R.id.load_more_view;
				loadMoreView = ViewBindings.findChildViewById(rootView, id);
				if (loadMoreView != null) {
					// The header is fetched as a plain View and then bound on its own; any
					// exception from LinearRootBinding.bind propagates out of this method before
					// the scroll view or title are checked.
					id = R.id.load_more_header;
					View header = ViewBindings.findChildViewById(rootView, id);
					if (header != null) {
						headerBinding = LinearRootBinding.bind(header);
						id = R.id.load_more_scroll_view;
						scrollView = ViewBindings.findChildViewById(rootView, id);
						if (scrollView != null) {
							id = R.id.load_more_title_text;
							titleText = ViewBindings.findChildViewById(rootView, id);
							if (titleText != null) {
								return new LoadMoreScrollBinding((LinearLayout) rootView, backButton, contentLayout,
										loadMoreView, headerBinding, scrollView, titleText);
							}
						}
					}
				}
			}
		}
		// id names the first missing view, e.g. load_more_scroll_view if everything up to and
		// including the header was found.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * Inflates the layout without attaching it to a parent.
	 */
	@NonNull
	public static LoadMoreScrollBinding inflate(@NonNull LayoutInflater inflater) {
		// Shorthand with no parent, so the root gets no layout params from a parent at inflation
		// and is never attached.
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates the layout and optionally attaches it to a parent.
	 */
	@NonNull
	public static LoadMoreScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
	        boolean attachToParent) {
		// Inflated with attachToParent false so that attaching, when requested, happens in one
		// place just below, before binding.
		View root = inflater.inflate(R.layout.load_more_scroll, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
