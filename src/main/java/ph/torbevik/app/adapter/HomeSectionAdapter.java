/*
 * Lists home-screen sections by name and launches a fixed screen when one is tapped.
 * onBindViewHolder sets the section name and a click listener that switches on the model's id
 * string. Ids 1, 2 and 3 open the consult-doctor, donate-medicine and lab-test screens directly.
 * Id 4 opens the refill order list for a logged-in user and the login screen otherwise. Any other
 * id makes the tap do nothing.
 */
package ph.torbevik.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ph.torbevik.app.R;
import ph.torbevik.app.activity.ConsultDoctorActivity;
import ph.torbevik.app.activity.DonateMedicineActivity;
import ph.torbevik.app.activity.LabTestActivity;
import ph.torbevik.app.activity.LoginActivity;
import ph.torbevik.app.activity.RefillOrderListActivity;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.model.SectionModel;

public class HomeSectionAdapter extends RecyclerView.Adapter {


    private List<SectionModel> lists;
    /**
     * Starts every screen launched from a tap; no NEW_TASK flag is set on these intents, so
     * starting them relies on this being an Activity context.
     */
    private Context svContext;

    public HomeSectionAdapter(List<SectionModel> lists, Context svContext) {
        this.lists = lists;
        this.svContext = svContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listview_home_section, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Declared final so the click listener can read this row's id when tapped.
        final SectionModel singleModel = lists.get(position);
        ViewHolder viewHolder = (ViewHolder)holder;

        viewHolder.txt_name.setText(singleModel.getName());


        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ids are compared as strings, so a value such as "01" matches no branch.
                if(singleModel.getId().equals("1")){

                    Intent intent = new Intent(svContext, ConsultDoctorActivity.class);
                    svContext.startActivity(intent);

                }
                else if(singleModel.getId().equals("2")){

                    Intent intent = new Intent(svContext, DonateMedicineActivity.class);
                    svContext.startActivity(intent);

                }
                else if(singleModel.getId().equals("3")){

                    Intent intent = new Intent(svContext, LabTestActivity.class);
                    svContext.startActivity(intent);

                }
                else if(singleModel.getId().equals("4")){
                    // Reads the is_login flag with false passed as the default, so only a stored
                    // true opens the refill list.
                    if (PreferenceConnector.readBoolean(svContext, "is_login", false)) {
                        svContext.startActivity(new Intent(svContext, RefillOrderListActivity.class));
                    } else {
                        svContext.startActivity(new Intent(svContext, LoginActivity.class));
                    }
                }

            }
        });

    }

    @Override
    public long getItemId(int position) {
        // The position is used as the item id, so ids change when the list order changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are only reused for the same row.
        return position;
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    /**
     * Holds the views found once when a row is inflated.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txt_name;
        ImageView img_thumbnail;

        ViewHolder(View v) {
            super(v);
            img_thumbnail = v.findViewById(R.id.img_thumbnail);
            txt_name = v.findViewById(R.id.txt_name);
        }
    }

}
