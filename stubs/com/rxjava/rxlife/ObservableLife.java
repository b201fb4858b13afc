// Stand-in for the RxLife library's ObservableLife: subscribe(observer) subscribes, delivers on the main thread through
// RxAndroid, and disposes the subscription once the owner's lifecycle reaches ON_DESTROY.
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class ObservableLife<T> {
    private final Observable<T> upstream;
    private final Lifecycle lifecycle;

    ObservableLife(Observable<T> upstream, Lifecycle lifecycle) {
        this.upstream = upstream;
        this.lifecycle = lifecycle;
    }

    public void subscribe(Observer<? super T> observer) {
        upstream.observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<T>() {
            private Disposable disposable;
            private final LifecycleEventObserver ender = (LifecycleOwner source, Lifecycle.Event event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) end();
            };

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    d.dispose();
                    return;
                }
                // This runs on the thread that called subscribe, and LifecycleRegistry throws off
                // the main thread; RxLife instead moves adding its observer onto the main thread.
                lifecycle.addObserver(ender);
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(T t) {
                observer.onNext(t);
            }

            @Override
            public void onError(Throwable e) {
                lifecycle.removeObserver(ender);
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                lifecycle.removeObserver(ender);
                observer.onComplete();
            }

            private void end() {
                disposable.dispose();
                lifecycle.removeObserver(ender);
            }
        });
    }
}
