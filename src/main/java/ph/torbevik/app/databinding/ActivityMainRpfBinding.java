/*
 * Holds direct references to a button, an edit field and a text view found under a
 * ConstraintLayout root, built through inflate or bind.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.torbevik.app.R;

public final class ActivityMainRpfBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button buttonRPF;

  public final EditText editText;

  public final TextView textView3;

  private ActivityMainRpfBinding(ConstraintLayout rootView, Button buttonRPF, EditText editText,
      TextView textView3) {
    this.rootView = rootView;
    this.buttonRPF = buttonRPF;
    this.editText = editText;
    this.textView3 = textView3;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMainRpfBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach forced false so bind always receives the layout's own root; when
   * attachToParent is true the view is then added to parent, which must be non-null in that case.
   */
  public static ActivityMainRpfBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_rpf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up buttonRPF, editText and textView3 in that order; for example, if editText is absent,
   * the break leaves id at R.id.editText and the message names that resource, even when textView3
   * is also absent.
   */
  public static ActivityMainRpfBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.buttonRPF;
      Button buttonRPF = ViewBindings.findChildViewById(rootView, id);
      if (buttonRPF == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root is cast, not checked, so a root of another type throws ClassCastException here,
      // after all children were found.
      return new ActivityMainRpfBinding((ConstraintLayout) rootView, buttonRPF, editText,
          textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
