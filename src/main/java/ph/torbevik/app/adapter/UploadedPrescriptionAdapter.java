/*
 * Lists uploaded prescriptions as selectable rows, each holding a radio button and a horizontal
 * strip of that prescription's images. On every bind the model's comma-separated prescription
 * string is split into PresImageModel entries and handed to a new PresImageAdapter in a nested
 * RecyclerView. Tapping the row or its radio reports the position to the UploadedPresActivity,
 * which is expected to update the models' selected flags and refresh, since the radio's state is
 * read back from the model.
 */
package ph.torbevik.app.adapter;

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
import ph.torbevik.app.activity.UploadedPresActivity;
import ph.torbevik.app.model.PresImageModel;
import ph.torbevik.app.model.PrescriptionModel;

public class UploadedPrescriptionAdapter extends RecyclerView.Adapter
{
    private List<PrescriptionModel> storiesList;
    private Context svContext;
    /**
     * Receives the selection callbacks; svContext is only used to build the nested adapter and its
     * layout manager.
     */
    UploadedPresActivity mPrescriptionListActivityQty;

    public UploadedPrescriptionAdapter(List<PrescriptionModel> storiesList, Context svContext, UploadedPresActivity mPrescriptionListActivityQty)
    {
        this.storiesList = storiesList;
        this.svContext = svContext;
        this.mPrescriptionListActivityQty = mPrescriptionListActivityQty;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_uploaded_prescription, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final PrescriptionModel singleModel = storiesList.get(position);


        // Each comma-separated piece becomes one image entry whose id is its index, so
        // "a.jpg,b.jpg" gives ("0","a.jpg") and ("1","b.jpg"). An empty string still gives one
        // entry with an empty path, and trailing commas add nothing because split drops trailing
        // empty pieces.
        List<PresImageModel> dataList = new ArrayList<>();
        List<String> items = Arrays.asList(singleModel.getPrescription().split(","));
        for (int i = 0; i < items.size(); i++) {
            dataList.add(new PresImageModel("" + i, items.get(i)));
        }
        // The nested adapter and its layout manager are rebuilt on each bind, replacing whatever
        // the holder showed before.
        PresImageAdapter presImageAdapter = new PresImageAdapter(dataList, svContext);
        ((ViewHolder) holder).recycler_view_pres.setHasFixedSize(true);
        // use a linear layout manager
        LinearLayoutManager manager = new LinearLayoutManager(svContext, LinearLayoutManager.HORIZONTAL, false);
        ((ViewHolder) holder).recycler_view_pres.setLayoutManager(manager);
        ((ViewHolder) holder).recycler_view_pres.setAdapter(presImageAdapter);

        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Both the row and the radio send the bound position, so the activity decides
                // which row is checked, not the radio's own click state.
                mPrescriptionListActivityQty.selectAddressRadio(position);
            }
        });


        ((ViewHolder) holder).rb.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                mPrescriptionListActivityQty.selectAddressRadio(position);
            }
        });

        // The radio is checked or cleared from the model on every bind; because each position has
        // its own view type, a holder is not reused for another row's state.
        if (singleModel.getSelected().equals("1")) {
            ((ViewHolder) holder).rb.setChecked(true);
        } else {
            ((ViewHolder) holder).rb.setChecked(false);
        }
    }

    @Override
    public long getItemId(int position)
    {
        // Ids are positions, so they shift when earlier rows are removed.
        return position;
    }

    @Override
    public int getItemViewType(int position)
    {
        return position;
    }

    @Override
    public int getItemCount()
    {
        return storiesList.size();
    }

    private static class ViewHolder extends RecyclerView.ViewHolder
    {
        RadioButton rb;
        TextView txt_description;
        View view_divider;
        ImageView img_edit, img_delete;
        RecyclerView recycler_view_pres;

        ViewHolder(View itemView)
        {
            super(itemView);
            rb = itemView.findViewById(R.id.rb);
            txt_description = itemView.findViewById(R.id.txt_description);
            view_divider = itemView.findViewById(R.id.view_divider);
            img_edit = itemView.findViewById(R.id.img_edit);
            img_delete = itemView.findViewById(R.id.img_delete);
            recycler_view_pres = itemView.findViewById(R.id.recycler_view_pres);
        }
    }
}
