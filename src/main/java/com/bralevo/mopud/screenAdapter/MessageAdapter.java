/*
 * Lists pushed messages, each row showing the title, the text, the push date and a red dot that is
 * visible only while the message is unread. Rows are recycled through the MessageCellViewHolder
 * kept in the view tag, and all row content is reset on every bind.
 */
package com.bralevo.mopud.screenAdapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bralevo.mopud.R;
import com.bralevo.mopud.infrastructure.response.MessageResponse.Message;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MessageAdapter extends BaseAdapter {
	private List<Message> mList;
	private Activity mContext;
	private EventBus mEventBus;
	
	private LayoutInflater mLayoutInflater = null;

	public MessageAdapter(Activity context, List<Message> messageList, EventBus eventBus) {
		mContext = context;
		mList = messageList;
		mLayoutInflater = (LayoutInflater)mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
		mEventBus = eventBus;
	}

	public int getCount() {
		return mList.size();
	}

	public Object getItem(int position) {
		return mList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup viewGroup) {
		View v = convertView;
		MessageCellViewHolder messageCellViewHolder;

		if (convertView == null) {
			// Passing the parent with attachToRoot false resolves the row's layout params without
			// adding the row to the list.
			v = mLayoutInflater.inflate(R.layout.adapter_message_item, viewGroup, false);
			messageCellViewHolder = new MessageCellViewHolder(v);
			v.setTag(messageCellViewHolder);
		} else {
			messageCellViewHolder = (MessageCellViewHolder) v.getTag();
		}

		Message message = mList.get(position);
		messageCellViewHolder.mTvTitle.setText(message.getTitle());
		messageCellViewHolder.mTvContent.setText(message.getText());
		messageCellViewHolder.tvDatetime.setText(message.getPushdate());
		// The dot is set in both branches, so a row recycled from an unread message does not keep
		// its dot when it shows a read one; INVISIBLE keeps the dot's space, so the row text does
		// not shift.
		if (message.isRead()) {
			messageCellViewHolder.redDot.setVisibility(View.INVISIBLE);
		} else {
			messageCellViewHolder.redDot.setVisibility(View.VISIBLE);
		}

		return v;
	}

}
