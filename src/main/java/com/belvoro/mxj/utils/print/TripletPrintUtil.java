/*
 * Picks which of two print routines a caller runs, through the PrintDialogCallback the caller
 * supplies. startPrint asks the user with a two-option dialog when biaotuo printing is enabled,
 * and otherwise runs print1. startPrint2 decides without asking, from the stored isPrintBiaotuo
 * flag.
 */
package com.belvoro.mxj.utils.print;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.belvoro.mxj.R;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.views.CustomDialog;

public class TripletPrintUtil {
    private Context mContext;
    PrintDialogCallback printDialogCallback;

    public interface PrintDialogCallback{
        void print1();
        void print2();
    }

    public TripletPrintUtil(Context mContext,PrintDialogCallback printDialogCallback) {
        this.mContext=mContext;
        this.printDialogCallback=printDialogCallback;
        if(!UtilBox.isBuyZSPrinter()){
            return;
        }
    }

    public void startPrint2(){
        // A true stored flag selects print2; false selects print1.
        if (SharedPreferenceUtil.getBooleanData("isPrintBiaotuo")) {
            printDialogCallback.print2();
        } else {
            printDialogCallback.print1();

        }

    }

    public void startPrint(){
        // With biaotuo disabled no dialog appears and print1 runs at once.
        if(!UtilBox.isShowBiaotuo()){
            printDialogCallback.print1();
        }else {
            showPrintDialog();
        }
    }

    public void showPrintDialog() {
        // Reuses the connect-type chooser layout and relabels tv_wifi and tv_lanya as two printer
        // models; tv_lanyabt gets no listener here. Each option dismisses the dialog before its
        // print callback runs.
        CustomDialog dialog = new CustomDialog(mContext, R.layout.dialog_print_type, Gravity.CENTER);
        TextView wifi=(TextView)dialog.findViewById(R.id.tv_wifi);
        wifi.setText("秒鲜记M7白色打印机");
        wifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                printDialogCallback.print1();


            }
        });

        TextView lanya=(TextView)dialog.findViewById(R.id.tv_lanya);
        lanya.setText("秒鲜记M9灰色打印机");
        lanya.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                printDialogCallback.print2();
            }
        });
        dialog.show();
    }
}
