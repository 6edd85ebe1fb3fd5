package com.selvovel.interest.module.room.net;

import com.google.gson.JsonObject;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.entity.LiteraryComment;
import com.selvovel.interest.entity.PayVideo;
import com.selvovel.interest.module.room.entity.RoomBean;
import com.selvovel.interest.module.room.entity.RoomDetailLeader;
import com.selvovel.interest.module.room.entity.RoomDetailMemberBean;
import com.selvovel.interest.module.room.entity.RoomDetailMembersBean;
import com.selvovel.interest.module.room.entity.RoomVideos;
import com.selvovel.interest.module.room.entity.RoomWork;
import com.selvovel.interest.module.room.entity.RoomWorks;
import com.selvovel.interest.net.HttpClient;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RoomApiService {
    /**
     * Interface fields are implicitly static final, so this proxy is built the first time the
     * interface is used. HttpClient's singleton must be usable by then.
     */
    RoomApiService instance = HttpClient.getSingleton().getService(RoomApiService.class);
    /**
     * 首页目录
     * @param index 页数
     * @param pageSize 页面数
     */
    @GET("/wenyi-user-service/home/view")
    Observable<Result<List<RoomBean>>> getRooms(@Query("index")int index, @Query("pageSize")int pageSize);

    /**
     * 我的班级列表
     */
    @POST("/wenyi-user-service/room/myRooms")
    Observable<Result<List<RoomBean>>> roomHomePost();

    /**
     * 获取班级详情介绍信息
     */
    @POST("/wenyi-user-service/room/participants/{id}")
    Observable<Result<RoomDetailMembersBean>> participantsPost(@Path("id") int id);

    /**
     * 群成员
     * @param id 班级id
     * @param index 页数
     * @param pageSize 页面数
     */
    @POST("/wenyi-user-service/room/roomMember/{id}")
    Observable<Result<List<RoomDetailMemberBean>>> roomMembersPost(@Path("id") String id, @Query("index") int index, @Query("pageSize") int pageSize);

    /**
     * 作品管理
     * @param id 班级id
     */
    @GET("/wenyi-user-service/room/task/master/{id}")
    Observable<Result<RoomWorks>> getRoomDetail(@Path("id") String id);

    /**
     * 通过id获取老师的所有作品
     * @param teacherId 老师Id
     */
    @GET("/wenyi-user-service/room/task/teacher/{teacherId}")
    Observable<Result<RoomWorks>> getRoomWorksByTeacherId(@Path("teacherId")String teacherId);

    /**
     * 作业本详情
     * @param taskId 作业id
     */
    @GET("/wenyi-user-service/room/task/detail")
    Observable<Result<RoomWork>> getRoomWorkDetail(@Query("taskId")int taskId);

    /**
     * 点赞作业书写
     * @param targetId 作业id
     * @param operator 1 点赞 0取消
     */
    @POST("/wenyi-user-service/room/task/like")
    Observable<Result<Object>> postRoomWorkLike(@Query("targetId")int targetId, @Query("operator")int operator);

    /**
     * 批改作业
     * @param requestMethod 提交参数
     */
    @POST("/wenyi-user-service/room/review")
    Observable<Result<Object>> postRoomWorkReview(@Body JsonObject requestMethod);

    /**
     * 学生响应老师作业评价
     * @param taskId 作业id
     * @param tag 响应标签
     */
    @POST("/wenyi-user-service/room/review/response")
    Observable<Result<String>> postRoomReviewResponse(@Query("taskId")int taskId,@Query("tag")String tag);
    /**
     * 作业老师或学生评论
     * type: teacher、student
     * @param targetId 作业id
     */
    @POST("/wenyi-user-service/room/comment/list")
    Observable<Result<List<LiteraryComment>>> getRoomCommentList(@Query("type")String type,@Query("targetId")int targetId,@Query("index") int pageIndex,@Query("pageSize") int pageSize);
    /**
     * 发表作业老师或学生评论
     * type: teacher、student
     * @param targetId 评论作业id
     * @param content 评论内容
     */

    @POST("/wenyi-user-service/room/task/comment")
    Observable<Result<Object>> postRoomComment(@Query("type")String type,@Query("targetId")int targetId,@Query("content")String content);
    /**
     * 学生响应老师作业评论评论
     *
     * @param operatorId 操作人id
     * @param content    评论内容
     */

    @POST("/wenyi-user-service/room/task/responseComment")
    Observable<Result<Object>> postRoomCommentResponse(@Query("operatorId") int operatorId, @Query("content") String content);

    /**
     * 班级组长详情
     * @param roomId 班级id
     */
    @GET("/wenyi-user-service/room/leader/detail/{roomId}")
    Observable<Result<RoomDetailLeader>> roomDetailLeaderGet(@Path("roomId") String roomId);

    /**
     * 视频展示
     * @param roomId 班级id
     * @param defaultUserId 默认用户id：优先显示此用户的作品
     */
    @GET("/wenyi-user-service/room/payWork")
    Observable<Result<List<RoomVideos>>> getPayVideos(@Query("roomId")String roomId, @Query("defaultUserId")String defaultUserId);
    /**
     * 视频展示
     * @param roomId 班级id
     * @param userId  用户id：用户收藏作品详情
     */
    @GET("/wenyi-user-service/room/payWork")
    Observable<Result<List<RoomVideos>>> getPayVideos(@Query("roomId")String roomId,@Query("userId")String userId,@Query("searchText")String searchText, @Query("index")int index,@Query("pageSize") int pageSize);
    /**
     * 视频收藏
     * @param targetId 作品id
     * @param flag 0 收藏 1取消收藏
     */
    @POST("/wenyi-user-service/room/masterPiece/collection")
    Observable<Result<Object>> postRoomVideoCollection(@Query("targetId") int targetId, @Query("flag")int flag);
    /**
     * 视频课详情
     * @param masterPieceId 作品id
     */
    @GET("/wenyi-user-service/room/payWork/detail")
    Observable<Result<PayVideo>> getPayVideoDetail(@Query("masterPieceId")int masterPieceId);
    /**
     * 个人展示添加
     * @param requestMethod 个人展示上传
     */
    @POST("/wenyi-user-service/room/studentTask/upload")
    Observable<Result<Object>> roomWorkUploadPost(@Body JsonObject requestMethod);

    /**
     * 剩余任务的书法证书下发
     * @param requestMethod 证书下发参数
     */
    @POST("/wenyi-user-service/certificate/save")
    Observable<Result<Object>> certificateSavePost(@Body Map<String,Object> requestMethod);
}
