package rules;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alpha.book.R;
import com.alpha.origin.entity.homepage.LotteryTypeRule;
import com.alpha.origin.entity.homepage.LotteryTypeRuleResult;
import com.alpha.origin.network.ApiClient;

import app.base.BaseObserver;
import app.base.DemoUrlHelper;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the lottery type rules once the screen is created. A reply without rules shows no pages.
 */
public class GameRulePresenter extends DemoUrlHelper implements GameRulePresenterContract {
    private final Context context;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private GameRuleView view;

    public GameRulePresenter(Context context, GameRuleView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        ApiClient.getInstance().getService()
                .queryLotteryTypeRuleList(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LotteryTypeRuleResult>(context) {
                    @Override
                    public void onSuccess(LotteryTypeRuleResult result) {
                        List<LotteryTypeRule> rules = result != null && result.getLotteryTypeRuleList() != null ? result.getLotteryTypeRuleList() : new ArrayList<>();
                        if (view != null) {
                            view.showRules(rules);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String message) {
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showToast(R.string.request_failed, context);
                        } else {
                            ToastUtils.showText(message, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        view = null;
    }
}
