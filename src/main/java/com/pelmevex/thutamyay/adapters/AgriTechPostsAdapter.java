/*
 * A RecyclerView adapter that shows InfoVO posts as rows with a photo and a title. A tap on a row
 * opens DetailInformationActivity for that row's item, started from the context of the row's own
 * view.
 */
package com.pelmevex.thutamyay.adapters;

import android.content.Context;
import android.content.Intent;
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
import com.pelmevex.thutamyay.data.models.InfoVO;
import com.pelmevex.thutamyay.ui.detail_info.DetailInformationActivity;

import java.util.ArrayList;
import java.util.List;

public class AgriTechPostsAdapter extends RecyclerView.Adapter<AgriTechPostsAdapter.AgriTechPostViewHolder> {


    /**
     * Kept by reference; a null list passed to the constructor becomes an empty one.
     */
    private List<InfoVO> newList;
    /**
     * Taken once from ThuTaMyayApp.getContext(), so that context also becomes each row view's
     * context and the one used to start the detail screen.
     */
    private LayoutInflater inflater = LayoutInflater.from(ThuTaMyayApp.getContext());

    public AgriTechPostsAdapter(List<InfoVO> postList) {
        if (postList == null) {
            this.newList = new ArrayList<>();
        } else {
            this.newList = postList;
        }
    }

    /**
     * The list must be non-null, since getItemCount calls size() on it; every row is rebound.
     */
    public void setNotifyData(List<InfoVO> newList) {
        this.newList = newList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AgriTechPostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = inflater.inflate(R.layout.view_item_info, parent, false);

        return new AgriTechPostViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AgriTechPostViewHolder holder, int position) {
        if (holder instanceof AgriTechPostViewHolder) {
            holder.setData(newList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return newList.size();
    }

    class AgriTechPostViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_new_photo)
        ImageView ivPhoto;
        @BindView(R.id.tv_new_title)
        TextView tvTitle;

        private InfoVO infoVO;

        /**
         * Captured once at construction from the row view and used only to start the detail
         * activity.
         */
        private Context mContext;

        public AgriTechPostViewHolder(@NonNull View view) {
            super(view);

            ButterKnife.bind(this, view);

            mContext = view.getContext();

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
        public void onClick(View v) {

            // Uses the id of the last item bound to this row.
            Intent intent = DetailInformationActivity.newIntent(infoVO.getId());
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity, which the row view's inflation context may not be.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }
}
