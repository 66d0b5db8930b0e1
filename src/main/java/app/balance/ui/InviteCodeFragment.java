package app.balance.ui;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BonusGroupAdapter;
import app.base.PrefKeys;
import app.binding2.DetailCardBinding;
import app.helper.BrowserLauncher;
import app.helper.ViewAnimator;
import app.ui.BaseBindingFragment;
import app.util.DeviceUtils2;
import app.util.ToastUtils;

import AppResources.DrawableRes;
import AppResources.LayoutRes;
import AppResources.StringRes;
import AppResources.ViewIds;

import R1.n_2;

import com.alpha.origin.entity.agent.ExpandRecord;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Shows the selected invite code, its QR image and a picker dialog over the list passed in the
 * "data" argument; the first entry is preselected.
 */
public class InviteCodeFragment extends BaseBindingFragment<DetailCardBinding> implements View.OnClickListener {


    private ArrayList<ExpandRecord> expandList;
    private Bitmap qrBitmap;
    private String expandQrCode;
    private n_2 dialog;
    private String expandCode;


    /**
     * Copies the QR link, not the marquee text; the marquee only gates the copy, so nothing is
     * copied until a code has been loaded or picked.
     */
    private void onSaveQrClick(Object unused) throws Exception {
        if (!TextUtils.isEmpty(binding.marqueeText.getText())) {
            BrowserLauncher.copyText(requireActivity(), expandQrCode, false);
            ToastUtils.showRes(StringRes.toast_success, requireActivity());
        }
    }

    private void onCopyCodeClick(Object unused) throws Exception {
        if (!TextUtils.isEmpty(binding.marqueeText.getText())) {
            BrowserLauncher.copyText(requireActivity(), expandQrCode, false);

            ToastUtils.showRes(StringRes.toast_success, requireActivity());
        }
    }

    /**
     * The third copyText argument is true here and false for the QR link, so the code and the link
     * copies take different paths inside copyText.
     */
    private void onSaveClick(Object unused) throws Exception {
        if (!TextUtils.isEmpty(expandCode)) {
            BrowserLauncher.copyText(requireActivity(), expandCode, true);
        }
    }

    /**
     * The QR is rendered at 280dp converted to pixels for the current display, so its pixel size
     * varies by device density.
     */
    private void buildQrBitmap(String qrCode, A7.n_2<Bitmap> e) throws Throwable {
        e.b(i.a_2.b(qrCode, (int) ViewAnimator.dpToPx(280f, requireActivity())));
    }


    /**
     * Runs after the async QR build, when the view may already be torn down, hence the null
     * checks; qrBitmap is stored either way for getQrBitmap.
     */
    private void showQrBitmap(Bitmap bitmap) throws Throwable {
        qrBitmap = bitmap;
        if (binding != null && binding.closeIcon != null)
            binding.closeIcon.setImageBitmap(bitmap);
    }

    /**
     * Picking a row only updates the stored code and link and the list highlight; infoText5 and
     * the QR image change only when the dialog's confirm view is clicked.
     */
    private void onCodeSelected(BonusGroupAdapter adapter, int position) {
        expandCode = adapter.getItem(position).getExpandCode();
        expandQrCode = adapter.getItem(position).getExpandQrCode();
        adapter.setSelectedPosition(position);
        adapter.setSelectedCode(expandCode);
        adapter.notifyDataSetChanged();
        binding.marqueeText.setText(PrefKeys.marqueeText.load(requireContext()));
    }

    /**
     * Clearing the field lets onDialogAction skip the dismiss call once the dialog is gone.
     */
    private void onDialogDismiss(n_2 ignored) {
        dialog = null;
    }

    private void onDialogAction(n_2 dlg, View v) {
        if (v.getId() == ViewIds.cardview) {
            if (dialog != null) {
                dialog.l();
            }
        } else if (v.getId() == ViewIds.confirm) {

            if (dialog != null) {
                dialog.l();
            }

            // Applies the code picked in the list; a pick without confirm leaves the old code text
            // and QR shown while expandCode already holds the new one.
            binding.infoText5.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", getString(StringRes.inv_pcode), expandCode));

            loadQrCode(expandQrCode);

        }

    }

