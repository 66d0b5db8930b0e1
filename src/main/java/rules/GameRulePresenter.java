package rules;

import android.content.Context;
import android.os.Bundle;

import com.alpha.book.R;
import com.alpha.origin.entity.homepage.LotteryTypeRule;
import com.alpha.origin.entity.homepage.LotteryTypeRuleResult;
import com.alpha.origin.network.ApiClient;

import app.base.BaseRequestPresenter;
import app.base.ToastObserver;
import app.util.HeaderBuilder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the lottery type rules once the screen is created. A reply without rules shows no pages.
 */
public class GameRulePresenter extends BaseRequestPresenter<GameRuleView> implements GameRulePresenterContract {

    public GameRulePresenter(Context context, GameRuleView view) {
        super(context, view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ApiClient.getInstance().getService()
                .queryLotteryTypeRuleList(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastObserver<LotteryTypeRuleResult>(context, disposables, R.string.request_failed) {
                    @Override
                    public void onSuccess(LotteryTypeRuleResult result) {
                        List<LotteryTypeRule> rules = result != null && result.getLotteryTypeRuleList() != null ? result.getLotteryTypeRuleList() : new ArrayList<>();
                        if (view != null) {
                            view.showRules(rules);
                        }
                    }
                });
    }
}
