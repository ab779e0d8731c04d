/*
 * Renders coupon rows for a checkout coupon list and hands the chosen coupon back to the
 * DialogCouponList given to the constructor. Each bind builds a benefit line from the coupon's
 * discount and cashback values, where type "1" shows a value as a percentage and type "2" shows it
 * as a peso amount. The terms link opens a modal dialog built by showTerms. The apply button
 * passes the coupon title to applyCoupon on that dialog.
 */
package ph.torbevik.app.adapter;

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

public class CkeckoutCouponDiscountCashbackAdapter extends RecyclerView.Adapter{

    private List<CouponModel> lists;
    private Context svContext;
    /**
     * Receives apply clicks; it must be non-null by the time any row's apply button is tapped.
     */
    DialogCouponList mDialogCouponListQty;

    public CkeckoutCouponDiscountCashbackAdapter(List<CouponModel> lists, Context svContext, DialogCouponList mDialogCouponListQty) {
        this.lists = lists;
        this.svContext = svContext;
        this.mDialogCouponListQty = mDialogCouponListQty;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_view_checkout_coupon, parent, false);

        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CouponModel singleModel = lists.get(position);

        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.txt_title.setText(singleModel.getTitle());

        String benefit = "";
        // Four type pairs are handled. For example, discount type "1" with value 10 and cashback
        // type "2" with value 50 gives "Get 10% Discount + ₱ 50 Cashback". Any other pair of types
        // leaves benefit empty, so the label shows blank text. Both type getters must return
        // non-null values, since equals is called on them.
        if(singleModel.getDiscount_type().equals("1") && singleModel.getCashback_type().equals("1")){
            benefit = "Get "+singleModel.getDiscount()+"% Discount + "+singleModel.getCashback()+"% Cashback";
        }
        else if(singleModel.getDiscount_type().equals("1") && singleModel.getCashback_type().equals("2")){
            benefit = "Get "+singleModel.getDiscount()+"% Discount + ₱ "+singleModel.getCashback()+" Cashback";
        }
        else if(singleModel.getDiscount_type().equals("2") && singleModel.getCashback_type().equals("1")){
            benefit = "Get ₱ "+singleModel.getDiscount()+" Discount + "+singleModel.getCashback()+"% Cashback";
        }
        else if(singleModel.getDiscount_type().equals("2") && singleModel.getCashback_type().equals("2")){
            benefit = "Get ₱ "+singleModel.getDiscount()+" Discount + ₱ "+singleModel.getCashback()+" Cashback";
        }
        viewHolder.txt_percentage.setText(benefit);

        viewHolder.txt_comment.setText(singleModel.getComment());
        // An empty comment hides the comment view. equals is called on the comment, so it must not
        // be null.
        if(singleModel.getComment().equals("")){viewHolder.txt_comment.setVisibility(View.GONE);}

        // Terms follow the same empty check, but a non-empty value also makes the view visible
        // again and attaches a click that shows the full terms text.
        if(singleModel.getTerms().equals("")){
            viewHolder.txt_terms.setVisibility(View.GONE);
        }
        else{
            viewHolder.txt_terms.setVisibility(View.VISIBLE);

            viewHolder.txt_terms.setOnClickListener(new View.OnClickListener() {
                public void onClick(View viewer) {
                    showTerms(singleModel.getTerms());
                }
            });
        }

        viewHolder.txt_apply.setOnClickListener(new View.OnClickListener() {
            public void onClick(View viewer) {
                // Only the title is passed, so the dialog must find the coupon by its title.
                mDialogCouponListQty.applyCoupon(singleModel.getTitle());
            }
        });

    }

    private static class ViewHolder extends RecyclerView.ViewHolder{
        TextView txt_title, txt_percentage, txt_show_more, txt_comment, txt_apply,txt_terms;
        ViewHolder(View itemView) {
            super(itemView);

            this.txt_title = (TextView) itemView.findViewById(R.id.txt_title);
            this.txt_percentage = (TextView) itemView.findViewById(R.id.txt_percentage);
            this.txt_show_more = (TextView) itemView.findViewById(R.id.txt_show_more);
            this.txt_comment = (TextView) itemView.findViewById(R.id.txt_comment);
            this.txt_apply = (TextView) itemView.findViewById(R.id.txt_apply);
            this.txt_terms = (TextView) itemView.findViewById(R.id.txt_terms);
        }
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    /**
     * Builds and shows a cancelable dialog with the given text and a single Ok button that
     * dismisses it. The adapter's context must be one that can host a dialog, such as an activity.
     */
    public void showTerms(String terms) {

        AlertDialog.Builder builder=new AlertDialog.Builder(svContext);
        builder.setTitle("Terms & Conditions");
        builder.setMessage(terms);
        builder.setCancelable(true);
        builder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert=builder.create();
        alert.show();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Using the position as the view type gives each row its own type, so RecyclerView only reuses
     * a holder for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
