/*
 * Declares callbacks a view gets on completion and on error.
 */
package neusoft.baselib.base;

/**
 * 标准BaseView 作用：用来处理发布一些事件
 */

public interface BaseView {

    void complete();

    void showError(String errorMsg);
}
