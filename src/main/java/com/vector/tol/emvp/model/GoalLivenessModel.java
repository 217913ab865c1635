/*
 * Computes activity statistics either for one goal with its sub goals or, when no goal is given,
 * for all of a user's objective goals. getOkrGoalIds and GoalTopMappingModel turn the goals into a
 * list of goal server ids, which becomes a SQL filter on coin rows that start and end dates can
 * narrow further. Raw SQLite queries on that filter give the total minutes, the number of distinct
 * coin dates and the latest coin date. A further query gives per-day minute sums for a grid of 161
 * days ending on this week's Sunday. Everything is returned in one GoalLivenesItem.
 */
package com.vector.tol.emvp.model;

import android.database.Cursor;

import com.vector.tol.constant.GoalSubType;
import com.vector.tol.greendao.gen.CoinDao;
import com.vector.tol.greendao.gen.GoalDao;
import com.vector.tol.greendao.model.Goal;
import com.vector.tol.ui.adapter.entity.GoalLivenesItem;
import com.vector.ui.view.LivenessColor;
import com.vector.ui.view.LivenessView;
import com.vector.util.TimeUtils;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class GoalLivenessModel {

    private final GoalDao mGoalDao;
    private final CoinDao mCoinDao;

    private final GoalTopMappingModel mGoalTopMappingModel;

    @Inject
    public GoalLivenessModel(GoalDao goalDao, CoinDao coinDao, GoalTopMappingModel goalTopMappingModel) {
        mGoalDao = goalDao;
        mCoinDao = coinDao;
        mGoalTopMappingModel = goalTopMappingModel;
    }

    /**
     * Returns two parallel lists in an Object array, local ids at index 0 and server ids at index
     * 1. They come from the user's objective goals whose status is above -1, and element i of each
     * list comes from the same row.
     */
    private Object[] getOkrGoalIds(Long userId) {
        List<Long> ids = new ArrayList<>();
        List<Long> serverIds = new ArrayList<>();
        Property[] properties = new Property[]{GoalDao.Properties.Id, GoalDao.Properties.ServerId};
        StringBuilder select = new StringBuilder();
        select.append("SELECT ");
        select.append("g.").append(properties[0].columnName).append(",");
        select.append("g.").append(properties[1].columnName);
        select.append(" FROM GOAL g");
        select.append(" WHERE ");
        select.append("g.").append(GoalDao.Properties.Status.columnName).append(" > -1 and ");
        select.append("g.").append(GoalDao.Properties.SubType.columnName).append(" = ? and ");
        select.append("g.").append(GoalDao.Properties.UserId.columnName).append(" = ? ");

        String sql = select.toString();
        Database database = mGoalDao.getDatabase();
        // The subtype code and the user id are bound as arguments, in the order of the two ?
        // placeholders.
        Cursor cursor = database.rawQuery(sql, new String[]{GoalSubType.objective.getCode(), String.valueOf(userId)});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
                serverIds.add(cursor.getLong(1));
            }
            cursor.close();
        }
        return new Object[]{ids, serverIds};
    }

    /**
     * startDate and endDate are compared directly with coin dates; a value of 0 or less leaves
     * that side of the range open.
     */
    public GoalLivenesItem getGoalLiveness(Long userId, Goal goal, int startDate, int endDate) {
        GoalLivenesItem livenesItem = new GoalLivenesItem();
        if (goal == null) {
            // These counts are computed only for the whole-user view: all objective goals with
            // status above -1, and of those the ones with status 1.
            livenesItem.setGoalTotal((int)
                    mGoalDao.queryBuilder().where(GoalDao.Properties.UserId.eq(userId),
                            GoalDao.Properties.Status.gt(-1))
                            .where(GoalDao.Properties.SubType.in(GoalSubType.objective.getCode())).count());

            livenesItem.setGoalCompletedTotal((int)
                    mGoalDao.queryBuilder().where(GoalDao.Properties.UserId.eq(userId),
                            GoalDao.Properties.Status.eq(1))
                            .where(GoalDao.Properties.SubType.in(GoalSubType.objective.getCode())).count());
        } else {
            // -1 marks the goal counts as not computed when a single goal is given.
            livenesItem.setGoalTotal(-1);
            livenesItem.setGoalCompletedTotal(-1);
        }

        // Fallback filter by user id, which stays in use when no goal server ids are found.
        String wherePrefix = CoinDao.Properties.UserId.columnName + " = " + userId;
        List<Long> goalServerIds = null;
        if (goal != null) {
            // Adds to the list returned by getSubGoalServerIds, so that list has to be modifiable.
            goalServerIds = mGoalTopMappingModel.getSubGoalServerIds(goal.getId());
            goalServerIds.add(goal.getServerId());
        } else {
            Object[] objects = getOkrGoalIds(userId);
            @SuppressWarnings("unchecked") List<Long> ids = (List<Long>) objects[0];
            @SuppressWarnings("unchecked") List<Long> serverIds = (List<Long>) objects[1];
            // If the user has no objective goals, the list stays null and the user-id filter stays
            // in place.
            if (!ids.isEmpty()) {
                goalServerIds = mGoalTopMappingModel.getSubGoalServerIds(ids);
                goalServerIds.addAll(serverIds);
            }
        }

        // Replaces the user filter with an IN list over the coin goal id column. For server ids 5
        // and 9, the loop builds " in (5,9," and deleteCharAt drops the trailing comma.
        if (goalServerIds != null && !goalServerIds.isEmpty()) {
            StringBuilder inString = new StringBuilder(" in (");
            for (Long serverId : goalServerIds) {
                inString.append(serverId).append(",");
            }
            inString.deleteCharAt(inString.length() - 1);
            inString.append(")");
            wherePrefix = CoinDao.Properties.GoalId.columnName + inString;
        }
        String[] whereConditions = new String[]{};
        // Only bounds above 0 add a clause. For example, startDate 0 with endDate E gives "<= ?"
        // with E as the only argument, while two positive bounds give "between ? and ?" with two
        // arguments.
        if (startDate > 0 || endDate > 0) {
            if (startDate <= 0) {
                wherePrefix += (" and " + CoinDao.Properties.CoinDate.columnName + " <= ?");
                whereConditions = new String[]{String.valueOf(endDate)};
            } else if (endDate <= 0) {
                wherePrefix += (" and " + CoinDao.Properties.CoinDate.columnName + " >= ?");
                whereConditions = new String[]{String.valueOf(startDate)};
            } else {
                wherePrefix += (" and " + CoinDao.Properties.CoinDate.columnName + " between ? and ?");
                whereConditions = new String[]{String.valueOf(startDate), String.valueOf(endDate)};
            }
        }
        String sumSql = "SELECT SUM(" + CoinDao.Properties.Minutes.columnName + ") FROM COIN WHERE " + wherePrefix;
        int totalMinutes = 0;
        Cursor cursor = mCoinDao.getDatabase().rawQuery(sumSql, whereConditions);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                totalMinutes = cursor.getInt(0);
            }
            cursor.close();
        }
        livenesItem.setTotalMinutes(totalMinutes);

        // One query returns both the latest coin date and the number of distinct dates under the
        // same filter.
        String daySql = "SELECT MAX(" + CoinDao.Properties.CoinDate.columnName + ")"
                + ",COUNT(DISTINCT " + CoinDao.Properties.CoinDate.columnName + ") FROM COIN WHERE " + wherePrefix;

        int totalDays = 0;
        int lastCoinDate = 0;
        cursor = mCoinDao.getDatabase().rawQuery(daySql, whereConditions);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                lastCoinDate = cursor.getInt(0);
                totalDays = cursor.getInt(1);
            }
            cursor.close();
        }
        livenesItem.setTotalDays(totalDays);
        livenesItem.setLastCoinDate(lastCoinDate);

        // Far enough back to cover the first grid cell (up to 160 days), computed in milliseconds. It
        // is added as a literal, so whereConditions still line up with the ? placeholders.
        int firstGridDate = TimeUtils.getYmdInt(System.currentTimeMillis() - 24L * 60 * 60 * 1000 * (22 * 7 + 7));
        wherePrefix += (" and " + CoinDao.Properties.CoinDate.columnName + " >= " + firstGridDate);

        // Sums the minutes for each day inside the grid window, in date order.
        String sql = "SELECT " + CoinDao.Properties.CoinDate.columnName + ",SUM(" + CoinDao.Properties.Minutes.columnName
                + ") FROM COIN WHERE " + wherePrefix
                + " GROUP BY " + CoinDao.Properties.CoinDate.columnName + " ORDER BY " + CoinDao.Properties.CoinDate.columnName;

        List<LivenessView.LivenessEntity> entities = new ArrayList<>();
        Map<Integer, LivenessView.LivenessEntity> entityMap = new HashMap<>();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int currentDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        // Calendar counts Sunday as 1; this remaps the days to Monday 1 through Sunday 7.
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        if (day == 1) { //周日
            day = 7;
        } else {
            day--;
        }
        // The grid runs from 22 weeks before the Monday of the current week through the Sunday of
        // this week. Example: on a Wednesday (day 3), start is -156 and end is 4, giving 161
        // cells.
        int start = 1 - day - 22 * 7;
        int end = 7 - day;
        // Moves the calendar back to the grid's first cell, the Monday 22 weeks before this week's
        // Monday.
        calendar.add(Calendar.DAY_OF_MONTH, start);
        while (start <= end) {
            LivenessView.LivenessEntity entity = new LivenessView.LivenessEntity();
            // Each cell starts with the first color, which stays for days without coins.
            entity.setColor(LivenessColor.colors[0]);
            int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            int month = calendar.get(Calendar.MONTH) + 1;
            entity.setToday(dayOfMonth == currentDayOfMonth && month == currentMonth);
            // Cells that fall on days 1 to 7 of a month carry that month's label, so the first
            // week of each month shows its name.
            if (dayOfMonth <= 7) {
                entity.setX(month + "月");
            }

            entities.add(entity);
            int currentCoinDate = TimeUtils.getYmdInt(calendar.getTimeInMillis());
            entity.setCoinDate(currentCoinDate);
            // Maps each cell's coin date to the cell, so the summed rows below can recolor it.
            entityMap.put(currentCoinDate, entity);
            start++;
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        livenesItem.setEntities(entities);

        cursor = mCoinDao.getDatabase().rawQuery(sql, whereConditions);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    int coinDate = cursor.getInt(0);
                    int minutes = cursor.getInt(1);
                    LivenessView.LivenessEntity entity = entityMap.get(coinDate);
                    // Dates outside the 161 cells, such as coins after this week's Sunday, have no
                    // map entry and are skipped.
                    if (entity != null) {
                        // LivenessColor picks the color from the day's total minutes.
                        entity.setColor(LivenessColor.getColor(minutes));
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return livenesItem;
    }
}
