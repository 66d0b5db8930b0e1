/*
 * Declares the Retrofit contract for the client's remote calls. Every method is a POST that
 * returns a cold RxJava 3 Observable of ApiResult, and the request is only built and sent when the
 * Observable is subscribed. Most methods substitute a caller-supplied basePath into a template
 * starting with "/", so the path replaces any path already on the Retrofit base URL. Every method
 * copies its header map onto the request, and some also add a fixed "enc: enc" header.
 * sendPhoneSmsCode and sendPhoneVerifyCode post the same body to the same endpoint and differ only
 * in the result type the converter is asked to build.
 */
package com.alpha.origin.network;

import io.reactivex.rxjava3.core.Observable;

import app.model.ApiResponse;
import app.model.ApiResult;
import app.model.PageResult;
import model.RongYunToken;

import app.home.entity.HomeGameList;

import com.alpha.origin.entity.agent.ActivityConfig;
import com.alpha.origin.entity.agent.AgentFinanceSummary;
import com.alpha.origin.entity.agent.AgentTeamPage;
import com.alpha.origin.entity.agent.BalanceDetailPage;
import com.alpha.origin.entity.agent.BettingInfoResult;
import com.alpha.origin.entity.agent.BonusGroup;
import com.alpha.origin.entity.agent.ExpandListResult;
import com.alpha.origin.entity.agent.QrCodeInfo;
import com.alpha.origin.entity.agent.PlatformListResult;
import com.alpha.origin.entity.agent.RebateSummary;
import com.alpha.origin.entity.agent.ReportSummary;
import com.alpha.origin.entity.agent.TeamReportItem;
import com.alpha.origin.entity.agent.TypeListResult;
import com.alpha.origin.entity.agent.UserListResult;
import com.alpha.origin.entity.agent.WalletInfo;
import com.alpha.origin.entity.banker.BankerBetRecord;
import com.alpha.origin.entity.banker.BankerQueueStatus;
import com.alpha.origin.entity.banker.BankerRankInfo;
import com.alpha.origin.entity.banker.BankerRecordPage;
import com.alpha.origin.entity.banker.LotteryInfo;
import com.alpha.origin.entity.banker.BankerRoom;
import com.alpha.origin.entity.banker.LotteryRoomPage;
import com.alpha.origin.entity.banker.BankerInfo;
import com.alpha.origin.entity.banker.ResultResponse;
import com.alpha.origin.entity.banker.BankerResult;
import com.alpha.origin.entity.betting.BetRecordList;
import com.alpha.origin.entity.betting.LotteryPlayInfo;
import com.alpha.origin.entity.betting.LotteryTypeWrapper;
import com.alpha.origin.entity.betting.PlayNode;
import com.alpha.origin.entity.betting.PrizeHistory;
import com.alpha.origin.entity.betting.PrizeRecordPage;
import com.alpha.origin.entity.borrow.BorrowInfo;
import com.alpha.origin.entity.borrow.BorrowRecordPage;
import com.alpha.origin.entity.charge.CurrencyRate;
import com.alpha.origin.entity.charge.PayTopType;
import com.alpha.origin.entity.chat.AllowFlag;
import com.alpha.origin.entity.chat.BetPlan;
import com.alpha.origin.entity.chat.BetRecord;
import com.alpha.origin.entity.chat.BettingSummary;
import com.alpha.origin.entity.chat.RoomAdminInfo;
import com.alpha.origin.entity.chat.ChatMember;
import com.alpha.origin.entity.chat.ChatRoom;
import com.alpha.origin.entity.chat.ChatRoomList;
import com.alpha.origin.entity.chat.ChatUser;
import com.alpha.origin.entity.chat.ChatUser2;
import com.alpha.origin.entity.chat.LiveVideoList;
import com.alpha.origin.entity.chat.LotteryChatRooms;
import com.alpha.origin.entity.chat.MemberInfo;
import com.alpha.origin.entity.chat.RedPacketConfig;
import com.alpha.origin.entity.chat.RedPacketDetail;
import com.alpha.origin.entity.chat.RedpacketDetail;
import com.alpha.origin.entity.chat.RedPacketResult;
import com.alpha.origin.entity.chat.RedPacketSendResult;
import com.alpha.origin.entity.chat.RedpacketReceiveRecord;
import com.alpha.origin.entity.chat.RongYunUserInfo;
import com.alpha.origin.entity.chat.LotteryBetRecord;
import com.alpha.origin.entity.chat.UserProfile;
import com.alpha.origin.entity.chess.BetRecordPage;
import com.alpha.origin.entity.chess.ChessAccountBalance;
import com.alpha.origin.entity.chess.ChessPlatform;
import com.alpha.origin.entity.chess.GameLaunchInfo;
import com.alpha.origin.entity.chess.TransferRecordPage;
import com.alpha.origin.entity.game.GameCategoryList;
import com.alpha.origin.entity.game.GameChildList;
import com.alpha.origin.entity.game.GamePlatformList;
import com.alpha.origin.entity.game.GameTypeList;
import com.alpha.origin.entity.helpCenter.AdvisoryEssay;
import com.alpha.origin.entity.helpCenter.LineSpeedResponse;
import com.alpha.origin.entity.helpCenter.HelpCenterItem;
import com.alpha.origin.entity.helpCenter.HelpCenterItem2;
import com.alpha.origin.entity.helpCenter.HelpCenterPage;
import com.alpha.origin.entity.helpCenter.NetworkLine;
import com.alpha.origin.entity.helpCenter.SignInStatus;
import com.alpha.origin.entity.homepage.AccountBalance;
import com.alpha.origin.entity.homepage.ActivityItem;
import com.alpha.origin.entity.homepage.BalanceInfo;
import com.alpha.origin.entity.homepage.DictItem;
import com.alpha.origin.entity.homepage.EssayPage;
import com.alpha.origin.entity.homepage.HomeContentItem;
import com.alpha.origin.entity.homepage.HomeCourtesyPage;
import com.alpha.origin.entity.homepage.HomepageData;
import com.alpha.origin.entity.homepage.LanguageEntity;
import com.alpha.origin.entity.homepage.LotteryTypeResult;
import com.alpha.origin.entity.homepage.LotteryTypeRuleResult;
import com.alpha.origin.entity.homepage.MessageListResult;
import com.alpha.origin.entity.homepage.NavigationItem;
import com.alpha.origin.entity.homepage.OrderStepItem;
import com.alpha.origin.entity.homepage.PaymentConfig;
import com.alpha.origin.entity.homepage.PlayAccountInfo;
import com.alpha.origin.entity.homepage.PrizeRankingResult;
import com.alpha.origin.entity.homepage.QrServiceEntity;
import com.alpha.origin.entity.homepage.RechargeRecord;
import com.alpha.origin.entity.homepage.RechargeRecordPage;
import com.alpha.origin.entity.homepage.SelectableItemList;
import com.alpha.origin.entity.homepage.TakeFeeListResult;
import com.alpha.origin.entity.homepage.TradeBalancePage;
import com.alpha.origin.entity.homepage.UniversalBank;
import com.alpha.origin.entity.homepage.UserInfo2;
import com.alpha.origin.entity.homepage.UserInfo3;
import com.alpha.origin.entity.homepage.VersionInfo;
import com.alpha.origin.entity.homepage.WalletResult;
import com.alpha.origin.entity.live.LiveRoomInfo;
import com.alpha.origin.entity.live.LiveStreamInfo;
import com.alpha.origin.entity.lottery.LotteryItem;
import com.alpha.origin.entity.lottery.LotteryListResult;
import com.alpha.origin.entity.lottery.LotteryPrizeInfo;
import com.alpha.origin.entity.personal.ActivityCondition;
import entity.PasswordInfo;
import com.alpha.origin.entity.personal.CourtesySummary;
import com.alpha.origin.entity.personal.LoginLogEntity;
import com.alpha.origin.entity.personal.PlayedRecentlyEntity;
import com.alpha.origin.entity.personal.SystemConfigEntity;
import com.alpha.origin.entity.personal.UserCounts;
import com.alpha.origin.entity.personal.UserFeedbackPage;
import com.alpha.origin.entity.redEnvelope.RedEnvelopeGrabSummary;
import com.alpha.origin.entity.redEnvelope.RedEnvelopeRoomList;
import com.alpha.origin.entity.redEnvelope.RedEnvelopeSendResult;
import com.alpha.origin.entity.redEnvelope.RedEnvelopeSetting;
import com.alpha.origin.entity.redEnvelope.RedEnvelopeStatus;
import com.alpha.origin.entity.redEnvelope.RedEnvelopeType;
import com.alpha.origin.entity.redEnvelope.RedEnvelopeUser;
import com.alpha.origin.entity.trend.DisplayConfig;
import com.alpha.origin.entity.trend.TrendResult;
import com.alpha.origin.entity.trend.TrendTypeGroup;

