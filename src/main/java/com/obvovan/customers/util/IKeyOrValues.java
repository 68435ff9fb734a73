/*
 * Groups shared constants: request parameter names, result codes, keys for bundles and stored
 * preferences, and numeric codes for order, payment, coupon, message and rating kinds, many paired
 * with a display text. Every field is a compile-time constant, so its value is copied into each
 * class that uses it, and a change only takes effect once those classes are recompiled. Some
 * groups are tied by reference rather than by literal. The order status and order pay status codes
 * are defined from the pay status codes, so those entries always hold the same numbers.
 */
package com.obvovan.customers.util;

/**
 * Members carry no modifiers because interface fields are implicitly public, static and final; a
 * class that implements this interface can use the names unqualified.
 */
public interface IKeyOrValues {
    /**
     * 默认 常量
     */
    String REQUEST_KEY = "YOUR_REQUEST_KEY";
    String KEY_OUT_LOGIN_TO_MAIN = "outLoginToMain";
    String REQUEST_ERROR = "请求失败,请稍后尝试";
    String RONGYUN_APP_KEY = "YOUR_RONGYUN_APP_KEY";
    String VALUE_SERVER_KEY = "YOUR_SERVER_KEY";
    /**
     * 数据尝试获取失败
     */
    String REQUEST_TRY_ERROR = "数据获取失败";
    /**
     * 数据尝试获取失败
     */
    int REQUEST_CODE_500 = 500;
    /**
     * 数据尝试获取成功
     */
    int REQUEST_CODE_200 = 200;
    /**
     * These int codes and the MOVE_STATUS_ strings below hold similar numbers in different types;
     * an int 200 never equals the string "200", so compare each against a value of its own type.
     */
    int REQUEST_CODE_302 = 302;
    /**
     * token失效,重新登录
     */
    int REQUEST_CODE_401 = 401;
    /**
     * 刷新
     */
    String VALUE_REQUEST_TYPE_REFRESH = "1";
    /**
     * 加载更多
     */
    String VALUE_REQUEST_TYPE_LOAD_MORE = "2";
    /**
     * 验证码类型
     * 0:注册 1:绑定手机 2:忘记密码 3:修改用户信息 4:修改密码 9:验证码登录 10:修改手机号
     */
    String VALUE_REQUEST_SEND_TYPE_REGISTER = "0";
    /**
     * Send types are strings, not ints, and jump from 4 to 9 as the list above gives; for example
     * a phone change sends "10", not "5".
     */
    String VALUE_REQUEST_SEND_TYPE_BIND = "1";
    String VALUE_REQUEST_SEND_TYPE_FORGET_PASS = "2";
    String VALUE_REQUEST_SEND_TYPE_UPDATE_INFO = "3";
    String VALUE_REQUEST_SEND_TYPE_UPDATE_PASS = "4";
    String VALUE_REQUEST_SEND_TYPE_LOGIN_CODE = "9";
    String VALUE_REQUEST_SEND_TYPE_UPDATE_PHONE = "10";
    /**
     * 客户端类型  1：客户端
     */
    String VALUE_REQUEST_CLIENT_TYPE = "1";

    /**
     * 请求参数key
     */
    String KEY_REQUEST_TYPE = "type";
    /**
     * KEY_REQUEST_CLIENTTYPE is "clientType" while KEY_REQUEST_CLIENT_TYPE further down is
     * "client_type"; they are different keys, so swapping one for the other changes the parameter
     * name that is put in the request.
     */
    String KEY_REQUEST_CLIENTTYPE = "clientType";
    String KEY_REQUEST_SEND_TYPE = "send_type";
    String KEY_REQUEST_FILE = "file";
    String KEY_REQUEST_MSG_TYPE = "msgType";
    String KEY_REQUEST_VERIFY_CODE = "verifyCode";
    String KEY_REQUEST_COUPON_STATUS = "status";//我的优惠券
    String KEY_REQUEST_PIC_TYPE = "picType";
    String KEY_REQUEST_RECEIVE_TYPE = "receiveType";
    String KEY_REQUEST_TYPEID = "typeId";
    String KEY_REQUEST_SERVICE_TYPE = "serviceType";
    String KEY_REQUEST_ORDER_STATUS = "orderStatus";
    String KEY_REQUEST_CONFIRM_PASSWORD = "confirmPassword";
    String KEY_REQUEST_CITY_CODE = "cityCode";
    String KEY_REQUEST_COUPON_CODE = "exchangeCode";
    String KEY_REQUEST_COUPON_ID = "couponId";
    /**
     * "carType" is also the value of KEY_BUNDLE_CAR_TYPE, and "type" and "cityCode" likewise
     * repeat among the bundle and map keys; equal strings mean one map or bundle can hold only one
     * entry for each.
     */
    String KEY_REQUEST_CAR_TYPE = "carType";
    String KEY_REQUEST_CLIENT_TYPE = "client_type";
    String KEY_REQUEST_DRIVER_ID = "driverId";
    String KEY_REQUEST_ORDER_NO = "orderNo";
    String KEY_REQUEST_MODEL_ID = "modelId";
    String KEY_REQUEST_ORDER_AMOUNT = "orderAmount";
    //分页
    String KEY_REQUEST_PAGE_SIZE = "pageSize";
    String KEY_REQUEST_PAGE_NUM = "pageNum";
    //登录
    String KEY_REQUEST_PHONE = "phone";
    String KEY_REQUEST_PASSWORD = "password";


