/*
 * Binds the list_view_withdrawal layout, a LinearLayout root with one divider View and five
 * TextViews, to final public fields that callers fill in directly. The two inflate overloads
 * differ only in whether a parent is given. Both inflate without attaching, optionally call
 * addView, then hand the root to bind. bind resolves the six children by id in order and either
 * constructs the binding or throws a NullPointerException carrying the resource name of the first
 * absent id.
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

public final class ListViewWithdrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtId;

  @NonNull
  public final TextView txtOrderid;

  @NonNull
  public final TextView txtStatus;

  /**
   * Stores the references without checks; bind has already ensured that none are null.
   */
  private ListViewWithdrawalBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView txtAmount, @NonNull TextView txtDate, @NonNull TextView txtId,
      @NonNull TextView txtOrderid, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.divider = divider;
    this.txtAmount = txtAmount;
    this.txtDate = txtDate;
    this.txtId = txtId;
    this.txtOrderid = txtOrderid;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the inflated root as the returned View, so bind receives
    // the row itself and not parent; parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.list_view_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewWithdrawalBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    // For example, if txt_date and txt_status are both absent, the block breaks at txt_date, so
    // the message names txt_date only and txt_status is never looked up.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_id;
      TextView txtId = ViewBindings.findChildViewById(rootView, id);
      if (txtId == null) {
        break missingId;
      }

      id = R.id.txt_orderid;
      TextView txtOrderid = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderid == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // The cast needs rootView to be the LinearLayout itself; any other root type throws
      // ClassCastException.
      return new ListViewWithdrawalBinding((LinearLayout) rootView, divider, txtAmount, txtDate,
          txtId, txtOrderid, txtStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
