/*
 * Holds the HTTP endpoint addresses used for the app's server requests. There is one changeable
 * base address copied from the application class, one absolute login address, and a long list of
 * fixed relative paths. The relative paths carry no scheme or host, so each must be joined to a
 * base address before a request can be sent. There are no methods; every member is a public static
 * field read directly, and every field except baseUrl is a compile-time String constant. The paths
 * fall loosely into families by the server resource they name, such as report orders, purchases,
 * inventory, customers, print templates and statistics.
 */
package com.belvoro.mxj.http;

import com.belvoro.mxj.base.MyApplication;

/**
 * Declares no constructor and no instance members, so the class serves only as a namespace of
 * static fields. Creating an instance would give nothing to use.
 */
public class MyUrl {

    /**
     * Copied once, when MyUrl is first initialized, from whatever MyApplication.baseUrl holds at
     * that moment. If MyApplication.baseUrl changes afterwards, this copy does not follow it. If
     * it is still null then, this field is null too. The field is not final, so any code may
     * reassign it, and every later reader sees the new value. Because it is not a compile-time
     * constant, it is read at run time rather than inlined.
     */
    public static String baseUrl = MyApplication.baseUrl;
    /**
     * Unlike every other path here, this is an absolute https address with scheme and host.
     * Prefixing it with baseUrl would give a malformed address. As a static final String literal
     * it is inlined into any class that reads it, so changing it requires recompiling those
     * classes, not just this one.
     */
    public static final String loginUrl = "https://login.example";

    /**
     * Every relative path below begins with "/" and names no host, so the base address it is
     * joined to decides which server is reached. Like loginUrl, these constants are inlined at
     * compile time wherever they are read.
     */
    public static final  String login = "/api/bus-company/release/login";//登录
    /**
     * The "-d" ending is part of the literal path, not a separate parameter, and must be kept
     * exactly as written. The same ending appears on several other paths further down.
     */
    public static final  String getCode = "/api/goOnline/getCode-d";//发送短信接口
    public static final  String addCompany = "/api/goOnline/addCompany-d";//新增企业

    /**
     * Account and session paths sit under the bus-company resource, while the password change path
     * adds a user segment. Keep each literal exact, because the segments differ between
     * neighbours.
     */
    public static final  String changeInfo = "/api/bus-company/changeInfo";//修改账号信息
    public static final  String changePwd = "/api/bus-company/user/changePwd";//修改密码
    /**
     * This upload path sits under "/sys/" rather than "/api/". The next constant is a separate
     * upload path under "/api/", so the two reach different endpoints on the same base.
     */
    public static final  String fileUpload = "/sys/fileUpload";//上传文件
    public static final  String fileUploadNew = "/api/upload";//上传文件
    public static final  String logout = "/api/bus-company/user/logout";//退出登录
    public static final  String newVersion = "/api/app-version-two/release/newVersionTwo";//新版本
    /**
     * The collective-template paths mix two resources. The list, save and own-material lookups use
     * busMaterialCollective, while selecting a single collective goes through bus-material.
     */
    public static final String findMaterialCollectiveList = "/api/busMaterialCollective/findMaterialCollectiveList";//查询商品集合列表（模板）
    public static final String selectCollective = "/api/bus-material/selectCollective";//查询指定的商品集合
    public static final  String save = "/api/busMaterialCollective/ajaxSave";//保存商品集合（模板）
    public static final String findMaterialList  = "/api/busMaterialCollective/findOwnMaterialList";//查询自定义商品（材料）
    /**
     * Both message paths carry the "-d" ending inside the literal. Appending a query string goes
     * after that ending.
     */
    public static final String messageList  = "/api/sysMessage/pageList-d";//消息列表
    public static final String msgLast  = "/api/sysMessage/getLast-d";//最后一条消息



    /**
     * The finReportOrder family begins here. Several later constants under the same resource are
     * spread through the class rather than grouped together.
     */
    public static final  String statisticsPageList = "/api/finReportOrder/statisticsPageList";//下单量列表
    /**
     * The deleted-order paths nest a delete segment under finReportOrder. Listing, totals, restore
     * and detail each have their own endpoint, so totals are fetched separately from the page
     * list.
     */
    public static final  String deleteOrderList = "/api/finReportOrder/delete/pageListNew";//删除订单列表
    public static final  String deleteOrderTotal = "/api/finReportOrder/delete/pageListTotal";//删除订单统计
    public static final  String deleteOrderHuifu = "/api/finReportOrder/delete/huifu";//恢复删除订单
    /**
     * Ends with a slash, so a value appended directly becomes the last path segment. For example,
     * appending 42 gives /api/finReportOrder/guidang/get/42. Without an appended value, the
     * request targets the bare collection path.
     */
    public static final  String guidangget = "/api/finReportOrder/guidang/get/";//归档详情
    /**
     * Also ends with a slash for an appended identifier. Appending 7 yields
     * /api/finReportOrder/delete/get/7.
     */
    public static final  String deleteOrderDetail = "/api/finReportOrder/delete/get/";//删除订单详情
    /**
     * The archive paths share the guidang segment. The page list for archived orders is declared
     * much further down, under guidangList.
     */
    public static final  String plqxgd = "/api/finReportOrder/guidang/plqxgd";//取消归档
    public static final  String guidangListTotal = "/api/finReportOrder/guidang/pageListTotal";//归档总数
    public static final  String guidang = "/api/finReportOrder/guidang/guidang";//归档
    /**
     * The camel-cased segment is part of the literal. URL paths are compared case-sensitively by
     * default, so the capitals must be kept.
     */
    public static final  String caiGouHuiZongNew  = "/api/finReportOrderXiaDanLiang/caiGouHuiZongNew";//采购汇总

    /**
     * The purchaseOrderNew family follows: add, list, details, statistics, settle, delete, check
     * and change each map to their own endpoint under that resource.
     */
    public static final String setcustom  = "/api/purchase/setcustom";//设置供应商
    public static final String purchaseOrderNewAdd = "/api/purchaseOrderNew/add";//保存采购单
    public static final String purchaseOrderNewList = "/api/purchaseOrderNew/pageList";//采购单列表
    /**
     * Sits among the purchase paths but targets the finReportOrder resource, as does the refund
     * path below.
     */
    public static final String changeIsShare = "/api/finReportOrder/changeIsShare";
    public static final String shareCustomerPageList = "/api/finReportOrder/shareCustomerPageList";
    public static final String purchaseOrderNewDetsils = "/api/purchaseOrderNew/getDetails";//采购单详情
    public static final String purchaseOrderNewstatistic = "/api/purchaseOrderNew/statistic";//采购单统计
    public static final String purchaseOrderNewstatisticDetails = "/api/purchaseOrderNew/statisticDetails";//采购单订单统计
    public static final String purchaseOrderNewSettle = "/api/purchaseOrderNew/settle";//采购单完成/作废
    public static final String purchaseOrderNewDelete = "/api/purchaseOrderNew/delete";//采购单删除
    public static final String purchaseOrderNewCheck = "/api/purchaseOrderNew/check";//采购单验货
    public static final String purchaseOrderNewChange = "/api/purchaseOrderNew/change";//变更商品
    public static final String refundAmount = "/api/finReportOrder/refundAmount";
    /**
     * Targets purchaseOrder, not purchaseOrderNew, so it reaches a different resource from the
     * surrounding order paths.
     */
    public static final String purchaseOrderUpdate = "/api/purchaseOrder/update";//更新订单价格
    public static final String updateCollateral  = "/api/purchaseOrderDetailsNew/updateCollateral";
    /**
     * The supplier collateral paths split into a balance list, a flow list and a repayment call.
     * The customer-side equivalents further down use customerCollateral and
     * customerCollateralFlow.
     */
    public static final String supplierCollateralpageList  = "/api/supplierCollateral/pageList";//供应商欠货列表
    public static final String supplierCollateralFlowList  = "/api/supplierCollateralFlow/pageList";//供应商欠货退货列表
    public static final String supplierhuankuang  = "/api/supplierCollateral/huankuang";//供应商欠货还款

