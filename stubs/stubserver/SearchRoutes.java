// Test/dev stand-in for the app's HTTP server: people search, relation chains over the friend graph, saved chains and their ratings.
package stubserver;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The network is the registered users and the friends' cards ({@link FriendRoutes#friendsOf}). Its
 * people are keyed by node: a user's id ("3"), or "c" and the card id ("c5") for a card bound to no
 * user. A card bound to a user links its owner and that user; an unbound card links its owner and
 * the card's person. A route is the nodes of a chain joined by commas, from the signed-in user to
 * the person found ("1,3,c5"). The relation of a link X to Y is the tags on X's card of Y, else on
 * Y's card of X.
 */
public final class SearchRoutes {
    /** Chains (方案) are at most this many links long, and at most MAX_PLANS are answered. */
    static final int MAX_LINKS = 4;
    static final int MAX_PLANS = 10;
    static final int PAGE = 10;
    static final String NONE = "未搜索到相关资源";
    static final List<String> POSITIONS = Arrays.asList("总经理", "部门经理", "技术总监", "产品经理", "软件工程师",
            "销售经理", "市场专员", "财务", "人力资源", "行政", "设计师", "教师", "医生", "律师", "公务员");

    /** A saved chain; the field names are those of mode.ShouCangBean. */
    static final class Saved {
        int id;
        transient int owner;
        String route;
        String key_word;
        String realname;
        String head_pic;
        int score;
        int is_evaluate;
        String content = "";
    }

    private final Map<Integer, Saved> saved = new LinkedHashMap<>();
    private int nextSavedId = 1;

    private SearchRoutes() {
    }

    /** A snapshot of the network, taken per request. */
    private static final class Graph {
        final Map<String, User> users = new LinkedHashMap<>();
        final Map<String, FriendRoutes.Friend> cards = new LinkedHashMap<>();
        /** user node to the cards bound to that user. */
        final Map<String, List<FriendRoutes.Friend>> boundTo = new HashMap<>();
        /** node to its neighbours, with the card that made each link (the first one seen). */
        final Map<String, Map<String, FriendRoutes.Friend>> links = new LinkedHashMap<>();

        Graph(Store st) {
            for (User u : st.allUsers()) {
                users.put(String.valueOf(u.id), u);
                links.put(String.valueOf(u.id), new LinkedHashMap<>());
            }
            for (User u : st.allUsers()) {
                for (FriendRoutes.Friend f : FriendRoutes.friendsOf(u.id)) {
                    String owner = String.valueOf(u.id);
                    String other;
                    if (f.bind_id != 0 && users.containsKey(String.valueOf(f.bind_id))) {
                        other = String.valueOf(f.bind_id);
                        boundTo.computeIfAbsent(other, k -> new ArrayList<>()).add(f);
                    } else {
                        other = "c" + f.id;
                        cards.put(other, f);
                        links.put(other, new LinkedHashMap<>());
                    }
                    links.get(owner).putIfAbsent(other, f);
                    links.get(other).putIfAbsent(owner, f);
                }
            }
        }

        boolean has(String node) {
            return links.containsKey(node);
        }

        String name(String node) {
            User u = users.get(node);
            if (u == null) {
                return cards.get(node).realname;
            }
            if (!u.name.isEmpty()) {
                return u.name;
            }
            for (FriendRoutes.Friend f : boundTo.getOrDefault(node, new ArrayList<>())) {
                if (!f.realname.isEmpty()) {
                    return f.realname;
                }
            }
            return !u.nickname.isEmpty() ? u.nickname : u.mobile;
        }

        String headPic(String node) {
            User u = users.get(node);
            return u != null ? u.head_pic : cards.get(node).head_pic;
        }

        /** The relation of the link from to to: the tags of from's card of to, else of to's card of from. */
        String relation(String from, String to) {
            FriendRoutes.Friend f = cardOf(from, to);
            if (f == null) {
                f = cardOf(to, from);
            }
            return f == null ? "" : tagNames(f);
        }

        /** owner's card of node, or null. */
        FriendRoutes.Friend cardOf(String owner, String node) {
            FriendRoutes.Friend f = links.getOrDefault(owner, new HashMap<>()).get(node);
            return f != null && String.valueOf(f.owner).equals(owner) ? f : null;
        }

        /** What is known of a person's work and region: their own profile, then the cards kept of them. */
        List<Map<String, String>> descriptions(String node) {
            List<Map<String, String>> list = new ArrayList<>();
            User u = users.get(node);
            if (u != null) {
                list.add(description(text(u.extra.get("company_name")), text(u.extra.get("position_name")),
                        text(u.extra.get("industry_name")), u.province_name, u.city_name));
                for (FriendRoutes.Friend f : boundTo.getOrDefault(node, new ArrayList<>())) {
                    list.add(description(f));
                }
            } else {
                list.add(description(cards.get(node)));
            }
            return list;
        }

