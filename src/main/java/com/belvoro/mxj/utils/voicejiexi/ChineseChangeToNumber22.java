/*
 * Splits recognised speech text into goods entries, each holding the piece as split, a name, a
 * quantity, a unit and a price. ChineseToNumber cuts the text on punctuation and whitespace. It
 * turns the Chinese digits in each piece into digits through Tool.intList1 and makes 点 and 块 into
 * decimal points. deal then rewrites 百, 十, 半 and 斤/两 forms, and a final step handles 两. One number
 * pattern then finds the digit runs, and their end offsets decide where the name stops and where
 * the unit and price sit. Tool holds static maps filled once, and GoodsInfo and InfoBean are
 * non-static inner classes.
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

/**
 * 把识别出的语音文本按分隔符拆分成多条商品信息（名称、数量、单位、价格）。
 * 按每条文本里数字的个数取值：
 * 1.没有数字---数量、单位、价格都为空
 * 2.一个数字---number+unit（数字后面的部分作为单位）
 * 3.两个数字---number+unit+price
 * 4.三个数字---取后两个数字，number+unit+price
 */
public class ChineseChangeToNumber22 {

    /**
     * Returns one GoodsInfo per non-empty piece, in text order. A piece left empty by two adjacent
     * separators is skipped, and a null argument throws at the first matcher call.
     */
    public List<GoodsInfo> ChineseToNumber(String name1) {
        // Brackets of both widths are deleted rather than used as separators, so 苹果(大) stays one
        // piece and becomes 苹果大.
        name1 = Pattern.compile("\\(|\\)|（|）|\\[|\\]|\\{|\\}|【|】")
                .matcher(name1).replaceAll("");
        // Semicolons, 、, whitespace runs, commas, full stops, colons and question marks, in ASCII
        // and full-width forms, each end a piece.
        String strRegex = ";|；|、|\\s+|,|，|。|:|：|\\?|？";
        String[] arr = name1.split(strRegex);
        List<GoodsInfo> list = new ArrayList<>();
        for (int m = 0; m < arr.length; m++) {
            if (!TextUtils.isEmpty(arr[m])) {
                // name starts as the untouched piece and is later cut with offsets measured in the
                // converted arr[m].
                String content = arr[m];
                String name = arr[m];
                // Each key is one digit character from 零 to 九, replaced everywhere in the piece,
                // so the HashMap order does not change the result. A leading 田七 or 红九九 is kept as
                // text while digits after it are still converted; 十 and 两 are not keys here.
                for (String key : Tool.intList1.keySet()) {
                    String value = Tool.intList1.get(key);
                    if (arr[m].startsWith("田七")) {
                        arr[m] = "田七" + arr[m].substring(2, arr[m].length()).replace(key, value);
                    } else if (arr[m].startsWith("红九九")) {
                        arr[m] = "红九九" + arr[m].substring(3, arr[m].length()).replace(key, value);
                    } else {
                        arr[m] = arr[m].replace(key, value);
                    }
                }

                // The \d* parts may be empty, so this matches any 点 and every 点 or 点儿 becomes a
                // point, e.g. 3点5 -> 3.5.
                if (Pattern.compile("\\d*(点儿|点)\\d*").matcher(arr[m]).find()) {
                    arr[m] = arr[m].replaceAll("点儿|点", ".");
                }
                if (arr[m].length() > 0) {

                    // A trailing 块 is dropped and every other 块 in the piece goes with it, e.g. 5块
                    // -> 5. Otherwise each 块 or 块儿 becomes a decimal point.
                    if (arr[m].substring(arr[m].length() - 1, arr[m].length()).equals("块")) {
                        arr[m] = arr[m].substring(0, arr[m].length() - 1).replace("块", "");
                    } else if (Pattern.compile("\\d*(块儿|块)\\d*").matcher(arr[m]).find()) {
                        arr[m] = arr[m].replaceAll("块儿|块", ".");
                    }
                }
                // deal runs only after digits are in place, because its patterns look for \d next
                // to 百, 十, 斤 and 两.
                arr[m] = deal(arr[m]);

                // This loop only logs where each match ends and leaves the piece unchanged.
                Matcher matcher = Pattern.compile("\\d*(两)\\d*").matcher(arr[m]);
                while (matcher.find()) {
                    Log.e("两字下标==", matcher.end() + "");
                }
                // Only the first 两 is inspected, and a 两 at index 0 is left as it is. s2 is the
                // next character, or empty when 两 is last.
                int index = arr[m].indexOf("两");
                StringBuilder sb = new StringBuilder(arr[m]);
                if (index != -1 && index != 0) {
                    String s1 = arr[m].substring(index - 1, index);
                    String s2 = arr[m].substring(index + 1, index + 1 == arr[m].length() ? index + 1 : index + 2);
                    // If the character before 两 takes more than one byte in the default charset,
                    // it is treated as Chinese, and every 两 becomes 2, except the unit in “两两”.
                    if (s1.getBytes().length != s1.length()) {
                        // e.g. 苹果两斤 -> 苹果2斤. For 苹果两两, both become 2 and the second is put back,
                        // giving 苹果2两.
                        arr[m] = arr[m].replace("两", "2");
                        if (s2.equals("两")) {
                            arr[m] = arr[m].substring(0, index + 1) + "两" + arr[m].substring(index + 2);
                        }
                    } else if (s2.equals("两")) {
                        sb.replace(index + 1, index + 1 == arr[m].length() ? index + 1 : index + 2, "2");

                        arr[m] = sb.toString();
                    }
                }

                // Each match is a digit run with at most one decimal point. InfoBean keeps its
                // exclusive end offset and text, and matches are recorded left to right.
                Matcher matcher1 = Pattern.compile("([0-9]\\d*\\.?\\d*)|(0\\.\\d*[1-9])").matcher(arr[m]);
                List<InfoBean> list1 = new ArrayList<InfoBean>();
                while (matcher1.find()) {
                    list1.add(new InfoBean(matcher1.end(), matcher1.group()));
                }
                Log.e("======", new Gson().toJson(list1));
                // Parts that are not found come back as empty strings, never null.
                String unitFinal = "", priceFinal = "", numberFinal = "";
                if (list1.size() == 0) {
                    unitFinal = "";
                } else if (list1.size() == 1) {
                    // The end offset minus the number's length is where the number starts. For
                    // 苹果三斤 → 苹果3斤 the match ends at 3 with length 1, so the name is the original
                    // up to 2, 苹果, and the unit is everything after the number, 斤.
                    int index1 = list1.get(0).getIndex();
                    numberFinal = list1.get(0).getNum();
                    name = name.substring(0, index1 - 1 - numberFinal.length() + 1);
                    unitFinal = arr[m].substring(index1 - 1 - numberFinal.length() + 1 + numberFinal.length(), arr[m].length());
                } else if (list1.size() == 2) {
                    // The first number is the quantity, the second the price, and the unit is the
                    // text between them. For 苹果3斤5, ends 3 and 5 give quantity 3, unit
                    // substring(3, 4) = 斤 and price 5.
                    int index1 = list1.get(0).getIndex();
                    numberFinal = list1.get(0).getNum();
                    name = name.substring(0, index1 - 1 - numberFinal.length() + 1);

                    int index3 = list1.get(1).getIndex();
                    priceFinal = list1.get(1).getNum();
                    unitFinal = arr[m].substring(index1 - 1 - numberFinal.length() + 1 + numberFinal.length(), index3 - 1 - priceFinal.length() + 1);

                } else if (list1.size() == 3) {
                    // With three numbers the first is skipped and stays inside the name, while the
                    // second and third give the quantity and price.
                    int index1 = list1.get(1).getIndex();
                    numberFinal = list1.get(1).getNum();
                    name = name.substring(0, index1 - 1 - numberFinal.length() + 1);

                    int index2 = list1.get(2).getIndex();
                    priceFinal = list1.get(2).getNum();
                    unitFinal = arr[m].substring(index1 - 1 - numberFinal.length() + 1 + numberFinal.length(), index2 - 1 - priceFinal.length() + 1);
                } else {
                    // Four or more numbers clear the name and leave quantity, unit and price
                    // empty.
                    name = "";
                }
                // Only a unit that is exactly 合 or 代 is mapped, to 盒 and 袋 respectively.
                if (TextUtils.equals("合", unitFinal)) {
                    unitFinal = "盒";
                }
                if (TextUtils.equals("代", unitFinal)) {
                    unitFinal = "袋";
                }
                list.add(new GoodsInfo(content, name, numberFinal, unitFinal, priceFinal));

            }


        }
        return list;
    }


