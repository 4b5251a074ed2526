/*
 * A PopupWindow that works as an on-screen numeric keypad for an EditText given by the caller,
 * shown at the bottom of the anchor view's window. The constructor sets the window options, stops
 * the system keyboard on that EditText, inflates the keypad layout and wires every key. The digit,
 * dot, delete and clear keys rewrite the field's text around its cursor, and key presses never add
 * a third digit after the decimal point or a digit to a lone "0". The confirm key hands its click
 * to the OnDialogClickListener. Callers show the keypad through show() or refreshViewAndShow(),
 * toggle it with refreshKeyboardOutSideTouchable(), and finish with releaseResources().
 */
package com.belvoro.mxj.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvoro.mxj.R;
import com.belvoro.mxj.utils.click.OnDialogClickListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 输入号码的自定义键盘，注册控件即可
 */
public class DialogKeybord extends PopupWindow{
	/**
	 * When true, the confirm key is set to GONE, so it takes no room in the keypad row.
	 */
	private boolean isHideNext;
	private boolean isRandomSort = false; //是否保持顺序,true为乱序,fasle为顺序

	/**
	 * The ten digit keys all get the same listener, and each inserts its own button label, so the
	 * layout's labels decide what is typed.
	 */
	private int[] commonButtonIds = new int[]{
			   // 普通键盘按键的id
	        	R.id.button00, R.id.button01, R.id.button02,
	        	R.id.button03, R.id.button04, R.id.button05,
	        	R.id.button06, R.id.button07, R.id.button08, R.id.button09,

	};

	private List<Integer> list = new ArrayList<>();
	/**
	 * Every key listener reads this field at click time, so refreshViewAndShow() sends later key
	 * presses to whatever EditText it stores here.
	 */
	private EditText editText;
	private Context context;
	private View anchorView;
	private View parentView;

	private TextView btnclear;   //清除键
	private TextView btnnext;    //确定键
	private OnDialogClickListener onDialogClickListener;

	public DialogKeybord(Context context, View anchorView, EditText editText, boolean isHideNext){
		super(context);
		this.context = context;
		this.anchorView = anchorView;
		this.editText = editText;
		this.isHideNext = isHideNext;
		// With a null context or anchor, the popup is left with no content view and no key
		// listeners.
		if(context == null || anchorView == null){
			return;
		}

		// initConfig() runs first so the system keyboard is disabled on the EditText before any
		// key is wired to it.
		initConfig();
		initView();
	}

