/*
 * Lets the user write one feedback entry: choose a category from a spinner, fill in two text
 * fields, optionally attach a gallery image, and submit it through the presenter. Attaching an
 * image runs a permission check, then the gallery picker, then onActivityResult, which checks the
 * file suffix, shows the image and asks the presenter to upload it. The upload callback stores the
 * returned URL in imageUrl, and the submit click sends that URL along with the text. After every
 * text change, the submit view is recoloured using the same isInputValid rule that gates
 * submission, and lifecycle calls are forwarded to the presenter.
 */
package com.alpha.common.ui.activity.personalCenter.opinion;

import app.helper.BrowserLauncher;
import app.helper.ViewAnimator;
import app.helper.FilePathUtil;

import com.alpha.book.R;

import app.adapter.StringSpinnerAdapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import app.ui.ThemeActivity;

import app.feedback.FeedbackView;
import app.feedback.FeedbackPresenter;
import app.feedback.UploadView;

import app.commonbinding.FormBinding;

import com.bumptech.glide.Glide;

import io.rong.imkit.utilities.PermissionCheckUtil;

import java.io.File;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding2.view.RxView;

import app.util.ToastUtils;

import app.phonebind.PicturePreviewDialog;

/**
 * 意见反馈提交页面。
 * 可选择反馈类型、填写内容、上传配图并提交反馈。
 */
public class AddFeedbackActivity extends ThemeActivity implements UploadView, View.OnClickListener {
    private FormBinding binding;
    private FeedbackView presenter;

    /** 反馈类型可选值与展示标签。 */
    protected String[] values;
    /**
     * The spinner shows labels, but values[position] is what gets submitted, so both resource
     * arrays must have the same length and order.
     */
    protected String[] labels;

    /**
     * Set to values[0] by setupTypeSpinner and replaced on each spinner selection; it is sent as
     * the feedback type on submit.
     */
    private String feedbackType;
    /**
     * Upload result URL passed to submitFeedback; it is null until the first upload and an empty
     * string after the image is removed.
     */
    private String imageUrl;
    /**
     * A non-null value means an image is attached, so tapping selectType previews it instead of
     * starting a new pick.
     */
    private Uri imageUri;
    /**
     * Deleted after a successful submission; see where it is assigned in onActivityResult.
     */
    private File tempFile;

