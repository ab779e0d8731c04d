/*
 * Lists molecule names, one per row, with a divider under every row except the last. Tapping a row
 * opens ProductListActivity filtered by the molecule's id, carrying its name, with the other
 * filter keys left as empty strings.
 */
package ph.torbevik.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ph.torbevik.app.R;
import ph.torbevik.app.activity.MolecuelsActivity;
import ph.torbevik.app.activity.ProductListActivity;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.model.MoleculesModel;

public class MoleculesAdapter extends RecyclerView.Adapter{
    private List<MoleculesModel> lists;
    private Context svContext;
    MolecuelsActivity mDialogCartQty;
    boolean isPlusMinus = false;
    GlobalMethods gm;



    public MoleculesAdapter(List<MoleculesModel> lists, Context context, MolecuelsActivity mDialogCartQty) {
        this.lists = lists;
        this.svContext = context;
        this.mDialogCartQty = mDialogCartQty;
        gm = new GlobalMethods(svContext);
    }


    /**
     * Only txt_molecule and view_underline are looked up; the remaining view fields stay null.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_molecule;
        TextView txt_heading2,txt_title1,txt_title2;
        ImageView img1,img2;
        View view_underline;
        LinearLayout lay1,lay2;

        ViewHolder(View v) {
            super(v);
            txt_molecule = v.findViewById(R.id.txt_molecule);
            view_underline = v.findViewById(R.id.view_underline);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_molecules, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MoleculesModel singleModel = lists.get(position);

        // Only the last position hides its divider, e.g. with 4 items only position 3; earlier
        // rows keep the layout's default because nothing here sets it.
        if (position == getItemCount()-1){
            ((ViewHolder) holder).view_underline.setVisibility(View.GONE);
        }

        ((ViewHolder) holder).txt_molecule.setText(singleModel.getName());

        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The list screen gets the id under molecule_id and the name under "name";
                // molecule_name and the id, deal, featured, brand and category keys are sent as
                // empty strings.
                Intent intent = new Intent(svContext, ProductListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", "");
                bundle.putString("name", singleModel.getName());
                bundle.putString("is_deal_of_day", "");
                bundle.putString("is_featured", "");
                bundle.putString("brand_id", "");
                bundle.putString("is_featured_category_id", "");
                bundle.putString("molecule_name", "");
                bundle.putString("molecule_id", singleModel.getId());
                intent.putExtras(bundle);
                svContext.startActivity(intent);
            }
        });
    }


    /**
     * Size of the caller's list.
     */
    public int getItemCount() {
        return lists.size();
    }

    /**
     * Ids are plain positions.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * A view type per position keeps each holder bound to a single position.
     */
    public int getItemViewType(int position) {
        return position;
    }
}
