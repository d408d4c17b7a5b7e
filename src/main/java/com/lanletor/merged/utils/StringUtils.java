package com.lanletor.merged.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Text of times, scores, card numbers and spans as the screens show them.
 */
public class StringUtils {

    /** Server time forms, tried in this order: ISO 8601 with zone (with or without millis), then local. */
    private static final String[] SERVER_TIME_PATTERNS = {"yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss"};

    /** A duration in milliseconds as hours:minutes:seconds, e.g. 3725000 gives "01:02:05". */
    public static String handleHMSTime(long millis) {
        // Hours are not capped at two digits, so 360000000 ms gives "100:00:00". Locale.US keeps
        // the digits ASCII.
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * Parses a server time such as "2019-08-12T06:30:45.000+0000" (also "Z" or "+08:00" as the
     * zone); null when empty or in no known form.
     */
    public static Date handleTimeContainTZone(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        // Every zone is brought to the +hhmm form the Z pattern letter reads: a trailing "Z"
        // becomes "+0000" and "+08:00" becomes "+0800".
        String t = time.replaceAll("Z$", "+0000").replaceAll("([+-]\\d\\d):(\\d\\d)$", "$1$2");
        // Order matters because parse reads only a prefix. A zone-less pattern tried first would
        // accept "…45.000+0000" as local time and drop the millis and zone.
        for (String pattern : SERVER_TIME_PATTERNS) {
            try {
                // A new format for each attempt, since one SimpleDateFormat must not be shared
                // between threads.
                return new SimpleDateFormat(pattern, Locale.US).parse(t);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /** A server time in the device's zone in the given pattern; "" when it cannot be read. */
    public static String handleTimeContainTZoneRetStr(String time, String pattern) {
        Date date = handleTimeContainTZone(time);
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /** A time in milliseconds in the given pattern. */
    public static String times2Date(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(time));
    }

    /** The date of a "yyyy-MM-dd..." time as a list header: "今天", "昨天" or the date itself. */
    public static String friendly_time2(String time) {
        // The time needs at least 10 characters or substring throws. The day is compared as text
        // against the device's date.
        String day = time.substring(0, 10);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        if (day.equals(format.format(calendar.getTime()))) {
            return "今天";
        }
        // Calendar rolls over month and year ends, so on 1 March "昨天" matches the last day of
        // February.
        calendar.add(Calendar.DATE, -1);
        return day.equals(format.format(calendar.getTime())) ? "昨天" : day;
    }

    /** Whole days from now until a "yyyy-MM-dd" date; negative once it has passed. */
    public static long getTwoDateDay(String date) throws ParseException {
        Date end = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
        // The date is read as local midnight and the division truncates toward zero. Tomorrow's
        // date seen at noon today gives 12h / 24h = 0. Yesterday's date at noon gives -36h / 24h =
        // -1.
        return (end.getTime() - System.currentTimeMillis()) / (24 * 60 * 60 * 1000L);
    }

    /** A 0-5 score as the word the comment screens show, in the bands of PublishCommentActivity. */
    public static String num2Txt(String score) {
        // Null or non-numeric text throws NumberFormatException. Zero, negatives and anything
        // above 4 (such as 4.5) all fall through to "非常好".
        float grade = Float.parseFloat(score);
        if (grade > 0 && grade <= 1) {
            return "非常差";
        } else if (grade > 1 && grade <= 2) {
            return "差";
        } else if (grade > 2 && grade <= 3) {
            return "一般";
        } else if (grade > 3 && grade <= 4) {
            return "好";
        }
        return "非常好";
    }

    /** Only the last four digits, as the bank card lists show them: "**** **** **** 7890". */
    public static String hideCardNo(String cardNo) {
        // Numbers shorter than four characters are shown whole after the mask.
        return "**** **** **** " + cardNo.substring(Math.max(0, cardNo.length() - 4));
    }

    /** The text with characters [start, end) in the given colour resource. */
    public static SpannableString handleTextColorChange(Context context, String text, int colorRes, int start, int end) {
        SpannableString span = new SpannableString(text);
        // start and end must lie within text with start <= end, or setSpan throws.
        span.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorRes)), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /** The text in firstSize dp before index and secondSize dp from index on, e.g. a small "¥". */
    public static SpannableString handleTextSizeChange(String text, int firstSize, int secondSize, int index) {
        SpannableString span = new SpannableString(text);
        // index must be between 0 and text.length(). The true flag makes both sizes dp, not
        // pixels.
        span.setSpan(new AbsoluteSizeSpan(firstSize, true), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(secondSize, true), index, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
