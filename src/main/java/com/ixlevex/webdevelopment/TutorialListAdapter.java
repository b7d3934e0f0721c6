/*
 * Binds TutorialBean rows for one topic list and records reading progress. Each row shows its
 * title and a read mark. A click marks an unread bean read in DataStorage, raises the topic's
 * stored read count, records the bean in RecentBuilder's recent list and opens ContentOfTopic with
 * the bean. setFilter swaps the shown rows for search results and leaves the list the caller holds
 * unchanged.
 */
package com.ixlevex.webdevelopment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.webdevelopment.model.TutorialBean;
import com.ixlevex.webdevelopment.util.RecentBuilder;

import java.util.ArrayList;

public class TutorialListAdapter extends RecyclerView.Adapter<TutorialListAdapter.MyHolder> {
    private ArrayList<TutorialBean> tutorialList;
    private Context ctx;
    int totalRead;
    String file_path;

    DataStorage storage;

    public TutorialListAdapter(Context ctx, ArrayList<TutorialBean> tutorialList) {
        this.ctx = ctx;
        this.tutorialList = tutorialList;

        storage = new DataStorage(ctx.getResources().getString(R.string.sharedprefname), ctx);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.topiclist_row, null);
        MyHolder viewHolder = new MyHolder(view);
        viewHolder.txtsubtopic = view.findViewById(R.id.txtsubtopic);
        viewHolder.imgisread = view.findViewById(R.id.imgisread);
        viewHolder.linearlist = view.findViewById(R.id.linearlist);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        final TutorialBean bean = tutorialList.get(position);
        holder.txtsubtopic.setText(bean.getTitle());
        boolean haveRead = bean.isReaded();
        // Both branches are needed because holders are reused: a row that showed a read mark must
        // hide it when bound to an unread bean. INVISIBLE keeps the icon's space, so titles stay
        // aligned.
        if (haveRead) {
            holder.imgisread.setVisibility(View.VISIBLE);
        } else {
            holder.imgisread.setVisibility(View.INVISIBLE);
        }

        holder.v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!bean.isReaded()) {
                    // This is the key TutorialListContainer reads, e.g. the topic key plus "_3"
                    // for the fourth item. bean.getPosition() is the index in the full list, so
                    // the key stays right when a filtered list shows the bean at another row.
                    storage.write(bean.getTopicName() + "_" + bean.getPosition(), true);
                    holder.imgisread.setVisibility(View.VISIBLE);
                    // Example: a stored count of 2 is written back as 3.
                    totalRead = (int) storage.read(bean.getTopicName(), 1) + 1;
                    // The read count is stored under the topic key alone, separate from the
                    // per-position flags; TutorialListContainer wrote it when the list opened.
                    storage.write(bean.getTopicName(), totalRead);
                }
                // An existing entry is removed before the add, so a topic appears only once in the
                // recent list. The remove clears the read flag, as stored entries have none, and the
                // add sets the visit order as position; the list's bean gets both back.
                int listPosition = bean.getPosition();
                if (RecentBuilder.isRecentBean(bean, storage)) {
                    RecentBuilder.removeFromRecent(bean, storage);
                }
                RecentBuilder.addRecentList(bean, storage);
                bean.setPosition(listPosition);
                // The bean object is shared with the container's full list and any filtered list,
                // so later rebinds show the mark without reading storage again.
                bean.setReaded(true);
                Intent intent = new Intent(ctx, ContentOfTopic.class);
                intent.putExtra("bean", bean);
                ctx.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return tutorialList.size();
    }


    static class MyHolder extends RecyclerView.ViewHolder {
        public TextView txtsubtopic;
        public ImageView imgisread;
        public LinearLayout linearlist;
        View v;

        public MyHolder(View itemView) {
            super(itemView);
            this.v = itemView;
        }
    }

    /**
     * Replaces the shown rows with a copy of the given list and redraws them all; an empty list
     * shows no rows.
     */
    public void setFilter(ArrayList<TutorialBean> filterlist) {
        tutorialList = new ArrayList<>();
        tutorialList.addAll(filterlist);
        notifyDataSetChanged();
    }
}