    /**
     * The customer paths come in two parallel sets. Those without the trailing "r" use the
     * buscustomer resource, and those with it use buscustomerReport. Choosing the wrong constant
     * sends the same call to the other resource.
     */
    public static final String addbuscustomer = "/api/buscustomer/addbuscustomer";//新增客户
    public static final String editbuscustomer = "/api/buscustomer/editbuscustomer";//编辑客户
    public static final String addbuscustomerr = "/api/buscustomerReport/addbuscustomer";//新增客户
    public static final String editbuscustomerr = "/api/buscustomerReport/editbuscustomer";//编辑客户
    public static final  String buscustomerlist = "/api/buscustomer/buscustomerlist";//客户列表
    public static final  String buscustomerlistr = "/api/buscustomerReport/buscustomerlist";//客户
    /**
     * Two inventory query paths sit side by side. The second differs only by the "New" ending in
     * its last segment.
     */
    public static final  String kucun = "/api/purchaseStoreInventory/kucun";//查询库存
    public static final  String kucunNew = "/api/purchaseStoreInventory/kucunNew";//查询库存新
    public static final  String inventoryPageList = "/api/purchaseStoreInventory/pageList";//库存列表
    /**
     * The inventory paths that follow all share the purchaseStoreInventory resource, apart from
     * the peel paths, which use bus-peel.
     */
    public static final  String inventoryGetProductByDate = "/api/purchaseStoreInventory/getProductByDate";//寻找库存某天库存
    public static final  String inventoryGengxin = "/api/purchaseStoreInventory/gengxin";//库存从某天更新
    public static final  String inventoryDetails = "/api/purchaseStoreInventory/getDetails";//库存详情
    public static final  String inventoryDeleteDetails = "/api/purchaseStoreInventory/deleteDetails";//库存详情删除
    public static final  String inventoryUpdateDetails = "/api/purchaseStoreInventory/updateDetails";//库存详情编辑
    public static final  String peelDelete = "/api/bus-peel/delete";//商品备注删除
    public static final  String peelList = "/api/bus-peel/list";//商品备注列表
    public static final  String peelSave = "/api/bus-peel/save";//商品备注新增
    public static final  String hebing = "/api/purchaseStoreInventory/hebing";//库存盘点合并

    /**
     * Already carries a query string with a fixed id inside the literal. Any further parameter
     * must be joined with "&", not "?". For example, adding a=1 gives
     * /api/platformInfo/get?id=1&a=1.
     */
    public static final  String getKfCall = "/api/platformInfo/get?id=1";//获取客服电话
    /**
     * Ends with a slash so that an appended product identifier becomes the last segment. Appending
     * 15 gives /api/finReportOrderDetails/getLabelById/15.
     */
    public static final  String getLabelById = "/api/finReportOrderDetails/getLabelById/";//通过商品id获取标签内容
    /**
     * Both preview-image paths end in printViewImage but belong to different resources,
     * finReportOrderChuHuo and sortGoods.
     */
    public static final  String printViewImage = "/api/finReportOrderChuHuo/printViewImage";//出货单预览 图片（兼容小程序）
    public static final  String printViewImageFjd = "/api/sortGoods/printViewImage";//晚单出货打印

    public static final  String customerCollateralpageList = "/api/customerCollateral/pageList";//客户欠货列表
    public static final  String customerCollateralFlowList = "/api/customerCollateralFlow/pageList";//客户欠货还款流水

    /**
     * The purchase resource paths begin here: statement, flows, details and order creation all
     * live under "/api/purchase/".
     */
    public static final  String statement = "/api/purchase/statement";//整理采购单
    public static final  String tostatement = "/api/purchase/tostatement";//采购单
    public static final  String paymentlist = "/api/purchase/paymentlist";//开单流水
    public static final  String materiallist = "/api/purchase/materiallist";//商品流水
    public static final  String categorylist = "/api/purchase/categorylist";//品类流水
    public static final  String paymentdetail = "/api/purchase/paymentdetail";//订单详情
    public static final  String materialdetail = "/api/purchase/materialdetail";//品类详情
    /**
     * Has no trailing "?", unlike the creatpayment1 constant further down, which points at the
     * same endpoint but ends with a question mark.
     */
    public static final  String creatpayment = "/api/purchase/creatpayment";//底部开单
    public static final  String paymentDetails = "/api/fin-payment/paymentDetails";//开单流水车辆详情
    /**
     * Starts its last segment with a capital letter. The case belongs to the path and must not be
     * normalised.
     */
    public static final  String SaveOrderDetailsInPrice  = "/api/finReportOrder/SaveOrderDetailsInPrice";

    public static final  String copyOrderById  = "/api/purchase/copyOrderById";
    public static final  String changeCreateTime  = "/api/purchase/changeCreateTime";
    public static final  String deleteOrderById  = "/api/purchase/deleteOrderById";
    public static final  String discardOrderById  = "/api/purchase/discardOrderById";
    /**
     * The value is repeated exactly by ywlist at the end of the class, so both constants reach one
     * endpoint.
     */
    public static final  String materialList = "/api/bus-material-mortgage/materialList";//订单确认质押弹框
    public static final  String addMaterial = "/api/bus-material-mortgage/addMaterial";//添加质押物
    public static final String delmortgage = "/api/purchase/delmortgage";//删除订单拟质押记录
    /**
     * Uses the "/bus/" prefix rather than "/api/". The account enable toggle further down,
     * accountChangeAble, goes through "/api/account/" instead.
     */
    public static final  String changeAble = "/bus/companyAccount/changeAble";
    public static final  String delpaymententry = "/api/purchase/delpaymententry";//删除商品
    public static final  String addpaymententry = "/api/purchase/addpaymententry";//修改订单商品
    public static final  String addpaymentmortgage = "/api/purchase/addpaymentmortgage";//修改订单质押
    public static final  String addSupplier = "/api/bus-supplier/addSupplier";//添加供应商
    /**
     * The next constant differs only by the New ending. The editDetailsCount constant further down
     * holds exactly this same path.
     */
    public static final  String addOrderDetails = "/api/finReportOrder/addOrderDetails";//添加或者修改订单商品
    public static final  String addOrderDetailsNew = "/api/finReportOrder/addOrderDetailsNew";//添加或者修改订单商品
    public static final  String backmortgage = "/api/buscustomer/backmortgage";//归还质押
    public static final  String huankuan = "/api/buscustomer/huankuan";//客户还款
    public static final  String getLastPaymentEntry = "/api/fin-payment/getLastPaymentEntryByCustomerIdAndMaterialId";//最近价格
    public static final  String hejiaedit1 = "/api/hejia/edit1";
    public static final  String mortgagelist = "/api/buscustomer/mortgagelist";//质押汇总
    public static final String mortgagemingxilist = "/api/buscustomer/mortgagemingxilist";//质押明细
    /**
     * Lives under "/companypc/buscustomer". A later constant ends in the same segment name but
     * sits under "/api/busPrintTemplatePingzheng", so the two are separate endpoints.
     */
    public static final  String hkpzimg = "/companypc/buscustomer/customPrintImageAppXiaoPiao";//回款凭证
    /**
     * The proposal family follows, mostly under "/api/proposal/". A parallel purproposal family
     * near the end mirrors many of these operations for the purchase side.
     */
    public static final  String proposalgetNoDetails = "/api/proposal/getNoDetails";//报价单详情
    public static final  String proposalplbdNew = "/api/proposal/plbd1NewApp";//获取打印图片
    /**
     * Uses the "/companypc/" prefix and the "-d" ending, both part of the literal.
     */
    public static final  String proposaltoImage = "/companypc/proposal/toImage-d";//获取打印图片
    public static final  String purchaseReportList = "/api/purchaseReport/purchaseReportList";//查看采购入报表
    public static final  String proposallistByCustomer = "/api/proposal/listByCustomer";//客户报价方案
    public static final  String proposalsaveNoDetails = "/api/proposal/saveNoDetails";
    /**
     * Has no "/api" prefix and starts directly at the proposalDetail resource. It therefore
     * resolves straight under the base address.
     */
    public static final  String proposaldeletegoods = "/proposalDetail/delete";//报价单删除商品
    public static final  String proposaldelete = "/api/proposal/delete";//报价删除订单
    public static final  String proposalget = "/api/proposal/get";//报价单详情
    /**
     * The last segment starts with a capital letter, as written, and must keep that case.
     */
    public static final  String proposallist  = "/api/proposal/Proposallist";//报价单列表
    public static final  String proposalexportApp = "/companypc/proposal/exportApp";//报价订单导出
    public static final  String proposalOrderDr = "/api/proposal/orderDr";//商品报价导入

