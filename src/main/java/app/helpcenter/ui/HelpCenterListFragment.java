/*
 * Shows a list of help items passed in the fragment arguments under the key "data" and forwards
 * taps to an EssayClickListener. The list is read in onCreate, given to a HelpBannerAdapter in
 * initView, and looked up by position when the adapter reports a click.
 */
package app.helpcenter.ui;

import app.adapter.HelpBannerAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.ui.BaseBindingFragment;

import app.commonbinding.HelpCenterListBinding;

import com.alpha.origin.entity.helpCenter.HelpCenterItem2;

import app.listener.ItemClickListener;

import java.util.ArrayList;

public class HelpCenterListFragment extends BaseBindingFragment<HelpCenterListBinding>
		implements ItemClickListener {
	private ArrayList<HelpCenterItem2> essays;
	private EssayClickListener listener;

	@Override
	public HelpCenterListBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
		return HelpCenterListBinding.inflate(inflater, container, false);
	}

	public void setOnEssayClickListener(EssayClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onItemClick(int position) {
		// Clicks are ignored when no list was passed or when the position is at or past the end;
		// for example, position 3 in a list of 3 is dropped.
		if (essays != null && essays.size() > position) {
			// With no listener set, clicks are dropped.
			if (listener != null) {
				listener.onEssayClick(essays.get(position));
			}
		}
	}

	@Override
	public void initView() {
		HelpBannerAdapter adapter = new HelpBannerAdapter();
		adapter.setListener(this);
		binding.binding.setAdapter(adapter);
		// essays stays null if the fragment was created without arguments.
		adapter.setData(essays);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//GET DATA FROM ARGUMENTS
		if (getArguments() != null) {
			essays = getArguments().getParcelableArrayList("data");
		}
	}

	//CALLBACK FOR CLICKS ON AN ESSAY
	public interface EssayClickListener {
		void onEssayClick(HelpCenterItem2 essay);
	}
}
