/*
 * Wraps a single ApiService and exposes one method per backend call, each returning the service's
 * Flowable unchanged. Most methods only pass their arguments through. The rest build the request
 * first: they collect fields in a WeakHashMap and turn it into a JSON RequestBody, wrap local
 * files as multipart parts, or add a fixed page size of 10 to paged queries. All of this building
 * runs when the method is called, before anything subscribes to the returned Flowable. The only
 * shared state is the service reference, so the methods need no call order among themselves.
 */
package com.welvaria.common.http;

import com.welvaria.app.model.AblumList;
import com.welvaria.app.model.Address;
import com.welvaria.app.model.Advert;
import com.welvaria.app.model.AlbumCollectionList;
import com.welvaria.app.model.BabyInfoBody;
import com.welvaria.app.model.Balance;
import com.welvaria.app.model.BlackList;
import com.welvaria.app.model.Card;
import com.welvaria.app.model.CardNew;
import com.welvaria.app.model.CartData;
import com.welvaria.app.model.CartList;
import com.welvaria.app.model.CheckIntegralOrderResp;
import com.welvaria.app.model.CheckNickName;
import com.welvaria.app.model.CheckSaleOrderResp;
import com.welvaria.app.model.Comment;
import com.welvaria.app.model.CommentBody;
import com.welvaria.app.model.CommentOne;
import com.welvaria.app.model.Commit;
import com.welvaria.app.model.CommitList;
import com.welvaria.app.model.Coupon;
import com.welvaria.app.model.Data;
import com.welvaria.app.model.Deliver;
import com.welvaria.app.model.Deposit;
import com.welvaria.app.model.Detail;
import com.welvaria.app.model.Economy;
import com.welvaria.app.model.FilterData;
import com.welvaria.app.model.FollowTopicList;
import com.welvaria.app.model.HomeConfig;
import com.welvaria.app.model.HotKeyWord;
import com.welvaria.app.model.HotNote;
import com.welvaria.app.model.HotTopic;
import com.welvaria.app.model.HotWeek;
import com.welvaria.app.model.HotWeekBody;
import com.welvaria.app.model.IconConfig;
import com.welvaria.app.model.LenovoWord;
import com.welvaria.app.model.LikeCollect;
import com.welvaria.app.model.Login;
import com.welvaria.app.model.Member;
import com.welvaria.app.model.MemberOrder;
import com.welvaria.app.model.MemberRulePage;
import com.welvaria.app.model.Message;
import com.welvaria.app.model.MomentDetails;
import com.welvaria.app.model.MomentItem;
import com.welvaria.app.model.MomentProduct;
import com.welvaria.app.model.MomentRent;
import com.welvaria.app.model.MyBabyInfo;
import com.welvaria.app.model.NearbyLandmarks;
import com.welvaria.app.model.NewFans;
import com.welvaria.app.model.NoteTopicHome;
import com.welvaria.app.model.OffLineStore;
import com.welvaria.app.model.OffLineStoreBody;
import com.welvaria.app.model.Order;
import com.welvaria.app.model.OrderDetail;
import com.welvaria.app.model.OrderResp;
import com.welvaria.app.model.Page;
import com.welvaria.app.model.PageOrder;
import com.welvaria.app.model.PayParam;
import com.welvaria.app.model.PointOrder;
import com.welvaria.app.model.PointProduct;
import com.welvaria.app.model.PointRecord;
import com.welvaria.app.model.QbSearchToy;
import com.welvaria.app.model.Result;
import com.welvaria.app.model.ResultList;
import com.welvaria.app.model.SaleOrder;
import com.welvaria.app.model.SaleToyList;
import com.welvaria.app.model.SharePhoto;
import com.welvaria.app.model.SignList;
import com.welvaria.app.model.StoreDetails;
import com.welvaria.app.model.StoreHomeConfig;
import com.welvaria.app.model.StoreList;
import com.welvaria.app.model.StoreListData;
import com.welvaria.app.model.Toy;
import com.welvaria.app.model.User;
import com.welvaria.app.model.UserList;
import com.welvaria.app.model.Version;
import com.welvaria.common.http.api.ApiService;
import com.welvaria.common.thirdlib.pay.wechatpay.WechatPayModel;
import com.welvaria.common.util.GsonUtil;
import com.welvaria.common.util.StrUtil;

import io.reactivex.Flowable;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Silences the raw-type warnings from the methods that return a bare Flowable<Result> with no type
 * argument, such as getVoiceSms, submit, returnOrder and the note, follow and album actions; their
 * payload reaches callers untyped.
 */
@SuppressWarnings("rawtypes")
public class HttpHelper {

    /**
     * Every public method reads this reference and forwards to an ApiService method of the same or
     * a close name; the helper keeps no cache, retry or threading logic of its own.
     */
    private ApiService mService;

    /**
     * Stores the service without a null check, so a null service only shows up as a
     * NullPointerException when the first request method runs.
     */
    public HttpHelper(ApiService service) {
        this.mService = service;
    }

    /**
     * Like the other Retrofit annotations in this class, this path only labels the endpoint of the
     * call being forwarded; the request itself is whatever the matching ApiService method defines.
     */
    @GET("common/checkVersion")
    public Flowable<Result<Version>> checkVersion() {
        return mService.checkVersion();
    }

    /**
     * Passes the mobile number and verifyType straight through; the reply is read as a plain
     * string result.
     */
    @POST("user/smsQuickLogin")
    public Flowable<Result<String>> sendSMS(String mobile, int verifyType) {
        return mService.sendSMS(mobile, verifyType);
    }