    public static final  String queryCategoryByCustomer1 = "/api/proposal/queryCategoryByCustomer1";//品类
    public static final  String queryGoodsByCustomer = "/api/proposal/queryGoodsByCustomer";
    public static final  String saveReport = "/api/finReportOrder/saveReport";
    public static final  String proposalDetailsList = "/api/proposal/proposalDetailsList";//报价商品列表
    public static final  String proposalsave  = "/api/proposal/save";
    public static final  String proposalsaveDetails  = "/api/proposal/saveDetails";

    /**
     * Ends with a slash for an appended return-order identifier. Appending 3 gives
     * /api/returnOrder/get/3.
     */
    public static final  String returnOrderDetail = "/api/returnOrder/get/";//退货订单详情
    public static final  String returnOrderPrintImage = "/companypc/returnOrder/printImageApp";//退货订单打印图片
    public static final  String returnOrderDetailPay = "/api/returnOrder/pay";//退货订单打款

    /**
     * The last segment ajaxSave is shared by several resources here, bus-material,
     * busMaterialCollective and fin-invoice, so only the full literal tells them apart.
     */
    public static final  String ajaxSave = "/api/bus-material/ajaxSave";//商品分类保存
    public static final  String updateFinStoreOrderDetails = "/companypc/finStoreOrder/updateFinStoreOrderDetails";//更新进销存配置
    public static final  String offlinepayment  = "/api/purchase/offlinepayment";
    public static final  String onaccount  = "/api/purchase/onaccount";
    public static final  String hanguppayment  = "/api/purchase/hanguppayment";


    /**
     * The hejia paths end in digits as part of the segment names. The constant names do not always
     * carry the same digit.
     */
    public static final  String hejialist  = "/api/hejia/list1";//采购订单列表
    public static final  String hejialist1Details  = "/api/hejia/list1Details";//采购订单商品列表
    public static final  String plbd1App  = "/api/finReportOrder/plbd1App";//获取打印图片
    public static final  String daYinYuLanApp  = "/companypc/finReportOrder/daYinYuLanApp";//获取打印图片
    public static final  String saveMaterial  = "/api/bus-material/saveMaterial";//保存自定义商品（材料）
    public static final  String deleteMaterial  = "/api/bus-material/deleteMaterial";//删除自定义商品（材料）
    public static final  String selectProductById  = "/api/finReportOrder/selectProductById";//查询当前订单所有材料
    public static final  String productSellStatisticsNew  = "/api/finReportOrder/productSellStatisticsNew";//商品销售详情
    public static final  String productSellStatisticsNewTotal  = "/api/finReportOrder/productSellStatisticsNewTotal";//商品销售合计
    public static final  String showPurchasePriceByPurOrder  = "/api/finReportOrder/showPurchasePriceByPurOrder";
    public static final  String updateTypeById  = "/api/finBatchManage/updateTypeById";
    public static final  String findSupplierList  = "/api/finBatchManage/findSupplierList";//供应商列表
    /**
     * The batch paths split between finBatchManage for batch headers, finBatchManageEntry for
     * batch goods and finBatchManageDetail for stock-in saves.
     */
    public static final  String pclist  = "/api/finBatchManage/pageList";//堆头批次库存
    public static final  String goodsupdateTypeById  = "/api/finBatchManageEntry/updateTypeById";//商品发货
    public static final  String selectListByMaterial  = "/api/finBatchManageEntry/selectListByMaterial";//商品发货详情
    public static final  String pcrksave  = "/api/finBatchManageDetail/save";//批次入库保存
    public static final  String pcgoodslist  = "/api/finBatchManageEntry/pageList";//批次库存商品列表
    public static final  String saveMaterials  = "/api/finBatchManageEntry/saveMaterials";//商品保存
    public static final  String findMaterialListByPiCi  = "/api/finBatchManageEntry/findMaterialListByPiCi";//根据批次查商品
    public static final  String batchsave  = "/api/finBatchManage/save";//批次保存
    public static final  String showGoodsPriceList  = "/api/finReportOrder/showGoodsPriceList";//选择商品
    public static final  String showGoodsPriceListNew  = "/api/finReportOrder/showGoodsPriceListNew";//选择商品
    public static final  String showGoodsNums  = "/api/sortGoods/showGoodsNums";//获取发货数量
    /**
     * The bulk and single sort-completion paths, and the cancel path, are separate endpoints under
     * finReportOrder. The cancel path keeps its spelling as written.
     */
    public static final  String batchCompleteInpriceAll  = "/api/finReportOrder/batchCompleteInpriceAll";//批量入库
    public static final  String completeSortOne  = "/api/finReportOrder/completeSortOne";//分选完成
    public static final  String batchCompleteSortAll  = "/api/finReportOrder/batchCompleteSortAll";//批量分选
    public static final  String batchRepayment  = "/api/fin-invoice/batchRepayment";//批量还款
    public static final  String completeSortAll  = "/api/finReportOrder/completeSortAll";//分选完成
    public static final  String pageSelectList  = "/api/finReportOrder/pageSelectList";//采购单分页查询
    public static final  String cancleCompleteSortAll  = "/api/finReportOrder/cancleCompleteSortAll";//取消分选完成
    public static final  String beforeSorting  = "/api/finReportOrder/beforeSorting";//分选前日志
    public static final  String selectMaterialById  = "/api/bus-material/selectMaterialById";//查询材料（商品信息）
    public static final  String rkgoods  = "/api/bus-material/findMaterialList";//入库时候查询商品
    public static final  String rksave  = "/api/fin-invoice/ajaxSave";//入库时候保存
    public static final  String entryNumList  = "/api/finReportOrder/entryNumList";//入库表格列表
    public static final  String entryNumListCount  = "/api/finReportOrder/entryNumListCount";//入库表格统计
    /**
     * These print and export paths use the "/companypc/" prefix, unlike the "/api/" list and count
     * paths just above them.
     */
    public static final  String purchaseOrderNewdayinApp  = "/companypc/purchaseOrderNew/dayinApp";//采购单打印
    public static final  String purchaseOrderNewmxExport  = "/companypc/purchaseOrderNew/daochuExport";//入库表格明细导出
    public static final  String purchaseOrderNewhzExport  = "/companypc/purchaseOrderNew/daochuhzExport";//入库汇总导出
    public static final  String categoryList  = "/api/bus-material-category/list";//类别列表
    /**
     * Uses the "/wx/" prefix. The place-order paths near the end share it.
     */
    public static final  String materialListNew  = "/wx/bus-material/materialListNew";//查商品
    public static final  String getAllList  = "/api/bus-material-category/getAllList";//类别列表
    public static final  String paymentList  = "/api/fin-payment/paymentList";//客户开单记录
    public static final String addCategory = "/api/bus-material-category/addCategory";//添加类目
    public static final String editCategory  = "/api/bus-material-category/editCategory";//编辑类目
    public static final String categoryDelete  = "/api/bus-material-category/delete";//删除类目
    public static final String selectMaterialList = "/api/bus-material/selectMaterialList";
    public static final String customerPaymentList = "/api/fin-payment/customerPaymentList";//客户应收货款
    /**
     * Points at bus-material-mortgage. The next similar constant, updateMaterial1, points at
     * bus-material, so the two names reach different resources.
     */
    public static final String updateMaterial = "/api/bus-material-mortgage/updateMaterial";
    public static final String selectWeight = "/api/bus-material/selectWeight";//查询是否设置毛重
    public static final String updateMaterial1 = "/api/bus-material/updateMaterial";//更新皮重（商品）
    /**
     * The page total, page list and newer page list are three separate endpoints. Counts come from
     * a different call than the rows themselves.
     */
    public static final  String pageListTotal =  "/api/finReportOrder/pageListTotal";//获取总数和总页数
    public static final  String finReportOrder =  "/api/finReportOrder/pageList";//下订单列表
    public static final  String finReportOrder1 =  "/api/finReportOrder/pageListNew";//新
    public static final  String beizhuGoods =  "/api/finReportOrder/beizhuGoods";//订单备注保存
    /**
     * The template field paths come in pairs. The plain names target busPrintTemplateFieldSetting,
     * and the names ending in pz target busPrintTemplatePingzhengFieldSetting.
     */
    public static final  String setFontSize =  "/api/busPrintTemplateFieldSetting/setFontSize";//字体尺寸
    public static final  String setBold =  "/api/busPrintTemplateFieldSetting/setBold";//是否粗体
    public static final  String setFontSizepz =  "/api/busPrintTemplatePingzhengFieldSetting/setFontSize";//字体尺寸
    public static final  String setBoldpz =  "/api/busPrintTemplatePingzhengFieldSetting/setBold";//是否粗体
    public static final  String customPrintImageAppXiaoPiao =  "/api/busPrintTemplatePingzheng/customPrintImageAppXiaoPiao";//打印(小票机)
    public static final  String selectStoreFlow =  "/api/storeProductNewFlow/selectStoreFlow";

