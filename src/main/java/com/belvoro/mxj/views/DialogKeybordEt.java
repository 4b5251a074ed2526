/*
 * A PopupWindow numeric keypad that carries its own title and input field, which are filled from
 * the constructor's title and content strings and returned through an OnStringsClickListener on
 * confirm. The constructor inflates the keypad layout and wires it. The window options and the
 * blocking of the system keyboard are set in initKeyboardView(), while initConfig() has no body.
 * Its digit, dot, delete and clear keys edit the inner field around its cursor with the same
 * limits: at most two decimal places added by keys, one point, and no digit after a lone "0".
 * Callers control it with show(), refreshViewAndShow(), refreshKeyboardOutSideTouchable() and
 * releaseResources().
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvoro.mxj.R;
import com.belvoro.mxj.utils.click.OnStringsClickListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 输入号码的自定义键盘，注册控件即可
 */
public class DialogKeybordEt extends PopupWindow{

	private boolean isRandomSort = false; //是否保持顺序,true为乱序,fasle为顺序

	/**
	 * The ten digit keys all share one listener shape, and the button's label is the text
	 * inserted.
	 */
	private int[] commonButtonIds = new int[]{
			   // 普通键盘按键的id
	        	R.id.button00, R.id.button01, R.id.button02,
	        	R.id.button03, R.id.button04, R.id.button05,
	        	R.id.button06, R.id.button07, R.id.button08, R.id.button09,

	};

	private List<Integer> list = new ArrayList<>();
	private Context context;
	private View anchorView;
	private View parentView;

	private TextView btnclear;   //清除键
	private TextView btnnext;    //确定键

	private TextView tvTitle;
	/**
	 * The inner field every key listener reads at click time; refreshViewAndShow() can swap it for
	 * an outside EditText.
	 */
	private EditText etContent;
	private RelativeLayout rl;

	private String title;
	private String content;

	private OnStringsClickListener onDialogClickListener;

	public DialogKeybordEt(Context context, View anchorView, String title, String content){
		super(context);
		this.context = context;
		this.anchorView = anchorView;
		this.title = title;
		this.content = content;
		// With a null context or anchor, nothing is inflated, so the title, field and keys stay
		// unset.
		if(context == null || anchorView == null){
			return;
		}
		initView();

		initConfig();

	}

	public void setOnDialogClickListener(OnStringsClickListener onDialogClickListener){
		this.onDialogClickListener = onDialogClickListener;
	}

