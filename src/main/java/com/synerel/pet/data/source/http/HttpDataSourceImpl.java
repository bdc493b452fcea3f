/*
 * Acts as the app's network data source. A lazily created singleton wraps a PetApiService, and
 * most methods forward either a caller-built JsonObject body or paging and time arguments to the
 * matching service call, adding the token read from LocalDataSourceImpl. The token is fetched on
 * every call rather than cached here. login, loadMore and demoGet never touch the service; they
 * build results locally and emit them after a 3-second delay. getSms and petLogin build their own
 * JSON bodies, and the methods beyond HttpDataSource are reached through the concrete class.
 */
package com.synerel.pet.data.source.http;

import com.google.gson.JsonObject;
import com.synerel.pet.data.source.HttpDataSource;
import com.synerel.pet.data.source.http.service.PetApiService;
import com.synerel.pet.data.source.local.LocalDataSourceImpl;
import com.synerel.pet.entity.AliUploadAuthEntity;
import com.synerel.pet.entity.BaseResponseEntity;
import com.synerel.pet.entity.ChildCommentsListEntity;
import com.synerel.pet.entity.CommonCommentsBean;
import com.synerel.pet.entity.DemoEntity;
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
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.PetStringUtils;

/**
 * 描述  HttpDataSourceImpl
 */
public class HttpDataSourceImpl implements HttpDataSource {
    /**
     * Set once in the constructor and never reassigned; every forwarding method dereferences it,
     * so it must be non-null for any of them to work.
     */
    private PetApiService apiService;
    /**
     * volatile is what makes the double-checked locking in getInstance sound: without it, another
     * thread could see a reference to a not yet fully constructed object.
     */
    private static volatile HttpDataSourceImpl INSTANCE;

    /**
     * Only the service passed on the first call that creates the instance is kept. For example,
     * getInstance(a) followed by getInstance(b) returns the same object still wrapping a, and b is
     * silently ignored.
     */
    public static HttpDataSourceImpl getInstance(PetApiService apiService) {
        if (INSTANCE == null) {
            synchronized (HttpDataSourceImpl.class) {
                // Checked again under the lock because another thread may have created the
                // instance between the unsynchronized check and acquiring the lock.
                if (INSTANCE == null)
                    INSTANCE = new HttpDataSourceImpl(apiService);
            }
        }
        return INSTANCE;
    }


    /**
     * Only meaningful once an instance exists. Called first, it creates the singleton around a
     * null service, and later calls that pass a real service are ignored until destroyInstance
     * runs.
     */
    public static HttpDataSourceImpl getInstance() {
        return getInstance(null);
    }

    /**
     * Clears the shared reference so the next getInstance(service) builds a fresh object with that
     * service; any caller still holding the old instance keeps using it.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }


    private HttpDataSourceImpl(PetApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public Observable<Object> login() {
        // Emits one plain Object after 3 seconds without any request. RxJava's delay runs on the
        // computation scheduler by default, so downstream work runs there unless the caller
        // switches threads.
        return Observable.just(new Object()).delay(3, TimeUnit.SECONDS);
    }

    /**
     * 模拟数据
     */
    @Override
    public Observable<BaseResponse<DemoEntity>> loadMore() {
        // Observable.create runs this lambda again for every subscription, so each subscriber gets
        // a freshly built list. The single emitted response is then held back 3 seconds.
        return Observable.create((ObservableOnSubscribe<BaseResponse<DemoEntity>>) emitter -> {
            DemoEntity entity = new DemoEntity();
            List<DemoEntity.ItemsEntity> itemsEntityList = new ArrayList<>();

            // Builds ten placeholder items, each with id -1 and the same fixed name.
            for (int i = 0; i < 10; i++) {
                DemoEntity.ItemsEntity itemsEntity = new DemoEntity.ItemsEntity();
                itemsEntity.setId(-1);
                itemsEntity.setName("哇/好可爱");
                itemsEntityList.add(itemsEntity);
            }
            entity.setItems(itemsEntityList);
            BaseResponse<DemoEntity> response = new BaseResponse<>();
            response.setResult(entity);
            response.setCode(200);
            emitter.onNext(response);
        }).delay(3, TimeUnit.SECONDS);
    }

