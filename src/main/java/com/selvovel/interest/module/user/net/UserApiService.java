/*
 * Declares the Retrofit endpoints of the user service, each mapped to a path under
 * /wenyi-user-service and returning an RxJava Observable of a Result wrapper. The endpoints cover
 * login, profile, collections, room types, activities, orders, withdrawals, blacklist, addresses
 * and authentication. One shared proxy, instance, is obtained from HttpClient, and callers reach
 * every endpoint through it. The only method with a body, asycUserInfo, reads the locally stored
 * user, fetches that user's profile with getUserInfoById and writes the returned data back to
 * SPUtils. That means a stored profile with a user id must exist before a refresh can happen.
 */
package com.selvovel.interest.module.user.net;

import com.google.gson.JsonObject;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.entity.Evaluate;
import com.selvovel.interest.entity.PartyDetail;
import com.selvovel.interest.entity.UserActData;
import com.selvovel.interest.entity.UserInfo;
import com.selvovel.interest.module.user.entity.UserAddress;
import com.selvovel.interest.module.user.entity.UserCash;
import com.selvovel.interest.module.user.entity.UserInterest;
import com.selvovel.interest.module.user.entity.UserOrder;
import com.selvovel.interest.module.user.entity.UserOrderSales;
import com.selvovel.interest.module.user.entity.UserVideo;
import com.selvovel.interest.net.HttpClient;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.SPUtils;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Each method only describes a request; Retrofit builds and sends it when the returned Observable
 * is subscribed, so a caller that never subscribes sends nothing. Methods returning a raw Result
 * leave the type of its data unspecified.
 */
public interface UserApiService {

    /**
     * Interface fields are implicitly static and final, so this proxy is created once, when the
     * interface is first initialized, and every use of UserApiService.instance shares it,
     * asycUserInfo included.
     */
    UserApiService instance = HttpClient.getSingleton().getService(UserApiService.class);

    /**
     * Refreshes the stored profile from the server: the cached user supplies the id, and the cache
     * is only replaced when the observer's success callback runs.
     */
    static void asycUserInfo() {
        UserInfo userInfo = SPUtils.getUserInfo();
        // With no stored user there is no id to ask for, so nothing is requested and nothing is
        // written.
        if (userInfo == null) {
            return;
        }
        // The id comes from the cached profile, so the profile fetched and then saved belongs to
        // the same user.
        instance.getUserInfoById(userInfo.getUserId())
                .subscribe(new HttpObserver<Result<UserInfo>>() {
                    @Override
                    protected void success(Result<UserInfo> result) {
                        super.success(result);
                        // Replaces the whole stored profile with the server copy, so any field the
                        // server changed since it was last saved is picked up here.
                        SPUtils.setUserInfo(result.getData());
                    }
                });
    }

    //==================================================
    //-----------------------登录----------------------
    //==================================================

    @FormUrlEncoded
    @POST("/wenyi-user-service/user/getLoginCode")
    Observable<Result> loginCodePost(@Field("phone") String phone);

    /**
     * Phone and password are given as query parameters, which HeaderInterceptor moves into the
     * JSON body of this POST, so the URL that is sent carries neither.
     */
    @POST("/wenyi-user-service/user/login")
    Observable<Result<UserInfo>> loginWithPwdPost(@Query("phone") String phone, @Query("pwd") String pwd);

    /**
     * Takes the same two query values as the password login and sends the second one under the key
     * pwd, whatever the caller passes in it.
     */
    @POST("/wenyi-user-service/user/loginWithCode")
    Observable<Result<UserInfo>> loginWithCodePost(@Query("phone") String phone, @Query("pwd") String pwd);

    //==================================================
    //-----------------------个人信息----------------------
    //==================================================

    /**
     * 获取个人信息
     */
    @GET("/wenyi-user-service/user/info")
    Observable<Result<UserInfo>> getUserInfoById(@Query("userId") String userId);

    /**
     * Looks a profile up by phone instead of by id, and returns the same UserInfo shape as
     * getUserInfoById.
     */
    @GET("/wenyi-user-service/user/infoByPhone")
    Observable<Result<UserInfo>> getUserInfoByPhone(@Query("phone") String phone);

    /**
     * Sends the whole JsonObject as the request body, so the caller decides which profile fields
     * it holds. The reply is a string rather than an updated UserInfo, so a caller that wants
     * fresh local data must fetch it again, for example through asycUserInfo.
     */
    @POST("/wenyi-user-service/user/info/update")
    Observable<Result<String>> userInfoUpdatePost(@Body JsonObject jsonObject);

