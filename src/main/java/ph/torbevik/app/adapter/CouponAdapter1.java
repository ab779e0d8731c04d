/*
 * Shows offer coupons with a banner, title, HTML detail text and an end-date validity label, for
 * CouponActivity. Each bind loads the banner with Glide from a fixed upload path joined with the
 * offer's banner file name. It reformats the end date for the validity label. It also wires three
 * actions: copying the title to the clipboard, and opening OfferDetailsActivity with the offer id
 * from either the detail link or the banner. showTerms and showComment each build a simple
 * dismissible dialog with their own title.
 */
package ph.torbevik.app.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import ph.torbevik.app.R;
import ph.torbevik.app.activity.CouponActivity;
import ph.torbevik.app.activity.OfferDetailsActivity;
import ph.torbevik.app.model.OfferListModel;

public class CouponAdapter1 extends RecyclerView.Adapter{

    private List<OfferListModel> lists;
    private Context svContext;
    CouponActivity mDialogCouponListQty;

    public CouponAdapter1(List<OfferListModel> lists, Context svContext, CouponActivity mNewCouponList) {
        this.lists = lists;
        this.svContext = svContext;
        this.mDialogCouponListQty = mNewCouponList;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_view_coupons, parent, false);

        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final OfferListModel singleModel = lists.get(position);
        // The banner address is the fixed upload path followed directly by the banner file name
        // from the model.
        String  image_logo=  "https://shop.example/uploads/coupon/"+singleModel.getCouponbanner();


        // Glide is tied to the adapter's context, so the image load follows that context's
        // lifecycle.
        Glide.with(svContext)
                .load(image_logo)

                .into(((ViewHolder) holder).iv_image);

        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.txt_title.setText(singleModel.getTitle());

        // Html.fromHtml parses the comment as markup, so tags in it become styled text instead of
        // being shown literally.
        viewHolder.txt_detail.setText(Html.fromHtml(singleModel.getComment()));




        // The title is what gets copied as the coupon code. The handler plays the scale-up
        // animation, puts the title on the clipboard as plain text and confirms with a short
        // toast.
        viewHolder.li_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View viewer) {
                ((ViewHolder) holder).li_copy.startAnimation(AnimationUtils.loadAnimation(svContext,  R.anim.scale_up));

                ClipboardManager clipboard = (ClipboardManager) svContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Copied Text", singleModel.getTitle());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(svContext, "Coupon Copied", Toast.LENGTH_SHORT).show();

            }
        });


        Log.d("sdhbfds","nsdn: "+singleModel.getEnddate());

        // The source pattern reads year, then day, then month, so the end date string must follow
        // that order. The output is day, short month name and year. Both formatters use the
        // device's default locale.
        SimpleDateFormat sdfSource = new SimpleDateFormat("yyyy-dd-MM");
        // SimpleDateFormat destination
        SimpleDateFormat sdfDestination=new SimpleDateFormat("dd MMM yyyy");
        Date date = null;
        // A parse failure is caught and leaves date null, so the label reads "VALID TILL " with
        // nothing after it instead of crashing.
        try {
            //parse the string into Date object
            date = sdfSource.parse(singleModel.getEnddate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String validity= date != null ? sdfDestination.format(date) : "";
        Log.d("sdhbfds","nsdn: "+position);
        viewHolder.txt_validity.setText("VALID TILL " +validity);


        viewHolder.txt_view_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail text and the banner both open the same details screen, passing the
                // offer id under the "offer_id" key.
                Intent intent = new Intent(svContext, OfferDetailsActivity.class);
                intent.putExtra("offer_id", singleModel.getId());
                svContext.startActivity(intent);




            }
        });

        viewHolder.iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(svContext, OfferDetailsActivity.class);
                intent.putExtra("offer_id", singleModel.getId());
                svContext.startActivity(intent);




            }
        });



    }

    private static class ViewHolder extends RecyclerView.ViewHolder{
        /**
         * Only six of these views are looked up in the constructor; the others stay null and must
         * be found before any use.
         */
        TextView txt_title, txt_percentage, txt_coupontype,txt_off, txt_show_more, txt_comment,txt_terms, txt_validity,txt_detail, txt_apply, txt_view_detail;
        LinearLayout li_copy, li_colorbg;
        CardView  main_cardview;
        ImageView iv_image;
        ViewHolder(View itemView) {
            super(itemView);
            this.txt_title = (TextView) itemView.findViewById(R.id.txt_title);
            this.txt_view_detail = (TextView) itemView.findViewById(R.id.txt_view_detail);
            this.txt_detail = (TextView) itemView.findViewById(R.id.txt_detail);
            this.li_copy = (LinearLayout) itemView.findViewById(R.id.li_copy);
            this.txt_validity = (TextView) itemView.findViewById(R.id.txt_validity);
            this.iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
        }
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    /**
     * Shows the given text in a cancelable "Terms & Conditions" dialog whose Ok button dismisses
     * it; the context must be able to host a dialog.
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

    /**
     * Works the same as showTerms, but the dialog is titled "Coupon Details".
     */
    public void showComment(String terms) {

        AlertDialog.Builder builder=new AlertDialog.Builder(svContext);
        builder.setTitle("Coupon Details");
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
     * Using the position as the view type gives each row its own type, so a holder is only reused
     * for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