import lottery.BetItem;
import bind.BindResult;
import entity.UserInfo;
import app.balance.request.BettingInfo;
import upload.FeedbackImage;
import app.model.PaymentSummary;
import app.model.AccountDetail;
import app.model.TradeRecordResult;
import okhttp3.RequestBody;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

import app.balance.request.BalanceRequest;
import app.balance.request.CourtesyPageRequest;
import app.balance.request.AreaPhoneCode;
import app.balance.request.AvailableIdRequest;
import app.balance.request.BankAccountRequest;
import app.balance.request.BankBindRequest;
import app.balance.request.BankNoHolder;
import app.balance.request.BankSmsRequest;
import app.balance.request.BanUserRequest;
import app.balance.request.BetRequest;
import request.BettingInfoQuery;
import app.balance.request.BettingOrderRequest;
import app.balance.request.BettingRecordQuery;
import app.balance.request.BettingRecordRef;
import app.balance.request.BettingRecordRoomRequest;
import app.balance.request.BetplanLotteryRequest;
import app.balance.request.BonusGroupQuery;
import app.balance.request.BonusGroupRequest;
import app.balance.request.BonusGroupUserRequest;
import app.balance.request.BuyRecordQuery;
import app.balance.request.BuyTimeRangeRequest;
import request.CancelBettingRequest;
import app.balance.request.CashRecordQuery;
import request.ChatRankQuery;
import app.balance.request.ChatRoomRequest;
import app.balance.request.ChatTypeRequest;
import app.balance.request.CourtesyCodeRequest;
import app.balance.request.CourtesyRequest;
import app.balance.request.MinMoneyConfig;
import app.balance.request.ChargeRequest;
import app.balance.request.DateRangePage;
import app.balance.request.DictRequest;
import app.balance.request.ResourceDetailRequest;
import request.EssayListQuery;
import app.balance.request.ExpandInfo;
import app.balance.request.ExpandRequest;
import app.balance.request.FavoriteRequest;
import app.balance.request.FeedbackListRequest;
import app.balance.request.FeedbackRequest;
import app.balance.request.FollowOrderRequest;
import app.balance.request.FrontTypeRequest;
import app.balance.request.GameDetailRequest;
import app.balance.request.GameIndexRequest;
import app.balance.request.GameLaunchRequest;
import app.balance.request.GameListRequest;
import app.balance.request.GameStatusRequest;
import request.GameTypeQuery;
import app.balance.request.ApiLineRequest;
import request.HelpCenterNameQuery;
import request.IdQueryRequest;
import app.balance.request.ImageUrlHolder;
import app.balance.request.LoginPasswordResetRequest;
import app.balance.request.LoginRequest;
import app.balance.request.LotteryCountItem;
import app.balance.request.LotteryIdRequest;
import request.LotteryPlayQuery;
import app.balance.request.LotteryPlayRequest;
import app.balance.request.LotteryRecordQuery;
import app.balance.request.LotteryRecordRoom;
import app.balance.request.LotteryRecordRoomRequest;
import app.balance.request.LotteryRef;
import app.balance.request.LotteryTimeQuery;
import app.balance.request.LotteryTypeHolder;
import app.balance.request.MainIdPageQuery;
import app.balance.request.NickNameRequest;
import app.balance.request.LotteryNumberRequest;
import app.balance.request.OrderImage;
import app.balance.request.PackNameRequest;
import app.balance.request.PagedQuery;
import request.ChangePasswordRequest;
import app.balance.request.PayOrderRequest;
import app.balance.request.PayPasswordChangeRequest;
import app.balance.request.PeriodQuery;
import app.balance.request.PhoneTailRequest;
import app.balance.request.PhoneVerifyRequest;
import app.balance.request.PlatformQuery;
import app.balance.request.PlatformRequest;
import app.balance.request.PlatformStatusInfo;
import app.balance.request.PlatformTransferRequest;
import app.balance.request.LotteryHistoryRequest;
import app.balance.request.RealnameRequest;
import app.balance.request.RechargeRecordQuery;
import app.balance.request.RechargeRequest;
import app.balance.request.RecordRoomRef;
import app.balance.request.RedEnvelopeRequest;
import app.balance.request.RedPacketChatRequest;
import app.balance.request.RedPacketRequest;
import app.balance.request.RepaymentPlan;
import app.balance.request.RoomIdRequest;
import app.balance.request.RoomLotteryPage;
import app.balance.request.ChatRoomPasswordRequest;
import app.balance.request.RoomPeriodPage;
import app.balance.request.RoomRate;
import app.balance.request.RongYunUserRequest;
import app.balance.request.ShareLinkItem;
import app.balance.request.SinglePlayConfig;
import app.balance.request.SmsCodeRequest;
import app.balance.request.SmsVerifyRequest;
import app.balance.request.SubordinateQuery;
import request.TeamReportQuery;
import app.balance.request.ThunderRedPacketRequest;
import app.balance.request.TradeRecordPage;
import app.balance.request.TradeTimePage;
import app.balance.request.TradeTypePageRequest;
import app.balance.request.TypePageQuery;
import request.UserMessageQuery;
import app.balance.request.UserPageRequest;
import app.balance.request.UserProfileRequest;
import app.balance.request.UserTimeRangePageRequest;
import app.balance.request.UserTradeRecordPageRequest;
import app.balance.request.WithdrawRequest;
import request.ConvertRequest;

/**
 * 投注API服务接口
 */
public interface BettingApiService {

    /**
     * 获取游戏彩种列表
     */
    @POST("/{basePath}/api/v2/lottery/queryLotteryList")
    Observable<ApiResult<LotteryTypeWrapper>> queryLotteryList(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body LotteryTypeHolder data
    );

    /**
     * 查询彩种
     */
    @POST("/{basePath}/api/v2/lottery/queryLottery")
    Observable<ApiResult<List<LotteryItem>>> queryLottery(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body LotteryRef data
    );

    @POST("/{basePath}/api/v2/lottery/queryPrizeList")
    Observable<ApiResult<LotteryListResult>> queryPrizeList(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params
    );

    /**
     * 查询开奖历史
     */
    @POST("/{basePath}/api/v2/lottery/queryPrizeHistoryList")
    Observable<ApiResult<LotteryPrizeInfo>> queryPrizeHistoryList(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body LotteryHistoryRequest data
    );