	public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener){
		this.onDialogClickListener = onDialogClickListener;
	}

	/**
     * 设置基本信息
     */
	private void initConfig() {
		//点击外部不触发消失
		this.setOutsideTouchable(false);
		//弹窗不获取焦点
		this.setFocusable(false);
		//半透明灰色背景
		this.setBackgroundDrawable(new ColorDrawable(0x50000000));

		//禁止编辑框弹出系统软键盘
		forbidDefaultSoftKeyboard(editText);
	}

	/**
	 * 禁止默认的屏幕键盘显示
	 * @param editText
     */
	public void forbidDefaultSoftKeyboard(EditText editText){
		if(editText == null){
			return;
		}
		//通过反射调用setShowSoftInputOnFocus(false)
		if (Build.VERSION.SDK_INT > 10){
			try {
				// getMethod also finds public methods inherited from TextView. If the lookup or
				// the call throws, the trace is printed and the field keeps its normal
				// soft-keyboard behaviour.
				final Method method = EditText.class.getMethod("setShowSoftInputOnFocus",boolean.class);
				method.setAccessible(true);
				method.invoke(editText,false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * false makes outside touches ignored and shows the keypad, and true dismisses it.
	 */
	public void refreshKeyboardOutSideTouchable(boolean isOutsideTouchable){
		setOutsideTouchable(isOutsideTouchable);
		if(!isOutsideTouchable){
			Log.d("", "执行show");
			show();
		}else{
			Log.d("", "执行dismiss");
			dismiss();
		}
	}

	/**
	 * 视图显示信息
	 */
	private void initView() {
		// The layout is inflated without a parent, so the popup's own width and height below
		// decide its size: full width, and as tall as the content.
		parentView = LayoutInflater.from(context).inflate(
				R.layout.layout_keybord_number,null);
		initKeyboardView(parentView);
		//设置弹出窗口宽高
		this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

		//设置视图
		this.setContentView(parentView);
	}
	/**
     * 初始化键盘数字
     */
    private void initKeyboardView(View popView) {
    	// 初始化两个新建的键
		btnclear = (TextView)parentView.findViewById(R.id.btn_keybord_clear);
		btnnext = (TextView)parentView.findViewById(R.id.btn_keybord_next);

		if(isHideNext){
			btnnext.setVisibility(View.GONE);
		}

		//清空编辑框
		btnclear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears the whole text, whatever the cursor position.
				editText.setText("");
			}
		});
		//确定下一步
		btnnext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onDialogClickListener.onDialogClick(v);

			}
		});

		// 普通按键的监听
        for (int i = 0; i < commonButtonIds.length; i ++) {
            final Button button = (Button) popView.findViewById(commonButtonIds[i]);
            button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					int index = editText.getSelectionStart();//获取光标所在位置

					//当前文本长度
					int editMaxFlag = editText.getText().toString().length();
					int indexPoint = editText.getText().toString().indexOf(".");//小数点的位置
					// Stops a second leading digit: with the text "0", pressing 5 does nothing,
					// but "0.5" still accepts digits.
					if(!editText.getText().toString().contains(".") && editText.getText().toString().equals("0")){
						//不含小数点，且值为0，不执行
						return;
					}

					//获取光标所在位置 小于 实际值最大位置   执行
					if (index < editMaxFlag){
						String affterValue = editText.getText().toString();

						// Example of a middle insert: in "12.34" the point is at 2 and the length
						// is 5, so 5 - 2 = 3 > 2 and the cursor at 3 is refused, while the cursor
						// at 1 gives "1X2.34".
						if(editText.getText().toString().contains(".")){
							//包含小数点，光标在小数点之后且小数点后已满2位，不执行
							if(index > indexPoint && editMaxFlag - indexPoint > 2){
								return;
							}
						}

						// The digit is spliced in at the cursor and the cursor moves just past it.
						String values1 = affterValue.substring(0,index);
						String values2 = affterValue.substring(index);
						editText.setText(values1 + button.getText() + values2);
						editText.setSelection(index + 1);
					}else{
						//光标所在位置 不小于 实际值最大位置   执行

						//判断是否含有小数点，小数点后是否已满2位
						if(editText.getText().toString().contains(".")){
							// Example with the cursor at the end: "1.2" gives 3 - 1 = 2, so a 3 is
							// appended to make "1.23", and then 4 - 1 = 3 refuses any further
							// digit.
							if(editMaxFlag - indexPoint > 2){
								//已满2位，不执行
								return;
							}
						}
						editText.setText(editText.getText().toString() + button.getText());
						editText.setSelection(editText.getText().toString().length());
					}
				}
			});
        }

		//小数点
        popView.findViewById(R.id.buttonDot).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				int index = editText.getSelectionStart();//获取光标所在位置

				//含有小数点或者为空，不执行
				int editMaxFlag = editText.getText().toString().length();
				// Only one point is allowed, and the field must not be empty, so the text can
				// never start with ".".
				if(editText.getText().toString().contains(".")){
					return;
				}

				if(editMaxFlag == 0){
					return;
				}

				//判断光标是否所在最后一位。
				//不是，走这
				if (index < editMaxFlag){
					//光标在开头，或光标后超过2位，不执行
					if(index <= 0 || editMaxFlag - index > 2){
						// Refuses a point that would leave more than two digits after it, e.g.
						// "1234" with the cursor at 1 (3 digits after), but allows the cursor at
						// 2, giving "12.34".
						return;
					}
					String affterValue = editText.getText().toString();

					String values1 = affterValue.substring(0,index);
					String values2 = affterValue.substring(index);
					editText.setText(values1 + "." + values2);

					editText.setSelection(index + 1);
				}else {
					editText.setText(editText.getText().toString() + ".");
					editText.setSelection(editText.getText().toString().length());
				}
			}
		});

		//删除键
        popView.findViewById(R.id.buttonCross).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				//获取删除框里的内容的长度,有内容才删除
				int editMaxFlag = editText.getText().toString().length();
				int index = editText.getSelectionStart();//获取光标所在位置

				//长度大于0，光标位置大于0，光标位置不超过文本长度   执行
				if (editMaxFlag > 0 && index >0 && index <= editMaxFlag){
					// Removes the one character before the cursor: "123" with the cursor at 3
					// becomes "12" with the cursor at 2, and the cursor at 0 deletes nothing.
					String affterValue = editText.getText().toString();
					String values1 = affterValue.substring(0,index - 1);
					String values2 = affterValue.substring(index);
					editText.setText(values1 + values2);

					editText.setSelection(index -1);
				}
			}
		});
    }

	/**
	 * 在底部显示数字键盘
	 */
	public void show() {
		// The isShowing() check makes repeated calls harmless, and a null anchor (for example
		// after releaseResources()) makes this a no-op.
		if(!this.isShowing() && anchorView != null){
			this.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
		}
	}

	/**
	 * 刷新界面显示
	 * @param context
	 * @param anchorView
	 * @param editText
     */
	public void refreshViewAndShow(Context context, View anchorView, EditText editText){
		// The fields are replaced even when the null check then returns without showing.
		this.context = context;
		this.anchorView = anchorView;
		this.editText = editText;
		if(context == null || anchorView == null){
			return;
		}
		show();
	}

	/**
	 * 具体业务释放资源
	 */
	public void releaseResources(){
		// Dismisses first, then drops the context and anchor, so a later show() does nothing.
		this.dismiss();
		context = null;
		anchorView = null;
		if(list != null){
			list.clear();
			list = null;
		}
	}
}
