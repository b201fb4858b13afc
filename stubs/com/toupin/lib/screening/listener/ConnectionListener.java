// Stand-in for the DLNA screening library's ConnectionListener: result of selecting a receiver.
package com.toupin.lib.screening.listener;

import com.toupin.lib.screening.model.ScreenDevice;

public interface ConnectionListener {
    void onConnected(ScreenDevice device, int code);

    void onConnectFailed(ScreenDevice device, int what, int extra);
}
