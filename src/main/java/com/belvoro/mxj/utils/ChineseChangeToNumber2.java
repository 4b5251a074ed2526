/*
 * Splits a line of Chinese text into pieces and reads up to two numbers from each as a quantity
 * and a price. Each piece has brackets removed, 零 to 九 turned into digits, 点 and 块 made into
 * decimal points or dropped, and 百, 十 and 半 expanded by deal. Only the first 两 is examined, to
 * decide whether it is the digit 2 or a unit. Every remaining number is stored with its end offset
 * in an InfoBean, and the count of numbers picks the quantity and price, with the unit taken from
 * between them. Each non-empty piece yields one GoodsInfo that also holds the piece as split.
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

public class ChineseChangeToNumber2 {

    public List<GoodsInfo> ChineseToNumber(String resource) {
        // Same separators as the other parsers: ASCII and full-width punctuation, 、, 。 and
        // whitespace runs; empty pieces are skipped.
        String[] strs = resource.split(";|；|、|\\s+|,|，|。|:|：|\\?|？");
        List<GoodsInfo> list = new ArrayList<>();
        for (int i = 0; i < strs.length; i++) {
            if (!TextUtils.isEmpty(strs[i])) {
                String content = strs[i];
                Pattern pattern = Pattern.compile("\\(|\\)|（|）|\\[|\\]|\\{|\\}|【|】");
                Matcher matcher1 = pattern.matcher(strs[i]);
                strs[i] = matcher1.replaceAll("");
                // Names are cut from this copy before digit rewriting, using offsets from the
                // rewritten text, so they line up only while rewrites keep the length.
                String strRegion = strs[i];

                for (String key : Tool.intList1.keySet()) {
                    String value = Tool.intList1.get(key);
                    strs[i] = strs[i].replace(key, value);

                }
                // The \d* parts may be empty, so any 点 or 点儿 at all becomes a dot, as in 1点5 to
                // 1.5.
                Matcher matcher2 = Pattern.compile("\\d*(点儿|点)\\d*")
                        .matcher(strs[i]);
                if (matcher2.find()) {
                    strs[i] = strs[i].replaceAll("点儿|点", ".");
                }

                // a trailing "块" is dropped, any other "块" acts as a decimal point
                if (strs[i].endsWith("块")) {
                    // When the piece ends in 块 that character is cut and every other 块 is deleted
                    // too, so 五块 ends up as 5.
                    strs[i] = strs[i].substring(0, strs[i].length()-1).replace("块", "");
                } else {
                    // Here 块 sits inside the text, so 3块5 becomes 3.5.
                    Matcher matcher3 = Pattern.compile("\\d*(块儿|块)\\d*")
                            .matcher(strs[i]);
                    if (matcher3.find()) {
                        strs[i] = strs[i].replaceAll("块儿|块", ".");
                    }
                }



                // Runs before the 两 check, so a 半 turned into 0.5 here is already a digit when the
                // character before 两 is tested.
                strs[i] = deal(strs[i]);

                // This loop only logs where 两 matches end and changes nothing.
                Matcher matcher4 = Pattern.compile("\\d*(两)\\d*")
                        .matcher(strs[i]);
                while (matcher4.find()) {
                    Log.e("两字下标==", matcher4.end()+"");
                }


                // Only the first 两 is inspected; if it is absent or at offset 0, no 两 is
                // rewritten.
                int weizhi = strs[i].indexOf("两");


                StringBuilder stringBuilder = new StringBuilder(strs[i]);
                if (weizhi != -1 && weizhi != 0) {
                    String substring1 = strs[i].substring(weizhi - 1, weizhi);
                    // The character after 两, or an empty string when 两 ends the text, which keeps
                    // the substring in range.
                    String substring2 = strs[i].substring(weizhi + 1, weizhi + 1 == strs[i].length() ? weizhi + 1 : weizhi + 2);

                    // a non-ASCII character before "两" means it is a quantity
                    if (substring1.getBytes().length != substring1.length()) {
                        // getBytes uses the platform charset, UTF-8 on Android, so a Chinese
                        // character has more bytes than chars: 猪肉两斤 becomes 猪肉2斤, while in 3两 the
                        // 两 stays as a unit.
                        strs[i] = strs[i].replace("两", "2");

                    }
                    // The builder was filled before the line above ran, so this result replaces
                    // that rewrite: 肉两两 becomes 肉两2.
                    if (substring2.equals("两")) {
                        stringBuilder.replace(weizhi + 1, weizhi + 1 == strs[i].length() ? weizhi + 1 : weizhi + 2, "2");
                        strs[i] = stringBuilder.toString();
                    }
                }


                // A number starting with 1 to 9, or a 0. decimal ending in a non-zero digit; a
                // lone 0 never matches.
                Pattern p = Pattern.compile("([1-9]\\d*\\.?\\d*)|(0\\.\\d*[1-9])");
                Matcher m = p.matcher(strs[i]);

                List<InfoBean> lists=new ArrayList<>();
                String num = "";
                String unit = "";
                String name = "";
                String price = "";


                // Every match is kept in order with its end offset, unlike the last-match-only
                // parser.
                while (m.find()) {
                    int index = m.end();
                    String group = m.group();
                    lists.add(new InfoBean(index,group));
                }

                Log.e("======",new Gson().toJson(lists));

                // The count of numbers picks the roles; with more than three, name, num, unit and
                // price all stay empty.
                if (lists.size() == 0) {
                    name = strRegion;
                } else if (lists.size() == 1) {
                    // index minus the number's length is its start: 苹果三斤 gives name 苹果, num 3 and
                    // unit 斤, the text after the number.
                    int index = lists.get(0).getIndex();
                    num = lists.get(0).getNum();
                    name = strRegion.substring(0, index - 1 - num.length() +1);
                    unit = strs[i].substring(index - 1 -num.length() +1 +num.length(), strs[i].length());
                } else if (lists.size() == 2) {
                    // First number is the quantity, second the price, unit the text between:
                    // 苹果三斤五块 becomes 苹果3斤5, giving name 苹果, num 3, unit 斤, price 5.
                    int index = lists.get(0).getIndex();
                    num = lists.get(0).getNum();
                    name = strRegion.substring(0, index - 1 - num.length() +1);
                    int index2 = lists.get(1).getIndex();
                    price = lists.get(1).getNum();
                    unit = strs[i].substring(index - 1 -num.length() +1 +num.length(), index2 -1 -price.length() +1);
                } else if (lists.size() == 3) {
                    // The first of three numbers is skipped; the name runs up to the second, so it
                    // still contains the first in its unconverted form.
                    int index2 = lists.get(1).getIndex();
                    num = lists.get(1).getNum();
                    name = strRegion.substring(0, index2 - 1 - num.length() +1);
                    int index3 = lists.get(2).getIndex();
                    price = lists.get(2).getNum();
                    unit = strs[i].substring(index2 - 1 -num.length() +1 +num.length(), index3 -1 -price.length() +1);
                }


                // content is the piece before any rewriting.
                list.add(new GoodsInfo(content, name, num, unit, price));
            }
        }

        return list;
    }

    /**
     * One number match: index is Matcher.end, the offset just past the number, and num is its
     * text.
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
     * Static tables: intList maps 零 to 十 plus 两, and intList1 maps 零 to 九; this parser reads only
     * intList1.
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
        // first: 3百2十5 gives 325, 3百2十 gives 320, 1百05 gives 105, 2百 gives 200, 2十5 gives 25, 2十
        // gives 20, 十5 gives 15, 十 gives 10.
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


        // 半 is replaced last, so it joins no 百 or 十 rule: 半斤 becomes 0.5斤.
        str = str.replaceAll("[半]", "0.5");

        Log.e("333333",str);
        return str;
    }

    /**
     * One parsed piece, with quantity and price kept as text; as a non-static inner class it needs
     * an outer instance.
     */
    public class GoodsInfo {
        private String content;
        private String name;
        private String num;
        private String unit;
        private String price;


        /**
         * Leaves content null.
         */
        public GoodsInfo(String name, String num, String unit, String price) {
            this.name = name;
            this.num = num;
            this.unit = unit;
            this.price = price;

        }

        public GoodsInfo(String content, String name, String num, String unit, String price) {
            this.content = content;
            this.name = name;
            this.num = num;
            this.unit = unit;
            this.price = price;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
