// Stand-in for the DLNA screening library's ConnectCallback: result of connecting to the screening service.
package com.toupin.lib.screening.listener;

public interface ConnectCallback {
    void onFailed();

    void onConnected();
}
