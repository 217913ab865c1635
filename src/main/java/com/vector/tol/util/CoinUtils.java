/*
 * Helpers for "coin" time entries, where a clock time is an int in hhmm form (930 is 9:30) and a
 * date is an int in yyyyMMdd form. They score a day's effort from entry minutes and category ids,
 * describe a month (first weekday, day count) and a week (seven dates), and format and parse hhmm
 * values. They also step an entry's start or end by grid slots while keeping start before end.
 * Every stepping method finishes with updateMinutes, so a coin's minutes stay equal to end minus
 * start; showTime(Coin) also fills missing minutes the same way.
 */
package com.vector.tol.util;

import com.blankj.utilcode.util.StringUtils;
import com.vector.tol.entity.DaysCoin;
import com.vector.tol.entity.Month;
import com.vector.tol.exception.CoinParserException;
import com.vector.tol.greendao.model.Coin;
import com.vector.tol.ui.adapter.entity.CustomMultiItem;
import com.vector.util.TimeUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class CoinUtils {

    /**
     * 获取当天的努力值 = 当天开始计时和结束计时的所有分钟数 累计 / 30
     * @param coins 当天的CoinArr
     * @return 当天的努力值
     */
    public static float getGetCoinTotalByDayCoin(List<DaysCoin.DayCoin> coins) {
        if (coins == null || coins.isEmpty()) {
            return 0;
        }
        int minal = 0;
        int size = coins.size();
        // 分类0、1不计；分类5扣减；分类6不计；其余计入
        for (int i = 0; i < size; i++) {
            DaysCoin.DayCoin coin = coins.get(i);
            String think = coin.getThink();
            if (think != null && !think.trim().isEmpty()) { // 有写思考与感悟
                minal += coin.getMinutes();
            }
            int categoryId = (int) coin.getCategoryId();
            if (categoryId != 0 && categoryId != 1) {
                if (categoryId == 5) {
                    minal -= coin.getMinutes();
                } else if (categoryId != 6){
                    minal += coin.getMinutes();
                }
            }
        }
        // Divides by 30 and rounds half up to one decimal, so 100 minutes gives 3.3 and 45 gives
        // 1.5. A total can be negative when category-5 minutes dominate.
        return new BigDecimal(minal).divide(new BigDecimal(30), 1, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * @param coins 当天的所有任务coins
     * @return 努力值 = 当天开始计时和结束计时的所有分钟数 累计 / 30  ==> 0.xx型
     */
    public static BigDecimal getGetCoinTotal(List<Coin> coins) {
        if (coins == null || coins.isEmpty()) { // 空值是0
            return BigDecimal.ZERO;
        }
        int minal = 0;
        int size = coins.size();
        // 分类0、1不计；分类5扣减；分类6不计；其余计入
        for (int i = 0; i < size; i++) {
            Coin coin = coins.get(i);
            String think = coin.getThink();
            if (think != null && !think.trim().isEmpty()) { // 有写思考与感悟
                minal += coin.getMinutes();
            }
            int categoryId = coin.getCategoryId().intValue();
            if (categoryId != 0 && categoryId != 1){
                if (categoryId == 5){
                    minal -= coin.getMinutes();
                } else if (categoryId != 6) {
                    minal += coin.getMinutes();
                }
            }
        }
        // Returns a BigDecimal of scale 1 rather than a float.
        return new BigDecimal(minal).divide(new BigDecimal(30),1, RoundingMode.HALF_UP);
    }

    private static boolean isLeapYear( long year ){
        // (year & 3) == 0 tests divisibility by 4, and century years count only when divisible by
        // 400, so 1900 is false and 2000 is true.
        return (year&3)==0 && (year%100!=0 ||( year%400==0));
    }


    /**
     * @param monthOffset 0表示当前月，1表示上个月，2表示前2个月
     * @return  本月的信息
     */
    public static Month getMonthDate(int monthOffset) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Calendar.add crosses year bounds, so an offset of 1 in January gives December of the
        // previous year.
        calendar.add(Calendar.MONTH, -monthOffset);
        // Moves to day 1 after the shift, so the weekday below is that of the month's first day,
        // whatever day clamping add did.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        // 获取周第一天是周一，而不是默认的周日；周日记为7
        int meWeek = weekDay != 1 ? (weekDay - 1) : 7;
        Month month = new Month();
        month.setYear(calendar.get(Calendar.YEAR));
        month.setMonth(calendar.get(Calendar.MONTH) + 1);
        month.setMeWeek(meWeek);
        // Calendar.MONTH is 0-based, hence the +1. February's length depends on isLeapYear.
        switch(calendar.get(Calendar.MONTH)+1){
            case 2:
                month.setMaxDay(isLeapYear(calendar.get(Calendar.YEAR)) ? 29 : 28);
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                month.setMaxDay(30);
                break;
            default:
                month.setMaxDay(31);
                break;
        }
        return month;
    }

    /**
     *
     * @param timeInMillis 毫秒的时间戳
     * @param weekOffset 周偏移
     * @return 该周每天的日期（yyyyMMdd）
     */
    public static List<Integer> getOneWeekDate(long timeInMillis, int weekOffset) {
        int meWeek = TimeUtils.getMeWeek(timeInMillis);
        // With weekOffset 0, dt lands (7 - meWeek) days after timeInMillis; each extra offset
        // moves it back seven more days. For example, meWeek 3 puts it 4 days ahead. Days are
        // fixed 86,400,000 ms steps.
        long dt = (timeInMillis - (meWeek + (weekOffset - 1) * 7L) * 86400000L);
        List<Integer> days = new ArrayList<>(7);
        days.add(TimeUtils.getYmdInt(dt));
        for (int i = 0; i < 6; i++) {
            dt -= 86400000L;
            days.add(TimeUtils.getYmdInt(dt));
        }
        // The dates were collected newest first, so reversing makes index 0 the earliest and index
        // 6 dt's date, the order getItems reads them in.
        Collections.reverse(days);
        return days;
    }

    /**
     *  [9:00 , 10:00] = 1小时
     * @param coin 一个任务
     * @return 如上
     */
    public static String showTime(Coin coin) {
        StringBuilder sb = new StringBuilder("[");
        int startTime = coin.getStartTime();
        // Formats hhmm as h:mm: 7 gives "0:07", 45 gives "0:45", and 905 gives "9:05".
        if (startTime < 10) {
            sb.append("0:0").append(startTime);
        } else if (startTime < 100) {
            sb.append("0:").append(startTime);
        } else {
            sb.append(startTime / 100).append(":");
            int s = startTime % 100;
            if (s < 10) sb.append("0"); // 不足10分钟，补0
            sb.append(s);
        }
        sb.append(" , ");
        int endTime = coin.getEndTime();
        if (endTime < 10) {
            sb.append("0:0").append(endTime);
        } else if (endTime < 100) {
            sb.append("0:").append(endTime);
        } else {
            sb.append(endTime / 100).append(":");
            int s = endTime % 100;
            if (s < 10) sb.append("0"); // 不足10分钟，补0
            sb.append(s);
        }
        sb.append("] = ");
        // Fills in a missing duration from start and end, changing the coin itself. Start 900 and
        // end 1030 give "[9:00 , 10:30] = 1小时30分钟".
        if (coin.getMinutes() == null) {
            updateMinutes(coin);
        }
        Integer minutes = coin.getMinutes();
        int h = minutes / 60;
        if (h > 0) {
            sb.append(h).append("小时");
        }
        int m = minutes % 60;
        if (m > 0) {
            sb.append(m).append("分钟");
        }
        return sb.toString();
    }

    /**
     * coin 开始时间 +
     * @param coin 任务
     * @param min 每格时间
     * @param num 时间加多少
     * @param limit 加时间最大只能到什么时候
     */
    public static void startTimePlus(Coin coin, int min, int num, int limit) {
        Integer startTime = coin.getStartTime();
        int m = startTime % 100; //r<60
        int h = startTime / 100;
        // Snaps the minutes down to the grid, then adds num slots. With min 15 and num 1, 907
        // gives 915, while 950 gives realMin 60 and carries to 1000.
        int realMin = (m / min + num) * min; // 分钟对齐到每格时间的整数倍，满60进位到小时
        startTime = h * 100 + (realMin / 60) * 100 + realMin % 60;
        coin.setStartTime(startTime);
        // Reaching or passing the end puts start at end and steps it back one slot. Here limit is
        // only passed on as startTimeReduce's floor; nothing caps start from above.
        if (coin.getStartTime() >= coin.getEndTime()) {
            coin.setStartTime(coin.getEndTime());
            startTimeReduce(coin, min, 1, limit);
        }
        updateMinutes(coin);
    }

    /**
     * coin 开始时间 -
     * @param coin 任务
     * @param min 每格时间
     * @param num 时间减多少
     * @param limit 减时间最小只能到什么时候
     */
    public static void startTimeReduce(Coin coin, int min, int num, int limit) {
        Integer startTime = coin.getStartTime();
        int h = startTime / 100;
        int m = startTime % 100;
        // 原来的数值不是整份时间，先对齐
        int i = m % min;
        if (i > 0) {
            m -= i;
            num --;
        }
        int total = h * 60 + m - num * min;
        // m cannot go below zero for a non-negative start. Stepping back past midnight makes total
        // negative instead, and the limit check below then raises the start.
        if (m < 0) total = 0;
        // 重新计算开始时间
        startTime = (total / 60) * 100 + total % 60;
        coin.setStartTime(startTime);
        if (coin.getStartTime() < limit) {
            coin.setStartTime(limit);
        }
        updateMinutes(coin);
    }

    /**
     * coin 结束时间 +
     * @param coin 任务
     * @param min 每格时间
     * @param num 时间加多少
     * @param limit 加时间最大只能到什么时候
     */
    public static void endTimePlus(Coin coin, int min, int num, int limit) {
        Integer endTime = coin.getEndTime();
        int m = endTime % 100; //r<60
        int h = endTime / 100;
        // Same snapping and carry as startTimePlus: with min 15, 2345 plus one slot gives 2400,
        // which a limit of 2400 still allows.
        int realMin = (m / min + num) * min; // 分钟对齐到每格时间的整数倍，满60进位到小时
        endTime = h * 100 + (realMin / 60) * 100 + realMin % 60;
        coin.setEndTime(endTime);
        if (coin.getEndTime() > limit) {
            coin.setEndTime(limit);
        }
        updateMinutes(coin);
    }

    /**
     * coin 结束时间 -
     * @param coin 任务
     * @param min 每格时间
     * @param num 时间减多少
     * @param limit 减时间最小只能到什么时候
     */
    public static void endTimeReduce(Coin coin, int min, int num, int limit) {
        Integer endTime = coin.getEndTime();
        int h = endTime / 100;
        int m = endTime % 100;
        // 原来的数值不是整份时间，先对齐
        int i = m % min;
        if (i > 0) {
            m -= i;
            num --;
        }
        int total = h * 60 + m - num * min;
        if (m < 0) total = 0;
        endTime = (total / 60) * 100 + total % 60;
        coin.setEndTime(endTime);
        // Ending at or before start resets end to start and steps it forward one slot. The entry
        // stays at least one slot long unless limit caps it. Start 900, end 915, one step back
        // gives 915 again.
        if (coin.getEndTime() <= coin.getStartTime()) {
            coin.setEndTime(coin.getStartTime());
            endTimePlus(coin, min, 1, limit);
        }
        updateMinutes(coin);
    }

    public static int timeReduce(int coinTime, int minutes) {
        // Subtracts minutes from an hhmm value and borrows whole hours. 905 minus 20 gives -15,
        // one hour is borrowed, and the result is 845. When the borrow drops below hour 0, as with
        // 10 minus 30, the result is 0.
        int min = coinTime % 100 - minutes;
        // 分钟不够减时向小时借位
        if (min < 0) {
            int add = (-min + 59) / 60;
            coinTime -= add * 100;
            if (coinTime < 0) {
                return 0;
            }
            min += add * 60;
        }
        return (coinTime / 100) * 100 + min;
    }

    public static int timePlus(int coinTime, int minutes) {
        // Adds minutes and carries whole hours: 950 plus 20 gives 1010. Nothing wraps at midnight,
        // so 2350 plus 20 gives 2410.
        int min = coinTime % 100 + minutes;
        // 分钟满60进位到小时
        return (coinTime / 100) * 100 + (min / 60) * 100 + (min % 60);
    }

    public static Coin clone(Coin c) {
        // Field-by-field copy through the all-arguments constructor. The argument order must match
        // that constructor's parameter order.
        return new Coin(
                c.getId(),
                c.getUserId(),
                c.getCoinDate(),
                c.getStartTime(),
                c.getEndTime(),
                c.getMinutes(),
                c.getCategoryId(),
                c.getGoalId(),
                c.getContent(),
                c.getStatus(),
                c.getUpdated(),
                c.getEncrypt(),
                c.getLocalStatus(),
                c.getThink()
        );
    }

    public static int parseShowTime(String userInput) throws CoinParserException {
        // 24:00 is the only accepted value outside 0:00 to 23:59, giving an end-of-day 2400 that
        // showTime(int) prints back as "24:00".
        if (userInput.equals("24:00")) return 2400; // 24:00 -> 2400
        // Accepts one colon with integer parts, so "9:05" and "7:5" give 905 and 705. "9:" splits
        // into one part and is rejected.
        String[] split = userInput.split(":");
        if (split.length != 2) {
            throw new CoinParserException("时间格式错误：" + userInput);
        }
        String h = split[0];
        String m = split[1];
        int hInt;
        int mInt;
        try {
            hInt = Integer.parseInt(h);
            mInt = Integer.parseInt(m);
        } catch (Exception e) {
            throw new CoinParserException("时间格式错误：" + userInput);
        }
        if (hInt < 0 || hInt > 23) {
            throw new CoinParserException("时间格式错误：" + userInput);
        }
        if (mInt < 0 || mInt > 59) {
            throw new CoinParserException("时间格式错误：" + userInput);
        }
        return hInt * 100 + mInt;
    }

    public static String showTime(int coinTime) {
        StringBuilder sb = new StringBuilder();
        // Same h:mm layout as showTime(Coin). For any value in the accepted range,
        // parseShowTime(showTime(x)) returns x; 5 prints as "0:05" and parses back to 5.
        if (coinTime < 10) {
            sb.append("0:0").append(coinTime);
        } else if (coinTime < 100) {
            sb.append("0:").append(coinTime);
        } else {
            sb.append(coinTime / 100).append(":");
            int m = coinTime % 100;
            if (m < 10) {
                sb.append("0");
            }
            sb.append(m);
        }
        return sb.toString();
    }

    public static List<CustomMultiItem> getItems(List<Integer> days) {
        // A label cell, seven day cells labelled Monday to Sunday from days 0 to 6, then a closing
        // item. The list must hold at least seven dates.
        List<CustomMultiItem> items = new ArrayList<>(14);
        items.add(new CustomMultiItem("时间段", 3));
        addItem(items, days.get(0), "一");
        addItem(items, days.get(1), "二");
        addItem(items, days.get(2), "三");
        addItem(items, days.get(3), "四");
        addItem(items, days.get(4), "五");
        addItem(items, days.get(5), "六");
        addItem(items, days.get(6), "日");
        items.add(new CustomMultiItem(null, 4));
        return items;
    }

    public static List<CustomMultiItem> getMonthItems() {
        // Weekday header starting on Monday, matching the Monday-is-1 meWeek from getMonthDate.
        List<CustomMultiItem> items = new ArrayList<>(38);
        items.add(new CustomMultiItem("一", 3));
        items.add(new CustomMultiItem("二", 3));
        items.add(new CustomMultiItem("三", 3));
        items.add(new CustomMultiItem("四", 3));
        items.add(new CustomMultiItem("五", 3));
        items.add(new CustomMultiItem("六", 3));
        items.add(new CustomMultiItem("日", 3));
        return items;
    }

    private static void addItem(List<CustomMultiItem> items, int date, String dayOfWeek) {
        // Expects an 8-digit yyyyMMdd value. It drops the four year digits and puts a dash after
        // the month, giving MM-dd.
        StringBuilder sb = new StringBuilder(date + "");
        sb.delete(0, 4);
        sb.insert(2, '-');
        CustomMultiItem item = new CustomMultiItem(new String[]{dayOfWeek, sb.toString()}, 3);
        items.add(item);
    }

    public static void updateMinutes(Coin coin) {
        int startTime = coin.getStartTime();
        int endTime = coin.getEndTime();
        // Converts both hhmm values to minutes since midnight: 930 is 570 and 1045 is 645, so the
        // duration is 75. An end before the start gives a negative value.
        int start = startTime / 100 * 60 + startTime % 100;
        int end = endTime / 100 * 60 + endTime % 100;
        coin.setMinutes(end - start);
    }

    public static String showDate(int coinDate) {
        StringBuilder sb = new StringBuilder(10);
        sb.append(coinDate / 10000);
        sb.append("-");
        // After removing the year, MMdd below 1000 means a one-digit month, so a 0 is padded. The
        // same is done for the day below, giving yyyy-MM-dd.
        coinDate %= 10000;
        if (coinDate < 1000) sb.append(0);
        sb.append(coinDate / 100);
        sb.append("-");
        coinDate %= 100;
        if (coinDate < 10) sb.append(0);
        sb.append(coinDate);
        return sb.toString();
    }

    public static String getContentAndThink(Coin coin) {
        String content = coin.getContent() ;
        // The think text is appended under a heading only when isSpace says it is not null or
        // whitespace; otherwise the content is returned as it is.
        if (!StringUtils.isSpace(coin.getThink())) {
            content += ("\n\n「思考与感悟」\n" + coin.getThink());
        }
        return content;
    }

    public static String getContentAndThink(DaysCoin.DayCoin coin) {
        String content = coin.getContent() ;
        if (!StringUtils.isSpace(coin.getThink())) {
            content += ("\n\n「思考与感悟」\n" + coin.getThink());
        }
        return content;
    }

    public static int toCoinTimeIndex(int time) {
        /*
            700: h  7 * 2  mm == 0   14 + 0
            715: h  7 * 2  mm > 0    14 + 1
            730: h  7 * 2  mm > 0    14 + 1
            ==> h * 2 + (mm == 0 ? 0 : 1)
         */
        return time / 100 * 2 + (time % 100 > 0 ? 1 : 0);
    }

}
