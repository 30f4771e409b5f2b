/*
 * The stand-in backend's answers: each endpoint that the app calls, computed from the request and
 * the Store, in the JSON shape that the app's VO classes read (common/network/vo, main/vo,
 * DynamicTabVo, mobilelive/vo), plus plain HTML pages for the web views, and the SDKs' side calls
 * (attribution events and deferred deep links, the call-linked SDK's config per appId, event posts).
 * PushApi answers the push SDK's msg-api.
 */
package com.obnevan.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Backend {
    static final String OK_CODE = "dp.clt.00001";
    static final String FAIL_CODE = "dp.clt.00002";
    private static final String API = "/api/hf/";

    final Store store;
    private final byte[] secret = new byte[32];
    private final PushApi push;

    Backend(Store store) {
        this.store = store;
        new SecureRandom().nextBytes(secret);
        this.push = new PushApi(store);
    }

    StubServer.Answer answer(StubServer.Received req, Map<String, String> q, String host) {
        String path = req.path;
        if (path.startsWith("/msg-api/")) return push.answer(path.substring("/msg-api/".length()), req.body);
        if (!path.startsWith(API)) return page(req, q, host);
        if (path.equals(API + "cu/v1/item-eval/resizeimg/insert")) return imageUrl(req, host);
        JsonElement parsed = req.body.isBlank() ? null : JsonParser.parseString(req.body);
        JsonObject in = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        JsonObject cust = customer(req.headers.get("authorization"));
        String day = day(q.get("previewDay"));
        switch (path.substring(API.length())) {
            case "dp/v1/comm/app-url": return json(ok(new com.google.gson.JsonPrimitive("http://" + host + "/")));
            case "dp/v1/app/app-init-inf": return json(appInit(q, day));
            case "dp/v1/api/template-list": return json(tabs(false, host, cust));
            case "dp/v1/main-home/vip-top-menu": return json(tabs(true, host, cust));
            case "dp/v1/api/main-popup": return json(popups(day, cust));
            case "dp/v1/order/baskt-count": return json(cartCount(cust, q.get("basktKey")));
            case "dp/v1/main-home/bnnr-inf": return json(benefitBanners(day));
            case "dp/v1/main-home/validate-vip": return json(ok(new com.google.gson.JsonPrimitive(isVip(cust) ? "Y" : "N")));
            case "dp/v1/main-deal/deal-page": return json(nowDeal(host));
            case "dp/v1/main-home/co-inf": return json(dispIcons(day));
            case "dp/v1/main-home/hmall-logo": return json(logo(day));
            case "dp/v1/rcnt-shpg/rcnt-shpg-img": return json(recentImage(req.headers.get("recentviewshpgcoki")));
            case "dp/v1/item-ptc/opt-product-list": return json(productOptions(q.get("slitmCd"), q.get("optionTypes")));
            case "dp/v1/app/ad-bnnr-inf-for-text": return json(searchBanner(q.get("previewDay")));
            case "dp/v1/app/cust-app-inf":
            case "dp/v1/app/cust-app-inf-v2": return json(saveConsents(in));
            case "dp/v1/app/select-cust-app-inf": return json(selectConsents(in));
            case "dp/v1/app/cust-push-history": return json(pushHistory(in, host));
            case "cu/v1/app/app-custno-enc": return json(encCustNo(in));
            case "cu/v1/appauth/app": return json(appLogin(in));
            case "cu/v1/login/loginp": return json(login(in));
            case "cu/v1/login/applogout": return json(logout(req.headers.get("authorization")));
            case "cu/v1/app/password-chk-app": return json(passwordCheck(cust, in));
            case "cu/v1/app/custmainbyehcustno": return json(memberInfo(in));
            case "dp/v1/api/mlb-swipe-bnft": return json(liveSwipeList(day));
            case "dp/v1/live-talk/mbl-live-talkevent-list": return json(liveNotices(q.get("bfmtNo")));
            case "dp/v1/live-talk/mlb/update": return json(liveUpdate(cust, in));
            case "od/v1/baskt/attr-list": return json(itemOption(q.get("slitmCd"), q.get("uitmAttrTypeSeq")));
            case "ev/v1/evnt-tmpl/cust-rcmm-dtl/insert": return json(quizAnswer(cust, in));
            case "ev/v1/evnt-tmpl/event-type-divd-ptcp": return json(eventEntry(cust, in));
            case "dp/v1/member-inf/changenknmform/insert": return json(changeNickname(cust, q.get("nknm")));
            default: return new StubServer.Answer(404, "application/json", fail("no such API: " + path).toString(), null);
        }
    }

    // ---- answers of the Retrofit APIs -------------------------------------------------------

    private JsonObject appInit(Map<String, String> q, String day) {
        JsonObject app = store.data.getAsJsonObject("app");
        JsonObject o = new JsonObject();
        o.addProperty("successYn", "Y");
        o.addProperty("respCode", OK_CODE);
        o.add("appVer", app.get("appVer"));
        o.add("optAppVer", app.get("optAppVer"));
        o.add("requireYn", app.get("requireYn"));
        List<JsonObject> init = banners("init", day);
        if (!init.isEmpty()) o.add("bannerInfo", init.get(0));
        o.add("mblPushBnnrList", array(banners("push", day)));
        o.add("mblNPushBnnrList", array(banners("nightpush", day)));
        // The update banner only goes to an app older than the latest version.
        List<JsonObject> update = banners("update", day);
        if (!update.isEmpty() && older(q.get("appVer"), app.get("appVer").getAsString())) o.add("appUpdateBnnr", update.get(0));
        return o;
    }

    /** The main top tabs: every general tab; the VIP menu (which the app always asks) adds the VIP tabs for a VIP customer. */
    private JsonObject tabs(boolean vip, String host, JsonObject cust) {
        JsonArray list = new JsonArray();
        for (JsonObject t : store.list("tabs")) {
            if (t.get("vip").getAsBoolean() && !(vip && isVip(cust))) continue;
            JsonObject m = t.deepCopy();
            m.remove("vip");
            m.addProperty("dispPrty", String.valueOf(list.size() + 1));
            m.addProperty("useYn", "Y");
            list.add(m);
        }
        JsonObject r = new JsonObject();
        r.addProperty("caServerHostMain", "http://" + host);
        r.add("template_list", list);
        if (list.size() > 0) {
            JsonObject first = list.get(0).getAsJsonObject();
            r.add("firstMainDispSeq", first.get("mainDispSeq"));
            r.add("mblFirstMainDispSeq", first.get("mainDispSeq"));
            r.add("firstDispTryNmCd", first.get("dispTrtyNmCd"));
            r.add("appMainCallUrl", first.get("appMainCallUrl"));
        }
        return ok(r);
    }

    private JsonObject popups(String day, JsonObject cust) {
        JsonArray list = new JsonArray();
        for (JsonObject p : store.list("popups")) {
            if (!active(p, day) || (p.get("vip").getAsBoolean() && !isVip(cust))) continue;
            JsonObject m = p.deepCopy();
            m.remove("vip");
            m.addProperty("dispStrtDtm", dtm(p.get("from").getAsString(), "00:00:00"));
            m.addProperty("dispEndDtm", dtm(p.get("to").getAsString(), "23:59:59"));
            list.add(m);
        }
        JsonObject r = new JsonObject();
        r.addProperty("respCode", OK_CODE);
        r.add("ad_mbl_main_pop_list", list);
        return ok(r);
    }

    /** A logged-in customer's cart, else the guest cart of the basket key. */
    private JsonObject cartCount(JsonObject cust, String basktKey) {
        String key = cust != null ? cust.get("custNo").getAsString() : basktKey;
        List<String> cart = key == null ? null : store.carts.get(key);
        return ok(new com.google.gson.JsonPrimitive(String.valueOf(cart == null ? 0 : cart.size())));
    }

    private JsonObject benefitBanners(String day) {
        JsonArray list = new JsonArray();
        for (JsonObject b : banners("benefit", day)) {
            JsonObject m = new JsonObject();
            m.add("dispImflNm", b.get("bnnrImflNm"));
            m.add("dispNmForMain", b.get("bnnrTitl"));
            m.add("dispUrl", b.get("bnnrLinkUrl"));
            m.add("evntDescForMain", b.get("memo"));
            list.add(m);
        }
        JsonObject r = new JsonObject();
        r.addProperty("respCode", OK_CODE);
        r.addProperty("respType", "json");
        r.add("bnnrList", list);
        return ok(r);
    }

    /** The cheapest product is the deal that the share button shares. */
    private JsonObject nowDeal(String host) {
        JsonObject deal = null;
        for (JsonObject p : store.list("products")) {
            if (deal == null || p.get("sellPrc").getAsLong() < deal.get("sellPrc").getAsLong()) deal = p;
        }
        JsonObject r = new JsonObject();
        r.add("shareTitle", deal.get("slitmNm"));
        r.addProperty("shareImage", "http://" + host + deal.get("img").getAsString());
        r.addProperty("shareUrl", "http://" + host + "/item/ptc?slitmCd=" + deal.get("slitmCd").getAsString());
        return ok(r);
    }

    private JsonObject dispIcons(String day) {
        JsonArray list = new JsonArray();
        for (JsonObject b : banners("tabbar", day)) {
            JsonObject m = new JsonObject();
            m.add("dispNm", b.get("bnnrTitl"));
            m.add("dispImflNm", b.get("bnnrImflNm"));
            m.add("dispUrl", b.get("bnnrLinkUrl"));
            m.add("memo", b.get("memo"));
            list.add(m);
        }
        JsonObject r = new JsonObject();
        r.add("appIcon", store.data.getAsJsonObject("app").get("appIcon"));
        r.add("tabbarList", list);
        return ok(r);
    }

    private JsonObject logo(String day) {
        List<JsonObject> logos = banners("logo", day);
        if (logos.isEmpty()) return fail("no logo on " + day);
        JsonObject r = new JsonObject();
        r.addProperty("respCode", OK_CODE);
        r.add("dispImflNm", logos.get(0).get("bnnrImflNm"));
        r.add("dispUrl", logos.get(0).get("bnnrLinkUrl"));
        r.add("hmallLogoList", array(logos));
        return ok(r);
    }

    /** The image of the last product in the recently-viewed cookie (codes joined by commas). */
    private JsonObject recentImage(String cookie) {
        JsonObject p = null;
        if (cookie != null) for (String cd : cookie.split("[,|]")) if (store.product(cd.trim()) != null) p = store.product(cd.trim());
        if (p == null) return fail("no recently viewed product");
        JsonObject r = new JsonObject();
        r.add("itemImg", p.get("img"));
        r.add("itemImgNm", p.get("slitmNm"));
        return ok(r);
    }

    private JsonObject productOptions(String slitmCd, String optionTypes) {
        JsonObject p = slitmCd == null ? null : store.product(slitmCd);
        if (p == null) return fail("no product " + slitmCd);
        JsonObject r = new JsonObject();
        r.add("slitmCd", p.get("slitmCd"));
        r.add("slitmNm", p.get("slitmNm"));
        r.add("sellPrc", p.get("sellPrc"));
        r.add("optionTypes", optionTypes == null ? null : new com.google.gson.JsonPrimitive(optionTypes));
        r.add("combAttrs", combAttrs(p, null));
        return ok(r);
    }

    /** The banner text of the segment, else the one for every segment (segmCd ""). */
    private JsonObject searchBanner(String segmCd) {
        JsonObject chosen = null;
        for (JsonObject b : banners("search", day(null))) {
            String s = b.get("segmCd").getAsString();
            if (s.equals(segmCd == null ? "" : segmCd)) chosen = b;
            else if (s.isEmpty() && chosen == null) chosen = b;
        }
        if (chosen == null) return fail("no search banner");
        JsonObject r = new JsonObject();
        r.addProperty("respCode", OK_CODE);
        r.add("bnnrTitl", chosen.get("bnnrTitl"));
        r.add("bnnrLinkUrl", chosen.get("bnnrLinkUrl"));
        return ok(r);
    }

    private static final String[] CONSENTS = {"mktgAgrYn", "custMktgAgrYn", "nghtNotfYn", "infAgrYn", "emailAgrYn", "smsAgrYn", "telAgrYn", "paperAgrYn"};

    /** Stores the consent flags under the customer, else the device. */
    private JsonObject saveConsents(JsonObject in) {
        String key = str(in, "custNo", "");
        if (key.isEmpty()) key = str(in, "dvicId", "");
        if (key.isEmpty()) return fail("custNo or dvicId is required");
        JsonObject saved = store.consents.computeIfAbsent(key, k -> new JsonObject());
        for (Map.Entry<String, JsonElement> e : in.entrySet()) saved.add(e.getKey(), e.getValue());
        JsonObject r = new JsonObject();
        r.addProperty("code", "0000");
        r.addProperty("message", "saved " + key);
        return ok(r);
    }

    private JsonObject selectConsents(JsonObject in) {
        String custNo = custNoOf(in);
        if (custNo == null) return fail("unknown customer");
        JsonObject saved = store.consents.getOrDefault(custNo, new JsonObject());
        JsonObject r = new JsonObject();
        r.addProperty("custNo", custNo);
        r.addProperty("ecrytCustIdntVal", encrypt(custNo));
        for (String k : CONSENTS) r.addProperty(k, str(saved, k, "N"));
        r.addProperty("respCode", OK_CODE);
        return ok(r);
    }

    /** The customer's push messages, newest first, with the read marks the push SDK stored. */
    private JsonObject pushHistory(JsonObject in, String host) {
        String custNo = custNoOf(in);
        if (custNo == null) return fail("unknown customer");
        List<JsonObject> list = new java.util.ArrayList<>();
        int id = 0;
        for (JsonObject m : store.pushMessages) {
            if (!custNo.equals(m.get("custNo").getAsString())) continue;
            JsonObject h = new JsonObject();
            h.addProperty("_id", String.valueOf(++id)); // the app's CursorAdapter reads it with getLong: a JSON number comes as "1.0"
            h.add("userMsgId", m.get("msgId"));
            h.add("msgId", m.get("msgId"));
            h.addProperty("msgGrpCd", "000000");
            h.addProperty("msgGrpNm", "notice");
            String url = m.get("url").getAsString();
            h.addProperty("appLink", url.startsWith("/") ? "http://" + host + url : url); // the data file's paths as addresses on this server
            h.add("pushTitle", m.get("title"));
            h.add("pushMsg", m.get("msg"));
            h.add("msgText", m.get("msg"));
            h.addProperty("pushImg", "");
            for (int i = 1; i <= 6; i++) h.addProperty("map" + i, "");
            h.addProperty("msgType", "T");
            h.addProperty("readYn", store.readMsgIds.contains(m.get("msgId").getAsString()) ? "Y" : "N");
            h.addProperty("expireDate", "20991231235959");
            h.add("regDate", m.get("date"));
            h.addProperty("sendCode", "00");
            list.add(0, h);
        }
        JsonObject r = new JsonObject();
        r.add("custPushHistoryList", array(list));
        r.addProperty("respCode", OK_CODE);
        return ok(r);
    }

    private JsonObject encCustNo(JsonObject in) {
        String custNo = str(in, "custNo", "");
        if (store.find("customers", "custNo", custNo) == null) return fail("unknown customer " + custNo);
        JsonObject r = new JsonObject();
        r.addProperty("custNoEnc", encrypt(custNo));
        return ok(r);
    }

    /** An app-to-app login: the saved id and password authorise the request's random number. */
    private JsonObject appLogin(JsonObject in) {
        JsonObject c = checkPassword(str(in, "usrId", ""), str(in, "passwd", ""));
        JsonObject r = new JsonObject();
        if (c == null) {
            r.addProperty("code", str(in, "reqCode", "LOGIN_FAIL"));
            r.addProperty("message", "The saved ID or password is not valid.");
            JsonObject o = ok(r);
            o.addProperty("successYn", "N");
            return o;
        }
        store.appLogins.put(str(in, "randomNumber", ""), c.get("custNo").getAsString());
        r.addProperty("code", "0000");
        r.addProperty("message", "The login of " + c.get("usrId").getAsString() + " is authorised.");
        return ok(r);
    }

    /**
     * Checks the stored password. A wrong one gets respData with the failure message and no
     * tokens, which LoginUtil logs as the auto login error.
     */
    private JsonObject login(JsonObject in) {
        JsonObject c = checkPassword(str(in, "usrId", ""), str(in, "passwd", ""));
        JsonObject r = new JsonObject();
        if (c == null) {
            r.addProperty("result", "F");
            r.addProperty("code", "LOGIN_FAIL");
            r.addProperty("message", "The ID or password is incorrect.");
            JsonObject o = ok(r);
            o.addProperty("successYn", "N");
            o.addProperty("respMsg", "The ID or password is incorrect.");
            return o;
        }
        long now = System.currentTimeMillis() / 1000;
        String access = token(c, now + 3600);
        store.sessions.put(access, c.get("custNo").getAsString());
        r.addProperty("result", "S");
        r.addProperty("code", "0000");
        r.addProperty("accessToken", access);
        r.addProperty("refreshToken", token(c, now + 30L * 24 * 3600));
        r.addProperty("refreshTokenKey", UUID.randomUUID().toString());
        r.add("custNo", c.get("custNo"));
        r.addProperty("ehAdltCertYn", c.get("adult").getAsBoolean() ? "Y" : "N");
        r.addProperty("isAdultAuthenticaton", c.get("adult").getAsBoolean() ? "Y" : "N");
        r.addProperty("loginType", "Y".equals(str(in, "isAutoLogin", "N")) ? "AUTO" : "ID");
        return ok(r);
    }

    private JsonObject logout(String token) {
        if (token == null || store.sessions.remove(token) == null) return fail("not logged in");
        JsonObject r = new JsonObject();
        r.addProperty("respCode", OK_CODE);
        r.addProperty("type", "logout");
        r.addProperty("url", "/");
        return ok(r);
    }

    private JsonObject passwordCheck(JsonObject cust, JsonObject in) {
        if (cust == null) return fail("login is required");
        if (!cust.get("passwd").getAsString().equals(str(in, "pwd", null))) return fail("The password is incorrect.");
        JsonObject r = new JsonObject();
        r.addProperty("bsAge", cust.get("adult").getAsBoolean() ? "20" : "10");
        r.add("bsGrade", cust.get("custGradeCd"));
        r.addProperty("logoutYn", "N");
        return ok(r);
    }

    private JsonObject memberInfo(JsonObject in) {
        String ehCustNo = str(in, "ehCustNo", "");
        String custNo = store.encCustNos.getOrDefault(ehCustNo, ehCustNo);
        JsonObject c = store.find("customers", "custNo", custNo);
        if (c == null) return fail("unknown customer");
        JsonObject r = new JsonObject();
        r.add("custNo", c.get("custNo"));
        r.add("itntId", c.get("usrId"));
        r.add("custNm", c.get("custNm"));
        r.addProperty("nknm", store.nicknames.get(custNo));
        r.add("custGrade", c.get("custGradeCd"));
        r.add("email", c.get("email"));
        r.add("mobilePhone", c.get("mobilePhone"));
        r.addProperty("adultYn", c.get("adult").getAsBoolean() ? "Y" : "N");
        r.addProperty("custStatGbcd", "10");
        return ok(r);
    }

    // ---- mobile live --------------------------------------------------------------------------

    private JsonObject liveSwipeList(String day) {
        JsonArray list = new JsonArray();
        for (JsonObject b : store.list("broadcasts")) {
            if (!onAir(b, day)) continue;
            JsonObject m = new JsonObject();
            m.add("bfmtNo", b.get("bfmtNo"));
            m.add("chSeq", b.get("chSeq"));
            m.add("imgUrl", b.get("imgUrl"));
            list.add(m);
        }
        JsonObject r = new JsonObject();
        r.add("swpbfmtInf", list); // MLSwipeInfoVO.SwipeListData reads "swpbfmtInf"
        return ok(r);
    }

    private JsonObject liveNotices(String bfmtNo) {
        JsonObject b = bfmtNo == null ? null : store.find("broadcasts", "bfmtNo", bfmtNo);
        if (b == null) return fail("no broadcast " + bfmtNo);
        JsonObject r = new JsonObject();
        r.addProperty("respCode", OK_CODE);
        r.add("ancmList", b.get("notices"));
        return ok(r);
    }

    /** The live user info (login, nickname, grade) and the broadcast of the bfmtNo in the path. */
    private JsonObject liveUserInfo(String path, JsonObject cust, String host) {
        JsonObject b = null;
        for (JsonObject x : store.list("broadcasts")) if (path.contains(x.get("bfmtNo").getAsString())) b = x;
        if (b == null) return fail("no broadcast in " + path);
        JsonObject r = new JsonObject();
        r.addProperty("login", cust != null);
        if (cust != null) {
            String nk = store.nicknames.get(cust.get("custNo").getAsString());
            r.add("itntId", cust.get("usrId"));
            r.add("custNo", cust.get("custNo"));
            r.addProperty("nknm", nk);
            r.addProperty("nknmEmptyYn", nk.isEmpty() ? "Y" : "N");
            r.addProperty("goldYn", isVip(cust) ? "Y" : "N");
        }
        r.addProperty("adminYn", "N");
        r.addProperty("blackListYn", "N");
        JsonObject brod = new JsonObject();
        brod.add("bfmtNo", b.get("bfmtNo"));
        brod.add("brodTitl", b.get("title"));
        brod.add("brodTopTitlNm", b.get("title"));
        brod.add("brodStrtDtm", b.get("brodStrtDtm"));
        brod.add("brodEndDtm", b.get("brodEndDtm"));
        brod.add("imgUrl", b.get("imgUrl"));
        brod.addProperty("brodUrl", "http://" + host + "/live/" + b.get("bfmtNo").getAsString() + ".m3u8");
        brod.addProperty("chatExpsYn", "Y");
        brod.addProperty("rcmmBtnExpsYn", "Y");
        r.add("curBrodChk", brod);
        JsonArray items = new JsonArray();
        for (JsonElement cd : b.getAsJsonArray("items")) items.add(item(store.product(cd.getAsString()), host));
        r.add("liveTalkItemList", items);
        r.add("ancmList", b.get("notices"));
        // the broadcast's quiz events, each question with the answer that its dialog reveals when time is up
        JsonArray events = b.has("evntList") ? b.getAsJsonArray("evntList").deepCopy() : new JsonArray();
        for (JsonElement e : events) {
            JsonObject answers = store.data.getAsJsonObject("quizzes").getAsJsonObject(e.getAsJsonObject().get("evntNo").getAsString());
            for (JsonElement q : e.getAsJsonObject().getAsJsonArray("mlbEvntVOList")) q.getAsJsonObject().add("quizQstnCans", answers.get(q.getAsJsonObject().get("quizQstnSeq").getAsString()));
        }
        r.add("evntList", events);
        return ok(r);
    }

    /** inType chkNknm checks that no other customer uses the nickname; certMsg records an order. */
    private JsonObject liveUpdate(JsonObject cust, JsonObject in) {
        JsonObject r = new JsonObject();
        if ("chkNknm".equals(str(in, "inType", ""))) {
            String nk = str(in, "nknm", "");
            boolean taken = false;
            for (Map.Entry<String, String> e : store.nicknames.entrySet()) {
                if (e.getValue().equalsIgnoreCase(nk) && (cust == null || !e.getKey().equals(cust.get("custNo").getAsString()))) taken = true;
            }
            r.addProperty("nknmChkResult", nk.isEmpty() || taken ? "01" : "00"); // MLSettingNickNameDialogView: 00 free, 01 taken
        } else {
            if (cust == null) return fail("login is required");
            store.eventEntries.merge(str(in, "evntNo", "") + "/" + cust.get("custNo").getAsString(), 1, Integer::sum);
            r.addProperty("nknmChkResult", "");
        }
        return ok(r);
    }

    private JsonObject itemOption(String slitmCd, String typeSeq) {
        JsonObject p = slitmCd == null ? null : store.product(slitmCd);
        if (p == null) return fail("no product " + slitmCd);
        JsonObject r = new JsonObject();
        r.add("combAttrs", combAttrs(p, typeSeq));
        r.addProperty("uitmCombYn", p.getAsJsonArray("options").size() > 1 ? "Y" : "N");
        r.addProperty("colorChip", false);
        return ok(r);
    }

    /** One answer a customer per question: right when it matches the data file's answer. */
    private JsonObject quizAnswer(JsonObject cust, JsonObject in) {
        if (cust == null) return fail("login is required");
        String evnt = str(in, "evntNo", ""), seq = str(in, "seq", "");
        JsonObject quiz = store.data.getAsJsonObject("quizzes").getAsJsonObject(evnt);
        JsonObject r = new JsonObject();
        if (quiz == null || !quiz.has(seq)) {
            r.addProperty("success", "N");
            r.addProperty("errorCode", "NO_QUIZ");
            r.addProperty("errorMessage", "There is no such quiz.");
        } else if (store.quizAnswers.putIfAbsent(evnt + "/" + seq + "/" + cust.get("custNo").getAsString(), str(in, "eventRep", "")) != null) {
            r.addProperty("success", "N");
            r.addProperty("errorCode", "ALREADY");
            r.addProperty("errorMessage", "You have already answered.");
        } else {
            boolean right = quiz.get(seq).getAsString().equalsIgnoreCase(str(in, "eventRep", ""));
            r.addProperty("success", right ? "Y" : "N");
            r.addProperty("alertMessage", right ? "Correct!" : "Wrong answer.");
        }
        return ok(r);
    }

    private JsonObject eventEntry(JsonObject cust, JsonObject in) {
        if (cust == null) return fail("login is required");
        int n = store.eventEntries.merge(str(in, "evntNo", "") + "/" + cust.get("custNo").getAsString(), 1, Integer::sum);
        JsonObject r = new JsonObject();
        r.addProperty("respCode", OK_CODE);
        r.addProperty("success", n == 1 ? "Y" : "N");
        r.addProperty("entryPossYn", "N");
        r.addProperty("ajaxEntryCnt", String.valueOf(n));
        r.addProperty("alertMessage", n == 1 ? "You have entered the event." : "You have already entered.");
        return ok(r);
    }

    private JsonObject changeNickname(JsonObject cust, String nknm) {
        if (cust == null) return fail("login is required");
        if (nknm == null || nknm.isBlank()) return fail("The nickname is empty.");
        store.nicknames.put(cust.get("custNo").getAsString(), nknm);
        JsonObject r = new JsonObject();
        r.addProperty("respCode", OK_CODE);
        r.addProperty("alertMessage", "Your nickname is now " + nknm + ".");
        return ok(r);
    }

    // ---- Volley JSON and web pages --------------------------------------------------------

    private StubServer.Answer page(StubServer.Received req, Map<String, String> q, String host) {
        JsonObject cust = customer(req.headers.get("authorization"));
        String path = req.path;
        JsonObject o = new JsonObject();
        switch (path) {
            case "/get/user/info": {
                JsonObject c = store.find("customers", "custNo", q.getOrDefault("custNo", ""));
                if (c == null || !c.get("usrId").getAsString().equals(q.get("id"))) return new StubServer.Answer(404, "application/json", "{}", null);
                o.add("user_nm", c.get("custNm"));
                o.add("user_grade", c.get("custGradeCdNm"));
                o.addProperty("user_coupon_cnt", c.get("coupons").getAsString());
                o.add("user_hpoint", c.get("hpoint"));
                o.addProperty("user_gam", String.valueOf(store.carts.get(c.get("custNo").getAsString()).size()));
                return json(o);
            }
            case "/get/zzimlist": {
                JsonObject c = store.find("customers", "custNo", q.getOrDefault("custNo", ""));
                JsonArray list = new JsonArray();
                if (c != null && c.get("usrId").getAsString().equals(q.get("id"))) {
                    for (JsonElement cd : c.getAsJsonArray("zzim")) list.add(item(store.product(cd.getAsString()), host));
                }
                o.add("ggim_list", list);
                return json(o);
            }
            case "/get/recnetlist": {
                JsonArray list = new JsonArray();
                for (String cd : q.getOrDefault("ITEM_CD", "").split(",")) {
                    if (store.product(cd.trim()) != null) list.add(item(store.product(cd.trim()), host));
                }
                o.add("recent_list", list);
                return json(o);
            }
            case "/left/drawer/top":
            case "/left/drawer/down": {
                JsonArray list = new JsonArray();
                for (JsonObject b : banners(path.endsWith("top") ? "lnbTop" : "lnbDown", day(null))) {
                    JsonObject m = new JsonObject();
                    m.add("title", b.get("bnnrTitl"));
                    m.add("iconUrl", b.get("bnnrImflNm"));
                    m.add("link", b.get("bnnrLinkUrl"));
                    list.add(m);
                }
                o.add("lnb_top_list", list);
                return json(o);
            }
            case "/front/dynamic/home.do": return json(dynamicHome(q, host));
            case "/model/checker": {
                // "Y" for a model named in the data file's lowSpecModels (the light web screens), else "N".
                boolean low = false;
                for (JsonElement m : store.data.getAsJsonArray("lowSpecModels")) low |= m.getAsString().equalsIgnoreCase(q.getOrDefault("rmrk", ""));
                o.addProperty("ret_val", low ? "Y" : "N");
                return json(o);
            }
            case "/webhook/teams":
                store.webhookCards.add(req.body);
                o.addProperty("stored", store.webhookCards.size());
                return new StubServer.Answer(202, "application/json", o.toString(), null);
            case "/attribution/event": {
                JsonObject ev = JsonParser.parseString(req.body.isEmpty() ? "{}" : req.body).getAsJsonObject();
                store.attributionEvents.add(ev);
                o.addProperty("result", "ok");
                o.addProperty("count", store.attributionEvents.size());
                return json(o);
            }
            case "/attribution/deferred-deeplink":
                return json(deferredDeeplink(q));
            case "/pririra/config": {
                JsonObject configs = store.data.getAsJsonObject("pririraConfigs");
                String appId = q.getOrDefault("appId", "");
                if (!configs.has(appId)) return new StubServer.Answer(404, "application/json", fail("unknown appId: " + appId).toString(), null);
                // Its own paths go out as addresses on this server.
                JsonObject c = configs.getAsJsonObject(appId).deepCopy();
                if (str(c, "paymentLogUrl", "").startsWith("/")) c.addProperty("paymentLogUrl", "http://" + host + str(c, "paymentLogUrl", ""));
                return json(c);
            }
            case "/ixvotor/events":
            case "/cyviro/transaction":
            case "/rat/tag":
            case "/pririra/payment-log": {
                if (!req.method.equals("POST")) break;
                List<String> posts = store.sdkPosts.computeIfAbsent(path, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
                posts.add(req.body);
                o.addProperty("result", "ok");
                o.addProperty("count", posts.size());
                if (path.equals("/cyviro/transaction")) o.addProperty("RESPONSE_CODE", "RES001"); // the insight SDK's "stored"
                return json(o);
            }
            case "/user/api/payload2/format/json/":
            case "/user/api/payload_hd/format/json":
                return upload(req, host);
            case "/go":
                if (q.get("to") == null) return new StubServer.Answer(400, "text/plain", "to is required", null);
                return new StubServer.Answer(302, "text/plain", "", q.get("to"));
            default:
                break;
        }
        if (path.startsWith("/uploads/") && store.uploads.containsKey(path.split("/")[2])) {
            Object[] f = store.uploads.get(path.split("/")[2]);
            return new StubServer.Answer(200, (String) f[1], (byte[]) f[2], null);
        }
        if (path.matches("/(img|static)/.*|.*\\.(png|jpg|gif)")) return image(path);
        if (path.matches("/\\d+.*")) return json(liveUserInfo(path, cust, host));
        // The app's live user info path is a hidden string that gives "": it asks the root with ?bfmtNo=.
        if (path.equals("/") && q.get("bfmtNo") != null) return json(liveUserInfo("/" + q.get("bfmtNo"), cust, host));
        if (!req.method.equals("GET")) return new StubServer.Answer(404, "application/json", fail("no such API: " + path).toString(), null);
        return new StubServer.Answer(200, "text/html; charset=utf-8", html(path, q), null);
    }

    /**
     * The native home page's display zones (DynamicPageCtl, TYPE_HOME): today's home banners as the
     * slide zone, the products (at most pageSize) as the MD item zone, in display_code_list order.
     */
    private JsonObject dynamicHome(Map<String, String> q, String host) {
        JsonArray slides = new JsonArray(), items = new JsonArray();
        for (JsonObject b : banners("home", day(q.get("previewDay")))) {
            JsonObject m = new JsonObject();
            m.add("dispNm", b.get("bnnrTitl"));
            m.add("dispUrl", b.get("bnnrLinkUrl"));
            m.add("dispImflNm", b.get("bnnrImflNm"));
            m.add("memo", b.get("memo"));
            slides.add(m);
        }
        int max = q.getOrDefault("pageSize", "").matches("\\d+") ? Integer.parseInt(q.get("pageSize")) : Integer.MAX_VALUE;
        for (JsonObject p : store.list("products")) {
            if (items.size() >= max) break;
            JsonObject m = new JsonObject();
            m.addProperty("dispTrtyNm", "Recommended for you");
            m.add("itemDispNm", p.get("slitmNm"));
            m.add("sellPrc", p.get("sellPrc"));
            m.add("dispImflNm", p.get("img"));
            m.addProperty("dispUrl", "/item/ptc?slitmCd=" + p.get("slitmCd").getAsString());
            m.addProperty("optCnt", String.valueOf(p.getAsJsonArray("options").size()));
            m.addProperty("itemCnt", "0");
            items.add(m);
        }
        JsonObject zones = new JsonObject();
        zones.add("hm_good_list", slides);
        zones.add("hm_mditem_list", items);
        JsonArray codes = new JsonArray();
        codes.add("HM_GOOD_LIST");
        codes.add("HM_MDITEM_LIST");
        JsonObject o = new JsonObject();
        o.addProperty("image_server_url", "http://" + host);
        o.add("display_code_list", codes);
        o.add("display_zone_list", zones);
        return o;
    }

    /**
     * The deferred deep link of the package (data file), "" for another package; when the request
     * names its install (installId), an install is given it only once.
     */
    private JsonObject deferredDeeplink(Map<String, String> q) {
        String pkg = q.getOrDefault("package", "");
        JsonObject links = store.data.getAsJsonObject("deferredDeeplinks");
        String link = links.has(pkg) ? links.get(pkg).getAsString() : "";
        String install = q.get("installId");
        if (install != null && !install.isEmpty() && !store.deferredDeeplinksGiven.add(pkg + "/" + install)) link = "";
        JsonObject o = new JsonObject();
        o.addProperty("deeplink", link);
        return o;
    }

    /** Images (the data file's banners, products, logos): one solid block, its colour from the path. */
    private static StubServer.Answer image(String path) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(160, 80, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.85f));
        g.fillRect(0, 0, 160, 80);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return new StubServer.Answer(200, "image/png", out.toByteArray(), null);
    }

    /** A review image upload: stored as upload() does; the answer is the image's address as plain text. */
    private StubServer.Answer imageUrl(StubServer.Received req, String host) {
        StubServer.Answer a = upload(req, host);
        if (a.status != 200) return a;
        String url = JsonParser.parseString(new String(a.body, StandardCharsets.UTF_8)).getAsJsonObject().get("contents").getAsString();
        return new StubServer.Answer(200, "text/plain; charset=utf-8", url.getBytes(StandardCharsets.UTF_8), null);
    }

    /** Keeps the first file of a multipart upload and answers where it can be fetched. */
    private StubServer.Answer upload(StubServer.Received req, String host) {
        String text = new String(req.raw, StandardCharsets.ISO_8859_1);
        String type = req.headers.getOrDefault("content-type", "");
        int at = text.indexOf("filename=\""), head = at < 0 ? -1 : text.indexOf("\r\n\r\n", at);
        if (head < 0 || !type.contains("boundary=")) return new StubServer.Answer(400, "application/json", fail("a multipart file is required").toString(), null);
        String name = text.substring(at + 10, text.indexOf('"', at + 10)), media = "application/octet-stream";
        for (String line : text.substring(at, head).split("\r\n")) {
            if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) media = line.substring(13).trim();
        }
        int end = text.indexOf("\r\n--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), head + 4);
        byte[] bytes = java.util.Arrays.copyOfRange(req.raw, head + 4, end < 0 ? req.raw.length : end);
        String id = UUID.randomUUID().toString();
        store.uploads.put(id, new Object[]{name, media, bytes});
        JsonObject o = new JsonObject();
        o.addProperty("contents", "http://" + host + "/uploads/" + id + "/" + name);
        o.addProperty("file_name", name);
        o.addProperty("media_type", media);
        return json(o);
    }

    /** A plain page for the web views; search and list pages show the products matching the keyword. */
    private String html(String path, Map<String, String> q) {
        String keyword = q.getOrDefault("searchTerm", q.getOrDefault("keyword", ""));
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(path)).append("</title></head><body><h1>").append(escape(path)).append("</h1>");
        if (path.startsWith("/search")) {
            sb.append("<form action=\"/search\"><input name=\"searchTerm\" value=\"").append(escape(keyword)).append("\"><button>Search</button></form>");
        }
        sb.append("<ul>");
        for (JsonObject p : store.list("products")) {
            String cd = p.get("slitmCd").getAsString();
            if (q.containsKey("slitmCd") && !cd.equals(q.get("slitmCd"))) continue;
            if (!p.get("slitmNm").getAsString().toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) continue;
            sb.append("<li><a href=\"/item/ptc?slitmCd=").append(cd).append("\">").append(escape(p.get("slitmNm").getAsString()))
                    .append("</a> ").append(p.get("sellPrc").getAsString()).append("</li>");
        }
        return sb.append("</ul></body></html>").toString();
    }

    // ---- helpers ----------------------------------------------------------------------------

    private JsonObject item(JsonObject p, String host) {
        JsonObject m = new JsonObject();
        m.add("slitmCd", p.get("slitmCd"));
        m.add("slitmNm", p.get("slitmNm"));
        m.add("sellPrc", p.get("sellPrc"));
        m.addProperty("itemImg", "http://" + host + p.get("img").getAsString());
        m.addProperty("linkUrl", "http://" + host + "/item/ptc?slitmCd=" + p.get("slitmCd").getAsString());
        return m;
    }

    private JsonArray combAttrs(JsonObject p, String typeSeq) {
        JsonArray out = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("options")) {
            JsonObject opt = e.getAsJsonObject();
            if (typeSeq != null && !typeSeq.equals(opt.get("type").getAsString())) continue;
            int seq = 0;
            for (JsonElement v : opt.getAsJsonArray("values")) {
                JsonObject a = new JsonObject();
                a.add("slitmCd", p.get("slitmCd"));
                a.add("uitmAttrTypeSeq", opt.get("type"));
                a.add("uitmAttrTypeNm", opt.get("typeNm"));
                a.addProperty("uitmSeq", ++seq);
                a.add("uitmAttrNm", v);
                out.add(a);
            }
        }
        return out;
    }

    private List<JsonObject> banners(String zone, String day) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject b : store.list("banners")) {
            if (!zone.equals(b.get("zone").getAsString()) || !active(b, day)) continue;
            JsonObject m = b.deepCopy();
            m.addProperty("dispLocGbcd", zone);
            m.addProperty("dispStrtDtm", dtm(b.get("from").getAsString(), "00:00:00"));
            m.addProperty("dispEndDtm", dtm(b.get("to").getAsString(), "23:59:59"));
            m.addProperty("app", true);
            m.addProperty("mobile", true);
            out.add(m);
        }
        return out;
    }

    private static boolean active(JsonObject o, String day) {
        return o.get("from").getAsString().compareTo(day) <= 0 && o.get("to").getAsString().compareTo(day) >= 0;
    }

    private static boolean onAir(JsonObject b, String day) {
        return b.get("brodStrtDtm").getAsString().substring(0, 8).compareTo(day) <= 0
                && b.get("brodEndDtm").getAsString().substring(0, 8).compareTo(day) >= 0;
    }

    /** A yyyyMMdd day and a time as the display dates go out: yyyy-MM-dd HH:mm:ss. */
    private static String dtm(String day, String time) {
        return day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6) + " " + time;
    }

    /** The preview day when it is a yyyyMMdd date, else today. */
    private static String day(String previewDay) {
        if (previewDay != null && previewDay.matches("\\d{8}")) return previewDay;
        return new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date());
    }

    /** True when version code a is lower than b; an unknown a is not older. */
    static boolean older(String a, String b) {
        return a != null && a.matches("\\d+") && Long.parseLong(a) < Long.parseLong(b);
    }

    private boolean isVip(JsonObject cust) {
        if (cust == null) return false;
        String g = cust.get("custGradeCd").getAsString();
        return g.equals("7001") || g.equals("1001") || g.equals("2001");
    }

    private JsonObject checkPassword(String usrId, String passwd) {
        JsonObject c = store.find("customers", "usrId", usrId);
        return c != null && c.get("passwd").getAsString().equals(passwd) ? c : null;
    }

    /** The customer of a valid, signed, unexpired access token that has not logged out. */
    JsonObject customer(String token) {
        if (token == null) return null;
        String custNo = store.sessions.get(token);
        String[] parts = token.split("\\.");
        if (custNo == null || parts.length != 3 || !sign(parts[0] + "." + parts[1]).equals(parts[2])) return null;
        JsonObject payload = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        if (payload.get("exp").getAsLong() < System.currentTimeMillis() / 1000) return null;
        return store.find("customers", "custNo", custNo);
    }

    /** A JWT (HS256) whose payload carries what JWTUtil reads: exp, iat and body. */
    private String token(JsonObject c, long exp) {
        JsonObject body = new JsonObject();
        body.add("userId", c.get("usrId"));
        body.add("custNo", c.get("custNo"));
        body.add("custGradeCd", c.get("custGradeCd"));
        body.add("custGradeCdNm", c.get("custGradeCdNm"));
        body.add("adult", c.get("adult"));
        body.addProperty("terminal", "app");
        JsonObject payload = new JsonObject();
        payload.addProperty("exp", exp);
        payload.addProperty("iat", System.currentTimeMillis() / 1000);
        payload.addProperty("jti", UUID.randomUUID().toString());
        payload.add("sub", c.get("usrId"));
        payload.add("body", body);
        Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
        String unsigned = enc.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + enc.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8));
        return unsigned + "." + sign(unsigned);
    }

    private String sign(String s) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret, "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** An opaque customer identifier that the server maps back; it does not reveal the custNo. */
    private String encrypt(String custNo) {
        String enc = sign("cust:" + custNo).substring(0, 22);
        store.encCustNos.put(enc, custNo);
        return enc;
    }

    private String custNoOf(JsonObject in) {
        String custNo = str(in, "custNo", null);
        if (custNo == null || custNo.isEmpty()) custNo = store.encCustNos.get(str(in, "ecrytCustIdntVal", ""));
        return custNo != null && store.find("customers", "custNo", custNo) != null ? custNo : null;
    }

    static JsonObject ok(JsonElement respData) {
        JsonObject o = new JsonObject();
        o.addProperty("successYn", "Y");
        o.addProperty("respCode", OK_CODE);
        o.addProperty("respMsg", "");
        o.add("respData", respData);
        return o;
    }

    static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("successYn", "N");
        o.addProperty("respCode", FAIL_CODE);
        o.addProperty("respMsg", msg);
        return o;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    static String str(JsonObject o, String k, String dflt) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : dflt;
    }

    private static StubServer.Answer json(JsonObject o) {
        return new StubServer.Answer(200, "application/json; charset=utf-8", new Gson().toJson(o), null);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
