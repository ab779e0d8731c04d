/*
 * Binds a list of CartModel rows into cart item views and turns taps on them into cart actions on
 * the supplied DialogCart. Binding fills the price, stock and product fields and hides the empty
 * ones. It then shows either an Add button or a quantity box with minus and plus, depending on
 * whether the quantity is "0". Add, minus, plus, delete, typed quantities and Buy each update the
 * row's model and views first, then call DialogCart's add, remove or buy API and its tracking
 * methods. The adapter-wide isPlusMinus flag lets the button handlers change the quantity box
 * without the text watcher sending a second, delayed update.
 */
package ph.torbevik.app.adapter;

import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import ph.torbevik.app.R;
import ph.torbevik.app.activity.DialogCart;
import ph.torbevik.app.activity.ProductDetailActivity;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.model.CartModel;

public class MainCartAdapter extends RecyclerView.Adapter{
    /**
     * Holds the caller's own list, not a copy, so getItemCount and binding read whatever the owner
     * has put in it once the adapter is notified.
     */
    private List<CartModel> lists;
    private Context svContext;
    /**
     * Receives every cart API call and tracking event raised from the rows.
     */
    DialogCart mDialogCartQty;
    /**
     * Shared by all rows; it is set true while a button handler writes into a quantity box, so the
     * watcher's afterTextChanged, which runs inside setText, skips its delayed send.
     */
    boolean isPlusMinus = false;
    /**
     * Used here only to show the stock-limit toast.
     */
    GlobalMethods gm;



    public MainCartAdapter(List<CartModel> lists, Context context, DialogCart mDialogCartQty) {
        this.lists = lists;
        this.svContext = context;
        this.mDialogCartQty = mDialogCartQty;
        gm = new GlobalMethods(svContext);
    }

