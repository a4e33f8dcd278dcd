/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface. The endpoints cover login
 * and profile edits, voice rooms, live streams, gifts, rankings, payments, tasks, check-ins and
 * resource sync. Retrofit builds the implementation from the annotations. Each method puts its
 * arguments into a form body, multipart parts, a query string or a path segment, and returns an
 * Observable of ApiResponse wrapping the decoded payload. Every method takes a nonce and a
 * timestamp alongside its own arguments, so callers must supply both on each request. The
 * interface holds no state and imposes no call order.
 */
package com.prisatec.android.network.interception;

import com.cloud.im.http.model.IMGiftBean;
import com.cloud.im.http.model.IMGiftList;
import com.cloud.im.model.notify.PurchaseInfo;
import com.prisatec.android.network.model.ActiveUser;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.AudioFeed;
import com.prisatec.android.network.model.Banner;
import com.prisatec.android.network.model.ChatPriceList;
import com.prisatec.android.network.model.ChoiceItem;
import com.prisatec.android.network.model.CloseChatResponse;
import com.prisatec.android.network.model.ConfigInfo;
import com.prisatec.android.network.model.GameResultResponse;
import com.prisatec.android.network.model.GemListResponse;
import com.prisatec.android.network.model.GemPack;
import com.prisatec.android.network.model.GemsListData;
import com.prisatec.android.network.model.GiftRankItem;
import com.prisatec.android.network.model.GiftTabItem;
import com.prisatec.android.network.model.HomeListData;
import com.prisatec.android.network.model.InviteRecommend;
import com.prisatec.android.network.model.LikeListData;
import com.prisatec.android.network.model.LikeUser;
import com.prisatec.android.network.model.LiveCountry;
import com.prisatec.android.network.model.LiveFeedItem;
import com.prisatec.android.network.model.LuckyPanelInfo;
import com.prisatec.android.network.model.LuckyRewardResult;
import com.prisatec.android.network.model.AnnouncementMessage;
import com.prisatec.android.network.model.MessageStatus;
import com.prisatec.android.network.model.NearbyUser;
import com.prisatec.android.network.model.OnlineUsersResponse;
import com.prisatec.android.network.model.OpenAppResponse;
import com.prisatec.android.network.model.OrderItem;
import com.prisatec.android.network.model.PaypalOrder;
import com.prisatec.android.network.model.PrepareRoomResponse;
import com.prisatec.android.network.model.PriceListResponse;
import com.prisatec.android.network.model.ProductListResponse;
import com.prisatec.android.network.model.ServiceResponse;
import com.prisatec.android.network.model.WalletData;
import com.prisatec.android.network.model.QuickReplyItem;
import com.prisatec.android.network.model.QuickReplyTab;
import com.prisatec.android.network.model.RankUser;
import com.prisatec.android.network.model.RecommendUser;
import com.prisatec.android.network.model.RepayResponse;
import com.prisatec.android.network.model.GiftRecordResponse;
import com.prisatec.android.network.model.RoomInfo;
import com.prisatec.android.network.model.RoomUserInfo;
import com.prisatec.android.network.model.SeatOperationResponse;
import com.prisatec.android.network.model.UserListResponse;
import com.prisatec.android.network.model.SplashBannerInfo;
import com.prisatec.android.network.model.SquareUser;
import com.prisatec.android.network.model.StreamPrepareResult;
import com.prisatec.android.network.model.SubscriptionPlan;
import com.prisatec.android.network.model.TaskClaimResponse;
import com.prisatec.android.network.model.TaskLevelData;
import com.prisatec.android.network.model.TaskListResponse;
import com.prisatec.android.network.model.RewardTaskData;
import com.prisatec.android.network.model.ClaimResult;
import com.prisatec.android.network.model.TopicItem;
import com.prisatec.android.network.model.TranslateResponse;
import com.prisatec.android.network.model.UserProfile;
import com.prisatec.android.network.model.UserInfoResponse;
import com.prisatec.android.network.model.VideoRewardResponse;
import com.prisatec.android.network.model.VideoStatusResponse;
import com.prisatec.android.network.model.WalletCriteria;
import com.prisatec.android.network.model.ResourceSyncResponse;
import com.prisatec.android.network.model.LiveStartResponse;
import com.prisatec.android.network.model.bonus.BonusTaskStatus;
import com.prisatec.android.network.model.checkin.CheckInConfig;
import com.prisatec.android.network.model.checkin.CheckInResult;
import com.prisatec.android.network.model.checkin.CheckInReward;
import com.prisatec.android.network.model.checkin.CheckInStatus;
import com.prisatec.android.ui.adsgetcoin.bill.model.AdPlayConfig;
import com.prisatec.android.ui.adsgetcoin.bill.model.AdRewardConfig;
import com.prisatec.android.ui.adsgetcoin.bill.model.CoinBill;
import com.prisatec.android.ui.anchor.model.AnchorUser;
import com.prisatec.android.ui.home.UploadConfig;
import com.prisatec.android.ui.me.bean.MatchUser;
import com.prisatec.android.ui.me.bean.MeBeans;
import com.prisatec.android.ui.me.bean.UserInfo;
import com.prisatec.android.ui.me.bean.WalletBill;
import com.prisatec.android.ui.me.bean.WalletInfo;
import com.prisatec.android.ui.rank.model.RankList;
import com.prisatec.android.ui.register.bean.RegisterData;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The io.reactivex.Observable return types need an RxJava 2 call adapter on the Retrofit instance
 * that creates this interface, and each reply is decoded into ApiResponse of the declared type.
 * Paths starting with a slash replace the base URL's path, while those without one, such as
 * tag/add or openApp, are appended to it. With a base path of /app/, "api/v1/tag/add" resolves to
 * /app/api/v1/tag/add but "/api/v1/report/add" stays /api/v1/report/add. The two forms reach the
 * same place only when the base path is the root.
 */
public interface ServerService {
    @FormUrlEncoded
    @POST("/api/v1/country/list")
    Observable<ApiResponse<ArrayList<ChoiceItem>>> getCountryList(@Field("nonce") String nonce, @Field("timestamp") long timestamp);

    /**
     * Fields are written in parameter order and URL-encoded. For example, userId 7, description
     * "a&b", reportType 2, nonce "n" and timestamp 5 give the body
     * userId=7&description=a%26b&reportType=2&nonce=n&timestamp=5. A null description is left out
     * of the body, while the primitive values are always present.
     */
    @FormUrlEncoded
    @POST("/api/v1/report/add")
    Observable<ApiResponse<String>> addReport(@Field("userId") long userId, @Field("description") String description,
                                       @Field("reportType") int reportType, @Field("nonce") String nonce, @Field("timestamp") long timestamp);

