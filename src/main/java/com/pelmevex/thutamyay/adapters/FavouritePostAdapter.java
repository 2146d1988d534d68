/*
 * Lists InfoVO items as RecyclerView rows with a Glide-loaded photo and a title. A tap goes to a
 * FavouritePostItemClick listener rather than to the controller. Holders read the listener from
 * the adapter when the tap happens, so a listener set after rows exist still receives their taps.
 * Holders are still handed the controller when they are created. setData swaps the list and
 * redraws the rows.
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

public class FavouritePostAdapter extends RecyclerView.Adapter<FavouritePostAdapter.FavouriteViewHolder> {

    private List<InfoVO> favList;
    private LayoutInflater inflater;
    private ControllerActionItem mController;
    /**
     * Set through setFavouritePostItemClick and read by each holder at tap time, not when the
     * holder is made.
     */
    private FavouritePostItemClick mFavouritePostItemClick;

    /**
     * Receives the tapped item's id and that row's photo view.
     */
    public interface FavouritePostItemClick{
        void favouritePostItemClick(int id, ImageView imageView);
    }

    public FavouritePostAdapter(List<InfoVO> favList, ControllerActionItem mController) {
        inflater = LayoutInflater.from(ThuTaMyayApp.getContext());
        this.mController = mController;
        // A null argument becomes an empty list, so getItemCount starts at 0.
        if(favList == null) {
            this.favList = new ArrayList<>();
        } else {
            this.favList  = favList ;
        }
    }

    public void setData(List<InfoVO> favList) {
        this.favList = favList;
        // The whole list is reported as changed, so all visible rows are rebound.
        notifyDataSetChanged();
    }

    public void setFavouritePostItemClick(FavouritePostItemClick mFavouritePostItemClick) {
        this.mFavouritePostItemClick = mFavouritePostItemClick;
    }

    @NonNull
    @Override
    public FavouritePostAdapter.FavouriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(R.layout.view_item_info, parent, false);
        return new FavouritePostAdapter.FavouriteViewHolder(view, mController);
    }

    @Override
    public void onBindViewHolder(@NonNull FavouritePostAdapter.FavouriteViewHolder holder, int position) {
        if (holder instanceof FavouritePostAdapter.FavouriteViewHolder) {
            // The position is within 0..size-1 of favList, as RecyclerView derives it from
            // getItemCount.
            holder.setData(favList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return favList.size();
    }

    /**
     * As an inner class, the holder reaches the adapter's current mFavouritePostItemClick through
     * its outer instance.
     */
    class FavouriteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_new_photo)
        ImageView ivPhoto;

        @BindView(R.id.tv_new_title)
        TextView tvTitle;

        private InfoVO infoVO;
        private ControllerActionItem mController;

        public FavouriteViewHolder(@NonNull View itemView, ControllerActionItem mController) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mController = mController;
            itemView.setClickable(true);
            itemView.setOnClickListener(this);
        }

        public void setData(InfoVO infoVO) {
            // The item must be non-null, because its image and title are read straight after it is
            // stored.
            this.infoVO = infoVO;
            // The placeholder shows while Glide loads the image, and centerCrop fills the view by
            // trimming overflowing edges.
            Glide.with(ivPhoto.getContext())
                    .load(infoVO.getImage())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.default_new_place_holder)
                            .centerCrop())
                    .into(ivPhoto);
            tvTitle.setText(infoVO.getTitle());
        }

        @Override
        public void onClick(View v) {
            // For example, a tap on a row bound to item id 12 calls favouritePostItemClick(12,
            // that row's photo view).
            mFavouritePostItemClick.favouritePostItemClick(infoVO.getId(), ivPhoto);
        }
    }
}
