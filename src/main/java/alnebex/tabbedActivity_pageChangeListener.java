/*
 * Keeps the action bar tab in step with the pager: when a page is selected, the tab at the same
 * index is selected too. tabbedActivity creates it in onCreate, passing itself in. Each
 * ViewPager.OnPageChangeListener method forwards to a private n_ handler named in the static
 * block, and only onPageSelected does any work.
 */
package alnebex;

import android.support.v4.view.ViewPager;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class tabbedActivity_pageChangeListener implements IGCUserPeer, ViewPager.OnPageChangeListener
{
    // Overridden methods that the Mono runtime binds to their managed handlers
    static final String __md_methods;
    /**
     * Filled by monodroidAddReference and emptied by monodroidClearReferences; null until the
     * first add.
     */
    ArrayList refList;
    /**
     * Only the one-argument constructor sets this; it must be set before a page change arrives,
     * because onPageSelected uses it without a check.
     */
    tabbedActivity activity;

    static
    {
        // Unlike the class overrides in the other files, each entry here has a fourth field naming
        // the interface's invoker type.
        __md_methods = "n_onPageScrollStateChanged:(I)V:GetOnPageScrollStateChanged_IHandler:Android.Support.V4.View.ViewPager/IOnPageChangeListenerInvoker, Xamarin.Android.Support.v4\nn_onPageScrolled:(IFI)V:GetOnPageScrolled_IFIHandler:Android.Support.V4.View.ViewPager/IOnPageChangeListenerInvoker, Xamarin.Android.Support.v4\nn_onPageSelected:(I)V:GetOnPageSelected_IHandler:Android.Support.V4.View.ViewPager/IOnPageChangeListenerInvoker, Xamarin.Android.Support.v4\n";
        mono.android.Runtime.register("AlneBex.tabbedActivity/pageChangeListener, AlneBex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                tabbedActivity_pageChangeListener.class, __md_methods);
    }

    public tabbedActivity_pageChangeListener() throws Throwable
    {
        // Only create the managed peer when not instantiated through a subclass
        if (getClass() == tabbedActivity_pageChangeListener.class) {
            TypeManager.Activate("AlneBex.tabbedActivity/pageChangeListener, AlneBex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    public tabbedActivity_pageChangeListener(tabbedActivity activity) throws Throwable
    {
        if (getClass() == tabbedActivity_pageChangeListener.class) {
            // The second string names the managed type of the single argument passed in the array.
            TypeManager.Activate("AlneBex.tabbedActivity/pageChangeListener, AlneBex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "AlneBex.tabbedActivity, AlneBex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    this, new Object[]{activity});
        }
        // Assigned after the class check, so subclass instances also get the activity.
        this.activity = activity;
    }

	@Override
    public void onPageScrollStateChanged(int state) {
        n_onPageScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        n_onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position)
    {
        n_onPageSelected(position);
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

    /**
     * Intentionally empty: only the final page selection matters for the tabs.
     */
    private void n_onPageScrollStateChanged(int state)
    {
    }

    /**
     * Also empty, so scrolling between pages changes no tab until a page is selected.
     */
    private void n_onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    private void n_onPageSelected(int position)
    {
        // Pages and tabs line up because tabbedActivity adds its tabs in the order of its pages;
        // swiping to page 1, for example, selects the favourites tab.
        activity.getSupportActionBar().setSelectedNavigationItem(position);
    }
}
