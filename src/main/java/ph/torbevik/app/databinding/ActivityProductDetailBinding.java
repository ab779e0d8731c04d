/*
 * Declares the data-binding base type for the product detail layout, with one public final field
 * per identified view. A concrete subclass set up by the data binding library passes the views,
 * taken from the inflated tree, to a protected constructor that stores them once. Every static
 * inflate and bind overload ends in ViewDataBinding, which builds the binding the library has
 * registered for R.layout.activity_product_detail. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import ph.torbevik.app.R;

/**
 * Abstract because the library supplies the concrete subclass that maps views and runs bindings;
 * callers hold this type and use only its fields and the ViewDataBinding methods.
 */
public abstract class ActivityProductDetailBinding extends ViewDataBinding {
    /**
     * Each field is assigned exactly once in the constructor, from the parameter in the matching
     * position, so adding or removing a view means changing the field list and the parameter list
     * together.
     */
    @NonNull
    public final RelativeLayout RLTab;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgBlog;

    @NonNull
    public final ImageView imgFacebook;

    @NonNull
    public final ImageView imgLike;

    @NonNull
    public final ImageView imgMenuCart;

    @NonNull
    public final ImageView imgMinus;

    @NonNull
    public final ImageView imgPlus;

    @NonNull
    public final ImageView imgReviewFurther;

    @NonNull
    public final ImageView imgShare;

    @NonNull
    public final ImageView imgTwitter;

    @NonNull
    public final ImageView imgWhatsapp;

    @NonNull
    public final RatingBar itemrating;

    @NonNull
    public final LinearLayout layCartBtn;

    @NonNull
    public final LinearLayout layLike;

    @NonNull
    public final LinearLayout layLoading;

    @NonNull
    public final LinearLayout layMain;

    @NonNull
    public final LinearLayout layNote;

    @NonNull
    public final LinearLayout layRd;

    @NonNull
    public final LinearLayout layRelatedProducts;

    @NonNull
    public final LinearLayout laySd;

    @NonNull
    public final LinearLayout layShare;

    @NonNull
    public final RelativeLayout layTop;

    @NonNull
    public final LinearLayout liImageView;

    @NonNull
    public final LinearLayout liTabData;

    @NonNull
    public final LinearLayout linearWriteReview;

    @NonNull
    public final ProgressBar progressBarLoading;

    @NonNull
    public final RecyclerView recyclerViewCart;

    /**
     * SearchableSpinner comes from the searchablespinnerlibrary package, so this binding compiles
     * only with that library available.
     */
    @NonNull
    public final SearchableSpinner spinnerProvince;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final TextView txtAdd;

    @NonNull
    public final TextView txtBuy;

    @NonNull
    public final TextView txtCartBadge;

    @NonNull
    public final TextView txtCategory;

    @NonNull
    public final TextView txtCustomerReview;

    @NonNull
    public final TextView txtDescription;

    @NonNull
    public final TextView txtErrorMsg;

    /**
     * Typed as LinearLayout, so callers can use it only as a container; TextView calls on it will
     * not compile.
     */
    @NonNull
    public final LinearLayout txtExtra;

    @NonNull
    public final TextView txtExtra2;

    @NonNull
    public final TextView txtExtra3;

    @NonNull
    public final TextView txtManufacturer;

    @NonNull
    public final TextView txtMolecule;

    @NonNull
    public final TextView txtMrpPrice;

    @NonNull
    public final TextView txtNotes;

    @NonNull
    public final TextView txtNotify;

    @NonNull
    public final TextView txtNotifyme;

    @NonNull
    public final TextView txtOfferPercentage;

    @NonNull
    public final TextView txtPackageType;

    @NonNull
    public final TextView txtPrice;

    @NonNull
    public final TextView txtPrice1;

    /**
     * The only EditText among the fields, so it is where user-typed input is read back.
     */
    @NonNull
    public final EditText txtQuantity;

    @NonNull
    public final TextView txtRating;

    @NonNull
    public final TextView txtRd;

    @NonNull
    public final TextView txtRelatedProducts;

    @NonNull
    public final TextView txtSd;

    @NonNull
    public final TextView txtStock;

    @NonNull
    public final TextView txtStrength;

    @NonNull
    public final TextView txtStrengthTop;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final TextView txtToolbarTitle;

    @NonNull
    public final TextView txtWritereview;

    @NonNull
    public final WebView webdata;

