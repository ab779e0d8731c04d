/*
 * Binds the list_view_recent_search layout to a typed holder. inflate loads the layout and hands
 * its root to bind, which looks up the single title TextView and throws if it is absent. The
 * result keeps the LinearLayout root, returned by getRoot, and the TextView for callers to fill.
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

public final class ListViewRecentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtBlogTitle;

  private ListViewRecentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtBlogTitle) {
    this.rootView = rootView;
    this.txtBlogTitle = txtBlogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewRecentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing parent while attaching false lets the parent supply layout parameters for the root
    // without adding it. Attaching is then done by hand, so bind always receives the inflated
    // root. parent must be non-null whenever attachToRoot is true.
    View root = inflater.inflate(R.layout.list_view_recent_search, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewRecentSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_blog_title;
      TextView txtBlogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBlogTitle == null) {
        break missingId;
      }

      return new ListViewRecentSearchBinding((LinearLayout) rootView, txtBlogTitle);
    }
    // Reached only through the break, with id still holding R.id.txt_blog_title, so the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
