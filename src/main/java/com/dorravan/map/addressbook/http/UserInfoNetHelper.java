/*
 * Maps each server operation to a relative endpoint path and a result class, then hands the
 * caller's parameter map and ResultHandler to Network, which returns a Call the caller can keep.
 * The class holds no state, so its static methods can be called in any order. Two methods, the
 * version check and the third-party login, work differently: they go through MyOkHttp with a
 * JsonResponseHandler, read status, msg and result from the JSON themselves, and report through
 * their own callback types. For those two, a status of 1 or more counts as success.
 */
package com.dorravan.map.addressbook.http;

import android.content.Context;
import android.text.TextUtils;

import com.dorravan.map.addressbook.MyApp;
import com.dorravan.map.addressbook.data.SysConstant;
import com.dorravan.map.addressbook.mode.Account;
import com.dorravan.map.addressbook.mode.VersionInfo;
import com.dorravan.map.addressbook.pojo.ChangjianResult;
import com.dorravan.map.addressbook.pojo.FangANBeanResult;
import com.dorravan.map.addressbook.pojo.FenxiangResult;
import com.dorravan.map.addressbook.pojo.GeRenBeanResult;
import com.dorravan.map.addressbook.pojo.GenXinResult;
import com.dorravan.map.addressbook.pojo.GuanXiResult;
import com.dorravan.map.addressbook.pojo.GzResult;
import com.dorravan.map.addressbook.pojo.HaoYouDetailsResult;
import com.dorravan.map.addressbook.pojo.HaoyouBeanResult;
import com.dorravan.map.addressbook.pojo.HeadResult;
import com.dorravan.map.addressbook.pojo.JLResult;
import com.dorravan.map.addressbook.pojo.JingliBeanResult;
import com.dorravan.map.addressbook.pojo.LinShiHaoYouResult;
import com.dorravan.map.addressbook.pojo.MyInfoResult;
import com.dorravan.map.addressbook.pojo.QiyeBeanResult;
import com.dorravan.map.addressbook.pojo.QiyeListResult;
import com.dorravan.map.addressbook.pojo.RenZhengListResult;
import com.dorravan.map.addressbook.pojo.ShouCangListResult;
import com.dorravan.map.addressbook.pojo.XiaoXiBeanResult;
import com.dorravan.map.addressbook.pojo.XinXiListResult;
import com.dorravan.map.addressbook.pojo.ZhiWeiResult;
import com.dorravan.map.addressbook.pojo.ZiYuanResult;
import com.dorravan.map.addressbook.wxapi.GlobalVariable;
import com.jalnonix.tong.net.Network;
import com.jalnonix.tong.net.ResultHandler;
import com.jalnonix.tong.net.StringResult;
import com.jalnonix.tong.net.response.JsonResponseHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;

public class UserInfoNetHelper {

    public static Call<ResponseBody> getXinXiList(Map<String, String> map, ResultHandler<XinXiListResult> handler) {
        // The caller's map goes through unchanged, and the handler receives the reply parsed as
        // XinXiListResult; holding the returned Call lets the caller cancel the request later.
        return Network.sendGetRequest("api/user/getUserAllMessage", map, XinXiListResult.class,  handler);
    }

    /**
     * The password change is sent as a POST, so the passwords go in the body, not the URL.
     */
    public static Call<ResponseBody> getXiuGaiMiMa(Map<String, String> map, ResultHandler<StringResult> handler) {
        return Network.sendPostRequest("api/user/password", map, StringResult.class,  handler);
    }

    public static Call<ResponseBody> getmyInfo(Map<String, String> map, ResultHandler<MyInfoResult> handler) {
        return Network.sendGetRequest("api/user/myInfo", map, MyInfoResult.class,  handler);
    }

    /**
     * This path sits under api/index, but the reply is parsed into the same MyInfoResult used by
     * getmyInfo.
     */
    public static Call<ResponseBody> getRenzheng(Map<String, String> map, ResultHandler<MyInfoResult> handler) {
        return Network.sendGetRequest("api/index/authenTication", map, MyInfoResult.class,  handler);
    }

    public static Call<ResponseBody> setmyInfo(Map<String, String> map, ResultHandler<MyInfoResult> handler) {
        // Although this one writes user data, it still uses a GET request, and the reply is parsed
        // as MyInfoResult.
        return Network.sendGetRequest("api/user/setUserInfo", map, MyInfoResult.class,  handler);
    }

