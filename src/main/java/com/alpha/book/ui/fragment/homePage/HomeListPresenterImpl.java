/*
 * Loads the home page game list, using a local HomeGameSource cache first and the remote service
 * otherwise. refreshList clears the held list, runs the parent refresh and then loadCachedList.
 * loadCachedList chooses between the cached rows and fetchRemoteList, and both paths end in
 * updateList. updateList keeps the list for getList and shows it only once the inherited
 * homeDataLoaded flag is set. A remote fetch wipes the cache and, when a user token is stored and
 * caching is not disabled, writes the fresh items back with the app language and a timestamp.
 */
package com.alpha.book.ui.fragment.homePage;

import io.reactivex.rxjava3.core.SingleObserver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import request.GameTypeQuery;
import app.base.BaseObserver;
import app.base.PrefKeys;
import app.home.entity.HomeGame;
import app.home.entity.HomeGameList;
import app.home.storage.HomeGameSource;
import app.home.storage.HomeGameSources;
import app.util.HeaderBuilder;
import app.util.ToastUtils;

import com.alpha.book.R;
import com.alpha.expansion.util.LocaleUtil;
import com.alpha.origin.network.ApiClient;

import java.util.List;

public class HomeListPresenterImpl extends HomePagePresenter implements HomeListPresenter {

    private final HomeListView homeListView;
    private final HomeGameSource cache;

    private List<HomeGame> cachedList;

    public HomeListPresenterImpl(Context context, HomeListView view) {
        super(context, view);
        homeListView = view;
        cache = HomeGameSources.create(context);
    }

    /**
     * The Disposables from the cache delete and insert subscriptions are not kept, hence the lint
     * suppression.
     */
    @SuppressLint("CheckResult")
    private void fetchRemoteList() {
        // Clearing the cache runs on its own, in parallel with the network request below; it is
        // not chained before the request.
        cache
            .deleteAll()
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                () -> onCacheWritten(),
                e -> onCacheWriteError(e)
            )
        ;

        GameTypeQuery codeRequest = new GameTypeQuery();
        // An empty code is sent in the query.
        codeRequest.setCode("");
        ApiClient.getInstance().getService()
                .queryGameListTypes(toDemoUrl(context,context.getString(R.string.base_url)), HeaderBuilder.buildAnonymousHeaders(context),codeRequest)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HomeGameList>(context) {
                    @Override
                    public void onFinish() {}

                    @Override
                    public void onSuccess(HomeGameList data) {
                        if(data != null && data.getList()!=null ){

                            // The view is updated from the response before any cache writes, so
                            // cache timing never delays the display.
                            updateList(data);
                            // Caching needs both a stored user token and the cacheDisabled
                            // preference being false. loadCachedList only reads the cache when a
                            // token exists.
                            if(!TextUtils.isEmpty(PrefKeys.userToken.load(context))&&!PrefKeys.cacheDisabled.load(context)){
                                // This timestamp, in milliseconds, is what loadCachedList compares
                                // against to judge the cache's age.
                                PrefKeys.homeGameCacheTime.store(String.valueOf(System.currentTimeMillis()),context);
                                for (HomeGame game : data.getList()) {
                                    // Each row is stamped with the current app language so that a
                                    // later language change invalidates the cache.
                                    game.setLanguage(LocaleUtil.getAppLanguage(context));
                                    cache.insert(game)
                                            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                                            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                                            .subscribe(
                                                    () -> cacheItem(),
                                                    e -> onCacheItemError(e)
                                            );

                                }
                            }
                        }
                    }
                    @Override
                    public void onErrorMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showRes(R.string.err_unknown_network, context);
                        } else {
                            ToastUtils.showText(msg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                        // Added to the inherited mainDisposables so the parent can cancel the
                        // request.
                        mainDisposables.add(disposable);
                    }

                });

    }

    /**
     * These callbacks are empty, so the success or failure of cache deletes and inserts has no
     * effect on the list or the view.
     */
    private static void onCacheWritten() throws Throwable {}
    private static void onCacheWriteError(Throwable e) throws Throwable {}
    private static void cacheItem() throws Throwable {}
    private static void onCacheItemError(Throwable e) throws Throwable {}

    private void updateList(HomeGameList list) {
        // The stored reference is the same list instance sent to showList, so clearing it in
        // refreshList also empties what the view was given.
        cachedList = list.getList();
        // If the inherited homeDataLoaded flag is still false, the list is only stored and not
        // shown until a later updateList call.
        if (homeListView != null && homeDataLoaded) {

            homeListView.showList(list.getList());
        }
    }

    /**
     * Without a stored user token the cache is skipped and the list always comes from the remote
     * service.
     */
    private void loadCachedList() {

        // Try the local cache first
        if(!TextUtils.isEmpty(PrefKeys.userToken.load(context))){
            cache.getAll()
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<List<HomeGame>>() {
                        @Override
                        public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
                            mainDisposables.add(disposable);
                        }
                        @Override
                        public void onSuccess(List<HomeGame> data) {
                            // Only the first cached item's language is compared, since every item
                            // of one fetch gets the same language.
                            if (data.size() > 0 ) {
                                //判断是否为同一语言
                                if(data.get(0).getLanguage().equals(LocaleUtil.getAppLanguage(context))){
                                    //判断缓存是否过期
                                    if(System.currentTimeMillis() > Long.parseLong(PrefKeys.homeGameCacheTime.load(context))+10*1000){
                                        fetchRemoteList();
                                    }else {
                                        HomeGameList list = new HomeGameList();
                                        list.setList(data);
                                        updateList(list);
                                    }

                                }else {
                                    fetchRemoteList();
                                }
                            } else {
                                // No cached data, pull from remote
                                fetchRemoteList();
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            // A failed cache read is treated the same as an empty cache.
                            fetchRemoteList();
                        }
                    });
        }else {
            fetchRemoteList();
        }

    }

    @Override
    public void refreshList() {
        if (cachedList != null) {
            // Empties the held list in place before reloading, so getList returns an empty list
            // during the reload rather than stale items.
            cachedList.clear();
        }
        super.refreshList();
        // Runs after the parent refresh.
        loadCachedList();
    }

    @Override
    public List<HomeGame> getList() {
        return cachedList;
    }

}
