/*
 * Feeds a list of GiftEntity objects to an Android list view. getCount reports the list size, or
 * zero for a null list. getView fills each row with the title, a badge shown only for entries not
 * yet clicked, and an icon loaded by ImageLoader. setItems swaps the list and asks the view to
 * redraw.
 */
package com.prisario.appwall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisario.appwall.image.ImageLoader;

import java.util.List;

public class GiftAdapter extends BaseAdapter {

	private List<GiftEntity> items;
	private LayoutInflater inflater;

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	public void setItems(List<GiftEntity> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public GiftAdapter(Context context, List<GiftEntity> items) {
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	public GiftEntity getItemAt(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A null convertView means there is no row to reuse, so the layout is inflated and its
		// views are looked up once; a reused row gets them back from its tag.
		if (convertView == null) {
			convertView = inflater.inflate(AppWallResources.LayoutResources.gift_list_view_item, null);
			holder = new ViewHolder();
			holder.iconView = (ImageView) convertView.findViewById(AppWallResources.IdResources.iv_gift_icon);
			holder.titleView = (TextView) convertView.findViewById(AppWallResources.IdResources.tv_gift_title);
			holder.newBadge = (ImageView) convertView.findViewById(AppWallResources.IdResources.new_image);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		GiftEntity item = items.get(position);
		holder.titleView.setText(item.getTitle());
		// Example: an entity with clicked false shows the badge; after markClicked it is GONE on
		// the next getView.
		holder.newBadge.setVisibility(item.isClicked() ? View.GONE : View.VISIBLE);
		ImageLoader.loadImage(holder.iconView, item.getIconPath());
		return convertView;
	}

	/**
	 * Positions outside 0..getCount()-1 are ignored. Only the entity changes and no
	 * notifyDataSetChanged is sent, so the badge updates when the row is next drawn.
	 */
	public void markClicked(int position) {
		if (position >= 0 && position < getCount()) {
			items.get(position).setClicked(true);
		}
	}

	/**
	 * Goes through GiftEntity.equals, so it returns the first entry with the same package name, or
	 * -1 if none matches.
	 */
	public int positionOf(GiftEntity entity) {
		return items.indexOf(entity);
	}

	private class ViewHolder {
		private ImageView iconView;
		private TextView titleView;
		private ImageView newBadge;
	}
}