    /**
     * 极光alias为customer_拼接phone号码
     */
    String JPUSH_ALIAS = "customer_";
    /**
     * 绑定alias
     */
    int TYPE_BIND_ALIAS = 2010;

    /**
     * body参数
     */
    String KEY_BODY = "body";
    /**
     * header参数
     */
    String KEY_AUTHORIZATION = "Authorization";

    /**
     * 返回code
     */
    String MOVE_STATUS_200 = "200";//表示true
    String MOVE_STATUS_201 = "201";//表示false

    /**
     * These result codes are strings; compare them with equals, not ==, since equal text built at
     * run time is usually a different object from the constant.
     */
    String MOVE_STATUS_202 = "202";//code，或者phone为空
    String MOVE_STATUS_203 = "203";//金额不正确
    String MOVE_STATUS_204 = "204";//优惠券已检测使用
    String MOVE_STATUS_205 = "205";//优惠券已过期
    String MOVE_STATUS_206 = "206";//余额不足
    String MOVE_STATUS_207 = "207";//卡余额的错误
    String MOVE_STATUS_208 = "208";//微信转账的错误
    String MOVE_STATUS_209 = "209";//修改失败
    String MOVE_STATUS_210 = "210";//城市未开通
    String MOVE_STATUS_211 = "211";//未找到对应城市

    /**
     * 初始化后bundle type
     */
    String KEY_BUNDLE_TYPE = "type";//传值的key
    String KEY_BUNDLE_TITLE = "title";//传值的key
    String KEY_BUNDLE_PRICE = "price";//传值的key
    String KEY_BUNDLE_ORDER_TYPE = "orderType";//传值的key
    String KEY_BUNDLE_EXTRA_LIST_DATA = "extraListData";//传值的key
    String KEY_BUNDLE_ADAPTER_POSITION = "adapterPosition";//传值的key
    String KEY_BUNDLE_CAR_NAME = "carName";//传值的key
    String KEY_BUNDLE_CAR_TYPE = "carType";//传值的key
    String KEY_BUNDLE_PHONE = "bundle_phone";//传值的key
    String KEY_BUNDLE_SET_OUT_ADDRESS = "set_out_address";//出发地址
    String KEY_BUNDLE_ARRIVE_ADDRESS = "arrive_address";//到达地址
    String KEY_BUNDLE_ARRIVE_ADDRESS_NULL = "arrive_address_null";//到达地址为空

    String VALUE_DEFAULT_SERVICE_TYPE = "1";
    /**
     * Car type codes run 1 to 5, but display names exist only for 1 to 4, matched by suffix: type
     * 2 pairs with VALUE_CAR_TYPE_NAME_2.
     */
    int VALUE_CAR_TYPE_1 = 1;
    int VALUE_CAR_TYPE_2 = 2;
    int VALUE_CAR_TYPE_3 = 3;
    int VALUE_CAR_TYPE_4 = 4;
    int VALUE_CAR_TYPE_5 = 5;
    /**
     * 需要显示的车型
     */
    String VALUE_CAR_TYPE_NAME_1 = "金杯";
    String VALUE_CAR_TYPE_NAME_2 = "标准厢货";
    String VALUE_CAR_TYPE_NAME_3 = "大型厢货";
    String VALUE_CAR_TYPE_NAME_4 = "栏板敞车";
    /**
     * 默认的搬家车型id
     */
    String VALUE_DEFAULT_MODEL_ID = "613559494414282752";
    /**
     * 默认日式搬家车型id
     */
    String VALUE_DEFAULT_DAY_MOVE_MODEL_ID = "1132713123969233";
    /**
     * 默认日式搬家类型
     */
    int VALUE_DEFAULT_DAY_MOVE_TYPE = 2;
    /**
     * 默认城市名称
     */
    String VALUE_DEFAULT_CITY_NAME = "北京市";
    /**
     * Change this together with VALUE_DEFAULT_CITY_NAME, since the two describe one default city.
     */
    String VALUE_DEFAULT_CITY_CODE = "110100";

