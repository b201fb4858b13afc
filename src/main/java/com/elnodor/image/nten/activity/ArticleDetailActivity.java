/*
 * Shows a DataModel's HTML in a web view. A caller uses start to pass the model and a type code as
 * extras. init reads them, titles the top bar and sends the markup to loadHtml, which cleans it on
 * a worker thread and posts the result back to the UI thread for the web view. Both banner
 * containers go to showFullScreenAndBanners whatever the type.
 */
package com.elnodor.image.nten.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.gnnghson.puoyiakt.iitgi.R;
import com.elnodor.image.nten.ads.BaseAdActivity;
import com.elnodor.image.nten.data.DataSource;
import com.elnodor.image.nten.entity.DataModel;
import com.elnodor.image.nten.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends BaseAdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.webView)
    ProgressWebView webView;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    private int viewType;

    /**
     * The model goes in as a Serializable extra, which matches the getSerializableExtra cast in
     * init.
     */
    public static void start(Context context, DataModel model, int type) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        viewType = getIntent().getIntExtra("type", 0);
        DataModel dataModel = (DataModel) getIntent().getSerializableExtra("model");
        // Type 2 passes the model content through DataSource.readAsset first, and type 1 uses the
        // content as it is. Any other type, including the default 0 when the extra is missing,
        // leaves the title and the web view untouched.
        if (viewType == 2) {
            topBar.setTitle(dataModel.getTitle());
            String assetPath = DataSource.readAsset(dataModel.getContent());
            loadHtml(assetPath);
        } else if (viewType == 1) {
            topBar.setTitle(dataModel.getTitle());
            String url = dataModel.getContent();
            loadHtml(url);
        }

        showFullScreenAndBanners(bannerView, (ViewGroup) findViewById(R.id.bannerView2));
    }

    // Strips image styles and link targets in a background thread, then shows the result.
    private void loadHtml(String url) {
        showLoadingDialog("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // Jsoup.parse(String) treats its argument as HTML markup.
                    Document doc = Jsoup.parse(url);
                    Elements imgElements = doc.getElementsByTag("img");
                    // Width 100% with automatic height makes each image scale to the web view's
                    // width while keeping its aspect ratio.
                    for (Element imgElement : imgElements) {
                        imgElement.removeAttr("style");
                        imgElement.attr("width", "100%").attr("height", "auto");
                    }

                    Elements aElements = doc.getElementsByTag("a");
                    for (Element aElement : aElements) {
                        // Without an href, tapping a link does nothing.
                        aElement.removeAttr("href");
                    }

                    String data = doc.toString();
                    // The dialog and the web view may only be touched on the UI thread, so the
                    // result is posted through the top bar's message queue.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private void onBackClick(View view) {
        finish();
    }
}