    /**
     * 查询彩种类型规则
     */
    @POST("/{basePath}/api/v2/lottery/queryLotteryTypeRuleList")
    Observable<ApiResult<LotteryTypeRuleResult>> queryLotteryTypeRuleList(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params
    );

    /**
     * 查询彩种下所有游戏
     */
    @POST("/{basePath}/api/v2/lottery/queryLotteryPlayList")
    Observable<ApiResult<LotteryTypeResult>> queryLotteryPlayList(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body LotteryPlayQuery data
    );

    /**
     * 查询游戏详情
     */
    @POST("/{basePath}/api/v2/lottery/getLotteryDetailV2")
    Observable<ApiResult<LotteryPlayInfo>> getLotteryDetailV2(
       @Path("basePath") String basePath,
       @HeaderMap Map<String, String> params,
       @Body SinglePlayConfig data
    );

    /**
     * 根据期号查询彩果
     */
    @POST("/{basePath}/api/v2/lottery/queryLotteryNumberByPeriod")
    Observable<ApiResult<List<PrizeHistory>>> queryLotteryNumberByPeriod(
            @Path("basePath") String basePath,
            @HeaderMap Map<String, String> params,
            @Body PeriodQuery data
    );

    /**
     * 查询玩法layout
     */
    @POST("/{basePath}/api/v2/lottery/queryPlayLayoutByBettingId")
    Observable<ApiResult<PlayNode>> queryPlayLayoutByBettingId(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body LotteryPlayRequest data
    );

    /**
     * 查询游戏投注记录
     */
    @POST("/{basePath}/api/v2/betting/queryBettingInfoList")
    Observable<ApiResult<BettingInfoResult>> queryBettingInfoList(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body LotteryRecordQuery data
    );

    /**
     * 查询游戏投注订单详情
     */
    @POST("/{basePath}/api/v2/betting/queryBettingInfoById")
    Observable<ApiResult<BettingInfo>> queryBettingInfoById(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body BettingInfoQuery data
    );

    /**
     * 游戏投注
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/lottery/betting")
    Observable<ApiResult<Double>> placeBet(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body FollowOrderRequest data
    );

    /**
     * 撤销下单
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/betting/cancleBettingRecord")
    Observable<ApiResult<ApiResponse>> cancelBettingRecord(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body CancelBettingRequest data
    );

    /**
     * 跟单
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/betting/follow")
    Observable<ApiResult<BettingSummary>> follow(
            @Path("basePath") String basePath,
            @HeaderMap Map<String, String> params,
            @Body BettingOrderRequest data
    );

    /**
     * 查询玩家自己下注的游戏列表
     */
    @POST("/{basePath}/api/v2/lottery/queryLotteryRecordList")
    Observable<ApiResult<BetRecordList>> queryLotteryRecordList(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body LotteryCountItem data
    );

    /**
     * 查询玩家自己下注的游戏列表
     */
    @POST("/{basePath}/api/v2/lottery/queryLotteryRecordListV2")
    Observable<ApiResult<PrizeRecordPage>> queryLotteryRecordListV2(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body LotteryCountItem data
    );


    /**
     * 查询走势开奖号码
     */
    @POST("/{basePath}/api/v2/trend/queryOpencodes")
    Observable<ApiResult<TrendResult>> queryOpencodes(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body LotteryNumberRequest data
    );

    /**
     * 查询所有走势图表
     */
    @POST("/{basePath}/api/v2/trend/queryAllDisplays")
    Observable<ApiResult<DisplayConfig>> queryAllDisplays(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> param,
        @Body LotteryIdRequest data
    );

    /**
     * 查询所有彩种
     */
    @POST("/{basePath}/api/v2/trend/queryAllLotterys")
    Observable<ApiResult<TrendTypeGroup>> queryAllLotterys(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> param
    );

    /**
     * 查询投注总值，中奖总值
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/betShare/getTodayBetWin")
    Observable<ApiResult<LotteryBetRecord>> getTodayBetWin(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params
    );

    /**
     * 登录
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/user/login")
    Observable<ApiResult<UserInfo2>> login(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body LoginRequest data
    );

    /**
     * 用户注册
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/user/register")
    Observable<ApiResult<UserInfo3>> register(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body UserProfileRequest data
    );

    /**
     * 登出
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/user/loginOut")
    Observable<ApiResult<ApiResponse>> loginOut(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params
    );

    /**
     * 验证数字货币
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/user/verifyDigiccy")
    Observable<ApiResult<ApiResponse>> verifyDigiccy(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body AreaPhoneCode data
    );

    /**
     * 获取语言配置
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/app/getLanguageConfig")
    Observable<ApiResult<List<LanguageEntity>>> getLanguageConfig(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params
    );

    /**
     * 设置支付密码
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/user/setPayPwd")
    Observable<ApiResult<ApiResponse>> setPayPwd(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body PayPasswordChangeRequest data
    );

    /**
     * 修改密码
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/user/modifyPassword")
    Observable<ApiResult<ApiResponse>> modifyPassword(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body ChangePasswordRequest data
    );

    /**
     * 更新手机号
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/user/updatePhone")
    Observable<ApiResult<ApiResponse>> updatePhone(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body PhoneVerifyRequest data
    );

    /**
     * 发送手机验证码
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/user/smsYunXinPhone")
    Observable<ApiResult<ApiResponse>> sendPhoneSmsCode(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body SmsCodeRequest data
    );

    /**
     * 校验手机验证码，返回登录密码信息
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/user/verifySmsYunXinPhone")
    io.reactivex.rxjava3.core.Observable<ApiResult<PasswordInfo>> verifySmsYunXinPhone(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body SmsCodeRequest data
    );

    /**
     * 发送手机验证码，返回绑定结果
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/user/smsYunXinPhone")
    Observable<ApiResult<BindResult>> sendPhoneVerifyCode(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body SmsCodeRequest data
    );

    /**
     * 绑定钱包
     */
    @POST("/{basePath}/api/v2/user/bindWallet")
    Observable<ApiResult<WalletResult>> bindWallet(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body SmsVerifyRequest data
    );

    /**
     * 解绑钱包
     */
    @POST("/{basePath}/api/v2/user/unbindWallet")
    Observable<ApiResult<WalletResult>> unbindWallet(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body SmsVerifyRequest data
    );

    /**
     * 查询钱包信息
     */
    @POST("/{basePath}/api/v2/user/getWalletInfo")
    Observable<ApiResult<WalletInfo>> getWalletInfo(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body SmsVerifyRequest data
    );

    /**
     * 发送钱包验证码
     */
    @POST("/{basePath}/api/v2/user/sendCodeForWallet")
    Observable<ApiResult<WalletResult>> sendCodeForWallet(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body SmsVerifyRequest data
    );

    /**
     * 重置登录密码
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/user/resetLoginPwd")
    Observable<ApiResult<ApiResponse>> resetLoginPwd(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body LoginPasswordResetRequest data
    );

    /**
     * 绑定银行卡
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/user/bandingBankInfo")
    Observable<ApiResult<ApiResponse>> bindBankInfo(
            @Path("basePath") String basePath,
            @HeaderMap Map<String, String> params,
            @Body BankBindRequest data
    );

    /**
     * 解绑银行卡
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/user/unBindBank")
    Observable<ApiResult<ApiResponse>> unBindBank(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body BankSmsRequest data
    );

    /**
     * Unlike unBindBank and queryLotUserBankInfo on either side, this call carries no "enc: enc"
     * header. The only extra input is the BankNoHolder body, serialised by the Retrofit converter,
     * and the decoded UniversalBank result is wrapped in ApiResult. A null body makes Retrofit
     * throw IllegalArgumentException when the request is built, so callers must always pass an
     * instance. Because the result is a cold Observable, subscribing twice sends the lookup twice,
     * and nothing is sent if the Observable is never subscribed.
     */
    @POST("/{basePath}/api/v2/user/queryBankFrom")
    Observable<ApiResult<UniversalBank>> queryBankFrom(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body BankNoHolder data
    );

