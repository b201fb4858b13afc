/*
 * Holds process-wide screen-casting state and runs app startup. connectScreening is the entry
 * point: if the ScreeningManager service is already connected it goes straight to startScreening,
 * otherwise it connects first and calls startScreening from the success callback. startScreening
 * creates a ScreeningClient, listens for device connect results, keeps the latest device list and
 * forwards it to one optional registered listener, then starts a scan. onCreate sets the static
 * instance returned by getInstance, then initializes permissions debug mode, swipe-back,
 * networking, the LitePal database and Umeng pre-init.
 */
package com.elnodor.image.nten;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.ToastUtils;
import com.elnodor.image.nten.ads.AdConfig;
import com.elnodor.image.nten.data.FileUtils;
import com.elnodor.image.nten.data.HttpInitializer;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.toupin.lib.screening.ScreeningClient;
import com.toupin.lib.screening.ScreeningManager;
import com.toupin.lib.screening.listener.ConnectCallback;
import com.toupin.lib.screening.listener.ConnectionListener;
import com.toupin.lib.screening.listener.DeviceListListener;
import com.toupin.lib.screening.model.ScreenDevice;
import com.umeng.commonsdk.UMConfigure;


import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.R;

public class App extends Application {
    /**
     * Assigned in onCreate, so getInstance returns null before the application is created.
     */
    public static App instance;
    public ScreeningClient screeningClient;
    public ScreenDevice device;
    public DeviceListListener deviceListener;
    /**
     * Set only by the ConnectionListener callbacks for the chosen device, while connected tracks
     * the service connection from ConnectCallback.
     */
    public boolean deviceConnected = false;
    public List<ScreenDevice> devices = new ArrayList<>();
    /**
     * MainActivity.onDestroy resets this, so the next connectScreening reconnects the service
     * instead of only rebuilding the client.
     */
    public boolean connected = false;
    public static App getInstance() {
        return instance;
    }

    /**
     * Each call builds a new ScreeningClient and sets the manager's device list listener again.
     */
    private void startScreening() {
        this.screeningClient = new ScreeningClient(this);
        this.screeningClient.setConnectionListener(new ConnectionListener() {
            @Override
            public void onConnected(ScreenDevice device, int i) {
                // Only result code 100000 stores the device and sets the flag; any other code
                // leaves both unchanged and shows no toast.
                if (i == 100000) {
                    App.getInstance().device = device;
                    ToastUtils.showShort("连接设备成功");
                    deviceConnected = true;
                }
            }

            @Override
            public void onConnectFailed(ScreenDevice device, int what, int extra) {
                ToastUtils.showShort("连接设备失败");
                deviceConnected = false;
            }
        });
        ScreeningManager.getInstance().setDeviceListListener(new DeviceListListener() {
            @Override
            public void onDeviceListChanged(List<ScreenDevice> list) {
                // The list is stored before forwarding, so devices stays current even when no
                // screen has registered a listener.
                devices = list;
                // Read into a local first so a concurrent setDeviceListener(null) cannot null it
                // between the check and the call.
                DeviceListListener listener = deviceListener;
                if (listener != null) {
                    listener.onDeviceListChanged(list);
                }
            }
        });
        ScreeningManager.getInstance().scanDevices();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        androidx.multidex.MultiDex.install(this);
    }

    public String getMusicPath() {
        // Public music directory plus the app name; makeDirs' result is only printed, and the path
        // is returned whether or not the directory could be created.
        String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(FileUtils.makeDirs(dirPath));
        return dirPath;
    }

    public String getMoviesPath() {
        String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(FileUtils.makeDirs(dirPath));
        return dirPath;
    }

    public void connectScreening() {
        if (connected) {
            startScreening();
        } else {
            ScreeningManager.getInstance().connect(getInstance(), new ConnectCallback() {
                @Override
                public void onFailed() {
                    connected = false;
                }

                @Override
                public void onConnected() {
                    connected = true;
                    startScreening();
                }
            });
        }
    }

    /**
     * Needs screeningClient, which startScreening creates; calling this before screening starts
     * throws NullPointerException.
     */
    public void setDevice(ScreenDevice device) {
        this.device = device;
        screeningClient.selectDevice(device);
    }

    public void setDeviceListener(DeviceListListener deviceListener) {
        this.deviceListener = deviceListener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the other initializers so any getInstance call they trigger sees this object.
        instance = this;
        XXPermissions.setDebugMode(true);
        QMUISwipeBackActivityManager.init(this);

        HttpInitializer.initNetwork(this);

        // 数据库初始化
        LitePal.initialize(this);

        // 友盟
        UMConfigure.preInit(this, AdConfig.appKey, getString(com.gnnghson.puoyiakt.iitgi.R.string.channel));
    }
}
