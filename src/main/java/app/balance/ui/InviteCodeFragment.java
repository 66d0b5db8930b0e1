/*
 * Shows the user's promotion code and its QR image, lets the user copy them, and offers a bottom
 * sheet for picking another code. initView reads the records passed in the arguments and
 * preselects the first one. It then builds that record's QR bitmap off the main thread and wires
 * the throttled click handlers. Picking a row in the sheet only updates expandCode and
 * expandQrCode. The sheet's confirm button then rewrites the code label and regenerates the QR
 * image. The dialog field is non-null only between showing the sheet and its dismissal.
 */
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
import app.commonbinding.DetailCardBinding;
import app.helper.BrowserLauncher;
import app.helper.ViewAnimator;
import app.qrcode.QrCodeEncoder;
import app.ui.BaseBindingFragment;
import app.util.DeviceUtils2;
import app.util.ToastUtils;

import com.alpha.book.R;

import com.orhanobut.dialogplus.DialogPlus;

import com.alpha.origin.entity.agent.ExpandRecord;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class InviteCodeFragment extends BaseBindingFragment<DetailCardBinding> implements View.OnClickListener {


    /**
     * Records from the "data" argument, read once in initView; the sheet always lists these same
     * records.
     */
    private ArrayList<ExpandRecord> expandList;
    /**
     * Last QR image built by loadQrCode. It is null until the first encoding finishes and is kept
     * if a later encoding fails.
     */
    private Bitmap qrBitmap;
    /**
     * Link of the selected record: the two link-copy handlers copy it, and loadQrCode encodes it.
     */
    private String expandQrCode;
    private DialogPlus dialog;
    /**
     * Code of the selected record, shown in infoText5 and used to highlight the matching row when
     * the sheet opens.
     */
    private String expandCode;


    /**
     * Bound to thumbImage: it copies the link text, not the image, and only when marqueeText holds
     * text.
     */
    private void onSaveQrClick(Object unused) throws Exception {
        if (!TextUtils.isEmpty(binding.marqueeText.getText())) {
            BrowserLauncher.copyText(requireActivity(), expandQrCode, false);
            ToastUtils.showRes(R.string.toast_success, requireActivity());
        }
    }

    private void onCopyCodeClick(Object unused) throws Exception {
        if (!TextUtils.isEmpty(binding.marqueeText.getText())) {
            BrowserLauncher.copyText(requireActivity(), expandQrCode, false);

            ToastUtils.showRes(R.string.toast_success, requireActivity());
        }
    }

    /**
     * Copies the selected code rather than the link, passing true where the link copies pass
     * false, and shows no toast.
     */
    private void onSaveClick(Object unused) throws Exception {
        if (!TextUtils.isEmpty(expandCode)) {
            BrowserLauncher.copyText(requireActivity(), expandCode, true);
        }
    }

    /**
     * Encodes the link at 280 dp converted to pixels (for example 840 px on a density-3 screen)
     * and emits a single bitmap.
     */
    private void buildQrBitmap(String qrCode, io.reactivex.rxjava3.core.ObservableEmitter<Bitmap> e) throws Throwable {
        e.onNext(QrCodeEncoder.createQrCode(qrCode, (int) ViewAnimator.dpToPx(280f, requireActivity())));
    }


    /**
     * Runs on the main thread. binding is checked because the encoding thread may finish after the
     * view has been destroyed.
     */
    private void showQrBitmap(Bitmap bitmap) throws Throwable {
        qrBitmap = bitmap;
        if (binding != null && binding.closeIcon != null)
            binding.closeIcon.setImageBitmap(bitmap);
    }

    /**
     * Called when a row in the sheet is tapped. It marks the row by both position and code and
     * redraws the whole list. The code label and QR image stay as they are until confirm is
     * pressed.
     */
    private void onCodeSelected(BonusGroupAdapter adapter, int position) {
        expandCode = adapter.getItem(position).getExpandCode();
        expandQrCode = adapter.getItem(position).getExpandQrCode();
        adapter.setSelectedPosition(position);
        adapter.setSelectedCode(expandCode);
        adapter.notifyDataSetChanged();
        binding.marqueeText.setText(PrefKeys.marqueeTextPref.get(requireContext()));
    }

    /**
     * Clearing the reference stops onDialogAction from dismissing a dialog that is already closed.
     */
    private void onDialogDismiss(DialogPlus ignored) {
        dialog = null;
    }

    /**
     * cardview only closes the sheet; confirm closes it and applies the selection made in
     * onCodeSelected.
     */
    private void onDialogAction(DialogPlus dlg, View v) {
        if (v.getId() == R.id.cardview) {
            if (dialog != null) {
                dialog.dismiss();
            }
        } else if (v.getId() == R.id.confirm) {

            if (dialog != null) {
                dialog.dismiss();
            }

            binding.infoText5.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", getString(R.string.inv_pcode), expandCode));

            // Regenerates the QR image for the newly chosen link; the old bitmap stays visible
            // until encoding finishes.
            loadQrCode(expandQrCode);

        }

    }

    @SuppressLint("CheckResult")
    private void loadQrCode(String expandQrCode) {
        // A null or empty link leaves the current image and qrBitmap unchanged.
        if (TextUtils.isEmpty(expandQrCode)) return;
        // Encoding runs on a new thread and the bitmap is shown on the main thread. Errors are
        // ignored and the subscription is not kept, so leaving the screen does not cancel it.
        io.reactivex.rxjava3.core.Observable.<Bitmap>create(e -> buildQrBitmap(expandQrCode, e)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(bitmap -> showQrBitmap(bitmap), throwable -> { });

    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        binding.infoText4.setOnClickListener(this);


        if (getArguments() != null) {
            // "begin" carries a drawable resource id; 0 or a missing key skips every background
            // change.
            int bgPicRes = getArguments().getInt("begin", 0);
            if (bgPicRes > 0) {
                binding.badgeImage.setImageResource(bgPicRes);
                // When the app name contains "jltx", the info group, the picker button and
                // titleText are hidden, which also removes titleText's code-copy handler from
                // view.
                if (requireContext().getString(R.string.app_name).contains("jltx")) {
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
            // Only whether "pic" is positive matters; the image shown is always the fixed invite
            // drawable.
            int picRes = getArguments().getInt("pic", 0);
            if (picRes > 0) {

                binding.rightIcon.setImageResource(R.drawable.invite_pic);
            }
            this.expandList = getArguments().getParcelableArrayList("data");
        }

        // With no records, the labels, QR image and selection stay unset; onSaveClick and the
        // picker then do nothing.
        if (expandList != null && expandList.size() > 0) {
            binding.infoText8.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", getString(R.string.inv_pperson), PrefKeys.inviter.get(requireActivity())));


            expandCode = expandList.get(0).getExpandCode();
            binding.infoText5.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", getString(R.string.inv_pcode), expandList.get(0).getExpandCode()));


            expandQrCode = expandList.get(0).getExpandQrCode();
            loadQrCode(expandList.get(0).getExpandQrCode());
            binding.marqueeText.setText(PrefKeys.marqueeTextPref.get(requireContext()));

        }

        // throttleFirst passes only the first click in each one-second window, so rapid taps copy
        // once.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.thumbImage).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(this::onSaveQrClick);


        com.jakewharton.rxbinding2.view.RxView.clicks(binding.marqueeText).
                throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(this::onCopyCodeClick);

        com.jakewharton.rxbinding2.view.RxView.clicks(binding.titleText).
                throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(this::onSaveClick);


        // Applied after the "jltx" hiding above, so the stored preference can make the picker
        // button visible again.
        ViewAnimator.setVisibleOrGone(binding.infoText4, PrefKeys.codeSwitchVisiblePref.get(requireActivity()));
    }

    @SuppressLint("InflateParams")
    private void showExpandListDialog(ArrayList<ExpandRecord> expandList) {
        View contentView = LayoutInflater.from(requireActivity()).inflate(R.layout.home_item, null);

        RecyclerView mRecyclerView = contentView.findViewById(R.id.mRecyclerView);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        BonusGroupAdapter adapter = new BonusGroupAdapter();
        // Preselecting the current code makes the sheet highlight the row that matches the label.
        if (expandCode != null) {
            adapter.setSelectedCode(expandCode);
        }
        adapter.replaceItems(expandList);
        adapter.setListener(position -> onCodeSelected(adapter, position));
        mRecyclerView.setAdapter(adapter);
        com.orhanobut.dialogplus.ViewHolder anchor = new com.orhanobut.dialogplus.ViewHolder(contentView);
        // Sheet height is 250 dp rounded to pixels, for example 750 px at density 3.
        int popupHeight = ViewAnimator.dpToPxRounded(250f, requireActivity());
        // Stored before show so onDialogAction can dismiss it; onDialogDismiss clears it again.
        dialog = DialogPlus.newDialog(requireActivity())
                .setContentHolder(anchor)
                .setGravity(Gravity.BOTTOM)
                .setExpanded(false)
                .setContentHeight(popupHeight)
                .setOnDismissListener(this::onDialogDismiss)
                .setOnClickListener(this::onDialogAction)
                .setCancelable(true)
                .create();
        dialog.show(); // 显示弹窗
    }

    @Override
    public DetailCardBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return DetailCardBinding.inflate(inflater, container, false);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Only the picker button is handled here; the other clickable views use the throttled
        // RxView streams.
        if (viewId == binding.infoText4.getId()) {
            if (expandList != null && expandList.size() > 0) {
                showExpandListDialog(expandList);
            }
        }
    }

    /**
     * Returns the last generated image, which can lag behind getExpandQrCode while a new encoding
     * is still running.
     */
    public Bitmap getQrBitmap() {
        return qrBitmap;
    }

    public String getExpandQrCode() {
        return expandQrCode;
    }
}
