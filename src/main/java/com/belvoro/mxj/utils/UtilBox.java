package com.belvoro.mxj.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.belvoro.mxj.base.MyApplication;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.utils.click.OnDialogClickListener;
import com.belvoro.mxj.utils.click.OnStringClickListener;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Helpers shared by the screens: log, loading dialog, keyboard, double-tap guard, dates and date
 * pickers, number formatting, files and pictures, Bluetooth, and the switches that say which
 * printers and scales the company has bought and shows.
 */
public class UtilBox {

    private static final String TAG = "mxj";

    public static final SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat dateformat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static final SimpleDateFormat dateformat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat dateformat4 = new SimpleDateFormat("yyyy-MM");
    public static final SimpleDateFormat dateformat5 = new SimpleDateFormat("yyyyMMddHHmmss");

    /**
     * Serial port profile, spoken by Bluetooth receipt printers.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private static final int FAST_CLICK_DELAY = 500;
    private static long lastClickTime = -1;

    // ---------------------------------------------------------------- log and dialogs

    public static void Log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /**
     * The notice for a request that could not reach the server.
     */
    public static void TER(Context context) {
        ToastUtils.getInstance(context).showMessage("连接失败，请检查网络");
    }

    /**
     * The shared loading spinner; an empty message shows the spinner alone.
     */
    public static void showDialog(Context context, String msg) {
        CustomProgress.Show(context, true, msg);
    }

    public static void dismissDialog() {
        CustomProgress.Hide();
    }

    /**
     * True when the previous tap was less than half a second ago: the caller then ignores this
     * tap, so a double tap cannot open a screen or send a request twice.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        long elapsed = now - lastClickTime;
        if (lastClickTime >= 0 && elapsed >= 0 && elapsed < FAST_CLICK_DELAY) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Before asking for permissions, explains why (through the screen's own permission request
     * when the context is one); the listener runs once they are granted.
     */
    public static void isShowPermissionHint(Context context, String hint, final OnDialogClickListener listener, String... permissions) {
        if (context instanceof PermissionRequestActivity) {
            ((PermissionRequestActivity) context).requestPermission(hint, new PermissionRequestActivity.CallBack() {
                @Override
                public void hasPermission() {
                    listener.onDialogClick(null);
                }

                @Override
                public void lossPermission() {
                    ToastUtils.getInstance(context).showMessage("权限被拒绝，请设置中手动打开权限");
                }
            }, permissions);
        } else if (PermissionRequestActivity.missingPermissions(context, permissions).isEmpty()) {
            listener.onDialogClick(null);
        } else {
            ToastUtils.getInstance(context).showMessage("权限被拒绝，请设置中手动打开权限");
        }
    }

    public static void isShowPermissionsHint(Context context, String hint, OnDialogClickListener listener, String... permissions) {
        isShowPermissionHint(context, hint, listener, permissions);
    }

    /**
     * Lets a full-screen popup reach over the status bar.
     */
    public static void fitPopupWindowOverStatusBar(PopupWindow popupWindow, boolean needFit) {
        popupWindow.setClippingEnabled(!needFit);
    }

    // ---------------------------------------------------------------- keyboard and screen

