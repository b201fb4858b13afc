// Stand-in for the QMUI arch library's activity base: an AppCompat activity whose back press goes
// through onBackRequested, which subclasses override.
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        onBackRequested();
    }

    protected void onBackRequested() {
        super.onBackPressed();
    }
}
