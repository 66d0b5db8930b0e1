/*
 * Shows the games of one platform in a grid and a collapsible panel of chess platforms used to
 * switch to another platform. onCreate reads the platform code and name, sets up the game grid,
 * and asks GameActionPresenter for the game categories and the chess platform list; the presenter
 * answers through showChessList, onFavoritesLoaded and showGameLaunch. Picking a platform in the
 * panel either opens the lottery screen, reloads the grid for a new platform code, or just closes
 * the panel for the current one. Tapping a game needs a stored token; it records that game's
 * terminal in gameTerminal before asking the presenter, and showGameLaunch reads that value when
 * the launch data comes back, so the click must come before the callback. On some DeviceUtils2
 * flavors the game is also saved as recently played, and on isVg long presses add favorites.
 */
package com.alpha.common.ui.activity.game;

import app.gamelist.GameActionView;
import app.gamelist.GameActionCallback;
import app.gamelist.GameActionPresenter;

import app.helper.StatusBarHelper;
import app.helper.EdgeToEdgeHelper;
import app.helper.WebNavigator;
import app.helper.ViewAnimator;

import com.alpha.book.R;

import app.adapter.GameListAdapter2;
import app.adapter.PlatformAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.ThemeActivity;

import com.alpha.common.ui.activity.chess.CreditConversionActivity;
import com.alpha.common.ui.activity.creditConversion.FundActivity;
import com.alpha.common.ui.activity.lottery.LotteryActivity;
import com.alpha.origin.entity.chess.ChessPlatform;
import com.alpha.origin.entity.game.GameChildList;
import com.alpha.origin.entity.game.GameInfo;

import app.commonbinding.MarqueeListBinding;

import app.base.PrefKeys;

import java.util.List;

import app.listener.ItemClickListener;
import app.listener.ItemLongClickListener;

import app.util.DeviceUtils2;
import app.util.Navigator;
import app.util.ToastUtils;

