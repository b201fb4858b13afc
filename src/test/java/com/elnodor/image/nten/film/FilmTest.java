/*
 * Opens MainActivity's film, knowledge and home tabs under Robolectric and follows taps through
 * their lists into ArticleDetailActivity, ShowActivity and AllTypeActivity. Along the way it
 * checks the titles each list shows and the extras each started Intent carries. Some lists fill
 * asynchronously, so waitFor alternates short real sleeps with draining the main looper until a
 * condition holds. Views are looked up inside a tab's own fragment because ids repeat, and tapRow
 * lays a RecyclerView out at 1080x1920 so the tapped row has a view holder. articleHtml builds the
 * detail page from an Intent and returns the HTML it loaded into its web view.
 */
package com.elnodor.image.nten.film;

import butterknife.internal.ClickReset;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnodor.image.nten.MainActivity;
import com.elnodor.image.nten.activity.AllTypeActivity;
import com.elnodor.image.nten.activity.ArticleDetailActivity;
import com.elnodor.image.nten.activity.ShowActivity;
import com.elnodor.image.nten.ads.AdConfig;
import com.elnodor.image.nten.entity.DataModel;
import com.elnodor.image.nten.entity.TabModel;
import com.elnodor.image.nten.fragment.KnowledgeFragment;
import com.elnodor.image.nten.fragment.MovieFragment;
import com.elnodor.image.nten.view.ProgressWebView;
import com.gnnghson.puoyiakt.iitgi.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.function.BooleanSupplier;

/** Films and knowledge articles, from MainActivity's tabs through the real activities. */
@RunWith(RobolectricTestRunner.class)
public class FilmTest {

