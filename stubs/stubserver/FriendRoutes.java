// Test/dev stand-in for the app's HTTP server: each user's friends (cards, relation tags), temporary friends and contact sync.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A friend is a card a user keeps (user_id in the app is the card's id). A card whose mobile belongs
 * to a registered user is bound to that user (bind_id). A card without relation tags (as synced from
 * the phone's contacts) is a temporary friend, shown as "待完善" until the add-friend wizard gives it
 * tags. Relation tags are dictionary type 5, relation details type 6 (api/index/searchInfo). Pages
 * hold {@link #PAGE} cards, newest first.
 */
public final class FriendRoutes {
    static final int PAGE = 10;

    /** A friend's card; the field names are the app's parameters and bean fields. */
    public static final class Friend {
        public int id;
        public int owner;
        public int bind_id;
        public String realname = "";
        public String mobile = "";
        public String sex = "";
        public String head_pic = "";
        public String company_name = "";
        public String position_name = "";
        public String industry_name = "";
        public String province_name = "";
        public String city_name = "";
        public String address = "";
        public List<String> relation = new ArrayList<>();
        public List<String> relation_detail = new ArrayList<>();
    }

    /** card id to card, in the order added. */
    private static final Map<Integer, Friend> FRIENDS = new LinkedHashMap<>();
    private static int nextId = 1;

    private FriendRoutes() {
    }

    /** The user's friends, newest first. */
    public static synchronized List<Friend> friendsOf(int userId) {
        List<Friend> list = new ArrayList<>();
        for (Friend f : FRIENDS.values()) {
            if (f.owner == userId) {
                list.add(0, f);
            }
        }
        return list;
    }

    static void register(StubServer s) {
        Store st = s.store;

        // type: a relation tag id, or -1 / 0 / none for all; keyword: in the name, mobile or company.
        s.route("api/user/myFriends", r -> {
            String type = r.p("type").trim();
            boolean all = type.isEmpty() || "-1".equals(type) || "0".equals(type);
            String keyword = r.p("keyword").trim();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Friend f : friendsOf(r.user().id)) {
                if ((all || f.relation.contains(type))
                        && (f.realname.contains(keyword) || f.mobile.contains(keyword) || f.company_name.contains(keyword))) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("user_id", f.id);
                    m.put("realname", f.realname);
                    m.put("mobile", f.mobile);
                    m.put("head_pic", f.head_pic);
                    m.put("company_name", f.company_name);
                    m.put("position_name", f.position_name);
                    m.put("is_finish", f.relation.isEmpty() ? 0 : 1);
                    m.put("relationlist", tags("5", f.relation));
                    found.add(m);
                }
            }
            return StubServer.page(found, r.pageNo(), PAGE);
        });

        s.route("api/user/delFriend", r -> {
            Friend f = friend(r.user(), r.p("user_id"));
            synchronized (FriendRoutes.class) {
                FRIENDS.remove(f.id);
            }
            r.msg = "删除成功";
            return new LinkedHashMap<>(); // the app reads the result as an object (HaoYouListBean)
        });

        s.route("api/user/friendInfo", r -> card(friend(r.user(), r.p("user_id"))));

        // Adds a friend, or edits the card with user_id.
        s.route("api/user/addFriend", r -> {
            User me = r.user();
            String mobile = need(r, "mobile", "请输入手机号");
            String realname = need(r, "realname", "请输入真实姓名");
            if (mobile.equals(me.mobile)) {
                throw new Fail("不能添加自己为好友");
            }
            boolean isNew = r.p("user_id").trim().isEmpty();
            Friend f = isNew ? new Friend() : friend(me, r.p("user_id"));
            for (Friend other : friendsOf(me.id)) {
                if (other != f && other.mobile.equals(mobile)) {
                    throw new Fail("该手机号已是您的好友");
                }
            }
            int oldBind = f.bind_id;
            List<String> oldRelation = f.relation;
            f.owner = me.id;
            f.mobile = mobile;
            f.realname = realname;
            f.sex = r.p("sex").trim();
            f.company_name = r.p("cmp_name").trim();
            f.position_name = r.p("position_name").trim();
            f.industry_name = r.p("industry_name").trim();
            f.province_name = r.p("province_name").trim();
            f.city_name = r.p("city_name").trim();
            f.address = r.p("address").trim();
            f.relation = ids(r.p("relation"));
            f.relation_detail = ids(r.p("relation_detail"));
            bind(st, me, f);
            if (isNew) {
                synchronized (FriendRoutes.class) {
                    f.id = nextId++;
                    FRIENDS.put(f.id, f);
                }
            }
            if (f.bind_id != 0 && f.bind_id != oldBind) {
                friendRequest(st, me, f);
            } else if (f.bind_id != 0 && !f.relation.isEmpty() && !f.relation.equals(oldRelation)) {
                relationSet(st, me, f);
            }
            r.msg = isNew ? "添加成功" : "保存成功";
            return null;
        });

        // user_id is the bound user's id: that user's own profile is copied onto the card.
        s.route("api/user/syncFriendInfo", r -> {
            User me = r.user();
            Friend f = null;
            for (Friend each : friendsOf(me.id)) {
                if (each.bind_id != 0 && String.valueOf(each.bind_id).equals(r.p("user_id").trim())) {
                    f = each;
                }
            }
            User u = f == null ? null : st.users.get(f.bind_id);
            if (u == null) {
                throw new Fail("该好友未绑定用户");
            }
            f.mobile = u.mobile;
            f.realname = u.name.isEmpty() ? f.realname : u.name;
            f.sex = u.sex.isEmpty() ? f.sex : u.sex;
            f.head_pic = u.head_pic.isEmpty() ? f.head_pic : u.head_pic;
            f.province_name = u.province_name.isEmpty() ? f.province_name : u.province_name;
            f.city_name = u.city_name.isEmpty() ? f.city_name : u.city_name;
            f.address = u.address.isEmpty() ? f.address : u.address;
            f.company_name = extra(u, "company_name", f.company_name);
            f.position_name = extra(u, "position_name", f.position_name);
            f.industry_name = extra(u, "industry_name", f.industry_name);
            r.msg = "同步成功";
            return null;
        });

        // An empty relation or relation_detail leaves that kind of tag as it is.
        s.route("api/user/setRelation", r -> {
            User me = r.user();
            Friend f = friend(me, r.p("user_id"));
            List<String> relation = ids(r.p("relation"));
            List<String> detail = ids(r.p("relation_detail"));
            if (relation.isEmpty() && detail.isEmpty()) {
                throw new Fail("请选择标记");
            }
            if (!relation.isEmpty()) {
                f.relation = relation;
            }
            if (!detail.isEmpty()) {
                f.relation_detail = detail;
            }
            if (f.bind_id != 0 && !relation.isEmpty()) {
                relationSet(st, me, f);
            }
            r.msg = "设置成功";
            return null;
        });

        s.route("api/user/tempFriends", r -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Friend f : friendsOf(r.user().id)) {
                if (f.relation.isEmpty()) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("user_id", f.id);
                    m.put("realname", f.realname);
                    m.put("mobile", f.mobile);
                    m.put("bind_id", f.bind_id);
                    found.add(m);
                }
            }
            return StubServer.page(found, r.pageNo(), PAGE);
        });

        // mobile: the phone's numbers joined by commas; answers those not yet among the friends.
        s.route("api/user/checkFriendMobile", r -> {
            User me = r.user();
            List<Map<String, Object>> fresh = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (String mobile : r.p("mobile").split(",")) {
                mobile = mobile.trim();
                if (!mobile.isEmpty() && !mobile.equals(me.mobile) && !seen.contains(mobile) && friendByMobile(me, mobile) == null) {
                    seen.add(mobile);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("mobile", mobile);
                    fresh.add(m);
                }
            }
            return StubServer.page(fresh, 1, fresh.size());
        });

        // data: a JSON array of {"realname", "mobile"}; each new number becomes a temporary friend.
        s.route("api/user/syncFriend", r -> {
            User me = r.user();
            List<Map<String, String>> data;
            try {
                data = new Gson().fromJson(r.p("data"), new TypeToken<List<Map<String, String>>>() {
                }.getType());
            } catch (RuntimeException e) {
                throw new Fail("通讯录数据格式错误");
            }
            if (data == null || data.isEmpty()) {
                throw new Fail("没有需要同步的联系人");
            }
            int added = 0;
            for (Map<String, String> contact : data) {
                String mobile = contact.get("mobile") == null ? "" : contact.get("mobile").trim();
                if (mobile.isEmpty() || mobile.equals(me.mobile) || friendByMobile(me, mobile) != null) {
                    continue;
                }
                Friend f = new Friend();
                f.owner = me.id;
                f.mobile = mobile;
                String name = contact.get("realname") == null ? "" : contact.get("realname").trim();
                f.realname = name.isEmpty() ? mobile : name;
                bind(st, me, f);
                synchronized (FriendRoutes.class) {
                    f.id = nextId++;
                    FRIENDS.put(f.id, f);
                }
                added++;
            }
            r.msg = "同步成功，新增" + added + "位临时好友";
            return null;
        });
    }

    /** The signed-in user's card with this id. */
    private static Friend friend(User me, String id) {
        Friend f;
        synchronized (FriendRoutes.class) {
            try {
                f = FRIENDS.get(Integer.parseInt(id.trim()));
            } catch (NumberFormatException e) {
                f = null;
            }
        }
        if (f == null || f.owner != me.id) {
            throw new Fail("好友不存在");
        }
        return f;
    }

    private static Friend friendByMobile(User me, String mobile) {
        for (Friend f : friendsOf(me.id)) {
            if (f.mobile.equals(mobile)) {
                return f;
            }
        }
        return null;
    }

    /** Binds the card to the registered user of its mobile (0 when none). */
    private static void bind(Store st, User me, Friend f) {
        User u = st.userByMobile(f.mobile);
        f.bind_id = u == null || u == me ? 0 : u.id;
    }

    /** The card as mode.HaoYouBean reads it. */
    private static Map<String, Object> card(Friend f) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", f.id);
        m.put("bind_id", f.bind_id);
        m.put("realname", f.realname);
        m.put("mobile", f.mobile);
        m.put("sex", "1".equals(f.sex) ? 1 : "2".equals(f.sex) ? 2 : 0);
        m.put("head_pic", f.head_pic);
        m.put("company_name", f.company_name);
        m.put("position_name", f.position_name);
        m.put("industry_name", f.industry_name);
        m.put("province_name", f.province_name);
        m.put("city_name", f.city_name);
        m.put("address", f.address);
        m.put("relation", String.join(",", f.relation));
        m.put("relation_detail", String.join(",", f.relation_detail));
        m.put("relationlist", tags("5", f.relation));
        m.put("reldetaillist", tags("6", f.relation_detail));
        return m;
    }

    /** Tag ids to [{"id", "name"}] from dictionary type 5 or 6; unknown ids are left out. */
    private static List<Map<String, Object>> tags(String type, List<String> ids) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : ids) {
            String name = ProfileRoutes.dictionaryName(type, id);
            if (!name.isEmpty()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", Integer.parseInt(id));
                m.put("name", name);
                list.add(m);
            }
        }
        return list;
    }

    /** "3,7," to ["3", "7"]: numeric ids, each once. */
    private static List<String> ids(String joined) {
        List<String> list = new ArrayList<>();
        for (String id : joined.split(",")) {
            id = id.trim();
            if (id.matches("\\d+") && !list.contains(id)) {
                list.add(id);
            }
        }
        return list;
    }

    private static String names(Friend f) {
        List<String> names = new ArrayList<>();
        for (Map<String, Object> tag : tags("5", f.relation)) {
            names.add((String) tag.get("name"));
        }
        return String.join("、", names);
    }

    private static String who(User me) {
        return !me.name.isEmpty() ? me.name : !me.nickname.isEmpty() ? me.nickname : me.mobile;
    }

    /** The bound user hears that they were added (with the relation given, if any). */
    private static void friendRequest(Store st, User me, Friend f) {
        String relation = names(f);
        MessageRoutes.add(f.bind_id, "好友申请", who(me) + "添加您为好友" + (relation.isEmpty() ? "" : "，关系：" + relation), 2, me.id);
        giveTags(st, f);
    }

    /** The bound user hears of the relation set, and gets its tags. */
    private static void relationSet(Store st, User me, Friend f) {
        MessageRoutes.add(f.bind_id, "关系设置", who(me) + "将与您的关系设置为：" + names(f), 2, me.id);
        giveTags(st, f);
    }

    private static void giveTags(Store st, Friend f) {
        User u = st.users.get(f.bind_id);
        if (u == null) {
            return;
        }
        for (Map<String, Object> tag : tags("5", f.relation)) {
            ProfileRoutes.addRelationTag(u, (String) tag.get("name"));
        }
    }

    private static String extra(User u, String field, String old) {
        Object v = u.extra.get(field);
        return v == null || v.toString().isEmpty() ? old : v.toString();
    }

    private static String need(Req r, String name, String msg) {
        String v = r.p(name).trim();
        if (v.isEmpty()) {
            throw new Fail(msg);
        }
        return v;
    }
}