public class PlatformAllGamesVGoldenActivity extends ThemeActivity implements GameActionCallback,
        View.OnClickListener, ItemClickListener, GameListAdapter2.GameSelectListener, ItemLongClickListener {

    private MarqueeListBinding binding;
    private GameActionView presenter;
    /**
     * platformAdapter holds the game grid adapter and gameAdapter the chess platform list adapter.
     */
    private GameListAdapter2 platformAdapter;
    private PlatformAdapter gameAdapter;
    /**
     * platformCode is the platform shown in the grid; showChessList compares against it to tell a
     * switch from a reselect.
     */
    private String platformCode, platformName;
    /**
     * useTrialMode makes both game click handlers call openGameLink instead of loadPlatformGames.
     */
    private boolean isLoading = false, useTrialMode = false;
    /**
     * Terminal of the most recently tapped game, read by showGameLaunch; "0" until a game is
     * tapped.
     */
    private String gameTerminal = "0";

    @Override
    public void dismissLoading() {
        isLoading = false;
    }

    @Override
    public void showChessList(List<ChessPlatform> platforms) {
        // The platform panel is a 4-column grid rebuilt with a new adapter on each call.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        gameAdapter = new PlatformAdapter();
        binding.recyclerView.setAdapter(gameAdapter);
        if(binding.recyclerView.getItemAnimator() != null)
            binding.recyclerView.getItemAnimator().setChangeDuration(0L);
        binding.recyclerView.setNestedScrollingEnabled(true);
        gameAdapter.setListener(position -> {
            // Status "1" is playable, "2" shows the maintenance toast, "3" the closed toast, and
            // any other status does nothing.
            if("1".equals(gameAdapter.getItem(position).getPlatformStatus())){
                // An isMain value of "1" opens the lottery screen titled with the platform remark
                // instead of loading games.
                if("1".equals(gameAdapter.getItem(position).getIsMain())){
                    Bundle bundle = new Bundle();
                    bundle.putString("title", gameAdapter.getItem(position).getRemark());
                    goToActivityWithBundle(LotteryActivity.class, bundle);
                } else {
                    if(!platformCode.equals(gameAdapter.getItem(position).getPlatformCode())){
                        platformCode = gameAdapter.getItem(position).getPlatformCode();
                        // isVg shows the English platform name in the header; other flavors show
                        // the regular name.
                        if(DeviceUtils2.isVg(this))
                            platformName = gameAdapter.getItem(position).getPlatformEnName();
                        else
                            platformName = gameAdapter.getItem(position).getPlatformName();
                        presenter.loadGameCategory(platformCode);
                    } else {
                        // Tapping the platform already shown just opens or closes the panel.
                        toggleSubPlatforms();
                    }
                }
            } else if("2".equals(gameAdapter.getItem(position).getPlatformStatus())){
                ToastUtils.showText(getString(R.string.platform_maintenance_tip), this);
            } else if("3".equals(gameAdapter.getItem(position).getPlatformStatus())){
                ToastUtils.showText(getString(R.string.platform_closed_tip), this);
            }
        });
        gameAdapter.setData(platforms);
    }

    /**
     * Active only on isVg and with a stored token; the bounds check ignores positions outside the
     * grid.
     */
    @Override
    public void onDetailSelected(int position) {
        if(DeviceUtils2.isVg(this)) {
            if (!TextUtils.isEmpty(PrefKeys.token.load(this))) {
                if (platformAdapter != null && position > -1 && platformAdapter.getCount() > position)
                    presenter.addFavorite(platformAdapter.getItem(position));
            }
        }
    }

    @Override
    public void onFavoritesLoaded(GameChildList data) {
        // Closes an open platform panel so the new game list is visible after a switch.
        if(binding.container.getVisibility() == View.VISIBLE) toggleSubPlatforms();
        // The header takes the platform name chosen in the panel, or the "name" extra at first.
        binding.marqueeText.setText(platformName);
        platformAdapter.setGames(null);
        if (platformAdapter != null) {
            // The grid is repopulated with the received list and redrawn in full.
            platformAdapter.setGames(data.getList());
            platformAdapter.notifyDataSetChanged();
        }
        binding.gridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.gridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Without a token the login screen opens for result with request code 2; with one, the tapped
     * game is sent to the presenter if its position is within the adapter's count.
     */
    @Override
    public void onItemClick(int position) {
        if (!TextUtils.isEmpty(PrefKeys.token.load(this))) {
            GameInfo info = null;
            if (useTrialMode) {
                if (platformAdapter != null && platformAdapter.getCount() > position) {
                    info = platformAdapter.getItem(position);
                    // Stored before the request because showGameLaunch needs it when the presenter
                    // answers.
                    gameTerminal = info.getGameTerminal();
                    presenter.openGameLink(info.getPlatformId(), info.getGameId(), info.getGameName(), info.getPlatformCode(),
                            info.getTypeCode());
                }
            } else if (platformAdapter != null && platformAdapter.getCount() > position) {
                info = platformAdapter.getItem(position);
                gameTerminal = info.getGameTerminal();
                presenter.loadPlatformGames(info.getPlatformId(), info.getGameId(), info.getGameName(), info.getPlatformCode(),
                        info.getTypeCode());
            }

            // Only a game that was actually sent to the presenter is saved, and only on these
            // flavors.
            if (info != null && (DeviceUtils2.isVg(this) || DeviceUtils2.isVGolden(this) || DeviceUtils2.isVWhiteBlue(this) || DeviceUtils2.isDf(this))) {
                presenter.saveRecentlyPlayed(info);
            }
        } else {
            startActivityForResultAnimated(Navigator.getLoginIntent(this), 2);
        }
    }

    /**
     * Passes the launch values from the presenter through unchanged, adding the terminal saved at
     * the last tap.
     */
    @Override
    public void showGameLaunch(String key, String eBettingPlatformTag, String gameIdInfoKey, String
            betPlatform, String remotePlatform, String autoStart, String gameSourceTag) {
        WebNavigator.openGame(this, gameTerminal,
                key, eBettingPlatformTag, gameIdInfoKey, betPlatform, remotePlatform, autoStart, gameSourceTag);
    }

    /**
     * Same favorite rule as onDetailSelected: isVg only, token required, position in range.
     */
    @Override
    public void onItemLongClick(int position) {
        if(DeviceUtils2.isVg(this)) {
            if (!TextUtils.isEmpty(PrefKeys.token.load(this))) {
                if (platformAdapter != null && position > -1 && platformAdapter.getCount() > position)
                    presenter.addFavorite(platformAdapter.getItem(position));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Sets the back_enter and back_exit animations for leaving this screen by back.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
        super.onBackPressed();
    }

    private void setupAdapter(){
        platformAdapter = new GameListAdapter2(this);
        // These three flavors get a 3-column game grid; all others get 4.
        if (DeviceUtils2.isVGolden(this) || DeviceUtils2.isVWhiteBlue(this) || DeviceUtils2.isDf(this)) {
            binding.gridView.setNumColumns(3);
        } else {
            binding.gridView.setNumColumns(4);
        }
        binding.gridView.setAdapter(platformAdapter);
        platformAdapter.setClickListener(this);
        // Action callbacks are wired only on these flavors, so elsewhere the adapter has no action
        // listener from this screen.
        if(DeviceUtils2.isVg(this) || DeviceUtils2.isVGolden(this) || DeviceUtils2.isVWhiteBlue(this) || DeviceUtils2.isDf(this)) {
            platformAdapter.setActionListener(this);
        }
    }

    private void rotateArrow(int angle){
        // Rotates to an absolute angle, so repeated calls with the same value leave the arrow
        // still.
        binding.avatar.animate().rotation(angle);
    }

    public void toggleSubPlatforms(){
        // Any state other than VISIBLE counts as closed, so the next toggle opens the panel and
        // points the arrow up at 180 degrees.
        if(binding.container.getVisibility() == View.VISIBLE){
            ViewAnimator.setVisibleOrGone(binding.container, false);
            rotateArrow(0);
        } else {
            ViewAnimator.setVisibleOrGone(binding.container, true);
            rotateArrow(180);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == binding.titleText.getId()){
            finish();
        } else if(v.getId() == binding.subtitleText.getId()){
            // Without a token the user goes to login; with one, a transfer lock shows a toast, and
            // otherwise the fund screen or the credit conversion screen opens depending on the
            // flavor.
            if (!TextUtils.isEmpty(PrefKeys.token.load(this))) {
                if (PrefKeys.transferLocked.load(this)) {
                    ToastUtils.showRes(R.string.transfer_locked_tip, this);
                } else {
                    if (DeviceUtils2.isVGolden(this) || DeviceUtils2.isVWhiteBlue(this) || DeviceUtils2.isDf(this)) {
                        Intent conversion = new Intent(this, FundActivity.class);
                        startIntentAnimated(conversion);
                    } else {
                        goToActivityAnimated(CreditConversionActivity.class);
                    }
                }
            } else
                Navigator.goToLogin(this);
        } else if (v.getId() == binding.marqueeText.getId() || v.getId() == binding.avatar.getId()){
            // Both the header name and the arrow open or close the platform panel.
            toggleSubPlatforms();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MarqueeListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleText.setOnClickListener(this);
        binding.subtitleText.setOnClickListener(this);
        binding.marqueeText.setOnClickListener(this);
        binding.avatar.setOnClickListener(this);
        StatusBarHelper.setLightStatusBar(PlatformAllGamesVGoldenActivity.this, true);

        EdgeToEdgeHelper.applyInsets(this, findViewById(android.R.id.content));
        // Header separator height is 44 dp in pixels plus the status bar height, because content
        // is drawn under the bar.
        ConstraintLayout.LayoutParams headerParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                ViewAnimator.dpToPxRounded(44.0F, this) + StatusBarHelper.getStatusBarHeight(this));
        binding.separator.setLayoutParams(headerParams);

        if (getIntent() != null && getIntent().getExtras() != null) {
            // "data" carries the platform code and "name" the initial header and platformName.
            platformCode = getIntent().getExtras().getString("data");
            if (!TextUtils.isEmpty(getIntent().getExtras().getString("name"))) {
                binding.marqueeText.setText(getIntent().getExtras().getString("name"));
                platformName = getIntent().getExtras().getString("name");
            }
        }

        presenter = new GameActionPresenter(this, this);

        // The grid adapter is created before any load is requested, so it exists when the
        // presenter's results arrive.
        setupAdapter();

        // Without a platform code neither the games nor the platform panel are loaded.
        if (!TextUtils.isEmpty(platformCode)) {
            presenter.loadGameCategory(platformCode);
            presenter.loadChessList();
        }

        // Flavor-specific backgrounds; other flavors keep the layout defaults.
        if(DeviceUtils2.isVGolden(this)){
            binding.getRoot().setBackgroundResource(R.color.golden_page_bg);
            binding.separator.setBackgroundResource(R.color.golden_header_bg);
        } else if(DeviceUtils2.isVWhiteBlue(this)){
            binding.recyclerView.setBackgroundResource(R.color.white_blue_list_bg);
            binding.scrollView.setBackgroundResource(R.color.white_blue_panel_bg);
        }
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onItemSelected(int position) {
        // Follows the same token check, mode choice, terminal capture and bounds check as
        // onItemClick for this adapter callback.
        if (!TextUtils.isEmpty(PrefKeys.token.load(this))) {
            GameInfo info = null;
            if (useTrialMode) {
                if (platformAdapter != null && platformAdapter.getCount() > position) {
                    info = platformAdapter.getItem(position);
                    gameTerminal = info.getGameTerminal();
                    presenter.openGameLink(info.getPlatformId(), info.getGameId(), info.getGameName(), info.getPlatformCode(),
                            info.getTypeCode());
                }
            } else {
                if (platformAdapter != null && platformAdapter.getCount() > position) {
                    info = platformAdapter.getItem(position);
                    gameTerminal = info.getGameTerminal();
                    presenter.loadPlatformGames(info.getPlatformId(), info.getGameId(), info.getGameName(), info.getPlatformCode(),
                            info.getTypeCode());
                }
            }

            if (info != null && (DeviceUtils2.isVg(this) || DeviceUtils2.isVGolden(this)) || DeviceUtils2.isVWhiteBlue(this)) {
                presenter.saveRecentlyPlayed(info);
            }
        } else {
            startActivityForResultAnimated(Navigator.getLoginIntent(this), 2);
        }
    }
}