    /**
     * 把中文的百、十、半等转为阿拉伯数字（单个数字已先替换好）
     * <p>
     * 例：一百二十三 -》123  一百五十 -》150  一百零二 -》102  一百 -》100  六十二 -》62  六十 -》60  十三 -》13
     *
     * @param arrStrGroup 要执行转换的文本
     * @return 转换后的文本
     */
    private String deal(String arrStrGroup) {
        //处理类型（三个数字）---123 -- 一百二十三
        if (Pattern.compile("\\d{1}百\\d{1}十\\d{1}").matcher(arrStrGroup).find()) {
            // Every 百 and 十 in the piece is removed, not only those in the matched run.
            arrStrGroup = arrStrGroup.replaceAll("百|十", "");
        }
        //处理类型（两个数字）---150--一百五十
        if (Pattern.compile("\\d{1}百\\d{1}十").matcher(arrStrGroup).find()) {
            // 百 is dropped and 十 becomes 0 anywhere in the piece.
            arrStrGroup = arrStrGroup.replaceAll("百", "").replaceAll("十", "0");
        }
        //处理类型（两个数字）---102 -- 一百零二
        if (Pattern.compile("\\d{1}百0\\d{1}").matcher(arrStrGroup).find()) {
            arrStrGroup = arrStrGroup.replaceAll("百", "");
        }
        //处理类型（两个数字）---150 -- 一百五
        arrStrGroup = arrStrGroup.replaceAll("(\\d)百(\\d)(?!\\d)", "$1$2\\0");
        //处理类型---100 -- 一百
        if (Pattern.compile("\\d{1}百").matcher(arrStrGroup).find()) {
            // A 百 still after a digit becomes 00, and so does every other 百 in the piece.
            arrStrGroup = arrStrGroup.replaceAll("百", "00");
        }
        //处理类型（两个数字）---62 -- 六十二
        if (Pattern.compile("\\d{1}十\\d{1}").matcher(arrStrGroup).find()) {
            // The lookarounds limit the deletion to a 十 between two digits.
            arrStrGroup = arrStrGroup.replaceAll("(?<=\\d)十(?=\\d)", "");
        }
        //处理类型（两个数字）---60 -- 六十
        if (Pattern.compile("\\d{1}十").matcher(arrStrGroup).find()) {
            // A 十 after a digit becomes 0, e.g. 6十斤 -> 60斤.
            arrStrGroup = arrStrGroup.replaceAll("(?<=\\d)十", "0");
        }
        //处理类型（两个数字）---13 -- 十三
        if (Pattern.compile("十\\d{1}").matcher(arrStrGroup).find()) {
            // The lookahead keeps the digit and turns only the 十 before it into 1.
            arrStrGroup = arrStrGroup.replaceAll("十(?=\\d)", "1");
        }
        if (Pattern.compile("十").matcher(arrStrGroup).find()) {
            // A 十 with no digit before or after it stands for ten, e.g. 十斤 -> 10斤.
            arrStrGroup = arrStrGroup.replaceAll("十", "10");
        }

        // Every 半 becomes 0.5, e.g. 半斤 -> 0.5斤.
        arrStrGroup = arrStrGroup.replaceAll("[半]", "0.5");
        // Only a piece ending in digit, 斤, one digit, 两 is rewritten. 1斤5两 -> 1.5两 -> 1.5斤, and
        // every 斤 in the piece becomes a point, not only that one.
        if (Pattern.compile("\\d斤\\d{1}两$").matcher(arrStrGroup).find()) {
            String s = arrStrGroup.replaceAll("斤", ".");
            arrStrGroup = s.substring(0, s.length() - 1) + "斤";
        }
        Log.e("333333", arrStrGroup);
        return arrStrGroup;
    }

