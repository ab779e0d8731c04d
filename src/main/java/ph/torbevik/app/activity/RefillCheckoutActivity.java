package ph.torbevik.app.activity;

import androidx.appcompat.app.AppCompatActivity;

import ph.torbevik.app.model.CheckoutCartModel;

public class RefillCheckoutActivity extends AppCompatActivity {
    public void callAPIAddToCart(String productId, String qty) {
    }

    public void callAPIRemoveItemFromCart(String productId) {
    }
}
