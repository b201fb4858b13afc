/*
 * Builds the home tab: onCreateView attaches one click listener to six buttons, onClick routes
 * each tap to another screen, and picker results come back through onActivityResult. Image, video
 * and clip taps start PickerMediaActivity for a single item; the chosen MediaModel then goes to
 * ClippingTimeActivity as a path, or to TPActivity whole with its type.
 */
package com.elnodor.image.nten.fragment;

import android.content.Intent;
import android.view.View;

import com.elnodor.image.nten.App;
import com.elnodor.image.nten.activity.AllTypeActivity;
import com.elnodor.image.nten.activity.AudioTPActivity;
import com.elnodor.image.nten.activity.ClippingTimeActivity;
import com.elnodor.image.nten.activity.PickerMediaActivity;
import com.elnodor.image.nten.activity.TPActivity;
import com.elnodor.image.nten.base.BaseActivity;
import com.elnodor.image.nten.base.BaseFragment;
import com.elnodor.image.nten.entity.MediaModel;
import com.elnodor.image.nten.entity.PickerMediaParameter;
import com.gnnghson.puoyiakt.iitgi.R;

import java.util.ArrayList;

/**
 * First tab: opens the device list and the casting screens. Casting image, video or audio needs a
 * connected receiver; without one the device list opens instead.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {
    // Request codes; for image and video they are also TPActivity's TYPE.
    private static final int PICK_IMAGE = 1;
    private static final int PICK_VIDEO = 2;
    private static final int PICK_CLIP = 3;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected View onCreateView() {
        View view = super.onCreateView();
        // One listener serves all six views; each id must exist in fragment_home, or findViewById
        // returns null and the setOnClickListener call fails.
        for (int id : new int[]{R.id.homeDevices, R.id.homeImage, R.id.homeVideo, R.id.homeAudio, R.id.homeClip, R.id.homeAllTypes}) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The order of checks matters: all-types and clip are tested before the connection flag,
        // so they open even with no receiver. For example, tapping homeVideo while deviceConnected
        // is false falls into the device-list branch and never reaches the video picker.
        if (id == R.id.homeAllTypes) {
            startActivity(new Intent(activity, AllTypeActivity.class));
        } else if (id == R.id.homeClip) {
            pick(PICK_CLIP, 2);
        } else if (id == R.id.homeDevices || !App.getInstance().deviceConnected) {
            ((BaseActivity) activity).showDeviceList();
        } else if (id == R.id.homeImage) {
            pick(PICK_IMAGE, 1);
        } else if (id == R.id.homeVideo) {
            pick(PICK_VIDEO, 2);
        } else if (id == R.id.homeAudio) {
            startActivity(new Intent(activity, AudioTPActivity.class));
        }
    }

    /**
     * Asks for at least and at most one item of the given picker type; clip uses type 2, videos,
     * the same as the video button.
     */
    private void pick(int requestCode, int type) {
        Intent intent = new Intent(activity, PickerMediaActivity.class);
        intent.putExtra("PickerMediaOptions", new PickerMediaParameter(type, 1, 1));
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1000 carries a selection; any other result, such as leaving the picker,
        // changes nothing.
        if (resultCode != 1000) {
            return;
        }
        ArrayList<MediaModel> picked = data.getParcelableArrayListExtra("PickerMediaOptions");
        // max is 1, so the first entry is the one picked.
        MediaModel media = picked.get(0);
        Intent intent;
        if (requestCode == PICK_CLIP) {
            intent = new Intent(activity, ClippingTimeActivity.class);
            intent.putExtra("paramsPath1", media.getPath());
        } else {
            intent = new Intent(activity, TPActivity.class);
            intent.putExtra("MODEL", media);
            intent.putExtra("TYPE", requestCode);
        }
        startActivity(intent);
    }
}
