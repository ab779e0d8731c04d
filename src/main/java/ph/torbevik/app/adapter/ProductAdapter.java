/*
 * Shows each CartModel as a product row with prices, discount, a stock label, detail fields, an
 * image and a cart quantity control. The Add, plus and minus buttons change the model and the
 * quantity field at once, then call the activity's cart API and tracking methods. Typed changes go
 * through a TextWatcher that waits two seconds and checks the value against stock_quantity. The
 * isPlusMinus flag is shared by every row. Each button handler sets it before changing the field
 * and clears it afterwards, so the watcher ignores those edits. Binding removes the old watcher
 * before setting the text, then adds a new one.
 */
package ph.torbevik.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import ph.torbevik.app.R;
import ph.torbevik.app.activity.ProductDetailActivity;
import ph.torbevik.app.activity.ProductListActivity;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.model.CartModel;

public class ProductAdapter extends RecyclerView.Adapter {
    private List<CartModel> lists;
    private Context svContext;
    /**
     * Receives every cart API, buy and tracking call from every row.
     */
    ProductListActivity act;
    /**
     * Built once from the context and used only to show the stock-limit toasts.
     */
    GlobalMethods gm;
    /**
     * Shared by all rows. It is true only while a button handler runs, which is when that
     * handler's own setText fires the watcher synchronously.
     */
    boolean isPlusMinus = false, qtyHasFocus = false;

