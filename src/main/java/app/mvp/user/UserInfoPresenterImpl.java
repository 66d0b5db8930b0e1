/*
 * Binds a bank account and uploads an image through ApiClient, reporting results to a
 * UserInfoView. Each request runs on the IO scheduler, delivers on the main thread, and registers
 * its Disposable in one CompositeDisposable, so onDestroy cancels pending work before dropping the
 * view. Server errors show the server's text, or a fixed string resource when that text is empty.
 * Images go as a multipart form from buildMultipartBody, whose boundary is also handed to the
 * header builder.
 */
package app.mvp.user;

import com.alpha.book.R;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.balance.request.BankBindRequest;
import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;
import app.model.ApiResponse;
import upload.FeedbackImage;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import com.alpha.origin.network.ApiClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class UserInfoPresenterImpl extends DemoUrlHelper implements UserInfoPresenter {
    private final Context context;
    private UserInfoView view;
    /**
     * Collects every request's subscription; once disposed in onDestroy, any Disposable added
     * later is disposed at once.
     */
    private final CompositeDisposable dis;

    public UserInfoPresenterImpl(Context context, @NonNull UserInfoView view) {
        this.context = context;
        this.view = view;
        dis = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        // Disposing first stops pending callbacks, which would otherwise reach the view after it
        // is set to null.
        dis.dispose();
        view = null;
    }

    @Override
    public void submitAccount(BankBindRequest bankBindRequest, String realName) {
        ApiClient.getInstance().getService()
                .bindBankInfo(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersGuest(context), bankBindRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApiResponse>(context) {
                    @Override
                    public void onSuccess(ApiResponse result) {
                        // The string resource is formatted with realName as its argument, using
                        // Locale.SIMPLIFIED_CHINESE for formatting.
                        ToastUtils.showToast(String.format(Locale.SIMPLIFIED_CHINESE, context.getString(R.string.ST_CHINA_ID_332), realName), context);
                        // Only the first bound account name is stored; a later binding leaves an
                        // existing non-empty value in place.
                        if (TextUtils.isEmpty(PrefKeys.accountName.load(context))) {
                            PrefKeys.accountName.store(bankBindRequest.getAccountName(), context);
                        }
                        view.onAccountSaved();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        // A null or empty message falls back to a fixed string resource.
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showToast(R.string.ST_CHINA_ID_117, context);
                        } else {
                            ToastUtils.showToast(msg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        dis.add(d);
                    }
                });
    }

    @Override
    public void uploadImage(String path) {
        // The single path becomes one part under the field name imagefiles.
        MultipartBody multipartBody = buildMultipartBody("imagefiles", new String[]{path}, MediaType.parse("image/*"));
        // The body's boundary goes to the header builder, so headers belong to this exact body; a
        // rebuilt body would get a different boundary.
        ApiClient.getInstance().getService().qiniuUpload(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildMultipartHeaders(context, multipartBody.boundary()), multipartBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<FeedbackImage>>(context) {
                    @Override
                    public void onSuccess(List<FeedbackImage> record) {
                        // Only the first returned image's URL is used; a null or empty list shows
                        // a string resource instead.
                        if (record != null && record.size() > 0) {
                            view.showAvatarUrl(record.get(0).getUrl());
                        } else {
                            ToastUtils.showToast(R.string.ST_CHINA_ID_161, context);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showToast(R.string.ST_CHINA_ID_117, context);
                        } else {
                            ToastUtils.showToast(msg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        dis.add(d);
                    }
                });
    }

    /**
     * Builds a multipart form body from the given files plus the "flag" part.
     */
    public MultipartBody buildMultipartBody(String subject, String[] filePaths,
                                            MediaType mediaType) {
        // Each path becomes a part under the same field name, with the file's own name; an empty
        // array leaves only the flag part. Files are read when the body is written, so a missing
        // path fails at send time rather than here.
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        for (String filePath : filePaths) {
            File updateFile = new File(filePath);
            RequestBody create = RequestBody.create(mediaType, updateFile);
            multipartBuilder.addFormDataPart(subject, updateFile.getName(), create);
        }
        // Appended after the files as a plain-text field whose value comes from the stored upload
        // flag.
        multipartBuilder.addFormDataPart("flag", null, RequestBody.create(MediaType.parse("text/plain"), PrefKeys.uploadFlag.load(context)));
        multipartBuilder.setType(MultipartBody.FORM);
        return multipartBuilder.build();
    }
}
