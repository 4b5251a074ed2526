/*
 * Gives names to ArrayList subclasses, one per bean type, so that a list response can be described
 * by a plain Class. Each class fixes its element type in its generic superclass, so Gson can read
 * a JSON array into it with the right element type when MyGenericsCallback passes it as a Class
 * rather than a parameterized Type. None of them adds fields or behaviour beyond ArrayList.
 */
package com.belvoro.mxj.http;

import com.belvoro.mxj.bean.AccountListBean;
import com.belvoro.mxj.bean.BDGoodsListBean;
import com.belvoro.mxj.bean.BindDeviceListBean;
import com.belvoro.mxj.bean.BusCustomerManageBean;
import com.belvoro.mxj.bean.CloudSheBeiBean;
import com.belvoro.mxj.bean.CommonGoodsFLBean;
import com.belvoro.mxj.bean.ConvertIntoGLAllBean;
import com.belvoro.mxj.bean.CustomerListBean;
import com.belvoro.mxj.bean.DDXXBean;
import com.belvoro.mxj.bean.KHBJBGoodsFLBean;
import com.belvoro.mxj.bean.NameContrastTableListBean;
import com.belvoro.mxj.bean.NoOrderCustomerBean1;
import com.belvoro.mxj.bean.OverListBean;
import com.belvoro.mxj.bean.OverListBean2;
import com.belvoro.mxj.bean.PayTypeBean;
import com.belvoro.mxj.bean.PermissionAppBean;
import com.belvoro.mxj.bean.PrintTemplateTicketBean;
import com.belvoro.mxj.bean.PurchaseDetailsBean;
import com.belvoro.mxj.bean.QuotationGoodsBean;
import com.belvoro.mxj.bean.SheBeiBean;
import com.belvoro.mxj.bean.SupplierListBean2;
import com.belvoro.mxj.bean.YWXXListBean;

import java.util.ArrayList;

/**
 * Only a container for the nested classes; it has no state of its own.
 */
public class NetBean {
    /**
     * Elements are EmptyBean, so a JSON array parsed into it yields EmptyBean objects whatever the
     * array holds.
     */
    public static class EmptyListEntity extends ArrayList<EmptyBean> {

    }

    public static class DDXXListEntity extends ArrayList<DDXXBean> {

    }

    public static class OverListEntity extends ArrayList<OverListBean> {

    }

    public static class CustomerListEntity extends ArrayList<CustomerListBean> {

    }

    public static class SheBeiListEntity extends ArrayList<SheBeiBean> {

    }

    public static class BDGoodsListEntity extends ArrayList<BDGoodsListBean> {

    }

    public static class YWXXListEntity extends ArrayList<YWXXListBean> {

    }

    public static class SupplierListEntity2 extends ArrayList<SupplierListBean2> {

    }

    public static class QuotationGoodsListEntity extends ArrayList<QuotationGoodsBean> {

    }

    public static class PayTypeEntity extends ArrayList<PayTypeBean> {

    }

    public static class PermissionAppEntity extends ArrayList<PermissionAppBean> {

    }

    public static class BusCustomerManageEntity extends ArrayList<BusCustomerManageBean> {

    }

    /**
     * The element type is the nested ListBean of NoOrderCustomerBean1, not that class itself, so
     * the array is read as those rows.
     */
    public static class NoOrderCustomerListBeanEntity extends ArrayList<NoOrderCustomerBean1.ListBean> {

    }

    public static class PrintTemplateTicketEntity extends ArrayList<PrintTemplateTicketBean> {

    }

    public static class PurchaseDetailsEntity extends ArrayList<PurchaseDetailsBean> {

    }

    public static class BindDeviceListEntity extends ArrayList<BindDeviceListBean> {

    }

    public static class NameContrastTableEntity extends ArrayList<NameContrastTableListBean> {

    }

    public static class OverListEntity2 extends ArrayList<OverListBean2> {

    }

    public static class ConvertIntoGLAllEntity extends ArrayList<ConvertIntoGLAllBean> {

    }

    public static class KHBJBGoodsFLEntity extends ArrayList<KHBJBGoodsFLBean> {

    }

    public static class CloudSheBeiListEntity extends ArrayList<CloudSheBeiBean> {

    }

    public static class CommonGoodsFLEntity extends ArrayList<CommonGoodsFLBean> {

    }

    /**
     * Each entity relies on the implicit no-argument constructor, which Gson can use to create the
     * list before adding elements.
     */
    public static class AccountListEntity extends ArrayList<AccountListBean> {

    }
}
