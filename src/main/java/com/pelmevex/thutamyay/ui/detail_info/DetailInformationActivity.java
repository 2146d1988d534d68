/*
 * Shows one post, identified by an id from the launch intent, and asks the presenter to load it
 * when the device is online. The result fills the header image, title, date, HTML content with
 * tappable inline images, and a related-posts list. The save icon's tint follows isSave, which
 * starts from the server's flag and flips locally on each tap before the save request goes out. A
 * status prompt from the presenter sends the user to the web login page and closes this screen.
 * Tapping a related post reopens this activity for that post.
 */
package com.pelmevex.thutamyay.ui.detail_info;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.adapters.RelatedNewAdapter;
import com.pelmevex.thutamyay.data.models.InfoVO;
import com.pelmevex.thutamyay.data.responses.DetailInfoResponse;
import com.pelmevex.thutamyay.ui.AboutActivity;
import com.pelmevex.thutamyay.ui.MvpActivity;
import com.pelmevex.thutamyay.ui.TTMWebLoginActivity;
import com.pelmevex.thutamyay.ui.ZoomImageActivity;
import com.pelmevex.thutamyay.ui.search_info.SearchActivity;
import com.pelmevex.thutamyay.utils.CheckConnection;
import com.pelmevex.thutamyay.utils.FbAnalyticsUtils;
import com.pelmevex.thutamyay.utils.ImageUtils;
import com.pelmevex.thutamyay.utils.PreferenceUtils;

import java.util.List;

public class DetailInformationActivity extends MvpActivity<DetailInfoPresenter> implements DetailInfoView, RelatedNewAdapter.RelatedPostItemClick {

    /**
     * Extra key shared by newIntent, which writes it, and onCreate, which reads it.
     */
    private static final String POST_ID = "post_id";

    /**
     * Builds the launch intent with the application context; callers pass it to startActivity.
     */
    public static Intent newIntent(int post_id) {
        Intent intent = new Intent(ThuTaMyayApp.getContext(), DetailInformationActivity.class);
        intent.putExtra(POST_ID, post_id);
        return intent;
    }

    @BindView(R.id.rv_related_news)
    RecyclerView rvRelatedNew;

