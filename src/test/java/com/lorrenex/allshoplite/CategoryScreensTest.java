package com.lorrenex.allshoplite;

import static com.lorrenex.allshoplite.Fixture.idle;
import static com.lorrenex.allshoplite.Fixture.next;
import static com.lorrenex.allshoplite.Fixture.start;
import static com.lorrenex.allshoplite.Fixture.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CategoryScreensTest {
    /**
     * In the same order as the TabRelation keys in the test data below, so card i must open title
     * "t" + i. For example, card_other gets "t12" from Others.
     */
    private static final int[] CARDS = {R.id.card_beauty, R.id.card_shopping, R.id.card_medicine, R.id.card_food,
            R.id.card_flight, R.id.card_cabs, R.id.card_grocery, R.id.card_travel, R.id.card_mobile,
            R.id.card_education, R.id.card_baby, R.id.card_social, R.id.card_other, R.id.card_home_kitchen,
            R.id.card_gift};

    @Rule
    public Fixture fixture = new Fixture();

    /**
     * Passes the title as the "Title" extra. start() idles the looper, so the one-off read has
     * already arrived.
     */
    private static RecGridActivity grid(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecGridActivity.class).putExtra("Title", title);
        return start(RecGridActivity.class, intent);
    }

    @Test
    public void gridShowsTheCategorySitesAndOpensThem() throws Exception {
        // Item c has no Web and must be dropped. Gift is a different group and must not show.
        fixture.data("{'allTest': {'Food': {"
                + "'a': {'Name': 'Food Hub', 'Image': 'https://i/a.png', 'Web': 'https://foodhub.web'},"
                + "'b': {'Name': 'Quick Eats', 'Name2': '20% off', 'Image': 'https://i/b.png', 'Web': 'https://quick.web', 'Link': 'https://quick.link'},"
                + "'c': {'Name': 'No web', 'Image': 'https://i/c.png'}},"
                + "'Gift': {'g': {'Name': 'Gift Box', 'Image': 'https://i/g.png', 'Web': 'https://gift.web'}}}}");
        RecGridActivity activity = grid("Food");
        RecyclerView grid = activity.findViewById(R.id.rv_grid);
        // Food Hub has no Name2, so its second line is hidden and missing from texts.
        assertEquals(Arrays.asList("Food Hub", "Quick Eats", "20% off"), texts(grid));
        assertEquals("Food", texts(activity.findViewById(R.id.tv_grid_title)).get(0));
        grid.getChildAt(0).performClick();
        // Food Hub has no Link, so the tap opens its Web.
        assertEquals("https://foodhub.web", next(activity));
        grid.getChildAt(1).performClick();
        assertEquals("https://quick.link", next(activity));
    }

    @Test
    public void gridIsEmptyForAnEmptyOrUnknownTitle() {
        // Uses the default data file. The empty title skips the query, and "Unknown" matches no
        // group.
        for (String title : new String[]{"", "Unknown"}) {
            RecyclerView grid = grid(title).findViewById(R.id.rv_grid);
            assertEquals(0, grid.getAdapter().getItemCount());
        }
    }

    @Test
    public void allCategoryCardsOpenTheGridWithTheirTitle() throws Exception {
        // Keys are the category names and values are the titles passed on. Distinct values prove
        // each card reads its own key.
        fixture.data("{'TabRelation': {'Beauty': 't0', 'Shopping': 't1', 'Medicine': 't2', 'Food': 't3',"
                + " 'Flights': 't4', 'Cabs': 't5', 'Grocery': 't6', 'Travel': 't7', 'Mobile': 't8',"
                + " 'Education': 't9', 'Baby': 't10', 'Social': 't11', 'Others': 't12', 'HomeKitchen': 't13',"
                + " 'Gift': 't14'}}");
        AllCategoryActivity activity = start(AllCategoryActivity.class, null);
        for (int i = 0; i < CARDS.length; i++) {
            activity.findViewById(CARDS[i]).performClick();
            // next() gives ".RecGridActivity:" followed by the Title extra.
            assertEquals(".RecGridActivity:t" + i, next(activity));
        }
    }

    @Test
    public void allCategoryCardsBeforeOrWithoutTheirTitle() throws Exception {
        // Created but not started, so the titles have not been read yet.
        AllCategoryActivity waiting = Robolectric.buildActivity(AllCategoryActivity.class).create().get();
        waiting.findViewById(R.id.card_beauty).performClick();
        assertEquals("Please Wait data loading", ShadowToast.getTextOfLatestToast());
        assertNull(next(waiting));

        // "Mobile" is missing: the titles read before it stay, the later cards still wait.
        fixture.data("{'TabRelation': {'Beauty': 'Beauty', 'Shopping': 'Shopping', 'Medicine': 'Medicine',"
                + " 'Food': 'Food', 'Flights': 'Flights', 'Cabs': 'Cabs', 'Grocery': 'Grocery', 'Travel': 'Travel',"
                + " 'Education': 'Education', 'Gift': 'Gift'}}");
        AllCategoryActivity activity = start(AllCategoryActivity.class, null);
        assertEquals(" ", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.card_travel).performClick();
        assertEquals(".RecGridActivity:Travel", next(activity));
        // Education and Gift come after the missing Mobile, so both still wait even though their
        // keys exist.
        activity.findViewById(R.id.card_education).performClick();
        activity.findViewById(R.id.card_gift).performClick();
        // Neither tap starts a screen; both only show the waiting toast.
        assertNull(next(activity));
        assertEquals("Please Wait data loading", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closedCategoriesScreenStopsFollowingTheTitles() throws Exception {
        fixture.data("{'TabRelation': {'Beauty': 'Old'}}");
        // setup() runs the full lifecycle, so this screen is listening before it is closed.
        ActivityController<AllCategoryActivity> closed = Robolectric.buildActivity(AllCategoryActivity.class).setup();
        AllCategoryActivity open = start(AllCategoryActivity.class, null);
        // Closing must detach its listener: after the change below it still holds "Old".
        closed.pause().stop().destroy();
        fixture.data("{'TabRelation': {'Beauty': 'New'}}");
        // Pushes the new file's data to every listener still attached.
        DatabaseReference.dataChanged();
        idle();
        // Only the open screen follows the change.
        assertEquals("New", open.beautyCardS);
        assertEquals("Old", closed.get().beautyCardS);
    }
}
