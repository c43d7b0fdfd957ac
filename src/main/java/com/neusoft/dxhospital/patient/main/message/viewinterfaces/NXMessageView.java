package com.neusoft.dxhospital.patient.main.message.viewinterfaces;

import com.neusoft.dxhospital.patient.main.message.adapters.NXMallMessageAdapter;

/**
 * 个人中心消息界面接口：包含界面各种事件的接口方法
 */
public interface NXMessageView {

    /**
     * 检查消息时触发，把未读改成已读
     */
    void onMessageClick(NXMallMessageAdapter adapter, int posion);

    /**
     * 长按消息时触发，讲读变成勾选状态
     */
    void onMessageLongClick(NXMallMessageAdapter adapter, int posion);

    /**
     * 按钮状态重置
     */
    void resetView();

    /**
     * 未选中任何项时执行
     */
    void noneSelected();

}
