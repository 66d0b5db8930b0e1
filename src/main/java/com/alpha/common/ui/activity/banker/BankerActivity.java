package com.alpha.common.ui.activity.banker;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.book.R;
import com.alpha.common.ui.fragment.banker.GrabBankerDialog;
import com.alpha.origin.entity.banker.BankerInfo;
import com.alpha.origin.entity.banker.LotteryInfo;
import com.alpha.origin.entity.banker.LotteryRoomPage;

import java.util.List;

import app.adapter.BankerRoomAdapter;
import app.adapter.LotteryListAdapter;
import app.banker.room.BankerListPresenter;
import app.banker.room.BankerListPresenterImpl;
import app.banker.room.BankerListView;
import app.banker.room.RoomListPresenter;
import app.banker.room.RoomListPresenterImpl;
import app.banker.room.RoomListView;
import app.banker.room.SearchPresenter;
import app.banker.room.SearchPresenterImpl;
import app.banker.room.SearchView;
import app.ui.ThemeActivity;

/**
 * 抢庄房间列表: the grab-banker rooms page by page, the room notice, the rooms' open time, a search by
 * room number; a tapped room is checked (room status) and then entered. A lottery picked from the room
 * lotteries opens the dialog that creates a room of it.
 */
public class BankerActivity extends ThemeActivity implements RoomListView, SearchView, BankerListView {
    private final int pageSize = 20;
    private RoomListPresenter presenter;
    private SearchPresenter searchPresenter;
    private BankerListPresenter bankerListPresenter;
    private BankerRoomAdapter adapter;
    private LotteryListAdapter lotteryAdapter;
    private EditText roomNoInput;
    private TextView noticeText;
    private TextView openTimeText;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banker);
        noticeText = findViewById(R.id.bankerNotice);
        openTimeText = findViewById(R.id.bankerOpenTime);
        roomNoInput = findViewById(R.id.bankerRoomNoInput);
        RecyclerView roomList = findViewById(R.id.bankerRoomList);
        roomList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BankerRoomAdapter();
        adapter.setItemClickListener(position -> presenter.setRefreshPosition(position));
        roomList.setAdapter(adapter);
        RecyclerView lotteryList = findViewById(R.id.bankerLotteryList);
        lotteryList.setLayoutManager(new GridLayoutManager(this, 2));
        lotteryAdapter = new LotteryListAdapter();
        lotteryAdapter.setListener(this::onLotteryPicked);
        lotteryList.setAdapter(lotteryAdapter);
        findViewById(R.id.bankerBack).setOnClickListener(v -> finish());
        findViewById(R.id.bankerSearch).setOnClickListener(v -> loadFirstPage());

        presenter = new RoomListPresenterImpl(this, this);
        presenter.onCreate(savedInstanceState);
        loadFirstPage();
        searchPresenter = new SearchPresenterImpl(this, this);
        searchPresenter.onCreate(savedInstanceState);
        searchPresenter.searchRoomsByCode("");
        bankerListPresenter = new BankerListPresenterImpl(this, this);
        bankerListPresenter.onCreate(savedInstanceState);
        bankerListPresenter.loadCurrentBanker();
    }

    /**
     * Opens the dialog that creates a room of the lottery picked (minimum amount and speech mode).
     */
    private void onLotteryPicked(int position) {
        LotteryInfo lottery = lotteryAdapter.getItem(position);
        GrabBankerDialog.newInstance(lottery.getLotteryId(), lottery.getLotteryName(), lottery.getCode(), lottery.getStatus())
                .show(getSupportFragmentManager(), "grab_banker");
    }

    /**
     * Page 1 of all rooms, or of the room whose number is typed in.
     */
    private void loadFirstPage() {
        page = 1;
        presenter.loadRooms("", roomNoInput.getText().toString().trim(), page, pageSize, true);
    }

    @Override
    public void showRooms(List<LotteryRoomPage.LotteryRoomInfo> rooms, int total, int errorCode, boolean isFirstLoad) {
        if (isFirstLoad) {
            adapter.replaceItems(rooms);
        }
    }

    @Override
    public BankerRoomAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void appendRooms(int total, List<LotteryRoomPage.LotteryRoomInfo> rooms, boolean isFirstLoad) {
        if (isFirstLoad) {
            adapter.replaceItems(rooms);
        } else {
            adapter.addAll(rooms);
        }
    }

    @Override
    public void showResult(String result) {
        noticeText.setText(result);
    }

    /**
     * Enters the room with the extras GrabBankerRoomActivity reads.
     */
    @Override
    public void onRoomSelected(LotteryRoomPage.LotteryRoomInfo roomInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("", roomInfo.getLotteryId());
        bundle.putString("type", roomInfo.getSystemRoom());
        bundle.putString("title", TextUtils.isEmpty(roomInfo.getRoomNo()) ? roomInfo.getLotteryName() : roomInfo.getLotteryName() + " - " + roomInfo.getRoomNo());
        bundle.putString("number", roomInfo.getRoomNo());
        bundle.putString("value", roomInfo.getRoomId());
        bundle.putString("targetId", roomInfo.getRyChatRoomId());
        bundle.putString("speakMode", roomInfo.getSpeechMode());
        goToActivityWithBundle(GrabBankerRoomActivity.class, bundle);
    }

    @Override
    public void showSearchResults(List<LotteryInfo> results) {
        lotteryAdapter.replaceItems(results);
    }

    @Override
    public void showEmptySearch(List<LotteryInfo> results) {
        lotteryAdapter.replaceItems(results);
    }

    /**
     * Not called: loadBankers (the room areas) is left uncalled, as BankerInfo has no member and the
     * room query (RoomLotteryPage) no area to take one.
     */
    @Override
    public void showBankers(List<BankerInfo> bankers) {
    }

    @Override
    public void showBankerResult(String result) {
        openTimeText.setText(getString(R.string.banker_open_time, result));
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        searchPresenter.onDestroy();
        bankerListPresenter.onDestroy();
        super.onDestroy();
    }
}
