/*
 * Wraps the application form screen's root RelativeLayout and keeps no child references, because
 * bind looks up no views. inflate builds R.layout.activity_application_form, may attach it by
 * hand, and passes the result to bind.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ph.torbevik.app.R;

public final class ActivityApplicationFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityApplicationFormBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplicationFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplicationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.activity_application_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplicationFormBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else touches rootView before the cast. A null would pass the
    // cast unchanged and produce a binding whose getRoot returns null, so it is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityApplicationFormBinding((RelativeLayout) rootView);
  }
}
