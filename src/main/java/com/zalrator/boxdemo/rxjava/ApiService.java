/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava Observable of a
 * StatusCode envelope whose payload type is the bean the converter binds the answer's data to. A
 * request is built by passing HttpUtil.getRequsetBean(context, json) as the body, which adds the
 * member id from AbsSuperApplication to the caller's JSON. The returned Observable is composed
 * with the raw transformer from RxHelper.getObservaleTransformer, so the call runs on the io
 * scheduler and answers on the main thread. Then HttpUtil.toSubscribe casts it back to
 * Observable<StatusCode<T>>, hands it to a ProgressSubscriber and stops it on the screen's STOP or
 * DESTROY. ProgressSubscriber routes by the envelope's code, with 200 meaning success.
 */
package com.zalrator.boxdemo.rxjava;

import com.zalrator.boxdemo.bean.CommodityTeamBuyData;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.DataInfo1;
import com.zalrator.boxdemo.bean.GoodsOrderData;
import com.zalrator.boxdemo.bean.VenusData;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * The server's API: each method posts its RequestBean (JSON) to the path named after the method,
 * and the answer is a StatusCode envelope.
 */
public interface ApiService {
    /**
     * Each Observable returned here is cold: nothing is sent until it is subscribed, and each
     * subscription makes its own HTTP call. When HttpUtil's takeUntil fires on STOP or DESTROY,
     * the subscription is disposed and the call in flight is cancelled, so the subscriber's
     * callbacks are not reached. A null body is rejected by Retrofit with an
     * IllegalArgumentException rather than posting an empty request.
     */
    @POST("addParents")
    Observable<StatusCode<DataInfo>> addParents(@Body RequestBean body);

    /**
     * The payload type is read from the full generic return type, so switching VenusData to
     * DataInfo here changes which bean every caller of this endpoint receives. Callers must name
     * the same type when they build their ProgressSubscriber, because toSubscribe's cast is
     * unchecked.
     */
    @POST("aPPBvenueIntroduce")
    Observable<StatusCode<VenusData>> aPPBvenueIntroduce(@Body RequestBean body);

    @POST("appTeamBuyInfo")
    Observable<StatusCode<CommodityTeamBuyData>> appTeamBuyInfo(@Body RequestBean body);

    /**
     * With the RxJava 2 call adapter, an HTTP error status (for example 500) arrives as an
     * HttpException. That is not an IOException, so ProgressSubscriber shows the exception's
     * message instead of its network-failure text. Only a 2xx response is parsed into the
     * StatusCode envelope that is checked for 200.
     */
    @POST("baseEnterInfo")
    Observable<StatusCode<DataInfo>> baseEnterInfo(@Body RequestBean body);

    @POST("BoxingVideoId")
    Observable<StatusCode<DataInfo>> BoxingVideoId(@Body RequestBean body);

    @POST("brillWorkList")
    Observable<StatusCode<DataInfo>> brillWorkList(@Body RequestBean body);

    @POST("cancelOrder")
    Observable<StatusCode<DataInfo>> cancelOrder(@Body RequestBean body);

    @POST("CommentPraise")
    Observable<StatusCode<DataInfo>> CommentPraise(@Body RequestBean body);

    @POST("CommentReply")
    Observable<StatusCode<DataInfo>> CommentReply(@Body RequestBean body);

    @POST("commentReportAdd")
    Observable<StatusCode<DataInfo>> commentReportAdd(@Body RequestBean body);

    @POST("countersign")
    Observable<StatusCode<DataInfo>> countersign(@Body RequestBean body);

    @POST("courseCollection")
    Observable<StatusCode<GoodsOrderData>> courseCollection(@Body RequestBean body);

    @POST("courseInfoDetailed")
    Observable<StatusCode<VenusData>> courseInfoDetailed(@Body RequestBean body);

    @POST("courseInfoList")
    Observable<StatusCode<VenusData>> courseInfoList(@Body RequestBean body);

    @POST("courseInfoTypeList")
    Observable<StatusCode<VenusData>> courseInfoTypeList(@Body RequestBean body);

    @POST("courseRefundDetails")
    Observable<StatusCode<VenusData>> courseRefundDetails(@Body RequestBean body);

    @POST("courseRefundReceipt")
    Observable<StatusCode<VenusData>> courseRefundReceipt(@Body RequestBean body);

