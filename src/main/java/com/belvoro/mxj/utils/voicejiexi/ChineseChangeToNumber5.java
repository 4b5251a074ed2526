/*
 * Parses order text into goods entries. ChineseToNumber splits the text into segments and rewrites
 * the Chinese numerals in each into Arabic digits. It then takes the last number found as the
 * quantity, the text before it as the name and the text after it as the unit. deal() runs once per
 * segment, after the digit, 两 and 点 rewrites, to collapse 百 and 十 into digits and to turn a final
 * 斤…两 weight into decimal 斤. Tool holds the character-to-digit tables, and every non-empty segment
 * yields one GoodsInfo.
 */
package com.belvoro.mxj.utils.voicejiexi;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChineseChangeToNumber5 {


    public List<GoodsInfo> ChineseToNumber(String str) {


        // Splits on Chinese and ASCII punctuation, question marks, newlines, carriage returns and
        // tabs; spaces are not separators here and are removed inside each segment below.
        String[] strs = str.split(";|；|、|,|，|。|:|：|\\?|？|\\n|\\r|\\t");

        List<GoodsInfo> list = new ArrayList<>();

        for (int i = 0; i < strs.length; i++) {
            // Strips every kind of bracket and all whitespace, so "苹果 (大) 3斤" becomes "苹果大3斤"; a
            // segment that ends up empty is skipped.
            Pattern p = Pattern.compile("\\(|\\)|（|）|\\[|\\]|\\{|\\}|【|】|\\s+");
            Matcher m = p.matcher(strs[i]);

            strs[i] = m.replaceAll("");

            if (TextUtils.isEmpty(strs[i])) {
                continue;
            }

            // The stripped segment before any numeral rewriting; it is stored as the GoodsInfo
            // content.
            String content = strs[i];

            boolean isHalf = false;

            // A final 半 means "and a half": every 半 is removed and 0.5 is added to the quantity
            // further down. Elsewhere 半 becomes the literal "0.5".
            if (strs[i].contains("半")) {
                if (strs[i].endsWith("半")) {
                    isHalf = true;
                    strs[i] = strs[i].replaceAll("半", "");
                } else {
                    strs[i] = strs[i].replaceAll("半", "0.5");
                }
            }

            // finalName keeps the Chinese digits, so the name taken from it keeps the spoken form
            // when it still lines up with strs[i], while strs[i] is turned into Arabic digits.
            String finalName = strs[i];


            // 商品名开头的数字字符保持不变
            for (String one : Tool.intList1.keySet()) {

                String two = Tool.intList1.get(one);

                // Each table entry swaps one character for one digit, so the HashMap iteration
                // order does not change the result. Segments starting with 田七 or 红九九 keep that
                // prefix and only the rest is converted, e.g. "田七二盒" → "田七2盒".
                if (strs[i].startsWith("田七")) {
                    String a = "田七";

                    String temp = strs[i].substring(2, strs[i].length());
                    temp = temp.replace(one, two);

                    strs[i] = a + temp;

                } else if (strs[i].startsWith("红九九")) {
                    String a = "红九九";

                    String temp = strs[i].substring(3, strs[i].length());
                    temp = temp.replace(one, two);

                    strs[i] = a + temp;
                } else {
                    strs[i] = strs[i].replace(one, two);
                }
            }

            // 处理以 两为末尾的数字
            if (strs[i].length() > 0) {

                // A final 两 is kept as a unit word while every earlier 两 becomes 2, e.g. "两斤2两" →
                // "2斤2两".
                String temp = strs[i].substring(strs[i].length() - 1, strs[i].length());

                if (temp.equals("两")) {
                    strs[i] = strs[i].substring(0, strs[i].length() - 1).replace("两", "2");
                    strs[i] += "两";
                } else {
                    strs[i] = strs[i].replace("两", "2");
                }
            }


            // 处理以点为小数点的数字
            Pattern number_regex = Pattern.compile("\\d*(点儿|点)\\d*");

            // Both \d* parts may be empty, so any 点 or 点儿 triggers this, and every one becomes
            // '.', e.g. "1点5斤" → "1.5斤".
            if (number_regex.matcher(strs[i]).find()) {
                strs[i] = strs[i].replaceAll("点儿|点", ".");
            }


            strs[i] = deal(strs[i]);


            String it = "";
            //设置的正则表达式
            String regex = "([1-9]\\d*\\.?\\d*)|(0\\.\\d*[1-9])";
            // Matches a positive number without a leading zero, or 0.x ending in a non-zero digit;
            // a bare 0 never matches. The loop keeps only the last match, so digits earlier in the
            // segment stay in the name.
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(strs[i]);
            int end = 0;
            while (matcher.find()) {
                it = matcher.group();
                end = matcher.end();
            }


            String small1;
            String small2;

            if (!"".equals(it) && 0 != end) {   // 判断 是否有数字，以及能否找到数字的位置

                // Turns the exclusive end into the index of the number's last character, so end -
                // it.length() + 1 is its start. For "苹果3斤", it is "3" and end 3 becomes 2, which
                // gives name "苹果" and unit "斤". The name comes from finalName when
                // ChineseChangeToNumber2.alignsWith accepts that offset, and otherwise from
                // strs[i].
                end -= 1;

                // 输出结果格式
                small1 = ChineseChangeToNumber2.alignsWith(finalName, strs[i], end - it.length() + 1)
                        ? finalName.substring(0, end - it.length() + 1)
                        : strs[i].substring(0, end - it.length() + 1);
                small2 = strs[i].substring(end - it.length() + 1 + it.length(), strs[i].length());
            } else {  //没有数字的情况  即 只有内容



                    // No number: the whole segment is the name, the unit is empty and the quantity
                    // stays "" unless a final 半 was seen.
                    small1 = finalName;
                    small2 = "";

            }


            // "苹果三斤半" gives it "3", which becomes "3.5"; "西瓜半" has no number, so it becomes "0.5".
            if (isHalf) {

                if (TextUtils.isEmpty(it)) {
                    it = "0.5";
                } else {
                    it = (Double.parseDouble(it) + 0.5) + "";
                }
            }

            // Only a unit that is exactly 合 or 代 is corrected.
            if (TextUtils.equals("合", small2)) small2 = "盒";
            if (TextUtils.equals("代", small2)) small2 = "袋";


            GoodsInfo goodsInfo = new GoodsInfo(content, small1, it, small2);

            list.add(goodsInfo);
        }


        return list;
    }

    /**
     * Each step runs replaceAll on the whole string once its pattern is found, so every 百 or 十 in
     * the segment is rewritten by the first step that fires; the order of the steps matters.
     */
    private String deal(String input){

        // "3百2十5" → "325".
        Pattern p4 = Pattern.compile("\\d{1}百\\d{1}十\\d{1}");
        Matcher m4 = p4.matcher(input);

        if (m4.find()){ // 三位
            input = input.replaceAll("百|十","");
        }

        // "3百2十" → "320".
        Pattern p3 = Pattern.compile("\\d{1}百\\d{1}十");
        Matcher m3 = p3.matcher(input);
        if (m3.find()){  // 三位
            input = input.replaceAll("百", "").replaceAll("十","0");
        }

        // "3百05" → "305".
        Pattern p5 = Pattern.compile("\\d{1}百0\\d{1}");
        Matcher m5 = p5.matcher(input);
        if (m5.find()){
            input = input.replaceAll("百","");
        }

        // "3百5" → "350": \\0 is a literal 0 in the replacement, and the lookahead skips cases
        // where more digits follow.
        input = input.replaceAll("(\\d)百(\\d)(?!\\d)", "$1$2\\0");

        // "3百" → "300".
        Pattern p = Pattern.compile("\\d{1}百");
        Matcher m = p.matcher(input);

        if (m.find()){ // 三位
            input = input.replaceAll("百", "00");
        }


        // "2十5" → "25".
        Pattern p2 = Pattern.compile("\\d{1}十\\d{1}");
        Matcher m2 = p2.matcher(input);
        if(m2.find()){
            input = input.replaceAll("十","");
        }



        // "2十" → "20".
        Pattern p6 = Pattern.compile("\\d{1}十");
        Matcher m6 = p6.matcher(input);
        if(m6.find()){
            input = input.replaceAll("十","0");
        }

        // "十5" → "15".
        Pattern p22 = Pattern.compile("十\\d{1}");
        Matcher m22 = p22.matcher(input);
        if(m22.find()){
            input = input.replaceAll("十","1");
        }

        // A lone 十 → "10".
        Pattern p7 = Pattern.compile("十");
        Matcher m7 = p7.matcher(input);

        if(m7.find()){
            input = input.replaceAll("十","10");
        }


        // 处理以 "两" 结尾的字符串
        Pattern p8 = Pattern.compile("\\d斤\\d{1}两$");
        // Needs single digits and 两 at the very end, e.g. "3斤2两" → "3.2两" → "3.2斤".
        Matcher m8 = p8.matcher(input);

        if (m8.find()){
            input = input.replaceAll("斤",".");
            input = input.substring(0,input.length()-1) + "斤";
        }

        return input;
    }

    /**
     * Non-static inner class, so it needs an enclosing instance; it holds one parsed segment.
     */
    public class GoodsInfo {

        private String name;
        private String num;
        private String unit;
        private String content;

        /**
         * Leaves content null.
         */
        public GoodsInfo(String name, String num, String unit) {
            this.name = name;
            this.num = num;
            this.unit = unit;
        }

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

    /**
     * intList maps 零 to 十 onto 0 to 10, plus 两 to 2; intList1 covers only 零 to 九 and is the table
     * ChineseToNumber uses.
     */
    public static class Tool {

        public static String[] chnNumChar = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

        public static Map<String, String> intList = new HashMap<>();

        static {
            for (int i = 0; i < chnNumChar.length; i++) {
                intList.put(chnNumChar[i], i + "");
            }
            intList.put("两", "2");
        }


        public static String[] chnNumChar1 = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

        public static Map<String, String> intList1 = new HashMap<>();

        static {
            for (int i = 0; i < chnNumChar1.length; i++) {
                intList1.put(chnNumChar1[i], i + "");
            }
        }


    }
}