    /**
     * Stored-preference keys are read back by exact text, so the spelling "bunner_click" must stay
     * as it is or values saved earlier are no longer found.
     */
    String KEY_SP_BANNER_CLICK = "bunner_click";
    String KEY_SP_AGREEMENT_HOME = "agreementHome";
    String KEY_LOCATION_NO_OPEN = "locationError";
    /**
     * 界面类型
     */
    String KEY_BUNDLE_TABLE_TYPE = "bundle_table_type";
    String KEY_BUNDLE_TABLE_NAME = "bundle_table_name";
    /**
     * 登录后跳转
     * 0：其他
     * 1：登录
     */
    int VALUE_BUNDLE_DEFAULT = 0;
    int VALUE_BUNDLE_TO_LOGIN = 1;

    String VALUE_WEICHAT_APP_ID = "YOUR_WECHAT_APP_ID";


    /**
     * 类型
     * 1：出发地址 2：到达地址 3：到达地址为空
     */
    int VALUE_SEARCH_ADDRESS_TYPE_OUT = 1;
    /**
     * Search address types 1, 2 and 3 line up with the three address bundle keys above, in the
     * same order: set out, arrive, arrive empty.
     */
    int VALUE_SEARCH_ADDRESS_TYPE_ARRIVE = 2;
    int VALUE_SEARCH_ADDRESS_TYPE_NULL = 3;


    String KEY_SP_RONGYUN_TOKEN = "ry_token";
    String KEY_SP_IP = "ip";

    /**
     * 用户信息：用户ID、用户名、用户昵称、手机号码，邮箱和性别，
     */
    String KEY_SP_USER_ID = "user_id";
    /**
     * The token and phone keys are the plain strings "token" and "phone", so any other preference
     * entry with those names in the same store would overwrite them.
     */
    String KEY_SP_USER_TOKEN = "token";
    String KEY_SP_USER_PHONE = "phone";
    String KEY_SP_USER_NAME = "name";
    String KEY_SP_USER_EMAIL = "email";
    String KEY_SP_USER_GENDAR = "gendar";
    String KEY_SP_USER_HEADER_URL = "header_url";
    String KEY_SP_USER_CUSTOMER_TYPE = "customerType";
    /**
     * Gender uses 1 for woman and 0 for man; the woman constant is spelled CALUE_GENDAR_WOMAN, and
     * code must use that exact name.
     */
    int CALUE_GENDAR_WOMAN = 1;
    int VALUE_GENDAR_MAN = 0;

    /**
     * 等级
     */
    int VALUE_LEV_BRONZE = 1;
    /**
     * Each level number 1 to 5 has a name constant right after it; to show a level, pick the name
     * whose constant shares its suffix, e.g. VALUE_LEV_GOLD 3 with VALUE_LEV_GOLD_NAME.
     */
    String VALUE_LEV_BRONZE_NAME = "青铜司机";
    int VALUE_LEV_SILVER = 2;
    String VALUE_LEV_SILVER_NAME = "白银司机";
    int VALUE_LEV_GOLD = 3;
    String VALUE_LEV_GOLD_NAME = "黄金司机";
    int VALUE_LEV_PLATINUM = 4;
    String VALUE_LEV_PLATINUM_NAME = "铂金司机";
    int VALUE_LEV_DIAMONDS = 5;
    String VALUE_LEV_DIAMONDS_NAME = "钻石司机";

    /**
     * 订单类型
     */
    int VALUE_ORDER_TYPE_ORDINARY = 1;
    /**
     * Order type codes skip from 4 to 9 for the air order, and VALUE_ORDER_TYPE_WORKER_TEXT has no
     * int code of its own here.
     */
    int VALUE_ORDER_TYPE_DAY = 2;
    int VALUE_ORDER_TYPE_COMPANY = 3;
    int VALUE_ORDER_TYPE_CROSS_CITY = 4;
    int VALUE_ORDER_TYPE_AIR = 9;
    String VALUE_ORDER_TYPE_ORDINARY_TEXT = "普通搬家";
    String VALUE_ORDER_TYPE_WORKER_TEXT = "人工劳务";
    String VALUE_ORDER_TYPE_DAY_TEXT = "日式搬家";
    String VALUE_ORDER_TYPE_COMPANY_TEXT = "单位搬家";
    String VALUE_ORDER_TYPE_CROSS_CITY_TEXT = "跨城搬家";
    String VALUE_ORDER_TYPE_AIR_TEXT = "空调订单";

