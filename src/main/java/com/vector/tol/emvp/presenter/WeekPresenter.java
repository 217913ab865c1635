/*
 * Loads and saves one week's review: coin minutes per category for a pie chart, coins per day for
 * a line chart, a list of goal steps and a single week summary. Event 1 stores the week's dates
 * and a flag and then falls through into event 2, which reloads using the stored dates. Events 114
 * and 115 save the summary or the goal steps and also read those dates, so event 1 must come
 * first. Loading chains two goal requests and one coin count, writes intermediate results into
 * fields on the io thread, and the main-thread subscriber packs them into a WeekEvent that is
 * published with the day items.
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

public class WeekPresenter extends BasePresenter {

    private final CoinService mCoinService;

    private final GoalService mGoalService;

    private final UserManager mUserManager;

    /**
     * One chart point per date in mWeekDate, where x is the date value and y is that day's coin
     * total. It is rebuilt on each load.
     */
    private List<Entry> mLineEntries;

    /**
     * Pie slices, one per known category sorted by minutes in descending order, plus a trailing
     * filler slice for the minutes of the week that no category covers.
     */
    private List<PieEntryDto> mEntriesDto;

    private boolean isThisWeek;

    /**
     * Decoded goal steps from the "+7+3" record, or null when the server returns no data or no
     * list.
     */
    private List<GoalStepEntity> mTop3GoalStep;

    /**
     * Summary text and its local status come from the first step of the "+7" record. Both are
     * reset to null at the start of each load.
     */
    private String mWeekSummary;

    private Integer mWeekSummaryLocalStatus;

    /**
     * The week's dates in order. Index 0 builds the goal record keys, and indexes 0 and 6 bound
     * the coin count, so the list needs at least seven entries.
     */
    private List<Integer> mWeekDate;

    @Inject
    public WeekPresenter(UserManager userManager, CoinService coinService, GoalService goalService) {
        mUserManager = userManager;
        mCoinService = coinService;
        mGoalService = goalService;
    }

    @Override
    public void request(EtpEvent etpEvent) {
        switch (etpEvent.getEventId()) {
            case 1:
                // Event 1 carries the dates and the flag. There is no break, so execution
                // continues into event 2 with these values.
                mWeekDate = etpEvent.getBody(List.class);
                isThisWeek = etpEvent.getBody(Boolean.class);
            case 2: {
                // The first request reads the record keyed by the first date followed by the
                // literal suffix "+7+3", which is the same key event 115 saves to.
                mGoalService.getCoinGoal(String.valueOf(mWeekDate.get(0)) + "+7+3")
                        .flatMap(coinGoalEntityResultEntity -> {
                            CoinGoalEntity data = coinGoalEntityResultEntity.getData();
                            List<GoalStepEntity> goalStepEntities = data == null ? null : data.getList();
                            // Null data or a null list leaves the week with no top goal steps.
                            mTop3GoalStep = goalStepEntities;
                            if (goalStepEntities != null) {
                                // The steps are decoded with the user's AES key before anything
                                // reads their content. The field refers to this same list.
                                AesUtils.decodeGoalStepEntity(goalStepEntities, UserManager.sBase64AesKey);
                            }
                            // The second request uses the "+7" key, which is where event 114
                            // writes the summary.
                            return mGoalService.getCoinGoal(String.valueOf(mWeekDate.get(0)) + "+7");
                        })
                        .flatMap(coinGoalEntityResultEntity -> {
                            CoinGoalEntity data = coinGoalEntityResultEntity.getData();
                            // Missing summary data is allowed and leaves the week with no summary.
                            mWeekSummary = null;
                            mWeekSummaryLocalStatus = null;
                            if (data != null) {
                                List<GoalStepEntity> list = data.getList();
                                if (list != null && !list.isEmpty()) {
                                    AesUtils.decodeGoalStepEntity(list, UserManager.sBase64AesKey);
                                    GoalStepEntity goalStepEntity = list.get(0);
                                    mWeekSummary = goalStepEntity.getContent();
                                    mWeekSummaryLocalStatus = goalStepEntity.getLocalStatus();
                                }
                            }
                            return mCoinService.countCoin(mWeekDate.get(0), mWeekDate.get(6));
                        })
                        .map((entity) -> {
                            List<DaysCoin> daysCoins = entity.getData().getList();
                            AesUtils.decodeDayCoins(daysCoins, UserManager.sBase64AesKey);
                            //用于区分类型
                            Map<Long, List<DaysCoin.DayCoin>> allCoinMap = daysCoins.stream().flatMap(daysCoin -> daysCoin.getCoins().stream()).collect(Collectors.groupingBy(DaysCoin.DayCoin::getCategoryId));
                            mEntriesDto = new ArrayList<>();
                            AtomicInteger haveCoinMinutes = new AtomicInteger();
                            allCoinMap.forEach((k, v) -> {
                                // A category missing from CoinCategoryManager is skipped. Its
                                // minutes are not added to haveCoinMinutes, so they end up inside
                                // the filler slice below.
                                CoinCategory coinCategory = CoinCategoryManager.mCoinCategories.get(k);
                                if (coinCategory == null) {
                                    //分类不存在了，就不显示
                                    return;
                                }
                                int minutes=0;
                                for (DaysCoin.DayCoin dayCoin : v) {
                                    minutes+=  dayCoin.getMinutes();
                                }
                                haveCoinMinutes.addAndGet(minutes);
                                // ORing with 0XFF000000 sets the alpha byte to full, so a stored
                                // color without alpha still draws opaque; for example, 0x3366CC
                                // becomes 0xFF3366CC.
                                PieEntryDto pieEntry = new PieEntryDto(coinCategory.getId(), minutes, coinCategory.getDescription(), 0XFF000000 | coinCategory.getColor());
                                mEntriesDto.add(pieEntry);
                            });
                            // The largest slice comes first. Sorting before the filler is added
                            // keeps the filler at the end.
                            mEntriesDto.sort((o1, o2) -> o2.getMinutes() - o1.getMinutes());
                            // 10080 is 7 * 24 * 60. If the known categories sum to 9000 minutes,
                            // the filler slice gets 1080; if they reach or pass 10080, no filler
                            // slice is added.
                            int nullCoinMinutes = 10080 - haveCoinMinutes.get(); // 10080: 一周的分钟数
                            if (nullCoinMinutes > 0) {
                                PieEntryDto pieEntry = new PieEntryDto(0L, nullCoinMinutes, "好像忘记了", -1776412);
                                mEntriesDto.add(pieEntry);
                            }
                            return entity;
                        })
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(daysCoinListEntityResultEntity -> {
                                    // Runs on the main thread. It starts from the items that
                                    // CoinUtils.getItems builds for the dates, then adds one
                                    // type-1 item per date, and builds the line entries in the
                                    // same date order. A date the server did not return gets a
                                    // blank DaysCoin holding only that date, and a y value of 0.
                                    List<CustomMultiItem> items = CoinUtils.getItems(mWeekDate);
                                    List<DaysCoin> daysCoins = daysCoinListEntityResultEntity.getData().getList();
                                    Map<Integer, DaysCoin> map = new HashMap<>();
                                    // If two records share a date, the later one in the list wins.
                                    for (DaysCoin daysCoin : daysCoins) {
                                        map.put(daysCoin.getCoinDate(), daysCoin);
                                    }
                                    mLineEntries = new ArrayList<>(7);
                                    for (Integer date :
                                            mWeekDate) {
                                        Entry entry;
                                        DaysCoin daysCoin = map.get(date);
                                        if (daysCoin == null) {
                                            daysCoin = new DaysCoin();
                                            daysCoin.setCoinDate(date);
                                            entry = new Entry(date, 0);
                                            mLineEntries.add(entry);
                                        } else {
                                            float getCoinTotal = CoinUtils.getGetCoinTotalByDayCoin(daysCoin.getCoins());
                                            entry = new Entry(date, getCoinTotal);
                                            mLineEntries.add(entry);
                                        }
                                        CustomMultiItem item = new CustomMultiItem(daysCoin, 1);
                                        items.add(item);
                                    }
                                    // The week's coin total is taken over all type-1 items. Any
                                    // item whose DaysCoin has no coins, such as the blanks added
                                    // above, contributes one category-0 coin of 1440 minutes,
                                    // which is a full day.
                                    float getCoinTotal = CoinUtils.getGetCoinTotalByDayCoin(items.stream().filter((CustomMultiItem item) -> item.getItemType() == 1).map(CustomMultiItem::getObject).flatMap((weekItem) -> {
                                        DaysCoin weekDaysCoin = (DaysCoin) weekItem;
                                        if (weekDaysCoin.getCoins() == null) {
                                            DaysCoin.DayCoin dayCoin = new DaysCoin.DayCoin();
                                            dayCoin.setCategoryId(0L);
                                            dayCoin.setMinutes(1440);
                                            return Stream.of(dayCoin);
                                        } else {
                                            return weekDaysCoin.getCoins().stream();
                                        }
                                    }).collect(Collectors.toList()));
                                    // Results go out through publishEvent rather than success().
                                    // The event carries the items as its body and the WeekEvent as
                                    // an added body.
                                    EtpEvent obtain = EtpEvent.success(etpEvent.getEventId(), items);
                                    WeekEvent weekEvent = new WeekEvent();
                                    weekEvent.setEntriesDto(mEntriesDto);
                                    weekEvent.setGetCoinTotal(getCoinTotal);
                                    weekEvent.setLineEntries(mLineEntries);
                                    weekEvent.setGoalStepEntities(mTop3GoalStep);
                                    weekEvent.setWeekSummary(mWeekSummary);
                                    weekEvent.setWeekSummaryLocalStatus(mWeekSummaryLocalStatus);
                                    obtain.addBody(weekEvent);
                                    publishEvent(obtain);
                                },
                                throwable -> fail(etpEvent, ResultHelper.parseErrorResult(throwable).getMessage()));
                break;
            }
            case 115: {
                // The body is the list of goal steps to save. Each step is encoded with the user's
                // AES key and the list is synced under the "+7+3" key that loading reads back.
                List<GoalStepEntity> top4GoalStep = etpEvent.getBody(List.class);

                List<GoalStepEntity> encodeTop4GoalStep = null;
                try {
                    encodeTop4GoalStep = AesUtils.encodeGoalStepEntity(top4GoalStep, UserManager.sBase64AesKey);
                } catch (EncodeException e) {
                    fail(etpEvent, e.getMessage());
                    // An encoding failure is reported with fail(), and the break leaves the switch
                    // so nothing is sent.
                    break;
                }

                // 提交本周的规划
                mGoalService.syncCoinGoal(String.valueOf(mWeekDate.get(0)) + "+7+3", encodeTop4GoalStep)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(stringResultEntity -> success(etpEvent, stringResultEntity.getMessage()),
                                throwable -> fail(etpEvent, ResultHelper.parseErrorResult(throwable).getMessage()));
                break;
            }
            case 114: {
                // The summary is saved as a one-step list whose single step holds the text and is
                // marked completed. It is encoded and synced to the "+7" key, where loading reads
                // the content and local status of the first step.
                String goalContent = etpEvent.getBody(String.class);
                List<GoalStepEntity> goalSteps = new ArrayList<>(1);
                GoalStepEntity goalStepEntity = new GoalStepEntity();
                goalStepEntity.setContent(goalContent);
                goalStepEntity.setCompleted(true);
                goalSteps.add(goalStepEntity);
                List<GoalStepEntity> encodeGoalSteps = null;
                try {
                    encodeGoalSteps = AesUtils.encodeGoalStepEntity(goalSteps, UserManager.sBase64AesKey);
                } catch (EncodeException e) {
                    fail(etpEvent, e.getMessage());
                    // Return has the same effect as the break in event 115, because nothing
                    // follows the switch.
                    return;
                }
                // 提交本周的规划
                mGoalService.syncCoinGoal(String.valueOf(mWeekDate.get(0)) + "+7", encodeGoalSteps)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(stringResultEntity -> success(etpEvent, stringResultEntity.getMessage()),
                                throwable -> fail(etpEvent, ResultHelper.parseErrorResult(throwable).getMessage()));
                break;
            }
        }
    }
}
