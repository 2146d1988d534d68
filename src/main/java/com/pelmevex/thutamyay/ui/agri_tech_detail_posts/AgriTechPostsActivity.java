/*
 * Lists the posts of one agriculture technology subcategory, with full-screen loading,
 * pull-to-refresh and endless scrolling. The subcategory id and name arrive through the intent
 * built by newIntent; the id drives every request and the name becomes the toolbar title. The
 * first load and each refresh fetch page 1 through the presenter, which calls back
 * getAgriTechPostList. That installs a scroll listener whose further pages arrive in loadMoreData
 * and are appended to the same list. Any account status from the presenter sends the user to the
 * web login page.
 */
package com.pelmevex.thutamyay.ui.agri_tech_detail_posts;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.adapters.AgriTechPostsAdapter;
import com.pelmevex.thutamyay.data.models.InfoVO;
import com.pelmevex.thutamyay.ui.MvpActivity;
import com.pelmevex.thutamyay.ui.TTMWebLoginActivity;
import com.pelmevex.thutamyay.utils.CheckConnection;
import com.pelmevex.thutamyay.utils.FbAnalyticsUtils;
import com.pelmevex.thutamyay.utils.PreferenceUtils;
import com.pelmevex.thutamyay.views.EndlessRecyclerOnScrollListener;
import com.pelmevex.thutamyay.views.EqualSpacingItemDecoration;

import java.util.List;

public class AgriTechPostsActivity extends MvpActivity<AgriTechPostsPresenter> implements AgriTechPostsView {

    /**
     * Extra keys shared by newIntent and onCreate; both must use the same strings.
     */
    private static final String SUB_CAT_ID = "sub_category_id";
    private static final String SUB_CAT_NAME = "sub_category_name";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_agri_tech_posts)
    RecyclerView rvAgriTechPost;
    @BindView(R.id.circular_progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.pb_footer_load)
    ProgressBar pbFooterLoad;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_agri_tech)
    LinearLayout mLayout;
    @BindView(R.id.tv_screen_title)
    TextView title;

    private AgriTechPostsAdapter agriTechPostsAdapter;
    private List<InfoVO> dataList;
    private int catId;
    private String catName;

    /**
     * Built on the application context, so callers need no activity to create it.
     */
    public static Intent newIntent(int subCatId, String subCatName) {
        Intent intent = new Intent(ThuTaMyayApp.getContext(), AgriTechPostsActivity.class);
        intent.putExtra(SUB_CAT_ID, subCatId);
        intent.putExtra(SUB_CAT_NAME, subCatName);
        return intent;
    }

    @Override
    protected AgriTechPostsPresenter createPresenter() {
        return new AgriTechPostsPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agri_tech_new);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // Without extras, catId stays 0 and catName stays null, and the requests go out with id 0.
        if (bundle != null) {
            catId = bundle.getInt(SUB_CAT_ID);
            catName = bundle.getString(SUB_CAT_NAME);
        }

        FbAnalyticsUtils.getInstance().onTapContentEvent("ttm_detail_agriculture_technology_view_content", String.valueOf(catId), catName);
        // Read once here and captured by the refresh listener below, while paging reads the
        // preferences again on each call.
        String phoneNo = PreferenceUtils.getObjInstance().getMSISDN();
        String accessToken = PreferenceUtils.getObjInstance().getAccessToken();

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The stock title is hidden because catName is shown in the custom title view instead.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        title.setText(catName);

        rvAgriTechPost.setLayoutManager(new LinearLayoutManager(this));
        rvAgriTechPost.addItemDecoration(new EqualSpacingItemDecoration(8, EqualSpacingItemDecoration.VERTICAL));
        // Starts with no data; the first successful load fills it.
        agriTechPostsAdapter = new AgriTechPostsAdapter(null);
        rvAgriTechPost.setAdapter(agriTechPostsAdapter);

        if (CheckConnection.checkOnline(ThuTaMyayApp.getContext())) {
            // Page 1 with firstLoad true, so the full progress bar is shown.
            presenter.loadData(catId, 1, phoneNo, accessToken, true);
        } else {
            // When offline at start nothing is requested; the user can pull to refresh later.
            Toast.makeText(ThuTaMyayApp.getContext(), getString(R.string.lbl_check_network), Toast.LENGTH_SHORT).show();
        }

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!CheckConnection.checkOnline(ThuTaMyayApp.getContext())) {
                    // No request will run to end the refresh, so the indicator is stopped here.
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    presenter.loadData(catId, 1, phoneNo, accessToken, false);
                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // INVISIBLE rather than GONE keeps the bar's space in the layout.
        mProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void getAgriTechPostList(List<InfoVO> data) {
        // Kept so that loadMoreData can append later pages to this same list.
        this.dataList = data;
        agriTechPostsAdapter.setNotifyData(data);
        // a refresh reloads page 1, so drop the paging listener of the previous load
        rvAgriTechPost.clearOnScrollListeners();
        rvAgriTechPost.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void loadMore(int page) {
                presenter.loadMoreData(catId, page, PreferenceUtils.getObjInstance().getMSISDN(), PreferenceUtils.getObjInstance().getAccessToken());
            }
        });
    }

    @Override
    public void loadMoreData(List<InfoVO> dataLoadMore) {
        // Appends the next page, for example 10 posts plus 10 more gives 20, and hands the whole
        // list back to the adapter.
        dataList.addAll(dataLoadMore);
        agriTechPostsAdapter.setNotifyData(dataList);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(ThuTaMyayApp.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideSwipeRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showFooterLoading() {
        pbFooterLoad.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFooterLoading() {
        pbFooterLoad.setVisibility(View.GONE);
    }

    @Override
    public void statusAction(String status, String message) {
        // Every status (unsubscribed, low balance or no token) leads to the same web login page,
        // and this screen is finished, removing it from the back stack.
        startActivity(TTMWebLoginActivity.newIntent("https://app-backend.example/logout_home_service"));
        finish();
    }

}
