package neusoft.baselib.base;

/**
 * 标准BasePresenter 作用：用来处理发布一些事件
 */

public interface BasePresenter {
}