    private static InputMethodManager inputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void hintKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hintKeyboard(activity, view);
    }

    public static void hintKeyboard(View view) {
        hintKeyboard(view.getContext(), view);
    }

    public static void hintKeyboard(Context context, View view) {
        if (view == null) {
            return;
        }
        inputMethodManager(context).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftInput(Context context) {
        inputMethodManager(context).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * The field keeps its cursor and focus but the system keyboard does not open: the screen
     * types into it with its own keypad.
     */
    public static void forbidDefaultSoftKeyboard(EditText editText) {
        editText.setShowSoftInputOnFocus(false);
    }

    /**
     * Adds watcher to the field in place of the one an earlier call added there (kept as the
     * field's tag under its own id), so a list row bound again keeps a single watcher.
     */
    public static void replaceTextWatcher(EditText editText, TextWatcher watcher) {
        Object old = editText.getTag(editText.getId());
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
        editText.addTextChangedListener(watcher);
        editText.setTag(editText.getId(), watcher);
    }

    /**
     * At most two decimals in the field.
     */
    public static void setTwoPoint(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setFilters(new InputFilter[]{new DecimalPointFilter(2)});
    }

    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static int getWindowWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    // ---------------------------------------------------------------- dates

    private static String dayOffset(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return dateformat1.format(calendar.getTime());
    }

    private static String monthOffset(int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, months);
        return dateformat1.format(calendar.getTime());
    }

    /**
     * The first (firstDay true) or last day of the month months away from this one.
     */
    private static String monthBound(int months, boolean firstDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, months);
        if (!firstDay) {
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        return dateformat1.format(calendar.getTime());
    }

    public static String getToday() {
        return dayOffset(0);
    }

    public static String getYesterday() {
        return dayOffset(-1);
    }

    public static String getNextday() {
        return dayOffset(1);
    }

    public static String getNextTwoday() {
        return dayOffset(2);
    }

    /**
     * Six days ago, so that with today the range spans seven days.
     */
    public static String getLastSevenday() {
        return dayOffset(-6);
    }

    public static String getLastOneMonthSametDay() {
        return monthOffset(-1);
    }

    public static String getLastThreeMonthSametDay() {
        return monthOffset(-3);
    }

    public static String getThisMonthFirstDay() {
        return monthBound(0, true);
    }

    public static String getThisMonthEndDay() {
        return monthBound(0, false);
    }

    public static String getLastMonthFirstDay() {
        return monthBound(-1, true);
    }

    public static String getLastMonthEndDay() {
        return monthBound(-1, false);
    }

    /**
     * Now, as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getTime() {
        return dateformat3.format(new Date());
    }

    /**
     * The time in milliseconds of a date text in the given pattern, 0 when it does not parse.
     */
    public static long getTime(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * Whole calendar days from the second time to the first (negative when the first is
     * earlier).
     */
    public static int getOffectDay(long time1, long time2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(time1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(time2);
        long day1 = dayNumber(calendar1);
        long day2 = dayNumber(calendar2);
        return (int) (day1 - day2);
    }

    private static long dayNumber(Calendar calendar) {
        long local = calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);
        return local / (24L * 60 * 60 * 1000);
    }

    /**
     * 1 when the start is later than the end, -1 when earlier, 0 when equal, comparing the part
     * of both texts that the pattern covers ("yyyy-MM-dd" compares the dates only). The app's date
     * texts are zero-padded, so their text order is their time order.
     */
    public static int timeCompare(String start, String end, String pattern) {
        int length = pattern.length();
        String s = start.length() > length ? start.substring(0, length) : start;
        String e = end.length() > length ? end.substring(0, length) : end;
        return Integer.signum(s.compareTo(e));
    }

    /**
     * Date picker writing its choice into the view: timeType "1" picks date and time
     * ("yyyy-MM-dd HH:mm:ss"), any other value the date only ("yyyy-MM-dd"). With
     * fromText the picker opens on the view's date, otherwise on today.
     */
    public static void chooseTime(Context context, TextView textView, String timeType, boolean fromText) {
        chooseTimeCallback(context, textView, timeType, fromText, null);
    }

    /**
     * As chooseTime, then hands the chosen text to the listener.
     */
    public static void chooseTimeCallback(Context context, TextView textView, String timeType, boolean fromText, OnStringClickListener listener) {
        showTimePicker(context, textView, "1".equals(timeType), fromText, null, listener);
    }

    /**
     * As chooseTime, but no day before startDate ("yyyy-MM-dd", time part ignored) can be
     * picked; an empty startDate sets no limit.
     */
    public static void chooseTimeHaveStart(Context context, TextView textView, String timeType, String startDate) {
        showTimePicker(context, textView, "1".equals(timeType), true,
                startDate != null && startDate.length() > 10 ? startDate.substring(0, 10) : startDate, null);
    }

    /**
     * Date and time picker starting no earlier than start ("yyyy-MM-dd HH:mm:ss").
     */
    public static void chooseTimeHaveStart2(Context context, TextView textView, String start) {
        showTimePicker(context, textView, true, false, start, null);
    }

    private static void showTimePicker(Context context, final TextView textView, final boolean withTime, boolean fromText,
                                       String start, final OnStringClickListener listener) {
        final SimpleDateFormat format = withTime ? dateformat3 : dateformat1;
        Calendar selected = Calendar.getInstance();
        if (fromText && !TextUtils.isEmpty(textView.getText())) {
            long time = getTime(textView.getText().toString(), withTime ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd");
            if (time > 0) {
                selected.setTimeInMillis(time);
            }
        }
        TimePickerBuilder builder = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String text = format.format(date);
                textView.setText(text);
                if (listener != null) {
                    listener.onStringClick(text);
                }
            }
        })
                .setType(new boolean[]{true, true, true, withTime, withTime, withTime})
                .setTitleText("请选择")
                .setCancelText("取消")
                .setSubmitText("确定")
                .isDialog(true);
        if (!TextUtils.isEmpty(start)) {
            long startTime = getTime(start, withTime && start.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd");
            if (startTime > 0) {
                Calendar startDate = Calendar.getInstance();
                startDate.setTimeInMillis(startTime);
                Calendar endDate = Calendar.getInstance();
                endDate.add(Calendar.YEAR, 10);
                if (selected.before(startDate)) {
                    selected = startDate;
                }
                builder.setRangDate(startDate, endDate);
            }
        }
        builder.setDate(selected);
        builder.build().show();
    }

    // ---------------------------------------------------------------- numbers and text

    /**
     * The number rounded half-up to the given decimals, e.g. ddf(2, 3.456) is "3.46".
     */
    public static String ddf(int scale, double value) {
        return new BigDecimal(String.valueOf(value)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * As ddf for a number in text; an empty or non-numeric text counts as 0.
     */
    public static String ddf(int scale, String value) {
        BigDecimal number;
        try {
            number = new BigDecimal(value.trim());
        } catch (NumberFormatException | NullPointerException e) {
            number = BigDecimal.ZERO;
        }
        return number.setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * A quantity without trailing zeros: "2.50" shows as "2.5", "3.00" as "3".
     */
    public static String getFormatNum(String num) {
        if (TextUtils.isEmpty(num)) {
            return "0";
        }
        try {
            BigDecimal value = new BigDecimal(num.trim()).stripTrailingZeros();
            return value.signum() == 0 ? "0" : value.toPlainString();
        } catch (NumberFormatException e) {
            return num;
        }
    }

    public static boolean isNullOrZero(String value) {
        if (TextUtils.isEmpty(value) || "null".equals(value)) {
            return true;
        }
        try {
            return new BigDecimal(value.trim()).signum() == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * The value as text, "" for null; a number without trailing zeros ("12.50" shows "12.5").
     */
    public static String getStrIfNull(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Number) {
            return getFormatNum(String.valueOf(value));
        }
        return value.toString();
    }

    public static int getInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    public static long getLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * A number such as "12", "-0.5" or "+3.25" (as a scale sends it).
     */
    public static boolean isNumerNew(String value) {
        return !TextUtils.isEmpty(value) && Pattern.matches("[-+]?\\d+(\\.\\d+)?", value);
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isMobileNO(String mobile) {
        return !TextUtils.isEmpty(mobile) && Pattern.matches("^1\\d{10}$", mobile);
    }

    /**
     * A password of 6 to 10 letters or digits ("密码格式：6~10位数字、字母或组合").
     */
    public static boolean isPsw(String password) {
        return !TextUtils.isEmpty(password) && Pattern.matches("^[A-Za-z0-9]{6,10}$", password);
    }

    /**
     * Copies one bean into another class with the same JSON fields.
     */
    public static <T> T modelA2B(Object model, Class<T> clazz) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(model), clazz);
    }

    public static void copyString(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.getInstance(context).showMessage("复制成功");
    }

    public static void clearClipboard() {
        ClipboardManager clipboard = (ClipboardManager) MyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
    }

    // ---------------------------------------------------------------- app, files and pictures

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * The app's name, used for the downloaded installer's file name.
     */
    public static String getProjectName() {
        Context context = MyApplication.getInstance();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * The version the server compares against: name and code, e.g. "2.1.0.35".
     */
    public static String getVersion(Context context) {
        return VersionUtil.getAppVersionName(context) + "." + VersionUtil.getAppVersionCode(context);
    }

    public static boolean isInstallWeChat(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The app's own storage folder for exports and downloads (no permission needed).
     */
    public static String getAbsolutePath(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Full path of a file in the app's picture folder (created when missing).
     */
    public static String getPath(Context context, String fileName) {
        File dir = new File(getAbsolutePath(context), "Pictures");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName).getAbsolutePath();
    }

    /**
     * A content uri other apps (installer, share targets) may read, through the app's
     * FileProvider.
     */
    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
    }

    /**
     * The file path behind a picked picture's uri: a file uri gives its path directly; a content
     * uri gives the media store's path, or, when the provider tells none, a copy in the app's
     * cache.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (index > -1) {
                    path = cursor.getString(index);
                }
            }
            cursor.close();
        }
        if (path == null) {
            File copy = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                int length;
                while ((length = in.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                }
                path = copy.getAbsolutePath();
            } catch (IOException | NullPointerException | SecurityException e) {
                Log(e.toString());
            }
        }
        return path;
    }

    /**
     * Measures and lays out a view that is not on screen, at the screen's width, so it can be
     * drawn into a bitmap.
     */
    public static void layoutView(View view) {
        DisplayMetrics metrics = view.getContext().getResources().getDisplayMetrics();
        view.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    public static Bitmap loadBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * The picture on a white page of A4 proportions (1 : 1.414), keeping its width and centred
     * vertically; a picture taller than the page is returned as it is.
     */
    public static Bitmap convertBitmapToA4(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = (int) (width * 1.414f);
        if (bitmap.getHeight() >= height) {
            return bitmap;
        }
        Bitmap page = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, (height - bitmap.getHeight()) / 2f, null);
        return page;
    }

    /**
     * Saves the picture as a JPEG in the phone's gallery, in the given album.
     */
    public static void saveToGallery(Context context, Bitmap bitmap, String album) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, album + "_" + dateformat5.format(new Date()) + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/" + album);
        }
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            ToastUtils.getInstance(context).showMessage("保存失败");
            return;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            ToastUtils.getInstance(context).showMessage("已保存到相册");
        } catch (IOException | NullPointerException e) {
            Log(e.toString());
            ToastUtils.getInstance(context).showMessage("保存失败");
        }
    }

    // ---------------------------------------------------------------- Bluetooth

    public static boolean isBluetoothOn() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Opens a serial connection to the device (blocking: call it off the main thread); null when
     * it fails.
     */
    public static BluetoothSocket connectDevice(BluetoothDevice device) {
        BluetoothSocket socket = null;
        try {
            socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            socket.connect();
            return socket;
        } catch (IOException | SecurityException e) {
            Log("蓝牙连接失败" + e);
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    // ---------------------------------------------------------------- bought and shown devices

    /**
     * A device counts when the company has bought it (deviceManage, "isBuy...") and its setting
     * shows it (busSettingCompany, "Show..."); MainActivity saves both at start.
     */
    private static boolean boughtAndShown(String buyKey, String showKey) {
        return SharedPreferenceUtil.getBooleanData(buyKey) && SharedPreferenceUtil.getBooleanData(showKey);
    }

    public static boolean isShowWifiXiaop() {
        return boughtAndShown("isBuyWifiXiaoP", "ShowFeieTicket");
    }

    public static boolean isShowLyXiaop() {
        return boughtAndShown("isBuyLyXiaoP", "ShowJiaboTicket");
    }

    public static boolean isShowLyXiaopBx() {
        return boughtAndShown("isBuyLyXiaoPBx", "ShowSprtBxLabel");
    }

    public static boolean isShowWifiBiaoQ() {
        return boughtAndShown("isBuyWifiBiaoQ", "ShowFeieLabel");
    }

    public static boolean isShowLyBiaoQ() {
        return boughtAndShown("isBuyLyBiaoQ", "Show80Label");
    }

    public static boolean isShowBiaotuo() {
        return boughtAndShown("isBuyBiaoT", "ShowBiaotuo");
    }

    public static boolean isShowBiaotuoY() {
        return boughtAndShown("isBuyBIaoTY", "ShowBiaotuoY");
    }

    public static boolean isShowYmWifi() {
        return boughtAndShown("isBuyYmWifi", "ShowYmWifi");
    }

    public static boolean isShowYmLy() {
        return boughtAndShown("isBuyYmLy", "ShowYmLy");
    }

    /**
     * A triplicate (dot-matrix) printer: Yingmei WiFi or Bluetooth, or Biaotuo.
     */
    public static boolean isBuyZSPrinter() {
        return isShowYmWifi() || isShowYmLy() || isShowBiaotuo();
    }

    /**
     * The Bluetooth scale.
     */
    public static boolean isBuyBanlance() {
        return SharedPreferenceUtil.getBooleanData("isBuyBanlance");
    }
}