    /**
     * 更新个人信息
     */
    @POST("/wenyi-user-service/user/simple_info/update")
    Observable<Result<String>> userInfoUpdateSimplePost(@Body JsonObject jsonObject);

    /**
     * Searches users by keyword when adding friends, and returns a list of UserInfo.
     */
    @GET("/wenyi-user-service/user/friend/searchForAdd")
    Observable<Result<List<UserInfo>>> searchForAdd(@Query("keyword") String keyword);

    //==================================================
    //-----------------------收藏----------------------
    //==================================================

    @POST("/wenyi-user-service/userCenter/collection/album")
    Observable<Result<List<UserActData>>> userCollectionGetAlbum(@Query("index") int index, @Query("pageSize") int pageSize);

    /**
     * Like the album collection above it, this is a POST whose paging values travel as query
     * parameters, with no request body.
     */
    @POST("/wenyi-user-service/userCenter/collection/literaryCircle")
    Observable<Result<List<UserActData>>> userCollectionGetLiterarycircle(@Query("index") int index, @Query("pageSize") int pageSize);

    /**
     * Unlike the two collection lists above it, this one is a GET and parses its items as
     * UserVideo, not UserActData.
     */
    @GET("/wenyi-user-service/userCenter/collection/payWork")
    Observable<Result<List<UserVideo>>> userCollectionVideo(@Query("index") int index, @Query("pageSize") int pageSize);

    //==================================================
    //-----------------------分类----------------------
    //==================================================

    /**
     * 保存用户分类
     */
    @POST("/wenyi-user-service/user/simple_info/addRoomType")
    Observable<Result> userRoomTypeAddPost(@Body JsonObject jsonObject);

    /**
     * 获取文室分类列表
     */
    @POST("/wenyi-user-service/user/roomtype/list")
    Observable<Result<List<UserInterest>>> userRoomTypeListPost();

    /**
     * 获取分类列表更新时间
     */
    @GET("/wenyi-user-service/user/roomtype/list/time")
    Observable<Result<String>> userRoomTypeTimeGet();

    //==================================================
    //-----------------------活动相关----------------------
    //==================================================

    /**
     * 获取活动内容
     */
    @GET("/wenyi-user-service/user/activity/contents")
    Observable<Result<List<Evaluate>>> useActContents(@Query("orderNo") String orderNo);

    /**
     * 提交评价
     */
    @POST("/wenyi-user-service/user/activity/appariseSubmit")
    Observable<Result> appariseSubmit(@Body JsonObject album);

    /**
     * 查看评价
     *
     * @param offlineId  活动id
     * @param targetType 评价目标类型
     */
    @GET("/wenyi-user-service/user/activity/apparise/{offlineId}")
    Observable<Result<Evaluate>> userActApparise(@Path("offlineId") int offlineId, @Query("targetType") String targetType);

    //==================================================
    //-----------------------用户文室相关----------------------
    //==================================================

    /**
     * 获取相册列表
     */
    @GET("/wenyi-user-service/user/album")
    Observable<Result<List<UserActData>>> userAlbum(@Query("index") int index, @Query("pageSize") int pageSize, @Query("userId") String userId);

    /**
     * 获取线下聚会列表
     */
    @GET("/wenyi-user-service/user/offline")
    Observable<Result<List<UserActData>>> userOffline(@Query("index") int index, @Query("pageSize") int pageSize, @Query("userId") String userId);

    /**
     * 获取作业列表
     */
    @GET("/wenyi-user-service/user/homework")
    Observable<Result<List<UserActData>>> userHomework(@Query("index") int index, @Query("pageSize") int pageSize, @Query("userId") String userId);

    /**
     * 获取创作列表
     */
    @GET("/wenyi-user-service/user/literary")
    Observable<Result<List<UserActData>>> userLiterary(@Query("index") int index, @Query("pageSize") int pageSize, @Query("userId") String userId);

    //==================================================
    //-----------------------用户中心（订单）----------------------
    //==================================================

    /**
     * 获取付费视频列表
     */
    @GET("/wenyi-user-service/order/myVideos")
    Observable<Result<List<UserVideo>>> userVideoList(@Query("index") int index, @Query("pageSize") int pageSize);

    /**
     * 用户文室资金详情
     */
    @GET("/wenyi-user-service/order/literaryCircle/capitalDetail")
    Observable<Result<UserOrderSales>> userOrderCapitalDetail();

    /**
     * 获取提现记录列表
     */
    @GET("/wenyi-user-service/orderwithdraw/list")
    Observable<Result<List<UserCash>>> userCashsGet(@Query("index") int index, @Query("pageSize") int pageSize);

