/*
 * Shows a list of AddressModel entries as rows built from list_view_address. Each row shows an
 * HTML-formatted summary: name and mobile in bold, followed by any non-empty address parts. Its
 * radio button is checked when the selected flag is "1". A tap on the row, the radio button, the
 * edit control or the delete control is passed to the AddressListActivity together with the bound
 * position, and the activity changes the data. The view control is handled here and opens
 * AddressViewActivity with the address id. The adapter reads the caller's list on every bind, so
 * the activity must notify the adapter after changing that list.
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
import ph.torbevik.app.activity.AddressListActivity;
import ph.torbevik.app.activity.AddressViewActivity;
import ph.torbevik.app.model.AddressModel;

public class AddressAdapter extends RecyclerView.Adapter {

    private List<AddressModel> lists;
    private Context svContext;
    AddressListActivity mAddressListActivityQty;


    /**
     * The list reference is stored as is, so later changes made by the activity to the same list
     * show up on the next bind.
     */
    public AddressAdapter(List<AddressModel> listdata, Context context, AddressListActivity mAddressListActivity) {
        this.lists = listdata;
        this.svContext = context;
        this.mAddressListActivityQty = mAddressListActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View singleRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_address, parent, false);
        return new ViewHolder(singleRow);
    }

    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final AddressModel singleModel = lists.get(position);

        // Name and mobile are always shown. House, city, province and post code are added only
        // when not empty. Example: name "A", mobile "1", house "", city "C" gives
        // "<b>A</b><br><b>1</b><br>C".
        String description = "<b>" + singleModel.getName() + "</b>";

        description += "<br><b>" + singleModel.getMobile() + "</b>";

        if (!singleModel.getHouse().equals("")) {
            description += "<br>" + singleModel.getHouse();
        }

        if (!singleModel.getCity().equals("")) {
            description += "<br>" + singleModel.getCity();
        }

        if (!singleModel.getProvince().equals("")) {
            description += "<br>" + singleModel.getProvince();
        }

        if (!singleModel.getPost_code().equals("")) {
            description += "<br>" + singleModel.getPost_code();
        }


        ViewHolder viewHolder = (ViewHolder) holder;
        // Html.fromHtml turns the <b> and <br> tags into bold spans and line breaks.
        viewHolder.txt_description.setText(Html.fromHtml(description));

        // The flag is compared as the string "1", and any other value unchecks the button. Both
        // states are set so a rebound holder cannot keep an earlier check.
        if (singleModel.getSelected().equals("1")) {
            viewHolder.rb.setChecked(true);
        } else {
            viewHolder.rb.setChecked(false);
        }


        // The row and the radio button both call selectAddressRadio. The position is captured when
        // the row is bound, not when it is clicked.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                mAddressListActivityQty.selectAddressRadio(position);
            }
        });

        viewHolder.rb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                mAddressListActivityQty.selectAddressRadio(position);
            }
        });


        viewHolder.img_edit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                mAddressListActivityQty.editRecord(position);
            }
        });

        viewHolder.img_delete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                mAddressListActivityQty.deleteRecord(position);
            }
        });

        viewHolder.img_view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Only the address id and a fixed title go into the extras.
                Intent intent = new Intent(svContext, AddressViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", singleModel.getId());
                bundle.putString("title", "Address Details");
                intent.putExtras(bundle);
                svContext.startActivity(intent);
            }
        });

    }

    @Override
    public long getItemId(int position) {
        // Returns the position, so ids are not stable across inserts or removals.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, but onCreateViewHolder ignores viewType, so
        // every row uses the same layout.
        return position;
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    /**
     * Looks up the row's views once per inflated row so binding can reuse them.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {

        RadioButton rb;
        TextView txt_description;
        LinearLayout img_edit, img_delete, img_view;
        View view_divider;

        ViewHolder(View itemView) {
            super(itemView);
            rb = itemView.findViewById(R.id.rb);
            txt_description = itemView.findViewById(R.id.txt_description);
            view_divider = itemView.findViewById(R.id.view_divider);
            img_edit = itemView.findViewById(R.id.img_edit);
            img_delete = itemView.findViewById(R.id.img_delete);
            img_view = itemView.findViewById(R.id.img_view);
        }
    }

}
