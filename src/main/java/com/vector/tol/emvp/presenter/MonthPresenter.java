/*
 * Builds the month view: a calendar grid of daily coin records, a pie breakdown of minutes per
 * category, a per-day line series and the month's summary text, and it uploads that summary. Event
 * 1 stores the month and loads it, and event 2 reloads the stored month, so it needs an earlier 1.
 * Event 114 encrypts and uploads a summary. Loading chains the summary fetch into the coin count
 * on an io thread and computes the pie data there. The grid and line entries are then built on the
 * main thread, and one event carrying all of it is published.
 */
package com.vector.tol.emvp.presenter;

import com.github.mikephil.charting.data.Entry;
import com.vector.emvp.etp.EtpEvent;
import com.vector.emvp.network.ResultHelper;
import com.vector.emvp.presenter.BasePresenter;
import com.vector.tol.dto.PieEntryDto;
import com.vector.tol.emvp.event.WeekEvent;
import com.vector.tol.emvp.service.CoinService;
import com.vector.tol.emvp.service.GoalService;
import com.vector.tol.entity.CoinGoalEntity;
import com.vector.tol.entity.DaysCoin;
import com.vector.tol.entity.GoalStepEntity;
import com.vector.tol.entity.Month;
import com.vector.tol.exception.EncodeException;
import com.vector.tol.greendao.model.CoinCategory;
import com.vector.tol.manager.CoinCategoryManager;
import com.vector.tol.manager.UserManager;
import com.vector.tol.ui.adapter.entity.CustomMultiItem;
import com.vector.tol.util.AesUtils;
import com.vector.tol.util.CoinUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Inject;

public class MonthPresenter extends BasePresenter {

    private final UserManager mUserManager;
    private final CoinService mCoinService;
    private final GoalService mGoalService;
    /**
     * Month being shown; set only by event 1 and read by every later load and sync.
     */
    private Month mMonthDate;
    /**
     * Pie slices built in the map step on the io thread and read by the subscriber; rebuilt on
     * every load.
     */
    private List<PieEntryDto> mEntriesDto;
    /**
     * One line-chart point per day of the month, with x the yyyymmdd int and y that day's coin
     * total.
     */
    private List<Entry> mLineEntries;
    private boolean isThisMonth;
    /**
     * Decoded summary text and its local status, taken from the first stored step; both are null
     * when none exists.
     */
    private String mWeekSummary;
    private Integer mWeekSummaryLocalStatus;

    @Inject
    public MonthPresenter(UserManager userManager,
                          CoinService coinService,
                          GoalService goalService) {
        mUserManager = userManager;
        mCoinService = coinService;
        mGoalService = goalService;
    }

