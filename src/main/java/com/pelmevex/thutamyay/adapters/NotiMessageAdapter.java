/*
 * Shows a list of NotiVO items as rows of two texts, each taken unchanged from the item. The
 * holder only looks up its two views, and onBindViewHolder fills them directly. setNotiList swaps
 * in the whole list and redraws every row.
 */
package com.pelmevex.thutamyay.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.data.models.NotiVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Personal message rows: the message and its date. Rows do not react to taps.
 */
public class NotiMessageAdapter extends RecyclerView.Adapter<NotiMessageAdapter.NotiMessageViewHolder> {

    /**
     * Shared with the caller, not copied; setNotiList replaces it outright.
     */
    private List<NotiVO> notiList;
    /**
     * Taken from the application context, so rows resolve theme attributes against the app theme,
     * not the activity's.
     */
    private LayoutInflater inflater = LayoutInflater.from(ThuTaMyayApp.getContext());

    /**
     * A null list becomes an empty one; otherwise the caller's list is used directly.
     */
    public NotiMessageAdapter(List<NotiVO> notiList) {
        this.notiList = notiList == null ? new ArrayList<>() : notiList;
    }

    public void setNotiList(List<NotiVO> notiList) {
        this.notiList = notiList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NotiMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NotiMessageViewHolder(inflater.inflate(R.layout.view_item_noti_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NotiMessageViewHolder holder, int position) {
        NotiVO noti = notiList.get(position);
        // The message text comes from the item's title field.
        holder.tvMessage.setText(noti.getTitle());
        holder.tvDate.setText(noti.getDate());
    }

    @Override
    public int getItemCount() {
        return notiList.size();
    }

    /**
     * Static because the holder needs nothing from the adapter, unlike MobileTVAdapter's holder,
     * which calls back into it.
     */
    static class NotiMessageViewHolder extends RecyclerView.ViewHolder {

        private TextView tvMessage;
        private TextView tvDate;

        NotiMessageViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMessage = itemView.findViewById(R.id.tv_noti_message);
            tvDate = itemView.findViewById(R.id.tv_noti_date);
        }
    }
}
