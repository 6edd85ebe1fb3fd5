/*
 * Declares the HTTP endpoints of one backend user service as Retrofit method signatures, so
 * calling a method only describes a request, and the network call runs when the returned RxJava
 * Observable is subscribed. Every method except downloadArea wraps its reply in Result, whose type
 * argument names the entity the payload is parsed into; a raw Result leaves the payload type
 * undeclared. Paths are grouped by feature: paid orders through the alipay, wx and coin paths,
 * literary posts and albums, offline activities, parties and rooms, friends and chat, login, and
 * attention messages. Returning Observable requires an RxJava call adapter on the Retrofit
 * instance that builds the proxy, and the instance field holds that proxy as obtained from
 * HttpClient.
 */
package com.selvovel.interest.net;

import com.google.gson.JsonObject;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.entity.ActAppointDetail;
import com.selvovel.interest.entity.ActRoomEventRecruitment;
import com.selvovel.interest.entity.ActRoomTimeDetail;
import com.selvovel.interest.entity.ActType;
import com.selvovel.interest.entity.ChatMsg;
import com.selvovel.interest.entity.CheckIn;
import com.selvovel.interest.entity.Device;
import com.selvovel.interest.entity.Evaluate;
import com.selvovel.interest.entity.Friend;
import com.selvovel.interest.entity.Literary;
import com.selvovel.interest.entity.LiteraryComment;
import com.selvovel.interest.entity.LiteraryType;
import com.selvovel.interest.entity.MsgCount;
import com.selvovel.interest.entity.OssParam;
import com.selvovel.interest.entity.PartyDetail;
import com.selvovel.interest.entity.PayBackAlipayEntity;
import com.selvovel.interest.entity.PayEntity;
import com.selvovel.interest.entity.PayVideo;
import com.selvovel.interest.entity.PlayAct;
import com.selvovel.interest.entity.PlayGroundActAppointRoomList;
import com.selvovel.interest.entity.PlayGroundActList;
import com.selvovel.interest.entity.PlayGroundActRoom;
import com.selvovel.interest.entity.PlayGroundActRoomDetail;
import com.selvovel.interest.entity.Province;
import com.selvovel.interest.entity.RecruitmentPosition;
import com.selvovel.interest.entity.TeacherDetail;
import com.selvovel.interest.entity.UploadSuggest;
import com.selvovel.interest.entity.UserActData;
import com.selvovel.interest.entity.UserInfo;
import com.selvovel.interest.entity.Version;
import com.selvovel.interest.entity.WxPayBean;
import com.selvovel.interest.model.ContactModel;
import com.selvovel.interest.model.PublishAlbumModel;
import com.selvovel.interest.model.PublishLiteraryModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

/**
 * Each method carries exactly one of GET or POST, and every path starts with "/", so Retrofit
 * resolves it from the host root of the base URL rather than appending it to any path the base URL
 * has. Values marked with Query are added to the URL even on POST requests, so most POST calls
 * here send no body at all. Body objects are serialized by the converter configured on Retrofit.
 * Field values are form-encoded only because fetchTaskCoin and getPhontCode also carry
 * FormUrlEncoded. The friend/list path is declared three times and literaryCircle/complain twice,
 * so the entity a response becomes depends on the method the caller picks, not on the path.
 */
public interface ApiServices {

    /**
     * Interface fields are implicitly public static final, so this reference is created once, when
     * the interface is initialized on the first read of this field, and is then shared by every
     * caller. Because it is built during class initialization, an exception thrown from
     * HttpClient.getSingleton() or getService surfaces as an ExceptionInInitializerError on that
     * first read, and later reads fail with NoClassDefFoundError. Whatever getService needs must
     * therefore be available before any code first touches ApiServices.instance.
     */
    ApiServices instance = HttpClient.getSingleton().getService(ApiServices.class);


    /**
     * 获取OSS的token
     */
    @POST("/wenyi-user-service/oss/token")
    Observable<Result<OssParam>> GET_OSS_TOKEN();

    /**
     * 获取公共通知列表
     */
    @POST("/wenyi-user-service/notice/publiclist")
    Observable<Result<Object>> NOTICE_PUBLICLIST();

    /**
     * 初始化签到信息
     */
    @POST("/wenyi-user-service/user/initCheckIn")
    Observable<Result<CheckIn>> initCheckIn();


