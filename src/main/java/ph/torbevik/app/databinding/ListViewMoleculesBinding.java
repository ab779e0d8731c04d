/*
 * Binds the list_view_molecules layout, a LinearLayout root holding a TextView and a plain View,
 * both required. inflate creates the tree and hands it to bind, which looks up the two children in
 * order and constructs an instance only if both exist.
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

public final class ListViewMoleculesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtMolecule;

  /**
   * Typed as a plain View, so only generic View operations such as visibility or background are
   * available on it.
   */
  @NonNull
  public final View viewUnderline;

  private ListViewMoleculesBinding(@NonNull LinearLayout rootView, @NonNull TextView txtMolecule,
      @NonNull View viewUnderline) {
    this.rootView = rootView;
    this.txtMolecule = txtMolecule;
    this.viewUnderline = viewUnderline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewMoleculesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewMoleculesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done separately and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_view_molecules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewMoleculesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below, naming its id.
    int id;
    // id tracks the current lookup, so if txt_molecule is present but view_underline is not, the
    // exception reports view_underline.
    missingId: {
      id = R.id.txt_molecule;
      TextView txtMolecule = ViewBindings.findChildViewById(rootView, id);
      if (txtMolecule == null) {
        break missingId;
      }

      id = R.id.view_underline;
      View viewUnderline = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline == null) {
        break missingId;
      }

      return new ListViewMoleculesBinding((LinearLayout) rootView, txtMolecule, viewUnderline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