    /**
     * Empty links are skipped so no blank QR replaces the current image; the bitmap is built off
     * the main thread and shown on it.
     */
    @SuppressLint("CheckResult")
    private void loadQrCode(String expandQrCode) {
        if (TextUtils.isEmpty(expandQrCode)) return;
        A7.m_2.<Bitmap>k(e -> buildQrBitmap(expandQrCode, e)).R(U7.a_2.e()).G(z7.b_2.c()).O(bitmap -> showQrBitmap(bitmap));

    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        binding.infoText4.setOnClickListener(this);


        // A missing "begin" or "pic" argument reads as 0, which skips its branch, so only positive
        // resource ids are applied.
        if (getArguments() != null) {
            int bgPicRes = getArguments().getInt("begin", 0);
            if (bgPicRes > 0) {
                binding.badgeImage.setImageResource(bgPicRes);
                // Builds whose app name contains "jltx" hide the info group, the switch control
                // and the title, leaving only the background image.
                if (requireContext().getString(StringRes.app_name).contains("jltx")) {
                    binding.avatarImage.setBackgroundResource(bgPicRes);
                    binding.infoGroup.setVisibility(View.GONE);
                    ViewAnimator.setVisibleOrGone(binding.infoText4, false);
                    ViewAnimator.setVisibleOrGone(binding.titleText, false);
                }
                if (DeviceUtils2.isNewWhiteBlue(requireContext())) {
                    binding.leftIcon.setBackgroundResource(bgPicRes);
                    binding.avatarImage.setBackgroundResource(bgPicRes);
                } else {
                    binding.badgeImage.setImageResource(bgPicRes);
                    binding.avatarImage.setBackgroundResource(bgPicRes);
                }

            }
            int picRes = getArguments().getInt("pic", 0);
            // The value of "pic" is only tested for being positive; the image shown is always
            // invite_pic.
            if (picRes > 0) {

                binding.rightIcon.setImageResource(DrawableRes.invite_pic);
            }
            this.expandList = getArguments().getParcelableArrayList("data");
        }

        // With a null or empty list no code, link or QR is set, and the copy handlers do nothing
        // because the marquee stays empty.
        if (expandList != null && expandList.size() > 0) {
            binding.infoText8.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", getString(StringRes.inv_pperson), PrefKeys.inviter.load(requireActivity())));


            expandCode = expandList.get(0).getExpandCode();
            binding.infoText5.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", getString(StringRes.inv_pcode), expandList.get(0).getExpandCode()));


            expandQrCode = expandList.get(0).getExpandQrCode();
            loadQrCode(expandList.get(0).getExpandQrCode());
            binding.marqueeText.setText(PrefKeys.marqueeText.load(requireContext()));

        }

        // Each click stream takes at most one click per 1000 ms, so a double tap copies once.
        l5.a_2.a(binding.thumbImage).e(1000, TimeUnit.MILLISECONDS).b(this::onSaveQrClick);


        l5.a_2.a(binding.marqueeText).
                e(1000, TimeUnit.MILLISECONDS).b(this::onCopyCodeClick);

        l5.a_2.a(binding.titleText).
                e(1000, TimeUnit.MILLISECONDS).b(this::onSaveClick);


        // Runs last, so the preference decides the switch control's visibility even after the
        // "jltx" branch hid it.
        ViewAnimator.setVisibleOrGone(binding.infoText4, PrefKeys.codeSwitchVisible.load(requireActivity()));
    }

    @SuppressLint("InflateParams")
    private void showExpandListDialog(ArrayList<ExpandRecord> expandList) {
        View contentView = LayoutInflater.from(requireActivity()).inflate(LayoutRes.home_item, null);

        RecyclerView mRecyclerView = contentView.findViewById(ViewIds.mRecyclerView);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        BonusGroupAdapter adapter = new BonusGroupAdapter();
        // Without a current code nothing is highlighted at first.
        if (expandCode != null) {
            adapter.setSelectedCode(expandCode);
        }
        adapter.replaceItems(expandList);
        adapter.setListener(position -> onCodeSelected(adapter, position));
        mRecyclerView.setAdapter(adapter);
        Z5.v_2 anchor = new Z5.v_2(contentView);
        int popupHeight = ViewAnimator.dpToPxRounded(250f, requireActivity());
        dialog = n_2.t(requireActivity())
                .A(anchor)
                .C(Gravity.BOTTOM)
                .B(false)
                .z(popupHeight)
                .F(this::onDialogDismiss)
                .E(this::onDialogAction)
                .x(true)
                .a();
        dialog.x(); // 显示弹窗
    }

    @Override
    public DetailCardBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return DetailCardBinding.inflate(inflater, container, false);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == binding.infoText4.getId()) {
            // The dialog opens only when there are codes to choose from.
            if (expandList != null && expandList.size() > 0) {
                showExpandListDialog(expandList);
            }
        }
    }

    /**
     * Null until the first QR build finishes.
     */
    public Bitmap getQrBitmap() {
        return qrBitmap;
    }

    public String getExpandQrCode2() {
        return expandQrCode;
    }
}
