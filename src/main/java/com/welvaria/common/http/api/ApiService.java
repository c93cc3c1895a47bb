/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Each method's annotations
 * give the HTTP verb and a path, which is relative to the client's base URL except for two
 * absolute ones. They also say how each argument travels: query string, URL path segment, form
 * field, multipart part, or a raw or converter-serialized body. Retrofit builds the implementation
 * at runtime, so calling a method only returns a cold Flowable. The request goes out when that
 * Flowable is subscribed, and the response is decoded by the registered converter into the
 * declared Result or ResultList wrapper. The methods share no state; cart, order, note, album and
 * address calls are grouped only by path prefix.
 */
package com.welvaria.common.http.api;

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
import com.welvaria.common.thirdlib.pay.wechatpay.WechatPayModel;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 功能：接口定义中心
 */
public interface ApiService {

    /**
     * Like every interface field, this constant is implicitly public static final. It ends with a
     * slash, which Retrofit requires of a base URL so that a relative path such as file/upload is
     * appended after the gateway segment instead of replacing it.
     */
    String HOST = "http://m.playland.example/gateway/";

    /**
     * Multipart request carrying one prebuilt part. The part holds its own form name and filename,
     * so the caller sets them when building it, and the response payload is decoded as a plain
     * string.
     */
    @Multipart
    @POST("file/upload")
    Flowable<Result<String>> upload(@Part MultipartBody.Part file);


    @POST("user/quickLogin")
    @FormUrlEncoded
    Flowable<Result<Login>> login(@Field("mobile") String mobile, @Field("code") String code);

    @GET("common/checkVersion")
    Flowable<Result<Version>> checkVersion();

    /**
     * POST with no parameters; Retrofit sends it with an empty request body because POST needs
     * one.
     */
    @POST("user/userInfo")
    Flowable<Result<User>> getUserInfo();

    /**
     * The RequestBody is sent unchanged with its own media type. No converter runs on the request
     * side, so the caller decides the encoding, for example JSON.
     */
    @POST("user/social/login")
    Flowable<Result<Login>> socialLogin(@Body RequestBody body);

    @GET("home/floor")
    Flowable<Result<Data>> getHomeFloor();

    @GET("homeV3/getAppHomeConfig")
    Flowable<Result<HomeConfig>> getHomeConfig();

    /**
     * The payload is read as a list of string-to-string maps inside ResultList rather than a model
     * class, so key names come straight from the response.
     */
    @GET("search/getHotWord")
    Flowable<ResultList<Map<String, String>>> getHotWord();

    @POST("searchV3/getHotKeyWords")
    Flowable<Result<List<HotKeyWord>>> getHotKeyWords();

    @GET("search/getLenovoWord")
    Flowable<Result<LenovoWord>> getLenovoWord(@Query("uname") String uname);

    @GET("search/suggest")
    Flowable<Result<String>> getSearchSuggest();

    /**
     * cardCode is a single form field; a null code drops the field rather than sending an empty
     * value.
     */
    @POST("user/member/receiveMemberByCode")
    @FormUrlEncoded
    Flowable<Result<String>> exchangeVip(@Field("cardCode") String cardCode);

    @GET("home/getMemberConfig")
    Flowable<Result<List<IconConfig>>> getMemberIcoConfig();

    @GET("home/getHomeIconConfig")
    Flowable<Result<List<IconConfig>>> getHomeIconConfig();

    @GET("user/member/memberCardList")
    Flowable<ResultList<Card>> getVipCard();

    @GET("user/member/storeMemberCardList")
    Flowable<ResultList<CardNew>> getVipCardNew();

    /**
     * Each map entry becomes one form field, with its value turned into a string. For example,
     * {pageNum=1, pageSize=10} is sent as pageNum=1&pageSize=10. Retrofit throws when building the
     * request if the map holds a null key or a null value, so callers must leave absent options
     * out instead of putting null.
     */
    @POST("user/member/userMemberCard")
    @FormUrlEncoded
    Flowable<Result<Page<Coupon>>> getUserCard(@FieldMap Map<String, Object> options);