	private void initConfig() {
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
				// A reflection lookup that includes inherited public methods; if it fails, the
				// stack trace is printed and the field keeps its default keyboard behaviour.
				final Method method = EditText.class.getMethod("setShowSoftInputOnFocus",boolean.class);
				method.setAccessible(true);
				method.invoke(editText,false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * false shows the keypad with outside touches ignored, and true dismisses it.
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
		// The layout has no parent, so the MATCH_PARENT and WRAP_CONTENT sizes set next define the
		// popup's size.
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

		// The confirm key's label is replaced here in code.
		btnnext.setText("确定");

		tvTitle = (TextView) parentView.findViewById(R.id.tv_keybord);
		etContent = (EditText) parentView.findViewById(R.id.et_keybord);
		// The content argument is placed into the field here as its initial value, with the
		// cursor after it so the keys go on from its end.
		tvTitle.setText(title);
		etContent.setText(content);
		etContent.setSelection(etContent.length());

		// These window settings live here rather than in initConfig(), so they take effect during
		// initView().
		this.setOutsideTouchable(false);
		this.setFocusable(false);
		this.setBackgroundDrawable(new ColorDrawable(0x50000000));
		//禁止编辑框弹出系统软键盘
		forbidDefaultSoftKeyboard(etContent);

		// This layout row holds the title and the inner field and is made visible in this keypad.
		rl = (RelativeLayout) parentView.findViewById(R.id.rl_keybord);
		rl.setVisibility(View.VISIBLE);

		//清空编辑框
		btnclear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				etContent.setText("");
			}
		});
		//确定，回传输入内容
		btnnext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the field's current text as a String, so the listener receives exactly
				// what the keys produced.
				onDialogClickListener.onStringClick(etContent.getText().toString());
			}
		});

		// 普通按键的监听
        for (int i = 0; i < commonButtonIds.length; i ++) {
            final Button button = (Button) popView.findViewById(commonButtonIds[i]);
            button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					int index = etContent.getSelectionStart();//获取光标所在位置

					//当前文本长度
					int editMaxFlag = etContent.getText().toString().length();
					int indexPoint = etContent.getText().toString().indexOf(".");//小数点的位置
					// A field holding just "0" ignores every digit key, while "0." or "0.5" still
					// accepts digits.
					if(!etContent.getText().toString().contains(".") && etContent.getText().toString().equals("0")){
						//不含小数点，且值为0，不执行
						return;
					}

					//获取光标所在位置 小于 实际值最大位置   执行
					if (index < editMaxFlag){
						String affterValue = etContent.getText().toString();

						// Example: "12.34" has its point at 2 and length 5, and 5 - 2 = 3 > 2, so
						// the cursor at 4 is refused, but the cursor at 0 makes "X12.34".
						if(etContent.getText().toString().contains(".")){
							//包含小数点，光标在小数点之后且小数点后已满2位，不执行
							if(index > indexPoint && editMaxFlag - indexPoint > 2){
								return;
							}
						}

						// Splices the digit in at the cursor and moves the cursor one place right.
						String values1 = affterValue.substring(0,index);
						String values2 = affterValue.substring(index);
						etContent.setText(values1 + button.getText() + values2);
						etContent.setSelection(index + 1);
					}else{
						//光标所在位置 不小于 实际值最大位置   执行

						//判断是否含有小数点，小数点后是否已满2位
						if(etContent.getText().toString().contains(".")){
							// Appending at the end: "7.5" gives 3 - 1 = 2 and becomes "7.55", and
							// then 4 - 1 = 3 blocks the next digit.
							if(editMaxFlag - indexPoint > 2){
								//已满2位，不执行
								return;
							}
						}
						etContent.setText(etContent.getText().toString() + button.getText());
						etContent.setSelection(etContent.getText().toString().length());
					}
				}
			});
        }

		//小数点
        popView.findViewById(R.id.buttonDot).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				int index = etContent.getSelectionStart();//获取光标所在位置

				//含有小数点或者为空，不执行
				int editMaxFlag = etContent.getText().toString().length();
				// A second point or a point in an empty field is refused.
				if(etContent.getText().toString().contains(".")){
					return;
				}

				if(editMaxFlag == 0){
					return;
				}

				//判断光标是否所在最后一位。
				//不是，走这
				if (index < editMaxFlag){
					//光标在开头或小数点后将超过2位，不执行
					if(index == 0 || editMaxFlag - index > 2){
						// Example: "905" with the cursor at 1 leaves 2 digits after, so it becomes
						// "9.05", while the cursor at 0 is refused.
						return;
					}
					String affterValue = etContent.getText().toString();

					String values1 = affterValue.substring(0,index);
					String values2 = affterValue.substring(index);
					etContent.setText(values1 + "." + values2);

					etContent.setSelection(index + 1);
				}else {
					etContent.setText(etContent.getText().toString() + ".");
					// At the end the point is appended, which leaves zero decimals for the digit
					// keys to fill.
					etContent.setSelection(etContent.getText().toString().length());
				}
			}
		});

		//删除键
        popView.findViewById(R.id.buttonCross).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				//获取删除框里的内容的长度,有内容才删除
				int editMaxFlag = etContent.getText().toString().length();
				int index = etContent.getSelectionStart();//获取光标所在位置

				//长度大于0，光标位置大于0，光标位置不超过文本长度   执行
				if (editMaxFlag > 0 && index >0 && index <= editMaxFlag){
					// Deletes the character just left of the cursor: "9.05" with the cursor at 2
					// becomes "905" with the cursor at 1.
					String affterValue = etContent.getText().toString();
					String values1 = affterValue.substring(0,index - 1);
					String values2 = affterValue.substring(index);
					etContent.setText(values1 + values2);
					etContent.setSelection(index -1);
				}
			}
		});
    }

	/**
	 * 在底部显示数字键盘
	 */
	public void show() {
		// Shows only when not already showing and an anchor is set, at the bottom with no offset.
		if(!this.isShowing() && anchorView != null){
			this.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
		}
	}

	/**
	 * 刷新界面显示
	 * @param context
	 * @param anchorView
	 * @param etContent
     */
	public void refreshViewAndShow(Context context, View anchorView, EditText etContent){
		this.context = context;
		this.anchorView = anchorView;
		// Later key presses go to this EditText instead of the inflated inner field, and the title
		// is left unchanged.
		this.etContent = etContent;
		if(context == null || anchorView == null){
			return;
		}
		show();
	}

	/**
	 * 具体业务释放资源
	 */
	public void releaseResources(){
		// After this the anchor is null, so show() and refreshViewAndShow() need a fresh anchor
		// before the keypad appears again.
		this.dismiss();
		context = null;
		anchorView = null;
		if(list != null){
			list.clear();
			list = null;
		}
	}

}
