/*
 * Wraps the dialog_order_cancel layout, whose root is a LinearLayout, in a holder of five typed
 * child views. inflate creates the tree and hands the root to bind, which resolves each child by
 * id before calling the private constructor. bind also serves callers that already inflated the
 * tree. Any missing child stops binding with a NullPointerException that names its id.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;

import ph.torbevik.app.R;

/**
 * Binding class for {@link R.layout dialog_order_cancel}.
 */
public final class DialogOrderCancelBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to that class; any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton dialogBtnCancel;

  @NonNull
  public final MaterialButton dialogBtnOk;

  @NonNull
  public final EditText editReason;

  @NonNull
  public final LinearLayout layBtns;

  @NonNull
  public final SpinKitView spinKit;

  private DialogOrderCancelBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton dialogBtnCancel, @NonNull MaterialButton dialogBtnOk,
      @NonNull EditText editReason, @NonNull LinearLayout layBtns, @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnOk = dialogBtnOk;
    this.editReason = editReason;
    this.layBtns = layBtns;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the root itself here, so it returns the dialog's own root. With
    // attachToParent true the root is added manually, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_order_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderCancelBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that a break reports the view that failed. If both buttons
      // resolve but edit_reason does not, the message names edit_reason, and lay_btns and spin_kit
      // are not checked.
      id = R.id.dialog_btn_cancel;
      MaterialButton dialogBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_btn_ok;
      MaterialButton dialogBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnOk == null) {
        break missingId;
      }

      id = R.id.edit_reason;
      EditText editReason = ViewBindings.findChildViewById(rootView, id);
      if (editReason == null) {
        break missingId;
      }

      id = R.id.lay_btns;
      LinearLayout layBtns = ViewBindings.findChildViewById(rootView, id);
      if (layBtns == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root is cast to LinearLayout, matching
      // getRoot's return type.
      return new DialogOrderCancelBinding((LinearLayout) rootView, dialogBtnCancel, dialogBtnOk,
          editReason, layBtns, spinKit);
    }
    // getResourceName gives the package:type/entry form of the failed id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
