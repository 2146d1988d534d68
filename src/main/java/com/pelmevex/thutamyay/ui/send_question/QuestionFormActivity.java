/*
 * Lets the user write a question, optionally attach a photo from the camera or gallery, and send
 * it. Both the send button and the menu's done item call presenter.sendQuestion(). That call comes
 * back to sendQuestions here, which reads the text, checks connectivity and non-empty input, then
 * passes phone, token, text and the chosen file to the presenter's upload. A successful reply
 * closes the screen with RESULT_OK and IS_QUESTION_SUCCESS set; a failure only shows a toast, and
 * an account status leads to the web login screen.
 */
package com.pelmevex.thutamyay.ui.send_question;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.ui.MvpActivity;
import com.pelmevex.thutamyay.ui.TTMWebLoginActivity;
import com.pelmevex.thutamyay.utils.CheckConnection;
import com.pelmevex.thutamyay.utils.FbAnalyticsUtils;
import com.pelmevex.thutamyay.utils.FirebaseAnalyticsUtils;
import com.pelmevex.thutamyay.utils.ImageFileFilterUtil;
import com.pelmevex.thutamyay.utils.PreferenceUtils;

import java.io.File;

public class QuestionFormActivity extends MvpActivity<QuestionFormPresenter>
        implements QuestionFormView {
    @BindView(R.id.edit_question_desc) EditText edQuestionDesc;

    @BindView(R.id.tv_question_link) TextView tvQALink;
    @BindView(R.id.par_qa_form) LinearLayout rootView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_screen_title)
    TextView tvTitle;

    @BindView(R.id.iv_add_photo)
    ImageView ivAddPhoto;
    /**
     * Covers the form; both picture callbacks hide it.
     */
    @BindView(R.id.view_overlay) View overlayView;

    public static final int RESULT_OF_QUESTION = 100;
    /**
     * Key under which showMessage puts true in the result intent.
     */
    public static final String IS_QUESTION_SUCCESS = "IS_QUESTION_SUCCESS";

    /**
     * Photo to upload; null means the question is sent without an image. Set by the picture
     * callbacks and read in sendQuestions.
     */
    private File file;

    public static Intent newIntent() {
        return new Intent(ThuTaMyayApp.getContext(), QuestionFormActivity.class);
    }

    @Override
    protected QuestionFormPresenter createPresenter() {
        return new QuestionFormPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_form);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            tvTitle.setText(getString(R.string.mm_thu_ta_myay));
        }

        // Without a movement method, links in this text would not respond to taps.
        tvQALink.setMovementMethod(LinkMovementMethod.getInstance());

        FbAnalyticsUtils.getInstance().onEvent("ttm_thi_lo_yar_mayy");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.question_form_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                return true;
            // Same path as the send button, except that no analytics event is logged.
            case R.id.action_done:
                presenter.sendQuestion();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void showLoading() {
        showProgressDialog(getString(R.string.lbl_please_wait));
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        // The presenter calls this only for a "success" reply, so it returns RESULT_OK with the
        // flag to the caller before closing.
        Intent mIntent = new Intent();
        mIntent.putExtra(IS_QUESTION_SUCCESS, true);
        setResult(Activity.RESULT_OK, mIntent);
        finish();
        // The toast uses the application context, so it still appears after finish() has closed
        // the activity.
        Toast.makeText(ThuTaMyayApp.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getDataFail(String message) {
        // Leaves the form and attached photo in place so the user can send again.
        Toast.makeText(ThuTaMyayApp.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void statusAction(String status, String message) {
        // Any account status leads to the web login screen at a fixed service URL, and the form is
        // closed.
        startActivity(TTMWebLoginActivity.newIntent("https://service.example/logout_home_service"));
        finish();
    }

    @Override
    public void sendQuestions() {

        // Text is sent as typed; only an exactly empty string is rejected, so text made only of
        // spaces passes.
        final String questionDesc = edQuestionDesc.getText().toString();

        String phone_no = PreferenceUtils.getObjInstance().getMSISDN();
        if (CheckConnection.checkOnline(ThuTaMyayApp.getContext())) {
            if (!questionDesc.equals("")) {
                presenter.sendQuestion(phone_no, PreferenceUtils.getObjInstance().getAccessToken(), questionDesc, file);
            } else {
                Toast.makeText(ThuTaMyayApp.getContext(), getString(R.string.lbl_fill_your_question), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(ThuTaMyayApp.getContext(), getString(R.string.lbl_check_network), Toast.LENGTH_SHORT).show();
        }
        // Hiding the keyboard runs whether or not the question was sent.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            Log.e("exception ", e.getMessage());
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btn_send_question)
    public void sendQuestion() {
        // Logged before validation, so it counts taps rather than successful sends.
        FirebaseAnalyticsUtils.getInstance().sendEvent("ttm_send_question");
        presenter.sendQuestion();
    }

    @OnClick(R.id.iv_camera)
    public void onTapCamera() {
        FirebaseAnalyticsUtils.getInstance().sendEvent("ttm_select_image_question");
        // The dialog content is inflated without a parent and attached to the dialog further down.
        View parent = View.inflate(ThuTaMyayApp.getContext(), R.layout.dialog_photo_and_camera, null);

        final AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        Button btnCamera = parent.findViewById(R.id.btn_camera);
        // Each choice starts its picker and then dismisses the dialog.
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takeFullResolutionPicture();
                mAlertDialog.dismiss();
            }
        });

        Button btnGallery = parent.findViewById(R.id.btn_photo);
        btnGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPicture();
                mAlertDialog.dismiss();
            }
        });

        mAlertDialog.setView(parent);
        // Back or a tap outside closes the dialog without picking, which leaves file unchanged.
        mAlertDialog.setCancelable(true);
        mAlertDialog.show();
    }

    /**
     * A gallery pick is previewed and kept only when ImageFileFilterUtil accepts the file. The overlay
     * hides either way.
     */
    @Override
    public void onPictureGallaryTaken(String imagePath) {
        overlayView.setVisibility(View.GONE);
        File picked = new File(imagePath);
        if (!ImageFileFilterUtil.getObjInstance().accept(picked)) {
            Toast.makeText(ThuTaMyayApp.getContext(), getString(R.string.msg_warning_file_extension), Toast.LENGTH_SHORT).show();
        } else {
            // A rejected file leaves any earlier choice in place, so the previous photo stays
            // attached.
            file = picked;
            // Decodes the picked image as a bitmap into the preview; using the preview's context
            // ties the load to this screen.
            Glide.with(this.ivAddPhoto.getContext())
                    .asBitmap()
                    .load(imagePath)
                    .into(this.ivAddPhoto);
        }
    }

    @Override
    public void onPictureTaken(String imagePath) {
        overlayView.setVisibility(View.GONE);
        // Unlike the gallery path, no extension check runs here; the camera result replaces any
        // earlier file.
        file = new File(imagePath);

        Glide.with(this.ivAddPhoto.getContext())
                .asBitmap()
                .load(imagePath)
                .into(this.ivAddPhoto);
    }

}
