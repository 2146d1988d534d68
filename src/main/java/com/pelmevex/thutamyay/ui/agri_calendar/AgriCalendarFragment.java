/*
 * Shows the agriculture calendar as swipeable pages, one per loaded entry, with a page indicator
 * kept in step with the pager. On view creation it records the current month, logs an analytics
 * event and asks the presenter to load the calendar with the stored phone number and access token.
 * The presenter answers through the view callbacks here. The pager is moved to the current month
 * both before and after the data arrives. Account status problems are passed on to the host
 * activity.
 */
package com.pelmevex.thutamyay.ui.agri_calendar;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.adapters.AgriCalendarPagerAapter;
import com.pelmevex.thutamyay.controllers.ControllerActionItem;
import com.pelmevex.thutamyay.data.models.AgriCalendarVO;
import com.pelmevex.thutamyay.ui.MvpFragment;
import com.pelmevex.thutamyay.utils.FbAnalyticsUtils;
import com.pelmevex.thutamyay.utils.PreferenceUtils;
import com.pelmevex.thutamyay.views.PageIndicatorView;

import java.util.Calendar;
import java.util.List;

public class AgriCalendarFragment extends MvpFragment<AgriCalendarPresenter> implements AgriCalendarView {

    @BindView(R.id.vp_agri_calendar)
    ViewPager vpAgriCalendar;
    @BindView(R.id.pi_indicatorView)
    PageIndicatorView pageIndicatorView;
    @BindView(R.id.circular_progress_bar)
    ProgressBar circularProgressBar;

    /**
     * Host activity, cast in onAttach; a host that does not implement ControllerActionItem fails
     * there with a ClassCastException.
     */
    private ControllerActionItem mActionController;
    /**
     * Created once in onCreate with no data, so it outlives view recreation and is refilled by
     * getDataList.
     */
    private AgriCalendarPagerAapter agriCalendarPagerAapter;
    /**
     * Zero-based month from Calendar, used directly as the page index: in March it is 2, so the
     * pager opens on the third page.
     */
    private int month;

    public static Fragment newInstance() {
        return new AgriCalendarFragment();
    }

    @Override
    protected AgriCalendarPresenter createPresenter() {
        return new AgriCalendarPresenter(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActionController = (ControllerActionItem) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        agriCalendarPagerAapter = new AgriCalendarPagerAapter(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agri_calendar, container, false);
        ButterKnife.bind(this, view);

        month = Calendar.getInstance().get(Calendar.MONTH);

        FbAnalyticsUtils.getInstance().onEvent("ttm_agriculture_calendar");

        vpAgriCalendar.setAdapter(agriCalendarPagerAapter);
        presenter.loadData(PreferenceUtils.getObjInstance().getMSISDN(),
                PreferenceUtils.getObjInstance().getAccessToken());

        // First jump to the current month; it runs before the load result is delivered and is
        // repeated in getDataList.
        vpAgriCalendar.setCurrentItem(month);
        vpAgriCalendar.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                // Moves the indicator dot to the swiped page.
                pageIndicatorView.setCurrentPage(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        return view;
    }

    @Override
    public void showLoading() {
        circularProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        circularProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void getDataList(List<AgriCalendarVO> data) {
        // Replaces the pages with the loaded list, sizes the indicator to match (twelve entries
        // give twelve dots), then jumps again to the current month now that the pages are filled.
        agriCalendarPagerAapter.setNotifyData(data);
        pageIndicatorView.setNumPage(data.size());
        vpAgriCalendar.setCurrentItem(month);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(ThuTaMyayApp.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void statusAction(String status, String message) {
        // Passes the status and message on unchanged to the host activity.
        mActionController.statusAction(status, message);
    }

}
