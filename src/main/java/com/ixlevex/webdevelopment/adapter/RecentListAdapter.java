/*
 * Shows the recently opened tutorial entries in a RecyclerView and opens one when its row is
 * tapped. Each tap builds an asset URL from the entry's topic key and file name, moves the entry
 * to the newest position in the recent store through RecentBuilder, and starts ContentOfTopic with
 * the bean as the "bean" extra.
 */
package com.ixlevex.webdevelopment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.webdevelopment.ContentOfTopic;
import com.ixlevex.webdevelopment.DataStorage;
import com.ixlevex.webdevelopment.R;
import com.ixlevex.webdevelopment.model.TutorialBean;
import com.ixlevex.webdevelopment.util.RecentBuilder;

import java.util.ArrayList;

public class RecentListAdapter extends RecyclerView.Adapter<RecentListAdapter.RecentHolder> {

    Context ctx;
    ArrayList<TutorialBean> recentList;
    /**
     * Shared by the click handlers of every row and overwritten on each tap, so it holds the path
     * of the last matched topic.
     */
    String file_path;
    DataStorage dataStorage;


    public RecentListAdapter(ArrayList<TutorialBean> recentList, Context ctx) {
        this.recentList = recentList;
        this.ctx = ctx;
        // Uses the store named by the sharedprefname string, which is where RecentBuilder reads
        // and writes the recent sets and counter.
        dataStorage = new DataStorage(ctx.getResources().getString(R.string.sharedprefname), ctx);
    }

    @Override
    public RecentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.topiclist_row, null);
        RecentHolder holder = new RecentHolder(view);
        holder.txtsubtopic = view.findViewById(R.id.txtsubtopic);
        holder.imgisread = view.findViewById(R.id.imgisread);
        holder.linearlist = view.findViewById(R.id.linearlist);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecentHolder holder, int position) {
        final TutorialBean bean = recentList.get(position);
        // Every recent row shows the read marker, whatever the bean's own read flag is.
        holder.imgisread.setVisibility(View.VISIBLE);
        holder.txtsubtopic.setText(bean.getTitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String topicName = bean.getTopicName();
                switch (topicName) {
                    case "basic_html_keyname":
                        file_path = "file:///android_asset/html_basic/" + bean.getFileName();
                        break;

                    case "advance_html_tags_keyname":
                        file_path = "file:///android_asset/html_tags/" + bean.getFileName();
                        break;

                    case "html_five_keyname":
                        file_path = "file:///android_asset/html5_advance/" + bean.getFileName();
                        break;
                    case "basic_css_keyname":
                        file_path = "file:///android_asset/css_basic/" + bean.getFileName();
                        break;
                    case "css_properties_keyname":
                        file_path = "file:///android_asset/css_property/" + bean.getFileName();
                        break;
                    case "css_advance_keyname":
                        file_path = "file:///android_asset/css_advance/" + bean.getFileName();
                        break;
                }

                // Removing before adding keeps one entry per file: the old JSON is dropped, and
                // the re-added copy carries a newly assigned, larger position.
                RecentBuilder.removeFromRecent(bean,dataStorage);

                RecentBuilder.addRecentList(bean,dataStorage);
                // The path is set after both storage calls, so those calls see the bean without
                // this tap's path.
                bean.setFilePath(file_path);
                Intent intent = new Intent(ctx, ContentOfTopic.class);
                intent.putExtra("bean", bean);
                ctx.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return recentList.size();
    }


    public class RecentHolder extends RecyclerView.ViewHolder {
        public TextView txtsubtopic;
        public ImageView imgisread;
        public LinearLayout linearlist;

        View itemView;

        public RecentHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