    @Before
    public void adsOff() {
        // No activity is built here; each test builds its own after these flags are set.
        ClickReset.enableClicks();
        AdConfig.adDisabled = true;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms (about 5 s), draining the main looper each time so results
        // posted back to it are delivered. The final assert turns a timeout into a failure.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static MainActivity mainOnTab(int button) {
        // A new MainActivity on each call; the idle lets the fragment for the chosen tab be
        // attached before its views are read.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The view of the tab's fragment (ids such as title repeat in other tabs and rows). */
    private static View tabView(MainActivity main, Class<?> fragment) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return f.getView();
            }
        }
        // Thrown when no attached fragment is of that class; the message names the class.
        throw new AssertionError(fragment);
    }

    private static BaseQuickAdapter<?, ?> adapter(View root, int listId) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(listId)).getAdapter();
    }

    private static String title(BaseQuickAdapter<?, ?> adapter, int position) {
        Object item = adapter.getItem(position);
        // Film and article lists hold DataModel items, while the category list holds TabModel
        // items.
        return item instanceof DataModel ? ((DataModel) item).getTitle() : ((TabModel) item).title;
    }

    /** Lays the list out and taps the row at position, as a user would. */
    private static void tapRow(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        // Scrolling before the fixed measure and layout makes the list bind a holder for that row;
        // without the layout, findViewHolderForAdapterPosition would find no holder.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs work the click posted, such as the interstitial's continuation before the article
        // opens.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent nextStarted(Activity from, Class<?> expected) {
        // Takes the next recorded start from that activity, so repeated calls see successive
        // starts. It fails if there is none or if the class differs.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void assertArticle(Intent intent, int type, String title) {
        // A missing type extra reads as 0.
        assertEquals(type, intent.getIntExtra("type", 0));
        assertEquals(title, ((DataModel) intent.getSerializableExtra("model")).getTitle());
    }

    /** Opens the article page and returns the HTML it hands to its ProgressWebView. */
    private static String articleHtml(Intent intent) throws InterruptedException {
        ArticleDetailActivity page = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf((ProgressWebView) page.findViewById(R.id.webView));
        // The page loads asynchronously; this waits for its loadDataWithBaseURL call before
        // checking the title and returning that call's data.
        waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        QMUITopBarLayout topBar = page.findViewById(R.id.topbar);
        DataModel model = (DataModel) intent.getSerializableExtra("model");
        assertEquals(model.getTitle(), topBar.getTopBar().getTitleView().getText().toString());
        return web.getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void movieTabShowsFeaturedFilmAndListsAndOpensArticles() throws Exception {
        MainActivity main = mainOnTab(R.id.qib2);
        View tab = tabView(main, MovieFragment.class);
        BaseQuickAdapter<?, ?> top = adapter(tab, R.id.list1);
        BaseQuickAdapter<?, ?> bottom = adapter(tab, R.id.list2);
        // The list fills asynchronously; the views checked below are set in the same load.
        waitFor(() -> top.getItemCount() > 0);

        // Featured film is row 1, its title without 剧情介绍; lists are rows 3-32 and 33-62.
        TextView title = tab.findViewById(R.id.title);
        TextView miaoshu = tab.findViewById(R.id.miaoshu);
        ImageView image = tab.findViewById(R.id.image);
        assertEquals("星河远航", title.getText().toString());
        assertEquals("爱情片：星河远航的故事。", miaoshu.getText().toString());
        assertNotNull(image.getDrawable());
        assertEquals(30, top.getItemCount());
        assertEquals("暮色来信", title(top, 0));
        assertEquals("晨光少年", title(top, 29));
        assertEquals(30, bottom.getItemCount());
        assertEquals("迷雾故人", title(bottom, 0));
        assertEquals("长风奇遇", title(bottom, 29));

        // A list tap runs the interstitial (ads off: it just continues), then opens the article.
        tapRow(tab, R.id.list1, 0);
        // Both taps open type 1 with the tapped row's own title, one from each list.
        assertArticle(nextStarted(main, ArticleDetailActivity.class), 1, "暮色来信");
        tapRow(tab, R.id.list2, 29);
        assertArticle(nextStarted(main, ArticleDetailActivity.class), 1, "长风奇遇");

        // The featured image, title and description each open it directly.
        for (View featured : new View[]{image, title, miaoshu}) {
            featured.performClick();
            assertArticle(nextStarted(main, ArticleDetailActivity.class), 1, "星河远航");
        }

        // The show button opens ShowActivity without the interstitial, so the start is already
        // recorded.
        tab.findViewById(R.id.showButton).performClick();
        nextStarted(main, ShowActivity.class);
    }

    @Test
    public void showActivityListsRows63To92InThreeColumns() throws Exception {
        MainActivity main = mainOnTab(R.id.qib2);
        tabView(main, MovieFragment.class).findViewById(R.id.showButton).performClick();
        Intent intent = nextStarted(main, ShowActivity.class);
        ShowActivity show = Robolectric.buildActivity(ShowActivity.class, intent).setup().get();
        View root = show.getWindow().getDecorView();
        RecyclerView list = show.findViewById(R.id.list);
        // Three columns and 30 rows, from the first to the last title asserted below.
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        BaseQuickAdapter<?, ?> adapter = adapter(root, R.id.list);
        assertEquals(30, adapter.getItemCount());
        assertEquals("暮色密码", title(adapter, 0));
        assertEquals("晨光来信", title(adapter, 29));

        tapRow(root, R.id.list, 0);
        assertArticle(nextStarted(show, ArticleDetailActivity.class), 1, "暮色密码");
    }

    // A file where the databases folder goes makes the copy of data.db fail: the lists stay empty.
    @Test
    public void filmListsStayEmptyWhenTheDatabaseCannotBeCopied() throws Exception {
        File folder = RuntimeEnvironment.getApplication().getDatabasePath("data.db").getParentFile();
        // The databases folder must be empty for delete() to succeed; a plain file then takes its
        // path.
        assertTrue(folder.delete() && folder.createNewFile());
        MainActivity main = mainOnTab(R.id.qib2);
        // Gives the failing background load time to end before the looper is drained.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, adapter(tabView(main, MovieFragment.class), R.id.list1).getItemCount());
        // Built with no Intent, ShowActivity also ends with an empty list.
        ShowActivity show = Robolectric.buildActivity(ShowActivity.class).setup().get();
        assertEquals(0, adapter(show.getWindow().getDecorView(), R.id.list).getItemCount());
    }

    @Test
    public void allTypesFromHomeTabListsTenCategoriesAndOpensShow() {
        MainActivity main = mainOnTab(R.id.qib1);
        main.findViewById(R.id.homeAllTypes).performClick();
        Intent intent = nextStarted(main, AllTypeActivity.class);
        AllTypeActivity all = Robolectric.buildActivity(AllTypeActivity.class, intent).setup().get();
        View root = all.getWindow().getDecorView();
        RecyclerView list = all.findViewById(R.id.list);
        // Two columns and ten categories.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        BaseQuickAdapter<?, ?> adapter = adapter(root, R.id.list);
        assertEquals(10, adapter.getItemCount());
        assertEquals("喜剧", title(adapter, 0));
        assertEquals("恐怖", title(adapter, 9));

        tapRow(root, R.id.list, 3);
        // The tapped position 3 arrives as type 3; the default of -1 makes a missing extra fail
        // the check.
        assertEquals(3, nextStarted(all, ShowActivity.class).getIntExtra("type", -1));
    }

    @Test
    public void articleTypeOneCleansFilmHtml() throws Exception {
        MainActivity main = mainOnTab(R.id.qib2);
        View tab = tabView(main, MovieFragment.class);
        waitFor(() -> adapter(tab, R.id.list1).getItemCount() > 0);
        // Tapping the featured title opens the film article as type 1.
        tab.findViewById(R.id.title).performClick();

        String html = articleHtml(nextStarted(main, ArticleDetailActivity.class));
        assertTrue(html.contains("《星河远航》"));
        // The cleaned HTML keeps the film name but has no style attributes and no href. Sizes are
        // set to width 100% with auto height, and the link keeps only its text as a bare <a>.
        assertFalse(html.contains("style="));
        assertTrue(html.contains("width=\"100%\" height=\"auto\""));
        assertFalse(html.contains("href"));
        assertTrue(html.contains("<a>查看原文</a>"));
    }

    @Test
    public void knowledgeTabListsTwelveArticlesAndOpensAssetArticle() throws Exception {
        MainActivity main = mainOnTab(R.id.qib3);
        View tab = tabView(main, KnowledgeFragment.class);
        BaseQuickAdapter<?, ?> adapter = adapter(tab, R.id.list);
        // Twelve rows; row 11 is the one tapped below.
        assertEquals(12, adapter.getItemCount());
        assertEquals("投屏器是干什么用的 投屏怎么连接电视", title(adapter, 11));

        tapRow(tab, R.id.list, 11);
        Intent intent = nextStarted(main, ArticleDetailActivity.class);
        assertArticle(intent, 2, "投屏器是干什么用的 投屏怎么连接电视");

        // Type 2 reads the named asset and cleans it the same way.
        String html = articleHtml(intent);
        // The asset's heading appears as an h3 element, and the same checks on style, width and
        // href hold as for type 1.
        assertTrue(html.contains("<h3>投屏器是干什么用的 投屏怎么连接电视</h3>"));
        assertFalse(html.contains("style="));
        assertTrue(html.contains("width=\"100%\""));
        assertFalse(html.contains("href"));
    }

    @Test
    public void articleOfOtherTypeLoadsNothing() {
        // Type 0 with a complete model. Nothing loads, so the test does not wait.
        Intent intent = new Intent().putExtra("type", 0).putExtra("model", new DataModel("", "标题", "<p>正文</p>"));
        ArticleDetailActivity page = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        // A load sets the title and shows its loading dialog before its thread starts.
        assertNull(((QMUITopBarLayout) page.findViewById(R.id.topbar)).getTopBar().getTitleView());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