    /**
     * Every withdrawal field goes as a query string, so the amount arrives as text in whatever
     * format the caller builds, for example "10.50", and nothing in this declaration checks it.
     */
    @POST("/wenyi-user-service/orderwithdraw/save")
    Observable<Result> userCashSave(@Query("amount") String amount,
                                    @Query("name") String name,
                                    @Query("account") String account,
                                    @Query("accountType") String accountType);

    /**
     * 文室销售单详情
     *
     * @param orderNo 文室购买单号
     */
    @GET("/wenyi-user-service/order/literaryCircle/{orderNo}")
    Observable<Result<UserOrder>> userOrderDetailSalesGet(@Path("orderNo") String orderNo);

    /**
     * 设置文室销售单物流单号
     */
    @POST("/wenyi-user-service/order/literaryCircle/setTrackingNumber")
    Observable<Result> userOrderSalesTracking(@Body JsonObject jsonObject);

    /**
     * 文室销售确认收货
     */
    @POST("/wenyi-user-service/order/literaryCircle/confirmReceipt")
    Observable<Result> userOrderSalesConfirmReceipt(@Query("orderNo") String orderNo);

    /**
     * 获取 我的文室销售列表
     */
    @GET("/wenyi-user-service/order/literaryCircle/mySale")
    Observable<Result<List<UserOrder>>> userOrderMysale(@Query("index") int index, @Query("pageSize") int pageSize);

    /**
     * 获取 我的文室购买列表
     */
    @GET("/wenyi-user-service/order/literaryCircle/myList")
    Observable<Result<List<UserOrder>>> userOrderSales(@Query("index") int index, @Query("pageSize") int pageSize);

    /**
     * 获取我的文室订单列表
     */
    @GET("/wenyi-user-service/order/myRooms")
    Observable<Result<List<UserOrder>>> userOrderRoom(@Query("index") int index, @Query("pageSize") int pageSize);

    /**
     * 获取聚会列表
     */
    @GET("/wenyi-user-service/offlineParty/myList")
    Observable<Result<List<UserOrder>>> userOrderParty(@Query("index") int index, @Query("pageSize") int pageSize);

    /**
     * 获取用户活动列表
     */
    @GET("/wenyi-user-service/offlineAct/myList")
    Observable<Result<List<UserOrder>>> userOrderRecruit(@Query("index") int index, @Query("pageSize") int pageSize);

    /**
     * 用户活动详情
     */
    @GET("/wenyi-user-service/offlineAct/detail/{actId}")
    Observable<Result<PartyDetail>> userOrderDetailAct(@Path("actId") String orderNo);

    /**
     * 用户聚会详情
     */
    @GET("/wenyi-user-service/offlineAct/detail/{orderNo}")
    Observable<Result<UserOrder>> userOrderDetailParty(@Path("orderNo") String orderNo);


    /**
     * The map is converted into the request body by the client's converter, so its keys become the
     * field names and its values may mix types.
     */
    @POST("/wenyi-user-service/ordercomplain/save")
    Observable<Result> orderComplainSave(@Body Map<String, Object> map);

    //==================================================
    //-----------------------其他用户相关----------------------
    //==================================================

    /**
     * 加入到黑名单
     */
    @GET("/wenyi-user-service/user/black/add")
    Observable<Result> userBlackAddGet(@Query("userId") String userId);

    /**
     * 移出黑名单
     */
    @GET("/wenyi-user-service/user/black/remove")
    Observable<Result> userBlackRemoveGet(@Query("userId") String userId);

    //==================================================
    //-----------------------地址相关----------------------
    //==================================================

    /**
     * 获取 地址列表
     */
    @GET("/wenyi-user-service/useraddress/list")
    Observable<Result<List<UserAddress>>> addressListGet(@Query("index") int index, @Query("pageSize") int pageSize);

    /**
     * The whole UserAddress object is converted into the request body, so every field it carries
     * is sent.
     */
    @POST("/wenyi-user-service/useraddress/save")
    Observable<Result> addressSave(@Body UserAddress address);

    /**
     * The address is chosen by the id in the query string, and the request has no body.
     */
    @POST("/wenyi-user-service/useraddress/delete")
    Observable<Result> addressDelete(@Query("id") String addressId);

    //==================================================
    //-----------------------认证相关----------------------
    //==================================================

    @POST("/wenyi-user-service/authentication/save")
    Observable<Result> userAuthenticationSavePost(@Body JsonObject jsonObject);
}
