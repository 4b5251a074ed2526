package com.belvoro.mxj.printyingmei;

/**
 * 英美打印机指令（ESC/POS 与 Epson ESC/P 风格）。
 * Page lengths are for the 11 inch 三联 sheet (pref printBisection) as ESC C n lines of 1/6 in.
 */
public class Command {

    // 换行: CR LF
    public static final byte[] NEW_LINE = {0x0D, 0x0A};

    // 进入汉字模式 (FS &): following text is read as double-byte GBK
    public static final byte[] CHINESE_MODE_ON = {0x1C, 0x26};

    // 退出汉字模式 (FS .)
    public static final byte[] CHINESE_MODE_OFF = {0x1C, 0x2E};

    // 初始化打印机 (ESC @)
    public static final byte[] INIT = {0x1B, 0x40};

    // 24针: 倍高倍宽开 (ESC W 1, ESC w 1)
    public static final byte[] DOT24_DOUBLE_SIZE_ON = {0x1B, 0x57, 0x01, 0x1B, 0x77, 0x01};

    // 24针: 倍高倍宽关 (ESC W 0, ESC w 0)
    public static final byte[] DOT24_DOUBLE_SIZE_OFF = {0x1B, 0x57, 0x00, 0x1B, 0x77, 0x00};

    // 24针: 倍高开 (ESC w 1)
    public static final byte[] DOT24_DOUBLE_HEIGHT_ON = {0x1B, 0x77, 0x01};

    // 24针: 倍高关 (ESC w 0)
    public static final byte[] DOT24_DOUBLE_HEIGHT_OFF = {0x1B, 0x77, 0x00};

    // 表格行距: 24 点，与字高相同，使表格边框上下相连 (ESC 3 24)
    public static final byte[] TABLE_LINE_SPACING = {0x1B, 0x33, 0x18};

    // 默认行距 1/6 英寸 (ESC 2)
    public static final byte[] TABLE_END_LINE_SPACING = {0x1B, 0x32};

    // 汉字倍宽 (FS ! 4)
    public static final byte[] CHINESE_DOUBLE_WIDTH = {0x1C, 0x21, 0x04};

    // 汉字倍高 (FS ! 8)
    public static final byte[] CHINESE_DOUBLE_HEIGHT = {0x1C, 0x21, 0x08};

    // 汉字倍高倍宽 (FS ! 12)
    public static final byte[] CHINESE_DOUBLE_SIZE = {0x1C, 0x21, 0x0C};

    // 英文倍宽 (ESC ! 32)
    public static final byte[] ENGLISH_DOUBLE_WIDTH = {0x1B, 0x21, 0x20};

    // 英文倍高 (ESC ! 16)
    public static final byte[] ENGLISH_DOUBLE_HEIGHT = {0x1B, 0x21, 0x10};

    // 英文倍高倍宽 (ESC ! 48)
    public static final byte[] ENGLISH_DOUBLE_SIZE = {0x1B, 0x21, 0x30};

    // 默认行距 1/6 英寸 (ESC 2)
    public static final byte[] TEXT_END_LINE_SPACING = {0x1B, 0x32};

    // 取消倍高倍宽，恢复正常字号 (ESC ! 0)
    public static final byte[] NORMAL_SIZE = {0x1B, 0x21, 0x00};

    // 图片(未选分联): 行距 1/6 英寸 (ESC 2)
    public static final byte[] IMAGE_LINE_SPACING = {0x1B, 0x32};

    // 图片(未选分联): 页长同默认的三等分 3.67 英寸, 22 行 (ESC C 22)
    public static final byte[] IMAGE_PAGE_LENGTH = {0x1B, 0x43, 22};

    // 图片结束: 换页到下一页页首 (FF)
    public static final byte[] FORM_FEED = {0x0C};

    // 整张 "1": 行距 1/6 英寸 (ESC 2)
    public static final byte[] FULL_SHEET_LINE_SPACING = {0x1B, 0x32};

    // 整张 "1": 页长 11 英寸, 66 行 (ESC C 66)
    public static final byte[] FULL_SHEET_PAGE_LENGTH = {0x1B, 0x43, 66};

    // 二等分 "2": 行距 1/6 英寸 (ESC 2)
    public static final byte[] HALF_SHEET_LINE_SPACING = {0x1B, 0x32};

    // 二等分 "2": 页长 5.5 英寸, 33 行 (ESC C 33)
    public static final byte[] HALF_SHEET_PAGE_LENGTH = {0x1B, 0x43, 33};

    // 三等分 "3" 或未设置: 行距 1/6 英寸 (ESC 2)
    public static final byte[] THIRD_SHEET_LINE_SPACING = {0x1B, 0x32};

    // 三等分 "3" 或未设置: 页长 3.67 英寸, 22 行 (ESC C 22)
    public static final byte[] THIRD_SHEET_PAGE_LENGTH = {0x1B, 0x43, 22};
}
