/*
 * Dialog that shows a share poster, copies a code or link to the clipboard and opens social apps.
 * newInstance stores the poster index and text in the arguments. onCreate reads them and picks the
 * poster list for the app variant. initView then adapts the layout, wires every button to onClick
 * and reads imageIds, which each branch of onCreate assigns. Copying swaps the hint image for a
 * copied notice, and a CountDownTimer restores the hint after 2.5 seconds unless the notice was
 * tapped first. Back and the outside area dismiss the dialog, while the close button only notifies
 * the OnCloseListener.
 */
package app.balance.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.commonbinding.ShareDialogBinding;
import app.helper.BrowserLauncher;
import app.helper.ViewAnimator;
import app.ui.BaseDialogFragment;
import app.util.DeviceUtils2;
import app.util.ToastUtils;

import com.alpha.book.R;

public class ShareDialogFragment extends BaseDialogFragment<ShareDialogBinding> implements View.OnClickListener {
    /**
     * Notified only by the close button; this dialog does not dismiss itself there, so any
     * dismissal is left to the listener.
     */
    private OnCloseListener listener;
    /**
     * Index into imageIds that chooses the poster; an out-of-range value leaves the preview image
     * as the layout set it.
     */
    private int type;
    /**
     * Text placed on the clipboard by the copy button.
     */
    private String data;
    /**
     * Poster resources chosen in onCreate; the list holds 1, 5 or 8 entries depending on the
     * variant.
     */
    private int[] imageIds;
    /**
     * Countdown that restores the hint after a copy; it is cancelled when a new copy starts and in
     * onDestroyView.
     */
    private CountDownTimer timer;

    public interface OnCloseListener {
        void onClose();
    }
    /**
     * Values go only into the arguments, so they survive when the fragment is recreated from its
     * saved arguments.
     */
    public static ShareDialogFragment newInstance(int sheetType, String codeOrLink) {
        Bundle args = new Bundle();
        args.putInt("type", sheetType);
        args.putString("data", codeOrLink);
        ShareDialogFragment fragment = new ShareDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ShareDialogBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return ShareDialogBinding.inflate(inflater, container, false);
    }

    /**
     * binding is read directly, so this needs the view to be bound first; a null bitmap keeps the
     * current image.
     */
    public void setImage(Bitmap bitmap) {
        if (bitmap != null) {
            binding.qrImage.setImageBitmap(bitmap);
        }
    }

    @Override
    public void initView() {
        binding.backButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
        binding.copyButton.setOnClickListener(this);

        binding.skypeButton.setOnClickListener(this);
        binding.qqButton.setOnClickListener(this);
        binding.weiboButton.setOnClickListener(this);
        binding.facebookButton.setOnClickListener(this);
        binding.twitterButton.setOnClickListener(this);
        binding.telegramButton.setOnClickListener(this);
        binding.lineButton.setOnClickListener(this);
        binding.whatsappButton.setOnClickListener(this);
        binding.wechatButton.setOnClickListener(this);
        binding.copiedHint.setOnClickListener(this);
        binding.outsideArea.setOnClickListener(this);

        // The "jltx" variant sizes the sheet as a percentage of its parent's height. It also hides
        // the QR image and bottom hint with INVISIBLE, so their space is kept.
        if (requireContext().getString(R.string.app_name).contains("jltx")) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.sheetLayout.getLayoutParams();
            layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT; // 新宽度
            layoutParams.height = ViewAnimator.dpToPxRounded(0, requireContext()); // 0dp表示使用百分比
            layoutParams.matchConstraintPercentHeight = 0.76f; // 高度百分比
            layoutParams.bottomMargin = ViewAnimator.dpToPxRounded(82, requireContext()); // 底部间距
            binding.sheetLayout.setLayoutParams(layoutParams);

            ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) binding.previewImage.getLayoutParams();
            layoutParams2.matchConstraintPercentHeight = 0.79f;
            binding.previewImage.setLayoutParams(layoutParams2);
            binding.previewImage.setScaleType(ImageView.ScaleType.FIT_XY);

