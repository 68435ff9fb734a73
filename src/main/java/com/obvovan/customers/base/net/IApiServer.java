/*
 * Declares the app's HTTP endpoints as a Retrofit interface; each method only describes a request,
 * and a Retrofit built in ResquestManager turns it into a Call whose JSON reply Gson maps into
 * HttpResponse<T>. The caller picks the instance, so requestGaoDeCity is meant for iApiServerCity,
 * whose base URL is the map service, while the other methods go through iApiServer. Callers
 * usually pass a RequestCallback to enqueue, and it unpacks either the rows/data fields or the
 * districts field of HttpResponse. The token is passed in by each caller as the Authorization
 * header, and only the start-up picture, city and district queries take none.
 */
package com.obvovan.customers.base.net;

import com.obvovan.customers.base.body.AliPayBody;
import com.obvovan.customers.base.body.ComplaintBody;
import com.obvovan.customers.base.body.CreateOrderBody;
import com.obvovan.customers.base.body.CreateOrderResponse;
import com.obvovan.customers.base.body.DistanceNumBody;
import com.obvovan.customers.base.body.FeedBackBody;
import com.obvovan.customers.base.body.InvoiceSubmitBody;
import com.obvovan.customers.base.body.OrderCommentBody;
import com.obvovan.customers.base.body.OrderTimeBody;
import com.obvovan.customers.base.body.WeiXinPayBody;
import com.obvovan.customers.bean.Login.UserResponse;
import com.obvovan.customers.bean.home.BannerResponse;
import com.obvovan.customers.bean.home.CarTableResponse;
import com.obvovan.customers.bean.home.ChargeResponse;
import com.obvovan.customers.bean.home.CityData;
import com.obvovan.customers.bean.home.CommentHomeResponse;
import com.obvovan.customers.bean.home.DayMoveResponse;
import com.obvovan.customers.bean.home.ExtraListResponse;
import com.obvovan.customers.bean.home.FloorListResponse;
import com.obvovan.customers.bean.home.GaoDeCountry;
import com.obvovan.customers.bean.home.HomeTableResponse;
import com.obvovan.customers.bean.home.ProblemResponse;
import com.obvovan.customers.bean.home.ServicePhoneResponse;
import com.obvovan.customers.bean.home.ServiceResponse;
import com.obvovan.customers.bean.me.CouponResponse;
import com.obvovan.customers.bean.me.ExclusiveServiceResponse;
import com.obvovan.customers.bean.me.FeedBackResponse;
import com.obvovan.customers.bean.me.InvoiceRecordResponse;
import com.obvovan.customers.bean.me.InvoiceResponse;
import com.obvovan.customers.bean.me.MessageResponse;
import com.obvovan.customers.bean.order.AirConditionerInfo;
import com.obvovan.customers.bean.order.AirConditionerOrderVo;
import com.obvovan.customers.bean.order.CommentResponse;
import com.obvovan.customers.bean.order.ComplaintResponse;
import com.obvovan.customers.bean.order.CreatePayInfo;
import com.obvovan.customers.bean.order.DriverCarInfoResponse;
import com.obvovan.customers.bean.order.OrderDetailsResponse;
import com.obvovan.customers.bean.order.OrderList;
import com.obvovan.customers.bean.popoup.PopoupDateResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface IApiServer {

    @POST("customer/app/customer/user/myInfo")
    Call<HttpResponse<UserResponse>> requestUserInfo(@Header("Authorization") String token);

    /**
     * The same UserResponse type that requestUserInfo returns is sent back here, serialized to
     * JSON by the Gson converter, so a fetched profile can be edited and posted back. Because the
     * result type is Object, Gson turns any data field into plain maps, lists, strings or doubles,
     * so a reply such as {"data": 1} gives the Double 1.0, not an Integer.
     */
    @POST("customer/app/customer/user/updatePlatformCustomerInfo")
    Call<HttpResponse<Object>> requestUpUserInfo(@Header("Authorization") String token, @Body UserResponse bean);

    //上传文件
    @Multipart
    @POST("file/customerUpload")
    Call<HttpResponse<Object>> uploadFilesWithParts(@Header("Authorization") String token, @Part() MultipartBody.Part partFile);

    /**
     * Takes the same OrderTimeBody that requestCharge, requestBanner and requestIndexEvaluate
     * send, so all four depend on the same fields of that body; a change to OrderTimeBody alters
     * every one of these requests.
     */
    @POST("customer/app/customer/about/selectServiceIntroductionApi")
    Call<HttpResponse<ServiceResponse>> requestService(@Header("Authorization") String token, @Body OrderTimeBody paramName);

    /**
     * Returns the same ChargeResponse type as requestGetAboutByType, which looks the text up with
     * a "type" query parameter instead of a JSON body.
     */
    @POST("customer/app/customer/about/selectPlatformRatesApi")
    Call<HttpResponse<ChargeResponse>> requestCharge(@Header("Authorization") String token, @Body OrderTimeBody paramName);

    @FormUrlEncoded
    @POST("customer/app/customer/about/selectCommonProblemApi")
    Call<HttpResponse<List<ProblemResponse>>> requestProblem(@Header("Authorization") String token, @Field("serviceType") String serviceType);


    /**
     * 上传意见反馈
     *
     * @param token
     * @param paramName
     * @return
     */
    @POST("customer/app/customer/feedback/submitFeedBack")
    Call<HttpResponse<Object>> requestUpFeedBack(@Header("Authorization") String token, @Body FeedBackBody paramName);

    /**
     * 获取消息历史列表
     *
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST("customer/app/customer/clientmsg/queryClientMsgList")
    Call<HttpResponse<List<MessageResponse>>> requestMessageList(@Header("Authorization") String token, @FieldMap Map<String, String> fieldMap);

    /**
     * 意见反馈分类
     */
    @POST("customer/app/customer/feedback/queryFeedBackClassifyList")
    Call<HttpResponse<List<FeedBackResponse>>> requestFeedBack(@Header("Authorization") String token);


    /**
     * 预约订单字段
     *
     * @param bodyBeans
     * @return
     */
    @GET("customer/app/customer/moving/selectOrderTime")
    Call<HttpResponse<List<PopoupDateResponse>>> requestOrderTime(@Header("Authorization") String token, @QueryMap() Map<String, String> bodyBeans);


    /**
     * 列表
     *
     * @param orderStatus
     * @return
     */
    @GET("customer/app/customer/order/getConsumerOrderAndAirOrderList/{orderStatus}")
    Call<HttpResponse<List<OrderList>>> requestOrderList(@Header("Authorization") String token, @Path("orderStatus") String orderStatus);

    /**
     * 按类型获取说明
     *
     * @param type
     * @return
     */
    @GET("customer/app/customer/about/getAboutByType")
    Call<HttpResponse<ChargeResponse>> requestGetAboutByType(@Header("Authorization") String token, @Query("type") String type);

    /**
     * 创建订单
     *
     * @param bean
     * @return
     */
    @POST("customer/app/customer/order/userInsertOrder")
    Call<HttpResponse<CreateOrderResponse>> requestCreateOrder(@Header("Authorization") String token, @Body CreateOrderBody bean);

    /**
     * 取消订单
     *
     * @param orderNo
     * @return
     */
    @POST("customer/app/customer/order/customerCancelOrder/{orderNo}")
    Call<HttpResponse<Object>> requestCancleOrder(@Header("Authorization") String token, @Path("orderNo") String orderNo);

    /**
     * 司机信息
     *
     * @param orderNo
     * @return
     */
    @POST("customer/app/customer/order/selectOrderCarGroup/{driverId}/{orderNo}")
    Call<HttpResponse<DriverCarInfoResponse>> requestDriverCarInfo(@Header("Authorization") String token, @Path("driverId") String driverId, @Path("orderNo") String orderNo);

    /**
     * 距离
     *
     * @param bodyBeans
     * @return
     */
    @POST("customer/app/customer/order/selectDistanceNum")
    Call<HttpResponse<Object>> requestDistanceNum(@Header("Authorization") String token, @Body DistanceNumBody bodyBeans);

    /**
     * 订单详情
     *
     * @param trim
     * @return
     */
    @GET("customer/app/customer/order/getOrderInfo/{orderNo}")
    Call<HttpResponse<OrderDetailsResponse>> requestOrderDetails(@Header("Authorization") String token, @Path("orderNo") String trim);

    /**
     * 楼层
     *
     * @param serviceType
     * @param cityCode
     * @param modelId
     * @return
     */
    @GET("customer/app/customer/floor/getSelectFloor")
    Call<HttpResponse<List<FloorListResponse>>> requestFloorList(@Header("Authorization") String token, @Query("serviceType") String serviceType, @Query("cityCode") String cityCode, @Query("modelId") String modelId);


    /**
     * 微信支付
     *
     * @param bodyBean
     * @return
     */
    @POST("customer/customerEndpoint/wxpay/api/wxpayUnifiedOrder")
    Call<HttpResponse<CreatePayInfo>> requestOrderPay(@Header("Authorization") String token, @Body WeiXinPayBody bodyBean);

    /**
     * 支付宝
     *
     * @param bodyBean
     * @return
     */
    @POST("customer/customerEndpoint/alipay/api/alipayUnifiedOrder")
    Call<HttpResponse<Object>> requestOrderAliPay(@Header("Authorization") String token, @Body AliPayBody bodyBean);

    /**
     * 取图片的根地址
     *
     * @return
     */
    @GET("driver/driverendpoint/about/selectVisitUrl")
    Call<HttpResponse<Object>> requestPictureBaseUrl(@Header("Authorization") String token);


    /**
     * 轮播
     *
     * @param orderTimeBody
     * @return
     */
    @POST("customer/app/customer/banner/selectAdvertisementList")
    Call<HttpResponse<List<BannerResponse>>> requestBanner(@Header("Authorization") String token, @Body OrderTimeBody orderTimeBody);


    /**
     * 首页评价
     *
     * @param orderTimeBody
     * @return
     */
    @POST("customer/app/customer/evaluate/selectIndexEvaluate")
    Call<HttpResponse<List<CommentHomeResponse>>> requestIndexEvaluate(@Header("Authorization") String token, @Body OrderTimeBody orderTimeBody);

    /**
     * 首页table
     *
     * @param cityCode
     * @Param：cityCode
     * @return
     */
    @GET("customer/app/customer/moving/getServiceTypeByCityCode")
    Call<HttpResponse<List<HomeTableResponse>>> requestHomeTableType(@Header("Authorization") String token, @Query("cityCode") String cityCode);


    /**
     * 车型
     *
     * @param cityCode
     * @Param：cityCode
     * @return
     */
    @GET("customer/app/customer/moving/getMovingModel")
    Call<HttpResponse<List<CarTableResponse>>> requestCarType(@Header("Authorization") String token, @Query("serviceType") String serviceType, @Query("cityCode") String cityCode);


    /**
     * 空调信息
     *
     * @param orderNo
     * @return
     */
    @GET("customer/app/customer/order/getAirOrderInfo/{orderNo}")
    Call<HttpResponse<AirConditionerOrderVo>> requestAirOrderDetails(@Header("Authorization") String token, @Path("orderNo") String orderNo);

    /**
     * 微信支付
     *
     * @param bodyBean
     * @return
     */
    @POST("customer/customerEndpoint/wxpay/api/wxpayAirOrder")
    Call<HttpResponse<CreatePayInfo>> requestAirOrderPay(@Header("Authorization") String token, @Body WeiXinPayBody bodyBean);

    /**
     * 支付宝
     *
     * @param bodyBean
     * @return
     */
    @POST("customer/customerEndpoint/alipay/api/alipayAirOrder")
    Call<HttpResponse<Object>> requestAirOrderAliPay(@Header("Authorization") String token, @Body AliPayBody bodyBean);

    /**
     * 额外服务
     *
     * @return
     */

    @GET("customer/app/customer/extra/getExtraService")
    Call<HttpResponse<List<ExtraListResponse>>> requestExtraList(@Header("Authorization") String token, @Query("serviceType") String serviceType, @Query("modelId") String modelId, @Query("cityCode") String cityCode);


    /**
     * 注销账号
     */
    @POST("customer/app/customer/user/closeAccount")
    Call<HttpResponse<Object>> requestCloseAccount(@Header("Authorization") String token);

    /**
     * 预约排期
     *
     * @param cityCode
     * @Param：cityCode
     * @return
     */
    @GET("customer/app/customer/moving/getDayOrHalfMoving")
    Call<HttpResponse<DayMoveResponse>> requestDayMoveData(@Header("Authorization") String token, @Query("cityCode") String cityCode);

    /**
     * 登录时间
     *
     * @return
     */
    @POST("customer/app/customer/user/updateUserLonginTime")
    Call<HttpResponse<Object>> requestLoginTime(@Header("Authorization") String token);

    /**
     * 评价
     *
     * @param bodyBean
     * @return
     */
    @POST("customer/app/customer/evaluate/insertConsumerOrderEvaluate")
    Call<HttpResponse<Object>> requestCommentSubmit(@Header("Authorization") String token, @Body OrderCommentBody bodyBean);


    /**
     * 评价标签
     *
     * @param typeId
     * @return
     */
    @FormUrlEncoded
    @POST("customer/app/customer/evaluate/selectPlatformLabelOtherApi")
    Call<HttpResponse<List<CommentResponse>>> requestCommentLabel(@Header("Authorization") String token, @Field("typeId") String typeId);

    /**
     * 评价列表
     *
     * @param bodyBeans
     * @return
     */
    @GET("customer/app/customer/evaluate/getEvaluateList")
    Call<HttpResponse<List<CommentHomeResponse>>> requestCommentList(@Header("Authorization") String token, @QueryMap Map<String, String> bodyBeans);

    /**
     * 服务电话
     *
     * @param cityCode
     * @Param：cityCode
     * @return
     */
    @POST("customer/app/customer/about/getCityCustomerServicePhone")
    Call<HttpResponse<ServicePhoneResponse>> requestServicePhone(@Header("Authorization") String token, @Query("cityCode") String cityCode);

    /**
     * 投诉label
     *
     * @return
     */
    @POST("customer/app/customer/order/queryLabelOther")
    Call<HttpResponse<List<ComplaintResponse>>> requestComplaintLabel(@Header("Authorization") String token);


    /**
     * 投诉提交
     *
     * @param complaintBody
     * @return
     */
    @POST("customer/app/customer/order/customerComplaints")
    Call<HttpResponse<Object>> requestComplaintSubmit(@Header("Authorization") String token, @Body ComplaintBody complaintBody);

    /**
     * 开屏图
     *
     * @return
     */
    @GET("customer/app/customer/about/getAdvertisementPic")
    Call<HttpResponse<List<String>>> requestAdvertisement();

    /**
     * 启动引导页
     *
     * @return
     */
    @GET("customer/app/customer/about/getStartGuidePic/{type}")
    Call<HttpResponse<List<String>>> requestStartGuidePics(@Path("type") String type);

    /**
     * 城市
     *
     * @return
     */
    @GET("customer/app/customer/city/getOpenCity")
    Call<HttpResponse<List<CityData>>> requestCity();

    /**
     * 优惠券赠送
     *
     * @return
     */
    @GET("customer/app/customer/coupon/couponGivingChum")
    Call<HttpResponse<Object>> requestCouponGive(@Header("Authorization") String token, @QueryMap Map<String, String> bodyBeans);

    /**
     * 优惠券列表
     *
     * @return
     */
    @GET("customer/app/customer/coupon/getCustomerCouponList")
    Call<HttpResponse<List<CouponResponse>>> requestCouponList(@Header("Authorization") String token, @QueryMap Map<String, String> bodyBeans);

    /**
     * 优惠券首页列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("customer/app/customer/coupon/customerReceiveCoupon")
    Call<HttpResponse<List<CouponResponse>>> requestHomeCouponList(@Header("Authorization") String token, @Field("receiveType") String receiveType, @Field("cityCode") String cityCode);

    /**
     * 优惠券兑换
     *
     * @param code
     * @return
     */
    @POST("customer/app/customer/coupon/getCouponCodeExchangeCoupon")
    Call<HttpResponse<Object>> requestCouponSearch(@Header("Authorization") String token, @Query("exchangeCode") String code);

    /**
     * 可使用的优惠券列表
     *
     * @param amount
     * @param cityCode
     * @param serviceType
     * @param carType
     * @return
     */
    @GET("customer/app/customer/coupon/availableCouponList//{orderAmount}/{cityCode}/{serviceType}/{carType}")
    Call<HttpResponse<List<CouponResponse>>> requestAvailableCouponList(@Header("Authorization") String token, @Path("orderAmount") String amount, @Path("cityCode") String cityCode, @Path("serviceType") String serviceType, @Path("carType") String carType);

    /**
     * 专属客服
     *
     * @return
     */
    @GET("customer/app/customer/user/getCustomerExclusiveService")
    Call<HttpResponse<ExclusiveServiceResponse>> requestExclusiveService(@Header("Authorization") String token);

    /**
     * 开发票日期
     *
     * @return
     */
    @GET("/customer/app/customer/about/selectOpenInvoiceDay")
    Call<HttpResponse<Object>> requestInvoiceDay(@Header("Authorization") String token);

    /**
     * 开发票列表
     *
     * @param bodyBeans
     * @return
     */
    @FormUrlEncoded
    @POST("customer/app/customer/invoice/getOrderListByInvoice")
    Call<HttpResponse<List<InvoiceResponse>>> requestInvoiceList(@Header("Authorization") String token, @FieldMap Map<String, String> bodyBeans);

    /**
     * 开发票
     *
     * @param bodyBean
     * @return
     */
    @POST("customer/app/customer/invoice/applyBillsByUser")
    Call<HttpResponse<Object>> requestInvoiceSubmit(@Header("Authorization") String token, @Body InvoiceSubmitBody bodyBean);

    /**
     * 获取用户发票
     *
     * @param bodyBeans
     * @return
     */
    @FormUrlEncoded
    @POST("customer/app/customer/invoice/getInvoiceListByUser")
    Call<HttpResponse<List<InvoiceRecordResponse>>> requestInvoiceRecord(@Header("Authorization") String token, @FieldMap Map<String, String> bodyBeans);

    /**
     * 开发票具体信息
     *
     * @param typeId
     * @return
     */
    @GET("customer/app/customer/invoice/selectInvoiceInfo/{typeId}")
    Call<HttpResponse<InvoiceRecordResponse>> requestInvoiceDetails(@Header("Authorization") String token, @Path("typeId") String typeId);


    /**
     * 高德行政区查询
     *
     * @return
     */
    @GET("v3/config/district")
    Call<HttpResponse<List<GaoDeCountry>>> requestGaoDeCity(@Query("key") String key, @Query("keywords") String keywords, @Query(value = "subdistrict") String filter, @Query(value = "extensions") String all);

    /**
     * 空调师傅信息
     *
     * @return
     */
    @GET("customer/app/customer/order/selectAirStaffInfo/{driverId}")
    Call<HttpResponse<AirConditionerInfo>> requestStaffInfo(@Header("Authorization") String token, @Path("driverId") String driverId);
}
