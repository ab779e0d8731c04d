/*
 * Shows wishlist products as rows whose cart quantity can be edited, and sends each user action
 * back to ProductWishlistActivity. onBindViewHolder fills a row from a CartModel and hides empty
 * detail fields, plus the discount views when there is no offer. It then wires listeners. Add,
 * plus and minus update the model and the row at once and then call the activity's cart and
 * tracking methods. A typed quantity is sent two seconds after the edit. Remove and buy go
 * straight to the activity, and tapping the row opens ProductDetailActivity. The adapter-wide
 * isPlusMinus flag is raised around each programmatic quantity change so the text watcher ignores
 * it.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import ph.torbevik.app.R;
import ph.torbevik.app.activity.ProductDetailActivity;
import ph.torbevik.app.activity.ProductWishlistActivity;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.model.CartModel;

public class ProductWishlistAdapter extends RecyclerView.Adapter {

    /**
     * The click handlers mutate these models through setQuantity, so the list always holds the
     * quantities last chosen on screen.
     */
    private List<CartModel> lists;
    private Context svContext;
    ProductWishlistActivity act;
    GlobalMethods gm;
    public ProductWishlistAdapter(List<CartModel> lists, Context svContext, ProductWishlistActivity act) {
        this.lists = lists;
        this.svContext = svContext;
        this.act = act;
        gm = new GlobalMethods(svContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_product_wishlist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final CartModel singleModel = lists.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.txt_product.setText(singleModel.getName());
        viewHolder.txt_price.setText("\u20B1 "+singleModel.getPrice());
        viewHolder.txt_mrp_price.setText("\u20B1 "+singleModel.getShow_price());
        // OR-ing the flags keeps any flags the view already has and adds strike-through, so the
        // list price appears crossed out next to the selling price.
        viewHolder.txt_mrp_price.setPaintFlags(viewHolder.txt_mrp_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        viewHolder.txt_offer_percentage.setText(singleModel.getOffer_percentage()+"% OFF");
        // The percentage is compared as text, so only the exact strings "0.00" and "0" hide the
        // list price and the "% OFF" label.
        if (singleModel.getOffer_percentage().equals("0.00") || singleModel.getOffer_percentage().equals("0")){
            viewHolder.txt_mrp_price.setVisibility(View.GONE);
            viewHolder.txt_offer_percentage.setVisibility(View.GONE);
        }
        String img = singleModel.getImage().replaceAll("\\/", "/");
        // An empty image string skips the Glide call, so no load is started for that row.
        if (!img.equals("")){
            Glide
                .with(svContext)
                .load(img)
                .into(viewHolder.img_product);
        }
        viewHolder.txt_refil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removal is keyed by product id and left entirely to the activity; the adapter
                // does not touch lists here.
                act.removeWishList(singleModel.getProduct_id());
            }
        });

        // On a rebind the old watcher is detached before the setText below; otherwise that
        // setText, seen with isPlusMinus false, would schedule a delayed add-to-cart for the
        // quantity just bound.
        if (viewHolder.quantityWatcher != null) {
            viewHolder.txt_quantity.removeTextChangedListener(viewHolder.quantityWatcher);
        }
        viewHolder.txt_quantity.setText(singleModel.getQuantity());
        viewHolder.txt_strength.setText(singleModel.getStrength());
        viewHolder.txt_manufacturer.setText(singleModel.getManufacturer());
        viewHolder.txt_medicine_form.setText(singleModel.getMedicine_form());
        viewHolder.txt_molecule.setText(singleModel.getMolecule());
        if (singleModel.getStrength().equals("")){
            viewHolder.txt_strength.setVisibility(View.GONE);
        }
        if (singleModel.getManufacturer().equals("")){
            viewHolder.txt_manufacturer.setVisibility(View.GONE);
        }
        if (singleModel.getMedicine_form().equals("")){
            viewHolder.txt_medicine_form.setVisibility(View.GONE);
        }
        if (singleModel.getMolecule().equals("")){
            viewHolder.txt_molecule.setVisibility(View.GONE);
        }
        // A quantity of "0" means the product is not in the cart, so the add button is shown in
        // place of the minus/field/plus stepper.
        if (singleModel.getQuantity().equals("0")){
            viewHolder.txt_add.setVisibility(View.VISIBLE);
            viewHolder.txt_quantity.setVisibility(View.GONE);
            viewHolder.img_minus.setVisibility(View.GONE);
            viewHolder.img_plus.setVisibility(View.GONE);
        }else {
            viewHolder.txt_add.setVisibility(View.GONE);
            viewHolder.txt_quantity.setVisibility(View.VISIBLE);
            viewHolder.img_minus.setVisibility(View.VISIBLE);
            viewHolder.img_plus.setVisibility(View.VISIBLE);
        }
        viewHolder.txt_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                singleModel.setQuantity("1");
                // The flag is still true when setText("1") fires the watcher, so the watcher
                // schedules no second, delayed add; the flag is cleared only after the cart call.
                isPlusMinus = true;
                ((ViewHolder) holder).txt_quantity.setText("1");
                ((ViewHolder) holder).txt_add.setVisibility(View.GONE);
                ((ViewHolder) holder).txt_quantity.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).img_minus.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).img_plus.setVisibility(View.VISIBLE);
                act.callAPIAddToCart(singleModel.getProduct_id(), String.valueOf(1));
                isPlusMinus = false;
                act.trackEventAddToCartSmartech(singleModel);
            }
        });
        viewHolder.txt_quantity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

            }
        });
        viewHolder.quantityWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d("isPlusMinus", String.valueOf(isPlusMinus)+"$"+String.valueOf(qtyHasFocus));
                // Only edits made while no click handler is running reach here, which in practice
                // means text the user typed.
                if (!isPlusMinus ){
                    // Each edit posts its own runnable on the current thread's Handler. For
                    // example, typing "1" then "2" posts two runnables, and each reads the field
                    // when it runs 2000 ms later, so both send 12.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String quantity = ((ViewHolder) holder).txt_quantity.getText().toString();
                            // An empty or zero field sends nothing and only shows the stock toast,
                            // so clearing the field never removes the item from the cart.
                            if (quantity.equals("") || quantity.equals("0")) {
                                gm.showToastTop("Available stock "+singleModel.getStock_quantity()+", to proceed select quantity between 1 to "+singleModel.getStock_quantity());
                            }else {
                                // Integer.valueOf throws NumberFormatException if the field holds
                                // non-digit text when the runnable runs.
                                int qty = Integer.valueOf(quantity);
                                act.callAPIAddToCart(singleModel.getProduct_id(), String.valueOf(qty));
                                act.trackEventAddToCartSmartech(singleModel);
                            }

                        }
                    }, 2000);




                }
            }
        };
        viewHolder.txt_quantity.addTextChangedListener(viewHolder.quantityWatcher);
        viewHolder.img_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPlusMinus = true;
                String quantity = ((ViewHolder) holder).txt_quantity.getText().toString();
                // An empty or zero field counts as 1, so a minus press in that state takes the
                // removal branch.
                if (quantity.equals("") || quantity.equals("0")) {
                    quantity = "1";
                }
                int qty = Integer.valueOf(quantity);
                // Going down from 1 removes the item: the model and field become "0", the add
                // button returns, and the activity is asked to remove the product and record the
                // event with -1.
                if (qty == 1){
                    singleModel.setQuantity("0");
                    ((ViewHolder) holder).txt_quantity.setText("0");
                    ((ViewHolder) holder).txt_add.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).txt_quantity.setVisibility(View.GONE);
                    ((ViewHolder) holder).img_minus.setVisibility(View.GONE);
                    ((ViewHolder) holder).img_plus.setVisibility(View.GONE);
                    act.callAPIRemoveItemFromCart(singleModel.getProduct_id());
                    act.trackEventRemoveFromCartSmartech(singleModel, -1);
                }else {
                    // For example, 3 becomes 2; the model and field are updated before the stock
                    // check, whatever its outcome.
                    qty--;
                    singleModel.setQuantity(String.valueOf(qty));
                    ((ViewHolder) holder).txt_quantity.setText(String.valueOf(qty));
                    ((ViewHolder) holder).txt_add.setVisibility(View.GONE);
                    ((ViewHolder) holder).txt_quantity.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).img_minus.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).img_plus.setVisibility(View.VISIBLE);
                    // When the quantity is still above stock, only a toast is shown and nothing is
                    // sent. For example, with stock 5 and field 8, the field becomes 7 and the
                    // toast appears. Otherwise the new quantity is sent through the add-to-cart
                    // call.
                    if (qty > Integer.valueOf(singleModel.getStock_quantity())){
                        gm.showToastTop("Available stock "+singleModel.getStock_quantity()+", to proceed select quantity between 1 to "+singleModel.getStock_quantity());
                    }else {
                        act.callAPIAddToCart(singleModel.getProduct_id(), String.valueOf(qty));
                        act.trackEventRemoveFromCartSmartech(singleModel, -1);
                    }
                }
                isPlusMinus = false;
            }
        });
        viewHolder.img_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPlusMinus = true;
                String quantity = ((ViewHolder) holder).txt_quantity.getText().toString();
                // An empty or zero field counts as 0, so the first plus press yields 1.
                if (quantity.equals("") || quantity.equals("0")) {
                    quantity = "0";
                }
                int qty = Integer.valueOf(quantity);

                qty++;
                // Stock is parsed on every press; with stock 3 and field 3 the result 4 exceeds
                // it, so only the toast shows and neither the model nor the field changes.
                if (qty > Integer.valueOf(singleModel.getStock_quantity())){
                    gm.showToastTop("Available stock "+singleModel.getStock_quantity()+", to proceed select quantity between 1 to "+singleModel.getStock_quantity());
                }else {
                    singleModel.setQuantity(String.valueOf(qty));
                    ((ViewHolder) holder).txt_quantity.setText(String.valueOf(qty));
                    ((ViewHolder) holder).txt_add.setVisibility(View.GONE);
                    ((ViewHolder) holder).txt_quantity.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).img_minus.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).img_plus.setVisibility(View.VISIBLE);
                    act.callAPIAddToCart(singleModel.getProduct_id(), String.valueOf(qty));
                    act.trackEventAddToCartSmartech(singleModel);
                }
                isPlusMinus = false;
            }
        });
        viewHolder.txt_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Buy always passes quantity "1", whatever the quantity field shows.
                act.callAPIBuy(singleModel.getProduct_id(), "1");
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping anywhere else on the row opens the detail screen, passing the product id
                // and name as the "id" and "title" extras.
                Intent intent = new Intent(svContext, ProductDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id",singleModel.getProduct_id());
                bundle.putString("title",singleModel.getName());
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
        return (long) position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a holder, with its listeners
        // and watcher, is only reused for the same position.
        return position;
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txt_molecule, txt_product, txt_price, txt_mrp_price, txt_offer_percentage, txt_add, txt_strength, txt_manufacturer, txt_medicine_form;
        EditText txt_quantity;
        TextView txt_buy;
        ImageView img_minus, img_plus, img_product;
        TextView txt_refil;
        /**
         * The watcher is kept on the holder so that the next bind of this holder can remove it
         * before adding a new one.
         */
        TextWatcher quantityWatcher;


        ViewHolder(View view) {
            super(view);

            txt_product = (TextView) view.findViewById(R.id.txt_product);
            txt_price = (TextView) view.findViewById(R.id.txt_price);
            txt_mrp_price = (TextView) view.findViewById(R.id.txt_mrp_price);
            txt_offer_percentage = (TextView) view.findViewById(R.id.txt_offer_percentage);
            txt_quantity = (EditText) view.findViewById(R.id.txt_quantity);
            txt_add = (TextView) view.findViewById(R.id.txt_add);
            txt_strength = (TextView) view.findViewById(R.id.txt_strength);
            txt_manufacturer = (TextView) view.findViewById(R.id.txt_manufacturer);
            txt_medicine_form = (TextView) view.findViewById(R.id.txt_medicine_form);
            txt_molecule = (TextView) view.findViewById(R.id.txt_molecule);
            txt_buy = (TextView) view.findViewById(R.id.txt_buy);
            img_minus = (ImageView) view.findViewById(R.id.img_minus);
            img_plus = (ImageView) view.findViewById(R.id.img_plus);
            img_product = (ImageView) view.findViewById(R.id.img_product);
            txt_refil = (TextView) view.findViewById(R.id.txt_refil);
        }
    }

    /**
     * A single flag shared by all rows. Click handlers set it to true before changing the quantity
     * text and back to false afterwards, and the watcher checks it to tell those changes apart
     * from typing.
     */
    boolean isPlusMinus = false;
    boolean qtyHasFocus = false;
}
