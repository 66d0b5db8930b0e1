package com.alpha.common.ui.activity.banker;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.book.R;
import com.alpha.origin.entity.banker.LotteryRoomPage;

import java.util.List;

import app.adapter.BankerRoomAdapter;
import app.banker.room.RoomListPresenter;
import app.banker.room.RoomListPresenterImpl;
import app.banker.room.RoomListView;
import app.ui.ThemeActivity;

/**
 * 抢庄房间列表: the grab-banker rooms page by page, the room notice, a search by room number; a
 * tapped room is checked (room status) and then entered.
 */
public class BankerActivity extends ThemeActivity implements RoomListView {
    private final int pageSize = 20;
    private RoomListPresenter presenter;
    private BankerRoomAdapter adapter;
    private EditText roomNoInput;
    private TextView noticeText;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banker);
        noticeText = findViewById(R.id.bankerNotice);
        roomNoInput = findViewById(R.id.bankerRoomNoInput);
        RecyclerView roomList = findViewById(R.id.bankerRoomList);
        roomList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BankerRoomAdapter();
        adapter.setItemClickListener(position -> presenter.setRefreshPosition(position));
        roomList.setAdapter(adapter);
        findViewById(R.id.bankerBack).setOnClickListener(v -> finish());
        findViewById(R.id.bankerSearch).setOnClickListener(v -> loadFirstPage());

        presenter = new RoomListPresenterImpl(this, this);
        presenter.onCreate2(savedInstanceState);
        loadFirstPage();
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
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
