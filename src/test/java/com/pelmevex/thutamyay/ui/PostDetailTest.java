/*
 * Exercises the post detail screen against the test server with a paid account. It covers the post
 * content and its HTML picture, the zoom screen's double-tap enlarging, related posts and the
 * detail menu. It also covers saving a post to the main screen's favourites list and removing it
 * again. open waits until the save icon is visible, the sign that a post has loaded. startedClass
 * consumes the next started intent, so each call sees a new one.
 */
package com.pelmevex.thutamyay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.pelmevex.thutamyay.Backend;
import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ui.detail_info.DetailInformationActivity;
import com.pelmevex.thutamyay.ui.main.MainActivity;
import com.pelmevex.thutamyay.ui.search_info.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Reading a post, zooming its photos, saving it to the favourites, and the detail menu. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.signInPaid();
    }

    private static DetailInformationActivity open(int postId) {
        // The post id travels in the intent built by newIntent, and the tests later read it back
        // under "post_id".
        DetailInformationActivity detail = Robolectric.buildActivity(DetailInformationActivity.class,
                DetailInformationActivity.newIntent(postId)).setup().get();
        Backend.waitFor(() -> detail.findViewById(R.id.iv_save).getVisibility() == View.VISIBLE);
        return detail;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String startedClass(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void readsAPostZoomsItsPhotosAndOpensARelatedOne() {
        // The title, category heading, date and content all come from post 1 on the test server.
        DetailInformationActivity detail = open(1);
        assertEquals("New bridge opens in Magway", text(detail, R.id.tv_info_title));
        assertEquals("General news", text(detail, R.id.tv_screen_title));
        assertTrue(text(detail, R.id.tv_info_date).length() > 0);
        TextView content = detail.findViewById(R.id.tv_info_content);
        assertTrue(content.getText().toString().contains("Farmers can now reach the market"));

        // The picture inside the HTML and the post's photo both open the zoom screen.
        URLSpan[] images = ((Spanned) content.getText()).getSpans(0, content.length(), URLSpan.class);
        // The first URLSpan in the content is the embedded picture. Clicking it starts the zoom
        // screen with the picture's address under imageUrl.
        images[0].onClick(content);
        Intent zoom = shadowOf(detail).getNextStartedActivity();
        assertTrue(zoom.getStringExtra("imageUrl").endsWith("/img/post.png"));
        // The post's own photo starts the same zoom screen, and startedClass consumes that second
        // intent.
        detail.findViewById(R.id.iv_new_photo).performClick();
        assertEquals(ZoomImageActivity.class.getName(), startedClass(detail));

        // The zoom screen shows the picture, and a double tap enlarges it.
        ZoomImageActivity zoomScreen = Robolectric.buildActivity(ZoomImageActivity.class, zoom).setup().get();
        ImageView photo = zoomScreen.findViewById(R.id.iv_zoom_photo);
        // The picture loads asynchronously, and the progress bar is gone once the picture is
        // shown.
        Backend.waitFor(() -> photo.getDrawable() != null);
        assertEquals(View.GONE, zoomScreen.findViewById(R.id.pb_imageProgress).getVisibility());
        float before = scale(photo);
        // Two taps 100 ms apart, each a down followed by an up 50 ms later, with both events using
        // t as their down time, make up a double tap.
        long t = SystemClock.uptimeMillis();
        for (long at : new long[]{t, t + 100}) {
            photo.dispatchTouchEvent(MotionEvent.obtain(t, at, MotionEvent.ACTION_DOWN, 100, 100, 0));
            photo.dispatchTouchEvent(MotionEvent.obtain(t, at + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        }
        // The X scale after the taps must be more than twice the scale read before them.
        assertTrue(scale(photo) > before * 2);

        // Related posts of the same category: a tap replaces this screen with that post.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_related_new_title).getVisibility());
        RecyclerView related = detail.findViewById(R.id.rv_related_news);
        assertEquals("Rice exports rise this year",
                ((TextView) related.getChildAt(0).findViewById(R.id.tv_related_new_title)).getText().toString());
        // Tapping the first related item starts post 2 and finishes this screen, so the new post
        // replaces it instead of stacking on top.
        related.getChildAt(0).performClick();
        assertEquals(2, shadowOf(detail).getNextStartedActivity().getIntExtra("post_id", 0));
        assertTrue(detail.isFinishing());
    }

    private static float scale(ImageView image) {
        // Index 0 of the 3×3 matrix values is the X scale, which zooming changes.
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        return values[0];
    }

    @Test
    public void savedPostIsListedInTheFavourites() {
        // The controller is kept so that pause and resume can be driven later to reload the list.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, MainActivity.newIntent()).setup();
        MainActivity main = controller.get();
        NavigationView drawer = main.findViewById(R.id.nav_view);
        // Choosing the favourites item in the drawer swaps in the list fragment, whose views
        // appear once the looper runs.
        drawer.getMenu().performIdentifierAction(R.id.nav_favourite, 0);
        Backend.waitFor(() -> main.findViewById(R.id.rv_info) != null);
        RecyclerView favourites = main.findViewById(R.id.rv_info);
        View progress = main.findViewById(R.id.circular_progress_bar);
        // The list is checked only after its loading bar hides, and an empty favourites list is
        // reported by a toast.
        Backend.waitFor(() -> progress.getVisibility() != View.VISIBLE);
        assertEquals(0, favourites.getAdapter().getItemCount());
        assertEquals(main.getString(R.string.lbl_no_favourite_post), ShadowToast.getTextOfLatestToast());

        DetailInformationActivity detail = open(3);
        // Saving post 3 is confirmed by a toast before the main screen is resumed.
        detail.findViewById(R.id.iv_save).performClick();
        Backend.waitFor(() -> "Saved to favourites".equals(ShadowToast.getTextOfLatestToast()));

        // The list reloads when the main screen comes back.
        controller.pause().resume();
        // After resume the list holds exactly the saved post, and tapping it opens post 3.
        Backend.waitFor(() -> favourites.getChildCount() == 1);
        assertEquals("Schools plant school gardens",
                ((TextView) favourites.getChildAt(0).findViewById(R.id.tv_new_title)).getText().toString());
        favourites.getChildAt(0).performClick();
        assertEquals(3, shadowOf(main).getNextStartedActivity().getIntExtra("post_id", 0));

        // Saving again removes it.
        detail.findViewById(R.id.iv_save).performClick();
        // The same icon toggles, so a second press removes the post.
        Backend.waitFor(() -> "Removed from favourites".equals(ShadowToast.getTextOfLatestToast()));
        controller.pause().resume();
        // The empty-list toast returning after resume shows that the reload ran.
        Backend.waitFor(() -> main.getString(R.string.lbl_no_favourite_post).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, favourites.getChildCount());
    }

    @Test
    public void menuOpensSearchAndAbout() {
        DetailInformationActivity detail = open(1);
        // Both menu items start their screens, and the about screen takes its title from the
        // action_about string.
        shadowOf(detail).clickMenuItem(R.id.action_search);
        assertEquals(SearchActivity.class.getName(), startedClass(detail));
        shadowOf(detail).clickMenuItem(R.id.action_about);
        Intent about = shadowOf(detail).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals(screen.getString(R.string.action_about), screen.getTitle().toString());
    }
}
