/*
 * Lists help articles passed in the arguments under the key "data" in a divided vertical
 * RecyclerView. Tapping an item opens HelpDetailActivity with the article's essay id in the "id"
 * extra, and tapping the title opens QuestionMoreActivity. onCreate fills the list before initView
 * builds the adapter from it.
 */
package app.helpcenter.ui;

import app.adapter.HelpTitleAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.book.R;
import app.ui.BaseBindingFragment;

import com.alpha.common.ui.activity.helpCenter.detail.HelpDetailActivity;
import com.alpha.common.ui.activity.helpCenter.more.QuestionMoreActivity;
import com.alpha.origin.entity.helpCenter.HelpArticle;

import app.commonbinding.LinearRecyclerBinding;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

import app.listener.ItemClickListener;

public class QuestionListFragment extends BaseBindingFragment<LinearRecyclerBinding>
		implements ItemClickListener, View.OnClickListener {
	private ArrayList<HelpArticle> essays;
	private HelpTitleAdapter adapter;

	@Override
	public LinearRecyclerBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
		return LinearRecyclerBinding.inflate(inflater, container, false);
	}

	@Override
	public void initView() {
		binding.title.setOnClickListener(this);

		setupRecyclerView();
	}

	private void setupRecyclerView() {
		// Tells the RecyclerView that its own size does not change with adapter content, so item
		// changes do not force it to re-measure itself.
		binding.recycler.setHasFixedSize(true);
		binding.recycler.setItemAnimator(new DefaultItemAnimator());
		binding.recycler.setLayoutManager(new LinearLayoutManager(requireActivity()));

		adapter = new HelpTitleAdapter();
		// Receives null if no arguments were supplied.
		adapter.setData(essays);
		adapter.setListener(this);
		binding.recycler.setAdapter(adapter);

		// Divider colour and thickness come from the divider_color and divider_size resources.
		RecyclerView.ItemDecoration mDividerItemDecoration = new HorizontalDividerItemDecoration.Builder(requireContext())
				.colorResId(R.color.divider_color)
				.sizeResId(R.dimen.divider_size)
				.build();
		binding.recycler.addItemDecoration(mDividerItemDecoration);
	}

	@Override
	public void onClick(View v) {
		// Only the title view is wired to this listener in initView.
		if (v.getId() == binding.title.getId()) {
			startActivityClassWithTransition(QuestionMoreActivity.class);
		}
	}

	@Override
	public void onItemClick(int position) {
		if (adapter != null) {
			Bundle extras = new Bundle();
			// The item is taken from the adapter, not from the essays field, and its essay id
			// becomes the "id" extra for the detail screen.
			extras.putString("id", adapter.getItem(position).getEssayId());
			startActivityWithExtras(HelpDetailActivity.class, extras);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//GET DATA FROM ARGUMENTS
		if (getArguments() != null) {
			essays = getArguments().getParcelableArrayList("data");
		}
	}
}