        /** The shortest route from one node to another, or "" when they are not linked. */
        String shortest(String from, String to) {
            Map<String, String> previous = new HashMap<>();
            Deque<String> queue = new ArrayDeque<>();
            previous.put(from, null);
            queue.add(from);
            while (!queue.isEmpty()) {
                String node = queue.poll();
                if (node.equals(to)) {
                    List<String> route = new ArrayList<>();
                    for (String n = to; n != null; n = previous.get(n)) {
                        route.add(0, n);
                    }
                    return String.join(",", route);
                }
                for (String next : links.get(node).keySet()) {
                    if (!previous.containsKey(next)) {
                        previous.put(next, node);
                        queue.add(next);
                    }
                }
            }
            return "";
        }

        /** Every chain of at most MAX_LINKS links from one node to another, shortest first. */
        List<List<String>> chains(String from, String to) {
            List<List<String>> found = new ArrayList<>();
            List<String> path = new ArrayList<>();
            path.add(from);
            walk(path, to, found);
            found.sort(Comparator.comparingInt(List::size));
            return found;
        }

        private void walk(List<String> path, String to, List<List<String>> found) {
            String last = path.get(path.size() - 1);
            if (last.equals(to)) {
                found.add(new ArrayList<>(path));
                return;
            }
            if (path.size() > MAX_LINKS) {
                return;
            }
            for (String next : links.get(last).keySet()) {
                if (!path.contains(next)) {
                    path.add(next);
                    walk(path, to, found);
                    path.remove(path.size() - 1);
                }
            }
        }

        /** The nodes of a route that starts at me and follows links, or a Fail. */
        List<String> route(User me, String route) {
            if (route.trim().isEmpty()) {
                throw new Fail(NONE);
            }
            List<String> nodes = new ArrayList<>();
            for (String n : route.split(",")) {
                nodes.add(n.trim());
            }
            boolean ok = nodes.size() > 1 && nodes.get(0).equals(String.valueOf(me.id));
            for (int i = 1; ok && i < nodes.size(); i++) {
                ok = has(nodes.get(i)) && links.get(nodes.get(i - 1)).containsKey(nodes.get(i))
                        && nodes.indexOf(nodes.get(i)) == i;
            }
            if (!ok) {
                throw new Fail("方案不存在");
            }
            return nodes;
        }
    }

    static void register(StubServer s) {
        SearchRoutes sr = new SearchRoutes();
        Store st = s.store;

        s.route("api/index/getIndustryAndPosition", r -> {
            List<Map<String, Object>> industry = new ArrayList<>();
            for (ProfileRoutes.Item item : ProfileRoutes.dictionary("2")) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", item.id);
                m.put("name", item.name);
                m.put("desc", item.desc == null ? "" : item.desc);
                industry.add(m);
            }
            List<Map<String, Object>> position = new ArrayList<>();
            for (String name : POSITIONS) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", position.size() + 1);
                m.put("name", name);
                position.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("industry", industry);
            m.put("position", position);
            return m;
        });

        // key_word in the name, company, position or industry; each non-empty filter must equal.
        // Those the signed-in user is linked to come first, nearest first.
        s.route("api/index/searchWords", r -> {
            User me = r.user();
            String keyword = r.p("key_word").trim().toLowerCase(Locale.ROOT);
            if (keyword.isEmpty()) {
                throw new Fail("请输入关键字");
            }
            Graph g = new Graph(st);
            String myNode = String.valueOf(me.id);
            List<Map<String, Object>> found = new ArrayList<>();
            for (String node : g.links.keySet()) {
                if (node.equals(myNode) || !matches(g, node, keyword, r)) {
                    continue;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("first_user", node);
                m.put("route", g.shortest(myNode, node));
                m.put("realname", g.name(node));
                m.put("head_pic", g.headPic(node));
                found.add(m);
            }
            found.sort(Comparator.comparingInt(m -> {
                String route = (String) m.get("route");
                return route.isEmpty() ? Integer.MAX_VALUE : route.split(",").length;
            }));
            return StubServer.page(found, 1, found.size());
        });

        // The chains (方案) from the signed-in user to first_user.
        s.route("api/index/getSearchData", r -> {
            User me = r.user();
            Graph g = new Graph(st);
            String target = r.p("first_user").trim();
            String myNode = String.valueOf(me.id);
            if (!g.has(target) || target.equals(myNode)) {
                throw new Fail(NONE);
            }
            List<Map<String, Object>> plans = new ArrayList<>();
            for (List<String> chain : g.chains(myNode, target)) {
                if (plans.size() == MAX_PLANS) {
                    break;
                }
                Map<String, Object> plan = new LinkedHashMap<>();
                plan.put("route", String.join(",", chain));
                plan.put("user_sum", chain.size());
                plan.put("head_pic", g.headPic(target));
                List<Map<String, Object>> people = new ArrayList<>();
                for (int i = 0; i < chain.size(); i++) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("realname", g.name(chain.get(i)));
                    m.put("relation", i == 0 ? "" : g.relation(chain.get(i - 1), chain.get(i)));
                    people.add(m);
                }
                plan.put("rounts", people);
                plans.add(plan);
            }
            if (plans.isEmpty()) {
                throw new Fail(NONE);
            }
            return plans;
        });

