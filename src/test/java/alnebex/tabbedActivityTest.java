/*
 * Checks tabbedActivity under Robolectric through its views: tab and pager sync, the browser menu
 * item, the web page's loaded URL, and the List and favourites pages with the screens their rows
 * open. JUnit makes a new instance for each test, so the field initializers build, create and
 * resume a new activity each time. The static helpers rows, list, page and click are shared with
 * the other tests in the package; rows runs pending main-looper work before reading the list.
 */
package alnebex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class tabbedActivityTest
{
	static final String HOME = "https://example.org/";

	final ActivityController<tabbedActivity> controller = Robolectric.buildActivity(tabbedActivity.class).setup();
	final tabbedActivity activity = controller.get();
	final ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);

	/**
	 * The rows that the list of the given page shows.
	 */
	static List<String> rows(tabbedActivity activity, int page)
	{
		// Runs tasks posted to the main looper so list rows set up after creation exist before the
		// children are read.
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = list(activity, page);
		List<String> rows = new ArrayList<>();
		// Counts laid-out child views, not adapter items, so only rows on screen are returned.
		for (int i = 0; i < list.getChildCount(); i++) {
			rows.add(((TextView) list.getChildAt(i)).getText().toString());
		}
		return rows;
	}

	static ListView list(tabbedActivity activity, int page)
	{
		// The cast holds only for list pages; the web page would throw ClassCastException.
		return ((ListFragment) page(activity, page)).getListView();
	}

	static Fragment page(tabbedActivity activity, int page)
	{
		// FragmentPagerAdapter tags its fragments this way; the result is null when the pager has
		// not made that page.
		return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + page);
	}

	/**
	 * Clicks the row at position and gives the intent that it started.
	 */
	static Intent click(tabbedActivity activity, int page, int position)
	{
		ListView list = list(activity, page);
		// Position serves as both child index and adapter position, which agree only while the
		// list is scrolled to the top.
		list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
		// Takes the intent off the shadow's queue, so a second call gives the next one, or null if
		// none was started.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void tabsAndPagerStayInStep()
	{
		activity.getSupportActionBar().setSelectedNavigationItem(2);
		assertEquals(2, pager.getCurrentItem());
		pager.setCurrentItem(1);
		assertEquals(1, activity.getSupportActionBar().getSelectedNavigationIndex());
	}

	@Test
	public void menuOpensHomePageInBrowser()
	{
		shadowOf(activity).clickMenuItem(R.id.open_in_browser);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(HOME, intent.getDataString());
	}

	@Test
	public void webTabLoadsHomePage()
	{
		activity.getSupportActionBar().setSelectedNavigationItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		WebView webView = (WebView) ((ViewGroup) page(activity, 2).getView()).getChildAt(0);
		assertEquals(HOME, shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void listShowsBundledEntriesAndOpensThem()
	{
		assertEquals(Arrays.asList("Example home", "About the example", "Example guide (PDF)"), rows(activity, 0));
		Intent web = click(activity, 0, 1);
		assertEquals(webViewActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("About the example", web.getStringExtra("title"));
		assertEquals("https://example.org/about", web.getStringExtra("link"));
	}

	@Test
	public void favouritesReloadOnResumeSortedByTitle()
	{
		// Robolectric starts each test with empty preferences, so the favourites list is empty at
		// first.
		assertEquals(Arrays.asList(), rows(activity, 1));
		activity.getSharedPreferences("favourites", Context.MODE_PRIVATE).edit()
				.putString("https://example.org/b.pdf", "Bravo").putString("https://example.org/a", "Alpha").apply();
		// Bravo is written before Alpha, so the expected order comes from sorting rather than
		// insertion.
		controller.pause().resume();
		assertEquals(Arrays.asList("Alpha", "Bravo"), rows(activity, 1));
		// Row 1 is Bravo, whose link ends in .pdf, so its click opens pdfActivity.
		assertEquals(pdfActivity.class.getName(), click(activity, 1, 1).getComponent().getClassName());
	}
}