    /**
     * Unlike the order detail path below, this one has no trailing slash, so nothing is meant to
     * be appended as a path segment.
     */
    public static final  String getLimit  = "/api/bus-company/get";//权限
    public static final  String finReportOrderPrint =  "/api/finReportOrder/orderPrint";//打印
    public static final  String changeIsPrint =  "/api/finReportOrder/changeIsPrint";//打印
    public static final  String customPrintImageApp =  "/companypc/customPrint/customPrintImageApp";//打印
    public static final  String customPrintPdfApp =  "/companypc/customPrint/customPrintPdfAppPortrait";//打印
    public static final  String delReportOrder =  "/api/finReportOrder/delReportOrder";//删除订单
    /**
     * Ends with a slash for an appended order identifier. Appending 100 gives
     * /api/finReportOrder/get/100.
     */
    public static final  String finReportOrderGet =  "/api/finReportOrder/get/";//下订单详情
    public static final  String changeTime =  "/api/finReportOrder/changeTime";//修改订单时间
    public static final  String checkSubtotalZero =  "/api/finReportOrder/checkSubtotalZero";
    public static final  String checkOrderStatus =  "/api/buscustomer/checkOrderStatus";//客户是否有账单
    public static final  String arrearsRemind  = "/api/busText/arrearsRemind";//催款
    public static final  String showGoodsPriceByPurchasePrice  = "/api/finReportOrder/showGoodsPriceByPurchasePrice";
    public static final  String showGoodsPriceBaoJiaBiao  = "/api/finReportOrder/showGoodsPriceBaoJiaBiao";
    public static final  String showGoodsPricePurBaoJiaBiao  = "/api/finReportOrder/showGoodsPricePurBaoJiaBiao";
    public static final  String showGoodsPurPriceListNew  = "/api/finReportOrder/showGoodsPurPriceListNew";//采购单选择商品
    /**
     * The sale return paths split between the saleReturnOrder resource for headers and
     * saleReturnOrderDetails for their goods lines.
     */
    public static final  String saleReturnOrderpageList  = "/api/saleReturnOrder/pageList";//销售退货列表
    public static final  String saleReturnOrderadd  = "/api/saleReturnOrder/add";//销售退货新增
    public static final  String saleReturnOrdergetDetails  = "/api/saleReturnOrder/getDetails";//销售退货详情
    public static final  String saleReturnOrderconfirms  = "/api/saleReturnOrder/confirms";//销售退货完成退货
    public static final  String saleReturnOrderchangeTime  = "/api/saleReturnOrder/changeTime";//销售退货修改时间
    public static final  String saleReturnOrderdelete  = "/api/saleReturnOrder/delete";//销售退货删除
    public static final  String saleReturnOrderDetailsadds  = "/api/saleReturnOrderDetails/adds";//添加商品
    public static final  String saleReturnOrderDetailsdelete  = "/api/saleReturnOrderDetails/delete";//删除商品
    public static final  String saleReturnOrderDetailsupdate  = "/api/saleReturnOrderDetails/update";//修改商品
    public static final  String saleReturnOrderupdateCollateral  = "/api/saleReturnOrderDetails/updateCollateral";
    /**
     * Targets purchaseOrder, while the detail add, update and delete paths below target
     * purchaseOrderDetailsNew.
     */
    public static final  String purchaseOrderDelete  = "/api/purchaseOrder/delete";//删除采购单
    public static final  String purchaseOrderDetailsNewAdds  = "/api/purchaseOrderDetailsNew/adds";//添加采购单商品
    public static final  String purchaseOrderDetailsNewUpdate  = "/api/purchaseOrderDetailsNew/update";//修改采购单商品
    public static final  String purchaseOrderDetailsNewDelete  = "/api/purchaseOrderDetailsNew/delete";//删除采购单商品
    public static final  String guidangList  = "/api/finReportOrder/guidang/pageListNew";//归档列表
    public static final String selectHzStore  = "/api/storeProductNew/selectHzStore";//查看合作仓物流信息
    public static final String labelText  = "/api/busLabelTemplate/getTSPL";//获取标签相关信息
    public static final String hejiaInPrice  = "/api/hejia/saveBatchOrderDetailsInPrice";
    public static final String busUpdateInfo  = "/api/busUpdateInfo/pageList";
    public static final String updateSupplier  = "/api/bus-supplier/updateSupplier";//修改供应商
    /**
     * The print template family follows. Template list, add, edit, delete, default and copy paths
     * use busPrintTemplate; company-level settings use busPrintTemplateSetting; per-field changes
     * use busPrintTemplateFieldSetting.
     */
    public static final  String busPrintTemplateList = "/api/busPrintTemplate/list";
    public static final  String busPrintTemplateAdd = "/api/busPrintTemplate/add";
    public static final  String busPrintTemplateEdit = "/api/busPrintTemplate/edit";
    public static final  String busPrintTemplateDelete = "/api/busPrintTemplate/delete";
    public static final  String busPrintTemplateSetDefault = "/api/busPrintTemplate/setDefault";
    public static final  String busPrintTemplateSetting = "/api/busPrintTemplateSetting/getByCompanyId";
    public static final  String busPrintTemplateSettingSave = "/api/busPrintTemplateSetting/save";
    public static final  String busPrintTemplateFieldSetting = "/api/busPrintTemplateFieldSetting/all";
    public static final  String busPrintTemplateFieldUpadte = "/api/busPrintTemplateFieldSetting/updateField";
    public static final  String setShow = "/api/busPrintTemplateFieldSetting/setShow";
    public static final  String busPrintTemplatecopy = "/api/busPrintTemplate/copy";
    /**
     * The copy path for the Pingzheng templates sits among the plain template paths, while the
     * rest of its family follows below.
     */
    public static final  String busPrintTemplatepzcopy = "/api/busPrintTemplatePingzheng/copy";
    public static final  String setName = "/api/busPrintTemplateFieldSetting/setName";
    public static final  String busPrintTemplatePzList = "/api/busPrintTemplatePingzheng/list";
    public static final  String busPrintTemplatePzAdd = "/api/busPrintTemplatePingzheng/add";
    public static final  String busPrintTemplatePzDelete = "/api/busPrintTemplatePingzheng/delete";
    public static final  String busPrintTemplatePzSetDefault = "/api/busPrintTemplatePingzheng/setDefault";
    public static final  String busPrintTemplatePzFieldSetting = "/api/busPrintTemplatePingzhengFieldSetting/all";
    public static final  String busPrintTemplatePzSetting = "/api/busPrintTemplatePingzhengSetting/getByCompanyId";
    public static final  String busPrintTemplatePzSettingSave = "/api/busPrintTemplatePingzhengSetting/save";
    public static final  String setNamepz = "/api/busPrintTemplatePingzhengFieldSetting/setName";
    public static final  String setShowpz = "/api/busPrintTemplatePingzhengFieldSetting/setShow";
    public static final  String busPrintTemplatepzEdit = "/api/busPrintTemplatePingzheng/edit";
    public static final  String changePoint = "/api/bus-company/changePoint";
    public static final  String changeInventoryStartDateNew = "/api/bus-company/changeInventoryStartDateNew";
    public static final  String selectFinPaymentEntry = "/api/finReportOrder/selectFinPaymentEntry";
    public static final  String setZheKou = "/api/finReportOrder/setZheKou";//设置全单折扣

