// Stand-in for the DLNA screening library's DeviceListListener: the receivers discovery has found.
package com.toupin.lib.screening.listener;

import com.toupin.lib.screening.model.ScreenDevice;

import java.util.List;

public interface DeviceListListener {
    void onDeviceListChanged(List<ScreenDevice> list);
}
