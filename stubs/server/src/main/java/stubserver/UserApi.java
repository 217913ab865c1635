// Stand-in backend: accounts, SMS codes (printed, not sent), WeChat sign-in stand-in, profile, AES check, pay.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import static stubserver.StubServer.map;

class UserApi {

    private final StubServer s;
    private final Random mRandom = new Random();
    private final Set<Long> mPreCodes = new HashSet<>();
    final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> mSmsTypes = new HashMap<>();
    private final Map<String, String> mBindTokens = new HashMap<>();
    private final List<Object[]> mOrders = new ArrayList<>();
    // code, name, description, modules, prices {id, month, price, originalPrice}
    private static final Object[][] SUB_SYSTEMS = {
            {"base", "基础功能", "记录与统计", new String[]{"记录", "统计"}, new long[0][]},
            {"34coins", "34枚金币", "时间记录进阶功能", new String[]{"时间模板", "数据导出"}, new long[][]{{11, 1, 6, 8}, {12, 12, 60, 96}}},
            {"goal", "目标管理", "目标与OKR", new String[]{"目标", "OKR"}, new long[][]{{21, 1, 6, 8}, {22, 12, 60, 96}}},
    };

    UserApi(StubServer server) {
        s = server;
        s.route("user/api/public/getPreCode", r -> {
            long preCode = 1_000_000L + (mRandom.nextLong() & 0xFFFFFFFFFL);
            mPreCodes.add(preCode);
            return map("preCode", preCode);
        });
        s.route("user/api/public/getSmsCode", r -> {
            String phone = need(r.s("phone"), "请输入电话号码");
            Long derived = r.l("preCode");
            if (derived == null || !mPreCodes.removeIf(p -> (long) ((p << 4) / 999L / 3.14159265 % 1.0 * 1E08) == derived)) {
                throw new StubServer.Fail("校验码错误，请重试");
            }
            String type = r.s("type");
            boolean exists = find(phone) != null;
            if ("register".equals(type) && exists) {
                throw new StubServer.Fail("该手机号已注册");
            }
            if ("forget".equals(type) && !exists) {
                throw new StubServer.Fail("该手机号未注册");
            }
            String code = String.valueOf(100000 + mRandom.nextInt(900000));
            smsCodes.put(phone, code);
            mSmsTypes.put(phone, type);
            System.out.println("[stub-sms] " + phone + " " + type + " code " + code);
            return null;
        });
        s.route("user/api/public/register", r -> {
            String phone = need(r.s("phone"), "请输入电话号码");
            checkSms(phone, "register", r.s("smsCode"));
            if (find(phone) != null) {
                throw new StubServer.Fail("该手机号已注册");
            }
            StubServer.User u = newUser(phone.length() > 4 ? "用户" + phone.substring(phone.length() - 4) : "用户" + phone);
            u.phone = phone;
            u.password = need(r.s("password"), "请输入密码");
            return null;
        });
        s.route("user/api/public/login", r -> {
            StubServer.User u = find(r.s("username"));
            if (u == null || !u.password.equals(r.s("password"))) {
                throw new StubServer.Fail("账号或密码错误");
            }
            return login(u);
        });
        s.route("user/api/public/forgetPassword", r -> {
            String phone = need(r.s("phone"), "请输入电话号码");
            checkSms(phone, "forget", r.s("smsCode"));
            StubServer.User u = find(phone);
            if (u == null) {
                throw new StubServer.Fail("该手机号未注册");
            }
            u.password = need(r.s("newPassword"), "请输入密码");
            s.tokens.values().removeIf(t -> t == u);
            return null;
        });
        s.route("user/api/public/wxLogin", r -> {
            // The authorization code itself is kept as the account's WeChat id, whereas in
            // WeChat's login flow the code is short-lived and a server exchanges it with WeChat
            // for the user's id.
            String wxId = need(r.s("code"), "微信授权失败");
            for (StubServer.User u : s.users.values()) {
                if (wxId.equals(u.wxId)) {
                    return login(u);
                }
            }
            String bindToken = UUID.randomUUID().toString();
            mBindTokens.put(bindToken, wxId);
            return map("mpGh", "gh_stub_bind", "path", "pages/bind/bind?bindToken=" + bindToken, "bindToken", bindToken);
        });
        s.route("user/api/public/wxBindLogin", r -> {
            String wxId = mBindTokens.remove(String.valueOf(r.s("bindToken")));
            if (wxId == null) {
                throw new StubServer.Fail("绑定已失效，请重新登录");
            }
            StubServer.User u = newUser("微信用户");
            u.wxId = wxId;
            return login(u);
        });
        s.route("user/api/custom/updateProfile", r -> {
            StubServer.User u = r.user;
            if (r.l("updateAvatar", 0) == 1) {
                List<String> pending = s.circleApi.takeUploads(u, "user");
                if (pending.isEmpty()) {
                    throw new StubServer.Fail("请先上传头像");
                }
                u.avatar = pending.get(pending.size() - 1);
            }
            u.nickname = r.s("nickname") != null ? r.s("nickname") : u.nickname;
            u.sign = r.s("sign") != null ? r.s("sign") : u.sign;
            u.sex = r.s("sex") != null ? Integer.valueOf(r.s("sex")) : u.sex;
            u.birthday = r.s("birthday") != null ? Integer.valueOf(r.s("birthday")) : u.birthday;
            return entity(u, null);
        });
        s.route("user/api/custom/updateAesKey", r -> {
            JsonObject dto = r.json().getAsJsonObject();
            StubServer.User u = r.user;
            if (u.aesEncryptCheck != null && !u.aesEncryptCheck.equals(StubServer.str(dto, "oldAesEncryptCheck"))) {
                throw new StubServer.Fail("原密钥校验失败");
            }
            u.aesEncryptCheck = StubServer.str(dto, "aesEncryptCheck");
            return map("existsPlaintext", s.coinApi.hasPlaintext(u) || s.goalApi.hasPlaintext(u));
        });
        s.route("user/app/public/checkUpdate", r -> map("version", s.maxClientVersion, "content", "当前已是最新版本"));
        s.route("user/destroyUser/custom/destroy", r -> {
            StubServer.User u = r.user;
            s.users.remove(u.userId);
            s.tokens.values().removeIf(t -> t == u);
            s.coinApi.forget(u);
            s.goalApi.forget(u);
            return null;
        });
        s.route("user/subSystem/custom/list", r -> {
            List<Object> list = new ArrayList<>();
            for (Object[] sys : SUB_SYSTEMS) {
                List<Object> modules = new ArrayList<>();
                for (String m : (String[]) sys[3]) {
                    modules.add(map("name", m, "description", m));
                }
                List<Object> prices = new ArrayList<>();
                for (long[] p : (long[][]) sys[4]) {
                    prices.add(map("id", p[0], "month", p[1], "name", p[1] + "个月", "price", p[2], "originalPrice", p[3]));
                }
                list.add(map("subSystemCode", sys[0], "name", sys[1], "description", sys[2],
                        "endDate", r.user.endDates.get((String) sys[0]), "modules", modules, "prices", prices));
            }
            Map<String, Object> vos = StubServer.listData(list, 0, false);
            vos.put("subSystemNeedPay", true);
            return vos;
        });
        s.route("user/pay/custom/create", r -> {
            JsonObject dto = r.json().getAsJsonObject();
            JsonArray ids = StubServer.arr(dto, "subSystemPriceIds");
            if (ids == null || ids.size() == 0) {
                throw new StubServer.Fail("请选择套餐");
            }
            if (StubServer.num(dto, "paymentType") == 0) {
                throw new StubServer.Fail("暂无可免费领取的时长");
            }
            List<long[]> prices = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement id : ids) {
                long[] price = price(id.getAsLong());
                prices.add(price);
                total = total.add(BigDecimal.valueOf(price[2]));
            }
            String orderNo = "T" + s.nextId();
            mOrders.add(new Object[]{r.user, orderNo, prices, false});
            // The sign is only a Java hash of the order number and total, not a signature made
            // with a merchant key as WeChat Pay requires; nothing here contacts WeChat Pay or
            // Alipay, and the order stays unpaid until completePayment is called.
            return map("orderInfo", map("appId", StubServer.str(dto, "appId"), "partnerId", "stub-partner", "prepayId", orderNo,
                    "nonceStr", UUID.randomUUID().toString().replace("-", ""), "timeStamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "sign", Integer.toHexString((orderNo + total).hashCode()), "alipayParams", "out_trade_no=" + orderNo + "&total_amount=" + total));
        });
    }

    private long[] price(long id) throws StubServer.Fail {
        for (Object[] sys : SUB_SYSTEMS) {
            for (long[] p : (long[][]) sys[4]) {
                if (p[0] == id) {
                    return p;
                }
            }
        }
        throw new StubServer.Fail("套餐不存在");
    }

    @SuppressWarnings("unchecked")
    String completePayment(StubServer.User u) {
        for (int i = mOrders.size() - 1; i >= 0; i--) {
            Object[] o = mOrders.get(i);
            if (o[0] == u && !(Boolean) o[3]) {
                o[3] = true;
                for (long[] p : (List<long[]>) o[2]) {
                    String code = code(p[0]);
                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(Math.max(System.currentTimeMillis(), u.endDates.getOrDefault(code, 0L)));
                    c.add(Calendar.MONTH, (int) p[1]);
                    u.endDates.put(code, c.getTimeInMillis());
                }
                return (String) o[1];
            }
        }
        return null;
    }

    private static String code(long priceId) {
        for (Object[] sys : SUB_SYSTEMS) {
            for (long[] p : (long[][]) sys[4]) {
                if (p[0] == priceId) {
                    return (String) sys[0];
                }
            }
        }
        return null;
    }

    StubServer.User byPhone(String phone) {
        StubServer.User u = find(phone);
        if (u == null) {
            throw new IllegalArgumentException("no user with phone " + phone);
        }
        return u;
    }

    StubServer.User find(String phone) {
        for (StubServer.User u : s.users.values()) {
            if (phone != null && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    StubServer.User newUser(String nickname) {
        StubServer.User u = new StubServer.User();
        u.userId = s.nextId();
        u.nickname = nickname;
        s.users.put(u.userId, u);
        return u;
    }

    private void checkSms(String phone, String type, String code) throws StubServer.Fail {
        if (code == null || !code.equals(smsCodes.get(phone)) || !type.equals(mSmsTypes.get(phone))) {
            throw new StubServer.Fail("验证码错误");
        }
        mSmsTypes.remove(phone);
    }

    private static String need(String v, String message) throws StubServer.Fail {
        if (v == null) {
            throw new StubServer.Fail(message);
        }
        return v;
    }

    private Map<String, Object> login(StubServer.User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, u);
        return entity(u, token);
    }

    private Map<String, Object> entity(StubServer.User u, String token) {
        List<Object> subSystems = new ArrayList<>();
        u.endDates.forEach((code, end) -> subSystems.add(map("subSystemCode", code, "endDate", end)));
        return map("userId", u.userId, "nickname", u.nickname, "avatar", u.avatar, "sign", u.sign, "sex", u.sex,
                "birthday", u.birthday, "aesEncryptCheck", u.aesEncryptCheck, "token", token,
                "subSystemNeedPay", true, "subSystems", subSystems);
    }
}
