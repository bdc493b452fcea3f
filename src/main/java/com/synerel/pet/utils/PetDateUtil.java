package com.synerel.pet.utils;

import org.threeten.bp.LocalDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and time helpers. The app sends times to the server in UTC as "yyyy-MM-dd'T'HH:mm:ss",
 * optionally followed by fractions of a second and a 'Z' (see {@link #getUTCTimeString(String)});
 * the server answers in local time. Texts without the 'T' ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd")
 * are local times.
 */
public class PetDateUtil {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String UTC_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private static final String[] CONSTELLATIONS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    /** The first day of the next sign in each month (January to December). */
    private static final int[] CONSTELLATION_EDGE_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    private PetDateUtil() {
    }

    /**
     * Parses a server (UTC, with 'T') or local time text.
     *
     * @throws ParseException when the text is empty or not a date
     */
    public static Date parseDate(String date) throws ParseException {
        if (date == null) {
            throw new ParseException("No date", 0);
        }
        String text = date.trim();
        String compact = text.replaceAll("\\s+(?=T)", "");
        if (compact.length() >= 19 && compact.charAt(10) == 'T') {
            SimpleDateFormat format = new SimpleDateFormat(UTC_PATTERN, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format.parse(compact.substring(0, 19));
        }
        if (text.length() >= 19) {
            return new SimpleDateFormat(DEFAULT_PATTERN, Locale.US).parse(text.substring(0, 19));
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(text);
    }

    private static Date parseOrNull(String date) {
        try {
            return parseDate(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Re-formats a time text in local time with the given pattern; "" when it is not a date.
     */
    public static String convertStr2Format(String date, String pattern) {
        Date parsed = parseOrNull(date);
        return parsed == null ? "" : date2Str(parsed, pattern);
    }

    /**
     * A calendar at the given local "yyyy-MM-dd HH:mm:ss" text; now when the text is not a date.
     */
    public static Calendar str2Calendar(String date) {
        Calendar calendar = Calendar.getInstance();
        Date parsed = parseOrNull(date);
        if (parsed != null) {
            calendar.setTime(parsed);
        }
        return calendar;
    }

    public static Calendar millis2Calendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    public static String date2Str(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String date2Str(Date date) {
        return date2Str(date, DEFAULT_PATTERN);
    }

    public static String getStandardTime(long millis, String pattern) {
        return date2Str(new Date(millis), pattern);
    }

    public static String getStandardTime(long millis) {
        return getStandardTime(millis, DEFAULT_PATTERN);
    }

    public static String getTimeWithMillis(long millis) {
        return getStandardTime(millis, "yyyy-MM-dd HH:mm:ss.SSS");
    }

    /**
     * The picked day at the current local time of day, in millis.
     */
    public static long getDetailTime(LocalDate localDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(localDate.getYear(), localDate.getMonthValue() - 1, localDate.getDayOfMonth());
        return calendar.getTimeInMillis();
    }

    /**
     * A local time text (or a server time) as the server's UTC text; "" when it is not a date.
     */
    public static String getUTCTimeString(String localDateTime) {
        Date parsed = parseOrNull(localDateTime);
        return parsed == null ? "" : getUTCTimeString(parsed);
    }

    public static String getUTCTimeString(Date date) {
        SimpleDateFormat format = new SimpleDateFormat(UTC_PATTERN, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date) + "Z";
    }

    /**
     * Whole years from the date to today; 0 for a date in the future.
     */
    public static int getAge(Date birthday) {
        Calendar born = Calendar.getInstance();
        born.setTime(birthday);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == born.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return Math.max(age, 0);
    }

    /**
     * The zodiac sign of the date.
     */
    public static String getConstellation(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return day < CONSTELLATION_EDGE_DAYS[month] ? CONSTELLATIONS[month] : CONSTELLATIONS[month + 1];
    }

    /**
     * How long ago a comment was written: 刚刚, N分钟前, N小时前, N天前 within a month, else its date.
     */
    public static String getCommentTime(String createTime) {
        Date created = parseOrNull(createTime);
        if (created == null) {
            return "";
        }
        long passed = System.currentTimeMillis() - created.getTime();
        if (passed < MINUTE) {
            return "刚刚";
        } else if (passed < HOUR) {
            return passed / MINUTE + "分钟前";
        } else if (passed < DAY) {
            return passed / HOUR + "小时前";
        } else if (passed < 30 * DAY) {
            return passed / DAY + "天前";
        }
        return date2Str(created, "yyyy-MM-dd");
    }
}
