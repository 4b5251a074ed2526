/*
 * Right-side popup for repeating an order. It shows two time fields and a customer name, lets the
 * user change them, and on confirm hands everything to OnStringClickListener6 along with a copy
 * flag. Each time field opens a wheel picker through checkTime, which presets the wheel from the
 * field's current text and writes the picked value back in a format chosen by which field was
 * tapped. Tapping the customer field calls getData, which fetches customers over HTTP and opens a
 * DialogListSearch. Its selection updates khid1, khname1 and khphone1, the shared state that
 * confirm later reads. The popup shows itself from the constructor.
 */
package com.belvoro.mxj.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener4;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DialogOrderAgine extends PopupWindow {

    /**
     * The customer id, name and phone are kept in fields so confirm sends them unchanged unless a
     * new customer is picked; only the name is displayed.
     */
    public DialogOrderAgine(Context context, final String id,String xdsj, String sdsj,String khid,String khname,String khphone, final OnStringClickListener6 onStringClickListener) {
        super(context);
        mContext=context;
        khid1=khid;
        khname1=khname;
        khphone1=khphone;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_order_agine, null);
        ButterKnife.bind(this, view);

        tvOrderagineXdsj.setText(xdsj);
        tvOrderagineSdsj.setText(sdsj);
        tvOrderagineChoose.setText(khname);

        tvOrderagineXdsj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkTime(tvOrderagineXdsj);
            }
        });

        tvOrderagineSdsj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkTime(tvOrderagineSdsj);
            }
        });
        tvOrderagineChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getData();


            }
        });
        tvOrderagineConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the times as currently displayed rather than as passed in, together with
                // the customer fields as last set. The copy flag is "1" when the copy-all button
                // is checked and "2" otherwise.
                onStringClickListener.onStringClick(id,tvOrderagineXdsj.getText().toString(),tvOrderagineSdsj.getText().toString(),
                        khid1,khname1,khphone1,rbOrderagineCopyall.isChecked()?"1":"2");
                dismiss();
            }
        });
        ivOrderagineClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        this.setContentView(view);
        // Resize mode lets the window shrink when the soft keyboard opens.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        this.setAnimationStyle(R.style.pupopWindowAnimation);//添加动画
        this.showAtLocation(view, Gravity.RIGHT, 0, 0);
        view.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hides the keyboard before closing, since a backdrop touch can come while it is
                // open.
                UtilBox.hintKeyboard(context,v);
                DialogOrderAgine.this.dismiss();
                return true;
            }
        });

    }

    @BindView(R.id.iv_orderagine_close)
    ImageView ivOrderagineClose;
    @BindView(R.id.tv_orderagine_xdsj)
    TextView tvOrderagineXdsj;
    @BindView(R.id.tv_orderagine_sdsj)
    TextView tvOrderagineSdsj;
    @BindView(R.id.tv_orderagine_choose)
    TextView tvOrderagineChoose;
    @BindView(R.id.tv_orderagine_confirm)
    TextView tvOrderagineConfirm;
    @BindView(R.id.rb_orderagine_copyall)
    RadioButton rbOrderagineCopyall;
    @BindView(R.id.rb_orderagine_copypart)
    RadioButton rbOrderagineCopypart;

    private Context mContext;


    /**
     * Confirm callback. Its arguments arrive as order id, first time text, second time text,
     * customer id, name, phone and copy flag.
     */
    public interface OnStringClickListener6 {

        void onStringClick(String id,String xdsj,String sdsj,String khid,String khname,String khphone,String copyFlag);


    }

    /**
     * Opens a wheel picker for one of the two time fields. It starts at the field's current value
     * when that parses, and at the current time otherwise.
     */
    private void checkTime(final TextView textView) {
        //时间选择器
        Calendar pvTime = Calendar.getInstance();


        // Any parse failure, such as a missing time part or a non-number, is swallowed. The
        // calendar then stays at the current time because the set call is never reached.
        try {

            // Empty text leaves the calendar at the current time.
            if(!TextUtils.isEmpty(textView.getText().toString())){

                if(textView.getId()==tvOrderagineXdsj.getId()){
                    // The first field is read as a date and a time separated by whitespace, then
                    // split on '-' and ':'. The month is reduced by one because Calendar months
                    // start at 0, so month 5 in the text becomes Calendar month 4.
                    String [] temp=textView.getText().toString().split("\\s+");
                    String [] temp2=temp[0].split("-");
                    String [] temp3=temp[1].split(":");
                    pvTime.set(Integer.parseInt(temp2[0]),Integer.parseInt(temp2[1])-1,Integer.parseInt(temp2[2]),
                            Integer.parseInt(temp3[0]),Integer.parseInt(temp3[1]),Integer.parseInt(temp3[2]));
                }else if(textView.getId()==tvOrderagineSdsj.getId()){
                    // The second field holds a date only, so hours, minutes and seconds keep the
                    // current time's values.
                    String [] temp=textView.getText().toString().split("-");
                    pvTime.set(Integer.parseInt(temp[0]),Integer.parseInt(temp[1])-1,Integer.parseInt(temp[2]));
                }
            }
        } catch (Exception e) {
        }


        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked date is formatted with UtilBox.dateformat3 for the first field and
                // dateformat1 for the second. Reopening the picker at the same value depends on
                // those formats matching the shapes parsed above.
                if(textView.getId()==tvOrderagineXdsj.getId()) {
                    textView.setText(UtilBox.dateformat3.format(date));
                }else if(textView.getId()==tvOrderagineSdsj.getId()) {
                    textView.setText(UtilBox.dateformat1.format(date));
                }
            }
        });


        // The six flags switch the year, month, day, hour, minute and second wheels. The date
        // wheels are always on; the time wheels are on only for the first field.
        TimePickerBuilder t1 = timePickerBuilder.setType(new boolean[]{true, true, true,
                textView.getId()==tvOrderagineXdsj.getId(), textView.getId()==tvOrderagineXdsj.getId(),
                textView.getId()==tvOrderagineXdsj.getId()})

                .setLabel("", "", "", "", "", "")//设置空字符串以隐藏单位提示   hide label
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("请选择")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(mContext.getResources().getColor(R.color.c_333))//标题文字颜色
                .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.c_333))//取消按钮文字颜色
                .setTitleBgColor(mContext.getResources().getColor(R.color.white))//标题背景颜色
                .setBgColor(mContext.getResources().getColor(R.color.white))//滚轮背景颜色
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDate(pvTime)
                .isDialog(true);
        // A new picker is built and shown on every tap.
        TimePickerView pvTime1 = t1.build();
        pvTime1.show();
    }


    /**
     * Customer for the repeated order; set from the constructor and replaced when one is picked in
     * DialogListSearch.
     */
    private String khid1,khname1,khphone1;

    /**
     * Fetches customers and opens a searchable list of them. mContext must be an Activity, because
     * it is cast to one for the callback.
     */
    private void getData() {

        CommonOkhttp otherActOkhttp = new CommonOkhttp();
        // The only parameter sent is a sort value of "1".
        otherActOkhttp.putUrl(MyUrl.baseUrl+"/api/cus-declaration/list");
        otherActOkhttp.putParams("sort","1");
        otherActOkhttp.putCallback(new MyGenericsCallback<NetBean.CustomerListEntity>((Activity)mContext){
            @Override
            public void onSuccess(NetBean.CustomerListEntity result) {
                super.onSuccess(result);

                // Each customer becomes a CommonBean with its phone stored in field A, which
                // DialogListSearch returns as its third callback argument.
                final List<CommonBean> listAccount = new ArrayList<>();
                for(int a=0;a<result.size();a++){
                    String id = result.get(a).getId();
                    String name = result.get(a).getName();
                    String customerPhone = result.get(a).getCustomerPhone();
                    CommonBean commonBean = new CommonBean();
                    commonBean.setId(id);
                    commonBean.setName(name);
                    commonBean.setA(customerPhone);
                    commonBean.setChick(false);

                    listAccount.add(commonBean);
                }
                new DialogListSearch(mContext, "选择客户", listAccount, new OnStringClickListener4() {
                    @Override
                    public void onStringClick(String result1, String result2,String result3,String result4) {

                        // Resets the chick flag on every bean in this local list after a pick.
                        for(int a=0; a<listAccount.size();a++){

                            listAccount.get(a).setChick(false);
                        }

                        // DialogListSearch returns id, name and A in that order, so the phone
                        // comes in result3 and the name in result2.
                        khid1=result1;
                        khphone1=result3;
                        khname1=result2;
                        tvOrderagineChoose.setText(result2);

                    }
                });
            }
        });
        // Sends the request; the customer list opens only from onSuccess.
        otherActOkhttp.Execute();
    }
}
