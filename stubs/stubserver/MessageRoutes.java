// Test/dev stand-in for the app's HTTP server: each user's messages, the unread count, and marking one read.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Messages are made by what other users do (a friend request, a relation set, a feedback answer):
 * those routes call {@link #add}. A page holds {@link #PAGE_SIZE} messages, newest first.
 */
public final class MessageRoutes {
    public static final int PAGE_SIZE = 10;

    /** user id to that user's messages, oldest first; each message in the JSON shape of mode.XinXiListBean. */
    private static final Map<Integer, List<Map<String, Object>>> MESSAGES = new HashMap<>();
    private static int nextId = 1;

    private MessageRoutes() {
    }

    /**
     * Gives the user a new unread message and returns its rec_id. category 2 carries target_id (the
     * other user's id); other categories may pass 0.
     */
    public static synchronized int add(int userId, String title, String message, int category, int targetId) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rec_id", nextId++);
        m.put("title", title);
        m.put("message", message);
        m.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        m.put("category", category);
        m.put("target_id", targetId);
        m.put("show_btn", 0);
        m.put("status", 0);
        MESSAGES.computeIfAbsent(userId, k -> new ArrayList<>()).add(m);
        return (Integer) m.get("rec_id");
    }

    private static synchronized List<Map<String, Object>> of(int userId) {
        return new ArrayList<>(MESSAGES.getOrDefault(userId, new ArrayList<>()));
    }

    static void register(StubServer s) {
        s.route("api/index/unreadMessage", r -> {
            int count = 0;
            for (Map<String, Object> m : of(r.user().id)) {
                if ((Integer) m.get("status") == 0) {
                    count++;
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("count", count);
            return result;
        });

        s.route("api/user/getUserAllMessage", r -> {
            List<Map<String, Object>> newestFirst = new ArrayList<>(of(r.user().id));
            Collections.reverse(newestFirst);
            return StubServer.page(newestFirst, r.pageNo(), PAGE_SIZE);
        });

        s.route("api/user/setMessageStatus", r -> {
            String recId = r.p("rec_id");
            synchronized (MessageRoutes.class) {
                for (Map<String, Object> m : MESSAGES.getOrDefault(r.user().id, new ArrayList<>())) {
                    if (String.valueOf(m.get("rec_id")).equals(recId)) {
                        m.put("status", 1);
                        return null;
                    }
                }
            }
            throw new Fail("消息不存在");
        });
    }
}
