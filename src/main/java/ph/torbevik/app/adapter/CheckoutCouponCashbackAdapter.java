/*
 * Lists cashback coupons in the coupon dialog, reusing the same row layout as the discount coupon
 * list. A discount_type of "1" gives a percentage cashback label, "2" gives a peso amount, and any
 * other value leaves the label empty. Empty comments and terms hide their views, the terms link
 * opens a dismissable AlertDialog, and apply passes the coupon title to
 * DialogCouponList.applyCoupon.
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

public class CheckoutCouponCashbackAdapter extends RecyclerView.Adapter {
    private List<CouponModel> lists;
    private Context svContext;
    /**
     * Receives the chosen coupon's title through applyCoupon.
     */
    DialogCouponList mDialogCouponListQty;
    public CheckoutCouponCashbackAdapter(List<CouponModel> lists, Context context,DialogCouponList dialogCouponList) {
        this.lists = lists;
        this.svContext = context;
        this.mDialogCouponListQty = dialogCouponList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates the same layout as the discount coupon list, so both adapters rely on the same
        // view ids.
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
        // Discount "5" gives "Get 5% Cashback" for type "1" and "Get ₱ 5 Cashback" for type "2";
        // the amount string is used unformatted.
        if(singleModel.getDiscount_type().equals("1")){
            percentage = "Get " + singleModel.getDiscount()+ "% Cashback";
        }else if(singleModel.getDiscount_type().equals("2")){
            percentage = "Get \u20b1 " + singleModel.getDiscount()+ " Cashback";
        }

        viewHolder.txt_percentage.setText(percentage);

        viewHolder.txt_comment.setText(singleModel.getComment());
        // A coupon with an empty comment has its comment line removed from the row.
        if(singleModel.getComment().equals("")){
            viewHolder.txt_comment.setVisibility(View.GONE);
        }

        // Shows the terms link and attaches its listener only when terms text exists; the explicit
        // VISIBLE resets a holder bound again.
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
                // As with discount coupons, only the title identifies the coupon to the dialog.
                mDialogCouponListQty.applyCoupon(singleModel.getTitle());
            }
        });


    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    /**
     * Opens a cancelable "Terms & Conditions" dialog on svContext whose Ok button just closes it.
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
        // Using the position as view type keeps every row in its own holder pool.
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