    /**
     * 用户签到
     */

    @POST("/wenyi-user-service/user/checkIn")
    Observable<Result> checkIn();


    /*
    创建订单-支付宝
     */
    @POST("/wenyi-user-service/alipay/orderCreate")
    Observable<Result<JsonObject>> ALIPAY_UNIFIEDORDER(@Body PayEntity body);

    /*
    创建订单-微信
     */
    @POST("/wenyi-user-service/wx/orderCreate")
    Observable<Result<WxPayBean>> WX_ORDERCREATE(@Body PayEntity body);

    /*
    创建订单（文艺圈）-支付宝
     */
    @POST("/wenyi-user-service/alipay/literaryCircle/orderCreate")
    Observable<Result<PayBackAlipayEntity>> ALIPAY_LITERARY_ORDERCREATE(@Body PayEntity body);

    /*
    支付宝订单通知（文艺圈）
     */
    @POST("/wenyi-user-service/alipay/literaryCircle/orderNotify")
    Observable<Result> ALIPAY_LITERARY_ORDERNOTIFY(@Query("outTradeNo") String outTradeNo);

    /*
    创建订单（文艺圈）-微信
     */
    @POST("/wenyi-user-service/wx/literaryCircle/orderCreate")
    Observable<Result<WxPayBean>> WX_LITERARY_ORDERCREATE(@Body PayEntity body);

    /*
    微信订单通知（文艺圈）
     */
    @POST("/wenyi-user-service/wx/literaryCircle/orderNotify")
    Observable<Result> WX_LITERARY_ORDERNOTIFY(@Query("outTradeNo") String outTradeNo);

    /*
    创建订单（聚会）-支付宝
     */
    @POST("/wenyi-user-service/alipay/party/orderCreate")
    Observable<Result<JsonObject>> ALIPAY_PARTY_ORDERCREATE(@Body PayEntity body);

    /*
    支付宝订单通知（聚会）
     */
    @POST("/wenyi-user-service/alipay/party/orderNotify")
    Observable<Result> ALIPAY_PARTY_ORDERNOTIFY(@Query("outTradeNo") String outTradeNo);

    /*
    创建订单（聚会）-微信
     */
    @POST("/wenyi-user-service/wx/party/orderCreate")
    Observable<Result<WxPayBean>> WX_PARTY_ORDERCREATE(@Body PayEntity body);

    /*
    微信订单通知（聚会）
     */
    @POST("/wenyi-user-service/wx/party/orderNotify")
    Observable<Result> WX_PARTY_ORDERNOTIFY(@Query("outTradeNo") String outTradeNo);

    /*
    创建订单（视频）-支付宝
     */
    @POST("/wenyi-user-service/alipay/video/orderCreate")
    Observable<Result<JsonObject>> ALIPAY_VIDEO_ORDERCREATE(@Body PayEntity body);

    /*
    支付宝订单通知（视频）
     */
    @POST("/wenyi-user-service/alipay/video/orderNotify")
    Observable<Result> ALIPAY_VIDEO_ORDERNOTIFY(@Query("outTradeNo") String outTradeNo);

    /*
    创建订单（视频）-微信
     */
    @POST("/wenyi-user-service/wx/video/orderCreate")
    Observable<Result<WxPayBean>> WX_VIDEO_ORDERCREATE(@Body PayEntity body);

    /*
    微信订单通知（视频）
     */
    @POST("/wenyi-user-service/wx/video/orderNotify")
    Observable<Result> WX_VIDEO_ORDERNOTIFY(@Query("outTradeNo") String outTradeNo);



    /**
     * 领取任务金币
     */
    @FormUrlEncoded
    @POST("/wenyi-user-service/user/fetchTaskCoin")
    Observable<Result<CheckIn>> fetchTaskCoin(@Field("type") String type);


    /**
     * 支付宝预支付订单查询
     */
    @GET("/wenyi-user-service/alipay/prePay")
    Observable<Result> ALIPAY_PREPAY(@Query("outTradeNo") String body);

    /**
     * 支付宝订单通知
     */
    @POST("/wenyi-user-service/alipay/orderNotify")
    Observable<Result> ALIPAY_ORDERNOTIFY(@Query("outTradeNo") String body);

    /**
     * 支付宝退款
     */
    @GET("/wenyi-user-service/alipay/refund")
    Observable<Result> ALIPAY_REFUND(@Query("outTradeNo") String body);