    @Override
    public Observable<BaseResponse<DemoEntity>> demoGet() {
        // Same construction as loadMore; only the item content differs, with id 100 and another
        // fixed text for all ten items. Setting the code before the result makes no difference.
        return Observable.create((ObservableOnSubscribe<BaseResponse<DemoEntity>>) emitter -> {
            DemoEntity entity = new DemoEntity();
            List<DemoEntity.ItemsEntity> itemsEntityList = new ArrayList<>();

            for (int i = 0; i < 10; i++) {
                DemoEntity.ItemsEntity itemsEntity = new DemoEntity.ItemsEntity();
                itemsEntity.setId(100);
                itemsEntity.setName("给流浪猫一座岛，周围都是鱼，周围都是鱼");
                itemsEntityList.add(itemsEntity);
            }
            entity.setItems(itemsEntityList);
            BaseResponse<DemoEntity> response = new BaseResponse<>();
            response.setCode(200);
            response.setResult(entity);
            emitter.onNext(response);
        }).delay(3, TimeUnit.SECONDS);
    }


    @Override
    public Observable<BaseResponse<BaseResponseEntity>> getSms(String mobile) {

        // Builds the request body itself, so for a mobile value X the service receives
        // {"mobile":"X","type":1}, with no token attached.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile", mobile);
        jsonObject.addProperty("type", 1);
        return apiService.getSms(jsonObject);
    }

    @Override
    public Observable<BaseResponse<LoginEntity>> petLogin(String loginName, String verificationCode) {
        // The body carries the login name and the code as given, with no token, for example
        // {"loginName":"X","verificationCode":"Y"}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("loginName", loginName);
        jsonObject.addProperty("verificationCode", verificationCode);
        return apiService.petLogin(jsonObject);
    }

    /**
     * Chooses between two service overloads. If PetStringUtils.isEmpty reports the stored token as
     * non-empty, the token goes along with the time; otherwise only the time is sent.
     */
    public Observable<BaseResponse<UserEntity>> getPetPanelInfo(String time) {
        if (!PetStringUtils.isEmpty(LocalDataSourceImpl.getInstance().getPetToken())) {
            return apiService.getPetPanelInfo(time, LocalDataSourceImpl.getInstance().getPetToken());
        } else {
            return apiService.getPetPanelInfo(time);
        }

    }

    /**
     * The caller supplies the whole body, and the current token is appended; this class adds
     * nothing else to the request.
     */
    public Observable<BaseResponse<AliUploadAuthEntity>> getUploadAuth(JsonObject jsonObject) {
        return apiService.getUploadAuth(jsonObject, LocalDataSourceImpl.getInstance().getPetToken());
    }

    /**
     * Sends only the current token, with no body.
     */
    public Observable<BaseResponse<BaseResponseEntity>> close() {
        return apiService.close(LocalDataSourceImpl.getInstance().getPetToken());
    }

    /**
     * Token-only request with no parameters of its own.
     */
    public Observable<BaseResponse<HomeUserRecommendationEntity>> homeUserRecommendation() {
        return apiService.homeUserRecommendation(LocalDataSourceImpl.getInstance().getPetToken());
    }

    /**
     * The only method here taking a caller-built JsonObject that sends no token with it.
     */
    public Observable<BaseResponse<BaseResponseEntity>> report(JsonObject jsonObject) {
        return apiService.report(jsonObject);
    }

    /**
     * Like the other JsonObject write calls below, it passes the caller's body through unchanged
     * plus the current token. The required fields are decided by the caller and the service, not
     * here.
     */
    public Observable<BaseResponse<BaseResponseEntity>> publishResource(JsonObject jsonObject) {
        return apiService.publishResource(jsonObject, LocalDataSourceImpl.getInstance().getPetToken());
    }

    public Observable<BaseResponse<BaseResponseEntity>> editResource(JsonObject jsonObject) {
        return apiService.editResource(jsonObject, LocalDataSourceImpl.getInstance().getPetToken());
    }

    public Observable<BaseResponse<BaseResponseEntity>> addPet(JsonObject jsonObject) {
        return apiService.addPet(jsonObject, LocalDataSourceImpl.getInstance().getPetToken());
    }

