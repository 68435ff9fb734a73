/*
 * Holds the relative request paths for the customer-side backend, one string constant per
 * operation, covering login and account changes, about pages, coupons, orders and air orders,
 * invoices, payment, feedback and version lookup. None of the values contains a host, so each is
 * only usable once a caller joins it to a base address. Most begin with a service segment such as
 * customer/, auth/ or driver/, and payment paths sit under customerEndpoint rather than app.
 * API_GAO_DE_CITY starts with v3/ instead, and API_SELECT_OPEN_INVOICE_DAY is the one value that
 * starts with a slash. The type holds no state and needs no call order; it only groups names.
 */
package com.obvovan.customers.base;

/**
 * Every field here is implicitly public static final and is a compile-time constant, so the
 * compiler copies its text into each class that reads it; after a path is changed, the classes
 * using it have to be recompiled or they keep the old text. Values ending in a slash, such as
 * API_GET_START_GUIDE_PIC, API_AVAILABLE_COUPON_LIST and API_CUSTOMER_CANCEL_ORDER, read as
 * prefixes with room for another segment; appending a segment to a value without the trailing
 * slash would run the two words together.
 */
public interface IHttpApi {
    //    文件上传
    String API_FILE_UPLOAD = "file/customerUpload";

    //    首次使用引导页
    String API_GET_START_GUIDE_PIC = "customer/app/customer/about/getStartGuidePic/";

    //    平台收费标准
    String API_CHARGE = "customer/app/customer/about/selectPlatformRatesApi";

    //    服务介绍
    String API_SERVICE = "customer/app/customer/about/selectServiceIntroductionApi";

    //    常见问题
    String API_PROBLEM = "customer/app/customer/about/selectCommonProblemApi";

    //    评价标签
    String API_COMMENT_LABEL = "customer/app/customer/evaluate/selectPlatformLabelOtherApi";

    //    电话验证码
    String API_GET_PHONE_VERIFICATION_CODE = "customer/app/customer/user/getPhoneVerifyCode/";

    //    关闭用户账户
    String API_CLOSE_ACCOUNT = "customer/app/customer/user/closeAccount";

    //    修改用户密码
    String API_UPDATE_USER_PASSWORD = "customer/app/customer/user/updateUserPassword";

    //账户密码登录
    String API_ACCOUNT_PASSWORD_LOGIN_URL = "customer/app/customer/user/accountPasswordLogin";

    //账户短信验证码登录
    String API_ACCOUNT_SMSCODE_LOGIN = "auth/customerLogin";

    //账户使用手机号码找回密码
    String API_ACCOUNT_RETRIEVE_PASSWORD = "customer/app/customer/user/accountRetrievePassword";

    //搬家获取开启发票的天数
    String API_SELECT_OPEN_INVOICE_DAY = "/customer/app/customer/about/selectOpenInvoiceDay";

    //用户申请开发票接口
    String API_APPLY_BILLS_BY_USER = "customer/app/customer/invoice/applyBillsByUser";

    //    查询其他标签
    String API_QUERY_LABEL_OTHER = "customer/app/customer/order/queryLabelOther";

    //    楼层数据
    String API_GET_FLOOR_LIST = "customer/app/customer/floor/getSelectFloor";

    //    获取评价列表内容
    String API_COMMENT_LIST = "customer/app/customer/evaluate/getEvaluateList";

    //    获取开通城市接口
    String API_OPEN_CITY = "customer/app/customer/city/getOpenCity";

    //    获取登录用户信息
    String API_GET_LOGIN_USER_INFO = "customer/app/customer/user/myInfo";

    //    更新客户信息
    String API_UPDATE_PLATFORM_CUSTOMER_INFO = "customer/app/customer/user/updatePlatformCustomerInfo";

    //获取用户附加服务类型
    String API_GET_EXTRA_LIST = "customer/app/customer/extra/getExtraService";

    //根据城市编码获取服务类型
    String API_GET_SERVICE_TYPE_BY_CITY_CODE = "customer/app/customer/moving/getServiceTypeByCityCode";

    //获取全天或半天搬家服务
    String API_GET_DAY_OR_HALF_MOVING = "customer/app/customer/moving/getDayOrHalfMoving";

    //获取搬家车型
    String API_GET_MOVING_MODEL = "customer/app/customer/moving/getMovingModel";

    //获取搬家时间
    String API_GET_ORDER_TIME = "customer/app/customer/moving/selectOrderTime";

    //    获取可用优惠券列表
    String API_AVAILABLE_COUPON_LIST = "customer/app/customer/coupon/availableCouponList/";

    //    优惠券 领取
    String API_CUSTOMER_RECEIVE_COUPON = "customer/app/customer/coupon/customerReceiveCoupon";

    //    优惠券 赠送
    String API_COUPON_GIVE = "customer/app/customer/coupon/couponGivingChum";

