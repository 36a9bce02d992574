/*
 * Loads the FAQ list from the server and shows each entry as a title above its content. initWidget
 * builds the adapter over wentiList, and the callback of the request made in initData clears and
 * refills that same list and notifies the adapter. No paging or refresh is offered; the list is
 * requested once for this screen.
 */
package com.dorravan.map.addressbook.Activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.http.UserInfoNetHelper;
import com.dorravan.map.addressbook.mode.ChangJianBena;
import com.dorravan.map.addressbook.pojo.ChangjianResult;
import com.dorravan.map.addressbook.uitl.ToolUtil;
import com.jalnonix.tong.app.Activity;
import com.jalnonix.tong.net.ResultHandler;
import com.jalnonix.tong.widget.recycler.RecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 常见问题：服务器给的问题和解答
 */
public class ChangJianWenTiActivity extends Activity {
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Final, so the list passed to setDataList stays the one each result clears and refills.
     */
    private final List<ChangJianBena> wentiList = new ArrayList<>();
    private RecyclerAdapter<ChangJianBena> adapter;

    public static void show(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ChangJianWenTiActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_chang_jian_wen_ti;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The back arrow only closes the screen.
        findViewById(R.id.im_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter = new RecyclerAdapter<ChangJianBena>() {
            @Override
            protected ViewHolder<ChangJianBena> onCreateViewHolder(View root, int viewType) {
                return new WenTiHolder(root);
            }

            @Override
            protected int getItemViewType(int position, ChangJianBena bean) {
                return R.layout.cell_changjian_wenti;
            }
        });
        adapter.setDataList(wentiList);
    }

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        // No parameters and no page number are sent; one response fills the whole list shown.
        UserInfoNetHelper.getChangjianList(new HashMap<>(), new ResultHandler<ChangjianResult>(mContext) {
            @Override
            public void onResult(ChangjianResult result) {
                hideDialogLoading();
                // Clearing first makes a result replace the rows instead of adding to them.
                wentiList.clear();
                wentiList.addAll(result.getData().getList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onResultError(String s) {
                hideDialogLoading();
                // On an error the rows already shown stay, so a failed first load leaves the list
                // empty.
                ToolUtil.showTip(mContext, s);
            }

            @Override
            public void onFailure(String s) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, s);
            }
        });
    }

    /**
     * Static, so it holds no reference to the activity; it writes the bean's title and content
     * into the bound text views.
     */
    public static class WenTiHolder extends RecyclerAdapter.ViewHolder<ChangJianBena> {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_content)
        TextView tv_content;

        public WenTiHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(ChangJianBena bean) {
            tv_title.setText(bean.getTitle());
            tv_content.setText(bean.getContent());
        }
    }
}
