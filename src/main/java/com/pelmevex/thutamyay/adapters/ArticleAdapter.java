/*
 * Shows a list of InfoVO items as RecyclerView rows, each with a Glide-loaded photo and a title.
 * The adapter holds the list and a controller. Each holder made in onCreateViewHolder keeps the
 * controller current at that moment. A tap on a row passes the item's id and photo view to that
 * controller's navigateToDetail. setNotifyData swaps in a new list and redraws the rows.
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

import java.util.ArrayList;
import java.util.List;

public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.ArticleViewHolder> {

    /**
     * The constructor replaces a null argument with an empty list, so a new adapter given no data
     * reports 0 items.
     */
    private List<InfoVO> newList;
    private LayoutInflater inflater;
    private ControllerActionItem mController;

    public ArticleAdapter(List<InfoVO> newList, ControllerActionItem mController) {
        // Rows are inflated with the application context rather than the parent view's context.
        inflater = LayoutInflater.from(ThuTaMyayApp.getContext());
        this.mController = mController;
        if(newList == null) {
            this.newList = new ArrayList<>();
        } else {
            this.newList  = newList ;
        }
    }

    /** Rows made from now on report to this controller. */
    public void setController(ControllerActionItem controller) {
        this.mController = controller;
    }

    public void setNotifyData(List<InfoVO> newList) {
        this.newList = newList;
        // No per-item change is reported, so RecyclerView rebinds all visible rows from the new
        // list.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ArticleAdapter.ArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View view = inflater.inflate(R.layout.view_item_info, parent, false);
        // The holder keeps this controller reference, so holders made before a setController call
        // go on reporting to the old controller.
        return new ArticleAdapter.ArticleViewHolder(view, mController);
    }

    @Override
    public void onBindViewHolder(@NonNull ArticleAdapter.ArticleViewHolder holder, int position) {
        if (holder instanceof ArticleAdapter.ArticleViewHolder) {
            // The position comes from RecyclerView after getItemCount, so it lies in 0..size-1 of
            // the current list.
            holder.setData(newList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return newList.size();
    }

    class ArticleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_new_photo)
        ImageView ivPhoto;

        @BindView(R.id.tv_new_title)
        TextView tvTitle;

        /**
         * The item last bound to this row, which onClick reads. Holders are reused, so each bind
         * replaces it.
         */
        private InfoVO infoVO;
        private ControllerActionItem controllerActionItem;

        public ArticleViewHolder(@NonNull View itemView, ControllerActionItem controllerActionItem) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.controllerActionItem = controllerActionItem;
            itemView.setClickable(true);
            itemView.setOnClickListener(this);
        }

        public void setData(InfoVO infoVO) {
            // A null item returns at once, leaving the previous photo, title and item in the row.
            if(infoVO != null) {
                this.infoVO = infoVO;
                // Glide is tied to the image view's context. The placeholder shows while the image
                // loads, and centerCrop fills the view by cutting off overflowing edges.
                Glide.with(ivPhoto.getContext())
                        .load(infoVO.getImage())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.default_new_place_holder)
                                .centerCrop())
                        .into(ivPhoto);
                tvTitle.setText(infoVO.getTitle());
            }
        }

        @Override
        public void onClick(View v) {
            // For example, a tap on a row bound to an item with id 7 calls navigateToDetail(7,
            // that row's photo view).
            controllerActionItem.navigateToDetail(infoVO.getId(), ivPhoto);
        }
    }
}