    int ORDER_TYPE_1 = 1;
    int ORDER_TYPE_2 = 2;

    /**
     * 图片类型
     */
    int PICTURE_TYPE_1 = 1;
    int PICTURE_TYPE_2 = 2;
    int PICTURE_TYPE_3 = 3;

    /**
     * 优惠券领取类型
     * 1：新用户 2：评价 3：所有用户 4：分享
     */
    int RECEIVE_TYPE_NEW_USER = 1;
    int RECEIVE_TYPE_COMMENT = 2;
    int RECEIVE_TYPE_ALL_USER = 3;
    int RECEIVE_TYPE_SHARE = 4;

    /**
     * 推送msgType 1：系统消息 2：提醒消息
     */
    int VALUE_MSG_TYPE_SYSTEM = 1;
    int VALUE_MSG_TYPE_REMIND = 2;


    /**
     * 支付类型
     * 1：微信，2：支付宝，3：扫码，4：现金支付，5：统一结算，6: 支票/转账
     */
    int PAY_METHOD_WEICHAT = 1;
    String PAY_METHOD_WEICHAT_TXT = "微信";
    int PAY_METHOD_ALIPAY = 2;
    String PAY_METHOD_AliPAY_TXT = "支付宝";
    int PAY_METHOD_QR = 3;
    String PAY_METHOD_QR_TXT = "扫码";
    int PAY_METHOD_MONEY = 4;
    String PAY_METHOD_MONEY_TXT = "现金支付";
    int PAY_METHOD_UNIFIED = 5;
    String PAY_METHOD_UNIFIED_TXT = "统一结算";
    int PAY_METHOD_CHECK = 6;
    String PAY_METHOD_CHECK_TXT = "支票/转账";

    /**
     * 支付状态
     */
    int VALUE_PAY_STATUS_0 = 0;
    int VALUE_PAY_STATUS_1 = 1;
    int VALUE_PAY_STATUS_2 = 2;
    int VALUE_PAY_STATUS_3 = 3;
    int VALUE_PAY_STATUS_4 = 4;
    int VALUE_PAY_STATUS_5 = 5;
    int VALUE_PAY_STATUS_6 = 6;
    int VALUE_PAY_STATUS_7 = 7;
    int VALUE_PAY_STATUS_8 = 8;
    int VALUE_PAY_STATUS_9 = 9;

    /**
     * 订单状态
     */
    int VALUE_ORDER_STATUS_0 = VALUE_PAY_STATUS_0;
    /**
     * 订单的状态有以下几种
     * 等待司机接单
     */
    int VALUE_ORDER_STATUS_1 = VALUE_PAY_STATUS_1;
    /**
     * 等待司机接单
     */
    int VALUE_ORDER_STATUS_2 = VALUE_PAY_STATUS_2;
    /**
     * 待搬家
     */
    int VALUE_ORDER_STATUS_3 = VALUE_PAY_STATUS_3;
    /**
     * 正在搬运,在线搬运
     */
    int VALUE_ORDER_STATUS_4 = VALUE_PAY_STATUS_4;
    /**
     * 已完成，待付款
     */
    int VALUE_ORDER_STATUS_5 = VALUE_PAY_STATUS_5;
    /**
     * Order statuses 0 to 9 take their numbers from the pay statuses, so editing a
     * VALUE_PAY_STATUS_ value also moves the matching order status; only VALUE_ORDER_STATUS_10 is
     * a literal of its own.
     */
    int VALUE_ORDER_STATUS_6 = VALUE_PAY_STATUS_6;
    /**
     * 待立即支付
     */
    int VALUE_ORDER_STATUS_7 = VALUE_PAY_STATUS_7;
    int VALUE_ORDER_STATUS_8 = VALUE_PAY_STATUS_8;
    int VALUE_ORDER_STATUS_9 = VALUE_PAY_STATUS_9;
    int VALUE_ORDER_STATUS_10 = 10;
    /**
     * 订单支付状态
     * 等待司机接单
     */
    int VALUE_ORDER_PAY_STATUS_1 = VALUE_PAY_STATUS_1;
    /**
     * 待搬家
     */
    int VALUE_ORDER_PAY_STATUS_2 = VALUE_PAY_STATUS_2;
    /**
     * 已完成
     */
    int VALUE_ORDER_PAY_STATUS_3 = VALUE_PAY_STATUS_3;

