package ph.torbevik.app.activity;

import androidx.appcompat.app.AppCompatActivity;

import ph.torbevik.app.model.CheckoutCartModel;

public class UploadPresCheckoutActivity extends AppCompatActivity {
}
