/*
 * Splits recognised speech text into goods entries with name, quantity, unit and price, after
 * first moving where the item boundaries fall. ChineseToNumber deletes the last character of each
 * separator followed by a character that takes one byte in the default charset. It then inserts a
 * comma after each 元 not already followed by a full-width comma. Both edits collect Token records
 * in text order and rebuild the string in one pass. Each piece then has digits, points, 百, 十, 半, 斤
 * and 两 converted, and the digit runs found decide the name, quantity, unit and price. Tool holds
 * static lookup maps filled once.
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

public class ChineseChangeToNumber3 {


    /**
     * Returns one GoodsInfo per non-empty piece, in text order. A null argument throws at the
     * first matcher call.
     */
    public List<GoodsInfo> ChineseToNumber(String name1) {
        // Brackets of both widths are deleted, so they never split an item.
        name1 = Pattern.compile("\\(|\\)|（|）|\\[|\\]|\\{|\\}|【|】")
                .matcher(name1).replaceAll("");
        //定义需要去除符号的格式
        Pattern pat = Pattern.compile(";|；|、|\\s+|,|，|。|:|：|\\?|？");
        //执行查找
        Matcher match = pat.matcher(name1);
        List<Token> tokenList = new ArrayList<>();
        // Each separator is checked against the character right after it, and a separator that
        // ends the text is left alone.
        while (match.find()){
            UtilBox.Log("结果"+match.end()+"--"+match.group());
            if (match.end() >= name1.length()) { //越界 校验
                continue;
            }
            String result = name1.substring(match.end(),match.end()+1); // --》根据end判断下一个是不是中文
            byte[] bytes = result.getBytes();
            if(bytes.length == result.length()){ //如果长度和转换字节数组长度相等，代表不是中文
                // The token covers only the last character of the match and replaces it with
                // nothing, so in a whitespace run the earlier spaces stay and still split. For
                // 苹果3斤，5元 the comma at 4 is dropped, giving 苹果3斤5元.
                Token token = new Token(match.end() -1, match.end(), "");
                tokenList.add(token);
            }
        }

        StringBuilder sb = new StringBuilder();
        int origFrom = 0;
        // Tokens come from a left-to-right scan, so they ascend without overlap and origFrom never
        // passes token.start.
        for (Token token : tokenList) {
            sb.append(name1.substring(origFrom,token.start)); //--》处理原始起始截取   需要顺序处理，拼接那些需要被替换的部分
            //处理需要被替换的
            sb.append(token.type);
            origFrom = token.end;
        }
        sb.append(name1.substring(origFrom)); //--》处理原始结束截取
        String result = sb.toString();
        UtilBox.Log("22222结果"+result);

        // Each 元 that is not last and not directly followed by a full-width comma gets a
        // zero-width token at its end, which inserts an ASCII comma, e.g. 5元苹果2斤 -> 5元,苹果2斤.
        Matcher matcher2 = Pattern.compile("元").matcher(result);
        List<Token> tokenList2 = new ArrayList<>();
        while (matcher2.find()) {
            if(matcher2.end() < result.length()){ //越界 校验
                String money_result = result.substring(matcher2.end(),matcher2.end()+1);
                if(!money_result.contains("，") ){
                    tokenList2.add(new Token(matcher2.end(),matcher2.end(),","));
                }
            }
        }
        StringBuilder sb2 = new StringBuilder();

        int origFrom2 = 0;
        // For these tokens start equals end, so nothing is skipped and the comma is only inserted.
        for (Token token : tokenList2) {
            sb2.append(result.substring(origFrom2,token.start));
            sb2.append(token.type);
            origFrom2 = token.end;
        }
        sb2.append(result.substring(origFrom2));

        String result2 = sb2.toString();
        UtilBox.Log("33333结果"+result2);


        String strRegex = ";|；|、|\\s+|,|，|。|:|：|\\?|？";
        // The inserted ASCII commas are in this separator set, so each 元 now ends a piece.
        String[] arr = result2.split(strRegex);
        List<GoodsInfo> list = new ArrayList<>();
        for (int m = 0; m < arr.length; m++) {
            if(!TextUtils.isEmpty(arr[m])) {
                // name starts as the untouched piece and is later cut with offsets measured in the
                // converted arr[m].
                String content = arr[m];
                String name = arr[m];
                String numberFinal = "";
                String priceFinal = "";
                String unitFinal = "";

                // Only 零 to 九 are keys, so 十 and 两 stay as characters. A leading 田七 or 红九九 is kept
                // as text while later digits are still converted.
                for (String key : Tool.intList1.keySet()) { //替换成数字
                    String value = Tool.intList1.get(key);
                    if (arr[m].startsWith("田七")) {
                        arr[m] = "田七" + arr[m].substring(2, arr[m].length()).replace(key, value);
                    } else if (arr[m].startsWith("红九九")) {
                        arr[m] = "红九九" + arr[m].substring(3, arr[m].length()).replace(key, value);
                    } else {
                        arr[m] = arr[m].replace(key, value);
                    }
                }
                // The \d* parts may be empty, so every 点 or 点儿 becomes a decimal point.
                if (Pattern.compile("\\d*(点儿|点)\\d*").matcher(arr[m]).find()) {
                    arr[m] = arr[m].replaceAll("点儿|点", ".");
                }
                if (arr[m].length() > 0) {
                    // A trailing 块 is dropped together with every other 块 in the piece, e.g. 5块 ->
                    // 5.
                    if (arr[m].substring(arr[m].length() - 1, arr[m].length()).equals("块")) {
                        arr[m] = arr[m].substring(0, arr[m].length() - 1).replace("块", "");
                    } else if (Pattern.compile("\\d*(块儿|块)\\d*").matcher(arr[m]).find()) { // 1块7 ---- 1.7
                        arr[m] = arr[m].replaceAll("块儿|块", ".");
                    }
                }
                // deal needs digits already in place, because its patterns look for \d.
                arr[m] = deal(arr[m]);

                // ---处理两字，存在两种情况 ，1是单独阿拉伯数字，2是中文字，需要单独处理两字的中文

                Matcher matcher = Pattern.compile("\\d*(两)\\d*").matcher(arr[m]);
                // Only logs match ends and leaves the piece unchanged.
                while (matcher.find()) {
                    Log.e("两字下标==", matcher.end() + "");
                }


                // Only the first 两 is looked at, and one at index 0 is left as it is. s2 is the
                // next character, or empty when 两 is last.
                int index = arr[m].indexOf("两");
                StringBuilder sb3 = new StringBuilder(arr[m]);
                if (index != -1 && index != 0) {
                    String s1 = arr[m].substring(index - 1, index);
                    String s2 = arr[m].substring(index + 1, index + 1 == arr[m].length() ? index + 1 : index + 2);
                    // A multi-byte character before 两 makes every 两 a 2, as in 苹果两斤 -> 苹果2斤. In 两两
                    // the second is put back, giving 2两.
                    if (s1.getBytes().length != s1.length()) {
                        arr[m] = arr[m].replace("两", "2");
                        if (s2.equals("两")) {
                            arr[m] = arr[m].substring(0, index + 1) + "两" + arr[m].substring(index + 2);
                        }
                    } else if (s2.equals("两")) {
                        sb3.replace(index + 1, index + 1 == arr[m].length() ? index + 1 : index + 2, "2");

                        arr[m] = sb3.toString();
                    }
                }

                UtilBox.Log("替换数字等后结果:" + arr[m]);

                // A number must start with 1-9, or be 0. followed by digits ending in 1-9. So 0.5斤
                // from 半斤 gives 0.5, while 0个 finds no number. Each match keeps its exclusive end
                // offset and text.
                Matcher matcher1 = Pattern.compile("([1-9]\\d*\\.?\\d*)|(0\\.\\d*[1-9])").matcher(arr[m]);
                List<InfoBean> beanList = new ArrayList<InfoBean>();
                while (matcher1.find()) {
                    beanList.add(new InfoBean(matcher1.end(), matcher1.group()));
                }
                UtilBox.Log("解析结果:" + new Gson().toJson(beanList));
                // With no number the name stays the whole original piece and the other fields stay
                // empty.
                if (beanList.size() == 0) {
                    unitFinal = "";
                } else if (beanList.size() == 1) {
                    // The number starts at its end offset minus its length. For 苹果两斤 → 苹果2斤 the
                    // match ends at 3 with length 1, so the name is the original up to 2, 苹果, and
                    // the unit is the rest, 斤.
                    int index1 = beanList.get(0).getIndex();
                    numberFinal = beanList.get(0).getNum();
                    name = name.substring(0, index1 - 1 - numberFinal.length() + 1);
                    unitFinal = arr[m].substring(index1 - 1 - numberFinal.length() + 1 + numberFinal.length(), arr[m].length());
                } else if (beanList.size() == 2) {
                    // The first number is the quantity, the second the price, and the unit is the
                    // text between them. For 苹果3斤5, ends 3 and 5 give 3, 斤 and 5.
                    int index1 = beanList.get(0).getIndex();
                    numberFinal = beanList.get(0).getNum();
                    name = name.substring(0, index1 - 1 - numberFinal.length() + 1);
                    int index3 = beanList.get(1).getIndex();
                    priceFinal = beanList.get(1).getNum();
                    unitFinal = arr[m].substring(index1 - 1 - numberFinal.length() + 1 + numberFinal.length(), index3 - 1 - priceFinal.length() + 1);
                } else if (beanList.size() == 3) {
                    // The first of three numbers is skipped and stays inside the name, while the
                    // second and third give the quantity and price.
                    int index1 = beanList.get(1).getIndex();
                    numberFinal = beanList.get(1).getNum();
                    name = name.substring(0, index1 - 1 - numberFinal.length() + 1);
                    int index2 = beanList.get(2).getIndex();
                    priceFinal = beanList.get(2).getNum();
                    unitFinal = arr[m].substring(index1 - 1 - numberFinal.length() + 1 + numberFinal.length(), index2 - 1 - priceFinal.length() + 1);


                } else {
                    // Four or more numbers clear the name, and quantity, unit and price stay
                    // empty.
                    name = "";
                }
                // Only a unit that is exactly 合 or 代 is mapped, to 盒 and 袋.
                if (TextUtils.equals("合", unitFinal)) {
                    unitFinal = "盒";
                }
                if (TextUtils.equals("代", unitFinal)) {
                    unitFinal = "袋";
                }
                // The logged record leaves content null, while the stored one keeps it.
                UtilBox.Log("解析后商品信息结果:" + new Gson().toJson(new GoodsInfo(name, numberFinal, unitFinal, priceFinal)));
                list.add(new GoodsInfo(content, name, numberFinal, unitFinal, priceFinal));

            }

        }
                return list;

    }
    /**
     * One edit on the text. The characters from start up to end, exclusive, are replaced by type,
     * and start equal to end inserts type.
     */
    class Token{
        int start;
        int end;
        String type;
        Token(int start,int end,String type){
            this.start = start;
            this.end = end;
            this.type = type;
        }
    }

    /**
     * The steps go from longer patterns to shorter ones, for example 一百二十三 becomes 123. Most
     * replacements apply to every 百 or 十 in the item.
     */
    private String deal(String arrStrGroup) {
        // Every 百 and 十 in the piece is deleted once a digit, 百, digit, 十, digit run is present.
        if (Pattern.compile("\\d{1}百\\d{1}十\\d{1}").matcher(arrStrGroup).find()) {
            arrStrGroup = arrStrGroup.replaceAll("百|十", "");
        }
        // 百 is removed and every 十 becomes 0, e.g. 1百5十 -> 150.
        if (Pattern.compile("\\d{1}百\\d{1}十").matcher(arrStrGroup).find()) {
            arrStrGroup = arrStrGroup.replaceAll("百", "").replaceAll("十", "0");
        }
        // Every 百 is removed once a digit, 百, 0, digit run is present, e.g. 1百02 -> 102.
        if (Pattern.compile("\\d{1}百0\\d{1}").matcher(arrStrGroup).find()) {
            arrStrGroup = arrStrGroup.replaceAll("百", "");
        }
        // In the replacement \0 escapes the 0, so the two digits get a literal 0 after them, e.g.
        // 1百5斤 -> 150斤.
        arrStrGroup = arrStrGroup.replaceAll("(\\d)百(\\d)(?!\\d)", "$1$2\\0");
        // Any 百 still after a digit becomes 00, and so does every other 百, e.g. 1百 -> 100.
        if (Pattern.compile("\\d{1}百").matcher(arrStrGroup).find()) {
            arrStrGroup = arrStrGroup.replaceAll("百", "00");
        }
        // Once any digit, 十, digit is found, every 十 in the piece is deleted, e.g. 6十2 -> 62.
        if (Pattern.compile("\\d{1}十\\d{1}").matcher(arrStrGroup).find()) {
            arrStrGroup = arrStrGroup.replaceAll("十", "");
        }
        // A 十 after a digit becomes 0, e.g. 6十 -> 60.
        if (Pattern.compile("\\d{1}十").matcher(arrStrGroup).find()) {
            arrStrGroup = arrStrGroup.replaceAll("(?<=\\d)十", "0");
        }
        // Once a 十 precedes a digit, every 十 becomes 1, e.g. 十3 -> 13.
        if (Pattern.compile("十\\d{1}").matcher(arrStrGroup).find()) {
            arrStrGroup = arrStrGroup.replaceAll("十", "1");
        }
        // A 十 still left stands alone and becomes 10, e.g. 十斤 -> 10斤.
        if (Pattern.compile("十").matcher(arrStrGroup).find()) {
            arrStrGroup = arrStrGroup.replaceAll("十", "10");
        }
        // Every 半 becomes 0.5, e.g. 半斤 -> 0.5斤.
        arrStrGroup = arrStrGroup.replaceAll("[半]", "0.5");
        // Only a piece ending in digit, 斤, one digit, 两 is rewritten. 1斤5两 -> 1.5两 -> 1.5斤, and
        // every 斤 becomes a point.
        if (Pattern.compile("\\d斤\\d{1}两$").matcher(arrStrGroup).find()) {
            String s = arrStrGroup.replaceAll("斤", ".");
            arrStrGroup = s.substring(0, s.length() - 1) + "斤";
        }
        Log.e("处理千百十等汉字后=======", arrStrGroup);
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
         * Maps 零 to 十 to "0" to "10", plus 两 to "2".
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
         * Maps only 零 to 九 to "0" to "9", and is the map ChineseToNumber uses.
         */
        public static Map<String, String> intList1 = new HashMap<String, String>();

        static {
            for (int i = 0; i < chnNumChar1.length; i++) {
                intList1.put(chnNumChar1[i], "" + i);
            }

        }
    }


    /**
     * One parsed piece. It is a non-static inner class, so it needs an outer instance to be
     * created.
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
