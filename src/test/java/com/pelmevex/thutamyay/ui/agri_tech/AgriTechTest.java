/*
 * Follows the agriculture technology list from the main screen down to a single post. Parent
 * categories carry letter drawables, and toggling a parent inserts or removes its subcategory
 * rows. A subcategory opens its posts screen, and a post opens the detail screen. Rows are taken
 * from view holders by adapter position, and each wait is for the holder at the highest position
 * about to be read.
 */
package com.pelmevex.thutamyay.ui.agri_tech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.pelmevex.thutamyay.Backend;
import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ui.agri_tech_detail_posts.AgriTechPostsActivity;
import com.pelmevex.thutamyay.ui.detail_info.DetailInformationActivity;
import com.pelmevex.thutamyay.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Categories with letter badges expand and collapse; a subcategory opens its posts. */
@RunWith(RobolectricTestRunner.class)
public class AgriTechTest {

    @Test
    public void categoriesExpandToSubcategoryPosts() {
        Backend.start();
        Backend.signInPaid();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onTapViewAllAgriTech();
        Backend.waitFor(() -> main.findViewById(R.id.ephv_agri_tech) != null);
        RecyclerView list = main.findViewById(R.id.ephv_agri_tech);
        // Waiting for the holder at position 1 makes sure both parent rows are bound before row 0
        // is read.
        Backend.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);

        View crops = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Crops", text(crops, R.id.tv_category_parent));
        assertTrue(((ImageView) crops.findViewById(R.id.iv_text)).getDrawable() instanceof TextDrawable);
        // While collapsed, the adapter holds only the 2 parent rows.
        assertEquals(2, list.getAdapter().getItemCount());

        crops.findViewById(R.id.ll_toggle_parent_view).performClick();
        Backend.waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        // Expanding Crops adds its 2 subcategories, so 2 + 2 = 4 rows, with Rice growing at
        // position 1 directly under its parent.
        assertEquals(4, list.getAdapter().getItemCount());
        View rice = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Rice growing", text(rice, R.id.tv_category_child));
        crops.findViewById(R.id.ll_toggle_parent_view).performClick();
        // A second toggle collapses the list back to the 2 parents.
        assertEquals(2, list.getAdapter().getItemCount());

        // Crops is expanded again because the subcategory row exists only while its parent is
        // open.
        crops.findViewById(R.id.ll_toggle_parent_view).performClick();
        Backend.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_toggle_child_view).performClick();
        // The started intent is reused to build the posts screen, and that screen takes the
        // subcategory name as its title.
        Intent posts = shadowOf(main).getNextStartedActivity();
        assertEquals(AgriTechPostsActivity.class.getName(), posts.getComponent().getClassName());

        AgriTechPostsActivity postsScreen = Robolectric.buildActivity(AgriTechPostsActivity.class, posts).setup().get();
        assertEquals("Rice growing", ((TextView) postsScreen.findViewById(R.id.tv_screen_title)).getText().toString());
        RecyclerView postList = postsScreen.findViewById(R.id.rv_agri_tech_posts);
        Backend.waitFor(() -> postList.findViewHolderForAdapterPosition(1) != null);
        View first = postList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Transplanting rice seedlings", text(first, R.id.tv_new_title));
        first.performClick();
        Intent detail = shadowOf(postsScreen).getNextStartedActivity();
        assertEquals(DetailInformationActivity.class.getName(), detail.getComponent().getClassName());
        // Post 32 is the first Rice growing post, the row tapped above.
        assertEquals(32, detail.getIntExtra("post_id", 0));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
