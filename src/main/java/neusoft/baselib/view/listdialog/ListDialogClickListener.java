/*
 * Callbacks for list dialog events. The shown ListDialog calls only onListItemClick, after
 * dismissing itself, passing the position and label.
 */
package neusoft.baselib.view.listdialog;

public interface ListDialogClickListener {
    /**
     * 列表点击事件
     */
    public void onListItemClick(int position, String s);

    /**
     * 列表长按事件
     */
    public void onListItemLongClick(int position, String s);

    /**
     * 左侧按钮点击回调
     */
    public void onLeftBtnClick();

    /**
     * 右侧按钮点击回调
     */
    public void onRightBtnClick();

    /**
     * Dialog取消事件
     */
    public void onCancel();
}