    public ProductAdapter(List<CartModel> lists, Context svContext, ProductListActivity act) {
        this.lists = lists;
        this.svContext = svContext;
        this.act = act;
        gm = new GlobalMethods(svContext);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_cart, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final CartModel singleModel = lists.get(position);

        ((ViewHolder) holder).txt_product.setText(singleModel.getName());
        ((ViewHolder) holder).txt_price.setText("\u20B1 " + singleModel.getPrice());
        ((ViewHolder) holder).txt_mrp_price.setText("\u20B1 " + singleModel.getShow_price());
        ((ViewHolder) holder).txt_mrp_price.setPaintFlags(((ViewHolder) holder).txt_mrp_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        ((ViewHolder) holder).txt_offer_percentage.setText(singleModel.getOffer_percentage() + "% OFF");

        String qty_in_stock = singleModel.getQty_in_stock();
        // Logs the raw stock value before it is parsed.
        Log.d("tag", "API Call mgflm: " + qty_in_stock);

        // An empty value skips the label block, so the stock text and the cart buttons keep
        // whatever state the layout or an earlier bind left. A non-empty value must parse as an
        // int.
        if (!qty_in_stock.equals("")) {
            int qty_in_stock_count = Integer.parseInt(qty_in_stock);
            // Example: 12 gives green "In Stock", 3 gives red "Low in Stock", and 0 or any
            // negative value gives "Out of Stock" and hides the cart buttons.
            if (qty_in_stock_count >= 10) {
                ((ViewHolder) holder).txt_qty_in_stock.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).txt_qty_in_stock.setText("In Stock");
                ((ViewHolder) holder).lay_cart_btn.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).txt_qty_in_stock.setTextColor(svContext.getResources().getColor(R.color.main_green_color));
            } else if (qty_in_stock_count > 0 && qty_in_stock_count < 10) {
                ((ViewHolder) holder).txt_qty_in_stock.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).txt_qty_in_stock.setText("Low in Stock");
                ((ViewHolder) holder).lay_cart_btn.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).txt_qty_in_stock.setTextColor(svContext.getResources().getColor(R.color.red_btn_bg_color));
            } else if (qty_in_stock_count <= 0) {
                ((ViewHolder) holder).txt_qty_in_stock.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).txt_qty_in_stock.setText("Out of Stock");

                ((ViewHolder) holder).lay_cart_btn.setVisibility(View.GONE);
                ((ViewHolder) holder).txt_qty_in_stock.setTextColor(svContext.getResources().getColor(R.color.red_btn_bg_color));
            }
        }

        // Only the exact strings "0.00" and "0" count as no discount. Example: "0.0" or "5" keeps
        // the struck price and the "% OFF" label visible.
        if((singleModel.getOffer_percentage().equals("0.00") || singleModel.getOffer_percentage().equals("0")))
        {
            ((ViewHolder) holder).txt_mrp_price.setVisibility(View.GONE);
            ((ViewHolder) holder).txt_offer_percentage.setVisibility(View.GONE);

        } else {
            ((ViewHolder) holder).txt_mrp_price.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).txt_offer_percentage.setVisibility(View.VISIBLE);
        }

        String image = singleModel.getImage().replaceAll("\\/", "/");
        // With an empty URL no load starts, so the image view keeps whatever it already showed.
        if (!image.equals("")) {
            Glide.with(svContext).load(image).into(((ViewHolder) holder).img_product);
        }

        // The old watcher must be removed before the setText below, or binding would post a
        // delayed cart update for a value nobody typed. It is null on a holder's first bind.
        if (((ViewHolder) holder).quantityWatcher != null) {
            ((ViewHolder) holder).txt_quantity.removeTextChangedListener(((ViewHolder) holder).quantityWatcher);
        }
        ((ViewHolder) holder).txt_quantity.setText(singleModel.getQuantity());
        ((ViewHolder) holder).txt_strength.setText(singleModel.getStrength());
        ((ViewHolder) holder).txt_manufacturer.setText(singleModel.getManufacturer());
        ((ViewHolder) holder).txt_medicine_form.setText(singleModel.getMedicine_form());
        ((ViewHolder) holder).txt_molecule.setText(singleModel.getMolecule());

        // Empty detail fields are hidden, and shown again when a rebound row has them.
        if (singleModel.getStrength().equals("")) {
            ((ViewHolder) holder).txt_strength.setVisibility(View.GONE);
        } else {
            ((ViewHolder) holder).txt_strength.setVisibility(View.VISIBLE);
        }
        if (singleModel.getManufacturer().equals("")) {
            ((ViewHolder) holder).txt_manufacturer.setVisibility(View.GONE);
        } else {
            ((ViewHolder) holder).txt_manufacturer.setVisibility(View.VISIBLE);
        }
        if (singleModel.getMedicine_form().equals("")) {
            ((ViewHolder) holder).txt_medicine_form.setVisibility(View.GONE);
        } else {
            ((ViewHolder) holder).txt_medicine_form.setVisibility(View.VISIBLE);
        }
        if (singleModel.getMolecule().equals("")) {
            ((ViewHolder) holder).txt_molecule.setVisibility(View.GONE);
        } else {
            ((ViewHolder) holder).txt_molecule.setVisibility(View.VISIBLE);
        }

        // Exactly "0" shows only the Add button. Any other value, including "", shows the stepper
        // with that text.
        if (singleModel.getQuantity().equals("0")) {
            ((ViewHolder) holder).txt_add.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).txt_quantity.setVisibility(View.GONE);
            ((ViewHolder) holder).img_minus.setVisibility(View.GONE);
            ((ViewHolder) holder).img_plus.setVisibility(View.GONE);
        } else {
            ((ViewHolder) holder).txt_add.setVisibility(View.GONE);
            ((ViewHolder) holder).txt_quantity.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).img_minus.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).img_plus.setVisibility(View.VISIBLE);
        }
        ((ViewHolder) holder).txt_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                singleModel.setQuantity("1");
                // Set before setText("1"), so the watcher sees the flag and skips the delayed
                // update.
                isPlusMinus = true;
                ((ViewHolder) holder).txt_quantity.setText("1");
                ((ViewHolder) holder).txt_add.setVisibility(View.GONE);
                ((ViewHolder) holder).txt_quantity.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).img_minus.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).img_plus.setVisibility(View.VISIBLE);
                // Sends the new total quantity, here 1, rather than a change amount.
                act.callAPIAddToCart(singleModel.getProduct_id(), String.valueOf(1));
                // Cleared only after setText has fired the watcher, so later typing is handled
                // again.
                isPlusMinus = false;
                act.trackEventAddToCartSmartech(singleModel);
            }
        });

        ((ViewHolder) holder).txt_quantity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        ((ViewHolder) holder).quantityWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Logs both flags on every text change; qtyHasFocus is never changed by this
                // adapter.
                Log.d("isPlusMinus", String.valueOf(isPlusMinus) + "$" + String.valueOf(qtyHasFocus));

                // Only typed edits reach this branch, because button edits arrive while the flag
                // is true.
                if (!isPlusMinus) {

                    // Send the typed quantity after a short pause
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {

                            // Reads the field when the runnable runs, not when it was posted. No
                            // runnable is cancelled, so typing 1 then 2 within two seconds makes
                            // both runs read "12" and both send it.
                            String ed_qty = ((ViewHolder) holder).txt_quantity.getText().toString();
                            // Empty or zero input only shows the stock hint; the model and the
                            // cart stay unchanged.
                            if (ed_qty.equals("") || ed_qty.equals("0")) {
                                gm.showToastTop("Available stock " + singleModel.getStock_quantity() + ", to proceed select quantity between 1 to " + singleModel.getStock_quantity());
                            } else {
                                //update data
                                int qty = Integer.valueOf(ed_qty);
                                // stock_quantity must parse as an int. Example: with stock 5,
                                // typing 7 shows the hint, while typing 3 stores "3" and sends 3
                                // to the cart API.
                                if (qty > Integer.valueOf(singleModel.getStock_quantity())) {
                                    gm.showToastTop("Available stock " + singleModel.getStock_quantity() + ", to proceed select quantity between 1 to " + singleModel.getStock_quantity());
                                } else {
                                    singleModel.setQuantity(String.valueOf(qty));
                                    act.callAPIAddToCart(singleModel.getProduct_id(), String.valueOf(qty));
                                    act.trackEventAddToCartSmartech(singleModel);
                                }
                            }
                        }
                    }, 2000);
                }
            }
        };
        ((ViewHolder) holder).txt_quantity.addTextChangedListener(((ViewHolder) holder).quantityWatcher);

        ((ViewHolder) holder).img_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPlusMinus = true;
                // Empty or "0" is treated as 1, so minus then takes the remove branch instead of
                // going negative.
                String qty = ((ViewHolder) holder).txt_quantity.getText().toString();
                if (qty.equals("") || qty.equals("0"))
                    qty = "1";
                int quantity = Integer.valueOf(qty);

                // Going from 1 to 0 removes the item from the cart instead of sending a zero
                // quantity, and shows the Add button again.
                if (quantity == 1) {
                    singleModel.setQuantity("0");
                    ((ViewHolder) holder).txt_quantity.setText("0");
                    ((ViewHolder) holder).txt_add.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).txt_quantity.setVisibility(View.GONE);
                    ((ViewHolder) holder).img_minus.setVisibility(View.GONE);
                    ((ViewHolder) holder).img_plus.setVisibility(View.GONE);
                    act.callAPIRemoveItemFromCart(singleModel.getProduct_id());
                    act.trackEventRemoveFromCartSmartech(singleModel, -1);

                } else {
                    // Example: 4 becomes 3. The model and the field take the new value before the
                    // stock check below.
                    quantity--;
                    singleModel.setQuantity(String.valueOf(quantity));
                    ((ViewHolder) holder).txt_quantity.setText(String.valueOf(quantity));
                    ((ViewHolder) holder).txt_add.setVisibility(View.GONE);
                    ((ViewHolder) holder).txt_quantity.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).img_minus.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).img_plus.setVisibility(View.VISIBLE);
                    // If the lowered value still exceeds stock, only the hint is shown. Example:
                    // stock 2 and quantity 5 leaves 4 displayed, with no API call.
                    if (quantity > Integer.valueOf(singleModel.getStock_quantity())) {
                        gm.showToastTop("Available stock " + singleModel.getStock_quantity() + ", to proceed select quantity between 1 to " + singleModel.getStock_quantity());
                    } else {
                        // The cart API gets the new total; tracking records it as a removal of one
                        // unit.
                        act.callAPIAddToCart(singleModel.getProduct_id(), String.valueOf(quantity));
                        act.trackEventRemoveFromCartSmartech(singleModel, -1);
                    }

                }
                // Cleared after every branch, so later typing is handled again.
                isPlusMinus = false;
            }
        });

        ((ViewHolder) holder).img_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPlusMinus = true;
                String qty = ((ViewHolder) holder).txt_quantity.getText().toString();
                // Treating empty as "0" means the first plus press gives 1.
                if (qty.equals("") || qty.equals("0"))
                    qty = "0";
                int quantity = Integer.valueOf(qty);

                quantity++;
                // Nothing changes when the limit is passed. Example: stock 3 and quantity 3 gives
                // 4, which is over 3, so only the hint is shown.
                if (quantity > Integer.valueOf(singleModel.getStock_quantity())) {
                    gm.showToastTop("Available stock " + singleModel.getStock_quantity() + ", to proceed select quantity between 1 to " + singleModel.getStock_quantity());
                } else {
                    singleModel.setQuantity(String.valueOf(quantity));
                    ((ViewHolder) holder).txt_quantity.setText(String.valueOf(quantity));
                    ((ViewHolder) holder).txt_add.setVisibility(View.GONE);
                    ((ViewHolder) holder).txt_quantity.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).img_minus.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).img_plus.setVisibility(View.VISIBLE);
                    act.callAPIAddToCart(singleModel.getProduct_id(), String.valueOf(quantity));
                    act.trackEventAddToCartSmartech(singleModel);
                }
                isPlusMinus = false;
            }
        });

        ((ViewHolder) holder).txt_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buy always sends quantity "1", whatever the quantity field shows.
                act.callAPIBuy(singleModel.getProduct_id(), "1");

            }
        });

        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the product screen with the product id and the product name as its title.
                Intent intent = new Intent(svContext, ProductDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", singleModel.getProduct_id());
                bundle.putString("title", singleModel.getName());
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
        // The id equals the position, so it names a slot rather than a product.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position means a holder, and the watcher stored on it, is reused only
        // for the same position.
        return position;
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_product, txt_price, txt_mrp_price, txt_offer_percentage, txt_add, txt_qty_in_stock, txt_strength, txt_manufacturer, txt_medicine_form, txt_molecule, txt_buy;
        EditText txt_quantity;
        ImageView img_minus, img_plus, img_product;
        RelativeLayout lay_cart_btn;
        /**
         * Kept on the holder so the next bind can remove exactly the watcher it added before.
         */
        TextWatcher quantityWatcher;

        ViewHolder(@NonNull View view) {
            super(view);

            txt_product = view.findViewById(R.id.txt_product);
            txt_price = view.findViewById(R.id.txt_price);
            txt_mrp_price = view.findViewById(R.id.txt_mrp_price);
            txt_offer_percentage = view.findViewById(R.id.txt_offer_percentage);
            txt_quantity = view.findViewById(R.id.txt_quantity);
            txt_add = view.findViewById(R.id.txt_add);
            txt_qty_in_stock = view.findViewById(R.id.txt_qty_in_stock);
            txt_strength = view.findViewById(R.id.txt_strength);
            txt_manufacturer = view.findViewById(R.id.txt_manufacturer);
            txt_medicine_form = view.findViewById(R.id.txt_medicine_form);
            txt_molecule = view.findViewById(R.id.txt_molecule);
            txt_buy = view.findViewById(R.id.txt_buy);
            img_minus = view.findViewById(R.id.img_minus);
            img_plus = view.findViewById(R.id.img_plus);
            img_product = view.findViewById(R.id.img_product);
            lay_cart_btn = view.findViewById(R.id.lay_cart_btn);
        }
    }
}