    @POST("user/getCurrentQuickLoginCode")
    public Flowable<Result<String>> getSMSCode(String mobile) {
        return mService.getSMSCode(mobile);
    }

    @POST("user/quickLogin")
    public Flowable<Result<Login>> login(String mobile, String smsCode) {
        return mService.login(mobile, smsCode);
    }

    /**
     * mobile, code and platform always go into the body. accessToken and openId are added only
     * when StrUtil.isNotEmpty accepts them, so a missing token leaves its key out of the JSON
     * rather than sending it as an empty value.
     */
    @POST("user/social/bindMobileLogin")
    public Flowable<Result<Login>> bindLogin(String mobile, String code, String accessToken, String openId, int platform) {
        // Every key put into these WeakHashMap bodies is a string literal, which stays strongly
        // reachable, so no entry is dropped before the map is turned into JSON. New keys must also
        // be literals or constants to keep that true.
        Map<String,Object> map = new WeakHashMap<>();
        map.put("mobile",mobile);
        map.put("code",code);
        if(StrUtil.isNotEmpty(accessToken)){
            map.put("accessToken",accessToken);
        }
        if(StrUtil.isNotEmpty(openId)){
            map.put("openId",openId);
        }
        map.put("platform",platform);
        // A null MediaType gives an OkHttp body with no content type of its own, with the JSON
        // text encoded as UTF-8. Most JSON-building methods in this class use the same form.
        RequestBody body = RequestBody.create(null, GsonUtil.toJson(map));
        return mService.bindLogin(body);
    }

    /**
     * Uses the same optional-field rule as bindLogin but sends no mobile or code. For example, an
     * empty accessToken, an openId of "abc" and platform 2 produce a body with only the openId and
     * platform keys.
     */
    public Flowable<Result<Login>> socialLogin(String accessToken, String openId, int platform) {
        Map<String,Object> map = new WeakHashMap<>();
        if(StrUtil.isNotEmpty(accessToken)){
            map.put("accessToken",accessToken);
        }
        if(StrUtil.isNotEmpty(openId)){
            map.put("openId",openId);
        }
        map.put("platform",platform);
        // Unlike bindLogin, this body declares application/json. OkHttp appends a UTF-8 charset to
        // that type because it names none.
        RequestBody body = RequestBody.create(MediaType.get("application/json"), GsonUtil.toJson(map));
        return mService.socialLogin(body);
    }

    @POST("user/userInfo")
    public Flowable<Result<User>> getUserInfo() {
        return mService.getUserInfo();
    }

    public Flowable<Result<MemberRulePage>> getMrp() {
        return mService.getMrp();
    }

    public Flowable<Result<MemberRulePage>> getDp() {
        return mService.getDp();
    }

    @GET("home/floor")
    public Flowable<Result<Data>> getHomeFloor() {
        return mService.getHomeFloor();
    }

    @GET("home/slider")
    public Flowable<ResultList<Advert>> getHomeAdvert() {
        return mService.getHomeAdvert();
    }

    /**
     * Passes the OffLineStoreBody object as it is, so its encoding is decided by the service
     * method. getStoreList below takes the same body type but reads the reply as StoreListData.
     */
    public Flowable<Result<OffLineStore>> getOffLineStore(OffLineStoreBody body) {
        return mService.getOffLineStore(body);
    }

    public Flowable<Result<StoreListData>> getStoreList(OffLineStoreBody body) {
        return mService.getStoreList(body);
    }

    /**
     * Forwards the HotWeekBody unchanged; paging is whatever the body carries.
     */
    public Flowable<Result<Page<HotWeek>>> getHotWeek(HotWeekBody body) {
        return mService.getHotWeek(body);
    }

    /**
     * The caller's map is forwarded unchanged, so the caller owns every search and paging key in
     * it.
     */
    @POST("search/list")
    public Flowable<Result<Page<Toy>>> getToyData(Map<String, Object> map) {
        return mService.getToyData(map);
    }

    public Flowable<Result<Page<StoreDetails.ListBean>>> getFilterToy(Map<String, Object> map) {
        return mService.getFilterToy(map);
    }

    /**
     * Both getToyFilter overloads carry the same path label. This one sends no brand; the overload
     * below passes brandId through.
     */
    @GET("search/searchCondition")
    public Flowable<Result<FilterData>> getToyFilter() {
        return mService.getToyFilter();
    }

    @GET("search/searchCondition")
    public Flowable<Result<FilterData>> getToyFilter(int brandId) {
        return mService.getToyFilter(brandId);
    }

    @GET("search/suggest")
    public Flowable<Result<String>> getSearchSuggest() {
        return mService.getSearchSuggest();
    }

    /**
     * Forwards the raw keyword with no empty check, unlike the note search methods further down.
     */
    public Flowable<Result<LenovoWord>> getLenovoWord(String keyword) {
        return mService.getLenovoWord(keyword);
    }

    @GET("search/getHotWord")
    public Flowable<ResultList<Map<String, String>>> getHotWord() {
        return mService.getHotWord();
    }

    /**
     * getToyInfo and getToyDesc take the same productId string; info returns one Toy, while desc
     * returns a list of Detail entries.
     */
    @POST("product/info")
    public Flowable<Result<Toy>> getToyInfo(String productId) {
        return mService.getToyInfo(productId);
    }

    @POST("product/desc")
    public Flowable<ResultList<Detail>> getToyDesc(String productId) {
        return mService.getToyDesc(productId);
    }

