// Test/dev stand-in for the app's HTTP server: a failed request (status 0 with a message, or -302 "请登录").
package stubserver;

/** Thrown by a handler to answer {"status":status,"msg":message,"result":""}. */
public class Fail extends RuntimeException {
    public final int status;

    public Fail(String msg) {
        this(0, msg);
    }

    public Fail(int status, String msg) {
        super(msg);
        this.status = status;
    }

    /** The answer for a path that needs a signed-in user but got no valid token. */
    public static Fail login() {
        return new Fail(-302, "请登录");
    }
}