    /**
     * isUseBalance is a primitive int, so it is always sent, even when it is zero.
     */
    @POST("user/member/createMemberOrder")
    @FormUrlEncoded
    Flowable<Result<OrderResp>> createVipOrder(@Field("cardId") String cardId, @Field("isUseBalance") int isUseBalance);

    /**
     * POST whose arguments all go in the query string, for example skuId=12&storeId=3&num=1, with
     * an empty body. Being ints, none of them can be omitted, so zero is sent as 0.
     */
    @POST("cart/addCart")
    Flowable<Result<CartList>> addCart(@Query("skuId") int skuId, @Query("storeId") int storeId,
                                       @Query("num") int num);

    /**
     * Takes the same three query parameters as addCart but as a GET under the saleCart prefix. The
     * raw Result type declares no payload model for the response.
     */
    @GET("saleCart/addCart")
    Flowable<Result> addSaleCart(@Query("skuId") int skuId, @Query("storeId") int storeId,
                                 @Query("num") int num);

    /**
     * Same query shape as addSaleCart, but the response is decoded as CartData.
     */
    @GET("saleCart/minusCart")
    Flowable<Result<CartData>> minSaleCart(@Query("skuId") int skuId, @Query("storeId") int storeId,
                                           @Query("num") int num);
    @GET("saleCart/getUserCart")
    Flowable<Result<CartData>> getSaleCartList();

    /**
     * skuIds is one query value, so several ids must be joined into a single string by the caller
     * before the call.
     */
    @GET("saleCart/batchDeleteCart")
    Flowable<Result<CartData>> delSaleCart(@Query("skuIds") String skuIds);

    /**
     * Shares its path with getUserCartList below. The two differ only in the model the response is
     * decoded into, CartData here and CartList there, so a change to the response shape affects
     * both.
     */
    @GET("cart/getUserCart")
    Flowable<Result<CartData>> getUserCart();

    @GET("cart/getUserCart")
    Flowable<Result<CartList>> getUserCartList();

    @GET("cart/getCartTotalChooseNum")
    Flowable<Result<String>> getCartChooseNum();

    /**
     * Form fields come from the map, so their names must be spelled by the caller; the null-entry
     * rule described at getUserCard applies.
     */
    @POST("cart/minusCart")
    @FormUrlEncoded
    Flowable<Result<CartList>> minusCart(@FieldMap Map<String, Object> options);

    @POST("cart/batchDeleteCart")
    @FormUrlEncoded
    Flowable<Result<CartData>> batchDelCart(@Field("skuIds") String commodityIds);

    @POST("cart/updateCartItemChecked")
    @FormUrlEncoded
    Flowable<Result<CartData>> checkedCart(@FieldMap Map<String, Object> options);

    /**
     * Parameterless POST; the body is empty and the payload is a plain list of strings.
     */
    @POST("order/deliveryQueryStationDate")
    Flowable<Result<List<String>>> deliveryQueryStationDate();

    @GET("order/getDeliverDateVo")
    Flowable<Result<Deliver>> getDeliverDate();

    /**
     * Form map again; entries are stringified one field per key, with no nulls allowed.
     */
    @POST("order/checkRenew")
    @FormUrlEncoded
    Flowable<Result<String>> checkRenew(@FieldMap Map<String, Object> options);

    @POST("order/submitRenew")
    Flowable<Result<String>> submitRenew(@Body RequestBody body);

    @POST("order/checkSales")
    @FormUrlEncoded
    Flowable<Result<Order>> checkSales(@FieldMap Map<String, Object> options);

    /**
     * checkLease and submitLease both take a caller-built RequestBody; they differ in path and in
     * decoding an Order versus an OrderResp.
     */
    @POST("order/checkLease")
    Flowable<Result<Order>> checkLease(@Body RequestBody body);

    @POST("order/submitLease")
    Flowable<Result<OrderResp>> submitLease(@Body RequestBody body);