    /**
     * tagIds travels as one string, so several ids must already be joined by the caller. Without a
     * leading slash this path resolves under the base URL's path.
     */
    @FormUrlEncoded
    @POST("api/v1/tag/add")
    Observable<ApiResponse<String>> addTag(@Field("tagIds") String tagIds, @Field("nonce") String nonce, @Field("timestamp") long timestamp);

    /**
     * Only the description is sent besides nonce and timestamp; a null description is omitted from
     * the form rather than sent as an empty value.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/me/profile")
    Observable<ApiResponse<String>> profileMeAbout(@Field("nonce") String nonce, @Field("timestamp") long timestamp,
                                            @Field("description") String description);

    @Multipart
    @POST("/api/v1/file/image")
    Observable<ApiResponse<String>> uploadImage(@Part("timestamp") String timestamp,
                                         @Part("nonce") String nonce,
                                         @Part MultipartBody.Part file);

    /**
     * Same multipart layout as uploadImage; the caller builds the audio file part, including its
     * content type.
     */
    @Multipart
    @POST("/api/v1/file/uploadAudio")
    Observable<ApiResponse<String>> uploadAudio(@Part("timestamp") String timestamp,
                                         @Part("nonce") String nonce,
                                         @Part MultipartBody.Part file);

    /**
     * Every argument except timestamp is a nullable String, and Retrofit drops null fields. A
     * caller passing only userName therefore sends a body with userName, nonce and timestamp and
     * no other keys. Age goes as text, and imgList is a single string the caller has already
     * composed.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/me/updateInfo")
    Observable<ApiResponse<String>> updateInfo(@Field("email") String email, @Field("imgList") String imgList,
                                        @Field("userName") String userName, @Field("voiceUrl") String voiceUrl,
                                        @Field("age") String age, @Field("nonce") String nonce,
                                        @Field("timestamp") long timestamp);

    /**
     * Combines openId and the int source with profile fields and the organic, media_source,
     * campaign and channel values. All but source and timestamp are Strings, so any that are null
     * are omitted rather than sent. The wire key media_source keeps the underscore exactly as
     * written in the annotation.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/socialmedia/new/register")
    Observable<ApiResponse<RegisterData>> requestRegister(@Field("openId") String openId,
                                                   @Field("source") int source,
                                                   @Field("email") String email,
                                                   @Field("organic") String organic,
                                                   @Field("media_source") String media_source,
                                                   @Field("campaign") String campaign,
                                                   @Field("userName") String userName,
                                                   @Field("age") String age,
                                                   @Field("sex") String sex,
                                                   @Field("imgList") String imgList,
                                                   @Field("channel") String channel,
                                                   @Field("nonce") String nonce,
                                                   @Field("timestamp") long timestamp);

    /**
     * The int status is the only argument besides nonce and timestamp, so it is always sent. The
     * reply payload is typed as a plain String.
     */
    @FormUrlEncoded
    @POST("/api/v1/config/autoMessage ")
    Observable<ApiResponse<String>> requestAuthMessage(@Field("status") int status,
                                                @Field("nonce") String nonce,
                                                @Field("timestamp") long timestamp);

    /**
     * Returns the same RegisterData shape as requestRegister, so both replies can go through the
     * same handling.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/socialmedia/login")
    Observable<ApiResponse<RegisterData>> requestLogin(@Field("openId") String openId,
                                                @Field("source") int source,
                                                @Field("nonce") String nonce,
                                                @Field("timestamp") long timestamp);

    /**
     * roomId is a primitive long and so is always in the body; the reply is decoded as RoomInfo.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/room/info")
    Observable<ApiResponse<RoomInfo>> roomInfo(@Field("nonce") String nonce,
                                        @Field("timestamp") long timestamp,
                                        @Field("roomId") long roomId);

    /**
     * type is passed through unchanged as an int form field; the topics return as an ArrayList of
     * TopicItem.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/topic/list")
    Observable<ApiResponse<ArrayList<TopicItem>>> getTopics(@Field("nonce") String nonce, @Field("timestamp") long timestamp,
                                                     @Field("type") int type);

    /**
     * No arguments of its own, so nonce and timestamp alone keep the form-encoded method valid.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/price")
    Observable<ApiResponse<PriceListResponse>> getPrice(@Field("nonce") String nonce, @Field("timestamp") long timestamp);

    /**
     * Form keys come from the annotations, not the Java names: the price argument is sent as
     * priceId and topicId as topicType. Renaming the Java parameters never changes the request.
     * name is the only nullable argument and is dropped when null.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/create")
    Observable<ApiResponse<GameResultResponse>> createRoom(@Field("nonce") String nonce,
                                                    @Field("timestamp") long timestamp,
                                                    @Field("priceId") int price,
                                                    @Field("topicType") int topicId,
                                                    @Field("gameType") int gameType,
                                                    @Field("name") String name,
                                                    @Field("roomType") int roomType);

    /**
     * Uses createRoom's keys priceId, topicType, gameType and name, but sends roomId instead of
     * roomType. It returns a Long payload rather than GameResultResponse.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/room/update")
    Observable<ApiResponse<Long>> updateRoom(@Field("nonce") String nonce,
                                      @Field("timestamp") long timestamp,
                                      @Field("priceId") int priceId,
                                      @Field("topicType") int topicId,
                                      @Field("gameType") int gameType,
                                      @Field("name") String name,
                                      @Field("roomId") long roomId);

    /**
     * No room id is sent, only nonce and timestamp; the reply is PrepareRoomResponse.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/prepare")
    Observable<ApiResponse<PrepareRoomResponse>> prepareRoom(@Field("nonce") String nonce, @Field("timestamp") long timestamp);

    /**
     * The onOff argument goes out under the key "switch", which is a Java keyword and could not be
     * the parameter name itself.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/switch")
    Observable<ApiResponse<String>> switchGame(@Field("nonce") String nonce,
                                        @Field("timestamp") long timestamp,
                                        @Field("roomId") long roomId,
                                        @Field("switch") int onOff,
                                        @Field("gameType") int gameType);

    /**
     * As in createRoom, the price argument is sent under priceId; the Long payload matches
     * updateRoom's.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/room/renew")
    Observable<ApiResponse<Long>> renew(@Field("nonce") String nonce,
                                 @Field("timestamp") long timestamp,
                                 @Field("roomId") long roomId,
                                 @Field("priceId") int price);

    /**
     * Sends roomId only; the String payload carries no typed result.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/exitRoom")
    Observable<ApiResponse<String>> exitRoom(@Field("nonce") String nonce, @Field("timestamp") long timestamp,
                                      @Field("roomId") long roomId);

    /**
     * The reply is decoded as UserInfoResponse, keyed only by the roomId sent.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/seat/info")
    Observable<ApiResponse<UserInfoResponse>> seatInfo(@Field("nonce") String nonce, @Field("timestamp") long timestamp,
                                                @Field("roomId") long roomId);

    /**
     * seatId and actionType are plain ints passed as given, so the meaning of each actionType
     * value is set by the server, not here.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/seat/operation")
    Observable<ApiResponse<SeatOperationResponse>> seatOperation(@Field("nonce") String nonce, @Field("timestamp") long timestamp,
                                                          @Field("roomId") long roomId, @Field("seatId") int seatId,
                                                          @Field("actionType") int actionType);

    /**
     * Paging is driven by the caller: pageIndex and pageSize are sent as given, with no defaults
     * or bounds applied here.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/online/users")
    Observable<ApiResponse<OnlineUsersResponse>> onlineUsers(@Field("nonce") String nonce, @Field("timestamp") long timestamp,
                                                      @Field("roomId") long roomId, @Field("pageIndex") int pageIndex,
                                                      @Field("pageSize") int pageSize);

    /**
     * Uses the IMGiftList model, the same type returned by requestGiftChatList and
     * requestGiftAllList, so all three replies share one shape.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/gift/list")
    Observable<ApiResponse<IMGiftList>> requestLiveGiftList(@Field("nonce") String nonce, @Field("timestamp") long timestamp);

    /**
     * giftId and receiver are Strings while roomId is a long and num an int. A null giftId or
     * receiver would be omitted from the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/gift/send")
    Observable<ApiResponse<String>> sendLiveGift(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp,
            @Field("roomId") long roomId,
            @Field("giftId") String giftId,
            @Field("receiver") String receiver,
            @Field("num") int num);

    /**
     * Unlike sendLiveGift, this names both sender and receiver by long ids and adds the int scene
     * and streamId. Because streamId is an int here while exitLive takes a long, a stream id above
     * Integer.MAX_VALUE cannot be passed here without narrowing.
     */
    @FormUrlEncoded
    @POST("/api/v1/gift/send")
    Observable<ApiResponse<String>> sendGift(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp,
            @Field("fromUserId") long fromUserId,
            @Field("toUserId") long toUserId,
            @Field("giftId") String giftId,
            @Field("scene") int scene,
            @Field("streamId") int streamId);

