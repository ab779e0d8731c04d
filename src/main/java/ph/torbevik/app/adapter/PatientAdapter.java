/*
 * Shows each PatientModel as one row of a RecyclerView and sends every tap on a row back to the
 * owning PatientListActivity. Binding builds an HTML summary from name, sex and mobile, and sets
 * the radio button from the model's selected field. It then attaches listeners that pass either
 * the row position (select, delete) or the patient id (prescriptions) to the activity. The view
 * button starts PatientViewActivity directly. The adapter keeps no selection state of its own, so
 * a selection change shows only once the models change and the row is bound again.
 */
package ph.torbevik.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ph.torbevik.app.R;
import ph.torbevik.app.activity.PatientListActivity;
import ph.torbevik.app.activity.PatientViewActivity;
import ph.torbevik.app.model.PatientModel;

public class PatientAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference; every position the listeners report is an index into this same list.
     */
    private List<PatientModel> lists;
    private Context svContext;
    /**
     * Receives every callback except "view". It is never null-checked, so it must be set before
     * any row can be tapped.
     */
    PatientListActivity mPatientListActivityQty;

    public PatientAdapter(List<PatientModel> lists, Context svContext, PatientListActivity mPatientListActivityQty) {
        this.lists = lists;
        this.svContext = svContext;
        this.mPatientListActivityQty = mPatientListActivityQty;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_patient, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final PatientModel singleModel = lists.get(position);

        // The name is always the first, bold line. Sex and mobile are added on their own lines
        // only when they are non-empty, and they must be non-null for equals to run. Example: name
        // "Ana", sex "", mobile "0917" gives "<b>Ana</b><br>0917".
        String desc = "<b>" + singleModel.getName() + "</b>";
        if(!singleModel.getSex().equals(""))
        {
            desc = desc + "<br>" + singleModel.getSex();
        }
        if(!singleModel.getMobile().equals(""))
        {
            desc = desc + "<br>" + singleModel.getMobile();
        }
        ((ViewHolder) holder).txt_description.setText(Html.fromHtml(desc));

        // Only the exact string "1" checks the button. Any other value unchecks it, so a reused
        // holder never keeps an old check.
        if(singleModel.getSelected().equals("1"))
        {
            ((ViewHolder) holder).rb.setChecked(true);

        }
        else
        {
            ((ViewHolder) holder).rb.setChecked(false);
        }

        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this row was bound, so it points at the list as
                // it was at that bind.
                mPatientListActivityQty.selectAddressRadio(position);
            }
        });

        ((ViewHolder) holder).rb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPatientListActivityQty.selectAddressRadio(position);
            }
        });

        ((ViewHolder) holder).img_pres.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prescriptions are looked up by patient id rather than position, so this still
                // names the right patient if the list order changes.
                mPatientListActivityQty.viewPres(singleModel.getId());
            }
        });

        ((ViewHolder) holder).img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion is reported by position; the activity decides what to remove and how to
                // refresh.
                mPatientListActivityQty.deleteRecord(position);
            }
        });

        ((ViewHolder) holder).txt_prescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPatientListActivityQty.viewPres(singleModel.getId());
            }
        });

        ((ViewHolder) holder).img_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen reads the "id" and "title" keys; the title is the fixed text
                // "Patient Details".
                Intent intent = new Intent(svContext, PatientViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", singleModel.getId());
                bundle.putString("title", "Patient Details");
                intent.putExtras(bundle);
                svContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it names a slot in the list rather than a patient.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView reuses a holder only for the same
        // position. onCreateViewHolder ignores the type and always inflates the same layout.
        return position;
    }

    /**
     * Caches the row's child views once, so binding does not search the layout again. The click
     * targets here are LinearLayouts.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton rb;
        TextView txt_description,txt_prescription;
        View view_divider;
        LinearLayout img_pres,img_delete,img_view;

        ViewHolder(@NonNull View view) {
            super(view);
            rb = view.findViewById(R.id.rb);
            txt_description = view.findViewById(R.id.txt_description);
            txt_prescription = view.findViewById(R.id.txt_prescription);
            view_divider = view.findViewById(R.id.view_divider);
            img_pres = view.findViewById(R.id.img_pres);
            img_delete = view.findViewById(R.id.img_delete);
            img_view = view.findViewById(R.id.img_view);
        }
    }
}