    /**
     * 请求媒体相关权限，已授权则直接打开相册。
     */
    private void requestMediaPermissions() {
        String[] permissions;
        // From API 33 (TIRAMISU), the media read permissions replace the storage ones, so two
        // permission sets are built; CAMERA is in both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.CAMERA
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            };
        }

        // When every permission is already held, the gallery opens at once; otherwise request code
        // 100 is used, which onRequestPermissionsResult matches.
        if (PermissionCheckUtil.checkPermissions(this, permissions)) {
            pickImage();
        } else {
            PermissionCheckUtil.requestPermissions(this, permissions, 100);
        }
    }

    /**
     * 初始化反馈类型下拉框并绑定选择回调。
     */
    private void setupTypeSpinner() {
        ArrayAdapter<String> adapter = new StringSpinnerAdapter(this,
                android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        binding.categorySpinner.setAdapter(adapter);
        binding.categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The instanceof check also skips a null view, so only a real selected TextView is
                // recoloured.
                if (view instanceof TextView) {
                    ((TextView) view).setTextColor(ContextCompat.getColor(
                            AddFeedbackActivity.this, R.color.text_primary));
                }
                feedbackType = values[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Passing false selects the first item without animation; feedbackType is assigned
        // directly on the next line, so a default exists even before the listener fires.
        binding.categorySpinner.setSelection(0, false);
        feedbackType = values[0];
    }

    /**
     * 显示已选择图片的预览对话框；若未选图则触发媒体权限申请。
     */
    private void showImagePreview(Object value) throws Exception {
        // The parameter is the click event from RxView and is not read.
        if (imageUri != null) {
            PicturePreviewDialog dialog = PicturePreviewDialog.fromUri(imageUri);
            FragmentTransaction ft = getSupportFragmentManager()
                    .beginTransaction();
            ft.add(dialog, "pic_preview");
            // commitAllowingStateLoss lets the dialog be added after the activity state has been
            // saved, without throwing IllegalStateException.
            ft.commitAllowingStateLoss();
        } else {
            requestMediaPermissions();
        }
    }

    /**
     * 打开系统应用详情页。
     */
    private void openAppSettings(DialogInterface dialog, int which) {
        // Opens the system details page for this app so the user can grant denied permissions; the
        // dialog and which arguments from the button listener are ignored.
        Intent localIntent = new Intent();
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.addCategory(Intent.CATEGORY_DEFAULT);
        localIntent.setData(Uri.parse("package:" + getPackageName()));
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        localIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivity(localIntent);
    }

    /**
     * 删除所选图片对应的文件。
     */
    private void deleteTempFile() {
        if (tempFile != null && tempFile.exists()) {
            tempFile.delete();
        }
    }

    /**
     * 调用系统相册选择图片。
     */
    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Request code 1 is the one onActivityResult accepts as a gallery result.
        startActivityForResult(intent, 1);
    }

    /**
     * 校验两个输入框均不为空且长度未超限。
     */
    private boolean isInputValid() {
        // Both fields must be non-empty, the email field at most 25 characters and the name field
        // at most 100; for example, a 26-character email returns false.
        if (TextUtils.isEmpty(binding.emailInput.getText())) {
            return false;
        }
        if (TextUtils.isEmpty(binding.nameInput.getText())) {
            return false;
        }
        if (binding.emailInput.getText().length() > 25) {
            return false;
        }
        return binding.nameInput.getText().length() <= 100;
    }

    /**
     * 根据输入状态更新提交按钮背景色。
     */
    private void refreshSubmitButton() {
        if (isInputValid()) {
            // This is only visual: onClick checks isInputValid again before submitting.
            binding.layoutTwo.setBackgroundColor(BrowserLauncher.getThemeColor(this));
        } else {
            binding.layoutTwo.setBackgroundColor(ContextCompat.getColor(this, R.color.submitDisabled));
        }
    }

    // ==================== UploadView 回调 ====================

    @Override
    public void onUploadSuccess(String url) {
        imageUrl = url;
        // Shows the remove control once an uploaded URL exists.
        ViewAnimator.setVisibleOrGone(binding.iconThree, true);
    }

    @Override
    public void onFeedbackSubmitted() {
        // The file is deleted on a background thread so disk IO stays off the main thread;
        // RESULT_OK lets the opening list screen reload page one.
        new Thread(() -> deleteTempFile()).start();
        ToastUtils.showSuccess(getString(R.string.feedbackSubmitted), this);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onUploadComplete() {
        // Resets the image state exactly as the remove click on iconThree does.
        imageUrl = "";
        imageUri = null;
        binding.iconTwo.setImageResource(R.drawable.add_image_placeholder);
        ViewAnimator.setVisibleOrGone(binding.iconThree, false);
    }

    // ==================== Activity 生命周期与事件处理 ====================

    /**
     * 接收系统相册返回结果，判定是否为有效图片并进入上传流程。
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current image untouched.
        if (resultCode != Activity.RESULT_OK) return;

        if (requestCode == 1 && data != null) {
            Uri intentData = data.getData();
            if (intentData == null) return;
            String uriString = intentData.toString();
            if (TextUtils.isEmpty(uriString)) return;

            // The content Uri is resolved to a file path, which is accepted only if it ends,
            // case-insensitively, with png, jpg or jpeg; for example, IMG_1.JPG passes and a .gif
            // path shows the error toast.
            String filePath = FilePathUtil.getPath(this, data.getData());
            if (!TextUtils.isEmpty(filePath)
                    && (filePath.toLowerCase().endsWith("png")
                    || filePath.toLowerCase().endsWith("jpg")
                    || filePath.toLowerCase().endsWith("jpeg"))) {
                imageUri = Uri.fromFile(new File(filePath));
                // Only a copy made in the cache folder is deleted after submitting, never the
                // user's own photo.
                tempFile = filePath.startsWith(getCacheDir().getPath()) ? new File(filePath) : null;
                // The preview is loaded from the original Uri string, while the upload uses the
                // resolved file path.
                Glide.with(this).load(uriString).into(binding.iconTwo);
                presenter.uploadImage(filePath);
            } else {
                ToastUtils.showError(R.string.imageFormatUnsupported, this);
            }
        }
    }

    /**
     * 处理页面内点击事件（返回、提交、移除配图、打开类型下拉框）。
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == binding.back.getId()) {
            finish();
        } else if (view.getId() == binding.layoutTwo.getId()) {
            // An invalid form is ignored silently; imageUrl can be null or empty when no image is
            // attached.
            if (isInputValid()) {
                presenter.submitFeedback(
                        binding.emailInput.getText().toString(),
                        feedbackType,
                        binding.nameInput.getText().toString(),
                        imageUrl
                );
            }
        } else if (view.getId() == binding.iconThree.getId()) {
            imageUrl = "";
            imageUri = null;
            binding.iconTwo.setImageResource(R.drawable.add_image_placeholder);
            ViewAnimator.setVisibleOrGone(binding.iconThree, false);
        } else if (view.getId() == binding.formLayout.getId()) {
            // Tapping the surrounding form layout opens the category spinner.
            binding.categorySpinner.performClick();
        }
    }

    /**
     * 初始化页面布局、点击监听、输入监听及图片选择交互。
     */
    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout and both resource arrays must be ready before setupTypeSpinner, which indexes
        // values and labels.
        binding = FormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        labels = getResources().getStringArray(R.array.feedbackTypeLabels);
        values = getResources().getStringArray(R.array.feedbackTypeValues);
        binding.back.setOnClickListener(this);
        binding.layoutTwo.setOnClickListener(this);
        binding.iconThree.setOnClickListener(this);
        binding.formLayout.setOnClickListener(this);
        presenter = new FeedbackPresenter(this, this);
        presenter.onCreate(savedInstanceState);

        // Each watcher recomputes validity from both fields, whichever one changed.
        binding.emailInput.addTextChangedListener(new ContentWatcher());
        binding.nameInput.addTextChangedListener(new ContentWatcher());

        setupTypeSpinner();

        // throttleFirst keeps the first tap and drops further taps within 1000 ms, so repeated
        // taps cannot stack preview dialogs or pickers; the returned Disposable is not kept, hence
        // the CheckResult suppression.
        RxView.clicks(binding.selectType)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::showImagePreview);
    }

    @Override
    public void onDestroy() {
        // The presenter is stopped before super in onDestroy, onPause and onStop, and started
        // after super in onStart and onResume.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode != 100) return;

        // The first denied permission shows a dialog with a settings button and ends the method;
        // the gallery opens only when no result is a denial, which includes an empty grantResults
        // array.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.permissionDenied);
                builder.setPositiveButton(R.string.openSettings, this::openAppSettings);
                builder.setNegativeButton(R.string.cancel, null);
                builder.show();
                return;
            }
        }
        pickImage();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    /**
     * 输入变化监听器，用于实时刷新提交按钮状态。
     */
    private class ContentWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit of either field.
            refreshSubmitButton();
        }
    }
}