    /**
     * Shares its argument list and ArrayList of RankUser reply with weekly; only the path differs.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/rank/daily")
    Observable<ApiResponse<ArrayList<RankUser>>> daily(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp,
            @Field("roomId") long roomId,
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize);

    /**
     * Same layout and reply type as daily, sent to the weekly rank path.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/rank/weekly")
    Observable<ApiResponse<ArrayList<RankUser>>> weekly(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp,
            @Field("roomId") long roomId,
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize);

    /**
     * Names the user by a long id outside any room and returns UserProfile. getDetailsInfo also
     * sends roomId and returns RoomUserInfo instead.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/userInfo")
    Observable<ApiResponse<UserProfile>> getDetails(@Field("userId") long userId,
                                             @Field("nonce") String nonce,
                                             @Field("timestamp") long timestamp);

    /**
     * nonce and timestamp come first here, unlike getDetails. The order only changes the order of
     * keys in the body, not which keys are sent.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/user/info")
    Observable<ApiResponse<RoomUserInfo>> getDetailsInfo(@Field("nonce") String nonce,
                                                  @Field("timestamp") long timestamp,
                                                  @Field("userId") long userId,
                                                  @Field("roomId") long roomId);

    /**
     * Paged like onlineUsers; GiftRecordResponse is the whole payload rather than a bare list.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/gift/record")
    Observable<ApiResponse<GiftRecordResponse>> records(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp,
            @Field("roomId") long roomId,
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize);

    /**
     * The int type is passed through unchanged; products come back as an ArrayList of GemPack.
     */
    @FormUrlEncoded
    @POST("/api/v1/product/inBuy/list")
    Observable<ApiResponse<ArrayList<GemPack>>> getInBuyProduct(@Field("nonce") String nonce, @Field("timestamp") long timestamp,
                                                         @Field("type") int type);

    /**
     * Same arguments as getInBuyProduct but a different path, and the reply is a GemsListData
     * object rather than a bare list.
     */
    @FormUrlEncoded
    @POST("/api/v1/product/timeLimit/inBuy/list2")
    Observable<ApiResponse<GemsListData>> geTimeLimitList(@Field("nonce") String nonce, @Field("timestamp") long timestamp,
                                                   @Field("type") int type);

    /**
     * Same argument set again; the list elements are SubscriptionPlan.
     */
    @FormUrlEncoded
    @POST("/api/v1/product/subscription/list")
    Observable<ApiResponse<ArrayList<SubscriptionPlan>>> getSubscriptionProduct(@Field("nonce") String nonce,
                                                                         @Field("timestamp") long timestamp,
                                                                         @Field("type") int type);

    /**
     * No user id is sent, unlike getDetails, which names the user explicitly; the reply is
     * UserInfo.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/me/userInfo")
    Observable<ApiResponse<UserInfo>> userInfo(@Field("nonce") String nonce,
                                        @Field("timestamp") long timestamp);

    /**
     * Returns a MatchUser. userFastMatch hits a different path and returns UserInfo, so the two
     * replies are not interchangeable.
     */
    @FormUrlEncoded
    @POST("/api/v1/feed/fastmatch")
    Observable<ApiResponse<MatchUser>> fastMatch(@Field("nonce") String nonce,
                                          @Field("timestamp") long timestamp);

    /**
     * Every value except timestamp is a String, including type. Null values, for instance no
     * orderId, are simply left out of the form.
     */
    @FormUrlEncoded
    @POST("/api/v1/orderFeedback/add")
    Observable<ApiResponse<String>> feedbackRequst(@Field("type") String type,
                                            @Field("description") String description,
                                            @Field("voucher") String voucher,
                                            @Field("email") String email,
                                            @Field("orderId") String orderId,
                                            @Field("nonce") String nonce,
                                            @Field("timestamp") long timestamp);

