/*
 * Supplies a RecyclerView with notification rows that show a title, a date and a circular image
 * that Glide loads. The adapter keeps the list it is given by reference, and setData swaps that
 * list and redraws every row. Each holder wires its views through ButterKnife in its constructor
 * and keeps the item it last showed. On a tap it passes that item's post id to the ItemClick
 * registered through setmItemClick. That listener has no default value, so it has to be set before
 * the rows can be tapped.
 */
package com.pelmevex.thutamyay.adapters;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.data.models.NotiVO;

import java.util.ArrayList;
import java.util.List;

public class NotiNewsAdpater extends RecyclerView.Adapter<NotiNewsAdpater.NotiNewsViewHolder> {

    private List<NotiVO> notiList;
    /**
     * ThuTaMyayApp.getContext() is read once, when the field is set during construction, and every
     * row is inflated with this one inflater rather than the parent's context.
     */
    private LayoutInflater inflater = LayoutInflater.from(ThuTaMyayApp.getContext());
    private ItemClick mItemClick;

    public NotiNewsAdpater(List<NotiVO> notiList) {
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing. A
        // non-null list is stored as it is, so later changes to it show up after a notify call.
        if (notiList == null) {
            this.notiList = new ArrayList<>();
        } else {
            this.notiList = notiList;
        }
    }

    public void setData(List<NotiVO> notiList) {
        // Unlike the constructor, this stores the argument exactly as passed. notifyDataSetChanged
        // then rebinds all visible rows, because no finer change information is available.
        this.notiList = notiList;
        notifyDataSetChanged();
    }

    public void setmItemClick(ItemClick mItemClick) {
        this.mItemClick = mItemClick;
    }

    @NonNull
    @Override
    public NotiNewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still lets the layout's own width and height parameters take effect.
        View view = inflater.inflate(R.layout.view_item_info, parent, false);
        return new NotiNewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotiNewsViewHolder holder, int position) {
        if (holder instanceof NotiNewsViewHolder) {
            holder.setData(notiList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return notiList.size();
    }

    class NotiNewsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_new_title)
        TextView tvNew;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.iv_new_photo)
        ImageView ivNewPhoto;
        @BindView(R.id.circle_image)
        ImageView ivCirclePhoto;
        /**
         * Holds the item from the last setData call so that onClick can read its post id.
         */
        private NotiVO notiVO;

        public NotiNewsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setClickable(true);
            itemView.setOnClickListener(this);
        }

        public void setData(NotiVO notiVO) {
            this.notiVO = notiVO;
            // Every bind hides the large photo and shows the circular one, so a recycled row
            // always ends up with this visibility. When notiVO is null, the title, date and image
            // from the row's previous item stay on screen.
            ivNewPhoto.setVisibility(View.GONE);
            ivCirclePhoto.setVisibility(View.VISIBLE);
            if (this.notiVO != null) {
                tvDate.setVisibility(View.VISIBLE);
                tvNew.setText(notiVO.getTitle());
                tvDate.setText(notiVO.getDate());
                // asBitmap makes Glide deliver a Bitmap to the target below so that it can be
                // wrapped in a rounded drawable. The placeholder shows while the image loads, and
                // centerCrop fills the view.
                Glide.with(ivCirclePhoto.getContext())
                        .asBitmap()
                        .load(notiVO.getImage())
                        .listener(new RequestListener<Bitmap>() {
                            // Returning false leaves failure handling to Glide's default path,
                            // which updates the target as usual.
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                return false;
                            }

                            // Returning false lets Glide go on and hand the bitmap to the target's
                            // setResource below.
                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        }).apply(new RequestOptions()
                        .placeholder(R.drawable.place_holder_calendar).centerCrop())
                        .into(new BitmapImageViewTarget(ivCirclePhoto) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                // Wraps the loaded bitmap and marks it circular, so the image is
                                // clipped to a circle instead of shown square.
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(ivCirclePhoto.getResources(), resource);
                                circularBitmapDrawable.setCircular(true);
                                ivCirclePhoto.setImageDrawable(circularBitmapDrawable);
                            }
                        });
            }
        }

        @Override
        public void onClick(View v) {
            // Reports the post id of the item this holder last bound, through the listener field
            // of the enclosing adapter.
            mItemClick.onClickItem(notiVO.getPostId());
        }
    }

    /**
     * Implemented by the screen that hosts the list. It receives the post id of the tapped
     * notification.
     */
    public interface ItemClick {
        void onClickItem(int postId);
    }
}
