// Stand-in for the XPopup library's entry point and its Builder: asCustom(popup) hands the dismiss settings to the
// popup and returns it.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {
    public static class Builder {
        private boolean backDismisses = true;
        private boolean outsideDismisses = true;

        public Builder(Context context) {
        }

        public Builder dismissOnBackPressed(boolean dismissOnBackPressed) {
            backDismisses = dismissOnBackPressed;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismissOnTouchOutside) {
            outsideDismisses = dismissOnTouchOutside;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.dismissOnBackPressed = backDismisses;
            popup.dismissOnTouchOutside = outsideDismisses;
            return popup;
        }
    }
}