    /**
     * With Object as the payload type, the envelope's data is bound to no bean. ProgressSubscriber
     * still decides success and failure from the code alone, so callers get the outcome and the
     * server message.
     */
    @POST("delCommodityComment")
    Observable<StatusCode<Object>> delCommodityComment(@Body RequestBean body);

    @POST("delDynamic")
    Observable<StatusCode<DataInfo>> delDynamic(@Body RequestBean body);

    @POST("deleteCollectionVideo")
    Observable<StatusCode<DataInfo>> deleteCollectionVideo(@Body RequestBean body);

    @POST("deleteRelation")
    Observable<StatusCode<DataInfo>> deleteRelation(@Body RequestBean body);

    @POST("downloadVideoInfo")
    Observable<StatusCode<CommodityTeamBuyData>> downloadVideoInfo(@Body RequestBean body);

    @POST("dynamicComment")
    Observable<StatusCode<DataInfo>> dynamicComment(@Body RequestBean body);

    @POST("DynamicList")
    Observable<StatusCode<DataInfo>> DynamicList(@Body RequestBean body);

    @POST("dynamicPraise")
    Observable<StatusCode<DataInfo>> dynamicPraise(@Body RequestBean body);

    @POST("findExchangeRecords")
    Observable<StatusCode<DataInfo>> findExchangeRecords(@Body RequestBean body);

    @POST("gameAlbumList")
    Observable<StatusCode<DataInfo>> gameAlbumList(@Body RequestBean body);

    @POST("getAfterSaleMoney")
    Observable<StatusCode<DataInfo>> getAfterSaleMoney(@Body RequestBean body);

    @POST("getBannerAndGoods")
    Observable<StatusCode<DataInfo>> getBannerAndGoods(@Body RequestBean body);

    @POST("getBrillWorkDetail")
    Observable<StatusCode<DataInfo>> getBrillWorkDetail(@Body RequestBean body);

    @POST("getBusinessId")
    Observable<StatusCode<DataInfo>> getBusinessId(@Body RequestBean body);

    @POST("getDynamicDetails")
    Observable<StatusCode<DataInfo>> getDynamicDetails(@Body RequestBean body);

    /**
     * DataInfo1 and DataInfo are separate payload beans; an endpoint's answer binds only to the
     * type named here. Changing the type of a shared endpoint therefore affects every screen that
     * calls it.
     */
    @POST("getFictitious")
    Observable<StatusCode<DataInfo1>> getFictitious(@Body RequestBean body);

    @POST("getInfo")
    Observable<StatusCode<DataInfo>> getInfo(@Body RequestBean body);

    @POST("getInvestment")
    Observable<StatusCode<DataInfo>> getInvestment(@Body RequestBean body);

    @POST("getInviteInfo")
    Observable<StatusCode<VenusData>> getInviteInfo(@Body RequestBean body);

    @POST("getMemberRank")
    Observable<StatusCode<DataInfo>> getMemberRank(@Body RequestBean body);

    @POST("getPlatformOrVenue")
    Observable<StatusCode<DataInfo>> getPlatformOrVenue(@Body RequestBean body);

    @POST("getpolicydetatil")
    Observable<StatusCode<DataInfo>> getpolicydetatil(@Body RequestBean body);

    @POST("getRank")
    Observable<StatusCode<DataInfo>> getRank(@Body RequestBean body);

    @POST("getSchoolIntroduce")
    Observable<StatusCode<DataInfo>> getSchoolIntroduce(@Body RequestBean body);

    @POST("getShopList")
    Observable<StatusCode<DataInfo>> getShopList(@Body RequestBean body);

    @POST("getStudentCheckCalendar")
    Observable<StatusCode<DataInfo>> getStudentCheckCalendar(@Body RequestBean body);

    @POST("getStudentInfo")
    Observable<StatusCode<DataInfo>> getStudentInfo(@Body RequestBean body);

    @POST("getStudentRankList")
    Observable<StatusCode<DataInfo>> getStudentRankList(@Body RequestBean body);

    @POST("getVenueList")
    Observable<StatusCode<VenusData>> getVenueList(@Body RequestBean body);

    @POST("hotSearch")
    Observable<StatusCode<DataInfo>> hotSearch(@Body RequestBean body);

    @POST("incomeResult")
    Observable<StatusCode<DataInfo>> incomeResult(@Body RequestBean body);