    /*
    取消订单
     */
    @POST("/wenyi-user-service/order/cancel")
    Observable<Result> ORDER_CANCEL(@Query("orderNo") String body);

    /*
    取消订单（文艺圈）
     */
    @POST("/wenyi-user-service/order/literaryCircle/cancel")
    Observable<Result> ORDER_LITERARY_CANCEL(@Query("orderNo") String orderNo);

    /*
    取消订单（聚会）
     */
    @POST("/wenyi-user-service/order/party/cancel")
    Observable<Result> ORDER_PARTY_CANCEL(@Query("orderNo") String orderNo);

    /*
    取消订单（视频）
     */
    @POST("/wenyi-user-service/order/video/cancel")
    Observable<Result> ORDER_VIDEO_CANCEL(@Query("orderNo") String orderNo);


    /*
    文艺圈类型列表
     */
    @GET("/wenyi-user-service/literaryCircle/type")
    Observable<Result<List<LiteraryType>>> getLiteraryType();

    /*
        文艺圈类型搜索
        参数:name
     */
    @GET("/wenyi-user-service/literaryCircle/type/search")
    Observable<Result<List<LiteraryType.ChildBean>>> getLiteraryTypeSearch(@Query("name") String name);


    /*
    文艺圈首页，根据系列类型和条件筛选分页数据。
    参数： code
          subCode (分类)
          index（页码）
          pageSize
    */
    @POST("/wenyi-user-service/literaryCircle/list")
    Observable<Result<List<Literary>>> getLiteraryArticle(@Query("code") String code, @Query("subCode") String subCode,
                                                          @Query("index") int index, @Query("pageSize") int pageSize);

    /*
    关注的文艺圈列表
    参数： index（页码）
          pageSize
    */
    @POST("/wenyi-user-service/literaryCircle/focus/list")
    Observable<Result<List<Literary>>> getLiteraryFollow(@Query("index") int index, @Query("pageSize") int pageSize);

    /*
    根据Id 查找文艺圈
    参数：id 文艺圈id
    */
    @GET("/wenyi-user-service/literaryCircle/detail/{id}")
    Observable<Result<Literary>> getLiteraryDetail(@Path("id") int id);


    /*
   关注、取消关注
   参数：
        focusId
        operator
    */
    @POST("/wenyi-user-service/literaryCircle/focus/addOrRemove")
    Observable<Result> postAddOrRemove(@Query("focusId") String focusId, @Query("operator") int operator);


    /*
    文艺圈搜索热词
    */
    @GET("/wenyi-user-service/literaryCircle/hotWord")
    Observable<Result<List<String>>> getLiteraryHotWord();

    /*
   文艺圈搜索列表
   参数： index（页码）
         pageSize
         keyword
   */
    @GET("/wenyi-user-service/literaryCircle/search")
    Observable<Result<List<Literary>>> getLiterarySearch(@Query("index") int index, @Query("pageSize") int pageSize,
                                                         @Query("keyword") String keyword);

    /*
    分享链接，
        参数：1."targetType": "",//1:文艺圈，2：专辑
             2."targetId": ""//id
    */
    @GET("/wenyi-user-service/literaryCircle/share")
    Observable<Result<UserInfo>> getLiteraryShare(@Query("targetType") String targetType, @Query("targetId") String targetId);


    /*
    文艺圈举报
    参数：targetId
    */
    @POST("/wenyi-user-service/literaryCircle/complain")
    Observable<Result<Object>> getLiteraryComplain(@Query("targetId") int targetId);

    /*
    文艺圈举报
    参数：targetId
         content  举报内容
         proof    举报证据
    */
    @POST("/wenyi-user-service/literaryCircle/complain")
    Observable<Result<Object>> getLiteraryComplain(@Query("targetId") int targetId, @Query("content") String content,
                                                   @Query("proof") String proof);


    /*
    文艺圈专辑
参数： album,
       index（页码）
       pageSize
    */
    @GET("/wenyi-user-service/literaryCircle/album")
    Observable<Result<List<Literary>>> getLiteraryAlbum(@Query("album") int album, @Query("index") int index,
                                                        @Query("pageSize") int pageSize);


