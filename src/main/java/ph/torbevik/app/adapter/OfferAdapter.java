/*
 * Shows coupon offers as colored cards with their discount, comment and terms, and lets the user
 * copy a coupon title to the clipboard. Binding formats the discount text from its type and picks
 * a background colour from the row position. It shows the "show more" and terms links only when
 * there is text for them. Those links open plain alert dialogs built by showComment and showTerms.
 * The apply button animates, copies the offer title and shows a short toast.
 */
package ph.torbevik.app.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ph.torbevik.app.R;
import ph.torbevik.app.activity.OffersActivity;
import ph.torbevik.app.model.OfferModel;

public class OfferAdapter extends RecyclerView.Adapter {
    private List<OfferModel> lists;
    private Context svContext;
    OffersActivity mDialogCouponListQty;

    public OfferAdapter(List<OfferModel> lists, Context svContext, OffersActivity mDialogCouponListQty) {
        super();
        this.lists =lists;
        this.svContext=svContext;
        this.mDialogCouponListQty=mDialogCouponListQty;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_offer_update, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final OfferModel singleModel =lists.get(position);
        ViewHolder mViewHolder = (ViewHolder) holder;
        mViewHolder.txt_title.setText(singleModel.getTitle());
        String dis="";
        String off="";
        // Type "1" is a percentage and type "2" a fixed peso amount: a discount of 10 gives "Get
        // 10% off" and "10%" for type "1", or "Get ₱ 10 off" and "₱ 10" for type "2". Any other
        // type leaves both labels as empty strings.
        if(singleModel.getDiscount_type().equals("1")){
            dis="Get "+singleModel.getDiscount() +"% off";
            off=singleModel.getDiscount() +"%";
        }else if(singleModel.getDiscount_type().equals("2")){
            dis="Get ₱ "+singleModel.getDiscount() +" off";
            off="₱ "+singleModel.getDiscount();
        }

        mViewHolder.txt_percentage.setText(dis);
        mViewHolder.txt_off.setText(off);
        mViewHolder.txt_comment.setText(singleModel.getComment());
        // Backgrounds cycle through five colors by position modulo 5; position 7 gives 7 % 5 = 2
        // and so uses colorPrimaryDark, the same as position 2.
        if(position%5==0){
            mViewHolder.li_colorbg.setBackgroundResource(R.color.red_btn_bg_color);
        }
        else if(position%5==1){
            mViewHolder.li_colorbg.setBackgroundResource(R.color.design_default_color_secondary);
        }
        else if(position%5==2){
            mViewHolder.li_colorbg.setBackgroundResource(R.color.colorPrimaryDark);
        }
        else if(position%5==3){
            mViewHolder.li_colorbg.setBackgroundResource(R.color.colorPrimary);
        }
        else if(position%5==4){
            mViewHolder.li_colorbg.setBackgroundResource(R.color.purple_700);
        }
        else if(position%5==5){
            mViewHolder.li_colorbg.setBackgroundResource(R.color.main_orange_color);
        }else{
            mViewHolder.li_colorbg.setBackgroundResource(R.color.com_facebook_blue);
        }
        // The link is hidden when the comment is the empty string and shown with a listener
        // otherwise; both branches set visibility explicitly, so a holder never keeps the previous
        // state of its link.
        if(singleModel.getComment().equals("")){
            mViewHolder.txt_show_more.setVisibility(View.GONE);
        }
        else{
            mViewHolder.txt_show_more.setVisibility(View.VISIBLE);
            mViewHolder.txt_show_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showComment(singleModel.getComment());
                }
            });
        }
        if(singleModel.getTerms().equals("")){
            mViewHolder.txt_terms.setVisibility(View.GONE);
        }
        else{
            mViewHolder.txt_terms.setVisibility(View.VISIBLE);
            mViewHolder.txt_terms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTerms(singleModel.getTerms());
                }
            });
        }
        mViewHolder.txt_apply.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                mViewHolder.txt_apply.startAnimation(AnimationUtils.loadAnimation(svContext, R.anim.scale_up));

                ClipboardManager clipboard = (ClipboardManager) svContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // The offer's title is what gets copied as the coupon code, under the clip label
                // "Copied Text", and it replaces whatever primary clip was there before.
                ClipData clip = ClipData.newPlainText("Copied Text", singleModel.getTitle());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(svContext, "Copied Coupon", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }
    /**
     * Builds a cancelable dialog titled "Terms & Conditions" that shows the given text as its
     * message; "Ok" cancels it, and because it is cancelable the back key also closes it.
     */
    public void showTerms(String sms) {
        AlertDialog.Builder builder = new AlertDialog.Builder(svContext);
        builder.setTitle("Terms & Conditions");
        builder.setMessage(sms);
        builder.setCancelable(true);
        builder.setPositiveButton(
                "Ok",
                (dialog, id) -> dialog.cancel());
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
    /**
     * Same dialog shape as showTerms, titled "Coupon Details"; the AlertDialog builder needs
     * svContext to be a context that can show a dialog, such as an activity.
     */
    public void showComment(String sms) {
        AlertDialog.Builder builder = new AlertDialog.Builder(svContext);
        builder.setTitle("Coupon Details");
        builder.setMessage(sms);
        builder.setCancelable(true);
        builder.setPositiveButton(
                "Ok",
                (dialog, id) -> dialog.cancel());
        AlertDialog alert11 = builder.create();
        alert11.show();

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView never hands this position a holder
        // that was bound to another offer.
        return position;
    }


    private static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txt_title,txt_percentage,txt_show_more,txt_comment,txt_apply,txt_terms,txt_off;
        LinearLayout li_colorbg;

        ViewHolder(View v) {
            super(v);
            txt_title=v.findViewById(R.id.txt_title);
            txt_percentage=v.findViewById(R.id.txt_percentage);
            txt_show_more=v.findViewById(R.id.txt_show_more);
            txt_comment=v.findViewById(R.id.txt_comment);
            txt_apply=v.findViewById(R.id.txt_apply);
            txt_terms=v.findViewById(R.id.txt_terms);
            txt_off=v.findViewById(R.id.txt_off);
            li_colorbg=v.findViewById(R.id.li_colorbg);

        }
    }
}
