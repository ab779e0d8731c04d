/*
 * Wraps the activity_combo_offers layout as typed fields: a banner image, a list of offers, a back
 * button, a message text and a loading layer under a RelativeLayout root. inflate inflates the
 * layout unattached, adds it to a parent only on request, and then calls bind. bind checks the
 * five ids in a fixed order and throws at the first one it cannot find. So a binding is only ever
 * built with every field set.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.torbevik.app.R;

/**
 * View binding for activity_combo_offers: the offer category banner above the list of combo
 * offers, with back button, empty message and loading layer.
 */
public final class ActivityComboOffersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final TextView msg;

  @NonNull
  public final RecyclerView rvOffers;

  /**
   * Only bind calls this, once each view has been found, so the fields hold non-null views.
   */
  private ActivityComboOffersBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgBanner, @NonNull LinearLayout layLoading, @NonNull TextView msg,
      @NonNull RecyclerView rvOffers) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgBanner = imgBanner;
    this.layLoading = layLoading;
    this.msg = msg;
    this.rvOffers = rvOffers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComboOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComboOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; addView then runs only
    // when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_combo_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComboOffersBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // The id being checked is kept in id before each lookup, so the code after the block can
      // report which view was missing.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // The banner is required like the other views; a layout without img_banner makes bind throw.
      id = R.id.img_banner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.lay_loading;
      LinearLayout layLoading = ViewBindings.findChildViewById(rootView, id);
      if (layLoading == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.rv_offers;
      RecyclerView rvOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvOffers == null) {
        break missingId;
      }

      // rootView must be the RelativeLayout root of this layout for this cast to hold.
      return new ActivityComboOffersBinding((RelativeLayout) rootView, imgBack, imgBanner,
          layLoading, msg, rvOffers);
    }
    // getResourceName gives the full resource name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
