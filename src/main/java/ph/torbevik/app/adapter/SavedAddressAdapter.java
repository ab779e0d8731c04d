/*
 * Lists saved addresses; each row shows the address type as its title and the name and address
 * parts as formatted HTML. A model with an empty id stands for the add-new-address entry: its row
 * shows the new-address layout, and a tap calls back into LocationActivity. Rows with an id show
 * the saved layout, and a tap opens an address detail screen for that id.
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
import ph.torbevik.app.activity.AddressViewActivity;
import ph.torbevik.app.activity.LocationActivity;
import ph.torbevik.app.model.SavedAddressModel;

public class SavedAddressAdapter extends RecyclerView.Adapter {

    private List<SavedAddressModel> lists;

    private Context svContext;
    /**
     * Receives addNew() when the empty-id entry is tapped.
     */
    LocationActivity locationActivity;

    public SavedAddressAdapter(List<SavedAddressModel> exercisesList, Context context, LocationActivity location) {
        this.lists = exercisesList;
        svContext = context;
        locationActivity = location;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_view_saved_address, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same row.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        final SavedAddressModel singleModel = lists.get(position);

        // Puts the name in bold and the house on its own line, then adds city, province and post
        // code separated by commas, skipping any empty part; with an empty house and city "X", the
        // result is "<b>Name</b>, X" on one line.
        String added = "<b>" + singleModel.getName() + "</b>";
        if (!singleModel.getHouse().equals("")) {
            added = added + "<br>" + singleModel.getHouse();
        }
        if (!singleModel.getCity().equals("")) {
            added = added + ", " + singleModel.getCity();
        }
        if (!singleModel.getProvince().equals("")) {
            added = added + ", " + singleModel.getProvince();
        }
        if (!singleModel.getPost_code().equals("")) {
            added = added + ", " + singleModel.getPost_code();
        }

        ViewHolder holder = (ViewHolder) holder1;


        holder.txt_title.setText(singleModel.getAddress_type());
        holder.txt_description.setText(Html.fromHtml(added));


        // The same empty-id test also picks the tap action below, so the layout shown and the
        // action taken always agree.
        if (singleModel.getId().equals("")) {
            holder.lay_new.setVisibility(View.VISIBLE);
            holder.lay_saved.setVisibility(View.GONE);
        } else {
            holder.lay_new.setVisibility(View.GONE);
            holder.lay_saved.setVisibility(View.VISIBLE);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (singleModel.getId().equals("")) {
                    locationActivity.addNew();
                } else {
                    // Opens the address detail screen with the address id and a fixed title.
                    Intent i = new Intent(svContext, AddressViewActivity.class);
                    Bundle b = new Bundle();
                    b.putString("id", singleModel.getId());
                    b.putString("title", "Address Details");
                    i.putExtras(b);
                    svContext.startActivity(i);
                }
            }
        });


    }


    @Override
    public int getItemCount() {
        return lists.size();
    }

    /**
     * Holds the row's views, looked up once per holder from list_view_saved_address.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txt_title, txt_description;
        LinearLayout img_edit, img_delete, img_view, lay_saved, lay_new;
        RadioButton rb;
        View view_divider;

        ViewHolder(final View itemView) {
            super(itemView);
            rb = (RadioButton) itemView.findViewById(R.id.rb);
            txt_title = (TextView) itemView.findViewById(R.id.txt_title);
            txt_description = (TextView) itemView.findViewById(R.id.txt_description);

            view_divider = (View) itemView.findViewById(R.id.view_divider);
            img_edit = (LinearLayout) itemView.findViewById(R.id.img_edit);
            img_delete = (LinearLayout) itemView.findViewById(R.id.img_delete);
            img_view = (LinearLayout) itemView.findViewById(R.id.img_view);
            lay_saved = (LinearLayout) itemView.findViewById(R.id.lay_saved);
            lay_new = (LinearLayout) itemView.findViewById(R.id.lay_new);


        }
    }

}
