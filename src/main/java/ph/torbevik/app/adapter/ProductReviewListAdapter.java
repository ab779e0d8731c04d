/*
 * Shows product reviews in a RecyclerView, one row per ProductReviewList item. onCreateViewHolder
 * inflates the review row layout, and onBindViewHolder copies the reviewer name, content, date and
 * star rating into it, then has Glide load the row image. The item count, ids and view types are
 * all read from the list held by reference from the constructor, so edits to that list appear only
 * after the RecyclerView rebinds.
 */
package ph.torbevik.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import ph.torbevik.app.R;
import ph.torbevik.app.activity.ProductReviewListActivity;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.model.ProductReviewList;

public class ProductReviewListAdapter extends RecyclerView.Adapter {

    /**
     * Assigned by reference, not copied, so every bind reads the caller's current list.
     */
    private List<ProductReviewList> lists;
    private Context svContext;
    ProductReviewListActivity act;
    GlobalMethods gm;
    public ProductReviewListAdapter(List<ProductReviewList> lists, Context svContext, ProductReviewListActivity act) {
        this.lists = lists;
        this.svContext = svContext;
        this.act = act;
        gm = new GlobalMethods(svContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_review, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The position indexes straight into lists, so the list must not shrink without notifying
        // the adapter, or get throws IndexOutOfBoundsException.
        final ProductReviewList singleModel = lists.get(position);
        String img = singleModel.getImage();
        ViewHolder viewHolder = (ViewHolder) holder;
        // A disabled bar only displays the stars, so touching a row cannot change a review's
        // rating.
        viewHolder.itemrating.setEnabled(false);
        // The rating arrives as a string, and Float.parseFloat throws on an empty or non-numeric
        // value; for example, "4" sets the bar to 4.0.
        viewHolder.itemrating.setRating(Float.parseFloat(singleModel.getRating()));
        viewHolder.name.setText(singleModel.getCustomer_name());
        viewHolder.txt_content.setText(singleModel.getContent());
        viewHolder.txt_date.setText(singleModel.getDate());
        // Glide loads the image string exactly as the model returns it, with no empty check, and
        // fills the image view asynchronously.
        Glide
                .with(svContext)
                .load(img)
                .into(viewHolder.img);
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an id names a slot in the list rather than a particular
        // review.
        return (long) position;
    }

    @Override
    public int getItemViewType(int position) {
        // Because the type equals the position, each row has its own view type, and RecyclerView
        // only reuses a holder for a position with that same type.
        return position;
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {

        TextView name, txt_date;
        ImageView img;
        RatingBar itemrating;
        TextView txt_molecule, txt_product, txt_price, txt_mrp_price, txt_offer_percentage, txt_add, txt_strength, txt_manufacturer, txt_medicine_form;
        EditText txt_quantity;
        ImageView img_minus, img_plus, img_product;
        RelativeLayout lay_cart_btn;
        TextView txt_content;


        ViewHolder(View view) {
            super(view);
            // Only these five views are looked up in the review layout, so the remaining declared
            // fields of this holder stay null.
            name = (TextView) view.findViewById(R.id.name);
            txt_date = (TextView) view.findViewById(R.id.txt_date);
            img = (ImageView) view.findViewById(R.id.img);
            itemrating = (RatingBar) view.findViewById(R.id.itemrating);
            txt_content = (TextView) view.findViewById(R.id.txt_content);
        }
    }

    boolean isPlusMinus = false;
    boolean qtyHasFocus = false;
}