    /**
     * 微信支付结果
     */
    //微信支付成功
    int WX_PAY_SUCCESS = 0;
    //微信支付取消
    int WX_PAY_CANCEL = 1;
    //微信支付失败
    int WX_PAY_FAILURE = 2;

    /**
     * 订单列表：进行中、已完成、已取消
     */
    int VALUE_BUDLE_ORDER_CONDUCT = 1;
    /**
     * These bundle values for the order list kind are 1 in progress, 2 complete and 3 cancelled,
     * separate from the order status codes that share the same numbers.
     */
    int VALUE_BUDLE_ORDER_COMPLETE = 2;
    int VALUE_BUDLE_ORDER_CANCLE = 3;


    /**
     * 空调订单状态
     */
    int ORDER_AIR_STATUS_0 = 0;
    //等待司机接单
    int ORDER_AIR_STATUS_1 = 1;
    /**
     * Air order statuses are plain literals 0 to 8; they equal the pay status numbers only by
     * value, so changing a pay status leaves them as they are.
     */
    int ORDER_AIR_STATUS_2 = 2;
    //等待加拆师傅服务
    int ORDER_AIR_STATUS_3 = 3;
    //服务中
    int ORDER_AIR_STATUS_4 = 4;
    //服务完成
    int ORDER_AIR_STATUS_5 = 5;
    int ORDER_AIR_STATUS_6 = 6;
    //支付
    int ORDER_AIR_STATUS_7 = 7;
    int ORDER_AIR_STATUS_8 = 8;

    /**
     * 空调
     */
    //不需要折扣
    int VALUE_OTHER_TYPE_REDUCE = 1;
    //日式1折
    int VALUE_DAYSERVICE_DAY = 1;
    //日式半折
    int VALUE_DAYSERVICE_HALF = 2;

    /**
     * 优惠券
     */
    int VALUE_COUPON_USED = 0;//已经使用
    /**
     * Coupon state 0 means used and 1 unused, the reverse of reading 1 as true; a check for an
     * unused coupon compares against VALUE_COUPON_NOT_USED.
     */
    int VALUE_COUPON_NOT_USED = 1;//未使用

    String KEY_PICTURE_BASE_URL = "pictureBaseUrl";
    String KEY_SP_PERMISSION = "permission";
    /**
     * 最新信息
     */
    int VALUE_ABOUT_BY_TYPE_1 = 1;
    /**
     * 常用车型,最大
     */
    int VALUE_ABOUT_BY_TYPE_2 = 2;
    /**
     * 免费开箱
     */
    int VALUE_ABOUT_BY_TYPE_3 = 3;
    /**
     * 服务微信
     */
    int VALUE_ABOUT_BY_TYPE_5 = 5;
    /**
     * 微信版本号
     */
    int VALUE_ABOUT_BY_TYPE_8 = 8;
    //城市名称
    String KEY_MAPS_CITY_NAME = "cityName";
    //城市ID
    String KEY_MAPS_CITY_CODE = "cityCode";
    //城市是否开通
    String KEY_MAPS_IS_OPEN_CITY = "isOpenCity";
    //城市流标加项
    String KEY_MAPS_ADDITIONAL_SECTIONS = "additionalSections";
    //城市流标加项
    String KEY_MAPS_POPOUP_INVENTORY_LIST = "popoupInventoryList";
    //优惠券
    String KEY_MAPS_CONFIRM_COUPON = "confirmCoupon";
    //城市流标加项
    String KEY_MAPS_TITLE_BEAN_LIST = "titleBeanList";
    //地图客服电话
    String KEY_MAPS_SERVICE_PHONE = "servicePhoneResponse";

    /**
     *  评价
     1：最差 3:一般   5:良好
     */
    int VALUE_COMMENT_STAR_BAD = 1;
    /**
     * Rating stars and comment types encode the same three levels differently: stars 1, 3 and 5
     * map by position to types 1, 2 and 3, so a 3-star rating is comment type 2.
     */
    int VALUE_COMMENT_STAR_COMMONLY = 3;
    int VALUE_COMMENT_STAR_GOOD = 5;

    /**
     *  评论type
     1：最差 2:一般   3:良好
     */
    int VALUE_COMMENT_TYPE_STAR_BAD = 1;
    int VALUE_COMMENT_TYPE_STAR_COMMONLY = 2;
    int VALUE_COMMENT_TYPE_STAR_GOOD = 3;

}