    //    优惠券 使用优惠券兑换码兑换优惠券
    String API_COUPON_SEARCH = "customer/app/customer/coupon/getCouponCodeExchangeCoupon";

    //    优惠券 获取优惠券列表
    String API_COUPON_LIST = "customer/app/customer/coupon/getCustomerCouponList";

    //客户端插入订单接口
    String API_USER_INSER_ORDER = "customer/app/customer/order/userInsertOrder";

    //    空运-空运支付
    String API_AIR_ORDER_PAY = "customer/customerEndpoint/wxpay/api/wxpayAirOrder";

    //空运-空运支付-阿里支付
    String API_AIR_ALIPAY_UNIFIED_ORDER = "customer/customerEndpoint/alipay/api/alipayAirOrder";

    //空运-获取空运人员信息
    String API_GET_SELECT_AIR_STAFF_INFO = "customer/app/customer/order/selectAirStaffInfo/";

    //    高德地图行政区域查询
    String API_GAO_DE_CITY = "v3/config/district";

    //获取城市客服电话
    String API_GET_CUSTOMER_SERVICE_PHONE = "customer/app/customer/about/getCityCustomerServicePhone";

    //获取客户中心详细信息
    String API_ABOUT_US = "customer/app/customer/about/getAboutByType";

    //    订单支付
    String API_ORDER_PAY = "customer/customerEndpoint/wxpay/api/wxpayUnifiedOrder";

    //    订单- 订单列表
    String API_GET_CONSUMER_ORDER_LIST = "customer/app/customer/order/getConsumerOrderList";
    /**
     * A second order-list path beside API_GET_CONSUMER_ORDER_LIST, differing only in its last
     * segment, which names both orders and air orders. The two constants are independent strings,
     * so moving a screen from one list to the other means changing which constant it reads, not
     * editing either value. Detail lookups stay split by kind: API_GET_CONSUMER_ORDER_INFO and
     * API_GET_AIR_ORDER_INFO are separate and both end in a slash.
     */
    String API_GET_CONSUMER_ORDER_LIST_NEW = "customer/app/customer/order/getConsumerOrderAndAirOrderList";

    //    订单详情
    String API_GET_CONSUMER_ORDER_INFO = "customer/app/customer/order/getOrderInfo/";

    //获取开发票订单列表
    String API_GET_ORDER_LIST_BY_INVOICE = "customer/app/customer/invoice/getOrderListByInvoice";

    //    空运详情
    String API_GET_AIR_ORDER_INFO = "customer/app/customer/order/getAirOrderInfo/";

    //    司机信息
    String API_DRIVER_CAR_INFO = "customer/app/customer/order/selectOrderCarGroup/";

    //    专属客服
    String API_EXCLISIVE_SERVICE = "customer/app/customer/user/getCustomerExclusiveService";

    //    支付宝支付
    String API_ALIPAY_UNIFIED_ORDER = "customer/customerEndpoint/alipay/api/alipayUnifiedOrder";

    //    发票信息查询
    String API_GET_INVOICE_LIST_BY_USER = "customer/app/customer/invoice/getInvoiceListByUser";

    //    更新用户登录时间
    String API_UPDATE_USER_LONGIN_TIME = "customer/app/customer/user/updateUserLonginTime";

    //客户投诉
    String API_CUSTOMER_COMPLAINTS = "customer/app/customer/order/customerComplaints";

    //    客户取消订单
    String API_CUSTOMER_CANCEL_ORDER = "customer/app/customer/order/customerCancelOrder/";

    //获取客户端消息列表
    String API_QUERY_CLIENT_MSG_LIST = "customer/app/customer/clientmsg/queryClientMsgList";

    //用户退出登录
    String API_CUSTOMER_LOGOUT = "auth/customerLogout";

    //    广告图
    String API_GET_ADVERTISEMENT_PIC = "customer/app/customer/about/getAdvertisementPic";

    //首页轮播图
    String API_GET_BANNER = "customer/app/customer/banner/selectAdvertisementList";

    //查询空运公里信息
    String API_SELECT_DISTANCE_NUM = "customer/app/customer/order/selectDistanceNum";

    //获取图片根路径
    String API_GET_PICTURE_BASE_URL = "driver/driverendpoint/about/selectVisitUrl";

    //评论接口
    String API_COMMENT_SUBMIT = "customer/app/customer/evaluate/insertConsumerOrderEvaluate";

    //首页评价接口
    String API_INDEX_EVALUATE = "customer/app/customer/evaluate/selectIndexEvaluate";

    //提交反馈意见
    String API_SUBMIT_FEED_BACK = "customer/app/customer/feedback/submitFeedBack";

    //获取反馈意见分类
    String API_QUERY_FEED_BACK_CLASSIFY_LIST = "customer/app/customer/feedback/queryFeedBackClassifyList";

    //获取最新版本
    String API_QUERY_APPVERSION_LIST = "customer/app/customer/appversion/queryAppVersionList";
}