        // The people along a route, each with what the person before knows of their work.
        s.route("api/index/searchDetail", r -> {
            User me = r.user();
            Graph g = new Graph(st);
            List<String> nodes = g.route(me, r.p("route"));
            List<Map<String, Object>> people = new ArrayList<>();
            for (int i = 0; i < nodes.size(); i++) {
                String node = nodes.get(i);
                FriendRoutes.Friend known = i == 0 ? null : g.cardOf(nodes.get(i - 1), node);
                Map<String, String> d = known != null ? description(known) : g.descriptions(node).get(0);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("realname", g.name(node));
                m.put("head_pic", g.headPic(node));
                m.put("relation", i == 0 ? "" : g.relation(nodes.get(i - 1), node));
                m.put("company_name", d.get("company_name"));
                m.put("position_name", d.get("position_name"));
                people.add(m);
            }
            return StubServer.page(people, 1, people.size());
        });

        s.route("api/index/collectionResources", r -> {
            User me = r.user();
            Graph g = new Graph(st);
            List<String> nodes = g.route(me, r.p("route"));
            String route = String.join(",", nodes);
            for (Saved each : sr.saved.values()) {
                if (each.owner == me.id && each.route.equals(route)) {
                    throw new Fail("您已收藏过该方案");
                }
            }
            String last = nodes.get(nodes.size() - 1);
            Saved c = new Saved();
            c.id = sr.nextSavedId++;
            c.owner = me.id;
            c.route = route;
            c.key_word = r.p("key_word").trim();
            c.realname = g.name(last);
            c.head_pic = g.headPic(last);
            sr.saved.put(c.id, c);
            r.msg = "收藏成功";
            return null;
        });

        // The signed-in user's saved chains, newest first; all of them when no page is asked for.
        s.route("api/index/collectionList", r -> {
            User me = r.user();
            List<Saved> mine = new ArrayList<>();
            for (Saved each : sr.saved.values()) {
                if (each.owner == me.id) {
                    mine.add(0, each);
                }
            }
            return StubServer.page(mine, r.pageNo(), r.p("page").isEmpty() ? mine.size() : PAGE);
        });

        // score 1-5, once per saved chain; content (a comment) is optional.
        s.route("api/index/setEvaluate", r -> {
            User me = r.user();
            Saved c = null;
            try {
                c = sr.saved.get(Integer.parseInt(r.p("id").trim()));
            } catch (NumberFormatException ignored) {
                // not an id
            }
            if (c == null || c.owner != me.id) {
                throw new Fail("收藏不存在");
            }
            if (c.is_evaluate == 1) {
                throw new Fail("已评价过");
            }
            int score;
            try {
                score = Integer.parseInt(r.p("score").trim());
            } catch (NumberFormatException e) {
                score = 0;
            }
            if (score < 1 || score > 5) {
                throw new Fail("请选择评分");
            }
            c.score = score;
            c.is_evaluate = 1;
            c.content = r.p("content").trim();
            r.msg = "评价成功";
            return null;
        });
    }

    private static boolean matches(Graph g, String node, String keyword, Req r) {
        List<Map<String, String>> descriptions = g.descriptions(node);
        List<String> texts = new ArrayList<>();
        texts.add(g.name(node));
        User u = g.users.get(node);
        if (u != null) {
            texts.add(u.name);
            texts.add(u.nickname);
        }
        for (Map<String, String> d : descriptions) {
            texts.add(d.get("company_name"));
            texts.add(d.get("position_name"));
            texts.add(d.get("industry_name"));
        }
        boolean hit = false;
        for (String t : texts) {
            hit |= t.toLowerCase(Locale.ROOT).contains(keyword);
        }
        return hit
                && filter(descriptions, "industry_name", r.p("industry_name"))
                && filter(descriptions, "position_name", r.p("position_name"))
                && filter(descriptions, "province_name", r.p("province_name"))
                && filter(descriptions, "city_name", r.p("city_name"));
    }

    /** True when the filter is empty or some description has exactly that value. */
    private static boolean filter(List<Map<String, String>> descriptions, String field, String value) {
        if (value.trim().isEmpty()) {
            return true;
        }
        for (Map<String, String> d : descriptions) {
            if (d.get(field).equals(value.trim())) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, String> description(FriendRoutes.Friend f) {
        return description(f.company_name, f.position_name, f.industry_name, f.province_name, f.city_name);
    }

    private static Map<String, String> description(String company, String position, String industry,
                                                   String province, String city) {
        Map<String, String> m = new HashMap<>();
        m.put("company_name", company);
        m.put("position_name", position);
        m.put("industry_name", industry);
        m.put("province_name", province);
        m.put("city_name", city);
        return m;
    }

    /** A card's relation tag names joined by "、". */
    private static String tagNames(FriendRoutes.Friend f) {
        List<String> names = new ArrayList<>();
        for (String id : f.relation) {
            String name = ProfileRoutes.dictionaryName("5", id);
            if (!name.isEmpty()) {
                names.add(name);
            }
        }
        return String.join("、", names);
    }

    private static String text(Object o) {
        return o == null ? "" : o.toString();
    }
}