    @POST("integralDetails")
    Observable<StatusCode<DataInfo>> integralDetails(@Body RequestBean body);

    @POST("inviteAllList")
    Observable<StatusCode<VenusData>> inviteAllList(@Body RequestBean body);

    @POST("inviteList")
    Observable<StatusCode<VenusData>> inviteList(@Body RequestBean body);

    @POST("isMsgRead")
    Observable<StatusCode<DataInfo>> isMsgRead(@Body RequestBean body);

    @POST("masterDetail")
    Observable<StatusCode<DataInfo>> masterDetail(@Body RequestBean body);

    @POST("MasterInfoListDetails")
    Observable<StatusCode<VenusData>> MasterInfoListDetails(@Body RequestBean body);

    @POST("masterList")
    Observable<StatusCode<DataInfo>> masterList(@Body RequestBean body);

    @POST("masterPraise")
    Observable<StatusCode<DataInfo>> masterPraise(@Body RequestBean body);

    @POST("memberRelation")
    Observable<StatusCode<DataInfo>> memberRelation(@Body RequestBean body);

    @POST("myCommodityCommentList")
    Observable<StatusCode<DataInfo1>> myCommodityCommentList(@Body RequestBean body);

    @POST("myDynamicList")
    Observable<StatusCode<DataInfo>> myDynamicList(@Body RequestBean body);

    @POST("myIntegral")
    Observable<StatusCode<DataInfo>> myIntegral(@Body RequestBean body);

    @POST("newInfo")
    Observable<StatusCode<DataInfo1>> newInfo(@Body RequestBean body);

    @POST("newsCommentPraise")
    Observable<StatusCode<DataInfo1>> newsCommentPraise(@Body RequestBean body);

    @POST("newsCommentSave")
    Observable<StatusCode<DataInfo1>> newsCommentSave(@Body RequestBean body);

    @POST("newsList")
    Observable<StatusCode<DataInfo>> newsList(@Body RequestBean body);

    @POST("newsRecommendVideo")
    Observable<StatusCode<DataInfo>> newsRecommendVideo(@Body RequestBean body);

    @POST("newsSchoolDetails")
    Observable<StatusCode<DataInfo>> newsSchoolDetails(@Body RequestBean body);

    @POST("newsSchoolList")
    Observable<StatusCode<DataInfo>> newsSchoolList(@Body RequestBean body);

    @POST("newsVideoCommentList")
    Observable<StatusCode<DataInfo1>> newsVideoCommentList(@Body RequestBean body);

    @POST("newTypes")
    Observable<StatusCode<DataInfo>> newTypes(@Body RequestBean body);

    @POST("noticeList")
    Observable<StatusCode<DataInfo>> noticeList(@Body RequestBean body);

    @POST("orderDetails")
    Observable<StatusCode<VenusData>> orderDetails(@Body RequestBean body);

    @POST("parentStudentList")
    Observable<StatusCode<DataInfo>> parentStudentList(@Body RequestBean body);

    @POST("profitList")
    Observable<StatusCode<DataInfo>> profitList(@Body RequestBean body);

    @POST("refreshUploadVideoPz")
    Observable<StatusCode<DataInfo>> refreshUploadVideoPz(@Body RequestBean body);

    @POST("regionList")
    Observable<StatusCode<DataInfo>> regionList(@Body RequestBean body);

    @POST("relationList")
    Observable<StatusCode<DataInfo>> relationList(@Body RequestBean body);

    @POST("selectAllCourseRecommend")
    Observable<StatusCode<VenusData>> selectAllCourseRecommend(@Body RequestBean body);

    @POST("selectAttentionList")
    Observable<StatusCode<DataInfo>> selectAttentionList(@Body RequestBean body);

    @POST("selectGameAlbumClassify")
    Observable<StatusCode<DataInfo>> selectGameAlbumClassify(@Body RequestBean body);

    @POST("SetAfterSale")
    Observable<StatusCode<DataInfo>> SetAfterSale(@Body RequestBean body);

    @POST("shareInfo")
    Observable<StatusCode<CommodityTeamBuyData>> shareInfo(@Body RequestBean body);

    @POST("shopDetails")
    Observable<StatusCode<DataInfo>> shopDetails(@Body RequestBean body);

    @POST("studentCommentList")
    Observable<StatusCode<DataInfo>> studentCommentList(@Body RequestBean body);

