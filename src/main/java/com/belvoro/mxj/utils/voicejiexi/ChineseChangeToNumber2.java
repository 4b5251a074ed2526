/*
 * Parses a spoken or typed goods order into entries with a name, quantity, unit and price.
 * ChineseToNumber strips brackets, splits the text into segments, and rewrites the numerals, 点 and
 * 块 in each segment. Next, deal expands 百, 十 and 半, after which 两 is read either as the digit 2 or
 * as the unit. Every number left in the segment is collected as an InfoBean, and the count of
 * numbers decides which one is the quantity and which the price. alignsWith decides whether the
 * name is cut from the spoken text or from the converted one.
 */
package com.belvoro.mxj.utils.voicejiexi;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// 2字特殊处理
public class ChineseChangeToNumber2 {

    /**
     * Numeral lookup tables filled once by the static blocks. Only intList1, the digits 零 to 九, is
     * walked by the parser.
     */
    public static class Tool {

        public static String[] chnNumChar = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十",};
        public static Map<String, String> intList = new HashMap<String, String>();

        static {
            for (int i = 0; i < chnNumChar.length; i++) {
                intList.put(chnNumChar[i], i + "");
            }
            intList.put("两", "2");
        }

        public static String[] chnNumChar1 = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九",};
        public static Map<String, String> intList1 = new HashMap<String, String>();

        static {
            for (int i = 0; i < chnNumChar1.length; i++) {
                intList1.put(chnNumChar1[i], i + "");
            }
        }
    }

