/*
 * Popup showing receiver names in a plain list backed by its own copy of App.devices; the tapped
 * row index selects the matching ScreenDevice, which goes to App.setDevice before the popup
 * closes.
 */
package com.elnodor.image.nten.view;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elnodor.image.nten.App;
import com.gnnghson.puoyiakt.iitgi.R;
import com.lxj.xpopup.core.BasePopupView;
import com.toupin.lib.screening.model.ScreenDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the receivers found so far (App.devices); a tap connects to one and closes the list.
 */
public class DeviceListDialog extends BasePopupView {
    /**
     * Kept in step with the adapter rows, so a clicked position maps to the same device even if
     * App.devices changes later.
     */
    private final List<ScreenDevice> devices = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public DeviceListDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_device_list;
    }

    @Override
    protected void onCreate() {
        ListView list = findViewById(R.id.deviceList);
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            App.getInstance().setDevice(devices.get(position));
            dismiss();
        });
        setNewInstance();
    }

    /** Reloads the list from App.devices. */
    public void setNewInstance() {
        // Must run after onCreate, since adapter is null until then; clearing both lists first
        // keeps repeat calls from duplicating rows.
        devices.clear();
        devices.addAll(App.getInstance().devices);
        adapter.clear();
        for (ScreenDevice device : devices) {
            adapter.add(device.getName());
        }
    }
}
