/*
 * Binds MainActivity's views: it looks up the pager, the banner container and the four buttons in
 * source, assigns them to the target's fields, and sends each button's click through a debouncing
 * listener to target.onClick. The required lookups throw if a view is missing or of the wrong
 * type. unbind is empty, so fields and listeners stay set after it is called.
 */
package com.elnodor.image.nten;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gnnghson.puoyiakt.iitgi.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", QMUIViewPager.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        // One local variable is reused for all four buttons; each found view is also kept in its
        // own qibNView field.
        View view = Utils.findRequiredView(source, R.id.qib1,
          "field 'qib1' and method 'onClick'");
        target.qib1 = Utils.castView(view,
          R.id.qib1, "field 'qib1'", QMUIAlphaImageButton.class);
        this.qib1View = view;
        // The debouncing listener filters rapid repeated clicks, so a quick double tap calls
        // onClick once.
        this.qib1View.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onClick(p0);
          }
        });

        view = Utils.findRequiredView(source, R.id.qib2,
          "field 'qib2' and method 'onClick'");
        target.qib2 = Utils.castView(view,
          R.id.qib2, "field 'qib2'", QMUIAlphaImageButton.class);
        this.qib2View = view;
        this.qib2View.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onClick(p0);
          }
        });

        view = Utils.findRequiredView(source, R.id.qib3,
          "field 'qib3' and method 'onClick'");
        target.qib3 = Utils.castView(view,
          R.id.qib3, "field 'qib3'", QMUIAlphaImageButton.class);
        this.qib3View = view;
        this.qib3View.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onClick(p0);
          }
        });

        view = Utils.findRequiredView(source, R.id.qib4,
          "field 'qib4' and method 'onClick'");
        target.qib4 = Utils.castView(view,
          R.id.qib4, "field 'qib4'", QMUIAlphaImageButton.class);
        this.qib4View = view;
        this.qib4View.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onClick(p0);
          }
        });
    }
    /**
     * Does nothing: target fields and click listeners are not cleared.
     */
    public void unbind() {
    }

    private View qib1View;

    private View qib2View;

    private View qib3View;

    private View qib4View;

}
