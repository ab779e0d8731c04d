/*
 * Lists the items of one order; each row shows the product name, unit price, subtotal, quantity
 * and medicine form with fixed text labels. Rows are display-only: binding sets the text and hides
 * the divider of the last row, and no click handlers are attached.
 */
package ph.torbevik.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ph.torbevik.app.R;
import ph.torbevik.app.activity.OrderDetailActivity;
import ph.torbevik.app.model.CartModel;

public class OrderItemAdapter extends RecyclerView.Adapter {
    private List<CartModel> lists;
    private Context svContext;
    /**
     * Kept from the constructor; binding here reads only the list and svContext is not used after
     * construction.
     */
    OrderDetailActivity mOrderDetailActivityQty;

    public OrderItemAdapter(List<CartModel> lists, Context svContext, OrderDetailActivity mOrderDetailActivityQty) {
        super();
        this.lists =lists;
        this.svContext=svContext;
        this.mOrderDetailActivityQty=mOrderDetailActivityQty;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_order_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CartModel singleModel =lists.get(position);
        ViewHolder mViewHolder = (ViewHolder) holder;
        mViewHolder.txt_product.setText(singleModel.getName());
        // Each value is appended to a fixed label as the model returns it, so a price of 120 shows
        // as "Price: ₱ 120"; no number formatting or rounding is done here.
        mViewHolder.txt_price.setText("Price: ₱ " + singleModel.getPrice());
        mViewHolder.txt_sub_total.setText("Sub Total: ₱ "+ singleModel.getSub_total());
        mViewHolder.txt_quantity.setText("Quantity: " + singleModel.getQuantity());
        mViewHolder.txt_medicine_form.setText("Medicine Form: " + singleModel.getMedicine_form());

        // Only the last position, size minus one, hides its divider, so no line is drawn after the
        // final item; with 3 items that is position 2.
        if(lists.size()-1==position){
            mViewHolder.view_divider.setVisibility(View.GONE);
        }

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
        // Each position is its own view type, so a row's holder is created for that position
        // rather than reused from another item.
        return position;
    }


    private static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txt_product, txt_price, txt_quantity, txt_sub_total, txt_medicine_form;
        View view_divider;

        ViewHolder(View v) {
            super(v);

            txt_product=v.findViewById(R.id.txt_product);
            txt_price=v.findViewById(R.id.txt_price);
            txt_quantity=v.findViewById(R.id.txt_quantity);
            txt_sub_total=v.findViewById(R.id.txt_sub_total);
            txt_medicine_form=v.findViewById(R.id.txt_medicine_form);
            view_divider=v.findViewById(R.id.view_divider);
        }
    }
}