    /**
     * Paging values lead the argument list here, but the keys are the same pageIndex and pageSize
     * used elsewhere; body order follows the parameters.
     */
    @FormUrlEncoded
    @POST("/api/v1/feed/nearList")
    Observable<ApiResponse<ArrayList<NearbyUser>>> getLocationList(@Field("pageIndex") int pageIndex,
                                                            @Field("pageSize") int pageSize,
                                                            @Field("nonce") String nonce,
                                                            @Field("timestamp") long timestamp);

    /**
     * countryId is a primitive int, so it is always sent and cannot be omitted the way a null
     * String is. Callers must pass some value. The page arrives wrapped in HomeListData.
     */
    @FormUrlEncoded
    @POST("/api/v1/feed/hotList")
    Observable<ApiResponse<HomeListData>> getHotList(@Field("pageIndex") int pageIndex,
                                              @Field("pageSize") int pageSize,
                                              @Field("countryId") int countryId,
                                              @Field("nonce") String nonce,
                                              @Field("timestamp") long timestamp);

    /**
     * The elements are AnchorUser, the same type as getGodGirlList, getSquareN and getBonus.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/recommend")
    Observable<ApiResponse<ArrayList<AnchorUser>>> requestAnchorInvite(@Field("nonce") String nonce,
                                                                   @Field("timestamp") long timestamp);

    /**
     * type precedes the paging values. The elements are SquareUser, unlike getSquareN's
     * AnchorUser.
     */
    @FormUrlEncoded
    @POST("/api/v1/square/list")
    Observable<ApiResponse<ArrayList<SquareUser>>> getSquare(
            @Field("type") int type,
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize,
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp);

    /**
     * userId and the count are Strings, and the count argument is sent under the key star. Any
     * null among the String values drops that key from the body.
     */
    @FormUrlEncoded
    @POST("/api/v1/mediacallEvaluate/add")
    Observable<ApiResponse<String>> messageAdd(@Field("userId") String userId, @Field("star") String count,
                                        @Field("label") String label, @Field("description") String description,
                                        @Field("nonce") String nonce, @Field("timestamp") long timestamp);

    /**
     * Takes no filter arguments; the LiveCountry list comes back whole.
     */
    @FormUrlEncoded
    @POST("/api/v1/streaming/country/list")
    Observable<ApiResponse<ArrayList<LiveCountry>>> requestLiveCountry(@Field("nonce") String nonce,
                                                                @Field("timestamp") long timestamp);

    /**
     * countryCode is a String, so a null code omits the key. No pageSize is sent, only pageIndex.
     * The path has no leading slash and resolves under the base URL's path.
     */
    @FormUrlEncoded
    @POST("api/v1/streaming/feed")
    Observable<ApiResponse<ArrayList<LiveFeedItem>>> requestLiveFeed(@Field("pageIndex") int pageIndex, @Field("countryCode") String countryCode,
                                                              @Field("nonce") String nonce, @Field("timestamp") long timestamp);

    /**
     * No stream details are sent; LiveStartResponse carries the reply.
     */
    @FormUrlEncoded
    @POST("/api/v1/streaming/start")
    Observable<ApiResponse<LiveStartResponse>> requestLiveStart(@Field("nonce") String nonce,
                                                         @Field("timestamp") long timestamp);

    @GET("/api/v1/payment/config")
    Observable<ApiResponse<GemListResponse>> paymentConfig(@Query("nonce") String nonce,
                                                    @Query("timestamp") long timestamp,
                                                    @Query("payType") int payType);

    /**
     * The keys signtureData and signture are the wire names; renaming them would change what the
     * server receives. source is a String and subSource an int. The payload is typed Object, so
     * the reply has no declared shape and callers get whatever the converter builds.
     */
    @FormUrlEncoded
    @POST("/api/v1/payment/android/createOrder")
    Observable<ApiResponse<Object>> createOrder(@Field("signtureData") String signtureData,
                                         @Field("signture") String signture,
                                         @Field("nonce") String nonce,
                                         @Field("timestamp") long timestamp,
                                         @Field("source") String source,
                                         @Field("subSource") int subSource);

    /**
     * Returns StreamPrepareResult, the same type as streamPrepare, so both replies share one
     * shape. The long userId and int mediaType are always sent.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/account/info")
    Observable<ApiResponse<StreamPrepareResult>> getAccount(
            @Field("userId") long userId,
            @Field("mediaType") int mediaType,
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp,
            @Field("source") String source);

    /**
     * matchId and recommendId are Strings and are dropped when null, so a call carrying only
     * anchorId and mediaType sends neither key. anchorId is always present as a long.
     */
    @FormUrlEncoded
    @POST("/api/v1/streaming/prepare")
    Observable<ApiResponse<StreamPrepareResult>> streamPrepare(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp,
            @Field("anchorId") long anchorId,
            @Field("matchId") String matchId,
            @Field("recommendId") String recommendId,
            @Field("mediaType") int mediaType,
            @Field("source") String source);


    /**
     * versionCode is sent as a String alongside the long userId; the reply is decoded as MeBeans.
     */
    @FormUrlEncoded
    @POST("/api/v1/system/version/info")
    Observable<ApiResponse<MeBeans>> versionInfo(@Field("userId") long userId, @Field("versionCode") String versionCode,
                                          @Field("nonce") String nonce, @Field("timestamp") long timestamp);

    /**
     * The payload is a List of Long ids rather than user objects.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/pullBlackList")
    Observable<ApiResponse<List<Long>>> requestBlackList(@Field("nonce") String nonce, @Field("timestamp") long timestamp,
                                                  @Field("userId") long userId);

    /**
     * Takes the same userId as requestBlackList plus an int type that is always sent, and returns
     * only a String payload.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/pullBlack")
    Observable<ApiResponse<String>> pullBlack(@Field("nonce") String nonce, @Field("timestamp") long timestamp,
                                       @Field("userId") long userId, @Field("type") int type);

    /**
     * Sends pageIndex but no pageSize, so page length is left to the server.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/anchor/goddessWall")
    Observable<ApiResponse<ArrayList<AnchorUser>>> getGodGirlList(@Field("pageIndex") int pageIndex,
                                                           @Field("nonce") String nonce,
                                                           @Field("timestamp") long timestamp);

    /**
     * Only nonce and timestamp are sent; the reply is UploadConfig.
     */
    @FormUrlEncoded
    @POST("/api/v1/file/info")
    Observable<ApiResponse<UploadConfig>> fileInfo(@Field("nonce") String nonce,
                                            @Field("timestamp") long timestamp);

