/*
 * Binds each checkout cart line to a row showing its name, prices, stock label, prescription
 * marker and a quantity stepper. Every quantity change is passed to the owning CheckoutActivity,
 * which makes the cart API call and records the tracking event. Three things are kept in step for
 * each row: the model's quantity string, the EditText, and whether the Add label or the minus/plus
 * controls are visible. Add, Delete, plus and minus update them at once. Typed edits reach the
 * activity through a TextWatcher after a two-second delay, and the adapter-wide isPlusMinus flag
 * keeps the watcher from reacting to the adapter's own setText calls.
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

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ph.torbevik.app.R;
import ph.torbevik.app.activity.CheckoutActivity;
import ph.torbevik.app.activity.ProductDetailActivity;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.model.CheckoutCartModel;

public class CheckoutItemAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list object itself is held, not a copy, so setQuantity calls made here change
     * the same models the activity sees.
     */
    private List<CheckoutCartModel> lists;
    private Context svContext;
    /**
     * Every cart API call and tracking event raised by a row goes to this activity.
     */
    CheckoutActivity mCheckoutActivityQty;
    GlobalMethods gm;
    /**
     * Shared by all rows. The click handlers set it true before calling setText, because
     * afterTextChanged runs synchronously inside setText and must see true to skip its delayed
     * cart update.
     */
    boolean isPlusMinus = false;

    public CheckoutItemAdapter(List<CheckoutCartModel> lists, Context context, CheckoutActivity mCheckoutActivity) {
        this.lists = lists;
        this.svContext = context;
        this.mCheckoutActivityQty = mCheckoutActivity;
        gm = new GlobalMethods(svContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_checkout_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Captured as final so that the listeners created below read and write this row's model
        // object directly.
        final CheckoutCartModel singleModel = lists.get(position);

        ((ViewHolder) holder).txt_product.setText(singleModel.getName());
        ((ViewHolder) holder).txt_price.setText("\u20b1 " + singleModel.getPrice());
        ((ViewHolder) holder).txt_mrp_price.setText("\u20b1 " + singleModel.getShow_price());
        ((ViewHolder) holder).txt_mrp_price.setPaintFlags(((ViewHolder) holder).txt_mrp_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        ((ViewHolder) holder).txt_offer_percentage.setText(singleModel.getOffer_percentage()+"% OFF");
        ((ViewHolder) holder).txt_medicine_form.setText("Medicine Form: " + singleModel.getMedicine_form());

        // An empty value leaves the stock label untouched. Otherwise "12" shows green "In Stock",
        // "3" shows "Low in Stock", and "0" or "-2" shows "Out of Stock", the last two in red.
        String qtyInStock = singleModel.getQty_in_stock();
        if (!qtyInStock.equals("")) {
            // A non-numeric value makes Integer.parseInt throw NumberFormatException.
            int stockQty = Integer.parseInt(qtyInStock);
            Log.d("tag","API Call my_cart_items response: " + qtyInStock);
            if (stockQty >= 10) {
                ((ViewHolder) holder).txt_qty_in_stock.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).txt_qty_in_stock.setText("In Stock");
                ((ViewHolder) holder).txt_qty_in_stock.setTextColor(svContext.getResources().getColor(R.color.main_green_color));
            } else if (stockQty > 0 && stockQty < 10) {
                ((ViewHolder) holder).txt_qty_in_stock.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).txt_qty_in_stock.setText("Low in Stock");
                ((ViewHolder) holder).txt_qty_in_stock.setTextColor(svContext.getResources().getColor(R.color.red_btn_bg_color));
            } else if (stockQty <= 0) {
                ((ViewHolder) holder).txt_qty_in_stock.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).txt_qty_in_stock.setText("Out of Stock");
                ((ViewHolder) holder).txt_qty_in_stock.setTextColor(svContext.getResources().getColor(R.color.red_btn_bg_color));

            }
        }


        // Only the exact strings "0.00" and "0" hide the struck-through MRP and the offer label.
        // This method never makes them visible again.
        if (singleModel.getOffer_percentage().equals("0.00") || singleModel.getOffer_percentage().equals("0")) {
            ((ViewHolder) holder).txt_mrp_price.setVisibility(View.GONE);
            ((ViewHolder) holder).txt_offer_percentage.setVisibility(View.GONE);
        }

        ((ViewHolder) holder).txt_sub_total.setText("Sub Total: \u20b1 " + singleModel.getSub_total());
        ((ViewHolder) holder).txt_qty.setText("Quantity: " + singleModel.getQuantity());
        // The previous watcher is detached before the quantity is written, so binding the row does
        // not schedule a delayed add-to-cart for a value that came from the model.
        if (((ViewHolder) holder).quantityWatcher != null) {
            ((ViewHolder) holder).txt_quantity.removeTextChangedListener(((ViewHolder) holder).quantityWatcher);
        }
        ((ViewHolder) holder).txt_quantity.setText(singleModel.getQuantity());

        // An empty best price hides the label, and any other value is shown as given.
        if (singleModel.getBest_price().equals("")) {
            ((ViewHolder) holder).txt_best_price.setVisibility(View.GONE);
        } else {
            ((ViewHolder) holder).txt_best_price.setText(singleModel.getBest_price());
            ((ViewHolder) holder).txt_best_price.setVisibility(View.VISIBLE);
        }

        // Only the value "1" shows the prescription layout.
        if (singleModel.getRx().equals("1")) {
            ((ViewHolder) holder).lay_rx.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) holder).lay_rx.setVisibility(View.GONE);
        }

        // A quantity of "0" shows the Add label in place of the stepper. The stepper controls and
        // Add are always switched together, so exactly one of the two is shown.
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

        ((ViewHolder) holder).txt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model is set to 0 only on Delete, after tracking has taken the negated
                // quantity.
                AlertDialog.Builder alert = new AlertDialog.Builder(svContext);
                alert.setMessage("Are you sure you want to delete?");
                alert.setCancelable(true);
                alert.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // The dialog closes first, then the row switches to the Add state before
                        // the removal is sent.
                        dialog.cancel();
                        ((ViewHolder) holder).txt_add.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).txt_quantity.setVisibility(View.GONE);
                        ((ViewHolder) holder).img_minus.setVisibility(View.GONE);
                        ((ViewHolder) holder).img_plus.setVisibility(View.GONE);
                        mCheckoutActivityQty.callAPIRemoveItemFromCart(singleModel.getProduct_id());
                        // The tracked change is the negative of the old quantity. For example, a
                        // quantity of "3" is reported as -3.
                        mCheckoutActivityQty.trackEventRemoveFromCartSmartech(singleModel, -Integer.valueOf(singleModel.getQuantity()));
                        singleModel.setQuantity("0");
                    }
                });

                alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

                AlertDialog alertDialog = alert.create();
                alertDialog.show();
            }
        });
        ((ViewHolder) holder).txt_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model and the field both become "1". The flag is raised first so that the
                // setText below does not start the watcher's delayed update.
                singleModel.setQuantity("1");
                isPlusMinus = true;
                ((ViewHolder) holder).txt_quantity.setText("1");
                ((ViewHolder) holder).txt_add.setVisibility(View.GONE);
                ((ViewHolder) holder).txt_quantity.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).img_minus.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).img_plus.setVisibility(View.VISIBLE);
                Log.d("skdmnfk","API Call ok");

                // The add call always sends "1" here, with no stock check.
                mCheckoutActivityQty.callAPIAddToCart(singleModel.getProduct_id(), String.valueOf(1));
                Log.d("skdmnfk","API Call ok");
                mCheckoutActivityQty.trackEventAddToCartSmartech(singleModel);

                Log.d("skdmnfk","API Call ok");
                // This is reset only after setText has returned, because the watcher has already
                // run by then.
                isPlusMinus = false;
            }
        });

        ((ViewHolder) holder).quantityWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Manual edits are sent to the cart after a short delay
                if (!isPlusMinus) {
                    // A new Handler() posts to the looper of the current thread. Each keystroke
                    // schedules its own run two seconds later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The field is read when the run happens, not when it was scheduled.
                            // For example, typing "1" then "2" within two seconds makes both runs
                            // send "12".
                            String qty = ((ViewHolder) holder).txt_quantity.getText().toString();
                            // An empty field or "0" shows the stock warning and sends nothing,
                            // leaving the model unchanged.
                            if (qty.equals("") || qty.equals("0")) {
                                gm.showToastTop("Available stock " + singleModel.getStock_quantity() + ", to proceed select quantity between 1 to " + singleModel.getStock_quantity());
                            } else {
                                int quantity = Integer.valueOf(qty);

                                // The model is updated before the add call, so the tracking call
                                // on the next lines sees the new quantity.
                                singleModel.setQuantity(qty);
                                mCheckoutActivityQty.callAPIAddToCart(singleModel.getProduct_id(), String.valueOf(quantity));
                                mCheckoutActivityQty.trackEventAddToCartSmartech(singleModel);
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
                // Raised so that the setText calls below do not trigger the watcher.
                isPlusMinus = true;
                String qty = ((ViewHolder) holder).txt_quantity.getText().toString();
                // An empty field or "0" is treated as 1, which sends the click down the removal
                // path.
                if (qty.equals("") || qty.equals("0")) {
                    qty = "1";
                }
                int quantity = Integer.valueOf(qty);

                // Going from 1 to 0 removes the item from the cart and switches the row back to
                // the Add state.
                if (quantity == 1) {
                    singleModel.setQuantity("0");
                    ((ViewHolder) holder).txt_quantity.setText("0");
                    ((ViewHolder) holder).txt_add.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).txt_quantity.setVisibility(View.GONE);
                    ((ViewHolder) holder).img_minus.setVisibility(View.GONE);
                    ((ViewHolder) holder).img_plus.setVisibility(View.GONE);
                    mCheckoutActivityQty.callAPIRemoveItemFromCart(singleModel.getProduct_id());
                    // A decrement from 1 is tracked as a removal of one unit.
                    mCheckoutActivityQty.trackEventRemoveFromCartSmartech(singleModel, -1);
                } else {
                    // For example, a field of "5" becomes 4.
                    int qty1 = quantity - 1;

                    singleModel.setQuantity(String.valueOf(qty1));
                    ((ViewHolder) holder).txt_quantity.setText(String.valueOf(qty1));
                    ((ViewHolder) holder).txt_add.setVisibility(View.GONE);
                    ((ViewHolder) holder).txt_quantity.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).img_minus.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).img_plus.setVisibility(View.VISIBLE);
                    // The stock check comes after the model and field are already set. If 4
                    // exceeds a stock of "2", only the warning is shown and no cart call is made.
                    // Non-numeric stock throws NumberFormatException.
                    if (qty1 > Integer.valueOf(singleModel.getStock_quantity())) {
                        gm.showToastTop("Available stock " + singleModel.getStock_quantity() + ", to proceed select quantity between 1 to " + singleModel.getStock_quantity());
                    } else {
                        mCheckoutActivityQty.callAPIAddToCart(singleModel.getProduct_id(), String.valueOf(qty1));
                        // The cart is sent the new total, while tracking records a removal of one
                        // unit.
                        mCheckoutActivityQty.trackEventRemoveFromCartSmartech(singleModel, -1);
                    }

                }
                isPlusMinus = false;
            }
        });
        ((ViewHolder) holder).img_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Raised so that the setText below does not trigger the watcher.
                isPlusMinus = true;
                String qty = ((ViewHolder) holder).txt_quantity.getText().toString();
                if (qty.equals("") || qty.equals("0")) {
                    // An empty field is treated as 0, so the first plus click gives 1.
                    qty = "0";
                }
                int quantity = Integer.valueOf(qty);

                int qty1 = quantity + 1;
                // With a stock of "5" and a field of "5", 6 exceeds stock. Only the warning is
                // shown, and the model, the field and the cart are left unchanged.
                if (qty1 > Integer.valueOf(singleModel.getStock_quantity())) {
                    gm.showToastTop("Available stock " + singleModel.getStock_quantity() + ", to proceed select quantity between 1 to " + singleModel.getStock_quantity());
                } else {
                    // Within stock, the model, the field and the stepper are updated before the
                    // cart receives the new total.
                    singleModel.setQuantity(String.valueOf(qty1));
                    ((ViewHolder) holder).txt_quantity.setText(String.valueOf(qty1));
                    ((ViewHolder) holder).txt_add.setVisibility(View.GONE);
                    ((ViewHolder) holder).txt_quantity.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).img_minus.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).img_plus.setVisibility(View.VISIBLE);

                    mCheckoutActivityQty.callAPIAddToCart(singleModel.getProduct_id(), String.valueOf(qty1));
                    mCheckoutActivityQty.trackEventAddToCartSmartech(singleModel);
                }
                isPlusMinus = false;
            }
        });
        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere else on the row opens the product detail screen, with the
                // product id and name passed as the "id" and "title" extras.
                Intent i = new Intent(svContext, ProductDetailActivity.class);
                Bundle bn = new Bundle();
                bn.putString("id", singleModel.getProduct_id());
                bn.putString("title", singleModel.getName());
                i.putExtras(bn);
                svContext.startActivity(i);

            }
        });
        // Only the last row hides its divider. For example, in a list of 4 rows this is position
        // 3.
        if (lists.size() - 1 == position) {
            ((ViewHolder) holder).view_divider.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the row's view references so that they are looked up once, when the holder is created.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_product, txt_price, txt_mrp_price, txt_qty, txt_offer_percentage, txt_medicine_form, txt_delete, txt_qty_in_stock, txt_sub_total, txt_best_price, txt_add;
        EditText txt_quantity;
        ImageView img_minus, img_plus;
        LinearLayout lay_rx;
        View view_divider;
        /**
         * Kept on the holder so that the next bind can detach the watcher added by the previous
         * bind.
         */
        TextWatcher quantityWatcher;

        ViewHolder(View view) {
            super(view);
            txt_product = (TextView) view.findViewById(R.id.txt_product);
            txt_price = (TextView) view.findViewById(R.id.txt_price);
            txt_mrp_price = (TextView) view.findViewById(R.id.txt_mrp_price);
            txt_offer_percentage = (TextView) view.findViewById(R.id.txt_offer_percentage);
            txt_qty = (TextView) view.findViewById(R.id.txt_qty);
            txt_sub_total = (TextView) view.findViewById(R.id.txt_sub_total);
            txt_best_price = (TextView) view.findViewById(R.id.txt_best_price);
            view_divider = (View) view.findViewById(R.id.view_divider);
            txt_delete = (TextView) view.findViewById(R.id.txt_delete);
            txt_qty_in_stock = (TextView) view.findViewById(R.id.txt_qty_in_stock);
            txt_medicine_form = (TextView) view.findViewById(R.id.txt_medicine_form);
            txt_add = (TextView) view.findViewById(R.id.txt_add);
            txt_quantity = (EditText) view.findViewById(R.id.txt_quantity);
            img_minus = (ImageView) view.findViewById(R.id.img_minus);
            img_plus = (ImageView) view.findViewById(R.id.img_plus);
            lay_rx = (LinearLayout) view.findViewById(R.id.lay_rx);
        }
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    @Override
    public long getItemId(int position) {
        // The row's position doubles as its id.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so RecyclerView pools holders per index and gives a
        // recycled holder back only to a row at the same position.
        return position;
    }
}