    public List<GoodsInfo> ChineseToNumber(String resource) {
        // 过滤掉字符串中的所有括号
        String replace1 = Pattern.compile("\\(|\\)|（|）|\\[|\\]|\\{|\\}|【|】").matcher(resource).replaceAll("");
        String[] strs = replace1.split(";|；|、|\\s+|,|，|。|:|：|\\?|？");

        List<GoodsInfo> goodsInfos = new ArrayList<>();

        // 遍历结果字符串数组
        for (int i = 0; i < strs.length; i++) {
            if (!TextUtils.isEmpty(strs[i])) {
                String strContent = strs[i] + "";    //暂存详细内容
                String strName = strs[i] + "";    //暂存名称
                String strUnit = "";    //暂存单位
                // 遍历替换汉字字符数组
                for (String key : Tool.intList1.keySet()) {
                    String string = Tool.intList1.get(key);
                    // The 田七 and 红九九 prefixes are re-attached on each pass so their numerals stay
                    // Chinese. Because each numeral is replaced on its own, HashMap order does not
                    // matter.
                    if (strs[i].startsWith("田七")) {
                        strs[i] = "田七" + strs[i].substring(2, strs[i].length()).replace(key, string);
                    } else if (strs[i].startsWith("红九九")) {
                        strs[i] = "红九九" + strs[i].substring(3, strs[i].length()).replace(key, string);
                    } else {
                        strs[i] = strs[i].replace(key, string);
                    }
                }

                // 特殊短语的单独替换
                Matcher matcher = Pattern.compile("\\d*(\\点儿|\\点)\\d*").matcher(strs[i]);

                // Both digit runs in the pattern may be empty, so any 点 or 点儿 becomes a point, as
                // in 3点5 becoming 3.5.
                if (matcher.find()) {
                    strs[i] = strs[i].replaceAll("\\点儿|\\点", ".");
                }

                // 特殊短语的单独替换
                if (strs[i].length() > 0) {
                    if (strs[i].substring(strs[i].length() - 1, strs[i].length()).equals("块")) {         // 末尾是块时直接去掉块字
                        // Every other 块 is dropped too, so the amount before a trailing 块 stays a
                        // separate number that becomes the price: 三斤五块 becomes 3斤5.
                        strs[i] = strs[i].substring(0, strs[i].length() - 1).replace("块", "");
                    } else {
                        // Without a trailing 块, each 块 or 块儿 is a point, so 3块5 becomes 3.5.
                        matcher = Pattern.compile("\\d*(\\块儿|\\块)\\d*").matcher(strs[i]);
                        if (matcher.find()) {
                            strs[i] = strs[i].replaceAll("\\块儿|\\块", ".");
                        }
                    }
                }

                strs[i] = deal(strs[i]);

                matcher = Pattern.compile("\\d*(\\两)\\d*").matcher(strs[i]);
                int index = 0;
                while (matcher.find()) {
                    index = matcher.end();
                    Log.e("两字下标==", index + "");
                }

                // Only the first 两 is examined; a non-ASCII character before it, for example a
                // goods name, makes every 两 a 2, except the unit in “两两”.
                int twoIndex=strs[i].indexOf("两");
                StringBuilder sb = new StringBuilder(strs[i]);
                // A 两 at position 0 is left alone, and so is a single 两 after an ASCII character.
                // So 3两 keeps 两 as the unit, while 猪肉两斤 becomes 猪肉2斤.
                if (twoIndex!=-1&&twoIndex!=0) {
                    String beforeTwo = strs[i].substring(twoIndex - 1, twoIndex);
                    String afterTwo;
                    if (twoIndex + 1 == strs[i].length()) {     // 两字在末尾
                        afterTwo = strs[i].substring(twoIndex + 1, twoIndex + 1);
                    } else {                                    // 两字后面还有字符
                        afterTwo = strs[i].substring(twoIndex + 1, twoIndex + 2);
                    }

                    // 判断这个“两”字
                    // 1. 两字前面是汉字时，把两转换成2
                    if (beforeTwo.getBytes().length != beforeTwo.length()) {
                        strs[i] = strs[i].replace("两", "2");
                        if (afterTwo.equals("两")) {
                            // The replace turned both of a doubled 两 into 2, so the second is put
                            // back as the unit: 肉两两 becomes 肉2两.
                            strs[i] = strs[i].substring(0, twoIndex + 1) + "两" + strs[i].substring(twoIndex + 2);
                        }
                    } else if (afterTwo.equals("两")) {
                        // 2. 如果“两两”就把第二个两转换成2
                        if (twoIndex + 1 == strs[i].length()) {
                            sb.replace(twoIndex + 1, twoIndex + 1, "2");
                        } else {
                            // For example, 3两两 becomes 3两2.
                            sb.replace(twoIndex + 1, twoIndex + 2, "2");
                        }
                        strs[i] = sb.toString();
                    }
                }

                // 通过正则表达式来匹配数字
                matcher = Pattern.compile("([1-9]\\d*\\.?\\d*)|(0\\.\\d*[1-9])").matcher(strs[i]);

                String num = "";
                String price = "";
                int index2 = 0;
                int index3 = 0;

                List<InfoBean> infoBeans = new ArrayList<>();

                while (matcher.find()) {
                    num = matcher.group();
                    index2 = matcher.end();
                    infoBeans.add(new InfoBean(index2, num));
                }
                Log.e("======", new Gson().toJson(infoBeans));

                // The count of numbers decides their roles. With none, the name stays the whole
                // spoken segment and the unit and price stay empty.
                if (infoBeans.size() == 0) {
                    num = "";
                    price = "";
                } else if (infoBeans.size() == 1) {
                    // A single number is the quantity. The name is the text before its start
                    // (index minus its length), and the unit is the text after it.
                    index = infoBeans.get(0).getIndex();
                    num = infoBeans.get(0).getNum();
                    // alignsWith checks whether an offset measured on the converted string also
                    // fits the spoken snapshot. If it does not, the name is taken from the
                    // converted string.
                    strName = (alignsWith(strName, strs[i], index - num.length()) ? strName : strs[i]).substring(0, index - num.length() - 1 + 1);
                    strUnit = strs[i].substring(index - num.length() - 1 + 1 + num.length(), strs[i].length());
                    price = "";
                } else if (infoBeans.size() == 2) {
                    // Two numbers are quantity then price, and the unit is the text between them.
                    // For example, 苹果三斤五块 converts to 苹果3斤5, giving the name 苹果, the unit 斤 and
                    // the price 5.
                    index = infoBeans.get(0).getIndex();
                    num = infoBeans.get(0).getNum();
                    strName = (alignsWith(strName, strs[i], index - num.length()) ? strName : strs[i]).substring(0, index - num.length() - 1 + 1);
                    index3 = infoBeans.get(1).getIndex();
                    String tempPrice = infoBeans.get(1).getNum();
                    strUnit = strs[i].substring(index - num.length() - 1 + 1 + num.length(), index3 - 1 - tempPrice.length() + 1);

                    price = tempPrice;
                } else if (infoBeans.size() == 3) {
                    // With three numbers, the first stays inside the name. For example, 十号电池两节三块
                    // converts to 10号电池2节3, where the quantity 2 starts at 5. The spoken text no
                    // longer aligns there, so the name is 10号电池, the unit 节 and the price 3.
                    index = infoBeans.get(1).getIndex();
                    num = infoBeans.get(1).getNum();
                    strName = (alignsWith(strName, strs[i], index - num.length()) ? strName : strs[i]).substring(0, index - num.length() - 1 + 1);
                    index3 = infoBeans.get(2).getIndex();
                    String tempPrice = infoBeans.get(2).getNum();
                    strUnit = strs[i].substring(index - num.length() - 1 + 1 + num.length(), index3 - 1 - tempPrice.length() + 1);

                    price = tempPrice;
                } else {
                    // Four or more numbers clear every field except content.
                    strName = "";
                    num = "";
                    strUnit = "";
                    price = "";
                }

                // The single-character units 合 and 代 become 盒 and 袋.
                if (TextUtils.equals("合", strUnit)) {
                    strUnit = "盒";
                }

                if (TextUtils.equals("代", strUnit)) {
                    strUnit = "袋";
                }

                GoodsInfo goodsInfo = new GoodsInfo(strContent, strName, num, strUnit, price);

                goodsInfos.add(goodsInfo);

            }
        }

        return goodsInfos;
    }

