/*
 * Shows each saved address as a selectable checkout row and passes the row's actions back to the
 * owning list screen. Binding builds an HTML summary from the model and sets the radio from its
 * selected flag. Tapping the row or the radio calls selectAddressRadio, edit and delete call
 * editRecord and deleteRecord with the row index, and the view button opens AddressViewActivity
 * for that address id. The list is stored by reference, so the activity's changes to it appear
 * once the adapter is notified.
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

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ph.torbevik.app.R;
import ph.torbevik.app.activity.AddressViewActivity;
import ph.torbevik.app.activity.CheckoutAddressListActivity;
import ph.torbevik.app.model.AddressModel;

public class CheckoutAddressAdapter extends RecyclerView.Adapter {
    /**
     * Shared with the caller, not copied; getItemCount and every bind read it directly.
     */
    private List<AddressModel> lists;
    private Context svContext;
    /**
     * Receives adapter positions, so it must index the same list this adapter shows.
     */
    CheckoutAddressListActivity mCheckoutAddressListActivityQty;
    public CheckoutAddressAdapter(List<AddressModel> lists, Context context, CheckoutAddressListActivity checkoutAddressListActivity) {
        this.lists = lists;
        this.svContext = context;
        this.mCheckoutAddressListActivityQty = checkoutAddressListActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_view_checkout_address, viewGroup, false);

        return new ViewHolder(view);
    }
    @Override
    public  void  onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final AddressModel singleModel = lists.get(position);

        // Name and mobile are always shown in bold, and each later field is added on its own line
        // only when it is non-empty. For example, house "12 Rizal St", city "", province "Cebu"
        // and post code "" give "<b>Name</b><br><b>Mobile</b><br>12 Rizal St<br>Cebu".
        String text="<b>" +singleModel.getName() + "</b>";
        text += "<br><b>" +singleModel.getMobile() + "</b>";
        if(!singleModel.getHouse().equals("")){ text += "<br>" + singleModel.getHouse();  }
        if(!singleModel.getCity().equals("")){ text += "<br>" + singleModel.getCity();  }
        if(!singleModel.getProvince().equals("")){ text += "<br>" + singleModel.getProvince();  }
        if(!singleModel.getPost_code().equals("")){ text += "<br>" + singleModel.getPost_code();  }

        ViewHolder viewHolder = (ViewHolder ) holder;

        viewHolder.txt_description.setText(Html.fromHtml(text));
        // Only the string "1" counts as selected, and both branches set the radio so a rebound
        // holder never keeps an old check state.
        if(singleModel.getSelected().equals("1")){   viewHolder.rb.setChecked(true); }else { viewHolder.rb.setChecked(false);   }

        // Each listener keeps the position from bind time, so after the list changes the adapter
        // must be notified for clicks to reach the right index.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCheckoutAddressListActivityQty.selectAddressRadio(position);
            }
        });
        viewHolder.rb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCheckoutAddressListActivityQty.selectAddressRadio(position);
            }
        });
        viewHolder.img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCheckoutAddressListActivityQty.editRecord(position);
            }
        });
        viewHolder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCheckoutAddressListActivityQty.deleteRecord(position);
            }
        });
        viewHolder.img_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the address id and a fixed title travel as extras, not the whole model.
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
    public int getItemCount() {
        return lists.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is only reused for
        // the same position; onCreateViewHolder ignores viewType and always inflates the same
        // layout.
        return position;
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton rb;
        TextView txt_description;
        View view_divider;
        LinearLayout img_edit,img_delete,img_view;
        ViewHolder(View v) {
            super(v);
            rb = (RadioButton) v.findViewById(R.id.rb);
            txt_description = (TextView) v.findViewById(R.id.txt_description);
            view_divider = (View) v.findViewById(R.id.view_divider);
            img_edit = (LinearLayout) v.findViewById(R.id.img_edit);
            img_delete = (LinearLayout) v.findViewById(R.id.img_delete);
            img_view = (LinearLayout) v.findViewById(R.id.img_view);
        }
    }
}
