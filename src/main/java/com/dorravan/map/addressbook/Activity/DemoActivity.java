/*
 * Keeps one in-memory list of strings, with no server calls, that the adapter is given. getdata
 * refills that list in place and notifies the adapter; the recycler's delete listener removes a
 * row through the adapter; pull-to-refresh calls getdata again, so any deleted rows come back.
 */
package com.dorravan.map.addressbook.Activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.holder.ChaosAdapter1;
import com.dorravan.map.addressbook.uitl.ChaosRecyclerView;
import com.dorravan.map.addressbook.uitl.OnItemDeleteListener;
import com.jalnonix.tong.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 侧滑删除列表的演示：左滑一行露出删除，点删除去掉该行；下拉重新填满列表
 */
public class DemoActivity extends Activity {
    @BindView(R.id.recycler)
    ChaosRecyclerView chaosRecyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.scrollLayout)
    NestedScrollView scrollLayout;

    private final List<String> list = new ArrayList<>();
    private ChaosAdapter1 adapter;

    public static void show(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, DemoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_demo;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        findViewById(R.id.im_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Receives list, the same object getdata later clears and refills.
        adapter = new ChaosAdapter1(this, list);
        chaosRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        chaosRecyclerView.setAdapter(adapter);
        chaosRecyclerView.setOnItemDeleteListener(new OnItemDeleteListener() {
            @Override
            public void onDeleteClick(int position) {
                // The position reported by the swiped row's delete action is handed to the adapter
                // to remove.
                adapter.removeItem(position);
            }
        });
        refresh.setOnRefreshListener(() -> {
            getdata();
            // getdata finishes before it returns, so the spinner can be stopped at once.
            refresh.setRefreshing(false);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // getdata notifies the adapter created in initWidget, so it needs that to have run first.
        getdata();
    }

    private void getdata() {
        list.clear();
        // Always twenty items, 条目1 to 条目20, whatever was deleted before.
        for (int i = 1; i <= 20; i++) {
            list.add("条目" + i);
        }
        adapter.notifyDataSetChanged();
    }
}
