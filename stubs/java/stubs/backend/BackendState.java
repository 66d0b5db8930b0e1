package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.util.PasswordEncoder;

/**
 * The backend stand-in's data (loaded from the data set) and the endpoints BackendServer routes to
 * it; users, sessions, balances, bets, feedback and favourites change in memory as calls come in.
 */
class BackendState {
    static final Gson GSON = new Gson();

    private final JsonObject data;
    /** userCode -> user, with "passwordDigest" in place of the data set's plain "password". */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** token -> userCode */
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, List<JsonObject>> bets = new HashMap<>();
    private final Map<String, List<JsonObject>> feedback = new HashMap<>();
    private final Map<String, List<JsonObject>> favourites = new HashMap<>();
    private int nextId = 1;

    private BackendState(JsonObject data) {
        this.data = data;
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            // Passwords reach the server as the app's digest (PasswordEncoder), so that is kept.
            user.addProperty("passwordDigest", PasswordEncoder.encode(user.remove("password").getAsString()));
            if (user.has("payPassword"))
                user.addProperty("payPasswordDigest", PasswordEncoder.encode(user.remove("payPassword").getAsString()));
            users.put(user.get("userCode").getAsString(), user);
        }
    }

    static BackendState load(File file) throws IOException {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return new BackendState(JsonParser.parseString(text).getAsJsonObject());
    }

    void register(BackendServer server) {
        server.route("api/v2/sysDict/querySystemConfig", true, call -> data.get("systemConfig"));
        server.route("api/v2/app/getLanguageConfig", true, call -> data.get("languages"));
        server.route("api/v2/cms/queryAnnounceEssayList", false, this::notices);
        server.route("api/v2/user/login", true, this::login);
        server.route("api/v2/user/register", true, this::register);
        server.route("api/v2/user/loginOut", true, this::loginOut);
        server.route("api/v2/user/queryUserInfo", false, this::queryUserInfo);
        server.route("api/v2/user/queryBalance", false, this::queryBalance);
        server.route("api/v2/home/index", false, this::homeIndex);
        server.route("api/v2/lottery/queryLotteryList", false, this::queryLotteryList);
        server.route("api/v2/user/recharge", true, this::recharge);
        server.route("api/v2/user/takeFee", true, this::takeFee);
        server.route("api/v2/lottery/betting", true, this::placeBet);
        server.route("api/v2/betting/queryBettingInfoList", false, this::queryBettingInfoList);
        server.route("api/v2/chat/queryChatRoomComboBox", false, this::chatRooms);
        server.route("api/v2/cms/queryDiscountActivityList", false, this::promotions);
        server.route("api/v2/user/addCustomerFeedback", true, this::addFeedback);
        server.route("api/v2/user/queryCustomerFeedbackList", false, this::queryFeedbackList);
        server.route("api/v2/lotUserFavorites/save", true, this::saveFavourite);
        server.route("api/v2/lotUserFavorites/delete", true, this::deleteFavourite);
        server.route("api/v2/lotUserFavorites/favoritesList", true, this::favouritesList);
    }

    // ---- users and sessions ----

    private synchronized Object login(BackendServer.Call call) {
        String userCode = required(call.body, "userCode");
        String password = required(call.body, "password");
        JsonObject user = users.get(userCode);

        if (user == null || !user.get("passwordDigest").getAsString().equals(password))
            throw new BackendServer.Refusal(BackendServer.ERROR, "wrong user name or password");
        return openSession(user);
    }

    private synchronized Object register(BackendServer.Call call) {
        String userCode = required(call.body, "userCode");
        String password = required(call.body, "password");

        if (users.containsKey(userCode))
            throw new BackendServer.Refusal(BackendServer.ERROR, "user name already taken");
        JsonObject user = new JsonObject();
        user.addProperty("userId", String.valueOf(20000 + users.size()));
        user.addProperty("userCode", userCode);
        user.addProperty("passwordDigest", password);
        user.addProperty("nickName", userCode);
        user.addProperty("phone", optional(call.body, "phone"));
        user.addProperty("areaCode", optional(call.body, "areaCode"));
        user.addProperty("email", optional(call.body, "email"));
        user.addProperty("realName", optional(call.body, "realName"));
        user.addProperty("currency", "CNY");
        String userType = optional(call.body, "userType");
        user.addProperty("userType", userType.isEmpty() ? "01" : userType);
        user.addProperty("userLevel", "0");
        user.addProperty("levelName", "VIP0");
        user.addProperty("expandCode", optional(call.body, "expandCode"));
        user.addProperty("balance", 0.0);
        users.put(userCode, user);
        return openSession(user);
    }

    private synchronized Object loginOut(BackendServer.Call call) {
        user(call);
        sessions.remove(call.header("token"));
        return null;
    }

    private synchronized Object queryUserInfo(BackendServer.Call call) {
        String userId = optional(call.body, "userId");
        JsonObject user = userId.isEmpty() ? user(call) : null;
        for (JsonObject each : users.values())
            if (each.get("userId").getAsString().equals(userId))
                user = each;
        if (user == null)
            throw new BackendServer.Refusal(BackendServer.ERROR, "no such user");

        JsonObject profile = new JsonObject();
        profile.add("userCode", user.get("userCode"));
        profile.add("nickName", user.get("nickName"));
        profile.addProperty("imgUrl", "");
        profile.addProperty("userLevelIcon", "");
        profile.addProperty("betHitRate", hitRate(user.get("userCode").getAsString()));
        return profile;
    }

    private synchronized Object queryBalance(BackendServer.Call call) {
        JsonObject user = user(call);
        double balance = user.get("balance").getAsDouble();
        JsonObject answer = new JsonObject();
        answer.addProperty("totalAmount", balance);
        answer.addProperty("balance", balance);
        answer.addProperty("frozen", 0.0);
        answer.addProperty("balanceWithDraw", balance);
        return answer;
    }

    /** Credits the amount at once: the stand-in has no payment channel to wait for. */
    private synchronized Object recharge(BackendServer.Call call) {
        JsonObject user = user(call);
        double amount = amount(call.body, "totalFee");
        user.addProperty("balance", user.get("balance").getAsDouble() + amount);
        JsonObject order = new JsonObject();
        order.addProperty("orderId", String.valueOf(nextId++));
        order.addProperty("orderMoney", String.valueOf(amount));
        order.addProperty("type", optional(call.body, "rechargeType"));
        order.addProperty("content", "");
        order.addProperty("stepDescribe", "credited");
        return order;
    }

    /** Withdrawal: needs the pay password (sent as the app's digest) and enough balance. */
    private synchronized Object takeFee(BackendServer.Call call) {
        JsonObject user = user(call);
        double amount = amount(call.body, "totalFee");
        String payPwd = required(call.body, "payPwd");
        if (!user.has("payPasswordDigest"))
            throw new BackendServer.Refusal(BackendServer.ERROR, "set a pay password first");
        if (!user.get("payPasswordDigest").getAsString().equals(payPwd))
            throw new BackendServer.Refusal(BackendServer.ERROR, "wrong pay password");
        double balance = user.get("balance").getAsDouble();
        if (amount > balance)
            throw new BackendServer.Refusal(BackendServer.ERROR, "insufficient balance");
        user.addProperty("balance", balance - amount);
        return null;
    }

    // ---- home and lotteries ----

    private synchronized Object homeIndex(BackendServer.Call call) {
        JsonObject answer = new JsonObject();
        answer.add("bannerList", data.get("banners"));
        JsonArray lotteries = new JsonArray();
        for (JsonElement group : data.getAsJsonArray("lotteryTypes"))
            for (JsonElement lottery : group.getAsJsonObject().getAsJsonArray("lotteryList")) {
                JsonObject item = lottery.getAsJsonObject().deepCopy();
                item.add("lotteryType", group.getAsJsonObject().get("lotteryType"));
                lotteries.add(item);
            }
        answer.add("lotteryList", lotteries);
        answer.add("platforms", new JsonArray());
        answer.add("prizeList", new JsonArray());
        return answer;
    }

    private synchronized Object queryLotteryList(BackendServer.Call call) {
        String lotteryType = optional(call.body, "lotteryType");
        JsonArray groups = new JsonArray();
        for (JsonElement group : data.getAsJsonArray("lotteryTypes"))
            if (lotteryType.isEmpty() || lotteryType.equals(group.getAsJsonObject().get("lotteryType").getAsString()))
                groups.add(group);
        JsonObject answer = new JsonObject();
        answer.add("lotteryTypeList", groups);
        return answer;
    }

    private JsonObject lottery(String lotteryId) {
        for (JsonElement group : data.getAsJsonArray("lotteryTypes"))
            for (JsonElement lottery : group.getAsJsonObject().getAsJsonArray("lotteryList"))
                if (lottery.getAsJsonObject().get("lotteryId").getAsString().equals(lotteryId))
                    return lottery.getAsJsonObject();
        return null;
    }

    // ---- bets ----

    /** Answers the balance after the bet, which the app stores and shows. */
    private synchronized Object placeBet(BackendServer.Call call) {
        JsonObject user = user(call);
        double total = call.body.has("totalMoney") ? call.body.get("totalMoney").getAsDouble() : 0;
        JsonArray infos = call.body.has("bettingInfoList") ? call.body.getAsJsonArray("bettingInfoList") : new JsonArray();
        JsonArray records = call.body.has("bettingRecordList") ? call.body.getAsJsonArray("bettingRecordList") : new JsonArray();

        if (infos.size() == 0 || total <= 0)
            throw new BackendServer.Refusal(BackendServer.ERROR, "no bet");
        double balance = user.get("balance").getAsDouble();
        if (total > balance)
            throw new BackendServer.Refusal(BackendServer.ERROR, "insufficient balance");
        List<JsonObject> placed = new ArrayList<>();
        for (JsonElement element : infos) {
            JsonObject info = element.getAsJsonObject().deepCopy();
            JsonObject lottery = lottery(optional(info, "lotteryId"));
            if (lottery == null)
                throw new BackendServer.Refusal(BackendServer.ERROR, "no such lottery");
            info.addProperty("userBettingRecordId", String.valueOf(nextId++));
            info.add("userCode", user.get("userCode"));
            info.add("lotteryName", lottery.get("lotteryName"));
            if (records.size() > 0)
                info.add("periodNo", records.get(0).getAsJsonObject().get("periodNo"));
            info.addProperty("buyMoney", info.has("bettingMoney") ? info.get("bettingMoney").getAsDouble() : 0);
            info.addProperty("status", "0");
            info.addProperty("statusDesc", "waiting for the draw");
            info.addProperty("prize", 0.0);
            placed.add(info);
        }
        bets.computeIfAbsent(user.get("userCode").getAsString(), k -> new ArrayList<>()).addAll(placed);
        user.addProperty("balance", balance - total);
        return balance - total;
    }

    private synchronized Object queryBettingInfoList(BackendServer.Call call) {
        JsonObject user = user(call);
        String lotteryId = optional(call.body, "lotteryId");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject bet : bets.getOrDefault(user.get("userCode").getAsString(), new ArrayList<>()))
            if (lotteryId.isEmpty() || lotteryId.equals(optional(bet, "lotteryId")))
                mine.add(0, bet);
        JsonObject answer = new JsonObject();
        answer.add("bettingInfoList", GSON.toJsonTree(page(mine, call.body)));
        answer.addProperty("total", mine.size());
        return answer;
    }

    private double hitRate(String userCode) {
        List<JsonObject> mine = bets.getOrDefault(userCode, new ArrayList<>());
        int won = 0;
        for (JsonObject bet : mine)
            if (bet.get("prize").getAsDouble() > 0)
                won++;
        return mine.isEmpty() ? 0 : (double) won / mine.size();
    }

    // ---- chat rooms and promotions ----

    private synchronized Object chatRooms(BackendServer.Call call) {
        String roomNo = optional(call.body, "roomNo");
        JsonArray rooms = new JsonArray();
        for (JsonElement room : data.getAsJsonArray("chatRooms"))
            if (roomNo.isEmpty() || roomNo.equals(room.getAsJsonObject().get("roomNo").getAsString()))
                rooms.add(room);
        return rooms;
    }

    private synchronized Object promotions(BackendServer.Call call) {
        String frontType = optional(call.body, "frontType");
        List<JsonObject> shown = new ArrayList<>();
        for (JsonElement promotion : data.getAsJsonArray("promotions"))
            if (frontType.isEmpty() || frontType.equals(optional(promotion.getAsJsonObject(), "frontType")))
                shown.add(promotion.getAsJsonObject());
        JsonObject answer = new JsonObject();
        answer.add("list", GSON.toJsonTree(page(shown, call.body)));
        answer.addProperty("total", shown.size());
        return answer;
    }

    /** Notices of the asked types ("01,03" asks for two). */
    private synchronized Object notices(BackendServer.Call call) {
        List<String> types = java.util.Arrays.asList(optional(call.body, "type").split(","));
        List<JsonObject> shown = new ArrayList<>();
        for (JsonElement notice : data.getAsJsonArray("notices"))
            if (types.contains("") || types.contains(optional(notice.getAsJsonObject(), "type")))
                shown.add(notice.getAsJsonObject());
        JsonObject answer = new JsonObject();
        answer.addProperty("total", shown.size());
        answer.add("list", GSON.toJsonTree(page(shown, call.body)));
        return answer;
    }

    // ---- feedback and favourites ----

    private synchronized Object addFeedback(BackendServer.Call call) {
        JsonObject user = user(call);
        JsonObject record = new JsonObject();
        record.addProperty("title", optional(call.body, "title"));
        record.addProperty("content", required(call.body, "content"));
        record.addProperty("attachment", optional(call.body, "attachment"));
        record.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        record.add("createUserCode", user.get("userCode"));
        record.addProperty("reply", "");
        record.addProperty("stauts", "0");
        feedback.computeIfAbsent(user.get("userCode").getAsString(), k -> new ArrayList<>()).add(0, record);
        return null;
    }

    private synchronized Object queryFeedbackList(BackendServer.Call call) {
        List<JsonObject> mine = feedback.getOrDefault(user(call).get("userCode").getAsString(), new ArrayList<>());
        JsonObject answer = new JsonObject();
        answer.addProperty("total", mine.size());
        answer.add("userFeedbackList", GSON.toJsonTree(page(mine, call.body)));
        return answer;
    }

    private synchronized Object saveFavourite(BackendServer.Call call) {
        JsonObject user = user(call);
        JsonObject favourite = call.body.deepCopy();
        required(call.body, "link");
        favourite.addProperty("userFavoritesId", String.valueOf(nextId++));
        favourite.add("userId", user.get("userId"));
        favourite.addProperty("createDate", System.currentTimeMillis());
        favourites.computeIfAbsent(user.get("userCode").getAsString(), k -> new ArrayList<>()).add(favourite);
        return null;
    }

    private synchronized Object deleteFavourite(BackendServer.Call call) {
        String id = required(call.body, "userFavoritesId");
        List<JsonObject> mine = favourites.getOrDefault(user(call).get("userCode").getAsString(), new ArrayList<>());
        if (!mine.removeIf(favourite -> id.equals(optional(favourite, "userFavoritesId"))))
            throw new BackendServer.Refusal(BackendServer.ERROR, "no such favourite");
        return null;
    }

    private synchronized Object favouritesList(BackendServer.Call call) {
        String parentId = optional(call.body, "parentId");
        List<JsonObject> answer = new ArrayList<>();
        for (JsonObject favourite : favourites.getOrDefault(user(call).get("userCode").getAsString(), new ArrayList<>()))
            if (parentId.isEmpty() || parentId.equals(optional(favourite, "parentId")))
                answer.add(favourite);
        return answer;
    }

    // ---- helpers ----

    private JsonObject openSession(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.get("userCode").getAsString());
        JsonObject info = user.deepCopy();
        info.remove("passwordDigest");
        info.remove("payPasswordDigest");
        info.addProperty("token", token);
        info.addProperty("payPwdFlag", user.has("payPasswordDigest") ? "1" : "0");
        return info;
    }

    /** The user of the session the "token" header names; none means the login has expired. */
    private JsonObject user(BackendServer.Call call) {
        String userCode = sessions.get(call.header("token"));
        if (userCode == null)
            throw new BackendServer.Refusal(BackendServer.LOGIN_EXPIRED, "login expired, please log in again");
        return users.get(userCode);
    }

    private static String required(JsonObject body, String name) {
        String value = optional(body, name);
        if (value.isEmpty())
            throw new BackendServer.Refusal(BackendServer.ERROR, name + " is required");
        return value;
    }

    /** A required amount, sent as number or text, above zero. */
    private static double amount(JsonObject body, String name) {
        double amount;
        try {
            amount = Double.parseDouble(required(body, name));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0)
            throw new BackendServer.Refusal(BackendServer.ERROR, name + " must be above zero");
        return amount;
    }

    private static String optional(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** Page "current" (from 1) of "size" items; no size means all. */
    private static List<JsonObject> page(List<JsonObject> items, JsonObject body) {
        int size = body.has("size") ? body.get("size").getAsInt() : 0;
        if (size <= 0)
            return items;
        int current = Math.max(1, body.has("current") ? body.get("current").getAsInt() : 1);
        int from = Math.min(items.size(), (current - 1) * size);
        return items.subList(from, Math.min(items.size(), from + size));
    }
}
