package ph.torbevik.app.activity;

import androidx.appcompat.app.AppCompatActivity;

import ph.torbevik.app.model.CheckoutCartModel;

public class CheckoutActivity extends AppCompatActivity {
    public void callAPIAddToCart(String productId, String qty) {
    }

    public void callAPIRemoveItemFromCart(String productId) {
    }

    public void trackEventAddToCartSmartech(CheckoutCartModel model) {
    }

    public void trackEventRemoveFromCartSmartech(CheckoutCartModel model, int qty) {
    }
}