    public static Call<ResponseBody> getFanKuiList(ResultHandler<RenZhengListResult> handler) {
        // An empty map is passed rather than null, so the request carries no parameters.
        return Network.sendGetRequest("api/index/feedType", new HashMap<>(), RenZhengListResult.class,  handler);
    }

    public static Call<ResponseBody> getFanKuiAdd(Map<String, String> map, List<File> files, ResultHandler<StringResult> handler) {
        // A null or empty list falls through to a plain POST with only the form fields, so
        // feedback without attachments still works.
        if (files != null && files.size()>0){
            // Builds one part name per file so the names line up with the files by index; for
            // three files this gives file[], file[], file[].
            List<String> list = new ArrayList<>();
            for(File temp :files){
                list.add("file[]");
            }
            // The same addFeedBack path is used in both branches; only the encoding changes, from
            // multipart here to a form POST below.
            return Network.uploadRequest("api/user/addFeedBack", map,list, files, StringResult.class,  handler);
        }else {
            return Network.sendPostRequest("api/user/addFeedBack", map, StringResult.class,  handler);
        }
    }


    public static Call<ResponseBody> getShouCangList(ResultHandler<ShouCangListResult> handler) {
        return Network.sendGetRequest("api/index/collectionList", new HashMap<>(), ShouCangListResult.class,  handler);
    }

    public static Call<ResponseBody> getPingjia(Map<String, String> map, ResultHandler<StringResult> handler) {
        return Network.sendGetRequest("api/index/setEvaluate", map, StringResult.class,  handler);
    }

    public static Call<ResponseBody> getGeRenZhuYe(Map<String, String> map, ResultHandler<GeRenBeanResult> handler) {
        return Network.sendGetRequest("api/user/index", map, GeRenBeanResult.class,  handler);
    }

    public static Call<ResponseBody> getTouXiao(Map<String, String> map, List<File> files, ResultHandler<HeadResult> handler) {
        // Builds a single part name, file, and passes it with the files list to the uploadRequest
        // overload that takes no field map.
        List<String> list = new ArrayList<>();
        list.add("file");
        return Network.uploadRequest("api/index/headPic",list, files, HeadResult.class,  handler);
    }




    public static Call<ResponseBody> getzhengzhimianmao(Map<String, String> map, ResultHandler<ZhiWeiResult> handler) {
        // getHaoyouType calls this same searchInfo endpoint and parses the reply the same way, as
        // ZhiWeiResult; only the map the caller passes differs.
        return Network.sendGetRequest("api/index/searchInfo", map, ZhiWeiResult.class,  handler);
    }

    /**
     * The same endpoint as getXinXiList, called with no parameters.
     */
    public static Call<ResponseBody> getHangyeList(ResultHandler<XinXiListResult> handler) {
        return Network.sendGetRequest("api/user/getUserAllMessage",new HashMap<>(),XinXiListResult.class,handler);
    }

    public static Call<ResponseBody> getgongzuojinli(Map<String, String> map, ResultHandler<StringResult> handler) {
        // getjiaoyujinli sends an identical request to addUserInfo, so the caller's map alone
        // decides what the server stores.
        return Network.sendGetRequest("api/user/addUserInfo",map,StringResult.class,handler);
    }

    public static Call<ResponseBody> gethuoqujinli(Map<String, String> map, ResultHandler<JingliBeanResult> handler) {
        return Network.sendGetRequest("api/user/getInformation",map,JingliBeanResult.class,handler);
    }

    public static Call<ResponseBody> getjiaoyujinli(Map<String, String> map, ResultHandler<StringResult> handler) {
        return Network.sendGetRequest("api/user/addUserInfo",map,StringResult.class,handler);
    }

    public static Call<ResponseBody> getSousuoZiYuan(Map<String, String> map, ResultHandler<ZiYuanResult> handler) {
        return Network.sendGetRequest("api/index/searchWords",map,ZiYuanResult.class,handler);
    }

    public static Call<ResponseBody> getFananList(Map<String, String> map, ResultHandler<FangANBeanResult> handler) {
        return Network.sendGetRequest("api/index/searchDetail",map,FangANBeanResult.class,handler);
    }

