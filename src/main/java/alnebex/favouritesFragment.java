package alnebex;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.app.SherlockListFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.util.ArrayList;
import java.util.Map;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class favouritesFragment extends SherlockListFragment implements IGCUserPeer
{
	// Overridden methods that the Mono runtime binds to their managed handlers
	static final String __md_methods;
	ArrayList refList;

	static
	{
		// Each newline-terminated entry is handler method name, JNI signature and handler getter.
		// Names and signatures must match the handler declarations at the bottom, or those handlers
		// stay unbound.
		__md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onPause:()V:GetOnPauseHandler\nn_onResume:()V:GetOnResumeHandler\nn_onListItemClick:(Landroid/widget/ListView;Landroid/view/View;IJ)V:GetOnListItemClick_Landroid_widget_ListView_Landroid_view_View_IJHandler\n";
		// Runs at class load, so the handlers are bound before any lifecycle call can reach them.
		mono.android.Runtime.register("AlneBex.favouritesFragment, AlneBex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				favouritesFragment.class, __md_methods);
	}

	public favouritesFragment() throws Throwable
	{
		// Only create the managed peer when not instantiated through a subclass
		if (getClass() == favouritesFragment.class) {
			TypeManager.Activate("AlneBex.favouritesFragment, AlneBex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}

	/**
	 * The managed signature lists parameter types in the order of the Object array; value is
	 * autoboxed to Integer.
	 */
	public favouritesFragment(Context context, int value) throws Throwable
	{
		if (getClass() == favouritesFragment.class) {
			TypeManager.Activate("AlneBex.favouritesFragment, AlneBex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"Android.Content.Context, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=84e04ff9cfb79065:System.Int32, mscorlib, Version=2.0.5.0, Culture=neutral, PublicKeyToken=7cec85d7bea7798e",
					this, new Object[]{context, value});
		}
	}

	/**
	 * Android needs the base onCreate to run, and nothing here calls super, so the handler
	 * has to.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		n_onCreate(savedInstanceState);
	}

	@Override
	public void onPause()
	{
		n_onPause();
	}

	@Override
	public void onResume()
	{
		n_onResume();
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id)
	{
		n_onListItemClick(l, v, position, id);
	}

	/**
	 * The favourites: the key is the link, the value its title.
	 */
	static SharedPreferences preferences(Context context)
	{
		return context.getSharedPreferences("favourites", Context.MODE_PRIVATE);
	}

	/**
	 * The favourite item of webViewActivity's and pdfActivity's menu, by the state of the opened
	 * link.
	 */
	static boolean onCreateFavouriteMenu(SherlockActivity activity, Menu menu)
	{
		boolean favourite = preferences(activity).contains(activity.getIntent().getStringExtra(listViewAdapter.LINK));
		menu.add(Menu.NONE, R.id.favourite, Menu.NONE, favourite ? R.string.remove_favourite : R.string.add_favourite);
		return true;
	}

	/**
	 * Adds the opened link to the favourites, or removes it, and refreshes the menu.
	 */
	static boolean onFavouriteSelected(SherlockActivity activity, MenuItem item)
	{
		if (item.getItemId() != R.id.favourite) {
			return false;
		}
		Intent intent = activity.getIntent();
		String link = intent.getStringExtra(listViewAdapter.LINK);
		SharedPreferences preferences = preferences(activity);
		if (preferences.contains(link)) {
			preferences.edit().remove(link).apply();
		} else {
			preferences.edit().putString(link, intent.getStringExtra(listViewAdapter.TITLE)).apply();
		}
		activity.supportInvalidateOptionsMenu();
		return true;
	}

	@Override
	public void monodroidAddReference(Object obj)
	{
		// Created on first use; keeps each added object reachable as long as this peer is.
		// Duplicates are kept.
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
	}

	private void n_onListItemClick(ListView l, View v, int position, long id)
	{
		((listViewAdapter) getListAdapter()).open(getActivity(), position);
	}

	private void n_onPause()
	{
		super.onPause();
	}

	private void n_onResume()
	{
		super.onResume();
		ArrayList<Map.Entry<String, ?>> favourites = new ArrayList<>(preferences(getActivity()).getAll().entrySet());
		favourites.sort((a, b) -> a.getValue().toString().compareTo(b.getValue().toString()));
		String[] titles = new String[favourites.size()];
		String[] links = new String[favourites.size()];
		for (int i = 0; i < titles.length; i++) {
			titles[i] = favourites.get(i).getValue().toString();
			links[i] = favourites.get(i).getKey();
		}
		setListAdapter(listViewAdapter.create(titles, links));
	}
}
