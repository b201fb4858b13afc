// Stand-in for the DLNA screening library's ScreeningManager: connecting to the screening service succeeds,
// and discovery (scanDevices, or on connect while discovery is enabled) finds one stand-in TV receiver.
// Answers are posted on the main looper, as the library delivers them.
package com.toupin.lib.screening;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.toupin.lib.screening.listener.ConnectCallback;
import com.toupin.lib.screening.listener.DeviceListListener;
import com.toupin.lib.screening.model.ScreenDevice;

import java.util.ArrayList;
import java.util.List;

public class ScreeningManager {
    private static ScreeningManager instance;
    private static boolean discoveryEnabled = true;
    private DeviceListListener deviceListListener;
    private boolean connected;

    public static synchronized ScreeningManager getInstance() {
        if (instance == null) instance = new ScreeningManager();
        return instance;
    }

    public static void setDiscoveryEnabled(boolean enabled) {
        discoveryEnabled = enabled;
    }

    boolean isConnected() {
        return connected;
    }

    public void connect(Context context, ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            connected = context != null;
            if (!connected) {
                callback.onFailed();
                return;
            }
            callback.onConnected();
            if (discoveryEnabled) scanDevices();
        });
    }

    public void disconnect() {
        connected = false;
    }

    public void setDeviceListListener(DeviceListListener listener) {
        deviceListListener = listener;
    }

    public void scanDevices() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!connected || deviceListListener == null) return;
            List<ScreenDevice> found = new ArrayList<>();
            found.add(new ScreenDevice("客厅的电视"));
            deviceListListener.onDeviceListChanged(found);
        });
    }
}
