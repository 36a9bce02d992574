/*
 * Shows a list of strings, one per row, each row inflated from item_recyclerview and held by a
 * MyViewHolder1 whose name text is set to the string at that position. Like ChaosAdapter, it keeps
 * the caller's list by reference, so removeItem shrinks that list and then redraws all rows.
 */
package com.dorravan.map.addressbook.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dorravan.map.addressbook.R;

import java.util.List;

public class ChaosAdapter1 extends RecyclerView.Adapter{
    private Context mContext;
    private LayoutInflater mInflater;
    private List<String> mList;
    private MyViewHolder1 viewHolder;
    private LinearLayout linearLayout;
    public ChaosAdapter1(Context context,List<String> list){
        super();
        mContext=context;
        mInflater=LayoutInflater.from(context);
        mList=list;
    }
    // 创建ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = mInflater.inflate(R.layout.item_recyclerview, parent, false);

        return new MyViewHolder1(v);
    }

    // 绑定ViewHolder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MyViewHolder1. Only the name view
        // is filled; the other views in the holder keep whatever the layout gives them.
        viewHolder = (MyViewHolder1) holder;

        linearLayout = viewHolder.layout;
        viewHolder.name.setText( mList.get(position));
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Removes from the shared list, then refreshes every row.
     */
    public void removeItem(int position) {
        mList.remove(position);
        notifyDataSetChanged();
    }

    public void toTopItem(int position) {

    }
}
