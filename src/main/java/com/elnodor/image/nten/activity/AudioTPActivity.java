/*
 * Lists audio files in a recycler, adds a row at the top for each RecordEvent, and starts
 * TPActivity for a chosen row. Views are looked up by id through findViewCached. listAdapter is
 * created in initRecyclerView, which init calls before loading audios or wiring buttons, so later
 * callbacks find the adapter set. Row buttons live in helper listener classes, which reach this
 * activity's private state through its static accessors.
 */
package com.elnodor.image.nten.activity;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gnnghson.puoyiakt.iitgi.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.elnodor.image.nten.ViewIds;
import com.elnodor.image.nten.ads.BaseAdActivity;
import com.elnodor.image.nten.base.BaseActivity;
import com.elnodor.image.nten.data.MediaQueryUtils;
import com.elnodor.image.nten.data.PermissionHelper;
import com.elnodor.image.nten.entity.MediaModel;
import com.elnodor.image.nten.entity.RecordEvent;
import com.elnodor.image.nten.view.RecordDialog;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;


import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class AudioTPActivity extends BaseAdActivity {

    private HashMap viewCache;
    private com.chad.library.adapter.base.BaseQuickAdapter<MediaModel, BaseViewHolder> listAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_tp;
    }

    // Looks up a view by id once and keeps it for later calls.
    public View findViewCached(int id) {
        // A null result from findViewById is stored too, but get then returns null, so that id is
        // searched again on every call.
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    /**
     * ThreadMode.MAIN makes this run on the main thread, so the adapter and the recycler can be
     * changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void doEventMessage(RecordEvent event) {
        MediaModel media = new MediaModel();
        media.setName(event.name);
        media.setPath(event.path);
        media.setDuration(event.duration);
        // Inserting at 0 puts the newest recording first, and scrolling to 0 brings it into view.
        this.listAdapter.addData(0, media);
        ((RecyclerView) this.findViewCached(ViewIds.recyclerView)).scrollToPosition(0);
    }

    @Override
    protected void init() {
        ((QMUITopBarLayout) this.findViewCached(ViewIds.topBar)).setTitle("音频投屏");
        ((QMUITopBarLayout) this.findViewCached(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        });
        // The adapter must exist before the audio load callback below calls setNewInstance on it,
        // which replaces the whole list.
        this.initRecyclerView();
        MediaQueryUtils.loadAudios(activity, new MediaQueryUtils.MediaLoadCallback() {
            @Override
            public final void onMediaLoaded(ArrayList<MediaModel> it) {
                listAdapter.setNewInstance(it);
            }
        });
        this.findViewCached(ViewIds.recordButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The record dialog is built only in onGranted, for the record-audio and storage
                // permissions listed after the callback.
                PermissionHelper.requestPermissions(AudioTPActivity.this.activity, new PermissionHelper.PermissionCallback() {
                    @Override
                    public final void onGranted() {
                        XPopup.Builder builder = new XPopup.Builder(AudioTPActivity.this.context);
                        // These options are set before asCustom, which applies the builder's
                        // settings to the dialog: a back press closes it, and a tap outside does
                        // not.
                        builder.dismissOnBackPressed(true);
                        builder.dismissOnTouchOutside(false);

                        BasePopupView recordDialog = new RecordDialog(AudioTPActivity.this.context);
                        builder.asCustom(recordDialog);
                        recordDialog.show();
                    }
                }, "android.permission.RECORD_AUDIO", "android.permission.MANAGE_EXTERNAL_STORAGE");
            }
        });
        this.showFullScreenAndBanners((FrameLayout) this.findViewCached(ViewIds.bannerView), (FrameLayout) this.findViewCached(ViewIds.bannerView2));
    }

    private void initRecyclerView() {
        // Rows use the item_audio layout. The adapter keeps this activity so its row listeners can
        // call back into it.
        this.listAdapter = new MediaAdapter(this, R.layout.item_audio);

        RecyclerView recyclerView = (RecyclerView) this.findViewCached(ViewIds.recyclerView);
        recyclerView.setAdapter(listAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // laying itself out again.
        recyclerView.setHasFixedSize(true);
    }

    private final void openTpActivity(final MediaModel media) {
        // Starts TPActivity with the chosen media under key MODEL and type code 3 under key TYPE.
        org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(this, TPActivity.class, new kotlin.Pair[]{TuplesKt.to("MODEL", media), TuplesKt.to("TYPE", 3)});
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException if called before initRecyclerView has
     * set the adapter.
     */
    public static final com.chad.library.adapter.base.BaseQuickAdapter getListAdapter(AudioTPActivity target) {
        com.chad.library.adapter.base.BaseQuickAdapter adapter = target.listAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
        }

        return adapter;
    }

    public static final BaseActivity getHost(AudioTPActivity target) {
        return target.activity;
    }

    public static final Context getContext(AudioTPActivity target) {
        return target.context;
    }

    /**
     * PlayClickListener calls this to reach the private openTpActivity.
     */
    public static final void playMedia(AudioTPActivity target, MediaModel media) {
        target.openTpActivity(media);
    }
}
