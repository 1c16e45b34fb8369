package com.lorrenex.allshoplite;

import static com.lorrenex.allshoplite.Fixture.idle;
import static com.lorrenex.allshoplite.Fixture.next;
import static com.lorrenex.allshoplite.Fixture.start;
import static com.lorrenex.allshoplite.Fixture.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.denzcoskun.imageslider.ImageSlider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    @Rule
    public Fixture fixture = new Fixture();

    @Test
    public void startShowsTheHomeScreen() {
        // Uses the default data file, which the slide and toast checks here depend on.
        MainActivity2 activity = start(MainActivity2.class, null);
        int[] views = {R.id.toolbar, R.id.search_rl, R.id.search_txt1, R.id.voice_image, R.id.imageSlider,
                R.id.card_shopping, R.id.card_medicine, R.id.card_food, R.id.card_beauty, R.id.card_flight,
                R.id.card_cabs, R.id.card_travel, R.id.card_grocery, R.id.card_baby, R.id.card_education,
                R.id.card_mobile, R.id.card_social, R.id.card_home_kitchen, R.id.card_gift, R.id.card_all_cat,
                R.id.rv_vertical_multi};
        for (int id : views) {
            // isShown also requires every ancestor to be visible.
            assertTrue(activity.findViewById(id).isShown());
        }
        // showedToast checks every toast shown since the start, not only the latest.
        assertTrue(ShadowToast.showedToast("Please Wait a Moment"));
    }

    @Test
    public void sliderShowsTheSlidesAndOpensTheTappedLink() {
        MainActivity2 activity = start(MainActivity2.class, null);
        // The cast assumes the slider's first child is its ViewPager2, and the pager's first child
        // is the RecyclerView of pages.
        ViewPager2 pager = (ViewPager2) ((ImageSlider) activity.findViewById(R.id.imageSlider)).getChildAt(0);
        // The default data has two slides; the second one links to the offers page.
        assertEquals(2, pager.getAdapter().getItemCount());
        // Without smooth scrolling, one idle() is enough to settle the page.
        pager.setCurrentItem(1, false);
        idle();
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        pages.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("https://food.example.com/offers", next(activity));
    }

    @Test
    public void sliderIsHiddenWithoutSlides() throws Exception {
        // With only an empty allTest there are no slides, so the slider is GONE instead of empty.
        fixture.data("{'allTest': {}}");
        MainActivity2 activity = start(MainActivity2.class, null);
        assertEquals(View.GONE, activity.findViewById(R.id.imageSlider).getVisibility());
    }

    @Test
    public void categoryCardsOpenTheGridWithTheirLoadedTitle() throws Exception {
        // Travel and Others are left out. The home screen has no Others card.
        fixture.data("{'TabRelation': {'Beauty': 'Beauty Picks', 'Shopping': 'Shop', 'Medicine': 'Meds',"
                + " 'Food': 'Food', 'Flights': 'Fly', 'Cabs': 'Cab', 'Grocery': 'Grocery', 'Mobile': 'Mobile',"
                + " 'Education': 'Edu', 'Baby': 'Baby', 'Social': 'Social', 'HomeKitchen': 'Home',"
                + " 'Gift': 'Gift'}}");
        MainActivity2 activity = start(MainActivity2.class, null);
        activity.findViewById(R.id.card_beauty).performClick();
        // The card passes the value "Beauty Picks", not the key "Beauty".
        assertEquals(".RecGridActivity:Beauty Picks", next(activity));
        activity.findViewById(R.id.card_home_kitchen).performClick();
        assertEquals(".RecGridActivity:Home", next(activity));
        // "Travel" is missing: its card waits, and no other card depends on it.
        activity.findViewById(R.id.card_travel).performClick();
        assertEquals(null, next(activity));
        assertEquals("Please Wait data loading", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cardsWaitBeforeTheTitlesLoad() {
        // create() only, so the titles have not been read.
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).create().get();
        activity.findViewById(R.id.card_beauty).performClick();
        assertEquals("Please Wait data loading", ShadowToast.getTextOfLatestToast());
        assertEquals(null, next(activity));
        // The drawer's entries pass the title as it is: "" before the load.
        activity.shopping(null);
        assertEquals(".RecGridActivity:", next(activity));
    }

    @Test
    public void allCategoriesCardOpensTheCategoriesScreen() {
        MainActivity2 activity = start(MainActivity2.class, null);
        activity.findViewById(R.id.card_all_cat).performClick();
        assertEquals(".AllCategoryActivity", next(activity));
    }

    @Test
    public void rowsListTheGroupsAndOpenTheirSites() throws Exception {
        // c has no Name and Empty's x has no Image, so both are skipped. Empty is then left with
        // no sites and gets no row.
        fixture.data("{'allTest': {"
                + "'Deals': {'a': {'Name': 'Alpha', 'Name2': 'Sale', 'Image': 'https://i/a.png', 'Web': 'https://alpha.web', 'Link': 'https://alpha.link'},"
                + "          'b': {'Name': 'Beta', 'Image': 'https://i/b.png', 'Web': 'https://beta.web', 'Link': 'null'},"
                + "          'c': {'Image': 'https://i/c.png', 'Web': 'https://nameless.web'}},"
                + "'Empty': {'x': {'Name': 'No image', 'Web': 'https://x.web'}},"
                + "'Food': {'f': {'Name': 'Food Hub', 'Image': 'https://i/f.png', 'Web': 'https://food.web'}}}}");
        MainActivity2 activity = start(MainActivity2.class, null);
        RecyclerView rows = activity.findViewById(R.id.rv_vertical_multi);
        // Beta has no Name2, so nothing follows it.
        assertEquals(Arrays.asList("Deals", "Alpha", "Sale", "Beta", "Food", "Food Hub"), texts(rows));
        // A skipped item shows a toast starting with "Error", the group and the key, joined by
        // "::".
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("ErrorEmpty::x::"));
        RecyclerView deals = rows.getChildAt(0).findViewById(R.id.rv_row_items);
        deals.getChildAt(0).performClick();
        assertEquals("https://alpha.link", next(activity));
        deals.getChildAt(1).performClick();
        // Beta's Link is the text "null", so its Web opens.
        assertEquals("https://beta.web", next(activity));
        // Alpha, Beta and Food Hub: skipped items never reach the search list.
        assertEquals(3, MainActivity2.modelTopApps.size());
    }

    @Test
    public void rowTilesShowTheirImage() throws Exception {
        // A real 8x8 PNG on disk, so Glide can decode it without a network.
        File png = File.createTempFile("site", ".png");
        png.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        fixture.data("{'allTest': {'Deals': {'a': {'Name': 'Alpha', 'Image': '" + png.getPath() + "', 'Web': 'https://a.web'}}}}");
        MainActivity2 activity = start(MainActivity2.class, null);
        RecyclerView rows = activity.findViewById(R.id.rv_vertical_multi);
        ImageView image = rows.getChildAt(0).findViewById(R.id.iv_site);
        // Glide decodes off the main thread. The loop polls up to 100 times at 50 ms, about 5 s,
        // idling each time to deliver the result.
        for (int wait = 0; wait < 100 && image.getDrawable() == null; wait++) {
            Thread.sleep(50);
            idle();
        }
        assertNotNull(image.getDrawable());
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity2 activity = start(MainActivity2.class, null);
        // The first back press only warns; the second one finishes.
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
