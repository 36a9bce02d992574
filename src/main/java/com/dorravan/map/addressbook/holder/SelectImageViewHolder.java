/*
 * Shows one image in a RecyclerAdapter list of selected images, with a remove icon on every row
 * except the first.
 */
package com.dorravan.map.addressbook.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.dorravan.map.addressbook.R;
import com.jalnonix.tong.util.GlideUtil;
import com.jalnonix.tong.widget.recycler.RecyclerAdapter;

public class SelectImageViewHolder extends RecyclerAdapter.ViewHolder<Object> {
    public SelectImageViewHolder(View itemView) {
        super(itemView);
        // Only im_remove is looked up here; im_image gets its value through the @BindView binding
        // in SelectImageViewHolder_ViewBinding.
        im_remove = itemView.findViewById(R.id.im_remove);
    }
    @BindView(R.id.im_image) ImageView im_image;
    @BindView(R.id.im_remove) ImageView im_remove;

    @Override
    protected void onBind(Object o) {
        // The row at adapter position 0 hides its remove icon, while rows such as position 2 show
        // it.
        if(getAdapterPosition() == 0){
            im_remove.setVisibility(View.GONE);
        }else{
            im_remove.setVisibility(View.VISIBLE);
        }
        // The bound object is passed to GlideUtil as the image source without any type check.
        GlideUtil.displayImage(mView.getContext(),o,im_image);
    }
}
