/*
 * Uploads a feedback image and submits feedback entries, reporting results to an UploadView.
 * uploadImage compresses the image into a multipart form with buildMultipartBody, posts it, and
 * hands the first returned URL to the view; that URL can then be passed to submitFeedback as the
 * attachment. Both requests run on the io scheduler, deliver on the main thread and register their
 * subscriptions in one shared CompositeDisposable, which onDestroy clears before dropping the
 * view.
 */
package app.feedback;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.helper.FilePathUtil;

import com.alpha.book.R;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alpha.origin.network.ApiClient;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;

import app.model.ApiResponse;

import app.balance.request.FeedbackRequest;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import upload.FeedbackImage;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

import java.io.File;
import java.util.List;

public class FeedbackPresenter extends DemoUrlHelper implements FeedbackView {

    private final Context context;
    private final CompositeDisposable disposables;
    private UploadView view;

    public FeedbackPresenter(Context context, @NonNull UploadView view) {
        this.context = context;
        this.view = view;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void uploadImage(String filePath) {
        // A single path is wrapped in an array so the same builder serves one or many files, all
        // under the field name imagefiles.
        MultipartBody multipartBody = buildMultipartBody("imagefiles", new String[]{filePath}, MediaType.parse("image/*"));
        // The multipart headers need the body's boundary, so the body must be built before the
        // headers.
        ApiClient.getInstance().getService().qiniuUpload(toDemoUrl(context, context.getString(R.string.base_url)),
                HeaderBuilder.buildMultipartHeaders(context, multipartBody.boundary()), multipartBody)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<FeedbackImage>>(context) {
                    @Override
                    public void onSuccess(List<FeedbackImage> data) {
                        // Only the first returned image is used; a null or empty list shows
                        // upload_failed and makes no view callback.
                        if (data != null && data.size() > 0) {
                            view.onUploadSuccess(data.get(0).getUrl());
                        } else {
                            ToastUtils.showToastRes(R.string.upload_failed, context);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showToastRes(R.string.request_failed, context);
                        } else {
                            ToastUtils.showToast(msg, context);
                        }
                        // Unlike the empty-result branch, a request error also calls
                        // onUploadComplete after the toast.
                        view.onUploadComplete();
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * 添加图片文件到 MultipartBody
     */
    public MultipartBody buildMultipartBody(String fieldName, String[] imagePaths,
                                            MediaType mediaType) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (String imagePath : imagePaths) {
            File file = new File(imagePath);
            // The format follows the file name: photo.png compresses as png, while photo.jpeg,
            // photo.webp and photo.PNG all go as jpg, because endsWith is case-sensitive and
            // everything else defaults to jpg.
            byte[] fileBuffer = FilePathUtil.compressImage(imagePath, 400,
                    file.getName().endsWith("png") ? "png" : "jpg");
            // A file whose compression returns null is left out silently, so the form can end up
            // holding only the flag part.
            if (fileBuffer != null) {
                RequestBody requestBody = RequestBody.create(fileBuffer, mediaType);
                builder.addFormDataPart(fieldName, file.getName(), requestBody);
            }
        }
        // Every form carries a text part named flag, read from the stringPrefKUpper preference and
        // added after all image parts.
        RequestBody flag = RequestBody.create(PrefKeys.stringPrefKUpper.getValue(context), MediaType.parse("text/plain"));
        builder.addFormDataPart("flag", null, flag);
        // FORM gives the body the multipart/form-data type used for file fields.
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    @Override
    public void submitFeedback(String title, String type, String description, String imageUrl) {
        FeedbackRequest feedbackRequest = new FeedbackRequest();
        feedbackRequest.setTitle(title);
        feedbackRequest.setType(type);
        feedbackRequest.setContent(description);
        // A null or empty URL leaves the attachment unset, so text-only feedback can be submitted.
        if (!TextUtils.isEmpty(imageUrl)) {
            feedbackRequest.setAttachment(imageUrl);
        }

        ApiClient.getInstance().getService()
                .addCustomerFeedback(toDemoUrl(context, context.getString(R.string.base_url)),
                        HeaderBuilder.buildHeadersGuest(context), feedbackRequest)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new app.base.BaseObserver<ApiResponse>(context) {
                    @Override
                    public void onSuccess(ApiResponse data) {
                        // The response data is not read; reaching onSuccess counts as a successful
                        // submission.
                        view.onFeedbackSubmitted();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        // Submission errors only show a toast, so the view gets no callback and
                        // stays in the state it had before submitting.
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showToastRes(R.string.request_failed, context);
                        } else {
                            ToastUtils.showToast(msg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        // Disposes every subscription registered in onSubscribed before the view reference is
        // released.
        disposables.clear();
        view = null;
    }

}