    /**
     * type is a String here, so a null type is omitted from the body.
     */
    @FormUrlEncoded
    @POST("/api/v1/users//anchor/wallet/info")
    Observable<ApiResponse<WalletInfo>> getWalletInfo(@Field("nonce") String nonce, @Field("timestamp") long timestamp,
                                               @Field("type") String type);

    /**
     * The path has no leading slash and resolves under the base URL's path; the reply is a
     * WalletCriteria list.
     */
    @FormUrlEncoded
    @POST("api/v1/users/anchor/wallet/criteria")
    Observable<ApiResponse<ArrayList<WalletCriteria>>> getWalletCriteriaList(@Field("nonce") String nonce,
                                                                      @Field("timestamp") long timestamp);

    /**
     * day is a String passed through unchanged, so building any date format is up to the caller; a
     * null day omits the key.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/anchor/wallet/bill")
    Observable<ApiResponse<ArrayList<WalletBill>>> getWalletBill(@Field("pageIndex") int pageIndex,
                                                          @Field("pageSize") int pageSize,
                                                          @Field("nonce") String nonce,
                                                          @Field("timestamp") long timestamp,
                                                          @Field("day") String day);

    /**
     * Like getSquare plus a String countryCode, which is dropped when null; the elements are
     * AnchorUser.
     */
    @FormUrlEncoded
    @POST("/api/v1/square/anchorList")
    Observable<ApiResponse<ArrayList<AnchorUser>>> getSquareN(
            @Field("type") int type,
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize,
            @Field("countryCode") String countryCode,
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp);

    /**
     * Same arguments as getSquareN without type.
     */
    @FormUrlEncoded
    @POST("/api/v1/square/bonusList")
    Observable<ApiResponse<ArrayList<AnchorUser>>> getBonus(@Field("pageIndex") int pageIndex,
                                                     @Field("pageSize") int pageSize,
                                                     @Field("countryCode") String countryCode,
                                                     @Field("nonce") String nonce,
                                                     @Field("timestamp") long timestamp);

    /**
     * All four rank calls share these arguments and the RankList payload. They differ only in the
     * minor or anchor path and the daily or weekly period.
     */
    @FormUrlEncoded
    @POST("/api/v1/rank/minor/daily")
    Observable<ApiResponse<RankList>> getHerosDaily(@Field("pageIndex") int pageIndex,
                                             @Field("pageSize") int pageSize,
                                             @Field("nonce") String nonce,
                                             @Field("timestamp") long timestamp);

    /**
     * Weekly counterpart of getHerosDaily with an identical argument list.
     */
    @FormUrlEncoded
    @POST("/api/v1/rank/minor/weekly")
    Observable<ApiResponse<RankList>> getHerosWeekly(@Field("pageIndex") int pageIndex,
                                              @Field("pageSize") int pageSize,
                                              @Field("nonce") String nonce,
                                              @Field("timestamp") long timestamp);

    /**
     * Same arguments as the minor rank calls, sent to the anchor rank path.
     */
    @FormUrlEncoded
    @POST("/api/v1/rank/anchor/daily")
    Observable<ApiResponse<RankList>> getCharmersDaily(@Field("pageIndex") int pageIndex,
                                                @Field("pageSize") int pageSize,
                                                @Field("nonce") String nonce,
                                                @Field("timestamp") long timestamp);


    /**
     * Weekly counterpart of getCharmersDaily.
     */
    @FormUrlEncoded
    @POST("/api/v1/rank/anchor/weekly")
    Observable<ApiResponse<RankList>> getCharmersWeekly(@Field("pageIndex") int pageIndex,
                                                 @Field("pageSize") int pageSize,
                                                 @Field("nonce") String nonce,
                                                 @Field("timestamp") long timestamp);

    /**
     * position is a primitive int, so it is always sent.
     */
    @FormUrlEncoded
    @POST("/api/v1/banner/list")
    Observable<ApiResponse<ArrayList<Banner>>> bannerList(
            @Field("position") int position,
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp);

    /**
     * anchorId is a String here, whereas streamPrepare takes it as a long, so callers must convert
     * between the two.
     */
    @FormUrlEncoded
    @POST("/api/v1/streaming/recommend")
    Observable<ApiResponse<InviteRecommend>> inviteRecommend(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp,
            @Field("anchorId") String anchorId);


    /**
     * userType is an int that is always sent, followed by the paging values.
     */
    @FormUrlEncoded
    @POST("/api/v1/message/list")
    Observable<ApiResponse<ArrayList<AnnouncementMessage>>> messageList(
            @Field("userType") int userType,
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize,
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp);

    /**
     * Takes the same userType as messageList, without paging.
     */
    @FormUrlEncoded
    @POST("/api/v1/message/status")
    Observable<ApiResponse<MessageStatus>> messageStatus(
            @Field("userType") int userType,
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp);


    /**
     * Paging values follow nonce and timestamp; the page arrives as UserListResponse.
     */
    @FormUrlEncoded
    @POST("/api/v1/concern/seeYouList")
    Observable<ApiResponse<UserListResponse>> getSeeYou(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp,
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize);


    /**
     * The boolean click is written in its string form, true or false. id is a String and is
     * dropped when null.
     */
    @FormUrlEncoded
    @POST("/api/v1/push/report")
    Observable<ApiResponse<String>> pushReport(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp,
            @Field("id") String id,
            @Field("click") boolean click);

    /**
     * productId is an int that is always sent. exchangeVIP takes the same arguments under a
     * different path.
     */
    @FormUrlEncoded
    @POST("/api/v1/reedem/exchange")
    Observable<ApiResponse<String>> exchange(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp,
            @Field("productId") int productId);

    /**
     * Same arguments as exchange, sent to the account exchange path.
     */
    @FormUrlEncoded
    @POST("/api/v1/account/exchange/vip")
    Observable<ApiResponse<String>> exchangeVIP(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp,
            @Field("productId") int productId);


    /**
     * Only nonce and timestamp are sent; the reply is WalletData.
     */
    @FormUrlEncoded
    @POST("/api/v1/reedem/product/list")
    Observable<ApiResponse<WalletData>> reedEmProductList(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp);

    /**
     * The payload is typed Object, so the reply has no declared shape.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/banner/list")
    Observable<ApiResponse<Object>> getVoiceBeanner(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp);

    /**
     * Only nonce and timestamp are sent; the reply is RewardTaskData.
     */
    @FormUrlEncoded
    @POST("/api/v1/task/list")
    Observable<ApiResponse<RewardTaskData>> taskList(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp);