    public static final  String showGoodsAmount = "/api/finReportOrder/showGoodsAmount";
    /**
     * Holds the same path as getTjKhList further down, so both constants reach one endpoint. The
     * bindlist path on the next line is a different endpoint under the same resource.
     */
    public static final  String declarationList = "/api/cus-declaration/list";
    public static final  String bindlist = "/api/cus-declaration/declarationList";
    public static final  String getByCompany = "/api/busSettingCompany/getByCompany";
    public static final  String getByCompanyAndAccount = "/api/busSettingAccount/getByCompanyAndAccount";
    public static final  String listByCompanyId1 = "/api/account/listByCompanyId1";
    public static final  String accountChangeAble = "/api/account/changeAble";
    public static final  String accountDelete = "/api/account/delete";
    public static final  String accountSave = "/api/account/save";
    public static final  String addPrinter = "/api/bus-printer/addPrinter";
    public static final  String printerList = "/api/bus-printer/printerList";
    public static final  String delPrinterSqs = "/api/finReportOrder/delPrinterSqs";//删除打印机授权缓存
    public static final  String updatePrinter = "/api/bus-printer/updatePrinter";
    /**
     * The path ends in a digit that the constant name lacks. Requests go by the literal.
     */
    public static final  String queryNextOrLast = "/api/finReportOrder/queryNextOrLast1";
    public static final  String changeCustomer = "/api/finReportOrder/changeCustomer";
    public static final  String changeLabelPrintNum = "/api/bus-company/changeLabelPrintNum";
    public static final  String changeAlign = "/api/busPrintTemplateFieldSetting/changeAlign";
    public static final  String changeAlignpz = "/api/busPrintTemplatePingzhengFieldSetting/changeAlign";
    public static final  String changeFudongzhi = "/api/finReportOrder/changeFudongzhi";
    public static final  String updateFieldpz = "/api/busPrintTemplatePingzhengFieldSetting/updateField";
    public static final  String changeCategory  = "/api/finReportOrder/changeCategory";
    public static final  String productSellStatistics = "/api/finReportOrder/productSellStatistics";
    public static final  String productSellStatistics1New = "/api/finReportOrder/productSellStatistics1New";
    public static final  String productSellStatistics2New = "/api/finReportOrder/productSellStatistics2New";
    public static final  String shouYin = "/api/report/shouYin";
    public static final  String goodsListByReport = "/api/finReportOrder/goodsListByReport";
    public static final  String shouYinArrears = "/api/report/shouYinArrears";
    public static final  String shouYinChart = "/api/report/shouYinChart";
    public static final  String productSellDetails1 = "/api/finReportOrder/productSellDetails1";
    public static final  String productSellDetails = "/api/finReportOrder/productSellDetails";
    public static final  String productSellDetails1New = "/api/finReportOrder/productSellDetails1New";
    /**
     * Both preview paths live under "/companypc/finReportOrder/". The second adds a portrait
     * ending to its last segment.
     */
    public static final  String daYinYuLanAppNew = "/companypc/finReportOrder/daYinYuLanAppNew";
    public static final  String daYinYuLanAppPdfOnly = "/companypc/finReportOrder/daYinYuLanAppPdfOnlyPortrait";
    /**
     * Ends with a slash for an appended identifier, like the other get paths. Appending 9 gives
     * /api/finReportOrder/getDetailsById/9.
     */
    public static final  String getDetailsById = "/api/finReportOrder/getDetailsById/";//打印正楷单据
    public static final  String hklslist = "/api/customerMoneyFlow/pageList";//回款流水
    public static final  String labelPrintBatch = "/api/finReportOrder/labelPrintBatch";//新标签批量获取文本
    public static final  String labelPrintDetailsBatch = "/api/finReportOrder/labelPrintDetailsBatch";//新标签批量获取文本
    public static final  String finStoreOrderGetById  = "/companypc/finStoreOrder/getById";//进销存
    public static final  String printPreview  = "/companypc/finStoreOrder/printPreview";//进销存
    /**
     * The path uses a hyphen where the constant name has an underscore, because a Java identifier
     * cannot contain a hyphen.
     */
    public static final  String printPreview_app  = "/companypc/finStoreOrder/printPreview-app";//进销存
    public static final  String finReportOrderChuHuoList = "/api/finReportOrderChuHuo/pageList";
    public static final  String finReportOrderChuHuodetailsList = "/api/finReportOrderChuHuo/detailsList";
    public static final  String chdchangeIsPrint = "/api/finReportOrderChuHuo/changeIsPrint";
    public static final  String chdexportApp = "/api/finReportOrderChuHuo/exportApp";
    /**
     * The constant name and its last path segment differ; the endpoint is exportApp1.
     */
    public static final  String chdexportAppDj = "/api/finReportOrderChuHuo/exportApp1";
    public static final  String clearYun  = "/companypc/customPrint/clearYun";
    public static final  String customPrintYun  = "/companypc/customPrint/customPrintYun";
    public static final  String addReportDetails   = "/api/finReportOrder/addReportDetails";
    public static final  String delReportDetails   = "/api/finReportOrder/delReportDetails";
    public static final  String delReportOrderDetails   = "/api/finReportOrder/delReportOrderDetails";
    public static final  String bjlwNum   = "/api/finReportOrder/bjlwNum";
    public static final  String bjlwPrice   = "/api/finReportOrder/bjlwPrice";
    public static final  String getPriceByOrder  = "/api/purchaseOrderDetailsNew/getPriceByOrder";
    /**
     * Identical to declarationList above. Changing one constant does not change the other.
     */
    public static final  String getTjKhList  = "/api/cus-declaration/list";
    /**
     * Uses the "/company/" prefix, not "/companypc/" or "/api/".
     */
    public static final  String getPermissionApp  = "/company/sys/getPermissionApp";
    /**
     * The literal ends in a digit that the constant name does not carry.
     */
    public static final  String copyReportOrder  = "/api/finReportOrder/copyReportOrder1";
    public static final  String checkDetailsZero  = "/api/finReportOrder/checkDetailsZero";
    public static final  String priceConfigurationsave  = "/companypc/priceConfiguration/save";//进销存
    public static final  String priceConfigurationSetting  = "/companypc/priceConfiguration/priceConfigurationSetting";//进销存
    public static final  String addReturnCollateral  = "/api/finReportOrder/addReturnCollateral";//还欠货
    public static final  String deleteReturnCollateralById  = "/api/finReportOrder/deleteReturnCollateralById";//回退
    public static final  String delDecl  = "/api/cus-declaration/delDecl";
    public static final  String listAndProposal  = "/api/buscustomer/listAndProposal";//客户和方案
    public static final  String bjlwNumNew  = "/api/finReportOrder/bjlwNumNew";

