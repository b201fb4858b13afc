/*
 * Dialog seeded with the current name whose confirm button passes the edited text to a listener;
 * cancel only closes it.
 */
package com.elnodor.image.nten.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;

import com.gnnghson.puoyiakt.iitgi.R;

/**
 * Edits a name; confirming hands the entered name to the listener.
 */
public class RenameDialog extends Dialog {
    private final String name;
    private final OnClickBottomListener listener;

    public RenameDialog(Activity activity, String name, OnClickBottomListener listener) {
        super(activity);
        this.name = name;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rename);
        EditText editText = findViewById(R.id.et_name);
        editText.setText(name);
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            dismiss();
            // The text goes out as typed, possibly empty or unchanged; checking it is left to the
            // listener.
            listener.onPositiveClick(editText.getText().toString());
        });
    }

    public interface OnClickBottomListener {
        void onPositiveClick(String newName);
    }
}
