/*
 * Tests paying an order that was already placed. @Before puts one unpaid online order into the
 * Store, payOnline opens PaymentOptionActivity for it, and choose picks online, a gateway and Pay
 * now. WebViews load no pages here, so tests fetch pages over HTTP with get and pull addresses out
 * of the HTML with link. open passes each address to the screen's WebViewClient first and fetches
 * the page only if the client does not take it. returnResult hands a gateway screen's result back
 * to the screen that started it, and the checks read Store records and the screens that follow.
 */
package ph.torbevik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ph.torbevik.app.activity.BilleasePay;
import ph.torbevik.app.activity.PaymentFailedActivity;
import ph.torbevik.app.activity.PaymentGatewayByApi;
import ph.torbevik.app.activity.PaymentOptionActivity;
import ph.torbevik.app.activity.PaynamicsPay;
import ph.torbevik.app.activity.ThankYouActivity;
import shopserver.Store;

/**
 * Paying a placed order. WebViews load no pages under Robolectric, so each test does the
 * WebView's part: it hands a link to the gateway screen's WebViewClient and, unless the client
 * takes it, fetches the page from the stand-in payment host.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();
    Store store;
    /**
     * The same map is added to store.orders, so the server's change to payment_status shows up
     * here.
     */
    Map<String, Object> order;

    @Before
    public void placedOrder() {
        store = shop.server.store;
        String id = store.createUser("Ana", "Reyes", "ana@example.com", "09171234567", "secret1", "1990-01-01", "Female").id;
        shop.signIn(id);
        // grand_total 450.00 is cart_grand_total 500.00 less gm_cash 50.00. This is the "-₱ 50.00"
        // and "₱ 450.00" pair checked on the options screen.
        order = Store.record("id", "1", "display_id", "TB100001", "customer_id", id, "status", "Pending",
                "payment_status", "Unpaid", "payment_mode", "Online", "cart_grand_total", "500.00", "gm_cash", "50.00",
                "grand_total", "450.00", "delivery_date", "2026-12-20", "created", "2026-12-14 10:00:00", "order_cancel", "0");
        store.orders.add(order);
    }

    private PaymentOptionActivity payOnline(int gateway) {
        // The extras describe the seeded order by display_id and its total, with "from" set to
        // "Order".
        Intent intent = new Intent(shop.context, PaymentOptionActivity.class).putExtra("order_id", "TB100001")
                .putExtra("order_date", "2026-12-14 10:00:00").putExtra("total_amount", "450.00").putExtra("from", "Order");
        PaymentOptionActivity option = Robolectric.buildActivity(PaymentOptionActivity.class, intent).setup().get();
        // The test waits until the screen has asked for the order's payment data, so the gateway
        // taps run against a loaded screen.
        shop.waitForCall("get_order_payment");
        return choose(option, gateway);
    }

    private PaymentOptionActivity choose(PaymentOptionActivity option, int gateway) {
        // Clicks follow a user's order: online mode, then the given gateway radio id, then Pay
        // now. The method returns once order_pay has been sent.
        option.findViewById(R.id.rb_online).performClick();
        option.findViewById(gateway).performClick();
        option.findViewById(R.id.txt_pay_now).performClick();
        shop.waitForCall("order_pay");
        return option;
    }

    private static String get(String url) throws Exception {
        // try-with-resources closes the stream, and the whole body is decoded as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** What the WebView does with a link: asks the screen's client, then loads the page unless the client took it. */
    private static String open(WebView web, String url) throws Exception {
        // A true result means the screen handled the address itself and nothing is loaded, so open
        // returns null. Callers that pass the result to link must therefore give an address the
        // client lets through.
        boolean taken = shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
        // settle runs the work the client started, such as finishing with a result, before the
        // caller checks it.
        ShopServerRule.settle();
        return taken ? null : get(url);
    }

    /** The address of the page's link whose text starts with text. */
    private static String link(String html, String text) {
        // Finds the first anchor with a single-quoted href whose text starts with the literal
        // text. For example, "<a href='/r?status=S'>Return</a>" with "Return" gives "/r?status=S".
        Matcher m = Pattern.compile("href='([^']*)'>" + Pattern.quote(text)).matcher(html);
        // If no such link exists, the test fails and shows the whole page as the message.
        assertTrue(html, m.find());
        return m.group(1);
    }

    private static void returnResult(Activity from, Activity to) {
        // The intent the caller started for a result is matched with the gateway's result code and
        // data, which are delivered as the framework would deliver them when the gateway finishes.
        Intent started = shadowOf(to).getNextStartedActivityForResult().intent;
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void paynamicsPaymentMarksTheOrderPaid() throws Exception {
        PaymentOptionActivity option = payOnline(R.id.rb_paynamics);
        List<String> texts = ShopServerRule.visibleTexts(option.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("-\u20b1 50.00") && texts.contains("\u20b1 450.00"));
        assertFalse(texts.contains("Gm super cash"));

        PaynamicsPay gateway = ShopServerRule.startNext(PaynamicsPay.class);
        WebView web = gateway.findViewById(R.id.webview);
        // The gateway's first page is fetched from the last address the WebView was given, and its
        // Pay link is followed. The order is already Paid after that fetch, before Return is
        // opened.
        String paid = open(web, link(get(shadowOf(web).getLastLoadedUrl()), "Pay"));
        assertEquals("Paid", order.get("payment_status"));
        String back = link(paid, "Return");
        // status=S in the return address is what the client takes as success; opening it finishes
        // the screen with RESULT_OK.
        assertTrue(back.contains("status=S"));
        open(web, back);
        assertTrue(gateway.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(gateway).getResultCode());

        returnResult(gateway, option);
        ThankYouActivity thanks = ShopServerRule.startNext(ThankYouActivity.class);
        assertEquals("Order ID: TB100001", ((TextView) thanks.findViewById(R.id.txt_order_id)).getText().toString());
        assertEquals("Estimated Delivery Date: 2026-12-20", ((TextView) thanks.findViewById(R.id.txt_delivery_date)).getText().toString());
    }

    @Test
    public void failedPaymentIsTriedAgainWithBillease() throws Exception {
        // Choosing rb_tendopay also shows that gateway's note on the options screen.
        PaymentOptionActivity option = payOnline(R.id.rb_tendopay);
        assertEquals(View.VISIBLE, option.findViewById(R.id.txt_note_tendo_pay).getVisibility());
        PaymentGatewayByApi gateway = ShopServerRule.startNext(PaymentGatewayByApi.class);
        WebView web = gateway.findViewById(R.id.webview);
        String cancel = link(get(shadowOf(web).getLastLoadedUrl()), "Cancel");
        // status=F marks the cancel link as a failure for the client.
        assertTrue(cancel.contains("status=F"));
        open(web, cancel);
        assertEquals("Payment Failed", ShopServerRule.lastToast());
        // The failure is recorded on the first payment record, and the order stays Unpaid.
        assertEquals("Failed", store.payments.get(0).get("status"));
        assertEquals("Unpaid", order.get("payment_status"));

        PaymentFailedActivity failed = ShopServerRule.startNext(PaymentFailedActivity.class);
        // Calls are cleared so the next waitForCall matches the retry screen's own
        // get_order_payment.
        shop.server.clearCalls();
        failed.findViewById(R.id.txt_try_again).performClick();
        PaymentOptionActivity again = ShopServerRule.startNext(PaymentOptionActivity.class);
        shop.waitForCall("get_order_payment");
        assertEquals("Order ID: TB100001", ((TextView) again.findViewById(R.id.txt_order_id)).getText().toString());

        choose(again, R.id.rb_billease);
        BilleasePay billease = ShopServerRule.startNext(BilleasePay.class);
        web = billease.findViewById(R.id.webview);
        // The screen's page submits a form to billease_url.
        String page = open(web, billease.getIntent().getStringExtra("billease_url"));
        // Here the Pay link and then the Return link are followed. The inner open must return a
        // page, so only Return is taken by the client, which ends the screen.
        open(web, link(open(web, link(page, "Pay")), "Return"));
        assertEquals(Activity.RESULT_OK, shadowOf(billease).getResultCode());
        assertEquals("Paid", order.get("payment_status"));
    }

    @Test
    public void paymongoReturnIsCheckedWithTheServer() throws Exception {
        // A pending payment with token pi123 lets the server match the return from the pay/pi123
        // page to this order.
        store.payments.add(Store.record("token", "pi123", "order_id", "TB100001", "customer_id", order.get("customer_id"),
                "gateway", "paymongo", "amount", "450.00", "status", "Pending"));
        // The gateway screen is started directly with a url, skipping the options screen.
        Intent intent = new Intent(shop.context, PaymentGatewayByApi.class).putExtra("url", shop.server.hostUrl() + "pay/pi123")
                .putExtra("order_id", "TB100001").putExtra("order_date", "2026-12-14 10:00:00").putExtra("total_amount", "450.00");
        PaymentGatewayByApi gateway = Robolectric.buildActivity(PaymentGatewayByApi.class, intent).setup().get();
        WebView web = gateway.findViewById(R.id.webview);
        open(web, link(open(web, link(get(shadowOf(web).getLastLoadedUrl()), "Pay")), "Return"));
        shop.waitForCall("getPaymongoPaymentDetails");
        // The token from the payment address is sent as paymongo_attach_intent_id when the return
        // is checked.
        assertEquals("pi123", shop.server.lastRequest("getPaymongoPaymentDetails").param("paymongo_attach_intent_id"));
        assertEquals(Activity.RESULT_OK, shadowOf(gateway).getResultCode());
    }
}