    /**
     * Holds one row's views; quantityWatcher keeps the watcher added on the last bind so the next
     * bind can detach it before adding a new one.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_product, txt_price, txt_mrp_price,txt_offer_percentage,txt_add,txt_delete,txt_qty_in_stock,txt_strength,txt_manufacturer,txt_medicine_form,txt_molecule,txt_buy;
        EditText txt_quantity;
        ImageView img_minus, img_plus,img_product;
        LinearLayout lay_cart_btn;
        TextWatcher quantityWatcher;

        ViewHolder(View v) {
            super(v);
            txt_product = v.findViewById(R.id.txt_product);
            txt_price = v.findViewById(R.id.txt_price);
            txt_mrp_price = v.findViewById(R.id.txt_mrp_price);
            txt_offer_percentage = v.findViewById(R.id.txt_offer_percentage);
            txt_add = v.findViewById(R.id.txt_add);
            txt_quantity = v.findViewById(R.id.txt_quantity);
            img_minus = v.findViewById(R.id.img_minus);
            img_plus = v.findViewById(R.id.img_plus);
            txt_delete = v.findViewById(R.id.txt_delete);
            img_product = v.findViewById(R.id.img_product);
            txt_qty_in_stock = v.findViewById(R.id.txt_qty_in_stock);
            txt_strength = v.findViewById(R.id.txt_strength);
            txt_manufacturer = v.findViewById(R.id.txt_manufacturer);
            txt_medicine_form = v.findViewById(R.id.txt_medicine_form);
            txt_molecule = v.findViewById(R.id.txt_molecule);
            lay_cart_btn = v.findViewById(R.id.lay_cart_btn);
            txt_buy = v.findViewById(R.id.txt_buy);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_main_cart, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The listeners below capture this object, so their setQuantity calls change the list
        // entry itself.
        final CartModel singleModel = lists.get(position);

        ((ViewHolder) holder).txt_product.setText(singleModel.getName());
        ((ViewHolder) holder).txt_price.setText("\u20B1 "+singleModel.getPrice());
        ((ViewHolder) holder).txt_mrp_price.setText("\u20B1 "+singleModel.getShow_price());
        ((ViewHolder) holder).txt_mrp_price.setPaintFlags(((ViewHolder) holder).txt_mrp_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ((ViewHolder) holder).txt_mrp_price.setPaintFlags(((ViewHolder) holder).txt_mrp_price.getPaintFlags() | Paint.ANTI_ALIAS_FLAG);
        ((ViewHolder) holder).txt_offer_percentage.setText(singleModel.getOffer_percentage()+"% OFF");

        // Empty stock text skips the whole badge block, leaving txt_qty_in_stock and the cart
        // buttons as the layout set them; otherwise the text must parse as an int.
        if(!singleModel.getQty_in_stock().equals("")) {
            int stokavaial = Integer.parseInt(singleModel.getQty_in_stock());
            Log.d("tag", "API Call my_cart_items response: " + singleModel.getQty_in_stock());
            // Thresholds: 10 or more shows In Stock in main_green_color; 1 to 9, e.g. "7", shows
            // Low in Stock in red_btn_bg_color; 0 or less shows Out of Stock and hides the cart
            // buttons.
            if (stokavaial >= 10) {
                ((ViewHolder) holder).txt_qty_in_stock.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).txt_qty_in_stock.setText("In Stock");
                ((ViewHolder) holder).lay_cart_btn.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).txt_qty_in_stock.setTextColor(svContext.getResources().getColor(R.color.main_green_color));
            } else if (stokavaial > 0 && stokavaial < 10) {
                ((ViewHolder) holder).txt_qty_in_stock.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).txt_qty_in_stock.setText("Low in Stock");
                ((ViewHolder) holder).lay_cart_btn.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).txt_qty_in_stock.setTextColor(svContext.getResources().getColor(R.color.red_btn_bg_color));
            } else if (stokavaial <= 0) {
                ((ViewHolder) holder).txt_qty_in_stock.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).txt_qty_in_stock.setText("Out of Stock");
                ((ViewHolder) holder).lay_cart_btn.setVisibility(View.GONE);
                ((ViewHolder) holder).txt_qty_in_stock.setTextColor(svContext.getResources().getColor(R.color.red_btn_bg_color));
            }
        }

        // This is an exact string match, so only "0.00" or "0" count as no discount, and then both
        // the struck MRP and the percentage are hidden.
        if(singleModel.getOffer_percentage().equals("0.00") || singleModel.getOffer_percentage().equals("0")) {
            ((ViewHolder) holder).txt_mrp_price.setVisibility(View.GONE);
            ((ViewHolder) holder).txt_offer_percentage.setVisibility(View.GONE);
        } else {
            ((ViewHolder) holder).txt_mrp_price.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).txt_offer_percentage.setVisibility(View.VISIBLE);
        }
        String image = singleModel.getImage();
        image = image.replaceAll("\\/", "/");
        // Glide loads only a non-empty URL; with an empty one the image view keeps what it already
        // showed.
        if(!image.equals("")) {
            Glide.with(svContext)
                    .load(image)
                    .into((((ViewHolder) holder).img_product));
        }

        // The watcher from the previous bind is detached before the box is filled, so setText
        // below does not post a delayed add-to-cart call and watchers do not pile up on a reused
        // holder.
        if (((ViewHolder) holder).quantityWatcher != null) {
            ((ViewHolder) holder).txt_quantity.removeTextChangedListener(((ViewHolder) holder).quantityWatcher);
        }
        ((ViewHolder) holder).txt_quantity.setText(singleModel.getQuantity());
        ((ViewHolder) holder).txt_strength.setText(singleModel.getStrength());
        ((ViewHolder) holder).txt_manufacturer.setText(singleModel.getManufacturer());
        ((ViewHolder) holder).txt_medicine_form.setText(singleModel.getMedicine_form());
        ((ViewHolder) holder).txt_molecule.setText(singleModel.getMolecule());

        // Each optional detail is hidden when its text is empty and set visible otherwise, so a
        // rebind restores it.
        if(singleModel.getStrength().equals("")) {
            ((ViewHolder) holder).txt_strength.setVisibility(View.GONE);
        } else { ((ViewHolder) holder).txt_strength.setVisibility(View.VISIBLE);
        }
        if(singleModel.getManufacturer().equals("")) { ((ViewHolder) holder).txt_manufacturer.setVisibility(View.GONE);
        } else { ((ViewHolder) holder).txt_manufacturer.setVisibility(View.VISIBLE);
        }
        if(singleModel.getMedicine_form().equals("")) { ((ViewHolder) holder).txt_medicine_form.setVisibility(View.GONE);
        } else { ((ViewHolder) holder).txt_medicine_form.setVisibility(View.VISIBLE);
        }
        if(singleModel.getMolecule().equals("")) { ((ViewHolder) holder).txt_molecule.setVisibility(View.GONE);
        } else { ((ViewHolder) holder).txt_molecule.setVisibility(View.VISIBLE);
        }

        // Quantity "0" means the item is not in the cart, so Add shows alone; any other value
        // shows the box with minus and plus.
        if(singleModel.getQuantity().equals("0")){
            ((ViewHolder) holder).txt_add.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).txt_quantity.setVisibility(View.GONE);
            ((ViewHolder) holder).img_minus.setVisibility(View.GONE);
            ((ViewHolder) holder).img_plus.setVisibility(View.GONE);
        }else {
            ((ViewHolder) holder).txt_add.setVisibility(View.GONE);
            ((ViewHolder) holder).txt_quantity.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).img_minus.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).img_plus.setVisibility(View.VISIBLE);
        }

        ((ViewHolder) holder).txt_delete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Read before the dialog opens, so the tracked amount is the quantity at the
                // moment Delete was tapped.
                String str_qty = singleModel.getQuantity();
                // The model is zeroed only when Delete is confirmed, so Cancel keeps the
                // old quantity.
                AlertDialog.Builder builder = new AlertDialog.Builder(svContext);
                builder.setMessage("Are you sure you want to delete?");
                builder.setCancelable(true);
                builder.setPositiveButton(
                        "Delete",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                // The model is zeroed and the row switched to Add before the API
                                // call, so the row looks removed right away.
                                singleModel.setQuantity("0");
                                ((ViewHolder) holder).txt_add.setVisibility(View.VISIBLE);
                                ((ViewHolder) holder).txt_quantity.setVisibility(View.GONE);
                                ((ViewHolder) holder).img_minus.setVisibility(View.GONE);
                                ((ViewHolder) holder).img_plus.setVisibility(View.GONE);
                                mDialogCartQty.callAPIRemoveItemFromCart(singleModel.getProduct_id());
                                // Tracked as the negative of the whole quantity, e.g. "3" gives
                                // -3; the saved string must parse as an int.
                                int quant = - Integer.valueOf(str_qty);
                                mDialogCartQty.trackEventRemoveFromCartSmartech(singleModel,quant);

                            }
                        });

                builder.setNegativeButton(
                        "Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alert11 = builder.create();
                alert11.show();
            }
        });

        ((ViewHolder) holder).txt_add.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                singleModel.setQuantity("1");
                // The flag is held true around the setText below so the watcher does not also
                // queue a send of "1".
                isPlusMinus = true;
                ((ViewHolder) holder).txt_quantity.setText("1");
                ((ViewHolder) holder).txt_add.setVisibility(View.GONE);
                ((ViewHolder) holder).txt_quantity.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).img_minus.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).img_plus.setVisibility(View.VISIBLE);
                // Sends quantity 1 directly; the flag is then cleared so later typing is sent
                // again.
                mDialogCartQty.callAPIAddToCart(singleModel.getProduct_id(),String.valueOf(1));
                isPlusMinus = false;
                mDialogCartQty.trackEventAddToCartSmartech(singleModel);

            }
        });

        ((ViewHolder) holder).quantityWatcher = new TextWatcher() {

            // Runs for typed edits and for any setText made while isPlusMinus is false.
            public void afterTextChanged(Editable s) {

                // Typed quantities are sent after a short delay; +/- buttons handle their own updates
                if(!isPlusMinus) {
                    // Each edit posts its own check on the current thread's looper; after 2000 ms
                    // it reads the box as it is then, not the text that triggered it.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            String qty = ((ViewHolder) holder).txt_quantity.getText().toString();

                            // Empty or "0" sends nothing and shows the stock hint; any other value
                            // is sent as the new total quantity, e.g. typing 4 sends "4".
                            if (qty.equals("") || qty.equals("0")) {
                                gm.showToastTop("Available stock " + singleModel.getStock_quantity() + ", to proceed select quantity between 1 to " + singleModel.getStock_quantity());
                            } else {
                                int pos = Integer.valueOf(qty);
                                mDialogCartQty.callAPIAddToCart(singleModel.getProduct_id(), String.valueOf(pos));
                                mDialogCartQty.trackEventAddToCartSmartech(singleModel);

                            }
                        }
                    }, 2000);
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        };
        ((ViewHolder) holder).txt_quantity.addTextChangedListener(((ViewHolder) holder).quantityWatcher);

        ((ViewHolder) holder).img_minus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPlusMinus = true;
                // An empty or "0" box is read as 1, so pressing minus then takes the removal path.
                String qty = ((ViewHolder) holder).txt_quantity.getText().toString();

                if (qty.equals("") || qty.equals("0")) {
                    qty = "1";
                }
                int pos = Integer.valueOf(qty);
                // From 1, minus removes the item: the model and box go to "0", Add comes back, the
                // remove API runs and one unit is tracked as removed.
                if(pos == 1){
                    singleModel.setQuantity("0");
                    ((ViewHolder) holder).txt_quantity.setText("0");
                    ((ViewHolder) holder).txt_add.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).txt_quantity.setVisibility(View.GONE);
                    ((ViewHolder) holder).img_minus.setVisibility(View.GONE);
                    ((ViewHolder) holder).img_plus.setVisibility(View.GONE);
                    mDialogCartQty.callAPIRemoveItemFromCart(singleModel.getProduct_id());
                    int quant = -1;
                    mDialogCartQty.trackEventRemoveFromCartSmartech(singleModel,quant);

                }else {
                    // Otherwise the lowered total is sent through the add API, e.g. 5 becomes 4
                    // and "4" is sent, with one unit tracked as removed.
                    int updateqty = pos - 1;
                    singleModel.setQuantity(String.valueOf(updateqty));
                    ((ViewHolder) holder).txt_quantity.setText(String.valueOf(updateqty));
                    ((ViewHolder) holder).txt_add.setVisibility(View.GONE);
                    ((ViewHolder) holder).txt_quantity.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).img_minus.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).img_plus.setVisibility(View.VISIBLE);

                    // The model and box are already lowered before this check; if the new total is
                    // still above stock, only the toast shows and no API call is made.
                    if (updateqty > Integer.valueOf(singleModel.getStock_quantity())) {
                        gm.showToastTop("Available stock " + singleModel.getStock_quantity() + ", to proceed select quantity between 1 to " + singleModel.getStock_quantity());
                    } else {
                        mDialogCartQty.callAPIAddToCart(singleModel.getProduct_id(), String.valueOf(updateqty));
                        int quant = -1;
                        mDialogCartQty.trackEventRemoveFromCartSmartech(singleModel,quant);

                    }
                }
                // Cleared last so that later typed edits are sent again.
                isPlusMinus = false;
            }
        });

        ((ViewHolder) holder).img_plus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPlusMinus = true;
                String qty = ((ViewHolder) holder).txt_quantity.getText().toString();

                // Empty or "0" counts as 0, so plus gives 1.
                if (qty.equals("") || qty.equals("0")) {
                    qty = "0";
                }
                int pos = Integer.valueOf(qty);
                int updateqty = pos + 1;

                // Stock caps the increase: with stock "5" and 5 in the box, 6 > 5 shows the toast
                // and leaves the model, box and cart unchanged.
                if (updateqty > Integer.valueOf(singleModel.getStock_quantity())) {
                    gm.showToastTop("Available stock " + singleModel.getStock_quantity() + ", to proceed select quantity between 1 to " + singleModel.getStock_quantity());
                } else {
                    singleModel.setQuantity(String.valueOf(updateqty));
                    ((ViewHolder) holder).txt_quantity.setText(String.valueOf(updateqty));
                    ((ViewHolder) holder).txt_add.setVisibility(View.GONE);
                    ((ViewHolder) holder).txt_quantity.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).img_minus.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).img_plus.setVisibility(View.VISIBLE);
                    // Sends the new total rather than the step, then tracks an add.
                    mDialogCartQty.callAPIAddToCart(singleModel.getProduct_id(), String.valueOf(updateqty));
                    mDialogCartQty.trackEventAddToCartSmartech(singleModel);

                }
                isPlusMinus = false;
            }
        });

        ((ViewHolder) holder).txt_buy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Buy always sends quantity "1", whatever the box holds.
                mDialogCartQty.callAPIBuy(singleModel.getProduct_id(),"1");
            }
        });

        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Tapping the row opens ProductDetailActivity with the product id and name under
                // the keys "id" and "title".
                Intent intent = new Intent(svContext, ProductDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", singleModel.getProduct_id());
                bundle.putString("title", singleModel.getName());
                intent.putExtras(bundle);
                svContext.startActivity(intent);
            }
        });
    }


    /**
     * Follows the current size of the shared list.
     */
    public int getItemCount() {
        return lists.size();
    }

    /**
     * The id is the position, so it changes whenever rows move.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * A distinct view type per position turns off cross-row recycling. onBindViewHolder also
     * restores the visibility of views it sets to GONE.
     */
    public int getItemViewType(int position) {
        return position;
    }
}
