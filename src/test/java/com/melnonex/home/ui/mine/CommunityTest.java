/*
 * Robolectric tests open the community service screen from the Mine tab and check its adverts,
 * paged article list, category page, article pages, sharing, and the headers its requests carry.
 * openCommunity starts a logged-in MainActivity. follow() builds each next activity from the
 * intent the last tap started, so tests move between screens the way taps do. The system
 * properties community.down and wechat.installed switch failures on during a test and are cleared
 * in tearDown. rows() reads the adapter's data, which can be ahead of the laid-out views, so view
 * lookups wait first.
 */
package com.melnonex.home.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatDialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cc.lormerel.lib.iotkit.bean.http.Article;
import cc.lormerel.lib.iotkit.core.XJAccountManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.melnonex.home.App;
import com.melnonex.home.R;
import com.melnonex.home.TestSession;
import com.melnonex.home.data.prefs.SharedPreferenceStorage;
import com.melnonex.home.ui.WebAgentActivity;
import com.melnonex.home.ui.WebViewActivity;
import com.youth.banner.Banner;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.Phone;

@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    private final App app = (App) RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Phone.bindMqttService(app);
    }

    @After
    public void tearDown() {
        // lets ButterKnife's click debounce re-enable itself before the looper is reset
        Phone.pause(100);
        System.clearProperty("wechat.installed");
        System.clearProperty("community.down");
        XJAccountManager.getInstance().logout();
    }

    private static boolean footerSays(RecyclerView list, String text) {
        // The footer is the adapter's last position. findViewByPosition returns null until that
        // position is laid out, and the instanceof check then gives false.
        View footer = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
        return footer instanceof TextView && text.equals(((TextView) footer).getText().toString());
    }

    private <T extends Activity> T follow(Class<T> type) {
        // Waits up to 5 seconds for a started intent, consumes it, checks its target class, and
        // builds that activity through setup().
        assertTrue(Phone.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, 5000));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static List<Article.ListsBean> rows(RecyclerView list) {
        // This is the adapter's data, not its views, so it counts articles even before they are
        // laid out.
        return ((CommunityArticleAdapter) list.getAdapter()).getData();
    }

    /** Starts the app logged in and opens 家居服务 from the Mine tab; returns it with its first page shown. */
    private CommunityServiceActivity openCommunity() {
        Activity main = TestSession.start(app).get();
        main.findViewById(R.id.tab_mine).performClick();
        // The Mine tab's content appears after the click, so the item is waited for before it is
        // tapped.
        assertTrue(Phone.waitFor(() -> main.findViewById(R.id.item_community_service) != null, 5000));
        main.findViewById(R.id.item_community_service).performClick();
        CommunityServiceActivity community = follow(CommunityServiceActivity.class);
        RecyclerView list = community.findViewById(R.id.rv_community_article);
        // The first page holds 10 articles.
        assertTrue(Phone.waitFor(() -> rows(list).size() == 10, 10000));
        return community;
    }

    @Test
    public void communityPageShowsAdvertsAndPagedArticlesThatOpenTheirPages() {
        CommunityServiceActivity community = openCommunity();
        RecyclerView list = community.findViewById(R.id.rv_community_article);
        Banner banner = community.findViewById(R.id.banner_community_advert);
        // Three adverts are expected in the banner.
        assertTrue(Phone.waitFor(() -> banner.getChildCount() == 3, 10000));
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("冬季室内湿度多少才合适", rows(list).get(0).getTitle());

        // scrolling to the footer loads page 2 (the last one); while the server is down that fails, and a tap on
        // the footer asks for the same page again
        System.setProperty("community.down", "true");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(Phone.waitFor(() -> footerSays(list, "加载失败，点击重试"), 10000));
        // Clearing the property before the tap lets the retry succeed.
        System.clearProperty("community.down");
        list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1).performClick();
        // Ten rows from page 1 plus two from page 2 make 12, and nothing more loads after that.
        assertTrue(Phone.waitFor(() -> rows(list).size() == 12, 10000));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(Phone.waitFor(() -> footerSays(list, "没有更多数据了"), 5000));

        // pull to refresh, from the top of the list, starts again at page 1
        list.scrollToPosition(0);
        ((SwipeRefreshLayout.OnRefreshListener) community).onRefresh();
        // The count drops back to 10, so a refresh replaces the rows instead of adding to them.
        assertTrue(Phone.waitFor(() -> rows(list).size() == 10, 10000));

        Phone.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null, 5000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        WebViewActivity article = follow(WebViewActivity.class);
        WebView page = article.findViewById(R.id.wv_webview);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/article/1.html"));
        // a link on the article's site stays in the page, one to another site opens in the browser
        WebViewClient links = shadowOf(page).getWebViewClient();
        // false keeps a link to the same site inside the WebView. true means the client handled
        // the link itself by starting a browser VIEW intent, which is read next.
        assertFalse(links.shouldOverrideUrlLoading(page, shadowOf(page).getLastLoadedUrl().replace("1.html", "2.html")));
        assertTrue(links.shouldOverrideUrlLoading(page, "https://elsewhere.example/"));
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://elsewhere.example/", browser.getDataString());

        // Tapping advert 0 opens its article page with its title and sharing turned on.
        banner.getChildAt(0).performClick();
        WebViewActivity advert = follow(WebViewActivity.class);
        assertEquals("净水器滤芯更换季", advert.getIntent().getStringExtra("title"));
        assertTrue(advert.getIntent().getBooleanExtra("show_share", false));
        // The tap started exactly one activity.
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertTrue(shadowOf((WebView) advert.findViewById(R.id.wv_webview)).getLastLoadedUrl()
                .endsWith("/article/2.html"));
        // the third advert links to no article
        banner.getChildAt(2).performClick();
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void categoryTabListsOnlyItsOwnArticles() {
        CommunityServiceActivity community = openCommunity();
        community.findViewById(R.id.tv_tab_home_device).performClick();
        CommunityTypeActivity category = follow(CommunityTypeActivity.class);
        assertEquals("家居设备", ((TextView) category.findViewById(R.id.tv_article_type)).getText().toString());

        RecyclerView list = category.findViewById(R.id.rv_type_article);
        // The 家居设备 category has four articles in this order.
        assertTrue(Phone.waitFor(() -> rows(list).size() == 4, 10000));
        assertEquals("净水器滤芯多久换一次", rows(list).get(0).getTitle());
        assertEquals("智能插座能做什么", rows(list).get(3).getTitle());

        Phone.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null, 5000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        WebAgentActivity page = follow(WebAgentActivity.class);
        // Category rows open WebAgentActivity, which takes its URL and share flag as ext_ extras,
        // not WebViewActivity.
        assertTrue(page.getIntent().getStringExtra("ext_url").endsWith("/article/5.html"));
        assertTrue(page.getIntent().getBooleanExtra("ext_show_share", false));
    }

    @Test
    public void sharingAnArticleGoesToWechatAndAMissingWechatIsToasted() {
        CommunityServiceActivity community = openCommunity();
        RecyclerView list = community.findViewById(R.id.rv_community_article);
        // Data index 0 sits at adapter position 1, as the shared title below shows.
        Article.ListsBean first = rows(list).get(0);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        WebViewActivity article = follow(WebViewActivity.class);

        // ShareSDK.SHARED grows by one per share. Counting before and after keeps earlier entries
        // out of the check.
        int shared = ShareSDK.SHARED.size();
        share(article, R.id.share_wechat);
        assertTrue(Phone.waitFor(() -> ShareSDK.SHARED.size() == shared + 1, 5000));
        Platform.ShareParams params = ShareSDK.SHARED.get(shared);
        assertEquals(Wechat.NAME, params.getPlatform());
        assertEquals(Platform.SHARE_WEBPAGE, params.getShareType());
        assertEquals(first.getTitle(), params.getTitle());
        assertEquals(first.getTemplateUrl(), params.getUrl());
        assertEquals(first.getAbstractX(), params.getText());

        // With WeChat reported missing, the second share target shows only a toast and adds
        // nothing to SHARED.
        System.setProperty("wechat.installed", "false");
        share(article, R.id.share_wechat_comment);
        assertTrue(Phone.waitFor(() -> "未安装微信,需要安装微信才能使用".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(shared + 1, ShareSDK.SHARED.size());
    }

    private static void share(WebViewActivity page, int target) {
        // Opens the share dialog from the menu, waits until it is showing, and taps the chosen
        // target. The last wait's result is not asserted, so a dialog that stays open does not
        // fail here.
        shadowOf(page).clickMenuItem(R.id.action_share);
        assertTrue(Phone.waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("dialog_share") != null, 5000));
        AppCompatDialogFragment dialog =
                (AppCompatDialogFragment) page.getSupportFragmentManager().findFragmentByTag("dialog_share");
        assertTrue(Phone.waitFor(() -> dialog.getDialog() != null && dialog.getDialog().isShowing(), 5000));
        dialog.getDialog().findViewById(target).performClick();
        Phone.waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("dialog_share") == null, 5000);
    }

    @Test
    public void communityRequestsLeaveOutTheStoredToken() {
        // Logs in without starting MainActivity, then builds the community screen directly.
        TestSession.login(app);
        SharedPreferenceStorage storage = new SharedPreferenceStorage(app);
        String token = storage.getToken();
        assertNotNull(token);
        assertFalse(token.isEmpty());

        // the community server refuses any request with an Authorization header
        CommunityServiceActivity community = Robolectric.buildActivity(CommunityServiceActivity.class).setup().get();
        RecyclerView list = community.findViewById(R.id.rv_community_article);
        assertTrue(Phone.waitFor(() -> rows(list).size() == 10, 10000));
        // Ten rows loaded means the requests were accepted. The token is still stored and no other
        // screen was started.
        assertEquals(token, storage.getToken());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
