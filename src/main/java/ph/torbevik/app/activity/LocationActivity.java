package ph.torbevik.app.activity;

import androidx.appcompat.app.AppCompatActivity;

import ph.torbevik.app.model.CheckoutCartModel;

public class LocationActivity extends AppCompatActivity {
    public void addNew() {
    }
}
