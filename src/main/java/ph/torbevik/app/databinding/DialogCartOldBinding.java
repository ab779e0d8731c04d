/*
 * Binds the dialog_cart_old layout, rooted at a LinearLayout, to its close container and continue
 * label; inflate builds the tree, and bind returns the binding only if both ids are present,
 * otherwise it throws.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.torbevik.app.R;

public final class DialogCartOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layDialogClose;

  @NonNull
  public final TextView txtContinue;

  private DialogCartOldBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layDialogClose, @NonNull TextView txtContinue) {
    this.rootView = rootView;
    this.layDialogClose = layDialogClose;
    this.txtContinue = txtContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCartOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCartOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attachment to the check below, so with attachToParent false the root is
    // returned detached.
    View root = inflater.inflate(R.layout.dialog_cart_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCartOldBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // lay_dialog_close is checked first, so if both views are absent the error names
      // lay_dialog_close and txt_continue is never looked up.
      LinearLayout layDialogClose = ViewBindings.findChildViewById(rootView, id = R.id.lay_dialog_close);
      if (layDialogClose == null) {
        break missingId;
      }

      TextView txtContinue = ViewBindings.findChildViewById(rootView, id = R.id.txt_continue);
      if (txtContinue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException here.
      return new DialogCartOldBinding((LinearLayout) rootView, layDialogClose, txtContinue);
    }
    // getResourceName turns the saved id back into a full name ending in id/txt_continue or
    // id/lay_dialog_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