    //定义转换基础数组
    public static class Tool {
        /**
         * The array index is the digit value, so the order must stay 零 to 十.
         */
        public static String[] chnNumChar = {"零", "一", "二", "三", "四",
                "五", "六", "七", "八", "九", "十"};
        /**
         * Maps 零 to 十 to "0" to "10", plus 两 to "2", filled by the static block below.
         */
        public static Map<String, String> intList = new HashMap<String, String>();

        static {
            for (int i = 0; i < chnNumChar.length; i++) {
                intList.put(chnNumChar[i], "" + i);
            }
            intList.put("两", "2");
        }

        public static String[] chnNumChar1 = {"零", "一", "二", "三", "四",
                "五", "六", "七", "八", "九"};
        /**
         * Maps only 零 to 九 to "0" to "9". ChineseToNumber uses this map, so 十 and 两 are left for
         * deal and the 两 step.
         */
        public static Map<String, String> intList1 = new HashMap<String, String>();

        static {
            for (int i = 0; i < chnNumChar1.length; i++) {
                intList1.put(chnNumChar1[i], "" + i);
            }

        }
    }


    /**
     * One parsed piece. content is the piece as split, name the text before the quantity, and num,
     * unit and price are strings. Being a non-static inner class, it needs an instance of the
     * outer class to be created.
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

    /**
     * index is the exclusive end offset of a number match in the converted piece, and num is the
     * matched text.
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