    public Observable<BaseResponse<BaseResponseEntity>> editPet(JsonObject jsonObject) {
        return apiService.editPet(jsonObject, LocalDataSourceImpl.getInstance().getPetToken());
    }

    public Observable<BaseResponse<BaseResponseEntity>> deletePet(JsonObject jsonObject) {
        return apiService.deletePet(jsonObject, LocalDataSourceImpl.getInstance().getPetToken());
    }

    public Observable<BaseResponse<BaseResponseEntity>> deleteResource(JsonObject jsonObject) {
        return apiService.deleteResource(jsonObject, LocalDataSourceImpl.getInstance().getPetToken());
    }

    public Observable<BaseResponse<UserBaseInfoEntity>> getUserBaseInfo() {
        return apiService.getUserBaseInfo(LocalDataSourceImpl.getInstance().getPetToken());
    }

    /**
     * Forwards to apiService.editUser, so the method name differs from the service call it
     * reaches.
     */
    public Observable<BaseResponse<BaseResponseEntity>> saveUserBaseInfo(JsonObject jsonObject) {
        return apiService.editUser(jsonObject, LocalDataSourceImpl.getInstance().getPetToken());
    }


    public Observable<BaseResponse<BaseResponseEntity>> addFeedback(JsonObject jsonObject) {
        return apiService.addFeedback(jsonObject, LocalDataSourceImpl.getInstance().getPetToken());
    }


    /**
     * time, pageNo and pageSize go to the service unchanged, with no range or null checks here.
     * The same holds for every paged method below.
     */
    public Observable<BaseResponse<HomeResourceListEntity>> resourceList(String time, int pageNo, int pageSize) {
        return apiService.resourceList(time, pageNo, pageSize, LocalDataSourceImpl.getInstance().getPetToken());
    }

    public Observable<BaseResponse<HomeResourceListEntity>> homePageRecommendation(String time, int pageNo, int pageSize) {
        return apiService.homePageRecommendation(time, pageNo, pageSize, LocalDataSourceImpl.getInstance().getPetToken());
    }

    public Observable<BaseResponse<HomeResourceListEntity>> homePageStarRecommendation(String time, int pageNo, int pageSize) {
        return apiService.homePageStarRecommendation(time, pageNo, pageSize, LocalDataSourceImpl.getInstance().getPetToken());
    }

    public Observable<BaseResponse<PetListEntity>> petList(int pageNo, int pageSize) {
        return apiService.petList(pageNo, pageSize, LocalDataSourceImpl.getInstance().getPetToken());
    }

    /**
     * Sends only the page number and the token; no page size is passed from this side.
     */
    public Observable<BaseResponse<PetBreedsListEntity>> getPetBreeds(int pageNo) {
        return apiService.getPetBreeds(pageNo, LocalDataSourceImpl.getInstance().getPetToken());
    }


    /**
     * Forwards to apiService.getCollectionsList under a different name.
     */
    public Observable<BaseResponse<MyCollectionEntity>> getMyCollectionList(int pageNo, int pageSize) {
        return apiService.getCollectionsList(pageNo, pageSize, LocalDataSourceImpl.getInstance().getPetToken());
    }

    /**
     * The id string is forwarded as given, with the token.
     */
    public Observable<BaseResponse<RecordDetailsEntity>> getResourceDetail(String id) {
        return apiService.getResourceDetail(id, LocalDataSourceImpl.getInstance().getPetToken());
    }


    public Observable<BaseResponse<NewestVersionEntity>> getNewestVersion() {
        // Sends a constant 0 and no token, so it does not depend on a logged-in user.
        return apiService.getNewestVersion(0);
    }


    public Observable<BaseResponse<BaseResponseEntity>> setResourcePrivate(JsonObject jsonObject) {
        return apiService.setResourcePrivate(jsonObject, LocalDataSourceImpl.getInstance().getPetToken());
    }


    /**
     * Pages through top-level comments of one resource, identified by resourceId.
     */
    public Observable<BaseResponse<RootCommentsListEntity>> getRootComments(String resourceId, int pageNo, int pageSize) {
        return apiService.getRootComments(resourceId, pageNo, pageSize, LocalDataSourceImpl.getInstance().getPetToken());
    }


