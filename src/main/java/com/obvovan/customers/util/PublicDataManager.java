/*
 * Builds the fixed lists behind the customer app's screens: the profile menu, the multi-type home
 * sections, fee and FAQ content, move addresses, install and cost confirmations, comment pictures,
 * and the home and vehicle tab names. Each public method builds new bean objects from literals and
 * string or drawable resources on every call, so a caller can change a returned list without
 * affecting later calls. One shared instance comes from getIntance through a nested holder class,
 * and the class has no fields of its own. Only the menu reads stored user data, and the two
 * tab-name methods fall back to the built-in tables when given null or empty input.
 */
package com.obvovan.customers.util;

import android.text.TextUtils;

import com.obvovan.customers.CustomersApp;
import com.obvovan.customers.R;
import com.obvovan.customers.bean.CommentPictureBean;
import com.obvovan.customers.bean.ConfirmCostAdditionalBean;
import com.obvovan.customers.bean.ConfirmCostBean;
import com.obvovan.customers.bean.MeMenuBean;
import com.obvovan.customers.bean.MoveAddressBean;
import com.obvovan.customers.bean.MultiCharge;
import com.obvovan.customers.bean.MultiComment;
import com.obvovan.customers.bean.MultiConfirmInstall;
import com.obvovan.customers.bean.MultiConfirmInstallChild;
import com.obvovan.customers.bean.MultiProblem;
import com.obvovan.customers.bean.MultiProblemDesc;
import com.obvovan.customers.bean.MultiProblemTitle;
import com.obvovan.customers.bean.MultiService;
import com.obvovan.customers.bean.OrdinaryMulti;
import com.obvovan.customers.bean.home.CarTableResponse;
import com.obvovan.customers.bean.home.ChargeResponse;
import com.obvovan.customers.bean.home.HomeTableResponse;
import com.obvovan.customers.bean.home.ServiceResponse;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class PublicDataManager {
    private PublicDataManager(){}

    /**
     * The JVM initializes SendCodeHelper once, the first time this method touches it, so every
     * call returns the same object without any locking here.
     */
    public static final PublicDataManager getIntance(){
        return SendCodeHelper.INSTANCE;
    }

    private static class SendCodeHelper{
        /**
         * Created during initialization of the holder class, which happens on the first getIntance
         * call rather than when PublicDataManager itself loads.
         */
        private static PublicDataManager INSTANCE = new PublicDataManager();
    }

    //我的菜单选项
    public List<MeMenuBean> meMenuBeanList(){
        // The order of the adds is the display order. The exclusive customer service entry goes in
        // second only when a user token is stored, the key customerType exists, and its stored
        // value is 1. With no token, no key or any other type, the list has five entries;
        // otherwise it has six.
        List<MeMenuBean> data = new ArrayList<>();
        //优惠券
        data.add(meMenuBean(CustomersApp.getContext().getResources().getString(R.string.menu_coupon), R.drawable.icon_me_menu_coupon));
        //如果用户类型为专属客户显示
        if (!TextUtils.isEmpty(SharedPreUtils.userToken(CustomersApp.getContext())) && SharedPreUtils.contains(CustomersApp.getContext(),"customerType") && ((int) SharedPreUtils.get(CustomersApp.getContext(),"customerType",0) == 1)){
            //专属客服
            data.add(meMenuBean(CustomersApp.getContext().getResources().getString(R.string.menu_exclusive_customer_service), R.drawable.icon_me_menu_exclusive_customer_service));
        }
        //客服
        data.add(meMenuBean(CustomersApp.getContext().getResources().getString(R.string.menu_customer_service), R.drawable.icon_me_menu_customer_service));
        //意见反馈
        data.add(meMenuBean(CustomersApp.getContext().getResources().getString(R.string.me_menu_feedback), R.drawable.icon_me_menu_feedback));
        //关于我们
        data.add(meMenuBean(CustomersApp.getContext().getResources().getString(R.string.me_menu_about_us), R.drawable.icon_me_menu_about_us));
        //设置
        data.add(meMenuBean(CustomersApp.getContext().getResources().getString(R.string.me_menu_shetting), R.drawable.icon_me_menu_shetting));
        // A new list on every call, so the exclusive entry follows the stored values at the time
        // of the call.
        return data;
    }

    /**
     * Pairs a display name with a drawable resource id; the icon is kept as an id, not a loaded
     * image.
     */
    private MeMenuBean meMenuBean(String menuName,int menuIcon){
        MeMenuBean meMenuBean = new MeMenuBean();
        meMenuBean.setMenuName(menuName);
        meMenuBean.setMenuIcon(menuIcon);
        return meMenuBean;
    }

    /**
     * Each entry fills exactly one payload setter and gets the item type that matches it: 1
     * comment, 2 charge, 3 service, 4 problem. All four payloads are made with their no-argument
     * constructors and nothing is set on them, so any content has to be filled in later.
     */
    public List<OrdinaryMulti> multis(){
        List<OrdinaryMulti> multiData = new ArrayList<>();

        OrdinaryMulti ordinaryMultiComment = new OrdinaryMulti();
        MultiComment multiComment = new MultiComment();
        ordinaryMultiComment.setComment(multiComment);
        ordinaryMultiComment.setItemType(1);
        multiData.add(ordinaryMultiComment);

        OrdinaryMulti ordinaryMultiCharge = new OrdinaryMulti();
        ChargeResponse multiCharge = new ChargeResponse();
        ordinaryMultiCharge.setCharge(multiCharge);
        ordinaryMultiCharge.setItemType(2);
        multiData.add(ordinaryMultiCharge);

        OrdinaryMulti ordinaryMultiService = new OrdinaryMulti();
        ServiceResponse multiService = new ServiceResponse();
        ordinaryMultiService.setService(multiService);
        ordinaryMultiService.setItemType(3);
        multiData.add(ordinaryMultiService);

        OrdinaryMulti ordinaryMultiProblem = new OrdinaryMulti();
        MultiProblem multiProblem = new MultiProblem();
        ordinaryMultiProblem.setProblem(multiProblem);
        ordinaryMultiProblem.setItemType(4);
        multiData.add(ordinaryMultiProblem);

        return multiData;
    }

    //企业客户
    public List<OrdinaryMulti> multisCompany(){
        // Builds only types 3 and 4. Unlike multis, the problem entry is filled with the FAQ list
        // from problem(), while the service entry is still an empty ServiceResponse.
        List<OrdinaryMulti> multiData = new ArrayList<>();

        OrdinaryMulti ordinaryMultiService = new OrdinaryMulti();
        ServiceResponse multiService = new ServiceResponse();
        ordinaryMultiService.setService(multiService);
        ordinaryMultiService.setItemType(3);
        multiData.add(ordinaryMultiService);

        OrdinaryMulti ordinaryMultiProblem = new OrdinaryMulti();
        ordinaryMultiProblem.setProblem(problem());
        ordinaryMultiProblem.setItemType(4);
        multiData.add(ordinaryMultiProblem);

        return multiData;
    }

    //费用
    public MultiCharge charge(){
        // Every price is stored as a string, so no arithmetic happens here. The description states
        // the total as starting price plus over-distance fee plus floor fee plus extra service
        // fee, and the parts below fill the list for each term.
        MultiCharge multiCharge = new MultiCharge();
        multiCharge.setDesc("小面总费用=起步价+超里程费+楼层搬运费+额外服务费");
        multiCharge.setQbjName("起步价（含10.0公里+1人全程搬运）");
        multiCharge.setQbjPrice("112");
        multiCharge.setQbjUnit("元");
        multiCharge.setLcfName("超里程费");
        multiCharge.setLcfPrice("5.00");
        multiCharge.setLcfUnit("元/公里");

        //楼层费
        List<MultiCharge.ElevatorInfo> elevatorInfoList = new ArrayList<>();
        // Floor tiers reuse ElevatorInfo as name, price and unit. The ground or lift tier has an
        // empty unit, and the other three carry a per-floor unit.
        elevatorInfoList.add(elevatorInfo("有电梯或1层", "免费", ""));
        elevatorInfoList.add(elevatorInfo("2-3层", "10", "/层"));
        elevatorInfoList.add(elevatorInfo("4-6层", "20", "/层"));
        elevatorInfoList.add(elevatorInfo("7层以上", "30", "/层"));
        multiCharge.setElevatorInfoList(elevatorInfoList);

        //额外服务费
        List<MultiCharge.ElevatorInfo> additionalServiceList = new ArrayList<>();
        // Extra service rows use the same ElevatorInfo shape. Several units embed a newline so one
        // row can carry a second line of text, and the last row has an empty price and puts all
        // its text in the unit.
        additionalServiceList.add(elevatorInfo("拆装柜子(按正面宽度计算)", "10", "/0.1米"));
        additionalServiceList.add(elevatorInfo("加搬运工", "100", "元/人"));
        additionalServiceList.add(elevatorInfo("平地搬运费", "100", "米内免费\n超出后10元/10米"));
        additionalServiceList.add(elevatorInfo("多地装卸费", "50", "元/地\n楼层费和公里数按实际收费"));
        additionalServiceList.add(elevatorInfo("高速停车费", "", "用户承担\n高速费、停车费、过路过桥费、轮渡费"));
        multiCharge.setAdditionalServiceList(additionalServiceList);
        return multiCharge;
    }

    /**
     * Shared row factory for both the floor-fee and extra-service lists; the three values are set
     * unchanged.
     */
    private MultiCharge.ElevatorInfo elevatorInfo(String itemName,String itemPrice,String itemUnit){
        MultiCharge.ElevatorInfo elevatorInfo = new MultiCharge.ElevatorInfo();
        elevatorInfo.setName(itemName);
        elevatorInfo.setPrice(itemPrice);
        elevatorInfo.setUnit(itemUnit);
        return elevatorInfo;
    }

    //服务
    private MultiService service(){
        // Four selling points, all with the same star icon, in this fixed order.
        MultiService multiService = new MultiService();
        List<MultiService.ServiceInfo> serviceInfoList = new ArrayList<>();
        serviceInfoList.add(serviceInfo("明码标价","明码标价，无隐行收费，杜绝坐地起价", R.drawable.icon_star));
        serviceInfoList.add(serviceInfo("全程搬运","上楼下楼，搬进搬出，师傅负责，无需动手", R.drawable.icon_star));
        serviceInfoList.add(serviceInfo("定制方案","根据客户自身需求，提供同城优先搬家方案", R.drawable.icon_star));
        serviceInfoList.add(serviceInfo("专业培训","全员培训认证上岗，提供100%标准化服务", R.drawable.icon_star));
        multiService.setServiceInfoList(serviceInfoList);
        return multiService;
    }
    /**
     * Maps name to title and description to desc on a new ServiceInfo.
     */
    private MultiService.ServiceInfo serviceInfo(String serviceName,String serviceDesc,int itemIcon){
        MultiService.ServiceInfo serviceInfo = new MultiService.ServiceInfo();
        serviceInfo.setTitle(serviceName);
        serviceInfo.setDesc(serviceDesc);
        serviceInfo.setIcon(itemIcon);
        return serviceInfo;
    }

    //问题
    private MultiProblem problem(){
        // Builds an expandable FAQ. Each question is a MultiProblemTitle that holds its answer as
        // a sub-item, so only the titles go into the top-level list, and the answers are reached
        // through each title's sub-items.
        MultiProblem multiProblem = new MultiProblem();
        List<MultiItemEntity> problemInfoList = new ArrayList<>();
        List<MultiProblemTitle> subData = new ArrayList<>();

        subData.add(title("放心搬家包含哪些服务", "放心搬家提供明码标价的搬家服务，并由师傅全程运输及搬运服务，搬运范围包含一整车的多躺上下楼往返搬运，师傅统一配备小推车、背带等专业搬运工具及大件物品的专业保护装备。"));
        subData.add(title("如何选择合适的车型", "小型搬家物品较少、无家具家电或仅有少量家具可选择小面和中面车型；居民搬家需要搬运大型家具家电，需拆装和搬运的，建议您选择厢货车型。"));
        subData.add(title("搬家需要提前多久预定", "示例公司提供全天24小时服务，极速响应，周末为搬家高峰期，建议您提前预约。"));
        subData.add(title("可以开发票吗", "订单服务完成后，您可在【个人中心】-【我的钱包】-选择【发票】申请电子发票，申请发票需要在线支付全部订单费用。"));
        subData.add(title("客服热线：4000000000", "客服工作时间为 08：00-20：00"));

        // Adds each title to the list typed as MultiItemEntity one by one. The descriptions are
        // not added here, which keeps the top-level list at five entries.
        for (MultiProblemTitle item : subData){
            problemInfoList.add(item);
        }

        multiProblem.setProblemInfoList(problemInfoList);
        return multiProblem;
    }

    /**
     * Every title made here has exactly one sub-item, the description built from desc.
     */
    private MultiProblemTitle title(String title,String desc){
        MultiProblemTitle problemTitle = new MultiProblemTitle();
        problemTitle.setTitle(title);
        problemTitle.addSubItem(multiProblemDesc(desc));
        return problemTitle;
    }

    /**
     * Wraps the answer text in the sub-item type that a title holds.
     */
    private MultiProblemDesc multiProblemDesc(String desc){
        MultiProblemDesc problemDesc = new MultiProblemDesc();
        problemDesc.setDesc(desc);
        return problemDesc;
    }

    //搬运地址
    public List<MoveAddressBean> addressBeanList(boolean isStoreShow){
        // Starts with a single address row that carries the plus icon; further rows can be made
        // with addressBean.
        List<MoveAddressBean> moveAddressData = new ArrayList<>();
        moveAddressData.add(addressBean(R.drawable.icon_move_plus,isStoreShow));
        return moveAddressData;
    }

    public MoveAddressBean addressBean(int rightIcon,boolean isStoreShow){
        // Both text fields start as empty strings. Only the right icon and isStoreShow come from
        // the caller, and both are passed straight to the constructor.
        MoveAddressBean moveAddressBean = new MoveAddressBean(rightIcon,"","",isStoreShow);
        return  moveAddressBean;
    }

    //确认搬运安装
    public List<MultiConfirmInstall> confirmInstalls(){
        // Three rows with item types 1, 2 and 3 in that order, each holding one child with an
        // address name and an elevator or floor description.
        List<MultiConfirmInstall> dataList = new ArrayList<>();

        MultiConfirmInstall installFrom = new MultiConfirmInstall();
        MultiConfirmInstallChild frInstallFrom = new MultiConfirmInstallChild();
        frInstallFrom.setAddressName("滨河西里-中区");
        frInstallFrom.setTypeName("有电梯");
        installFrom.setInstall(frInstallFrom);
        installFrom.setItemType(1);
        dataList.add(installFrom);

        MultiConfirmInstall installTo = new MultiConfirmInstall();
        MultiConfirmInstallChild frInstallTo = new MultiConfirmInstallChild();
        frInstallTo.setAddressName("示例小区1区1号楼1单元101");
        frInstallTo.setTypeName("有电梯");
        installTo.setInstall(frInstallTo);
        installTo.setItemType(2);
        dataList.add(installTo);

        MultiConfirmInstall installCharge = new MultiConfirmInstall();
        MultiConfirmInstallChild frInstallCharge = new MultiConfirmInstallChild();
        frInstallCharge.setAddressName("建材城东一里");
        frInstallCharge.setTypeName("无电梯5层");
        installCharge.setInstall(frInstallCharge);
        installCharge.setItemType(3);
        dataList.add(installCharge);

        return dataList;
    }
    //确认费用
    public List<ConfirmCostBean> confirmCostBeans(){
        // Each trip calls additionalBeanList separately, so the two ConfirmCostBeans get distinct
        // lists and changing one trip's items leaves the other unchanged.
        List<ConfirmCostBean> confirmList = new ArrayList<>();
        ConfirmCostBean confirmCost1 = new ConfirmCostBean();
        confirmCost1.setCostName("第一趟费用明细");
        confirmCost1.setAdditionalBeanList(additionalBeanList());
        confirmList.add(confirmCost1);

        ConfirmCostBean confirmCost2 = new ConfirmCostBean();
        confirmCost2.setCostName("第二趟费用明细");
        confirmCost2.setAdditionalBeanList(additionalBeanList());
        confirmList.add(confirmCost2);
        return confirmList;
    }
    /**
     * Two items, each with name, capacity range, service type and a price as a string.
     */
    private List<ConfirmCostAdditionalBean> additionalBeanList(){
        List<ConfirmCostAdditionalBean> additionalBeanList = new ArrayList<>();
        additionalBeanList.add(additionalBean("冰箱","400L≤容积<600L","包装保护","180"));
        additionalBeanList.add(additionalBean("电视","台式<50寸","包装保护","150"));
        return additionalBeanList;
    }
    /**
     * Sets the four fields in the order given; the price is not parsed or checked.
     */
    private ConfirmCostAdditionalBean additionalBean(String iName,String iCapacity, String iTypeName, String iPrice){
        ConfirmCostAdditionalBean costAdditionalBean = new ConfirmCostAdditionalBean();
        costAdditionalBean.setName(iName);
        costAdditionalBean.setCapacity(iCapacity);
        costAdditionalBean.setTypeName(iTypeName);
        costAdditionalBean.setPrice(iPrice);
        return costAdditionalBean;
    }

    //图片
    public List<CommentPictureBean> pictureBeans(){
        // Starts the list with one entry whose add flag is set; pictureBean is public so more such
        // entries can be made.
        List<CommentPictureBean> pictureBeanList = new ArrayList<>();
        pictureBeanList.add(pictureBean());
        return pictureBeanList;
    }
    public CommentPictureBean pictureBean(){
        CommentPictureBean pictureBean = new CommentPictureBean();
        // The only field set; the entry carries no picture data, just the add flag.
        pictureBean.setPictureAdd(true);
        return pictureBean;
    }


    /**
     * 首页表格
     */
    public List<HomeTableResponse> tableInfoList(){
        // Ids 1 to 4 paired with the four service type names, in tab order.
        List<HomeTableResponse> infoList = new ArrayList<>();
        infoList.add(tableInfo(1,"普通搬家"));
        infoList.add(tableInfo(2,"日式搬家"));
        infoList.add(tableInfo(3,"单位搬家"));
        infoList.add(tableInfo(4,"跨城搬家"));
        return infoList;
    }

    private HomeTableResponse tableInfo(int serviceId,String serviceTypeName){
        HomeTableResponse response = new HomeTableResponse();
        response.setId(serviceId);
        response.setServiceTypeName(serviceTypeName);
        return response;
    }

    public List<String> tableStringList(List<HomeTableResponse> homeTableInfos){
        List<String> tableList = new ArrayList<>();
        // Null or empty input falls back to the four built-in entries, so the result is never
        // empty. For example, null gives four names, while a server list of two entries gives
        // those two names in the same order.
        List<HomeTableResponse> tableInfoList = homeTableInfos == null || homeTableInfos.size() == 0 ? tableInfoList() : homeTableInfos;
        for (int i=0;i<tableInfoList.size();i++){
            tableList.add(tableInfoList.get(i).getServiceTypeName());
        }
        return tableList;
    }

    //车型表格
    public List<CarTableResponse> carTableInfos(){
        List<CarTableResponse> carTableList = new ArrayList<>();
        // Five vehicle types with modelType 1 to 5. cardInfo packs three items separated by
        // semicolons, each written as value/label. The last type has an empty picture and "-" for
        // all three items.
        carTableList.add(carTableInfo(1,"金杯","http://203.0.113.10/group1/M00/00/00/rBGOCWGo1duACSm2AACb1E2Jf08925.png","1位搬家师傅/全程搬运;在线估算报价/透明收费;2.4×1.5×1.8m/车内尺寸"));
        carTableList.add(carTableInfo(2,"标准厢货","http://203.0.113.10/group1/M00/00/00/rBGOCWGo1h6AAm1YAACVBklhoE8746.png","1位搬家师傅/全程搬运;在线估算报价/透明收费;4580×1885×1830cm/车内尺寸"));
        carTableList.add(carTableInfo(3,"大型厢货","http://203.0.113.10/group1/M00/00/00/rBGOCWGo1h6AAm1YAACVBklhoE8746.png","3位搬家师傅/全程搬运;在线估算报价/透明收费;4580×1885×1830cm/车内尺寸"));
        carTableList.add(carTableInfo(4,"栏板敞车","http://203.0.113.10/group1/M00/00/00/rBGOCWGo2TSAOyxEAAB5EZ8zlok714.png","1位搬家师傅/全程搬运;在线估算报价/透明收费;4.5T/车内尺寸"));
        carTableList.add(carTableInfo(5,"人工劳务","","-;-;-"));
        return carTableList;
    }
    public List<String> carTypeTableStringList(List<CarTableResponse> carTableList) {
        List<String> tableStringList = new ArrayList<>();
        // Same fallback as tableStringList: null or empty input uses the five built-in vehicles,
        // otherwise the given list's model names are copied in order.
        List<CarTableResponse> infoList = carTableList == null || carTableList.size() == 0 ? carTableInfos() : carTableList;
        for (int i=0;i<infoList.size();i++){
            tableStringList.add(infoList.get(i).getModelName());
        }
        return tableStringList;
    }
    /**
     * Sets the four values on a new CarTableResponse as given, without checking the picture
     * address or the cardInfo format.
     */
    private CarTableResponse carTableInfo(int modelType,String modelName,String modelPics,String cardInfo){
        CarTableResponse response = new CarTableResponse();
        response.setModelType(modelType);
        response.setModelName(modelName);
        response.setModelPics(modelPics);
        response.setCardInfo(cardInfo);
        return response;
    }
}