    /*
   根据专辑Id 查找文艺圈专辑
   参数：id 专辑id
    */
    @GET("/wenyi-user-service/literaryCircle/albumDetail/{id}")
    Observable<Result<Literary>> getLiteraryAlbumDetail(@Path("id") int id);

    /*
点赞/收藏文艺圈或者专辑
参数：targetId   文艺圈id/专辑id
     targetType 1:文艺圈 2:专辑
     operator   like点赞;collection收藏
     flag       0：取消，1：点赞/收藏
*/
    @POST("/wenyi-user-service/literaryCircle/likeAndCollection")
    Observable<Result<Object>> postlikeAndCollection(@Query("targetId") int targetId, @Query("targetType") String targetType,
                                                     @Query("operator") String operator, @Query("flag") int flag);

    /*
    文艺圈评论
    @Query("targetId") int targetId
    @Query("content") String content  评论内容
    */
    @POST("/wenyi-user-service/literaryCircle/comment")
    Observable<Result<Object>> postLiteraryComment(@Query("targetId") int targetId, @Query("content") String content);

    /*
   文艺圈从评论
   @Query("targetId") int targetId  从评论对应的主评论的commentId
   @Query("content") String content  评论内容
   */
    @POST("/wenyi-user-service/literaryCircle/commentsComment")
    Observable<Result<Object>> postLiteraryCommentsComment(@Query("targetId") int targetId, @Query("content") String content);


    /*
    查找评论列表
    @Query("targetId") int targetId  主评论的commentId
    @Query("index") int index
    @Query("pageSize") int pageSize
    */
    @POST("/wenyi-user-service/literaryCircle/comment/list")
    Observable<Result<List<LiteraryComment>>> getLiteraryCommentList
    (@Query("targetId") int targetId, @Query("index") int index, @Query("pageSize") int pageSize);


    /*
   根据主评论Id查找评论详情
   @Path("commentId") int commentId  主评论的id
    */
    @GET("/wenyi-user-service/literaryCircle/commentDetail/{commentId}")
    Observable<Result<LiteraryComment>> getLiteraryCommentDetail(@Path("commentId") int commentId);

    /*
    文艺圈删除
    @Query("id") int id
     */
    @POST("/wenyi-user-service/literaryCircle/delete")
    Observable<Result<Object>> postLiteraryDelete(@Query("id") int id);

    /*
    文艺圈投票
     @Query("literaryCircleId") int literaryCircleId  文艺圈id
     @Query("choice") int choice
     */
    @POST("/wenyi-user-service/literaryCircle/vote")
    Observable<Result> postLiteraryVote(@Query("literaryCircleId") int literaryCircleId, @Query("choice") int choice);


    /*
  文艺圈发布
  */
    @POST("/wenyi-user-service/literaryCircle/publish")
    Observable<Result<Object>> postLiteraryPublish(@Body PublishLiteraryModel publishLiteraryModel);

    /*
    专辑创建
    */
    @POST("/wenyi-user-service/literaryCircle/album/create")
    Observable<Result<Object>> postLiteraryAlbumCreate(@Body PublishAlbumModel publishAlbumModel);

    /*
    文艺圈专辑删除
    @Query("id") int id  专辑id
     */
    @POST("/wenyi-user-service/literaryCircle/album/delete")
    Observable<Result<Object>> postLiteraryAlbumDelete(@Query("id") int id);


    /*
    专辑修改
    */
    @POST("/wenyi-user-service/literaryCircle/album/update")
    Observable<Result<Object>> postLiteraryAlbumUpdate(@Body PublishAlbumModel publishAlbumModel);


    /*
    文艺圈专辑查询
      参数：@Query("code") String code
           @Query("subCode") String subCode
           @Query("index") int index
           @Query("pageSize") int pageSize
    */
    @GET("/wenyi-user-service/literaryCircle/album/list")
    Observable<Result<List<Literary>>> getLiteraryAlbumList(@Query("code") String code, @Query("subCode") String subCode,
                                                            @Query("index") int index, @Query("pageSize") int pageSize);


    /*
    文艺圈专辑查询-我的专辑
    參数：
    @Query("index") int index
    @Query("pageSize") int pageSize
    */
    @POST("/wenyi-user-service/literaryCircle/album/myList")
    Observable<Result<List<Literary>>> getLiteraryAlbumMyList(@Query("index") int index,
                                                              @Query("pageSize") int pageSize);


