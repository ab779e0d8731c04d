/*
 * Lists discount coupons in the coupon dialog, each row showing a title, a discount label, an
 * optional comment and an optional terms link. Binding turns discount_type into label text: "1"
 * reads as a percentage, "2" as a peso amount, and any other value leaves the label empty. Tapping
 * terms opens a dismissable AlertDialog built on the stored context, and tapping apply hands the
 * coupon title to DialogCouponList.applyCoupon.
 */
package ph.torbevik.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ph.torbevik.app.R;
import ph.torbevik.app.activity.DialogCouponList;
import ph.torbevik.app.model.CouponModel;

public class CheckoutCouponAdapter extends RecyclerView.Adapter {
    private List<CouponModel> lists;
    private Context svContext;
    /**
     * The dialog that applies the chosen coupon; only its applyCoupon is called from here.
     */
    DialogCouponList mDialogCouponListQty;
    public CheckoutCouponAdapter(List<CouponModel> lists, Context context, DialogCouponList dialogCouponList) {
        this.lists = lists;
        this.svContext = context;
        this.mDialogCouponListQty = dialogCouponList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_view_checkout_coupon, viewGroup, false);

        return new ViewHolder(view);
    }
    @Override
    public  void  onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final CouponModel singleModel = lists.get(position);

        ViewHolder viewHolder = (ViewHolder ) holder;

        viewHolder.txt_title.setText(singleModel.getTitle());

        String percentage="";
        // Discount "10" gives "Get 10% off" for type "1" and "Get ₱ 10 off" for type "2"; the
        // discount string is inserted as given, with no number formatting.
        if(singleModel.getDiscount_type().equals("1")){
            percentage = "Get " + singleModel.getDiscount()+ "% off";
        }else if(singleModel.getDiscount_type().equals("2")){
            percentage = "Get \u20b1 " + singleModel.getDiscount()+ " off";
        }
        viewHolder.txt_percentage.setText(percentage);

        viewHolder.txt_comment.setText(singleModel.getComment());
        // An empty comment hides its line instead of leaving a blank gap.
        if(singleModel.getComment().equals("")){
            viewHolder.txt_comment.setVisibility(View.GONE);
        }

        // The terms link is shown and given a listener only when terms exist, and setting VISIBLE
        // again matters because a holder can be bound more than once.
        if(singleModel.getTerms().equals("")){
            viewHolder.txt_terms.setVisibility(View.GONE);
        }else {
            viewHolder.txt_terms.setVisibility(View.VISIBLE);
            viewHolder.txt_terms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showTerms(singleModel.getTerms());
                }
            });
        }

        viewHolder.txt_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title is the only value passed back to the dialog.
                mDialogCouponListQty.applyCoupon(singleModel.getTitle());
            }
        });


    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    /**
     * Builds a cancelable dialog titled "Terms & Conditions" on svContext, which must be able to
     * show a window. Both Ok and back simply close it.
     */
    public void showTerms(String terms){

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(svContext);
        alertDialogBuilder.setTitle("Terms & Conditions");
        alertDialogBuilder
                .setMessage(terms)
                .setCancelable(true)
                .setPositiveButton("Ok",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so holders are not shared between rows.
        return position;
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_title,txt_percentage,txt_show_more,txt_comment,txt_apply,txt_terms;
        ViewHolder(View v) {
            super(v);
            txt_title = (TextView) v.findViewById(R.id.txt_title);
            txt_percentage = (TextView) v.findViewById(R.id.txt_percentage);
            txt_show_more = (TextView) v.findViewById(R.id.txt_show_more);
            txt_comment = (TextView) v.findViewById(R.id.txt_comment);
            txt_apply = (TextView) v.findViewById(R.id.txt_apply);
            txt_terms = (TextView) v.findViewById(R.id.txt_terms);
        }
    }
}
