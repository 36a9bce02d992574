// Test/dev stand-in for the app's HTTP server: one incoming request as handlers see it.
package stubserver;

import java.util.List;
import java.util.Map;

public class Req {
    public final StubServer server;
    public final String method;
    /** The path without the leading "/", e.g. "api/index/login". */
    public final String path;
    /** Query, form and multipart text fields merged (body fields win). */
    public final Map<String, String> params;
    public final List<Upload> files;
    public final byte[] body;
    /** The "token" header, or null. */
    public final String headerToken;
    /** The msg of a successful answer; a handler may change it. */
    public String msg = "操作成功";

    Req(StubServer server, String method, String path, Map<String, String> params, List<Upload> files,
        byte[] body, String headerToken) {
        this.server = server;
        this.method = method;
        this.path = path;
        this.params = params;
        this.files = files;
        this.body = body;
        this.headerToken = headerToken;
    }

    /** The parameter's value, or "" when absent. */
    public String p(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    /** The "page" parameter, from 1; 1 when absent or not a number. */
    public int pageNo() {
        try {
            return Math.max(1, Integer.parseInt(p("page").trim()));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** The user of the token header or the token parameter, or null when neither is known. */
    public User optUser() {
        User u = server.store.userByToken(headerToken);
        return u != null ? u : server.store.userByToken(params.get("token"));
    }

    /** The signed-in user; throws the -302 Fail when there is none. */
    public User user() {
        User u = optUser();
        if (u == null) {
            throw Fail.login();
        }
        return u;
    }
}
