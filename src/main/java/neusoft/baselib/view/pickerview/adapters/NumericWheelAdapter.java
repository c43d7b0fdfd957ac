package neusoft.baselib.view.pickerview.adapters;

import android.content.Context;
import android.text.TextUtils;

import neusoft.baselib.view.pickerview.config.DefaultConfig;
import neusoft.baselib.view.pickerview.data.MinType;

/**
 * numeric Wheel adapter.
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {

    /**
     * The default max value
     */
    public static final int DEFAULT_MAX_VALUE = 9;

    /**
     * The default min value
     */
    private static final int DEFAULT_MIN_VALUE = 0;

    // Values
    private int minValue;
    private int maxValue;

    // format
    private String format;

    // unit
    private String unit;

    private MinType mMinType = MinType.NORMAL;

    /**
     * Default constructor
     */
    public NumericWheelAdapter(Context context) {
        this(context, DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
    }

    /**
     * Constructor
     *
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     */
    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    /**
     * Constructor
     *
     * @param minValue       the wheel min value
     * @param maxValue       the wheel max value
     * @param format         the format string
     */
    public NumericWheelAdapter(Context context, int minValue, int maxValue,
                               String format) {
        this(context, minValue, maxValue, format, null);
    }

    /**
     * Constructor
     *
     * @param minValue       the wheel min value
     * @param maxValue       the wheel max value
     * @param format         the format string
     * @param unit           the unit
     */
    public NumericWheelAdapter(Context context, int minValue, int maxValue,
                               String format, String unit) {
        super(context);

        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
        this.unit = unit;
    }

    public void setMinType(MinType minType){
        mMinType = minType;
    }

    @Override
    public CharSequence getItemText(int index) {
        // Indexes outside the item count yield null rather than text.
        if (index >= 0 && index < getItemsCount()) {
            int value;
            // The half-hour mode applies only when the unit is the minute unit. Index 0 maps to 0
            // and index 1 to 30, whatever minValue is.
            if (DefaultConfig.MINUTE.equals(unit) && mMinType == MinType.CLOUD && index == 0){
                value = 0;
            }else if (DefaultConfig.MINUTE.equals(unit) && mMinType == MinType.CLOUD && index ==1){
                value = 30;
            }else{
                // For example, minValue 1 and index 4 give 5.
                value = minValue + index;
            }
            String itemText;
            // With format "%02d", 5 becomes "05". The unit, when set, is appended after
            // formatting.
            if (!TextUtils.isEmpty(format)) {
                itemText = String.format(format, value);
            } else {
                itemText = Integer.toString(value);
            }
            if (!TextUtils.isEmpty(unit)) {
                itemText += unit;
            }
            return itemText;
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // The half-hour minute mode always has exactly two items and ignores minValue and
        // maxValue.
        if (DefaultConfig.MINUTE.equals(unit) && mMinType == MinType.CLOUD){
            return 2;
        } else {
            // The range is inclusive: 0 to 59 gives 60 items. If maxValue is below minValue, the
            // count is zero or negative.
            return maxValue - minValue + 1;
        }
    }
}
