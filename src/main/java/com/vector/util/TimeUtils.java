/*
 * Converts between epoch milliseconds, calendar fields, yyyyMMdd integers and Chinese display
 * strings. Each call builds a new SimpleDateFormat or Calendar in the device's default time zone,
 * so results depend on device settings. Relative displays compare against
 * System.currentTimeMillis() at the moment of the call.
 */
package com.vector.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeUtils {
    public static String getGoalStartTime(long time) {
        SimpleDateFormat f = new SimpleDateFormat("HH:mm", Locale.CHINA);

        return f.format(time);
    }
    public static long convertToTimestamp(int year, int month, int day) {
        Calendar c = Calendar.getInstance();

        // Calendar months are zero-based, so the one-based month is shifted down. The time is set
        // to midnight with milliseconds cleared.
        c.set(year, month - 1, day, 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);

        return c.getTimeInMillis();
    }
    public static String getOkrDate(Long time, String nullStr) {
        if (time == null) {
            return nullStr;
        }

        SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);

        return f.format(time);
    }
    public static String getGoalShowTime(long time) {
        long now = System.currentTimeMillis();

        // Both times are cut to whole seconds before subtracting, then divided down to whole
        // minutes. For example, 125 minutes ago gives "2小时5分钟".
        int minute = (int) ((now / 1000l) - (time / 1000l)) / 60;

        if (minute < 60) {
            return minute + "分钟";
        } else {
            int minut = minute % 60;

            return ((minute / 60) + "小时") + (minut + "分钟");
        }
    }

    /**
     * Non-positive input yields the bare string "0" with no unit. Whole hours drop the minute
     * part: 120 gives "2小时" and 135 gives "2小时15分钟".
     */
    public static String getGoalShowTime(int minute) {

        if (minute <= 0) {
            return "0";
        }
        if (minute < 60) {
            return minute + "分钟";
        } else {
            int minut = minute % 60;
            int h = (minute / 60);

            if (minut == 0) {
                return h + "小时";
            }

            return h + "小时" + minut + "分钟";
        }
    }

    /**
     * Picks the first unit under its cutoff: under 60 seconds, under 60 minutes, under 24 hours,
     * under 7 days. For example, 90000 seconds is 25 hours, which is 1 day, giving "1 天前". Seven
     * days or more falls back to a yyyy-MM-dd date, and a future time gives "刚刚".
     */
    public static String getShowTime(long time) {
        long now = System.currentTimeMillis();

        int v = (int) ((now / 1000l) - (time / 1000l));

        if (v <= 0) {
            return "刚刚";
        }

        if (v < 60) {
            return v + " 秒前";
        }

        v = v / 60;

        if (v < 60) {
            return v + " 分钟前";
        }

        v = v / 60;

        if (v < 24) {
            return v + " 小时前";
        }

        v = v / 24;

        if (v < 7) {
            return v + " 天前";
        }

        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        return f.format(time);
    }

    /**
     * Returns 0 for null input or for text not in yyyy-MM-dd HH:mm:ss form.
     */
    public static long getTime(String time) {
        if (time == null) {
            return 0;
        }

        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

        try {
            return f.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Drops leftover seconds and zero-valued parts, and joins the parts that remain with "又". For
     * example, 90060 seconds gives "1天又1小时又1分钟". Anything under 60 seconds gives an empty string.
     */
    public static String getPlanTime(int second) {
        int minute = second / 60;
        int m = minute % 60;

        int hours = minute / 60;
        int h = hours % 24;
        int d = hours / 24;
        StringBuilder sb = new StringBuilder();
        if (d > 0) {
            sb.append(d);
            sb.append("天");
        }

        if (h > 0) {
            if (d > 0) {
                sb.append("又");
            }
            sb.append(h);
            sb.append("小时");
        }
        if (m > 0) {
            if (h > 0) {

                sb.append("又");
            } else if (d > 0) {

                sb.append("又");
            }

            sb.append(m);
            sb.append("分钟");
        }

        return sb.toString();
    }

    public static String getYmd(long time) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        return f.format(time);
    }

    public static int getYmdInt(long time) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);

        String s = f.format(time);

        return Integer.parseInt(s);
    }

    public static long getYmdIntToTime(int ymd) {
        String s = ymd + "";
        // Any text that is not exactly eight characters, such as a negative or short value,
        // returns 0 without parsing.
        if (s.length() != 8) {
            return 0;
        }

        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        try {
            return f.parse(s).getTime();
        } catch (ParseException e) {
            e.printStackTrace();

            return 0;
        }
    }

    public static int getHmInt(long time) {
        SimpleDateFormat f = new SimpleDateFormat("HHmm", Locale.CHINA);

        String s = f.format(time);

        return Integer.parseInt(s);
    }

    public static String getYmdIntToYmd(int ymdi) {

        // Values under eight digits get a placeholder. Otherwise a dash goes in at index 6 first
        // and then at index 4, so the first insert does not shift the second position.
        if (ymdi < 10000000) {
            return "xxxx-xx-xx";
        }

        StringBuilder sb = new StringBuilder(ymdi + "");

        sb.insert(6, '-');
        sb.insert(4, '-');

        return sb.toString();
    }

    public static String getChinaWeek(long t) {
        Calendar c = Calendar.getInstance();

        c.setTimeInMillis(t);

        String s = "";

        switch (c.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                s = "星期天";
                break;
            case Calendar.MONDAY:
                s = "星期一";
                break;
            case Calendar.TUESDAY:
                s = "星期二";
                break;
            case Calendar.WEDNESDAY:
                s = "星期三";
                break;
            case Calendar.THURSDAY:
                s = "星期四";
                break;
            case Calendar.FRIDAY:
                s = "星期五";
                break;
            case Calendar.SATURDAY:
                s = "星期六";
                break;
            default:
                s = "天王盖地虎";
                break;
        }

        return s;
    }

    /**
     * Maps Calendar's Sunday-first numbering, where Sunday is 1, to Monday=1 through Sunday=7.
     */
    public static int getMeWeek(long t) {
        Calendar c = Calendar.getInstance();

        c.setTimeInMillis(t);

        int s = c.get(Calendar.DAY_OF_WEEK);

        if (s == Calendar.SUNDAY) {
            s = 7;
        } else {
            s--;
        }

        return s;
    }

    public static long getMonTimestamp(long time) {
        // Cutting to whole seconds here is what leaves the millisecond field at zero, because the
        // later set() call resets only the date and clock fields. The result is midnight on the
        // Monday of the Monday-first week that contains time.
        time = time / 1000l;
        time = time * 1000l;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setWeekDate(c.getWeekYear(), c.get(Calendar.WEEK_OF_YEAR), Calendar.MONDAY);


        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        c.set(year, month, day, 0, 0, 0);

        return c.getTimeInMillis();
    }

    public static int getMonthOffset(long startTime) {
        Calendar now = Calendar.getInstance();

        now.setTimeInMillis(System.currentTimeMillis());

        int sy = now.get(Calendar.YEAR);
        int sm = now.get(Calendar.MONTH);

        Calendar futre = Calendar.getInstance();

        futre.setTimeInMillis(startTime);

        int fy = futre.get(Calendar.YEAR);
        int fm = futre.get(Calendar.MONTH);

        // Counts calendar months from startTime to now and ignores days. A November start read in
        // the following February gives 12 + (1 - 10) = 3. A start later than now gives a negative
        // offset.
        int ret = (sy - fy) * 12;

        ret += (sm - fm);

        return ret;
    }
}
