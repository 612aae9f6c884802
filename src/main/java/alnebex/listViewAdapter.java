package alnebex;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class listViewAdapter extends BaseAdapter implements IGCUserPeer
{
	// Overridden methods that the Mono runtime binds to their managed handlers
	static final String __md_methods;
	ArrayList refList;
	// The extras that carry an opened entry to webViewActivity or pdfActivity
	static final String TITLE = "title";
	static final String LINK = "link";
	String[] titles;
	String[] links;

	static
	{
		// Entries are name, JNI signature and handler getter; every overridden adapter method
		// needs a matching entry and handler declaration.
		__md_methods = "n_getItemId:(I)J:GetGetItemId_IHandler\nn_getItem:(I)Ljava/lang/Object;:GetGetItem_IHandler\nn_getCount:()I:GetGetCountHandler\nn_getView:(ILandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;:GetGetView_ILandroid_view_View_Landroid_view_ViewGroup_Handler\n";
		mono.android.Runtime.register("AlneBex.listViewAdapter, AlneBex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				listViewAdapter.class, __md_methods);
	}

	public listViewAdapter() throws Throwable
	{
		// Only create the managed peer when not instantiated through a subclass
		if (getClass() == listViewAdapter.class) {
			TypeManager.Activate("AlneBex.listViewAdapter, AlneBex, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}

	/**
	 * An adapter over entries whose title and link share an index.
	 */
	static listViewAdapter create(String[] titles, String[] links)
	{
		try {
			listViewAdapter adapter = new listViewAdapter();
			adapter.titles = titles;
			adapter.links = links;
			return adapter;
		} catch (Throwable e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Opens the entry at position: a PDF in pdfActivity, any other link in webViewActivity.
	 */
	void open(Context context, int position)
	{
		Intent intent = new Intent(context, links[position].endsWith(".pdf") ? pdfActivity.class : webViewActivity.class);
		intent.putExtra(TITLE, titles[position]);
		intent.putExtra(LINK, links[position]);
		context.startActivity(intent);
	}

	@Override
	public long getItemId(int position) {
		return n_getItemId(position);
	}

	@Override
	public Object getItem(int position) {
		return n_getItem(position);
	}

	/**
	 * The list only asks for positions 0 to getCount() - 1, so this count bounds the positions
	 * passed to the other three calls.
	 */
	@Override
	public int getCount() {
		return n_getCount();
	}

	/**
	 * convertView is null when no recycled row is available.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return n_getView(position, convertView, parent);
	}

	@Override
	public void monodroidAddReference(Object obj) {
		// Lazily created on the first add; duplicates are kept.
		if (refList == null) {
			refList = new ArrayList<>();
		}
		refList.add(obj);
	}

	@Override
	public void monodroidClearReferences() {
		if (refList != null) {
			refList.clear();
		}
	}

	private int n_getCount() {
		return titles.length;
	}

	private Object n_getItem(int position) {
		return links[position];
	}

	private long n_getItemId(int position) {
		return position;
	}

	private View n_getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) convertView).setText(titles[position]);
		return convertView;
	}
}