    /**
     * Needs both the resource id and the root comment id to page through replies under that root
     * comment.
     */
    public Observable<BaseResponse<ChildCommentsListEntity>> getChildComments(String resourceId, String rootCommentId, int pageNo, int pageSize) {
        return apiService.getChildComments(resourceId, rootCommentId, pageNo, pageSize, LocalDataSourceImpl.getInstance().getPetToken());
    }


    public Observable<BaseResponse<BaseResponseEntity>> editComment(JsonObject jsonObject) {
        return apiService.editComment(jsonObject, LocalDataSourceImpl.getInstance().getPetToken());
    }


    /**
     * The only write call here whose response carries a CommonCommentsBean rather than a
     * BaseResponseEntity.
     */
    public Observable<BaseResponse<CommonCommentsBean>> addComment(JsonObject jsonObject) {
        return apiService.addComment(jsonObject, LocalDataSourceImpl.getInstance().getPetToken());
    }

    public Observable<BaseResponse<BaseResponseEntity>> deleteComment(JsonObject jsonObject) {
        return apiService.deleteComment(jsonObject, LocalDataSourceImpl.getInstance().getPetToken());
    }

    public Observable<BaseResponse<BaseResponseEntity>> follow(JsonObject jsonObject) {
        return apiService.follow(jsonObject, LocalDataSourceImpl.getInstance().getPetToken());
    }

    public Observable<BaseResponse<BaseResponseEntity>> likeIt(JsonObject jsonObject) {
        return apiService.likeIt(jsonObject, LocalDataSourceImpl.getInstance().getPetToken());
    }

    public Observable<BaseResponse<BaseResponseEntity>> collection(JsonObject jsonObject) {
        return apiService.collection(jsonObject, LocalDataSourceImpl.getInstance().getPetToken());
    }

    /**
     * Token-only request; paging is left to the per-type message lists below.
     */
    public Observable<BaseResponse<MessageOverViewEntity>> getMessageOverView() {
        return apiService.getMessageOverView(LocalDataSourceImpl.getInstance().getPetToken());
    }

    /**
     * This and the other message-list calls take only page number and size besides the token,
     * while getFans and getStars also forward a time string.
     */
    public Observable<BaseResponse<MessageCommentEntity>> getCommentMessage(int pageNo, int pageSize) {
        return apiService.getCommentMessage(pageNo, pageSize, LocalDataSourceImpl.getInstance().getPetToken());
    }

    public Observable<BaseResponse<MessageFansEntity>> getFansMessage(int pageNo, int pageSize) {
        return apiService.getFansMessage(pageNo, pageSize, LocalDataSourceImpl.getInstance().getPetToken());
    }

    public Observable<BaseResponse<MyFansEntity>> getFans(String time, int pageNo, int pageSize) {
        return apiService.getFans(time, pageNo, pageSize, LocalDataSourceImpl.getInstance().getPetToken());
    }

    /**
     * Returns MyFollowersEntity even though the method and service call are named getStars.
     */
    public Observable<BaseResponse<MyFollowersEntity>> getStars(String time, int pageNo, int pageSize) {
        return apiService.getStars(time, pageNo, pageSize, LocalDataSourceImpl.getInstance().getPetToken());
    }

    public Observable<BaseResponse<MessageLikeEntity>> getLikeMessage(int pageNo, int pageSize) {
        return apiService.getLikeMessage(pageNo, pageSize, LocalDataSourceImpl.getInstance().getPetToken());
    }

    public Observable<BaseResponse<MessageSystemEntity>> getSystemMessage(int pageNo, int pageSize) {
        return apiService.getSystemMessage(pageNo, pageSize, LocalDataSourceImpl.getInstance().getPetToken());
    }

    /**
     * Caller-built body plus token. No result reaches this object, so any local unread state must
     * be refreshed by the caller after it completes.
     */
    public Observable<BaseResponse<BaseResponseEntity>> readAllMessage(JsonObject jsonObject) {
        return apiService.readAllMessage(jsonObject, LocalDataSourceImpl.getInstance().getPetToken());
    }

}