    /**
     * Parameters arrive in the same order as the fields. _localFieldCount tells the superclass how
     * many observable fields the subclass tracks, and _bindingComponent carries the component
     * given at inflate or bind time.
     */
    protected ActivityProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout RLTab, ImageView imgBack, ImageView imgBlog, ImageView imgFacebook,
            ImageView imgLike, ImageView imgMenuCart, ImageView imgMinus, ImageView imgPlus,
            ImageView imgReviewFurther, ImageView imgShare, ImageView imgTwitter,
            ImageView imgWhatsapp, RatingBar itemrating, LinearLayout layCartBtn,
            LinearLayout layLike, LinearLayout layLoading, LinearLayout layMain, LinearLayout layNote,
            LinearLayout layRd, LinearLayout layRelatedProducts, LinearLayout laySd,
            LinearLayout layShare, RelativeLayout layTop, LinearLayout liImageView,
            LinearLayout liTabData, LinearLayout linearWriteReview, ProgressBar progressBarLoading,
            RecyclerView recyclerViewCart, SearchableSpinner spinnerProvince, TabLayout tabs,
            TextView txtAdd, TextView txtBuy, TextView txtCartBadge, TextView txtCategory,
            TextView txtCustomerReview, TextView txtDescription, TextView txtErrorMsg,
            LinearLayout txtExtra, TextView txtExtra2, TextView txtExtra3, TextView txtManufacturer,
            TextView txtMolecule, TextView txtMrpPrice, TextView txtNotes, TextView txtNotify,
            TextView txtNotifyme, TextView txtOfferPercentage, TextView txtPackageType,
            TextView txtPrice, TextView txtPrice1, EditText txtQuantity, TextView txtRating,
            TextView txtRd, TextView txtRelatedProducts, TextView txtSd, TextView txtStock,
            TextView txtStrength, TextView txtStrengthTop, TextView txtTitle, TextView txtToolbarTitle,
            TextView txtWritereview, WebView webdata) {
        // super must run first; the assignments below only copy references into final fields, so
        // each field points at the same view for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.RLTab = RLTab;
        this.imgBack = imgBack;
        this.imgBlog = imgBlog;
        this.imgFacebook = imgFacebook;
        this.imgLike = imgLike;
        this.imgMenuCart = imgMenuCart;
        this.imgMinus = imgMinus;
        this.imgPlus = imgPlus;
        this.imgReviewFurther = imgReviewFurther;
        this.imgShare = imgShare;
        this.imgTwitter = imgTwitter;
        this.imgWhatsapp = imgWhatsapp;
        this.itemrating = itemrating;
        this.layCartBtn = layCartBtn;
        this.layLike = layLike;
        this.layLoading = layLoading;
        this.layMain = layMain;
        this.layNote = layNote;
        this.layRd = layRd;
        this.layRelatedProducts = layRelatedProducts;
        this.laySd = laySd;
        this.layShare = layShare;
        this.layTop = layTop;
        this.liImageView = liImageView;
        this.liTabData = liTabData;
        this.linearWriteReview = linearWriteReview;
        this.progressBarLoading = progressBarLoading;
        this.recyclerViewCart = recyclerViewCart;
        this.spinnerProvince = spinnerProvince;
        this.tabs = tabs;
        this.txtAdd = txtAdd;
        this.txtBuy = txtBuy;
        this.txtCartBadge = txtCartBadge;
        this.txtCategory = txtCategory;
        this.txtCustomerReview = txtCustomerReview;
        this.txtDescription = txtDescription;
        this.txtErrorMsg = txtErrorMsg;
        this.txtExtra = txtExtra;
        this.txtExtra2 = txtExtra2;
        this.txtExtra3 = txtExtra3;
        this.txtManufacturer = txtManufacturer;
        this.txtMolecule = txtMolecule;
        this.txtMrpPrice = txtMrpPrice;
        this.txtNotes = txtNotes;
        this.txtNotify = txtNotify;
        this.txtNotifyme = txtNotifyme;
        this.txtOfferPercentage = txtOfferPercentage;
        this.txtPackageType = txtPackageType;
        this.txtPrice = txtPrice;
        this.txtPrice1 = txtPrice1;
        this.txtQuantity = txtQuantity;
        this.txtRating = txtRating;
        this.txtRd = txtRd;
        this.txtRelatedProducts = txtRelatedProducts;
        this.txtSd = txtSd;
        this.txtStock = txtStock;
        this.txtStrength = txtStrength;
        this.txtStrengthTop = txtStrengthTop;
        this.txtTitle = txtTitle;
        this.txtToolbarTitle = txtToolbarTitle;
        this.txtWritereview = txtWritereview;
        this.webdata = webdata;
    }

    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component set through DataBindingUtil.setDefaultComponent, which is null when
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource and asks the library for the binding
        // registered for it, so the returned object is the concrete subclass and not this abstract
        // type.
        return ViewDataBinding.<ActivityProductDetailBinding>inflateInternal(inflater, R.layout.activity_product_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and false, the root gets no layout params from a parent, and the
        // caller must attach the view itself.
        return ViewDataBinding.<ActivityProductDetailBinding>inflateInternal(inflater, R.layout.activity_product_detail, null, false, component);
    }

    @NonNull
    public static ActivityProductDetailBinding bind(@NonNull View view) {
        // For a view already inflated from activity_product_detail; the default component is used.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityProductDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the superclass bind returns a general binding type. The
        // layout ID tells the library which binding to build for the view.
        return (ActivityProductDetailBinding)bind(component, view, R.layout.activity_product_detail);
    }
}
