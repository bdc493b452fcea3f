/*
 * Declares the server's HTTP endpoints as a Retrofit interface for the pet app: login, SMS codes,
 * upload credentials, publishing and editing works, pets, comments, follows, fans, likes,
 * collections, notifications, feedback, reports and version checks. Each method returns an RxJava
 * Observable of BaseResponse wrapping an entity, and the request runs when that Observable is
 * subscribed. Writes are POSTs that take a prepared Gson JsonObject as the body, while reads are
 * GETs with query parameters. Paged lists take pageNum and pageSize. Most calls also take the
 * session token as a "token" header, which callers fetch from local storage.
 */
package com.synerel.pet.data.source.http.service;

import com.google.gson.JsonObject;
import com.synerel.pet.entity.AliUploadAuthEntity;
import com.synerel.pet.entity.BaseResponseEntity;
import com.synerel.pet.entity.ChildCommentsListEntity;
import com.synerel.pet.entity.CommonCommentsBean;
import com.synerel.pet.entity.HomeResourceListEntity;
import com.synerel.pet.entity.HomeUserRecommendationEntity;
import com.synerel.pet.entity.LoginEntity;
import com.synerel.pet.entity.MessageCommentEntity;
import com.synerel.pet.entity.MessageFansEntity;
import com.synerel.pet.entity.MessageLikeEntity;
import com.synerel.pet.entity.MessageOverViewEntity;
import com.synerel.pet.entity.MessageSystemEntity;
import com.synerel.pet.entity.MyCollectionEntity;
import com.synerel.pet.entity.MyFansEntity;
import com.synerel.pet.entity.MyFollowersEntity;
import com.synerel.pet.entity.NewestVersionEntity;
import com.synerel.pet.entity.PetBreedsListEntity;
import com.synerel.pet.entity.PetListEntity;
import com.synerel.pet.entity.RecordDetailsEntity;
import com.synerel.pet.entity.RootCommentsListEntity;
import com.synerel.pet.entity.UserBaseInfoEntity;
import com.synerel.pet.entity.UserEntity;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.http.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Relative paths resolve against the Retrofit base URL's path, while the paths that begin with "/"
 * (such as getUploadAuth, homeUserRecommendation, getPetPanelInfo, close and report) resolve from
 * the host root instead, so changing the base URL to include a path affects the two groups
 * differently. petLogin, getSms, getNewestVersion, report and the one-argument getPetPanelInfo
 * send no token header. The two getPetPanelInfo overloads hit the same endpoint and differ only in
 * that header.
 */
public interface PetApiService {
    //登录
    @POST("api/v1/user/login")
    Observable<BaseResponse<LoginEntity>> petLogin(@Body JsonObject jsonObject);

