/*
 * Exercises the wallet screens against ShopServerRule's local server, with a user created in the
 * server's Store and signed in through preferences before each test. The tests cover coupon
 * credit, saving bank details and then withdrawing referral coins with results handed back to
 * WalletReferralActivity, a withdrawal refused when the balance shrinks after the screen loaded,
 * and a bank-details answer that arrives after the screen is left. Assertions check both the
 * screen text and the Store's balances and records. Because waitForCall returns as soon as any
 * call to the endpoint is on record, clearCalls() is used before an endpoint is awaited again.
 */
package ph.torbevik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import ph.torbevik.app.activity.BankAccountDetailsActivity;
import ph.torbevik.app.activity.WalletActivity;
import ph.torbevik.app.activity.WalletReferralActivity;
import ph.torbevik.app.activity.WithdrawalCoinsActivity;
import shopserver.Store;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();
    /**
     * Both fields are set fresh in user() before each test.
     */
    Store store;
    String id;

    @Before
    public void user() {
        store = shop.server.store;
        id = store.createUser("Ana", "Reyes", "ana@example.com", "09171234567", "secret1", "1990-01-01", "Female").id;
        // signIn writes is_login and user_id to the preferences, so the screens send this user's
        // id.
        shop.signIn(id);
    }

    /** Clicks the success dialog's Ok, as the user does after a saved form. */
    private static void confirmSuccess() {
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        // Settling after Ok lets whatever the click triggers, such as a reload, run.
        ShopServerRule.settle();
    }

    /** Hands the screen's result back to the activity that started it for a result. */
    private static void returnResult(Activity from, Activity to) {
        // Needs `to` to have started a screen for a result, else the record is null and this
        // throws; the result code and intent are the ones `from` set.
        Intent started = shadowOf(to).getNextStartedActivityForResult().intent;
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void creditCouponCreditsTheWalletOnce() {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        shop.waitForCall("get_wallet_details");
        EditText code = wallet.findViewById(R.id.et_coupon);

        // An unknown code must only toast, with no success dialog to confirm.
        code.setText("NOSUCHCODE");
        wallet.findViewById(R.id.applycoupon).performClick();
        shop.waitForCall("apply_credit_coupon");
        assertEquals("Invalid coupon code", ShopServerRule.lastToast());

        shop.server.clearCalls();
        // The lowercase code is accepted, while the uppercase one later counts as already used, so
        // the test expects codes compared without regard to case.
        code.setText("welcome50");
        wallet.findViewById(R.id.applycoupon).performClick();
        shop.waitForCall("apply_credit_coupon");
        confirmSuccess();
        // Confirming the success dialog is expected to reload the wallet details.
        shop.waitForCall("get_wallet_details");
        // The balance is shown with the peso sign and two decimals, e.g. 50 as "₱ 50.00".
        assertEquals("\u20B1 50.00", ((TextView) wallet.findViewById(R.id.txt_total_refer)).getText().toString());
        assertEquals("", code.getText().toString());
        assertEquals(50.0, store.balance(id), 0.001);

        shop.server.clearCalls();
        code.setText("WELCOME50");
        wallet.findViewById(R.id.applycoupon).performClick();
        shop.waitForCall("apply_credit_coupon");
        assertEquals("You have already used this coupon", ShopServerRule.lastToast());
        // The refused reuse leaves the balance at 50.
        assertEquals(50.0, store.balance(id), 0.001);
    }

    @Test
    public void bankDetailsThenWithdrawReferralCoins() {
        // Coins are added before the screen opens so its first load shows them.
        store.addCoins(id, 120, "Referral bonus", "");
        WalletReferralActivity referral = Robolectric.buildActivity(WalletReferralActivity.class).setup().get();
        shop.waitForCall("get_transactions");
        shop.waitForCall("get_user_coins_details");
        assertTrue(ShopServerRule.visibleTexts(referral.getWindow().getDecorView()).contains("Referral bonus"));

        // With no bank details saved yet, withdrawing is expected to open an AlertDialog whose
        // positive button leads to BankAccountDetailsActivity.
        referral.findViewById(R.id.txt_withdraw).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShopServerRule.settle();
        BankAccountDetailsActivity bank = ShopServerRule.startNext(BankAccountDetailsActivity.class);
        shop.waitForCall("get_account_details");
        ((EditText) bank.findViewById(R.id.et_account_holder)).setText("Ana Reyes");
        ((EditText) bank.findViewById(R.id.et_account_number)).setText("001234567890");
        bank.findViewById(R.id.txt_submit).performClick();
        shop.waitForCall("update_account_details");
        confirmSuccess();
        assertEquals("Ana Reyes", store.accountDetails.get(id).get("account_holder"));
        // Hands the saved-details result to the referral screen, so its next withdraw click goes
        // straight to the withdrawal screen.
        returnResult(bank, referral);

        shop.server.clearCalls();
        referral.findViewById(R.id.txt_withdraw).performClick();
        WithdrawalCoinsActivity withdraw = ShopServerRule.startNext(WithdrawalCoinsActivity.class);
        shop.waitForCall("get_account_details");
        // All 120 coins are offered, shown as "₱ 120.00".
        assertEquals("\u20B1 120.00", ((TextView) withdraw.findViewById(R.id.txt_coins)).getText().toString());
        assertEquals("Withdrawal method: Bank Transfer", ((TextView) withdraw.findViewById(R.id.txt_withdraw_method)).getText().toString());
        withdraw.findViewById(R.id.txt_submit).performClick();
        shop.waitForCall("withdrawal_coins");
        confirmSuccess();
        // Withdrawing the full balance leaves 0 coins and one pending withdrawal.
        assertEquals(0.0, store.coins(id), 0.001);
        assertEquals("Pending", store.withdrawals.get(id).get(0).get("status"));

        shop.server.clearCalls();
        // The withdrawal screen's result makes the referral screen reload its coins, now 0.00, and
        // show the withdrawal list.
        returnResult(withdraw, referral);
        shop.waitForCall("get_user_coins_details");
        assertEquals("\u20B1 0.00", ((TextView) referral.findViewById(R.id.txt_coins)).getText().toString());
        assertTrue(referral.findViewById(R.id.rv_withdrawal).isShown());
    }

    @Test
    public void withdrawingMoreThanTheBalanceShowsTheServersMessage() {
        store.addCoins(id, 100, "Referral bonus", "");
        // Saves details with withdrawal method "2", so the screen loads without asking for bank
        // details.
        store.accountDetails.put(id, Store.record("withdrawal_method", "2", "account_holder", "",
                "account_number", "", "withdrawal_number", "09171234567"));
        WithdrawalCoinsActivity withdraw = Robolectric.buildActivity(WithdrawalCoinsActivity.class).setup().get();
        shop.waitForCall("get_account_details");
        // 40 coins are removed after the screen loaded 100, so it submits the stale amount and the
        // server allows at most 100 - 40 = 60.
        store.addCoins(id, -40, "Withdrawal elsewhere", "");

        withdraw.findViewById(R.id.txt_submit).performClick();
        shop.waitForCall("withdrawal_coins");
        assertEquals("You can withdraw at most \u20B1 60.00", ShopServerRule.lastToast());
        assertEquals(60.0, store.coins(id), 0.001);
        // The refusal changes neither the coins nor the withdrawal list.
        assertTrue(store.list(store.withdrawals, id).isEmpty());
    }

    @Test
    public void bankDetailsAnsweredAfterTheScreenIsLeftShowNoDialog() {
        BankAccountDetailsActivity bank = Robolectric.buildActivity(BankAccountDetailsActivity.class).setup().get();
        shop.waitForCall("get_account_details");
        ((EditText) bank.findViewById(R.id.et_account_holder)).setText("Ana Reyes");
        ((EditText) bank.findViewById(R.id.et_account_number)).setText("001234567890");
        bank.findViewById(R.id.txt_submit).performClick();
        // Backing out right after submit leaves the update in flight; the server still saves it,
        // and no dialog may show.
        bank.onBackPressed();
        shop.waitForCall("update_account_details");
        assertEquals("Ana Reyes", store.accountDetails.get(id).get("account_holder"));
        ShopServerRule.assertNoDialogShows();
    }
}
