/*
 * Searches remote info items by keyword and lists them. Typing toggles the clear icon. An editor
 * action empties the list and then, when online, asks SearchPresenter for page 1, passing the
 * MSISDN and access token read once in onCreate. The presenter answers through SearchView: it
 * toggles the progress bar, hides the hint, fills the adapter, shows toasts, or, for account
 * statuses, hands off to TTMWebLoginActivity.
 */
package com.pelmevex.thutamyay.ui.search_info;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.adapters.SearchAdapter;
import com.pelmevex.thutamyay.data.models.InfoVO;
import com.pelmevex.thutamyay.ui.MvpActivity;
import com.pelmevex.thutamyay.ui.TTMWebLoginActivity;
import com.pelmevex.thutamyay.utils.CheckConnection;
import com.pelmevex.thutamyay.utils.FbAnalyticsUtils;
import com.pelmevex.thutamyay.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends MvpActivity<SearchPresenter> implements SearchView {

    @BindView(R.id.toolbar) Toolbar toolbar;

    @BindView(R.id.cl_search) CoordinatorLayout view;
    @BindView(R.id.edit_search) EditText edSearch;
    @BindView(R.id.iv_clear) ImageView ivClear;
    @BindView(R.id.tv_search_news) TextView tvSearchNew;
    @BindView(R.id.pb_searchProgress) ProgressBar progressBar;
    @BindView(R.id.rv_search) RecyclerView rvSearch;

    /**
     * Created at the end of onCreate with null data. Listeners and presenter callbacks reach it
     * only after user input, which cannot arrive before onCreate finishes.
     */
    private SearchAdapter searchAdapter;

    public static Intent newIntent() {
        return new Intent(ThuTaMyayApp.getContext(), SearchActivity.class);
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        FbAnalyticsUtils.getInstance().onEvent("ttm_search");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Read once here and captured by the listener below, so a login or token change made after
        // the screen opens is not seen by later searches.
        final String phoneNo = PreferenceUtils.getObjInstance().getMSISDN();
        final String token = PreferenceUtils.getObjInstance().getAccessToken();

        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's whole text rather than the changed range, so the icon shows
                // for any non-empty content. INVISIBLE keeps the icon's layout space, so the field
                // does not shift.
                if(!edSearch.getText().toString().equals("")){
                    ivClear.setVisibility(View.VISIBLE);
                }else {
                    ivClear.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // actionId and event are not checked, so any editor action the field reports starts a
        // search, and empty text is sent as it stands.
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Old results are cleared before the connectivity check, so an offline search
                // still leaves an empty list behind the toast.
                searchAdapter.setData(new ArrayList<>());
                if (CheckConnection.checkOnline(getApplicationContext())) {
                    FbAnalyticsUtils.getInstance().onTapSearch(edSearch.getText().toString());
                    // Always requests page 1; the results replace the list in getSearchData.
                    presenter.loadData(edSearch.getText().toString(), 1, phoneNo, token);
                }else{
                    Toast.makeText(ThuTaMyayApp.getContext(), getString(R.string.lbl_check_network), Toast.LENGTH_SHORT).show();
                }

                // Returning true consumes the action, so the platform's default handling, such as
                // hiding the keyboard for Done, does not run.
                return true;
            }
        });

        //create layout manager and adapter before call API
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        // The list's own size does not depend on its item count, so adapter changes need not
        // relayout the RecyclerView itself.
        rvSearch.setHasFixedSize(true);
        rvSearch.setLayoutManager(linearLayoutManager);
        searchAdapter = new SearchAdapter(null);
        rvSearch.setAdapter(searchAdapter);

    }

    @OnClick(R.id.iv_clear)
    public void clearButton(){
        // Setting empty text fires the TextWatcher, which hides the clear icon again.
        edSearch.setText("");
        searchAdapter.setData(new ArrayList<>());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The up arrow enabled in onCreate simply closes this screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getSearchData(List<InfoVO> dataList) {
        // Replaces the adapter's data with the list the presenter delivered for the last search.
        searchAdapter.setData(dataList);
    }

    @Override
    public void showMessage(String message) {
        // The application context lets the toast outlive this activity.
        Toast.makeText(ThuTaMyayApp.getContext(),message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideHintTextView() {
        // Called at the start of every load. Nothing in this class shows the hint again.
        tvSearchNew.setVisibility(View.INVISIBLE);
    }

    @Override
    public void statusAction(String status, String text) {
        // Whatever status and text arrive, this opens the web login screen at a fixed service URL
        // and closes the search screen.
        startActivity(TTMWebLoginActivity.newIntent("https://service.example/logout_home_service"));
        finish();
    }
}