    /**
     * 查询用户银行卡信息
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/user/queryLotUserBankInfo")
    Observable<ApiResult<PaymentConfig>> queryLotUserBankInfo(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params
    );

    /**
     * Returns ApiResult<PasswordInfo>, the same payload type as verifySmsYunXinPhone, so code that
     * reads a PasswordInfo can handle either response. The request body is a BankAccountRequest.
     * No fixed "enc" header is attached here, so only the caller's header map goes out with it. As
     * with every method on this interface, the HTTP work happens on subscription. Errors from the
     * transport or the converter reach the subscriber through onError rather than being thrown
     * from this method.
     */
    @POST("/{basePath}/api/v2/user/passWordBink")
    Observable<ApiResult<PasswordInfo>> passWordBink(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body BankAccountRequest data
    );

    /**
     * Carries the fixed "enc: enc" header but no body, so Retrofit sends an empty POST body. The
     * result type is PaymentConfig, the same as queryLotUserBankInfo, so both responses decode
     * into one model and callers decide which fields matter. Any per-user selection has to travel
     * in the header map, because no argument other than basePath and the headers reaches the
     * request. Subscribing again repeats the request, because a Retrofit Observable does not
     * cache.
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/user/queryLotUserCodeQuantity")
    Observable<ApiResult<PaymentConfig>> queryLotUserCodeQuantity(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params
    );

    @POST("/{basePath}/api/v2/user/passWordUserCode")
    Observable<ApiResult<UserInfo>> passWordUserCode(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body PhoneTailRequest data
    );

    /**
     * 获取游戏的第三方平台
     */
    @POST("/{basePath}/party/v2/game/queryTypePlatforms")
    Observable<ApiResult<GamePlatformList>> queryTypePlatforms(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body GameDetailRequest data
    );

    /**
     * Lives under the party segment rather than api, like the other game-platform calls around it.
     * It shares its body type, PlatformStatusInfo, and its result, a List<ChessPlatform>, with
     * queryPlayIndex directly below, and the two differ only in endpoint name. Because the result
     * is a raw List inside ApiResult, an empty platform set arrives as an empty list or null
     * depending on the server payload and the converter, so callers should handle both before
     * iterating.
     */
    @POST("/{basePath}/party/v2/game/queryPlayForm")
    Observable<ApiResult<List<ChessPlatform>>> queryPlayForm(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body PlatformStatusInfo data
    );

    /**
     * Sibling of queryPlayForm with an identical signature apart from the endpoint. A caller can
     * swap one for the other without changing types, which also means the compiler will not catch
     * a call made to the wrong one. The PlatformStatusInfo body is serialised by the configured
     * converter. The basePath is percent-encoded as one segment, so it must be a single path
     * element without slashes. The request runs when the Observable is subscribed, not when this
     * method is invoked.
     */
    @POST("/{basePath}/party/v2/game/queryPlayIndex")
    Observable<ApiResult<List<ChessPlatform>>> queryPlayIndex(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body PlatformStatusInfo data
    );

    /**
     * 获取会员余额及签到信息
     */
    @POST("/{basePath}/api/v2/user/balanceAdnSign")
    Observable<ApiResult<com.alpha.origin.entity.homepage.UserProfile>> getBalanceAndSign(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params
    );

    /**
     * 登入第三方游戏
     */
    @POST("/{basePath}/party/v2/game/loginGame")
    Observable<ApiResult<GameLaunchInfo>> loginGame(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body GameLaunchRequest data
    );

    /**
     * 查询自己在所有平台的游戏余额
     */
    @POST("/{basePath}/party/v2/game/queryLotUserAccount")
    Observable<ApiResult<List<ChessAccountBalance>>> queryLotUserAccount(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body PlatformRequest data
    );

    /**
     * 彩金互转转换
     */
    @Headers("enc: enc")
    @POST("/{basePath}/party/v2/game/transform")
    Observable<ApiResult<List<ChessAccountBalance>>> transformGame(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body PlatformTransferRequest data
    );

    /**
     * 搜索游戏
     */
    @POST("/{basePath}/party/v2/game/queryGameSearch")
    Observable<ApiResult<GameTypeList>> queryGameSearch(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body GameIndexRequest data
    );

    /**
     * 踢出第三方游戏
     */
    @POST("/{basePath}/party/v2/game/kickUser")
    Observable<ApiResult<ApiResponse>> kickUser(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body PlatformRequest data
    );

    /**
     * Takes neither a body nor any argument beyond basePath and headers, so every call to the same
     * basePath with the same headers sends an identical request, and any variation in
     * PlatformListResult comes from the server. Each subscription performs a new HTTP exchange
     * with no client-side cache, so repeated subscriptions may return different results. This POST
     * has no "enc" header, unlike getInvited and addExpand that follow. The empty body is created
     * by Retrofit because POST requires one.
     */
    @POST("/{basePath}/api/v2/user/randomExpand")
    Observable<ApiResult<PlatformListResult>> randomExpand(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params
    );

    /**
     * 查询推广列表
     */
    @POST("/{basePath}/api/v2/user/queryUserExpandList")
    Observable<ApiResult<ExpandListResult>> queryUserExpandList(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body DateRangePage data
    );

    /**
     * 获取邀请码
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/invited/get")
    Observable<ApiResult<String>> getInvited(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params
    );

    /**
     * 添加推广
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/user/addExpand")
    Observable<ApiResult<QrCodeInfo>> addExpand(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body BonusGroupRequest data
    );

    /**
     * 删除推广
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/user/deleteExpand")
    Observable<ApiResult<ApiResponse>> deleteExpand(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body ExpandRequest data
    );

    /**
     * 修改推广
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/user/modifyExpand")
    Observable<ApiResult<ApiResponse>> modifyExpand(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body ExpandInfo data
    );

    /**
     * 查询用户反馈记录
     */
    @POST("/{basePath}/api/v2/user/queryCustomerFeedbackList")
    Observable<ApiResult<UserFeedbackPage>> queryCustomerFeedbackList(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body FeedbackListRequest data
    );

    /**
     * 添加用户反馈
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/user/addCustomerFeedback")
    Observable<ApiResult<ApiResponse>> addCustomerFeedback(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body FeedbackRequest data
    );

    /**
     * 查询公告
     */
    @POST("/{basePath}/api/v2/cms/queryAnnounceEssayList")
    Observable<ApiResult<EssayPage>> queryAnnounceEssayList(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body EssayListQuery data
    );

    @Headers("enc: enc")
    @POST
    Observable<ApiResult<LineSpeedResponse>> fetchHelpCenterContent(
        @HeaderMap Map<String, String> params,
        @Url String url
    );

    @Headers("enc: enc")
    @POST
    Observable<ApiResult<List<NetworkLine>>> listHelpCenterArticles(
        @HeaderMap Map<String, String> params,
        @Body ApiLineRequest data,
        @Url String url
    );

    /**
     * 查询资讯文章列表
     */
    @POST("/{basePath}/api/v2/cms/queryAdvisoryEssayList")
    Observable<ApiResult<HelpCenterPage>> queryAdvisoryEssayList(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body EssayListQuery data
    );

    /**
     * 根据id查询资讯文章
     */
    @POST("/{basePath}/api/v2/cms/queryAdvisoryEssayById")
    Observable<ApiResult<AdvisoryEssay>> queryAdvisoryEssayById(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body IdQueryRequest data
    );

