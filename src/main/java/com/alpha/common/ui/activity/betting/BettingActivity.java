package com.alpha.common.ui.activity.betting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alpha.common.ui.activity.bettingSlips.BettingSlipsActivity;
import com.alpha.common.ui.activity.bettingSlips.BettingSlipsLiuheActivity;
import com.alpha.common.ui.fragment.chat.ChatBetFragment;
import com.alpha.common.ui.fragment.chat.ChatBetView;
import com.alpha.book.R;
import com.alpha.origin.entity.betting.BetOrderEntity;
import com.alpha.origin.entity.betting.LotteryBetInfo;
import com.alpha.origin.entity.betting.PlayConfig;
import com.alpha.origin.entity.betting.PlayNode;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.commonbinding.FragmentHostBinding;
import app.helper.LotteryUtils;
import app.ui.ThemeActivity;

/**
 * 投注页面: the betting screen of one lottery. The openers put the lottery id ("id"), its category
 * code ("code"), its icon ("pic") and its sale status ("status"); the page body is the betting
 * fragment (plays, balls, amount, countdown and submission), outside any chat room. Its confirm
 * button adds the picked bets to the bet slip and opens the slip page (the Mark Six one for
 * "6hc"), which hands back the slips still on it.
 */
public class BettingActivity extends ThemeActivity implements ChatBetFragment.BetListener {

    /**
     * Request code of the slip pages; their result carries the slips left on them.
     */
    private static final int SLIPS_REQUEST_CODE = 1;

    private FragmentHostBinding binding;
    private ChatBetFragment page;
    /**
     * 投注单: the slips kept between visits to the slip page, newest first.
     */
    private ArrayList<BetOrderEntity> slips = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentHostBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.fragmentHostBackButton.setOnClickListener(v -> finish());
        // A recreated activity gets its fragment back from the fragment manager.
        page = (ChatBetFragment) getSupportFragmentManager().findFragmentById(binding.fragmentContainer.getId());
        if (page == null) {
            // No room and no chat target: bets are placed for the user alone.
            page = ChatBetFragment.newInstance(
                    getIntent().getStringExtra(BettingConstants.GAME_ID),
                    getIntent().getStringExtra("code"),
                    null, null,
                    getIntent().getStringExtra("status"));
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.fragmentContainer.getId(), page)
                    .commit();
        }
        page.setBetListener(this);
        // The openers hand on no name: the page loads its lottery with its plays, and the name
        // heads the page once it is there.
        TextView title = findViewById(R.id.fragmentHostTitle);
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            LotteryBetInfo lottery = page.getPresenter() == null ? null : page.getPresenter().getRedpacketInfo();
            if (lottery != null && lottery.getLotteryName() != null && !lottery.getLotteryName().contentEquals(title.getText())) {
                title.setText(lottery.getLotteryName());
            }
        });
    }

    @Override
    public void onRoomRefresh(String code) {
    }

    @Override
    public void onBetSubmit(String subtitle, double odds, int offset, double balance, double amount) {
    }

    @Override
    public void onBetConfirm(String id, int count, double total, ArrayList<BetOrderEntity> items) {
        slips.addAll(0, items);
        ChatBetView bet = page.getPresenter();
        Bundle bundle = new Bundle();
        bundle.putString(BettingConstants.GAME_ID, id);
        bundle.putParcelableArrayList(BettingConstants.RESULT_KEY, slips);
        bundle.putParcelable(BettingConstants.RECORD, bet.getBetInfo());
        // The Mark Six slip bounds each slip's amount by the play's minimum and single limit.
        bundle.putDouble("min", bet.getBalance());
        bundle.putDouble("singleBetLimit", bet.getAmount());
        // The slip page loads the play's count script and picks at random among its balls.
        bundle.putString(BettingConstants.BETTING_URL, bet.getTitle());
        PlayConfig play = playOf(bet.getRecords(), bet.getTitle());
        if (play != null && play.getLayout() != null && !play.getLayout().isEmpty()) {
            bundle.putString(BettingConstants.INTERNAL_BALLS, play.getLayout().get(0).getBalls());
            bundle.putParcelableArrayList(BettingConstants.ODDS, play.getRates() == null ? null : new ArrayList<>(play.getRates()));
        }
        startActivityForResultWithBundle(LotteryUtils.is6hcCode(bet.getSubtitle())
                ? BettingSlipsLiuheActivity.class : BettingSlipsActivity.class, SLIPS_REQUEST_CODE, bundle);
    }

    /** The layout of the play whose id is playId in the play tree, or null. */
    private static PlayConfig playOf(List<PlayNode> plays, String playId) {
        if (plays != null) {
            for (PlayNode play : plays) {
                if (play.getLotteryPlayId() != null && play.getLotteryPlayId().equals(playId)) {
                    return play.getLayout() == null ? null : new Gson().fromJson(play.getLayout(), PlayConfig.class);
                }
                PlayConfig found = playOf(play.getLotteryPlayList(), playId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SLIPS_REQUEST_CODE) {
            if (resultCode == RESULT_OK && data != null) {
                slips = data.getParcelableArrayListExtra(BettingConstants.RESULT_KEY);
            }
            // The page waits in its loading state since the confirm tap.
            page.resetBetting();
        }
    }
}
