/*
 * Screen that loads a list of selectable tags from the server, shows them as toggleable chips in a
 * flow layout, and on submit turns the selected ones into id strings or a JSON array. The type,
 * user id, mode flag (biaoshi) and canshu arrive as intent extras via show and initArgs. initData
 * fetches the tags; every chip click flips one entry's selection and redraws all chips. Submit
 * either saves the relation through setdata, when biaoshi is empty, or forwards the JSON selection
 * to GuanxiEditActivity1, when it is "linshi". getdata and setdata share one Call field, so
 * starting either one cancels the other's running request.
 */
package com.dorravan.map.addressbook.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.http.UserInfoNetHelper;
import com.dorravan.map.addressbook.mode.ZhiWeiBean;
import com.dorravan.map.addressbook.pojo.ZhiWeiResult;
import com.dorravan.map.addressbook.uitl.AutoFlowLayout;
import com.dorravan.map.addressbook.uitl.ToolUtil;
import com.jalnonix.tong.app.Activity;
import com.jalnonix.tong.net.BaseList;
import com.jalnonix.tong.net.ResultHandler;
import com.jalnonix.tong.net.StringResult;
import com.jalnonix.tong.widget.recycler.RecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class GuanxiEditActivity extends Activity {
    @BindView(R.id.AutoFlowLayout_guanxi)
    AutoFlowLayout AutoFlowLayout_guanxi;
    @BindView(R.id.tv_tijiao)
    TextView tv_tijiao;
    @BindView(R.id.tv_biaoji)
    TextView tv_biaoji;
    @BindView(R.id.tv_guanxi)
    TextView tv_guanxi;

    /**
     * Set from extras in initArgs; "5" picks the relation branch on submit, "6" changes the
     * heading, and the value is also sent as the type filter of the tag request.
     */
    String type = "";
    String canshu;
    String biaoshi, user_id;
    /**
     * Positions match the order of the chips added in biaoqian_guanxi, so a click position indexes
     * straight into this list; the first page response replaces the whole list object.
     */
    List<ZhiWeiBean> list = new ArrayList<>();
    private Call<ResponseBody> call_getUserInfo;
    private int currentPage = 1;
    /**
     * These three results are rebuilt from scratch on every submit click from the current
     * selection.
     */
    String relation_detail = "";
    String relation = "";
    String relation1 = "";
    JSONArray array;
    /**
     * The extra keys here must match the ones read back in initArgs, or the fields come out null.
     */
    public static void show(Context context, String type, String user_id, String biaoshi,String canshu) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("user_id", user_id);
        intent.putExtra("biaoshi", biaoshi);
        intent.putExtra("canshu", canshu);
        intent.setClass(context, GuanxiEditActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        type = bundle.getString("type");
        user_id = bundle.getString("user_id");
        biaoshi = bundle.getString("biaoshi");
        canshu = bundle.getString("canshu");
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tv_tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resetting first stops ids from an earlier click being concatenated again on a
                // repeated submit.
                relation_detail = "";
                relation = "";
                relation1 = "";
                array = new JSONArray();
                // For type "5", selected ids 3 and 7 give relation "3,7," with a trailing comma.
                // Each entry is added to the array as a JSON object already turned into a string,
                // so relation1 becomes an array of quoted strings such as
                // ["{\"name\":\"A\",\"id\":\"3\"}"].
                if (type.equals("5")){
                  try {
                      for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isSelect()) {
                            relation = relation + list.get(i).getId() + ",";
                            //包装
                            JSONObject json = new JSONObject();
                            json.put("name",list.get(i).getName());
                            json.put("id",list.get(i).getId()+"");
                            array.put(json.toString());
                        }
                    }
                  }catch (JSONException e){
                      e.printStackTrace();
                  }
                }else {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isSelect()) {
                            relation_detail = relation_detail + list.get(i).getId() + ",";
                        }
                    }
                }

                relation1 = array.toString();
                //基本社交关系
                if (biaoshi.equals("")){
                   setdata();
                }
                if (biaoshi.equals("linshi")) {
                    // The "linshi" path requires at least one entry in the JSON array, and stops
                    // with a tip otherwise.
                    if (array.length()==0) {
                        ToolUtil.showTip(mContext, "请选择属性标记");
                        return;
                    }
                    // The next screen is opened with type "6" and mode "linshi1", which is the
                    // only mode in which its own submit acts.
                    GuanxiEditActivity1.show(mContext, "6", user_id + "", "linshi1", canshu, relation1);
                    finish();
                }
            }
        });
        AutoFlowLayout_guanxi.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Toggling changes only the model; the redraw below rebuilds every chip so its
                // colour follows the new state.
                if (list.get(position).isSelect()) {
                    list.get(position).setSelect(false);
                } else {
                    list.get(position).setSelect(true);
                }
                biaoqian_guanxi();

            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // The request is asynchronous, so the label changes below are applied before any tags
        // arrive.
        getdata();
        if (type.equals("6")) {
            tv_guanxi.setText("细节标记");
        }
        if (biaoshi.equals("linshi")){
            tv_tijiao.setText("下 一 步");
        }
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_guanxi_edit;
    }

    /**
     * Any executed call in the shared field is cancelled first, so only the latest response
     * updates the list.
     */
    public void getdata() {
        if (call_getUserInfo != null && call_getUserInfo.isExecuted())
            call_getUserInfo.cancel();

        Map map = new HashMap<>();
        map.put("type", type);
        map.put("page", currentPage + "");
        map.put("keyword","");

        call_getUserInfo = UserInfoNetHelper.getzhengzhimianmao(map, new ResultHandler<ZhiWeiResult>(mContext) {
            @Override
            public void onResult(ZhiWeiResult response) {
                hideDialogLoading();
                BaseList baseList = response.getData();
                //返回结果
                List<ZhiWeiBean> dataList = baseList.getList();
                // Page 1 replaces the list with the response list; later pages append to it.
                if (currentPage == 1) {
                    list.clear();
                    list = dataList;
                } else {
                    list.addAll(dataList);
                }
                // After the first response currentPage is 2, so a further getdata call would fetch
                // and append the next page.
                currentPage++;

                biaoqian_guanxi();
            }

            @Override
            public void onResultError(String msg) {
                ToolUtil.showTip(mContext, msg);
                hideDialogLoading();
            }

            @Override
            public void onFailure(String errorMsg) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, errorMsg);
            }


        });
    }

    /**
     * Sends user_id, relation_detail and relation as built by the last submit; for type "5"
     * relation_detail is empty and for other types relation is empty.
     */
    public void setdata() {

        if (call_getUserInfo != null && call_getUserInfo.isExecuted())
            call_getUserInfo.cancel();

        Map<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("relation_detail", relation_detail);
        map.put("relation", relation);

        call_getUserInfo = UserInfoNetHelper.getShezhiGuanXi(map, new ResultHandler<StringResult>(mContext) {
            @Override
            public void onResult(StringResult response) {
                // On success the server message is shown and the screen closes; both error paths
                // leave it open so the user can retry.
                hideDialogLoading();
                ToolUtil.showTip(mContext, response.getMsg());
                finish();
            }

            @Override
            public void onResultError(String msg) {
                ToolUtil.showTip(mContext, msg);
                hideDialogLoading();
            }

            @Override
            public void onFailure(String errorMsg) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, errorMsg);
            }


        });
    }


    //标签
    public void biaoqian_guanxi() {
        // An empty list leaves the current chips as they are. Otherwise all chips are removed and
        // re-inflated in list order, which keeps click positions aligned with list indices.
        if (list.size() > 0) {
            AutoFlowLayout_guanxi.setMultiChecked(true);
            AutoFlowLayout_guanxi.clearViews();
            for (int i = 0; i < list.size(); i++) {
                //填充布局文件
                View viewTag = LayoutInflater.from(mContext).inflate(R.layout.cell_biaoqian1, null);
                TextView tv_name = viewTag.findViewById(R.id.tv_name);
                LinearLayout lay_bg = viewTag.findViewById(R.id.lay_bg);

                tv_name.setText(list.get(i).getName());
                // Selected chips get white text on the btn_small_btn_5 background, and unselected
                // ones get gray text on btn_small_btn_1.
                if (list.get(i).isSelect()) {
                    tv_name.setTextColor(getResources().getColor(R.color.white));
                    lay_bg.setBackground(getResources().getDrawable(R.drawable.btn_small_btn_5));
                } else {
                    tv_name.setTextColor(getResources().getColor(R.color.text_gray));
                    lay_bg.setBackground(getResources().getDrawable(R.drawable.btn_small_btn_1));
                }
                AutoFlowLayout_guanxi.addView(viewTag);//添加到布局中
            }
        }
    }


    /**
     * Row holder that applies the same selected and unselected styling as the chips, for use with
     * a RecyclerAdapter of ZhiWeiBean.
     */
    public static class XinxiListHolder extends RecyclerAdapter.ViewHolder<ZhiWeiBean> {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.lay_bg)
        LinearLayout lay_bg;


        public XinxiListHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(ZhiWeiBean item) {
            tv_name.setText(item.getName());
            if (item.isSelect()) {
                tv_name.setTextColor(itemView.getResources().getColor(R.color.white));
                lay_bg.setBackground(itemView.getResources().getDrawable(R.drawable.btn_small_btn_5));
            } else {
                tv_name.setTextColor(itemView.getResources().getColor(R.color.text_gray));
                lay_bg.setBackground(itemView.getResources().getDrawable(R.drawable.btn_small_btn_1));
            }
        }
    }

}
