/*
 * Shows the user's notifications as two vertical lists, one of messages and one of news posts, and
 * reloads them on pull-to-refresh. On creation it binds the views and attaches both lists to empty
 * adapters. When the device is online, it then asks NotificationPresenter to load using the stored
 * MSISDN and access token. The presenter answers through the NotificationView callbacks: these
 * fill the adapters, show a toast for an error or an empty result, and stop the refresh spinner.
 * Tapping a news item opens DetailInformationActivity with that item's id.
 */
package com.pelmevex.thutamyay.ui.noti;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.adapters.NotiMessageAdapter;
import com.pelmevex.thutamyay.adapters.NotiNewsAdpater;
import com.pelmevex.thutamyay.data.models.NotiVO;
import com.pelmevex.thutamyay.ui.MvpActivity;
import com.pelmevex.thutamyay.ui.detail_info.DetailInformationActivity;
import com.pelmevex.thutamyay.utils.CheckConnection;
import com.pelmevex.thutamyay.utils.FbAnalyticsUtils;
import com.pelmevex.thutamyay.utils.PreferenceUtils;
import com.pelmevex.thutamyay.views.EqualSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class NotificationActivity extends MvpActivity<NotificationPresenter> implements NotificationView,
                                                                                       NotiNewsAdpater.ItemClick {
    @BindView(R.id.rv_newsNoti)
    RecyclerView           rvNewNoti;
    @BindView(R.id.rv_userNoti)
    RecyclerView           rvUserNoti;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout     mSwipeRefresh;
    private NotiMessageAdapter notiMessageAdapter;
    private NotiNewsAdpater    notiNewsAdpater;

    /**
     * Builds the launch intent from the application context and adds no extras, so the screen
     * needs no arguments to start.
     */
    public static Intent newIntent() {
        return new Intent(ThuTaMyayApp.getContext(), NotificationActivity.class);
    }

    @Override
    protected NotificationPresenter createPresenter() {
        return new NotificationPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // Binding must come after setContentView, because the annotated views are looked up in the
        // layout just inflated.
        ButterKnife.bind(this);
        FbAnalyticsUtils.getInstance().onEvent("ttm_notification");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("Notifications");
        }
        // Both adapters start empty so the lists can be attached before any data arrives; the
        // presenter's callbacks later replace their contents.
        notiMessageAdapter = new NotiMessageAdapter(new ArrayList<NotiVO>());
        notiNewsAdpater = new NotiNewsAdpater(new ArrayList<NotiVO>());

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvUserNoti.setLayoutManager(mLayoutManager); // set LayoutManager to RecyclerView
        rvUserNoti.addItemDecoration(new EqualSpacingItemDecoration(8, EqualSpacingItemDecoration.VERTICAL));
        rvUserNoti.setHasFixedSize(true);
        rvUserNoti.setFocusable(false);
        rvUserNoti.setAdapter(notiMessageAdapter);
        rvUserNoti.setNestedScrollingEnabled(false);

        // A second layout manager is created because one LayoutManager instance can be attached to
        // only one RecyclerView at a time.
        LinearLayoutManager newsLayoutManager = new LinearLayoutManager(this);
        rvNewNoti.setLayoutManager(newsLayoutManager); // set LayoutManager to RecyclerView
        rvNewNoti.addItemDecoration(new EqualSpacingItemDecoration(8, EqualSpacingItemDecoration.VERTICAL));
        rvNewNoti.setHasFixedSize(true);
        rvNewNoti.setFocusable(false);
        rvNewNoti.setAdapter(notiNewsAdpater);
        rvNewNoti.setNestedScrollingEnabled(false);
        // Only the news list gets a click handler; message rows do not react to taps.
        notiNewsAdpater.setmItemClick(this);

        // Starting offline shows a toast and sends no request, so both lists stay empty until a
        // pull-to-refresh succeeds.
        if (CheckConnection.checkOnline(ThuTaMyayApp.getContext())) {
            this.presenter.loadData(PreferenceUtils.getObjInstance().getMSISDN(),
                                    PreferenceUtils.getObjInstance().getAccessToken());
        } else {
            Toast.makeText(ThuTaMyayApp.getContext(), getString(R.string.lbl_check_network), Toast.LENGTH_SHORT).show();
        }

        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (CheckConnection.checkOnline(ThuTaMyayApp.getContext())) {
                    presenter.loadData(PreferenceUtils.getObjInstance().getMSISDN(),
                                       PreferenceUtils.getObjInstance().getAccessToken());
                } else {
                    // Offline, no request is sent and so nothing would call hideSwipeRefresh; the
                    // spinner is stopped here instead.
                    mSwipeRefresh.setRefreshing(false);
                    Toast.makeText(ThuTaMyayApp.getContext(), getString(R.string.lbl_check_network), Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(ThuTaMyayApp.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getMessageList(List<NotiVO> msgList) {
        // Replaces the message list's contents with the list the presenter passed after a
        // successful load.
        notiMessageAdapter.setNotiList(msgList);
    }

    @Override
    public void getPostList(List<NotiVO> postList) {
        notiNewsAdpater.setData(postList);
    }

    @Override
    public void showNoNotification() {
        Toast.makeText(ThuTaMyayApp.getContext(), getString(R.string.no_notification), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideSwipeRefresh() {
        // Called from the presenter's onFinish to end the spinner that a pull started.
        mSwipeRefresh.setRefreshing(false);
    }

    @Override
    public void onClickItem(int id) {
        // Receives the id of the tapped news item from NotiNewsAdpater and opens the detail screen
        // for that id.
        startActivity(DetailInformationActivity.newIntent(id));
    }
}
