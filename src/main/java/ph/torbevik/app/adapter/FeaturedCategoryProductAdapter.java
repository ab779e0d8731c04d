/*
 * Shows the products of a featured category as cards from
 * list_view_home_featured_category_product. Each card has a name, a price, a struck-through show
 * price, a discount label, a strength and an image loaded by Picasso. A zero offer percentage
 * hides the discount views, and tapping a card opens ProductDetailActivity for that product.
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

public class FeaturedCategoryProductAdapter extends RecyclerView.Adapter  {

    private List<CartModel> lists;
    private Context svContext;
    EditText editTextCurrentQty;
    int isFocus = 0;
    CartModel currentModel = null;
    MainActivity act;

    public FeaturedCategoryProductAdapter(List<CartModel> lists, Context svContext, MainActivity act) {
        this.lists = lists;
        this.svContext = svContext;
        this.act = act;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_view_home_featured_category_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // With price "90", show price "100" and offer "10", the card reads "₱ 90" and a
        // struck-through "₱ 100", and shows "10% OFF" in both the label and the text view.
        final CartModel singleModel = lists.get(position);

        ((ViewHolder) holder).txt_product.setText(singleModel.getName());
        ((ViewHolder) holder).txt_price.setText("₱ "+singleModel.getPrice());

        ((ViewHolder) holder).txt_mrp_price.setText("₱ "+singleModel.getShow_price());
        ((ViewHolder) holder).label_offer.setLabelText(singleModel.getOffer_percentage()+"% OFF");
        ((ViewHolder) holder).txt_mrp_price.setPaintFlags(((ViewHolder) holder).txt_mrp_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        ((ViewHolder) holder).txt_offer_percentage.setText(singleModel.getOffer_percentage()+"% OFF");

        // Only the exact strings "0.00" and "0" count as no discount, so a value such as "0.0"
        // keeps the label. The else branch makes only the label visible and leaves the other three
        // views as they are.
        if(singleModel.getOffer_percentage().equals("0.00") || singleModel.getOffer_percentage().equals("0")) {
            ((ViewHolder) holder).txt_mrp_price.setVisibility(View.GONE);
            ((ViewHolder) holder).txt_offer_percentage.setVisibility(View.GONE);
            ((ViewHolder) holder).lay_show_price.setVisibility(View.GONE);
            ((ViewHolder) holder).label_offer.setVisibility(View.GONE);
        } else {
            ((ViewHolder) holder).label_offer.setVisibility(View.VISIBLE);
        }

        // The path is run through a regex replace of "\/" with "/"; when the result is empty, no
        // Picasso request is made.
        String imagestr = singleModel.getImage().replaceAll("\\/", "/");

        if (!imagestr.equals("")) {
            // The EmptyCallback has an empty onSuccess, so the outcome of the load is ignored.
            Picasso.get()
                    .load(imagestr)
                    .into(((ViewHolder) holder).img_product, new Callback.EmptyCallback() {
                        @Override
                        public void onSuccess() {}
                    });
        }

        ((ViewHolder) holder).txt_strength.setText(singleModel.getStrength());
        // An empty strength hides its label; a non-empty one does not set it visible again.
        if(singleModel.getStrength().equals("")) {
            ((ViewHolder) holder).txt_strength.setVisibility(View.GONE);
        }

        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            public void  onClick(View view)
            {
                // Sends the product id as "id" and the name as "title" to the detail screen, which
                // is started from the constructor's Context.
                Intent intent = new Intent(svContext, ProductDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id",singleModel.getProduct_id());
                bundle.putString("title",singleModel.getName());
                intent.putExtras(bundle);
                svContext.startActivity(intent);

            }
        });

    }

    /**
     * The item count is the size of the product list held by reference.
     */
    @Override
    public int getItemCount() {
        return lists.size();
    }


    /**
     * With one view type per position, RecyclerView does not reuse a holder across different
     * positions.
     */
    @Override
    public  int getItemViewType(int position) {
        return position;
    }

    @Override
    public  long getItemId(int position) {
        return position;
    }

    /**
     * View cache for one card; label_offer is a LabelTextView whose text is set through
     * setLabelText.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_product;
        TextView txt_price;
        TextView txt_mrp_price;
        TextView txt_offer_percentage;
        TextView txt_strength;
        ImageView img_product;
        LinearLayout lay_show_price;
        LabelTextView label_offer;

        public ViewHolder(View itemView) {
            super(itemView);

            txt_product = (TextView) itemView.findViewById(R.id.txt_product);
            txt_price = (TextView) itemView.findViewById(R.id.txt_price);

            txt_mrp_price = (TextView) itemView.findViewById(R.id.txt_mrp_price);
            txt_offer_percentage = (TextView) itemView.findViewById(R.id.txt_offer_percentage);

            txt_strength = (TextView) itemView.findViewById(R.id.txt_strength);
            img_product = (ImageView) itemView.findViewById(R.id.img_product);
            lay_show_price = (LinearLayout) itemView.findViewById(R.id.lay_show_price);
            label_offer = (LabelTextView) itemView.findViewById(R.id.label_offer);
        }
    }

}
