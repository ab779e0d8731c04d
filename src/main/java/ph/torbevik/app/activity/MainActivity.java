package ph.torbevik.app.activity;

import androidx.appcompat.app.AppCompatActivity;

import ph.torbevik.app.model.CheckoutCartModel;

public class MainActivity extends AppCompatActivity {
    public void showDialogCartQty() {
    }

    public void updateCartBadge() {
    }
}
