/*
 * Binds cart items to RecyclerView rows, one CartModel per row. Each row shows the name, prices,
 * offer, stock label, product details and a quantity stepper. The Add button, the plus and minus
 * buttons and typed edits all write the new quantity into the row's model and into the field. They
 * then route add-to-cart, remove or buy requests and tracking events through the shared
 * DialogSearch instance. The adapter-wide isPlusMinus flag is raised around button-driven text
 * changes so the quantity watcher does not also schedule a delayed send. Tapping a row records a
 * recent search over Retrofit and opens the product detail screen.
 */
package ph.torbevik.app.adapter;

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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ph.torbevik.app.R;
import ph.torbevik.app.activity.DialogSearch;
import ph.torbevik.app.activity.ProductDetailActivity;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.model.CartModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartAdapter extends RecyclerView.Adapter {
    /**
     * Backing list held by reference: rows are read by position, and the quantity handlers change
     * each row's model in place, so whoever holds this list sees the new quantities.
     */
    private List<CartModel> lists;
    private Context svContext;
    /**
     * Shows the top toast used for every out-of-stock quantity message in the rows.
     */
    GlobalMethods gm;
    /**
     * Receives every add, remove and buy request and every tracking event raised by the rows.
     */
    DialogSearch mDialogSearch;
    /**
     * Shared by all rows. It is true only while a button handler writes the quantity field, so
     * afterTextChanged skips the delayed send for that write.
     */
    boolean isPlusMinus = false;

    public CartAdapter(List<CartModel> arrayList, Context ctx, DialogSearch mDialogSearch) {
        this.lists = arrayList;
        svContext = ctx;
        this.mDialogSearch = mDialogSearch;
        gm = new GlobalMethods(svContext);
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_product, txt_price, txt_mrp_price, txt_offer_percentage, txt_add;
        ImageView img_minus, img_plus, img_product;
        EditText txt_quantity;
        TextView txt_strength, txt_manufacturer, txt_medicine_form, txt_molecule, txt_buy;
        RelativeLayout lay_cart_btn;
        TextView txt_qty_in_stock;
        /**
         * Watcher attached at the last bind of this holder, kept so the next bind can detach it
         * before reusing the field.
         */
        TextWatcher quantityWatcher;

        ViewHolder(View view) {
            super(view);
            this.txt_product = view.findViewById(R.id.txt_product);
            this.txt_price = view.findViewById(R.id.txt_price);
            this.txt_mrp_price = view.findViewById(R.id.txt_mrp_price);
            this.txt_offer_percentage = view.findViewById(R.id.txt_offer_percentage);
            this.txt_add = view.findViewById(R.id.txt_add);
            this.txt_quantity = view.findViewById(R.id.txt_quantity);
            this.txt_strength = view.findViewById(R.id.txt_strength);
            this.txt_manufacturer = view.findViewById(R.id.txt_manufacturer);
            this.txt_medicine_form = view.findViewById(R.id.txt_medicine_form);
            this.txt_molecule = view.findViewById(R.id.txt_molecule);
            this.txt_buy = view.findViewById(R.id.txt_buy);

            this.img_minus = view.findViewById(R.id.img_minus);
            this.img_plus = view.findViewById(R.id.img_plus);
            this.img_product = view.findViewById(R.id.img_product);

            this.lay_cart_btn = view.findViewById(R.id.lay_cart_btn);
            this.txt_qty_in_stock = view.findViewById(R.id.txt_qty_in_stock);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View listItem = inflater.inflate(R.layout.list_view_cart, parent, false);
        return new CartAdapter.ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final CartModel singleModel = lists.get(position);
        final ViewHolder lholder = (ViewHolder) holder;

        lholder.txt_product.setText(singleModel.getName());

        lholder.txt_price.setText("₱ " + singleModel.getPrice());

        lholder.txt_mrp_price.setText("₱ " + singleModel.getShow_price());
        // Adds strike-through to the list price while keeping the view's existing paint flags.
        lholder.txt_mrp_price.setPaintFlags(lholder.txt_mrp_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        lholder.txt_offer_percentage.setText(singleModel.getOffer_percentage() + "% OFF");

        // An empty stock string leaves the label untouched; otherwise it must parse as an integer.
        // Example: "12" gives green In Stock, "3" gives red Low in Stock, and "0" or a negative
        // value gives red Out of Stock and also hides the cart buttons.
        String qty_in_stock = singleModel.getQty_in_stock();
        if (!qty_in_stock.equals("")) {
            int qty_stock = Integer.parseInt(qty_in_stock);
            Log.d("tag", "API Call my_cart_items response: " + qty_in_stock);
            if (qty_stock >= 10) {
                lholder.txt_qty_in_stock.setVisibility(View.VISIBLE);
                lholder.txt_qty_in_stock.setText("In Stock");
                lholder.txt_qty_in_stock.setTextColor(svContext.getResources().getColor(R.color.main_green_color));
            } else if (qty_stock > 0 && qty_stock < 10) {
                lholder.txt_qty_in_stock.setVisibility(View.VISIBLE);
                lholder.txt_qty_in_stock.setText("Low in Stock");
                lholder.txt_qty_in_stock.setTextColor(svContext.getResources().getColor(R.color.red_btn_bg_color));
            } else if (qty_stock <= 0) {
                lholder.txt_qty_in_stock.setVisibility(View.VISIBLE);
                lholder.txt_qty_in_stock.setText("Out of Stock");
                lholder.lay_cart_btn.setVisibility(View.GONE);
                lholder.txt_qty_in_stock.setTextColor(svContext.getResources().getColor(R.color.red_btn_bg_color));
            }
        }

        // Only the exact strings "0.00" and "0" count as no discount; for those the struck-through
        // list price and the offer label are hidden.
        if (singleModel.getOffer_percentage().equals("0.00") || singleModel.getOffer_percentage().equals("0")) {
            lholder.txt_mrp_price.setVisibility(View.GONE);
            lholder.txt_offer_percentage.setVisibility(View.GONE);
        }

        String imgName = singleModel.getImage().replaceAll("\\/", "/");
        // Glide loads only a non-empty image address; an empty one leaves the image view as it is.
        if (!imgName.equals("")) {
            Glide.with(svContext).load(imgName).into(lholder.img_product);
        }

        // The previous watcher captured the previously bound model, so it is detached first;
        // otherwise the setText below would schedule a delayed send for that earlier item.
        if (lholder.quantityWatcher != null) {
            lholder.txt_quantity.removeTextChangedListener(lholder.quantityWatcher);
        }
        lholder.txt_quantity.setText(singleModel.getQuantity());

        lholder.txt_strength.setText(singleModel.getStrength());
        lholder.txt_manufacturer.setText(singleModel.getManufacturer());
        lholder.txt_medicine_form.setText(singleModel.getMedicine_form());
        lholder.txt_molecule.setText(singleModel.getMolecule());

        // Each detail line is hidden when its value is exactly the empty string.
        if (singleModel.getStrength().equals("")) {
            lholder.txt_strength.setVisibility(View.GONE);
        }

        if (singleModel.getManufacturer().equals("")) {
            lholder.txt_manufacturer.setVisibility(View.GONE);
        }

        if (singleModel.getMedicine_form().equals("")) {
            lholder.txt_medicine_form.setVisibility(View.GONE);
        }

        if (singleModel.getMolecule().equals("")) {
            lholder.txt_molecule.setVisibility(View.GONE);
        }

        // A quantity of "0" means the item is not in the cart, so only the Add button shows; any
        // other value shows the stepper with its count.
        if (singleModel.getQuantity().equals("0")) {
            lholder.txt_add.setVisibility(View.VISIBLE);
            lholder.txt_quantity.setVisibility(View.GONE);
            lholder.img_minus.setVisibility(View.GONE);
            lholder.img_plus.setVisibility(View.GONE);
        } else {
            lholder.txt_add.setVisibility(View.GONE);
            lholder.txt_quantity.setVisibility(View.VISIBLE);
            lholder.img_minus.setVisibility(View.VISIBLE);
            lholder.img_plus.setVisibility(View.VISIBLE);
        }

        lholder.txt_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                singleModel.setQuantity("1");

                // Raised before setText because afterTextChanged runs inside setText; with the
                // flag set, the watcher does not post a second, delayed send of the same 1.
                isPlusMinus = true;

                lholder.txt_quantity.setText("1");

                lholder.txt_add.setVisibility(View.GONE);
                lholder.txt_quantity.setVisibility(View.VISIBLE);
                lholder.img_minus.setVisibility(View.VISIBLE);
                lholder.img_plus.setVisibility(View.VISIBLE);

                // Sends 1 as this product's quantity, then tracks the add event with the model
                // already updated.
                mDialogSearch.callAPIAddToCart(singleModel.getProduct_id(), String.valueOf(1));

                isPlusMinus = false;

                mDialogSearch.trackEventAddToCartSmartech(singleModel);

            }
        });

        // A new watcher is added on every bind, and the one from the previous bind is removed
        // before the bound quantity is set.
        lholder.quantityWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typed edits are sent after a 2000 ms delay. Every keystroke posts its own
                // delayed run, and each run reads whatever text the field holds when it fires.
                // Empty, "0" or a quantity above stock shows the stock toast instead of a server call.
                if (!isPlusMinus) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            String quantity = lholder.txt_quantity.getText().toString();
                            // The limit here is getStock_quantity, not the qty_in_stock used for
                            // the label. Example with stock "5": typing "3" stores and sends 3,
                            // while "7" shows the toast and leaves the model unchanged.
                            if (!quantity.equals("") && !quantity.equals("0") && Integer.valueOf(quantity) <= Integer.valueOf(singleModel.getStock_quantity())) {
                                final int quantitys = Integer.valueOf(quantity);

                                singleModel.setQuantity(quantity);

                                mDialogSearch.callAPIAddToCart(singleModel.getProduct_id(), String.valueOf(quantitys));

                                mDialogSearch.trackEventAddToCartSmartech(singleModel);
                            } else {
                                gm.showToastTop("Available stock " + singleModel.getStock_quantity() + ", to proceed select quantity between 1 to " + singleModel.getStock_quantity());
                            }
                        }
                    }, 2000);
                }
            }
        };
        // Attached only after the bound quantity was written, so binding itself never schedules a
        // send.
        lholder.txt_quantity.addTextChangedListener(lholder.quantityWatcher);

        lholder.img_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPlusMinus = true;

                // An empty or "0" field is treated as 1, so minus then takes the removal path.
                String quantity = lholder.txt_quantity.getText().toString();
                if (quantity.equals("") || quantity.equals("0")) {
                    quantity = "1";
                }
                int quantitys = Integer.valueOf(quantity);

                // At 1 the item leaves the cart: model and field go to "0", the Add button
                // returns, and a remove request is sent instead of an add request.
                if (quantitys == 1) {
                    singleModel.setQuantity("0");

                    lholder.txt_quantity.setText("0");

                    lholder.txt_add.setVisibility(View.VISIBLE);
                    lholder.txt_quantity.setVisibility(View.GONE);
                    lholder.img_minus.setVisibility(View.GONE);
                    lholder.img_plus.setVisibility(View.GONE);

                    mDialogSearch.callAPIRemoveItemFromCart(singleModel.getProduct_id());

                    mDialogSearch.trackEventRemoveFromCartSmartech(singleModel, -1);
                } else {
                    // Example: "3" becomes 2, which is sent as the product's add-to-cart quantity;
                    // the removal event is tracked with -1.
                    quantitys--;

                    singleModel.setQuantity(String.valueOf(quantitys));

                    lholder.txt_quantity.setText(String.valueOf(quantitys));

                    lholder.txt_add.setVisibility(View.GONE);
                    lholder.txt_quantity.setVisibility(View.VISIBLE);
                    lholder.img_minus.setVisibility(View.VISIBLE);
                    lholder.img_plus.setVisibility(View.VISIBLE);

                    // If the lowered count still exceeds stock, for example 9 to 8 with stock 5,
                    // only the toast shows. The model and field already hold 8, and no request is
                    // made.
                    if (quantitys > Integer.valueOf(singleModel.getStock_quantity())) {
                        gm.showToastTop("Available stock " + singleModel.getStock_quantity() + ", to proceed select quantity between 1 to " + singleModel.getStock_quantity());
                    } else {
                        mDialogSearch.callAPIAddToCart(singleModel.getProduct_id(), String.valueOf(quantitys));

                        mDialogSearch.trackEventRemoveFromCartSmartech(singleModel, -1);
                    }
                }

                // Lowered only after every setText above, so none of them reached the watcher's
                // send path.
                isPlusMinus = false;

            }
        });

        lholder.img_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPlusMinus = true;

                String quantity = lholder.txt_quantity.getText().toString();
                // Empty or "0" counts as 0, so the first plus press gives 1.
                if (quantity.equals("") || quantity.equals("0")) {
                    quantity = "0";
                }
                int quantitys = Integer.valueOf(quantity);
                quantitys++;
                // The incremented value is checked before anything changes: with stock "5" and
                // field "5", 6 is refused with the toast, and the model, field and server keep 5.
                if (quantitys > Integer.valueOf(singleModel.getStock_quantity())) {
                    gm.showToastTop("Available stock " + singleModel.getStock_quantity() + ", to proceed select quantity between 1 to " + singleModel.getStock_quantity());
                } else {
                    singleModel.setQuantity(String.valueOf(quantitys));

                    lholder.txt_quantity.setText(String.valueOf(quantitys));

                    lholder.txt_add.setVisibility(View.GONE);
                    lholder.txt_quantity.setVisibility(View.VISIBLE);
                    lholder.img_minus.setVisibility(View.VISIBLE);
                    lholder.img_plus.setVisibility(View.VISIBLE);

                    mDialogSearch.callAPIAddToCart(singleModel.getProduct_id(), String.valueOf(quantitys));

                    mDialogSearch.trackEventAddToCartSmartech(singleModel);
                }
                isPlusMinus = false;
            }
        });

        lholder.txt_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buy always sends a quantity of "1", whatever the quantity field holds.
                mDialogSearch.callAPIBuy(singleModel.getProduct_id(), "1");
            }
        });

        lholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the recent search asynchronously and opens the detail screen
                // immediately, without waiting for that request.
                callAPIAddItemRecentSearch(singleModel.getProduct_id());
                Intent intent = new Intent(svContext, ProductDetailActivity.class);
                Bundle bundle = new Bundle();
                // The detail screen receives the product under the "id" and "title" extras.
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
        // Item ids equal positions, so they identify list slots rather than products.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView reuses a holder only for that same
        // position.
        return position;
    }

    /*---------------------------------------------------------------------------------------
     ------------------ function to add item to recently search item ------------------
     ---------------------------------------------------------------------------------------*/

    public void callAPIAddItemRecentSearch(String productid) {
        // Offline, nothing is sent and nothing is queued for later.
        if (new GlobalMethods(svContext).isConnectingToInternet()) {
            final ApiCalls apiCalls = GetInstance.getRetrofit(svContext).create(ApiCalls.class);
            HashMap<String, String> map = new HashMap<>();
            map.put("api_key",
                    "YOUR_API_KEY");
            map.put("product_id", productid);

            apiCalls.add_recent_search(map).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    if (response.isSuccessful()) {
                        // The body is turned back into JSON text with Gson so org.json can read
                        // status and msg from the "data" object; a JSONException from a malformed
                        // body is caught and dropped.
                        String result = new Gson().toJson(response.body());
                        try {
                            JSONObject jsonObjects = new JSONObject(result);

                            JSONObject jsonObject = jsonObjects.getJSONObject("data");

                            jsonObject.getString("status");
                            jsonObject.getString("msg");
                        } catch (JSONException e) {
                        }

                    }
                }

                // Network failures are ignored; the detail screen has already opened by then.
                @Override
                public void onFailure(Call call, Throwable t) {

                }
            });
        }


    }
}
