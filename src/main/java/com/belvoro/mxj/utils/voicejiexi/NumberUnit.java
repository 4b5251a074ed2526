/*
 * Parses order text into goods entries. ChineseToNumber strips brackets and spaces from the whole
 * text, splits it into segments, rewrites 半, Chinese digits, 两 and 点 in each, and calls deal() to
 * collapse 百 and 十 into digits. The last number found becomes the quantity. The text before it,
 * cut from the segment before digit conversion, becomes the name. The text after it becomes the
 * unit, with a few unit characters replaced. Tool supplies the character-to-digit tables, and each
 * non-empty segment yields one GoodsInfo.
 */
package com.belvoro.mxj.utils.voicejiexi;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberUnit {


    public List<GoodsInfo> ChineseToNumber(String str) {

        // Removes brackets and ASCII spaces from the whole input before splitting, so the \s+
        // separator below only splits on tabs, newlines and other whitespace.
        Pattern p = Pattern.compile("\\(|\\)|（|）|\\[|\\]|\\{|\\}|【|】| ");
        Matcher m = p.matcher(str);

        str = m.replaceAll("");

        String[] strs = str.split(";|；|、|\\s+|,|，|。|:|：|\\?|？");

        List<GoodsInfo> list = new ArrayList<>();

        for (int i = 0; i < strs.length; i++) {

            if (TextUtils.isEmpty(strs[i])) {
                continue;
            }

            // The segment before any rewriting, stored as the GoodsInfo content.
            String content = strs[i];


            boolean isHalf = false;

            // A final 半 is removed and adds 0.5 to the quantity later; any other 半 becomes the
            // literal "0.5".
            if (strs[i].contains("半")) {
                if (strs[i].endsWith("半")) {
                    isHalf = true;
                    strs[i] = strs[i].replaceAll("半", "");
                } else {
                    strs[i] = strs[i].replaceAll("半", "0.5");
                }
            }

            // Keeps the Chinese digits; the name is cut from this string.
            String finalName = strs[i];


            // Every Chinese digit in the segment is converted, names included. Each entry maps one
            // character to one digit, so iteration order does not matter.
            for (String one : Tool.intList1.keySet()) {

                String two = Tool.intList1.get(one);

                strs[i] = strs[i].replace(one, two);
            }

            // 处理以 两为末尾的数字
            if (strs[i].length() > 0) {
                // A final 两 stays as a unit word while earlier ones become 2, e.g. "两斤2两" →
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

            // Any 点 or 点儿 becomes '.', e.g. "1点5斤" → "1.5斤".
            if (number_regex.matcher(strs[i]).find()) {
                strs[i] = strs[i].replaceAll("点儿|点", ".");
            }

            strs[i] = deal(strs[i]);



            String it = "";
            //设置的正则表达式
            String regex = "([1-9]\\d*\\.?\\d*)|(0\\.\\d*[1-9])";
            // Keeps only the last positive number, either without a leading zero or of the form
            // 0.x; a bare 0 never matches.
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(strs[i]);
            int end = 0;
            while (matcher.find()) {
                it = matcher.group();
                // Logs each match and its end index under the tag 333333.
                Log.e("333333", it);
                end = matcher.end();
                Log.e("333333", end + "");
            }

            String small2 = "";
            if (!"".equals(it) && 0 != end) {   // 判断 是否有数字，以及能否找到数字的位置

                // end becomes the index of the number's last character, and end - it.length() + 1
                // is its start. For "苹果3斤", the name is "苹果" and the unit is "斤".
                end -= 1;

                // 输出结果格式
                finalName = finalName.substring(0, end - it.length() + 1);

                small2 = strs[i].substring(end - it.length() + 1 + it.length(), strs[i].length());

                // 处理单位
                if (!TextUtils.isEmpty(small2)) {
                    // Replaces these characters anywhere in the unit, e.g. "代" → "袋" and "金" →
                    // "斤".
                    small2 = small2.replaceAll("金", "斤")
                            .replaceAll("矿", "筐")
                            .replaceAll("代", "袋")
                            .replaceAll("科", "颗")
                            .replaceAll("厢", "箱");

                }

            }

            // With no number, the whole finalName is the name and the unit stays "".
            String small1 = finalName;

            // "苹果三斤半" gives "3.5"; "西瓜半" has no number and gives "0.5".
            if (isHalf) {

                if (TextUtils.isEmpty(it)) {
                    it = "0.5";
                } else {
                    it = (Double.parseDouble(it) + 0.5) + "";
                }
            }


            GoodsInfo goodsInfo = new GoodsInfo(content, small1, it, small2);

            list.add(goodsInfo);
        }


        return list;
    }

    /**
     * Each step runs replaceAll over the whole string once its pattern is found, so the first step
     * that fires rewrites every 百 or 十 present.
     */
    private String deal(String input){

        Pattern p4 = Pattern.compile("\\d{1}百\\d{1}十\\d{1}");
        Matcher m4 = p4.matcher(input);

        if (m4.find()){ // 三位
            input = input.replaceAll("百|十","");
        }

        Pattern p3 = Pattern.compile("\\d{1}百\\d{1}十");
        Matcher m3 = p3.matcher(input);
        if (m3.find()){  // 三位
            // Removes both characters and appends "0" to the end of the string, so "3百2十" → "320".
            input = input.replaceAll("百|十", "") + "0";
        }

        Pattern p5 = Pattern.compile("\\d{1}百0\\d{1}");
        Matcher m5 = p5.matcher(input);
        if (m5.find()){
            input = input.replaceAll("百","");
        }

        // "3百5" → "350": \\0 is a literal 0, and the lookahead skips cases where more digits
        // follow.
        input = input.replaceAll("(\\d)百(\\d)(?!\\d)", "$1$2\\0");

        Pattern p = Pattern.compile("\\d{1}百");
        Matcher m = p.matcher(input);

        // "3百" → "300".
        if (m.find()){ // 三位
            input = input.replaceAll("百", "00");
        }


        Pattern p2 = Pattern.compile("\\d{1}十\\d{1}");
        Matcher m2 = p2.matcher(input);
        if(m2.find()){
            input = input.replaceAll("十","");
        }



        Pattern p6 = Pattern.compile("\\d{1}十");
        Matcher m6 = p6.matcher(input);
        // "2十" → "20".
        if(m6.find()){
            input = input.replaceAll("十","0");
        }

        Pattern p22 = Pattern.compile("十\\d{1}");
        Matcher m22 = p22.matcher(input);
        if(m22.find()){
            // "十5" → "15".
            input = input.replaceAll("十","1");
        }

        Pattern p7 = Pattern.compile("十");
        Matcher m7 = p7.matcher(input);

        if(m7.find()){
            // A lone 十 → "10".
            input = input.replaceAll("十","10");
        }

        Log.e("333333",input);

        return input;
    }

    /**
     * Non-static inner class that needs an enclosing NumberUnit instance; the three-argument
     * constructor leaves content null.
     */
    public class GoodsInfo {

        private String name;
        private String num;
        private String unit;
        private String content;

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
     * intList maps 零 to 十 onto 0 to 10, plus 两 to 2; ChineseToNumber uses intList1, which covers 零
     * to 九.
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
