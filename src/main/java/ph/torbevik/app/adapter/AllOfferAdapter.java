/*
 * Shows OfferModel coupons in list_view_offer_update rows. Discount and cashback labels are built
 * from type codes: "1" gives a percentage and "2" gives a fixed amount after the currency sign.
 * The card is visible only for coupon type "3", and the row background cycles through colors by
 * position. Non-empty comments and terms open dialogs, and the apply control copies the offer
 * title to the clipboard. Dialogs, the animation and the clipboard all go through the
 * AllOfferFragment's activity, so these clicks need the fragment to be attached.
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
import ph.torbevik.app.fragment.AllOfferFragment;
import ph.torbevik.app.model.OfferModel;

public class AllOfferAdapter extends RecyclerView.Adapter {

    private List<OfferModel> lists;
    private Context svContext;
    AllOfferFragment mDialogCouponListQty;

    /**
     * The fragment is kept only to reach its activity for dialogs, animations, the clipboard and
     * toasts.
     */
    public AllOfferAdapter(List<OfferModel> listdata, Context context, AllOfferFragment mDialogCouponList) {
        this.lists = listdata;
        this.svContext = context;
        this.mDialogCouponListQty = mDialogCouponList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View singleRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_offer_update, parent, false);

        return new ViewHolder(singleRow);
    }

    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final OfferModel singleModel = lists.get(position);

        String coupon_type = singleModel.getCoupon_type();

        // Starts empty, so a cashback type other than "1" or "2" leaves no amount in the label.
        // Example: cashback "5" gives "5%" with type "1", or the currency sign, a space and "5"
        // with type "2".
        String cashback = "";

        if (singleModel.getCashback_type().equals("1")) {
            cashback = singleModel.getCashback() + "%";
        } else if (singleModel.getCashback_type().equals("2")) {
            cashback = "\u20B1 " + singleModel.getCashback();

        }



        ViewHolder viewHolder = (ViewHolder) holder;

        // Produces three lines. Example: with cashback "5%" the text is "off ", "+ " and "5%
        // cashback".
        viewHolder.txt_coupontype.setText("off \n+ \n"+cashback+" cashback");

        // GONE rather than INVISIBLE removes the card from the layout, so coupons that are not
        // type "3" take no space.
        if (coupon_type.equals("3")) {
            viewHolder.main_cardview.setVisibility(View.VISIBLE);
        } else {
            viewHolder.main_cardview.setVisibility(View.GONE);
        }


        viewHolder.txt_title.setText(singleModel.getTitle());

        String percentage_text = "";
        String off_text = "";

        // Covers the four combinations of the two type codes. If either code is something else,
        // percentage_text stays empty. Example: discount "10" of type "1" and cashback "50" of
        // type "2" gives "Get 10% off & " plus the currency sign and " 50 cashback".
        if (singleModel.getDiscount_type().equals("1") && singleModel.getCashback_type().equals("1")) {

            percentage_text = "Get " + singleModel.getDiscount() + "% off & " + singleModel.getCashback() + "% cashback";

        } else if (singleModel.getDiscount_type().equals("1") && singleModel.getCashback_type().equals("2")) {

            percentage_text = "Get " + singleModel.getDiscount() + "% off & \u20B1 " + singleModel.getCashback() + " cashback";

        } else if (singleModel.getDiscount_type().equals("2") && singleModel.getCashback_type().equals("1")) {

            percentage_text = "Get \u20B1 " + singleModel.getDiscount() + " off & " + singleModel.getCashback() + "% cashback";

        } else if (singleModel.getDiscount_type().equals("2") && singleModel.getCashback_type().equals("2")) {

            percentage_text = "Get \u20B1 " + singleModel.getDiscount() + " off & \u20B1 " + singleModel.getCashback() + " cashback";

        }


        // The short discount label follows the same type rule as cashback: "10" becomes "10%" for
        // type "1", or the currency sign followed by "10" for type "2".
        if (singleModel.getDiscount_type().equals("1")) {
            off_text = singleModel.getDiscount() + "%";
        } else if (singleModel.getDiscount_type().equals("2")) {
            off_text = "\u20B1 " + singleModel.getDiscount();

        }


        viewHolder.txt_percentage.setText(percentage_text);
        viewHolder.txt_off.setText(off_text);
        viewHolder.txt_comment.setText(singleModel.getComment());


        // Background colour cycles with the row position
        int z = position % 5;

        // For non-negative positions the remainder is 0 to 4, so colors repeat every five rows.
        // Example: position 7 gives 2, which is colorPrimaryDark.
        if (z == 0) {
            viewHolder.li_colorbg.setBackgroundResource(R.color.red_btn_bg_color);

        } else if (z == 1) {
            viewHolder.li_colorbg.setBackgroundResource(R.color.design_default_color_secondary);

        } else if (z == 2) {
            viewHolder.li_colorbg.setBackgroundResource(R.color.colorPrimaryDark);

        } else if (z == 3) {
            viewHolder.li_colorbg.setBackgroundResource(R.color.colorPrimary);

        } else if (z == 4) {
            viewHolder.li_colorbg.setBackgroundResource(R.color.purple_700);

        } else if (z == 5) {
            viewHolder.li_colorbg.setBackgroundResource(R.color.main_orange_color);

        } else {
            viewHolder.li_colorbg.setBackgroundResource(R.color.com_facebook_blue);

        }


        // The "show more" control appears only when there is a comment. Its click listener is
        // attached only in that case.
        if (singleModel.getComment().equals("")) {
            viewHolder.txt_show_more.setVisibility(View.GONE);
        } else {
            viewHolder.txt_show_more.setVisibility(View.VISIBLE);

            viewHolder.txt_show_more.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    showComment(singleModel.getComment());
                }
            });

        }

        // Terms follow the same rule: the control is hidden when the text is empty and wired to
        // the dialog otherwise.
        if (singleModel.getTerms().equals("")) {
            viewHolder.txt_terms.setVisibility(View.GONE);
        } else {
            viewHolder.txt_terms.setVisibility(View.VISIBLE);

            viewHolder.txt_terms.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    showTerms(singleModel.getTerms());
                }
            });

        }


        // Plays the scale_up animation on the apply control, then copies the text and confirms
        // with a short toast.
        viewHolder.txt_apply.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Animation z = AnimationUtils.loadAnimation(mDialogCouponListQty.getActivity(), R.anim.scale_up);
                ((ViewHolder) holder).txt_apply.startAnimation(z);

                ClipboardManager cm = (ClipboardManager) mDialogCouponListQty.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // The clipboard gets the offer title as plain text under the label "Copied Text".
                ClipData c = ClipData.newPlainText("Copied Text", singleModel.getTitle());
                cm.setPrimaryClip(c);
                Toast.makeText(mDialogCouponListQty.getActivity(), "Copied Coupon", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }


    /**
     * Builds a cancelable dialog titled "Terms & Conditions" with the given text. Ok, back or an
     * outside tap all dismiss it.
     */
    public void showTerms(String terms) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mDialogCouponListQty.getActivity());
        builder.setTitle("Terms & Conditions");
        builder.setMessage(terms);
        builder.setCancelable(true);
        builder.setPositiveButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert11 = builder.create();
        alert11.show();
    }


    /**
     * Works like showTerms, but the title is "Coupon Details" and the message is the offer
     * comment.
     */
    public void showComment(String comment) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mDialogCouponListQty.getActivity());
        builder.setTitle("Coupon Details");
        builder.setMessage(comment);
        builder.setCancelable(true);
        builder.setPositiveButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert11 = builder.create();
        alert11.show();
    }


    /**
     * Looks up the offer row's views once per inflated row for reuse during binding.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txt_title, txt_percentage, txt_comment, txt_apply, txt_show_more, txt_terms, txt_off, txt_coupontype;
        LinearLayout li_colorbg;
        CardView main_cardview;

        ViewHolder(View itemView) {
            super(itemView);
            txt_title = itemView.findViewById(R.id.txt_title);
            txt_percentage = itemView.findViewById(R.id.txt_percentage);
            txt_show_more = itemView.findViewById(R.id.txt_show_more);
            txt_comment = itemView.findViewById(R.id.txt_comment);
            txt_apply = itemView.findViewById(R.id.txt_apply);
            txt_terms = itemView.findViewById(R.id.txt_terms);
            txt_off = itemView.findViewById(R.id.txt_off);
            li_colorbg = itemView.findViewById(R.id.li_colorbg);
            txt_coupontype = itemView.findViewById(R.id.txt_coupontype);
            main_cardview = itemView.findViewById(R.id.main_cardview);
        }
    }

}
