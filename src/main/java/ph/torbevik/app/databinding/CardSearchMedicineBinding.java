package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.torbevik.app.R;

/**
 * View binding for the home screen's search card: a clickable card whose label shows the search
 * hint. Included by activity_main as layout_search.
 */
public final class CardSearchMedicineBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final TextView lblSearchMedicine;

  private CardSearchMedicineBinding(@NonNull CardView rootView, @NonNull CardView cardSearch,
      @NonNull TextView lblSearchMedicine) {
    this.rootView = rootView;
    this.cardSearch = cardSearch;
    this.lblSearchMedicine = lblSearchMedicine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSearchMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSearchMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates unattached so that parent only supplies layout params. When
    // attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.card_search_medicine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSearchMedicineBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id set to the view that was not found, which the code
    // after the block reports.
    missingId: {
      // The root doubles as cardSearch, so no child lookup is needed; an <include> may replace
      // the root's id, which this cast does not depend on.
      CardView cardSearch = (CardView) rootView;

      id = R.id.lblSearchMedicine;
      TextView lblSearchMedicine = ViewBindings.findChildViewById(rootView, id);
      if (lblSearchMedicine == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as cardSearch.
      return new CardSearchMedicineBinding((CardView) rootView, cardSearch, lblSearchMedicine);
    }
    // getResourceName turns the numeric id into its resource name, so the exception names the view
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
