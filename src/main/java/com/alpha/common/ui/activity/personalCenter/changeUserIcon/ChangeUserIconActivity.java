/*
 * Lets the user pick a new avatar from a grid of icons and submit it. onCreate builds the page,
 * shows the stored avatar and asks the presenter for the icon list. That list comes back through
 * showHomepage into the adapter. Tapping an item stores its URL and previews it, and the subtitle
 * button sends that URL to the presenter. onSubmitSuccess then refreshes the avatar, pushes user
 * info to the Rong connection manager and closes the page after a short dialog.
 */
package com.alpha.common.ui.activity.personalCenter.changeUserIcon;

import app.helper.ImageLoader;
import app.helper.StatusBarHelper;

import app.home.mvp.HomePresenter;
import app.home.mvp.HomeContract;
import app.home.mvp.HomeView;

import com.alpha.book.R;

import app.adapter.BannerAdapter;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.ThemeActivity;

import com.alpha.expansion.iMlib.RongConnectionManager;
import com.alpha.origin.entity.homepage.NavigationItem;

import app.commonbinding.ListPageBinding;

import app.base.PrefKeys;

import java.util.List;

import app.listener.ItemClickListener;

public class ChangeUserIconActivity extends ThemeActivity implements HomeView, ItemClickListener, View.OnClickListener
{
    private ListPageBinding binding;
    private HomeContract presenter;
    private BannerAdapter iconAdapter;//列表适配器
    /**
     * Stays empty until an icon is tapped, so pressing submit first sends an empty string to
     * submitText.
     */
    private String selectedIconUrl = "";
    private void showSuccessDialog()
    {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back presses and outside touches cannot close it; only the timer
        // below dismisses it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_success);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        // 启动一个定时器，2秒后关闭对话框并结束当前界面
        new CountDownTimer(2000, 1000)
        {
            // Ticks every second but does nothing per tick; only the two-second finish matters.
            @Override
            public void onTick(long millisUntilFinished)
            {

            }

            @Override
            public void onFinish()
            {
                dialog.dismiss(); // 关闭对话框
                // Ends the activity right after the dialog closes, so a successful submit leaves
                // this screen.
                finish();
            }
        }.start();
    }
    //加载用户头像
    private void loadUserIcon()
    {
        // Reads whatever avatar URL is stored in preferences at call time and falls back to the
        // default avatar drawable; onSubmitSuccess calls it again to show the stored value after a
        // submit.
        ImageLoader.loadCircleImage(
                binding.icon,
                PrefKeys.avatarUrl.get(this),
                R.drawable.default_avatar,
                this);
    }
    private void initIconList()
    {
        //RecyclerView尺寸固定(提升性能)
        binding.list.setHasFixedSize(true);
        //设置RecyclerView的动画效果,这里使用默认的动画效果
        binding.list.setItemAnimator(new DefaultItemAnimator());
        //每一行显示几个
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        // Five columns, so for example 12 icons are laid out as rows of 5, 5 and 2.
        binding.list.setLayoutManager(layoutManager);
        iconAdapter = new BannerAdapter();
        binding.list.setAdapter(iconAdapter);
        // Taps are routed back to onItemClick on this activity with the item position.
        iconAdapter.setListener(this);
        binding.list.setAdapter(iconAdapter);
    }

    //显示头像列表
    @Override
    public void showHomepage(List<NavigationItem> bean)
    {
        iconAdapter.setItems(bean);
    }

    @Override
    public void onSubmitSuccess()
    {
        //重新加载用户头像
        loadUserIcon();
        //显示操作成功对话框
        showSuccessDialog();
        // Passes the id, nickname and avatar URL from preferences to the Rong connection manager,
        // then asks it to update the current user info.
        RongConnectionManager.getInstance().setUserInfo(
                this,
                PrefKeys.userId.get(this),
                PrefKeys.nickName.load(this),
                PrefKeys.avatarUrl.get(this));
        //更新当前用户信息
        RongConnectionManager.getInstance().updateCurrentUserInfo(this);
    }

    //选中头像
    @Override
    public void onItemClick(int position)
    {
        // Skips positions at or past the item count; with 10 items, positions 0 to 9 pass.
        if(iconAdapter!=null&& iconAdapter.getItemCount() >position)
        {
            // Hides the title and shows the preview container as soon as an icon is chosen.
            binding.title.setVisibility(View.GONE);
            binding.container.setVisibility(View.VISIBLE);
            selectedIconUrl = iconAdapter.getItem(position).getNetUrl();
            //展示数据
            ImageLoader.loadCircleImage(
                    binding.icon,
                    iconAdapter.getItem(position).getNetUrl(),
                    R.drawable.default_avatar,
                    this);
        }
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == binding.backButton.getId())
        {
            finish();
        }
        else if (v.getId() == binding.subtitle.getId())
        {
            // Sends the icon that was tapped last; the result arrives through onSubmitSuccess.
            presenter.submitText(selectedIconUrl);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        StatusBarHelper.applyStatusBarStyle(this,true);
        super.onCreate(savedInstanceState);
        binding = ListPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);
        binding.subtitle.setOnClickListener(this);
        //设置状态栏占位高度
        ViewGroup.LayoutParams layoutParams = binding.divider.getLayoutParams();
        // The divider works as a spacer as tall as the status bar and pushes the content below it.
        layoutParams.height = StatusBarHelper.getStatusBarHeight(this);
        binding.divider.setLayoutParams(layoutParams);

        // Both constructor arguments are this activity; the presenter reports back through the
        // HomeView methods showHomepage and onSubmitSuccess.
        presenter = new HomePresenter(this,this);
        // Order matters below: initIconList creates the adapter before loadHomepage, so
        // showHomepage finds iconAdapter non-null when it calls setItems.
        presenter.onCreate(savedInstanceState);
        //加载用户头像
        loadUserIcon();
        //初始化头像列表
        initIconList();
        //拉取头像列表
        presenter.loadHomepage();
    }

    @Override
    public void onDestroy()
    {
        // Each lifecycle callback is forwarded to the presenter so it can follow the activity's
        // state.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        presenter.onStop();
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        presenter.onResume();

    }

    @Override
    public void onStart()
    {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop()
    {
        presenter.onPause();
        super.onStop();
    }
}
