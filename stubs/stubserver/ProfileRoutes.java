// Test/dev stand-in for the app's HTTP server: the homepage, work and education history, and the dictionaries.
package stubserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Dictionaries by type (api/index/searchInfo), the company registry (api/index/serchCompany), new
 * company names (api/index/setCompanyName), the user's work (type 0) and education (type 1) entries
 * and the homepage (api/user/index). Pages hold {@link #PAGE} items.
 */
public final class ProfileRoutes {
    static final int PAGE = 10;
    /** Homepage: the first entries of each kind shown. */
    static final int FIRST = 2;
    /** Contribution: points per work or education entry the user keeps. */
    static final int POINTS_PER_ENTRY = 10;

    /** Dictionaries by type: 0 company, 1 school, 2 industry, 4 political status, 5 relation, 6 relation detail, 7 major, 8 education. */
    private static final Map<String, List<Item>> FIXED = new LinkedHashMap<>();

    static {
        FIXED.put("0", items("腾讯", "阿里巴巴", "华为", "百度", "京东", "字节跳动", "美团", "网易", "小米", "中国移动",
                "中国银行", "招商银行", "比亚迪", "格力电器", "万科", "顺丰速运", "中兴通讯", "大疆创新", "中国平安",
                "联想", "海尔", "中国石油", "国家电网", "中国建筑"));
        FIXED.put("1", items("北京大学", "清华大学", "复旦大学", "浙江大学", "上海交通大学", "中山大学", "南京大学",
                "武汉大学", "华中科技大学", "深圳大学", "华南理工大学", "厦门大学"));
        FIXED.put("2", items("互联网|软件、电商、游戏、互联网服务", "金融|银行、证券、保险、基金",
                "教育|学校、培训、在线教育", "医疗健康|医院、医药、医疗器械", "制造业|机械、电子、汽车、家电",
                "房地产|开发、建筑、物业", "物流运输|快递、仓储、航运", "能源|石油、电力、新能源",
                "通信|运营商、通信设备", "零售|商超、批发、连锁", "文化传媒|出版、影视、广告",
                "政府机关|政府、事业单位、社会组织", "农业|种植、养殖、农产品加工"));
        FIXED.put("4", items("中共党员", "中共预备党员", "共青团员", "民主党派", "群众"));
        // 5 relation tags and 6 relation details, given to friends (FriendRoutes)
        FIXED.put("5", items("同学", "同事", "朋友", "亲戚", "老乡", "战友", "客户", "合作伙伴"));
        FIXED.put("6", items("关系密切", "经常联系", "偶尔联系", "多年未见", "可以托付", "能帮忙引荐"));
        FIXED.put("7", items("计算机科学与技术", "软件工程", "电子信息工程", "金融学", "会计学", "法学", "临床医学",
                "机械工程", "土木工程", "汉语言文学", "英语", "工商管理", "市场营销", "建筑学"));
        FIXED.put("8", items("博士", "硕士", "本科", "大专", "高中", "中专", "初中"));
    }

    /** The business registry searched by api/index/serchCompany (full registered names). */
    private static final List<String> REGISTRY = Arrays.asList(
            "深圳市腾讯计算机系统有限公司", "腾讯科技（深圳）有限公司", "腾讯音乐娱乐科技（深圳）有限公司",
            "阿里巴巴（中国）有限公司", "阿里巴巴（中国）网络技术有限公司", "浙江天猫技术有限公司",
            "华为技术有限公司", "华为终端有限公司", "华为云计算技术有限公司", "北京百度网讯科技有限公司",
            "北京京东世纪贸易有限公司", "北京字节跳动科技有限公司", "北京三快在线科技有限公司",
            "网易（杭州）网络有限公司", "小米科技有限责任公司", "中国移动通信集团有限公司",
            "中国银行股份有限公司", "招商银行股份有限公司", "比亚迪股份有限公司", "珠海格力电器股份有限公司",
            "万科企业股份有限公司", "顺丰速运有限公司", "中兴通讯股份有限公司", "深圳市大疆创新科技有限公司",
            "中国平安保险（集团）股份有限公司", "联想（北京）有限公司", "海尔集团公司",
            "深圳市科技创新发展有限公司", "深圳市前海科技服务有限公司", "深圳市南山科技园发展有限公司",
            "深圳市福田科技咨询有限公司", "深圳市宝安科技实业有限公司");

    /** The relation tags others gave a user; the friends routes add them with addRelationTag. */
    private static final Map<User, Set<String>> RELATION_TAGS = new HashMap<>();

    /** A dictionary entry, as ZhiWeiBean reads it. */
    static final class Item {
        final int id;
        final String name;
        final String desc;

        Item(int id, String name, String desc) {
            this.id = id;
            this.name = name;
            this.desc = desc;
        }
    }

    /** One work or education entry; the field names are the app's parameters and bean fields. */
    static final class Entry {
        int id;
        transient User owner;
        transient int type;
        String position_name;
        String industry_name;
        /** The company, or the school of an education entry. */
        String company_name;
        String education_name;
        String major_name;
        String start_time;
        /** "yyyy-MM", or "0" while ongoing. */
        String end_time;
        String desc;
    }

    /** Companies saved by users (api/index/setCompanyName), after the fixed ones in type 0. */
    private final List<Item> companies = new ArrayList<>(FIXED.get("0"));
    private final Map<Integer, Entry> entries = new LinkedHashMap<>();
    private int nextEntryId = 1;

    private ProfileRoutes() {
    }

    static void register(StubServer s) {
        ProfileRoutes p = new ProfileRoutes();

        s.route("api/index/searchInfo", r -> {
            List<Item> all = "0".equals(r.p("type")) ? p.companies : FIXED.get(r.p("type"));
            if (all == null) {
                throw new Fail("类型错误");
            }
            String keyword = r.p("keyword").trim().toLowerCase(Locale.ROOT);
            List<Item> found = new ArrayList<>();
            for (Item item : all) {
                if (item.name.toLowerCase(Locale.ROOT).contains(keyword)) {
                    found.add(item);
                }
            }
            return StubServer.page(found, r.pageNo(), PAGE);
        });

        // Company names of two characters or more; an empty page fails, as the app expects.
        s.route("api/index/serchCompany", r -> {
            String keyword = r.p("keyword").trim();
            if (keyword.length() < 2) {
                throw new Fail("请输入两个以上关键字");
            }
            List<Map<String, Object>> found = new ArrayList<>();
            for (String name : REGISTRY) {
                if (name.contains(keyword)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", REGISTRY.indexOf(name) + 1);
                    m.put("name", name);
                    found.add(m);
                }
            }
            Map<String, Object> answer = StubServer.page(found, r.pageNo(), PAGE);
            if (((List<?>) answer.get("list")).isEmpty()) {
                throw new Fail(r.pageNo() == 1 ? "没有找到相关公司" : "没有更多了");
            }
            return answer;
        });

        // The company's dictionary entry (a new one when the name is not there yet).
        s.route("api/index/setCompanyName", r -> {
            String name = r.p("company_name").trim();
            if (name.isEmpty()) {
                throw new Fail("请输入公司名称");
            }
            for (Item item : p.companies) {
                if (item.name.equals(name)) {
                    return item;
                }
            }
            Item item = new Item(p.companies.get(p.companies.size() - 1).id + 1, name, null);
            p.companies.add(item);
            r.msg = "保存成功";
            return item;
        });

        // Adds an entry, or edits the user's entry with the given id.
        s.route("api/user/addUserInfo", r -> {
            User u = r.user();
            int type = "1".equals(r.p("type")) ? 1 : 0;
            Entry e;
            if (r.p("id").isEmpty()) {
                e = new Entry();
                e.owner = u;
                e.type = type;
            } else {
                e = p.entry(u, r.p("id"));
                if (e.type != type) {
                    throw new Fail("经历不存在");
                }
            }
            String start = need(r, "start_time", type == 0 ? "请选择入职时间" : "请选择入学时间");
            String end = r.p("end_time").trim().isEmpty() ? "0" : r.p("end_time").trim();
            if (!"0".equals(end) && !month(end).after(month(start))) {
                throw new Fail("开始时间必须早于结束时间");
            }
            if (type == 0) {
                e.position_name = need(r, "position_name", "请输入职位");
                e.company_name = need(r, "company_name", "请选择公司");
                e.industry_name = need(r, "industry_name", "请选择行业");
            } else {
                e.education_name = need(r, "education_name", "请选择学历");
                e.company_name = need(r, "company_name", "请选择学校");
                e.major_name = need(r, "major_name", "请选择专业");
            }
            e.desc = need(r, "desc", "请输入描述");
            e.start_time = start;
            e.end_time = end;
            if (e.id == 0) {
                e.id = p.nextEntryId++;
                p.entries.put(e.id, e);
                r.msg = "添加成功";
            } else {
                r.msg = "修改成功";
            }
            return "";
        });

        s.route("api/user/getInformation", r -> p.entry(r.user(), r.p("id")));

        // The user's entries of a type, newest first, with "至今" for an ongoing end.
        s.route("api/user/informationList", r -> {
            int type = "1".equals(r.p("type")) ? 1 : 0;
            return StubServer.page(p.listed(r.user(), type), r.pageNo(), PAGE);
        });

        s.route("api/user/index", r -> {
            User u = r.user();
            List<Map<String, Object>> jobs = p.listed(u, 0);
            List<Map<String, Object>> education = p.listed(u, 1);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("realname", u.name);
            m.put("nickname", u.nickname);
            m.put("head_pic", u.head_pic);
            m.put("mobile", u.mobile);
            m.put("sex", u.info().get("sex"));
            m.put("position_name", jobs.isEmpty() ? "" : jobs.get(0).get("position_name"));
            m.put("company_name", jobs.isEmpty() ? "" : jobs.get(0).get("company_name"));
            m.put("address", u.province_name + u.city_name + u.address);
            m.put("myself_introduce", u.myself_introduce);
            m.put("contribution", String.valueOf(POINTS_PER_ENTRY * (jobs.size() + education.size())));
            List<Map<String, Object>> tags = new ArrayList<>();
            for (String tag : relationTags(u)) {
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("name", tag);
                tags.add(t);
            }
            m.put("relationlist", tags);
            m.put("job", jobs.subList(0, Math.min(FIRST, jobs.size())));
            m.put("education", education.subList(0, Math.min(FIRST, education.size())));
            return m;
        });
    }

    /** Gives user the relation tag (a friend bound to the user got it); each name is kept once. */
    public static synchronized void addRelationTag(User user, String tag) {
        RELATION_TAGS.computeIfAbsent(user, k -> new LinkedHashSet<>()).add(tag);
    }

    private static synchronized List<String> relationTags(User user) {
        return new ArrayList<>(RELATION_TAGS.getOrDefault(user, new LinkedHashSet<>()));
    }

    /** A fixed dictionary's entries (SearchRoutes lists the industries, type 2). */
    static List<Item> dictionary(String type) {
        return FIXED.getOrDefault(type, new ArrayList<>());
    }

    /** The name of a fixed dictionary's entry, or "" when there is none (e.g. political status "4"). */
    static String dictionaryName(String type, String id) {
        for (Item item : FIXED.getOrDefault(type, new ArrayList<>())) {
            if (String.valueOf(item.id).equals(id.trim())) {
                return item.name;
            }
        }
        return "";
    }

    private Entry entry(User u, String id) {
        Entry e = null;
        try {
            e = entries.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException ignored) {
            // not an id
        }
        if (e == null || e.owner != u) {
            throw new Fail("经历不存在");
        }
        return e;
    }

    private List<Map<String, Object>> listed(User u, int type) {
        List<Entry> mine = new ArrayList<>();
        for (Entry e : entries.values()) {
            if (e.owner == u && e.type == type) {
                mine.add(e);
            }
        }
        mine.sort(Comparator.comparing((Entry e) -> e.start_time).thenComparing(e -> e.id).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Entry e : mine) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", e.id);
            if (type == 0) {
                m.put("position_name", e.position_name);
                m.put("industry_name", e.industry_name);
            } else {
                m.put("education_name", e.education_name);
                m.put("major_name", e.major_name);
            }
            m.put("company_name", e.company_name);
            m.put("start_time", e.start_time);
            m.put("end_time", "0".equals(e.end_time) ? "至今" : e.end_time);
            m.put("desc", e.desc);
            out.add(m);
        }
        return out;
    }

    private static java.util.Date month(String text) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.ROOT);
            format.setLenient(false);
            return format.parse(text);
        } catch (ParseException e) {
            throw new Fail("时间格式错误");
        }
    }

    private static String need(Req r, String name, String msg) {
        String v = r.p(name).trim();
        if (v.isEmpty()) {
            throw new Fail(msg);
        }
        return v;
    }

    /** Entries numbered from 1; "name|desc" gives a description. */
    private static List<Item> items(String... names) {
        List<Item> list = new ArrayList<>();
        for (String n : names) {
            String[] parts = n.split("\\|", 2);
            list.add(new Item(list.size() + 1, parts[0], parts.length > 1 ? parts[1] : null));
        }
        return list;
    }
}
