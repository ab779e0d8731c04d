/*
 * Shows deal-of-the-day products with name, sale price, struck-through list price, discount label,
 * strength and image, and opens ProductDetailActivity for the tapped product. The offer percentage
 * string decides whether the discount views appear. A tap sends the product id and name to the
 * detail screen in a Bundle.
 */
package ph.torbevik.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lid.lib.LabelTextView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

import ph.torbevik.app.R;
import ph.torbevik.app.activity.MainActivity;
import ph.torbevik.app.activity.ProductDetailActivity;
import ph.torbevik.app.model.CartModel;

public class DealOfTheDayProductAdapter extends RecyclerView.Adapter{

    private List<CartModel> lists;
    private Context svContext;
    EditText editTextCurrentQty;
    int isFocus = 0;
    CartModel currentModel = null;
    MainActivity act;


    public DealOfTheDayProductAdapter(List<CartModel> lists, Context svContext, MainActivity act) {
        this.lists = lists;
        this.svContext = svContext;
        this.act = act;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_view_home_deal_of_the_day_product, parent, false);

        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CartModel singleModel = lists.get(position);

        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.txt_product.setText(singleModel.getName());

        // Prices are shown as the model's strings after a peso sign, with no number formatting
        // applied.
        viewHolder.txt_price.setText("₱ "+singleModel.getPrice());
        viewHolder.txt_mrp_price.setText("₱ "+singleModel.getShow_price());
        viewHolder.label_offer.setLabelText(singleModel.getOffer_percentage()+"% OFF");
        // OR-ing in the strike-through and anti-alias flags keeps the view's existing paint flags
        // while crossing out the list price.
        viewHolder.txt_mrp_price.setPaintFlags(viewHolder.txt_mrp_price.getPaintFlags() |  Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        viewHolder.txt_offer_percentage.setText(singleModel.getOffer_percentage()+"% OFF");
        // Only the exact strings "0.00" and "0" count as no discount. For those, the list price,
        // percentage text, price layout and label are all hidden, so "0.0" would still show "0.0%
        // OFF". The else branch makes only the label visible again. The percentage getter must not
        // return null.
        if(singleModel.getOffer_percentage().equals("0.00") || singleModel.getOffer_percentage().equals("0")) {
            viewHolder.txt_mrp_price.setVisibility(View.GONE);
            viewHolder.txt_offer_percentage.setVisibility(View.GONE);
            viewHolder.lay_show_price.setVisibility(View.GONE);
            viewHolder.label_offer.setVisibility(View.GONE);
        }
        else{viewHolder.label_offer.setVisibility(View.VISIBLE);}

        String product_image = singleModel.getImage().replaceAll("\\/", "/");
        // An empty image path skips the Picasso load. The empty callback's onSuccess does nothing,
        // so a load result triggers no further work.
        if(!product_image.equals("")){
            Picasso.get()
                    .load(product_image)
                    .into(((ViewHolder) holder).img_product, new Callback.EmptyCallback() {
                        @Override public void onSuccess() {
                        }
                    });
        }

        viewHolder.txt_strength.setText(singleModel.getStrength());
        // An empty strength hides its view; equals is called on the strength, so it must not be
        // null.
        if(singleModel.getStrength().equals("")) viewHolder.txt_strength.setVisibility(View.GONE);


        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives the product id under "id" and the product name under
                // "title", packed in a Bundle.
                Intent intent = new Intent(svContext, ProductDetailActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("id",   singleModel.getProduct_id());
                mBundle.putString("title",   singleModel.getName());
                intent.putExtras(mBundle);
                svContext.startActivity(intent);
            }
        });


    }

    private static class ViewHolder extends RecyclerView.ViewHolder{
        TextView txt_product, txt_price, txt_mrp_price, txt_offer_percentage, txt_strength;
        ImageView img_product;
        LinearLayout lay_show_price;
        LabelTextView label_offer;
        ViewHolder(View itemView) {
            super(itemView);
            this.txt_product = (TextView) itemView.findViewById(R.id.txt_product);
            this.txt_price = (TextView) itemView.findViewById(R.id.txt_price);
            this.txt_mrp_price = (TextView) itemView.findViewById(R.id.txt_mrp_price);
            this.txt_offer_percentage = (TextView) itemView.findViewById(R.id.txt_offer_percentage);
            this.txt_strength = (TextView) itemView.findViewById(R.id.txt_strength);
            this.img_product = (ImageView) itemView.findViewById(R.id.img_product);
            this.lay_show_price = (LinearLayout) itemView.findViewById(R.id.lay_show_price);
            this.label_offer = (LabelTextView) itemView.findViewById(R.id.label_offer);
        }
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Using the position as the view type gives every row its own type, so RecyclerView only
     * reuses a holder for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
