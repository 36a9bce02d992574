// Test/dev stand-in for the app's HTTP server: the shared in-memory data (users, tokens, codes, files).
package stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Handlers run while holding this object's lock; code outside a handler (a test) that reads the
 * maps directly should synchronize on the store too.
 */
public class Store {
    public final Random random = new SecureRandom();
    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, User> usersByMobile = new HashMap<>();
    public final Map<String, User> tokens = new HashMap<>();
    /** mobile to the last SMS code sent to it, until used. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** rand_code to the captcha text. */
    public final Map<String, String> captchas = new LinkedHashMap<>();
    /** stored name to the bytes of an uploaded file. */
    public final Map<String, byte[]> files = new HashMap<>();
    private int nextId = 1;

    public synchronized User addUser(String mobile) {
        User u = new User();
        u.id = nextId++;
        u.mobile = mobile;
        users.put(u.id, u);
        usersByMobile.put(mobile, u);
        return u;
    }

    public synchronized List<User> allUsers() {
        return new ArrayList<>(users.values());
    }

    public synchronized User userByMobile(String mobile) {
        return usersByMobile.get(mobile);
    }

    public synchronized User userByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    public synchronized User userByOauth(String oauth, String openid) {
        for (User u : users.values()) {
            if (openid.equals(u.oauth.get(oauth))) {
                return u;
            }
        }
        return null;
    }

    public synchronized void changeMobile(User u, String mobile) {
        usersByMobile.remove(u.mobile);
        u.mobile = mobile;
        usersByMobile.put(mobile, u);
    }

    public synchronized String newToken(User u) {
        String token = randomHex(16);
        tokens.put(token, u);
        return token;
    }

    public synchronized String newSmsCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        return code;
    }

    /** True when code is the one last sent to mobile; the code is used up then. */
    public synchronized boolean useSmsCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(mobile))) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

    /** Keeps a captcha text and returns its new rand_code. */
    public synchronized String newCaptcha(String code) {
        String randCode = randomHex(8);
        captchas.put(randCode, code);
        return randCode;
    }

    public synchronized boolean captchaMatches(String randCode, String code) {
        String expected = captchas.get(randCode);
        return expected != null && expected.equalsIgnoreCase(code);
    }

    /** Keeps an uploaded file under a new unique name (the original extension kept) and returns that name. */
    public synchronized String saveFile(String filename, byte[] data) {
        String ext = filename != null && filename.matches(".*\\.[A-Za-z0-9]{1,5}")
                ? filename.substring(filename.lastIndexOf('.')) : ".png";
        String name = randomHex(8) + ext;
        files.put(name, data);
        return name;
    }

    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    public synchronized String randomHex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            sb.append(String.format("%02x", random.nextInt(256)));
        }
        return sb.toString();
    }
}