    @POST("api/trade/submitSalesOrderByCart")
    Flowable<Result<OrderResp>> submitSaleOrder(@Body RequestBody body);
    /**
     * Three query parameters on a GET. skuIds is a single string, so any list is joined by the
     * caller.
     */
    @GET("api/trade/checkSalesOrderByCart")
    Flowable<Result<CheckSaleOrderResp>> checkSaleOrder(@Query("addressId") int addressId, @Query("skuIds")String skuIds,@Query("storeId")int storeId);

    /**
     * orderCode is substituted into the path and URL-encoded, so a slash or space becomes %2F or
     * %20 instead of adding a segment. Retrofit throws if the value is null.
     */
    @GET("api/trade/cancelSalesOrder/{orderCode}")
    Flowable<Result> cancelSaleOrder(@Path("orderCode") String orderCode);
    /**
     * 请求积分订单
     */
    @GET("api/trade/checkIntegralOrder")
    Flowable<Result<CheckIntegralOrderResp>> checkIntegralOrder(@Query("addressId")int addressId,@Query("skuId")int skuId,@Query("skuNum")int skuNum);

    /**
     * 提交积分订单
     */
    @POST("api/trade/submitIntegralOrder")
    Flowable<Result<OrderResp>> submitIntegralOrder(@Body RequestBody body);