    @POST("studentCourseList")
    Observable<StatusCode<DataInfo>> studentCourseList(@Body RequestBean body);

    @POST("StudentSubmitWork")
    Observable<StatusCode<DataInfo>> StudentSubmitWork(@Body RequestBean body);

    @POST("updateMember")
    Observable<StatusCode<DataInfo>> updateMember(@Body RequestBean body);

    @POST("updateVideoInfo")
    Observable<StatusCode<DataInfo1>> updateVideoInfo(@Body RequestBean body);

    @POST("venueDetail")
    Observable<StatusCode<VenusData>> venueDetail(@Body RequestBean body);

    @POST("venueMasterList")
    Observable<StatusCode<VenusData>> venueMasterList(@Body RequestBean body);

    @POST("venuePointsRanking")
    Observable<StatusCode<DataInfo>> venuePointsRanking(@Body RequestBean body);

    @POST("venuePraise")
    Observable<StatusCode<DataInfo1>> venuePraise(@Body RequestBean body);

    @POST("videoCommentList")
    Observable<StatusCode<DataInfo1>> videoCommentList(@Body RequestBean body);

    @POST("videoCommentRepaySave")
    Observable<StatusCode<DataInfo>> videoCommentRepaySave(@Body RequestBean body);

    @POST("videoCommentSave")
    Observable<StatusCode<DataInfo1>> videoCommentSave(@Body RequestBean body);

    @POST("videoCommentUp")
    Observable<StatusCode<DataInfo>> videoCommentUp(@Body RequestBean body);

    @POST("videoList")
    Observable<StatusCode<DataInfo>> videoList(@Body RequestBean body);

    @POST("videoLoveList")
    Observable<StatusCode<DataInfo>> videoLoveList(@Body RequestBean body);

    @POST("videoSave")
    Observable<StatusCode<DataInfo>> videoSave(@Body RequestBean body);

    @Multipart
    @POST("uploadfile1")
    Observable<StatusCode<Object>> uploadfile1(@Query("businessId") String businessId, @Query("bizType") String bizType,
                                               @Part MultipartBody.Part file);

    /**
     * Each element of the list becomes one body part, in list order. An empty list with no other
     * parts leaves the multipart body without parts, which OkHttp refuses to build, so the request
     * fails and the error reaches the subscriber's onError instead of posting nothing.
     */
    @Multipart
    @POST("upLoadFileList")
    Observable<StatusCode<Object>> upLoadFileList(@Query("id") String id, @Query("fieldName") String fieldName,
                                                  @Query("suffix") String suffix, @Part List<MultipartBody.Part> files);

    // --- account, profile, settings, messages ---
    @POST("sendCode")
    Observable<StatusCode<DataInfo>> sendCode(@Body RequestBean body);

    /**
     * The login answers (login, register, thirdLogin and bindThird) share UserInfo as the payload.
     * A bean change there affects every sign-in path at once. The body still comes from
     * getRequsetBean, so it carries whatever member id AbsSuperApplication holds at that moment.
     */
    @POST("login")
    Observable<StatusCode<com.zalrator.boxdemo.bean.UserInfo>> login(@Body RequestBean body);

    @POST("register")
    Observable<StatusCode<com.zalrator.boxdemo.bean.UserInfo>> register(@Body RequestBean body);

    @POST("thirdLogin")
    Observable<StatusCode<com.zalrator.boxdemo.bean.UserInfo>> thirdLogin(@Body RequestBean body);

    @POST("bindThird")
    Observable<StatusCode<com.zalrator.boxdemo.bean.UserInfo>> bindThird(@Body RequestBean body);

    @POST("checkCode")
    Observable<StatusCode<DataInfo>> checkCode(@Body RequestBean body);

    @POST("resetPassword")
    Observable<StatusCode<DataInfo>> resetPassword(@Body RequestBean body);

    @POST("updatePhone")
    Observable<StatusCode<com.zalrator.boxdemo.bean.UserInfo>> updatePhone(@Body RequestBean body);

    @POST("getMemberInfo")
    Observable<StatusCode<com.zalrator.boxdemo.bean.UserInfo>> getMemberInfo(@Body RequestBean body);

