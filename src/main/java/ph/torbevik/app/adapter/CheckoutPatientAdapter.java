/*
 * Shows the patients available at checkout as selectable rows, each with an HTML description and a
 * radio button. Selecting, editing and deleting are passed to CheckoutPatientListActivity by row
 * position, and viewing opens PatientViewActivity directly. The radio's checked state is read from
 * the model's selected field on each bind, so a new selection appears only after the rows are
 * bound again.
 */
package ph.torbevik.app.adapter;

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

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ph.torbevik.app.R;
import ph.torbevik.app.activity.CheckoutPatientListActivity;
import ph.torbevik.app.activity.PatientViewActivity;
import ph.torbevik.app.model.PatientModel;

public class CheckoutPatientAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is held by reference, and the positions passed to the activity index into
     * it.
     */
    private List<PatientModel> lists;
    private Context svContext;
    /**
     * Handles selection, editing and deletion for the rows.
     */
    CheckoutPatientListActivity mCheckoutPatientListActivityQty;

    public CheckoutPatientAdapter(List<PatientModel> lists, Context context, CheckoutPatientListActivity mCheckoutPatientListActivity) {
        this.lists = lists;
        this.svContext = context;
        this.mCheckoutPatientListActivityQty = mCheckoutPatientListActivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_checkout_patient, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The position is captured as final, so each callback passes the index the row had when it
        // was bound.
        final PatientModel singleModel = lists.get(position);

        // The name is always shown in bold. Sex and mobile are each added on a new line only when
        // they are non-empty. For example, a name and sex with an empty mobile gives
        // "<b>name</b><br>sex".
        String desc = "<b>" + singleModel.getName() + "</b>";

        if (!singleModel.getSex().equals("")) {
            desc = desc + "<br>" + singleModel.getSex();
        }
        if (!singleModel.getMobile().equals("")) {
            desc = desc + "<br>" + singleModel.getMobile();
        }

        ((ViewHolder) holder).txt_description.setText(Html.fromHtml(desc));

        // Only the value "1" checks the radio. Any other value clears it, so a reused row never
        // keeps an old check.
        if(singleModel.getSelected().equals("1")){
            ((ViewHolder) holder).rb.setChecked(true);
        }else{
            ((ViewHolder) holder).rb.setChecked(false);
        }

        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the row and a tap on the radio both go through selectAddressRadio, so
                // the activity decides which model becomes selected.
                mCheckoutPatientListActivityQty.selectAddressRadio(position);
            }
        });

        ((ViewHolder) holder).rb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCheckoutPatientListActivityQty.selectAddressRadio(position);
            }
        });

        ((ViewHolder) holder).img_pres.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view named img_pres is a LinearLayout, and it opens editing for this
                // position.
                mCheckoutPatientListActivityQty.editRecord(position);
            }
        });
        ((ViewHolder) holder).img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheckoutPatientListActivityQty.deleteRecord(position);
            }
        });
        ((ViewHolder) holder).img_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Viewing does not go through the activity. It starts PatientViewActivity with the
                // patient id and a fixed title.
                Intent i = new Intent(svContext, PatientViewActivity.class);
                Bundle bn = new Bundle();
                bn.putString("id", singleModel.getId());
                bn.putString("title", "Patient Details");
                i.putExtras(bn);
                svContext.startActivity(i);

            }
        });
    }

    /**
     * Caches the row's views. The three action views are LinearLayouts, despite their img_ names.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_description;
        RadioButton rb;
        LinearLayout img_pres, img_delete, img_view;
        View view_divider;

        ViewHolder(View view) {
            super(view);
            rb = (RadioButton) view.findViewById(R.id.rb);
            txt_description = (TextView) view.findViewById(R.id.txt_description);
            view_divider = (View) view.findViewById(R.id.view_divider);
            img_pres = (LinearLayout) view.findViewById(R.id.img_pres);
            img_delete = (LinearLayout) view.findViewById(R.id.img_delete);
            img_view = (LinearLayout) view.findViewById(R.id.img_view);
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