    //我的宠物-列表
    @GET("api/v1/pets/list")
    Observable<BaseResponse<PetListEntity>> petList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Header("token") String token);

    //发送验证码
    @POST("api/v1/sms/sendSms")
    Observable<BaseResponse<BaseResponseEntity>> getSms(@Body JsonObject jsonObject);

    //获取云端上传凭证
    @POST("/api/v1/resources/getUploadAuthAndAddress")
    Observable<BaseResponse<AliUploadAuthEntity>> getUploadAuth(@Body JsonObject jsonObject, @Header("token") String token);

    //发布视频信息
    @POST("api/v1/resources/publish")
    Observable<BaseResponse<BaseResponseEntity>> publishResource(@Body JsonObject jsonObject, @Header("token") String token);

    //我的信息
    @GET("api/v1/user/info")
    Observable<BaseResponse<UserBaseInfoEntity>> getUserBaseInfo(@Header("token") String token);

    //首页推荐列表
    @GET("api/v1/recommendation/homePageRecommendation")
    Observable<BaseResponse<HomeResourceListEntity>> homePageRecommendation(@Query("targetUserId") String targetUserId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Header("token") String token);

    //主页推荐关注列表
    @GET("api/v1/recommendation/homePageStarRecommendation")
    Observable<BaseResponse<HomeResourceListEntity>> homePageStarRecommendation(@Query("targetUserId") String targetUserId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Header("token") String token);

    //我的宠物所属种类
    @GET("api/v1/pets/breeds")
    Observable<BaseResponse<PetBreedsListEntity>> getPetBreeds(@Query("petType") int petType, @Header("token") String token);

    //添加宠物
    @POST("api/v1/pets/addPet")
    Observable<BaseResponse<BaseResponseEntity>> addPet(@Body JsonObject jsonObject, @Header("token") String token);

    //主页推荐用户列表
    @GET("/api/v1/recommendation/homeUserRecommendation")
    Observable<BaseResponse<HomeUserRecommendationEntity>> homeUserRecommendation(@Header("token") String token);

    //获取后台最新版本号,进行更新
    @GET("api/v1/app/getNewestVersion")
    Observable<BaseResponse<NewestVersionEntity>> getNewestVersion(@Query("type") int type);

    //我的宠物:我的作品-列表
    @GET("api/v1/resources/resourceList")
    Observable<BaseResponse<HomeResourceListEntity>> resourceList(@Query("targetUserId") String targetUserId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Header("token") String token);

    //查看作品详情
    @GET("api/v1/resources/getResourceDetail")
    Observable<BaseResponse<RecordDetailsEntity>> getResourceDetail(@Query("targetResourceId") String targetResourceId, @Header("token") String token);

    //编辑作品
    @POST("api/v1/resources/editResource")
    Observable<BaseResponse<BaseResponseEntity>> editResource(@Body JsonObject jsonObject, @Header("token") String token);

    //获取根节点评论
    @GET("api/v1/comments/getRootComments")
    Observable<BaseResponse<RootCommentsListEntity>> getRootComments(@Query("resourceId") String resourceId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Header("token") String token);

    //获取子节点评论
    @GET("api/v1/comments/getChildComments")
    Observable<BaseResponse<ChildCommentsListEntity>> getChildComments(@Query("rootCommentId") String rootCommentId, @Query("resourceId") String resourceId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Header("token") String token);

    //添加评论
    @POST("api/v1/comments/addComment")
    Observable<BaseResponse<CommonCommentsBean>> addComment(@Body JsonObject jsonObject, @Header("token") String token);

    //编辑评论
    @POST("api/v1/comments/editComment")
    Observable<BaseResponse<BaseResponseEntity>> editComment(@Body JsonObject jsonObject, @Header("token") String token);

    //编辑用户信息
    @POST("api/v1/user/edit")
    Observable<BaseResponse<BaseResponseEntity>> editUser(@Body JsonObject jsonObject, @Header("token") String token);

    //删除作品
    @POST("api/v1/resources/deleteResource")
    Observable<BaseResponse<BaseResponseEntity>> deleteResource(@Body JsonObject jsonObject, @Header("token") String token);

    //公开私密化作品
    @POST("api/v1/resources/resourcePrivate")
    Observable<BaseResponse<BaseResponseEntity>> setResourcePrivate(@Body JsonObject jsonObject, @Header("token") String token);

    //家族作品查看
    @GET("/api/v1/userAggregation/getUserPanelAggregationInformation")
    Observable<BaseResponse<UserEntity>> getPetPanelInfo(@Query("targetUserId") String targetUserId);

    //家族作品查看
    @GET("/api/v1/userAggregation/getUserPanelAggregationInformation")
    Observable<BaseResponse<UserEntity>> getPetPanelInfo(@Query("targetUserId") String targetUserId, @Header("token") String token);

    //我的粉丝列表
    @GET("api/v1/followers/fans")
    Observable<BaseResponse<MyFansEntity>> getFans(@Query("targetUserId") String targetUserId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Header("token") String token);

    //我的关注者列表
    @GET("api/v1/followers/stars")
    Observable<BaseResponse<MyFollowersEntity>> getStars(@Query("targetUserId") String targetUserId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Header("token") String token);

    //设置反馈
    @POST("api/v1/feedback/addFeedback")
    Observable<BaseResponse<BaseResponseEntity>> addFeedback(@Body JsonObject jsonObject, @Header("token") String token);

    //修改宠物
    @POST("api/v1/pets/editPet")
    Observable<BaseResponse<BaseResponseEntity>> editPet(@Body JsonObject jsonObject, @Header("token") String token);

    //删除宠物
    @POST("api/v1/pets/deletePet")
    Observable<BaseResponse<BaseResponseEntity>> deletePet(@Body JsonObject jsonObject, @Header("token") String token);

    //获取消息汇总
    @GET("api/v1/notifications/overview")
    Observable<BaseResponse<MessageOverViewEntity>> getMessageOverView(@Header("token") String token);

    //系统消息
    @GET("api/v1/notifications/system")
    Observable<BaseResponse<MessageSystemEntity>> getSystemMessage(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Header("token") String token);

    //评论消息
    @GET("api/v1/notifications/comment")
    Observable<BaseResponse<MessageCommentEntity>> getCommentMessage(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Header("token") String token);

    //点赞消息
    @GET("api/v1/notifications/like")
    Observable<BaseResponse<MessageLikeEntity>> getLikeMessage(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Header("token") String token);

    //新增粉丝消息
    @GET("api/v1/notifications/fans")
    Observable<BaseResponse<MessageFansEntity>> getFansMessage(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Header("token") String token);

    //注销
    @POST("/api/v1/user/close")
    Observable<BaseResponse<BaseResponseEntity>> close(@Header("token") String token);

    //删除评论
    @POST("api/v1/comments/deleteComment")
    Observable<BaseResponse<BaseResponseEntity>> deleteComment(@Body JsonObject jsonObject, @Header("token") String token);

    //点赞 or 取消点赞
    @POST("api/v1/like/likeIt")
    Observable<BaseResponse<BaseResponseEntity>> likeIt(@Body JsonObject jsonObject, @Header("token") String token);

    //已读全部消息
    @POST("api/v1/notifications/readAll")
    Observable<BaseResponse<BaseResponseEntity>> readAllMessage(@Body JsonObject jsonObject, @Header("token") String token);

    //举报接口
    @POST("/api/v1/forward/report")
    Observable<BaseResponse<BaseResponseEntity>> report(@Body JsonObject jsonObject);

    //我的收藏列表查询
    @GET("api/v1/collections/getMyCollectionList")
    Observable<BaseResponse<MyCollectionEntity>> getCollectionsList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Header("token") String token);

    //收藏作品
    @POST("api/v1/collections/collection")
    Observable<BaseResponse<BaseResponseEntity>> collection(@Body JsonObject jsonObject, @Header("token") String token);

    //关注用户
    @POST("api/v1/followers/follow")
    Observable<BaseResponse<BaseResponseEntity>> follow(@Body JsonObject jsonObject, @Header("token") String token);
}
