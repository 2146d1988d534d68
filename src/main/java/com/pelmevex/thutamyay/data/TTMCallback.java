package com.pelmevex.thutamyay.data;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Subscriber for one API call: onSuccess with the parsed response, or onFailure with a readable
 * message; onFinish runs after either.
 */
public abstract class TTMCallback<T> extends Subscriber<T> {

    public abstract void onSuccess(T response);

    public abstract void onFailure(String msg);

    public abstract void onFinish();

    @Override
    public void onNext(T response) {
        onSuccess(response);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            onFailure("HTTP " + ((HttpException) e).code() + " " + ((HttpException) e).message());
        } else {
            onFailure(String.valueOf(e.getMessage()));
        }
        onFinish();
    }

    @Override
    public void onCompleted() {
        onFinish();
    }
}