    /**
     * skuId and status are forwarded as ints, and the reply is read as a string result.
     */
    public Flowable<Result<String>> appointment(int skuId,int status){
        return mService.appointment(skuId,status);
    }

    /**
     * The two queryComment overloads differ by argument: a single skuId string yields one
     * CommentOne, and a map yields a Page of Comment.
     */
    @POST("product/queryCommentTwo")
    public Flowable<Result<CommentOne>> queryComment(String skuId) {
        return mService.queryComment(skuId);
    }

    @POST("product/queryComment")
    public Flowable<Result<Page<Comment>>> queryComment(Map<String, Object> map) {
        return mService.queryComment(map);
    }

    @GET("user/member/memberCardList")
    public Flowable<ResultList<Card>> getVipCard() {
        return mService.getVipCard();
    }

    @GET("user/member/storeMemberCardList")
    public Flowable<ResultList<CardNew>> getVipCardNew() {
        return mService.getVipCardNew();
    }

    /**
     * cardId and payType are forwarded, and the reply is read as the same OrderResp type the lease
     * and sale submissions return.
     */
    @POST("user/member/createMemberOrder")
    public Flowable<Result<OrderResp>> createVipOrder(String cardId, int payType) {
        return mService.createVipOrder(cardId,payType);
    }

    @POST("user/member/userMemberCard")
    public Flowable<Result<Page<Coupon>>> getUserCard(@FieldMap Map<String, Object> map) {
        return mService.getUserCard(map);
    }

    @POST("user/member/receiveMemberByCode")
    public Flowable<Result<String>> exchangeVip(String capacity) {
        return mService.exchangeVip(capacity);
    }

    /**
     * getUserCart and getUserCartList carry the same path label but read the reply into different
     * types, CartData here and CartList below.
     */
    @GET("cart/getUserCart")
    public Flowable<Result<CartData>> getUserCart() {
        return mService.getUserCart();
    }

    @GET("cart/getUserCart")
    public Flowable<Result<CartList>> getUserCartList() {
        return mService.getUserCartList();
    }

    /**
     * skuId, skuNum and storeId go to the service as three positional ints, so their order must
     * match the service method.
     */
    @POST("cart/addCart")
    public Flowable<Result<CartList>> addCart(int skuId,int skuNum,int storeId) {
        return mService.addCart(skuId,skuNum,storeId);
    }

    /**
     * The map is forwarded unchanged; the FormUrlEncoded label here only describes the endpoint.
     */
    @FormUrlEncoded
    @POST("cart/updateCartItemChecked")
    public Flowable<Result<CartData>> checkedCart(Map<String, Object> map) {
        return mService.checkedCart(map);
    }

    @GET("cart/getCartTotalChooseNum")
    public Flowable<Result<String>> getCartChooseNum() {
        return mService.getCartChooseNum();
    }

    @POST("cart/minusCart")
    public Flowable<Result<CartList>> minusCart(Map<String, Object> map) {
        return mService.minusCart(map);
    }

    /**
     * Serializes the caller's map to a JSON body at call time; submitLease and submitSales do the
     * same with their maps.
     */
    @POST("order/checkLease")
    public Flowable<Result<Order>> checkLease(Map<String, Object> map) {
        RequestBody body = RequestBody.create(null, GsonUtil.toJson(map));
        return mService.checkLease(body);
    }

    @POST("order/submitLease")
    public Flowable<Result<OrderResp>> submitLease(Map<String, Object> map) {
        RequestBody body = RequestBody.create(null, GsonUtil.toJson(map));
        return mService.submitLease(body);
    }

    /**
     * Unlike checkLease and submitSales, checkSales hands the map to the service as it is instead
     * of wrapping it in a JSON body.
     */
    @POST("order/checkSales")
    public Flowable<Result<Order>> checkSales(Map<String, Object> map) {
        return mService.checkSales(map);
    }

    @POST("order/submitSales")
    public Flowable<Result<OrderResp>> submitSales(Map<String, Object> map) {
        RequestBody body = RequestBody.create(null, GsonUtil.toJson(map));
        return mService.submitSales(body);
    }

    /**
     * Like checkSales, checkRenew forwards its map without building a body.
     */
    @POST("order/checkRenew")
    public Flowable<Result<String>> checkRenew(Map<String, Object> map) {
        return mService.checkRenew(map);
    }

    /**
     * Takes no input and serializes an empty map, so the body carries no fields at all.
     */
    @POST("order/submitRenew")
    public Flowable<Result<String>> submitRenew() {
        RequestBody body = RequestBody.create(null, GsonUtil.toJson(new WeakHashMap<>()));
        return mService.submitRenew(body);
    }

    /**
     * The caller's map is forwarded as it is, so it supplies every filter and paging key.
     */
    @POST("order/list")
    public Flowable<Result<PageOrder>> getOrders(Map<String, Object> map) {
        return mService.getOrders(map);
    }

    @POST("order/cancel")
    public Flowable<Result<String>> cancelOrder(String orderId) {
        return mService.cancelOrder(orderId);
    }

    @POST("order/detail")
    public Flowable<Result<OrderDetail>> getOrderDetail(String orderId) {
        return mService.getOrderDetail(orderId);
    }

    /**
     * Serializes the whole CommentBody object rather than a map, so the JSON field names come from
     * that class and GsonUtil.
     */
    @POST("order/comment")
    public Flowable<Result<String>> doComment(CommentBody body) {
        RequestBody requestBody = RequestBody.create(null, GsonUtil.toJson(body));
        return mService.doComment(requestBody);
    }

    @GET("order/getDeliverDateVo")
    public Flowable<Result<Deliver>> getDeliverDate() {
        return mService.getDeliverDate();
    }

