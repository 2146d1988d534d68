/*
 * A ViewPager adapter that builds one page per AgriCalendarVO: it inflates a calendar layout,
 * loads the entry's image through Glide and fills three text views with the crop, what to do and
 * what to avoid. While the image loads, an overlay and a progress bar cover it, and either Glide
 * callback hides them. Each page is keyed by its own root view: instantiateItem adds the view to
 * the container and returns it, isViewFromObject compares by identity, and destroyItem removes
 * that same view. The list is held by reference, and setNotifyData swaps it and has the pager
 * rebuild its pages.
 */
package com.pelmevex.thutamyay.adapters;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.data.models.AgriCalendarVO;

import java.util.ArrayList;
import java.util.List;

public class AgriCalendarPagerAapter extends PagerAdapter {

    /**
     * Kept by reference, not copied, so changes a caller makes to this list show only after
     * setNotifyData or notifyDataSetChanged.
     */
    private List<AgriCalendarVO> agriCalendarList;

    /**
     * Taken once from ThuTaMyayApp.getContext(), not from the container, so every page is inflated
     * with that context.
     */
    private LayoutInflater mInflater = LayoutInflater.from(ThuTaMyayApp.getContext());

    public AgriCalendarPagerAapter(List<AgriCalendarVO> agriCalendarList) {

        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        if (agriCalendarList == null) {
            this.agriCalendarList = new ArrayList<>();
        } else {
            this.agriCalendarList = agriCalendarList;
        }
    }

    /**
     * The list must be non-null, since getCount calls size() on it straight away when the pager
     * refreshes.
     */
    public void setNotifyData(List<AgriCalendarVO> agriCalendarList) {
        this.agriCalendarList = agriCalendarList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // attachToRoot is false because the page is added to the container once, below, after it
        // has been filled.
        ViewGroup itemView = (ViewGroup) mInflater.inflate(R.layout.layout_agri_calendar, container, false);

        ImageView ivAgriCalendar = itemView.findViewById(R.id.iv_agri_calendar);
        TextView tvGrow = itemView.findViewById(R.id.tv_growOfAgriType);
        TextView tvFact = itemView.findViewById(R.id.tv_factOfInfo);
        TextView tvAvoid = itemView.findViewById(R.id.tv_avoidOFInfo);

        View viewOverLay = itemView.findViewById(R.id.view_overlay);
        ProgressBar pbLoadImage = itemView.findViewById(R.id.pb_imageLoad);

        // The ViewPager asks only for positions from 0 to getCount() - 1.
        AgriCalendarVO vo = agriCalendarList.get(position);
        // asBitmap makes the target below receive a Bitmap, which RoundedBitmapDrawableFactory
        // needs.
        Glide.with(ivAgriCalendar.getContext())
                .asBitmap()
                .load(vo.getAgriCalendarImage())
                .listener(new RequestListener<Bitmap>() {
                    // Returning false lets Glide still update the target itself, and hiding the
                    // overlay here means a failed load never leaves the spinner showing.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        viewOverLay.setVisibility(View.GONE);
                        pbLoadImage.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        viewOverLay.setVisibility(View.GONE);
                        pbLoadImage.setVisibility(View.GONE);
                        return false;
                    }
                })
                .apply(new RequestOptions()
                        .placeholder(R.drawable.place_holder_calendar)
                        .centerCrop())
                .into(new BitmapImageViewTarget(ivAgriCalendar) {
                    // Wraps the loaded bitmap in a RoundedBitmapDrawable; with setCircular(false)
                    // and no corner radius set here, it draws as a plain rectangle.
                    @Override

                    protected void setResource(Bitmap resource) {

                        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(ivAgriCalendar.getResources(), resource);
                        roundedBitmapDrawable.setCircular(false);
                        ivAgriCalendar.setImageDrawable(roundedBitmapDrawable);

                    }
                });
        tvGrow.setText(vo.getSeasonCrop());
        tvFact.setText(vo.getAgri_toDo());
        tvAvoid.setText(vo.getAgri_toAvoid());

        // PagerAdapter requires the page to be in the container before instantiateItem returns.
        container.addView(itemView);

        getItemPosition(itemView);

        // This same view is the key object later handed to isViewFromObject and destroyItem.
        return itemView;
    }

    @Override
    public int getCount() {
        return agriCalendarList.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the root view returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
