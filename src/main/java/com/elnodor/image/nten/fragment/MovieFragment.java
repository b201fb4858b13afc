/*
 * Movie tab with a featured item and two horizontal lists. All three are filled by a background
 * DataLoader whose UiUpdater runs on the UI thread. Tapping a list item stores it and asks for an
 * interstitial. onAdFinished then opens the stored item in ArticleDetailActivity with mode 1. A
 * button opens ShowActivity. The static accessors give the loader and its listeners access to the
 * adapters and context, and the view cache is cleared in onDestroyView.
 */
package com.elnodor.image.nten.fragment;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gnnghson.puoyiakt.iitgi.R;
import com.elnodor.image.nten.ViewIds;
import com.elnodor.image.nten.ads.BaseAdFragment;
import com.elnodor.image.nten.activity.ArticleDetailActivity;
import com.elnodor.image.nten.activity.ShowActivity;
import com.elnodor.image.nten.adapter.Tab2FirstAdapter;
import com.elnodor.image.nten.adapter.Tab2SecondAdapter;
import com.elnodor.image.nten.entity.DataModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jetbrains.anko.internals.AnkoInternals;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.concurrent.ThreadsKt;

public final class MovieFragment extends BaseAdFragment {
    /**
     * Null until initTopList runs. UiUpdater skips a null adapter, so data that arrives before
     * this is set is dropped.
     */
    private Tab2FirstAdapter topAdapter;
    private Tab2SecondAdapter bottomAdapter;
    /**
     * Set by either list's click and never cleared, so a later onAdFinished reopens the last item
     * tapped.
     */
    private DataModel selectedModel;
    private HashMap viewCache;

    // Accessors used by the loader and its UI callbacks in this package.
    public static final Tab2FirstAdapter getTopAdapter(MovieFragment fragment) {
        return fragment.topAdapter;
    }

    public static final Tab2SecondAdapter getBottomAdapter(MovieFragment fragment) {
        return fragment.bottomAdapter;
    }

    public static final Context getContext(MovieFragment fragment) {
        return fragment.context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initData() {
        super.initData();
        setUpViews();
    }

    private final void setUpViews() {
        showBannerAd((FrameLayout) findCachedView(ViewIds.bannerContainer));
        ((QMUITopBarLayout) findCachedView(ViewIds.topbar)).setTitle("影视");
        // The adapters must exist before loadData starts the thread. UiUpdater skips null
        // adapters, so reversing this order could lose the loaded rows.
        initTopList();
        initBottomList();
        loadData();
        findCachedView(ViewIds.showButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                // The empty Pair array means the intent carries no extras.
                AnkoInternals.internalStartActivity(requireActivity(), ShowActivity.class, new Pair[0]);
            }
        });
    }


    @Override
    protected void onAdFinished() {
        super.onAdFinished();

        QMUITopBarLayout topBar = (QMUITopBarLayout)this.findCachedView(ViewIds.topbar);
        topBar.post(new Runnable() {
            @Override
            public final void run() {
                if (MovieFragment.this.selectedModel != null) {
                    // Mode 1 matches the mode the featured-item listeners pass, so list items and
                    // the featured item open the same way.
                    ArticleDetailActivity.start(MovieFragment.this.context, MovieFragment.this.selectedModel, 1);
                }

            }
        });
    }
    private final void initBottomList() {
        bottomAdapter = new Tab2SecondAdapter();
        RecyclerView list2 = (RecyclerView)this.findCachedView(ViewIds.list2);
        // HORIZONTAL with reverseLayout false lays out items left to right in adapter order.
        list2.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        list2.setAdapter(bottomAdapter);
        BaseQuickAdapter bottomAdapter = this.bottomAdapter;
        if (bottomAdapter != null) {
            bottomAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    MovieFragment fragment = MovieFragment.this;
                    // The field is read again at click time rather than captured, so the item
                    // comes from whichever adapter is set then.
                    BaseQuickAdapter bottomAdapter = MovieFragment.this.bottomAdapter;
                    DataModel model = bottomAdapter != null ? (DataModel)bottomAdapter.getItem(position) : null;
                    fragment.selectedModel = model;
                    MovieFragment.this.showInterstitialThenContinue();
                }
            });
        }

    }


    private final void initTopList() {
        topAdapter = new Tab2FirstAdapter();
        RecyclerView list1 = (RecyclerView)this.findCachedView(ViewIds.list1);
        list1.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        list1.setAdapter(topAdapter);
        BaseQuickAdapter adapter = topAdapter;
        if (adapter != null) {
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public final void onItemClick(BaseQuickAdapter<?, ?> clickedAdapter, View view, int position) {
                    MovieFragment fragment = MovieFragment.this;
                    BaseQuickAdapter topAdapter = MovieFragment.this.topAdapter;
                    DataModel model = topAdapter != null ? (DataModel)topAdapter.getItem(position) : null;
                    fragment.selectedModel = model;
                    MovieFragment.this.showInterstitialThenContinue();
                }
            });
        }

    }

    /**
     * The thread arguments are start true, daemon false, no class loader, no name and priority -1,
     * which leaves the default priority. The thread therefore starts at once and does not keep the
     * process alive on its own terms.
     */
    private final void loadData() {
        // Query the lists on a background thread.
        ThreadsKt.thread(true, false, null, null, -1, new DataLoader(this));
    }


    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }


    /**
     * Public so that UiUpdater, running outside this class, can reach the featured views. It
     * returns null when the fragment has no view, so the featured views need the view to still
     * exist.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views so that a recreated view hierarchy is not served stale views from the
        // old one.
        this.clearViewCache();
    }
}
