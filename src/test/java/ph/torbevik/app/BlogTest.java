/*
 * Robolectric tests that drive the blog screens and the in-app web screen against the fake shop
 * server held by ShopServerRule. Each step builds or follows an activity, waits for the server
 * call that screen makes, then idles the main looper so the answer is drawn before views are read.
 * Screens are chained by taking the intent the previous screen started and launching it. Because
 * the rule's recorded calls are shared across a whole test, they are cleared before an endpoint is
 * awaited a second time.
 */
package ph.torbevik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import ph.torbevik.app.activity.BlogCategoryListActivity;
import ph.torbevik.app.activity.BlogDetailActivity;
import ph.torbevik.app.activity.BlogListActivity;
import ph.torbevik.app.activity.CustomWebActivity;
import ph.torbevik.app.activity.LabTestActivity;
import ph.torbevik.app.activity.ProductDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class BlogTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /** Waits for the screen's call, then lets it draw a frame with the answer. */
    private void answered(String endpoint) {
        // Waiting alone is not enough: the answer is delivered on the main looper, so the 50 ms
        // idle below is what lets the screen bind it.
        shop.waitForCall(endpoint);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @Test
    public void blogListFilteredByCategoryOpensAPostWithRelatedPosts() {
        // setup() runs the activity through create, start and resume, which is when it sends its
        // first request.
        BlogListActivity all = Robolectric.buildActivity(BlogListActivity.class).setup().get();
        answered("get_blog_list");
        // The unfiltered list shows all 4 posts the server holds; the filtered list later shows 2
        // of them.
        assertEquals(4, ((RecyclerView) all.findViewById(R.id.recycler_view_cart)).getAdapter().getItemCount());

        all.findViewById(R.id.img_filter).performClick();
        BlogCategoryListActivity categories = ShopServerRule.startNext(BlogCategoryListActivity.class);
        answered("get_blog_category_list");
        RecyclerView list = categories.findViewById(R.id.s_recycler_view);
        assertEquals("Health Tips", ((TextView) list.getChildAt(0).findViewById(R.id.txt_blog_title)).getText().toString());
        // The first category row is Health Tips, so the list it opens must ask for category_id 1.
        list.getChildAt(0).performClick();

        // Without this, the earlier get_blog_list request could satisfy the wait and lastRequest
        // below instead of the filtered one.
        shop.server.clearCalls();
        BlogListActivity healthTips = ShopServerRule.startNext(BlogListActivity.class);
        answered("get_blog_list");
        assertEquals("1", shop.server.lastRequest("get_blog_list").param("category_id"));
        assertEquals("Health Tips", ((TextView) healthTips.findViewById(R.id.txt_title)).getText().toString());
        RecyclerView posts = healthTips.findViewById(R.id.recycler_view_cart);
        assertEquals(2, posts.getAdapter().getItemCount());
        List<String> texts = ShopServerRule.visibleTexts(posts);
        assertTrue(texts.contains("How to Manage a Fever at Home"));
        assertTrue(texts.contains("Keeping Blood Pressure in Check"));
        posts.getChildAt(0).performClick();

        BlogDetailActivity post = ShopServerRule.startNext(BlogDetailActivity.class);
        answered("get_blog");
        assertEquals("How to Manage a Fever at Home", ((TextView) post.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(View.VISIBLE, post.findViewById(R.id.lay_related_blogs).getVisibility());
        // The first related post is the other Health Tips post, so its category link must open the
        // list filtered by that name.
        View related = ((RecyclerView) post.findViewById(R.id.recycler_view_cart)).getChildAt(0);
        assertEquals("Keeping Blood Pressure in Check", ((TextView) related.findViewById(R.id.txt_title)).getText().toString());
        related.findViewById(R.id.txt_category_name).performClick();
        Intent category = shadowOf(post).getNextStartedActivity();
        assertEquals(BlogListActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("Health Tips", category.getStringExtra("category_name"));
        // This post has only a next link: prev is GONE, and next names post 4 within the same
        // category 1.
        assertEquals(View.GONE, post.findViewById(R.id.txt_prev).getVisibility());
        post.findViewById(R.id.txt_next).performClick();
        Intent next = shadowOf(post).getNextStartedActivity();
        assertEquals("4", next.getStringExtra("id"));
        assertEquals("1", next.getStringExtra("category_id"));
    }

    /** A link the user taps in the page, as the WebView hands it to its client. */
    private static WebResourceRequest tap(String url) {
        // Implements every abstract method of WebResourceRequest: a main-frame GET with a user
        // gesture, not a redirect, and no headers, as a tapped link would look.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    @Test
    public void customWebRoutesTheLinksOfItsPageToTheScreensTheyName() {
        // The custom-scheme link must resolve, through the manifest, to CustomWebActivity. The
        // toolbar title Blogs is then read from the screen it builds.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("getmedsapp://blogs"));
        assertEquals(CustomWebActivity.class.getName(), shop.context.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        CustomWebActivity web = Robolectric.buildActivity(CustomWebActivity.class, link).setup().get();
        assertEquals("Blogs", ((TextView) web.findViewById(R.id.txt_toolbar_title)).getText().toString());
        WebView page = web.findViewById(R.id.webview_content);

        // The page's own links are routed by the WebView client, which the test calls directly. A
        // lab-test path opens LabTestActivity without any server call being awaited.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, tap(shop.server.hostUrl() + "lab-test"));
        assertEquals(LabTestActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());

        // Any other path is treated as a slug: the screen asks get_slug_data first and opens the
        // product it names, here id 1.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, tap(shop.server.hostUrl() + "paracetamol-500mg-tablet"));
        shop.waitForCall("get_slug_data");
        Intent product = shadowOf(web).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("1", product.getStringExtra("id"));
    }

    @Test
    public void aPageLinkThatNoAppOpensIsToldOf() {
        CustomWebActivity web = Robolectric.buildActivity(CustomWebActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("getmedsapp://blogs"))).setup().get();
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent no
        // activity can handle. That makes the unhandled spotify link reach the screen's error
        // path.
        shadowOf(shop.context).checkActivities(true);
        WebView page = web.findViewById(R.id.webview_content);
        ((CustomWebActivity.WebAppInterface) shadowOf(page).getJavascriptInterface("Android")).showToast("spotify:track:1");
        assertEquals("No app on your phone can open this link.", ShopServerRule.lastToast());
    }
}
