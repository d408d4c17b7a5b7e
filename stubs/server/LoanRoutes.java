// Stand-in for the app's servers (see StandInServer): loans and their contracts, the face check,
// bank cards (supported banks, binding through the card channels with an SMS code, the Bohai bank
// account), car brands, types and models with the valuation, and the loan server (/v2_api/: its
// app token, and the user's follows, whose fields the app encodes with Des3Utils and the app secret).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

import static server.StandInServer.*;

final class LoanRoutes {

    static void register(final StandInServer s) {
        s.on("GET", "/app/loan/info", r -> {
            List<JsonObject> applies = new ArrayList<>(), refunds = new ArrayList<>();
            for (JsonObject l : list(r.need().list("loans"))) {
                applies.add(obj("loanId", s(l, "loanId"), "applyNo", s(l, "applyNo"), "productName", s(l, "productName"), "amount", n(l, "amount"),
                        "period", (int) n(l, "period"), "status", (int) n(l, "status"), "loanChannel", s(l, "loanChannel")));
                if (n(l, "status") == 3 && n(l, "paidPeriods") < n(l, "period")) {
                    refunds.add(obj("applyNo", s(l, "applyNo"), "productName", s(l, "productName"), "amount", monthly(l),
                            "period", (int) n(l, "paidPeriods") + 1, "loanStatus", "1", "repayDateValue", dueDate(l)));
                }
            }
            return ok(obj("loanApplyListForNew", applies, "loanRefund", refunds));
        });
        s.on("GET", "/app/loan/detail", r -> {
            User u = r.need();
            JsonObject l = find(u.list("loans"), "loanId", r.p("loanId"));
            check(l != null, "借款不存在");
            return ok(obj("loanId", (int) n(l, "loanId"), "applyNo", s(l, "applyNo"), "loanIdentify", s(l, "applyNo"),
                    "applyProductName", s(l, "productName"), "productionName", s(l, "productName"), "productionId", 1,
                    "monthlyRate", n(l, "monthlyRate"), "period", (int) n(l, "period"), "amount", n(l, "amount"),
                    "loanAmount", n(l, "amount"), "repayType", (int) n(l, "repayType"), "loanName", s(u.d.getAsJsonObject("profile"), "realname"),
                    "applyTime", s(l, "date"), "approvalTime", s(l, "date"), "signDate", s(l, "signDate"), "area", s(l, "area"),
                    "loanChannel", s(l, "loanChannel"), "driveInsuranceAmount", 0, "split", 0, "specialArea", 0));
        });
        s.on("GET", "/app/loan/contracts", r -> {
            JsonObject l = find(r.need().list("loans"), "loanId", r.p("loanId"));
            check(l != null, "借款不存在");
            String q = "?applyNo=" + s(l, "applyNo");
            return ok(obj("result", true, "imagePlugUrl", "/page/contract" + q, "imagePlugWordtopdfUrl", "/page/contract" + q,
                    "dataList", new JsonObject[]{obj("applyNo", s(l, "applyNo"), "authorizationStatus", n(l, "status") > 1 ? 1 : 0,
                            "fdddownload", "/page/contract" + q + "&download=1", "fddyulan", "/page/contract" + q,
                            "loanContractsFileList", new JsonObject[]{obj("contractName", "借款合同", "contractFilePath", "/page/contract" + q + "&file=1"),
                                    obj("contractName", "抵押合同", "contractFilePath", "/page/contract" + q + "&file=2")})}));
        });
        s.on("POST", "/app/loan/apply", r -> {
            User u = r.need();
            double[] value = value(s, r);
            check(!r.p("licenseNum").isEmpty(), "请输入正确车牌");
            double amount = r.real("loanAmount");
            u.list("loans").add(obj("applyNo", s.id("LA"), "loanId", s.id(""), "productName", "车抵贷·月供版", "repayType", 1,
                    "amount", Double.isNaN(amount) ? Math.floor(value[0] * 7000) : amount, "period", 12, "status", 1,
                    "monthlyRate", 1.4, "paidPeriods", 0, "date", now(), "area", city(s, r.p("cityId")),
                    "loanChannel", "渤海银行", "styleId", r.p("styleId"), "licenseNum", r.p("licenseNum")));
            return ok(obj("lowPrice", String.format(Locale.US, "%.2f", value[0]), "highPrice", String.format(Locale.US, "%.2f", value[1])), "申请已提交");
        });
        // Each application's two authorizations (SignAuthBean): status 1 awaits the user's confirmation, 2 given.
        s.on("GET", "/app/loan/signAuth", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject l : newestFirst(r.need().list("loans"))) {
                String q = "?applyNo=" + s(l, "applyNo");
                rows.add(obj("applyNo", s(l, "applyNo"), "authorizationStatus", l.has("authorized") ? 2 : 1,
                        "fdddownload", "/page/auth" + q + "&download=1", "fddyulan", "/page/auth" + q,
                        "loanContractsFileList", new JsonObject[]{obj("contractName", "征信授权书", "contractFilePath", s(l, "applyNo") + "/"),
                                obj("contractName", "扣款授权书", "contractFilePath", s(l, "applyNo") + "/")}));
            }
            return ok(obj("result", true, "imagePlugUrl", "/page/auth?file=", "imagePlugWordtopdfUrl", "/page/auth?pdf=1&file=", "dataList", rows));
        });
        s.on("POST", "/app/loan/signAuth/confirm", r -> {
            loan(r.need(), r.p("applyNo")).addProperty("authorized", now());
            return ok(null, "授权成功");
        });
        s.on("GET", "/page/auth", r -> new Html("授权书 " + r.p("file") + r.p("applyNo"), "<p>本授权书为示例文本。</p>"));
        // The valuation in ten thousand yuan: a (high) and b (low).
        s.on("POST", "/app/car/evaluate", r -> {
            double[] value = value(s, r);
            return ok(obj("a", String.format(Locale.US, "%.2f", value[1]), "b", String.format(Locale.US, "%.2f", value[0])));
        });
        s.on("GET", "/app/car/brand", r -> {
            Map<String, JsonArray> byLetter = new TreeMap<>();
            for (JsonObject b : s.list("brands")) {
                if (!byLetter.containsKey(s(b, "letter"))) {
                    byLetter.put(s(b, "letter"), new JsonArray());
                }
                byLetter.get(s(b, "letter")).add(obj("id", s(b, "id"), "typeName", s(b, "typeName"), "imgPath", s(b, "imgPath")));
            }
            return ok(obj("path", "/img/", "brandTree", new ArrayList<>(byLetter.values())));
        });
        s.on("GET", "/app/car/type", r -> {
            JsonObject b = s.find("brands", "id", r.p("brandId"));
            check(b != null, "品牌不存在");
            JsonArray types = new JsonArray();
            for (JsonObject t : list(b.getAsJsonArray("types"))) {
                types.add(obj("id", s(t, "id"), "typeName", s(t, "typeName")));
            }
            return ok(obj("modelList", types));
        });
        // The models of a type, in groups by year, newest first.
        s.on("GET", "/app/car/model", r -> {
            Map<String, JsonArray> byYear = new TreeMap<>((a, b) -> b.compareTo(a));
            for (JsonObject b : s.list("brands")) {
                JsonObject t = find(b.getAsJsonArray("types"), "id", r.p("modelId"));
                for (JsonObject st : list(t == null ? null : t.getAsJsonArray("styles"))) {
                    if (!byYear.containsKey(s(st, "year"))) {
                        byYear.put(s(st, "year"), new JsonArray());
                    }
                    byYear.get(s(st, "year")).add(obj("id", s(st, "jzgId"), "jzgId", s(st, "jzgId"), "typeName", s(st, "typeName")));
                }
            }
            check(!byYear.isEmpty(), "车型不存在");
            JsonArray tree = new JsonArray();
            for (JsonArray styles : byYear.values()) {
                tree.add(obj("typeList", styles));
            }
            return ok(obj("styleTree", tree));
        });

        s.on("POST", "/app/face/upload", r -> {
            r.need();
            check(r.files.containsKey("file") && r.files.get("file").length > 0, "请上传人脸照片");
            return ok(s.upload(r.files.get("file")), "上传成功");
        });
        s.on("POST", "/app/face/detect", r -> {
            User u = r.need();
            JsonObject l = loan(u, r.p("applyNo"));
            String path = r.p("comPath");
            check(path.startsWith("img/") && s.uploads.containsKey(path.substring(4)) && !r.p("delta").isEmpty(), "人脸比对失败");
            return ok(obj("id", Integer.parseInt(s.id("")), "userId", Integer.parseInt(u.id), "crtUserId", Integer.parseInt(u.id),
                    "updUserId", Integer.parseInt(u.id), "applyNo", s(l, "applyNo"), "comPath", path, "idRefPath", "img/idcard-front.png",
                    "driverRefPath", "img/driver-license.png", "createTime", now(), "updateTime", now()), "比对成功");
        });
        s.on("POST", "/app/face/sign", r -> {
            JsonObject l = loan(r.need(), r.p("applyNo"));
            if (n(l, "status") == 1) {
                l.addProperty("status", 2);
                l.addProperty("signDate", now());
            }
            return ok(obj("contractSignUrl", "/page/sign?applyNo=" + s(l, "applyNo")), "请完成合同签署");
        });
        s.on("GET", "/app/contract/list", r -> {
            JsonObject o = GoodCarRoutes.order(r.need(), r.p("orderNo"));
            String q = "?orderNo=" + s(o, "orderNo");
            return ok(obj("fddUrl", obj("fddContractsDownloadUrl", "/page/contract" + q + "&download=1", "fddContractsViewUrl", "/page/contract" + q),
                    "contractsFileList", new JsonObject[]{
                            obj("contractName", "购车合同", "contractFilePath", s(o, "orderNo") + "/", "contractViewServer", "/page/contract?file="),
                            obj("contractName", "车辆交接确认书", "contractFilePath", s(o, "orderNo") + "/", "contractViewServer", "/page/contract?file=")}));
        });
        s.on("POST", "/app/contract/sign", r -> {
            JsonObject o = GoodCarRoutes.order(r.need(), r.p("orderNo"));
            check(!s(o, "contractStatus").isEmpty(), "该订单暂无待签合同");
            o.addProperty("contractStatus", "01");
            return ok(obj("fddSignUrl", "/page/sign?orderNo=" + s(o, "orderNo")), "签约成功");
        });
        s.on("POST", "/app/contract/faceVerify", r -> {
            GoodCarRoutes.order(r.need(), r.p("orderNo"));
            check(r.files.containsKey("file") && !r.p("delta").isEmpty(), "人脸核验失败");
            return ok(null, "人脸核验通过");
        });
        s.on("GET", "/page/contract", r -> new Html("合同 " + r.p("orderNo") + r.p("applyNo") + r.p("file"), "<p>本合同为示例文本。</p>"));
        s.on("GET", "/page/sign", r -> new Html("合同签署 " + r.p("orderNo") + r.p("applyNo"), "<p>请阅读合同并确认签署。</p>"));

        s.on("GET", "/app/bank/cardList", r -> ok(obj("bankList", s.data.get("banks"))));
        // The banks' icons, by code, on the picture host of MineBankCardActivity and LoanBankCardAdapter.
        for (JsonObject b : s.list("banks")) {
            for (String dir : new String[]{"/api/", "/example-api/"}) {
                s.on("GET", dir + "resources/images/bank/" + s(b, "bankCode") + ".png", r -> s.image("bank-" + s(b, "bankCode")));
            }
        }
        s.on("GET", "/app/bank/info", r -> {
            JsonArray cards = r.need().list("cards");
            return ok(cards.size() == 0 ? null : cards.get(cards.size() - 1));
        });
        // LoanMyBankCardActivity's list of the cards to pay with (ApiService.getTLBankCardList, TLBankCarInfoBean).
        s.on("GET", "/app/bank/tlCards", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : newestFirst(r.need().list("cards"))) {
                out.add(obj("bankName", s(c, "bankName"), "bankCardNo", s(c, "cardNo"), "cardType", s(c, "cardType"),
                        "agreeid", s(c, "agreeid"), "phone", s(c, "phone")));
            }
            return ok(obj("bankInfo", out));
        });
        s.on("POST", "/app/bank/lkl/verifyCode", r -> {
            check(!r.p("userName").isEmpty() && r.p("IDCard").matches("\\d{17}[\\dX]"), "请输入正确的姓名和身份证号");
            check(!"02".equals(r.p("cardType")) || r.p("validDate").matches("\\d{4}") && r.p("cvv").matches("\\d{3}"), "请输入信用卡有效期和安全码");
            return verifyCode(s, r, "lkl", r.p("bankCardNo"), r.p("userPhone"));
        });
        s.on("POST", "/app/bank/lkl/confirmBind", r -> bind(s, r, "lkl", r.p("thpInfo")));
        for (final String channel : new String[]{"bf", "fy", "jd", "kjt"}) {
            s.on("POST", "/app/bank/" + channel + "/verifyCode", r -> verifyCode(s, r, channel, r.p("cardNo"), r.p("mobile")));
            s.on("POST", "/app/bank/" + channel + "/bind", r -> bind(s, r, channel, r.p("uniqueCode") + r.p("agreementNo") + r.p("tokenId")));
        }
        s.on("GET", "/app/bhBank/status", r -> ok(bh(r.need())));
        s.on("GET", "/app/bhBank/result", r -> n(bh(r.need()), "status") == 1 ? ok(null, "二类户已开通") : fail(10001, "二类户尚未开通"));
        s.on("GET", "/app/bhBank/info", r -> {
            User u = r.need();
            loan(u, r.p("applyNo"));
            JsonObject p = u.d.getAsJsonObject("profile");
            JsonArray cards = u.list("cards");
            JsonObject card = cards.size() == 0 ? null : cards.get(cards.size() - 1).getAsJsonObject();
            return ok(obj("accountName", s(p, "realname"), "identify", s(p, "identify"), "phone", u.mobile, "cardNo", s(card, "cardNo"),
                    "bankNo", s(card, "bankCode"), "bankBranch", s(card, "bankName"), "address", s(p, "address"),
                    "profession", s(p, "profession"), "visaDate", "20200101", "losDate", "20400101",
                    "cardPhotoZ", "/img/idcard-front.png", "cardPhotoF", "/img/idcard-back.png"));
        });

        s.on("POST", "/v2_api/token/getToken", r -> {
            check(!r.p("appId").isEmpty() && !r.p("password").isEmpty(), "应用信息有误");
            String token = token();
            s.carAppTokens.add(token);
            return ok(obj("appToken", token, "secret", s.carAppSecret));
        });
        s.on("POST", "/v2_api/token/verifyToken", r -> s.carAppTokens.contains(r.p("token"))
                ? ok(obj("appToken", r.p("token"), "secret", s.carAppSecret)) : fail(TOKEN_EXPIRED, "应用令牌已失效"));
        s.on("POST", "/v2_api/mark/myMarkList", r -> MineRoutes.markList(s, loanUser(s, r), decode(s, r, "type"),
                Integer.parseInt(decode(s, r, "pageNum")), Integer.parseInt(decode(s, r, "pageSize"))));
        s.on("POST", "/v2_api/mark/clearMark", r -> MineRoutes.deleteMark(loanUser(s, r), decode(s, r, "markId")));
    }

    /** A field of the loan server, decoded with the app secret: the reverse of the app's Des3Utils.enCode. */
    private static String decode(StandInServer s, Req r, String key) {
        try {
            byte[] secret = Arrays.copyOf(s.carAppSecret.getBytes(StandardCharsets.UTF_8), 24);
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(secret)));
            return new String(cipher.doFinal(Base64.getDecoder().decode(r.p(key))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Refused(10001, "参数解密失败", null);
        }
    }

    private static User loanUser(StandInServer s, Req r) {
        User u = s.tokens.get(decode(s, r, "userToken"));
        if (u == null) {
            throw new Refused(TOKEN_EXPIRED, "登录已失效，请重新登录", null);
        }
        return u;
    }

    private static JsonObject loan(User u, String applyNo) {
        JsonObject l = find(u.list("loans"), "applyNo", applyNo);
        check(l != null, "借款申请不存在");
        return l;
    }

    private static double monthly(JsonObject l) {
        return round2(n(l, "amount") / n(l, "period") + n(l, "amount") * n(l, "monthlyRate") / 100);
    }

    private static String dueDate(JsonObject l) throws ParseException {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(day.parse(s(l, "date")));
        c.add(Calendar.MONTH, (int) n(l, "paidPeriods") + 1);
        return day.format(c.getTime());
    }

    private static String city(StandInServer s, String code) {
        for (JsonObject p : s.list("provinces")) {
            JsonObject c = find(p.getAsJsonArray("children"), "value", code);
            if (c != null || s(p, "value").equals(code)) {
                return c != null ? s(c, "text") : s(p, "text");
            }
        }
        return null;
    }

    /** The valuation range (ten thousand yuan) of a model (styleId, a jzgId) by age and mileage (ten thousand km). */
    private static double[] value(StandInServer s, Req r) {
        JsonObject style = null;
        for (JsonObject b : s.list("brands")) {
            for (JsonObject t : list(b.getAsJsonArray("types"))) {
                JsonObject st = find(t.getAsJsonArray("styles"), "jzgId", r.p("styleId"));
                style = st != null ? st : style;
            }
        }
        check(style != null, "请选择车辆信息");
        check(city(s, r.p("cityId")) != null, "请选择所在区域");
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd").parse(r.p("carDate"));
        } catch (ParseException e) {
            throw new Refused(10001, "请选择上牌时间", null);
        }
        double mileage = r.real("mileage");
        check(mileage >= 0, "请选择行驶里程");
        double years = Math.max(0, (System.currentTimeMillis() - date.getTime()) / (365.25 * 86400000L));
        double v = n(style, "price") * Math.pow(0.85, years) * Math.max(0.5, 1 - mileage * 0.02);
        return new double[]{round2(v * 0.92), round2(v * 1.05)};
    }

    /** The bank (by id, else by the card number's first digits). */
    private static JsonObject bank(StandInServer s, String bankId, String cardNo) {
        JsonObject b = s.find("banks", "id", bankId);
        for (JsonObject one : s.list("banks")) {
            b = b == null && cardNo.startsWith(s(one, "bin")) ? one : b;
        }
        return b;
    }

    /** Sends a card-binding SMS code; the answer's token names the pending binding in each channel's field. */
    private static Object verifyCode(StandInServer s, Req r, String channel, String cardNo, String mobile) {
        User u = r.need();
        check(cardNo.matches("\\d{12,19}"), "请输入正确的银行卡号");
        check(mobile.matches("1\\d{10}"), "请输入正确的手机号");
        s.sendSms(mobile);
        String token = token().substring(0, 20);
        s.bindings.put(token, obj("channel", channel, "cardNo", cardNo, "phone", mobile, "userId", u.id, "bankId", r.p("bankId"),
                "cardType", "02".equals(r.p("cardType")) ? "02" : "00"));
        return ok(obj("thpinfo", token, "unique_code", token, "agreement_no", token, "out_trade_no", s.id("OT"), "tokenId", token),
                "验证码已发送");
    }

    /** Binds the card of a pending binding (by token, else by card number) when the SMS code is right. */
    private static Object bind(StandInServer s, Req r, String channel, String token) {
        User u = r.need();
        String cardNo = r.p("cardNo");
        JsonObject p = s.bindings.get(token);
        for (Map.Entry<String, JsonObject> e : s.bindings.entrySet()) {
            if (p == null && token.isEmpty() && channel.equals(s(e.getValue(), "channel")) && cardNo.equals(s(e.getValue(), "cardNo"))
                    && u.id.equals(s(e.getValue(), "userId"))) {
                p = e.getValue();
                token = e.getKey();
            }
        }
        if (p == null || !cardNo.equals(s(p, "cardNo")) || !u.id.equals(s(p, "userId"))) {
            return answer(10001, "请先获取验证码", obj("subMsg", "请先获取验证码"));
        }
        if (!r.p("verifyCode").equals(s.smsCodes.get(s(p, "phone")))) {
            return answer(10004, "验证码错误", obj("subMsg", "验证码错误"));
        }
        s.smsCodes.remove(s(p, "phone"));
        s.bindings.remove(token);
        JsonObject card = find(u.list("cards"), "cardNo", cardNo);
        if (card == null) {
            JsonObject b = bank(s, r.p("bankId").isEmpty() ? s(p, "bankId") : r.p("bankId"), cardNo);
            card = obj("id", u.list("cards").size() + 1, "bankId", (int) n(b, "id"), "bankCode", s(b, "bankCode"),
                    "bankName", b == null ? "银行卡" : s(b, "bankName"), "cardNo", cardNo, "phone", s(p, "phone"),
                    "cardType", s(p, "cardType"), "agreeid", s.id("AG"), "channels", "");
            u.list("cards").add(card);
        }
        card.addProperty("channels", (s(card, "channels") + " " + channel).trim());
        return ok(obj("subMsg", "绑卡成功"), "绑卡成功");
    }

    /** The user's Bohai bank account: status 1 once opened. */
    private static JsonObject bh(User u) {
        if (!u.d.has("bh")) {
            u.d.add("bh", obj("status", 0, "identify", s(u.d.getAsJsonObject("profile"), "identify"), "iiAccount", ""));
        }
        return u.d.getAsJsonObject("bh");
    }
}
