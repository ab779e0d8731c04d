/*
 * Binds one review row, list_view_review. bind looks up a CircleImageView, a RatingBar and three
 * TextViews by id and stores them as final fields next to the LinearLayout root. inflate is the
 * usual entry point and always ends in bind, so a row built either way has all five views present,
 * or the call throws.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import ph.torbevik.app.R;

public final class ListViewReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final RatingBar itemrating;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtDate;

  private ListViewReviewBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView img,
      @NonNull RatingBar itemrating, @NonNull TextView name, @NonNull TextView txtContent,
      @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.img = img;
    this.itemrating = itemrating;
    this.name = name;
    this.txtContent = txtContent;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent supplies layout parameters only; attaching is a separate step, and parent must be
    // non-null when attachToRoot is true.
    View root = inflater.inflate(R.layout.list_view_review, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewReviewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a null result breaks out with the failing id still
    // set. If itemrating is missing, img is found, id becomes R.id.itemrating, the break skips
    // name, txt_content and txt_date, and only itemrating is reported.
    missingId: {
      id = R.id.img;
      CircleImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.itemrating;
      RatingBar itemrating = ViewBindings.findChildViewById(rootView, id);
      if (itemrating == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      return new ListViewReviewBinding((LinearLayout) rootView, img, itemrating, name, txtContent,
          txtDate);
    }
    // The integer id is turned into its resource name for the message. The exception is a
    // NullPointerException, so callers catching layout mismatches must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
