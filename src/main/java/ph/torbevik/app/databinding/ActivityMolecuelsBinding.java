/*
 * Gives typed, final references to the views of the activity_molecuels layout, so callers reach
 * them through fields instead of repeated lookups. Control runs from either inflate overload into
 * bind, which looks up every required view by resource ID in one fixed order and hands them all to
 * the private constructor. bind is also the entry point when the layout has already been inflated
 * elsewhere. The first lookup that returns null stops the search and ends in a
 * NullPointerException naming that ID, so no binding is ever built with a view missing. Once
 * built, every field is final and keeps the same view for the binding's lifetime.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import ph.torbevik.app.R;

/**
 * Implements ViewBinding so that code written against that interface can reach the layout root
 * through getRoot. The view fields are public final, so callers can read them but never reassign
 * them.
 */
public final class ActivityMolecuelsBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts it to RelativeLayout, so a layout whose root is
   * another type fails with ClassCastException once all lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields follow one order throughout: card0 to card9, then cardA to cardZ with
   * cardSortedMolecule between cardS and cardT, then the remaining views by name. The constructor
   * parameters, the assignments, the lookups in bind and the final constructor call all repeat
   * this order. Many neighbouring parameters share a type, so swapping two of them in one place
   * still compiles but wires the wrong view to a field. Any added view must therefore take the
   * same slot everywhere.
   */
  @NonNull
  public final CardView card0;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final CardView card3;

  @NonNull
  public final CardView card4;

  @NonNull
  public final CardView card5;

  @NonNull
  public final CardView card6;

  @NonNull
  public final CardView card7;

  @NonNull
  public final CardView card8;

  @NonNull
  public final CardView card9;

  @NonNull
  public final CardView cardA;

  @NonNull
  public final CardView cardB;

  @NonNull
  public final CardView cardC;

  @NonNull
  public final CardView cardD;

  @NonNull
  public final CardView cardE;

  @NonNull
  public final CardView cardF;

  @NonNull
  public final CardView cardG;

  @NonNull
  public final CardView cardH;

  @NonNull
  public final CardView cardI;

  @NonNull
  public final CardView cardJ;

  @NonNull
  public final CardView cardK;

  @NonNull
  public final CardView cardL;

  @NonNull
  public final CardView cardM;

  @NonNull
  public final CardView cardN;

  @NonNull
  public final CardView cardO;

  @NonNull
  public final CardView cardP;

  @NonNull
  public final CardView cardQ;

  @NonNull
  public final CardView cardR;

  @NonNull
  public final CardView cardS;

  /**
   * Bound to R.id.card_sorted_molecule. It sits among the letter cards only because its name sorts
   * between cardS and cardT.
   */
  @NonNull
  public final CardView cardSortedMolecule;

  @NonNull
  public final CardView cardT;

  @NonNull
  public final CardView cardU;

  @NonNull
  public final CardView cardV;

  @NonNull
  public final CardView cardW;

  @NonNull
  public final CardView cardX;

  @NonNull
  public final CardView cardY;

  @NonNull
  public final CardView cardZ;

  @NonNull
  public final ImageView imgBack;

  /**
   * Like every field here, this view is required by bind. Removing it from the layout makes every
   * bind call throw, even if no caller ever reads the field.
   */
  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final LinearLayout laySort;

  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final LinearLayout liDataCards;

  /**
   * SpinKitView comes from the com.github.ybq spinkit library, so this class compiles only while
   * that dependency is on the classpath.
   */
  @NonNull
  public final SpinKitView progressBarLoading;

  /**
   * A plain ProgressBar bound alongside the SpinKitView above. bind requires both, so the layout
   * must keep R.id.progressBarLoadingOld for binding to succeed.
   */
  @NonNull
  public final ProgressBar progressBarLoadingOld;

  /**
   * RecyclerViews 0 to 9 and A to Z share their suffixes with the card fields above. The pairing
   * exists only in the names: nothing in this class links a list to its card.
   */
  @NonNull
  public final RecyclerView recyclerViewMolecuels0;

  @NonNull
  public final RecyclerView recyclerViewMolecuels1;

  @NonNull
  public final RecyclerView recyclerViewMolecuels2;

  @NonNull
  public final RecyclerView recyclerViewMolecuels3;

  @NonNull
  public final RecyclerView recyclerViewMolecuels4;

  @NonNull
  public final RecyclerView recyclerViewMolecuels5;

  @NonNull
  public final RecyclerView recyclerViewMolecuels6;

  @NonNull
  public final RecyclerView recyclerViewMolecuels7;

  @NonNull
  public final RecyclerView recyclerViewMolecuels8;

  @NonNull
  public final RecyclerView recyclerViewMolecuels9;

  @NonNull
  public final RecyclerView recyclerViewMolecuelsA;

  @NonNull
  public final RecyclerView recyclerViewMolecuelsB;

  @NonNull
  public final RecyclerView recyclerViewMolecuelsC;

  @NonNull
  public final RecyclerView recyclerViewMolecuelsD;

  @NonNull
  public final RecyclerView recyclerViewMolecuelsE;

  @NonNull
  public final RecyclerView recyclerViewMolecuelsF;

  @NonNull
  public final RecyclerView recyclerViewMolecuelsG;

  @NonNull
  public final RecyclerView recyclerViewMolecuelsH;

  @NonNull
  public final RecyclerView recyclerViewMolecuelsI;

  @NonNull
  public final RecyclerView recyclerViewMolecuelsJ;

  @NonNull
  public final RecyclerView recyclerViewMolecuelsK;

  @NonNull
  public final RecyclerView recyclerViewMolecuelsL;

  @NonNull
  public final RecyclerView recyclerViewMolecuelsM;

  @NonNull
  public final RecyclerView recyclerViewMolecuelsN;

  @NonNull
  public final RecyclerView recyclerViewMolecuelsO;

  @NonNull
  public final RecyclerView recyclerViewMolecuelsP;

  @NonNull
  public final RecyclerView recyclerViewMolecuelsQ;

  @NonNull
  public final RecyclerView recyclerViewMolecuelsR;

  @NonNull
  public final RecyclerView recyclerViewMolecuelsS;

  /**
   * Bound to R.id.recycler_view_molecuels_sorted. Like cardSortedMolecule, its position between S
   * and T comes from name order alone.
   */
  @NonNull
  public final RecyclerView recyclerViewMolecuelsSorted;

  @NonNull
  public final RecyclerView recyclerViewMolecuelsT;

  @NonNull
  public final RecyclerView recyclerViewMolecuelsU;

  @NonNull
  public final RecyclerView recyclerViewMolecuelsV;

  @NonNull
  public final RecyclerView recyclerViewMolecuelsW;

  @NonNull
  public final RecyclerView recyclerViewMolecuelsX;

  @NonNull
  public final RecyclerView recyclerViewMolecuelsY;

  @NonNull
  public final RecyclerView recyclerViewMolecuelsZ;

  /**
   * This class only finds the Spinner. Any adapter or selection listener has to be set by the code
   * holding the binding.
   */
  @NonNull
  public final Spinner spinnerCategory;

  @NonNull
  public final TextView textCharacter;

  @NonNull
  public final TextView txtErrorMsg;

  @NonNull
  public final TextView txtTitle;

  private ActivityMolecuelsBinding(@NonNull RelativeLayout rootView, @NonNull CardView card0,
      @NonNull CardView card1, @NonNull CardView card2, @NonNull CardView card3,
      @NonNull CardView card4, @NonNull CardView card5, @NonNull CardView card6,
      @NonNull CardView card7, @NonNull CardView card8, @NonNull CardView card9,
      @NonNull CardView cardA, @NonNull CardView cardB, @NonNull CardView cardC,
      @NonNull CardView cardD, @NonNull CardView cardE, @NonNull CardView cardF,
      @NonNull CardView cardG, @NonNull CardView cardH, @NonNull CardView cardI,
      @NonNull CardView cardJ, @NonNull CardView cardK, @NonNull CardView cardL,
      @NonNull CardView cardM, @NonNull CardView cardN, @NonNull CardView cardO,
      @NonNull CardView cardP, @NonNull CardView cardQ, @NonNull CardView cardR,
      @NonNull CardView cardS, @NonNull CardView cardSortedMolecule, @NonNull CardView cardT,
      @NonNull CardView cardU, @NonNull CardView cardV, @NonNull CardView cardW,
      @NonNull CardView cardX, @NonNull CardView cardY, @NonNull CardView cardZ,
      @NonNull ImageView imgBack, @NonNull LinearLayout layLoading, @NonNull LinearLayout laySort,
      @NonNull RelativeLayout layTop, @NonNull LinearLayout liDataCards,
      @NonNull SpinKitView progressBarLoading, @NonNull ProgressBar progressBarLoadingOld,
      @NonNull RecyclerView recyclerViewMolecuels0, @NonNull RecyclerView recyclerViewMolecuels1,
      @NonNull RecyclerView recyclerViewMolecuels2, @NonNull RecyclerView recyclerViewMolecuels3,
      @NonNull RecyclerView recyclerViewMolecuels4, @NonNull RecyclerView recyclerViewMolecuels5,
      @NonNull RecyclerView recyclerViewMolecuels6, @NonNull RecyclerView recyclerViewMolecuels7,
      @NonNull RecyclerView recyclerViewMolecuels8, @NonNull RecyclerView recyclerViewMolecuels9,
      @NonNull RecyclerView recyclerViewMolecuelsA, @NonNull RecyclerView recyclerViewMolecuelsB,
      @NonNull RecyclerView recyclerViewMolecuelsC, @NonNull RecyclerView recyclerViewMolecuelsD,
      @NonNull RecyclerView recyclerViewMolecuelsE, @NonNull RecyclerView recyclerViewMolecuelsF,
      @NonNull RecyclerView recyclerViewMolecuelsG, @NonNull RecyclerView recyclerViewMolecuelsH,
      @NonNull RecyclerView recyclerViewMolecuelsI, @NonNull RecyclerView recyclerViewMolecuelsJ,
      @NonNull RecyclerView recyclerViewMolecuelsK, @NonNull RecyclerView recyclerViewMolecuelsL,
      @NonNull RecyclerView recyclerViewMolecuelsM, @NonNull RecyclerView recyclerViewMolecuelsN,
      @NonNull RecyclerView recyclerViewMolecuelsO, @NonNull RecyclerView recyclerViewMolecuelsP,
      @NonNull RecyclerView recyclerViewMolecuelsQ, @NonNull RecyclerView recyclerViewMolecuelsR,
      @NonNull RecyclerView recyclerViewMolecuelsS,
      @NonNull RecyclerView recyclerViewMolecuelsSorted,
      @NonNull RecyclerView recyclerViewMolecuelsT, @NonNull RecyclerView recyclerViewMolecuelsU,
      @NonNull RecyclerView recyclerViewMolecuelsV, @NonNull RecyclerView recyclerViewMolecuelsW,
      @NonNull RecyclerView recyclerViewMolecuelsX, @NonNull RecyclerView recyclerViewMolecuelsY,
      @NonNull RecyclerView recyclerViewMolecuelsZ, @NonNull Spinner spinnerCategory,
      @NonNull TextView textCharacter, @NonNull TextView txtErrorMsg, @NonNull TextView txtTitle) {
    // Every final field must be assigned exactly once here or the class does not compile. Adding a
    // view field therefore also needs a line in this list.
    this.rootView = rootView;
    this.card0 = card0;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.card5 = card5;
    this.card6 = card6;
    this.card7 = card7;
    this.card8 = card8;
    this.card9 = card9;
    this.cardA = cardA;
    this.cardB = cardB;
    this.cardC = cardC;
    this.cardD = cardD;
    this.cardE = cardE;
    this.cardF = cardF;
    this.cardG = cardG;
    this.cardH = cardH;
    this.cardI = cardI;
    this.cardJ = cardJ;
    this.cardK = cardK;
    this.cardL = cardL;
    this.cardM = cardM;
    this.cardN = cardN;
    this.cardO = cardO;
    this.cardP = cardP;
    this.cardQ = cardQ;
    this.cardR = cardR;
    this.cardS = cardS;
    this.cardSortedMolecule = cardSortedMolecule;
    this.cardT = cardT;
    this.cardU = cardU;
    this.cardV = cardV;
    this.cardW = cardW;
    this.cardX = cardX;
    this.cardY = cardY;
    this.cardZ = cardZ;
    this.imgBack = imgBack;
    this.layLoading = layLoading;
    this.laySort = laySort;
    this.layTop = layTop;
    this.liDataCards = liDataCards;
    this.progressBarLoading = progressBarLoading;
    this.progressBarLoadingOld = progressBarLoadingOld;
    // The 37 RecyclerView assignments follow the same name order as the 37 card assignments above.
    // This keeps the two lists easy to compare line by line when one is extended.
    this.recyclerViewMolecuels0 = recyclerViewMolecuels0;
    this.recyclerViewMolecuels1 = recyclerViewMolecuels1;
    this.recyclerViewMolecuels2 = recyclerViewMolecuels2;
    this.recyclerViewMolecuels3 = recyclerViewMolecuels3;
    this.recyclerViewMolecuels4 = recyclerViewMolecuels4;
    this.recyclerViewMolecuels5 = recyclerViewMolecuels5;
    this.recyclerViewMolecuels6 = recyclerViewMolecuels6;
    this.recyclerViewMolecuels7 = recyclerViewMolecuels7;
    this.recyclerViewMolecuels8 = recyclerViewMolecuels8;
    this.recyclerViewMolecuels9 = recyclerViewMolecuels9;
    this.recyclerViewMolecuelsA = recyclerViewMolecuelsA;
    this.recyclerViewMolecuelsB = recyclerViewMolecuelsB;
    this.recyclerViewMolecuelsC = recyclerViewMolecuelsC;
    this.recyclerViewMolecuelsD = recyclerViewMolecuelsD;
    this.recyclerViewMolecuelsE = recyclerViewMolecuelsE;
    this.recyclerViewMolecuelsF = recyclerViewMolecuelsF;
    this.recyclerViewMolecuelsG = recyclerViewMolecuelsG;
    this.recyclerViewMolecuelsH = recyclerViewMolecuelsH;
    this.recyclerViewMolecuelsI = recyclerViewMolecuelsI;
    this.recyclerViewMolecuelsJ = recyclerViewMolecuelsJ;
    this.recyclerViewMolecuelsK = recyclerViewMolecuelsK;
    this.recyclerViewMolecuelsL = recyclerViewMolecuelsL;
    this.recyclerViewMolecuelsM = recyclerViewMolecuelsM;
    this.recyclerViewMolecuelsN = recyclerViewMolecuelsN;
    this.recyclerViewMolecuelsO = recyclerViewMolecuelsO;
    this.recyclerViewMolecuelsP = recyclerViewMolecuelsP;
    this.recyclerViewMolecuelsQ = recyclerViewMolecuelsQ;
    this.recyclerViewMolecuelsR = recyclerViewMolecuelsR;
    this.recyclerViewMolecuelsS = recyclerViewMolecuelsS;
    this.recyclerViewMolecuelsSorted = recyclerViewMolecuelsSorted;
    this.recyclerViewMolecuelsT = recyclerViewMolecuelsT;
    this.recyclerViewMolecuelsU = recyclerViewMolecuelsU;
    this.recyclerViewMolecuelsV = recyclerViewMolecuelsV;
    this.recyclerViewMolecuelsW = recyclerViewMolecuelsW;
    this.recyclerViewMolecuelsX = recyclerViewMolecuelsX;
    this.recyclerViewMolecuelsY = recyclerViewMolecuelsY;
    this.recyclerViewMolecuelsZ = recyclerViewMolecuelsZ;
    this.spinnerCategory = spinnerCategory;
    this.textCharacter = textCharacter;
    this.txtErrorMsg = txtErrorMsg;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the root with the narrower RelativeLayout type, which Java allows as a covariant
   * override of ViewBinding's View-returning getRoot. Callers get RelativeLayout methods without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance on every call; nothing in this class ever replaces the root after
    // construction.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root is therefore created without
   * parent-derived layout parameters and stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityMolecuelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent. With a null parent and true, the addView
   * call below throws NullPointerException before any binding exists.
   */
  @NonNull
  public static ActivityMolecuelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach: with attach set to true it would return the
    // parent instead of the layout root, and bind needs the root. Passing parent still lets the
    // inflater build layout parameters that suit that parent.
    View root = inflater.inflate(R.layout.activity_molecuels, parent, false);
    // Attaching is done by hand here so that the root, not the parent, is what flows into bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind runs. If attachToParent was true and a view is
    // missing, bind throws with that root already sitting in parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it is the root of this layout. It
   * performs 85 lookups, and it either returns a binding holding all 85 views or throws.
   */
  @NonNull
  public static ActivityMolecuelsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and updated before each lookup, so after a break it still
    // holds the ID that failed. If card_3 is absent, card_0 to card_2 are found, id is left at
    // R.id.card_3, and the error message names card_3.
    int id;
    // The labeled block gives all 85 checks a single failure exit. Each failed check breaks out to
    // the throw after the block, and only a run in which every check passes reaches the return
    // inside it.
    missingId: {
      // Checking stops at the first absent view, so only that one is reported. If card_5 and
      // txt_title are both missing, the message names card_5, and txt_title shows up only on a
      // later run once card_5 is restored.
      id = R.id.card_0;
      // findChildViewById returns its result typed to the receiving variable. If the view carrying
      // this ID is not a CardView, the assignment throws ClassCastException rather than taking the
      // missing-ID path.
      CardView card0 = ViewBindings.findChildViewById(rootView, id);
      if (card0 == null) {
        break missingId;
      }

      id = R.id.card_1;
      CardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card_2;
      CardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card_3;
      CardView card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.card_4;
      CardView card4 = ViewBindings.findChildViewById(rootView, id);
      if (card4 == null) {
        break missingId;
      }

      id = R.id.card_5;
      CardView card5 = ViewBindings.findChildViewById(rootView, id);
      if (card5 == null) {
        break missingId;
      }

      id = R.id.card_6;
      CardView card6 = ViewBindings.findChildViewById(rootView, id);
      if (card6 == null) {
        break missingId;
      }

      id = R.id.card_7;
      CardView card7 = ViewBindings.findChildViewById(rootView, id);
      if (card7 == null) {
        break missingId;
      }

      id = R.id.card_8;
      CardView card8 = ViewBindings.findChildViewById(rootView, id);
      if (card8 == null) {
        break missingId;
      }

      id = R.id.card_9;
      CardView card9 = ViewBindings.findChildViewById(rootView, id);
      if (card9 == null) {
        break missingId;
      }

      id = R.id.card_a;
      CardView cardA = ViewBindings.findChildViewById(rootView, id);
      if (cardA == null) {
        break missingId;
      }

      id = R.id.card_b;
      CardView cardB = ViewBindings.findChildViewById(rootView, id);
      if (cardB == null) {
        break missingId;
      }

      id = R.id.card_c;
      CardView cardC = ViewBindings.findChildViewById(rootView, id);
      if (cardC == null) {
        break missingId;
      }

      id = R.id.card_d;
      CardView cardD = ViewBindings.findChildViewById(rootView, id);
      if (cardD == null) {
        break missingId;
      }

      id = R.id.card_e;
      CardView cardE = ViewBindings.findChildViewById(rootView, id);
      if (cardE == null) {
        break missingId;
      }

      id = R.id.card_f;
      CardView cardF = ViewBindings.findChildViewById(rootView, id);
      if (cardF == null) {
        break missingId;
      }

      id = R.id.card_g;
      CardView cardG = ViewBindings.findChildViewById(rootView, id);
      if (cardG == null) {
        break missingId;
      }

      id = R.id.card_h;
      CardView cardH = ViewBindings.findChildViewById(rootView, id);
      if (cardH == null) {
        break missingId;
      }

      id = R.id.card_i;
      CardView cardI = ViewBindings.findChildViewById(rootView, id);
      if (cardI == null) {
        break missingId;
      }

      id = R.id.card_j;
      CardView cardJ = ViewBindings.findChildViewById(rootView, id);
      if (cardJ == null) {
        break missingId;
      }

      id = R.id.card_k;
      CardView cardK = ViewBindings.findChildViewById(rootView, id);
      if (cardK == null) {
        break missingId;
      }

      id = R.id.card_l;
      CardView cardL = ViewBindings.findChildViewById(rootView, id);
      if (cardL == null) {
        break missingId;
      }

      id = R.id.card_m;
      CardView cardM = ViewBindings.findChildViewById(rootView, id);
      if (cardM == null) {
        break missingId;
      }

      id = R.id.card_n;
      CardView cardN = ViewBindings.findChildViewById(rootView, id);
      if (cardN == null) {
        break missingId;
      }

      id = R.id.card_o;
      CardView cardO = ViewBindings.findChildViewById(rootView, id);
      if (cardO == null) {
        break missingId;
      }

      id = R.id.card_p;
      CardView cardP = ViewBindings.findChildViewById(rootView, id);
      if (cardP == null) {
        break missingId;
      }

      id = R.id.card_q;
      CardView cardQ = ViewBindings.findChildViewById(rootView, id);
      if (cardQ == null) {
        break missingId;
      }

      id = R.id.card_r;
      CardView cardR = ViewBindings.findChildViewById(rootView, id);
      if (cardR == null) {
        break missingId;
      }

      id = R.id.card_s;
      CardView cardS = ViewBindings.findChildViewById(rootView, id);
      if (cardS == null) {
        break missingId;
      }

      // card_sorted_molecule is checked between card_s and card_t, following name order rather
      // than position in the layout. If it and card_t are both absent, the error names
      // card_sorted_molecule.
      id = R.id.card_sorted_molecule;
      CardView cardSortedMolecule = ViewBindings.findChildViewById(rootView, id);
      if (cardSortedMolecule == null) {
        break missingId;
      }

      id = R.id.card_t;
      CardView cardT = ViewBindings.findChildViewById(rootView, id);
      if (cardT == null) {
        break missingId;
      }

      id = R.id.card_u;
      CardView cardU = ViewBindings.findChildViewById(rootView, id);
      if (cardU == null) {
        break missingId;
      }

      id = R.id.card_v;
      CardView cardV = ViewBindings.findChildViewById(rootView, id);
      if (cardV == null) {
        break missingId;
      }

      id = R.id.card_w;
      CardView cardW = ViewBindings.findChildViewById(rootView, id);
      if (cardW == null) {
        break missingId;
      }

      id = R.id.card_x;
      CardView cardX = ViewBindings.findChildViewById(rootView, id);
      if (cardX == null) {
        break missingId;
      }

      id = R.id.card_y;
      CardView cardY = ViewBindings.findChildViewById(rootView, id);
      if (cardY == null) {
        break missingId;
      }

      id = R.id.card_z;
      CardView cardZ = ViewBindings.findChildViewById(rootView, id);
      if (cardZ == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // lay_loading, lay_sort and lay_top come after img_back purely by name order. Which missing
      // view gets reported depends on this sequence, not on the shape of the layout tree.
      id = R.id.lay_loading;
      LinearLayout layLoading = ViewBindings.findChildViewById(rootView, id);
      if (layLoading == null) {
        break missingId;
      }

      id = R.id.lay_sort;
      LinearLayout laySort = ViewBindings.findChildViewById(rootView, id);
      if (laySort == null) {
        break missingId;
      }

      id = R.id.lay_top;
      RelativeLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.li_data_cards;
      LinearLayout liDataCards = ViewBindings.findChildViewById(rootView, id);
      if (liDataCards == null) {
        break missingId;
      }

      // R.id.progressBarLoading and R.id.progressBarLoadingOld are spelled in camelCase, unlike
      // the snake_case IDs around them. A rename in the layout must keep that exact spelling for
      // these lookups to resolve.
      id = R.id.progressBarLoading;
      SpinKitView progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.progressBarLoadingOld;
      ProgressBar progressBarLoadingOld = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadingOld == null) {
        break missingId;
      }

      id = R.id.recycler_view_molecuels_0;
      RecyclerView recyclerViewMolecuels0 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMolecuels0 == null) {
        break missingId;
      }

      id = R.id.recycler_view_molecuels_1;
      RecyclerView recyclerViewMolecuels1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMolecuels1 == null) {
        break missingId;
      }

      id = R.id.recycler_view_molecuels_2;
      RecyclerView recyclerViewMolecuels2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMolecuels2 == null) {
        break missingId;
      }

      id = R.id.recycler_view_molecuels_3;
      RecyclerView recyclerViewMolecuels3 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMolecuels3 == null) {
        break missingId;
      }

      id = R.id.recycler_view_molecuels_4;
      RecyclerView recyclerViewMolecuels4 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMolecuels4 == null) {
        break missingId;
      }

      id = R.id.recycler_view_molecuels_5;
      RecyclerView recyclerViewMolecuels5 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMolecuels5 == null) {
        break missingId;
      }

      id = R.id.recycler_view_molecuels_6;
      RecyclerView recyclerViewMolecuels6 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMolecuels6 == null) {
        break missingId;
      }

      id = R.id.recycler_view_molecuels_7;
      RecyclerView recyclerViewMolecuels7 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMolecuels7 == null) {
        break missingId;
      }

      id = R.id.recycler_view_molecuels_8;
      RecyclerView recyclerViewMolecuels8 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMolecuels8 == null) {
        break missingId;
      }

      id = R.id.recycler_view_molecuels_9;
      RecyclerView recyclerViewMolecuels9 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMolecuels9 == null) {
        break missingId;
      }

      // From here on, the RecyclerView IDs use upper-case suffixes such as
      // recycler_view_molecuels_A, while the matching card IDs use lower case such as card_a.
      // Resource names are case-sensitive, so the two spellings cannot be swapped.
      id = R.id.recycler_view_molecuels_A;
      RecyclerView recyclerViewMolecuelsA = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMolecuelsA == null) {
        break missingId;
      }

      id = R.id.recycler_view_molecuels_B;
      RecyclerView recyclerViewMolecuelsB = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMolecuelsB == null) {
        break missingId;
      }

      id = R.id.recycler_view_molecuels_C;
      RecyclerView recyclerViewMolecuelsC = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMolecuelsC == null) {
        break missingId;
      }

      id = R.id.recycler_view_molecuels_D;
      RecyclerView recyclerViewMolecuelsD = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMolecuelsD == null) {
        break missingId;
      }

      id = R.id.recycler_view_molecuels_E;
      RecyclerView recyclerViewMolecuelsE = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMolecuelsE == null) {
        break missingId;
      }

      id = R.id.recycler_view_molecuels_F;
      RecyclerView recyclerViewMolecuelsF = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMolecuelsF == null) {
        break missingId;
      }

      id = R.id.recycler_view_molecuels_G;
      RecyclerView recyclerViewMolecuelsG = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMolecuelsG == null) {
        break missingId;
      }

      id = R.id.recycler_view_molecuels_H;
      RecyclerView recyclerViewMolecuelsH = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMolecuelsH == null) {
        break missingId;
      }

      id = R.id.recycler_view_molecuels_I;
      RecyclerView recyclerViewMolecuelsI = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMolecuelsI == null) {
        break missingId;
      }

      id = R.id.recycler_view_molecuels_J;
      RecyclerView recyclerViewMolecuelsJ = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMolecuelsJ == null) {
        break missingId;
      }

      id = R.id.recycler_view_molecuels_K;
      RecyclerView recyclerViewMolecuelsK = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMolecuelsK == null) {
        break missingId;
      }

      id = R.id.recycler_view_molecuels_L;
      RecyclerView recyclerViewMolecuelsL = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMolecuelsL == null) {
        break missingId;
      }

      id = R.id.recycler_view_molecuels_M;
      RecyclerView recyclerViewMolecuelsM = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMolecuelsM == null) {
        break missingId;
      }

      id = R.id.recycler_view_molecuels_N;
      RecyclerView recyclerViewMolecuelsN = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMolecuelsN == null) {
        break missingId;
      }

      id = R.id.recycler_view_molecuels_O;
      RecyclerView recyclerViewMolecuelsO = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMolecuelsO == null) {
        break missingId;
      }

      id = R.id.recycler_view_molecuels_P;
      RecyclerView recyclerViewMolecuelsP = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMolecuelsP == null) {
        break missingId;
      }

      id = R.id.recycler_view_molecuels_Q;
      RecyclerView recyclerViewMolecuelsQ = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMolecuelsQ == null) {
        break missingId;
      }

      id = R.id.recycler_view_molecuels_R;
      RecyclerView recyclerViewMolecuelsR = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMolecuelsR == null) {
        break missingId;
      }

      id = R.id.recycler_view_molecuels_S;
      RecyclerView recyclerViewMolecuelsS = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMolecuelsS == null) {
        break missingId;
      }

      // recycler_view_molecuels_sorted sits between the S and T lookups, mirroring
      // card_sorted_molecule above.
      id = R.id.recycler_view_molecuels_sorted;
      RecyclerView recyclerViewMolecuelsSorted = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMolecuelsSorted == null) {
        break missingId;
      }

      id = R.id.recycler_view_molecuels_T;
      RecyclerView recyclerViewMolecuelsT = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMolecuelsT == null) {
        break missingId;
      }

      id = R.id.recycler_view_molecuels_U;
      RecyclerView recyclerViewMolecuelsU = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMolecuelsU == null) {
        break missingId;
      }

      id = R.id.recycler_view_molecuels_V;
      RecyclerView recyclerViewMolecuelsV = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMolecuelsV == null) {
        break missingId;
      }

      id = R.id.recycler_view_molecuels_W;
      RecyclerView recyclerViewMolecuelsW = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMolecuelsW == null) {
        break missingId;
      }

      id = R.id.recycler_view_molecuels_X;
      RecyclerView recyclerViewMolecuelsX = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMolecuelsX == null) {
        break missingId;
      }

      id = R.id.recycler_view_molecuels_Y;
      RecyclerView recyclerViewMolecuelsY = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMolecuelsY == null) {
        break missingId;
      }

      id = R.id.recycler_view_molecuels_Z;
      RecyclerView recyclerViewMolecuelsZ = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMolecuelsZ == null) {
        break missingId;
      }

      id = R.id.spinner_category;
      Spinner spinnerCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategory == null) {
        break missingId;
      }

      id = R.id.text_character;
      TextView textCharacter = ViewBindings.findChildViewById(rootView, id);
      if (textCharacter == null) {
        break missingId;
      }

      id = R.id.txt_error_msg;
      TextView txtErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMsg == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all 85 views were found.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup has succeeded. A layout with a missing view
      // therefore reports the missing ID first, and a wrong root type appears as
      // ClassCastException only when all views are present. The arguments must stay in the
      // constructor's parameter order.
      return new ActivityMolecuelsBinding((RelativeLayout) rootView, card0, card1, card2, card3,
          card4, card5, card6, card7, card8, card9, cardA, cardB, cardC, cardD, cardE, cardF, cardG,
          cardH, cardI, cardJ, cardK, cardL, cardM, cardN, cardO, cardP, cardQ, cardR, cardS,
          cardSortedMolecule, cardT, cardU, cardV, cardW, cardX, cardY, cardZ, imgBack, layLoading,
          laySort, layTop, liDataCards, progressBarLoading, progressBarLoadingOld,
          recyclerViewMolecuels0, recyclerViewMolecuels1, recyclerViewMolecuels2,
          recyclerViewMolecuels3, recyclerViewMolecuels4, recyclerViewMolecuels5,
          recyclerViewMolecuels6, recyclerViewMolecuels7, recyclerViewMolecuels8,
          recyclerViewMolecuels9, recyclerViewMolecuelsA, recyclerViewMolecuelsB,
          recyclerViewMolecuelsC, recyclerViewMolecuelsD, recyclerViewMolecuelsE,
          recyclerViewMolecuelsF, recyclerViewMolecuelsG, recyclerViewMolecuelsH,
          recyclerViewMolecuelsI, recyclerViewMolecuelsJ, recyclerViewMolecuelsK,
          recyclerViewMolecuelsL, recyclerViewMolecuelsM, recyclerViewMolecuelsN,
          recyclerViewMolecuelsO, recyclerViewMolecuelsP, recyclerViewMolecuelsQ,
          recyclerViewMolecuelsR, recyclerViewMolecuelsS, recyclerViewMolecuelsSorted,
          recyclerViewMolecuelsT, recyclerViewMolecuelsU, recyclerViewMolecuelsV,
          recyclerViewMolecuelsW, recyclerViewMolecuelsX, recyclerViewMolecuelsY,
          recyclerViewMolecuelsZ, spinnerCategory, textCharacter, txtErrorMsg, txtTitle);
    }
    // Reached only through a break from the block above. The resource name, for example
    // "ph.torbevik.app:id/card_0", makes the error point at the exact view instead of at a bare
    // integer. getResourceName throws Resources.NotFoundException if the ID is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message carries the full resource name,
    // for example "Missing required view with ID: ph.torbevik.app:id/card_3" in the case traced
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
