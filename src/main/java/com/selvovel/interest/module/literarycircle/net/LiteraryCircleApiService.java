/*
 * Declares the Retrofit endpoints for literary circle content: post and album details, label lists
 * and label creation, search and hot words, feed lists, following, activation, publishing and coin
 * payments. Each method returns an RxJava Observable wrapping the server's Result envelope, and
 * the request is made only when a caller subscribes. The shared `instance` proxy is obtained once
 * from the HttpClient singleton and used by every caller.
 */
package com.selvovel.interest.module.literarycircle.net;

import com.google.gson.JsonObject;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.entity.Literary;
import com.selvovel.interest.module.literarycircle.entity.LiteraryCircleLabel;
import com.selvovel.interest.module.literarycircle.entity.LiteraryCircleLabelListBean;
import com.selvovel.interest.net.HttpClient;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LiteraryCircleApiService {
    //获取服务地址
    LiteraryCircleApiService instance = HttpClient.getSingleton().getService(LiteraryCircleApiService.class);
    @GET("/wenyi-user-service/literaryCircle/detail/{id}")
    Observable<Result<Literary>> literaryDetailGet(@Path("id") int id);

    /**
     * These three overloads hit the same path and differ only in which query parameters they send;
     * the shorter ones leave out `searchText`, or both `searchText` and `code`.
     */
    @GET("/wenyi-user-service/literarycirclelabel/listLabel")
    Observable<Result<List<LiteraryCircleLabel>>> listLabelGet(@Query("code") String code,@Query("searchText") String search);

    @GET("/wenyi-user-service/literarycirclelabel/listLabel")
    Observable<Result<List<LiteraryCircleLabel>>> listLabelGet(@Query("code") String code);

    @GET("/wenyi-user-service/literarycirclelabel/listLabel")
    Observable<Result<List<LiteraryCircleLabel>>> listLabelGet();

    @GET("/wenyi-user-service/literaryCircle/hotWord")
    Observable<Result<List<String>>> searchHotWordGet();

    /**
     * `index` and `pageSize` page through the keyword results.
     */
    @GET("/wenyi-user-service/literaryCircle/search")
    Observable<Result<List<Literary>>> searchLiteraryGet(@Query("keyword") String keyword, @Query("index") int index, @Query("pageSize") int pageSize);

    /**
     * Both list endpoints take a JSON body that the caller builds, so the filter fields are not
     * fixed by this interface.
     */
    @POST("/wenyi-user-service/literaryCircle/listByLocation")
    Observable<Result<List<Literary>>> articleByLocationGet(@Body JsonObject json);

    @POST("/wenyi-user-service/literaryCircle/list")
    Observable<Result<List<Literary>>> articleGet(@Body JsonObject json);

    /**
     * A POST that still sends its paging values as query parameters, not in a body.
     */
    @POST("/wenyi-user-service/literaryCircle/focus/list")
    Observable<Result<List<Literary>>> followPost(@Query("index") int index, @Query("pageSize") int pageSize);

    /**
     * Follow and cancel both identify the target by a long `focusId`, while most other endpoints
     * here take int or String ids.
     */
    @POST("/wenyi-user-service/follow/save")
    Observable<Result> labelFollowSavePost(@Query("focusId") long focusId);

    @POST("/wenyi-user-service/literarycirclelabel/save")
    Observable<Result> labelSavePost(@Query("parentId") String id, @Query("title") String title);

    @POST("/wenyi-user-service/follow/cancel")
    Observable<Result> labelFollowCancelPost(@Query("focusId") long focusId);

    /**
     * Sends the user id to the `listByFollow` path and gets back literary posts, not labels.
     */
    @POST("/wenyi-user-service/literaryCircle/listByFollow")
    Observable<Result<List<Literary>>> labelSearchPost(@Query("userId") String userId);
    @POST("/wenyi-user-service/literarycirclelabel/search")
    Observable<Result<List<LiteraryCircleLabelListBean>>> searchLabelFollowPost(@Query("userId") String userId);
    /**
     * The result type is Object, so callers can only check the envelope and not any data it
     * carries.
     */
    @POST("/wenyi-user-service/literarycirclelabel/activateLiteraryCircle")
    Observable<Result<Object>> literaryActivatehPost(@Query("id") String id);

    @POST("/wenyi-user-service/literaryCircle/publish")
    Observable<Result<Object>> literaryPublishPost(@Body Map<String, Object> param);

    /**
     * Pays coins for a single literary circle post, identified by `lcId`.
     */
    @POST("/wenyi-user-service/literaryCircle/payCoin")
    Observable<Result> payCoin(@Query("lcId") int id);

    @GET("/wenyi-user-service/literaryCircle/albumDetail/{id}")
    Observable<Result<Literary>> albumDetailGet(@Path("id") int albumId);
    /**
     * Album payment uses its own path and an `albumId` parameter, separate from the per-post
     * `payCoin`.
     */
    @POST("/wenyi-user-service/literaryCircle/album/payCoin")
    Observable<Result> albumPayPost(@Query("albumId") int id);

}
