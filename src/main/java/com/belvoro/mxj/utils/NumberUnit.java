/*
 * Parses an order text into goods entries of name, quantity and unit. ChineseToNumber strips
 * brackets and spaces and splits the text on punctuation and whitespace. For each piece it turns
 * Chinese digits, 两, 点 and 半 into Arabic forms and lets deal collapse 百 and 十. It then takes the
 * last number as the quantity, the text before it as the name and the text after it as the unit.
 * Tool holds the digit tables, and GoodsInfo carries each result with its original piece.
 */
package com.belvoro.mxj.utils;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberUnit {


    public List<GoodsInfo> ChineseToNumber(String msg) {


        String[] msgs;
        //去掉括号和空格
        Pattern patKH = Pattern.compile("\\(|\\)|（|）|\\[|\\]|\\{|\\}|【|】| ");
        Matcher matKH = patKH.matcher(msg);
        msg = matKH.replaceAll("");


        //按分隔符切割
        Pattern patFG = Pattern.compile(";|；|、|\\s+|,|，|。|:|：|\\?|？");
        msgs = patFG.split(msg);


        List<GoodsInfo> goods = new ArrayList<>();

        for (int i = 0; i < msgs.length; i++) {
            if (!TextUtils.isEmpty(msgs[i])) {


                String content = msgs[i];

                //先处理半斤的问题，末尾带半的标志一下并去掉，其它位置的半换成0.5
                int flag_bj = 0;
                // A trailing 半 is dropped and remembered in flag_bj so that 0.5 can be added to
                // the number later; a 半 anywhere else becomes the literal 0.5, so 半斤 gives 0.5斤.
                if (msgs[i].contains("半")) {
                    if (msgs[i].endsWith("半")) {
                        flag_bj = 1;
                        msgs[i] = msgs[i].replaceAll("半", "");
                    } else {
                        flag_bj = 0;
                        msgs[i] = msgs[i].replaceAll("半", "0.5");
                    }


                }

                String name = msgs[i];
                // intList1 has no 十, so 十 survives this step for deal.
                for (String key : Tool.intList1.keySet()) {
                    String value = Tool.intList1.get(key);
                    msgs[i] = msgs[i].replace(key, value);
                }


                //专门处理【两】
                if (msgs[i].substring(msgs[i].length() - 1, msgs[i].length()).equals("两")) {
                    msgs[i] = msgs[i].substring(0, msgs[i].length() - 1).replace("两", "2") + "两";
                } else {
                    msgs[i] = msgs[i].replace("两", "2");
                }

                //处理带小数点的数，把 点儿 或 点 换成  .
                Pattern pDian = Pattern.compile("\\d*(点儿|点)\\d*");
                Matcher mDian = pDian.matcher(msgs[i]);
                // Once any 点 is found, every 点儿 or 点 in the piece becomes a dot, so 一点五 ends as
                // 1.5.
                if (mDian.find()) {
                    msgs[i] = msgs[i].replaceAll("点儿|点", ".");
                }

                //处理此类  2百1十  2百1十5   2百15   2百
                msgs[i] = deal(msgs[i]);


                // The loop keeps only the last match, so when there are several numbers the final
                // one is the quantity; 0 on its own never matches, and 0.5 matches through the
                // second branch.
                Pattern pn = Pattern.compile("([1-9]\\d*\\.?\\d*)|(0\\.\\d*[1-9])");
                Matcher mn = pn.matcher(msgs[i]);
                String num = "";
                int k = 0;
                while (mn.find()) {
                    num = mn.group();
                    Log.e("333333", num);
                    k = mn.end();
                    Log.e("333333", k + "");
                }

                String unit = "";
                if (!"".equals(num) && k != 0) {
                    // For 苹果三斤半, the trailing 半 is removed and 三 becomes 3. The last number 3 ends
                    // at k = 3, so name is 苹果 and unit is 斤, and flag_bj then turns num into 3.5.
                    name = name.substring(0, k - 1 - num.length() + 1);
                    unit = msgs[i].substring(k - 1 - num.length() + 1 + num.length(), msgs[i].length());
                    if (!TextUtils.isEmpty(unit)) {
                        // Maps 金, 矿, 代, 科 and 厢 to the like-sounding unit characters 斤, 筐, 袋, 颗
                        // and 箱.
                        unit = unit.replaceAll("金", "斤").replaceAll("矿", "筐").replaceAll("代", "袋").replaceAll("科", "颗").replaceAll("厢", "箱");
                    }
                }


                //末尾的半已被去掉，这里再加上0.5
                if (flag_bj != 0) {
                    if (TextUtils.isEmpty(num)) {
                        num = "0.5";
                    } else {
                        double d = Double.parseDouble(num);

                        // The sum is a double turned into text, so 3 becomes 3.5 and 1.5 becomes
                        // 2.0.
                        num = d + .5 + "";


                    }
                }

                GoodsInfo goodsInfo = new GoodsInfo(content, name, num, unit);
                goods.add(goodsInfo);


            }

        }

        return goods;
    }

    /**
     * The patterns run in order, and each rewrite applies to the whole text, so once an earlier
     * step has removed 百 or 十 the later patterns no longer match. For example, 2百1十5 becomes 215,
     * 2百05 becomes 205, 3十 becomes 30, 十5 becomes 15, and 十 alone becomes 10.
     */
    private String deal(String msg) {

        //处理此类  2百1十5
        Pattern p1 = Pattern.compile("\\d{1}百\\d{1}十\\d{1}");
        Matcher m1 = p1.matcher(msg);
        if (m1.find()) {
            msg = msg.replaceAll("百|十", "");
        }


        //处理此类   2百1十
        Pattern p2 = Pattern.compile("\\d{1}百\\d{1}十");
        Matcher m2 = p2.matcher(msg);
        if (m2.find()) {
            msg = msg.replaceAll("百|十", "") + "0";
        }


        //处理此类   2百05
        Pattern p3 = Pattern.compile("\\d{1}百0\\d{1}");
        Matcher m3 = p3.matcher(msg);
        if (m3.find()) {
            msg = msg.replaceAll("百", "");
        }


        //处理此类   2百
        Pattern p4 = Pattern.compile("\\d{1}百");
        Matcher m4 = p4.matcher(msg);
        if (m4.find()) {
            msg = msg.replaceAll("百", "00");
        }

        //处理此类   2十1
        Pattern p5 = Pattern.compile("\\d{1}十\\d{1}");
        Matcher m5 = p5.matcher(msg);
        if (m5.find()) {
            msg = msg.replaceAll("十", "");
        }

        //处理此类   2十
        Pattern p6 = Pattern.compile("\\d{1}十");
        Matcher m6 = p6.matcher(msg);
        if (m6.find()) {
            msg = msg.replaceAll("十", "0");
        }


        //处理此类   十1
        Pattern p7 = Pattern.compile("十\\d{1}");
        Matcher m7 = p7.matcher(msg);
        if (m7.find()) {
            msg = msg.replaceAll("十", "1");
        }


        //处理此类   十
        Pattern p8 = Pattern.compile("十");
        Matcher m8 = p8.matcher(msg);
        if (m8.find()) {
            msg = msg.replaceAll("十", "10");

        }


        Log.e("333333", msg);
        return msg;
    }


    /**
     * An inner, non-static class, so each instance is tied to a NumberUnit. ChineseToNumber uses
     * the four-argument constructor, which also keeps the original piece as content.
     */
    public class GoodsInfo {
        private String name;
        private String num;
        private String unit;
        private String content;


        /**
         * @param name 商品名
         * @param num  数量
         * @param unit 单位
         */
        public GoodsInfo(String name, String num, String unit) {
            this.name = name;
            this.num = num;
            this.unit = unit;
        }

        /**
         * @param content 原文
         * @param name    商品名
         * @param num     数量
         * @param unit    单位
         */
        public GoodsInfo(String content, String name, String num, String unit) {
            this.content = content;
            this.name = name;
            this.num = num;
            this.unit = unit;
        }


        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }


    public static class Tool {

        public static String[] chnNumChar = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
        /**
         * Maps 零 to 九 to their digits, 十 to 10 and 两 to 2; intList1 below leaves out 十 and 两, and
         * ChineseToNumber reads only intList1.
         */
        public static Map<String, String> intList = new HashMap<String, String>();

        static {

            for (int i = 0; i < chnNumChar.length; i++) {
                intList.put(chnNumChar[i], i + "");
            }

            intList.put("两", "2");
        }


        public static String[] chnNumChar1 = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        public static Map<String, String> intList1 = new HashMap<String, String>();

        static {

            for (int i = 0; i < chnNumChar1.length; i++) {
                intList1.put(chnNumChar1[i], i + "");
            }
        }


    }


}
