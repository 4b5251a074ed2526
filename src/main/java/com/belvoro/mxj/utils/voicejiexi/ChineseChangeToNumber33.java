/*
 * Parses a spoken-style Chinese shopping phrase into goods entries of name, quantity, unit and
 * price. ChineseToNumber strips brackets, joins a separator to a following single-byte character,
 * and puts a comma after each 元 so a price closes an item, then splits on separators. Each piece
 * has its Chinese digits turned into numerals, 点 and 块 turned into decimal points, and 百, 十, 半 and
 * 斤…两 expanded by deal. After that, 两 is resolved as 2 or as a unit. The numbers left are located
 * as InfoBean positions, and the text around them is cut into one GoodsInfo per piece.
 */
package com.belvoro.mxj.utils.voicejiexi;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.belvoro.mxj.utils.UtilBox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChineseChangeToNumber33 {

    /**
     * Returns one GoodsInfo per non-empty piece, in input order. With one number it is the
     * quantity and the text after it the unit; with two, the second is the price and the unit is
     * the text between; with three, the first is skipped; with none, the whole piece is the name;
     * with more than three, every field but the content is empty. For example 白菜三斤五元 gives name
     * 白菜, num 3, unit 斤, price 5.
     */
    public List<GoodsInfo> ChineseToNumber(String string) {
        Pattern p = Pattern.compile("\\(|\\)|（|）|\\[|\\]|\\{|\\}|【|】");
        Matcher m = p.matcher(string);
        string = m.replaceAll("");

        Pattern p1 = Pattern.compile(";|；|、|\\s+|,|，|。|:|：|\\?|？");
        Matcher m1 = p1.matcher(string);
        ArrayList<Token> list = new ArrayList<>();
        // A separator followed by a single-byte character in the default charset, such as an ASCII
        // digit, is marked for removal, so 苹果 3斤 becomes 苹果3斤 and the name stays with its count;
        // for a run of whitespace only its last character is marked.
        while (m1.find()) {
            int index = m1.end();
            UtilBox.Log("结果" + m1.end() + "--" + m1.group());
            if (index < string.length()) {
                String s = string.substring(index, index + 1);
                //分隔符后紧跟单字节字符时去掉该分隔符
                if (s.getBytes().length == s.length()) {
                    String str2 = "";
                    Token token = new Token(m1.end() - 1, m1.end(), str2);
                    list.add(token);
                }
            }
        }
        StringBuilder sb2 = new StringBuilder();
        int point = 0;
        // Tokens come in matcher order, so their spans ascend and don't overlap; text between
        // spans is copied and each span is replaced by the token's type.
        for (Token token : list) {
            sb2.append(string.substring(point, token.start))
                    .append(token.type);
            point = token.end;
        }
        sb2.append(string.substring(point));
        string = sb2.toString();
        UtilBox.Log("22222结果" + string);


        Pattern m2 = Pattern.compile("元");
        Matcher mm2 = m2.matcher(string);
        ArrayList<Token> list2 = new ArrayList<>();
        // A comma is inserted right after each 元 that is neither last nor followed by a full-width
        // comma: 苹果3斤5元白菜2斤 becomes 苹果3斤5元,白菜2斤.
        while (mm2.find()) {
            int index = mm2.end();
            if (index < string.length()) {
                String s = string.substring(index, index + 1);
                if (!s.contains("，")) {
                    String str2 = ",";
                    Token token = new Token(mm2.end(), mm2.end(), str2);
                    list2.add(token);
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        int point2 = 0;
        for (Token token : list2) {
            sb.append(string.substring(point2, token.start))
                    .append(token.type);
            point2 = token.end;
        }
        sb.append(string.substring(point2));
        string = sb.toString();
        UtilBox.Log("33333结果" + string);


        String[] strings = string.split(";|；|、|\\s+|,|，|。|:|：|\\?|？");

        List<GoodsInfo> list1 = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            if (!TextUtils.isEmpty(strings[i])) {
                String originat = strings[i];

                // temp keeps the piece before conversion; the name is later cut from it at
                // positions found in the converted text, which agree only while the conversions
                // before the number kept its length.
                String temp = strings[i];
                // Keys are distinct single characters mapped to ASCII digits, so HashMap order
                // doesn't change the result; a leading 田七 or 红九九 is kept unconverted as part of
                // the name.
                for (String s : Tool.intList1.keySet()) {
                    String key = s;
                    String value = Tool.intList1.get(s);

                    if (strings[i].startsWith("田七")) {
                        strings[i] = "田七" + strings[i].substring(2, strings[i].length()).replace(key, value);
                    } else if (strings[i].startsWith("红九九")) {
                        strings[i] = "红九九" + strings[i].substring(3, strings[i].length()).replace(key, value);
                    } else {
                        strings[i] = strings[i].replace(key, value);
                    }
                }


                // The digits in the pattern are optional, so any 点 triggers the replacement: 3点5
                // becomes 3.5.
                Pattern p3 = Pattern.compile("\\d*(点儿|点)\\d*");
                Matcher mm3 = p3.matcher(strings[i]);
                if (mm3.find()) {
                    strings[i] = strings[i].replaceAll("点儿|点", ".");
                }

                if (strings[i].length() > 0) {
                    // A trailing 块 is dropped along with any other 块, so 5块 becomes 5; otherwise
                    // an inner 块 is a decimal point, so 3块5 becomes 3.5.
                    if (strings[i].substring(strings[i].length() - 1, strings[i].length()).equals("块")) {
                        strings[i] = strings[i].substring(0, strings[i].length() - 1).replace("块", "");
                    } else {
                        Pattern p3_2 = Pattern.compile("\\d*(块儿|块)\\d*");
                        Matcher mm3_2 = p3_2.matcher(strings[i]);
                        if (mm3_2.find()) {
                            strings[i] = strings[i].replaceAll("块儿|块", ".");
                        }
                    }
                }

                strings[i] = deal(strings[i]);

                // This loop only logs where each 两 ends; the piece is not changed.
                Pattern p4 = Pattern.compile("\\d*(两)\\d*");
                Matcher mm4 = p4.matcher(strings[i]);
                while (mm4.find()) {
                    Log.e("两字下标==", mm4.end() + "");
                }

                // When the piece has no 两 or starts with one, nothing is changed below.
                int indexTwo = strings[i].indexOf("两");//先找出当前“两”字的下标位置

                StringBuilder stringBuilder = new StringBuilder(strings[i]);

                // Only the first "两" is examined. If the character before it is not single-byte,
                // that is not a digit, every "两" not after a digit becomes 2, except the unit in
                // "两两". A "两" after a digit is left alone as a weight unit.
                if (indexTwo != -1 && indexTwo != 0) {
                    String temp1 = strings[i].substring(indexTwo - 1, indexTwo);//找出“两”字前一位
                    // temp2 is empty when 两 is the last character.
                    String temp2 = indexTwo + 1 == strings[i].length() ? strings[i].substring(indexTwo + 1, indexTwo + 1) : strings[i].substring(indexTwo + 1, indexTwo + 2);//找出“两”字后一位
                    if (temp1.getBytes().length != temp1.length())//先判断“两”字前一个不是数字
                    {
                        // For 牛肉两两 both become 2, giving 牛肉22, and the second is then put back,
                        // giving 牛肉2两.
                        strings[i] = strings[i].replaceAll("(?<!\\d)两", "2");
                        if (temp2.equals("两")) {
                            strings[i] = strings[i].substring(0, indexTwo + 1) + "两" + strings[i].substring(indexTwo + 2);
                        }
                    } else if (temp2.equals("两")) {//当下一个还是“两”字时，把后一个换成2
                        if (indexTwo + 1 == strings[i].length())
                            stringBuilder.replace(indexTwo + 1, indexTwo + 1, "2");
                        else
                            stringBuilder.replace(indexTwo + 1, indexTwo + 2, "2");
                        strings[i] = stringBuilder.toString();
                    }
                }


                UtilBox.Log("替换数字等后结果:" + strings[i]);
                List<InfoBean> infoBeans = new ArrayList<>();
                // Leading zeros and a trailing point stay in a match; the number starts at its
                // exclusive end minus its length.
                Pattern pattern = Pattern.compile("([0-9]\\d*\\.?\\d*)|(0\\.\\d*[1-9])");
                Matcher matcher = pattern.matcher(strings[i]);
                while (matcher.find()) {
                    InfoBean info = new InfoBean(matcher.end(), matcher.group());
                    infoBeans.add(info);
                }

                UtilBox.Log("解析结果:" + new Gson().toJson(infoBeans));


                String temp5 = temp;
                String temp1 = "";
                String temp2 = "";
                String temp4 = "";
                if (infoBeans.size() == 0) {
                    temp4 = "";
                } else if (infoBeans.size() == 1) {
                    // lastIndex - temp1.length() + 1 is the number's start: in 白菜3斤 the match 3
                    // ends at 3, so the name is temp[0,2) = 白菜 and the unit is everything from 3,
                    // 斤.
                    int lastIndex = infoBeans.get(0).getIndex() - 1;
                    temp1 = infoBeans.get(0).getNum();
                    temp5 = temp.substring(0, lastIndex - temp1.length() + 1);
                    temp4 = strings[i].substring(lastIndex - temp1.length() + 1 + temp1.length(), strings[i].length());

                } else if (infoBeans.size() == 2) {
                    int lastIndex = infoBeans.get(0).getIndex() - 1;
                    temp1 = infoBeans.get(0).getNum();
                    temp5 = temp.substring(0, lastIndex - temp1.length() + 1);
                    temp2 = infoBeans.get(1).getNum();

                    // The unit ends where the second number starts; for 白菜3斤5元 that is [3,4) = 斤,
                    // and text after the price, such as 元, is dropped.
                    temp4 = strings[i].substring(lastIndex - temp1.length() + 1 + temp1.length(), infoBeans.get(1).getIndex() - 1 - temp2.length() + 1);

                } else if (infoBeans.size() == 3) { //三个数字时取后两位
                    // The name runs up to the second number, so it includes the first number's
                    // text.
                    int lastIndex = infoBeans.get(1).getIndex() - 1;
                    temp1 = infoBeans.get(1).getNum();
                    // The name is cut from the unconverted text only when
                    // ChineseChangeToNumber2.alignsWith accepts that position for both strings,
                    // otherwise from the converted one.
                    temp5 = (ChineseChangeToNumber2.alignsWith(temp, strings[i], lastIndex - temp1.length() + 1) ? temp : strings[i]).substring(0, lastIndex - temp1.length() + 1);

                    temp2 = infoBeans.get(2).getNum();
                    temp4 = strings[i].substring(lastIndex - temp1.length() + 1 + temp1.length(), infoBeans.get(2).getIndex() - 1 - temp2.length() + 1);

                } else {
                    temp5 = "";
                }

                // Only a unit that is exactly 合 or 代 is mapped, to 盒 or 袋.
                if (TextUtils.equals("合", temp4)) {
                    temp4 = "盒";
                }

                if (TextUtils.equals("代", temp4)) {
                    temp4 = "袋";
                }

                UtilBox.Log("解析后商品信息结果:" + new Gson().toJson(new GoodsInfo(temp5, temp1, temp4, temp2)));

                // content is the piece as split, before digit conversion; the four-argument object
                // above is only logged.
                list1.add(new GoodsInfo(originat, temp5, temp1, temp4, temp2));

            }
        }
        return list1;
    }


    /**
     * Result for one piece; every field is a string, and num, unit and price are empty when the
     * piece has too few numbers.
     */
    public class GoodsInfo {
        private String content;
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
     * A span [start, end) to replace with type: removal uses end - 1 to end with an empty type,
     * insertion an empty span with a comma.
     */
    class Token {
        int start;
        int end;
        String type;

        Token(int s, int e, String t) {
            this.start = s;
            this.end = e;
            this.type = t;
        }
    }

    /**
     * Digit tables. intList1 covers only 零 to 九, since 十 depends on its neighbours and is handled
     * in deal, and 两 is resolved after deal; intList also maps 十 to 10 and 两 to 2.
     */
    public static class Tool {


        public static String[] chnNumChar = {"零", "一", "二", "三",
                "四", "五", "六", "七", "八", "九", "十"};
        public static Map<String, String> intList = new HashMap<>();

        static {
            for (int i = 0; i < chnNumChar.length; i++) {
                intList.put(chnNumChar[i], i + "");
            }
            intList.put("两", "2");

        }


        public static String[] chnNumChar1 = {"零", "一", "二", "三",
                "四", "五", "六", "七", "八", "九"};
        public static Map<String, String> intList1 = new HashMap<>();

        static {
            for (int i = 0; i < chnNumChar1.length; i++) {
                intList1.put(chnNumChar1[i], i + "");
            }
        }


    }

    /**
     * Expands 百 and 十 next to digits into plain numerals. The order matters: 3百2十5 becomes 325,
     * 3百2十 becomes 320, 3百05 becomes 305, 3百 becomes 300, 2十5 becomes 25, 2十 becomes 20, 十5
     * becomes 15, and 十 alone becomes 10. Most rules replace every 百 or 十 in the string, not just
     * the matched one.
     */
    private String deal(String str) {

        // Longer forms must go first: if the bare 百 rule ran first, 3百2十5 would become 3002十5 and
        // then 30025.
        if (Pattern.compile("\\d{1}百\\d{1}十\\d{1}").matcher(str).find()) {
            str = str.replaceAll("百", "").replaceAll("十", "");
        }

        if (Pattern.compile("\\d{1}百\\d{1}十").matcher(str).find()) {
            str = str.replaceAll("百", "").replaceAll("十", "0");
        }

        if (Pattern.compile("\\d{1}百0\\d{1}").matcher(str).find()) {
            str = str.replaceAll("百", "");
        }

        // A single digit after 百 is the tens digit: 3百5 becomes 350, with \\0 writing a literal 0;
        // the lookahead keeps longer tails out.
        str = str.replaceAll("(\\d)百(\\d)(?!\\d)", "$1$2\\0");

        if (Pattern.compile("\\d{1}百").matcher(str).find()) {
            str = str.replaceAll("百", "00");
        }

        if (Pattern.compile("\\d{1}十\\d{1}").matcher(str).find()) {
            str = str.replaceAll("十", "");
        }

        if (Pattern.compile("\\d{1}十").matcher(str).find()) {
            // Only a 十 right after a digit becomes 0, so 2十 gives 20 and a lone 十 is left for the
            // rules below.
            str = str.replaceAll("(?<=\\d)十", "0");
        }

        if (Pattern.compile("十\\d{1}").matcher(str).find()) {
            str = str.replaceAll("十", "1");
        }

        if (Pattern.compile("十").matcher(str).find()) {
            str = str.replaceAll("十", "10");
        }

        // Every 半 becomes 0.5, so 半斤 gives 0.5斤.
        str = str.replaceAll("[半]", "0.5");


        // 1斤5两 becomes 1.5两, then its last character is swapped for 斤, giving 1.5斤; the caller
        // resolves 两 only after this step, so the pattern can still match.
        if (Pattern.compile("\\d斤\\d{1}两$").matcher(str).find()) {
            str = str.replaceAll("斤", ".");
            str = str.substring(0, str.length() - 1) + "斤";
        }


        Log.e("处理千百十等汉字后=======", str + "");
        return str;
    }


    /**
     * One numeric match; index is its exclusive end in the converted piece.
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
