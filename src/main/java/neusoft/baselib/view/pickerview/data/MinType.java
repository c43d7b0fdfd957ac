/*
 * Chooses the minute wheel items: NORMAL uses the numeric range, CLOUD shows only 0 and 30.
 */
package neusoft.baselib.view.pickerview.data;

public enum MinType{
    /** 正常的分钟 **/
    NORMAL,

    /** 分钟只取0和30 **/
    CLOUD
}
