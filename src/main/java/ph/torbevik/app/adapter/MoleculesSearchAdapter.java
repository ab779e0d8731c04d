/*
 * Shows molecule search results as one text row each, and a tap opens the product list filtered by
 * that molecule. RecyclerView inflates a row for each position, and onBindViewHolder puts the
 * model's title into the row. It also attaches a click handler that builds the product-list extras
 * from that same model. The list and context given to the constructor are kept as given and read
 * on every bind and click.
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

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ph.torbevik.app.R;
import ph.torbevik.app.activity.DialogSearch;
import ph.torbevik.app.activity.ProductListActivity;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.model.MoleculesSearchModel;

public class MoleculesSearchAdapter extends RecyclerView.Adapter {
    private List<MoleculesSearchModel> lists;
    private Context svContext;
    DialogSearch mDialogCartQty;
     GlobalMethods gm;
    boolean isPlusMinus=false;

    /**
     * Keeps the list reference as passed, so getItemCount and binding see any later changes made
     * to that list; a GlobalMethods helper is also built from the context here.
     */
    public MoleculesSearchAdapter(List<MoleculesSearchModel> lists, Context svContext, DialogSearch mDialogCartQty) {
        super();
        this.lists =lists;
        this.svContext=svContext;
        this.mDialogCartQty=mDialogCartQty;
        gm=new GlobalMethods(this.svContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_molecule_search, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MoleculesSearchModel singleModel =lists.get(position);
        ViewHolder mViewHolder = (ViewHolder) holder;
        mViewHolder.txt_molecule.setText(singleModel.getTitle());
        mViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The product list gets the molecule's id under "molecule_id" and its title under
                // "name"; "id", "molecule_name" and every other filter key are sent as empty
                // strings.
                Intent mainIntent = new Intent(svContext, ProductListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", "");
                bundle.putString("name", singleModel.getTitle());
                bundle.putString("is_deal_of_day","");
                bundle.putString("is_featured","");
                bundle.putString("brand_id","");
                bundle.putString("is_featured_category_id","");
                bundle.putString("molecule_name","");
                bundle.putString("molecule_id",singleModel.getId());
                mainIntent.putExtras(bundle);
                svContext.startActivity(mainIntent);

            }
        });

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
        // Each position is its own view type, so RecyclerView creates a holder for that position
        // instead of reusing one bound to another row.
        return position;
    }


    private static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img1,img2;
        LinearLayout lay1,lay2;
        TextView txt_title1,txt_title2,txt_heading2,txt_molecule;

        ViewHolder(View v) {
            super(v);
            // Only txt_molecule is looked up from the row layout; the other holder fields are not
            // assigned.
            txt_molecule=v.findViewById(R.id.txt_molecule);

        }
    }
}
