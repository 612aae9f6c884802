/*
 * Provides the third page of tabbedActivity: a WebView that loads the home_url string. Only
 * onCreateView is overridden, and it forwards to n_onCreateView, which builds the view in code
 * instead of inflating a layout.
 */
package alnebex;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class webViewFragment extends Fragment implements IGCUserPeer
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
        // Only onCreateView is bound; overriding another method needs a new entry plus a matching
        // handler declaration.
        __md_methods = "n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n";
        // Binds the one handler at class load, before the pager can ask for this fragment's view.
        mono.android.Runtime.register("AlneBex.webViewFragment, AlneBex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                webViewFragment.class, __md_methods);
    }

    public webViewFragment() throws Throwable
    {
        // Only create the managed peer when not instantiated through a subclass
        if (getClass() == webViewFragment.class) {
            TypeManager.Activate("AlneBex.webViewFragment, AlneBex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return n_onCreateView(inflater, container, savedInstanceState);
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

    private View n_onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The fragment framework attaches the returned view to container itself, so the WebView is
        // not added here, and inflater and container go unused.
        WebView webView = new WebView(getActivity());
        // A view that is rebuilt starts again at home_url, and FragmentPagerAdapter detaches pages
        // that are off screen, which destroys their views.
        webView.loadUrl(getString(R.string.home_url));
        return webView;
    }
}