    /**
     * memberId travels as a query parameter while the image travels as the single body part. A
     * null memberId drops the parameter from the URL, and the server then sees no id at all rather
     * than the string "null".
     */
    @Multipart
    @POST("uploadHead")
    Observable<StatusCode<com.zalrator.boxdemo.bean.UserInfo>> uploadHead(@Query("memberId") String memberId,
                                                                         @Part MultipartBody.Part file);

    /**
     * memberId, realName and idCard are URL-encoded into the query string; only the list of files
     * goes in the multipart body. With an empty file list there are no parts, and building the
     * request fails as with upLoadFileList.
     */
    @Multipart
    @POST("idCardAuth")
    Observable<StatusCode<com.zalrator.boxdemo.bean.UserInfo>> idCardAuth(@Query("memberId") String memberId,
                                                                         @Query("realName") String realName,
                                                                         @Query("idCard") String idCard,
                                                                         @Part List<MultipartBody.Part> files);

    /**
     * The nested generic StatusCode<ListData<MessageBean>> is kept intact through reflection on
     * this method's signature. That lets the converter bind each list element as a MessageBean
     * rather than an untyped map. Callers' ProgressSubscriber type must match it exactly.
     */
    @POST("messageList")
    Observable<StatusCode<com.zalrator.boxdemo.bean.ListData<com.zalrator.boxdemo.bean.MessageBean>>> messageList(@Body RequestBean body);

    @POST("readMessage")
    Observable<StatusCode<DataInfo>> readMessage(@Body RequestBean body);


    // --- home, search, regions, venues, schools ---
    @POST("updateMemberRegion")
    Observable<StatusCode<DataInfo>> updateMemberRegion(@Body RequestBean body);

    @POST("reportAdd")
    Observable<StatusCode<DataInfo>> reportAdd(@Body RequestBean body);

    @POST("venueEvaluate")
    Observable<StatusCode<DataInfo>> venueEvaluate(@Body RequestBean body);

    @POST("evaluationDetail")
    Observable<StatusCode<VenusData>> evaluationDetail(@Body RequestBean body);

    // --- courses, booking, tasks, dynamics, parents ---
    @POST("submitCourseOrder")
    Observable<StatusCode<VenusData>> submitCourseOrder(@Body RequestBean body);

    @POST("venueOrderList")
    Observable<StatusCode<VenusData>> venueOrderList(@Body RequestBean body);

    @POST("cancelCourseOrder")
    Observable<StatusCode<DataInfo>> cancelCourseOrder(@Body RequestBean body);

    @POST("delCourseOrder")
    Observable<StatusCode<DataInfo>> delCourseOrder(@Body RequestBean body);

    @POST("subscribePlace")
    Observable<StatusCode<DataInfo>> subscribePlace(@Body RequestBean body);

    /**
     * Uses the same ListData wrapper as messageList, with ReservationBean as the element type.
     * Paged list endpoints in this interface share ListData, while other list endpoints still
     * return DataInfo or VenusData and keep their rows inside those beans.
     */
    @POST("placeReservationList")
    Observable<StatusCode<com.zalrator.boxdemo.bean.ListData<com.zalrator.boxdemo.bean.ReservationBean>>> placeReservationList(@Body RequestBean body);

    @POST("myVenueEvaluateList")
    Observable<StatusCode<VenusData>> myVenueEvaluateList(@Body RequestBean body);

    @POST("delVenueEvaluate")
    Observable<StatusCode<DataInfo>> delVenueEvaluate(@Body RequestBean body);


    // --- short videos ---
    @POST("myReleaseList")
    Observable<StatusCode<com.zalrator.boxdemo.bean.ListData<com.zalrator.boxdemo.bean.ScoreData>>> myReleaseList(@Body RequestBean body);

    @POST("deleteReleaseVideo")
    Observable<StatusCode<DataInfo>> deleteReleaseVideo(@Body RequestBean body);

    @POST("videoCollectList")
    Observable<StatusCode<DataInfo>> videoCollectList(@Body RequestBean body);

    @POST("deleteVideoCollect")
    Observable<StatusCode<DataInfo>> deleteVideoCollect(@Body RequestBean body);

    /**
     * The payload is MemberInfo rather than DataInfo. A screen showing this answer must subscribe
     * with ProgressSubscriber<MemberInfo> for its _onNext to receive the right type.
     */
    @POST("videoHomePage")
    Observable<StatusCode<com.zalrator.boxdemo.bean.MemberInfo>> videoHomePage(@Body RequestBean body);

