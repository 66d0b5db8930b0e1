/*
 * Detail screen for one red packet. onCreate reads an avatar URL, a name, the packet id and a
 * "type" flag from the intent, then asks a RedpacketPresenterImpl to fetch the packet; the
 * presenter answers through onRedpacketLoaded. The flag, kept in showDetail, decides whether the
 * description and the record list are shown and whether their adapter is built at all.
 */
package com.alpha.common.ui.activity.chat;

import app.chatroom.RedpacketPresenter;
import app.chatroom.RedpacketView;
import app.chatroom.RedpacketPresenterImpl;

import app.helper.ViewAnimator;
import app.helper.ImageLoader;

import com.alpha.book.R;

import app.adapter.ChatRecordAdapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.BaseActivity;

import app.base.PrefKeys;

import com.alpha.common.ui.activity.personalCenter.accountDetail.AccountDetailActivity;
import com.alpha.origin.entity.chat.RedpacketDetail;

import app.commonbinding.PagedListScreenBinding;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class EnvelopesDetailActivity extends BaseActivity implements RedpacketView, View.OnClickListener {
    private PagedListScreenBinding binding;
    private RedpacketPresenter presenter;
    private ChatRecordAdapter redpacketAdapter;
    /**
     * Set once in onCreate from the "type" extra; when it is false the list adapter is never
     * created.
     */
    private boolean showDetail;

    /**
     * Called only when showDetail is true, so redpacketAdapter stays null otherwise.
     */
    private void initRedpacketList() {
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        redpacketAdapter = new ChatRecordAdapter();
        binding.recyclerView.setAdapter(redpacketAdapter);
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.redpacket_list_divider)
                .sizeResId(R.dimen.divider_height)
                .build());
    }

    @Override
    public void onRedpacketLoaded(RedpacketDetail data) {
        if (data != null) {
            // The four amount texts appear only when the response has a self redpacket with a
            // non-empty money value, which goes into firstText; otherwise all four are hidden.
            if (data.getSelfRedpacket() != null && !TextUtils.isEmpty(data.getSelfRedpacket().getMoney())) {
                ViewAnimator.setVisibleOrGone(binding.firstText, true);
                ViewAnimator.setVisibleOrGone(binding.secondText, true);
                ViewAnimator.setVisibleOrGone(binding.thirdText, true);
                ViewAnimator.setVisibleOrGone(binding.fourthText, true);

                binding.firstText.setText(data.getSelfRedpacket().getMoney());
            } else {
                ViewAnimator.setVisibleOrGone(binding.firstText, false);
                ViewAnimator.setVisibleOrGone(binding.secondText, false);
                ViewAnimator.setVisibleOrGone(binding.thirdText, false);
                ViewAnimator.setVisibleOrGone(binding.fourthText, false);
            }

            // Description and list update only in detail mode, matching the views made visible in
            // onCreate; a null list keeps the rows already shown.
            if (showDetail) {
                binding.fifthText.setText(data.getRedpacketDesc());
                if (redpacketAdapter != null && data.getRedpacketList() != null) {
                    redpacketAdapter.replaceItems(data.getRedpacketList());
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.backButton.getId()) {
            finish();
        } else if (view.getId() == binding.thirdText.getId()) {
            // thirdText is one of the amount texts, so this link can only be tapped when an own
            // amount was shown.
            goToActivity(AccountDetailActivity.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PagedListScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);
        binding.thirdText.setOnClickListener(this);
        presenter = new RedpacketPresenterImpl(this, this);
        presenter.onCreate(savedInstanceState);

        // The unit label comes from preferences, not from the fetched packet.
        binding.secondText.setText(PrefKeys.moneyUnit.get(this));

        String name = null;
        String url = null;
        if (getIntent() != null) {
            url = getIntent().getStringExtra("url");
            // The avatar uses the default message portrait drawable as its placeholder.
            ImageLoader.loadCircleImage(binding.imageView, url, io.rong.imkit.R.drawable.rc_ic_def_msg_portrait, this);

            name = getIntent().getStringExtra("name");
            showDetail = getIntent().getBooleanExtra("type", false);
            binding.seventhText.setText(name);
        }

        // Visibility of the description and the list is fixed here for the screen's lifetime.
        if (showDetail) {
            ViewAnimator.setVisibleOrGone(binding.fifthText, true);
            ViewAnimator.setVisibleOrGone(binding.recyclerView, true);
            initRedpacketList();
        } else {
            ViewAnimator.setVisibleOrGone(binding.fifthText, false);
            ViewAnimator.setVisibleOrGone(binding.recyclerView, false);
        }

        String id = getIntent().getStringExtra("id");
        // In detail mode the adapter is already built before the fetch starts.
        presenter.fetchRedpacket(id);
    }

    @Override
    public void onDestroy() {
        // Lifecycle calls are forwarded to the presenter: before super when pausing, stopping or
        // destroying, after super when starting or resuming.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }
}
