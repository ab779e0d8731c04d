/*
 * Renders the cart screen's rows and turns the row buttons into cart changes carried out by the
 * owning CartActivity. Each bind fills a row from a CartModel with price, discount, stock and
 * product details, and wires delete, add, minus, plus, buy and typed-quantity handlers. Each
 * handler updates the CartModel and the row's views, then calls the activity's cart API methods
 * and its add or remove tracking methods. The shared isPlusMinus flag is raised while a button
 * writes the quantity field, so the quantity TextWatcher ignores that change and only typed edits
 * start its delayed update.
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
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import ph.torbevik.app.R;
import ph.torbevik.app.activity.CartActivity;
import ph.torbevik.app.activity.ProductDetailActivity;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.model.CartModel;

public class CartActivityAdapter extends RecyclerView.Adapter {
    private List<CartModel> lists;
    private Context svContext;
    /**
     * Activity that performs the cart API calls and the tracking calls for all rows.
     */
    CartActivity mDialogCartQty;
    /**
     * True only while a button handler is writing the quantity text; the quantity watcher reads it
     * to skip those changes.
     */
    boolean isPlusMinus = false;
    /**
     * Used for the top toast shown when a requested quantity is outside the stock range.
     */
    GlobalMethods gm;

    public CartActivityAdapter(List<CartModel> lists, Context context, CartActivity mDialogCartQty) {
        this.lists = lists;
        this.svContext = context;
        this.mDialogCartQty = mDialogCartQty;
        gm = new GlobalMethods(svContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_main_cart, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final CartModel singleModel = lists.get(position);

        final ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.txt_product.setText(singleModel.getName());
        // Current price and list price are both shown with a leading currency sign.
        viewHolder.txt_price.setText("\u20b1 " + singleModel.getPrice());
        viewHolder.txt_mrp_price.setText("\u20b1 " + singleModel.getShow_price());

        // Adds strike-through to the list price while keeping the flags it already has, so it
        // reads as the undiscounted price.
        viewHolder.txt_mrp_price.setPaintFlags(viewHolder.txt_mrp_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        viewHolder.txt_offer_percentage.setText(singleModel.getOffer_percentage() + "% OFF");


        // Offer values of "0.00" or "0" mean no discount, so the struck-through price and the
        // percentage label are hidden.
        if (singleModel.getOffer_percentage().equals("0.00") || singleModel.getOffer_percentage().equals("0")) {
            viewHolder.txt_mrp_price.setVisibility(View.GONE);
            viewHolder.txt_offer_percentage.setVisibility(View.GONE);
        }

        String imags = singleModel.getImage().replaceAll("\\/", "/");

        if (!imags.equals("")) {

            Glide
                    .with(svContext)
                    .load(imags)
                    .into(viewHolder.img_product);
        }

        // Detaches the watcher from a previous bind before the quantity is set, so filling the
        // field here does not schedule a cart update.
        if (viewHolder.quantityWatcher != null) {
            viewHolder.txt_quantity.removeTextChangedListener(viewHolder.quantityWatcher);
        }
        viewHolder.txt_quantity.setText(singleModel.getQuantity());

        viewHolder.txt_strength.setText(singleModel.getStrength());
        viewHolder.txt_manufacturer.setText(singleModel.getManufacturer());
        viewHolder.txt_medicine_form.setText(singleModel.getMedicine_form());
        viewHolder.txt_molecule.setText(singleModel.getMolecule());

        // An empty stock string leaves the stock label as it is; otherwise the count picks the
        // label, e.g. 12 gives green In Stock, 7 gives Low in Stock and 0 or below gives Out of
        // Stock, the last two in red.
        String qty_in_stock = singleModel.getQty_in_stock();
        if (!qty_in_stock.equals("")) {
            int qty_stock = Integer.parseInt(qty_in_stock);
            Log.d("tag", "API Call my_cart_items response: " + qty_in_stock);
            if (qty_stock >= 10) {
                viewHolder.txt_qty_in_stock.setVisibility(View.VISIBLE);
                viewHolder.txt_qty_in_stock.setText("In Stock");
                viewHolder.txt_qty_in_stock.setTextColor(svContext.getResources().getColor(R.color.main_green_color));
            } else if (qty_stock > 0 && qty_stock < 10) {
                viewHolder.txt_qty_in_stock.setVisibility(View.VISIBLE);
                viewHolder.txt_qty_in_stock.setText("Low in Stock");
                viewHolder.txt_qty_in_stock.setTextColor(svContext.getResources().getColor(R.color.red_btn_bg_color));
            } else if (qty_stock <= 0) {
                viewHolder.txt_qty_in_stock.setVisibility(View.VISIBLE);
                viewHolder.txt_qty_in_stock.setText("Out of Stock");
                viewHolder.txt_qty_in_stock.setTextColor(svContext.getResources().getColor(R.color.red_btn_bg_color));
            }
        }


        // Optional detail lines whose value is empty are hidden.
        if (singleModel.getStrength().equals("")) {
            viewHolder.txt_strength.setVisibility(View.GONE);
        }

        if (singleModel.getManufacturer().equals("")) {
            viewHolder.txt_manufacturer.setVisibility(View.GONE);
        }

        if (singleModel.getMedicine_form().equals("")) {
            viewHolder.txt_medicine_form.setVisibility(View.GONE);
        }

        if (singleModel.getMolecule().equals("")) {
            viewHolder.txt_molecule.setVisibility(View.GONE);
        }

        // A quantity of "0" shows only the Add button; any other value shows the quantity field
        // with minus and plus.
        if (singleModel.getQuantity().equals("0")) {
            viewHolder.txt_add.setVisibility(View.VISIBLE);
            viewHolder.txt_quantity.setVisibility(View.GONE);
            viewHolder.img_minus.setVisibility(View.GONE);
            viewHolder.img_plus.setVisibility(View.GONE);
        } else {
            viewHolder.txt_add.setVisibility(View.GONE);
            viewHolder.txt_quantity.setVisibility(View.VISIBLE);
            viewHolder.img_minus.setVisibility(View.VISIBLE);
            viewHolder.img_plus.setVisibility(View.VISIBLE);
        }

        viewHolder.txt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captured before the dialog opens, so tracking reports the quantity the row had
                // when delete was tapped.
                final String str_qty = singleModel.getQuantity();

                // The model is set to zero only once the delete is confirmed.
                AlertDialog.Builder builder = new AlertDialog.Builder(svContext);
                builder.setMessage("Are you sure you want to delete?");
                builder.setCancelable(true);

                builder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        singleModel.setQuantity("0");

                        ((ViewHolder) holder).txt_add.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).txt_quantity.setVisibility(View.GONE);
                        ((ViewHolder) holder).img_minus.setVisibility(View.GONE);
                        ((ViewHolder) holder).img_plus.setVisibility(View.GONE);

                        // After the activity's remove call, tracking gets the negated old
                        // quantity, e.g. "3" becomes -3.
                        mDialogCartQty.callAPIRemoveItemFromCart(singleModel.getProduct_id());
                        mDialogCartQty.trackEventRemoveFromCartSmartech(singleModel, -Integer.valueOf(str_qty));

                    }
                });

                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                    }
                });

                AlertDialog alert11 = builder.create();
                alert11.show();
            }
        });
        viewHolder.txt_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Add starts the item at quantity 1; isPlusMinus is raised around the setText so
                // the watcher does not also post its delayed update for this change.
                singleModel.setQuantity("1");
                isPlusMinus = true;
                ((ViewHolder) holder).txt_quantity.setText("1");
                ((ViewHolder) holder).txt_add.setVisibility(View.GONE);
                ((ViewHolder) holder).txt_quantity.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).img_minus.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).img_plus.setVisibility(View.VISIBLE);
                mDialogCartQty.callAPIAddToCart(singleModel.getProduct_id(), String.valueOf(1));
                isPlusMinus = false;

                mDialogCartQty.trackEventAddToCartSmartech(singleModel);
            }
        });
        // Runs on every text change in the quantity field while attached, including button-driven
        // ones, which isPlusMinus filters out because setText notifies watchers before it returns.
        viewHolder.quantityWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!isPlusMinus) {
                    // Each typed edit posts its own 2000 ms delayed check, and each check reads
                    // the field when it runs rather than the text of its own edit, so typing "1"
                    // then "2" quickly sends two add-to-cart calls, both with quantity 12.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String str_quantity = ((ViewHolder) holder).txt_quantity.getText().toString();
                            // An empty or "0" field sends nothing and shows the stock range toast
                            // instead.
                            if (!str_quantity.equals("") && !str_quantity.equals("0")) {
                                int quantity = Integer.valueOf(str_quantity);
                                mDialogCartQty.callAPIAddToCart(singleModel.getProduct_id(), String.valueOf(quantity));

                                mDialogCartQty.trackEventAddToCartSmartech(singleModel);
                            } else {
                                gm.showToastTop("Available stock " + singleModel.getStock_quantity() + ", to proceed select quantity between 1 to " + singleModel.getStock_quantity());
                            }

                        }
                    }, 2000);
                }
            }
        };
        viewHolder.txt_quantity.addTextChangedListener(viewHolder.quantityWatcher);
        viewHolder.img_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Raised before any setText so the watcher skips this change, and lowered at the
                // end of the handler.
                isPlusMinus = true;
                String str_quantity = ((ViewHolder) holder).txt_quantity.getText().toString();
                // An empty or "0" field is read as 1, so minus on it takes the remove branch
                // below.
                str_quantity = str_quantity.equals("") || str_quantity.equals("0") ? "1" : str_quantity;
                int quantity = Integer.valueOf(str_quantity);
                // Going below one removes the item: the row returns to the Add button, the
                // activity's remove call runs and tracking records -1.
                if (quantity == 1) {
                    singleModel.setQuantity("0");
                    ((ViewHolder) holder).txt_quantity.setText("0");
                    ((ViewHolder) holder).txt_add.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).txt_quantity.setVisibility(View.GONE);
                    ((ViewHolder) holder).img_minus.setVisibility(View.GONE);
                    ((ViewHolder) holder).img_plus.setVisibility(View.GONE);
                    mDialogCartQty.callAPIRemoveItemFromCart(singleModel.getProduct_id());

                    mDialogCartQty.trackEventRemoveFromCartSmartech(singleModel, -1);
                } else {
                    // Otherwise the quantity drops by one, e.g. "3" becomes 2, and the model and
                    // field take the new value before the stock check.
                    quantity = quantity - 1;

                    singleModel.setQuantity(String.valueOf(quantity));
                    ((ViewHolder) holder).txt_quantity.setText(String.valueOf(quantity));
                    ((ViewHolder) holder).txt_add.setVisibility(View.GONE);
                    ((ViewHolder) holder).txt_quantity.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).img_minus.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).img_plus.setVisibility(View.VISIBLE);
                    // Only a quantity within stock is sent to the add-to-cart call as the new
                    // total; tracking then records one unit removed.
                    if (quantity > Integer.valueOf(singleModel.getStock_quantity())) {
                        gm.showToastTop("Available stock " + singleModel.getStock_quantity() + ", to proceed select quantity between 1 to " + singleModel.getStock_quantity());
                    } else {
                        mDialogCartQty.callAPIAddToCart(singleModel.getProduct_id(), String.valueOf(quantity));
                        mDialogCartQty.trackEventRemoveFromCartSmartech(singleModel, -1);
                    }

                }
                isPlusMinus = false;
            }
        });
        viewHolder.img_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPlusMinus = true;
                String str_quantity = ((ViewHolder) holder).txt_quantity.getText().toString();
                // An empty or "0" field counts as 0, so plus from there asks for 1.
                str_quantity = str_quantity.equals("") || str_quantity.equals("0") ? "0" : str_quantity;
                int quantity = Integer.valueOf(str_quantity);

                quantity = quantity + 1;

                // The stock check runs before anything changes, e.g. with stock "5" and a field of
                // "5" the new 6 is refused with the toast, and the model and row stay at 5.
                if (quantity > Integer.valueOf(singleModel.getStock_quantity())) {
                    gm.showToastTop("Available stock " + singleModel.getStock_quantity() + ", to proceed select quantity between 1 to " + singleModel.getStock_quantity());
                } else {
                    singleModel.setQuantity(String.valueOf(quantity));
                    ((ViewHolder) holder).txt_quantity.setText(String.valueOf(quantity));
                    ((ViewHolder) holder).txt_add.setVisibility(View.GONE);
                    ((ViewHolder) holder).txt_quantity.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).img_minus.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).img_plus.setVisibility(View.VISIBLE);
                    mDialogCartQty.callAPIAddToCart(singleModel.getProduct_id(), String.valueOf(quantity));

                    mDialogCartQty.trackEventAddToCartSmartech(singleModel);
                }
                isPlusMinus = false;
            }
        });

        viewHolder.txt_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buy passes the product id with a fixed quantity of "1", whatever the row's
                // quantity is.
                mDialogCartQty.callAPIBuy(singleModel.getProduct_id(), "1");
            }
        });

        // Tapping elsewhere in the row opens the product detail screen with this product's id and
        // name.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(svContext, ProductDetailActivity.class);

                Bundle bundle = new Bundle();

                bundle.putString("id", singleModel.getProduct_id());
                bundle.putString("title", singleModel.getName());

                intent.putExtras(bundle);

                svContext.startActivity(intent);

            }
        });

        // Only the last row hides its divider.
        if (lists.size() - 1 == position) {
            viewHolder.divider.setVisibility(View.GONE);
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
        // Each position is its own view type, so RecyclerView only hands a holder back to the same
        // position and visibility changes made during a bind stay on that product's row.
        return position;
    }

    /**
     * Looks up the row's views once per inflated row; quantityWatcher holds the watcher attached
     * on the last bind so the next bind can detach it.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txt_product, txt_price, txt_mrp_price, txt_offer_percentage, txt_delete, txt_add, txt_strength, txt_manufacturer, txt_medicine_form, txt_molecule, txt_buy, txt_qty_in_stock;
        EditText txt_quantity;
        ImageView img_product, img_minus, img_plus;
        View divider;
        TextWatcher quantityWatcher;

        ViewHolder(View view) {
            super(view);

            txt_product = view.findViewById(R.id.txt_product);
            txt_price = view.findViewById(R.id.txt_price);
            txt_mrp_price = view.findViewById(R.id.txt_mrp_price);
            txt_offer_percentage = view.findViewById(R.id.txt_offer_percentage);
            txt_add = view.findViewById(R.id.txt_add);

            txt_quantity = view.findViewById(R.id.txt_quantity);
            txt_delete = view.findViewById(R.id.txt_delete);

            txt_strength = view.findViewById(R.id.txt_strength);
            txt_manufacturer = view.findViewById(R.id.txt_manufacturer);
            txt_medicine_form = view.findViewById(R.id.txt_medicine_form);
            txt_molecule = view.findViewById(R.id.txt_molecule);
            txt_buy = view.findViewById(R.id.txt_buy);
            txt_qty_in_stock = view.findViewById(R.id.txt_qty_in_stock);

            img_minus = view.findViewById(R.id.img_minus);
            img_plus = view.findViewById(R.id.img_plus);
            img_product = view.findViewById(R.id.img_product);
            divider = view.findViewById(R.id.divider);
        }
    }
}
