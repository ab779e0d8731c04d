/*
 * Shows one row per CartModel with its name, prices, offer, image and medicine details, and lets
 * the user change that item's cart quantity in place. Each bind wires listeners that first update
 * the shared CartModel and the row's views, then call the owning ProductDetailActivity for the
 * cart, buy and tracking work. The add button is shown on its own, or the quantity field is shown
 * with the minus and plus icons; the listeners switch between these two states. Tapping the row
 * body opens another product detail screen for that row's product.
 */
package ph.torbevik.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import ph.torbevik.app.R;
import ph.torbevik.app.activity.ProductDetailActivity;
import ph.torbevik.app.model.CartModel;

public class RelatedProductAdapter extends RecyclerView.Adapter {

    /**
     * Backing list; the quantity listeners change these same model objects, so a new count is
     * still there when the row is bound again.
     */
    private List<CartModel> lists;

    /**
     * Used for image loading, toasts and starting the detail screen.
     */
    private Context svContext;
    /**
     * Receives every cart, buy and tracking call made from the row listeners, so it must be set
     * before any row is tapped.
     */
    ProductDetailActivity act;

    public RelatedProductAdapter(List<CartModel> exercisesList, Context context, ProductDetailActivity act) {
        this.lists = exercisesList;
        svContext = context;
        this.act = act;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_view_cart, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView only reuses a
     * holder for that same position, and views hidden with GONE below never show up in another
     * product's row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Ids equal positions, so an item's id changes if the list is reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, int position) {
        final CartModel singleModel = lists.get(position);
        final ViewHolder holder = (ViewHolder) holder1;
        holder.txt_product.setText(singleModel.getName());
        // Shows the selling price after a currency sign and a space; the list price gets the same
        // prefix and is drawn struck through.
        holder.txt_price.setText("\u20b1" + " " + singleModel.getPrice());
        holder.txt_mrp_price.setText("\u20b1" + " " + singleModel.getShow_price());
        holder.txt_mrp_price.setPaintFlags(holder.txt_mrp_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.txt_offer_percentage.setText(singleModel.getOffer_percentage() + "% OFF");
        // An offer of exactly "0" or "0.00" hides both the struck list price and the percentage
        // label; any other spelling, such as "0.0", still shows them.
        if (singleModel.getOffer_percentage().equals("0.00") || singleModel.getOffer_percentage().equals("0")) {
            holder.txt_mrp_price.setVisibility(View.GONE);
            holder.txt_offer_percentage.setVisibility(View.GONE);
        }
        // Glide is only asked to load when the URL is non-empty, so a row with no image keeps
        // whatever the ImageView already shows.
        String image_url = singleModel.getImage();
        image_url = image_url.replaceAll("\\/", "/");
        if (!image_url.equals("")) {
            Glide.with(svContext).load(image_url).into(holder.img_product);
        }
        holder.txt_quantity.setText(singleModel.getQuantity());

        holder.txt_strength.setText(singleModel.getStrength());
        holder.txt_manufacturer.setText(singleModel.getManufacturer());
        holder.txt_medicine_form.setText(singleModel.getMedicine_form());
        holder.txt_molecule.setText(singleModel.getMolecule());

        // Each detail line with an empty value is hidden and never made visible again here, which
        // relies on holders staying with one position.
        if (singleModel.getStrength().equals("")) {
            holder.txt_strength.setVisibility(View.GONE);
        }
        if (singleModel.getManufacturer().equals("")) {
            holder.txt_manufacturer.setVisibility(View.GONE);
        }
        if (singleModel.getMedicine_form().equals("")) {
            holder.txt_medicine_form.setVisibility(View.GONE);
        }
        if (singleModel.getMolecule().equals("")) {
            holder.txt_molecule.setVisibility(View.GONE);
        }

        // Quantity "0" means the item is not in the cart, so only the add button shows; any other
        // value shows the count with the minus and plus icons.
        if (singleModel.getQuantity().equals("0")) {
            holder.txt_add.setVisibility(View.VISIBLE);
            holder.txt_quantity.setVisibility(View.GONE);
            holder.img_minus.setVisibility(View.GONE);
            holder.img_plus.setVisibility(View.GONE);
        } else {
            holder.txt_add.setVisibility(View.GONE);
            holder.txt_quantity.setVisibility(View.VISIBLE);
            holder.img_minus.setVisibility(View.VISIBLE);
            holder.img_plus.setVisibility(View.VISIBLE);
        }
        holder.txt_add.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Adding sets the quantity to 1 in both the model and the row, then asks the
                // activity to add one unit and record the add event.
                singleModel.setQuantity("1");
                ((ViewHolder) holder1).txt_quantity.setText("1");
                ((ViewHolder) holder1).txt_add.setVisibility(View.GONE);
                ((ViewHolder) holder1).txt_quantity.setVisibility(View.VISIBLE);
                ((ViewHolder) holder1).img_minus.setVisibility(View.VISIBLE);
                ((ViewHolder) holder1).img_plus.setVisibility(View.VISIBLE);

                act.callAPIAddToCart(singleModel.getProduct_id(), String.valueOf(1));
                act.trackEventAddToCartSmartech(singleModel);
            }
        });

        // While the quantity field has focus, the adapter stores that field, its model and isFocus
        // = 1; losing focus clears all three. The log line tags the product id with 1 or 0.
        holder.txt_quantity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editTextCurrentQty = ((ViewHolder) holder1).txt_quantity;
                    Log.d("afterTextChangedModal", singleModel.getProduct_id() + ":" + "1");
                    isFocus = 1;
                    currentModel = singleModel;
                } else {
                    editTextCurrentQty = null;
                    isFocus = 0;
                    currentModel = null;
                    Log.d("afterTextChangedModal", singleModel.getProduct_id() + ":" + "0");
                }
            }
        });



        holder.img_minus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reads the count from the field, not the model, so a hand-typed value is the
                // starting point; empty or "0" counts as 1 and so removes the item.
                // Integer.valueOf throws NumberFormatException on non-numeric text.
                String qty = ((ViewHolder) holder1).txt_quantity.getText().toString();
                if (qty.equals("") || qty.equals("0")) {
                    qty = "1";
                }
                int i = Integer.valueOf(qty);
                // At 1, minus puts the row back into the add-button state and asks the activity to
                // remove the product rather than set a zero count.
                if (i == 1) {
                    singleModel.setQuantity("0");
                    ((ViewHolder) holder1).txt_quantity.setText("0");
                    ((ViewHolder) holder1).txt_add.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder1).txt_quantity.setVisibility(View.GONE);
                    ((ViewHolder) holder1).img_minus.setVisibility(View.GONE);
                    ((ViewHolder) holder1).img_plus.setVisibility(View.GONE);

                    act.callAPIRemoveItemFromCart(singleModel.getProduct_id());
                    act.trackEventRemoveFromCartSmartech(singleModel, -1);
                } else {
                    // Otherwise the count drops by one, and the model and field are updated before
                    // the stock check; for example, 3 becomes 2.
                    i = i - 1;
                    singleModel.setQuantity(String.valueOf(i));
                    ((ViewHolder) holder1).txt_quantity.setText(String.valueOf(i));

                    ((ViewHolder) holder1).txt_add.setVisibility(View.GONE);
                    ((ViewHolder) holder1).txt_quantity.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder1).img_minus.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder1).img_plus.setVisibility(View.VISIBLE);
                    // With stock "5" and a typed 8, minus gives 7, which is above stock, so a
                    // toast shows and no cart call is made, though the row already reads 7. Within
                    // stock, the new count goes to callAPIAddToCart together with a remove event.
                    if (i > Integer.valueOf(singleModel.getStock_quantity())) {
                        Toast.makeText(svContext, "Please enter a valid quantity between 1 and " + singleModel.getStock_quantity(), Toast.LENGTH_SHORT).show();
                    } else {
                        act.callAPIAddToCart(singleModel.getProduct_id(), String.valueOf(i));
                        act.trackEventRemoveFromCartSmartech(singleModel, -1);
                    }
                }
            }
        });

        holder.img_plus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String qty = ((ViewHolder) holder1).txt_quantity.getText().toString();
                // Empty or "0" starts from 0, so the first press gives 1.
                if (qty.equals("") || qty.equals("0")) {
                    qty = "0";
                }
                int i = Integer.valueOf(qty);
                i = i + 1;
                // The stock check runs before anything changes: with stock "5" and a count of 5,
                // plus gives 6, a toast shows, and the model, field and cart stay at 5.
                if (i > Integer.valueOf(singleModel.getStock_quantity())) {
                    Toast.makeText(svContext, "Please enter a valid quantity between 1 and " + singleModel.getStock_quantity(), Toast.LENGTH_SHORT).show();
                } else {
                    singleModel.setQuantity(String.valueOf(i));
                    ((ViewHolder) holder1).txt_quantity.setText(String.valueOf(i));

                    ((ViewHolder) holder1).txt_add.setVisibility(View.GONE);
                    ((ViewHolder) holder1).txt_quantity.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder1).img_minus.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder1).img_plus.setVisibility(View.VISIBLE);
                    // The cart call gets the new total count, such as "6" after plus on 5, not the
                    // increment.
                    act.callAPIAddToCart(singleModel.getProduct_id(), String.valueOf(i));
                    act.trackEventAddToCartSmartech(singleModel);
                }
            }
        });

        holder.txt_buy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Buy always sends quantity "1", whatever count the row shows, and records it as
                // an add event.
                act.callAPIBuy(singleModel.getProduct_id(), "1");
                act.trackEventAddToCartSmartech(singleModel);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this row's product id and name as the "id" and "title" extras.
                Intent i = new Intent(svContext, ProductDetailActivity.class);
                Bundle b = new Bundle();
                b.putString("id", singleModel.getProduct_id());
                b.putString("title", singleModel.getName());
                i.putExtras(b);
                svContext.startActivity(i);
            }
        });


    }


    @Override
    public int getItemCount() {
        return lists.size();
    }

    /**
     * Holds the row's views, looked up once from list_view_cart; txt_quantity is an EditText, so
     * the count can also be typed.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_product, txt_price, txt_mrp_price, txt_offer_percentage, txt_add, txt_strength, txt_manufacturer,
                txt_medicine_form, txt_molecule, txt_buy;
        EditText txt_quantity;
        ImageView img_minus, img_plus, img_product;

        ViewHolder(final View itemView) {
            super(itemView);
            txt_product = (TextView) itemView.findViewById(R.id.txt_product);
            txt_price = (TextView) itemView.findViewById(R.id.txt_price);
            txt_mrp_price = (TextView) itemView.findViewById(R.id.txt_mrp_price);
            txt_offer_percentage = (TextView) itemView.findViewById(R.id.txt_offer_percentage);
            txt_quantity = (EditText) itemView.findViewById(R.id.txt_quantity);
            txt_add = (TextView) itemView.findViewById(R.id.txt_add);
            txt_strength = (TextView) itemView.findViewById(R.id.txt_strength);
            txt_manufacturer = (TextView) itemView.findViewById(R.id.txt_manufacturer);
            txt_medicine_form = (TextView) itemView.findViewById(R.id.txt_medicine_form);
            txt_molecule = (TextView) itemView.findViewById(R.id.txt_molecule);
            txt_buy = (TextView) itemView.findViewById(R.id.txt_buy);

            img_minus = (ImageView) itemView.findViewById(R.id.img_minus);
            img_plus = (ImageView) itemView.findViewById(R.id.img_plus);
            img_product = (ImageView) itemView.findViewById(R.id.img_product);

        }
    }

    /**
     * Focus state written by the quantity field's focus listener: 1 with the focused field and its
     * model while a quantity has focus, 0 and nulls otherwise.
     */
    int isFocus = 0;
    EditText editTextCurrentQty;
    CartModel currentModel = null;


}