    /*
    专辑支付接口
    @Query("albumId") int albumId  专辑id
     */
    @POST("/wenyi-user-service/literaryCircle/album/payCoin")
    Observable<Result<PartyDetail>> payCoin(@Query("albumId") int albumId);


    /*
    获取订单的详细信息-支付宝

     */
    @GET("/wenyi-user-service/alipay/prePay")
    Observable<Result<String>> REPAY_ALIPAY(@Query("outTradeNo") String orderNo,@Query("type") String coin);


    /*
    获取订单的详细信息-微信

     */
    @GET("/wenyi-user-service/wx/prePay")
    Observable<Result<WxPayBean>> REPAY_WX(@Query("outTradeNo") String orderNo,@Query("type") String coin);

    /*
    微信订单通知
     */
    @POST("/wenyi-user-service/wx/orderNotify")
    Observable<Result> WX_ORDERNOTIFY(@Query("outTradeNo") String orderNo);

    /*
    检测更新
     */
    @GET("/wenyi-user-service/sys/version")
    Observable<Result<Version>> sysVersion(@Query("code") String code,
                                           @Query("device") String device);

    /*
    订单评价提交
     */
    @POST("/wenyi-user-service/user/activity/appariseSubmit")
    Observable<Result> USER_ACT_APPARISESUBMIT(@Body JsonObject body);


    /*
    我的视频订单
    index
    pageSize
     */
    @GET("/wenyi-user-service/order/myVideos")
    Observable<Result<List<PayVideo>>> myVideos(@Query("index") int index,
                                                @Query("pageSize") int pageSize);

    /*
    订单评价
     */
    @GET("/wenyi-user-service/user/activity/apparise/{offlineId}")
    Observable<Result<Evaluate>> USER_ACT_APPARISE(@Path("offlineId") int offlineId, @Query("targetType") String targetType);

    /*
    订单评价内容
     */
    @GET("/wenyi-user-service/user/activity/contents")
    Observable<Result<List<Evaluate>>> USER_ACT_CONTENTS(@Query("orderNo") String orderNo);


    /*
      我的空间预约
      index
      pageSize
       */
    @GET("/wenyi-user-service/order/myRooms")
    Observable<Result<List<ActRoomEventRecruitment>>> OFFLINEPARTY_ROOMS(@Query("index") int index, @Query("pageSize") int pageSize);


    /**
     * 我的线下聚会列表
     * index
     * pageSize
     */
    @GET("/wenyi-user-service/offlineParty/myList")
    Observable<Result<List<ActRoomEventRecruitment>>> OFFLINEPARTY_MYLIST(@Query("index") int index, @Query("pageSize") int pageSize);


    /*
     我的线下活动列表
     index
     pageSize
    */
    @GET("/wenyi-user-service/offlineAct/myList")
    Observable<Result<List<ActRoomEventRecruitment>>> OFFLINEACT_MYLIST(@Query("index") int index, @Query("pageSize") int pageSize);


    /**
     * 线下活动详情
     */
    @GET("/wenyi-user-service/offlineAct/detail/{actId}")
    Observable<Result<ActRoomEventRecruitment>> getZHAOMUDesc(@Path("actId") String actId);

    /*
    按订单号查询线下活动详情
     */
    @GET("/wenyi-user-service/offlineAct/detail/{orderNo}")
    Observable<Result<PartyDetail>> OFFLINEPARTY_PARTY_DETAIL(@Path("orderNo") String orderNo);

    /*
    线下聚会详情
     */
    @GET("/wenyi-user-service/offlineParty/detail/{partyId}")
    Observable<Result<ActAppointDetail>> getOfflineDetail(@Path("partyId") String partyId);

    /*
   活动招募信息
    @Query("offlineActId") String offlineActId  线下活动id
    */
    @GET("/wenyi-user-service/offlineAct/recruit/list")
    Observable<Result<List<RecruitmentPosition>>> getRecruitList(@Query("offlineActId") String offlineActId);


    //活动详情报名

    @POST("/wenyi-user-service/offlineAct/signUp")
    Observable<Result> getRecruitListSign(@Body JsonObject object);


    /*
    活动详情:取消报名
     */
    @POST("/wenyi-user-service/offlineAct/unsignUp")
    Observable<Result> RECRUIT_LIST_UNSIGN(@Body JsonObject object);

