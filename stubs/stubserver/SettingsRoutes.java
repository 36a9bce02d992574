// Test/dev stand-in for the app's HTTP server: the invite's share text, common questions, feedback types and feedback.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SettingsRoutes {
    /** One feedback as received. */
    public static final class FeedBack {
        public int user_id;
        public int type;
        public String content;
        /** The urls of its stored images, in the order sent. */
        public final List<String> images = new ArrayList<>();
    }

    /** Every feedback received, oldest first; read it holding the store's lock. */
    public static final List<FeedBack> FEEDBACKS = new ArrayList<>();

    private static final String[] TYPES = {"功能建议", "程序错误", "内容问题", "其他"};
    private static final String[][] PROBLEMS = {
            {"如何修改密码？", "在“我的-设置-修改密码”中，输入手机号和短信验证码后设置新密码。"},
            {"如何同步手机通讯录？", "在“我的-设置-同步通讯录”中授权读取通讯录，已注册的联系人会加入临时好友。"},
            {"如何邀请好友？", "在“我的-设置-邀请好友”中通过微信把邀请链接发给好友。"},
            {"为什么要实名认证？", "实名认证后，您的资料和人脉关系才会被其他用户查到。"},
    };

    private SettingsRoutes() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        s.route("api/user/getShareConfig", r -> {
            User u = r.user();
            String who = u.name.isEmpty() ? u.nickname : u.name;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", "邀请您加入通讯录");
            m.put("content", who + "邀请您加入通讯录，一起经营人脉关系。");
            m.put("url", s.url(AppRoutes.DOWNLOAD_PATH + "?inviter=" + u.id));
            return m;
        });

        s.route("api/index/commonProblem", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < PROBLEMS.length; i++) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", i + 1);
                m.put("title", PROBLEMS[i][0]);
                m.put("content", PROBLEMS[i][1]);
                list.add(m);
            }
            return StubServer.page(list, 1, list.size());
        });

        s.route("api/index/feedType", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < TYPES.length; i++) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", i + 1);
                m.put("name", TYPES[i]);
                list.add(m);
            }
            return StubServer.page(list, 1, list.size());
        });

        // type: a feedType id; content: the text; images as file parts (the app names them "file[]").
        s.route("api/user/addFeedBack", r -> {
            User u = r.user();
            int type;
            try {
                type = Integer.parseInt(r.p("type").trim());
            } catch (NumberFormatException e) {
                type = 0;
            }
            if (type < 1 || type > TYPES.length) {
                throw new Fail("请选择反馈类型");
            }
            String content = r.p("content").trim();
            if (content.isEmpty()) {
                throw new Fail("请输入反馈内容");
            }
            FeedBack f = new FeedBack();
            f.user_id = u.id;
            f.type = type;
            f.content = content;
            for (Upload file : r.files) {
                f.images.add(s.url("files/" + st.saveFile(file.filename, file.data)));
            }
            FEEDBACKS.add(f);
            r.msg = "提交成功";
            return "";
        });
    }
}