    public static Call<ResponseBody> getFananShouCang(Map<String, String> map, ResultHandler<StringResult> handler) {
        // Sent as a GET even though it changes server state; the reply is parsed only as a
        // StringResult.
        return Network.sendGetRequest("api/index/collectionResources",map,StringResult.class,handler);
    }

    public static Call<ResponseBody> getXiaoXi(Map<String, String> map, ResultHandler<XiaoXiBeanResult> handler) {
        return Network.sendGetRequest("api/index/unreadMessage",map,XiaoXiBeanResult.class,handler);
    }

    public static Call<ResponseBody> settongbu(Map<String, String> map, ResultHandler<StringResult> handler) {
        return Network.sendGetRequest("api/user/syncFriendInfo",map,StringResult.class,handler);
    }

    public static Call<ResponseBody> setchakan(Map<String, String> map, ResultHandler<StringResult> handler) {
        return Network.sendGetRequest("api/user/setMessageStatus",map,StringResult.class,handler);
    }

    public static Call<ResponseBody> getHaoyouList(Map<String, String> map, ResultHandler<HaoyouBeanResult> handler) {
        return Network.sendGetRequest("api/user/myFriends",map,HaoyouBeanResult.class,handler);
    }
    public static Call<ResponseBody> getHaoyouDel(Map<String, String> map, ResultHandler<HaoyouBeanResult> handler) {
        // Deleting a friend parses the reply as HaoyouBeanResult, the same type as the friend
        // list.
        return Network.sendGetRequest("api/user/delFriend",map,HaoyouBeanResult.class,handler);
    }



    public static Call<ResponseBody> getHaoyouType(Map<String, String> map, ResultHandler<ZhiWeiResult> handler) {
        return Network.sendGetRequest("api/index/searchInfo",map,ZhiWeiResult.class,handler);
    }

    public static Call<ResponseBody> getLinShiHaoyou(Map<String, String> map, ResultHandler<LinShiHaoYouResult> handler) {
        return Network.sendGetRequest("api/user/tempFriends",map,LinShiHaoYouResult.class,handler);
    }

    public static Call<ResponseBody> gettongxunlu(Map<String, String> map, ResultHandler<StringResult> handler) {
        // Unlike most calls here, this one and isgettongxunlu below are sent as POST requests.
        return Network.sendPostRequest("api/user/syncFriend",map,StringResult.class,handler);
    }

    public static Call<ResponseBody> isgettongxunlu(Map<String, String> map, ResultHandler<GenXinResult> handler) {
        // The reply is parsed into GenXinResult rather than StringResult, so the caller receives a
        // structured result.
        return Network.sendPostRequest("api/user/checkFriendMobile",map,GenXinResult.class,handler);
    }

    public static Call<ResponseBody> getHaoYouDetails(Map<String, String> map, ResultHandler<HaoYouDetailsResult> handler) {
        return Network.sendGetRequest("api/user/friendInfo",map,HaoYouDetailsResult.class,handler);
    }

    public static Call<ResponseBody> getHaoYouBianji(Map<String, String> map, ResultHandler<StringResult> handler) {
        // Also a write sent as a GET, with the reply parsed as StringResult.
        return Network.sendGetRequest("api/user/addFriend",map,StringResult.class,handler);
    }

    public static Call<ResponseBody> getShezhiGuanXi(Map<String, String> map, ResultHandler<StringResult> handler) {
        return Network.sendGetRequest("api/user/setRelation",map,StringResult.class,handler);
    }




    public static Call<ResponseBody> getChangjianList(Map<String, String> map, ResultHandler<ChangjianResult> handler) {
        return Network.sendGetRequest("api/index/commonProblem",map,ChangjianResult.class,handler);
    }

    public static Call<ResponseBody> getFenxiang(Map<String, String> map, ResultHandler<FenxiangResult> handler) {
        return Network.sendGetRequest("api/user/getShareConfig",map,FenxiangResult.class,handler);
    }

    public static Call<ResponseBody> getQiYeList(Map<String, String> map, ResultHandler<QiyeListResult> handler) {
        return Network.sendGetRequest("api/index/serchCompany",map,QiyeListResult.class,handler);
    }

