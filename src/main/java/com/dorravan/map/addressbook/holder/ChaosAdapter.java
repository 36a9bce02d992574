/*
 * Binds a list of HaoYouListBean.ListBean records into RecyclerView rows built from
 * item_houyoulist_item, with one MyViewHolder per row. onCreateViewHolder inflates the row, and
 * MyViewHolder looks up its child views. onBindViewHolder then fills the text and head image,
 * points each clickable area at HaoYouDetailsActivity for the row's user id, and rebuilds the
 * chips in the row's AutoFlowLayout from the record's relation list. The adapter keeps the
 * caller's list by reference, so removeItem changes that same list before asking the RecyclerView
 * to redraw.
 */
package com.dorravan.map.addressbook.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorravan.map.addressbook.Activity.HaoYouDetailsActivity;
import com.dorravan.map.addressbook.Activity.HaoYouListActivity;
import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.mode.HaoYouListBean;
import com.dorravan.map.addressbook.mode.StringBean;
import com.dorravan.map.addressbook.uitl.AutoFlowLayout;
import com.jalnonix.tong.util.GlideUtil;
import com.jalnonix.tong.widget.recycler.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChaosAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<HaoYouListBean.ListBean> mList;
    /**
     * Overwritten on every bind, so it only ever points at the most recently bound row's holder.
     */
    private MyViewHolder viewHolder;

    public ChaosAdapter(Context context, List<HaoYouListBean.ListBean> list) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mList = list;
    }

    // 创建ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The parent is passed so the row gets proper layout params, but attachToRoot is false
        // because RecyclerView attaches rows itself.
        View v = mInflater.inflate(R.layout.item_houyoulist_item, parent, false);

        return new MyViewHolder(v);
    }

    // 绑定ViewHolder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns MyViewHolder.
        viewHolder = (MyViewHolder)holder;

        // Collects this row's chip entries; it is created fresh on each bind so entries from other
        // records never mix in.
        List<StringBean> list = new ArrayList<>();
        // Declared final so the anonymous listeners below can capture this record; each bind
        // installs new listeners for whichever record the holder now shows.
        final HaoYouListBean.ListBean item = mList.get(position);
        viewHolder.tv_name.setText(item.getRealname());
        viewHolder.tv_zhiwei.setText(item.getPosition_name());
        viewHolder.tv_danwei.setText(item.getCompany_name());
        viewHolder.tv_phone.setText(item.getMobile());
        GlideUtil.displayImage(mContext,item.getHead_pic(),viewHolder.img);

        // The image, the three layouts, the nested list items and the relation chips all open the
        // same details screen, with the user id turned into a String by concatenating it with "".
        viewHolder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HaoYouDetailsActivity.show(mContext,""+item.getUser_id());
            }
        });
        viewHolder.layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HaoYouDetailsActivity.show(mContext,""+item.getUser_id());
            }
        });
        viewHolder.layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HaoYouDetailsActivity.show(mContext,""+item.getUser_id());
            }
        });
        viewHolder.layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HaoYouDetailsActivity.show(mContext,""+item.getUser_id());
            }
        });

        // A new RecyclerAdapter is built and attached to the nested list on every bind; its
        // entries use BiaoqianListHolder.
        RecyclerView recycler_biaoqian = viewHolder.recycler_biaoqian;
        //实例化下面的标签
        RecyclerAdapter<StringBean> adapter = new RecyclerAdapter<StringBean>() {
            @Override
            protected RecyclerAdapter.ViewHolder<StringBean> onCreateViewHolder(View root, int viewType) {
                return new HaoYouListActivity.BiaoqianListHolder(root);
            }

            @Override
            protected int getItemViewType(int position, StringBean stringBean) {
                // Every entry gets the same type, the cell_guanxi layout id.
                return R.layout.cell_guanxi;
            }

        };
        recycler_biaoqian.setAdapter(adapter);

        //开启监听
        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<StringBean>(){
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder<StringBean> viewHolder, StringBean stringBean) {
                super.onItemClick(viewHolder, stringBean);
                HaoYouDetailsActivity.show(mContext,""+item.getUser_id());
            }
        });

        // Real chips appear only when is_finish equals 1 and the relation list has entries. For
        // example, is_finish 1 with two relations gives two chips, while is_finish 0 with three
        // relations, or is_finish 1 with none, gives the single placeholder chip.
        if(item.getIs_finish()==1&&item.getRelationlist().size()>0){
            for (int i =0;i<item.getRelationlist().size();i++) {
                StringBean person = new StringBean();
                // The id is the entry's index as text, so two relations get ids "0" and "1".
                person.setId(""+i);
                person.setName(item.getRelationlist().get(i).getName());
                list.add(person);
            }
            viewHolder.AutoFlowLayout_item.setMultiChecked(true);
            // The flow layout is cleared before chips are added, so chips added by an earlier bind
            // of this recycled holder are not kept.
            viewHolder.AutoFlowLayout_item.clearViews();
            for (int i = 0; i < list.size(); i++) {
                // Inflated with a null parent, so the chip's own root layout_* attributes are not
                // applied.
                View views = LayoutInflater.from(mContext).inflate(R.layout.cell_guanxi1, null);
                TextView tv_name = views.findViewById(R.id.tv_name);
                LinearLayout lay_bg = views.findViewById(R.id.lay_bg);
                StringBean person = list.get(i);
                tv_name.setText(person.getName());
                // A relation whose name equals the placeholder text gets the grey text and
                // btn_small_btn_1 style. Every other name gets white text on btn_small_btn_5.
                if(person.getName().equals("待完善")){
                    tv_name.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                    lay_bg.setBackground(mContext.getResources().getDrawable(R.drawable.btn_small_btn_1));
                }else{
                    tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
                    lay_bg.setBackground(mContext.getResources().getDrawable(R.drawable.btn_small_btn_5));
                }
                viewHolder.AutoFlowLayout_item.addView(views);
            }
            // Tapping any chip, whatever its position, opens the details for this row's user.
            viewHolder.AutoFlowLayout_item.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    HaoYouDetailsActivity.show(mContext,""+item.getUser_id());
                }
            });
        }else{
            // Fallback path: a single chip with id "0" and the placeholder name, which therefore
            // always takes the grey style below.
            StringBean person = new StringBean();
            person.setId("0");
            person.setName("待完善");
            list.add(person);
            viewHolder.AutoFlowLayout_item.setMultiChecked(true);
            viewHolder.AutoFlowLayout_item.clearViews();
            for (int i = 0; i < list.size(); i++) {
                View views = LayoutInflater.from(mContext).inflate(R.layout.cell_guanxi1, null);
                TextView tv_name = views.findViewById(R.id.tv_name);
                LinearLayout lay_bg = views.findViewById(R.id.lay_bg);
                StringBean person1 = list.get(i);
                tv_name.setText(person1.getName());
                if(person1.getName().equals("待完善")){
                    tv_name.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                    lay_bg.setBackground(mContext.getResources().getDrawable(R.drawable.btn_small_btn_1));
                }else{
                    tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
                    lay_bg.setBackground(mContext.getResources().getDrawable(R.drawable.btn_small_btn_5));
                }
                viewHolder.AutoFlowLayout_item.addView(views);
            }
            // An empty listener is set so that a tap on the placeholder chip goes nowhere, and a
            // listener from an earlier bind of this holder is not left in place.
            viewHolder.AutoFlowLayout_item.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are shown.
        return mList != null ? mList.size() : 0;
    }

    /**
     * The position must lie inside the list; notifyDataSetChanged then rebinds every row rather
     * than animating the removal.
     */
    public void removeItem(int position) {
        mList.remove(position);
        notifyDataSetChanged();
    }

    public void toTopItem(int position) {
        HaoYouListBean.ListBean listBean = new HaoYouListBean.ListBean();
    }
}