    /**
     * 帮助中心根据分类id查询条目
     */
    @POST("/{basePath}/api/v2/cms/queryHelpCenterByIdGuideList")
    Observable<ApiResult<List<HelpCenterItem2>>> queryHelpCenterByIdGuideList(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body IdQueryRequest data
    );

    /**
     * 帮助中心根据分类名称查询条目
     */
    @POST("/{basePath}/api/v2/cms/queryHelpCenterByNameGuideList")
    Observable<ApiResult<List<HelpCenterItem>>> queryHelpCenterByNameGuideList(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body HelpCenterNameQuery data
    );

    /**
     * 查询系统参数
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/sysDict/querySystemConfig")
    Observable<ApiResult<List<SystemConfigEntity>>> querySystemConfig(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params
    );

    /**
     * 查询计划跟单
     */
    @POST("/{basePath}/api/v2/plan/queryBetplans")
    Observable<ApiResult<List<BetPlan>>> queryBetplans(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body LotteryRef data
    );

    /**
     * 查询计划跟单
     */
    @POST("/{basePath}/api/v2/plan/queryBetplanBodys")
    Observable<ApiResult<List<BetRecord>>> queryBetplanBodys(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body BetplanLotteryRequest data
    );

    /**
     * 可发计划的游戏
     */
    @POST("/{basePath}/api/v2/plan/queryBetplanLotterys")
    Observable<ApiResult<List<LotteryItem>>> queryBetplanLotterys(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params
    );

    /**
     * 分享投注记录
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/betShare/shareRecord")
    Observable<ApiResult<ApiResponse>> shareRecord(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body BettingRecordRoomRequest data
    );

    /**
     * The result type is spelled with its full package because the simple name BettingSummary is
     * already imported from the chat package for follow, and one compilation unit cannot import
     * two types with the same simple name. The same pattern is used for the two UserProfile and
     * two BalanceDetailPage types elsewhere in this interface. The path has two segments,
     * user/get/courtesy, written literally in the template. The body is a CourtesyCodeRequest, and
     * the fixed "enc" header is attached.
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/user/get/courtesy")
    Observable<ApiResult<com.alpha.origin.entity.personal.BettingSummary>> getCourtesy(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body CourtesyCodeRequest data
    );

    /**
     * 下级会员管理
     */
    @POST("/{basePath}/api/v2/agent/subuser/list")
    Observable<ApiResult<UserListResult>> listSubusers(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body SubordinateQuery data
    );

    /**
     * 查看下级会员盈亏
     */
    @POST("/{basePath}/api/v2/agent/subuser/income")
    Observable<ApiResult<TradeBalancePage>> getSubuserIncome(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body TradeTimePage data
    );

    /**
     * 团队盈亏
     */
    @POST("/{basePath}/api/v2/agent/subuser/teamReport")
    Observable<ApiResult<AgentFinanceSummary>> getTeamReport(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body BuyTimeRangeRequest data
    );

    /**
     * 直属盈亏
     */
    @POST("/{basePath}/api/v2/agent/subuser/oneReport")
    Observable<ApiResult<ReportSummary>> getOneReport(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body BuyTimeRangeRequest data
    );

    /**
     * 查询团队下级会员
     */
    @POST("/{basePath}/api/v2/agent/listTeamSubusers")
    Observable<ApiResult<AgentTeamPage>> listTeamSubusers(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body UserTimeRangePageRequest data
    );

    /**
     * 下级会员资金明细
     */
    @POST("/{basePath}/api/v2/agent/queryAgentBalanceDetailList")
    Observable<ApiResult<BalanceDetailPage>> queryAgentBalanceDetailList(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body UserTradeRecordPageRequest data
    );

    /**
     * 查询直属下级会员
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/agent/subuser/direct")
    Observable<ApiResult<UserListResult>> getDirectSubusers(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params
    );

    /**
     * 查询代理投注记录
     */
    @POST("/{basePath}/api/v2/agent/queryAgentBettingList")
    Observable<ApiResult<BettingInfoResult>> queryAgentBettingList(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body BuyRecordQuery data
    );

    /**
     * 查询佣金方案
     */
    @POST("/{basePath}/api/v2/agent/queryAgentBonusGroup")
    Observable<ApiResult<List<BonusGroup>>> queryAgentBonusGroup(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params
    );

    /**
     * 查询团队报表
     */
    @POST("/{basePath}/api/v2/agent/queryTeamReport")
    Observable<ApiResult<List<TeamReportItem>>> queryTeamReport(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body TeamReportQuery data
    );

    /**
     * 更新下级会员
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/agent/updateSubuser")
    Observable<ApiResult<ApiResponse>> updateSubuser(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body BonusGroupQuery data
    );

    /**
     * 添加下级会员
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/agent/addSubuser")
    Observable<ApiResult<ApiResponse>> addSubuser(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body BonusGroupUserRequest data
    );

    /**
     * 查询团队返点
     */
    @POST("/{basePath}/api/v2/agent/subuser/rebate")
    Observable<ApiResult<RebateSummary>> getSubuserRebate(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body LotteryTimeQuery data
    );

    /**
     * 查询推广平台类型
     */
    @POST("/{basePath}/api/v2/user/queryExpandPlatformType")
    Observable<ApiResult<TypeListResult>> queryExpandPlatformTypes(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params
    );

    /**
     * 聊天室列表
     */
    @POST("/{basePath}/api/v2/chat/queryChatRooms")
    Observable<ApiResult<ChatRoomList>> queryChatRooms(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body BettingRecordQuery data
    );

    /**
     * 查询聊天室下拉列表
     */
    @POST("/{basePath}/api/v2/chat/queryChatRoomComboBox")
    Observable<ApiResult<List<ChatRoom>>> queryChatRoomComboBox(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body BettingRecordQuery data
    );

    /**
     * 查询直播列表
     */
    @POST("/{basePath}/api/v2/chat/getLiveList")
    Observable<ApiResult<List<LiveRoomInfo>>> getLiveList(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body PagedQuery data
    );

    /**
     * 查询聊天室在线人数
     */
    @POST("/{basePath}/api/v2/chat/queryChatPeopleCount")
    Observable<ApiResult<MemberInfo>> queryChatPeopleCount(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body ChatRoomRequest data
    );

    /**
     * 查询聊天室成员
     */
    @POST("/{basePath}/api/v2/chat/queryChatPersons")
    Observable<ApiResult<List<ChatUser2>>> queryChatPersons(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body ChatRoomRequest data
    );

    /**
     * 查询聊天室管理员
     */
    @POST("/{basePath}/api/v2/chat/queryChatAdmin")
    Observable<ApiResult<RoomAdminInfo>> queryChatAdmin(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body ChatRoomRequest data
    );

    /**
     * 禁言用户
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/chat/banUserSpeak")
    Observable<ApiResult<ApiResponse>> banUserSpeak(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body BanUserRequest data
    );

    /**
     * 查询聊天视频列表
     */
    @POST("/{basePath}/api/v2/chat/getLotChatVideoList")
    Observable<ApiResult<LiveVideoList>> getLotChatVideoList(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body EssayListQuery data
    );

    /**
     * 查询聊天室密码校验
     */
    @POST("/{basePath}/api/v2/chat/queryCheckChatRoomPwd")
    Observable<ApiResult<BankerResult>> queryChatRoomPwdCheck(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body ChatRoomRequest data
    );