    /**
     * The tabId argument is sent under the key taskId; the annotation, not the Java name, decides
     * what the server receives.
     */
    @FormUrlEncoded
    @POST("/api/v1/task/claim/award")
    Observable<ApiResponse<ClaimResult>> taskClaim(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp,
            @Field("taskId") int tabId);

    /**
     * topicType is always sent as an int, while a null countryCode is omitted; paging follows.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/feed")
    Observable<ApiResponse<AudioFeed>> getAudioFragmentList(
            @Field("topicType") int topicType,
            @Field("countryCode") String countryCode,
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize,
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp);

    /**
     * Only nonce and timestamp are sent; the reply is TaskLevelData.
     */
    @FormUrlEncoded
    @POST("/api/v1/anchorUpgradeTask/info")
    Observable<ApiResponse<TaskLevelData>> getUpgradeTaskInfo(@Field("nonce") String nonce,
                                                       @Field("timestamp") long timestamp);

    /**
     * streamId is a long here, and the payload is untyped Object.
     */
    @FormUrlEncoded
    @POST("/api/v1/streaming/end")
    Observable<ApiResponse<Object>> exitLive(@Field("nonce") String nonce,
                                      @Field("timestamp") long timestamp,
                                      @Field("streamId") long streamId);

    /**
     * The status, start and complete bonus calls all send the same long vipId. Start returns a
     * String payload while complete returns untyped Object.
     */
    @FormUrlEncoded
    @POST("/api/v1/bonusTask/status")
    Observable<ApiResponse<BonusTaskStatus>> bonusTaskStatus(@Field("nonce") String nonce,
                                                      @Field("timestamp") long timestamp,
                                                      @Field("vipId") long vipId);

    /**
     * No paging is sent; the whole ActiveUser list returns at once.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/anchor/onLine/list")
    Observable<ApiResponse<ArrayList<ActiveUser>>> getIMAnchorList(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp);

    /**
     * Sends the same vipId as bonusTaskStatus; the reply is only a String.
     */
    @FormUrlEncoded
    @POST("/api/v1/bonusTask/start")
    Observable<ApiResponse<String>> bonusTaskStart(@Field("nonce") String nonce,
                                            @Field("timestamp") long timestamp,
                                            @Field("vipId") long vipId);

    /**
     * Same vipId argument; the payload is untyped Object.
     */
    @FormUrlEncoded
    @POST("/api/v1/bonusTask/complete")
    Observable<ApiResponse<Object>> bonusTaskComplete(@Field("nonce") String nonce,
                                               @Field("timestamp") long timestamp,
                                               @Field("vipId") long vipId);

    /**
     * Paged by pageIndex and pageSize; the reply is CloseChatResponse.
     */
    @FormUrlEncoded
    @POST("/api/v1/bonusTask/friends")
    Observable<ApiResponse<CloseChatResponse>> getCloseChat(@Field("pageIndex") int pageIndex,
                                                     @Field("pageSize") int pageSize,
                                                     @Field("nonce") String nonce,
                                                     @Field("timestamp") long timestamp);

    /**
     * email is a String and is omitted when null.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/me/bindEmail")
    Observable<ApiResponse<String>> addEmail(@Field("email") String email,
                                      @Field("nonce") String nonce,
                                      @Field("timestamp") long timestamp);

    /**
     * ids is one String, so several ids are joined by the caller before the call. The path has no
     * leading slash.
     */
    @FormUrlEncoded
    @POST("api/v1/quickReply/custom/delete")
    Observable<ApiResponse<String>> QuickReplyDelete(@Field("nonce") String nonce,
                                              @Field("timestamp") long timestamp,
                                              @Field("ids") String ids);

    /**
     * tabId is a primitive int that is always sent; the reply is a QuickReplyItem list.
     */
    @FormUrlEncoded
    @POST("/api/v1/quickReply/list")
    Observable<ApiResponse<ArrayList<QuickReplyItem>>> QuickReplyList(@Field("nonce") String nonce,
                                                               @Field("timestamp") long timestamp,
                                                               @Field("tabId") int tabId);

    /**
     * content is a String that is URL-encoded in the body, so characters like & arrive inside the
     * one value. The path has no leading slash.
     */
    @FormUrlEncoded
    @POST("api/v1/quickReply/custom/add")
    Observable<ApiResponse<String>> addQuickReply(@Field("nonce") String nonce,
                                           @Field("timestamp") long timestamp,
                                           @Field("content") String content);

    /**
     * supportBoost is sent as an int, not a boolean.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/me/updateBoost")
    Observable<ApiResponse<String>> supportBoost(@Field("nonce") String nonce,
                                          @Field("timestamp") long timestamp,
                                          @Field("supportBoost") int supportBoost);

    /**
     * The payload is a boxed Boolean, so unboxing it assumes the reply carried a value.
     */
    @FormUrlEncoded
    @POST("/api/v1/translation/buy")
    Observable<ApiResponse<Boolean>> translateBuy(@Field("nonce") String nonce,
                                           @Field("timestamp") long timestamp);

    /**
     * The path has no leading slash; the reply is ChatPriceList.
     */
    @FormUrlEncoded
    @POST("api/v1/anchor/chatPrice/list")
    Observable<ApiResponse<ChatPriceList>> getChatPrice(@Field("nonce") String nonce,
                                                 @Field("timestamp") long timestamp);

    /**
     * price is an int that is always sent. The path has no leading slash.
     */
    @FormUrlEncoded
    @POST("api/v1/anchor/chatPrice/update")
    Observable<ApiResponse<String>> updateChatPrice(@Field("nonce") String nonce,
                                             @Field("timestamp") long timestamp,
                                             @Field("price") int price);

    /**
     * The long userId is always sent. The path has no leading slash and resolves under the base
     * URL's path.
     */
    @FormUrlEncoded
    @POST("api/v1/system/config/openApp")
    Observable<ApiResponse<OpenAppResponse>> openApp(@Field("userId") long userId,
                                              @Field("nonce") String nonce,
                                              @Field("timestamp") long timestamp);

