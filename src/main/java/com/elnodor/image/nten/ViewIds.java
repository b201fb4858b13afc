/*
 * Gathers view ids into one class of int constants, each copied from the R.id field of the same
 * name; the class holds no state and looks nothing up itself.
 */
package com.elnodor.image.nten;

import com.gnnghson.puoyiakt.iitgi.R;

/** View ids the code looks up by name, each equal to the R.id of the same name. */
public final class ViewIds {
    public static final int bannerContainer = R.id.bannerContainer;
    public static final int bannerView = R.id.bannerView;
    public static final int bannerView2 = R.id.bannerView2;
    public static final int clippingTimeText = R.id.clippingTimeText;
    public static final int empty_view = R.id.empty_view;
    public static final int firstAdContainer = R.id.firstAdContainer;
    public static final int image = R.id.image;
    public static final int list = R.id.list;
    public static final int list1 = R.id.list1;
    public static final int list2 = R.id.list2;
    public static final int miaoshu = R.id.miaoshu;
    public static final int playButton = R.id.playButton;
    public static final int rangeTimeSeekBar = R.id.rangeTimeSeekBar;
    public static final int recordButton = R.id.recordButton;
    public static final int recyclerView = R.id.recyclerView;
    public static final int recycler_picker_media = R.id.recycler_picker_media;
    public static final int secondAdContainer = R.id.secondAdContainer;
    public static final int showButton = R.id.showButton;
    public static final int timeText = R.id.timeText;
    public static final int title = R.id.title;
    /**
     * topBar, top_bar and topbar are three separate R.id entries that differ only in spelling, as
     * are list, list1 and list2, so a lookup must use the exact id written in the layout it
     * searches or it finds another view or none.
     */
    public static final int topBar = R.id.topBar;
    public static final int top_bar = R.id.top_bar;
    public static final int topbar = R.id.topbar;
    public static final int videoView = R.id.videoView;
}