    /**
     * 校验聊天室密码
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/chat/checkChatRoomPassword")
    Observable<ApiResult<ApiResponse>> checkChatRoomPassword(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body ChatRoomPasswordRequest data
    );

    /**
     * 用户注册融云
     */
    @POST("/{basePath}/api/v2/chat/registerRongYunAccount")
    Observable<ApiResult<RongYunUserInfo>> registerRongYunAccount(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body RongYunUserRequest data
    );

    /**
     * 查询用户融云token
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/rongyun/getToken")
    Observable<ApiResult<RongYunToken>> getRongYunToken(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params
    );

    /**
     * 查询用户聊天排行
     */
    @POST("/{basePath}/api/v2/user/userChatRank")
    Observable<ApiResult<List<ChatMember>>> queryUserChatRank(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body ChatRankQuery data
    );

    /**
     * 查询聊天室客服
     */
    @POST("/{basePath}/api/v2/chat/queryChatCustComerService")
    Observable<ApiResult<List<ChatUser>>> queryChatCustomerService(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body ChatRoomRequest data
    );

    /**
     * 提币
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/user/takeFee")
    Observable<ApiResult<ApiResponse>> takeFee(
            @Path("basePath") String basePath,
            @HeaderMap Map<String, String> params,
            @Body WithdrawRequest data
    );

    /**
     * Posts the same WithdrawRequest body type as takeFee just above, but decodes the reply as a
     * RechargeRecord instead of a bare ApiResponse, so callers get a record object back from this
     * endpoint. Both methods carry the fixed "enc" header. A single WithdrawRequest instance could
     * therefore be passed to either call, and the endpoint name is what separates them. As with
     * every method here, a null body or header entry fails inside Retrofit before any network I/O
     * takes place.
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/user/handsfeeRecharge")
    Observable<ApiResult<RechargeRecord>> handsfeeRecharge(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body WithdrawRequest data
    );

    /**
     * 充值
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/user/recharge")
    Observable<ApiResult<OrderStepItem>> recharge(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body RechargeRequest data
    );

    /**
     * 上传支付凭证
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/user/uploadTxVoucher")
    Observable<ApiResult<ApiResponse>> uploadTxVoucher(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body OrderImage data
    );

    /**
     * Returns a List<SystemConfigEntity>, the same element type as querySystemConfig, so both
     * responses can feed the same consumer. The two differ in that this one sits under the cms
     * segment and has no "enc" header. There is no body, so Retrofit sends an empty one with the
     * POST. An empty list and a missing data field are different cases once decoded, and callers
     * should check for null as well as emptiness.
     */
    @POST("/{basePath}/api/v2/cms/discountInternational")
    Observable<ApiResult<List<SystemConfigEntity>>> discountInternational(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params
    );

    /**
     * 查询优惠活动列表
     */
    @POST("/{basePath}/api/v2/cms/queryDiscountActivityList")
    Observable<ApiResult<HomeCourtesyPage>> queryDiscountActivityList(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body PlatformQuery data
    );

    /**
     * 查询用户消息
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/user/queryUserMessage")
    Observable<ApiResult<MessageListResult>> queryUserMessage(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body UserMessageQuery data
    );

    @POST("/{basePath}/api/v2/user/getPlayAccount")
    Observable<ApiResult<PlayAccountInfo>> getPlayAccount(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params
    );

    /**
     * 版本更新
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/app/getLatestVersion")
    Observable<ApiResult<VersionInfo>> getLatestVersion(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body PackNameRequest data
    );

    /**
     * 查询图标配置
     */
    @POST("/{basePath}/api/v2/cms/queryIconRelations")
    Observable<ApiResult<List<ActivityItem>>> queryIconRelations(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body FrontTypeRequest data
    );

    /**
     * Fetches a List<NavigationItem> from the cms segment with no body and no "enc" header. Its
     * neighbours return List<ActivityItem> and HomepageData, so the types are not interchangeable
     * even though all three feed home-screen content. An empty list decodes to a List of size
     * zero, and callers iterating it should also check for a null data field. The Observable is
     * cold and performs one request per subscription.
     */
    @POST("/{basePath}/api/v2/cms/headImg")
    Observable<ApiResult<List<NavigationItem>>> getHeadImg(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params
    );

    /**
     * 首页数据
     */
    @POST("/{basePath}/api/v2/home/index")
    Observable<ApiResult<HomepageData>> getHomeIndex(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params
    );

    /**
     * 查询可领取的奖励
     */
    @POST("/{basePath}/api/v2/user/activity/courtesy")
    Observable<ApiResult<CourtesySummary>> getActivityCourtesy(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body CourtesyPageRequest data
    );

    /**
     * 查询活动
     */
    @POST("/{basePath}/api/v2/cms/queryDiscountActivityById")
    Observable<ApiResult<HomeContentItem>> queryDiscountActivityById(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body ResourceDetailRequest data
    );

    /**
     * 确认领取活动奖励
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/cms/confirmActivityPrize")
    Observable<ApiResult<BalanceInfo>> confirmActivityPrize(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body AvailableIdRequest data
    );

    /**
     * 查询礼金详情
     */
    @POST("/{basePath}/api/v2/user/courtesy/getDetail")
    Observable<ApiResult<List<ActivityCondition>>> getCourtesyDetail(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body CourtesyRequest data
    );

    /**
     * 签到
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/user/sign")
    Observable<ApiResult<SignInStatus>> signIn(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params
    );

    /**
     * 查询用户信息
     */
    @POST("/{basePath}/api/v2/user/queryUserInfo")
    Observable<ApiResult<UserProfile>> queryUserInfo(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body ChatRoomRequest data
    );

    /**
     * 根据区域和编号查询房间
     */
    @POST("/{basePath}/api/v2/conduct/queryLotteryRoomByAreaAndNo")
    Observable<ApiResult<LotteryRoomPage>> queryLotteryRoomByAreaAndNo(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body RoomLotteryPage data
    );

    /**
     * 查询房间庄家信息
     */
    @POST("/{basePath}/api/v2/conduct/queryLotteryRoomBankerInfo")
    Observable<ApiResult<BankerBetRecord>> queryLotteryRoomBankerInfo(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body LotteryRecordRoom data
    );

    /**
     * 查询房间公告
     */
    @POST("/{basePath}/api/v2/conduct/queryLotteryRoomNotice")
    Observable<ApiResult<ResultResponse>> queryLotteryRoomNotice(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params
    );

    /**
     * 查询房间状态
     */
    @POST("/{basePath}/api/v2/conduct/queryLotteryRoomStatus")
    Observable<ApiResult<BankerResult>> queryLotteryRoomStatus(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params
    );

    /**
     * 查询房间开放时间
     */
    @POST("/{basePath}/api/v2/conduct/queryRoomOpenTime")
    Observable<ApiResult<ResultResponse>> queryRoomOpenTime(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params
    );

    /**
     * 查询庄家盈利记录
     */
    @POST("/{basePath}/api/v2/conduct/queryBankerProfitRecord")
    Observable<ApiResult<BankerRecordPage>> queryBankerProfitRecord(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body RoomPeriodPage data
    );

    /**
     * 查询房间彩种
     */
    @POST("/{basePath}/api/v2/conduct/queryRoomLotterys")
    Observable<ApiResult<List<LotteryInfo>>> queryRoomLotterys(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body GameTypeQuery data
    );

    /**
     * 查询房间区域
     */
    @POST("/{basePath}/api/v2/conduct/queryRoomAreas")
    Observable<ApiResult<List<BankerInfo>>> queryRoomAreas(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params
    );