    /*
    粉丝列表
      @Query("userId") String userId  用户ID
     */
    @GET("/wenyi-user-service/user/fans")
    Observable<Result<List<UserInfo>>> USER_FANS(@Query("userId") String userId);

    /*
   关注列表

   @Query("userId") String userId  用户ID
   */
    @GET("/wenyi-user-service/user/focus")
    Observable<Result<List<UserInfo>>> USER_FOCUS(@Query("userId") String userId);

    /*
     搜索添加好友
     */
    @GET("/wenyi-user-service/user/friend/searchForAdd")
    Observable<Result<List<UserInfo>>> SEARCH_FOR_ADD(@Query("keyword") String keyword);

    /*
     收藏线下活动
     */
    @POST("/wenyi-user-service/offlineAct/collection")
    Observable<Result> userCollection(@Body JsonObject object);

    /*
 聊天记录
 */
    @POST("/wenyi-user-service/user/conversations")
    Observable<Result<List<ChatMsg>>> userConversations(@Query("index") int index, @Query("pageSize") int pageSize,
                                                        @Query("friendId") String friendId);

    /*
发送聊天消息
*/

    @POST("/wenyi-user-service/user/conversation/add")
    Observable<Result<ChatMsg>> USER_CONVERSATION_ADD(@Body JsonObject object);
    // 好友列表
    @GET("/wenyi-user-service/user/friend/list")
    Observable<Result<List<UserInfo>>> myFriendList();

    // 好友列表
    @GET("/wenyi-user-service/user/friend/list")
    Observable<Result<List<Friend>>> getFriendList();

    // 添加好友
    @POST("/wenyi-user-service/user/add/{friendId}")
    Observable<Result> addFriend(@Path("friendId") String friendId);
    //用户黑名单
    @GET("/wenyi-user-service/user/black/list")
    Observable<Result<List<UserInfo>>> USER_BLACK_LIST();

    /*
   用户添加黑名单
   */
    @GET("/wenyi-user-service/user/black/add")
    Observable<Result> USER_BLACK_ADD(@Query("userId") String userId);

    /*
        用户黑名单移除
        */
    @GET("/wenyi-user-service/user/black/remove")
    Observable<Result> USER_BLACK_REMOVE(@Query("userId") String userId);

    /*
   提交用户意见反馈
   */
    @POST("/wenyi-user-service/user/suggestion")
    Observable<Result> userSuggest(@Body UploadSuggest body);

    /*
   我收藏的专辑
   */
    @POST("/wenyi-user-service/userCenter/collection/album")
    Observable<Result<List<UserActData>>> USER_COLLECTION_ALBUM(@Query("index") int index, @Query("pageSize") int pageSize);

    /*
   我收藏的文艺圈
   */
    @POST("/wenyi-user-service/userCenter/collection/literaryCircle")
    Observable<Result<List<UserActData>>> USER_COLLECTION_LITERARYCIRCLE(@Query("index") int index,
                                                                         @Query("pageSize") int pageSize);

    /*
  体验馆界面 获取游乐场活动信息
  */
    @GET("/wenyi-user-service/square/activity/list")
    Observable<Result<List<PlayGroundActList>>> postPlayGroundActList(@Query("index") int index, @Query("pageSize") int pageSize);


    /*
   发现界面：首页顶部活动滑窗
   */
    @GET("/wenyi-user-service/square/windows")
    Observable<Result<List<PlayAct>>> SQUARE_TYPEPIC();


    /*
   体验馆界面 获取空间列表
   */
    @GET("/wenyi-user-service/square/actRoom/list")
    Observable<Result<List<PlayGroundActRoom>>> postPlayGroundActRoomList(@Query("index") int index, @Query("pageSize") int pageSize,
                                                                          @Query("lat") String lat, @Query("lon") String lon);


    /**
     * No parameter names the user or session, so the request carries only what the underlying HTTP
     * client adds on its own. The raw Result declares no payload type, so the reply is read only
     * as the wrapper. The Retrofit RxJava adapter issues a fresh request per subscription, so
     * subscribing twice sends two logout requests.
     */
    @POST("/wenyi-user-service/user/logout")
    Observable<Result> userLogOut();

    /*
    获取登录验证码
     */
    @FormUrlEncoded
    @POST("/wenyi-user-service/user/getLoginCode")
    Observable<Result> getPhontCode(@Field("phone") String phone);

