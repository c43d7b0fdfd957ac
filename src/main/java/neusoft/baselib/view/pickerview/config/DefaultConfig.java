package neusoft.baselib.view.pickerview.config;

/**
 * 选择器的默认设置
 */
public class DefaultConfig {

    /** 分钟的单位 */
    public static final String MINUTE = "分";

    /** 滚轮文字颜色 */
    public static final int TV_NORMAL_COLOR = 0xFF999999;

    /** 滚轮文字大小（sp） */
    public static final int TV_SIZE = 12;
}