            binding.backButton.setWidth(ViewAnimator.dpToPxRounded(40, requireContext()));
            binding.bottomHint.setVisibility(View.INVISIBLE);
            binding.qrImage.setVisibility(View.INVISIBLE);


        }


        // Exactly one hint image is shown, chosen by isVg; the copy handler and the timer hide and
        // restore that same image.
        if (DeviceUtils2.isVg(requireContext())) {
            ViewAnimator.setVisibleOrGone(binding.vgHintImage, true);
        } else {
            ViewAnimator.setVisibleOrGone(binding.defaultHintImage, true);
        }

        // The copied notice starts hidden and appears only after a copy.
        ViewAnimator.setVisibleOrGone(binding.copiedHint, false);

        // Example: with a single-entry list, type 1 fails 1 > 1 and no poster is set, while type 0
        // shows the poster; negative types are skipped too.
        if (imageIds.length > type && type > -1) {
            binding.previewImage.setImageResource(imageIds[type]);
        }

        // Whether the description shows depends only on whether its string resource is empty.
        if (!TextUtils.isEmpty(getString(R.string.inv_share_dialog_desc))) {
            ViewAnimator.setVisibleOrGone(binding.descriptionText, true);
            binding.descriptionText.setText(R.string.inv_share_dialog_desc);
        } else {
            ViewAnimator.setVisibleOrGone(binding.descriptionText, false);
        }


        // The footer is chosen by a bool resource. In an app whose name contains "bybw.c" and that
        // is not isVWhiteBlue, the alternate footer replaces the default one.
        if (getResources().getBoolean(R.bool.share_dialog_thumb_visible)) {

            binding.footerImage.setImageResource(R.drawable.share_footer);
            if (getString(R.string.app_name).contains("bybw.c"))
                if (!DeviceUtils2.isVWhiteBlue(requireContext()))
                    binding.footerImage.setImageResource(R.drawable.share_footer_alt);
        } else {
            binding.footerImage.setImageResource(R.drawable.share_footer_off);
        }


    }

    public void setListener(OnCloseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View sheet) {
        // dismissAllowingStateLoss lets a click that arrives after the state is saved close the
        // dialog without throwing.
        if (sheet.getId() == binding.backButton.getId() || sheet.getId() == binding.outsideArea.getId()) {
            dismissAllowingStateLoss();
        } else if (sheet.getId() == binding.closeButton.getId()) {
            if (listener != null) {
                listener.onClose();
            }
        } else if (sheet.getId() == binding.copyButton.getId()) {
            // A null or empty data value is copied as an empty string.
            String value = data;
            if (TextUtils.isEmpty(value)) {
                value = "";

            }
            BrowserLauncher.copyText(requireActivity(), value, false);
            // Swaps the active hint image for the copied notice.
            if (DeviceUtils2.isVg(requireContext())) {
                ViewAnimator.setVisibleOrGone(binding.vgHintImage, false);
            } else {
                ViewAnimator.setVisibleOrGone(binding.defaultHintImage, false);

            }
            ViewAnimator.setVisibleOrGone(binding.copiedHint, true);
            // 启动倒计时（2.5秒）
            if (timer != null)
                timer.cancel();
            // The previous countdown was cancelled just before this, so only one runs at a time.
            // It lasts 2.5 s with 1 s ticks. If the hint is visible again at a tick, the timer
            // cancels itself and onFinish does not run.
            timer = new CountDownTimer(2500, 1000) {  // 2500ms=倒计时总时长，1000ms=间隔（每秒触发onTick）
                @Override
                public void onTick(long millisUntilFinished) {
                    // A visible hint means the copied notice was tapped and the restore has
                    // already happened.
                    if (DeviceUtils2.isVg(requireContext())) {
                        if (binding.vgHintImage.getVisibility() == View.VISIBLE)
                            cancel();
                    } else {
                        if (binding.defaultHintImage.getVisibility() == View.VISIBLE)
                            cancel();
                    }
                }

                @Override
                public void onFinish() {
                    // 倒计时结束时恢复界面
                    if (!DeviceUtils2.isVg(requireContext())) {
                        // Restores the hint only while it is still gone, then hides the notice.
                        if (binding.defaultHintImage.getVisibility() == View.GONE)
                            ViewAnimator.setVisibleOrGone(binding.defaultHintImage, true);
                    } else {
                        if (binding.vgHintImage.getVisibility() == View.GONE)
                            ViewAnimator.setVisibleOrGone(binding.vgHintImage, true);

                    }

                    ViewAnimator.setVisibleOrGone(binding.copiedHint, false);
                }
            }.start();

        } else if (sheet.getId() == binding.wechatButton.getId()) {
            // Each app button checks that the package is installed before launching it; otherwise
            // it shows that app's not-installed toast.
            if (BrowserLauncher.isAppInstalled(requireActivity(), "com.tencent.mm")) {
                BrowserLauncher.launchApp(requireActivity(), "com.tencent.mm");
            } else {
                ToastUtils.showRes(R.string.wechat_not_installed, requireActivity());
            }
        } else if (sheet.getId() == binding.qqButton.getId()) {
            if (BrowserLauncher.isAppInstalled(requireActivity(), "com.tencent.mobileqq")) {
                BrowserLauncher.launchApp(requireActivity(), "com.tencent.mobileqq");
            } else {
                ToastUtils.showRes(R.string.qq_not_installed, requireActivity());
            }
        } else if (sheet.getId() == binding.weiboButton.getId()) {
            if (BrowserLauncher.isAppInstalled(requireActivity(), "com.sina.weibo")) {
                BrowserLauncher.launchApp(requireActivity(), "com.sina.weibo");
            } else {
                ToastUtils.showRes(R.string.weibo_not_installed, requireActivity());
            }
        } else if (sheet.getId() == binding.facebookButton.getId()) {
            if (BrowserLauncher.isAppInstalled(requireActivity(), "com.facebook.katana")) {
                BrowserLauncher.launchApp(requireActivity(), "com.facebook.katana");
            } else {
                ToastUtils.showRes(R.string.facebook_not_installed, requireActivity());
            }
        } else if (sheet.getId() == binding.twitterButton.getId()) {
            if (BrowserLauncher.isAppInstalled(requireActivity(), "com.twitter.android")) {
                BrowserLauncher.launchApp(requireActivity(), "com.twitter.android");
            } else {
                ToastUtils.showRes(R.string.twitter_not_installed, requireActivity());
            }
        } else if (sheet.getId() == binding.telegramButton.getId()) {
            // Tries the main Telegram package first, then the web package, and shows the toast
            // only when neither is installed.
            if (BrowserLauncher.isAppInstalled(requireActivity(), "org.telegram.messenger")) {
                BrowserLauncher.launchApp(requireActivity(), "org.telegram.messenger");
            } else if (BrowserLauncher.isAppInstalled(requireContext(), "org.telegram.messenger.web")) {
                BrowserLauncher.launchApp(requireContext(), "org.telegram.messenger.web");
            } else {
                ToastUtils.showRes(R.string.telegram_not_installed, requireActivity());
            }
        } else if (sheet.getId() == binding.lineButton.getId()) {
            if (BrowserLauncher.isAppInstalled(requireContext(), "jp.naver.line.android")) {
                BrowserLauncher.launchApp(requireContext(), "jp.naver.line.android");
            } else {
                ToastUtils.showRes(R.string.line_not_installed, requireContext());
            }
        } else if (sheet.getId() == binding.whatsappButton.getId()) {
            if (BrowserLauncher.isAppInstalled(requireActivity(), "com.whatsapp")) {
                BrowserLauncher.launchApp(requireActivity(), "com.whatsapp");
            } else {
                ToastUtils.showRes(R.string.whatsapp_not_installed, requireActivity());
            }
        } else if (sheet.getId() == binding.skypeButton.getId()) {
            if (BrowserLauncher.isAppInstalled(requireActivity(), "com.skype.raider")) {
                BrowserLauncher.launchApp(requireActivity(), "com.skype.raider");
            } else {
                ToastUtils.showRes(R.string.skype_not_installed, requireActivity());
            }
        } else if (sheet.getId() == binding.copiedHint.getId()) {
            // Tapping the copied notice restores the hint at once; the timer's next tick sees the
            // visible hint and cancels itself.
            if (DeviceUtils2.isVg(requireContext())) {
                ViewAnimator.setVisibleOrGone(binding.vgHintImage, true);
            } else {
                ViewAnimator.setVisibleOrGone(binding.defaultHintImage, true);

            }
            ViewAnimator.setVisibleOrGone(binding.copiedHint, false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.share_dialog_style); // 应用样式主题
        if (getArguments() != null) {
            // A missing type defaults to 0, the first poster.
            type = getArguments().getInt("type", 0);
            data = getArguments().getString("data");
        }
        // Each branch assigns imageIds, so initView can index it. The "jltx" list repeats one
        // poster five times, the non-Vg lists hold one poster, and the Vg list holds eight, one
        // for each type from 0 to 7.
        if (requireContext().getString(R.string.app_name).contains("jltx")) {

            imageIds = new int[]{R.drawable.share_poster_1, R.drawable.share_poster_1, R.drawable.share_poster_1, R.drawable.share_poster_1, R.drawable.share_poster_1};
        } else {
            if (!DeviceUtils2.isVg(requireContext())) {
                if (DeviceUtils2.isNewWhiteBlue(requireContext())) {
                    imageIds = new int[]{R.drawable.share_poster_white_blue};
                } else {
                    imageIds = new int[]{R.drawable.share_poster_default};
                }
            } else {
                imageIds = new int[]{R.drawable.share_poster_1, R.drawable.share_poster_2, R.drawable.share_poster_3, R.drawable.share_poster_4, R.drawable.share_poster_5,
                        R.drawable.share_poster_6, R.drawable.share_poster_7, R.drawable.share_poster_8};
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops the timer's callbacks from touching binding and requireContext after
        // the view is gone.
        if (timer != null)
            timer.cancel();
    }

}
