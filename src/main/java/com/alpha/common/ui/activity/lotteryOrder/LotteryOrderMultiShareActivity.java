package com.alpha.common.ui.activity.lotteryOrder;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alpha.book.R;
import com.alpha.origin.entity.chat.ChatRoom;
import com.alpha.origin.network.ApiClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.adapter.RoomListAdapter;
import app.balance.request.BettingRecordQuery;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;
import app.commonbinding.RecyclerScreenBinding;
import app.helper.ViewAnimator;
import app.lottery.betting.ShareDialog;
import app.ui.ThemeActivity;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Shares bets to several chat rooms at once. Opened from the bet summary with "type" true (the
 * summary alone is shared) and the bet and prize amounts as "begin" and "end"; an order is shared
 * instead when "type" is false and "id" names it. The user ticks rooms, then the share dialog
 * confirms; after a share the ticks are cleared and sharing waits out SHARE_INTERVAL_SECONDS.
 */
public class LotteryOrderMultiShareActivity extends ThemeActivity implements View.OnClickListener {

    private static final int SHARE_INTERVAL_SECONDS = 10;

    private RecyclerScreenBinding binding;
    private RoomListAdapter adapter;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final DemoUrlHelper urls = new DemoUrlHelper() {
    };
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RecyclerScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> finish());
        binding.titleText.setText(R.string.multi_share_title);
        binding.subtitleText.setText(R.string.multi_share_button);
        binding.subtitleText.setOnClickListener(this);
        adapter = new RoomListAdapter();
        adapter.setSelectionMode(true);
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        binding.listView.setAdapter(adapter);
        loadRooms();
    }

    private void loadRooms() {
        BettingRecordQuery request = new BettingRecordQuery();
        request.setUserId(TextUtils.isEmpty(PrefKeys.stringPrefB.load(this)) ? "" : PrefKeys.stringPrefB.load(this));
        ApiClient.getInstance().getService()
                .queryChatRoomComboBox(urls.demoUrl(this, getString(R.string.base_url)), HeaderBuilder.buildHeaders(this), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ChatRoom>>(this) {
                    @Override
                    public void onSuccess(List<ChatRoom> rooms) {
                        boolean empty = rooms == null || rooms.isEmpty();
                        ViewAnimator.setVisibleOrGone(binding.emptyStateLayout, empty);
                        ViewAnimator.setVisibleOrGone(binding.listView, !empty);
                        if (!empty) {
                            adapter.replaceItems(rooms);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String message) {
                        ToastUtils.showToast(message, LotteryOrderMultiShareActivity.this);
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() != binding.subtitleText.getId() || timer != null) {
            return;
        }
        ArrayList<ChatRoom> selected = new ArrayList<>();
        for (ChatRoom room : adapter.getItems()) {
            if (room.isSelected()) {
                selected.add(room);
            }
        }
        if (selected.isEmpty()) {
            ToastUtils.showToast(R.string.multi_share_choose_room, this);
            return;
        }
        ShareDialog.newInstance(selected.size(), selected,
                getIntent().getStringExtra("begin"), getIntent().getStringExtra("end"),
                getIntent().getBooleanExtra("type", false), getIntent().getStringExtra("id"))
                .show(getSupportFragmentManager(), "share");
    }

    /**
     * Called by the share dialog after a share: clears the ticks and holds the share button until
     * the interval has passed, its label counting the seconds.
     */
    public void resetAndStartTimer() {
        for (ChatRoom room : adapter.getItems()) {
            room.setSelected(false);
        }
        adapter.notifyDataSetChanged();
        binding.subtitleText.setEnabled(false);
        timer = new CountDownTimer(SHARE_INTERVAL_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.subtitleText.setText(String.format(Locale.getDefault(),
                        getString(R.string.multi_share_wait_format), (int) Math.ceil(millisUntilFinished / 1000.0)));
            }

            @Override
            public void onFinish() {
                timer = null;
                binding.subtitleText.setEnabled(true);
                binding.subtitleText.setText(R.string.multi_share_button);
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        disposables.clear();
        super.onDestroy();
    }
}