    /**
     * 创建房间
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/conduct/createLotteryRoom")
    Observable<ApiResult<BankerRoom>> createLotteryRoom(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body MinMoneyConfig data
    );

    /**
     * 上庄
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/conduct/becomeRoomBanker")
    Observable<ApiResult<ApiResponse>> becomeRoomBanker(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body RecordRoomRef data
    );

    /**
     * 借呗借款
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/conduct/borrowFromJiebei")
    Observable<ApiResult<ApiResponse>> borrowFromJiebei(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body RepaymentPlan data
    );

    /**
     * 借呗还款
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/conduct/repaymentJiebei")
    Observable<ApiResult<ApiResponse>> repaymentJiebei(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body PayOrderRequest data
    );

    /**
     * 查询用户借呗信息
     */
    @POST("/{basePath}/api/v2/conduct/getUserJiebeiInfo")
    Observable<ApiResult<BorrowInfo>> getUserJiebeiInfo(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params
    );

    /**
     * 查询还款列表
     */
    @POST("/{basePath}/api/v2/conduct/queryRepaymentList")
    Observable<ApiResult<BorrowRecordPage>> queryRepaymentList(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body UserPageRequest data
    );

    /**
     * 查询支出列表
     */
    @POST("/{basePath}/api/v2/conduct/queryPaymentList")
    Observable<ApiResult<BorrowRecordPage>> queryPaymentList(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body UserPageRequest data
    );

    /**
     * 查询借款列表
     */
    @POST("/{basePath}/api/v2/conduct/queryBorrowList")
    Observable<ApiResult<BorrowRecordPage>> queryBorrowList(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body UserPageRequest data
    );

    /**
     * Among the borrowing calls it is the one with neither a body nor the "enc" header. Its result
     * is a plain ApiResponse, so any verdict comes back in that wrapper rather than in a dedicated
     * model. Because nothing but headers and basePath is sent, repeated calls with the same
     * headers produce identical requests. Errors in transport or decoding arrive through the
     * Observable's onError, and an unsubscribed Observable sends nothing.
     */
    @POST("/{basePath}/api/v2/conduct/permitJiebeiConduct")
    Observable<ApiResult<ApiResponse>> permitJiebeiConduct(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params
    );

    /**
     * 放弃上庄
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/conduct/giveUpBecomeBanker")
    Observable<ApiResult<ApiResponse>> giveUpBecomeBanker(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body ChatRoomRequest data
    );

    /**
     * 加入或退出庄家队列
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/conduct/joinOrQuitBankerQueue")
    Observable<ApiResult<BankerQueueStatus>> joinOrQuitBankerQueue(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body LotteryRecordRoomRequest data
    );

    /**
     * 查询庄家队列
     */
    @POST("/{basePath}/api/v2/conduct/queryRoomBankerQueue")
    Observable<ApiResult<BankerRankInfo>> queryRoomBankerQueue(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body ChatRoomRequest data
    );

    /**
     * 查询是否在庄家队列中
     */
    @POST("/{basePath}/api/v2/conduct/queryExistInBankerQueue")
    Observable<ApiResult<BankerQueueStatus>> queryExistInBankerQueue(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body ChatRoomRequest data
    );

    /**
     * 余额宝转账
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/conduct/yebTransform")
    Observable<ApiResult<ApiResponse>> convertYeb(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body ConvertRequest data
    );

    /**
     * 查询用户余额宝信息
     */
    @POST("/{basePath}/api/v2/conduct/queryUserYebInfo")
    Observable<ApiResult<PaymentSummary>> queryUserYebInfo(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params
    );

    /**
     * 查询玩家余额宝收益
     */
    @POST("/{basePath}/api/v2/conduct/queryUserYebInterest")
    Observable<ApiResult<AccountDetail>> queryUserYebInterest(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params
    );

    /**
     * 查询用户余额宝记录
     */
    @POST("/{basePath}/api/v2/conduct/queryYebTradeList")
    Observable<ApiResult<TradeRecordResult>> queryYebTradeList(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body TradeRecordPage data
    );

    /**
     * 用户同意开通余额宝
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/conduct/agreeYeb")
    Observable<ApiResult<ApiResponse>> agreeYeb(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params
    );

    /**
     * 查询游戏列表类型
     */
    @POST("/{basePath}/party/v2/game/queryGameListTypes")
    Observable<ApiResult<HomeGameList>> queryGameListTypes(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body GameTypeQuery data
    );

    /**
     * 查询游戏列表
     */
    @POST("/{basePath}/party/v2/game/queryGameList")
    Observable<ApiResult<GameCategoryList>> queryGameList(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body GameStatusRequest data
    );

    /**
     * 红包-查询所有红包类型
     */
    @POST("/{basePath}/api/v2/hbgame/hbType")
    Observable<ApiResult<List<RedEnvelopeType>>> queryHbType(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params
    );

    /**
     * 红包-查询所有房间
     */
    @POST("/{basePath}/api/v2/hbgame/hbRoomList")
    Observable<ApiResult<RedEnvelopeRoomList>> queryHbRoomList(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body TypePageQuery data
    );

    /**
     * 红包-校验房间密码
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/hbgame/checkRoomPassword")
    Observable<ApiResult<ApiResponse>> checkHbRoomPassword(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body ChatRoomPasswordRequest data
    );

    /**
     * 红包-查询红包信息
     */
    @POST("/{basePath}/api/v2/hbgame/hbLite")
    Observable<ApiResult<RedEnvelopeGrabSummary>> queryHbLite(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body MainIdPageQuery data
    );

    /**
     * 红包-抢红包
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/hbgame/receiveRedpacket")
    Observable<ApiResult<ApiResponse>> receiveHbRedpacket(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body RedEnvelopeRequest data
    );

    /**
     * 红包-发红包
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/hbgame/sendRedpacket")
    Observable<ApiResult<RedEnvelopeSendResult>> sendHbRedpacket(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body ThunderRedPacketRequest data
    );

    /**
     * 红包-获取当前用户红包信息
     */
    @POST("/{basePath}/api/v2/hbgame/userHbGetInfo")
    Observable<ApiResult<RedEnvelopeUser>> getUserHbInfo(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body RedEnvelopeRequest data
    );

    /**
     * 红包-获取当前最新红包信息
     */
    @POST("/{basePath}/api/v2/hbgame/hbStatus")
    Observable<ApiResult<RedEnvelopeStatus>> getHbStatus(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body RedEnvelopeRequest data
    );

    /**
     * 红包-获取当前游戏信息
     */
    @POST("/{basePath}/api/v2/hbgame/hbCurrentGameInfo")
    Observable<ApiResult<RedEnvelopeSetting>> queryHbCurrentGameInfo(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body ChatTypeRequest data
    );

    /**
     * 查询各个三方平台对应的游戏列表
     */
    @POST("/{basePath}/party/v2/game/queryAllPlatformGames")
    Observable<ApiResult<GameChildList>> queryAllPlatformGames(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body GameDetailRequest data
    );

    /**
     * 查询游戏的第三方平台信息下的游戏
     */
    @POST("/{basePath}/party/v2/game/queryPlatformGames")
    Observable<ApiResult<GameChildList>> queryPlatformGames(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body GameDetailRequest data
    );

    /**
     * 查询玩家在三方游戏里投注明细
     */
    @POST("/{basePath}/party/v2/game/queryGameBettingList")
    Observable<ApiResult<BetRecordPage>> queryGameBettingList(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body GameListRequest data
    );

    /**
     * 查询转账记录
     */
    @POST("/{basePath}/party/v2/game/queryTransformList")
    Observable<ApiResult<TransferRecordPage>> queryTransformList(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body GameListRequest data
    );

    /**
     * 上传图片
     */
    @POST("/{basePath}/api/v2/cms/qiniuUpload")
    Observable<ApiResult<List<FeedbackImage>>> qiniuUpload(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body RequestBody data
    );

