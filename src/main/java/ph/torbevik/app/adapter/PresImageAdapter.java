/*
 * Lists the images of a prescription with Glide and makes each row open its image full screen.
 * onBindViewHolder loads the entry's URL into the row's ImageView. It then sets a click listener
 * that starts ImageSingleActivity with that URL in a Bundle. The list and the context come from
 * the caller; the context is used both for Glide and for starting the activity.
 */
package ph.torbevik.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import ph.torbevik.app.R;
import ph.torbevik.app.activity.ImageSingleActivity;
import ph.torbevik.app.model.PresImageModel;

/**
 * The images of one prescription; a tap opens the image full screen in ImageSingleActivity.
 */
public class PresImageAdapter extends RecyclerView.Adapter {
    private List<PresImageModel> lists;
    private Context svContext;

    public PresImageAdapter(List<PresImageModel> lists, Context svContext) {
        this.lists = lists;
        this.svContext = svContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_pres_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final PresImageModel singleModel = lists.get(position);
        // Final so the click listener below captures this bind's URL; getImage() must not be null.
        final String imageUrl = singleModel.getImage().replaceAll("\\/", "/");

        // An empty URL only skips the image load; the row still gets a listener and a tap sends
        // the empty string.
        if (!imageUrl.equals("")) {
            Glide.with(svContext).load(imageUrl).into(((ViewHolder) holder).img);
        }

        // A new listener is set on every bind and replaces the one from the row's previous item,
        // so a recycled row opens its current image.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(svContext, ImageSingleActivity.class);
                Bundle bundle = new Bundle();
                // The "image_url" key is the contract with the receiving screen; both sides must
                // use the same string.
                bundle.putString("image_url", imageUrl);
                intent.putExtras(bundle);
                // svContext must be able to start activities; no FLAG_ACTIVITY_NEW_TASK is set on
                // the intent.
                svContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;

        ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
        }
    }
}
