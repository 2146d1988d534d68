/*
 * Plays one video with ExoPlayer, shows its title and description, and lists related videos that
 * open this same screen. onCreate restores the saved playback position and fullscreen flag, reads
 * the video id and channel type from the intent, and asks MobileTVDetailPresenter for data;
 * getDataAccess then finds the player view once, builds the player at the saved position and fills
 * the views. Fullscreen moves the single PlayerView between its frame and a fullscreen Dialog,
 * driven by the button or by sensor orientation callbacks registered from onResume to onPause. The
 * player is released on pause and stop, and a status from the presenter sends the user to a web
 * login page.
 */
package com.pelmevex.thutamyay.ui.mobiletv.mobileTVDetail;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.adapters.RelatedMobileTVAdapter;
import com.pelmevex.thutamyay.components.SensorOrientationChangeNotifier;
import com.pelmevex.thutamyay.data.models.MobileTVVO;
import com.pelmevex.thutamyay.ui.MvpActivity;
import com.pelmevex.thutamyay.ui.TTMWebLoginActivity;
import com.pelmevex.thutamyay.utils.FbAnalyticsUtils;
import com.pelmevex.thutamyay.utils.PreferenceUtils;

import java.util.List;

public class MobileTVDetailActivity extends MvpActivity<MobileTVDetailPresenter> implements
        MobileTVDetailView,
        RelatedMobileTVAdapter.relatedPostItemClick,
        SensorOrientationChangeNotifier.Listener {
    @BindView(R.id.rv_related_mobileTV)
    RecyclerView rvRelatedMobileTv;
    @BindView(R.id.tv_vid_title)
    TextView tvVidTitle;
    @BindView(R.id.fl_detailMobile)
    FrameLayout fldetailMobile;
    @BindView(R.id.circular_progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.vid_progress)
    ProgressBar vidProgressBar;
    @BindView(R.id.tv_description_vid)
    TextView tvDescription;
    @BindView(R.id.btn_readMore)
    Button btnReadMore;
    @BindView(R.id.ll_videoRelatedList)
    LinearLayout mLinearLayout;

    /**
     * Bundle keys under which the playback window, position and fullscreen flag survive activity
     * re-creation.
     */
    private static final String STATE_RESUME_WINDOW = "resumeWindow";
    private static final String STATE_RESUME_POSITION = "resumePosition";
    private static final String STATE_PLAYER_FULLSCREEN = "playerFullscreen";
    /**
     * Window index passed to seekTo; it is 0 unless restored from the saved-state bundle.
     */
    private int mResumeWindow;
    /**
     * Playback position in milliseconds, captured in onSaveInstanceState and used when the next
     * player is built.
     */
    private long mResumePosition;
    private ImageView ivScreen;
    /**
     * True while the player view sits inside the fullscreen dialog; it is saved, so after
     * re-creation getDataAccess puts the view back into the dialog.
     */
    private boolean mExoPlayerFullscreen = false;
    /**
     * Stays null until the first successful load, which is why onSaveInstanceState and
     * onOrientationChange check it before touching the player.
     */
    private PlayerView mExoPlayerView;
    private Dialog mFullScreenDialog;
    private ImageView mFullScreenIcon;
    private LinearLayout llRelatedListView;
    private static final String MOBILE_TV_ID = "mobile_tv_id";
    private static final String CHANNEL_TYPE = "channel_type";
    private String prevImg;
    private RelatedMobileTVAdapter adapter;
    private TrackSelector trackSelector;
    /**
     * Non-null only between initExoPlayer and releasePlayer.
     */
    private SimpleExoPlayer player;

    /**
     * The id goes in as an int extra and the channel type as a String extra, under the keys
     * onCreate reads back.
     */
    public static Intent newIntent(int id,String channelType) {
        Intent intent = new Intent(ThuTaMyayApp.getContext(), MobileTVDetailActivity.class);
        intent.putExtra(MOBILE_TV_ID, id);
        intent.putExtra(CHANNEL_TYPE,channelType);
        return intent;
    }

    @Override
    protected MobileTVDetailPresenter createPresenter() {
        return new MobileTVDetailPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobiletv_detail);
        ButterKnife.bind(this);

        if (savedInstanceState != null) {
            mResumeWindow = savedInstanceState.getInt(STATE_RESUME_WINDOW);
            mResumePosition = savedInstanceState.getLong(STATE_RESUME_POSITION);
            mExoPlayerFullscreen = savedInstanceState.getBoolean(STATE_PLAYER_FULLSCREEN);
        }

        // Without extras the request is made with id 0 and an empty channel type, and analytics
        // logs the same values.
        int videoId = 0;
        String channelType = "";
        if (getIntent().getExtras() != null) {
            videoId = getIntent().getExtras().getInt(MOBILE_TV_ID);
            channelType = getIntent().getExtras().getString(CHANNEL_TYPE);
        }
        FbAnalyticsUtils.getInstance().onTapContentEvent("ttm_detail_mobile_tv_view_content", String.valueOf(videoId),channelType);
        String msisdn = PreferenceUtils.getObjInstance().getMSISDN();
        String accessToken = PreferenceUtils.getObjInstance().getAccessToken();
        presenter.loadData(videoId,channelType, msisdn, accessToken);

        adapter = new RelatedMobileTVAdapter(null);
        adapter.setRelatedPostOnClickLisetner(this);
        rvRelatedMobileTv.setLayoutManager(new LinearLayoutManager(this));
        // Turning off nested scrolling keeps the list from taking part in nested scroll handling,
        // so it moves with its parent layout.
        rvRelatedMobileTv.setNestedScrollingEnabled(false);
        rvRelatedMobileTv.setAdapter(adapter);

        // Refers to the same view as the bound mLinearLayout; the fullscreen methods hide and show
        // it.
        llRelatedListView = findViewById(R.id.ll_videoRelatedList);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The player view only exists once the video data has been loaded
        if (mExoPlayerView != null && mExoPlayerView.getPlayer() != null) {
            mResumePosition = mExoPlayerView.getPlayer().getCurrentPosition();
        }
        // State is written before super.onSaveInstanceState so that it is part of the saved
        // bundle.
        outState.putInt(STATE_RESUME_WINDOW, mResumeWindow);
        outState.putLong(STATE_RESUME_POSITION, mResumePosition);
        outState.putBoolean(STATE_PLAYER_FULLSCREEN, mExoPlayerFullscreen);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Orientation callbacks arrive only while the activity is resumed; onPause removes the
        // listener again.
        SensorOrientationChangeNotifier.getInstance().addListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing here frees the player as soon as the screen loses focus; the null check in
        // releasePlayer makes the second call from onStop do nothing.
        releasePlayer();
        SensorOrientationChangeNotifier.getInstance().remove(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        releasePlayer();
    }

    /**
     * Builds a fresh player each time it is called, attaches it to the player view and queues the
     * video URL. seekTo comes before prepare so playback starts at the restored point; for
     * example, window 0 and position 45000 resume at 45 seconds. setPlayWhenReady(true) starts
     * playback once the media is ready.
     */
    private void initExoPlayer(String videoUrl) {
        trackSelector = new DefaultTrackSelector(this);
        player = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build();
        mExoPlayerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(videoUrl));
        player.seekTo(mResumeWindow, mResumePosition);
        player.prepare();
        player.setPlayWhenReady(true);
    }

    private void initFullscreenDialog() {
        // The dialog uses a fullscreen theme with no title bar. Its back handler first moves the
        // player view back into the page, then lets the default handling close the dialog.
        mFullScreenDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
            @Override
            public void onBackPressed() {
                if (mExoPlayerFullscreen) {
                    closeFullscreenDialog();
                }
                super.onBackPressed();
            }
        };
    }

    /**
     * Reverses openFullscreenDialog: the view must leave the dialog's container before it can join
     * main_media_frame, because a View can have only one parent and addView throws otherwise. It
     * then dismisses the dialog, restores the expand icon, locks portrait and shows the related
     * list again.
     */
    private void closeFullscreenDialog() {
        ((ViewGroup) mExoPlayerView.getParent()).removeView(mExoPlayerView);
        ((FrameLayout) findViewById(R.id.main_media_frame)).addView(mExoPlayerView);
        mExoPlayerFullscreen = false;
        mFullScreenDialog.dismiss();
        mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fullscreen_24dp));
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        llRelatedListView.setVisibility(View.VISIBLE);
    }

    /**
     * The frame around the icon acts as a toggle, and mExoPlayerFullscreen decides which way to
     * move the player view.
     */
    private void initFullscreenButton() {
        mFullScreenIcon = findViewById(R.id.iv_fullscreen);
        FrameLayout exo_fullscreen_button = findViewById(R.id.exo_fullscreen_button);

        exo_fullscreen_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mExoPlayerFullscreen)
                    openFullscreenDialog();
                else
                    closeFullscreenDialog();
            }
        });
    }

    /**
     * Detaches the player view from its current parent before adding it to the dialog, for the
     * same single-parent reason as closeFullscreenDialog.
     */
    private void openFullscreenDialog() {
        ((ViewGroup) mExoPlayerView.getParent()).removeView(mExoPlayerView);
        mFullScreenDialog.addContentView(mExoPlayerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fullscreen_shrink));
        mExoPlayerFullscreen = true;
        mFullScreenDialog.show();
        // SENSOR_LANDSCAPE allows either landscape direction, chosen by the device sensor.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        llRelatedListView.setVisibility(View.GONE);
    }

    /**
     * Nulling the fields after release lets initExoPlayer build a new player later, and makes
     * repeated calls harmless.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
            trackSelector = null;
        }
    }

    private void showPreviewImg(String img) {
        Glide.with(this).load(img)
                .into(ivScreen);
    }

    @Override
    public void relatedPostItemClick(MobileTVVO relatePost) {
        // Opens the related video in a new instance of this screen and finishes this one, so Back
        // does not step through every video opened this way.
        startActivity(newIntent(relatePost.getId(),relatePost.getChannelType()));
        finish();
    }

    @Override
    public void showLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void getDataAccess(MobileTVVO video, List<MobileTVVO> relatedPosts) {
        // The player view, dialog and button wiring are set up only on the first successful load;
        // later loads reuse them.
        if (mExoPlayerView == null) {
            mExoPlayerView = findViewById(R.id.exoPlayerView);
            initFullscreenDialog();
            initFullscreenButton();
        }
        mLinearLayout.setVisibility(View.VISIBLE);
        prevImg = video.getPreviewImg();
        tvVidTitle.setText(video.getTitle());

        initExoPlayer(video.getVideo());
        // After re-creation with the fullscreen flag set, the player view goes straight into the
        // new dialog and the shrink icon is shown.
        if (mExoPlayerFullscreen){
            ((ViewGroup) mExoPlayerView.getParent()).removeView(mExoPlayerView);
            mFullScreenDialog.addContentView(mExoPlayerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fullscreen_shrink));
            mFullScreenDialog.show();
        }
        adapter.setNotifyData(relatedPosts);
        String description = video.getDescription();
        tvDescription.setText(description);
        // Descriptions of 150 characters or more show the read-more button; for example, 200
        // characters show it and 149 do not.
        if (description.length() >= 150) {
            btnReadMore.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_readMore)
    public void onTapDescriptionview() {
        btnReadMore.setVisibility(View.GONE);
        // Integer.MAX_VALUE lifts the line limit, so the whole description shows.
        tvDescription.setMaxLines(Integer.MAX_VALUE);
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(ThuTaMyayApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void statusAction(String status, String message) {
        // Ignores both status and message: every status the presenter sends here opens the web
        // login page and closes this screen.
        startActivity(TTMWebLoginActivity.newIntent("https://service.example/logout_home_service"));
        finish();
    }

    @Override
    public void onOrientationChange(int orientation) {
        // The player view and fullscreen dialog are set up only after the data has loaded
        if (mExoPlayerView == null) {
            return;
        }

        // The orientation is in degrees: 90 and 270 count as landscape, and any other value, such
        // as 0 or 180, counts as portrait.
        if (orientation == 90 || orientation == 270) {
            Log.d("thu_ta_myay", "===== landscape");
            openFullscreenDialog();
        } else {
            Log.d("thu_ta_myay", "===== portrait");
            closeFullscreenDialog();
        }
    }
}