    // --- boxing videos, notices, news, lectures ---
    @POST("memberVideoList")
    Observable<StatusCode<DataInfo>> memberVideoList(@Body RequestBean body);

    @POST("followList")
    Observable<StatusCode<DataInfo>> followList(@Body RequestBean body);

    @POST("newsCommentDetail")
    Observable<StatusCode<DataInfo1>> newsCommentDetail(@Body RequestBean body);

    // --- matches, race albums, teachers, recruitment ---

    // --- shop, goods, orders, after-sale, coupons, addresses ---
    @POST("shopHotSearch")
    Observable<StatusCode<List<String>>> shopHotSearch(@Body RequestBean body);

    @POST("commodityList")
    Observable<StatusCode<com.zalrator.boxdemo.bean.ListData<com.zalrator.boxdemo.bean.GoodsBean>>> commodityList(@Body RequestBean body);

    @POST("commodityDetail")
    Observable<StatusCode<com.zalrator.boxdemo.bean.GoodsBean>> commodityDetail(@Body RequestBean body);

    @POST("commodityCollect")
    Observable<StatusCode<com.zalrator.boxdemo.bean.GoodsBean>> commodityCollect(@Body RequestBean body);

    @POST("commodityCommentList")
    Observable<StatusCode<com.zalrator.boxdemo.bean.ListData<com.zalrator.boxdemo.bean.CommodityChildCommentData>>> commodityCommentList(@Body RequestBean body);

    /**
     * Because each subscription sends its own request, subscribing twice to one Observable adds to
     * the cart twice. The same holds for every state-changing endpoint in this interface.
     */
    @POST("addCart")
    Observable<StatusCode<Object>> addCart(@Body RequestBean body);

    /**
     * cartList and the other List-typed payloads (orderCouponList, addressList,
     * expressCompanyList) bind data straight to a java.util.List. Whether an empty cart arrives as
     * an empty list or as null depends on what the server sends, so _onNext handlers should expect
     * both.
     */
    @POST("cartList")
    Observable<StatusCode<List<com.zalrator.boxdemo.bean.CommodityData>>> cartList(@Body RequestBean body);

    @POST("updateCartCount")
    Observable<StatusCode<Object>> updateCartCount(@Body RequestBean body);

    @POST("deleteCart")
    Observable<StatusCode<Object>> deleteCart(@Body RequestBean body);

    /**
     * The preview and the created order share GoodsOrderBean, so one bean holds both the priced
     * preview and the order the server saved. Fields the server leaves out of one of the answers
     * stay at their defaults.
     */
    @POST("goodsOrderPreview")
    Observable<StatusCode<com.zalrator.boxdemo.bean.GoodsOrderBean>> goodsOrderPreview(@Body RequestBean body);

    @POST("createGoodsOrder")
    Observable<StatusCode<com.zalrator.boxdemo.bean.GoodsOrderBean>> createGoodsOrder(@Body RequestBean body);

    @POST("goodsOrderList")
    Observable<StatusCode<com.zalrator.boxdemo.bean.ListData<com.zalrator.boxdemo.bean.GoodsOrderBean>>> goodsOrderList(@Body RequestBean body);

    @POST("goodsOrderDetail")
    Observable<StatusCode<com.zalrator.boxdemo.bean.GoodsOrderBean>> goodsOrderDetail(@Body RequestBean body);

    @POST("cancelGoodsOrder")
    Observable<StatusCode<Object>> cancelGoodsOrder(@Body RequestBean body);

    @POST("confirmReceipt")
    Observable<StatusCode<Object>> confirmReceipt(@Body RequestBean body);

    @POST("logisticsInfo")
    Observable<StatusCode<com.zalrator.boxdemo.bean.LogisticsBean>> logisticsInfo(@Body RequestBean body);

    @POST("expressCompanyList")
    Observable<StatusCode<List<String>>> expressCompanyList(@Body RequestBean body);

    @POST("addReturnWaybill")
    Observable<StatusCode<Object>> addReturnWaybill(@Body RequestBean body);

    /**
     * Team-buy lists return ListData of CommodityTeamBuyData, the same bean that appTeamBuyInfo,
     * downloadVideoInfo and shareInfo return directly, so a change to that bean touches all four
     * answers.
     */
    @POST("teamBuyList")
    Observable<StatusCode<com.zalrator.boxdemo.bean.ListData<CommodityTeamBuyData>>> teamBuyList(@Body RequestBean body);

