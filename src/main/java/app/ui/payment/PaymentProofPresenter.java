/*
 * Runs a two-step payment proof flow. uploadPaymentImage compresses the image into a multipart
 * form, posts it, and passes the first returned URL to callback.onImageUploaded. The caller then
 * passes that URL and an order id to submitPaymentProof, which posts an OrderImage and, on
 * success, shows a toast and calls onProofSubmitted. Both requests are built from the base_url
 * string via toDemoUrl, run on the io scheduler and deliver results on the main thread. Every
 * subscription goes into one CompositeDisposable, which onDestroy disposes before it clears the
 * callback.
 */
package app.ui.payment;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.helper.FilePathUtil;

import com.alpha.book.R;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alpha.origin.network.ApiClient;
import com.alpha.origin.network.BettingApiService;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;

import java.io.File;
import java.util.List;

import app.balance.request.OrderImage;
import app.model.ApiResponse;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import upload.FeedbackImage;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class PaymentProofPresenter extends DemoUrlHelper implements PaymentProofView {

    /**
     * Used for the request URL, headers, toasts and the stored flag read in buildImageParts.
     */
    private final Context appContext;
    /**
     * Collects the subscriptions of both requests so that onDestroy can cancel any still in
     * flight.
     */
    private final CompositeDisposable disposables;
    /**
     * Not final because onDestroy sets it to null.
     */
    private PaymentProofCallback callback;

    public PaymentProofPresenter(Context context, @NonNull PaymentProofCallback proofCallback) {
        this.appContext = context;
        this.callback = proofCallback;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void uploadPaymentImage(String imagePath) {
        MultipartBody requestBody = buildImageParts("imagefiles", new String[]{imagePath},
                MediaType.parse("image/*"));
        BettingApiService apiService = ApiClient.getInstance().getService();
        // The header builder gets this body's boundary, the part separator okhttp generated,
        // together with the body itself.
        apiService.qiniuUpload(toDemoUrl(appContext, appContext.getString(R.string.base_url)),
                HeaderBuilder.buildMultipartHeaders(appContext, requestBody.boundary()), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<FeedbackImage>>(appContext, false, true) {
                    @Override
                    public void onSuccess(List<FeedbackImage> result) {
                        // Only the first returned image's URL is used. A null or empty list shows
                        // upload_failed and does not call the callback.
                        if (result != null && result.size() > 0) {
                            callback.onImageUploaded(result.get(0).getUrl());
                        } else {
                            ToastUtils.showToast(R.string.upload_failed, appContext);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String message) {
                        // An empty server message falls back to the generic request_failed text;
                        // otherwise the server's own message is shown.
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showToast(R.string.request_failed, appContext);
                        } else {
                            ToastUtils.showToast(message, appContext);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        // Registering each subscription lets onDestroy cancel it; once the
                        // CompositeDisposable has been disposed, later additions are disposed at
                        // once.
                        disposables.add(disposable);
                    }
                });
    }

    @Override
    public void submitPaymentProof(String orderId, String imageUrl) {
        OrderImage orderImage = new OrderImage();
        orderImage.setOrderId(orderId);
        orderImage.setTxImgUrl(imageUrl);
        BettingApiService apiService = ApiClient.getInstance().getService();
        apiService.uploadTxVoucher(toDemoUrl(appContext, appContext.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(appContext), orderImage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApiResponse>(appContext) {
                    @Override
                    public void onSuccess(ApiResponse result) {
                        // The callback is null once onDestroy has run; in that case neither the
                        // success toast nor onProofSubmitted happens.
                        if (callback != null) {
                            ToastUtils.showToast(R.string.submit_success, appContext);
                            callback.onProofSubmitted();
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String message) {
                        // An empty error message shows request_failed; any other message is shown
                        // as given.
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showToast(R.string.request_failed, appContext);
                        } else {
                            ToastUtils.showToast(message, appContext);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }


    /**
     * Builds a form with one part per image that compresses successfully. The suffix check is
     * case-sensitive, so "a.png" is compressed as png but "a.PNG" as jpg. Paths for which
     * compressImage returns null are left out, so the form may hold only the flag field.
     */
    public MultipartBody buildImageParts(String paramName, String[] imagePaths, MediaType mediaType) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (String imagePath : imagePaths) {
            File file = new File(imagePath);
            String suffix = file.getName().endsWith("png") ? "png" : "jpg";
            byte[] imageData = FilePathUtil.compressImage(imagePath, 400, suffix);
            if (imageData != null) {
                RequestBody fileBody = RequestBody.create(imageData, mediaType);
                builder.addFormDataPart(paramName, file.getName(), fileBody);
            }
        }
        // The stored flag value is sent along as a plain-text form field
        builder.addFormDataPart("flag", null, RequestBody.create(PrefKeys.stringPrefKUpper.get(appContext), MediaType.parse("text/plain")));
        // okhttp's builder defaults to multipart/mixed, so FORM is set to send
        // multipart/form-data.
        builder.setType(MultipartBody.FORM);
        // build needs at least one part; the flag part is always present, so this holds even when
        // every image fails to compress.
        return builder.build();
    }

    @Override
    public void onDestroy() {
        // Cancels any pending upload or submit, so their observers stop receiving results.
        disposables.dispose();
        callback = null;
    }
}
