/*
 * Wraps one row of the list_view_referred_customer layout. inflate loads the layout and passes the
 * root to bind. bind resolves a divider View and three TextViews by id and builds the holder only
 * if all four are found. Callers then fill the public fields and place getRoot in a list or
 * parent.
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

public final class ListViewReferredCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView txtId;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtStatus;

  private ListViewReferredCustomerBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView txtId, @NonNull TextView txtName, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.divider = divider;
    this.txtId = txtId;
    this.txtName = txtName;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewReferredCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewReferredCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent is given only so it can supply layout parameters for the root; attaching happens
    // in the next step, and parent must be non-null when attachToRoot is true.
    View root = inflater.inflate(R.layout.list_view_referred_customer, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewReferredCustomerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out of
    // the block, id still names the view that failed. For example, if divider is found but txt_id
    // is absent, the break leaves id equal to R.id.txt_id and the two later views are never
    // searched.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.txt_id;
      TextView txtId = ViewBindings.findChildViewById(rootView, id);
      if (txtId == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      return new ListViewReferredCustomerBinding((LinearLayout) rootView, divider, txtId, txtName,
          txtStatus);
    }
    // Turns the integer id into its full resource name, so the exception text shows which entry in
    // the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
