/*
 * Holds the views of one item_recyclerview row for ChaosAdapter1, each looked up by id once when
 * the holder is created.
 */
package com.dorravan.map.addressbook.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorravan.map.addressbook.R;

public class MyViewHolder1 extends RecyclerView.ViewHolder {
    /**
     * ChaosAdapter1 only sets name. Note the id pairs that don't match by name: layout is
     * item_layout and imageView is iv_type.
     */
    public TextView name;
    public TextView content;
    public TextView delete;
    public TextView status;
    public ImageView imageView;
    public LinearLayout layout;

    public MyViewHolder1(View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.tv_name);
        content = itemView.findViewById(R.id.tv_content);
        delete = itemView.findViewById(R.id.tv_delete);
        layout = itemView.findViewById(R.id.item_layout);
        imageView = itemView.findViewById(R.id.iv_type);
        status = itemView.findViewById(R.id.tv_status);
    }
}
