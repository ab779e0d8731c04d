/*
 * Binds the dialog_upload_pres layout, a RelativeLayout root with four required children, to final
 * fields so callers skip manual lookups. Both inflate overloads build the view tree and delegate
 * to bind, which is also the entry point for an already inflated view. bind returns a binding only
 * when all four ids resolve, and otherwise throws a NullPointerException naming the first one
 * missing.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.torbevik.app.R;

public final class DialogUploadPresBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView recyclerViewUploadImage;

  /**
   * A platform Spinner found under spinner_category; a returned binding never holds null here.
   */
  @NonNull
  public final Spinner spinnerCategory;

  @NonNull
  public final TextView txtContinue;

  private DialogUploadPresBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull RecyclerView recyclerViewUploadImage, @NonNull Spinner spinnerCategory,
      @NonNull TextView txtContinue) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.recyclerViewUploadImage = recyclerViewUploadImage;
    this.spinnerCategory = spinnerCategory;
    this.txtContinue = txtContinue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is detached and has no parent-derived LayoutParams.
   */
  @NonNull
  public static DialogUploadPresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadPresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root rather than the parent because attach is false; bind
    // needs that root, and attaching is done with addView instead.
    View root = inflater.inflate(R.layout.dialog_upload_pres, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadPresBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id so it can be reported.
    int id;
    // The first missing child breaks out with its id left in id. Example: if only spinner_category
    // is absent, img_close and recycler_view_upload_image are found, the third check fails, and
    // spinner_category is named in the error.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.recycler_view_upload_image;
      RecyclerView recyclerViewUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUploadImage == null) {
        break missingId;
      }

      id = R.id.spinner_category;
      Spinner spinnerCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategory == null) {
        break missingId;
      }

      id = R.id.txt_continue;
      TextView txtContinue = ViewBindings.findChildViewById(rootView, id);
      if (txtContinue == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, otherwise ClassCastException.
      return new DialogUploadPresBinding((RelativeLayout) rootView, imgClose,
          recyclerViewUploadImage, spinnerCategory, txtContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
