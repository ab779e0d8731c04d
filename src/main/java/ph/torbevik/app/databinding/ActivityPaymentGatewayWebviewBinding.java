/*
 * Binds the two views of the payment-gateway web-view layout, a loading container and a WebView,
 * under a ConstraintLayout root. inflate creates the layout without attaching it, attaches it by
 * hand if asked, and then calls bind. bind looks up both ids in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.torbevik.app.R;

@SuppressWarnings("unchecked")
public final class ActivityPaymentGatewayWebviewBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top element must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final WebView webview;

  private ActivityPaymentGatewayWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layLoading, @NonNull WebView webview) {
    this.rootView = rootView;
    this.layLoading = layLoading;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentGatewayWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentGatewayWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root rather than the parent.
    // A true attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_payment_gateway_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentGatewayWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // layLoading is looked up before webview, so when both are missing, the error names
    // lay_loading.
    missingId: {
      id = R.id.lay_loading;
      LinearLayout layLoading = ViewBindings.findChildViewById(rootView, id);
      if (layLoading == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Built only when both lookups returned non-null views.
      return new ActivityPaymentGatewayWebviewBinding((ConstraintLayout) rootView, layLoading,
          webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
