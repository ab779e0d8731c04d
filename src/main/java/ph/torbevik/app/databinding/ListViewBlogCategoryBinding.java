/*
 * Gives typed access to a blog category row with a single title text. inflate loads the layout,
 * and bind finds the text by ID and wraps it with the LinearLayout root, or throws naming the
 * missing ID.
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

public final class ListViewBlogCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtBlogTitle;

  private ListViewBlogCategoryBinding(@NonNull LinearLayout rootView,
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
  public static ListViewBlogCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewBlogCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_view_blog_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewBlogCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_blog_title;
      // Only views under the root are searched, so a root that itself carries txt_blog_title still
      // fails the lookup.
      TextView txtBlogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBlogTitle == null) {
        break missingId;
      }

      return new ListViewBlogCategoryBinding((LinearLayout) rootView, txtBlogTitle);
    }
    // With a single lookup, id here can only be R.id.txt_blog_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