    @POST("myCouponList")
    Observable<StatusCode<com.zalrator.boxdemo.bean.ListData<com.zalrator.boxdemo.bean.CouponBean>>> myCouponList(@Body RequestBean body);

    @POST("couponDetail")
    Observable<StatusCode<com.zalrator.boxdemo.bean.CouponBean>> couponDetail(@Body RequestBean body);

    @POST("orderCouponList")
    Observable<StatusCode<List<com.zalrator.boxdemo.bean.CouponBean>>> orderCouponList(@Body RequestBean body);

    @POST("addressList")
    Observable<StatusCode<List<com.zalrator.boxdemo.bean.AddressBean>>> addressList(@Body RequestBean body);

    @POST("saveAddress")
    Observable<StatusCode<com.zalrator.boxdemo.bean.AddressBean>> saveAddress(@Body RequestBean body);

    @POST("deleteAddress")
    Observable<StatusCode<Object>> deleteAddress(@Body RequestBean body);

    @POST("setDefaultAddress")
    Observable<StatusCode<Object>> setDefaultAddress(@Body RequestBean body);

    @POST("collectionGoodsList")
    Observable<StatusCode<com.zalrator.boxdemo.bean.ListData<com.zalrator.boxdemo.bean.GoodsBean>>> collectionGoodsList(@Body RequestBean body);

    @POST("deleteCollectionGoods")
    Observable<StatusCode<Object>> deleteCollectionGoods(@Body RequestBean body);

    /**
     * Each map entry becomes a form part named by its key, and each file part follows in list
     * order. Retrofit rejects a null map, or a map holding a null key or value, with an
     * IllegalArgumentException before anything is sent.
     */
    @Multipart
    @POST("evaluateGoodsOrder")
    Observable<StatusCode<Object>> evaluateGoodsOrder(@PartMap Map<String, RequestBody> fields,
                                                      @Part List<MultipartBody.Part> files);

    // --- points mall, wallet, income, agents, settle-in ---

    @POST("exchangeShop")
    Observable<StatusCode<DataInfo>> exchangeShop(@Body RequestBean body);

    @POST("scoreWithdrawal")
    Observable<StatusCode<DataInfo>> scoreWithdrawal(@Body RequestBean body);

    @POST("myWallet")
    Observable<StatusCode<DataInfo>> myWallet(@Body RequestBean body);

    @POST("accountList")
    Observable<StatusCode<DataInfo>> accountList(@Body RequestBean body);

    @POST("addAccount")
    Observable<StatusCode<DataInfo>> addAccount(@Body RequestBean body);

    @POST("chooseAccount")
    Observable<StatusCode<DataInfo>> chooseAccount(@Body RequestBean body);

    /**
     * Withdrawal and account changes post the same RequestBean shape as read-only endpoints.
     * Repeating a subscription repeats the post, and takeUntil on STOP only cancels the client
     * side of a call the server may already have received.
     */
    @POST("applyWithdrawal")
    Observable<StatusCode<DataInfo>> applyWithdrawal(@Body RequestBean body);

    @POST("withdrawalList")
    Observable<StatusCode<DataInfo>> withdrawalList(@Body RequestBean body);

    @POST("myTeam")
    Observable<StatusCode<DataInfo>> myTeam(@Body RequestBean body);

    /**
     * Combines all three parameter kinds: memberId in the URL, named text fields from the map, and
     * files as parts. An empty files list still builds as long as the map has at least one entry,
     * since the fields count as parts.
     */
    @Multipart
    @POST("applyAgent")
    Observable<StatusCode<DataInfo>> applyAgent(@Query("memberId") String memberId,
                                                @PartMap Map<String, RequestBody> fields,
                                                @Part List<MultipartBody.Part> files);

    /**
     * Has the same shape and part rules as applyAgent. Only the path differs, so the field names
     * in the map are whatever this endpoint expects, under the same null-key and null-value
     * checks.
     */
    @Multipart
    @POST("applyBaseEnter")
    Observable<StatusCode<DataInfo>> applyBaseEnter(@Query("memberId") String memberId,
                                                    @PartMap Map<String, RequestBody> fields,
                                                    @Part List<MultipartBody.Part> files);

}