    /**
     * 查询可用支付方式
     */
    @POST("/{basePath}/api/v2/user/getUsablePayType")
    Observable<ApiResult<List<PayTopType>>> getUsablePayTypes(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params
    );

    /**
     * 查询汇率信息
     */
    @POST("/{basePath}/api/v2/user/queryCurrencyExchangeInfo")
    Observable<ApiResult<CurrencyRate>> queryCurrencyExchangeInfo(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body ChargeRequest data
    );

    /**
     * 根据源币种查询汇率
     */
    @POST("/{basePath}/api/v2/user/queryCurrencyExchangeByScur")
    Observable<ApiResult<CurrencyRate>> queryCurrencyExchangeByScur(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body ChargeRequest data
    );

    /**
     * 查询用户余额
     */
    @POST("/{basePath}/api/v2/user/queryBalance")
    Observable<ApiResult<AccountBalance>> queryBalance(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params
    );

    /**
     * 查询用户资金明细
     */
    @POST("/{basePath}/api/v2/user/queryBalanceDetailList")
    Observable<ApiResult<com.alpha.origin.entity.homepage.BalanceDetailPage>> queryBalanceDetailList(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body TradeTypePageRequest data
    );

    /**
     * 查询用户提币记录
     */
    @POST("/{basePath}/api/v2/user/queryTakeFeeList")
    Observable<ApiResult<TakeFeeListResult>> queryTakeFeeList(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body CashRecordQuery data
    );

    /**
     * 查询用户充值记录
     */
    @POST("/{basePath}/api/v2/user/queryRechargeList")
    Observable<ApiResult<RechargeRecordPage>> queryRechargeList(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body RechargeRecordQuery data
    );

    /**
     * 发红包
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/user/sendRedpacket")
    Observable<ApiResult<RedPacketSendResult>> sendRedpacket(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body RedPacketRequest data
    );

    /**
     * 查询红包配置
     */
    @POST("/{basePath}/api/v2/user/redpacketChatConfig")
    Observable<ApiResult<RedPacketConfig>> queryRedpacketChatConfig(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params
    );

    /**
     * 红包列表
     */
    @POST("/{basePath}/api/v2/user/redpacketList")
    Observable<ApiResult<RedpacketDetail>> queryRedpacketList(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body RedPacketChatRequest data
    );

    /**
     * 查询红包状态
     */
    @POST("/{basePath}/api/v2/user/redpacketStatus")
    Observable<ApiResult<RedPacketDetail>> queryRedpacketStatus(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body RedPacketChatRequest data
    );

    /**
     * 领取红包
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/user/receiveRedpacket")
    Observable<ApiResult<RedpacketReceiveRecord>> receiveRedpacket(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body RedPacketChatRequest data
    );

    /**
     * 查询聊天室开奖列表
     */
    @POST("/{basePath}/api/v2/lottery/queryChatPrizeList")
    Observable<ApiResult<LotteryListResult>> queryChatPrizeList(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params
    );

    /**
     * 查询未领取红包
     */
    @POST("/{basePath}/api/v2/user/queryUnclaimedRedpacket")
    Observable<ApiResult<RedPacketResult>> queryUnclaimedRedpacket(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body ChatRoomRequest data
    );

    /**
     * 查询可分享的聊天室
     */
    @POST("/{basePath}/api/v2/betShare/getLotteryChatRooms")
    Observable<ApiResult<LotteryChatRooms>> getLotteryChatRooms(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body BettingRecordQuery data
    );

    /**
     * 判断投注记录是否可以分享
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/betShare/checkAllowShare")
    Observable<ApiResult<AllowFlag>> checkAllowShare(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body BettingRecordRef data
    );

    /**
     * 分享今日输赢
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/betShare/shareTodayBetWin")
    Observable<ApiResult<ApiResponse>> shareTodayBetWin(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body RoomIdRequest data
    );

    /**
     * 查询收藏列表
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/lotUserFavorites/favoritesList")
    Observable<ApiResult<List<PlayedRecentlyEntity>>> getFavoritesList(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body BetRequest data
    );

    /**
     * 保存收藏
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/lotUserFavorites/save")
    Observable<ApiResult<ApiResponse>> saveFavorite(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body ShareLinkItem data
    );

    /**
     * 删除收藏
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/lotUserFavorites/delete")
    Observable<ApiResult<ApiResponse>> deleteFavorite(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body FavoriteRequest data
    );

    /**
     * 修改昵称
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/user/updateNickName")
    Observable<ApiResult<ApiResponse>> updateNickname(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body NickNameRequest data
    );

    /**
     * 修改会员姓名
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/user/updateName")
    Observable<ApiResult<ApiResponse>> updateName(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body RealnameRequest data
    );

    /**
     * 更新头像
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/user/updateUserImg")
    Observable<ApiResult<ApiResponse>> updateUserImg(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body ImageUrlHolder data
    );

    /**
     * 查询Logo
     */
    @POST("/{basePath}/api/v2/home/getLogos")
    Observable<ApiResult<List<DictItem>>> getLogos(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params
    );

    /**
     * 查询是否有用户消息
     */
    @POST("/{basePath}/api/v2/user/isqueryUserMessage")
    Observable<ApiResult<UserCounts>> isQueryUserMessage(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params
    );

    /**
     * 查询代理说明
     */
    @POST("/{basePath}/api/v2/cms/agentDescription")
    Observable<ApiResult<List<ActivityConfig>>> getAgentDescription(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body BalanceRequest data
    );

    /**
     * 查询用户登录日志
     */
    @POST("/{basePath}/api/v2/user/findUserLoginLog")
    Observable<ApiResult<List<LoginLogEntity>>> findUserLoginLog(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params
    );

    /**
     * 联系客服
     */
    @POST("/{basePath}/api/v2/cms/queryQrcodesAndServicer")
    Observable<ApiResult<QrServiceEntity>> queryQrcodesAndServicer(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params
    );

    /**
     * 查询中奖排行
     */
    @POST("/{basePath}/api/v2/lottery/queryPrizeRankingList")
    Observable<ApiResult<PrizeRankingResult>> queryPrizeRankingList(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params
    );

    /**
     * Posts a RoomRate body to the chat segment and decodes the reply as LiveStreamInfo, a type
     * from the live package, separate from the LiveRoomInfo list that getLiveList returns. Without
     * an "enc" header, the request carries only the caller's header map. The body is serialised by
     * the Retrofit converter and must be non-null. Subscription triggers the call, so work done in
     * the caller before subscribing happens before any network traffic.
     */
    @POST("/{basePath}/api/v2/chat/getLiveRsp")
    Observable<ApiResult<LiveStreamInfo>> getLiveRsp(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body RoomRate data
    );

    /**
     * The request body type is ApiResponse, the same class other methods here use as a result
     * payload, so an instance of it is serialised and sent as the request JSON. The reply decodes
     * as a PageResult of lottery.BetItem, so it comes back as a paged list rather than a bare
     * list, and callers should read paging fields from the PageResult. No "enc" header is
     * attached. As elsewhere, basePath is encoded as a single segment and the call runs on
     * subscription.
     */
    @POST("/{basePath}/api/v2/lottery/dragon")
    Observable<ApiResult<PageResult<BetItem>>> dragon(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body ApiResponse data
    );

    /**
     * 查询字典项列表
     */
    @Headers("enc: enc")
    @POST("/{basePath}/api/v2/sysDict/queryItemList")
    Observable<ApiResult<SelectableItemList>> queryItemList(
        @Path("basePath") String basePath,
        @HeaderMap Map<String, String> params,
        @Body DictRequest data
    );
}
