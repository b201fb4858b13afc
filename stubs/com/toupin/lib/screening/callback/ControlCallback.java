// Stand-in for the DLNA screening library's ControlCallback: the answer to one command sent to the receiver.
package com.toupin.lib.screening.callback;

import j.b.a.h.n.e_2;
import j.b.a.h.q.n;

public interface ControlCallback {
    void onReceived(e_2<? extends n<?, ?>> action, Object... args);

    void onFailure(e_2<? extends n<?, ?>> action, int errorCode, String msg);

    void onSuccess(e_2<? extends n<?, ?>> action);
}
