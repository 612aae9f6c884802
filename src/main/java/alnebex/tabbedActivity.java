/*
 * Builds the main screen: a ViewPager with three pages (the resource list, the favourites and a
 * home web page), kept in step with three action bar tabs. onCreate creates the pager, whose
 * adapter makes each fragment from its class name when needed. It links the two controls both
 * ways: selecting a tab moves the pager, and tabbedActivity_pageChangeListener selects the
 * matching tab after a swipe. The options menu has one item that opens the home_url string in
 * another app through ACTION_VIEW. Every lifecycle and menu override forwards to a private n_
 * handler named in the static block.
 */
package alnebex;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class tabbedActivity extends SherlockFragmentActivity implements IGCUserPeer
{
    // Overridden methods that the Mono runtime binds to their managed handlers
    static final String __md_methods;
    /**
     * Filled by monodroidAddReference and emptied by monodroidClearReferences; null until the
     * first add.
     */
    ArrayList refList;

    static
    {
        // Entries are name, JNI signature and handler getter; the four entries must stay in step
        // with the four handler declarations.
        __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onResume:()V:GetOnResumeHandler\nn_onCreateOptionsMenu:(Lcom/actionbarsherlock/view/Menu;)Z:GetOnCreateOptionsMenu_Lcom_actionbarsherlock_view_Menu_Handler\nn_onOptionsItemSelected:(Lcom/actionbarsherlock/view/MenuItem;)Z:GetOnOptionsItemSelected_Lcom_actionbarsherlock_view_MenuItem_Handler\n";
        mono.android.Runtime.register("AlneBex.tabbedActivity, AlneBex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                tabbedActivity.class, __md_methods);
    }

    public tabbedActivity() throws Throwable
    {
        // Only create the managed peer when not instantiated through a subclass
        if (getClass() == tabbedActivity.class) {
            TypeManager.Activate("AlneBex.tabbedActivity, AlneBex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        n_onCreate(savedInstanceState);
    }

    @Override
    public void onResume()
    {
        n_onResume();
    }

    /**
     * The handler's result is returned unchanged; false suppresses the options menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        return n_onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        return n_onOptionsItemSelected(item);
    }

    @Override
    public void monodroidAddReference(Object obj)
    {
        if (refList == null) {
            refList = new ArrayList<>();
        }
        refList.add(obj);
    }

    @Override
    public void monodroidClearReferences()
    {
        if (refList != null) {
            refList.clear();
        }
    }

    private void n_onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        final ViewPager pager = new ViewPager(this);
        // FragmentPagerAdapter tags each fragment with the container id and its position, so the
        // pager needs a fixed id for the FragmentManager to find existing page fragments again,
        // for example after a rotation.
        pager.setId(R.id.pager);
        setContentView(pager);
        // The order here must match the tab titles below, because page i pairs with tab i: list is
        // 0, favourites 1 and web 2.
        final String[] pages = {listViewFragment.class.getName(), favouritesFragment.class.getName(),
                webViewFragment.class.getName()};
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position)
            {
                // Fragment.instantiate builds the page by reflection through its public
                // no-argument constructor, which is why each page class has one.
                return Fragment.instantiate(tabbedActivity.this, pages[position]);
            }

            @Override
            public int getCount()
            {
                // Three pages, matching the three tabs added below.
                return pages.length;
            }
        });
        try {
            // The listener's constructor declares Throwable, so any failure is rethrown unchecked
            // to fit onCreate's signature.
            pager.setOnPageChangeListener(new tabbedActivity_pageChangeListener(this));
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }

        ActionBar.TabListener tabListener = new ActionBar.TabListener() {
            @Override
            public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft)
            {
                // Moving the pager makes it report the page through onPageSelected, and the
                // listener then selects this same tab.
                pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft)
            {
            }

            @Override
            public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft)
            {
            }
        };
        ActionBar actionBar = getSupportActionBar();
        // Tab navigation mode makes the tabs added below appear in the action bar.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        // The titles follow the order of pages; adding the first tab selects it, which moves the
        // pager to position 0.
        for (int title : new int[]{R.string.list, R.string.favourites, R.string.web}) {
            actionBar.addTab(actionBar.newTab().setText(title).setTabListener(tabListener));
        }
    }

    private boolean n_onCreateOptionsMenu(Menu menu)
    {
        // Added again each time the menu is built; returning true lets the menu show.
        menu.add(Menu.NONE, R.id.open_in_browser, Menu.NONE, R.string.open_in_browser);
        return true;
    }

    private boolean n_onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() != R.id.open_in_browser) {
            // Any other item goes to the base class, and its result is passed back unchanged.
            return super.onOptionsItemSelected(item);
        }
        // The home_url string is parsed as it stands, and ACTION_VIEW lets the system pick the app
        // that opens it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.home_url))));
        return true;
    }

    private void n_onResume()
    {
        super.onResume();
    }
}