    /**
     * Expands 百, 十 and 半 beside digits from the most to the least specific pattern. Most steps
     * test for a pattern, then rewrite every 百 or 十 in the string. Examples: 1百2十3 becomes 123,
     * 1百2十 becomes 120, 1百05 becomes 105, 1百 becomes 100, 2十3 becomes 23, 2十 becomes 20, 十3
     * becomes 13, and a lone 十 becomes 10.
     */
    private String deal(String str) {
        Matcher matcher;
        matcher = Pattern.compile("\\d{1}百\\d{1}十\\d{1}").matcher(str);
        if (matcher.find()) {
            str = str.replaceAll("百|十", "");
        }

        matcher = Pattern.compile("\\d{1}百\\d{1}十").matcher(str);
        if (matcher.find()) {
            str = str.replaceAll("百", "");
            str = str.replaceAll("十", "0");
        }

        matcher = Pattern.compile("\\d{1}百0\\d{1}").matcher(str);
        if (matcher.find()) {
            str = str.replaceAll("百", "");
        }

        // Only matched spots change, so 1百5 becomes 150. A digit followed by another digit or a
        // point, as in 1百5.5, is left to the later steps.
        matcher = Pattern.compile("(\\d)百(\\d)(?![\\d.])").matcher(str);
        if (matcher.find()) {
            str = matcher.replaceAll("$1$20");
        }

        matcher = Pattern.compile("\\d{1}百").matcher(str);
        if (matcher.find()) {
            str = str.replaceAll("百", "00");
        }

        matcher = Pattern.compile("\\d{1}十\\d{1}").matcher(str);
        if (matcher.find()) {
            str = str.replaceAll("十", "");
        }

        matcher = Pattern.compile("\\d{1}十").matcher(str);
        if (matcher.find()) {
            // The lookbehind limits the 0 to a 十 after a digit, so a 十 elsewhere still reaches the
            // steps below.
            str = str.replaceAll("(?<=\\d)十", "0");
        }

        matcher = Pattern.compile("十\\d{1}").matcher(str);
        if (matcher.find()) {
            str = str.replaceAll("十", "1");
        }

        matcher = Pattern.compile("十").matcher(str);
        if (matcher.find()) {
            str = str.replaceAll("十", "10");
        }

        // 半 becomes 0.5 only after the 百 and 十 steps, so 半斤 becomes 0.5斤.
        str = str.replaceAll("[半]", "0.5");

        // 错误识别的斤数的替换
        // 个斤个两肯定出错
        matcher = Pattern.compile("\\d斤\\d{1}两$").matcher(str);
        if (matcher.find()) {
            String replaceAll = str.replaceAll("斤", ".");
            replaceAll = replaceAll.substring(0, replaceAll.length() - 1) + "斤";
            str = replaceAll;
        }

        Log.e("333333", str);
        return str;
    }

    /**
     * Whether the first len characters of the spoken text and of its converted form match, a
     * converted digit or point standing for any spoken character, so a name can be cut from the
     * spoken text.
     */
    static boolean alignsWith(String original, String converted, int len) {
        if (original.length() < len) return false;
        for (int k = 0; k < len; k++) {
            char c = converted.charAt(k);
            // For example, 苹果3斤 aligns with 苹果三斤 up to length 2. But 10号电池 fails against 十号电池 at
            // position 2, where 号 meets 电.
            if (original.charAt(k) != c && !Character.isDigit(c) && c != '.') return false;
        }
        return true;
    }

    /**
     * Parsed entry in which num and price are empty strings when absent. The four-argument
     * constructor leaves content null, and as an inner class it needs an enclosing instance.
     */
    public class GoodsInfo {
        private String name;
        private String num;
        private String unit;
        private String content;
        private String price;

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

    /**
     * One number match: its end offset in the converted segment and its text.
     */
    private class InfoBean {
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
}
