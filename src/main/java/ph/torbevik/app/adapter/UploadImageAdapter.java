/*
 * Shows prescription image tiles for upload, one per UploadImageModel. A model with an empty
 * thumbnail becomes an add tile that asks the host activity for its camera-or-gallery chooser. Any
 * other model is read as a local file path, loaded with Picasso and opened full-size in
 * ImageSingleActivity on tap. Remove taps call the host's deleteImage with the bound position, so
 * the host owns the list and must notify the adapter after changing it.
 */
package ph.torbevik.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

import ph.torbevik.app.R;
import ph.torbevik.app.activity.ImageSingleActivity;
import ph.torbevik.app.activity.UploadPresActivity;
import ph.torbevik.app.activity.UploadPresCheckoutActivity;
import ph.torbevik.app.model.UploadImageModel;

public class UploadImageAdapter extends RecyclerView.Adapter
{
    /**
     * Held by reference and read on every bind and count, so the host's additions and removals
     * appear only once it notifies the adapter.
     */
    private List<UploadImageModel> storiesList;
    /**
     * Used to start ImageSingleActivity and, cast to the host activity, to reach its chooser and
     * delete methods.
     */
    private Context svContext;

    public UploadImageAdapter(List<UploadImageModel> storiesList, Context svContext)
    {
        this.storiesList = storiesList;
        this.svContext = svContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_upload_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final UploadImageModel singleModel = storiesList.get(position);
        String imageUrl = singleModel.getThumbnail().replaceAll("\\/", "/");
        // Picasso is skipped for the empty add tile, so its img_thumbnail is cleared instead.
        if (!imageUrl.equals("")) {
            // The thumbnail is a path on the device, not a URL, so Picasso loads it from the file
            // system; the same string is later passed to the viewer as image_url.
            File file = new File(imageUrl);
            Picasso.get()
                    .load(file)
                    .into(((ViewHolder) holder).img_thumbnail, new Callback.EmptyCallback() {
                        @Override
                        public void onSuccess() {

                        }
                    });
        } else {
            Picasso.get().cancelRequest(((ViewHolder) holder).img_thumbnail);
            ((ViewHolder) holder).img_thumbnail.setImageDrawable(null);
        }

        // The upload overlay and the delete icon are set both ways on each bind, so a tile whose
        // model changes from empty to a path, or back, swaps its overlay instead of keeping the
        // old one.
        if(singleModel.getThumbnail().equals("")){
            ((ViewHolder) holder).lay_upload.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).img_delete.setVisibility(View.GONE);
        } else {
            ((ViewHolder) holder).lay_upload.setVisibility(View.GONE);
            ((ViewHolder) holder).img_delete.setVisibility(View.VISIBLE);
        }

        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The chooser opens only when the adapter was built with an UploadPresActivity or
                // UploadPresCheckoutActivity context; any other context makes a tap on the add
                // tile do nothing.
                if (singleModel.getThumbnail().equals("")) {
                    if (svContext instanceof UploadPresActivity) {
                        ((UploadPresActivity) svContext).chooseCameraAndGalleryDialog();
                    } else if (svContext instanceof UploadPresCheckoutActivity) {
                        ((UploadPresCheckoutActivity) svContext).chooseCameraAndGalleryDialog();
                    }
                } else {
                    Intent intent = new Intent(svContext, ImageSingleActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("image_url", imageUrl);
                    intent.putExtras(bundle);
                    svContext.startActivity(intent);
                }
            }
        });

        ((ViewHolder) holder).lay_remove.setOnClickListener(new View.OnClickListener()
        {
            // The captured bind position goes stale if rows shift without a rebind.
            @Override
            public void onClick(View view)
            {
                // Any context that is not an UploadPresCheckoutActivity is cast to
                // UploadPresActivity, so remove taps need one of these two as the adapter's
                // context.
                if (svContext instanceof UploadPresCheckoutActivity) {
                    ((UploadPresCheckoutActivity) svContext).deleteImage(position);
                } else {
                    ((UploadPresActivity) svContext).deleteImage(position);
                }
            }
        });
    }

    @Override
    public long getItemId(int position)
    {
        // Ids equal positions, so an item's id changes when rows before it are removed.
        return position;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Each position is its own view type, so RecyclerView only hands a recycled holder back to
        // the same position; a list of three tiles uses types 0, 1 and 2.
        return position;
    }

    @Override
    public int getItemCount()
    {
        return storiesList.size();
    }

    /**
     * Caches the tile's views; img_delete only has its visibility switched, while the remove click
     * is bound on lay_remove.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder
    {
        ImageView img_thumbnail, img_delete;
        LinearLayout lay_upload, lay_remove;

        ViewHolder(View itemView)
        {
            super(itemView);
            img_thumbnail = itemView.findViewById(R.id.img_thumbnail);
            img_delete = itemView.findViewById(R.id.img_delete);
            lay_upload = itemView.findViewById(R.id.lay_upload);
            lay_remove = itemView.findViewById(R.id.lay_remove);
        }
    }
}
