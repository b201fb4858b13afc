package com.elnodor.image.nten.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;

import com.elnodor.image.nten.activity.PrivacyActivity;
import com.gnnghson.puoyiakt.iitgi.R;

/**
 * The consent dialog of the first start. Agreeing is remembered, so it shows only until the user agrees.
 */
public class PrivacyDialog {

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegativeClick();
    }

    /**
     * Shows the dialog unless consent was given before.
     *
     * @return true while consent is not yet given and the dialog shows
     */
    public static boolean showPrivacy(Activity activity, OnClickBottomListener listener) {
        SharedPreferences prefs = activity.getSharedPreferences("privacy", Activity.MODE_PRIVATE);
        if (prefs.getBoolean("agreed", false)) {
            return false;
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_privacy);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.tvUserAgreement).setOnClickListener(v -> PrivacyActivity.start(activity, 1));
        dialog.findViewById(R.id.tvPrivacyPolicy).setOnClickListener(v -> PrivacyActivity.start(activity, 0));
        dialog.findViewById(R.id.btnAgree).setOnClickListener(v -> {
            prefs.edit().putBoolean("agreed", true).apply();
            dialog.dismiss();
            listener.onPositiveClick();
        });
        dialog.findViewById(R.id.btnDisagree).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onNegativeClick();
        });
        dialog.show();
        return true;
    }
}
