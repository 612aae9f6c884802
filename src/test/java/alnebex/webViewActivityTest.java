/*
 * Opens entries of the List page through a click on a fresh tabbedActivity, then builds the
 * activity the resulting intent names, passing it that intent so it gets the title and link
 * extras. The tests check the title shown, the URL the WebView loaded and how the favourite menu
 * item toggles the stored link.
 */
package alnebex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.actionbarsherlock.app.SherlockActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class webViewActivityTest
{
	/**
	 * Opens the List page's entry at position as a user would, on the screen that it asks for.
	 */
	static SherlockActivity open(int position) throws Exception
	{
		Intent intent = tabbedActivityTest.click(Robolectric.buildActivity(tabbedActivity.class).setup().get(), 0, position);
		// asSubclass throws ClassCastException if the named screen is not a SherlockActivity.
		Class<? extends SherlockActivity> screen = Class.forName(intent.getComponent().getClassName())
				.asSubclass(SherlockActivity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static String loadedUrl(Activity activity)
	{
		// Assumes the WebView is the first child of the content view.
		return shadowOf((WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl();
	}

	@Test
	public void webPageShowsTitleAndLoadsLink() throws Exception
	{
		SherlockActivity activity = open(1);
		assertEquals(webViewActivity.class, activity.getClass());
		assertEquals("About the example", activity.getSupportActionBar().getTitle());
		assertEquals("https://example.org/about", loadedUrl(activity));
	}

	@Test
	public void pdfLoadsEncodedLinkInViewer() throws Exception
	{
		SherlockActivity activity = open(2);
		assertEquals(pdfActivity.class, activity.getClass());
		assertEquals("Example guide (PDF)", activity.getSupportActionBar().getTitle());
		// The link is URL-encoded into the viewer's query, so ':' becomes %3A and '/' becomes %2F.
		assertEquals("https://docs.google.com/viewer?embedded=true&url=https%3A%2F%2Fexample.org%2Fguide.pdf",
				loadedUrl(activity));
	}

	@Test
	public void favouriteItemAddsThenRemovesTheLink() throws Exception
	{
		SherlockActivity activity = open(1);
		SharedPreferences favourites = activity.getSharedPreferences("favourites", Context.MODE_PRIVATE);
		assertEquals("Add to favourites", favouriteItem(activity));
		shadowOf(activity).clickMenuItem(R.id.favourite);
		assertEquals("Remove from favourites", favouriteItem(activity));
		assertEquals("About the example", favourites.getString("https://example.org/about", null));
		// A new tabbedActivity reads the same preferences, so its favourites page shows the added
		// entry.
		assertEquals(Arrays.asList("About the example"), tabbedActivityTest.rows(Robolectric.buildActivity(tabbedActivity.class).setup().get(), 1));
		shadowOf(activity).clickMenuItem(R.id.favourite);
		assertEquals("Add to favourites", favouriteItem(activity));
		// Removing deletes the key itself, leaving no entries.
		assertEquals(0, favourites.getAll().size());
	}

	/**
	 * The title of the favourite item in the menu that the activity makes now.
	 */
	static String favouriteItem(Activity activity)
	{
		// A new menu on each call makes the title reflect the current favourite state.
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		return menu.findItem(R.id.favourite).getTitle().toString();
	}
}
