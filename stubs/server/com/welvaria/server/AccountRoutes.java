package com.welvaria.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Random;

import okhttp3.mockwebserver.MockResponse;

/** The backend stand-in's endpoints for log in by SMS or voice code, baby profile, WeChat login and binding. */
final class AccountRoutes {

    private static final Random RANDOM = new Random();

    private AccountRoutes() {
    }

    static void install(Backend b) {
        b.seed("seed-account.json");
        // A text message or a voice call carries a new 6-digit code; the last one sent to a phone is the valid one.
        b.route("POST", "user/smsQuickLogin", c -> sendCode(b, c.param("mobile"), "验证码已发送"));
        b.route("GET", "user/singleCallByTts", c -> sendCode(b, c.param("mobile"), "请注意接听语音来电"));
        b.route("POST", "user/quickLogin", c -> takeCode(b, c.param("mobile"), c.param("code"))
                ? b.envelope("1", "登录成功", login(b, c.param("mobile"))) : b.fail("0", "验证码错误"));
        b.route("POST", "user/userInfo", c -> c.user() == null ? b.fail("407", "请重新登录") : b.ok(c.user()));
        // The app sends the user's nickname; it is taken when it is some user's name.
        b.route("GET", "user/checkNickName", c -> {
            JsonObject check = new JsonObject();
            check.addProperty("check", 1);
            for (Map.Entry<String, JsonElement> u : b.users().entrySet()) {
                if (c.param("nickName").equals(str(u.getValue().getAsJsonObject(), "userName"))) {
                    check.addProperty("check", 0);
                }
            }
            return b.ok(check);
        });
        b.route("GET", "userMyBaby/getBabyInfo", c -> {
            JsonObject user = b.users().getAsJsonObject(c.param("loginMobile"));
            return b.ok(user == null ? null : user.get("userMyBabyVo"));
        });
        b.route("POST", "userMyBaby/intBabyInfo/", c -> {
            JsonObject user = c.user();
            if (user == null) return b.fail("407", "请重新登录");
            JsonObject baby = new JsonObject();
            baby.addProperty("babyId", b.state.get("nextBabyId").getAsInt());
            b.state.addProperty("nextBabyId", baby.get("babyId").getAsInt() + 1);
            baby.add("userId", user.get("userId"));
            baby.addProperty("babyNickName", c.param("babyNickName"));
            baby.addProperty("babySex", c.intParam("babySex", 0));
            baby.addProperty("babyDirthDay", c.param("babyDirthDay"));
            user.addProperty("userName", c.param("userName"));
            user.add("userMyBabyVo", baby);
            return b.ok(null);
        });
        // WeChat's one-time authorization code stands for its openId; an openId bound to a phone logs that phone's user in.
        b.route("POST", "user/social/login", c -> {
            JsonObject codes = b.state.getAsJsonObject("wxCodes");
            String code = c.param("accessToken");
            if (code == null || codes.has(code)) return b.fail("0", "授权已失效,请重新授权");
            codes.addProperty(code, c.param("openId"));
            String phone = str(b.state.getAsJsonObject("socialBindings"), bindingKey(c));
            return phone == null ? b.fail("1310", "请绑定手机号") : b.envelope("1", "登录成功", login(b, phone));
        });
        b.route("POST", "user/social/bindMobileLogin", c -> {
            String code = c.param("accessToken");
            if (code == null || !c.param("openId").equals(str(b.state.getAsJsonObject("wxCodes"), code))) {
                return b.fail("0", "授权已失效,请重新授权");
            }
            if (!takeCode(b, c.param("mobile"), c.param("code"))) return b.fail("0", "验证码错误");
            b.state.getAsJsonObject("socialBindings").addProperty(bindingKey(c), c.param("mobile"));
            return b.envelope("1", "绑定成功", login(b, c.param("mobile")));
        });
    }

    private static MockResponse sendCode(Backend b, String phone, String message) {
        b.state.getAsJsonObject("smsCodes").addProperty(phone, String.valueOf(100000 + RANDOM.nextInt(900000)));
        return b.envelope("1", message, null);
    }

    /** Whether the code is the one last sent to that phone; a right code is used up. */
    private static boolean takeCode(Backend b, String phone, String code) {
        JsonObject codes = b.state.getAsJsonObject("smsCodes");
        if (code == null || !code.equals(str(codes, phone))) return false;
        codes.remove(phone);
        return true;
    }

    /** A new session for that phone's user, as the Login model. */
    private static JsonObject login(Backend b, String phone) {
        String token = b.loginAs(phone);
        JsonObject user = b.user(phone);
        JsonObject login = new JsonObject();
        login.addProperty("token", token);
        login.add("nickName", user.get("userName"));
        login.add("iconUrl", user.get("iconUrl"));
        login.addProperty("loginMobile", phone);
        login.add("userId", user.get("userId"));
        return login;
    }

    private static String bindingKey(Backend.Call c) {
        return c.param("platform") + ":" + c.param("openId");
    }

    private static String str(JsonObject o, String key) {
        return key == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }
}
