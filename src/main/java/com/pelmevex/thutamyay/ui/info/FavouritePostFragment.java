/*
 * Shows the user's favourite posts in one list with no paging. The adapter is wired in
 * onCreateView. onResume asks the presenter for the favourites with the stored MSISDN and access
 * token, so the list is fetched again on every resume. Results arrive through getDataList. The
 * footer, swipe-refresh and load-more callbacks of InfoView do nothing here, and this class binds
 * no footer bar or refresh layout. Row clicks come back through favouritePostItemClick and are
 * passed to the host activity.
 */
package com.pelmevex.thutamyay.ui.info;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.adapters.FavouritePostAdapter;
import com.pelmevex.thutamyay.controllers.ControllerActionItem;
import com.pelmevex.thutamyay.data.models.InfoVO;
import com.pelmevex.thutamyay.ui.MvpFragment;
import com.pelmevex.thutamyay.ui.info.view.InfoView;
import com.pelmevex.thutamyay.utils.FbAnalyticsUtils;
import com.pelmevex.thutamyay.utils.PreferenceUtils;
import com.pelmevex.thutamyay.views.EqualSpacingItemDecoration;

import java.util.List;

public class FavouritePostFragment extends MvpFragment<InfoPresenter> implements InfoView, FavouritePostAdapter.FavouritePostItemClick {
    @BindView(R.id.rv_info)
    RecyclerView rvFavPost;

    @BindView(R.id.circular_progress_bar)
    ProgressBar mProgressBar;

    private FavouritePostAdapter favouritePostAdapter;
    private ControllerActionItem controllerActionItem;

    public static Fragment newInstance() {
        return new FavouritePostFragment();
    }

    @Override
    protected InfoPresenter createPresenter() {
        return new InfoPresenter(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a ControllerActionItem. It must be set
        // before onCreate hands it to the adapter.
        controllerActionItem = (ControllerActionItem) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter starts with no data and is filled by setData in getDataList.
        favouritePostAdapter = new FavouritePostAdapter(null, controllerActionItem);
        FbAnalyticsUtils.getInstance().onEvent("ttm_favourite_post");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_info, container, false);
        ButterKnife.bind(this, rootView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvFavPost.setLayoutManager(linearLayoutManager);
        rvFavPost.addItemDecoration(new EqualSpacingItemDecoration(8, EqualSpacingItemDecoration.VERTICAL));

        rvFavPost.setAdapter(favouritePostAdapter);
        // Row clicks on the adapter call favouritePostItemClick on this fragment.
        favouritePostAdapter.setFavouritePostItemClick(FavouritePostFragment.this);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning to this fragment reloads the
        // favourites with freshly read credentials.
        presenter.getFavouritePost(PreferenceUtils.getObjInstance().getMSISDN(), PreferenceUtils.getObjInstance().getAccessToken());
    }

    @Override
    public void showLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // INVISIBLE keeps the bar's space in the layout.
        mProgressBar.setVisibility(View.INVISIBLE);
    }


    /**
     * Does nothing because this screen has no footer loader and no load-more.
     */
    @Override
    public void showFooterLoading() {

    }

    @Override
    public void hideFooterLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Clears the rows currently laid out before showing the message. removeAllViewsInLayout
        // does not request a new layout pass.
        rvFavPost.removeAllViewsInLayout();
        Toast.makeText(ThuTaMyayApp.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideSwipeRefresh() {

    }

    @Override
    public void statusAction(String status, String message) {
        controllerActionItem.statusAction(status, message);
    }

    @Override
    public void getDataList(List<InfoVO> dataList) {
        // Each fetch hands its whole list to the adapter, and no paging state is kept here.
        favouritePostAdapter.setData(dataList);
    }

    @Override
    public void getMoreList(List<InfoVO> dataList) {
    }

    @Override
    public void favouritePostItemClick(int postId, ImageView imgIcon) {
        // Passes the post id and the row's image view to the host.
        controllerActionItem.navigateToDetail(postId, imgIcon);
    }
}
