/*
 * Holds the child views of one item_houyoulist_item row. They are found by id once, in the
 * constructor, so ChaosAdapter can fill them on every bind without searching the view tree again.
 */
package com.dorravan.map.addressbook.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.uitl.AutoFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private so ChaosAdapter, in the same package, can read these fields directly.
     */
    TextView tv_name, tv_zhiwei,tv_danwei, tv_phone;
    CircleImageView img;
    CardView cw_view;
    /**
     * layout1 to layout3 are the areas ChaosAdapter makes clickable to open the details screen.
     */
    public LinearLayout layout,layout1,layout2,layout3;

    RecyclerView recycler_biaoqian;

    AutoFlowLayout AutoFlowLayout_item;

    public MyViewHolder(View itemView) {
        super(itemView);

        tv_name = itemView.findViewById(R.id.tv_name);
        tv_zhiwei = itemView.findViewById(R.id.tv_zhiwei);
        tv_danwei = itemView.findViewById(R.id.tv_danwei);
        img = itemView.findViewById(R.id.img);
        tv_phone = itemView.findViewById(R.id.tv_phone);

        // These two views host a row's tags: the flow layout receives the chip views, and the
        // nested RecyclerView receives its own adapter.
        AutoFlowLayout_item = itemView.findViewById(R.id.AutoFlowLayout_item);
        recycler_biaoqian= itemView.findViewById(R.id.recycler_biaoqian);

        layout = itemView.findViewById(R.id.layout);
        cw_view = itemView.findViewById(R.id.cw_view);
        layout1 = itemView.findViewById(R.id.layout1);
        layout2 = itemView.findViewById(R.id.layout2);
        layout3 = itemView.findViewById(R.id.layout3);
    }
}
