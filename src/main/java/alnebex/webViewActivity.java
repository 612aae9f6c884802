package alnebex;

import android.os.Bundle;
import android.webkit.WebView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class webViewActivity extends SherlockActivity implements IGCUserPeer
{
	// Overridden methods that the Mono runtime binds to their managed handlers
	static final String __md_methods;
	ArrayList refList;

	static
	{
		// Entries are name, JNI signature and handler getter; they must match the handler
		// declarations by name and signature.
		__md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onCreateOptionsMenu:(Lcom/actionbarsherlock/view/Menu;)Z:GetOnCreateOptionsMenu_Lcom_actionbarsherlock_view_Menu_Handler\nn_onOptionsItemSelected:(Lcom/actionbarsherlock/view/MenuItem;)Z:GetOnOptionsItemSelected_Lcom_actionbarsherlock_view_MenuItem_Handler\nn_onResume:()V:GetOnResumeHandler\n";
		mono.android.Runtime.register("AlneBex.webViewActivity, AlneBex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				webViewActivity.class, __md_methods);
	}

	public webViewActivity() throws Throwable
	{
		// Only create the managed peer when not instantiated through a subclass
		if (getClass() == webViewActivity.class) {
			// The empty signature selects the managed no-argument constructor.
			TypeManager.Activate("AlneBex.webViewActivity, AlneBex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}

  	   /**
  	    * The activity fails to start unless the base onCreate runs, and nothing here calls super.
  	    */
  	   @Override
  	   public void onCreate(Bundle savedInstanceState)
  	   {
  	       n_onCreate(savedInstanceState);
  	   }

       /**
        * The handler's result passes through; true shows the menu.
        */
       @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
		    return n_onCreateOptionsMenu(menu);
	    }

	    /**
	     * Returning true ends dispatch for this item; false lets it continue.
	     */
	    @Override
	    public boolean onOptionsItemSelected(MenuItem item)
	    {
	    	return n_onOptionsItemSelected(item);
	    }

       @Override
	    public void onResume()
	   {
	        n_onResume();
	   }

	/**
	 * Shows the opened entry's title in the action bar and url in a WebView; pdfActivity uses it
	 * too.
	 */
	static void show(SherlockActivity activity, String url)
	{
		activity.setTitle(activity.getIntent().getStringExtra(listViewAdapter.TITLE));
		WebView webView = new WebView(activity);
		activity.setContentView(webView);
		webView.loadUrl(url);
	}

	@Override
	public void monodroidAddReference(Object obj)
	{
		// Created on the first add; repeated adds of the same object keep duplicate entries.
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
		show(this, getIntent().getStringExtra(listViewAdapter.LINK));
	}

	private boolean n_onCreateOptionsMenu(Menu menu)
	{
		return favouritesFragment.onCreateFavouriteMenu(this, menu);
	}

	private boolean n_onOptionsItemSelected(MenuItem item)
	{
		return favouritesFragment.onFavouriteSelected(this, item);
	}

	private void n_onResume()
	{
		super.onResume();
	}
}
