/*
 * Binds offer models into coupon cards labelled Cashback, keeping a card visible only when its
 * coupon type is "2". Each card formats its discount by discount type and takes its background
 * from a five-colour cycle by position. It also offers dialogs for the comment and the terms when
 * they are non-empty. The Apply button copies the offer title to the clipboard. The animation,
 * clipboard, toast and dialogs all use the fragment's activity, so the fragment must be attached
 * when a button is tapped.
 */
package ph.torbevik.app.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ph.torbevik.app.R;
import ph.torbevik.app.fragment.CashBackOfferFragment;
import ph.torbevik.app.model.OfferModel;

public class CashbackOfferAdapter extends RecyclerView.Adapter {

    private List<OfferModel> lists;
    private Context svContext;
    /**
     * Fragment whose activity supplies the context for dialogs, the clipboard, the animation and
     * toasts.
     */
    CashBackOfferFragment mDialogCouponListQty;

    public CashbackOfferAdapter(List<OfferModel> arrayList, Context ctx, CashBackOfferFragment mDialogCouponListQty) {
        this.lists = arrayList;
        svContext = ctx;
        this.mDialogCouponListQty = mDialogCouponListQty;
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_title, txt_percentage, txt_show_more, txt_comment, txt_apply, txt_terms, txt_off, txt_coupontype;
        LinearLayout li_colorbg;
        CardView main_cardview;

        ViewHolder(View view) {
            super(view);
            this.txt_title = view.findViewById(R.id.txt_title);
            this.txt_percentage = view.findViewById(R.id.txt_percentage);
            this.txt_show_more = view.findViewById(R.id.txt_show_more);
            this.txt_comment = view.findViewById(R.id.txt_comment);
            this.txt_apply = view.findViewById(R.id.txt_apply);
            this.txt_terms = view.findViewById(R.id.txt_terms);
            this.txt_off = view.findViewById(R.id.txt_off);
            this.li_colorbg = view.findViewById(R.id.li_colorbg);
            this.txt_coupontype = view.findViewById(R.id.txt_coupontype);
            this.main_cardview = view.findViewById(R.id.main_cardview);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View listItem = inflater.inflate(R.layout.list_view_offer_update, parent, false);
        return new CashbackOfferAdapter.ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final OfferModel singleModel = lists.get(position);
        final ViewHolder lholder = (ViewHolder) holder;
        // Every card gets the Cashback label, whatever the offer's coupon type.
        lholder.txt_coupontype.setText("Cashback");
        // Only coupon type "2" is displayed; rows of other types stay in the list, but their card
        // is set to GONE.
        if(singleModel.getCoupon_type().equals("2")){
            lholder.main_cardview.setVisibility(View.VISIBLE);
        }else{
            lholder.main_cardview.setVisibility(View.GONE);
        }


        lholder.txt_title.setText(singleModel.getTitle());
        String txt_percentage = "";
        String txt_offonly = "";
        // Type "1" is a percentage and "2" a peso amount. With discount "10", type "1" gives "Get
        // 10% cashback" and "10%", type "2" gives "Get ₱ 10 cashback" and "₱ 10", and any other
        // type leaves both texts empty.
        if (singleModel.getDiscount_type().equals("1")) {
            txt_percentage = "Get " + singleModel.getDiscount() + "% cashback";
        } else if (singleModel.getDiscount_type().equals("2")) {
            txt_percentage = "Get ₱ " + singleModel.getDiscount() + " cashback";
        }
        if (singleModel.getDiscount_type().equals("1")) {
            txt_offonly = singleModel.getDiscount() + "%";
        } else if (singleModel.getDiscount_type().equals("2")) {
            txt_offonly = "₱ " + singleModel.getDiscount();
        }

        lholder.txt_percentage.setText(txt_percentage);
        lholder.txt_off.setText(txt_offonly);
        lholder.txt_comment.setText(singleModel.getComment());

        // Backgrounds cycle through five colours by position: position 7 leaves remainder 2 and
        // gets colorPrimaryDark, the same as position 2.
        if (position % 5 == 0) {
            lholder.li_colorbg.setBackgroundResource(R.color.red_btn_bg_color);
        } else if (position % 5 == 1) {
            lholder.li_colorbg.setBackgroundResource(R.color.design_default_color_secondary);
        } else if (position % 5 == 2) {
            lholder.li_colorbg.setBackgroundResource(R.color.colorPrimaryDark);
        } else if (position % 5 == 3) {
            lholder.li_colorbg.setBackgroundResource(R.color.colorPrimary);
        } else if (position % 5 == 4) {
            lholder.li_colorbg.setBackgroundResource(R.color.purple_700);
        } else if (position % 5 == 5) {
            lholder.li_colorbg.setBackgroundResource(R.color.main_orange_color);
        } else {
            lholder.li_colorbg.setBackgroundResource(R.color.com_facebook_blue);
        }

        // Show more appears only for a non-empty comment, and its click opens the comment dialog
        // with that text.
        if (singleModel.getComment().equals("")) {
            lholder.txt_show_more.setVisibility(View.GONE);
        } else {
            lholder.txt_show_more.setVisibility(View.VISIBLE);
            lholder.txt_show_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showComment(singleModel.getComment());
                }
            });
        }

        // The terms link likewise appears only when the terms are non-empty, and its click opens
        // the terms dialog.
        if (singleModel.getTerms().equals("")) {
            lholder.txt_terms.setVisibility(View.GONE);
        } else {
            lholder.txt_terms.setVisibility(View.VISIBLE);

            lholder.txt_terms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTerms(singleModel.getTerms());
                }
            });
        }

        lholder.txt_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plays the scale-up animation on the button as tap feedback before copying.
                Animation myAnim = AnimationUtils.loadAnimation(mDialogCouponListQty.getActivity(), R.anim.scale_up);
                lholder.txt_apply.startAnimation(myAnim);
                ClipboardManager clipboardManager = (ClipboardManager) mDialogCouponListQty.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the offer title as plain text under the label "Copied Text"; the toast
                // then confirms the copy.
                ClipData clipData = ClipData.newPlainText("Copied Text", singleModel.getTitle());
                clipboardManager.setPrimaryClip(clipData);

                Toast.makeText(mDialogCouponListQty.getActivity(), "Copied Coupon", Toast.LENGTH_SHORT).show();

            }
        });

    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids are positions, not offer identifiers.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position means a holder is only ever reused for that same position.
        return position;
    }

    /*------------------------------------------------------
     ---------------- function to show terms --------------
     ------------------------------------------------------*/
    public void showTerms(String terms) {
        // Builds a cancelable dialog showing the terms text; the back key or the Ok button closes
        // it.
        AlertDialog.Builder builder = new AlertDialog.Builder(mDialogCouponListQty.getActivity());
        builder.setTitle("Terms & Conditions");
        builder.setMessage(terms);
        builder.setCancelable(true);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /*------------------------------------------------------
     ---------------- function to show comment --------------
     ------------------------------------------------------*/
    public void showComment(String comment) {
        // Same dialog shape as the terms dialog, titled Coupon Details and showing the offer
        // comment.
        AlertDialog.Builder builder = new AlertDialog.Builder(mDialogCouponListQty.getActivity());
        builder.setTitle("Coupon Details");
        builder.setMessage(comment);
        builder.setCancelable(true);

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
