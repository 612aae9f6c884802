/*
 * Shows a PDF link inside a WebView by way of a viewer address, with the same favourite toggle
 * menu that webViewActivity has. onCreate reads the link extra that listViewAdapter.open set,
 * percent-encodes it and appends it to the pdf_viewer string. It then passes the result to
 * webViewActivity.show, which also sets the title. The menu handlers call favouritesFragment's
 * static helpers, which key favourites by the unencoded link rather than the viewer address.
 */
package alnebex;

import android.net.Uri;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class pdfActivity extends SherlockActivity implements IGCUserPeer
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
		__md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onCreateOptionsMenu:(Lcom/actionbarsherlock/view/Menu;)Z:GetOnCreateOptionsMenu_Lcom_actionbarsherlock_view_Menu_Handler\nn_onOptionsItemSelected:(Lcom/actionbarsherlock/view/MenuItem;)Z:GetOnOptionsItemSelected_Lcom_actionbarsherlock_view_MenuItem_Handler\nn_onResume:()V:GetOnResumeHandler\n";
		// Binds the four handlers at class load, so they are in place before Android first calls
		// onCreate.
		mono.android.Runtime.register("AlneBex.pdfActivity, AlneBex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				pdfActivity.class, __md_methods);
	}

	public pdfActivity() throws Throwable
	{
		// Only create the managed peer when not instantiated through a subclass
		if (getClass() == pdfActivity.class) {
			TypeManager.Activate("AlneBex.pdfActivity, AlneBex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}

	   @Override
	   public void onCreate(Bundle savedInstanceState)
	   {
	       n_onCreate(savedInstanceState);
	   }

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
	    public void onResume()
	    {
	        n_onResume();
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
		// Uri.encode escapes separators such as "/" and ":", so the link's own characters cannot
		// mix with the prefix; for example "a/b.pdf" becomes "a%2Fb.pdf" before it is appended.
		webViewActivity.show(this, getString(R.string.pdf_viewer) + Uri.encode(getIntent().getStringExtra(listViewAdapter.LINK)));
	}

	private boolean n_onCreateOptionsMenu(Menu menu)
	{
		// The label depends on whether the raw link extra is already a key in the favourites
		// preferences.
		return favouritesFragment.onCreateFavouriteMenu(this, menu);
	}

	private boolean n_onOptionsItemSelected(MenuItem item)
	{
		// Returns false for any item other than R.id.favourite; after a toggle the menu is
		// invalidated, so its label flips.
		return favouritesFragment.onFavouriteSelected(this, item);
	}

	private void n_onResume()
	{
		super.onResume();
	}
}
