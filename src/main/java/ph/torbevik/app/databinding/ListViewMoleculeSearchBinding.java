/*
 * Binds the list_view_molecule_search layout, whose LinearLayout root holds one required TextView.
 * inflate builds the view tree and passes it to bind; bind looks up txt_molecule, throws
 * NullPointerException naming that id if it is absent, and otherwise wraps the root and the text
 * view in a new instance.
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

public final class ListViewMoleculeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtMolecule;

  private ListViewMoleculeSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtMolecule) {
    this.rootView = rootView;
    this.txtMolecule = txtMolecule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewMoleculeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewMoleculeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.list_view_molecule_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewMoleculeSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      id = R.id.txt_molecule;
      TextView txtMolecule = ViewBindings.findChildViewById(rootView, id);
      if (txtMolecule == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ListViewMoleculeSearchBinding((LinearLayout) rootView, txtMolecule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
