/*
 * Row-click callback; DialogBluetooth uses the position to index its device lists.
 */
package com.belvoro.mxj.printxp;

import android.view.View;

public interface OnItemClickListener {
	public void onItemClick(View view, int postion);
}