    /**
     * Each push token is a separate String field. A device with one kind of token can pass null
     * for the others, and those keys are left out. network, model and appVersion are likewise
     * nullable Strings.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/bind/token")
    Observable<ApiResponse<String>> bindToken(@Field("nonce") String nonce,
                                       @Field("timestamp") long timestamp,
                                       @Field("fcmToken") String fcmToken,
                                       @Field("huaweiToken") String huaweiToken,
                                       @Field("xiaomiToken") String xiaomiToken,
                                       @Field("network") String network,
                                       @Field("model") String model,
                                       @Field("appVersion") String appVersion);

    /**
     * Same multipart layout as uploadImage, sent to a different path.
     */
    @Multipart
    @POST("/api/v1/file/uploadImg")
    Observable<ApiResponse<String>> uploadImg(@Part("timestamp") String timestamp,
                                       @Part("nonce") String nonce,
                                       @Part MultipartBody.Part file);

    /**
     * Adds a userId part given as a long. Like nonce and timestamp, it becomes a part body through
     * the request-body converter rather than being written as a form field.
     */
    @Multipart
    @POST("/api/v1/file/uploadLog")
    Observable<ApiResponse<String>> uploadLog(@Part("timestamp") String timestamp,
                                       @Part("nonce") String nonce,
                                       @Part("userId") long userId,
                                       @Part MultipartBody.Part file);

    /**
     * productId is a String and id an int. source and subSource match createOrder's keys. The
     * reply is typed ServiceResponse.
     */
    @FormUrlEncoded
    @POST("/api/v1/payment/paypal/createOrder")
    Observable<ApiResponse<ServiceResponse>> pCreateOrder(@Field("nonce") String nonce,
                                               @Field("timestamp") long timestamp,
                                               @Field("productId") String productId,
                                               @Field("id") int id,
                                               @Field("source") String source,
                                               @Field("subSource") int subSource);

    /**
     * Returns a bare LikeUser list, while getFollowMe wraps its page in LikeListData. The path has
     * no leading slash.
     */
    @FormUrlEncoded
    @POST("api/v1/concern/likedList")
    Observable<ApiResponse<ArrayList<LikeUser>>> getFollow(
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize,
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp);

    /**
     * Same paging arguments as getFollow, but the payload is LikeListData.
     */
    @FormUrlEncoded
    @POST("api/v1/concern/likedMeList")
    Observable<ApiResponse<LikeListData>> getFollowMe(
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize,
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp);

    /**
     * A GET, so nonce and timestamp travel in the query string; the elements are PurchaseInfo.
     */
    @GET("/api/v1/log/pay_notify")
    Observable<ApiResponse<ArrayList<PurchaseInfo>>> getPayNotify(
            @Query("nonce") String nonce,
            @Query("timestamp") long timestamp);

    /**
     * orderId replaces {order_id} and is URL-encoded, so "a/b" becomes a%2Fb and stays one path
     * segment. A null orderId makes Retrofit throw instead of sending. nonce and timestamp still
     * go in the form body.
     */
    @FormUrlEncoded
    @POST("/api/v1/log/pay_notify/del/order_id/{order_id}")
    Observable<ApiResponse<Object>> deletePayNotify(
            @Path("order_id") String orderId,
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp);

    /**
     * Only nonce and timestamp are sent; the reply is AdRewardConfig.
     */
    @FormUrlEncoded
    @POST("/api/v1/ad/video/reward")
    Observable<ApiResponse<AdRewardConfig>> getAdReward(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp);

    /**
     * Only nonce and timestamp are sent; the reply is AdPlayConfig.
     */
    @FormUrlEncoded
    @POST("/api/v1/ad/video/status")
    Observable<ApiResponse<AdPlayConfig>> getStatus(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp);

    /**
     * Paged by pageIndex and pageSize; the elements are CoinBill.
     */
    @FormUrlEncoded
    @POST("/api/v1/account/bill")
    Observable<ApiResponse<ArrayList<CoinBill>>> getAccountBill(
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize,
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp);

    /**
     * The payload is a list of plain Strings.
     */
    @FormUrlEncoded
    @POST("/api/v1/ad/exchange/vip")
    Observable<ApiResponse<ArrayList<String>>> getVIP(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp);

    /**
     * Only nonce and timestamp are sent; the reply is VideoStatusResponse.
     */
    @FormUrlEncoded
    @POST("/api/v1/ad/incentive/video/status")
    Observable<ApiResponse<VideoStatusResponse>> videoStatus(@Field("nonce") String nonce,
                                                      @Field("timestamp") long timestamp);

    /**
     * Only nonce and timestamp are sent; the reply is VideoRewardResponse.
     */
    @FormUrlEncoded
    @POST("/api/v1/ad/incentive/video/reward")
    Observable<ApiResponse<VideoRewardResponse>> videoReward(@Field("nonce") String nonce,
                                                      @Field("timestamp") long timestamp);

    /**
     * Only nonce and timestamp are sent; the reply is ConfigInfo.
     */
    @FormUrlEncoded
    @POST("/api/v1/config/info")
    Observable<ApiResponse<ConfigInfo>> configInfo(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp);

    /**
     * userId is a long that is always sent; the payload is untyped Object.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/video/info")
    Observable<ApiResponse<Object>> videoInfo(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp,
            @Field("userId") long userId);

    /**
     * videoUrl is a String that is URL-encoded in the body, so a null value omits the key.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/video/recording")
    Observable<ApiResponse<Object>> videoRecordUrl(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp,
            @Field("videoUrl") String videoUrl);

    /**
     * position is an int that is always sent; removeConcerns sends no position.
     */
    @FormUrlEncoded
    @POST("/api/v1/concern/createConcerns")
    Observable<ApiResponse<String>> createConcerns(@Field("concernUserId") long concernUserId,
                                            @Field("nonce") String nonce,
                                            @Field("timestamp") long timestamp,
                                            @Field("position") int position);

    /**
     * Sends only concernUserId besides nonce and timestamp.
     */
    @FormUrlEncoded
    @POST("/api/v1/concern/removeConcerns")
    Observable<ApiResponse<String>> removeConcerns(@Field("concernUserId") long concernUserId,
                                            @Field("nonce") String nonce,
                                            @Field("timestamp") long timestamp);

    /**
     * Returns UserInfo, unlike fastMatch's MatchUser.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/fastmatch")
    Observable<ApiResponse<UserInfo>> userFastMatch(@Field("nonce") String nonce,
                                             @Field("timestamp") long timestamp);

    /**
     * Only nonce and timestamp are sent; the reply is CheckInConfig.
     */
    @FormUrlEncoded
    @POST("/api/v1/checkin/config")
    Observable<ApiResponse<CheckInConfig>> requestCheckInConfig(@Field("nonce") String nonce,
                                                         @Field("timestamp") long timestamp);

