/*
 * Drives the card-binding screen. uploadImage packs one image into a multipart form, posts it
 * through ApiClient and hands the first returned URL to the view, while bindAccount posts a
 * BankBindRequest and reports success. Both run the request on the io scheduler and deliver
 * results on the main thread. Each subscription goes into one CompositeDisposable, so onDestroy
 * can cancel them together before it drops the view.
 */
package app.bank.presenter;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.helper.FilePathUtil;

import com.alpha.book.R;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.balance.request.BankBindRequest;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;
import app.base.StringPref;
import app.model.ApiResponse;

import com.alpha.origin.network.ApiClient;

import java.io.File;
import java.util.List;

import upload.FeedbackImage;

import app.util.HeaderBuilder;
import app.util.ToastUtils;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * <p> Describe: Card information variety related to
 */
public class BankBindPresenterImpl extends DemoUrlHelper implements BankBindPresenter {

    /**
     * Cleared in onDestroy; callbacks reach it only while their subscriptions are still alive.
     */
    private BankBindView view;
    /**
     * Collects each request's Disposable from onSubscribed so onDestroy can cancel every in-flight
     * request at once.
     */
    private final CompositeDisposable disposables;
    private final Context context;

    public BankBindPresenterImpl(Context context, @NonNull BankBindView view) {
        this.context = context;
        this.view = view;
        disposables = new CompositeDisposable();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        // Disposing before clearing the view stops pending callbacks, which would otherwise call
        // methods on the null view.
        disposables.dispose();
        view = null;
    }

    /**
     * Builds a form body with one part per compressible file, all under the same field name, then
     * a "flag" text part loaded from preferences. Files whose compression returns null are skipped
     * silently, so if every file fails the body still carries the flag alone.
     */
    public MultipartBody buildMultipartBody(String fileparam, String[] filePath, MediaType filetype) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        {
            for (String fp : filePath) {
                String compressImage;
                final File file = new File(fp);
                compressImage = fp;
                // The suffix test is case-sensitive: "card.png" is compressed as png, while
                // "card.PNG" or "card.jpeg" fall to jpg.
                final String ext = file.getName().endsWith("png") ? "png" : "jpg";
                final byte[] bytes = FilePathUtil.compressImage(compressImage, 400, ext);
                if (bytes != null) {
                    RequestBody rb = RequestBody.create(bytes, filetype);
                    builder.addFormDataPart(fileparam, file.getName(), rb);
                }
            }
            final String value = PrefKeys.flagPref.load(context);
            // Added after the file parts, so the flag is always the last part of the form.
            builder.addFormDataPart("flag", null, RequestBody.create(value, MediaType.parse("text/plain")));
        }
        builder.setType(MultipartBody.FORM);

        return builder.build();
    }

    @Override
    public void uploadImage(String imagePath) {
        // Only one path is sent, so at most one file part precedes the flag.
        final MultipartBody body = buildMultipartBody("imagefiles", new String[]{imagePath}, MediaType.parse("image/*"));
        final Context ctx = this.context;

        // The multipart headers are built from body.boundary() so the boundary they declare
        // matches the one used in the body.
        ApiClient.getInstance().getService()
                .qiniuUpload(toDemoUrl(ctx, ctx.getString(R.string.base_url)), HeaderBuilder.buildMultipartHeaders(ctx, body.boundary()), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<FeedbackImage>>(ctx) {
                    @Override
                    public void onSuccess(List<FeedbackImage> imageUrls) {
                        // Only the first URL is used; a null or empty list counts as a failed
                        // upload and does not call the view.
                        if (imageUrls != null && imageUrls.size() > 0) {
                            view.onImageUploaded(imageUrls.get(0).getUrl());
                        } else {
                            ToastUtils.showResMessage(R.string.uploadFailedMsg, context);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showResMessage(R.string.networkErrorMsg, context);
                        } else {
                            ToastUtils.showMessage(msg, context);
                        }
                        // The view is told of the failure only after the toast has been shown.
                        view.onUploadError();
                    }
                });
    }

    @Override
    public void bindAccount(BankBindRequest request) {
        final Context context = this.context;

        ApiClient.getInstance().getService()
                .bindBankInfo(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApiResponse>(context) {
                    @Override
                    public void onSuccess(ApiResponse data) {
                        ToastUtils.showResMessage(R.string.bindSuccessMsg, BankBindPresenterImpl.this.context);

                        final StringPref pref = PrefKeys.accountNamePref;
                        // The account name is stored only when none is saved yet, so the first
                        // bound name is kept across later binds.
                        if (TextUtils.isEmpty(pref.load(BankBindPresenterImpl.this.context))) {
                            pref.store(request.getAccountName(), BankBindPresenterImpl.this.context);
                        }
                        BankBindPresenterImpl.this.view.onBindSuccess();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        // Failure here only shows a toast; the view gets no callback, so the
                        // screen stays as it was.
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showResMessage(R.string.networkErrorMsg, BankBindPresenterImpl.this.context);
                        } else {
                            ToastUtils.showMessage(msg, BankBindPresenterImpl.this.context);
                        }

                    }
                });
    }


}
