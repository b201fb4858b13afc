// Stand-in for the DLNA screening library's ScreeningClient: selecting a receiver connects to it (code 100000),
// and each command goes to the selected stand-in receiver (model.ScreenDevice), answering on the main looper
// after a short network delay; with no receiver, or a receiver that cannot load the item, the command fails.
package com.toupin.lib.screening;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.toupin.lib.screening.callback.ControlCallback;
import com.toupin.lib.screening.listener.ConnectionListener;
import com.toupin.lib.screening.model.DlnaMediaModel;
import com.toupin.lib.screening.model.ScreenDevice;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public class ScreeningClient {
    private static final long ANSWER_DELAY_MS = 100;
    private ConnectionListener connectionListener;
    private ScreenDevice device;
    private DlnaMediaModel media;

    public ScreeningClient(Context context) {
    }

    public void setConnectionListener(ConnectionListener listener) {
        connectionListener = listener;
    }

    public void selectDevice(ScreenDevice device) {
        this.device = device;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (connectionListener == null) return;
            if (device != null && ScreeningManager.getInstance().isConnected()) {
                connectionListener.onConnected(device, 100000);
            } else {
                connectionListener.onConnectFailed(device, -1, 0);
                this.device = null;
            }
        });
    }

    public void setMedia(DlnaMediaModel media) {
        this.media = media;
    }

    public void castMedia(ControlCallback callback) {
        DlnaMediaModel item = media;
        send(callback, d -> d.cast(item) ? Boolean.TRUE : null);
    }

    public void play(ControlCallback callback) {
        send(callback, d -> {
            d.play();
            return Boolean.TRUE;
        });
    }

    public void pause(ControlCallback callback) {
        send(callback, d -> {
            d.pause();
            return Boolean.TRUE;
        });
    }

    public void stop(ControlCallback callback) {
        send(callback, d -> {
            d.stop();
            return Boolean.TRUE;
        });
    }

    public void setMute(boolean mute, ControlCallback callback) {
        send(callback, d -> {
            d.setMute(mute);
            return Boolean.TRUE;
        });
    }

    public void getPositionInfo(ControlCallback callback) {
        send(callback, ScreenDevice::position);
    }

    private interface Command {
        Object run(ScreenDevice device);
    }

    private void send(ControlCallback callback, Command command) {
        ScreenDevice target = device;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            ActionInvocation<Service<?, ?>> action = new ActionInvocation<>();
            if (target == null || !ScreeningManager.getInstance().isConnected()) {
                callback.onFailure(action, 702, "no receiver connected");
                return;
            }
            Object answer = command.run(target);
            if (answer == null) {
                callback.onFailure(action, 716, "receiver could not load the item");
                return;
            }
            if (!(answer instanceof Boolean)) callback.onReceived(action, answer);
            callback.onSuccess(action);
        }, ANSWER_DELAY_MS);
    }
}
