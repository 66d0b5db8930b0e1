/*
 * Profile screen for a chat user with a back button. When the userInfoMode preference is "1" it
 * fetches the profile for the "id" extra and binds the response in bindUserInfo; otherwise it
 * shows the name, code and images passed in the intent. Subscriptions are collected in a
 * CompositeDisposable created in onCreate and disposed in onDestroy.
 */
package com.alpha.common.ui.activity.chat;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.helper.StatusBarHelper;
import app.helper.ImageLoader;

import com.alpha.book.R;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.ui.ThemeActivity;

import com.alpha.origin.entity.chat.UserProfile;
import com.alpha.origin.network.ApiClient;

import app.commonbinding.BackButtonHeaderBinding;

import app.base.BaseObserver;
import app.base.PrefKeys;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

import java.util.Locale;

import app.balance.request.ChatRoomRequest;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class ChatUserInfoActivity extends ThemeActivity implements View.OnClickListener {
    private BackButtonHeaderBinding binding;
    /**
     * Holds the network subscription; it must exist before initView runs, because initView can
     * start the request.
     */
    private CompositeDisposable helper;

    /**
     * The request runs on the IO scheduler and its callbacks on the main thread, so they can touch
     * views; a null response body is ignored.
     */
    private void loadUserInfo(String userId) {
        final ChatRoomRequest redPacketRoomRequest = new ChatRoomRequest();
        redPacketRoomRequest.setUserId(userId);

        ApiClient.getInstance().getService().queryUserInfo(mapTestUrl(this, getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(this), redPacketRoomRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserProfile>(this) {
                    @Override
                    public void onSuccess(UserProfile data) {
                        if (data != null) {
                            bindUserInfo(data);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String message) {
                        // An empty server message falls back to the generic load_failed text.
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showResource(R.string.load_failed, ChatUserInfoActivity.this);
                        } else {
                            ToastUtils.showMessage(message, ChatUserInfoActivity.this);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        // Registering the subscription lets onDestroy's dispose stop it, so no
                        // callback reaches a destroyed screen.
                        helper.add(disposable);
                    }
                });
    }

    /**
     * Fills the header from the fetched profile. With userInfoMode "1" the user code is shown in
     * full after the prefix; otherwise it is masked.
     */
    private void bindUserInfo(UserProfile data) {
        final String name = data.getUserCode();
        final String nickName = data.getNickName();
        final String img = data.getImgUrl();
        final String icon = data.getUserLevelIcon();
        data.getBetHitRate();

        binding.textTwo.setText(nickName);
        if ("1".equals(PrefKeys.userInfoMode.get(this))) {
            binding.textOne.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", getString(R.string.user_code_prefix), name));
        } else {
            if (!TextUtils.isEmpty(name)) {
                // Longer codes keep more: over four characters keeps two at each end, so "abcdef"
                // becomes "ab***ef"; three or four keeps one at each end, so "abcd" becomes
                // "a**d"; two or fewer are shown whole. An empty code leaves textOne unchanged.
                if (name.length() > 4) {
                    binding.textOne.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", getString(R.string.user_code_prefix), name.substring(0, 2) + "***" + name.substring(name.length() - 2)));
                } else if (name.length() > 2) {
                    binding.textOne.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", getString(R.string.user_code_prefix), name.substring(0, 1) + "**" + name.substring(name.length() - 1)));
                } else {
                    binding.textOne.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", getString(R.string.user_code_prefix), name));
                }
            }
        }
        // Images load only for non-empty URLs; the avatar is drawn as a circle with a placeholder
        // colour, while the level icon has no placeholder.
        if (!TextUtils.isEmpty(img)) {
            ImageLoader.loadCircleImage(binding.imageOne, img, R.color.avatar_placeholder, this);
        }
        if (!TextUtils.isEmpty(icon)) {
            ImageLoader.loadImageNoPlaceholder(binding.imageTwo, icon, this);
        }
    }

    /**
     * Reads the passed-in extras, which stay null without an intent. The fetch branch needs only
     * the id; the other branch shows the rest directly.
     */
    private void initView() {
        String id = null;
        String name = null;
        String img = null;
        String code = null;
        String icon = null;
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
            name = getIntent().getStringExtra("name");
            img = getIntent().getStringExtra("value");
            code = getIntent().getStringExtra("code");
            icon = getIntent().getStringExtra("pic");
            getIntent().getStringExtra("rates");
            getIntent().getStringExtra("restrict");
            getIntent().getBooleanExtra("type", false);
        }

        if ("1".equals(PrefKeys.userInfoMode.get(this))) {
            loadUserInfo(id);
        } else {
            binding.textTwo.setText(name);
            if (!TextUtils.isEmpty(code)) {
                // Same masking rule as bindUserInfo: "abcde" shows as "ab***de" and "abc" as
                // "a**c".
                if ((code != null ? code.length() : 0) > 4) {
                    binding.textOne.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", getString(R.string.user_code_prefix), code.substring(0, 2) + "***" + code.substring(code.length() - 2)));
                } else if ((code != null ? code.length() : 0) > 2) {
                    binding.textOne.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", getString(R.string.user_code_prefix), code.substring(0, 1) + "**" + code.substring(code.length() - 1)));
                } else {
                    binding.textOne.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", getString(R.string.user_code_prefix), code));
                }
            }
            if (!TextUtils.isEmpty(img)) {
                ImageLoader.loadCircleImage(binding.imageOne, img, R.color.avatar_placeholder, this);
            }
            if (!TextUtils.isEmpty(icon)) {
                ImageLoader.loadImageNoPlaceholder(binding.imageTwo, icon, this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backButton.getId()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.setTransparent(this, true);
        super.onCreate(savedInstanceState);
        binding = BackButtonHeaderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(this);
        // Created before initView, because initView may start loadUserInfo, whose onSubscribed
        // adds to it.
        this.helper = new CompositeDisposable();

        // dividerTwo is given the status bar's height, reserving the strip that the transparent
        // status bar set above draws over.
        ViewGroup.LayoutParams layoutParams = binding.dividerTwo.getLayoutParams();
        layoutParams.height = StatusBarHelper.getStatusBarHeight(this);
        binding.dividerTwo.setLayoutParams(layoutParams);
        initView();
    }

    @Override
    public void onDestroy() {
        // Disposing cancels any request still running, so no success or error callback writes to
        // this screen afterward.
        super.onDestroy();
        helper.dispose();
    }
}
