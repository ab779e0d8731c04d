/*
 * Wraps a layout whose root is itself the DrawerLayout, looking up its navigation view and text
 * view once and exposing them as final fields.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import ph.torbevik.app.R;

public final class ActivityMainOldBinding implements ViewBinding {
  private final DrawerLayout rootView;

  /**
   * Same object as rootView, since bind casts the root for both.
   */
  public final DrawerLayout drawerLayouT;

  public final NavigationView navView;

  public final TextView txtDevelop;

  private ActivityMainOldBinding(DrawerLayout rootView, DrawerLayout drawerLayouT,
      NavigationView navView, TextView txtDevelop) {
    this.rootView = rootView;
    this.drawerLayouT = drawerLayouT;
    this.navView = navView;
    this.txtDevelop = txtDevelop;
  }

  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }

  public static ActivityMainOldBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params; the view is added by hand when
   * attachToParent is true, and a null parent with true fails at addView.
   */
  public static ActivityMainOldBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first child not found breaks out of the labelled block with its id still in id, and that
   * id becomes the resource name in the NullPointerException message. A root that is not a
   * DrawerLayout fails the cast with ClassCastException.
   */
  public static ActivityMainOldBinding bind(View rootView) {
    int id;
    missingId: {
      DrawerLayout drawerLayouT = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.txt_develop;
      TextView txtDevelop = ViewBindings.findChildViewById(rootView, id);
      if (txtDevelop == null) {
        break missingId;
      }

      return new ActivityMainOldBinding((DrawerLayout) rootView, drawerLayouT, navView,
          txtDevelop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