    /*
    验证码登录
     */
    @POST("/wenyi-user-service/user/loginWithCode")
    Observable<Result<UserInfo>> loginWithCode(@Query("phone") String phone, @Query("pwd") String pwd);

    /*
    密码登录
     */
    @POST("/wenyi-user-service/user/login")
    Observable<Result<UserInfo>> loginWithPwd(@Body JsonObject object);

    /*
    修改密码
     */
    @POST("/wenyi-user-service/user/password/update")
    Observable<Result> updateUserPwd(@Body JsonObject object);

    /*
    首次设置密码
     */
    @POST("/wenyi-user-service/user/password/updateFirst")
    Observable<Result> user_update_pwd_first(@Body JsonObject object);

    /*
    空间详情-设施查询
     */
    @POST("/wenyi-user-service/square/equipment/{actRoomId}")
    Observable<Result<List<Device>>> postPlayGroundActDevice(@Path("actRoomId") String actRoomId);

    /*
    体验馆点击空间-获取空间详情
     */
    @POST("/wenyi-user-service/square/actRoom/{actRoomId}")
    Observable<Result<PlayGroundActRoomDetail>> postPlayGroundActDetail(@Path("actRoomId") String actRoomId);

    /*
    体验馆点击空间-预约列表查询
     */
    @GET("/wenyi-user-service/square/subActRoom/{actRoomId}")
    Observable<Result<List<PlayGroundActAppointRoomList>>> postPlayGroundAppointmentList(@Path("actRoomId") String actRoomId,
                                                                                         @Query("index") int index, @Query("pageSize") int pageSize);


    /*
   体验馆点击空间-空间排期
   actRoomId  空间id
   @Query("openDate") String openDate  日期
    */
    @GET("/wenyi-user-service/square/subActRoomSchedule/{actRoomId}")
    Observable<Result<List<ActRoomTimeDetail>>> getActRoom_time(@Path("actRoomId") String actRoomId,
                                                                @Query("actRoomId") String queryActRoomId, @Query("openDate") String openDate);

    /*
    线下活动列表
    @Query("index") int index
    @Query("pageSize") int pageSize
    @Query("type")     活动类型
    @Query("level")    人员含量
    @Query("address")  地址
    */
    @GET("/wenyi-user-service/offlineAct/list")
    Observable<Result<List<ActRoomEventRecruitment>>> postPlayGroundOfflineactActList
    (@Query("index") int index, @Query("pageSize") int pageSize,
     @Query("type") String type, @Query("level") String level, @Query("address") String address);

    /*
    线下活动筛选：类型与人员含量
    */
    @GET("/wenyi-user-service/offlineAct/typeLevel/list")
    Observable<Result<List<ActType>>> postPlayGroundOfflineactTypeActList();

    /*
    线下活动筛选：可选择的地址
     */
    @GET("/wenyi-user-service/offlineAct/address/list")
    Observable<Result<List<String>>> postPlayGroundOfflineactAddressActList();


    /*
   线下聚会列表
   @Query("index") int index
   @Query("pageSize") int pageSize
   @Query("type")     活动类型
   @Query("level")    人员含量
   @Query("address")  地址
   */
    @GET("/wenyi-user-service/offlineParty/list")
    Observable<Result<List<ActRoomEventRecruitment>>> postPlayGroundOfflinePartyActActList
    (@Query("index") int index, @Query("pageSize") int pageSize,
     @Query("type") String type, @Query("level") String level, @Query("address") String address);

    /*
        我的消息
         */
    @POST("/wenyi-user-service/attention/myMessage")
    Observable<Result<Object>> myMessage(@Query("index") int index, @Query("pageSize") int pageSize);

    /**
     * The search criteria travel in a JsonObject the caller assembles, so neither the keys nor the
     * value types are checked at compile time, and whatever the object holds is serialized as the
     * request body. The reply is parsed into the same UserInfo entity used by the fans, focus and
     * friend list calls.
     */
    @POST("/wenyi-user-service/user/nearFriend/list")
    Observable<Result<List<UserInfo>>> userNearFriendList(@Body JsonObject object);

    /*
        老师详情
         */
    @GET("/wenyi-user-service/square/teacher/{teacherId}")
    Observable<Result<TeacherDetail>> getTeacherDetail(@Path("teacherId") String teacherId);