    @GET("user/address/queryUserAddress")
    public Flowable<ResultList<Address>> queryUserAddress() {
        return mService.queryUserAddress();
    }

    /**
     * Puts all twelve arguments into the body under their own names: eleven strings plus the int
     * isDefault. Null strings are stored as null values, and whether they appear in the JSON
     * depends on GsonUtil.
     */
    @POST("user/address/addUserAddress")
    public Flowable<Result<String>> addUserAddress(String userId, String userRealName, String mobile, String tel,
                                            String provinceId, String provinceName, String cityId, String cityName,
                                            String countyId, String countyName, String detail, int isDefault) {
        Map<String,Object> map = new WeakHashMap<>();
        map.put("userId",userId);
        map.put("userRealName",userRealName);
        map.put("mobile",mobile);
        map.put("tel",tel);
        map.put("provinceId",provinceId);
        map.put("provinceName",provinceName);
        map.put("cityId",cityId);
        map.put("cityName",cityName);
        map.put("countyId", countyId);
        map.put("countyName",countyName);
        map.put("detail", detail);
        map.put("isDefault", isDefault);
        RequestBody body = RequestBody.create(null, GsonUtil.toJson(map));
        return mService.addUserAddress(body);
    }

    @POST("user/address/deleteUserAddress")
    public Flowable<Result<String>> delUserAddress(String addressId) {
        return mService.delUserAddress(addressId);
    }

    @POST("user/address/updateDefaultUserAddress")
    public Flowable<Result<String>> defaultUserAddress(String addressId) {
        return mService.defaultUserAddress(addressId);
    }

    /**
     * Builds the same body as addUserAddress plus addressId, so an edit sends every address field
     * again, not just the changed ones.
     */
    @POST("user/address/updateUserAddress")
    public Flowable<Result<String>> updateUserAddress(String addressId, String userId, String userRealName, String mobile, String tel,
                                               String provinceId, String provinceName, String cityId, String cityName,
                                               String countyId, String countyName, String detail, int isDefault) {
        Map<String,Object> map = new WeakHashMap<>();
        map.put("addressId",addressId);
        map.put("userId",userId);
        map.put("userRealName",userRealName);
        map.put("mobile",mobile);
        map.put("tel",tel);
        map.put("provinceId",provinceId);
        map.put("provinceName",provinceName);
        map.put("cityId",cityId);
        map.put("cityName",cityName);
        map.put("countyId", countyId);
        map.put("countyName",countyName);
        map.put("detail", detail);
        map.put("isDefault", isDefault);
        RequestBody body = RequestBody.create(null, GsonUtil.toJson(map));
        return mService.updateUserAddress(body);
    }

    @POST("user/recently")
    public Flowable<Result<Page<Balance>>> getBalanceList(Map<String, Object> map) {
        return mService.getBalanceList(map);
    }

    @POST("user/getDepositList")
    public Flowable<Result<Page<Deposit>>> getDepositList(Map<String, Object> map) {
        return mService.getDepositList(map);
    }

    @POST("user/getProductAppointment")
    public Flowable<Result<Page<Toy>>> getProductAppointment(Map<String, Object> map) {
        return mService.getProductAppointment(map);
    }

    @POST("product/productAppointmentUserList")
    public Flowable<Result<Page<Toy>>> getProductAppointmentList(Map<String, Object> map) {
        return mService.getProductAppointmentList(map);
    }

    /**
     * Has no path label and reads the reply as a Page of Toy, the same type as the two appointment
     * list calls above.
     */
    public Flowable<Result<Page<Toy>>> cancelProductAppointment(Map<String, Object> map) {
        return mService.cancelProductAppointment(map);
    }

    @POST("user/getSkuFavStatus")
    public Flowable<Result<Integer>> getSkuFavStatus(String skuId) {
        return mService.getSkuFavStatus(skuId);
    }

    /**
     * id, type and oper are forwarded positionally; getSkuFavStatus above reads the current state
     * as an Integer.
     */
    @POST("user/doFav")
    public Flowable<Result<String>> doFavor(String id, int type, int oper) {
        return mService.doFavor(id, type, oper);
    }

    @POST("user/getUserFav")
    public Flowable<Result<Page<Toy>>> getUserFavor(@FieldMap Map<String, Object> map) {
        return mService.getUserFavor(map);
    }

    @GET("common/getShareUrl")
    public Flowable<Result<String>> getShareUrl() {
        return mService.getShareUrl();
    }

    /**
     * aliPay and wechatPay carry the same api/pay label and build the body the same way. Only the
     * type the reply is read into differs: PayParam here and WechatPayModel below.
     */
    @POST("api/pay")
    public Flowable<Result<PayParam>> aliPay(Map<String, Object> map) {
        RequestBody body = RequestBody.create(null, GsonUtil.toJson(map));
        return mService.aliPay(body);
    }

    @POST("api/pay")
    public Flowable<Result<WechatPayModel>> wechatPay(Map<String, Object> map) {
        RequestBody body = RequestBody.create(null, GsonUtil.toJson(map));
        return mService.wechatPay(body);
    }

    @POST("user/message/messageList")
    public Flowable<Result<Page<Message>>> getMessage(Map<String, Object> map) {
        return mService.getMessage(map);
    }

    /**
     * The part is named "file" and takes its file name from file.getName(). OkHttp reads the file
     * only when the request body is written, so a path that does not exist fails at send time, not
     * here. A null file is rejected by RequestBody.create.
     */
    @POST("file/upload")
    public Flowable<Result<String>> upload(File file) {

        // 创建 RequestBody，用于封装构建RequestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // MultipartBody.Part，这里的partName是用file
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        return mService.upload(body);
    }

