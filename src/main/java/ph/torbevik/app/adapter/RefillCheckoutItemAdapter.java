/*
 * Binds each cart line of the refill checkout to a row that shows name, price, subtotal and
 * quantity, with an Add button or a minus/plus stepper for editing the quantity in place. Every
 * tap follows the same order: write the new quantity string into the CartModel, switch the row
 * between its Add state (quantity "0") and its stepper state, then report the change to the
 * hosting RefillCheckoutActivity. The list is stored as the same reference the caller passed in,
 * so the mutated CartModel objects are the ones the activity holds. A non-null activity is
 * required because every click handler calls into it.
 */
package ph.torbevik.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ph.torbevik.app.R;
import ph.torbevik.app.activity.RefillCheckoutActivity;
import ph.torbevik.app.model.CartModel;

public class RefillCheckoutItemAdapter extends RecyclerView.Adapter
{
    private List<CartModel> lists;
    private Context svContext;
    /**
     * Receives every quantity change made here, through callAPIAddToCart or
     * callAPIRemoveItemFromCart.
     */
    RefillCheckoutActivity mRefillCheckoutActivityQty;

    public RefillCheckoutItemAdapter(List<CartModel> items, Context svContext, RefillCheckoutActivity mRefillCheckoutActivity) {
        lists = items;
        this.svContext = svContext;
        this.mRefillCheckoutActivityQty = mRefillCheckoutActivity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int pos)
    {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View listViewItem = inflater.inflate(R.layout.list_view_refill_checkout_item, viewGroup, false);
        return new ViewHolder(listViewItem);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder1, int position)
    {
        final CartModel singleModel = lists.get(position);
        final ViewHolder holder = (ViewHolder) holder1;

        holder.txt_product.setText(singleModel.getName());
        holder.txt_price.setText("Price: ₱ "+singleModel.getPrice());
        holder.txt_sub_total.setText("Sub Total: ₱ "+singleModel.getSub_total());
        holder.txt_qty.setText("Quantity: "+singleModel.getQuantity());

        // The stepper number is the raw quantity string; the click handlers update only this view,
        // so the labelled txt_qty and txt_sub_total keep their bind-time text until the row is
        // bound again.
        holder.txt_quantity.setText(singleModel.getQuantity());

        // Exact string match: only the literal "0" shows the Add button; any other value shows the
        // stepper.
        if(singleModel.getQuantity().equals("0"))
        {
            holder.txt_add.setVisibility(View.VISIBLE);
            holder.txt_quantity.setVisibility(View.GONE);
            holder.img_minus.setVisibility(View.GONE);
            holder.img_plus.setVisibility(View.GONE);
        }
        else
        {
            holder.txt_add.setVisibility(View.GONE);
            holder.txt_quantity.setVisibility(View.VISIBLE);
            holder.img_minus.setVisibility(View.VISIBLE);
            holder.img_plus.setVisibility(View.VISIBLE);
        }

        holder.txt_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Add always starts the item at one. The model is updated before the activity
                // call, so the activity sees the new value.
                singleModel.setQuantity("1");

                ((ViewHolder) holder1).txt_quantity.setText("1");

                ((ViewHolder) holder1).txt_add.setVisibility(View.GONE);
                ((ViewHolder) holder1).txt_quantity.setVisibility(View.VISIBLE);
                ((ViewHolder) holder1).img_minus.setVisibility(View.VISIBLE);
                ((ViewHolder) holder1).img_plus.setVisibility(View.VISIBLE);

                mRefillCheckoutActivityQty.callAPIAddToCart(singleModel.getProduct_id(), String.valueOf(1));

            }
        });

        holder.img_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int int_quantity;

                // Assumes the quantity holds a decimal integer string; Integer.valueOf throws
                // NumberFormatException otherwise.
                int_quantity = Integer.valueOf(singleModel.getQuantity());

                // At one, a decrement would reach zero, so the row goes back to its Add state and
                // the item is removed through callAPIRemoveItemFromCart instead of being sent with
                // quantity zero.
                if(int_quantity == 1)
                {
                    singleModel.setQuantity("0");

                    ((ViewHolder) holder1).txt_quantity.setText("0");

                    ((ViewHolder) holder1).txt_add.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder1).txt_quantity.setVisibility(View.GONE);
                    ((ViewHolder) holder1).img_minus.setVisibility(View.GONE);
                    ((ViewHolder) holder1).img_plus.setVisibility(View.GONE);

                    mRefillCheckoutActivityQty.callAPIRemoveItemFromCart(singleModel.getProduct_id());

                }
                else
                {
                    // Example: a quantity of 3 becomes 2, the model stores "2", and
                    // callAPIAddToCart receives "2", which is the new total rather than a change
                    // of minus one.
                    int_quantity = int_quantity - 1;

                    singleModel.setQuantity(String.valueOf(int_quantity));

                    ((ViewHolder) holder1).txt_quantity.setText(String.valueOf(int_quantity));

                    ((ViewHolder) holder1).txt_add.setVisibility(View.GONE);
                    ((ViewHolder) holder1).txt_quantity.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder1).img_minus.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder1).img_plus.setVisibility(View.VISIBLE);

                    mRefillCheckoutActivityQty.callAPIAddToCart(singleModel.getProduct_id(), String.valueOf(int_quantity));

                }
            }
        });

        holder.img_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int int_quantity = Integer.valueOf(singleModel.getQuantity());

                int_quantity = int_quantity + 1;

                // Caps the quantity at the stock level. With stock "5", a quantity of 4 becomes 5
                // and is accepted. A quantity of 5 would become 6, which is greater than 5, so
                // only the toast shows and the model, view and server stay unchanged.
                if(int_quantity > Integer.valueOf(singleModel.getStock_quantity()))
                {
                    Toast.makeText(svContext, "Please enter a valid quantity between 1 and "+singleModel.getStock_quantity(), Toast.LENGTH_SHORT).show();
                }
                else {

                    singleModel.setQuantity(String.valueOf(int_quantity));

                    ((ViewHolder) holder1).txt_quantity.setText(String.valueOf(int_quantity));

                    ((ViewHolder) holder1).txt_add.setVisibility(View.GONE);
                    ((ViewHolder) holder1).txt_quantity.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder1).img_minus.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder1).img_plus.setVisibility(View.VISIBLE);

                    // As with minus, the full new quantity is sent, not an increment.
                    mRefillCheckoutActivityQty.callAPIAddToCart(singleModel.getProduct_id(), String.valueOf(int_quantity));

                }
            }
        });

        // Hides the divider under the last row. For example, with 4 items, only position 3 loses
        // its divider.
        if ((lists.size() - 1) == position) {

            holder.view_divider.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount()
    {
        return lists.size();
    }

    @Override
    public long getItemId(int position)
    {
        // The item id is the position, so ids follow row order and not the cart item.
        return position;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Each position gets its own view type, so RecyclerView reuses a holder only for the same
        // position. This limits how much visibility state carries from one item to another.
        return position;
    }

    /**
     * Caches the row's views once per inflation so that binding does not repeat findViewById.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView txt_product, txt_price, txt_qty, txt_sub_total, txt_add, txt_quantity;
        ImageView img_minus, img_plus;
        View view_divider;

        ViewHolder(View itemView)
        {
            super(itemView);

            txt_product = itemView.findViewById(R.id.txt_product);
            txt_price = itemView.findViewById(R.id.txt_price);
            txt_qty = itemView.findViewById(R.id.txt_qty);
            txt_sub_total = itemView.findViewById(R.id.txt_sub_total);
            view_divider = itemView.findViewById(R.id.view_divider);
            txt_add = itemView.findViewById(R.id.txt_add);
            txt_quantity = itemView.findViewById(R.id.txt_quantity);
            img_minus = itemView.findViewById(R.id.img_minus);
            img_plus = itemView.findViewById(R.id.img_plus);
        }
    }
}
