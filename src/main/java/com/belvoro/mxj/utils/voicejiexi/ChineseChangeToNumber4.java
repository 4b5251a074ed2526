/*
 * Parses a Chinese shopping phrase into goods entries of name, quantity and unit, without a price.
 * ChineseToNumber splits the phrase on separators, strips brackets from each piece and turns
 * Chinese digits, 两, 点 and 块 into numerals. deal then expands 百, 十 and 斤…两, and each piece is cut
 * at its last number. Tool holds the digit table the conversion reads.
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

public class ChineseChangeToNumber4 {

    /**
     * Returns one GoodsInfo per non-empty piece; a separator is never joined to what follows, so
     * 苹果 3斤 yields two pieces.
     */
    public  List<GoodsInfo> ChineseToNumber(String string) {
        String[] strings = string.split(";|；|、|\\s+|,|，|。|:|：|\\?|？");

        List<GoodsInfo> list1 = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            Pattern p = Pattern.compile("\\(|\\)|（|）|\\[|\\]|\\{|\\}|【|】");
            Matcher m = p.matcher(strings[i]);
            strings[i] = m.replaceAll("");
            if (!TextUtils.isEmpty(strings[i]))
            {
                String originat = strings[i];

                String temp = strings[i];
                // Keys are distinct single characters, so map order doesn't matter; a leading 田七
                // or 红九九 stays unconverted as part of the name.
                for (String s : Tool.intList1.keySet()){
                    String key=s;
                    String value=Tool.intList1.get(s);

                    if (strings[i].startsWith("田七")){
                        strings[i]="田七"+strings[i].substring(2,strings[i].length()).replace(key,value);
                    } else if (strings[i].startsWith("红九九")){
                        strings[i]="红九九"+strings[i].substring(3,strings[i].length()).replace(key,value);
                    } else {
                        strings[i]=strings[i].replace(key,value);
                    }
                }

                if (strings[i].length() > 0) {
                    // A trailing 两 is kept as the unit and every other 两 becomes 2: 二两 gives 2两,
                    // 两斤 gives 2斤. Keeping it lets deal's 斤…两 rule still match.
                    if (strings[i].substring(strings[i].length() - 1, strings[i].length()).equals("两")) {
                        strings[i] = strings[i].substring(0, strings[i].length() - 1).replace("两", "2");
                        strings[i] = strings[i] + "两";
                    } else {
                        strings[i] = strings[i].replace("两", "2");
                    }
                }

                Pattern p3 = Pattern.compile("\\d*(点儿|点)\\d*");
                Matcher mm3 = p3.matcher(strings[i]);
                if (mm3.find()) {
                    strings[i] = strings[i].replaceAll("点儿|点", ".");
                }

                if (strings[i].length() > 0) {
                    if (strings[i].substring(strings[i].length() - 1, strings[i].length()).equals("块")) {
                        // A trailing 块 stays as the unit, so 5块 gives num 5 and unit 块; an inner 块
                        // is a decimal point, so 3块5 gives 3.5.
                        strings[i] = strings[i].substring(0, strings[i].length() - 1).replace("块", "") + "块";
                    } else {
                        Pattern p3_2 = Pattern.compile("\\d*(块儿|块)\\d*");
                        Matcher mm3_2 = p3_2.matcher(strings[i]);
                        if (mm3_2.find()) {
                            strings[i] = strings[i].replaceAll("块儿|块", ".");
                        }
                    }
                }

                strings[i] = deal(strings[i]);

                // A match starts with 1 to 9, or is 0. with a non-zero fraction, so a leading 0 is
                // never part of it; the loop keeps only the last match and its exclusive end.
                Pattern pattern = Pattern.compile("([1-9]\\d*\\.?\\d*)|(0\\.\\d*[1-9])");
                Matcher matcher = pattern.matcher(strings[i]);
                String temp1 = "";
                String temp4 = "";
                int num=0;
                while (matcher.find()) {
                    temp1=matcher.group();
                    Log.e("333333",temp1);
                    num=matcher.end();
                    Log.e("333333",num+"");
                }

                // The name is the unconverted piece up to the last number's start and the unit is
                // everything after it: for 白菜三斤, 3 ends at 3, num becomes 2, giving 白菜 and 斤. With
                // no number the whole piece is the name.
                if (!"".equals(temp1)&& num!=0){
                    num--;
                    temp=temp.substring(0,num-temp1.length()+1);
                    temp4=strings[i].substring(num-temp1.length()+1+temp1.length(),strings[i].length());

                }

                // Only a unit that is exactly 合 or 代 is mapped, to 盒 or 袋.
                if (TextUtils.equals("合", temp4)){
                    temp4="盒";
                }

                if (TextUtils.equals("代", temp4)) {
                    temp4 = "袋";
                }

                list1.add(new GoodsInfo(originat, temp, temp1, temp4));

            }
        }
        return list1;
    }



    /**
     * One parsed piece; content is the piece as split, before conversion, and any field may be
     * empty.
     */
    public class GoodsInfo {
        private String content;
        private String name;
        private String num;
        private String unit;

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
     * Digit tables; the parser reads intList1, covering 零 to 九, and intList also maps 十 to 10 and
     * 两 to 2.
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
     * Expands 百 and 十 around digits in order-dependent steps, each running only when its pattern
     * appears and then replacing every 百 or 十: 3百2十5 gives 325, 2十 gives 20, 十5 gives 15, a lone 十
     * gives 10, and 1斤5两 gives 1.5斤.
     */
    private String deal(String str) {

        if (Pattern.compile("\\d{1}百\\d{1}十\\d{1}").matcher(str).find()) {
            str = str.replaceAll("百", "").replaceAll("十", "");
        }

        if (Pattern.compile("\\d{1}百\\d{1}十").matcher(str).find()) {
            str = str.replaceAll("百", "").replaceAll("十", "0");
        }

        if (Pattern.compile("\\d{1}百0\\d{1}").matcher(str).find()) {
            str = str.replaceAll("百", "");
        }

        // \\0 writes a literal 0, so 3百5 becomes 350.
        str = str.replaceAll("(\\d)百(\\d)(?!\\d)", "$1$2\\0");

        if (Pattern.compile("\\d{1}百").matcher(str).find()) {
            str = str.replaceAll("百", "00");
        }

        if (Pattern.compile("\\d{1}十\\d{1}").matcher(str).find()) {
            str = str.replaceAll("十", "");
        }

        // Once any digit is followed by 十, every 十 in the piece becomes 0.
        if (Pattern.compile("\\d{1}十").matcher(str).find()) {
            str = str.replaceAll("十", "0");
        }

        if (Pattern.compile("十\\d{1}").matcher(str).find()) {
            str = str.replaceAll("十", "1");
        }

        if (Pattern.compile("十").matcher(str).find()) {
            str = str.replaceAll("十", "10");
        }


        if (Pattern.compile("\\d斤\\d{1}两$").matcher(str).find()) {
            str = str.replaceAll("斤", ".");
            str = str.substring(0, str.length() - 1) + "斤";
        }


        Log.e("333333", str + "");
        return str;
    }

}
