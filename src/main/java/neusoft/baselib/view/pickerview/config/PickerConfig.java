/*
 * Holds the wheel text colour and size in sp, starting from DefaultConfig's values.
 */
package neusoft.baselib.view.pickerview.config;

/**
 * 选择器的显示设置
 */
public class PickerConfig {

    public int mWheelTVNormalColor = DefaultConfig.TV_NORMAL_COLOR;

    public int mWheelTVSize = DefaultConfig.TV_SIZE;
}