    @BindView(R.id.iv_new_photo)
    ImageView photo;
    @BindView(R.id.tv_info_title)
    TextView infoTitle;
    @BindView(R.id.tv_info_date)
    TextView infoDate;
    @BindView(R.id.tv_info_content)
    TextView infoContent;
    @BindView(R.id.ll_detail_info)
    LinearLayout llDetailInfo;
    @BindView(R.id.tv_screen_title)
    TextView tvScreenTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_related_new_title)
    TextView tvRelatedNew;
    @BindView(R.id.iv_save)
    ImageView ivSave;
    @BindView(R.id.fl_detail_view)
    FrameLayout detailView;

    private RelatedNewAdapter relatedNewAdapter;
    /**
     * isSave is 1 for saved and 0 for not saved. postId stays 0 when the launch extra is absent,
     * because the field default and Bundle.getInt's default are both 0.
     */
    private int isSave,postId;
    /**
     * The header image URL, set on a successful load and opened full screen by onTapImage.
     */
    private String strImage;
    /**
     * Set only in getDataSuccess. onTapSave reads it, and ivSave is made visible only inside the
     * non-null branch there.
     */
    private InfoVO info;

    @Override
    protected DetailInfoPresenter createPresenter() {
        return new DetailInfoPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_detail);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // setTransitionName exists only from Lollipop on, so older devices skip the shared-element
        // name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            photo.setTransitionName(getString(R.string.activity_image_trans));
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            postId = bundle.getInt(POST_ID);
        }
        // When offline, no request is made and only a toast appears, so the detail views stay
        // unfilled.
        if (CheckConnection.checkOnline(this)) {
            presenter.loadData(postId, PreferenceUtils.getObjInstance().getMSISDN());
        } else {
            Toast.makeText(ThuTaMyayApp.getContext(), getString(R.string.lbl_check_network), Toast.LENGTH_SHORT).show();
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvRelatedNew.setHasFixedSize(true);
        rvRelatedNew.setLayoutManager(manager);
        // Starts with no items; getDataSuccess fills it through setNotifyData once related posts
        // arrive.
        relatedNewAdapter = new RelatedNewAdapter(null);
        rvRelatedNew.setAdapter(relatedNewAdapter);
        relatedNewAdapter.setRelatedPostItemClick(this);
        // Stops the list handling nested scrolling itself, so its scroll is not split from the
        // surrounding layout.
        rvRelatedNew.setNestedScrollingEnabled(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        // Reuses the home menu but hides the notification action on this screen.
        menu.findItem(R.id.action_noti).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow just closes this screen.
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_search:
                startActivity(SearchActivity.newIntent());
                return true;
            case R.id.action_about:
                startActivity(AboutActivity.newIntent());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(DetailInfoResponse response, int isSave) {
        // Stored before the null check, so the flag is kept even when the response carries no
        // info.
        this.isSave = isSave;
        info = response.getInfo();
        if (info != null) {
            FbAnalyticsUtils.getInstance().onTapContentEvent("ttm_detail_info_view_content", String.valueOf(info.getId()), info.getNewsType());
            strImage = info.getImage();
            Glide.with(this)
                    .load(strImage)
                    .apply(new RequestOptions().
                            placeholder(R.drawable.default_new_place_holder)
                            .centerCrop())
                    .into(photo);
            infoTitle.setText(info.getTitle());
            infoDate.setText(info.getDatePeriod());

            // The movement method lets the click spans set up below receive taps.
            infoContent.setMovementMethod(LinkMovementMethod.getInstance());
            // Builds the HTML content with an image getter, then attaches a handler so tapping an
            // inline image opens that image's URL full screen.
            Spannable htmlSpan = ImageUtils.getSpannableHtmlWithImageGetter(this, infoContent, info.getContent());
            ImageUtils.setClickListenerOnHtmlImageGetter(htmlSpan, new ImageUtils.Callback() {
                @Override
                public void onImageClick(String imageUrl) {
                    startActivity(ZoomImageActivity.newIntent(imageUrl));

                }
            });
            infoContent.setText(htmlSpan);

            tvScreenTitle.setText(info.getNewsType());
            List<InfoVO> infoVOList = response.getRelatedInfoList();
            // The related header is shown only when at least one related post came back.
            if (infoVOList.size() != 0) {
                tvRelatedNew.setVisibility(View.VISIBLE);
                relatedNewAdapter.setNotifyData(infoVOList);
            } else {
                tvRelatedNew.setVisibility(View.GONE);
            }
            // Only a value of 1 tints the icon accent; any other value leaves its default look.
            if (this.isSave == 1) {
                ivSave.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
            }
            ivSave.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getDataFail(String msg) {
        Toast.makeText(ThuTaMyayApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(ThuTaMyayApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Ignores both arguments. Every prompt status routed here, whether unsubscribe, no token or
     * low balance, opens the same logout page in the web login screen and closes this one.
     */
    @Override
    public void statusAction(String status, String detail) {
        startActivity(TTMWebLoginActivity.newIntent("https://portal.example/logout_home_service"));
        finish();
    }

    @OnClick(R.id.iv_new_photo)
    public void onTapImage() {
        startActivity(ZoomImageActivity.newIntent(strImage));
    }

    /**
     * Analytics is logged before the connectivity check, so it fires even when offline.
     */
    @OnClick(R.id.iv_save)
    public void onTapSave() {
        FbAnalyticsUtils.getInstance().onTapAddToWishlist(String.valueOf(info.getId()), info.getNewsType());
        if (CheckConnection.checkOnline(ThuTaMyayApp.getContext())) {
            // The tint flips immediately from local state. For example, with isSave 0 a tap turns
            // the icon accent and sets 1, and a second tap turns it gray and sets 0. Both taps
            // send the same savedPost call, and the reply only yields a message or a status
            // action.
            if (isSave == 0) {
                ivSave.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
                isSave = 1;
            } else {
                ivSave.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.save_color_gray), PorterDuff.Mode.MULTIPLY);
                isSave = 0;
            }
            presenter.savedPost(PreferenceUtils.getObjInstance().getMSISDN(), PreferenceUtils.getObjInstance().getAccessToken(), postId);
        }else {
            Toast.makeText(ThuTaMyayApp.getContext(), getString(R.string.lbl_check_network), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Finishes after starting the new instance, so moving between related posts replaces this
     * screen instead of stacking copies.
     */
    @Override
    public void relatedPostItemClick(int relatedPostId) {
        startActivity(newIntent(relatedPostId));
        finish();
    }
}
