// Stand-in for the RxLife library's RxLife class: c(owner) turns an Observable (through Observable.to) into an f_2
// that delivers on the main thread and ends with the owner's lifecycle.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.ObservableConverter;

public final class h_2 {
    public static <T> ObservableConverter<T, f_2<T>> c(LifecycleOwner owner) {
        return upstream -> new f_2<>(upstream, owner.getLifecycle());
    }
}
