package alnebex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class webViewActivityTest
{
	static <T extends Activity> T open(Class<T> activityClass, String title, String link)
	{
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), activityClass)
				.putExtra("title", title).putExtra("link", link);
		return Robolectric.buildActivity(activityClass, intent).setup().get();
	}

	static String loadedUrl(Activity activity)
	{
		return shadowOf((WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl();
	}

	@Test
	public void webPageShowsTitleAndLoadsLink()
	{
		webViewActivity activity = open(webViewActivity.class, "About", "https://example.org/about");
		assertEquals("About", activity.getSupportActionBar().getTitle());
		assertEquals("https://example.org/about", loadedUrl(activity));
	}

	@Test
	public void pdfLoadsEncodedLinkInViewer()
	{
		pdfActivity activity = open(pdfActivity.class, "Guide", "https://example.org/a guide.pdf");
		assertEquals("Guide", activity.getSupportActionBar().getTitle());
		assertEquals("https://docs.google.com/viewer?embedded=true&url=https%3A%2F%2Fexample.org%2Fa%20guide.pdf",
				loadedUrl(activity));
	}

	@Test
	public void favouriteItemAddsThenRemovesTheLink()
	{
		webViewActivity activity = open(webViewActivity.class, "About", "https://example.org/about");
		assertEquals("Add to favourites", favouriteItem(activity));
		shadowOf(activity).clickMenuItem(R.id.favourite);
		assertEquals("Remove from favourites", favouriteItem(activity));
		assertEquals("About", activity.getSharedPreferences("favourites", Context.MODE_PRIVATE).getString("https://example.org/about", null));
		assertEquals(Arrays.asList("About"), tabbedActivityTest.rows(Robolectric.buildActivity(tabbedActivity.class).setup().get(), 1));
		shadowOf(activity).clickMenuItem(R.id.favourite);
		assertEquals("Add to favourites", favouriteItem(activity));
		assertEquals(0, activity.getSharedPreferences("favourites", Context.MODE_PRIVATE).getAll().size());
	}

	/**
	 * The title of the favourite item in the menu that the activity makes now.
	 */
	static String favouriteItem(Activity activity)
	{
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		return menu.findItem(R.id.favourite).getTitle().toString();
	}
}
