/*
 * Shows each MembershipDetailModel in a row that holds two alternative blocks, each with a
 * heading, text and image. Both blocks receive the same title, content and image, and the row's
 * position decides which one stays visible, so items alternate between the two layouts down the
 * list.
 */
package ph.torbevik.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import ph.torbevik.app.R;
import ph.torbevik.app.activity.MembershipActivity;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.model.MembershipDetailModel;

public class MembershipDetailAdapter extends RecyclerView.Adapter{
    private List<MembershipDetailModel> lists;
    private Context svContext;
    MembershipActivity mDialogCartQty;
    boolean isPlusMinus = false;
    GlobalMethods gm;



    public MembershipDetailAdapter(List<MembershipDetailModel> lists, Context context, MembershipActivity mDialogCartQty) {
        this.lists = lists;
        this.svContext = context;
        this.mDialogCartQty = mDialogCartQty;
        gm = new GlobalMethods(svContext);
    }

    /**
     * lay1 and lay2 are the two alternative blocks; the other fields are their heading, text and
     * image views.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_heading1,txt_heading2,txt_title1,txt_title2;
        ImageView img1,img2;
        LinearLayout lay1,lay2;

        ViewHolder(View v) {
            super(v);
            txt_heading1 = v.findViewById(R.id.txt_heading1);
            txt_heading2 = v.findViewById(R.id.txt_heading2);
            txt_title1 = v.findViewById(R.id.txt_title1);
            txt_title2 = v.findViewById(R.id.txt_title2);
            img1 = v.findViewById(R.id.img1);
            img2 = v.findViewById(R.id.img2);
            lay1 = v.findViewById(R.id.lay1);
            lay2 = v.findViewById(R.id.lay2);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_membership_detail, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Position 0 takes the same path as the other even positions. Only the unused block is set
        // GONE and neither is made VISIBLE again; this holds up because getItemViewType gives each
        // position its own type, so a holder is only rebound at its own position.
        final MembershipDetailModel singleModel = lists.get(position);

        // Even rows use the first layout, odd rows the second
        if(position == 0){
            ((ViewHolder) holder).lay2.setVisibility(View.GONE);
        }else if(((position % 2) == 0)){
            ((ViewHolder) holder).lay2.setVisibility(View.GONE);
        }else {
            ((ViewHolder) holder).lay1.setVisibility(View.GONE);
        }

        ((ViewHolder) holder).txt_heading1.setText(singleModel.getTitle());
        ((ViewHolder) holder).txt_title1.setText(singleModel.getContent());
        String image1 = singleModel.getImage();
        // Glide fills both images from the same URL even though one block is hidden.
        Glide.with(svContext)
                .load(image1)
                .into((((ViewHolder) holder).img1));

        ((ViewHolder) holder).txt_heading2.setText(singleModel.getTitle());
        ((ViewHolder) holder).txt_title2.setText(singleModel.getContent());
        // The second block gets identical data, so whichever block the parity leaves visible shows
        // the item.
        String image2 = singleModel.getImage();
        Glide.with(svContext)
                .load(image2)
                .into((((ViewHolder) holder).img2));


    }


    /**
     * Row count follows the list passed to the constructor.
     */
    public int getItemCount() {
        return lists.size();
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * One view type per position means holders are never shared between positions, which the
     * parity-based hiding above needs.
     */
    public int getItemViewType(int position) {
        return position;
    }
}
