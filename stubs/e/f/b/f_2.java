// Stand-in for the XPopup library's entry point (XPopup) and its Builder `a`: c(dismiss on back), b(dismiss on
// touch outside), a(popup) hands those settings to the popup and returns it.
package e.f.b;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class f_2 {
    public static class a {
        private boolean backDismisses = true;
        private boolean outsideDismisses = true;

        public a(Context context) {
        }

        public a c(boolean dismissOnBackPressed) {
            backDismisses = dismissOnBackPressed;
            return this;
        }

        public a b(boolean dismissOnTouchOutside) {
            outsideDismisses = dismissOnTouchOutside;
            return this;
        }

        public BasePopupView a(BasePopupView popup) {
            popup.dismissOnBackPressed = backDismisses;
            popup.dismissOnTouchOutside = outsideDismisses;
            return popup;
        }
    }
}
