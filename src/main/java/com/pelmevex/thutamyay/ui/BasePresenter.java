package com.pelmevex.thutamyay.ui;

import com.pelmevex.thutamyay.CONFIG;
import com.pelmevex.thutamyay.data.TTMApi;
import com.pelmevex.thutamyay.data.TTMCallback;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view and the API of one screen. Calls run off the main thread and report on it; they
 * are dropped when the view detaches.
 */
public class BasePresenter<V> {

    public V view;
    protected TTMApi apiStores;
    private CompositeSubscription mCompositeSubscription;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * Builds the API against baseUrl (or the machine the ttm.server setting names).
     */
    public void attachApi(String baseUrl) {
        apiStores = new Retrofit.Builder()
                .baseUrl(CONFIG.server(baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(TTMApi.class);
    }

    public <T> void addSubscribe(Observable<T> observable, TTMCallback<T> callback) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback));
    }
}
