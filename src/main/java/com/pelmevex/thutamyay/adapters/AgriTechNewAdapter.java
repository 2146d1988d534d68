/*
 * A RecyclerView adapter that shows InfoVO items as rows with a photo and a title. A tap on a row
 * calls navigateToDetail on a ControllerActionItem with the bound item's id and its photo view.
 * Each holder gets the adapter's controller when it is created and keeps it for its whole life.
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

public class AgriTechNewAdapter extends RecyclerView.Adapter<AgriTechNewAdapter.AgriTechNewsViewHolder> {

    /**
     * Kept by reference; a null list passed to the constructor becomes an empty one.
     */
    private List<InfoVO> newList;
    private ControllerActionItem mController;

    /**
     * Taken once from ThuTaMyayApp.getContext(), not from the parent, so rows are inflated with
     * that context.
     */
    private LayoutInflater inflater = LayoutInflater.from(ThuTaMyayApp.getContext());

    public AgriTechNewAdapter(List<InfoVO> newList, ControllerActionItem controllerActionItem) {
        this.mController = controllerActionItem;
        if (newList == null) {
            this.newList = new ArrayList<>();
        } else {
            this.newList = newList;
        }
    }

    /** Rows made from now on report to this controller. */
    public void setController(ControllerActionItem controller) {
        this.mController = controller;
    }

    /**
     * The list must be non-null, since getItemCount calls size() on it; every row is rebound.
     */
    public void setData(List<InfoVO> newList) {
        this.newList = newList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AgriTechNewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = inflater.inflate(R.layout.view_item_agritech_new, parent, false);

        // The holder captures the controller held right now.
        return new AgriTechNewsViewHolder(view, mController);
    }

    @Override
    public void onBindViewHolder(@NonNull AgriTechNewsViewHolder holder, int position) {
        if (holder instanceof AgriTechNewsViewHolder) {
            holder.setData(newList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return newList.size();
    }

    class AgriTechNewsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_agritech_photo)
        ImageView ivPhoto;
        @BindView(R.id.tv_agritech_new)
        TextView tvTitle;

        /**
         * Set on each bind and read on click, so a tap always refers to the last item bound to
         * this row.
         */
        private InfoVO infoVO;
        private ControllerActionItem mController;

        public AgriTechNewsViewHolder(@NonNull View view, ControllerActionItem controller) {
            super(view);

            // Fills the @BindView fields through the matching _ViewBinding class, before any
            // setData call uses them.
            ButterKnife.bind(this, view);

            mController = controller;

            view.setClickable(true);
            view.setOnClickListener(this);

        }

        public void setData(InfoVO infoVO) {
            // A null item leaves the row as it was, so a recycled row keeps the previous item's
            // image and title.
            if (infoVO != null) {
                this.infoVO = infoVO;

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
        public void onClick(View view) {

            // Passes the id of the last bound item together with the photo view.
            mController.navigateToDetail(infoVO.getId(),ivPhoto);

        }
    }
}
