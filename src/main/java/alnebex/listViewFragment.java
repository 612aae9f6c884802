/*
 * Shows the list of entries taken from the app's resource arrays and opens the one that is tapped.
 * Lifecycle overrides forward to private n_ handlers named in the static block. onActivityCreated
 * builds a listViewAdapter from R.array.titles and R.array.links, which pair by index.
 * onListItemClick asks that adapter to open the clicked entry in pdfActivity or webViewActivity.
 */
package alnebex;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListFragment;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class listViewFragment extends SherlockListFragment implements IGCUserPeer
{
	// Overridden methods that the Mono runtime binds to their managed handlers
	static final String __md_methods;
	/**
	 * Holds objects passed to monodroidAddReference; it stays null until the first add creates it.
	 */
	ArrayList refList;

	static
	{
		// Entries must match the handler declarations by name and signature; adding a lifecycle
		// override means adding both.
		__md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onActivityCreated:(Landroid/os/Bundle;)V:GetOnActivityCreated_Landroid_os_Bundle_Handler\nn_onListItemClick:(Landroid/widget/ListView;Landroid/view/View;IJ)V:GetOnListItemClick_Landroid_widget_ListView_Landroid_view_View_IJHandler\n";
		// Runs at class load, before any instance exists, so the handlers are bound before the
		// first lifecycle call.
		mono.android.Runtime.register("AlneBex.listViewFragment, AlneBex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				listViewFragment.class, __md_methods);
	}

	public listViewFragment() throws Throwable
	{
		// Only create the managed peer when not instantiated through a subclass
		if (getClass() == listViewFragment.class) {
			TypeManager.Activate("AlneBex.listViewFragment, AlneBex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		n_onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		n_onActivityCreated(savedInstanceState);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id)
	{
		n_onListItemClick(l, v, position, id);
	}

	@Override
	public void monodroidAddReference(Object obj)
	{
		if (refList == null) {
			// Created lazily, so instances that never receive a reference never allocate a list.
			refList = new ArrayList<>();
		}
		refList.add(obj);
	}

	@Override
	public void monodroidClearReferences()
	{
		if (refList != null) {
			// Empties the list but keeps it, so a later add reuses the same object.
			refList.clear();
		}
	}

	private void n_onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// links needs at least as many entries as titles, in the same order: getCount uses the
		// titles length and open indexes links by the same position. For example, titles[2] opens
		// links[2].
		setListAdapter(listViewAdapter.create(getResources().getStringArray(R.array.titles),
				getResources().getStringArray(R.array.links)));
	}

	private void n_onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	/**
	 * The cast holds because onActivityCreated only ever sets a listViewAdapter, and position
	 * indexes straight into its titles and links arrays.
	 */
	private void n_onListItemClick(ListView l, View v, int position, long id)
	{
		((listViewAdapter) getListAdapter()).open(getActivity(), position);
	}
}
