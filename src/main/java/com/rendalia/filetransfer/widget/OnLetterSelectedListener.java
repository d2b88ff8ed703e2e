package com.rendalia.filetransfer.widget;

/**
 * 侧边栏字母被点击事件监听器
 */
public interface OnLetterSelectedListener {

	/**
	 * 字母选择事件回调方法
	 * 
	 * @param c
	 *            选择的字母
	 * @param index
	 *            字母在侧边栏中的位置
	 */
	void onLetterSelected(char c, int index);

}
