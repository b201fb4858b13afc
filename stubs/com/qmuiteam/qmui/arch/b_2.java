// Stand-in for the QMUI arch library's activity base (QMUIActivity): an AppCompat activity whose back press goes
// through onBackRequested, which subclasses override.
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class b_2 extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        onBackRequested();
    }

    protected void onBackRequested() {
        super.onBackPressed();
    }
}
