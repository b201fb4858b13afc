/*
 * Knowledge tab: shows a banner ad, sets the top bar title and fills a vertical list from
 * Tab3Adapter. A tap on an item stores that item and asks for an interstitial ad. When
 * onAdFinished runs, the stored item opens in ArticleDetailActivity with mode 2. View lookups are
 * cached by id and cleared when the view is destroyed.
 */
package com.elnodor.image.nten.fragment;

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
import com.elnodor.image.nten.adapter.Tab3Adapter;
import com.elnodor.image.nten.entity.DataModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;

public final class KnowledgeFragment extends BaseAdFragment {
   /**
    * Set by the list click and read after the ad. It is never cleared, so a later onAdFinished
    * call reopens the last item tapped.
    */
   private DataModel selectedModel;
   /**
    * Created lazily by findCachedView. It maps view ids to views from the current view hierarchy
    * only.
    */
   private HashMap viewCache;

   @Override
   protected int getLayoutId() {
       return R.layout.fragment_tab3;
   }

   @Override
   protected void initData() {
       super.initData();
       showBannerAd( (FrameLayout) findCachedView(ViewIds.bannerContainer));
       ( (QMUITopBarLayout)findCachedView(ViewIds.topbar)).setTitle("投屏知识");
       initList();

   }


   private final void initList() {
        RecyclerView list = (RecyclerView)findCachedView(ViewIds.list);
        list.setLayoutManager(new LinearLayoutManager(context));
        Tab3Adapter  tab3Adapter = new Tab3Adapter();
        list.setAdapter(tab3Adapter);
        tab3Adapter.setOnItemClickListener(new OnItemClickListener()      {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                KnowledgeFragment fragment = KnowledgeFragment.this;
                // getItem(position) reads from the adapter's current data, so the item is fixed at
                // tap time, before the ad is shown.
                fragment.selectedModel = (DataModel)tab3Adapter.getItem(position);
                KnowledgeFragment.this.showInterstitialThenContinue();
            }
        });
    }


    @Override
    protected void onAdFinished() {
        super.onAdFinished();
        QMUITopBarLayout topBar = (QMUITopBarLayout)this.findCachedView(ViewIds.topbar);
        // post runs the start on the top bar's message queue after the current callbacks finish.
        // The null check covers an ad finishing before any item was tapped.
        topBar.post(new Runnable() {
            @Override
            public final void run() {
                if (KnowledgeFragment.this.selectedModel != null) {
                    ArticleDetailActivity.start(KnowledgeFragment.this.context, KnowledgeFragment.this.selectedModel, 2);
                }

            }
        });
    }


    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }


    /**
     * Returns the cached view for an id, or looks it up under getView and caches it. A lookup that
     * finds nothing stores null, so the next call searches again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            // Before the view exists, or after it is destroyed, this returns null and caches
            // nothing.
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
        // Clearing here stops views of the destroyed hierarchy from being returned after the
        // fragment builds a new view.
        this.clearViewCache();
    }
}
