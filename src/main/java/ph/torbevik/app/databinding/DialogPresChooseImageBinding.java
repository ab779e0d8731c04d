/*
 * Binds the dialog_pres_choose_image layout. inflate builds the tree and passes the RelativeLayout
 * root to bind, which resolves three child views by id and then calls the private constructor.
 * bind can also be applied to a tree inflated elsewhere. A missing child throws a
 * NullPointerException naming that id, so a holder never carries a null field.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.torbevik.app.R;

/**
 * Binding class for {@link R.layout dialog_pres_choose_image}.
 */
public final class DialogPresChooseImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout layCamera;

  @NonNull
  public final LinearLayout layGallery;

  private DialogPresChooseImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgClose, @NonNull LinearLayout layCamera,
      @NonNull LinearLayout layGallery) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.layCamera = layCamera;
    this.layGallery = layGallery;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPresChooseImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPresChooseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself. Attaching is left to the
    // next lines, which need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pres_choose_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPresChooseImageBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run as img_close, lay_camera, lay_gallery, with id updated before each one. If
      // img_close resolves and lay_camera is missing, id still equals R.id.lay_camera when the
      // block is left, and lay_gallery is never checked.
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.lay_camera;
      LinearLayout layCamera = ViewBindings.findChildViewById(rootView, id);
      if (layCamera == null) {
        break missingId;
      }

      id = R.id.lay_gallery;
      LinearLayout layGallery = ViewBindings.findChildViewById(rootView, id);
      if (layGallery == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so a layout with another root type throws
      // ClassCastException here.
      return new DialogPresChooseImageBinding((RelativeLayout) rootView, imgClose, layCamera,
          layGallery);
    }
    // Turns the failed id into its package:type/entry name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
