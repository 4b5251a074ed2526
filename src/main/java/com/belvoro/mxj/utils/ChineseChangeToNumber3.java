/*
 * Splits a line of Chinese text into pieces and reads each as a name, a price and then a quantity
 * with its unit. Each piece has brackets removed, 零 to 九 turned into digits, and 点 made into a
 * dot. deal then expands 百, 十 and 半, after which 两 becomes 2 unless it ends the piece. Every
 * number is stored with its end offset in an InfoBean, and their count decides which is the price
 * and which the quantity. The unit is whatever follows the quantity. The resulting GoodsInfo keeps
 * no copy of the original piece.
 */
package com.belvoro.mxj.utils;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChineseChangeToNumber3 {

    public List<GoodsInfo> ChineseToNumber(String resource) {
        // Same separators as the other parsers; empty pieces are skipped by the isEmpty check.
        String[] strs = resource.split(";|；|、|\\s+|,|，|。|:|：|\\?|？");
        List<GoodsInfo> list = new ArrayList<>();
        for (int i = 0; i < strs.length; i++) {
            if (!TextUtils.isEmpty(strs[i])) {
                Pattern pattern = Pattern.compile("\\(|\\)|（|）|\\[|\\]|\\{|\\}|【|】");
                Matcher matcher1 = pattern.matcher(strs[i]);
                strs[i] = matcher1.replaceAll("");
                // Names are cut from this copy, taken before digit rewriting, with offsets
                // measured in the rewritten text.
                String strRegion = strs[i];

                for (String key : Tool.intList1.keySet()) {
                    String value = Tool.intList1.get(key);
                    strs[i] = strs[i].replace(key, value);

                }
                // Both \d* parts may be empty, so any 点 or 点儿 becomes a dot, as in 1点5 to 1.5.
                Matcher matcher2 = Pattern.compile("\\d*(点儿|点)\\d*")
                        .matcher(strs[i]);
                if (matcher2.find()) {
                    strs[i] = strs[i].replaceAll("点儿|点", ".");
                }

                // Runs before the 两 rule, so in 十两 the 十 is already 10 when the trailing 两 is kept
                // as a unit.
                strs[i] = deal(strs[i]);

                // a trailing "两" is a unit, any other "两" is the digit 2
                if (strs[i].endsWith("两")) {
                    // In 三两 the 两 is kept as a unit and the piece becomes 3两, while 两斤 becomes 2斤.
                    strs[i] = strs[i].substring(0, strs[i].length()-1).replace("两", "2")+"两";
                } else {
                    strs[i] = strs[i].replace("两", "2");
                }

                Log.e("44444",strs[i]);

                Log.e("555555", strs[i]);

                // A number starting with 1 to 9, or a 0. decimal ending in a non-zero digit; a
                // lone 0 never matches.
                Pattern p = Pattern.compile("([1-9]\\d*\\.?\\d*)|(0\\.\\d*[1-9])");
                Matcher m = p.matcher(strs[i]);

                List<InfoBean> lists=new ArrayList<>();
                String num = "";
                String unit = "";
                String name = "";
                String price = "";


                // Every match is kept in order with its end offset.
                while (m.find()) {
                    String group = m.group();
                    Log.e("数字========",group);
                    lists.add(new InfoBean(m.end(),m.group()));
                }

                Log.e("======",new Gson().toJson(lists));

                // The count picks the roles, price first; with more than three numbers, all four
                // fields stay empty.
                if (lists.size() == 0) {
                    name = strRegion;
                } else if (lists.size() == 1) {
                    // A single number is the price; name is the text before it, and num and unit
                    // stay empty.
                    int index = lists.get(0).getIndex();
                    price = lists.get(0).getNum();
                    name = strRegion.substring(0, index - 1 - price.length() +1);
                } else if (lists.size() == 2) {
                    // 苹果五块三斤 becomes 苹果5块3斤: price 5, name 苹果, num 3, unit 斤 after the second
                    // number; the 块 between them is dropped.
                    int index = lists.get(0).getIndex();
                    price = lists.get(0).getNum();
                    name = strRegion.substring(0, index - 1 - price.length() +1);
                    int index2 = lists.get(1).getIndex();
                    num = lists.get(1).getNum();

                    unit = strs[i].substring(index2, strs[i].length());
                } else if (lists.size() == 3) {
                    // The first of three numbers is skipped; the name runs up to the second, so it
                    // contains the first unconverted.
                    int index2 = lists.get(1).getIndex();
                    price = lists.get(1).getNum();
                    name = strRegion.substring(0, index2 - 1 - price.length() +1);
                    int index3 = lists.get(2).getIndex();
                    num = lists.get(2).getNum();
                    unit = strs[i].substring(index3, strs[i].length());
                }


                // The constructor takes name, num, unit, price, so the price found first is passed
                // last.
                list.add(new GoodsInfo(name, num, unit, price));
            }
        }

        return list;
    }

    /**
     * One number match: index is Matcher.end, just past the number, and num is its text.
     */
    private class InfoBean {

        /**
         * index : 3
         * num : 2.5
         */

        private int index;
        private String num;

        public InfoBean(int index, String num) {
            this.index = index;
            this.num = num;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }

    /**
     * Static tables: intList maps 零 to 十 plus 两, and intList1 maps 零 to 九; only intList1 is read
     * here.
     */
    public static class Tool {

        public static String[] chnNumChar = {"零", "一", "二", "三", "四", "五",
                "六", "七", "八", "九", "十"};
        public static Map<String, String> intList = new HashMap<String, String>();

        static {
            for (int i = 0; i < chnNumChar.length; i++) {
                intList.put(chnNumChar[i], i + "");
            }
            intList.put("两", "2");
        }

        public static String[] chnNumChar1 = {"零", "一", "二", "三", "四", "五",
                "六", "七", "八", "九"};
        public static Map<String, String> intList1 = new HashMap<String, String>();

        static {
            for (int i = 0; i < chnNumChar1.length; i++) {
                intList1.put(chnNumChar1[i], i + "");
            }
        }
    }

    /**
     * 对特殊情况的替换
     */
    private String deal(String str) {
        // Each rule tests for a pattern, then rewrites every 百 or 十 in the string, specific cases
        // first: 3百2十5 gives 325, 2百 gives 200, 2十 gives 20, 十5 gives 15, 十 gives 10.
        Matcher matcher11 = Pattern.compile("\\d{1}百\\d{1}十\\d{1}")
                .matcher(str);
        if (matcher11.find()) {
            str = str.replaceAll("百|十", "");
        }

        Matcher matcher1 = Pattern.compile("\\d{1}百\\d{1}十")
                .matcher(str);
        if (matcher1.find()) {
            str = str.replaceAll("百|十", "") + "0";
        }

        Matcher matcher22 = Pattern.compile("\\d{1}百0\\d{1}")
                .matcher(str);
        if (matcher22.find()) {
            str = str.replaceAll("百", "");
        }

        Matcher matcher2 = Pattern.compile("\\d{1}百")
                .matcher(str);
        if (matcher2.find()) {
            str = str.replaceAll("百", "00");
        }

        Matcher matcher3 = Pattern.compile("\\d{1}十\\d{1}")
                .matcher(str);
        if (matcher3.find()) {
            str = str.replaceAll("十", "");
        }

        Matcher matcher4 = Pattern.compile("\\d{1}十")
                .matcher(str);
        if (matcher4.find()) {
            str = str.replaceAll("十", "0");
        }

        Matcher matcher5 = Pattern.compile("十\\d{1}")
                .matcher(str);
        if (matcher5.find()) {
            str = str.replaceAll("十", "1");
        }

        Matcher matcher6 = Pattern.compile("十")
                .matcher(str);
        if (matcher6.find()) {
            str = str.replaceAll("十", "10");
        }


        // 半 is replaced after the 百 and 十 rules, so 半斤 becomes 0.5斤.
        str = str.replaceAll("[半]", "0.5");

        Log.e("333333",str);
        return str;
    }

    /**
     * One parsed piece with text fields; as a non-static inner class it needs an outer instance.
     */
    public class GoodsInfo {
        private String name;
        private String num;
        private String unit;
        private String price;


        public GoodsInfo(String name, String num, String unit, String price) {
            this.name = name;
            this.num = num;
            this.unit = unit;
            this.price = price;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
