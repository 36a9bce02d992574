/*
 * Builds the feedback form. The type grid is filled from UserInfoNetHelper.getFanKuiList, and
 * tapping a cell makes it the only selected one and stores its id in type. imgList drives a second
 * grid whose index 0 is the add-image drawable and whose later entries are File objects from
 * PhotoPicker results. Submitting checks type and content, collects the files after index 0 and
 * posts them with the type and text through getFanKuiAdd.
 */
package com.dorravan.map.addressbook.Activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.holder.SelectImageViewHolder;
import com.dorravan.map.addressbook.http.UserInfoNetHelper;
import com.dorravan.map.addressbook.mode.RenZhengBean;
import com.dorravan.map.addressbook.pojo.RenZhengListResult;
import com.dorravan.map.addressbook.uitl.ToolUtil;
import com.jalnonix.tong.app.Activity;
import com.jalnonix.tong.net.ResultHandler;
import com.jalnonix.tong.net.StringResult;
import com.jalnonix.tong.widget.recycler.RecyclerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;
import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * 意见反馈：选类型、写内容（最多200字）、最多3张图片，提交
 */
public class YiJianFanKuiActivity extends Activity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ed_text)
    EditText ed_text;
    @BindView(R.id.btn_tijiao)
    TextView btn_tijiao;
    @BindView(R.id.recycler_img)
    RecyclerView recycler_img;

    /**
     * Cap on chosen images; the add-button cell at index 0 does not count toward it.
     */
    private static final int MAX_IMG = 3;
    /**
     * Only feeds the counter text in afterTextChanged; tijiao does not check the length.
     */
    private static final int MAX_TEXT = 200;

    /**
     * Starts empty and is cleared and refilled in place when the type list arrives; each bean
     * carries its own select flag, which FanKuiTypeHolder reads.
     */
    private final List<RenZhengBean> typeList = new ArrayList<>();
    /** 第一格是添加按钮（图片资源），后面是选中的图片文件 */
    private final List<Object> imgList = new ArrayList<>();
    private RecyclerAdapter<RenZhengBean> adapter_type;
    private RecyclerAdapter<Object> adapter_img;
    /**
     * Id of the selected type as a string; it stays "" until a cell is tapped, and tijiao refuses
     * to submit while it is empty.
     */
    private String type = "";
    /**
     * Last submit request; a new submit cancels it if it was already executed.
     */
    private Call<ResponseBody> call_tijiao;

    public static void show(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, YiJianFanKuiActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_yi_jian_fan_kui;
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
        tv_title.setText("意见反馈");

        // Four cells per row; each cell uses cell_fankui_type and is bound by FanKuiTypeHolder.
        recycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        recycler.setAdapter(adapter_type = new RecyclerAdapter<RenZhengBean>() {
            @Override
            protected ViewHolder<RenZhengBean> onCreateViewHolder(View root, int viewType) {
                return new FanKuiTypeHolder(root);
            }

            @Override
            protected int getItemViewType(int position, RenZhengBean bean) {
                return R.layout.cell_fankui_type;
            }
        });
        adapter_type.setDataList(typeList);
        adapter_type.setListener(new RecyclerAdapter.AdapterListenerImpl<RenZhengBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, RenZhengBean data) {
                // Single choice: the tapped bean is matched by identity, so only it stays
                // selected, and an id of 7 stores type "7".
                for (RenZhengBean bean : typeList) {
                    bean.setSelect(bean == data);
                }
                type = data.getId() + "";
                adapter_type.notifyDataSetChanged();
            }
        });

        // Index 0 holds the add-button drawable id and stays first, so chosen images sit at index
        // 1 and up.
        imgList.add(R.drawable.sz_add_image);
        recycler_img.setLayoutManager(new GridLayoutManager(mContext, 4));
        recycler_img.setAdapter(adapter_img = new RecyclerAdapter<Object>() {
            @Override
            protected ViewHolder<Object> onCreateViewHolder(View root, int viewType) {
                return new SelectImageViewHolder(root);
            }

            @Override
            protected int getItemViewType(int position, Object o) {
                return R.layout.cell_select_image;
            }
        });
        adapter_img.setDataList(imgList);
        adapter_img.setListener(new RecyclerAdapter.AdapterListenerImpl<Object>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, Object o) {
                // The adapter position doubles as the imgList index, so position 0 is the add
                // cell.
                int position = holder.getAdapterPosition();
                if (position == 0) {
                    // Size minus one counts the chosen images: with three files the size is 4, 4 -
                    // 1 >= 3, and the picker is not opened.
                    if (imgList.size() - 1 >= MAX_IMG) {
                        ToolUtil.showTip(mContext, "最多选择" + MAX_IMG + "张图片");
                        return;
                    }
                    // Picks one photo per trip with no preview; the answer comes back through
                    // onActivityResult.
                    PhotoPicker.builder()
                            .setPhotoCount(1)
                            .setPreviewEnabled(false)
                            .start(YiJianFanKuiActivity.this);
                } else {
                    // 点已选的图片：去掉它
                    imgList.remove(position);
                    adapter_img.notifyDataSetChanged();
                }
            }
        });

        ed_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit; for example, 15 characters show "15/200".
                tv_num.setText(s.length() + "/" + MAX_TEXT);
            }
        });

        btn_tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tijiao();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads the type list; on success the whole list is replaced and the grid redrawn.
        showLoading();
        UserInfoNetHelper.getFanKuiList(new ResultHandler<RenZhengListResult>(mContext) {
            @Override
            public void onResult(RenZhengListResult result) {
                hideDialogLoading();
                typeList.clear();
                typeList.addAll(result.getData().getList());
                adapter_type.notifyDataSetChanged();
            }

            @Override
            public void onResultError(String s) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, s);
            }

            @Override
            public void onFailure(String s) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, s);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker answer with RESULT_OK and data adds an image, and only when a path is
        // stored under KEY_CAMERA_PATH; otherwise the list stays as it was.
        if (requestCode == PhotoPicker.REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            String path = data.getStringExtra(PhotoPicker.KEY_CAMERA_PATH);
            if (path != null) {
                imgList.add(new File(path));
                adapter_img.notifyDataSetChanged();
            }
        }
    }

    private void tijiao() {
        String content = ed_text.getText().toString().trim();
        // Type is checked before content, so when both are missing only the type tip shows.
        if (type.equals("")) {
            ToolUtil.showTip(mContext, "请选择反馈类型");
            return;
        }
        if (content.equals("")) {
            ToolUtil.showTip(mContext, "请输入反馈内容");
            return;
        }
        List<File> files = new ArrayList<>();
        // Starts at 1 to skip the add-button drawable; every later entry is a File added in
        // onActivityResult, so the cast holds.
        for (int i = 1; i < imgList.size(); i++) {
            files.add((File) imgList.get(i));
        }
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("content", content);
        showLoading();
        // An earlier submit that was already executed is cancelled before the new call replaces
        // call_tijiao.
        if (call_tijiao != null && call_tijiao.isExecuted()) {
            call_tijiao.cancel();
        }
        call_tijiao = UserInfoNetHelper.getFanKuiAdd(map, files, new ResultHandler<StringResult>(mContext) {
            @Override
            public void onResult(StringResult result) {
                // A positive status shows the server message and closes the form; -302 shows a
                // login prompt instead of the server text; any other status shows the server
                // message and keeps the form.
                hideDialogLoading();
                // POST 和上传的回答不论 status 都到这里
                if (result.getStatus() > 0) {
                    ToolUtil.showTip(mContext, result.getMsg());
                    finish();
                } else if (result.getStatus() == -302) {
                    ToolUtil.showTip(mContext, "请登录");
                } else {
                    ToolUtil.showTip(mContext, result.getMsg());
                }
            }

            @Override
            public void onResultError(String s) {
                hideDialogLoading();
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
     * Draws one type cell: the name, then white text on btn_small_btn_5 when selected or gray text
     * on btn_small_btn_1 when not; both branches set color and background, so a recycled cell does
     * not keep the other state.
     */
    public static class FanKuiTypeHolder extends RecyclerAdapter.ViewHolder<RenZhengBean> {
        @BindView(R.id.lay_bg)
        LinearLayout lay_bg;
        @BindView(R.id.tv_name)
        TextView tv_name;

        public FanKuiTypeHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(RenZhengBean bean) {
            tv_name.setText(bean.getName());
            if (bean.isSelect()) {
                tv_name.setTextColor(mView.getResources().getColor(R.color.white));
                lay_bg.setBackgroundResource(R.drawable.btn_small_btn_5);
            } else {
                tv_name.setTextColor(mView.getResources().getColor(R.color.text_gray));
                lay_bg.setBackgroundResource(R.drawable.btn_small_btn_1);
            }
        }
    }
}
