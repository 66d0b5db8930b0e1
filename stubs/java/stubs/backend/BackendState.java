/*
 * Keeps an in-memory imitation of the app's backend: load reads a JSON data set once, register
 * binds each request path to a handler, and each handler reads the call's body and headers, then
 * answers a JSON tree or throws a refusal. Handlers that touch shared state are synchronized on
 * the instance. All balance moves go through change, whose ledger entries later feed reports,
 * rankings and gift totals by trade type. Draws are never stored: periods are cut from the clock,
 * each period's numbers are seeded by lottery and period, and settle pays waiting bets lazily when
 * a handler reads them.
 */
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
 * it; users, sessions, balances and their ledger, bets, bank cards, records of recharges,
 * withdrawals and transfers, platform balances, red packets, sign-ins, gifts, invitation links,
 * feedback, favourites, logins, commissions, interest wallets, borrows, banker rooms, their bankers and banker queues change in memory as
 * calls come in. Draws are made per period from the clock (each lottery's prizeInterval), the
 * same numbers for the same lottery and period.
 */
class BackendState {
    static final Gson GSON = new Gson();

    private final JsonObject data;
    /** userCode -> user, with "passwordDigest" in place of the data set's plain "password". */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** token -> userCode */
    private final Map<String, String> sessions = new HashMap<>();
    /** deviceId -> token of the last login from that device */
    private final Map<String, String> deviceSessions = new HashMap<>();
    private final Map<String, List<JsonObject>> bets = new HashMap<>();
    private final Map<String, List<JsonObject>> feedback = new HashMap<>();
    private final Map<String, List<JsonObject>> favourites = new HashMap<>();
    /** userCode -> kind ("recharges", "withdrawals", "ledger", "transfers", "cards", "expands") -> records */
    private final Map<String, Map<String, List<JsonObject>>> records = new HashMap<>();
    /** userCode -> platformId -> balance on that game platform */
    private final Map<String, Map<String, Double>> platformBalances = new HashMap<>();
    /** userCode -> day of the last sign-in (yyyyMMdd) */
    private final Map<String, String> signedIn = new HashMap<>();
    /** redpacketChatId -> packet: sender, money left, shares left, grabs */
    private final Map<String, JsonObject> redpackets = new LinkedHashMap<>();
    /** userCode -> gift conditions claimed ("courtesyId:conditionId") */
    private final Map<String, java.util.Set<String>> claimed = new HashMap<>();
    /** userCode -> interest wallet (balance, interest, agreement) */
    private final Map<String, JsonObject> wallets = new HashMap<>();
    /** phone number -> the last SMS code sent to it, until it is used */
    private final Map<String, String> smsCodes = new HashMap<>();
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
        if (data.has("bets"))
            for (JsonElement element : data.getAsJsonArray("bets"))
                bookBet(element.getAsJsonObject().deepCopy());
        // The data set's feedback ("feedback"), sent as the stand-in starts.
        if (data.has("feedback"))
            for (JsonElement element : data.getAsJsonArray("feedback")) {
                JsonObject one = element.getAsJsonObject();
                one.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
                feedback.computeIfAbsent(one.get("createUserCode").getAsString(), k -> new ArrayList<>()).add(one);
            }
    }

    /**
     * A bet of the data set ("bets"), booked as placeBet books one, placed minutesAgo before the
     * stand-in starts (today at the earliest), with its ledger entry; the user's balance is after it.
     * A bet the data set gives as won ("status" "02" with its "prize") is settled so, its prize booked.
     */
    private void bookBet(JsonObject bet) {
        JsonObject user = users.get(bet.get("userCode").getAsString());
        JsonObject lottery = lottery(bet.get("lotteryId").getAsString());
        long now = System.currentTimeMillis();
        long time = Math.max(now - bet.remove("minutesAgo").getAsLong() * 60000, now - Math.floorMod(now + java.util.TimeZone.getDefault().getOffset(now), 86400000L));
        bet.addProperty("userBettingRecordId", String.valueOf(nextId++));
        bet.add("lotteryName", lottery.get("lotteryName"));
        bet.add("playName", play(lottery, bet.get("lotteryPlayId").getAsString()).get("playName"));
        bet.addProperty("periodNo", periodNo(lottery, time));
        bet.addProperty("multiple", 1);
        bet.add("buyMoney", bet.get("bettingMoney"));
        boolean won = "02".equals(optional(bet, "status"));
        bet.addProperty("status", won ? "02" : "00");
        bet.addProperty("createTime", time);
        bet.addProperty("statusDesc", won ? "won" : "waiting for the draw");
        bet.addProperty("prize", won ? bet.get("prize").getAsDouble() : 0.0);
        bets.computeIfAbsent(code(user), k -> new ArrayList<>()).add(bet);
        user.addProperty("balance", user.get("balance").getAsDouble() + bet.get("buyMoney").getAsDouble());
        change(user, -bet.get("buyMoney").getAsDouble(), "03", "bet");
        recordsOf(user, "ledger").get(0).addProperty("tradeTime", String.valueOf(time));
        if (won) {
            user.addProperty("balance", user.get("balance").getAsDouble() - bet.get("prize").getAsDouble());
            change(user, bet.get("prize").getAsDouble(), "04", "prize");
            recordsOf(user, "ledger").get(0).addProperty("tradeTime", String.valueOf(time));
        }
    }

    static BackendState load(File file) throws IOException {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return new BackendState(JsonParser.parseString(text).getAsJsonObject());
    }

    /** The data set's fixed answer for a path (its "answers" entry), or null. */
    JsonElement answer(String path) {
        JsonObject answers = data.getAsJsonObject("answers");
        return answers != null ? answers.get(path) : null;
    }

    void register(BackendServer server) {
        server.route("api/v2/sysDict/querySystemConfig", this::systemConfig);
        server.route("api/v2/app/getLanguageConfig", call -> data.get("languages"));
        server.route("api/v2/app/getLatestVersion", call -> data.get("version"));
        server.route("lottery-opencode/api/app/getApiLine", "listHelpCenterArticles", this::apiLines);
        server.route("api/v2/app/getApiLineRspTime", "fetchHelpCenterContent", call -> lineSpeed());
        server.route("api/v2/cms/queryAnnounceEssayList", this::notices);
        server.route("api/v2/user/login", this::login);
        server.route("api/v2/user/register", this::register);
        server.route("api/v2/user/getPlayAccount", call -> playAccount());
        server.route("api/v2/user/loginOut", this::loginOut);
        server.route("api/v2/user/queryUserInfo", this::queryUserInfo);
        server.route("api/v2/user/queryBalance", this::queryBalance);
        server.route("api/v2/user/balanceAdnSign", this::balanceAndSign);
        server.route("api/v2/user/sign", this::signIn);
        server.route("api/v2/user/setPayPwd", this::setPayPwd);
        server.route("api/v2/user/modifyPassword", this::modifyPassword);
        server.route("api/v2/user/passWordUserCode", this::userByPhoneTail);
        server.route("api/v2/user/smsYunXinPhone", this::sendSmsCode);
        server.route("api/v2/user/resetLoginPwd", this::resetLoginPassword);
        server.route("api/v2/user/updatePhone", this::updatePhone);
        server.route("api/v2/user/queryCurrencyExchangeInfo", this::currencyRate);
        server.route("api/v2/user/queryCurrencyExchangeByScur", this::currencyRate);
        server.route("api/v2/user/updateNickName", call -> update(call, "nickName", "nickName"));
        server.route("api/v2/user/updateName", call -> update(call, "newRealname", "realName"));
        server.route("api/v2/user/isqueryUserMessage", this::userCounts);
        server.route("api/v2/cms/headImg", this::headImages);
        server.route("api/v2/user/courtesy/getDetail", this::courtesyDetail);
        server.route("api/v2/cms/queryDiscountActivityById", this::promotion);
        server.route("api/v2/agent/queryTeamReport", this::agentTeamReport);
        server.route("api/v2/agent/listTeamSubusers", this::teamMembers);
        server.route("api/v2/agent/queryAgentBettingList", this::agentBets);
        server.route("api/v2/agent/queryAgentBalanceDetailList", this::agentLedger);
        server.route("api/v2/agent/subuser/income", this::subuserIncome);
        server.route("api/v2/agent/subuser/rebate", this::subuserRebate);
        server.route("party/v2/game/queryGameBettingList", this::gameBets);
        server.route("api/v2/cms/queryAdvisoryEssayById", this::essay);
        server.route("api/v2/user/findUserLoginLog", this::loginLog);
        server.route("api/v2/user/updateUserImg", this::updateAvatar);
        server.route("api/v2/conduct/queryUserYebInfo", this::yebInfo);
        server.route("api/v2/conduct/queryUserYebInterest", this::yebInterest);
        server.route("api/v2/conduct/agreeYeb", this::agreeYeb);
        server.route("api/v2/conduct/yebTransform", this::yebTransform);
        server.route("api/v2/conduct/queryYebTradeList", this::yebTrades);
        server.route("api/v2/conduct/getUserJiebeiInfo", this::jiebeiInfo);
        server.route("api/v2/conduct/permitJiebeiConduct", this::permitJiebei);
        server.route("api/v2/conduct/borrowFromJiebei", this::borrow);
        server.route("api/v2/conduct/repaymentJiebei", this::repay);
        server.route("api/v2/conduct/queryBorrowList", call -> borrowRecords(call, "borrows"));
        server.route("api/v2/conduct/queryRepaymentList", call -> borrowRecords(call, "repayments"));
        server.route("api/v2/user/handsfeeRecharge", this::handsFee);
        server.route("api/v2/sysDict/queryItemList", this::dictionary);
        server.route("api/v2/home/index", this::homeIndex);
        server.route("api/v2/lottery/queryLotteryList", this::queryLotteryList);
        server.route("api/v2/lottery/queryLottery", this::queryLottery);
        server.route("api/v2/lottery/queryLotteryRecordList", this::currentPeriod);
        server.route("api/v2/lottery/queryPrizeList", call -> prizeList());
        server.route("api/v2/lottery/queryChatPrizeList", call -> prizeList());
        server.route("api/v2/lottery/queryPrizeHistoryList", this::prizeHistory);
        server.route("api/v2/user/userChatRank", this::chatRank);
        server.route("api/v2/lottery/queryPrizeRankingList", call -> prizeRanking());
        server.route("api/v2/lottery/queryLotteryNumberByPeriod", this::drawsOfPeriods);
        server.route("api/v2/lottery/queryLotteryRecordListV2", this::recentDraws);
        server.route("api/v2/lottery/getLotteryDetailV2", this::playTree);
        server.route("api/v2/lottery/queryPlayLayoutByBettingId", this::playNode);
        server.route("api/v2/lottery/queryLotteryTypeRuleList", call -> typeRules());
        server.route("api/v2/lottery/dragon", call -> dragons());
        server.route("api/v2/trend/queryAllLotterys", call -> trendLotteries());
        server.route("api/v2/trend/queryAllDisplays", this::trendDisplays);
        server.route("api/v2/trend/queryOpencodes", this::openCodes);
        server.route("api/v2/betShare/getTodayBetWin", this::todayBetWin);
        server.route("api/v2/betShare/shareRecord", this::shareRecord);
        server.route("api/v2/betShare/shareTodayBetWin", this::shareTodayBetWin);
        server.route("api/v2/user/recharge", this::recharge);
        server.route("api/v2/user/queryRechargeList", call -> records(call, "recharges", "rechargeList"));
        server.route("api/v2/user/takeFee", this::takeFee);
        server.route("api/v2/user/queryTakeFeeList", call -> records(call, "withdrawals", "takeFeeList"));
        server.route("api/v2/user/queryBalanceDetailList", call -> records(call, "ledger", "balanceDetailList"));
        server.route("api/v2/lottery/betting", this::placeBet);
        server.route("api/v2/betting/follow", this::followOrder);
        server.route("api/v2/betting/queryBettingInfoList", this::queryBettingInfoList);
        server.route("api/v2/betting/cancleBettingRecord", this::cancelBet);
        server.route("api/v2/betting/queryBettingInfoById", this::bet);
        server.route("api/v2/user/queryLotUserBankInfo", this::bankInfo);
        server.route("api/v2/user/queryLotUserCodeQuantity", this::bankInfo);
        server.route("api/v2/user/bandingBankInfo", this::bindBank);
        server.route("api/v2/user/unBindBank", this::unbindBank);
        server.route("api/v2/user/queryBankFrom", this::bankFrom);
        server.route("api/v2/user/sendRedpacket", this::sendRedpacket);
        server.route("api/v2/user/redpacketChatConfig", this::redpacketConfig);
        server.route("api/v2/user/redpacketStatus", this::redpacketStatus);
        server.route("api/v2/user/receiveRedpacket", this::receiveRedpacket);
        server.route("api/v2/user/redpacketList", this::redpacketList);
        server.route("api/v2/user/queryUnclaimedRedpacket", this::unclaimedRedpackets);
        server.route("api/v2/hbgame/hbRoomList", this::hbRoomList);
        server.route("api/v2/conduct/queryLotteryRoomBankerInfo", this::roomBanker);
        server.route("api/v2/conduct/joinOrQuitBankerQueue", this::joinOrQuitBankerQueue);
        server.route("api/v2/conduct/queryRoomBankerQueue", this::bankerQueue);
        server.route("api/v2/conduct/becomeRoomBanker", this::becomeRoomBanker);
        server.route("api/v2/conduct/giveUpBecomeBanker", this::giveUpBecomeBanker);
        server.route("api/v2/conduct/queryBankerProfitRecord", this::bankerProfits);
        server.route("api/v2/conduct/queryLotteryRoomByAreaAndNo", this::lotteryRooms);
        server.route("api/v2/conduct/queryRoomLotterys", this::roomLotteries);
        server.route("api/v2/conduct/createLotteryRoom", this::createLotteryRoom);
        server.route("api/v2/hbgame/sendRedpacket", this::sendHbRedpacket);
        server.route("api/v2/hbgame/hbStatus", this::hbStatus);
        server.route("api/v2/hbgame/receiveRedpacket", this::receiveHbRedpacket);
        server.route("api/v2/hbgame/userHbGetInfo", this::userHbInfo);
        server.route("api/v2/hbgame/hbLite", this::hbLite);
        server.route("party/v2/game/queryLotUserAccount", this::platformAccounts);
        server.route("party/v2/game/transform", this::transform);
        server.route("party/v2/game/queryAllPlatformGames", call -> listed(call, "party/v2/game/queryAllPlatformGames", "platformCode"));
        server.route("party/v2/game/queryPlatformGames", call -> listed(call, "party/v2/game/queryPlatformGames", "platformCode"));
        server.route("party/v2/game/queryTypePlatforms", call -> listed(call, "party/v2/game/queryTypePlatforms", "typeCode"));
        server.route("party/v2/game/queryTransformList", call -> records(call, "transfers", "list"));
        server.route("party/v2/game/loginGame", this::loginGame);
        server.route("party/v2/game/kickUser", call -> null);
        server.route("api/v2/user/activity/courtesy", this::courtesies);
        server.route("api/v2/user/get/courtesy", this::claimCourtesy);
        server.route("api/v2/user/queryUserExpandList", this::expandList);
        server.route("api/v2/user/addExpand", this::addExpand);
        server.route("api/v2/user/deleteExpand", this::deleteExpand);
        server.route("api/v2/agent/subuser/list", this::subusers);
        server.route("api/v2/agent/subuser/direct", this::subusers);
        server.route("api/v2/agent/addSubuser", this::addSubuser);
        server.route("api/v2/agent/subuser/teamReport", this::teamReport);
        server.route("api/v2/agent/subuser/oneReport", this::oneReport);
        server.route("api/v2/chat/queryChatRoomComboBox", this::chatRooms);
        server.route("api/v2/chat/queryChatRooms", this::chatRoomList);
        server.route("api/v2/rongyun/getToken", this::imToken);
        server.route("api/v2/chat/registerRongYunAccount", this::imGuestAccount);
        server.route("api/v2/chat/queryChatPeopleCount", this::chatRoomMember);
        server.route("api/v2/chat/queryChatCustComerService", this::privateConversations);
        server.route("api/v2/cms/queryDiscountActivityList", this::promotions);
        server.route("api/v2/user/addCustomerFeedback", this::addFeedback);
        server.route("api/v2/user/queryCustomerFeedbackList", this::queryFeedbackList);
        server.route("api/v2/lotUserFavorites/save", this::saveFavourite);
        server.route("api/v2/lotUserFavorites/delete", this::deleteFavourite);
        server.route("api/v2/lotUserFavorites/favoritesList", this::favouritesList);
    }

    // ---- users and sessions ----

    private synchronized Object login(BackendServer.Call call) {
        String userCode = required(call.body, "userCode");
        String password = required(call.body, "password");
        JsonObject user = users.get(userCode);

        if (user == null || !user.get("passwordDigest").getAsString().equals(password))
            throw new BackendServer.Refusal(BackendServer.ERROR, "wrong user name or password");
        return openSession(user, call);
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
        // A trial account opens with the play money the config promises it.
        user.addProperty("balance", "09".equals(userType) ? Double.parseDouble(config("TEST_PLAY_MONEY")) : 0.0);
        user.addProperty("bonusGroupName", 1900);
        users.put(userCode, user);
        return openSession(user, call);
    }

    private synchronized Object loginOut(BackendServer.Call call) {
        user(call);
        sessions.remove(call.header("token"));
        deviceSessions.remove(call.header("deviceId"));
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
        profile.addProperty("imgUrl", optional(user, "imgUrl"));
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

    /**
     * Credits the amount at once: the stand-in has no payment channel to wait for. A card-code (KM)
     * recharge sends the card's code with no amount: it is kept under review, nothing credited.
     */
    private synchronized Object recharge(BackendServer.Call call) {
        JsonObject user = user(call);
        boolean byCard = optional(call.body, "totalFee").matches("[0.]*") && !optional(call.body, "bankCode").isEmpty();
        double amount = byCard ? 0 : amount(call.body, "totalFee");
        if (!byCard)
            change(user, amount, "01", "recharge");
        JsonObject record = new JsonObject();
        record.addProperty("userRechargeId", String.valueOf(nextId));
        record.addProperty("totalFee", amount);
        record.addProperty("totalFeeDetail", String.format(java.util.Locale.ROOT, "%.2f", amount));
        record.addProperty("rechargeType", optional(call.body, "rechargeType"));
        record.addProperty("payType", optional(call.body, "rechargeType"));
        record.addProperty("payTypeDesc", payTypeName(call.body));
        record.addProperty("status", byCard ? "01" : "02");
        record.addProperty("statusDesc", byCard ? "under review" : "credited");
        record.addProperty("tradeNo", String.valueOf(nextId));
        record.addProperty("createTime", now());
        recordsOf(user, "recharges").add(0, record);
        JsonObject order = new JsonObject();
        order.addProperty("orderId", String.valueOf(nextId++));
        order.addProperty("orderMoney", String.valueOf(amount));
        order.addProperty("type", optional(call.body, "rechargeType"));
        order.addProperty("content", "");
        order.addProperty("stepDescribe", "credited");
        return order;
    }

    /**
     * The name of the pay type (getUsablePayType's payTopTypeName) a recharge is made through: the
     * one holding the company account or channel the request names, else the one of its code.
     */
    private String payTypeName(JsonObject body) {
        String code = optional(body, "rechargeType");
        String account = optional(body, "companyAccountId");
        String channel = optional(body, "channelId");
        JsonElement types = answer("api/v2/user/getUsablePayType");
        if (types != null)
            for (JsonElement type : types.getAsJsonArray())
                for (JsonElement each : type.getAsJsonObject().getAsJsonArray("onAndOffList"))
                    if (!account.isEmpty() && account.equals(optional(each.getAsJsonObject(), "companyAccountId"))
                            || !channel.isEmpty() && channel.equals(optional(each.getAsJsonObject(), "channelId")))
                        return type.getAsJsonObject().get("payTopTypeName").getAsString();
        if (types != null)
            for (JsonElement type : types.getAsJsonArray())
                if (code.equals(optional(type.getAsJsonObject(), "payTopTypeCode")))
                    return type.getAsJsonObject().get("payTopTypeName").getAsString();
        return code;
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
        JsonObject card = null;
        for (JsonObject each : recordsOf(user, "cards"))
            if (each.get("userBankId").getAsString().equals(optional(call.body, "userBankId")) || card == null)
                card = each;
        if (card == null)
            throw new BackendServer.Refusal(BackendServer.ERROR, "bind a bank card first");
        change(user, -amount, "02", "withdrawal");
        JsonObject record = new JsonObject();
        record.addProperty("userTakeFeeId", String.valueOf(nextId++));
        record.addProperty("takeFee", amount);
        record.addProperty("takeFeeDetail", String.format(java.util.Locale.ROOT, "%.2f", amount));
        record.add("accountName", card.get("accountName"));
        record.add("bankName", card.get("bankName"));
        record.add("bankNo", card.get("bankNo"));
        record.addProperty("status", "01");
        record.addProperty("statusDesc", "under review");
        record.addProperty("takeFeeTime", String.valueOf(System.currentTimeMillis()));
        recordsOf(user, "withdrawals").add(0, record);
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
        JsonArray platforms = new JsonArray();
        for (JsonElement platform : data.getAsJsonArray("platforms"))
            if (!"1".equals(optional(platform.getAsJsonObject(), "isMain")))
                platforms.add(platform);
        answer.add("platforms", platforms);
        answer.add("prizeList", ((JsonObject) prizeList()).get("lotteryList"));
        return answer;
    }

    private synchronized Object queryLotteryList(BackendServer.Call call) {
        String lotteryType = optional(call.body, "lotteryType");
        JsonArray groups = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonElement group : data.getAsJsonArray("lotteryTypes"))
            if (lotteryType.isEmpty() || lotteryType.equals(group.getAsJsonObject().get("lotteryType").getAsString())) {
                // Each lottery with the close of its open period, for the countdowns.
                JsonObject copy = group.getAsJsonObject().deepCopy();
                for (JsonElement lottery : copy.getAsJsonArray("lotteryList")) {
                    long interval = interval(lottery.getAsJsonObject());
                    lottery.getAsJsonObject().addProperty("nextPrizeTime", now - Math.floorMod(now, interval) + interval);
                    lottery.getAsJsonObject().addProperty("sysDate", now);
                }
                groups.add(copy);
            }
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
        if (records.size() == 0)
            records.add(new JsonObject());
        for (JsonElement element : infos) {
            for (JsonElement period : records) {
                JsonObject info = element.getAsJsonObject().deepCopy();
                JsonObject lottery = lottery(optional(info, "lotteryId"));
                if (lottery == null)
                    throw new BackendServer.Refusal(BackendServer.ERROR, "no such lottery");
                info.addProperty("userBettingRecordId", String.valueOf(nextId++));
                info.add("userCode", user.get("userCode"));
                // The banker room the bet is placed in, and its banker, if any.
                if (call.body.has("lotteryRoomId"))
                    info.add("roomId", call.body.get("lotteryRoomId"));
                if (call.body.has("bankerId"))
                    info.add("bankerId", call.body.get("bankerId"));
                info.add("lotteryName", lottery.get("lotteryName"));
                // The play's name from the lottery's tree, as the records and the order show it.
                JsonObject play = play(lottery, optional(info, "lotteryPlayId"));
                if (play != null && !info.has("playName"))
                    info.add("playName", play.get("playName"));
                // Each period asked (tracking asks several, each at its multiple "num") is booked.
                int multiple = period.getAsJsonObject().has("num") ? period.getAsJsonObject().get("num").getAsInt() : 1;
                if (period.getAsJsonObject().has("periodNo")) {
                    // Bets go on the open period (or later ones, when tracking); a drawn one is closed.
                    String periodNo = optional(period.getAsJsonObject(), "periodNo");
                    if (periodNo.compareTo(periodNo(lottery, System.currentTimeMillis())) < 0)
                        throw new BackendServer.Refusal(BackendServer.ERROR, "the period " + periodNo + " is closed");
                    info.addProperty("periodNo", periodNo);
                }
                info.addProperty("multiple", multiple);
                info.addProperty("buyMoney", (info.has("bettingMoney") ? info.get("bettingMoney").getAsDouble() : 0) * multiple);
                info.addProperty("status", "00");
                info.addProperty("createTime", System.currentTimeMillis());
                info.addProperty("statusDesc", "waiting for the draw");
                info.addProperty("prize", 0.0);
                placed.add(info);
            }
        }
        bets.computeIfAbsent(user.get("userCode").getAsString(), k -> new ArrayList<>()).addAll(placed);
        change(user, -total, "03", "bet");
        // A bet placed in a room is shown in its IM chat room (ryRoomId), to be followed until its period closes.
        if (call.body.has("ryRoomId"))
            for (JsonObject info : placed) {
                long now = System.currentTimeMillis(), interval = interval(lottery(optional(info, "lotteryId")));
                JsonObject card = info.deepCopy();
                card.addProperty("closeTime", now - Math.floorMod(now, interval) + interval);
                publishBet(user, call.body.get("ryRoomId").getAsString(), "com.alpha.expansion.iMlib.message.ChatRoomBettingMessage", card);
            }
        return balance - total;
    }

    /**
     * A shared bet as an order to follow: its entry on the lottery's open period, which closes at
     * the period's end; the follower then places it (api/v2/lottery/betting).
     */
    private synchronized Object followOrder(BackendServer.Call call) {
        user(call);
        JsonObject lottery = lotteryOf(call);
        long now = System.currentTimeMillis();
        long begin = now - Math.floorMod(now, interval(lottery));
        JsonObject record = new JsonObject();
        record.addProperty("lotteryRecordId", lottery.get("lotteryId").getAsString() + periodNo(lottery, begin));
        record.addProperty("periodNo", periodNo(lottery, begin));
        record.addProperty("num", 1);
        JsonObject answer = new JsonObject();
        answer.add("bettingInfoList", GSON.toJsonTree(java.util.Collections.singletonList(call.body)));
        answer.add("bettingRecordList", GSON.toJsonTree(java.util.Collections.singletonList(record)));
        answer.add("totalMoney", call.body.get("bettingMoney"));
        answer.addProperty("sysTime", now);
        answer.addProperty("closeTime", begin + interval(lottery));
        return answer;
    }

    private synchronized Object queryBettingInfoList(BackendServer.Call call) {
        JsonObject user = user(call);
        String lotteryId = optional(call.body, "lotteryId");
        String status = optional(call.body, "status");
        String roomId = optional(call.body, "roomId");
        settle(user);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject bet : bets.getOrDefault(user.get("userCode").getAsString(), new ArrayList<>()))
            if ((lotteryId.isEmpty() || lotteryId.equals(optional(bet, "lotteryId")))
                    && (status.isEmpty() || status.equals(optional(bet, "status")))
                    && (roomId.isEmpty() || roomId.equals(optional(bet, "roomId")))
                    && within(bet.has("createTime") ? bet.get("createTime").getAsLong() : 0, call.body, "gtBuyTime", "ltBuyTime"))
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

    private synchronized Object chatRoomList(BackendServer.Call call) {
        JsonArray rooms = (JsonArray) chatRooms(call);
        JsonObject answer = new JsonObject();
        answer.addProperty("speakStatus", "1");
        answer.add("chatRooms", rooms);
        answer.add("systemChatRooms", new JsonArray());
        answer.add("myInvited", new JsonArray());
        answer.addProperty("total", rooms.size());
        return answer;
    }

    private synchronized Object promotions(BackendServer.Call call) {
        String frontType = optional(call.body, "frontType");
        String platType = optional(call.body, "platType");
        List<JsonObject> shown = new ArrayList<>();
        for (JsonElement promotion : data.getAsJsonArray("promotions"))
            if ((frontType.isEmpty() || frontType.equals(optional(promotion.getAsJsonObject(), "frontType")))
                    && (platType.isEmpty() || platType.equals(optional(promotion.getAsJsonObject(), "type"))))
                shown.add(promotion.getAsJsonObject());
        // a link to a page of this stand-in ("/page/...") is given at the address the app called
        for (int i = 0; i < shown.size(); i++)
            if (optional(shown.get(i), "targetUrl").startsWith("/")) {
                shown.set(i, shown.get(i).deepCopy());
                shown.get(i).addProperty("targetUrl", "http://" + call.header("host") + optional(shown.get(i), "targetUrl"));
            }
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
        record.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        record.add("createUserCode", user.get("userCode"));
        record.addProperty("reply", "");
        record.addProperty("stauts", "00");
        feedback.computeIfAbsent(user.get("userCode").getAsString(), k -> new ArrayList<>()).add(0, record);
        return null;
    }

    private synchronized Object queryFeedbackList(BackendServer.Call call) {
        String stauts = optional(call.body, "stauts");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject one : feedback.getOrDefault(user(call).get("userCode").getAsString(), new ArrayList<>()))
            if ((stauts.isEmpty() || stauts.equals(optional(one, "stauts")))
                    && within(Long.parseLong(one.get("createTime").getAsString()), call.body, "startTime", "endTime"))
                mine.add(one);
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

    // ---- gift conditions, agent reports, login log, essays, interest wallet, borrow, hands-fee ----

    /** The signed-in user of the call, or null for a guest (the calls sent without a login). */
    private JsonObject userOrNull(BackendServer.Call call) {
        try {
            return user(call);
        } catch (BackendServer.Refusal guest) {
            return null;
        }
    }

    /** A time sent as epoch milliseconds or as "yyyy-MM-dd HH:mm:ss" text; 0 when absent. */
    private static long timeOf(JsonObject body, String name) {
        String value = optional(body, name);
        if (value.isEmpty() || value.equals("0"))
            return 0;
        if (value.matches("\\d+"))
            return Long.parseLong(value);
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(value).getTime();
        } catch (java.text.ParseException e) {
            throw new BackendServer.Refusal(BackendServer.ERROR, name + " is not a time");
        }
    }

    /** Whether time lies in the body's range [from, to] (an absent end is open). */
    private static boolean within(long time, JsonObject body, String from, String to) {
        long begin = timeOf(body, from), end = timeOf(body, to);
        return (begin == 0 || time >= begin) && (end == 0 || time <= end);
    }

    /** Whether the body's list of types is absent or empty or holds the type. */
    private static boolean ofTypes(JsonObject body, String name, String type) {
        JsonArray types = body.has(name) && body.get(name).isJsonArray() ? body.getAsJsonArray(name) : new JsonArray();
        return types.size() == 0 || types.contains(new com.google.gson.JsonPrimitive(type));
    }

    /** The user's totals the gift conditions and claims count: recharged, bet and gifts received. */
    private JsonObject totals(JsonObject user) {
        settle(user);
        double recharge = 0, prize = 0;
        for (JsonObject one : recordsOf(user, "recharges"))
            if ("02".equals(optional(one, "status")) && !"HF".equals(optional(one, "rechargeType")))
                recharge += one.get("totalFee").getAsDouble();
        for (JsonObject one : recordsOf(user, "ledger"))
            prize += "09".equals(optional(one, "tradeType")) ? one.get("amount").getAsDouble() : 0;
        JsonObject totals = new JsonObject();
        totals.addProperty("totalRecharge", recharge);
        totals.addProperty("totalBetting", spent(user));
        totals.addProperty("totalPrize", prize);
        return totals;
    }

    private JsonObject courtesy(String courtesyId) {
        for (JsonElement element : data.getAsJsonArray("courtesies"))
            if (element.getAsJsonObject().get("courtesyId").getAsString().equals(courtesyId))
                return element.getAsJsonObject();
        throw new BackendServer.Refusal(BackendServer.ERROR, "no such gift");
    }

    /**
     * A gift's conditions for the user: "2" claimed, "1" met (its recharge and betting minimum
     * reached) and claimable, "0" not met yet (or no user signed in).
     */
    private List<JsonObject> conditions(JsonObject courtesy, JsonObject user) {
        List<JsonObject> answer = new ArrayList<>();
        JsonObject totals = user == null ? null : totals(user);
        for (JsonElement element : courtesy.getAsJsonArray("conditions")) {
            JsonObject condition = element.getAsJsonObject().deepCopy();
            String key = courtesy.get("courtesyId").getAsString() + ":" + condition.get("conditionId").getAsString();
            double rechargeMin = condition.has("rechargeMin") ? condition.remove("rechargeMin").getAsDouble() : 0;
            double bettingMin = condition.has("bettingMin") ? condition.remove("bettingMin").getAsDouble() : 0;
            boolean met = totals != null && totals.get("totalRecharge").getAsDouble() >= rechargeMin
                    && totals.get("totalBetting").getAsDouble() >= bettingMin;
            boolean taken = user != null && claimed.getOrDefault(code(user), new java.util.HashSet<>()).contains(key);
            condition.addProperty("status", taken ? "2" : met ? "1" : "0");
            condition.addProperty("activityFlag", "0");
            answer.add(condition);
        }
        return answer;
    }

    /** The conditions of the gift (or promotion) asked for, as they stand for the caller. */
    private synchronized Object courtesyDetail(BackendServer.Call call) {
        return conditions(courtesy(required(call.body, "courtesyId")), userOrNull(call));
    }

    /** A promotion's detail by its resourceId (data set "promotions"). */
    private Object promotion(BackendServer.Call call) {
        String resourceId = required(call.body, "resourceId");
        for (JsonElement promotion : data.getAsJsonArray("promotions"))
            if (resourceId.equals(optional(promotion.getAsJsonObject(), "resourceId")))
                return promotion;
        throw new BackendServer.Refusal(BackendServer.ERROR, "no such promotion");
    }

    /** Every member under the agent (directly or through sub-agents). */
    private boolean under(JsonObject member, JsonObject agent) {
        for (JsonObject parent = users.get(optional(member, "parentUserCode")); parent != null; parent = users.get(optional(parent, "parentUserCode")))
            if (parent == agent)
                return true;
        return false;
    }

    /** The agent's subordinates (and the agent too when withAgent), or the one named by userCode. */
    private List<JsonObject> team(JsonObject agent, String userCode, boolean withAgent) {
        List<JsonObject> team = new ArrayList<>();
        for (JsonObject each : users.values())
            if ((under(each, agent) || withAgent && each == agent) && (userCode.isEmpty() || userCode.equals(code(each))))
                team.add(each);
        return team;
    }

    /**
     * The team's report for the time range: type "1" rows for bets, prizes, profit and gifts,
     * type "2" rows for recharges, withdrawals and members. Asked with type "1" the agent's own
     * ledger counts too, with "2" the subordinates' only.
     */
    private synchronized Object agentTeamReport(BackendServer.Call call) {
        JsonObject agent = agent(call);
        List<JsonObject> team = team(agent, optional(call.body, "userCode"), "1".equals(optional(call.body, "type")));
        Map<String, Double> sums = new HashMap<>();
        for (JsonObject member : team)
            ledgerSums(member, call.body).forEach((type, sum) -> sums.merge(type, sum, Double::sum));
        double bets = -sums.getOrDefault("03", 0.0) - sums.getOrDefault("05", 0.0), prizes = sums.getOrDefault("04", 0.0);
        Object[][] rows = {
                {"Bets", bets, "1"}, {"Prizes", prizes, "1"}, {"Profit", prizes - bets, "1"}, {"Gifts", sums.getOrDefault("09", 0.0), "1"},
                {"Recharges", sums.getOrDefault("01", 0.0), "2"}, {"Withdrawals", -sums.getOrDefault("02", 0.0), "2"}, {"Members", team.size(), "2"}};
        JsonArray answer = new JsonArray();
        for (Object[] row : rows) {
            JsonObject item = new JsonObject();
            item.addProperty("name", (String) row[0]);
            item.addProperty("value", row[1] instanceof Double ? String.format(java.util.Locale.ROOT, "%.2f", (Double) row[1] + 0.0) : String.valueOf(row[1]));
            item.addProperty("type", (String) row[2]);
            answer.add(item);
        }
        return answer;
    }

    /** The member's ledger summed by trade type over the body's gtTime..ltTime (bets settled first). */
    private Map<String, Double> ledgerSums(JsonObject member, JsonObject body) {
        settle(member);
        Map<String, Double> sums = new HashMap<>();
        for (JsonObject entry : recordsOf(member, "ledger"))
            if (within(Long.parseLong(entry.get("tradeTime").getAsString()), body, "gtTime", "ltTime"))
                sums.merge(entry.get("tradeType").getAsString(), entry.get("amount").getAsDouble(), Double::sum);
        return sums;
    }

    /** The user's own report over gtBuyTime..ltBuyTime: bets, prizes, gifts, recharges and withdrawals from the ledger, and the win. */
    private synchronized Object oneReport(BackendServer.Call call) {
        JsonObject range = new JsonObject();
        range.addProperty("gtTime", optional(call.body, "gtBuyTime"));
        range.addProperty("ltTime", optional(call.body, "ltBuyTime"));
        Map<String, Double> sums = ledgerSums(user(call), range);
        double bets = -sums.getOrDefault("03", 0.0) - sums.getOrDefault("05", 0.0), prizes = sums.getOrDefault("04", 0.0);
        Object[][] rows = {{"Bets", bets}, {"Prizes", prizes}, {"Gifts", sums.getOrDefault("09", 0.0)},
                {"Recharges", sums.getOrDefault("01", 0.0)}, {"Withdrawals", -sums.getOrDefault("02", 0.0)}};
        JsonArray list = new JsonArray();
        for (Object[] row : rows) {
            JsonObject item = new JsonObject();
            item.addProperty("name", (String) row[0]);
            item.addProperty("value", String.format(java.util.Locale.ROOT, "%.2f", (Double) row[1] + 0.0));
            list.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("winTotal", prizes - bets);
        answer.addProperty("remarks", "");
        answer.add("reportList", list);
        return answer;
    }

    /** Each subordinate (or the one named) with its bets, prizes, win and recharges over the time range. */
    private synchronized Object teamMembers(BackendServer.Call call) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject member : team(agent(call), optional(call.body, "userCode"), false)) {
            Map<String, Double> sums = ledgerSums(member, call.body);
            double bets = -sums.getOrDefault("03", 0.0) - sums.getOrDefault("05", 0.0) + 0.0, prizes = sums.getOrDefault("04", 0.0);
            JsonObject item = new JsonObject();
            item.add("userCode", member.get("userCode"));
            item.add("agentLevel", member.get("userLevel"));
            item.add("levelName", member.get("levelName"));
            item.addProperty("bettingSum", String.format(java.util.Locale.ROOT, "%.2f", bets));
            item.addProperty("prizeSum", String.format(java.util.Locale.ROOT, "%.2f", prizes));
            item.addProperty("win", String.format(java.util.Locale.ROOT, "%.2f", prizes - bets));
            item.addProperty("rechargeTotal", String.format(java.util.Locale.ROOT, "%.2f", sums.getOrDefault("01", 0.0)));
            list.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", list.size());
        answer.add("list", GSON.toJsonTree(page(list, call.body)));
        return answer;
    }

    /** The subordinates' bets, newest first, by member, lottery, status and buy time. */
    private synchronized Object agentBets(BackendServer.Call call) {
        JsonObject agent = agent(call);
        String lotteryId = optional(call.body, "lotteryId");
        String status = optional(call.body, "status");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject member : team(agent, optional(call.body, "userCode"), false)) {
            settle(member);
            for (JsonObject bet : bets.getOrDefault(code(member), new ArrayList<>()))
                if ((lotteryId.isEmpty() || lotteryId.equals(optional(bet, "lotteryId"))) && (status.isEmpty() || status.equals(optional(bet, "status")))
                        && within(bet.has("createTime") ? bet.get("createTime").getAsLong() : 0, call.body, "gtBuyTime", "ltBuyTime"))
                    list.add(bet);
        }
        list.sort((a, b) -> Long.compare(b.has("createTime") ? b.get("createTime").getAsLong() : 0, a.has("createTime") ? a.get("createTime").getAsLong() : 0));
        JsonObject answer = new JsonObject();
        answer.add("bettingInfoList", GSON.toJsonTree(page(list, call.body)));
        answer.addProperty("total", list.size());
        return answer;
    }

    /** The subordinates' ledger entries, newest first, by member, trade type and time. */
    private synchronized Object agentLedger(BackendServer.Call call) {
        JsonObject agent = agent(call);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject member : team(agent, optional(call.body, "userCode"), false)) {
            settle(member);
            for (JsonObject entry : recordsOf(member, "ledger"))
                if (ofTypes(call.body, "tradeTypeArray", entry.get("tradeType").getAsString())
                        && within(Long.parseLong(entry.get("tradeTime").getAsString()), call.body, "startTime", "endTime"))
                    list.add(entry);
        }
        list.sort((a, b) -> Long.compare(Long.parseLong(b.get("tradeTime").getAsString()), Long.parseLong(a.get("tradeTime").getAsString())));
        JsonObject answer = new JsonObject();
        answer.addProperty("total", list.size());
        answer.add("balanceDetailList", GSON.toJsonTree(page(list, call.body)));
        return answer;
    }

    /**
     * Pays the agent the data set's commissionRate of each settled bet of the team (once per bet):
     * credited to the balance and kept as an income record.
     */
    private void payCommissions(JsonObject agent) {
        double rate = data.get("commissionRate").getAsDouble();
        for (JsonObject member : team(agent, "", false)) {
            settle(member);
            for (JsonObject bet : bets.getOrDefault(code(member), new ArrayList<>()))
                if (("01".equals(optional(bet, "status")) || "02".equals(optional(bet, "status"))) && !bet.has("commissionPaid")) {
                    double amount = Math.round(bet.get("buyMoney").getAsDouble() * rate * 100) / 100.0;
                    bet.addProperty("commissionPaid", amount);
                    change(agent, amount, "10", "commission");
                    long now = System.currentTimeMillis();
                    JsonObject income = new JsonObject();
                    income.addProperty("userBalanceDetailId", String.valueOf(nextId++));
                    income.addProperty("amount", amount);
                    income.add("fromUserCode", member.get("userCode"));
                    income.add("fromUserId", member.get("userId"));
                    income.add("sourceId", bet.get("userBettingRecordId"));
                    income.addProperty("tradeDesc", "commission on " + optional(bet, "lotteryName") + " " + optional(bet, "periodNo"));
                    income.addProperty("tradeTime", now);
                    income.addProperty("tradeTimeTs", now);
                    income.addProperty("tradeType", "10");
                    income.add("userId", agent.get("userId"));
                    recordsOf(agent, "income").add(0, income);
                }
        }
    }

    /** The agent's commission income from the team, by time and type, with its sum. */
    private synchronized Object subuserIncome(BackendServer.Call call) {
        JsonObject agent = agent(call);
        payCommissions(agent);
        List<JsonObject> list = new ArrayList<>();
        double sum = 0;
        for (JsonObject income : recordsOf(agent, "income"))
            if (ofTypes(call.body, "tradeTypeArray", income.get("tradeType").getAsString())
                    && within(income.get("tradeTime").getAsLong(), call.body, "startTime", "endTime")) {
                list.add(income);
                sum += income.get("amount").getAsDouble();
            }
        JsonObject answer = new JsonObject();
        answer.addProperty("amount", sum);
        answer.addProperty("total", list.size());
        answer.add("list", GSON.toJsonTree(page(list, call.body)));
        return answer;
    }

    /**
     * Each team member's bets over gtBuyTime..ltBuyTime (cancelled ones aside) and the agent's rebate
     * on them at the data set's commissionRate, with the sums over all members.
     */
    private synchronized Object subuserRebate(BackendServer.Call call) {
        double rate = data.get("commissionRate").getAsDouble(), buyTotal = 0, rebateTotal = 0;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject member : team(agent(call), "", false)) {
            double buy = 0;
            for (JsonObject bet : bets.getOrDefault(code(member), new ArrayList<>()))
                if (!"03".equals(optional(bet, "status")) && within(bet.get("createTime").getAsLong(), call.body, "gtBuyTime", "ltBuyTime"))
                    buy += bet.get("buyMoney").getAsDouble();
            if (buy == 0)
                continue;
            JsonObject row = new JsonObject();
            row.add("userCode", member.get("userCode"));
            row.addProperty("buyMoney", buy);
            row.addProperty("rebateSum", Math.round(buy * rate * 100) / 100.0);
            list.add(row);
            buyTotal += buy;
            rebateTotal += row.get("rebateSum").getAsDouble();
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", list.size());
        answer.addProperty("buyMoneyTotal", buyTotal);
        answer.addProperty("rebateSumTotal", rebateTotal);
        answer.add("rebateList", GSON.toJsonTree(page(list, call.body)));
        return answer;
    }

    /** The user's bets on the game platforms (data set "gameBets"), page "index" of "num". */
    private synchronized Object gameBets(BackendServer.Call call) {
        JsonObject user = user(call);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("gameBets"))
            if (code(user).equals(optional(element.getAsJsonObject(), "userCode"))) {
                JsonObject bet = element.getAsJsonObject().deepCopy();
                bet.add("platformName", platform(bet.remove("platformId").getAsString()).get("platformName"));
                bet.add("currency", user.get("currency"));
                bet.addProperty("createTime", String.valueOf(timeOf(bet, "createTime")));
                bet.remove("userCode");
                list.add(bet);
            }
        JsonObject paging = new JsonObject();
        paging.add("current", call.body.get("index"));
        paging.add("size", call.body.get("num"));
        JsonObject answer = new JsonObject();
        answer.addProperty("total", list.size());
        answer.add("list", GSON.toJsonTree(page(list, paging)));
        return answer;
    }

    /** One help essay of the data set's list, by its id. */
    private Object essay(BackendServer.Call call) {
        String id = required(call.body, "id");
        for (JsonElement essay : answer("api/v2/cms/queryAdvisoryEssayList").getAsJsonObject().getAsJsonArray("list"))
            if (id.equals(optional(essay.getAsJsonObject(), "essayId")))
                return essay;
        throw new BackendServer.Refusal(BackendServer.ERROR, "no such essay");
    }

    /** The user's logins, newest first (kept by openSession). */
    private synchronized Object loginLog(BackendServer.Call call) {
        return recordsOf(user(call), "logins");
    }

    /** The avatar the user chose (a URL of the headImg list). */
    private synchronized Object updateAvatar(BackendServer.Call call) {
        user(call).addProperty("imgUrl", required(call.body, "imgUrl"));
        return null;
    }

    /** The fund password of the body's field must be the user's. */
    private static void checkPayPassword(JsonObject user, JsonObject body, String name) {
        if (!user.has("payPasswordDigest"))
            throw new BackendServer.Refusal(BackendServer.ERROR, "set a pay password first");
        if (!user.get("payPasswordDigest").getAsString().equals(optional(body, name)))
            throw new BackendServer.Refusal(BackendServer.ERROR, "wrong pay password");
    }

    /** The server config; a link to a page or image of this stand-in ("/page/...") is given at the address the app called. */
    private Object systemConfig(BackendServer.Call call) {
        JsonArray config = data.getAsJsonArray("systemConfig").deepCopy();
        for (JsonElement entry : config)
            if (optional(entry.getAsJsonObject(), "value").startsWith("/"))
                entry.getAsJsonObject().addProperty("value", "http://" + call.header("host") + optional(entry.getAsJsonObject(), "value"));
        return config;
    }

    private String config(String key) {
        for (JsonElement entry : data.getAsJsonArray("systemConfig"))
            if (key.equals(optional(entry.getAsJsonObject(), "key")))
                return optional(entry.getAsJsonObject(), "value");
        return "";
    }

    /**
     * The user's interest wallet: balance, agreement, interest. Interest is paid for each day
     * begun since the last payment (balance times the data set's annualRate percent / 365).
     */
    private JsonObject yeb(JsonObject user) {
        JsonObject yeb = wallets.computeIfAbsent(code(user), k -> {
            JsonObject fresh = new JsonObject();
            fresh.addProperty("balance", 0.0);
            fresh.addProperty("totalInterest", 0.0);
            fresh.addProperty("yesterdayInterest", 0.0);
            fresh.addProperty("paidDay", today());
            fresh.addProperty("agreed", false);
            return fresh;
        });
        double rate = Double.parseDouble(data.getAsJsonObject("yeb").get("annualRate").getAsString()) / 100 / 365;
        for (String day = yeb.get("paidDay").getAsString(); day.compareTo(today()) < 0; day = yeb.get("paidDay").getAsString()) {
            double interest = Math.floor(yeb.get("balance").getAsDouble() * rate * 100) / 100;
            yeb.addProperty("yesterdayInterest", interest);
            yeb.addProperty("totalInterest", yeb.get("totalInterest").getAsDouble() + interest);
            yebTrade(user, yeb, interest, "3", "interest");
            java.util.Calendar next = java.util.Calendar.getInstance();
            try {
                next.setTime(new SimpleDateFormat("yyyyMMdd").parse(day));
            } catch (java.text.ParseException e) {
                throw new IllegalStateException(e);
            }
            next.add(java.util.Calendar.DATE, 1);
            yeb.addProperty("paidDay", new SimpleDateFormat("yyyyMMdd").format(next.getTime()));
        }
        return yeb;
    }

    private void yebTrade(JsonObject user, JsonObject yeb, double amount, String type, String description) {
        yeb.addProperty("balance", yeb.get("balance").getAsDouble() + amount);
        JsonObject trade = new JsonObject();
        trade.addProperty("tradeMoney", amount);
        trade.addProperty("typeDesc", description);
        trade.addProperty("tradeType", type);
        trade.addProperty("tradeTime", String.valueOf(System.currentTimeMillis()));
        trade.add("money", yeb.get("balance"));
        recordsOf(user, "yeb").add(0, trade);
    }

    private synchronized Object yebInfo(BackendServer.Call call) {
        JsonObject yeb = yeb(user(call));
        JsonObject answer = new JsonObject();
        answer.add("balance", yeb.get("balance"));
        answer.add("totalInterest", yeb.get("totalInterest"));
        return answer;
    }

    private synchronized Object yebInterest(BackendServer.Call call) {
        JsonObject yeb = yeb(user(call));
        JsonObject answer = new JsonObject();
        answer.add("yesterdayInterest", yeb.get("yesterdayInterest"));
        answer.add("annualRate", data.getAsJsonObject("yeb").get("annualRate"));
        return answer;
    }

    private synchronized Object agreeYeb(BackendServer.Call call) {
        yeb(user(call)).addProperty("agreed", true);
        return null;
    }

    /** Type "02" moves money from the balance into the interest wallet, "01" back out (when YUEBAO_WIDTHDRAW is on). */
    private synchronized Object yebTransform(BackendServer.Call call) {
        JsonObject user = user(call);
        JsonObject yeb = yeb(user);
        String type = required(call.body, "type");
        double money = amount(call.body, "money");
        if (!yeb.get("agreed").getAsBoolean())
            throw new BackendServer.Refusal(BackendServer.ERROR, "accept the interest wallet agreement first");
        checkPayPassword(user, call.body, "password");
        if ("02".equals(type)) {
            if (money > user.get("balance").getAsDouble())
                throw new BackendServer.Refusal(BackendServer.ERROR, "insufficient balance");
            change(user, -money, "12", "into the interest wallet");
            yebTrade(user, yeb, money, "1", "transfer in");
        } else if ("01".equals(type)) {
            if (!"1".equals(config("YUEBAO_WIDTHDRAW")))
                throw new BackendServer.Refusal(BackendServer.ERROR, "transfers out are closed");
            if (money > yeb.get("balance").getAsDouble())
                throw new BackendServer.Refusal(BackendServer.ERROR, "insufficient interest wallet balance");
            yebTrade(user, yeb, -money, "2", "transfer out");
            change(user, money, "12", "out of the interest wallet");
        } else
            throw new BackendServer.Refusal(BackendServer.ERROR, "no such transfer type");
        return null;
    }

    private synchronized Object yebTrades(BackendServer.Call call) {
        JsonObject user = user(call);
        yeb(user);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject trade : recordsOf(user, "yeb"))
            if (ofTypes(call.body, "tradeTypeArray", trade.get("tradeType").getAsString())
                    && within(Long.parseLong(trade.get("tradeTime").getAsString()), call.body, "startTime", "endTime"))
                list.add(trade);
        JsonObject answer = new JsonObject();
        answer.addProperty("total", list.size());
        answer.add("details", GSON.toJsonTree(page(list, call.body)));
        return answer;
    }

    /** What the user owes on the credit line: the sum left on the open borrows. */
    private double owed(JsonObject user) {
        double owed = 0;
        for (JsonObject borrow : recordsOf(user, "borrows"))
            owed += borrow.get("left").getAsDouble();
        return owed;
    }

    private synchronized Object jiebeiInfo(BackendServer.Call call) {
        JsonObject user = user(call);
        JsonObject jiebei = data.getAsJsonObject("jiebei");
        JsonObject answer = new JsonObject();
        answer.add("jiebeiLimit", jiebei.get("limit"));
        answer.addProperty("jiebeiAmount", owed(user));
        answer.add("dailyInterestRate", jiebei.get("dailyInterestRate"));
        return answer;
    }

    /** Trial accounts get no credit line; the refusal carries the service number to call. */
    private synchronized Object permitJiebei(BackendServer.Call call) {
        if ("09".equals(optional(user(call), "userType")))
            throw new BackendServer.Refusal(BackendServer.ERROR, data.getAsJsonObject("jiebei").get("servicePhone").getAsString());
        return null;
    }

    /** Borrows up to what is left of the credit line; the money goes to the balance. */
    private synchronized Object borrow(BackendServer.Call call) {
        JsonObject user = user(call);
        permitJiebei(call);
        double amount = amount(call.body, "amount");
        if (owed(user) + amount > data.getAsJsonObject("jiebei").get("limit").getAsDouble())
            throw new BackendServer.Refusal(BackendServer.ERROR, "above the credit line");
        change(user, amount, "13", "borrowed");
        JsonObject borrow = new JsonObject();
        borrow.addProperty("amount", amount);
        borrow.addProperty("left", amount);
        borrow.addProperty("rate", call.body.has("rate") && call.body.get("rate").getAsDouble() > 0
                ? call.body.get("rate").getAsDouble() : data.getAsJsonObject("jiebei").get("dailyInterestRate").getAsDouble());
        borrow.addProperty("createTime", System.currentTimeMillis());
        borrow.addProperty("dayOfRepayment", timeOf(call.body, "dayOfRepayment"));
        borrow.addProperty("status", 0);
        recordsOf(user, "borrows").add(0, borrow);
        return null;
    }

    /** Repays from the balance (fund password asked), the oldest borrows first. */
    private synchronized Object repay(BackendServer.Call call) {
        JsonObject user = user(call);
        double amount = amount(call.body, "amount");
        checkPayPassword(user, call.body, "payPwd");
        if (amount > owed(user) + 0.001)
            throw new BackendServer.Refusal(BackendServer.ERROR, "more than is owed");
        if (amount > user.get("balance").getAsDouble())
            throw new BackendServer.Refusal(BackendServer.ERROR, "insufficient balance");
        change(user, -amount, "14", "repaid");
        List<JsonObject> borrows = recordsOf(user, "borrows");
        double rest = amount;
        for (int i = borrows.size() - 1; i >= 0 && rest > 0; i--) {
            JsonObject borrow = borrows.get(i);
            double paid = Math.min(rest, borrow.get("left").getAsDouble());
            borrow.addProperty("left", borrow.get("left").getAsDouble() - paid);
            if (borrow.get("left").getAsDouble() < 0.001)
                borrow.addProperty("status", 1);
            rest -= paid;
        }
        JsonObject repayment = new JsonObject();
        repayment.addProperty("amount", amount);
        repayment.addProperty("createTime", System.currentTimeMillis());
        repayment.addProperty("status", 1);
        recordsOf(user, "repayments").add(0, repayment);
        return null;
    }

    /** The user's borrows or repayments, paged, stamped with the server's time. */
    private synchronized Object borrowRecords(BackendServer.Call call, String kind) {
        List<JsonObject> list = recordsOf(user(call), kind);
        for (JsonObject record : list)
            record.addProperty("systemDate", System.currentTimeMillis());
        JsonObject answer = new JsonObject();
        answer.addProperty("total", list.size());
        answer.add("list", GSON.toJsonTree(page(list, call.body)));
        return answer;
    }

    /** Pays a hands-fee from the balance (fund password asked), kept with the recharge records. */
    private synchronized Object handsFee(BackendServer.Call call) {
        JsonObject user = user(call);
        double amount = amount(call.body, "totalFee");
        checkPayPassword(user, call.body, "payPwd");
        if (amount > user.get("balance").getAsDouble())
            throw new BackendServer.Refusal(BackendServer.ERROR, "insufficient balance");
        change(user, -amount, "11", "hands-fee");
        JsonObject record = new JsonObject();
        record.addProperty("userRechargeId", String.valueOf(nextId));
        record.addProperty("totalFee", amount);
        record.addProperty("totalFeeDetail", String.format(java.util.Locale.ROOT, "%.2f", amount));
        record.addProperty("rechargeType", "HF");
        record.addProperty("rechargeTypeDesc", "hands-fee");
        record.addProperty("payTypeDesc", "hands-fee");
        record.addProperty("status", "02");
        record.addProperty("statusDesc", "paid");
        record.addProperty("tradeNo", String.valueOf(nextId++));
        record.addProperty("createTime", now());
        recordsOf(user, "recharges").add(0, record);
        return record;
    }

    /** The options of the dictionary asked for (data set "dicts"). */
    private Object dictionary(BackendServer.Call call) {
        JsonObject answer = new JsonObject();
        JsonElement items = data.getAsJsonObject("dicts").get(optional(call.body, "dictName"));
        answer.add("itemList", items != null ? items : new JsonArray());
        return answer;
    }

    // ---- lines, version, trial account ----

    /** The line list: this stand-in, then a line on a port where nothing listens (for failover). */
    private Object apiLines(BackendServer.Call call) {
        JsonObject line = new JsonObject();
        line.addProperty("lineId", "1");
        line.addProperty("lineName", "local");
        line.addProperty("lineUrl", "http://" + call.header("host"));
        JsonObject dead = new JsonObject();
        dead.addProperty("lineId", "2");
        dead.addProperty("lineName", "down");
        dead.addProperty("lineUrl", "http://" + call.header("host").replaceFirst(":\\d+$", "") + ":" + deadPort());
        JsonArray lines = new JsonArray();
        lines.add(line);
        lines.add(dead);
        return lines;
    }

    private static int deadPort;

    /** A port that was free when first asked (its socket closed again), so connections to it are refused. */
    static synchronized int deadPort() {
        if (deadPort == 0)
            try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
                deadPort = socket.getLocalPort();
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        return deadPort;
    }

    /** The avatar choices (data set "api/v2/cms/headImg"), their images served by this stand-in. */
    private Object headImages(BackendServer.Call call) {
        JsonArray images = answer("api/v2/cms/headImg").deepCopy().getAsJsonArray();
        for (JsonElement image : images)
            image.getAsJsonObject().addProperty("netUrl", "http://" + call.header("host") + optional(image.getAsJsonObject(), "netUrl"));
        return images;
    }

    private Object lineSpeed() {
        JsonObject answer = new JsonObject();
        // the app divides the elapsed time by this payload's size in kilobytes (two bytes a
        // character), so the payload is 2 KB long
        String stamp = String.valueOf(System.currentTimeMillis());
        answer.addProperty("content", stamp + "0".repeat(1000 - stamp.length()));
        return answer;
    }

    /** A free user name for a trial account; the app then registers it with userType "09". */
    private synchronized Object playAccount() {
        String userCode;
        do {
            userCode = "guest" + (nextId++);
        } while (users.containsKey(userCode));
        JsonObject answer = new JsonObject();
        answer.addProperty("playAccount", userCode);
        return answer;
    }

    // ---- account: balance, sign-in, passwords, profile ----

    private synchronized Object balanceAndSign(BackendServer.Call call) {
        JsonObject user = user(call);
        JsonObject answer = new JsonObject();
        answer.add("balance", user.get("balance"));
        answer.add("nickName", user.get("nickName"));
        answer.add("phone", user.get("phone"));
        answer.addProperty("realName", optional(user, "realName"));
        answer.add("levelId", user.get("userLevel"));
        answer.add("levelName", user.get("levelName"));
        answer.add("bonusGroupName", user.get("bonusGroupName"));
        // The rebate of a bonus group, as the agent screens count it: (group - 1800) / 2000.
        answer.addProperty("bonusGroupRebate", user.has("bonusGroupName") ? (user.get("bonusGroupName").getAsInt() - 1800) / 2000f : 0);
        answer.addProperty("signDay", user.has("signDay") ? user.get("signDay").getAsInt() : 0);
        answer.addProperty("signFlag", today().equals(signedIn.get(code(user))) ? 1 : 0);
        answer.addProperty("experienceValue", user.has("experience") ? user.get("experience").getAsInt() : 0);
        answer.addProperty("experienceNext", 100);
        answer.addProperty("ungetTotal", 0);
        answer.addProperty("yebFlag", yeb(user).get("agreed").getAsBoolean() ? "1" : "0");
        answer.addProperty("jiebeiFlag", "09".equals(optional(user, "userType")) ? "0" : config("JIEBEI_STATUS"));
        return answer;
    }

    /** Once a day: the day count and experience grow, a second sign-in the same day is refused. */
    private synchronized Object signIn(BackendServer.Call call) {
        JsonObject user = user(call);
        if (today().equals(signedIn.get(code(user))))
            throw new BackendServer.Refusal(BackendServer.ERROR, "already signed in today");
        signedIn.put(code(user), today());
        int days = (user.has("signDay") ? user.get("signDay").getAsInt() : 0) + 1;
        int experience = (user.has("experience") ? user.get("experience").getAsInt() : 0) + 10;
        user.addProperty("signDay", days);
        user.addProperty("experience", experience);
        JsonObject answer = new JsonObject();
        answer.addProperty("signDay", days);
        answer.addProperty("experienceValue", experience);
        answer.addProperty("experienceNext", 100);
        return answer;
    }

    /** Sets the pay password, or changes it when one is set (the old one must match). */
    private synchronized Object setPayPwd(BackendServer.Call call) {
        JsonObject user = user(call);
        String oldPayPwd = optional(call.body, "oldPayPwd");
        String newPayPwd = optional(call.body, "newPayPwd").isEmpty() ? required(call.body, "payPwd") : optional(call.body, "newPayPwd");
        if (user.has("payPasswordDigest") && !user.get("payPasswordDigest").getAsString().equals(oldPayPwd))
            throw new BackendServer.Refusal(BackendServer.ERROR, "wrong pay password");
        user.addProperty("payPasswordDigest", newPayPwd);
        return null;
    }

    private synchronized Object modifyPassword(BackendServer.Call call) {
        JsonObject user = user(call);
        if (!user.get("passwordDigest").getAsString().equals(required(call.body, "oldPassword")))
            throw new BackendServer.Refusal(BackendServer.ERROR, "wrong password");
        user.addProperty("passwordDigest", required(call.body, "newPassword"));
        return null;
    }

    /** The account whose phone ends with the four digits given (forgotten password): its userId. */
    private synchronized Object userByPhoneTail(BackendServer.Call call) {
        JsonObject user = users.get(required(call.body, "userCode"));
        String tail = required(call.body, "laterFourNum");
        if (user == null || optional(user, "phone").length() < 4 || !optional(user, "phone").endsWith(tail))
            throw new BackendServer.Refusal(BackendServer.ERROR, "account and phone do not match");
        JsonObject answer = new JsonObject();
        answer.add("userId", user.get("userId"));
        return answer;
    }

    /** Sends a new 6-digit code to the phone (kept until used; the phone's owner reads it through smsTo). */
    private synchronized Object sendSmsCode(BackendServer.Call call) {
        String phone = required(call.body, "phoneNumber");
        String code = String.format(java.util.Locale.ROOT, "%06d", new java.util.Random().nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("stand-in SMS to " + optional(call.body, "areaCode") + " " + phone + ": " + code);
        return null;
    }

    synchronized String smsTo(String phone) {
        return smsCodes.get(phone);
    }

    /** The code sent to phone, used up; a wrong or missing one is refused. */
    private void useSmsCode(String phone, String code) {
        if (!code.equals(smsCodes.get(phone)))
            throw new BackendServer.Refusal(BackendServer.ERROR, "wrong SMS code");
        smsCodes.remove(phone);
    }

    /** A forgotten login password reset with the code sent to the account's own phone. */
    private synchronized Object resetLoginPassword(BackendServer.Call call) {
        JsonObject user = users.get(required(call.body, "userCode"));
        String phone = required(call.body, "phoneNum");
        if (user == null || !optional(user, "phone").equals(phone))
            throw new BackendServer.Refusal(BackendServer.ERROR, "the phone is not the account's");
        String password = required(call.body, "newLoginPwd");
        if (!password.equals(required(call.body, "verifyLoginPwd")))
            throw new BackendServer.Refusal(BackendServer.ERROR, "the passwords differ");
        useSmsCode(phone, required(call.body, "phoneCode"));
        user.addProperty("passwordDigest", password);
        return null;
    }

    /** Binds (or changes) the user's phone with the code sent to the new number. */
    private synchronized Object updatePhone(BackendServer.Call call) {
        JsonObject user = user(call);
        String phone = required(call.body, "phoneNumber");
        useSmsCode(phone, required(call.body, "smsPhoneCode"));
        user.addProperty("phone", phone);
        if (!optional(call.body, "areaCode").isEmpty())
            user.addProperty("areaCode", optional(call.body, "areaCode"));
        return null;
    }

    /**
     * The rate of a currency (the body's scur, else the caller's scur header, else the platform's
     * own) to the platform's currency (PLATFORM_MAIN): how many of the platform's units one is worth.
     */
    private Object currencyRate(BackendServer.Call call) {
        String platform = "CNY";
        for (JsonElement item : data.getAsJsonArray("systemConfig"))
            if ("PLATFORM_MAIN".equals(optional(item.getAsJsonObject(), "key")))
                platform = optional(item.getAsJsonObject(), "value");
        String scur = optional(call.body, "scur");
        if (scur.isEmpty())
            scur = call.header("scur") == null || call.header("scur").isEmpty() ? platform : call.header("scur");
        for (JsonElement element : data.getAsJsonArray("currencyRates")) {
            JsonObject currency = element.getAsJsonObject();
            if (currency.get("cur").getAsString().equals(scur)) {
                JsonObject answer = new JsonObject();
                answer.addProperty("scur", scur);
                answer.addProperty("tcur", platform);
                answer.add("exchangeRate", currency.get("exchangeRate"));
                answer.add("icon", currency.get("icon"));
                answer.addProperty("status", "1");
                return answer;
            }
        }
        throw new BackendServer.Refusal(BackendServer.ERROR, "currency " + scur + " is not offered");
    }

    private synchronized Object update(BackendServer.Call call, String field, String property) {
        user(call).addProperty(property, required(call.body, field));
        return null;
    }

    private synchronized Object userCounts(BackendServer.Call call) {
        user(call);
        JsonObject answer = new JsonObject();
        answer.addProperty("isEssayConut", data.getAsJsonArray("notices").size());
        answer.addProperty("isGameCount", 0);
        answer.addProperty("isUserCount", 0);
        return answer;
    }

    /** The user's records of one kind, newest first, paged, with their total. */
    private synchronized Object records(BackendServer.Call call, String kind, String listName) {
        List<JsonObject> mine = recordsOf(user(call), kind);
        JsonObject answer = new JsonObject();
        answer.addProperty("total", mine.size());
        answer.add(listName, GSON.toJsonTree(page(mine, call.body)));
        return answer;
    }

    // ---- draws and plays ----

    private long interval(JsonObject lottery) {
        return (lottery.has("prizeInterval") ? lottery.get("prizeInterval").getAsLong() : 60) * 1000;
    }

    /** The period that holds the time: periods of the lottery's interval from midnight, numbered from 1 each day. */
    private String periodNo(JsonObject lottery, long time) {
        long day = time - Math.floorMod(time + java.util.TimeZone.getDefault().getOffset(time), 86400000L);
        return new SimpleDateFormat("yyyyMMdd").format(new Date(time))
                + String.format(java.util.Locale.ROOT, "%04d", (time - day) / interval(lottery) + 1);
    }

    /** The draw of a closed period: drawSize numbers from ballMin to ballMax (distinct for racing), seeded by lottery and period. */
    private String drawNumber(JsonObject lottery, String periodNo) {
        java.util.Random random = new java.util.Random((lottery.get("lotteryId").getAsString() + periodNo).hashCode());
        int size = lottery.has("drawSize") ? lottery.get("drawSize").getAsInt() : 5;
        int min = lottery.has("ballMin") ? lottery.get("ballMin").getAsInt() : 0;
        int max = lottery.has("ballMax") ? lottery.get("ballMax").getAsInt() : 9;
        List<Integer> balls = new ArrayList<>();
        if (lottery.has("distinct") && lottery.get("distinct").getAsBoolean()) {
            for (int ball = min; ball <= max; ball++)
                balls.add(ball);
            java.util.Collections.shuffle(balls, random);
            balls = balls.subList(0, size);
        } else {
            for (int i = 0; i < size; i++)
                balls.add(min + random.nextInt(max - min + 1));
        }
        StringBuilder number = new StringBuilder();
        for (int ball : balls)
            number.append(number.length() > 0 ? "," : "").append(max >= 10 ? String.format(java.util.Locale.ROOT, "%02d", ball) : String.valueOf(ball));
        // A Mark Six draw is six numbers and the special one after a "+", as the app splits it.
        if ("6HC".equalsIgnoreCase(groupOf(lottery).get("code").getAsString()))
            number.setCharAt(number.lastIndexOf(","), '+');
        return number.toString();
    }

    /** The last count closed periods of the lottery, newest first. */
    private List<JsonObject> draws(JsonObject lottery, int count) {
        List<JsonObject> draws = new ArrayList<>();
        long now = System.currentTimeMillis();
        long end = now - Math.floorMod(now, interval(lottery));
        for (int i = 0; i < count; i++, end -= interval(lottery)) {
            String periodNo = periodNo(lottery, end - 1);
            JsonObject draw = new JsonObject();
            draw.add("lotteryId", lottery.get("lotteryId"));
            draw.addProperty("periodNo", periodNo);
            draw.addProperty("lotteryNumber", drawNumber(lottery, periodNo));
            draw.addProperty("prizeTime", end);
            draw.addProperty("endTime", end);
            draws.add(draw);
        }
        return draws;
    }

    private JsonObject lotteryOf(BackendServer.Call call) {
        JsonObject lottery = lottery(required(call.body, "lotteryId"));
        if (lottery == null)
            throw new BackendServer.Refusal(BackendServer.ERROR, "no such lottery");
        return lottery;
    }

    /** The open period (and the next num - 1 ones) with its times, as the countdown reads them. */
    private Object currentPeriod(BackendServer.Call call) {
        JsonObject lottery = lotteryOf(call);
        int num = Math.max(1, call.body.has("num") ? call.body.get("num").getAsInt() : 1);
        long now = System.currentTimeMillis();
        long begin = now - Math.floorMod(now, interval(lottery));
        JsonArray periods = new JsonArray();
        for (int i = 0; i < num; i++, begin += interval(lottery)) {
            JsonObject period = new JsonObject();
            period.addProperty("lotteryRecordId", lottery.get("lotteryId").getAsString() + periodNo(lottery, begin));
            period.addProperty("periodNo", periodNo(lottery, begin));
            period.addProperty("beginTime", begin);
            period.addProperty("endTime", begin + interval(lottery));
            period.addProperty("prizeTime", begin + interval(lottery));
            period.addProperty("sysDate", now);
            period.addProperty("multiple", 1);
            periods.add(period);
        }
        JsonObject answer = new JsonObject();
        answer.add("recordList", periods);
        return answer;
    }

    private synchronized Object queryLottery(BackendServer.Call call) {
        JsonArray items = new JsonArray();
        for (JsonElement group : data.getAsJsonArray("lotteryTypes"))
            for (JsonElement lottery : group.getAsJsonObject().getAsJsonArray("lotteryList")) {
                JsonObject item = lottery.getAsJsonObject().deepCopy();
                item.add("lotteryType", group.getAsJsonObject().get("lotteryType"));
                items.add(item);
            }
        return items;
    }

    /**
     * The users ranked by the type asked (the ranking page's tabs): "3" recharged, "2" profit (prizes
     * less stakes), "4" commission earned, from their ledgers; users with none are left out.
     */
    private synchronized Object chatRank(BackendServer.Call call) {
        String type = optional(call.body, "type");
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject user : users.values()) {
            Map<String, Double> sums = ledgerSums(user, new JsonObject());
            double value = "2".equals(type) ? sums.getOrDefault("04", 0.0) + sums.getOrDefault("03", 0.0) + sums.getOrDefault("05", 0.0)
                    : sums.getOrDefault("4".equals(type) ? "10" : "01", 0.0);
            if (value == 0)
                continue;
            JsonObject member = new JsonObject();
            member.add("userCode", user.get("userCode"));
            member.addProperty("headImg", optional(user, "imgUrl"));
            member.addProperty("money", String.format(java.util.Locale.ROOT, "%.2f", value));
            members.add(member);
        }
        members.sort((a, b) -> Double.compare(b.get("money").getAsDouble(), a.get("money").getAsDouble()));
        return members;
    }

    /**
     * The users ranked by the prizes of their settled, won lottery bets (most first), each with the
     * lottery of their biggest prize; users with none are left out.
     */
    private synchronized Object prizeRanking() {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject user : users.values()) {
            double total = 0, best = 0;
            String lotteryName = "";
            for (JsonObject bet : bets.getOrDefault(code(user), new ArrayList<>()))
                if ("02".equals(optional(bet, "status"))) {
                    total += bet.get("prize").getAsDouble();
                    if (bet.get("prize").getAsDouble() > best) {
                        best = bet.get("prize").getAsDouble();
                        lotteryName = optional(bet, "lotteryName");
                    }
                }
            if (total == 0)
                continue;
            JsonObject item = new JsonObject();
            item.add("userCode", user.get("userCode"));
            item.addProperty("prizeTotal", String.format(java.util.Locale.ROOT, "%.2f", total));
            item.addProperty("lotteryName", lotteryName);
            items.add(item);
        }
        items.sort((a, b) -> Double.compare(b.get("prizeTotal").getAsDouble(), a.get("prizeTotal").getAsDouble()));
        for (int i = 0; i < items.size(); i++)
            items.get(i).addProperty("rankingNo", String.valueOf(i + 1));
        JsonObject answer = new JsonObject();
        answer.add("prizeRankingList", GSON.toJsonTree(items));
        return answer;
    }

    /** Every lottery with its last draw, codes as the chart builder names them. */
    private Object prizeList() {
        JsonArray results = new JsonArray();
        for (JsonElement group : data.getAsJsonArray("lotteryTypes"))
            for (JsonElement element : group.getAsJsonObject().getAsJsonArray("lotteryList")) {
                JsonObject lottery = element.getAsJsonObject();
                JsonObject last = draws(lottery, 1).get(0);
                JsonObject result = lottery.deepCopy();
                result.addProperty("code", lottery.get("code").getAsString().toLowerCase(java.util.Locale.ROOT));
                result.add("lotteryNumber", last.get("lotteryNumber"));
                result.add("periodNo", last.get("periodNo"));
                result.add("lastPrizeTime", last.get("prizeTime"));
                results.add(result);
            }
        JsonObject answer = new JsonObject();
        answer.add("lotteryList", results);
        return answer;
    }

    private Object prizeHistory(BackendServer.Call call) {
        JsonObject lottery = lotteryOf(call);
        int pageNum = Math.max(1, call.body.has("pageNum") ? call.body.get("pageNum").getAsInt() : 1);
        int pageSize = call.body.has("pageSize") && call.body.get("pageSize").getAsInt() > 0 ? call.body.get("pageSize").getAsInt() : 20;
        List<JsonObject> draws = draws(lottery, pageNum * pageSize);
        JsonObject answer = new JsonObject();
        answer.add("prizeHistoryList", GSON.toJsonTree(draws.subList((pageNum - 1) * pageSize, draws.size())));
        JsonObject detail = lottery.deepCopy();
        detail.addProperty("periodNo", draws.get(0).get("periodNo").getAsString());
        answer.add("lottery", detail);
        return answer;
    }

    private Object drawsOfPeriods(BackendServer.Call call) {
        JsonObject lottery = lotteryOf(call);
        JsonArray answer = new JsonArray();
        if (call.body.has("periodNo"))
            for (JsonElement periodNo : call.body.getAsJsonArray("periodNo"))
                for (JsonObject draw : draws(lottery, 200))
                    if (draw.get("periodNo").getAsString().equals(periodNo.getAsString()))
                        answer.add(draw);
        return answer;
    }

    private Object recentDraws(BackendServer.Call call) {
        JsonObject answer = new JsonObject();
        answer.add("prizeHistoryList", GSON.toJsonTree(draws(lotteryOf(call), 10)));
        answer.add("recordList", ((JsonObject) currentPeriod(call)).get("recordList"));
        return answer;
    }

    /** The play tree of the lottery's group (data set "plays"), its first leaf the default play. */
    private Object playTree(BackendServer.Call call) {
        JsonObject lottery = lotteryOf(call);
        JsonArray plays = data.getAsJsonObject("plays").getAsJsonArray(groupOf(lottery).get("code").getAsString());
        JsonObject answer = new JsonObject();
        answer.add("lotteryPlayList", plays);
        JsonObject play = plays.get(0).getAsJsonObject();
        while (play.has("lotteryPlayList") && play.getAsJsonArray("lotteryPlayList").size() > 0)
            play = play.getAsJsonArray("lotteryPlayList").get(0).getAsJsonObject();
        answer.add("defaulPlay", play);
        JsonObject info = lottery.deepCopy();
        info.addProperty("code", groupOf(lottery).get("code").getAsString().toLowerCase(java.util.Locale.ROOT));
        info.add("lottrryTypeRuleId", groupOf(lottery).get("lotteryTypeRuleId"));
        answer.add("lottery", info);
        return answer;
    }

    /** Each lottery group's rule (data set "ruleDesc"), its id the one the play tree names. */
    private Object typeRules() {
        JsonArray rules = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("lotteryTypes")) {
            JsonObject group = element.getAsJsonObject();
            JsonObject rule = new JsonObject();
            rule.add("lotteryTypeRuleId", group.get("lotteryTypeRuleId"));
            rule.add("name", group.get("lotteryTypeName"));
            rule.add("ruleDesc", group.get("ruleDesc"));
            rules.add(rule);
        }
        JsonObject answer = new JsonObject();
        answer.add("lotteryTypeRuleList", rules);
        return answer;
    }

    /** The lotteries by group for the trend pages, codes as the chart builder names them. */
    private Object trendLotteries() {
        JsonArray types = new JsonArray();
        String first = null;
        for (JsonElement element : data.getAsJsonArray("lotteryTypes")) {
            JsonObject group = element.getAsJsonObject();
            String code = group.get("code").getAsString().toLowerCase(java.util.Locale.ROOT);
            JsonArray lotteries = new JsonArray();
            for (JsonElement member : group.getAsJsonArray("lotteryList")) {
                JsonObject lottery = member.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("code", code);
                item.add("lotteryId", lottery.get("lotteryId"));
                item.add("lotteryName", lottery.get("lotteryName"));
                item.add("lotteryIcon", lottery.get("lotteryIcon"));
                item.add("status", lottery.get("status"));
                item.add("openBallCount", lottery.get("drawSize"));
                item.add("typeRuleId", group.get("lotteryTypeRuleId"));
                item.addProperty("optionBalls", optionBalls(lottery));
                lotteries.add(item);
                if (first == null)
                    first = lottery.get("lotteryId").getAsString();
            }
            JsonObject type = new JsonObject();
            type.addProperty("code", code);
            type.add("typeName", group.get("lotteryTypeName"));
            type.add("sort", group.get("lotteryType"));
            type.add("lotteryTypeRuleId", group.get("lotteryTypeRuleId"));
            type.add("lotterys", lotteries);
            types.add(type);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("defaultLottery", first);
        answer.add("types", types);
        return answer;
    }

    /** The balls a lottery draws from, written as its draws write them, "|" between them (the trend's number filter). */
    private String optionBalls(JsonObject lottery) {
        int max = lottery.get("ballMax").getAsInt();
        StringBuilder balls = new StringBuilder();
        for (int ball = lottery.get("ballMin").getAsInt(); ball <= max; ball++)
            balls.append(balls.length() > 0 ? "|" : "").append(max >= 10 ? String.format(java.util.Locale.ROOT, "%02d", ball) : String.valueOf(ball));
        return balls.toString();
    }

    /** The trend pages of a lottery: its numbers, its two sides and its number distribution. */
    private Object trendDisplays(BackendServer.Call call) {
        JsonObject lottery = lotteryOf(call);
        String[][] pages = {{"kjhm", "Numbers"}, {"smtj", "Two sides"}, {"hmfb", "Distribution"}};
        JsonArray displays = new JsonArray();
        for (String[] page : pages) {
            JsonObject display = new JsonObject();
            display.addProperty("displayId", lottery.get("lotteryId").getAsString() + page[0]);
            display.addProperty("displayCode", page[0]);
            display.addProperty("displayName", page[1]);
            display.add("lotteryId", lottery.get("lotteryId"));
            displays.add(display);
        }
        JsonObject answer = new JsonObject();
        answer.add("disps", displays);
        return answer;
    }

    /** The last num draws (30 unless asked) of the lottery, newest first, for the trend charts. */
    private Object openCodes(BackendServer.Call call) {
        String num = optional(call.body, "num");
        JsonObject answer = new JsonObject();
        answer.add("records", GSON.toJsonTree(draws(lotteryOf(call), num.isEmpty() ? 30 : Integer.parseInt(num))));
        return answer;
    }

    /**
     * The long dragons: each lottery's run of draws whose first ball came out big (or small), up
     * to its last draw, offered on its open period at the play "dragonPlayId" ("Big,Small").
     */
    private Object dragons() {
        JsonArray dragons = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonElement element : data.getAsJsonArray("lotteryTypes")) {
            JsonObject group = element.getAsJsonObject();
            if (!group.has("dragonPlayId"))
                continue;
            for (JsonElement member : group.getAsJsonArray("lotteryList")) {
                JsonObject lottery = member.getAsJsonObject();
                JsonObject play = play(lottery, group.get("dragonPlayId").getAsString());
                List<JsonObject> draws = draws(lottery, 30);
                String side = bigOrSmall(lottery, draws.get(0).get("lotteryNumber").getAsString());
                int count = 0;
                while (count < draws.size() && side.equals(bigOrSmall(lottery, draws.get(count).get("lotteryNumber").getAsString())))
                    count++;
                long begin = now - Math.floorMod(now, interval(lottery));
                JsonObject dragon = new JsonObject();
                dragon.add("lotteryId", lottery.get("lotteryId"));
                dragon.add("lotteryName", lottery.get("lotteryName"));
                dragon.add("lotteryIcon", lottery.get("lotteryIcon"));
                dragon.add("code", group.get("code"));
                dragon.add("lotteryPlayId", play.get("lotteryPlayId"));
                dragon.add("playName", play.get("playName"));
                dragon.addProperty("dragonValue", side);
                dragon.addProperty("dragonCount", String.valueOf(count));
                dragon.addProperty("leftOption", "Big");
                dragon.addProperty("rightOption", "Small");
                dragon.addProperty("lotteryPlayValue", "Big,Small");
                dragon.addProperty("maxOdds", play.get("odds").getAsString());
                dragon.addProperty("minOdds", play.get("odds").getAsString());
                dragon.addProperty("lotteryRecordId", lottery.get("lotteryId").getAsString() + periodNo(lottery, begin));
                dragon.add("periodNo", draws.get(0).get("periodNo"));
                dragon.addProperty("sellingPeriodNo", periodNo(lottery, begin));
                dragon.add("prePeriodNo", draws.get(0).get("periodNo"));
                dragon.addProperty("beginTimeTs", begin);
                dragon.addProperty("closeTimeTs", begin + interval(lottery));
                dragon.addProperty("state", "1");
                dragons.add(dragon);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("data", dragons);
        answer.addProperty("systime", now);
        return answer;
    }

    /** "Big" when the draw's first ball is in the upper half of the lottery's balls, else "Small". */
    private String bigOrSmall(JsonObject lottery, String drawn) {
        int min = lottery.has("ballMin") ? lottery.get("ballMin").getAsInt() : 0;
        int max = lottery.has("ballMax") ? lottery.get("ballMax").getAsInt() : 9;
        return Integer.parseInt(drawn.split(",")[0]) * 2 > min + max ? "Big" : "Small";
    }

    /** The user's stakes and prizes of the day's bets (cancelled ones left out). */
    private synchronized Object todayBetWin(BackendServer.Call call) {
        JsonObject user = user(call);
        settle(user);
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        double stakes = 0;
        double prizes = 0;
        for (JsonObject bet : bets.getOrDefault(code(user), new ArrayList<>()))
            if (!"03".equals(optional(bet, "status")) && optional(bet, "periodNo").startsWith(today)) {
                stakes += bet.get("buyMoney").getAsDouble();
                prizes += bet.get("prize").getAsDouble();
            }
        JsonObject answer = new JsonObject();
        answer.addProperty("userId", code(user));
        answer.addProperty("batchDate", today);
        answer.addProperty("betMoney", String.format(java.util.Locale.ROOT, "%.2f", stakes));
        answer.addProperty("prizeMoney", String.format(java.util.Locale.ROOT, "%.2f", prizes));
        answer.addProperty("allowShare", stakes > 0);
        return answer;
    }

    private Object playNode(BackendServer.Call call) {
        JsonObject play = play(lotteryOf(call), required(call.body, "lotteryPlayId"));
        if (play == null)
            throw new BackendServer.Refusal(BackendServer.ERROR, "no such play");
        return play;
    }

    private JsonObject groupOf(JsonObject lottery) {
        for (JsonElement group : data.getAsJsonArray("lotteryTypes"))
            if (group.getAsJsonObject().getAsJsonArray("lotteryList").contains(lottery))
                return group.getAsJsonObject();
        return null;
    }

    /** The play of the lottery's tree whose lotteryPlayId (or lotteryBettingId) is id. */
    private JsonObject play(JsonObject lottery, String id) {
        List<JsonObject> open = new ArrayList<>();
        for (JsonElement play : data.getAsJsonObject("plays").getAsJsonArray(groupOf(lottery).get("code").getAsString()))
            open.add(play.getAsJsonObject());
        while (!open.isEmpty()) {
            JsonObject play = open.remove(0);
            if (id.equals(optional(play, "lotteryPlayId")) || id.equals(optional(play, "lotteryBettingId")))
                return play;
            if (play.has("lotteryPlayList"))
                for (JsonElement child : play.getAsJsonArray("lotteryPlayList"))
                    open.add(child.getAsJsonObject());
        }
        return null;
    }

    /**
     * Settles the user's waiting bets whose period is drawn: a bet wins when the draw's number at
     * its play's "position" is one of the bet's numbers, and pays the stake per note times the
     * play's odds.
     */
    private void settle(JsonObject user) {
        for (JsonObject bet : bets.getOrDefault(code(user), new ArrayList<>())) {
            JsonObject lottery = lottery(optional(bet, "lotteryId"));
            if (!"00".equals(optional(bet, "status")) || lottery == null || !bet.has("periodNo"))
                continue;
            String drawn = null;
            for (JsonObject draw : draws(lottery, 200))
                if (draw.get("periodNo").getAsString().equals(bet.get("periodNo").getAsString()))
                    drawn = draw.get("lotteryNumber").getAsString();
            if (drawn == null)
                continue;
            JsonObject play = play(lottery, optional(bet, "lotteryPlayId"));
            int position = play != null && play.has("position") ? play.get("position").getAsInt() : 0;
            double odds = play != null && play.has("odds") ? play.get("odds").getAsDouble() : 0;
            String ball = drawn.split(",")[position];
            if (play != null && play.has("bigSmall"))
                ball = bigOrSmall(lottery, ball);
            boolean won = java.util.Arrays.asList(optional(bet, "lotteryNumber").split("[^0-9A-Za-z]+")).contains(ball);
            double prize = won ? bet.get("buyMoney").getAsDouble() / Math.max(1, bet.has("bettingNum") ? bet.get("bettingNum").getAsInt() : 1) * odds : 0;
            bet.addProperty("lotteryOpenNumber", drawn);
            bet.addProperty("status", won ? "02" : "01");
            bet.addProperty("statusDesc", won ? "won" : "not won");
            bet.addProperty("prize", prize);
            if (won)
                change(user, prize, "04", "prize");
        }
    }

    /** One bet of the user, settled if its period is drawn. */
    private synchronized Object bet(BackendServer.Call call) {
        JsonObject user = user(call);
        settle(user);
        String id = required(call.body, "userBettingRecordId");
        for (JsonObject bet : bets.getOrDefault(code(user), new ArrayList<>()))
            if (id.equals(optional(bet, "userBettingRecordId")))
                return bet;
        throw new BackendServer.Refusal(BackendServer.ERROR, "no such bet");
    }

    /** A waiting bet can be cancelled, its stake back. */
    private synchronized Object cancelBet(BackendServer.Call call) {
        JsonObject user = user(call);
        settle(user);
        String id = required(call.body, "userBettingRecordId");
        for (JsonObject bet : bets.getOrDefault(code(user), new ArrayList<>()))
            if (id.equals(optional(bet, "userBettingRecordId"))) {
                if (!"00".equals(optional(bet, "status")))
                    throw new BackendServer.Refusal(BackendServer.ERROR, "the bet is settled");
                bet.addProperty("status", "03");
                bet.addProperty("statusDesc", "cancelled");
                change(user, bet.get("buyMoney").getAsDouble(), "05", "bet cancelled");
                return null;
            }
        throw new BackendServer.Refusal(BackendServer.ERROR, "no such bet");
    }

    // ---- bank cards ----

    /**
     * The user's accounts, each in the list of its type (00 bank card, 01 WeChat, 02 Alipay, 03 digital
     * currency, 04 payment account), and the withdrawal settings (data set "withdrawConfig").
     */
    private synchronized Object bankInfo(BackendServer.Call call) {
        JsonObject user = user(call);
        JsonObject answer = data.getAsJsonObject("withdrawConfig").deepCopy();
        String[] lists = {"lotUserBankList", "lotUserWechatList", "lotUserAlipayList", "lotUserDigiccyList", "lotUserUniversalList"};
        for (int type = 0; type < lists.length; type++) {
            JsonArray accounts = new JsonArray();
            for (JsonObject card : recordsOf(user, "cards"))
                if (optional(card, "type").equals("0" + type) || type == 0 && optional(card, "type").isEmpty())
                    accounts.add(card);
            answer.add(lists[type], accounts);
        }
        answer.addProperty("currentTime", System.currentTimeMillis());
        return answer;
    }

    private synchronized Object bindBank(BackendServer.Call call) {
        JsonObject user = user(call);
        List<JsonObject> cards = recordsOf(user, "cards");
        if (cards.size() >= data.getAsJsonObject("withdrawConfig").get("bankMaxnum").getAsInt())
            throw new BackendServer.Refusal(BackendServer.ERROR, "no more cards can be bound");
        String bankNo = required(call.body, "bankNo");
        for (JsonObject card : cards)
            if (card.get("bankNo").getAsString().equals(bankNo))
                throw new BackendServer.Refusal(BackendServer.ERROR, "card already bound");
        JsonObject card = new JsonObject();
        card.addProperty("userBankId", String.valueOf(nextId++));
        // a digital currency wallet is named by its address alone
        card.addProperty("accountName", "03".equals(optional(call.body, "type")) ? optional(call.body, "accountName") : required(call.body, "accountName"));
        card.addProperty("bankName", required(call.body, "bankName"));
        card.addProperty("bankNo", bankNo);
        card.addProperty("openBankName", optional(call.body, "openBankName"));
        card.addProperty("type", optional(call.body, "type"));
        // a digital currency account takes the name, rate and config id of the currency it is bound in
        if ("03".equals(optional(call.body, "type")))
            for (JsonElement coin : data.getAsJsonObject("withdrawConfig").getAsJsonArray("digiccyInfoList"))
                if (coin.getAsJsonObject().get("digiccyName").getAsString().equals(card.get("bankName").getAsString()))
                    for (Map.Entry<String, JsonElement> field : coin.getAsJsonObject().entrySet())
                        card.add(field.getKey(), field.getValue());
        cards.add(card);
        return null;
    }

    private synchronized Object unbindBank(BackendServer.Call call) {
        String id = required(call.body, "bankId");
        if (!recordsOf(user(call), "cards").removeIf(card -> id.equals(card.get("userBankId").getAsString())))
            throw new BackendServer.Refusal(BackendServer.ERROR, "no such card");
        return null;
    }

    /** The bank whose card-number prefix the number starts with (data set "banks"). */
    private Object bankFrom(BackendServer.Call call) {
        String bankNo = required(call.body, "bankNo");
        for (JsonElement bank : data.getAsJsonArray("banks"))
            if (bankNo.startsWith(bank.getAsJsonObject().get("prefix").getAsString()))
                return bank;
        throw new BackendServer.Refusal(BackendServer.ERROR, "unknown card number");
    }

    // ---- IM accounts, chat room members, private conversations ----

    /** userCode -> the IM chat room the user entered last (queryChatPeopleCount), where a red packet sent goes */
    private final Map<String, String> enteredRooms = new HashMap<>();

    /** The signed-in user's IM token; the IM stand-in (io.rong.imlib.RongIMClient) takes a token as its user id. */
    private synchronized Object imToken(BackendServer.Call call) {
        JsonObject answer = new JsonObject();
        answer.add("token", user(call).get("userId"));
        return answer;
    }

    /** A guest's IM account, for the guest id the app sends. */
    private synchronized Object imGuestAccount(BackendServer.Call call) {
        String guestId = required(call.body, "rongYunUserId");
        JsonObject answer = new JsonObject();
        answer.addProperty("rongYunUserId", guestId);
        answer.addProperty("userCode", "guest" + guestId.substring(Math.max(0, guestId.length() - 6)));
        answer.addProperty("token", guestId);
        return answer;
    }

    private JsonObject chatRoom(String ryChatRoomId, String roomId) {
        for (JsonElement room : data.getAsJsonArray("chatRooms"))
            if (ryChatRoomId.equals(optional(room.getAsJsonObject(), "ryChatRoomId")) || roomId.equals(optional(room.getAsJsonObject(), "roomId")))
                return room.getAsJsonObject();
        return null;
    }

    /**
     * The caller as a member of the room entered: speakStatus "0" may speak, "2" the room is muted
     * (its "mute" "1"); signFlag "1" once signed in today. A signed-in caller's room is kept.
     */
    private synchronized Object chatRoomMember(BackendServer.Call call) {
        String chatId = optional(call.body, "chatId");
        JsonObject room = chatRoom(chatId, optional(call.body, "roomId"));
        JsonObject user = null;
        try {
            user = user(call);
            enteredRooms.put(code(user), chatId);
        } catch (BackendServer.Refusal guest) {
            // a guest is a member too, who has no sign-in
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("speakStatus", room != null && "1".equals(optional(room, "mute")) ? "2" : "0");
        answer.addProperty("isAdmin", "0");
        answer.addProperty("count", room != null ? room.get("onlineAmount").getAsInt() : 0);
        answer.addProperty("signFlag", user != null && today().equals(signedIn.get(code(user))) ? "1" : "0");
        answer.addProperty("isCustomerService", "0");
        answer.addProperty("privateChat", room != null && "1".equals(optional(room, "forbidPrivateChat")) ? "0" : "1");
        if (user != null)
            answer.add("userCode", user.get("userCode"));
        answer.add("rspMap", new JsonArray());
        return answer;
    }

    /** The users the signed-in caller has private messages with (in the IM stand-in), latest first; none for a guest. */
    private synchronized Object privateConversations(BackendServer.Call call) {
        JsonArray answer = new JsonArray();
        String me;
        try {
            me = user(call).get("userId").getAsString();
        } catch (BackendServer.Refusal guest) {
            return answer;
        }
        List<String> partners = new ArrayList<>();
        List<io.rong.imlib.model.Message> messages = io.rong.imlib.RongIMClient.getInstance().getMessages();
        if (me.equals(io.rong.imlib.RongIMClient.getInstance().getCurrentUserId()))
            for (int i = messages.size() - 1; i >= 0; i--)
                if (messages.get(i).getConversationType() == io.rong.imlib.model.Conversation.ConversationType.PRIVATE
                        && !partners.contains(messages.get(i).getTargetId()))
                    partners.add(messages.get(i).getTargetId());
        for (String partner : partners)
            for (JsonObject each : users.values())
                if (each.get("userId").getAsString().equals(partner)) {
                    JsonObject item = new JsonObject();
                    for (String name : new String[]{"userId", "userCode", "userLevel", "userType", "nickName"})
                        item.add(name, each.get(name));
                    item.addProperty("imgUrl", "");
                    item.addProperty("levelIcon", "");
                    item.addProperty("type", "0");
                    item.addProperty("roomId", optional(call.body, "roomId"));
                    answer.add(item);
                }
        return answer;
    }

    // ---- chat red packets ----

    private synchronized Object redpacketConfig(BackendServer.Call call) {
        JsonObject user = user(call);
        JsonObject answer = data.getAsJsonObject("redpacketConfig").deepCopy();
        answer.add("userId", user.get("userId"));
        answer.addProperty("balance", user.get("balance").getAsString());
        answer.addProperty("passwordSet", user.has("payPasswordDigest"));
        return answer;
    }

    /** Takes the money from the sender's balance at once; the shares wait for grabs. */
    private synchronized Object sendRedpacket(BackendServer.Call call) {
        JsonObject user = user(call);
        JsonObject config = data.getAsJsonObject("redpacketConfig");
        double total = amount(call.body, "totalMoney");
        int count = call.body.has("totalNum") ? call.body.get("totalNum").getAsInt() : 0;
        if (!user.has("payPasswordDigest") || !user.get("payPasswordDigest").getAsString().equals(optional(call.body, "payPwd")))
            throw new BackendServer.Refusal(BackendServer.ERROR, "wrong pay password");
        if (count < config.get("redpacketMin").getAsInt() || count > config.get("redpacketMax").getAsInt()
                || total < config.get("redpacketMoneyMin").getAsDouble() || total > config.get("redpacketMoneyMax").getAsDouble()
                || total / count < config.get("oneRedpacketMin").getAsDouble())
            throw new BackendServer.Refusal(BackendServer.ERROR, "amount or count out of bounds");
        if (total > user.get("balance").getAsDouble())
            throw new BackendServer.Refusal(BackendServer.ERROR, "insufficient balance");
        change(user, -total, "06", "red packet sent");
        JsonObject packet = new JsonObject();
        String id = String.valueOf(nextId++);
        packet.addProperty("redpacketChatId", id);
        packet.add("createUserCode", user.get("userCode"));
        packet.addProperty("totalMoney", total);
        packet.addProperty("moneyLeft", total);
        packet.addProperty("countLeft", count);
        packet.addProperty("redpacketDesc", optional(call.body, "redpacketDesc"));
        packet.add("grabs", new JsonArray());
        redpackets.put(id, packet);
        publishRedPacket(user, packet);
        JsonObject answer = new JsonObject();
        answer.addProperty("redpacketChatId", id);
        return answer;
    }

    /** Puts the packet's message into the chat room the sender entered, through the IM stand-in. */
    private void publishRedPacket(JsonObject user, JsonObject packet) {
        String ryChatRoomId = enteredRooms.get(code(user));
        if (ryChatRoomId == null)
            return;
        JsonObject room = chatRoom(ryChatRoomId, "");
        JsonObject sender = new JsonObject();
        sender.add("id", user.get("userId"));
        sender.add("name", user.get("nickName"));
        sender.add("userCode", user.get("userCode"));
        JsonObject info = new JsonObject();
        info.add("redpacketChatId", packet.get("redpacketChatId"));
        info.add("remark", packet.get("redpacketDesc"));
        info.addProperty("roomId", room != null ? optional(room, "roomId") : "");
        info.add("userCode", user.get("userCode"));
        info.addProperty("sendUserLevelIcon", "");
        info.add("senderUser", sender);
        JsonObject body = new JsonObject();
        body.add("content", packet.get("redpacketDesc"));
        body.addProperty("extra", info.toString());
        JsonObject userInfo = new JsonObject();
        userInfo.add("id", user.get("userId"));
        userInfo.add("name", user.get("nickName"));
        userInfo.addProperty("portrait", optional(user, "imgUrl"));
        body.add("user", userInfo);
        io.rong.imlib.RongIMClient.getInstance().publishChatRoomMessage(user.get("userId").getAsString(), ryChatRoomId,
                "com.alpha.expansion.iMlib.message.RedPacketMessage", body.toString());
    }

    /**
     * Puts one of the caller's bets into the room (ryRoomId) as a slip others can follow: a
     * ChatFollowingSlipsMessage whose extra carries the bet in each language of the data set.
     */
    private synchronized Object shareRecord(BackendServer.Call call) {
        JsonObject user = user(call);
        JsonObject bet = (JsonObject) bet(call);
        JsonObject lottery = lottery(optional(bet, "lotteryId"));
        JsonObject play = play(lottery, optional(bet, "lotteryPlayId"));
        JsonObject slip = bet.deepCopy();
        slip.add("playName", play != null ? play.get("playName") : bet.get("lotteryPlayId"));
        slip.addProperty("betMoney", optional(bet, "buyMoney"));
        slip.addProperty("prizeMoney", optional(bet, "prize"));
        slip.addProperty("selfFlag", "1");
        publishBet(user, required(call.body, "ryRoomId"), "com.alpha.expansion.iMlib.message.ChatFollowingSlipsMessage", slip);
        return new JsonObject();
    }

    /**
     * Puts the bet, with its player and its lottery's icon, into the IM chat room as a message of the
     * type whose extra carries it in each language of the data set.
     */
    private void publishBet(JsonObject user, String ryRoomId, String type, JsonObject slip) {
        JsonObject lottery = lottery(optional(slip, "lotteryId"));
        slip.add("userId", user.get("userId"));
        slip.add("nickName", user.get("nickName"));
        slip.add("lotteryIcon", lottery.get("lotteryIcon"));
        JsonArray items = new JsonArray();
        for (JsonElement language : data.getAsJsonArray("languages")) {
            JsonObject item = new JsonObject();
            item.add("lang", language.getAsJsonObject().get("code"));
            item.addProperty("data", slip.toString());
            items.add(item);
        }
        JsonObject inner = new JsonObject();
        inner.addProperty("data", items.toString());
        JsonObject extra = new JsonObject();
        extra.add("data", inner);
        publish(user, ryRoomId, type, lottery.get("lotteryName"), extra);
    }

    /** Puts a message of the type, with its content and its extra, into the IM chat room as the user's. */
    private void publish(JsonObject user, String ryRoomId, String type, JsonElement content, JsonObject extra) {
        JsonObject body = new JsonObject();
        body.add("content", content);
        body.addProperty("extra", extra.toString());
        io.rong.imlib.RongIMClient.getInstance().publishChatRoomMessage(user.get("userId").getAsString(), ryRoomId, type, body.toString());
    }

    /**
     * Puts the caller's day, the stakes and prizes todayBetWin answers, into each room of ryRoomId
     * ("a,b,c") as a ChatTodayWinningMessage whose extra is the TodayWinningExtra the rooms' card reads.
     */
    private synchronized Object shareTodayBetWin(BackendServer.Call call) {
        JsonObject user = user(call);
        JsonObject today = (JsonObject) todayBetWin(call);
        JsonObject sender = new JsonObject();
        sender.add("userCode", user.get("userCode"));
        sender.add("name", user.get("nickName"));
        sender.addProperty("icon", optional(user, "imgUrl"));
        JsonObject day = new JsonObject();
        day.add("betMoney", today.get("betMoney"));
        day.add("prizeMoney", today.get("prizeMoney"));
        day.addProperty("hitRate", hitRate(code(user)));
        JsonObject extra = new JsonObject();
        extra.addProperty("time", System.currentTimeMillis());
        extra.add("user", sender);
        extra.add("data", day);
        extra.addProperty("message", "Today's bets " + optional(today, "betMoney") + " · Won " + optional(today, "prizeMoney"));
        for (String ryRoomId : required(call.body, "ryRoomId").split(","))
            publish(user, ryRoomId, "com.alpha.expansion.iMlib.message.ChatTodayWinningMessage", extra.get("message"), extra);
        return new JsonObject();
    }

    private JsonObject packetOf(BackendServer.Call call) {
        JsonObject packet = redpackets.get(required(call.body, "redpacketChatId"));
        if (packet == null)
            throw new BackendServer.Refusal(BackendServer.ERROR, "no such red packet");
        return packet;
    }

    private JsonObject grabOf(JsonObject packet, JsonObject user) {
        for (JsonElement grab : packet.getAsJsonArray("grabs"))
            if (grab.getAsJsonObject().get("receiveUserCode").getAsString().equals(code(user)))
                return grab.getAsJsonObject();
        return null;
    }

    /** "00" can be grabbed, "02" grabbed by this user, "01" all shares gone (the codes RedPacketMessageProvider and RedPacketDialogFragment read). */
    private synchronized Object redpacketStatus(BackendServer.Call call) {
        JsonObject user = user(call);
        JsonObject packet = packetOf(call);
        JsonObject answer = new JsonObject();
        answer.add("redpacketDesc", packet.get("redpacketDesc"));
        answer.addProperty("redpacketStatus", grabOf(packet, user) != null ? "02" : packet.get("countLeft").getAsInt() == 0 ? "01" : "00");
        answer.addProperty("self", packet.get("createUserCode").getAsString().equals(code(user)));
        return answer;
    }

    /** One share each: a random part of what is left (all of it for the last share). */
    private synchronized Object receiveRedpacket(BackendServer.Call call) {
        JsonObject user = user(call);
        JsonObject packet = packetOf(call);
        if (grabOf(packet, user) != null)
            throw new BackendServer.Refusal(BackendServer.ERROR, "already grabbed");
        int countLeft = packet.get("countLeft").getAsInt();
        if (countLeft == 0)
            throw new BackendServer.Refusal(BackendServer.ERROR, "no shares left");
        double left = packet.get("moneyLeft").getAsDouble();
        double money = share(left, countLeft);
        packet.addProperty("moneyLeft", left - money);
        packet.addProperty("countLeft", countLeft - 1);
        change(user, money, "07", "red packet grabbed");
        JsonObject grab = new JsonObject();
        grab.addProperty("redpacketChatReceiveId", String.valueOf(nextId++));
        grab.add("redpacketChatId", packet.get("redpacketChatId"));
        grab.add("receiveUserId", user.get("userId"));
        grab.add("receiveUserCode", user.get("userCode"));
        grab.addProperty("money", String.format(java.util.Locale.ROOT, "%.2f", money));
        grab.addProperty("status", "1");
        grab.addProperty("receiveTime", now());
        packet.getAsJsonArray("grabs").add(grab);
        return grab;
    }

    private synchronized Object redpacketList(BackendServer.Call call) {
        JsonObject user = user(call);
        JsonObject packet = packetOf(call);
        JsonObject answer = new JsonObject();
        answer.add("redpacketDesc", packet.get("redpacketDesc"));
        answer.add("selfRedpacket", grabOf(packet, user));
        answer.add("redpacketList", packet.get("grabs"));
        return answer;
    }

    private synchronized Object unclaimedRedpackets(BackendServer.Call call) {
        JsonObject user = user(call);
        JsonArray unclaimed = new JsonArray();
        for (JsonObject packet : redpackets.values())
            if (packet.get("countLeft").getAsInt() > 0 && grabOf(packet, user) == null) {
                JsonObject item = new JsonObject();
                for (String name : new String[]{"createUserCode", "redpacketChatId", "totalMoney", "redpacketDesc"})
                    item.add(name, packet.get(name));
                item.addProperty("status", "0");
                unclaimed.add(item);
            }
        JsonObject answer = new JsonObject();
        answer.addProperty("type", "1");
        answer.addProperty("conditionDesc", "");
        answer.add("unclaimedRedpacketRsp", unclaimed);
        return answer;
    }

    /** A random part of what is left for one of countLeft shares (all of it for the last), at least 0.01 for each other share. */
    private static double share(double left, int countLeft) {
        double money = countLeft == 1 ? left
                : Math.max(0.01, Math.floor(left / countLeft * 2 * new java.util.Random().nextDouble() * 100) / 100);
        return Math.min(money, left - 0.01 * (countLeft - 1));
    }

    // ---- envelope-war (hbgame) envelopes ----

    /** mainId -> envelope sent in an envelope-war room: sender, the room's game, mine number, money and shares left, grabs */
    private final Map<String, JsonObject> hbPackets = new LinkedHashMap<>();

    /** The data set's envelope-war room (hbRoomList) with the chatId. */
    private JsonObject hbRoom(String chatId) {
        for (JsonElement room : answer("api/v2/hbgame/hbRoomList").getAsJsonObject().getAsJsonArray("hbChatRoomInfoRspList"))
            if (chatId.equals(optional(room.getAsJsonObject(), "chatId")))
                return room.getAsJsonObject();
        throw new BackendServer.Refusal(BackendServer.ERROR, "no such room");
    }

    /** The banker of the banker room with the roomNo: the room's banker user (userCode) and the room's bond (minMoney); none when the bank was given up to no one. */
    private synchronized Object roomBanker(BackendServer.Call call) {
        String roomNo = required(call.body, "roomNo");
        for (JsonElement element : answer("api/v2/conduct/queryLotteryRoomByAreaAndNo").getAsJsonObject().getAsJsonArray("lotteryRooms")) {
            JsonObject room = element.getAsJsonObject();
            JsonObject banker = users.get(optional(room, "userCode"));
            if (roomNo.equals(optional(room, "roomNo"))) {
                JsonObject answer = new JsonObject();
                answer.addProperty("lotteryRecordId", optional(call.body, "lotteryRecordId"));
                if (banker != null) {
                    answer.add("userId", banker.get("userId"));
                    answer.add("userName", banker.get("nickName"));
                    answer.addProperty("userIcon", optional(banker, "imgUrl"));
                    answer.add("money", room.get("minMoney"));
                }
                return answer;
            }
        }
        throw new BackendServer.Refusal(BackendServer.ERROR, "no such room");
    }

    /** roomId -> userCodes queued to be the banker of that player's room, first come first */
    private final Map<String, List<String>> bankerQueues = new HashMap<>();

    /** The user joins (type "1") or leaves (type "0") the banker queue of a player's room (a data set room whose systemRoom is empty). */
    private synchronized Object joinOrQuitBankerQueue(BackendServer.Call call) {
        JsonObject user = user(call);
        String roomId = required(call.body, "roomId");
        boolean playersRoom = false;
        for (JsonElement room : answer("api/v2/conduct/queryLotteryRoomByAreaAndNo").getAsJsonObject().getAsJsonArray("lotteryRooms"))
            playersRoom |= roomId.equals(optional(room.getAsJsonObject(), "roomId")) && optional(room.getAsJsonObject(), "systemRoom").isEmpty();
        if (!playersRoom)
            throw new BackendServer.Refusal(BackendServer.ERROR, "no banker queue in this room");
        List<String> queue = bankerQueues.computeIfAbsent(roomId, k -> new ArrayList<>());
        queue.remove(code(user));
        if ("1".equals(optional(call.body, "type")))
            queue.add(code(user));
        return new JsonObject();
    }

    /** The room's banker queue in order, and the caller's own place in it ("" when not queued) and balance. */
    private synchronized Object bankerQueue(BackendServer.Call call) {
        JsonObject user = user(call);
        List<String> queue = bankerQueues.getOrDefault(optional(call.body, "roomId"), new ArrayList<>());
        JsonArray ranks = new JsonArray();
        for (String userCode : queue) {
            JsonObject entry = new JsonObject();
            entry.addProperty("userCode", userCode);
            entry.addProperty("icon", optional(users.get(userCode), "imgUrl"));
            entry.add("balance", users.get(userCode).get("balance"));
            entry.addProperty("rankNo", ranks.size() + 1);
            ranks.add(entry);
        }
        JsonObject answer = new JsonObject();
        answer.add("userCode", user.get("userCode"));
        answer.addProperty("icon", optional(user, "imgUrl"));
        answer.addProperty("rank", queue.contains(code(user)) ? String.valueOf(queue.indexOf(code(user)) + 1) : "");
        answer.add("balance", user.get("balance"));
        answer.add("ranks", ranks);
        return answer;
    }

    /** The banker room with the roomId. */
    private JsonObject bankerRoom(BackendServer.Call call) {
        String roomId = required(call.body, "roomId");
        for (JsonElement room : answer("api/v2/conduct/queryLotteryRoomByAreaAndNo").getAsJsonObject().getAsJsonArray("lotteryRooms"))
            if (roomId.equals(optional(room.getAsJsonObject(), "roomId")))
                return room.getAsJsonObject();
        throw new BackendServer.Refusal(BackendServer.ERROR, "no such room");
    }

    /** The banker keeps the bank of his room; refused when the caller is not its banker (userCode). */
    private synchronized Object becomeRoomBanker(BackendServer.Call call) {
        if (!code(user(call)).equals(optional(bankerRoom(call), "userCode")))
            throw new BackendServer.Refusal(BackendServer.ERROR, "you are not the banker of this room");
        return new JsonObject();
    }

    /**
     * The banker gives the bank up: the first user of the room's banker queue takes it (off the queue),
     * else the room has none; the room's IM chat room is told with a TextMessage whose extra is type
     * "18" with the new banker's record on the open period (none but the period when the room has no banker).
     */
    private synchronized Object giveUpBecomeBanker(BackendServer.Call call) {
        JsonObject room = bankerRoom(call);
        List<String> queue = bankerQueues.getOrDefault(optional(room, "roomId"), new ArrayList<>());
        JsonObject banker = queue.isEmpty() ? null : users.get(queue.remove(0));
        room.addProperty("userCode", banker != null ? code(banker) : "");
        room.addProperty("bankerId", banker != null ? banker.get("userId").getAsString() : "");
        JsonObject lottery = lottery(optional(room, "lotteryId"));
        long now = System.currentTimeMillis();
        JsonObject record = new JsonObject();
        record.addProperty("lotteryRecordId", lottery.get("lotteryId").getAsString() + periodNo(lottery, now - Math.floorMod(now, interval(lottery))));
        if (banker != null) {
            record.add("userId", banker.get("userId"));
            record.add("userName", banker.get("nickName"));
            record.addProperty("userIcon", optional(banker, "imgUrl"));
            record.add("money", room.get("minMoney"));
        }
        JsonObject extra = new JsonObject();
        extra.addProperty("type", "18");
        extra.add("data", record);
        JsonObject body = new JsonObject();
        body.addProperty("content", "");
        body.addProperty("extra", extra.toString());
        io.rong.imlib.RongIMClient.getInstance().publishChatRoomMessage(user(call).get("userId").getAsString(), optional(room, "ryChatRoomId"),
                io.rong.message.TextMessage.class.getName(), body.toString());
        return new JsonObject();
    }

    /**
     * The banker's takings in the room per period of the lottery, newest first, paged: what the players
     * bought there in beginTime..endTime (cancelled bets left out), and the banker's profit, that less
     * the prizes paid.
     */
    private synchronized Object bankerProfits(BackendServer.Call call) {
        String roomId = required(call.body, "roomId");
        String lotteryId = optional(call.body, "lotteryId");
        Map<String, JsonObject> periods = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
        for (JsonObject user : users.values()) {
            settle(user);
            for (JsonObject bet : bets.getOrDefault(code(user), new ArrayList<>()))
                if (roomId.equals(optional(bet, "roomId")) && (lotteryId.isEmpty() || lotteryId.equals(optional(bet, "lotteryId")))
                        && !"03".equals(optional(bet, "status")) && within(bet.get("createTime").getAsLong(), call.body, "beginTime", "endTime")) {
                    JsonObject row = periods.computeIfAbsent(optional(bet, "periodNo"), periodNo -> new JsonObject());
                    double bought = row.has("buyMoney") ? row.get("buyMoney").getAsDouble() : 0;
                    double profit = row.has("profit") ? row.get("profit").getAsDouble() : 0;
                    row.addProperty("periodNo", optional(bet, "periodNo"));
                    row.addProperty("buyMoney", bought + bet.get("buyMoney").getAsDouble());
                    row.addProperty("profit", profit + bet.get("buyMoney").getAsDouble() - bet.get("prize").getAsDouble());
                }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", periods.size());
        answer.add("records", GSON.toJsonTree(page(new ArrayList<>(periods.values()), call.body)));
        return answer;
    }

    /** A page of the banker rooms (the data set's and those created), of the lotteryId and with the roomNo when given. */
    private synchronized Object lotteryRooms(BackendServer.Call call) {
        String lotteryId = optional(call.body, "lotteryId");
        String roomNo = optional(call.body, "roomNo");
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonElement room : answer("api/v2/conduct/queryLotteryRoomByAreaAndNo").getAsJsonObject().getAsJsonArray("lotteryRooms"))
            if ((lotteryId.isEmpty() || lotteryId.equals(optional(room.getAsJsonObject(), "lotteryId")))
                    && (roomNo.isEmpty() || roomNo.equals(optional(room.getAsJsonObject(), "roomNo"))))
                rooms.add(room.getAsJsonObject());
        JsonObject answer = new JsonObject();
        answer.addProperty("total", rooms.size());
        answer.add("lotteryRooms", GSON.toJsonTree(page(rooms, call.body)));
        return answer;
    }

    /** The lotteries that take banker rooms: the data set's own lotteries (selfFlag "1"), of the code when given. */
    private synchronized Object roomLotteries(BackendServer.Call call) {
        String code = optional(call.body, "code");
        JsonArray lotteries = new JsonArray();
        for (JsonElement group : data.getAsJsonArray("lotteryTypes"))
            for (JsonElement lottery : group.getAsJsonObject().getAsJsonArray("lotteryList"))
                if ("1".equals(optional(lottery.getAsJsonObject(), "selfFlag"))
                        && (code.isEmpty() || code.equals(optional(lottery.getAsJsonObject(), "code"))))
                    lotteries.add(lottery);
        return lotteries;
    }

    /**
     * A player's room (systemRoom empty) of the lottery with the caller as its banker, the request's minMoney
     * and speechMode, the next room number and its own IM chat room; refused when the caller's balance is
     * below the minimum. Answers the room as GrabBankerDialog reads it.
     */
    private synchronized Object createLotteryRoom(BackendServer.Call call) {
        JsonObject user = user(call);
        JsonObject lottery = lottery(optional(call.body, "lotteryId"));
        if (lottery == null)
            throw new BackendServer.Refusal(BackendServer.ERROR, "no such lottery");
        double minMoney = amount(call.body, "minMoney");
        if (minMoney > user.get("balance").getAsDouble())
            throw new BackendServer.Refusal(BackendServer.ERROR, "insufficient balance");
        JsonArray rooms = answer("api/v2/conduct/queryLotteryRoomByAreaAndNo").getAsJsonObject().getAsJsonArray("lotteryRooms");
        int roomNo = 0;
        for (JsonElement each : rooms)
            roomNo = Math.max(roomNo, Integer.parseInt(optional(each.getAsJsonObject(), "roomNo")));
        JsonObject room = new JsonObject();
        room.addProperty("roomId", "r-" + (nextId++));
        room.addProperty("roomNo", String.valueOf(roomNo + 1));
        room.add("lotteryId", lottery.get("lotteryId"));
        room.add("lotteryName", lottery.get("lotteryName"));
        room.add("lotteryIcon", lottery.get("lotteryIcon"));
        room.addProperty("minMoney", minMoney);
        room.add("bankerId", user.get("userId"));
        room.add("userCode", user.get("userCode"));
        room.addProperty("ryChatRoomId", "banker" + (roomNo + 1));
        room.addProperty("speechMode", optional(call.body, "speechMode"));
        room.addProperty("systemRoom", "");
        rooms.add(room);
        JsonObject answer = new JsonObject();
        answer.add("roomId", room.get("roomId"));
        answer.add("roomNo", room.get("roomNo"));
        answer.add("lotteryId", room.get("lotteryId"));
        answer.add("minMoney", room.get("minMoney"));
        answer.add("rongyunChatRoomId", room.get("ryChatRoomId"));
        answer.add("speechMode", room.get("speechMode"));
        return answer;
    }

    /** A page of the data set's envelope-war rooms of the type (typeId; a room's playId is its type's typeCode). */
    private synchronized Object hbRoomList(BackendServer.Call call) {
        String typeCode = "";
        for (JsonElement type : answer("api/v2/hbgame/hbType").getAsJsonArray())
            if (optional(type.getAsJsonObject(), "typeId").equals(optional(call.body, "typeId")))
                typeCode = optional(type.getAsJsonObject(), "typeCode");
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonElement room : answer("api/v2/hbgame/hbRoomList").getAsJsonObject().getAsJsonArray("hbChatRoomInfoRspList"))
            if (typeCode.equals(optional(room.getAsJsonObject(), "playId")))
                rooms.add(room.getAsJsonObject());
        JsonObject answer = new JsonObject();
        answer.addProperty("total", rooms.size());
        answer.add("hbChatRoomInfoRspList", GSON.toJsonTree(page(rooms, call.body)));
        return answer;
    }

    private JsonObject hbPacketOf(BackendServer.Call call) {
        JsonObject packet = hbPackets.get(required(call.body, "mainId"));
        if (packet == null)
            throw new BackendServer.Refusal(BackendServer.ERROR, "no such envelope");
        return packet;
    }

    private JsonObject hbGrabOf(JsonObject packet, JsonObject user) {
        for (JsonElement grab : packet.getAsJsonArray("grabs"))
            if (grab.getAsJsonObject().get("userId").getAsString().equals(user.get("userId").getAsString()))
                return grab.getAsJsonObject();
        return null;
    }

    /** Takes the money (within the room's bounds) from the sender at once; the shares wait for grabs. The client puts the envelope into the room. */
    private synchronized Object sendHbRedpacket(BackendServer.Call call) {
        JsonObject user = user(call);
        JsonObject room = hbRoom(required(call.body, "chatId"));
        double money = amount(call.body, "money");
        int numbers = call.body.has("numbers") ? call.body.get("numbers").getAsInt() : 0;
        if (money < room.get("minMoney").getAsDouble() || money > room.get("maxMoney").getAsDouble() || money < 0.01 * numbers
                || numbers < room.get("minNumber").getAsInt() || numbers > room.get("maxNumber").getAsInt())
            throw new BackendServer.Refusal(BackendServer.ERROR, "amount or count out of bounds");
        if (money > user.get("balance").getAsDouble())
            throw new BackendServer.Refusal(BackendServer.ERROR, "insufficient balance");
        change(user, -money, "06", "envelope sent");
        JsonObject packet = new JsonObject();
        String mainId = String.valueOf(nextId++);
        packet.add("sender", user.get("userId"));
        packet.add("hbGameType", room.get("playId"));
        packet.addProperty("thunderNumber", call.body.has("thunderNumber") ? call.body.get("thunderNumber").getAsInt() : 0);
        packet.addProperty("totalAmount", money);
        packet.addProperty("totalNumber", numbers);
        packet.addProperty("moneyLeft", money);
        packet.addProperty("countLeft", numbers);
        packet.add("grabs", new JsonArray());
        hbPackets.put(mainId, packet);
        JsonObject answer = new JsonObject();
        answer.addProperty("mainId", mainId);
        return answer;
    }

    /** status "1" while shares are left, "0" once all are gone; getStatus "1" once the caller grabbed one. */
    private synchronized Object hbStatus(BackendServer.Call call) {
        JsonObject user = user(call);
        JsonObject packet = hbPacketOf(call);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", packet.get("countLeft").getAsInt() > 0 ? "1" : "0");
        answer.addProperty("getStatus", hbGrabOf(packet, user) != null ? "1" : "0");
        return answer;
    }

    /**
     * One share each (code 1804 once all are gone). The share's last digit is its niuniu points
     * (cattleNumber); in the mine game (02) a share ending in the mine number hits it (thunderFlag).
     */
    private synchronized Object receiveHbRedpacket(BackendServer.Call call) {
        JsonObject user = user(call);
        JsonObject packet = hbPacketOf(call);
        if (hbGrabOf(packet, user) != null)
            throw new BackendServer.Refusal(BackendServer.ERROR, "already grabbed");
        int countLeft = packet.get("countLeft").getAsInt();
        if (countLeft == 0)
            throw new BackendServer.Refusal(1804, "no shares left");
        double left = packet.get("moneyLeft").getAsDouble();
        double money = share(left, countLeft);
        packet.addProperty("moneyLeft", left - money);
        packet.addProperty("countLeft", countLeft - 1);
        change(user, money, "07", "envelope grabbed");
        int digit = (int) (Math.round(money * 100) % 10);
        JsonObject grab = new JsonObject();
        grab.add("userId", user.get("userId"));
        grab.add("nickName", user.get("nickName"));
        grab.addProperty("imgUrl", optional(user, "imgUrl"));
        grab.addProperty("money", String.format(java.util.Locale.ROOT, "%.2f", money));
        grab.addProperty("createTime", System.currentTimeMillis());
        grab.addProperty("cattleNumber", digit);
        grab.add("thunderNumber", packet.get("thunderNumber"));
        grab.addProperty("thunderFlag", "02".equals(optional(packet, "hbGameType")) && digit == packet.get("thunderNumber").getAsInt() ? "1" : "0");
        grab.addProperty("bankerFlag", packet.get("sender").getAsString().equals(user.get("userId").getAsString()) ? "1" : "0");
        packet.getAsJsonArray("grabs").add(grab);
        return new JsonObject();
    }

    /** The caller's part of the envelope: the money grabbed (0 for none), the envelope's mine number, the share's points. */
    private synchronized Object userHbInfo(BackendServer.Call call) {
        JsonObject user = user(call);
        JsonObject packet = hbPacketOf(call);
        JsonObject grab = hbGrabOf(packet, user);
        JsonObject answer = new JsonObject();
        answer.add("nickName", user.get("nickName"));
        answer.addProperty("userIcon", optional(user, "imgUrl"));
        answer.addProperty("levelIcon", "");
        answer.addProperty("money", grab != null ? grab.get("money").getAsDouble() : 0);
        answer.add("thunderNumber", packet.get("thunderNumber"));
        answer.addProperty("cattleNumber", grab != null ? grab.get("cattleNumber").getAsInt() : 0);
        return answer;
    }

    /** A page of the envelope's grabs with how much and how many of it are grabbed. */
    private synchronized Object hbLite(BackendServer.Call call) {
        JsonObject user = user(call);
        JsonObject packet = hbPacketOf(call);
        List<JsonObject> grabs = new ArrayList<>();
        for (JsonElement grab : packet.getAsJsonArray("grabs"))
            grabs.add(grab.getAsJsonObject());
        JsonObject answer = new JsonObject();
        answer.addProperty("total", grabs.size());
        answer.add("hbLiteInfoListRsps", GSON.toJsonTree(page(grabs, call.body)));
        answer.addProperty("getAmount", packet.get("totalAmount").getAsDouble() - packet.get("moneyLeft").getAsDouble());
        answer.addProperty("getNumbers", grabs.size());
        answer.add("totalAmount", packet.get("totalAmount"));
        answer.add("totalNumber", packet.get("totalNumber"));
        answer.add("userId", user.get("userId"));
        return answer;
    }

    // ---- game platforms and transfers ----

    /** The main wallet and each platform account (data set "platforms"; isMain "1" is the wallet). */
    private synchronized Object platformAccounts(BackendServer.Call call) {
        JsonObject user = user(call);
        String platformId = optional(call.body, "platformId");
        JsonArray accounts = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("platforms")) {
            JsonObject platform = element.getAsJsonObject();
            if (!platformId.isEmpty() && !platformId.equals(platform.get("platformId").getAsString()) && !"1".equals(optional(platform, "isMain")))
                continue;
            JsonObject account = platform.deepCopy();
            account.addProperty("gameAccountId", code(user) + "-" + platform.get("platformId").getAsString());
            account.add("currency", user.get("currency"));
            account.addProperty("balance", balanceOn(user, platform));
            accounts.add(account);
        }
        return accounts;
    }

    private double balanceOn(JsonObject user, JsonObject platform) {
        if ("1".equals(optional(platform, "isMain")))
            return user.get("balance").getAsDouble();
        return platformBalances.computeIfAbsent(code(user), k -> new HashMap<>()).getOrDefault(platform.get("platformId").getAsString(), 0.0);
    }

    private void move(JsonObject user, JsonObject platform, double amount) {
        if ("1".equals(optional(platform, "isMain")))
            change(user, amount, "08", "transfer");
        else
            platformBalances.computeIfAbsent(code(user), k -> new HashMap<>()).merge(platform.get("platformId").getAsString(), amount, Double::sum);
    }

    private JsonObject platform(String platformId) {
        for (JsonElement platform : data.getAsJsonArray("platforms"))
            if (platform.getAsJsonObject().get("platformId").getAsString().equals(platformId))
                return platform.getAsJsonObject();
        throw new BackendServer.Refusal(BackendServer.ERROR, "no such platform");
    }

    /** Moves money between two accounts of the user; answers every account's balance after, as the account list does. */
    private synchronized Object transform(BackendServer.Call call) {
        JsonObject user = user(call);
        double money = amount(call.body, "money");
        JsonObject from = platform(required(call.body, "platformId"));
        JsonObject to = platform(required(call.body, "toPlatformId"));
        if (from == to)
            throw new BackendServer.Refusal(BackendServer.ERROR, "same account");
        if (money > balanceOn(user, from))
            throw new BackendServer.Refusal(BackendServer.ERROR, "insufficient balance");
        move(user, from, -money);
        move(user, to, money);
        JsonObject record = new JsonObject();
        record.addProperty("transformId", String.valueOf(nextId++));
        record.add("platformCode", from.get("platformCode"));
        record.add("toPlatformCode", to.get("platformCode"));
        record.addProperty("changeAmount", String.valueOf(money));
        record.addProperty("status", "1");
        record.addProperty("createTime", String.valueOf(System.currentTimeMillis())); // the records list reads epoch ms
        recordsOf(user, "transfers").add(0, record);
        JsonArray answer = new JsonArray();
        for (JsonElement platform : data.getAsJsonArray("platforms")) {
            JsonObject account = platform.getAsJsonObject().deepCopy();
            account.addProperty("balance", balanceOn(user, platform.getAsJsonObject()));
            answer.add(account);
        }
        return answer;
    }

    /** The entries of the data set's list at path whose key (platform or type code) is the code the body gives. */
    private Object listed(BackendServer.Call call, String path, String key) {
        String code = required(call.body, "code");
        JsonArray list = new JsonArray();
        for (JsonElement game : answer(path).getAsJsonObject().getAsJsonArray("list"))
            if (code.equals(optional(game.getAsJsonObject(), key)))
                list.add(game);
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return answer;
    }

    /** A game opens at a page of this stand-in (there is no game server). */
    private synchronized Object loginGame(BackendServer.Call call) {
        user(call);
        platform(required(call.body, "platformId"));
        JsonObject answer = new JsonObject();
        answer.addProperty("url", "http://" + call.header("host") + "/game/" + optional(call.body, "gameId"));
        answer.addProperty("outJump", "0");
        return answer;
    }

    // ---- gifts ----

    private synchronized Object courtesies(BackendServer.Call call) {
        JsonObject user = user(call);
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("courtesies")) {
            JsonObject courtesy = element.getAsJsonObject().deepCopy();
            int claimable = 0;
            for (JsonObject condition : conditions(element.getAsJsonObject(), user))
                claimable += "1".equals(optional(condition, "status")) ? 1 : 0;
            courtesy.remove("conditions");
            courtesy.addProperty("ungetTotal", claimable);
            list.add(courtesy);
        }
        JsonObject totals = totals(user);
        JsonObject answer = new JsonObject();
        answer.addProperty("total", list.size());
        answer.add("courtesyList", list);
        answer.add("totalRecharge", totals.get("totalRecharge"));
        answer.add("userTotalBetting", totals.get("totalBetting"));
        answer.add("userTotalPrize", totals.get("totalPrize"));
        return answer;
    }

    /** Credits a gift condition (the first one when none is named) once per user, when it is met. */
    private synchronized Object claimCourtesy(BackendServer.Call call) {
        JsonObject user = user(call);
        JsonObject courtesy = courtesy(required(call.body, "courtesyId"));
        if ("09".equals(optional(user, "userType")))
            throw new BackendServer.Refusal(BackendServer.ERROR, "not allowed for trial accounts");
        String conditionId = optional(call.body, "conditionId");
        JsonObject condition = null;
        for (JsonObject each : conditions(courtesy, user))
            if (condition == null && (conditionId.isEmpty() || conditionId.equals(optional(each, "conditionId"))))
                condition = each;
        if (condition == null)
            throw new BackendServer.Refusal(BackendServer.ERROR, "no such condition");
        if ("2".equals(optional(condition, "status")))
            throw new BackendServer.Refusal(BackendServer.ERROR, "already received");
        if (!"1".equals(optional(condition, "status")))
            throw new BackendServer.Refusal(BackendServer.ERROR, "the condition is not met yet");
        if ("1".equals(optional(courtesy, "phoneVerify")))
            useSmsCode(optional(user, "phone"), optional(call.body, "phoneCode"));
        claimed.computeIfAbsent(code(user), k -> new java.util.HashSet<>())
                .add(courtesy.get("courtesyId").getAsString() + ":" + condition.get("conditionId").getAsString());
        change(user, condition.get("money").getAsDouble(), "09", "gift");
        return totals(user);
    }

    // ---- agent ----

    private JsonObject agent(BackendServer.Call call) {
        JsonObject user = user(call);
        if (!"10".equals(optional(user, "userType")))
            throw new BackendServer.Refusal(BackendServer.ERROR, "agents only");
        return user;
    }

    private synchronized Object subusers(BackendServer.Call call) {
        JsonObject agent = agent(call);
        String userCode = optional(call.body, "userCode");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject each : users.values())
            if (code(agent).equals(optional(each, "parentUserCode")) && (userCode.isEmpty() || userCode.equals(code(each)))) {
                JsonObject item = new JsonObject();
                for (String name : new String[]{"userId", "userCode", "userType", "balance", "bonusGroupName", "loginTime"})
                    item.add(name, each.get(name));
                if (!recordsOf(each, "logins").isEmpty())
                    item.add("loginTime", recordsOf(each, "logins").get(0).get("loginTime"));
                item.addProperty("bettingAmount", spent(each));
                list.add(item);
            }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", list.size());
        answer.add("list", GSON.toJsonTree(page(list, call.body)));
        return answer;
    }

    /** Opens an account under the agent. */
    private synchronized Object addSubuser(BackendServer.Call call) {
        JsonObject agent = agent(call);
        JsonObject body = call.body.deepCopy();
        body.addProperty("expandCode", optional(agent, "expandCode"));
        JsonObject user = (JsonObject) register(new BackendServer.Call(body, new HashMap<>()));
        users.get(user.get("userCode").getAsString()).add("parentUserCode", agent.get("userCode"));
        users.get(user.get("userCode").getAsString()).add("bonusGroupName", call.body.get("bonusGroupName"));
        return null;
    }

    /** Sums of the team's (the agent's and the subordinates') bets, prizes, recharges and withdrawals. */
    private synchronized Object teamReport(BackendServer.Call call) {
        JsonObject agent = agent(call);
        double bet = 0, prize = 0, recharge = 0, takeFee = 0;
        for (JsonObject each : users.values())
            if (each == agent || code(agent).equals(optional(each, "parentUserCode"))) {
                settle(each);
                bet += spent(each);
                for (JsonObject one : bets.getOrDefault(code(each), new ArrayList<>()))
                    prize += one.get("prize").getAsDouble();
                for (JsonObject one : recordsOf(each, "recharges"))
                    recharge += one.get("totalFee").getAsDouble();
                for (JsonObject one : recordsOf(each, "withdrawals"))
                    takeFee += one.get("takeFee").getAsDouble();
            }
        JsonObject answer = new JsonObject();
        answer.addProperty("bettingMoney", bet);
        answer.addProperty("buyTotal", bet);
        answer.addProperty("prizeTotal", prize);
        answer.addProperty("winMoney", prize - bet);
        answer.addProperty("profitLossTotal", prize - bet);
        answer.addProperty("rechargeTotal", recharge);
        answer.addProperty("takeFeeTotal", takeFee);
        return answer;
    }

    private double spent(JsonObject user) {
        double total = 0;
        for (JsonObject bet : bets.getOrDefault(code(user), new ArrayList<>()))
            if (!"03".equals(optional(bet, "status")))
                total += bet.get("buyMoney").getAsDouble();
        return total;
    }

    private synchronized Object expandList(BackendServer.Call call) {
        List<JsonObject> mine = recordsOf(user(call), "expands");
        JsonObject answer = new JsonObject();
        answer.addProperty("total", mine.size());
        answer.add("expandList", GSON.toJsonTree(page(mine, call.body)));
        return answer;
    }

    /** A new invitation code with the bonus group asked for. */
    private synchronized Object addExpand(BackendServer.Call call) {
        JsonObject agent = agent(call);
        String code = optional(call.body, "expandCode").isEmpty() ? String.valueOf(700000 + nextId++) : optional(call.body, "expandCode");
        JsonObject expand = new JsonObject();
        expand.addProperty("expandId", String.valueOf(nextId++));
        expand.addProperty("expandCode", code);
        expand.addProperty("bonusGroupName", Integer.parseInt(required(call.body, "bonusGroupName")));
        expand.addProperty("type", optional(call.body, "type"));
        expand.addProperty("status", "1");
        expand.addProperty("createTime", System.currentTimeMillis());
        expand.add("userCode", agent.get("userCode"));
        expand.addProperty("registerCount", 0);
        expand.addProperty("expandQrCode", "http://" + call.header("host") + "/register?code=" + code);
        recordsOf(agent, "expands").add(0, expand);
        JsonObject answer = new JsonObject();
        answer.add("expandQrCode", expand.get("expandQrCode"));
        return answer;
    }

    private synchronized Object deleteExpand(BackendServer.Call call) {
        String id = required(call.body, "expandId");
        if (!recordsOf(agent(call), "expands").removeIf(expand -> id.equals(expand.get("expandId").getAsString())))
            throw new BackendServer.Refusal(BackendServer.ERROR, "no such link");
        return null;
    }

    // ---- helpers ----

    private static String code(JsonObject user) {
        return user.get("userCode").getAsString();
    }

    private List<JsonObject> recordsOf(JsonObject user, String kind) {
        return records.computeIfAbsent(code(user), k -> new HashMap<>()).computeIfAbsent(kind, k -> new ArrayList<>());
    }

    /** Changes the balance and writes the change to the user's ledger. */
    private void change(JsonObject user, double amount, String tradeType, String description) {
        user.addProperty("balance", user.get("balance").getAsDouble() + amount);
        JsonObject entry = new JsonObject();
        entry.addProperty("amount", amount);
        entry.addProperty("tradeTime", String.valueOf(System.currentTimeMillis()));
        entry.add("userBalance", user.get("balance"));
        entry.addProperty("tradeType", tradeType);
        entry.addProperty("tradeTypeDesc", description);
        entry.add("userCode", user.get("userCode"));
        recordsOf(user, "ledger").add(0, entry);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }


    private JsonObject openSession(JsonObject user, BackendServer.Call call) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.get("userCode").getAsString());
        if (call.header("deviceId") != null)
            deviceSessions.put(call.header("deviceId"), token);
        JsonObject info = user.deepCopy();
        info.remove("passwordDigest");
        info.remove("payPasswordDigest");
        info.addProperty("token", token);
        info.addProperty("payPwdFlag", user.has("payPasswordDigest") ? "1" : "0");
        JsonObject login = new JsonObject();
        login.addProperty("loginAddress", call.header("remote-address") + " (" + call.header("deviceName") + ")");
        login.addProperty("loginTime", System.currentTimeMillis());
        recordsOf(user, "logins").add(0, login);
        return info;
    }

    /**
     * The user of the session the "token" header names, or (for the calls the app sends without
     * a token) the session last opened from the device of the "deviceId" header; none means the
     * login has expired.
     */
    private JsonObject user(BackendServer.Call call) {
        String token = call.header("token");
        if (token == null || token.isEmpty())
            token = deviceSessions.get(call.header("deviceId"));
        String userCode = token == null ? null : sessions.get(token);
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
            throw new BackendServer.Refusal(BackendServer.ERROR, "The amount must be above zero");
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
