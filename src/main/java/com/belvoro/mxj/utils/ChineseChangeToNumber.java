/*
 * Turns a line of Chinese text into goods entries, one per piece between punctuation or
 * whitespace. Each piece loses its brackets, has 零 to 九 swapped for Arabic digits from
 * Tool.intList1, has 半, 两 and 点 rewritten, and has 百 and 十 expanded by deal. The last number found
 * then splits the piece into name, quantity and unit. Each non-empty piece gives one GoodsInfo in
 * input order, which also keeps the untouched piece.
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

public class ChineseChangeToNumber {

    public List<GoodsInfo> ChineseToNumber(String resource) {
        // Splits on ASCII and full-width semicolons, commas, colons and question marks, on 、 and
        // 。, and on whitespace runs; the empty pieces left by adjacent separators are skipped
        // below.
        String[] strs = resource.split(";|；|、|\\s+|,|，|。|:|：|\\?|？");
        List<GoodsInfo> list = new ArrayList<>();
        for (int i = 0; i < strs.length; i++) {
            // Set when the piece ends in 半; 0.5 is then added to the parsed quantity once the
            // piece is split.
            boolean haveB = false;
            if (!TextUtils.isEmpty(strs[i])) {
                String content = strs[i];
                if (strs[i].contains("半")) {
                    // A trailing 半 deletes every 半 in the piece, while 半 elsewhere becomes the
                    // text 0.5, so 半斤 becomes 0.5斤.
                    if (strs[i].endsWith("半")) {
                        strs[i] = strs[i].replaceAll("半", "");
                        haveB = true;
                    } else {
                        strs[i] = strs[i].replaceAll("半", "0.5");
                    }
                }
                Pattern pattern = Pattern.compile("\\(|\\)|（|）|\\[|\\]|\\{|\\}|【|】");
                Matcher matcher1 = pattern.matcher(strs[i]);
                strs[i] = matcher1.replaceAll("");
                // The name is cut from this copy, taken before digit rewriting, at offsets
                // measured in the rewritten text; these line up only while each rewrite keeps the
                // length, as the one-for-one digit swap does.
                String strRegion = strs[i];

                // Each entry swaps one Chinese digit for one Arabic digit, so 三十五 becomes 3十5; 十
                // is not in intList1 and is left for deal.
                for (String key : Tool.intList1.keySet()) {
                    String value = Tool.intList1.get(key);
                    strs[i] = strs[i].replace(key, value);

                }
                // a trailing "两" is a unit, any other "两" is the digit 2
                if (strs[i].endsWith("两")) {
                    strs[i] = strs[i].substring(0, strs[i].length()-1).replace("两", "2")+"两";
                } else {
                    strs[i] = strs[i].replace("两", "2");
                }
                // Both \d* parts may match nothing, so any 点 or 点儿 triggers the rewrite: 1点5斤
                // becomes 1.5斤.
                Matcher matcher2 = Pattern.compile("\\d*(点儿|点)\\d*")
                        .matcher(strs[i]);
                if (matcher2.find()) {
                    strs[i] = strs[i].replaceAll("点儿|点", ".");
                }
                strs[i] = deal(strs[i]);
                // Matches a number starting with 1 to 9, or a 0. decimal ending in a non-zero
                // digit; a lone 0 never matches.
                Pattern p = Pattern.compile("([1-9]\\d*\\.?\\d*)|(0\\.\\d*[1-9])");
                Matcher m = p.matcher(strs[i]);
                String num = "";
                int index = 0;
                // Only the last match is kept, so num is the piece's last number and index is the
                // offset just past it.
                while (m.find()) {
                    String group = m.group();
                    Log.e("333333",group);

                    num = group;
                    index = m.end();
                    Log.e("333333",index+"");
                }
                String name = "";
                String unit = "";
                if ("".equals(num) || 0 == index) {
                    name = strRegion;
                } else {
                    // index minus the number's length is where it starts: 苹果三斤 becomes 苹果3斤, num 3
                    // and index 3, so name is 苹果 and unit, read from the rewritten text after the
                    // number, is 斤.
                    name = strRegion.substring(0, index - 1 -num.length() +1);
                    unit = strs[i].substring(index - 1 -num.length() +1 +num.length(), strs[i].length());
                }
                if (haveB) {
                    if (TextUtils.isEmpty(num)) {
                        num = "0.5";
                    } else {
                        // Adds back the removed half: 一斤半 parses num 1, which becomes 1.5; with no
                        // number the quantity is 0.5 alone.
                        double ceil = Double.parseDouble(num) + 0.5;
                        num = ceil + "";
                    }
                }
                list.add(new GoodsInfo(content, name, num, unit));
            }
        }
        return list;
    }

    /**
     * Tables filled once in static blocks: intList maps 零 to 十 onto 0 to 10 plus 两 onto 2,
     * intList1 maps 零 to 九 onto 0 to 9; this parser reads only intList1.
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
        // Each rule tests for its pattern anywhere, then rewrites every 百 or 十 in the whole
        // string, so specific patterns run first: 3百2十5 gives 325, 3百2十 gives 320 with the 0
        // appended at the string's end, 1百05 gives 105, 2百 gives 200, 2十5 gives 25, 2十 gives 20,
        // 十5 gives 15 and a bare 十 gives 10.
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



        Log.e("333333",str);
        return str;
    }

    /**
     * One parsed piece, with the quantity kept as text; being a non-static inner class, it is
     * created through an outer instance.
     */
    public class GoodsInfo {
        private String content;
        private String name;
        private String num;
        private String unit;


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
}
