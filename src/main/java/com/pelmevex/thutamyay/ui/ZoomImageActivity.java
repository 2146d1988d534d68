/*
 * Shows one image, given by URL in the launching intent, in a zoomable view with a progress bar
 * until it loads. onCreate binds the views, logs an analytics event and reads the URL. It then
 * starts a Glide bitmap load whose target puts the bitmap into the view and hides the progress
 * bar.
 */
package com.pelmevex.thutamyay.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.components.TouchImageView;
import com.pelmevex.thutamyay.utils.FbAnalyticsUtils;

public class ZoomImageActivity extends BaseActivity {

    /**
     * Extras key shared by newIntent and onCreate for the image URL.
     */
    private static final String IMAGE_URL = "imageUrl";
    private String imageUrl;

    @BindView(R.id.iv_zoom_photo)
    TouchImageView ivPhoto;

    @BindView(R.id.pb_imageProgress)
    ProgressBar mProgreesBar;

    public static Intent newIntent(String imageUrl) {
        Intent intent = new Intent(ThuTaMyayApp.getContext(), ZoomImageActivity.class);
        intent.putExtra(IMAGE_URL, imageUrl);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_image);
        ButterKnife.bind(this);
        FbAnalyticsUtils.getInstance().onEvent("ttm_detail_view_image");
        Bundle extras = getIntent().getExtras();
        // Without extras imageUrl stays null, and that null is passed to Glide.
        if (extras != null) {
            imageUrl = extras.getString(IMAGE_URL);
        }

        Glide.with(this).asBitmap().load(imageUrl)
                .into(new BitmapImageViewTarget(ivPhoto) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        mProgreesBar.setVisibility(View.GONE);
                        ivPhoto.setImageBitmap(resource);
                        ivPhoto.setMaxZoom(14);
                    }
                });
    }

}