    public static final  String getNoOrderStatisticCustomer   = "/api/buscustomer/getNoOrderStatisticCustomer";
    public static final  String changeNoOrderStatisticCustomer  = "/api/buscustomer/changeNoOrderStatisticCustomer";
    public static final  String getNoOrderCustomerByTime   = "/api/buscustomer/getNoOrderCustomerByTime";
    public static final  String deleteRefundById  = "/api/finReportOrder/deleteRefundById";
    public static final  String changeParam  = "/api/bus-material/changeParam";//商品改价
    public static final  String isReportShow  = "/api/bus-material/isReportShow";//改为电商
    public static final  String selectUnit  = "/api/bus-material/selectUnit";//单位选择器
    public static final  String isSales  = "/api/bus-material/isSales";//是否在售
    /**
     * Holds the same path as addOrderDetails, so editing counts and adding details post to one
     * endpoint.
     */
    public static final  String editDetailsCount  = "/api/finReportOrder/addOrderDetails";
    public static final  String editDetailsBaseUnitName  = "/api/finReportOrder/editDetailsBaseUnitName";
    public static final  String editEntryPriceOrNumDetails  = "/api/finReportOrder/editEntryPriceOrNumDetails";
    public static final  String showZheKou  = "/api/finReportOrder/showZheKou";//全单折扣
    public static final  String statisticsHeji  = "/api/finReportOrder/statisticsHeji";//销售合计
    public static final  String batchCollection  = "/api/buscustomer/batchCollectionNew";//补收款
    public static final  String bjlwPriceNew  = "/api/finReportOrder/bjlwPriceNew";
    /**
     * Lives under purchaseStoreInventory, separate from the XiaDanLiang purchase summary path
     * declared near the top.
     */
    public static final  String kccaigouhuizong  = "/api/purchaseStoreInventory/caigouhuizong";
    public static final  String kccghzdayinApp  = "/companypc/purchaseStoreInventory/dayinApp";
    public static final String hklsHz = "/api/customerMoneyFlow/statistic";
    /**
     * The inventory order family splits header operations under inventoryOrder from line
     * operations under inventoryOrderDetails. The realInventory paths follow the same split.
     */
    public static final String inventoryOrderList = "/api/inventoryOrder/pageList";
    public static final String inventoryOrdergetDetails = "/api/inventoryOrder/getDetails";
    public static final String inventoryOrderadd = "/api/inventoryOrder/add";
    public static final String inventoryOrderchangeTime = "/api/inventoryOrder/changeTime";
    public static final String inventoryOrderdelete = "/api/inventoryOrder/delete";
    public static final String inventoryOrderconfirms = "/api/inventoryOrder/confirms";
    public static final String inventoryOrderDetailsupdate = "/api/inventoryOrderDetails/update";
    public static final String inventoryOrderDetailsadds = "/api/inventoryOrderDetails/adds";
    public static final String inventoryOrderDetailsdelete = "/api/inventoryOrderDetails/delete";
    public static final String realInventoryAdd = "/api/realInventory/add";
    public static final String realInventoryDelete = "/api/realInventory/delete";
    public static final String realInventoryList = "/api/realInventory/pageList";
    public static final String realInventoryGetDetails = "/api/realInventory/getDetails";
    public static final String realInventoryDetailsAdds = "/api/realInventoryDetails/adds";
    public static final String realInventoryDetailsDelete = "/api/realInventoryDetails/delete";
    public static final String realInventoryDetailsUpdate = "/api/realInventoryDetails/update";
    public static final String checkExpireTime = "/api/bus-company/checkExpireTime";
    /**
     * Cost paths split between costElse, for entries and their statistics, and costType, for the
     * categories those entries use.
     */
    public static final String costElsestatistic = "/api/costElse/statistic";
    public static final String costElsestatisticdetails = "/api/costElse/statisticDetails";
    public static final String costElsepageList = "/api/costElse/pageList";
    public static final String costElsedelete = "/api/costElse/delete";//删除
    public static final String costTypesave = "/api/costType/save";
    public static final String costTypeall = "/api/costType/all";
    public static final String costTypedelete = "/api/costType/delete";
    public static final String costElseadd = "/api/costElse/add";
    /**
     * The constant name omits the New ending that the literal path carries.
     */
    public static final String addCollateral = "/api/finReportOrder/addCollateralNew";
    public static final String busTemporaryCategoryRelationAdds = "/api/busTemporaryCategoryRelation/adds";//买家发货选智能分类规则
    public static final String busTemporaryCategoryRelation = "/api/busTemporaryCategoryRelation/pageList";//买家发货选智能分类规则List
    public static final String bTCRSave = "/api/busTemporaryCategoryRelation/save";//保存
    public static final String bTCRDelete = "/api/busTemporaryCategoryRelation/delete";//删除
    public static final String labelPrint = "/api/finReportOrder/labelPrint";//标签打印
    public static final String customerProfitTotal = "/api/storeStatistic/customerProfitTotal";//财务统计
    public static final String customerProfit = "/api/storeStatistic/customerProfit";//财务统计
    public static final String productProfit = "/api/storeStatistic/productProfit";//财务统计
    public static final String busSettingCompanyUpdate = "/api/busSettingCompany/update";//公司设置
    public static final String getAccount = "/api/buscustomer/getAccount";
    /**
     * The short-weight paths all share the storeReducednum resource, with one path each for add,
     * list, edit, delete and fetch-all.
     */
    public static final String storeReducednumadd = "/api/storeReducednum/add";//短斤
    public static final String storeReducednumlist = "/api/storeReducednum/pageList";//短斤
    public static final String storeReducednumedit = "/api/storeReducednum/edit";//短斤
    public static final String storeReducednumdelete = "/api/storeReducednum/delete";//短斤
    public static final String storeReducednumAll = "/api/storeReducednum/getAllList";//短斤
    public static final String productProfitTotal = "/api/storeStatistic/productProfitTotal";
    /**
     * The export constants here do not follow their names. exportApp3 is under "/api/", exportApp
     * is under "/companypc/", and exportApp2 points at a segment named export2.
     */
    public static final String exportApp3 = "/api/finReportOrderXiaDanLiang/exportApp3";
    public static final String exportApp = "/companypc/finReportOrder/exportApp";
    public static final String exportApp2 = "/companypc/finReportOrderXiaDanLiang/export2";
    public static final String finStoreOrder = "/companypc/finStoreOrder/pageList";//进销存
    public static final String deliver = "/companypc/finStoreOrder/deliver";//进销存
    public static final String productSellStatisticsExportApp = "/api/finReportOrder/productSellStatisticsExportApp";//销售统计单品导出
    public static final String productSellStatisticsDetailsAppExport = "/companypc/finReportOrder/productSellStatisticsDetailsAppExport";//销售统计单品导出
    public static final String productLirunMx1ExportApp = "/companypc/finReportOrder/productLirunMx1ExportApp";//商品假设利润
    public static final String productLirunMxExportApp = "/companypc/finReportOrder/productLirunMxExportApp";//商品假设利润
    public static final String productLirunHz1ExportApp = "/companypc/finReportOrder/productLirunHz1ExportApp";//商品假设利润
    public static final String productLirunHzExportApp = "/companypc/finReportOrder/productLirunHzExportApp";//商品假设利润
    public static final String listNoGroup = "/api/cus-declaration/listNoGroup";//绑定客户列表
    public static final String pageListLirun = "/api/sortGoods/pageListLirun";//分拣预警利润
    public static final String exportApp5 = "/companypc/finReportOrder/exportApp5";
    public static final String showUnit = "/api/finReportOrder/showUnit";//新增商品检查单位
    public static final String exportXq = "/companypc/finReportOrder/export";//导出订单商品详情
    public static final String customermonthexcelApp = "/api/finReportOrder/customermonthexcelApp";
    public static final String customeryueduApp = "/api/finReportOrder/customeryueduApp";
    public static final String orderPrint = "/api/fin-payment/orderPrint";
    public static final String setSort = "/api/busPrintTemplateFieldSetting/setSort";//版式打印配置
    public static final String setSortpz = "/api/busPrintTemplatePingzhengFieldSetting/setSort";//版式打印配置
    /**
     * The check-before-add paths are separate endpoints from the adds they precede. A check call
     * does not itself add anything.
     */
    public static final String realInventoryDetailscheckBeforeAdds = "/api/realInventoryDetails/checkBeforeAdds";
    public static final String realInventorycheckBeforeAdd = "/api/realInventory/checkBeforeAdd";
    public static final String changeIsPrintAndStatistic = "/api/finReportOrder/changeIsPrintAndStatistic";
    public static final String customermonthexcelApp1 = "/api/finReportOrder/customermonthexcelApp1";
    public static final String entryNumDetails = "/api/finReportOrder/entryNumDetails";
    /**
     * The sortGoods and device binding paths follow. Device lookup uses deviceManage, while
     * binding operations use deviceBind.
     */
    public static final String sortGoodsdetailsList= "/api/sortGoods/detailsList";
    public static final String sortGoodsdetailsListTime= "/api/sortGoods/detailsListTime";
    public static final String sortGoodsexportApp= "/api/sortGoods/exportApp";
    public static final String sortGoodspageList= "/api/sortGoods/pageList";
    public static final String deviceManageGet= "/api/deviceManage/getByCompany";
    public static final String deviceBindDelete= "/api/deviceBind/delete";
    public static final String deviceBindAll= "/api/deviceBind/all";
    public static final String deviceBindList= "/api/deviceBind/pageList";
    public static final String deviceBindSave= "/api/deviceBind/save";

