package ph.torbevik.app.activity;

import androidx.appcompat.app.AppCompatActivity;

import ph.torbevik.app.model.CheckoutCartModel;

public class UploadPresActivity extends AppCompatActivity {
    public void chooseCameraAndGalleryDialog() {
    }

    public void deleteImage(int position) {
    }
}