    // 消息界面数据读取
    @GET("/wenyi-user-service/attention/total")
    Observable<Result<List<MsgCount>>> getAttentionTotal();

    //通讯录好友列表
    @POST("/wenyi-user-service/user/friend/list")
    Observable<Result<List<UserInfo>>> userFriendList(@Body ContactModel contactModel);

    /**
     * This call and the five attention calls after it each post a caller-built JsonObject as the
     * body and declare Result<Object>, so the payload comes back without a typed entity and
     * callers must read its structure themselves; this one targets the beAt path.
     */
    @POST("/wenyi-user-service/attention/beAt")
    Observable<Result<Object>> ATTENTION_BEAT(@Body JsonObject object);

    /**
     * The request has the same shape as the other attention queries, differing only in the last
     * path segment, so supporting another attention kind takes one more method of this form.
     */
    @POST("/wenyi-user-service/attention/beCollection")
    Observable<Result<Object>> ATTENTION_BECOLLECTION(@Body JsonObject object);

    /**
     * Because the payload type is Object rather than an entity class, a renamed server field
     * causes no parsing failure here and only shows up where callers read the untyped result.
     */
    @POST("/wenyi-user-service/attention/beComment")
    Observable<Result<Object>> ATTENTION_BECOMMENT(@Body JsonObject object);

    /**
     * Retrofit rejects a null Body argument with an IllegalArgumentException instead of sending an
     * empty request, so callers must pass a JsonObject even when they set no filters.
     */
    @POST("/wenyi-user-service/attention/beLike")
    Observable<Result<Object>> ATTENTION_BELIKE(@Body JsonObject object);

    /**
     * As with its siblings, the body keys are whatever the caller puts into the JsonObject, and
     * this declaration does not constrain which keys the beVote path receives.
     */
    @POST("/wenyi-user-service/attention/beVote")
    Observable<Result<Object>> ATTENTION_BEVOTE(@Body JsonObject object);

    /**
     * Retrofit builds the request only from the annotation path and parameters, never from the
     * method name, so this method can be renamed without changing the beFocus request it sends.
     */
    @POST("/wenyi-user-service/attention/beFocus")
    Observable<Result<Object>> attentionBeFcous(@Body JsonObject object);

    /**
     * Takes no arguments and returns a single MsgCount, while getAttentionTotal fetches a list of
     * MsgCount with a GET on the total path. The two share the entity but are separate requests,
     * so refreshing one count does not update the other.
     */
    @POST("/wenyi-user-service/attention/countAlertAndMessage")
    Observable<Result<MsgCount>> attention_countalertandmessage();

    /**
     * The caller-built body decides what the server marks as read, and the raw Result leaves the
     * reply untyped. Each subscription posts the same body again, so re-subscribing repeats the
     * request.
     */
    @POST("/wenyi-user-service/attention/readed")
    Observable<Result> attention_readed(@Body JsonObject object);


    /**
     * The query string type=area is fixed in the annotation, so every call asks for the same
     * dictionary and no argument can change it. The return type has no Result wrapper, so the
     * response root must itself be the province list for the converter to parse it. Although the
     * method is marked Streaming, the Observable emits one fully parsed List<Province> rather than
     * a stream the caller reads piece by piece.
     */
    @GET("/wenyi-user-service/dic/listAllDownload?type=area")
    @Streaming
    Observable<List<Province>> downloadArea();

    /**
     * Both values go in the URL of a POST with no body. Since coin is a primitive int, it is
     * always sent, so a value of 0 still produces coin=0, while Retrofit omits the videoId
     * parameter entirely when it is null. The reply stays a raw JsonObject tree, as in several of
     * the alipay order-create calls, rather than being parsed into an entity class.
     */
    @POST("/wenyi-user-service/coin/video/orderCreate")
    Observable<Result<JsonObject>> coinVideo(@Query("videoId") String videoId,
                                             @Query("coin") int coin);

    /**
     * userId is substituted into the path, and Retrofit URL-encodes path values by default, so a
     * "/" inside the id becomes "%2F" instead of starting a new segment. A null userId makes
     * Retrofit fail the call with an IllegalArgumentException, and no request is sent.
     */
    @POST("/wenyi-user-service/sys/account/bind/{userId}")
    Observable<Result> SYS_BIND_ACCOUNT(@Path("userId") String userId);

}
