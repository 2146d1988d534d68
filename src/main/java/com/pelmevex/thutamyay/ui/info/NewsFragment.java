/*
 * Shows a tab strip over a ViewPager, and a string argument decides which set of child pages the
 * pager holds. newInstance stores that argument and an optional tag in the fragment's arguments,
 * and onCreate copies them into fields. onCreateView then fills a NewsPagerAdapter with two or
 * three pages for the matching constant, attaches it to the pager and links the TabLayout to it. A
 * non-empty tag opens the pager on its third page, and the tab font is applied again on every tab
 * selection.
 */
package com.pelmevex.thutamyay.ui.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.adapters.NewsPagerAdapter;
import com.pelmevex.thutamyay.ui.BaseFragment;
import com.pelmevex.thutamyay.ui.mobiletv.AgriChannelFragment;
import com.pelmevex.thutamyay.ui.mobiletv.ThuTaChannelFragment;
import com.pelmevex.thutamyay.ui.ttm_question.MyQuestionInfoFragment;
import com.pelmevex.thutamyay.ui.ttm_question.QuestionsInfoFragment;
import com.pelmevex.thutamyay.utils.FontUtils;
import com.pelmevex.thutamyay.utils.InformationConstant;

public class NewsFragment extends BaseFragment {
    /**
     * Argument keys written by newInstance and read back in onCreate; both sides must use the same
     * key.
     */
    private static final String PARAM = "paramKey";
    private static final String FRAGMENT_TAG = "fragment_tag";
    @BindView(R.id.vp_news)
    ViewPager vpNews;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    private NewsPagerAdapter newsPagerAdapter;
    /**
     * paramValue selects the page set, while fragmentTag is only tested for emptiness to choose
     * the starting page.
     */
    private String paramValue;
    private String fragmentTag;
    /**
     * The values go into fragment arguments, not fields, so the framework hands them back when it
     * recreates the fragment and onCreate reads them again.
     */
    public static Fragment newInstance(String param, String fragmentTag) {
        Fragment mFragment = new NewsFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString(PARAM, param);
        mBundle.putString(FRAGMENT_TAG, fragmentTag);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // When the fragment has no arguments, both fields stay null.
        if (bundle != null) {
            paramValue = bundle.getString(PARAM);
            fragmentTag = bundle.getString(FRAGMENT_TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news, container, false);
        ButterKnife.bind(this, rootView);

        // paramValue must be non-null here, because equals is called on it, and should match one
        // of the four constants. For example, FRAGMENT_NEWS yields three pages (general,
        // entertainment, sport), while each other constant yields two.
        if (paramValue.equals(InformationConstant.FRAGMENT_AGRICULTURE_NEWS)){
            // The child fragment manager makes the pages children of this fragment, so they are
            // created and destroyed with it.
            newsPagerAdapter = new NewsPagerAdapter(getChildFragmentManager());
            newsPagerAdapter.addTab(AgricultureNewFragment.newInstance(), getString(R.string.title_agriculture_new));
            newsPagerAdapter.addTab(TradeNewFragment.newInstance(), getString(R.string.title_trade_new));
        } else if (paramValue.equals(InformationConstant.FRAGMENT_NEWS)){
            newsPagerAdapter = new NewsPagerAdapter(getChildFragmentManager());
            newsPagerAdapter.addTab(GeneralNewFragment.newInstance(), getString(R.string.title_general_new));
            newsPagerAdapter.addTab(EntertainmentNewFragment.newInstance(), getString(R.string.title_entertainment_new));
            newsPagerAdapter.addTab(SportNewFragment.newInstance(), getString(R.string.title_sport_new));
        } else if (paramValue.equals(InformationConstant.FRAGMENT_QUESTIONS)){
            newsPagerAdapter = new NewsPagerAdapter(getChildFragmentManager());
            newsPagerAdapter.addTab(QuestionsInfoFragment.newInstance(), getString(R.string.title_questions));
            newsPagerAdapter.addTab(MyQuestionInfoFragment.newInstance(), getString(R.string.title_my_questions));
        } else if (paramValue.equals(InformationConstant.FRAGMENT_MOBILE_TV)){
            newsPagerAdapter = new NewsPagerAdapter(getChildFragmentManager());
            newsPagerAdapter.addTab(AgriChannelFragment.newInstance(), getString(R.string.title_agri_channel));
            newsPagerAdapter.addTab(ThuTaChannelFragment.newInstance(), getString(R.string.title_thuta_channel));
        }

        vpNews.setAdapter(newsPagerAdapter);
        // A limit of 1 keeps one neighbour on each side alive, so in a three-page set all pages
        // stay built while the middle one shows.
        vpNews.setOffscreenPageLimit(1);
    // Index 2 is the third page, which only the FRAGMENT_NEWS set has. The call must come after
    // setAdapter so the pager has pages to select.
    if (!TextUtils.isEmpty(fragmentTag)){
        vpNews.setCurrentItem(2);
    }

        // setupWithViewPager builds the tabs from the adapter's titles, so the font change has to
        // run after it.
        tabLayout.setupWithViewPager(vpNews);
        FontUtils.changeTabsFont(tabLayout);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The font is set again on every tab selection.
                FontUtils.changeTabsFont(tabLayout);
                Log.e("contentDesc ", tab.getText()+ "");
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });

        return rootView;
    }
}