    /**
     * Paging goes in pageNum and pageSize query parameters, both ints and always sent.
     */
    @GET("api/trade/itemList/boughtQueryIntegralOrderItemList")
    Flowable<Result<Page<PointOrder>>> getPointOrder(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("pointProduct/getPointProductList")
    Flowable<Result<Page<PointProduct>>> getPointProduct(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @POST("order/submitSales")
    Flowable<Result<OrderResp>> submitSales(@Body RequestBody body);

    /**
     * aliPay and wechatPay post to the same path with a RequestBody. They differ only in whether
     * the response payload is decoded as PayParam or WechatPayModel, so the caller must use the
     * method whose model matches the response the body requests.
     */
    @POST("api/pay")
    Flowable<Result<PayParam>> aliPay(@Body RequestBody body);

    @POST("api/pay")
    Flowable<Result<WechatPayModel>> wechatPay(@Body RequestBody body);

    /**
     * POST with its values in the query string and an empty body; recoveryType is an int and
     * always present.
     */
    @POST("order/returnOrder")
    Flowable<Result> returnOrder(@Query("orderCode") String orderCode, @Query("recoveryType") int recoveryType);

    @POST("order/cancel")
    @FormUrlEncoded
    Flowable<Result<String>> cancelOrder(@Field("orderCode") String orderCode);

    @POST("order/detail")
    @FormUrlEncoded
    Flowable<Result<OrderDetail>> getOrderDetail(@Field("orderCode") String orderCode);

    /**
     * Paged order list driven by a form map; the null-entry rule from getUserCard holds here too.
     */
    @POST("order/list")
    @FormUrlEncoded
    Flowable<Result<PageOrder>> getOrders(@FieldMap Map<String, Object> options);


    @POST("order/comment")
    Flowable<Result<String>> doComment(@Body RequestBody body);

    /**
     * skuId is a string field, dropped when null, while fav and storeId are ints and therefore
     * always sent.
     */
    @POST("user/doFav")
    @FormUrlEncoded
    Flowable<Result<String>> doFavor(@Field("skuId") String skuId, @Field("fav") int isFav
            , @Field("storeId") int storeId);


    /**
     * Form map paging again, decoding a Page of Toy.
     */
    @POST("user/getUserFav")
    @FormUrlEncoded
    Flowable<Result<Page<Toy>>> getUserFavor(@FieldMap Map<String, Object> options);


    @POST("user/recently")
    @FormUrlEncoded
    Flowable<Result<Page<Balance>>> getBalanceList(@FieldMap Map<String, Object> options);

    @POST("user/message/messageList")
    @FormUrlEncoded
    Flowable<Result<Page<Message>>> getMessage(@FieldMap Map<String, Object> options);

    //搜索玩具
    @POST("search/list")
    @FormUrlEncoded
    Flowable<Result<Page<Toy>>> getToyData(@FieldMap Map<String, Object> options);


    /**
     * Parameterless version of the hot-topic call. The overload further down hits the same path
     * with pageNum and pageSize, while this one sends no paging parameters at all.
     */
    @GET("homeV3/hotTopic")
    Flowable<Result<Page<HotTopic>>> getHotTopic();

    //登录验证码
    @POST("user/smsQuickLogin")
    @FormUrlEncoded
    Flowable<Result<String>> sendSMS(@Field("mobile") String mobile, @Field("smsType") int smsType);

    @POST("user/getCurrentQuickLoginCode")
    @FormUrlEncoded
    Flowable<Result<String>> getSMSCode(@Field("mobile") String mobile);

    /**
     * Carries the same mobile and smsType pair as sendSMS, but as query parameters on a GET rather
     * than form fields.
     */
    @GET("user/singleCallByTts")
    Flowable<Result> getVoiceSms(@Query("mobile") String mobile, @Query("smsType") int smsType);

    //社区搜索联想词
    @GET("searchV3/getNoteLenovoWords")
    Flowable<Result<List<String>>> getNoteLenvoWords(@Query("noteTitle") String noteTitle);

    //积分提醒
    @GET("user/getEconomy")
    Flowable<Result<Economy>> getEconomy();

    /**
     * Raw RequestBody like socialLogin, decoded into the same Login model.
     */
    @POST("user/social/bindMobileLogin")
    Flowable<Result<Login>> bindLogin(@Body RequestBody body);

    /**
     * nickName is URL-encoded into the query string, so characters outside plain ASCII arrive
     * percent-encoded.
     */
    @GET("user/checkNickName")
    Flowable<Result<CheckNickName>> checkNickName(@Query("nickName") String nickName);

    @GET("user/getSharePhoto")
    Flowable<Result<SharePhoto>> getSharePhoto();

    @GET("common/getShareUrl")
    Flowable<Result<String>> getShareUrl();

    //积分攻略
    @GET("user/getDevelopmentPage")
    Flowable<Result<MemberRulePage>> getDp();

    //会员规则
    @GET("user/getMemberRulePage")
    Flowable<Result<MemberRulePage>> getMrp();

    //骑宝搜索
    @GET("search/list")
    Flowable<Result<List<QbSearchToy>>> searchToy(@Query("keyword") String keyword);

    //积分记录
    @GET("user/getUserIntegralLogs/{userId}/{pageNum}/{pageSize}")
    Flowable<Result<Page<PointRecord>>> getUserIntegral(@Path("userId") int userId, @Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    //会员中心
    @GET("user/development/getMonthSignIn")
    Flowable<ResultList<SignList>> getMonthSign();

    /**
     * Parameterless GET with a raw Result, so no typed payload is declared.
     */
    @GET("user/development/signIn")
    Flowable<Result> toSign();
    @FormUrlEncoded
    @POST("user/getSkuFavStatus")
    Flowable<Result<Integer>> getSkuFavStatus(@Field("skuId") String skuId);
    //智能搜索赛选条件页面
    @GET("search/searchCondition")
    Flowable<Result<FilterData>> getToyFilter();

    /**
     * Overload of getToyFilter on the same path that adds productType as a query parameter. The
     * version above sends the request without it.
     */
    @GET("search/searchCondition")
    Flowable<Result<FilterData>> getToyFilter(@Query("productType")int productType);

    //筛选查询结果
    @POST("search/list")
    @FormUrlEncoded
    Flowable<Result<Page<StoreDetails.ListBean>>> getFilterToy(@FieldMap Map<String, Object> options);
    //门店列表
    @POST("delivery/station/getStationAreas")
    Flowable<Result<StoreList>> getStoreList();
    //筛选门店列表
    @POST("home/getStoreList")
    Flowable<Result<StoreListData>> getStoreList(@Body OffLineStoreBody body);
    /**
     * lng and lat are strings, so their text is sent exactly as given with no number formatting.
     * skuId is an int and always present.
     */
    @GET("product/nearestStore")
    Flowable<Result<StoreListData.ListBean>> nearestStore(@Query("skuId") int skuId,@Query("lng")String lng,@Query("lat")String lat);
    /**
     * Only one skuId is sent, yet the payload is a ResultList of Detail entries rather than a
     * single object.
     */
    @FormUrlEncoded
    @POST("product/desc")
    Flowable<ResultList<Detail>> getToyDesc(@Field("skuId") String skuId);

    //商品评论
    @FormUrlEncoded
    @POST("product/queryCommentTwo")
    Flowable<Result<CommentOne>> queryComment(@Field("skuId")String skuId);
    //商品评论
    @FormUrlEncoded
    @POST("product/queryComment")
    Flowable<Result<Page<Comment>>> queryComment(@FieldMap Map<String, Object> options);

    //骑宝数据
    @FormUrlEncoded
    @POST("product/info")
    Flowable<Result<Toy>> getToyInfo(@Field("skuId")String skuId);

    /**
     * Raw RequestBody, handled the same way as socialLogin.
     */
    @POST("user/member/storeMemberList")
    Flowable<Result<Member>> getMemberList(@Body RequestBody body);

    /**
     * The path is a full URL, which Retrofit uses in place of the base URL, so this upload does
     * not depend on the client's base URL. Each array element becomes one part. An empty array
     * fails when OkHttp builds the multipart body, because a multipart body needs at least one
     * part.
     */
    @HTTP(hasBody = true, method = "POST", path = "http://203.0.113.10:9529/gateway/file/uploadNote")
    @Multipart
    Flowable<Result<List<String>>> uploadNote(@Part MultipartBody.Part[] files);

    /**
     * Also an absolute URL that ignores the base URL. The file goes in the multipart body while
     * params travels URL-encoded in the query string, so a long params value lengthens the URL
     * itself.
     */
    @HTTP(hasBody = true, method = "POST", path = "http://203.0.113.10:9529/gateway//note/createNote")
    @Multipart
    Flowable<Result> createNote(@Part MultipartBody.Part file,@Query("params") String params);
    /**
     * Overload without a file that uses the relative path. params goes only in the query string,
     * and the body is empty.
     */
    @POST("note/createNote")
    Flowable<Result> createNote(@Query("params") String params);

    /**
     * 我的圈子部分
     */
    //我收到的评论以及赞
    @GET("user/message/noteCommentMessageLists")
    Flowable<Result<List<CommitList>>> commitList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //筘我的赞
    @GET("user/message/getLikeCollentionUserMessages")
    Flowable<Result<List<LikeCollect>>> likeList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //新的粉丝
    @GET("user/message/followUserLists")
    Flowable<Result<List<NewFans>>> newFans(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //地址有关
    @GET("user/address/queryUserAddress")
    Flowable<ResultList<Address>> queryUserAddress();

    /**
     * addressId is a string form field here, while many other calls take ids as ints, so the
     * caller converts it.
     */
    @POST("user/address/updateDefaultUserAddress")
    @FormUrlEncoded
    Flowable<Result<String>> defaultUserAddress(@Field("addressId") String addressId);

    @POST("user/address/deleteUserAddress")
    @FormUrlEncoded
    Flowable<Result<String>> delUserAddress(@Field("addressId") String addressId);

    /**
     * Adding and updating an address both take a caller-encoded RequestBody; only the path
     * differs.
     */
    @POST("user/address/addUserAddress")
    Flowable<Result<String>> addUserAddress(@Body RequestBody body);

    @POST("user/address/updateUserAddress")
    Flowable<Result<String>> updateUserAddress(@Body RequestBody body);

    /**
     * 资金明细
     */
    @POST("user/getDepositList")
    @FormUrlEncoded
    Flowable<Result<Page<Deposit>>> getDepositList(@FieldMap Map<String, Object> options);

    //商品预约
    @FormUrlEncoded
    @POST("product/productAppointment")
    Flowable<Result<String>> appointment(@Field("skuId") int skuId,@Field("storeId")int storeId);

    //预约管理
    @FormUrlEncoded
    @POST("user/getProductAppointment")
    Flowable<Result<Page<Toy>>> getProductAppointment(@FieldMap Map<String, Object> options);

    /**
     * The appointment listing and cancelling calls both send a form map and decode a Page of Toy.
     */
    @FormUrlEncoded
    @POST("product/productAppointmentUserList")
    Flowable<Result<Page<Toy>>> getProductAppointmentList(@FieldMap Map<String, Object> options);

    @FormUrlEncoded
    @POST("product/deleteAppointment")
    Flowable<Result<Page<Toy>>> cancelProductAppointment(@FieldMap Map<String, Object> options);

    //我的宝宝信息
    @GET("userMyBaby/getBabyInfo/{babyId}")
    Flowable<Result<MyBabyInfo>> getBabyInfo(@Path("babyId") int babyId);

    //根据其它用户的手机号获取宝宝信息
    @GET("userMyBaby/getBabyInfo")
    Flowable<Result> getMyBabyInfoByPhone(@Query("loginMobile") String loginMobile);

    /**
     * The BabyInfoBody model is serialized by the registered converter, unlike the RequestBody
     * methods, where the caller supplies the encoded body.
     */
    @POST("userMyBaby/intBabyInfo/")
    Flowable<Result> submitBabyInfo(@Body BabyInfoBody babyInfoBody);

    /**
     * Form-map update; the null-entry rule applies, so unchanged fields are left out rather than
     * set to null.
     */
    @FormUrlEncoded
    @POST("userMyBaby/updateBabyInfo")
    Flowable<Result> updateBabyInfo(@FieldMap Map<String, Object> options);

    @POST("comment/addComment")
    Flowable<Result> addComment(@Body RequestBody requestBody);

    /**
     * GET with noteId and commentId as int query parameters, so both are always sent.
     */
    @GET("comment/updateCommentStatus")
    Flowable<Result> delComment(@Query("noteId") int noteId, @Query("commentId") int commentId);

    /**
     * getFatherCommit pages by noteId and getSonCommit pages by commentId. Each takes its own
     * pageNum and pageSize, so the two levels are paged independently.
     */
    @GET("comment/getFatherComment")
    Flowable<Result<Page<Commit>>> getFatherCommit(@Query("noteId") int noteId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("comment/getSecondCommengs")
    Flowable<Result<Page<Commit>>> getSonCommit(@Query("commentId") int commentId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 笔记
     */
    @POST("homeV3/findNoteList")
    Flowable<Result<Page<MomentItem>>> findNoteList(@Body RequestBody requestBody);

    @GET("homeV3/hotTopic")
    Flowable<Result<Page<HotTopic>>> getHotTopic(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * albumId, pageNum and pageSize are all int query parameters, always present.
     */
    @GET("noteCollectAlbum/getNoteListByCollectionAlbum")
    Flowable<Result<Page<MomentItem>>> getAlbumHome(@Query("albumId") int albumId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("noteCollectAlbum/myCollectionAlbumList")
    Flowable<ResultList<AlbumCollectionList>> getCollectionAlbumList();
    //创建新相册
    @POST("noteCollectAlbum/createCollectionAlbum")
    Flowable<Result> createAlbum(@Body RequestBody body);

    //修改相册
    @POST("noteCollectAlbum/updateCollectionAlbum")
    Flowable<Result> updateAlbum(@Body RequestBody body);

    /**
     * noteIds is one query string, so several ids are joined by the caller, and albumId is sent
     * alongside it.
     */
    @GET("noteCollectAlbum/intoCollectionAlbum")
    Flowable<Result> movetoAlbum(@Query("noteIds") String noteIds, @Query("albumId") int albumId);

    /**
     * Takes the same single noteIds string as movetoAlbum but no albumId.
     */
    @GET("noteCollectAlbum/moveOutCollectionAlbum")
    Flowable<Result> delNoteByAlbum(@Query("noteIds") String noteIds);

    @GET("noteCollectAlbum/getAllCollectionAlbum")
    Flowable<ResultList<AblumList>> getAlbumList(@Query("userId") int userId);

    //关注话题
    @GET("note/followTopicOrNot")
    Flowable<Result> followTopic(@Query("topicId") int topicId);

    /**
     * searchUser and searchTopic post to the same path with a RequestBody. They decode the
     * response into different page item models, UserList here and FollowTopicList next.
     */
    @POST("homeV3/searchUserAndTopic")
    Flowable<Result<Page<UserList>>> searchUser(@Body RequestBody body);

    @POST("homeV3/searchUserAndTopic")
    Flowable<Result<Page<FollowTopicList>>> searchTopic(@Body RequestBody body);

    /**
     * Overload of searchTopic on a different path. It takes a query parameter instead of a body
     * and decodes an unpaged list of HotTopic.
     */
    @POST("noteTopic/searchTopic")
    Flowable<Result<List<HotTopic>>> searchTopic(@Query("topicName") String topicName);

    //收藏
    @GET("note/noteCollectionOrNot/{noteId}")
    Flowable<Result> favNote(@Path("noteId") int noteId, @Query("albumId") int albumId);

    //收藏
    @GET("note/noteCollectionOrNot/{noteId}")
    Flowable<Result> favNote(@Path("noteId") int noteId);

    //关注用户
    @GET("note/followOrNot/{userId}")
    Flowable<Result> followUser(@Path("userId") int userId);

    //点贊
    @GET("note/noteLikeOrNot/{noteId}")
    Flowable<Result> likeNote(@Path("noteId") int noteId);

    /**
     * Returns the same User model as getUserInfo, but selected by a userId query parameter on
     * another path.
     */
    @GET("note/userNoteStaticsInfo")
    Flowable<Result<User>> getUserInfoById(@Query("userId") int userId);

    @GET("note/myNoteLike")
    Flowable<Result<Page<MomentItem>>> getLikeNoteList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("note/noteCollect")
    Flowable<Result<Page<MomentItem>>> getFavNoteList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("userId") int userId);

    /**
     * noteType is a boxed Integer, so passing null makes Retrofit omit it. For example, the query
     * becomes pageNum=1&pageSize=20&userId=5 with no noteType, while the int parameters are always
     * sent.
     */
    @GET("note/noteList")
    Flowable<Result<Page<MomentItem>>> getNoteList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("userId") int userId, @Query("noteType") Integer noteType);

    /**
     * The fans, follow and topic-follow lists share one shape: pageNum, pageSize and userId as int
     * query parameters.
     */
    @GET("note/myFans")
    Flowable<Result<Page<UserList>>> getFansList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("userId") int userId);

    @GET("note/myFollow")
    Flowable<Result<Page<UserList>>> getFollowList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("userId") int userId);

    @GET("note/topicFollow")
    Flowable<Result<Page<FollowTopicList>>> getFollowTopicList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("userId") int userId);
    //举报笔记
    @FormUrlEncoded
    @POST("note/noteReport")
    Flowable<Result> noteReport(@FieldMap Map<String, Object> options);
    /**
     * 首页2
     */

    @GET("noteTopic/getOneNoteTopicDetail")
    Flowable<Result<NoteTopicHome>> getNoteTopicHome(@Query("noteTopicId") int noteTopicId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("type") int type);

    //商品推荐
    @POST("home/hotCommodity")
    Flowable<Result<Page<HotWeek>>> getHotWeek(@Body HotWeekBody body);
    //首页门店列表
    @POST("home/offLineStore")
    Flowable<Result<OffLineStore>> getOffLineStore(@Body OffLineStoreBody body);
    //新品推荐
    @POST("home/newProduct")
    Flowable<Result<List<HotWeek>>> getNewProduct();

    /**
     * Arguments come in pageSize, pageNum order, the reverse of most paging methods here. Both are
     * ints, so passing them the other way round silently swaps the two query values.
     */
    @GET("memberCard/order/allOrderList")
    Flowable<Result<Page<MemberOrder>>> getMemberOrderList(@Query("pageSize") int pageSize,@Query("pageNum") int pageNum);

    /**
     * Parameterless GET whose payload is a ResultList of BlackList entries.
     */
    @GET("user/pullBlackList")
    Flowable<ResultList<BlackList>> getBlackList();
    /**
     * userId and status both go in the query string as ints and are always sent.
     */
    @GET("user/pullBlack")
    Flowable<Result> pullBlac(@Query("userId") int userId,@Query("status") int status);

    //首页图

    @GET("home/slider")
    Flowable<ResultList<Advert>> getHomeAdvert();
    //获取手机通讯录中的好友
    @POST("user/getMailListFriends")
    Flowable<Result<List<UserList>>> getPhoneFriends(@Query("phoneNumbers") List<String> phoneNumbers);
    //搜索用户
    @GET("user/searchFriends/{searchWords}")
    Flowable<Result<List<UserList>>> searchFriends(@Path(value = "searchWords") String searchWords);
    //推荐追踪
    @GET("user/recommendFriends")
    Flowable<Result<Page<UserList>>> getRecommendFriend(@Query("pageSize")int pageSize,@Query("pageNum")int pageNum);
    //笔记获取热门搜索
    @GET("searchV3/getHotTopics")
    Flowable<Result<List<HotNote>>> getHotNote();
    //能租产品列表
    @POST("product/getRentProdcutList")
    Flowable<Result<Page<MomentRent>>> getMomentRent(@Body RequestBody baody);
    //门店详情列表
    @GET("home/storeInfo")
    Flowable<Result<StoreDetails>> getStoreDetails(@Query("storeId")int storeId, @Query("pageNum")int pageNum, @Query("pageSize")int pageSize);
    //商销产品列表
    @POST("commissionSale/getInfoList")
    Flowable<Result<Page<MomentProduct>>> getMomentProductList(@Body RequestBody baody);

    /**
     * Same path as getMomentProductList above; the response is decoded as a page of SaleToyList
     * instead of MomentProduct.
     */
    @POST("commissionSale/getInfoList")
    Flowable<Result<Page<SaleToyList>>> getSaleToyList(@Body RequestBody baody);

    /**
     * Paged sale-order query driven by a caller-built RequestBody rather than query parameters.
     */
    @POST("commissionSaleOrder/PageInfo")
    Flowable<Result<Page<SaleOrder>>> getSaleToyOrderList(@Body RequestBody baody);
    //笔记详情内容
    @GET("note/getOneNoteInfo")
    Flowable<Result<MomentDetails>> getMomentDetails(@Query("noteId")int noteId);

    //视频列表
    @POST("homeV3/videoList")
    Flowable<Result<List<MomentDetails>>> getVideoList(@Body RequestBody baody);
    //评论操作
    @GET("comment/commentPraise")
    Flowable<Result> likeCommit(@Query("commentId")int commentId, @Query("type")int type);

    //根据地址获取附近地标
    @GET("note/getNearbyLandmarksByAddress")
    Flowable<Result<List<NearbyLandmarks.PoisBean>>> getLandmarksByAddress(@Query("address")String address, @Query("pageNum")int pageNum,@Query("pageSize") int pageSize);
    //追踪关注的人的笔记
    @POST("homeV3/nearbyFollowNoteList")
    Flowable<Result<Page<MomentItem>>> nearbyFollowNoteList(@Body RequestBody requestBody);

    /**
     * lat and lng are doubles, written in their default string form, so 31.23 is sent as 31.23 and
     * a whole value such as 120 as 120.0.
     */
    @GET("note/getNearbyLandmarks")
    Flowable<Result<NearbyLandmarks>> getNearbyLandmarks( @Query("lat")double lat, @Query("lng")double lng);

    //删除笔记
    @POST("note/updateNoteStatus")
    Flowable<Result> deleteNote(@Query("noteId")int noteId, @Query("status")int status);
    //将笔记设置为私密状态
    @GET("note/updateNoteVisible")
    Flowable<Result> updateNoteVisible(@Query("noteId")int noteId);

    //获取门店首页配置
    @GET("storeHomepage/getStoreHomepage")
    Flowable<ResultList<StoreHomeConfig>> getStoreHomeConfig(@Query("storeId") int storeId);
}
