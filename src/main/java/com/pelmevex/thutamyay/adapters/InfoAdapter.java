/*
 * Lists InfoVO items as RecyclerView rows whose photo placeholder depends on the item's category.
 * A holder gets the controller when it is created. During setData it picks a placeholder from the
 * category id, starts a Glide load and sets the title. A tap sends the item's id and photo view to
 * the controller's navigateToDetail. setNotifyData replaces the list and rebinds the rows.
 */
package com.pelmevex.thutamyay.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.controllers.ControllerActionItem;
import com.pelmevex.thutamyay.data.models.InfoVO;
import com.pelmevex.thutamyay.utils.InformationConstant;

import java.util.ArrayList;
import java.util.List;

public class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.AgriNewViewHolder> {

    private List<InfoVO> newList;
    private LayoutInflater inflater;
    /**
     * Assigned only in the constructor, so every holder receives this same controller.
     */
    private ControllerActionItem mController;

    public InfoAdapter(List<InfoVO> newList, ControllerActionItem mController) {
        inflater = LayoutInflater.from(ThuTaMyayApp.getContext());
        this.mController = mController;
        // A null argument is replaced by an empty list, so the adapter starts with 0 items.
        if(newList == null) {
            this.newList = new ArrayList<>();
        } else {
            this.newList  = newList ;
        }
    }

    public void setNotifyData(List<InfoVO> newList) {
        this.newList = newList;
        // No per-item change is reported, so all visible rows are rebound from the new list.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AgriNewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.view_item_info, parent, false);
        return new AgriNewViewHolder(view, mController);
    }

    @Override
    public void onBindViewHolder(@NonNull AgriNewViewHolder holder, int position) {
        if (holder instanceof AgriNewViewHolder) {
            // The position comes from RecyclerView and stays within 0..size-1 of newList.
            holder.setData(newList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return newList.size();
    }

    class AgriNewViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_new_photo)
        ImageView ivPhoto;

        @BindView(R.id.tv_new_title)
        TextView tvTitle;

        /**
         * Kept for onClick. Holders are reused, so each bind overwrites it.
         */
        private InfoVO infoVO;
        private ControllerActionItem mController;

        public AgriNewViewHolder(@NonNull View itemView, ControllerActionItem mController) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mController = mController;
            itemView.setClickable(true);
            itemView.setOnClickListener(this);
        }

        public void setData(InfoVO infoVO) {
            // A null item is skipped, leaving the row showing whatever it was last bound to.
            if(infoVO != null) {
                this.infoVO = infoVO;
                int placeHolder;
                // The category id is tested against four constants in order. For example, an item
                // whose id equals SPORT_NEW gets the sport placeholder, and an id matching none of
                // the four gets the default one.
                if(this.infoVO.getCategoryid() == InformationConstant.ENTERTAINMENT_NEW) {
                    placeHolder = R.drawable.entertainment_new_palce_holder;
                } else if(this.infoVO.getCategoryid() == InformationConstant.SPORT_NEW) {
                    placeHolder = R.drawable.sport_new_place_holder;
                } else if(this.infoVO.getCategoryid() == InformationConstant.GENERAL_NEW) {
                    placeHolder = R.drawable.general_new_place_holder;
                } else if(this.infoVO.getCategoryid() == InformationConstant.HEALTH_AND_BEAUTY_NEW){
                    placeHolder = R.drawable.health_new_place_holder;
                } else {
                    placeHolder = R.drawable.default_new_place_holder;
                }
                // The chosen placeholder shows while the image loads, and centerCrop fills the
                // view by trimming overflowing edges.
                Glide.with(ivPhoto.getContext())
                        .load(infoVO.getImage())
                        .apply(new RequestOptions()
                                .placeholder(placeHolder)
                                .centerCrop())
                        .into(ivPhoto);
                tvTitle.setText(infoVO.getTitle());
            }
        }

        @Override
        public void onClick(View v) {
            // For example, a tap on a row bound to item id 5 calls navigateToDetail(5, that row's
            // photo view).
            mController.navigateToDetail(infoVO.getId(), ivPhoto);
        }
    }
}