    /**
     * Only nonce and timestamp are sent; the reply is CheckInResult.
     */
    @FormUrlEncoded
    @POST("/api/v1/checkin/finish")
    Observable<ApiResponse<CheckInResult>> requestCheckInFinish(@Field("nonce") String nonce,
                                                         @Field("timestamp") long timestamp);

    /**
     * deviceId is a String dropped when null, while the int status is always sent; the payload is
     * untyped Object.
     */
    @FormUrlEncoded
    @POST("/api/v1/checkin/remind")
    Observable<ApiResponse<Object>> requestCheckInRemind(@Field("deviceId") String deviceId,
                                                  @Field("status") int status,
                                                  @Field("nonce") String nonce,
                                                  @Field("timestamp") long timestamp);

    /**
     * Only nonce and timestamp are sent; the reply is CheckInReward.
     */
    @FormUrlEncoded
    @POST("/api/v1/checkin/reward")
    Observable<ApiResponse<CheckInReward>> requestCheckInReward(@Field("nonce") String nonce,
                                                         @Field("timestamp") long timestamp);

    /**
     * Only nonce and timestamp are sent; the reply is CheckInStatus.
     */
    @FormUrlEncoded
    @POST("/api/v1/checkin/status")
    Observable<ApiResponse<CheckInStatus>> requestCheckInStatus(@Field("nonce") String nonce,
                                                         @Field("timestamp") long timestamp);

    /**
     * Only nonce and timestamp are sent; the reply is LuckyPanelInfo.
     */
    @FormUrlEncoded
    @POST("/api/v1/lottery/info")
    Observable<ApiResponse<LuckyPanelInfo>> requestNineLuckyPanelInfo(@Field("nonce") String nonce,
                                                               @Field("timestamp") long timestamp);

    /**
     * No choice is sent, only nonce and timestamp; the reply is LuckyRewardResult.
     */
    @FormUrlEncoded
    @POST("/api/v1/lottery/draw")
    Observable<ApiResponse<LuckyRewardResult>> requestNineLuckyPanelReward(@Field("nonce") String nonce,
                                                                    @Field("timestamp") long timestamp);

    /**
     * target and text are Strings, URL-encoded and dropped when null. userType is an int that is
     * always sent.
     */
    @FormUrlEncoded
    @POST("/api/v1/translation/translate")
    Observable<ApiResponse<TranslateResponse>> translate(@Field("nonce") String nonce,
                                                  @Field("timestamp") long timestamp,
                                                  @Field("target") String target,
                                                  @Field("text") String text,
                                                  @Field("userType") int userType);

    /**
     * Only nonce and timestamp are sent; the reply is SplashBannerInfo.
     */
    @FormUrlEncoded
    @POST("/api/v1/splash/list")
    Observable<ApiResponse<SplashBannerInfo>> requestSplash(@Field("nonce") String nonce,
                                                     @Field("timestamp") long timestamp);

    /**
     * toUserId is a long that is always sent, while fid and msgId are Strings omitted when null.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/view/image")
    Observable<ApiResponse<String>> unlockPic(@Field("nonce") String nonce,
                                       @Field("timestamp") long timestamp,
                                       @Field("toUserId") long toUserId,
                                       @Field("fid") String fid,
                                       @Field("msgId") String msgId);

    /**
     * Only nonce and timestamp are sent; the reply is a QuickReplyTab list.
     */
    @FormUrlEncoded
    @POST("/api/v1/quickReply/tab/list")
    Observable<ApiResponse<ArrayList<QuickReplyTab>>> requestQuickTabList(@Field("nonce") String nonce,
                                                                   @Field("timestamp") long timestamp);

    /**
     * Returns IMGiftList like the room and all-gift lists.
     */
    @FormUrlEncoded
    @POST("/api/v1/gift/chat/list")
    Observable<ApiResponse<IMGiftList>> requestGiftChatList(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp);

    /**
     * orderId is an int here, whereas deletePayNotify and feedbackRequst take order ids as
     * Strings.
     */
    @FormUrlEncoded
    @POST("/api/v1/payment/repay")
    Observable<ApiResponse<RepayResponse>> repay(@Field("nonce") String nonce,
                                          @Field("timestamp") long timestamp,
                                          @Field("orderId") int orderId);

    /**
     * Paging values follow nonce and timestamp; the elements are OrderItem.
     */
    @FormUrlEncoded
    @POST("/api/v1/order/list")
    Observable<ApiResponse<ArrayList<OrderItem>>> getOrder(@Field("nonce") String nonce,
                                                    @Field("timestamp") long timestamp,
                                                    @Field("pageIndex") int pageIndex,
                                                    @Field("pageSize") int pageSize);

    /**
     * A GET. userId is a String here, and a null userId or type is left out of the query string.
     */
    @GET("/api/v1/gift/userinfo")
    Observable<ApiResponse<ArrayList<GiftTabItem>>> giftTabList(@Query("userId") String userId,
                                                         @Query("type") String type,
                                                         @Query("nonce") String nonce,
                                                         @Query("timestamp") long timestamp);

    /**
     * A GET, so the paging values are query parameters too, appended in the order of this
     * parameter list.
     */
    @GET("/api/v1/gift/rank/user")
    Observable<ApiResponse<ArrayList<GiftRankItem>>> giftRankDex(@Query("userId") String userId,
                                                          @Query("type") String type,
                                                          @Query("giftId") String giftId,
                                                          @Query("pageIndex") int pageIndex,
                                                          @Query("pageSize") int pageSize,
                                                          @Query("nonce") String nonce,
                                                          @Query("timestamp") long timestamp);

    /**
     * Only nonce and timestamp are sent; the reply is IMGiftList.
     */
    @FormUrlEncoded
    @POST("/api/v1/gift/all/list")
    Observable<ApiResponse<IMGiftList>> requestGiftAllList(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp);

    /**
     * A GET returning a bare List of IMGiftBean rather than the IMGiftList model used by the other
     * gift list calls.
     */
    @GET("/api/v1/gift/dynamic")
    Observable<ApiResponse<List<IMGiftBean>>> syncResDynamic(
            @Query("nonce") String nonce,
            @Query("timestamp") long timestamp);

    /**
     * Only nonce and timestamp are sent; the reply is ResourceSyncResponse.
     */
    @FormUrlEncoded
    @POST("/api/v1/config/resource/sync")
    Observable<ApiResponse<ResourceSyncResponse>> syncRes(@Field("nonce") String nonce,
                                                   @Field("timestamp") long timestamp);

}
