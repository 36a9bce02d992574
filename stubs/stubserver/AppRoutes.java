// Test/dev stand-in for the app's HTTP server: region dictionary, version check, update file and agreement page.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class AppRoutes {
    static final String DOWNLOAD_PATH = "api/index/download/address.apk";
    /** The update file: 10 KB of fixed pseudo-random bytes. */
    static final byte[] UPDATE_FILE = new byte[10 * 1024];

    static {
        new Random(20240101L).nextBytes(UPDATE_FILE);
    }

    private static final String AGREEMENT = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
            + "<title>用户协议及隐私政策</title></head>\n<body>\n<h1>用户协议及隐私政策</h1>\n"
            + "<p>欢迎使用本通讯录应用。在注册和使用本应用前，请您仔细阅读本协议的全部内容。</p>\n"
            + "<p>一、账号：您应使用本人手机号注册，并妥善保管账号和密码；因您保管不善造成的损失由您自行承担。</p>\n"
            + "<p>二、个人信息：我们仅为提供服务收集您主动填写的资料（如昵称、头像、地区、实名信息），不会向第三方出售。</p>\n"
            + "<p>三、通讯录：在您授权后，应用会同步通讯录以建立好友关系，您可随时在设置中关闭。</p>\n"
            + "<p>四、如您对本协议有任何疑问，可通过意见反馈与我们联系。</p>\n"
            + "</body></html>\n";

    private AppRoutes() {
    }

    static void register(StubServer s) {
        List<Province> regions = regions();
        String md5 = md5Hex(UPDATE_FILE);

        s.route("api/index/getRegionlst", r -> {
            r.msg = "获取成功";
            return regions;
        });

        s.route("api/index/version", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("version", StubServer.appVersion);
            m.put("url", s.url(DOWNLOAD_PATH));
            m.put("upInfo", "新版本 " + StubServer.appVersion + "：修复已知问题，提升稳定性。");
            m.put("md5", md5);
            return m;
        });

        s.rawRoute(DOWNLOAD_PATH, r -> new StubServer.Raw("application/vnd.android.package-archive", UPDATE_FILE));
        s.rawRoute("api/index/agreement",
                r -> new StubServer.Raw("text/html; charset=utf-8", AGREEMENT.getBytes(StandardCharsets.UTF_8)));
    }

    /** Provinces with their cities and districts; ids are national division codes, districts numbered in order. */
    private static List<Province> regions() {
        return Arrays.asList(
                new Province(110000, "北京市", new City(110100, "北京市", "东城区", "西城区", "朝阳区")),
                new Province(310000, "上海市", new City(310100, "上海市", "黄浦区", "徐汇区", "浦东新区")),
                new Province(440000, "广东省",
                        new City(440100, "广州市", "天河区", "越秀区", "海珠区"),
                        new City(440300, "深圳市", "福田区", "南山区", "罗湖区"),
                        new City(440400, "珠海市", "香洲区", "斗门区", "金湾区")),
                new Province(330000, "浙江省",
                        new City(330100, "杭州市", "上城区", "西湖区", "滨江区"),
                        new City(330200, "宁波市", "海曙区", "江北区", "鄞州区"),
                        new City(330300, "温州市", "鹿城区", "龙湾区", "瓯海区")));
    }

    static final class Province {
        final int id;
        final String name;
        final List<City> city;

        Province(int id, String name, City... cities) {
            this.id = id;
            this.name = name;
            this.city = Arrays.asList(cities);
        }
    }

    static final class City {
        final int city_id;
        final String city_name;
        final List<District> district = new ArrayList<>();

        City(int id, String name, String... districts) {
            this.city_id = id;
            this.city_name = name;
            for (int i = 0; i < districts.length; i++) {
                district.add(new District(id + i + 1, districts[i]));
            }
        }
    }

    static final class District {
        final int district_id;
        final String district_name;

        District(int id, String name) {
            this.district_id = id;
            this.district_name = name;
        }
    }

    private static String md5Hex(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