    @Override
    public void request(EtpEvent event) {
        switch (event.getEventId()) {
            case 1: {
                mMonthDate = event.getBody(Month.class);
                isThisMonth = event.getBody(Boolean.class);
                break;
            }
            case 2: {
                // Keeps the stored month and falls out of the switch to reload it.
                break;
            }
            case 114: {//同步本月总结到云端
                // The summary is stored as a single completed step whose content is the text.
                List<GoalStepEntity> goalSteps = new ArrayList<>(1);
                GoalStepEntity step = new GoalStepEntity();
                step.setContent(event.getBody(String.class));
                step.setCompleted(true);
                goalSteps.add(step);

                List<GoalStepEntity> encodeSteps = null;
                try {
                    // Steps are encrypted with the user's AES key before upload; an
                    // EncodeException fails the event.
                    encodeSteps = AesUtils.encodeGoalStepEntity(goalSteps, UserManager.sBase64AesKey);
                } catch (EncodeException e) {
                    fail(event, e.getMessage());
                }
                // The key is built by string concatenation, not arithmetic: month 3 appends "3"
                // and month 11 appends "11", with no zero padding.
                mGoalService.syncCoinGoal(mMonthDate.getYear()+""+mMonthDate.getMonth(),encodeSteps).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            success(event,response.getMessage());
                        },throwable -> {
                            fail(event, ResultHelper.parseErrorResult(throwable).getMessage());
                        });
                // Returns so that the load below runs only for events 1 and 2.
                return;
            }
            default:
                return;
        }
        // Fetches the stored summary under the same key that the sync uses.
        mGoalService.getCoinGoal(mMonthDate.getYear()+""+mMonthDate.getMonth()).flatMap(coinGoalEntityResultEntity -> {
            CoinGoalEntity coinGoal = coinGoalEntityResultEntity.getData();
            // Cleared first so that a month without a summary does not show the previous month's
            // text.
            mWeekSummary = null;
            mWeekSummaryLocalStatus = null;
            if(coinGoal!=null){
                List<GoalStepEntity> list = coinGoal.getList();
                if(list!=null&&!list.isEmpty()){
                    AesUtils.decodeGoalStepEntity(list,UserManager.sBase64AesKey);
                    mWeekSummary = list.get(0).getContent();
                    mWeekSummaryLocalStatus = list.get(0).getLocalStatus();
                }
            }
            // Dates are yyyymmdd ints: for month 3 with 31 days the range runs from year*10000+301
            // through year*10000+331.
            return mCoinService.countCoin(mMonthDate.getYear() * 10000 + mMonthDate.getMonth() * 100 + 1,
                    mMonthDate.getYear() * 10000 + mMonthDate.getMonth() * 100 + mMonthDate.getMaxDay());
        }).map(resultEntity -> {
            List<DaysCoin> list = resultEntity.getData().getList();
            AesUtils.decodeDayCoins(list, UserManager.sBase64AesKey);
            // All day records are flattened into single coins and grouped by category id.
            Map<Long, List<DaysCoin.DayCoin>> map = list.stream()
                    .flatMap(daysCoin -> daysCoin.getCoins().stream())
                    .collect(Collectors.groupingBy(DaysCoin.DayCoin::getCategoryId));
            mEntriesDto = new ArrayList<>();
            AtomicInteger getCoinTotal = new AtomicInteger();
            map.forEach((categoryId, coins) -> {
                CoinCategory coinCategory = CoinCategoryManager.mCoinCategories.get(categoryId);
                // Categories missing from CoinCategoryManager are skipped, so their minutes count
                // neither as a slice nor toward the total.
                if (coinCategory == null) {
                    return;
                }
                int minutes = 0;
                for (DaysCoin.DayCoin coin1 : coins) {
                    minutes += coin1.getMinutes();
                }
                getCoinTotal.addAndGet(minutes);
                // OR with 0xFF000000 sets the alpha byte to full, so the slice colour is opaque.
                mEntriesDto.add(new PieEntryDto(coinCategory.getId(), minutes, coinCategory.getDescription(), 0xFF000000 | coinCategory.getColor()));
            });
            // Largest slice first.
            mEntriesDto.sort((o1, o2) -> o2.getMinutes() - o1.getMinutes());
            // A month holds maxDay*1440 minutes. With 30 days that is 43200, and if 40000 were
            // recorded, 3200 go into a grey filler slice with id 0, added after the sort so it
            // stays last.
            int nullCoinMinutes = (mMonthDate.getMaxDay() * 1440) - getCoinTotal.get();
            if (nullCoinMinutes > 0) {
                mEntriesDto.add(new PieEntryDto(0L, nullCoinMinutes, "好像忘记了", 0xFFE4E4E4));
            }
            return resultEntity;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultEntity -> {
                    // The grid starts with whatever CoinUtils.getMonthItems returns. Cells are
                    // then appended in rows of seven: type 3 for day-number labels, type 4 for
                    // blank date cells and type 1 for day records.
                    List<CustomMultiItem> monthItems = CoinUtils.getMonthItems();
                    List<DaysCoin> list = resultEntity.getData().getList();
                    Map<Integer, DaysCoin> map = new HashMap<>();
                    //将获得的资源转为Map对象
                    for (DaysCoin coin : list) {
                        map.put(coin.getCoinDate(), coin);
                    }
                    mLineEntries = new ArrayList<>(mMonthDate.getMaxDay());
                    // meWeek is the 1-based column of the first day; the columns before it are
                    // padded.
                    int meWeek = mMonthDate.getMeWeek();
                    //填充本月第一天之前
                    //填充星期栏
                    for (int i = 1; i < meWeek; i++) {
                        monthItems.add(new CustomMultiItem("", 3));
                    }
                    for (int i = meWeek; i <= 7; i++) {
                        monthItems.add(new CustomMultiItem((i - meWeek + 1) + "", 3));
                    }

                    //填充第一周日期
                    for (int i = 1; i < meWeek; i++) {
                        monthItems.add(new CustomMultiItem("", 4));
                    }
                    DaysCoin daysCoin;
                    // Day number is the column minus meWeek plus one. A day with no record gets an
                    // empty DaysCoin in the grid and a zero point on the line chart.
                    for (int i = meWeek; i <= 7; i++) {
                        int day = mMonthDate.getYear() * 10000 + mMonthDate.getMonth() * 100 + i - meWeek + 1;
                        daysCoin = map.get(day);
                        if (daysCoin == null) {
                            daysCoin = new DaysCoin();
                            daysCoin.setCoinDate(day);
                            Entry entry = new Entry(day, 0);
                            mLineEntries.add(entry);
                        } else {
                            float getCoinTotalByDayCoin = CoinUtils.getGetCoinTotalByDayCoin(daysCoin.getCoins());
                            Entry entry = new Entry(day, getCoinTotalByDayCoin);
                            mLineEntries.add(entry);
                        }
                        monthItems.add(new CustomMultiItem(daysCoin, 1));
                    }

                    //填充本月第一天之后
                    int maxDay = mMonthDate.getMaxDay();
                    // i is the 1-based grid position, so day = i - meWeek + 1 and the last day
                    // sits at position maxDay + meWeek - 1. With meWeek 3 and 31 days, i runs from
                    // 8 to 33, and no date cells are added after the last day.
                    for (int i = 8; i < maxDay + meWeek; i++) {
                        //填充下周时间栏
                        if ((i - 1) % 7 == 0) {
                            for (int j = 0; j < 7; j++) {
                                int d = i - meWeek + 1 + j;
                                if (d <= maxDay) {
                                    monthItems.add(new CustomMultiItem(d + "", 3));
                                } else {
                                    monthItems.add(new CustomMultiItem("", 3));
                                }
                            }
                        }
                        int day = mMonthDate.getYear() * 10000 + mMonthDate.getMonth() * 100 + i - meWeek + 1;
                        daysCoin = map.get(day);
                        if (daysCoin == null) {
                            daysCoin = new DaysCoin();
                            daysCoin.setCoinDate(day);
                            Entry entry = new Entry(day, 0);
                            mLineEntries.add(entry);
                        } else {
                            float getCoinTotalByDayCoin = CoinUtils.getGetCoinTotalByDayCoin(daysCoin.getCoins());
                            Entry entry = new Entry(day, getCoinTotalByDayCoin);
                            mLineEntries.add(entry);
                        }
                        monthItems.add(new CustomMultiItem(daysCoin, 1));
                    }

                    // Totals the coins of every type-1 cell. A cell whose coin list is null
                    // contributes one category-0 coin of 1440 minutes, a whole day, before
                    // CoinUtils sums the list.
                    float getCoinTotalByDayCoin = CoinUtils.getGetCoinTotalByDayCoin(monthItems.stream().filter(customMultiItem -> customMultiItem.getItemType() == 1)
                            .map(CustomMultiItem::getObject)
                            .flatMap(o -> {
                                DaysCoin coin = ((DaysCoin) o);
                                if (coin.getCoins() == null) {
                                    DaysCoin.DayCoin dayCoin = new DaysCoin.DayCoin();
                                    dayCoin.setCategoryId(0L);
                                    dayCoin.setMinutes(60 * 24);
                                    return Stream.of(dayCoin);
                                } else {
                                    return coin.getCoins().stream();
                                }
                            }).collect(Collectors.toList()));

                    // Publishes a success event whose body is the grid, with the WeekEvent added
                    // as a further body, instead of answering through success().
                    EtpEvent success = EtpEvent.success(event.getEventId(), monthItems);
                    WeekEvent weekEvent = new WeekEvent();
                    weekEvent.setEntriesDto(mEntriesDto);
                    weekEvent.setGetCoinTotal(getCoinTotalByDayCoin);
                    weekEvent.setLineEntries(mLineEntries);
                    weekEvent.setWeekSummary(mWeekSummary);
                    weekEvent.setWeekSummaryLocalStatus(mWeekSummaryLocalStatus);
                    success.addBody(new Object[]{weekEvent});
                    publishEvent(success);
                }, throwable -> {
                    // An error in the summary fetch, the count or the map step ends here with the
                    // parsed message.
                    fail(event, ResultHelper.parseErrorResult(throwable).getMessage());
                });
    }
}
