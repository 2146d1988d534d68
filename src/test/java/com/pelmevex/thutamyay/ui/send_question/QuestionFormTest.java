/*
 * Sends questions from QuestionFormActivity against the Backend and checks they head the "mine"
 * tab of MainActivity's questions screen. setUp opens the form from the intent MainActivity starts
 * for a result and keeps both activities: form for sending and main for reading the list
 * afterwards. photoFrom opens the photo-source dialog and returns the camera or gallery intent,
 * which the tests answer with receiveResult as the camera or picker would. The second test covers
 * refusals: an empty text and a picture file whose name ends in .gif.
 */
package com.pelmevex.thutamyay.ui.send_question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.thutamyay.Backend;
import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ui.main.MainActivity;
import com.pelmevex.thutamyay.ui.ttm_question.MyQuestionInfoFragment;
import com.pelmevex.thutamyay.ui.ttm_question.QuestionsTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class QuestionFormTest {

    /**
     * Stays open under the form; newestOfMine reads the questions list through it after the form
     * finishes.
     */
    private MainActivity main;
    private QuestionFormActivity form;

    @Before
    public void setUp() {
        Backend.start();
        Backend.signInPaid();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onAddQuestion();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // Built from the exact intent MainActivity started for a result, so its extras match a
        // real launch.
        form = Robolectric.buildActivity(QuestionFormActivity.class, started.intent).setup().get();
    }

    private void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the photo source in the form's dialog and returns the intent it starts. */
    private Intent photoFrom(int button) {
        tap(form.findViewById(R.id.iv_camera));
        tap(ShadowDialog.getLatestDialog().findViewById(button));
        // The last activity the form started for a result, taken off the queue.
        return shadowOf(form).getNextStartedActivityForResult().intent;
    }

    /** A question with a camera photo is sent; the form closes with success; it heads "my questions". */
    @Test
    public void askWithPhotoThenListedUnderMine() throws Exception {
        ((EditText) form.findViewById(R.id.edit_question_desc)).setText("Is this leaf sick?");
        Intent camera = photoFrom(R.id.btn_camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes the photo to the file behind that FileProvider address.
        File dir = output.getPathSegments().get(0).equals("photos") ? form.getExternalCacheDir() : form.getCacheDir();
        Files.copy(Paths.get("stubs/backend/data/img/question.png"), new File(dir, output.getLastPathSegment()).toPath());
        // A camera writing to EXTRA_OUTPUT returns no data intent, hence null; the form must find
        // the photo at the URI it handed out.
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        // The overlay is gone once a photo is attached.
        assertEquals(View.GONE, form.findViewById(R.id.view_overlay).getVisibility());
        ImageView preview = form.findViewById(R.id.iv_add_photo);
        Backend.waitFor(() -> preview.getDrawable() != null);
        tap(form.findViewById(R.id.btn_send_question));
        Backend.waitFor(form::isFinishing);
        // RESULT_OK is the form's success signal back to MainActivity.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        View first = newestOfMine();
        assertEquals("Is this leaf sick?", ((TextView) first.findViewById(R.id.tv_ques_item)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_question_photo).getVisibility());
    }

    /** An empty question is not sent; a gallery file that is not jpg or png is neither previewed
     *  nor sent with the question. */
    @Test
    public void emptyQuestionAndWrongFileAreRefused() throws Exception {
        tap(form.findViewById(R.id.btn_send_question));
        assertEquals("Please write your question.", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        Intent gallery = photoFrom(R.id.btn_photo);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // A picture Glide could show, but named .gif.
        File gif = new File(form.getFilesDir(), "leaf.gif");
        Files.copy(Paths.get("stubs/backend/data/img/question.png"), gif.toPath());
        // A file URI to a valid PNG, so only the .gif name should make the form refuse it.
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gif)));
        assertEquals("Only jpg and png pictures can be sent.", ShadowToast.getTextOfLatestToast());
        // Gives any image load that started time to finish, then runs what it posted, so a null
        // drawable means no preview was set.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(((ImageView) form.findViewById(R.id.iv_add_photo)).getDrawable());

        ((EditText) form.findViewById(R.id.edit_question_desc)).setText("Is this a weed?");
        tap(form.findViewById(R.id.btn_send_question));
        Backend.waitFor(form::isFinishing);
        View first = newestOfMine();
        assertEquals("Is this a weed?", ((TextView) first.findViewById(R.id.tv_ques_item)).getText().toString());
        // The question went without a photo, so the refused file was not kept for it.
        assertEquals(View.GONE, first.findViewById(R.id.iv_question_photo).getVisibility());
    }

    /** The first row of the "mine" tab once the sent question is listed there (3 rows). */
    private View newestOfMine() {
        RecyclerView list = QuestionsTest.questionsTab(main, MyQuestionInfoFragment.class)
                .findViewById(R.id.rv_question_info);
        // Rows are laid out after the adapter reaches 3 items; the idle lets that happen before
        // the first child is read.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(0);
    }
}