    public Flowable<Result<List<String>>> uploadNote(List<String> imgUrls) {
        // 创建一个包含多个文件部分的数组
        MultipartBody.Part[] fileParts = new MultipartBody.Part[imgUrls.size()];

        for (int i = 0; i < imgUrls.size(); i++) {
            File file = new File(imgUrls.get(i));  // 确保这是有效的图像文件路径
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);  // 使用通用的 image/* 类型
            fileParts[i] = MultipartBody.Part.createFormData("files", file.getName(), requestFile);
        }

        // 使用 Retrofit 服务发送多部分请求
        return mService.uploadNote(fileParts);
    }


    /**
     * The no-argument getStoreList reads StoreList from the station-area endpoint; the overload
     * above takes a body and returns StoreListData.
     */
    @GET("delivery/station/getStationAreas")
    public Flowable<Result<StoreList>> getStoreList() {
        return mService.getStoreList();
    }

    @GET("order/deliveryQueryStationDate")
    public Flowable<Result<List<String>>> deliveryQueryStationDate() {
        return mService.deliveryQueryStationDate();
    }

    /**
     * storeId, pageSize and pageNum are forwarded as given, so this is one of the few paged calls
     * where the caller picks the page size.
     */
    @GET("home/storeInfo")
    public Flowable<Result<StoreDetails>> getStoreDetails(int storeId, int pageSize, int pageNum) {
        return mService.getStoreDetails(storeId, pageSize, pageNum);
    }

    /**
     * skuIds is sent as one string, and the reply is the updated CartData.
     */
    @POST("cart/batchDeleteCart")
    public Flowable<Result<CartData>> batchDelCart(String skuIds) {
        return mService.batchDelCart(skuIds);
    }

    public Flowable<Result<MyBabyInfo>> getBabyInfo(int userId) {
        return mService.getBabyInfo(userId);
    }

    /**
     * The body holds the single storeId field, serialized to JSON at call time.
     */
    public Flowable<Result<Member>> getMemberList(int storeId) {
        Map<String,Object> map = new WeakHashMap<>();
        map.put("storeId", storeId);
        RequestBody body = RequestBody.create(null, GsonUtil.toJson(map));
        return mService.getMemberList(body);
    }

    public Flowable<Result> getVoiceSms(String telbox, int type){
        return mService.getVoiceSms(telbox,type);
    }

    public Flowable<Result> getMyBabyInfoByPhone(String mobile) {
        return mService.getMyBabyInfoByPhone(mobile);
    }

    public Flowable<Result> submit(BabyInfoBody body){
        return mService.submitBabyInfo(body);
    }

    /**
     * Takes longitude before latitude as strings, the reverse order of getNearbyLandmarks, and
     * forwards them in that order along with pageNum.
     */
    public Flowable<Result<StoreListData.ListBean>> nearStore(int pageNum, String lng, String lat){
        return mService.nearestStore(pageNum,lng,lat);
    }

    public Flowable<Result<List<QbSearchToy>>> searchToy(String word){
        return mService.searchToy(word);
    }

    public Flowable<Result> returnOrder(String tradeNo, int skuId){
        return mService.returnOrder(tradeNo,skuId);
    }

    public Flowable<Result> updateBabyInfo(Map<String, Object> map) {
        return mService.updateBabyInfo(map);
    }

    public Flowable<Result<Economy>> getEconomy() {
        return mService.getEconomy();
    }

    public Flowable<Result<List<HotWeek>>> getNewProduct() {
        return mService.getNewProduct();
    }

    public Flowable<Result<List<IconConfig>>> getHomeIconConfig(){
        return mService.getHomeIconConfig();
    }

    public Flowable<Result<List<IconConfig>>> getMemberIconConfig(){
        return mService.getMemberIcoConfig();
    }

    public Flowable<Result<SharePhoto>> getSharePhoto(){
        return mService.getSharePhoto();
    }

    public Flowable<Result<CheckNickName>> checkNickName(String nickName){
        return mService.checkNickName(nickName);
    }

    /**
     * The caller builds the whole RequestBody, including paging, so nothing is added here.
     */
    public Flowable<Result<Page<SaleToyList>>> getSaleToyList(RequestBody requestBody){
        return mService.getSaleToyList(requestBody);
    }

    public Flowable<Result<CheckSaleOrderResp>> checkSaleOrder(int userId,String skuIds, int storeId){
        return mService.checkSaleOrder(userId,skuIds,storeId);
    }

    /**
     * skuIds travels as one string while totalAmount is boxed as a Double. For example, address 5,
     * skus "11,12", store 1 and amount 99.5 produce four keys with those values.
     */
    public Flowable<Result<OrderResp>> submitSaleOrder(int addressId, String skuIds, int storeId, double totalAmount){
        Map<String,Object> map = new WeakHashMap<>();
        map.put("addressId",addressId);
        map.put("skuIds",skuIds);
        map.put("storeId",storeId);
        map.put("totalAmount",totalAmount);
        RequestBody requestBody = RequestBody.create(null,GsonUtil.toJson(map));
        return mService.submitSaleOrder(requestBody);
    }

    /**
     * Builds the same shape as submitSaleOrder but for one sku with a quantity: skuId and skuNum
     * replace skuIds.
     */
    public Flowable<Result<OrderResp>> submitIntegralOrder(int addressId, int skuId, int skuNum, int storeId, double totalAmount){
        Map<String,Object> map = new WeakHashMap<>();
        map.put("addressId",addressId);
        map.put("skuId",skuId);
        map.put("skuNum",skuNum);
        map.put("storeId",storeId);
        map.put("totalAmount",totalAmount);
        RequestBody requestBody = RequestBody.create(null,GsonUtil.toJson(map));
        return mService.submitIntegralOrder(requestBody);
    }

    /**
     * The page size is fixed at 10 inside the JSON body, so only pageNum varies between calls.
     */
    public Flowable<Result<Page<SaleOrder>>> getSaleToyOrderList(int pageNum){
        Map<String,Object> map = new WeakHashMap<>();
        map.put("pageNum",pageNum);
        map.put("pageSize",10);
        RequestBody requestBody = RequestBody.create(null,GsonUtil.toJson(map));
        return mService.getSaleToyOrderList(requestBody);
    }

    /**
     * Passes the fixed page size 10 before pageNum, unlike most paged calls here, so the argument
     * order must match this service method's signature.
     */
    public Flowable<Result<Page<MemberOrder>>> getMemberOrderList(int pageNum){
        return mService.getMemberOrderList(10,pageNum);
    }

    public Flowable<Result> cancelSaleOrder(String orderId) {
        return mService.cancelSaleOrder(orderId);
    }

    /**
     * Forwards pageNum, tradeType and then the fixed page size 10, in that order.
     */
    public Flowable<Result<Page<PointRecord>>> getUserIntegral(int pageNum, int tradeType){
        return mService.getUserIntegral(pageNum,tradeType,10);
    }

    public Flowable<Result<Page<PointProduct>>> getPointProduceList(int pageNum){
        return mService.getPointProduct(pageNum,10);
    }

    public Flowable<Result<CheckIntegralOrderResp>> checkIntegralOrder(int userId, int skuId, int skuNum){
        return mService.checkIntegralOrder(userId,skuId,skuNum);
    }

    public Flowable<Result<Page<PointOrder>>> getPointOrder(int pageNum){
        return mService.getPointOrder(pageNum,10);
    }

    /**
     * The no-argument getHotTopic leaves paging to the service; the overload below asks for page
     * pageNum with 10 items.
     */
    public Flowable<Result<Page<HotTopic>>> getHotTopic(){
        return mService.getHotTopic();
    }

    public Flowable<Result<Page<HotTopic>>> getHotTopic(int pageNum){
        return mService.getHotTopic(pageNum,10);
    }

    public Flowable<Result<HomeConfig>> getHomeConfig(){
        return mService.getHomeConfig();
    }

    public Flowable<Result<List<HotTopic>>> searchTopic(String keyword){
        return mService.searchTopic(keyword);
    }

    /**
     * Latitude comes first here, the reverse of nearStore.
     */
    public Flowable<Result<NearbyLandmarks>> getNearbyLandmarks(double lat, double lng){
        return mService.getNearbyLandmarks(lat,lng);
    }

    /**
     * The keyword is sent under "name" and only when non-empty. Paging is fixed at 10 per page and
     * status is always 2, so callers cannot ask for products in another status.
     */
    public Flowable<Result<Page<MomentProduct>>> getMomentProduct(String keyword, int pageNum){
        Map<String,Object> map = new WeakHashMap<>();
        if(StrUtil.isNotEmpty(keyword)) {
            map.put("name", keyword);
        }
        map.put("pageNum",pageNum);
        map.put("pageSize",10);
        map.put("status", 2);
        RequestBody requestBody = RequestBody.create(null,GsonUtil.toJson(map));
        return mService.getMomentProductList(requestBody);
    }

    /**
     * The keyword goes under "keyword" here, not "name". productType and storeId are both fixed at
     * 1 whatever the caller wants.
     */
    public Flowable<Result<Page<MomentRent>>> getMomentRent(String keyword, int pageNum){
        Map<String,Object> map = new WeakHashMap<>();
        if(StrUtil.isNotEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        map.put("pageNum",pageNum);
        map.put("pageSize",10);
        map.put("productType",1);
        map.put("storeId",1);
        RequestBody requestBody = RequestBody.create(null,GsonUtil.toJson(map));
        return mService.getMomentRent(requestBody);
    }

    /**
     * Forwards the address with the fixed values 1 and 40 as the next two arguments.
     */
    public Flowable<Result<List<NearbyLandmarks.PoisBean>>> getLandmarksByAddress(String addr){
        return mService.getLandmarksByAddress(addr,1,40);
    }

    /**
     * With no file, the note text goes alone to the single-argument createNote. Otherwise a
     * multipart part named "file" is built and sent together with the note.
     */
    public Flowable<Result> createNote(File file,String note) {
        // This check must stay ahead of RequestBody.create, which cannot take a null file.
        if (file == null) {
            return mService.createNote(note);
        }
        // 创建 RequestBody，用于封装构建RequestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // MultipartBody.Part，这里的partName是用file
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        return mService.createNote(body, note);
    }

    private RequestBody convertToRequestBody(String param) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), param);
        return body;
    }

    /**
     * This overload sends only paging (10 per page) and the caller's status, with no search text.
     */
    public Flowable<Result<Page<MomentItem>>> findNoteList(int pageNum, int status){
        Map<String,Object> map = new WeakHashMap<>();
        map.put("pageNum",pageNum);
        map.put("pageSize",10);
        map.put("status",status);
        RequestBody requestBody = RequestBody.create(null,GsonUtil.toJson(map));
        return mService.findNoteList(requestBody);
    }

    /**
     * The keyword is always put, even when empty. The noteType argument is sent under
     * "noteSearchType" and the noteSearchType argument under "searchType", so callers must pass
     * them in that order. status is fixed at 2.
     */
    public Flowable<Result<Page<MomentItem>>> findNoteList(String keyword, int pageNum, int noteType, int noteSearchType){
        Map<String,Object> map = new WeakHashMap<>();
        map.put("search",keyword);
        map.put("pageNum",pageNum);
        map.put("noteSearchType",noteType);
        map.put("searchType",noteSearchType);
        map.put("pageSize",10);
        map.put("status", 2);
        RequestBody requestBody = RequestBody.create(null,GsonUtil.toJson(map));
        return mService.findNoteList(requestBody);
    }

    /**
     * Pages through the videos tied to noteId, 10 per page. The reply is a plain list, so there is
     * no Page wrapper to read the total from.
     */
    public Flowable<Result<List<MomentDetails>>> getVideoList(int noteId, int pageNum){
        Map<String,Object> map = new WeakHashMap<>();
        map.put("pageNum",pageNum);
        map.put("pageSize",10);
        map.put("noteId",noteId);
        RequestBody requestBody = RequestBody.create(null,GsonUtil.toJson(map));
        return mService.getVideoList(requestBody);
    }

    /**
     * Each filter is optional. The keyword goes in only when non-empty, and each coordinate only
     * when it is not exactly zero, sent as its String.valueOf text. status and paging (10 per
     * page) are always sent.
     */
    public Flowable<Result<Page<MomentItem>>> nearbyFollowNoteList(String keyword, double lat, double lng, int pageNum, int status){
        Map<String,Object> map = new WeakHashMap<>();
        if(StrUtil.isNotEmpty(keyword)) {
            map.put("search", keyword);
        }
        // For example, a latitude of 31.2 is sent as "31.2", while 0.0 drops latOne entirely; a
        // real coordinate of exactly zero is treated as missing too.
        if(lat!=0) {
            map.put("latOne", String.valueOf(lat));
        }
        if(lng!=0) {
            map.put("lngOne",String.valueOf(lng));
        }
        map.put("pageNum",pageNum);
        map.put("pageSize",10);
        map.put("status",status);
        RequestBody requestBody = RequestBody.create(null,GsonUtil.toJson(map));
        return mService.nearbyFollowNoteList(requestBody);
    }

    public Flowable<Result> noteLike(int noteId){
        return mService.likeNote(noteId);
    }

    /**
     * The two favNote overloads differ only by the optional type argument; the one-argument form
     * leaves it to the service.
     */
    public Flowable<Result> favNote(int noteId, int type){
        return mService.favNote(noteId, type);
    }

    public Flowable<Result> favNote(int noteId){
        return mService.favNote(noteId);
    }

    public Flowable<Result> followUser(int userId){
        return mService.followUser(userId);
    }

    public Flowable<Result> followTopic(int topicId){
        return mService.followTopic(topicId);
    }

    public Flowable<Result<MomentDetails>> getMomentDetails(int noteId){
        return mService.getMomentDetails(noteId);
    }

    /**
     * The fixed page size 10 is placed third, between pageNum and sortType.
     */
    public Flowable<Result<NoteTopicHome>> getNoteTopicHome(int topicId, int pageNum, int sortType){
        return mService.getNoteTopicHome(topicId,pageNum,10,sortType);
    }

    public Flowable<Result<User>> getUserInfoById(int userId){
        return mService.getUserInfoById(userId);
    }

    /**
     * status is a boxed Integer and may be null; it is forwarded as it is.
     */
    public Flowable<Result<Page<MomentItem>>> getNoteList(int pageNum, int userId, Integer status){
        return mService.getNoteList(pageNum,10,userId,status);
    }

    public Flowable<Result<Page<MomentItem>>> getFavNoteList(int pageNum, int userId){
        return mService.getFavNoteList(pageNum,10,userId);
    }

    public Flowable<Result<Page<MomentItem>>> getLikeNoteList(int pageNum){
        return mService.getLikeNoteList(pageNum,10);
    }

    public Flowable<Result<Page<UserList>>> getFansList(int pageNum, int userId){
        return mService.getFansList(pageNum,10,userId);
    }

    public Flowable<Result<Page<UserList>>> getFollowList(int pageNum, int userId){
        return mService.getFollowList(pageNum,10,userId);
    }

    public Flowable<Result<Page<FollowTopicList>>> getFollowTopicList(int pageNum, int userId){
        return mService.getFollowTopicList(pageNum,10,userId);
    }

    public Flowable<Result<List<String>>> getNoteLenvoWords(String keyword){
        return mService.getNoteLenvoWords(keyword);
    }

    public Flowable<Result<List<HotNote>>> getHotNote(){
        return mService.getHotNote();
    }

    public Flowable<Result<List<HotKeyWord>>> getHotKeyWords(){
        return mService.getHotKeyWords();
    }

    /**
     * The list of phone numbers is forwarded whole, and the reply is an unpaged list of matching
     * users.
     */
    public Flowable<Result<List<UserList>>> getPhoneFriends(List<String> list){
        return mService.getPhoneFriends(list);
    }

    public Flowable<Result<List<UserList>>> searchFriends(String keyword){
        return mService.searchFriends(keyword);
    }

    /**
     * Like getMemberOrderList, this passes the page size 10 before pageNum.
     */
    public Flowable<Result<Page<UserList>>> getRecommendFriend(int pageNum){
        return mService.getRecommendFriend(10,pageNum);
    }

    /**
     * The fixed value 4 is always sent with the note id.
     */
    public Flowable<Result> deleteNote(int noteId){
        return mService.deleteNote(noteId,4);
    }

    /**
     * noteId and content are always sent. Each parent or reply id is added only when it is greater
     * than zero.
     */
    public Flowable<Result> addComment(int noteId, String content, int parentCommentId, int replyCommentId){
        Map<String,Object> map = new WeakHashMap<>();
        map.put("noteId",noteId);
        map.put("content",content);
        // For example, parentCommentId 0 and replyCommentId 0 give a body with only noteId and
        // content. Parent 7 with reply 0 adds only parentCommentId.
        if(parentCommentId>0) {
            map.put("parentCommentId", parentCommentId);
        }
        if(replyCommentId>0) {
            map.put("replyCommentId", replyCommentId);
        }
        RequestBody requestBody = RequestBody.create(null,GsonUtil.toJson(map));
        return mService.addComment(requestBody);
    }

    /**
     * Top-level comments are paged by noteId, and replies by parentCommentId below, both 10 per
     * page.
     */
    public Flowable<Result<Page<Commit>>> getFatherCommit(int noteId, int pageNum){
        return mService.getFatherCommit(noteId,pageNum,10);
    }

    public Flowable<Result<Page<Commit>>> getSonCommit(int parentCommentId, int pageNum){
        return mService.getSonCommit(parentCommentId,pageNum,10);
    }

    /**
     * newFans, likeList and commitList page 10 items at a time but read plain lists without Page
     * metadata.
     */
    public Flowable<Result<List<NewFans>>> newFans(int pageNum){
        return mService.newFans(pageNum,10);
    }

    public Flowable<Result<List<LikeCollect>>> likeList(int pageNum){
        return mService.likeList(pageNum,10);
    }

    public Flowable<Result<List<CommitList>>> commitList(int pageNum){
        return mService.commitList(pageNum,10);
    }

    /**
     * commentId and status are forwarded as given; the reply is untyped.
     */
    public Flowable<Result> likeCommit(int commentId, int status){
        return mService.likeCommit(commentId,status);
    }

    public Flowable<Result> toSign(){
        return mService.toSign();
    }

    public Flowable<ResultList<SignList>> getMonthSign(){
        return mService.getMonthSign();
    }

    /**
     * The report parameters are forwarded as the caller's map without wrapping.
     */
    public Flowable<Result> noteReport(Map<String, Object> params){
        return mService.noteReport(params);
    }

    public Flowable<Result> delComment(int commentId, int noteId){
        return mService.delComment(commentId,noteId);
    }

    /**
     * disuserId and status go to the service's pullBlac method unchanged.
     */
    public Flowable<Result> pullBlack(int disuserId, int status){
        return mService.pullBlac(disuserId,status);
    }

    public Flowable<ResultList<BlackList>> getBlackList(){
        return mService.getBlackList();
    }

    public Flowable<ResultList<StoreHomeConfig>> getStoreHomeConfig(int storeId){
        return mService.getStoreHomeConfig(storeId);
    }

    /**
     * This searchTopic overload takes a caller-built body and returns a Page of FollowTopicList.
     * The keyword overload above returns an unpaged HotTopic list.
     */
    public Flowable<Result<Page<FollowTopicList>>> searchTopic(@Body RequestBody body){
        return mService.searchTopic(body);
    }

    public Flowable<Result<Page<UserList>>> searchUser(@Body RequestBody body){
        return mService.searchUser(body);
    }

    /**
     * createAlbum and updateAlbum both take a body the caller has already built; nothing is added
     * here.
     */
    public Flowable<Result> createAlbum(@Body RequestBody body){
        return mService.createAlbum(body);
    }

    public Flowable<Result> updateAlbum(@Body RequestBody body){
        return mService.updateAlbum(body);
    }

    public Flowable<ResultList<AblumList>> getAlbumList(int userId){
        return mService.getAlbumList(userId);
    }

    /**
     * Pages the album's notes 10 at a time.
     */
    public Flowable<Result<Page<MomentItem>>> getAlbumHome(int albumId, int pageNum) {
        return  mService.getAlbumHome(albumId,pageNum,10);
    }

    public Flowable<ResultList<AlbumCollectionList>> getCollectionAlbumList() {
        return mService.getCollectionAlbumList();
    }

    /**
     * noteIds is one string covering any number of notes, moved in a single request to albumId.
     */
    public Flowable<Result> movetoAlbum(String noteIds, int albumId) {
        return  mService.movetoAlbum(noteIds,albumId);
    }

    public Flowable<Result> delNoteByAlbum(String noteIds) {
        return mService.delNoteByAlbum(noteIds);
    }

    public Flowable<Result> updateNoteVisible(int noteId) {
        return mService.updateNoteVisible(noteId);
    }

    /**
     * Unlike addCart, the sale cart calls pass userId explicitly and take no storeId.
     */
    public Flowable<Result> addSaleCart(int userId, int skuId, int skuNum) {
        return  mService.addSaleCart(userId,skuId,skuNum);
    }

    /**
     * The reply to minSaleCart is the updated CartData.
     */
    public Flowable<Result<CartData>> minSaleCart(int userId, int skuId, int skuNum){
        return mService.minSaleCart(userId,skuId,skuNum);
    }

    public Flowable<Result<CartData>> getSaleCartList(){
        return mService.getSaleCartList();
    }

    /**
     * ids is one string; the reply is the cart after the deletion.
     */
    public Flowable<Result<CartData>> delSaleCart(String ids){
        return mService.delSaleCart(ids);
    }

}
