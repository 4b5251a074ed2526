/*
 * Parses a spoken or typed goods order into a list of entries, each with a name, a quantity and a
 * unit. ChineseToNumber splits the text into segments and rewrites the Chinese numerals, 半, 两, 点
 * and 块 in each segment as ASCII digits and decimal points. It then calls deal to expand 百 and 十,
 * and takes the last number left in the segment as the quantity. The name is cut from the
 * unconverted segment and the unit from the text after the number, with a default unit taken from
 * shared preferences when none follows.
 */
package com.belvoro.mxj.utils.voicejiexi;

import android.text.TextUtils;

import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.UtilBox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChineseChangeToNumber {

    /**
     * Numeral lookup tables filled once by the static blocks. intList maps 零 to 十 onto 0 to 10 and
     * also maps 两 to 2, while intList1 holds only 零 to 九 and is the table the parser walks.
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

    /**
     * Returns one GoodsInfo per non-empty segment, in input order. A null resource throws
     * NullPointerException from split.
     */
    public List<GoodsInfo> ChineseToNumber(String resource) {
        String[] strs = resource.split(";|；|、|\\s+|,|，|。|:|：|\\?|？");

        List<GoodsInfo> goodsInfos = new ArrayList<>();

        // 遍历结果字符串数组
        for (int i = 0; i < strs.length; i++) {
            // Brackets are stripped after splitting, so a segment made only of brackets becomes
            // empty and is skipped.
            String replace = Pattern.compile("\\(|\\)|（|）|\\[|\\]|\\{|\\}|【|】").matcher(strs[i]).replaceAll("");
            strs[i] = replace;

            if (!TextUtils.isEmpty(strs[i])) {
                boolean endsWithHalf = false;
                String strContent = strs[i];    //暂存详细内容
                // 末尾的半单独记下，其余的半替换成0.5
                if (strs[i].contains("半")) {
                    if (strs[i].endsWith("半")) {
                        strs[i] = strs[i].replaceAll("半", "");
                        endsWithHalf = true;
                    } else {
                        strs[i] = strs[i].replaceAll("半", "0.5");
                    }
                }
                // Snapshot taken before numeral conversion, so the returned name keeps the spoken
                // characters.
                String strName = strs[i] + "";    //暂存名称
                String strUnit = "";    //暂存单位
                // 遍历替换汉字字符数组
                for (String key : Tool.intList1.keySet()) {
                    String string = Tool.intList1.get(key);
                    if (strs[i].startsWith("田七")) {
                        strs[i] = "田七" + strs[i].substring(2, strs[i].length()).replace(key, string);
                    } else if (strs[i].startsWith("红九九")) {
                        strs[i] = "红九九" + strs[i].substring(3, strs[i].length()).replace(key, string);
                    } else {
                        strs[i] = strs[i].replace(key, string);
                    }
                }
                if (strs[i].length() > 0) {
                    // A final 两 stays as the unit and any other 两 becomes 2, so 三两 ends as 3两 and
                    // 两斤 as 2斤.
                    if (strs[i].substring(strs[i].length() - 1, strs[i].length()).equals("两")) {
                        strs[i] = strs[i].substring(0, strs[i].length() - 1).replace("两", "2") + "两";
                    } else {
                        strs[i] = strs[i].replace("两", "2");
                    }
                }

                // 特殊短语的单独替换
                Matcher matcher = Pattern.compile("\\d*(\\点儿|\\点)\\d*").matcher(strs[i]);

                if (matcher.find()) {
                    strs[i] = strs[i].replaceAll("\\点儿|\\点", ".");
                }

                if (strs[i].length() > 0) {
                    // A 块 at the end stays as the unit; otherwise every 块 or 块儿 becomes a point,
                    // so 3块5 becomes 3.5.
                    if (!strs[i].substring(strs[i].length() - 1, strs[i].length()).equals("块")) {
                        matcher = Pattern.compile("\\d*(\\块儿|\\块)\\d*").matcher(strs[i]);
                        if (matcher.find()) {
                            strs[i] = strs[i].replaceAll("\\块儿|\\块", ".");
                        }
                    }
                }

                strs[i] = deal(strs[i]);
                // 通过正则表达式来匹配数字，取最后一个匹配到的数字
                matcher = Pattern.compile("([1-9]\\d*\\.?\\d*)|(0\\.\\d*[1-9])").matcher(strs[i]);

                String num = "";
                int index = 0;
                while (matcher.find()) {
                    num = matcher.group();
                    index = matcher.end();
                }

                UtilBox.Log("识别----strRegion=" + strName);
                UtilBox.Log("识别----strs[m]=" + strs[i]);
                UtilBox.Log("识别----index=" + index);

                // The number starts at index minus its length, and the name is cut from the
                // snapshot at that same offset. For example, 苹果三斤 converts to 苹果3斤, where 3 starts
                // at 2, giving the name 苹果 and the unit 斤. With no number, the whole snapshot is
                // the name.
                if (!"".equals(num) && index != 0) {
                    strName = strName.substring(0, index - num.length() - 1 + 1);
                    strUnit = strs[i].substring(index - num.length() - 1 + 1 + num.length(), strs[i].length());
                    // An empty unit becomes 公斤 when the GoodsDefualtUnit preference is unitkg, and
                    // 斤 otherwise.
                    if ("".equals(strUnit)) {
                        if ("unitkg".equals(SharedPreferenceUtil.getStringData("GoodsDefualtUnit"))) {
                            strUnit = "公斤";
                        } else {
                            strUnit = "斤";
                        }
                    }
                }

                // Adds the remembered half, so num 3 becomes 3.5 and a segment with no number gets
                // 0.5.
                if (endsWithHalf) {
                    if (TextUtils.isEmpty(num)) {
                        num = "0.5";
                    } else {
                        num = (Double.parseDouble(num) + 0.5) + "";
                    }
                }

                if (TextUtils.equals("合", strUnit)) {
                    strUnit = "盒";
                }

                if (TextUtils.equals("代", strUnit)) {
                    strUnit = "袋";
                }

                GoodsInfo goodsInfo = new GoodsInfo(strContent, strName, num, strUnit);

                goodsInfos.add(goodsInfo);

            }
        }

        return goodsInfos;
    }

    /**
     * Expands 百 and 十 beside digits from the most to the least specific pattern. Each step tests
     * for a pattern, then rewrites every 百 or 十 in the string. Examples: 1百2十3 becomes 123, 1百2十
     * becomes 120, 1百05 becomes 105, 1百5 becomes 150, 1百 becomes 100, 2十3 becomes 23, 2十 becomes
     * 20, 十3 becomes 13, and a lone 十 becomes 10.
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

        matcher = Pattern.compile("\\d{1}百[1-9](?!\\d)").matcher(str);
        if (matcher.find()) {
            str = str.replaceAll("百([1-9])(?!\\d)", "$1" + "0");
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
            str = str.replaceAll("十", "0");
        }

        matcher = Pattern.compile("十\\d{1}").matcher(str);
        if (matcher.find()) {
            str = str.replaceAll("十", "1");
        }

        matcher = Pattern.compile("十").matcher(str);
        if (matcher.find()) {
            str = str.replaceAll("十", "10");
        }

        // 错误识别的斤数的替换
        // 个斤个两肯定出错
        matcher = Pattern.compile("\\d斤\\d{1}两$").matcher(str);
        if (matcher.find()) {
            String replaceAll = str.replaceAll("斤", ".");
            replaceAll = replaceAll.substring(0, replaceAll.length() - 1) + "斤";
            str = replaceAll;
        }

        return str;
    }

    /**
     * Parsed entry whose content is the bracket-free segment and whose num is empty when no number
     * was found. As an inner class, it needs an enclosing instance. The three-argument constructor
     * leaves content null.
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
}
