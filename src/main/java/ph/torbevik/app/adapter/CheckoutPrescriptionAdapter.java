/*
 * Shows the prescriptions available at checkout as selectable rows. Each row holds a nested
 * horizontal RecyclerView of the prescription's images, built from a comma-separated string.
 * Selecting, editing and deleting are passed to CheckoutPrescriptionListActivity by row position,
 * and the radio's checked state comes from the model's selected field on each bind.
 */
package ph.torbevik.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ph.torbevik.app.R;
import ph.torbevik.app.activity.CheckoutPrescriptionListActivity;
import ph.torbevik.app.model.PresImageModel;
import ph.torbevik.app.model.PrescriptionModel;

public class CheckoutPrescriptionAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is held by reference, and the positions sent to the activity index into
     * it.
     */
    private List<PrescriptionModel> lists;
    private Context svContext;
    /**
     * Handles selection, editing and deletion for the rows.
     */
    CheckoutPrescriptionListActivity mPrescriptionListActivityQty;

    public CheckoutPrescriptionAdapter(List<PrescriptionModel> lists, Context context, CheckoutPrescriptionListActivity mPrescriptionListActivity) {
        this.lists = lists;
        this.svContext = context;
        this.mPrescriptionListActivityQty = mPrescriptionListActivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_checkout_prescription, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The position is captured as final, so each callback passes the index the row had when it
        // was bound.
        final PrescriptionModel singleModel = lists.get(position);

        List<PresImageModel> presImageModels = new ArrayList<>();

        // Prescription images are stored as a comma-separated list
        List<String> items = Arrays.asList(singleModel.getPrescription().split(","));
        // Each image gets its index as a string id. For example, "a.jpg,b.jpg" gives ids "0" and
        // "1". An empty string still yields one entry with an empty path, because String.split
        // returns a single empty element.
        for (int i = 0; i < items.size(); i++) {
            presImageModels.add(new PresImageModel("" + i, items.get(i)));
        }
        // A new image adapter is created on every bind, so the nested list always reflects the
        // current model.
        PresImageAdapter adapter = new PresImageAdapter(presImageModels, svContext);

        ((ViewHolder) holder).recycler_view_pres.setHasFixedSize(true);
        // The images scroll horizontally, and a new layout manager is set on each bind because a
        // layout manager can belong to only one RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(svContext, LinearLayoutManager.HORIZONTAL, false);
        ((ViewHolder) holder).recycler_view_pres.setLayoutManager(layoutManager);
        ((ViewHolder) holder).recycler_view_pres.setAdapter(adapter);


        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row and the radio button both select through the same call.
                mPrescriptionListActivityQty.selectAddressRadio(position);
            }
        });

        ((ViewHolder) holder).rb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPrescriptionListActivityQty.selectAddressRadio(position);
            }
        });

        // The radio is checked or cleared from the model on every bind, so only the selected row
        // shows as chosen.
        ((ViewHolder) holder).rb.setChecked(singleModel.getSelected().equals("1"));

        ((ViewHolder) holder).img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing and deletion pass only the position, and the activity resolves which
                // prescription that is.
                mPrescriptionListActivityQty.editRecord(position);
            }
        });
        ((ViewHolder) holder).img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPrescriptionListActivityQty.deleteRecord(position);
            }
        });
    }

    /**
     * Caches the row's views, including the nested image list.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_description;
        RadioButton rb;
        ImageView img_edit, img_delete;
        RecyclerView recycler_view_pres;
        View view_divider;

        ViewHolder(View view) {
            super(view);
            rb = (RadioButton) view.findViewById(R.id.rb);
            txt_description = (TextView) view.findViewById(R.id.txt_description);
            view_divider = (View) view.findViewById(R.id.view_divider);
            img_edit = (ImageView) view.findViewById(R.id.img_edit);
            img_delete = (ImageView) view.findViewById(R.id.img_delete);
            recycler_view_pres = (RecyclerView) view.findViewById(R.id.recycler_view_pres);
        }
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    @Override
    public long getItemId(int position) {
        // The row's position doubles as its id.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so holders are pooled per index.
        return position;
    }
}
