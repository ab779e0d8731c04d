/*
 * Shows each PrescriptionModel as a row holding a nested horizontal RecyclerView of images, and
 * sends row actions back to PrescriptionListActivity by position. Binding splits the model's
 * comma-separated prescription string into PresImageModel entries, then wraps them in a fresh
 * PresImageAdapter. Binding sets neither the description text nor the radio state; it builds only
 * the nested list and attaches the click listeners. Selecting, editing and deleting are all left
 * to the activity.
 */
package ph.torbevik.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ph.torbevik.app.R;
import ph.torbevik.app.activity.PrescriptionListActivity;
import ph.torbevik.app.model.PresImageModel;
import ph.torbevik.app.model.PrescriptionModel;

public class PrescriptionAdapter extends RecyclerView.Adapter {
    private List<PrescriptionModel> lists;
    private Context svContext;
    /**
     * Receives the select, edit and delete callbacks. It is never null-checked.
     */
    PrescriptionListActivity mPrescriptionListActivityQty;

    public PrescriptionAdapter(List<PrescriptionModel> lists, Context svContext, PrescriptionListActivity mPrescriptionListActivityQty) {
        this.lists = lists;
        this.svContext = svContext;
        this.mPrescriptionListActivityQty = mPrescriptionListActivityQty;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the inflated row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_prescription, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final PrescriptionModel singleModel = lists.get(position);

        List<PresImageModel> list_pres_images = new ArrayList<>();
        // Splits on every comma. Example: "a.jpg,b.jpg" gives two parts, "a,,b" gives an empty
        // middle part, and "" gives one empty part, because String.split returns the whole input
        // when nothing matches.
        List<String> arrPres = Arrays.asList(singleModel.getPrescription().split(","));

        for (int i = 0; i < arrPres.size(); i++) {
            // Each image gets its index as a string id. Example: "a.jpg,b.jpg" becomes
            // ("0","a.jpg") and ("1","b.jpg").
            list_pres_images.add(new PresImageModel("" + i, arrPres.get(i)));
        }

        // A new nested adapter is created on every bind, so the images always reflect the model's
        // current string.
        PresImageAdapter adapter = new PresImageAdapter(list_pres_images, svContext);

        ((ViewHolder) holder).recycler_view_pres.setHasFixedSize(true);
        // Horizontal and not reversed, so images run left to right in the order they appear in the
        // string. A new layout manager replaces the old one on each bind.
        LinearLayoutManager layoutManager = new LinearLayoutManager(svContext, LinearLayoutManager.HORIZONTAL, false);
        ((ViewHolder) holder).recycler_view_pres.setLayoutManager(layoutManager);

        ((ViewHolder) holder).recycler_view_pres.setAdapter(adapter);


        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row and tapping its radio button report the same position, so both
                // have the same effect.
                mPrescriptionListActivityQty.selectAddressRadio(position);
            }
        });

        ((ViewHolder) holder).rb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPrescriptionListActivityQty.selectAddressRadio(position);
            }
        });

        ((ViewHolder) holder).img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit is reported by the position captured when this row was bound.
                mPrescriptionListActivityQty.editRecord(position);
            }
        });

        ((ViewHolder) holder).img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete is also position-based; any list change and refresh happen in the
                // activity.
                mPrescriptionListActivityQty.deleteRecord(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it names a slot rather than a prescription.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position means a holder is reused only for the same position;
        // onCreateViewHolder still inflates one layout for all of them.
        return position;
    }

    /**
     * Looks up the row's child views once, including the nested RecyclerView that each bind fills.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton rb;
        RecyclerView recycler_view_pres;
        TextView txt_description;
        View view_divider;
        ImageView img_edit, img_delete;

        ViewHolder(@NonNull View view) {
            super(view);
            rb = view.findViewById(R.id.rb);
            txt_description = view.findViewById(R.id.txt_description);
            view_divider = view.findViewById(R.id.view_divider);
            img_edit = view.findViewById(R.id.img_edit);
            img_delete = view.findViewById(R.id.img_delete);
            recycler_view_pres = view.findViewById(R.id.recycler_view_pres);

        }
    }
}
