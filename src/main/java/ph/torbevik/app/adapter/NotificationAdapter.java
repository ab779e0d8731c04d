/*
 * Lists notifications with text, time and an optional picture, and turns a tap into navigation
 * chosen by the notification's activity name. On bind, each row gets its model's description,
 * creation time and image. The click handler then reads the model's JSON parameters to fill the
 * extras for the product detail, order detail or product list screen. A tap does nothing when the
 * activity name is empty or matches none of "product", "order" or "category". The last row hides
 * its divider.
 */
package ph.torbevik.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ph.torbevik.app.R;
import ph.torbevik.app.activity.OrderDetailActivity;
import ph.torbevik.app.activity.ProductDetailActivity;
import ph.torbevik.app.activity.ProductListActivity;
import ph.torbevik.app.model.NotificationModel;

public class NotificationAdapter extends RecyclerView.Adapter {
    private List<NotificationModel> lists;
    private Context svContext;

    public NotificationAdapter(List<NotificationModel> lists, Context svContext) {
        super();
        this.lists =lists;
        this.svContext=svContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_notification, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NotificationModel singleModel =lists.get(position);
        ViewHolder mViewHolder = (ViewHolder) holder;
        mViewHolder.txt_description.setText(singleModel.getDescription());
        mViewHolder.txt_time.setText(singleModel.getCreated());
        // Glide is called only for a non-empty image string; with an empty one, the image view
        // keeps whatever the layout or an earlier bind put there.
        if(!singleModel.getImage().equals("")){
            Glide.with(svContext).load(singleModel.getImage()).into(mViewHolder.profile_image);
        }
        mViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Names are compared exactly and case-sensitively, so a value such as "Product"
                // falls through and the tap does nothing.
                if(!singleModel.getActivity_name().equals("")){
                    if(singleModel.getActivity_name().equals("product")){
                        JSONObject position=singleModel.getParameters();
                        Intent mainIntent = new Intent(svContext, ProductDetailActivity.class);
                        Bundle bundle1 = new Bundle();
                        // If a key is missing, the JSONException stops the remaining puts, but the
                        // screen is still started with the extras added so far; for example,
                        // parameters with "id" but no "title" open the product detail with only
                        // "id".
                        try {
                            bundle1.putString("id", position.getString("id"));
                            bundle1.putString("title", position.getString("title"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mainIntent.putExtras(bundle1);
                        svContext.startActivity(mainIntent);
                    }
                    else if(singleModel.getActivity_name().equals("order")){
                        JSONObject position=singleModel.getParameters();
                        Intent mainIntent = new Intent(svContext, OrderDetailActivity.class);
                        Bundle bundle1 = new Bundle();
                        try {
                            // Order detail gets the parameter's id and a fixed "thankyou" of "0",
                            // the same pair of keys the order list sends when one of its rows is
                            // tapped.
                            bundle1.putString("id", position.getString("id"));
                            bundle1.putString("thankyou", "0");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mainIntent.putExtras(bundle1);
                        svContext.startActivity(mainIntent);
                    }
                    else if(singleModel.getActivity_name().equals("category")){
                        JSONObject position=singleModel.getParameters();
                        Intent mainIntent = new Intent(svContext, ProductListActivity.class);
                        Bundle bundle = new Bundle();
                        try {
                            // The category's id and title become the product list's "id" and
                            // "name"; all other filter keys are sent empty, which is the same
                            // bundle shape the molecule search uses with its id placed in
                            // "molecule_id" instead.
                            bundle.putString("id", position.getString("id"));
                            bundle.putString("name", position.getString("title"));
                            bundle.putString("is_deal_of_day","");
                            bundle.putString("is_featured","");
                            bundle.putString("brand_id","");
                            bundle.putString("is_featured_category_id","");
                            bundle.putString("molecule_name","");
                            bundle.putString("molecule_id","");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mainIntent.putExtras(bundle);
                        svContext.startActivity(mainIntent);
                    }
                }

            }
        });

        // Only the row at the final position, size minus one, hides its divider; with 4
        // notifications that is position 3.
        if(lists.size()-1==position){
            mViewHolder.divider.setVisibility(View.GONE);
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

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a row's holder is created for that position
        // rather than taken from a different row.
        return position;
    }


    private static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txt_description,txt_time;
        View divider;
        CircleImageView profile_image;

        ViewHolder(View v) {
            super(v);
            txt_description=v.findViewById(R.id.txt_description);
            txt_time=v.findViewById(R.id.txt_time);
            divider=v.findViewById(R.id.divider);
            profile_image=v.findViewById(R.id.profile_image);

        }

    }
}