    public static Call<ResponseBody> addQiYeName(Map<String, String> map, ResultHandler<QiyeBeanResult> handler) {
        // Sets the company name through a GET and returns the parsed QiyeBeanResult to the
        // handler.
        return Network.sendGetRequest("api/index/setCompanyName",map, QiyeBeanResult.class,handler);
    }



    /**
     * Both this method and getjiaoyuList call informationList. Only the class the response is parsed
     * into differs.
     */
    public static Call<ResponseBody> getjingli(Map<String, String> map, ResultHandler<GzResult> handler) {
        return Network.sendGetRequest("api/user/informationList",map,GzResult.class,handler);
    }

    public static Call<ResponseBody> getjiaoyuList(Map<String, String> map, ResultHandler<JLResult> handler) {
        return Network.sendGetRequest("api/user/informationList",map,JLResult.class,handler);
    }

    public static Call<ResponseBody> getphone(Map<String, String> map, ResultHandler<StringResult> handler) {
        return Network.sendGetRequest("api/user/setMobile",map,StringResult.class,handler);
    }


    public static Call<ResponseBody> getHHZYList(Map<String, String> map, ResultHandler<GuanXiResult> handler){
        return Network.sendGetRequest("api/index/getSearchData",map,GuanXiResult.class,handler);
    }




    //检查新版本
    public static void getVersionInfo(Context context, final NetCallBack<VersionInfo> callBack){
        // SysConstant.updataAPP is used as the whole URL, without the SERVER_URL prefix that the
        // login call adds, and null is passed for params.
        MyOkHttp.get().get(context, SysConstant.updataAPP, null, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                // optInt returns 0 when status is missing or not a number, so such a reply takes
                // the failure branch.
                int status = response.optInt("status");
                if (status >= 1){
                    // The result field is read as a JSON string and parsed with the app's shared
                    // Gson into VersionInfo.
                    VersionInfo version= MyApp.getInstance().getGson().fromJson(response.optString("result"),VersionInfo.class);
                    callBack.onSuccess(version);
                }else{
                    // optString returns an empty string when msg is absent, so the callback may
                    // receive an empty message.
                    callBack.onFailure(response.optString("msg"));
                }
            }
            @Override
            public void onFailure(int statusCode, String error) {
                // Transport-level failures pass the handler's error text straight through, and the
                // HTTP status code is dropped.
                callBack.onFailure(error);
            }
        });
    }



    //微信或者qq登录传入参数：oauth：登录方式， openid：授权用户唯一标识符， nickname：昵称 head_pic：用户头像
    public static void WXOrQQLogin(Context context, String oauth, String openid, String nickname, String head_pic, String unionid, final NetQQAndWXLoginCallBack callBack){
        // Parameters go into a raw HashMap because MyOkHttp receives them together with the
        // callback rather than through Network.
        Map params = new HashMap();
        params.put("oauth", oauth);
        params.put("openid", openid);
        params.put("nickname", nickname);
        params.put("head_pic", head_pic);
        // The push id comes from GlobalVariable, so it is sent with whatever value it holds when
        // the login runs.
        params.put("push_id", GlobalVariable.getPushId());
        // TextUtils.isEmpty treats both null and "" as empty, so the unionid key is left out
        // entirely rather than sent blank.
        if (!TextUtils.isEmpty(unionid)) {
            params.put("unionid", unionid);
        }
        // This is the only call here that builds its URL by adding SysConstant.SERVER_URL to the
        // relative path, and it is sent as a GET carrying the login fields.
        MyOkHttp.get().get(context, SysConstant.SERVER_URL + "api/index/oneClickLogin", params, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int status = response.optInt("status");
                // On success, the result field is parsed into Account for the callback; any status
                // below 1 is reported with the server's status and msg.
                if (status >= 1){
                    Account account=MyApp.getInstance().getGson().fromJson(response.optString("result"),Account.class);
                    callBack.onSuccess(account);
                }else{
                    callBack.onFailure(status,response.optString("msg"));
                }
            }
            @Override
            public void onFailure(int statusCode, String error) {
                // Transport failures are reported with -1 in place of a server status, so the
                // callback can tell them apart from statuses the server returns, as long as the
                // server never uses -1 itself.
                callBack.onFailure(-1,error);
            }
        });
    }

}
