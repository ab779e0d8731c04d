/*
 * Shows each PresImageModel of a list as a small thumbnail: every row inflates
 * list_view_pres_small_image, and each bind loads that entry's image URL with Glide into the row's
 * ImageView. Rows have no click handling. The adapter reads the list it was given on every bind
 * and count, so later changes show only after the owner notifies the adapter.
 */
package ph.torbevik.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import ph.torbevik.app.R;
import ph.torbevik.app.model.PresImageModel;

/**
 * Small thumbnails of an order's prescription images.
 */
public class CheckoutPresImageAdapter extends RecyclerView.Adapter {
    private List<PresImageModel> lists;
    private Context svContext;

    public CheckoutPresImageAdapter(List<PresImageModel> lists, Context svContext) {
        this.lists = lists;
        this.svContext = svContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_pres_small_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final PresImageModel singleModel = lists.get(position);
        // getImage() must not return null here, or this call throws before any loading starts.
        String imageUrl = singleModel.getImage().replaceAll("\\/", "/");

        // An empty URL skips the Glide call, so no load is started for that row.
        if (!imageUrl.equals("")) {
            Glide.with(svContext).load(imageUrl).into(((ViewHolder) holder).img);
        }
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    /**
     * Holds the single ImageView found under R.id.img, so bind does not look it up again.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;

        ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
        }
    }
}
