/*
 * Writes Logger output to Android's log and puts one digit in front of each tag. The digit always
 * differs from the one used on the previous call.
 */
package com.welvaria.base;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.orhanobut.logger.LogStrategy;

public class LogCatStrategy implements LogStrategy {

    private int last;

    private String randomKey() {
        int random = (int) (10 * Math.random());
        // A repeated digit is moved up by one, wrapping 9 to 0, so if the last digit was 4, a draw
        // of 4 becomes 5. Since last starts at 0, the first call never uses 0.
        if (random == last) {
            random = (random + 1) % 10;
        }
        last = random;
        return String.valueOf(random);
    }

    @Override
    public void log(int priority, @Nullable String tag, @NonNull String message) {
        Log.println(priority, randomKey() + tag, message);
    }
}