    public static final String XiaDanLiangdetailsList = "/api/finReportOrderXiaDanLiang/detailsList";
    public static final String XiaDanLiangpageList = "/api/finReportOrderXiaDanLiang/pageList";
    /**
     * The short name add maps to the purchaseStoreInventory resource, not to a generic add.
     */
    public static final String add = "/api/purchaseStoreInventory/add";
    public static final String addPlaceOrder = "/wx/bus-material/addPlaceOrder";
    public static final String addPlaceOrderWithPrice = "/wx/bus-material/addPlaceOrderWithPrice";
    public static final String additionalPlaceOrder = "/wx/bus-material/additionalPlaceOrder";
    /**
     * The printer paths here use bus-printer-biaotuoyun, which is separate from the bus-printer
     * paths declared earlier.
     */
    public static final String btyaddPrinter = "/api/bus-printer-biaotuoyun/addPrinter";
    public static final String btydeletePrinter = "/api/bus-printer-biaotuoyun/deletePrinter";
    public static final String btyprinterList = "/api/bus-printer-biaotuoyun/printerList";
    public static final String busCollateralaadd = "/api/busCollateral/add";
    public static final String busCollateralall = "/api/busCollateral/all";
    public static final String busCollateraldelete = "/api/busCollateral/delete";
    public static final String busCollaterallist = "/api/busCollateral/list";
    public static final String busCollateraltotal = "/api/busCollateral/total";
    /**
     * Uses the "/bus/" prefix, like changeAble.
     */
    public static final String busCurrency = "/bus/busCurrency/all";
    public static final String busCustomerGroupAdd = "/api/busCustomerGroup/add";
    public static final String busCustomerGroupAddCustomer = "/api/busCustomerGroup/addCustomer";
    public static final String busCustomerGroupCheck = "/api/busCustomerGroup/check";
    public static final String busCustomerGroupDelCustomer = "/api/busCustomerGroup/delCustomer";
    public static final String busCustomerGroupDelete = "/api/busCustomerGroup/delete";
    public static final String busCustomerGroupEdit = "/api/busCustomerGroup/edit";
    public static final String busCustomerGroupGetAll = "/api/busCustomerGroup/getAll";
    public static final String busCustomerGroupList = "/api/busCustomerGroup/list";
    /**
     * The product price paths share busCustomerProductPrice. The single-item and batch delete
     * calls are separate endpoints.
     */
    public static final String busCustomerProductPriceDeleteBatch = "/api/busCustomerProductPrice/deleteBatch";
    public static final String busCustomerProductPriceDetele = "/api/busCustomerProductPrice/delete";
    public static final String busCustomerProductPriceList = "/api/busCustomerProductPrice/pageList";
    public static final String busCustomerProductPriceSave = "/api/busCustomerProductPrice/save";
    public static final String busCustomerProductPriceSetPriceBatch = "/api/busCustomerProductPrice/setPriceBatch";
    public static final String busMaterialCommonAll = "/api/busMaterialCommon/all";
    public static final String busMaterialCommonDelete = "/api/busMaterialCommon/delete";
    public static final String busMaterialCommonSave = "/api/busMaterialCommon/save";
    public static final String busMaterialErrorAll = "/api/busMaterialError/all";
    public static final String busMaterialErrorDelete = "/api/busMaterialError/delete";
    public static final String busMaterialErrorSave = "/api/busMaterialError/save";
    public static final String busSettingAccountUpdate = "/api/busSettingAccount/update";
    public static final String busTemporaryCategoryRelationUnitadd = "/api/busTemporaryCategoryRelationUnit/add";
    public static final String busTemporaryCategoryRelationUnitdelete = "/api/busTemporaryCategoryRelationUnit/delete";
    public static final String busTemporaryCategoryRelationUnitlist = "/api/busTemporaryCategoryRelationUnit/pageList";
    public static final String busTemporaryCategoryRelationUnitupdate = "/api/busTemporaryCategoryRelationUnit/update";
    public static final String chaifen = "/api/storeProductNewChaiFlow/chaifen";
    public static final String chaifenrecord = "/api/storeProductNewChaiFlow/pageList";
    public static final String changeCompanyInfo = "/api/bus-company/changeCompanyInfo";
    public static final String checkBeforeAdd = "/api/purchaseStoreInventory/checkBeforeAdd";
    public static final String checkRepeatApp = "/api/finReportOrder/checkRepeatApp";
    public static final String commongroupByCategory = "/api/busMaterialCommon/groupByCategory";
    public static final String commonlistByCategory = "/api/busMaterialCommon/listByCategory";
    public static final String createQuotationImg = "/api/quotation/createQuotationImg";
    /**
     * Ends with "?", so a query string can be appended directly. Appending id=5 gives
     * /api/purchase/creatpayment?id=5, while appending nothing leaves a bare trailing question
     * mark.
     */
    public static final String creatpayment1 = "/api/purchase/creatpayment?";
    public static final String cusDeclarationListAll = "/api/cus-declaration/listAll";
    public static final String customerProductProfit = "/api/storeStatistic/customerProductProfit";
    public static final String dayin3App = "/companypc/finReportOrderXiaDanLiang/dayin3App";
    public static final String dayinApp = "/companypc/finReportOrderXiaDanLiang/dayinApp";
    public static final String declarationListNew = "/api/cus-declaration/listOnlyName";
    public static final String delBdCustomer = "/api/buscustomerReport/delBdCustomer";
    public static final String delCusDeclarationById = "/api/buscustomerReport/delCusDeclarationById";
    public static final String editOwnMaterialById = "/api/bus-material/editOwnMaterialById";
    /**
     * The short names export and export2 point at exportApp and exportApp22 under the XiaDanLiang
     * resource. Requests go by those literals, not the names.
     */
    public static final String export = "/api/finReportOrderXiaDanLiang/exportApp";
    public static final String export2 = "/api/finReportOrderXiaDanLiang/exportApp22";
    public static final String exportXiadanProduct = "/companypc/finReportOrderXiaDanLiang/exportXiadanProduct";
    public static final String exportstoreProduct = "/companypc/storeProductNew/export";
    /**
     * Ends with a slash for an appended order identifier. It targets finReportOrderNew, not
     * finReportOrder.
     */
    public static final String finReportOrderNewGet = "/api/finReportOrderNew/get/";
    public static final String findBusMaterialUnitList = "/api/bus-material-unit/findBusMaterialUnitList";
    public static final String getBusCustomerById = "/api/buscustomerReport/getBusCustomerById";
    public static final String goodsFlowList = "/api/finReportOrder/goodsFlowList";
    public static final String goodsFlowListExportApp = "/api/finReportOrder/goodsFlowListExportApp";
    public static final String goodsReferenceFL = "/api/goodsReference/getAllCategory";
    public static final String goodsReferenceadds = "/api/goodsReference/adds";
    public static final String goodsReferencedelete = "/api/goodsReference/delete";
    public static final String goodsReferencepageList = "/api/goodsReference/pageList";
    public static final String goodsReferenceupdate = "/api/goodsReference/update";
    public static final String huankuang = "/api/customerCollateral/huankuang";
    /**
     * The "-d" ending is part of the literal, as on the other paths that carry it.
     */
    public static final String isShowRegister = "/api/busSettingPlatform/get-d";
    public static final String khexport = "/api/finReportOrder/paymentlisttoexcelCustomer";
    public static final String khexportmb = "/api/finReportOrder/paymentlisttoexcelCustomerMuBan";
    public static final String payTypeAll = "/api/payType/all";
    /**
     * Ends with "?" like creatpayment1. Appending orderId=8 gives
     * /api/purchase/paymentdetail?orderId=8.
     */
    public static final String paymentdetail1 = "/api/purchase/paymentdetail?";
    public static final String printPdfAppPortrait = "/companypc/finReportOrderXiaDanLiang/printPdfAppPortrait";
    /**
     * The purchaseOrder paths here are distinct from the purchaseOrderNew paths. The updateAll
     * path sits on the order resource even though its constant name mentions details.
     */
    public static final String purchaseOrderAdd = "/api/purchaseOrder/add";
    public static final String purchaseOrderDetailsAdd = "/api/purchaseOrderDetails/adds";
    public static final String purchaseOrderDetailsUpdate = "/api/purchaseOrderDetails/update";
    public static final String purchaseOrderDetailsUpdateAll = "/api/purchaseOrder/updateAll";
    public static final String purchaseOrderGetDetails = "/api/purchaseOrder/getDetails";
    public static final String purchaseOrderNewChecks = "/api/purchaseOrderNew/checks";
    public static final String purchaseOrderNewSettle1 = "/api/purchaseOrderNew/settle1";
    public static final String purchaseOrderNewchangeTime = "/api/purchaseOrderNew/changeTime";
    public static final String purchaseOrderPageList = "/api/purchaseOrder/pageList";
    /**
     * The share order paths split between purchaseShareOrder and purchaseShareOrderSupplier. The
     * supplier detail path carries the "-d" ending.
     */
    public static final String purchaseShareAdd = "/api/purchaseShareOrder/add";
    public static final String purchaseShareDelete = "/api/purchaseShareOrder/delete";
    public static final String purchaseShareDetails = "/api/purchaseShareOrder/getDetails";
    public static final String purchaseShareList = "/api/purchaseShareOrder/pageList";
    public static final String purchaseShareSupplierDetails = "/api/purchaseShareOrderSupplier/getDetails-d";
    public static final String purchaseShareSupplierList = "/api/purchaseShareOrderSupplier/pageList";
    public static final String purchaseShareSupplieradds = "/api/purchaseShareOrderSupplier/adds";
    public static final String purchaseSupplierProductAdds = "/api/purchaseSupplierProduct/adds";
    public static final String purchaseSupplierProductDelete = "/api/purchaseSupplierProduct/delete";
    public static final String purchaseSupplierProductList = "/api/purchaseSupplierProduct/pageList";
    public static final String purchaseSupplierProductSave = "/api/purchaseSupplierProduct/save";
    public static final String purchaseSupplierall = "/api/purchaseSupplier/all";
    public static final String purchaseSupplierdelete = "/api/purchaseSupplier/delete";
    public static final String purchaseSupplierpageList = "/api/purchaseSupplier/pageList";
    public static final String purchaseSuppliersave = "/api/purchaseSupplier/save";
    /**
     * This purproposal family mirrors the proposal paths. Its delete-goods path ends in
     * deleteprobyid, and its list path keeps a capitalised segment.
     */
    public static final String purproposalDetailsList = "/api/purproposal/proposalDetailsList";
    public static final String purproposalOrderDr = "/api/purproposal/orderDr";
    public static final String purproposaldelete = "/api/purproposal/delete";
    public static final String purproposaldeletegoods = "/api/purproposal/deleteprobyid";
    public static final String purproposalexportApp = "/api/purproposal/exportApp";
    public static final String purproposalget = "/api/purproposal/get";
    public static final String purproposalgetNoDetails = "/api/purproposal/getNoDetails";
    public static final String purproposallist = "/api/purproposal/PurProposallist";
    public static final String purproposallistByCustomer = "/api/purproposal/listByCustomer";
    public static final String purproposalplbdNew = "/api/purproposal/plbd1NewApp";
    public static final String purproposalsave = "/api/purproposal/save";
    public static final String purproposalsaveDetails = "/api/purproposal/saveDetails";
    public static final String purproposalsaveNoDetails = "/api/purproposal/saveNoDetails";
    public static final String purproposaltoImage = "/companypc/purproposal/toImage-d";
    public static final String quotationdelete = "/api/quotation/delete";
    public static final String quotationedit = "/api/quotation/edit";
    public static final String quotationlist = "/api/quotation/list";
    public static final String quotationpageList = "/api/quotation/pageList";
    public static final String quotationsave = "/api/quotation/save";
    public static final String repaymentList = "/api/fin-invoice/repaymentList";
    /**
     * The return order paths all share the returnOrder resource. The constant names and last
     * segments often differ, for example save for detail add and delOrder for list delete.
     */
    public static final String returnOrderAdd = "/api/returnOrder/addOrder";
    public static final String returnOrderDetailAdd = "/api/returnOrder/save";
    public static final String returnOrderDetailChangeTime = "/api/returnOrder/changeTime";
    public static final String returnOrderDetailDel = "/api/returnOrder/delOrderDetails";
    public static final String returnOrderDetailEdit = "/api/returnOrder/edit";
    public static final String returnOrderList = "/api/returnOrder/pageList";
    public static final String returnOrderListDetele = "/api/returnOrder/delOrder";
    public static final String returnOrderStatisticsDetails = "/api/returnOrder/returnOrderStatisticsDetails";
    public static final String returnOrderStatisticsList = "/api/returnOrder/returnOrderStatisticsList";
    public static final String returnaddAndPayOrder = "/api/returnOrder/addAndPayOrder";
    public static final String selectSupplier = "/api/bus-supplier/selectSupplier";
    public static final String statisticsPageListExport = "/companypc/finReportOrder/statisticsPageListExport";
    /**
     * The general term paths share storeGeneralTerm. The GetList constant points at
     * getDistinctList.
     */
    public static final String storeGeneralTermAdd = "/api/storeGeneralTerm/add";
    public static final String storeGeneralTermAdds = "/api/storeGeneralTerm/adds";
    public static final String storeGeneralTermDelete = "/api/storeGeneralTerm/delete";
    public static final String storeGeneralTermEdit = "/api/storeGeneralTerm/edit";
    public static final String storeGeneralTermGetList = "/api/storeGeneralTerm/getDistinctList";
    public static final String storeGeneralTermList = "/api/storeGeneralTerm/pageList";
    public static final String supplierList = "/api/bus-supplier/supplierList";
    /**
     * Both paths have no "/api" prefix and start directly at their resource under the base
     * address.
     */
    public static final String sywdfllist = "/sysOprationtype/list";
    public static final String sywdlist = "/sysOprationstep/list";
    public static final String ticketTemplategetAllList = "/api/busPrintTemplateReceipt/getAllList";
    public static final String ticketTemplategetDefault = "/api/busPrintTemplateReceipt/getDefault";
    /**
     * Holds the same path as materialList. Both constants reach one endpoint.
     */
    public static final String ywlist = "/api/bus-material-mortgage/materialList";

}
