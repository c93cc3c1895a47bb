package com.welvaria.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic for prices and amounts. Numbers and numeric strings are read through
 * their decimal text, so 0.1f counts as 0.1. Rounding is half-up.
 */
public class NumberUtil {

    /**
     * Scale of div(double, double).
     */
    private static final int DIV_SCALE = 10;

    public static BigDecimal add(Number... values) {
        return sum(values);
    }

    public static BigDecimal add(String... values) {
        return sum(values);
    }

    public static BigDecimal sub(Number v1, Number v2) {
        return toBig(v1).subtract(toBig(v2));
    }

    /**
     * v1 / v2 rounded to scale decimal places, e.g. div(1234f, 1000, 1) gives 1.2.
     */
    public static double div(Number v1, Number v2, int scale) {
        return toBig(v1).divide(toBig(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * v1 / v2 to ten decimal places, e.g. div(1000, 2000) gives 0.5.
     */
    public static double div(double v1, double v2) {
        return div(v1, v2, DIV_SCALE);
    }

    /**
     * The value with exactly scale decimal places, e.g. round(12.5, 2) gives 12.50.
     */
    public static BigDecimal round(Number value, int scale) {
        return toBig(value).setScale(scale, RoundingMode.HALF_UP);
    }

    public static BigDecimal round(String value, int scale) {
        return toBig(value).setScale(scale, RoundingMode.HALF_UP);
    }

    public static String roundStr(Number value, int scale) {
        return round(value, scale).toPlainString();
    }

    /**
     * A money amount with two decimal places, e.g. 9.9 gives "9.90".
     */
    public static String roundStrMoney(Number value) {
        return roundStr(value, 2);
    }

    /**
     * Whether the text is a whole number that fits an int: "3" yes, "" or "3a" no.
     */
    public static boolean isInteger(String s) {
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * True for a value above zero; null is not positive.
     */
    public static boolean isPositive(Number value) {
        return value != null && toBig(value).signum() > 0;
    }

    private static BigDecimal sum(Object[] values) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Object value : values) {
            sum = sum.add(toBig(value));
        }
        return sum;
    }

    private static BigDecimal toBig(Object value) {
        if (value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        return new BigDecimal(value.toString().trim());
    }
}
