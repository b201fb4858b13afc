// Stand-in for the DLNA screening library's ControlCallback: the answer to one command sent to the receiver.
package com.toupin.lib.screening.callback;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public interface ControlCallback {
    void onReceived(ActionInvocation<? extends Service<?, ?>> action, Object... args);

    void onFailure(ActionInvocation<? extends Service<?, ?>> action, int errorCode, String msg);

    void onSuccess(ActionInvocation<? extends Service<?, ?>> action);
}
