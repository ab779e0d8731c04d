/*
 * Shows coupon offers in a RecyclerView, one card per OfferModel, inflated from
 * list_view_offer_update. onBindViewHolder fills the card, builds the discount text from the
 * discount type and tints the colour strip by position. It also wires three taps: show-more and
 * terms open dialogs through showComment and showTerms, and apply copies the coupon title to the
 * clipboard. The fragment passed to the constructor supplies the Activity for the dialogs, the
 * animation, the clipboard service and the toast, so these taps expect that fragment to still be
 * attached.
 */
package ph.torbevik.app.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ph.torbevik.app.R;
import ph.torbevik.app.fragment.DiscountOfferFragment;
import ph.torbevik.app.model.OfferModel;

public class DiscountOfferAdapter extends RecyclerView.Adapter  {

    /**
     * Rows read straight from this list by position, and getItemCount returns its size, so changes
     * to it show only after a notify call.
     */
    private List<OfferModel> lists;
    private Context svContext;
    /**
     * Fragment whose getActivity() is the context for every dialog, animation, clipboard lookup
     * and toast raised by a row.
     */
    DiscountOfferFragment mDialogCouponListQty;

    public DiscountOfferAdapter(List<OfferModel> lists, Context svContext, DiscountOfferFragment mDialogCouponListQty) {
        this.lists = lists;
        this.svContext = svContext;
        this.mDialogCouponListQty = mDialogCouponListQty;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_view_offer_update, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        final OfferModel singleModel = lists.get(position);

        // Coupon type "1" shows the card; any other value sets it GONE, so the row takes no space
        // but still counts in getItemCount.
        if(singleModel.getCoupon_type().equals("1")) {
            ((ViewHolder) holder).main_cardview.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) holder).main_cardview.setVisibility(View.GONE);
        }

        ((ViewHolder) holder).txt_title.setText(singleModel.getTitle());

        // Both strings stay empty when the discount type is neither "1" nor "2", which leaves the
        // two labels blank.
        String discount_type = "";
        String discount = "";

        // Type "1" is a percentage and "2" a peso amount: with discount "10", type 1 gives "Get
        // 10% off" and "10%", while type 2 gives "Get ₱ 10 off" and "₱ 10".
        if(singleModel.getDiscount_type().equals("1")) {
            discount_type = "Get " + singleModel.getDiscount() + "% off";
        } else if(singleModel.getDiscount_type().equals("2")) {
            discount_type = "Get ₱ " + singleModel.getDiscount() + " off";
        }

        if(singleModel.getDiscount_type().equals("1")) {
            discount = singleModel.getDiscount() + "%";
        } else if(singleModel.getDiscount_type().equals("2")) {
            discount = "₱ " + singleModel.getDiscount();
        }

        ((ViewHolder) holder).txt_percentage.setText(discount_type);
        ((ViewHolder) holder).txt_off.setText(discount);

        ((ViewHolder) holder).txt_comment.setText(singleModel.getComment());


        // The strip colour cycles every five rows: position 7 gives 2 and uses colorPrimaryDark,
        // and position 10 gives 0 and uses red_btn_bg_color.
        int check_color = position % 5;

        if (check_color == 0) {
            ((ViewHolder) holder).li_colorbg.setBackgroundResource(R.color.red_btn_bg_color);
        } else if (check_color == 1) {
            ((ViewHolder) holder).li_colorbg.setBackgroundResource(R.color.design_default_color_secondary);
        } else if (check_color == 2) {
            ((ViewHolder) holder).li_colorbg.setBackgroundResource(R.color.colorPrimaryDark);
        } else if (check_color == 3) {
            ((ViewHolder) holder).li_colorbg.setBackgroundResource(R.color.colorPrimary);
        } else if (check_color == 4) {
            ((ViewHolder) holder).li_colorbg.setBackgroundResource(R.color.purple_700);
        } else if (check_color == 5) {
            ((ViewHolder) holder).li_colorbg.setBackgroundResource(R.color.main_orange_color);
        } else {
            ((ViewHolder) holder).li_colorbg.setBackgroundResource(R.color.com_facebook_blue);
        }

        // An empty comment hides the show-more link; otherwise tapping the link opens the comment
        // in the "Coupon Details" dialog.
        if(singleModel.getComment().equals("")) {
            ((ViewHolder) holder).txt_show_more.setVisibility(View.GONE);
        } else {
            ((ViewHolder) holder).txt_show_more.setVisibility(View.VISIBLE);

            ((ViewHolder) holder).txt_show_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showComment(singleModel.getComment());
                }
            });
        }

        // Terms follow the same rule: empty hides the link, and any other text opens a "Terms &
        // Conditions" dialog on tap.
        if(singleModel.getTerms().equals("")) {
            ((ViewHolder) holder).txt_terms.setVisibility(View.GONE);
        } else {
            ((ViewHolder) holder).txt_terms.setVisibility(View.VISIBLE);

            ((ViewHolder) holder).txt_terms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showTerms(singleModel.getTerms());
                }
            });
        }

        ((ViewHolder) holder).txt_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((ViewHolder) holder).main_cardview.startAnimation(AnimationUtils.loadAnimation(mDialogCouponListQty.getActivity(), R.anim.scale_up));

                // Copies only the offer title, under the clip label "Copied Text", and then
                // confirms with a short toast; the card runs the scale_up animation first as
                // feedback.
                ClipboardManager clipboard = (ClipboardManager) mDialogCouponListQty.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                android.content.ClipData clip = ClipData.newPlainText("Copied Text", singleModel.getTitle());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(mDialogCouponListQty.getActivity(), "Copied Coupon", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public int getItemCount() {
        return lists.size();
    }


    /**
     * Each position reports its own view type, so RecyclerView reuses a holder only for the same
     * position.
     */
    @Override
    public  int getItemViewType(int position) {
        return position;
    }

    /**
     * Ids equal positions, so an item's id changes when items before it are added or removed.
     */
    @Override
    public  long getItemId(int position) {
        return position;
    }

    /**
     * Caches the views of one offer card, looked up once when the holder is created.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_title;
        TextView txt_percentage;
        TextView txt_show_more;
        TextView txt_comment;
        TextView txt_apply;
        TextView txt_terms;
        TextView txt_off;
        LinearLayout li_colorbg;
        TextView txt_coupontype;
        CardView main_cardview;

        public ViewHolder(View itemView) {
            super(itemView);

            txt_title = (TextView) itemView.findViewById(R.id.txt_title);
            txt_percentage = (TextView) itemView.findViewById(R.id.txt_percentage);
            txt_show_more = (TextView) itemView.findViewById(R.id.txt_show_more);
            txt_comment = (TextView) itemView.findViewById(R.id.txt_comment);
            txt_apply = (TextView) itemView.findViewById(R.id.txt_apply);
            txt_terms = (TextView) itemView.findViewById(R.id.txt_terms);
            txt_off = (TextView) itemView.findViewById(R.id.txt_off);
            li_colorbg = itemView.findViewById(R.id.li_colorbg);
            txt_coupontype = itemView.findViewById(R.id.txt_coupontype);
            main_cardview = itemView.findViewById(R.id.main_cardview);
        }
    }

    /**
     * Builds and shows a cancelable dialog with the given text; its Ok button cancels it, and the
     * back key can too.
     */
    public void showTerms(String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mDialogCouponListQty.getActivity());

        builder.setTitle("Terms & Conditions");
        builder.setMessage(text);

        builder.setCancelable(true);

        builder.setPositiveButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Same dialog shape as showTerms but titled "Coupon Details", and used for the offer comment.
     */
    public void showComment(String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mDialogCouponListQty.getActivity());

        builder.setTitle("Coupon Details");
        builder.setMessage(text);

        builder.setCancelable(true);

        builder.setPositiveButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
