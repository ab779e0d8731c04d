/*
 * Holds typed references to the views of the agreement screen, whose layout has title, agree and
 * disagree texts, an error message, a loading panel and a WebView for the content. inflate builds
 * R.layout.activity_agree and may attach it by hand. bind resolves the eight child views and
 * throws a NullPointerException naming the first id it cannot find. The resulting fields are final
 * and non-null.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.torbevik.app.R;

public final class ActivityAgreeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to RelativeLayout, so a different root type
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView txtAgree;

  @NonNull
  public final TextView txtDisagree;

  @NonNull
  public final TextView txtErrorMsg;

  @NonNull
  public final TextView txtTitle;

  /**
   * Stores the WebView found under R.id.webview_content. bind fails if that view is absent, so
   * this field is never null.
   */
  @NonNull
  public final WebView webviewContent;

  /**
   * Private, so every instance is built by bind after all eight lookups have succeeded.
   */
  private ActivityAgreeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layLoading,
      @NonNull LinearLayout layMain, @NonNull ProgressBar progressBarLoading,
      @NonNull TextView txtAgree, @NonNull TextView txtDisagree, @NonNull TextView txtErrorMsg,
      @NonNull TextView txtTitle, @NonNull WebView webviewContent) {
    this.rootView = rootView;
    this.layLoading = layLoading;
    this.layMain = layMain;
    this.progressBarLoading = progressBarLoading;
    this.txtAgree = txtAgree;
    this.txtDisagree = txtDisagree;
    this.txtErrorMsg = txtErrorMsg;
    this.txtTitle = txtTitle;
    this.webviewContent = webviewContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the return value is the layout root and not the parent. A
    // non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_agree, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each id up below rootView. The first lookup that returns null ends the block, and the id
   * tried last is the one reported.
   */
  @NonNull
  public static ActivityAgreeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in id.
    int id;
    missingId: {
      // Lookups run in this fixed order. For example, if lay_main and txt_title are both absent,
      // the exception names lay_main.
      id = R.id.lay_loading;
      LinearLayout layLoading = ViewBindings.findChildViewById(rootView, id);
      if (layLoading == null) {
        break missingId;
      }

      id = R.id.lay_main;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.txt_agree;
      TextView txtAgree = ViewBindings.findChildViewById(rootView, id);
      if (txtAgree == null) {
        break missingId;
      }

      id = R.id.txt_disagree;
      TextView txtDisagree = ViewBindings.findChildViewById(rootView, id);
      if (txtDisagree == null) {
        break missingId;
      }

      id = R.id.txt_error_msg;
      TextView txtErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMsg == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.webview_content;
      WebView webviewContent = ViewBindings.findChildViewById(rootView, id);
      if (webviewContent == null) {
        break missingId;
      }

      // Reached only when every lookup has found its view. The cast assumes the layout root is a
      // RelativeLayout.
      return new ActivityAgreeBinding((RelativeLayout) rootView, layLoading, layMain,
          progressBarLoading, txtAgree, txtDisagree, txtErrorMsg, txtTitle, webviewContent);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
