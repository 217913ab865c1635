/*
 * Groups goals into a flat adapter list with expandable section headers, drives auto-numbered list
 * editing in an EditText, and formats day-interval and run-time text. Editing flows from the
 * watcher installed by addTextChangedListener into onEditable, which reads the line context
 * through getParseLine and getEndIndex and then calls rewriteOrder, which renumbers every marker
 * found by getOrderIndexRange. The two static sync times are shared state: the getNowUpdatedTime
 * and getMappingLastSyncTime overloads read them, and reset zeroes both. The grouping and
 * formatting methods keep no state between calls.
 */
package com.vector.tol.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.vector.tol.constant.GoalSubType;
import com.vector.tol.entity.ParseLine;
import com.vector.tol.greendao.model.Goal;
import com.vector.tol.ui.adapter.entity.CustomExpandableMultiItem;
import com.vector.tol.ui.adapter.entity.CustomMultiItem;
import com.vector.tol.ui.adapter.entity.GoalItemHeader;
import com.vector.util.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoalUtils {
    /**
     * Lower bound for the timestamps from getNowUpdatedTime; a returned value is always strictly
     * greater than it, so callers never get a time at or before the last sync.
     */
    public static long sLastSyncTime;
    public static long sMappingLastSyncTime;

    public static void reset(){
        sLastSyncTime = 0;
        sMappingLastSyncTime = 0;
    }

    public static long getNowUpdatedTime(){
        return getNowUpdatedTime(System.currentTimeMillis());
    }

    /**
     * Returns now unchanged when it is already past the last sync, otherwise last sync plus one;
     * e.g. sLastSyncTime 1000 with now 1000 gives 1001, while now 1500 gives 1500.
     */
    public static long getNowUpdatedTime(long now){
        //保证比最后一次同步的时间要大
        if(now <= sLastSyncTime){
            now = sLastSyncTime + 1;
        }
        return now;
    }

    public static long getMappingLastSyncTime(){
        return getMappingLastSyncTime(System.currentTimeMillis());
    }

    /**
     * Same rule as getNowUpdatedTime, but against sMappingLastSyncTime.
     */
    public static long getMappingLastSyncTime(long now){
        if(now <= sMappingLastSyncTime){
            now = sMappingLastSyncTime + 1;
        }
        return now;
    }

    /**
     * Goals are bucketed by a string key. The output follows GoalSubType.values() order: each
     * bucket gets a header (type 100), its items only when expanded, an optional completed
     * subsection (type 99), and a blank separator (type 101).
     */
    public static List<MultiItemEntity> groupBySubType(
            List<MultiItemEntity> watchHeaderList, List<Goal> apiResult,
            Map<String, Boolean> foldStatusMap, CustomMultiItem starHeadItem) {
        Map<String, List<MultiItemEntity>> groupMap = new HashMap<>();
        // Later checks override earlier ones. A null subtype counts as goal, goal plus starGoal
        // type becomes starGoal, a next tag forces next, and a parent goal forces parent.
        // Otherwise a nonzero status appends "0" to mark the completed bucket; e.g. goal/starGoal
        // with status 1 lands in starGoal code + "0".
        for (Goal dto : apiResult) {
            String groupKey = dto.getSubType();
            String type = dto.getType();
            if (groupKey == null) {
                groupKey = GoalSubType.goal.getCode();
            }
            if (groupKey.equals(GoalSubType.goal.getCode()) && GoalSubType.starGoal.getCode().equals(type)) {
                groupKey = GoalSubType.starGoal.getCode();
            }
            if (dto.isHasNextTag()) {
                groupKey = GoalSubType.next.getCode();
            }
            if (dto.isParentGoal()) {
                groupKey = GoalSubType.parent.getCode();
            } else if (dto.getStatus() != 0) {
                groupKey = groupKey + "0";
            }
            List<MultiItemEntity> multiItemEntityList = groupMap.computeIfAbsent(
                    groupKey, k -> new ArrayList<>());
            //1: 目标条目
            CustomMultiItem<Goal> item = new CustomMultiItem<>(dto, 1);
            multiItemEntityList.add(item);
            // Position is the 1-based index within the item's own bucket, so it is set after the
            // add.
            item.setPosition(multiItemEntityList.size());
        }

        // The star header is only appended when a parent bucket already exists; it is never given
        // a bucket of its own.
        if (starHeadItem != null) {
            List<MultiItemEntity> multiItemEntityList = groupMap.get(GoalSubType.parent.getCode());
            if (multiItemEntityList != null) {
                multiItemEntityList.add(starHeadItem);
            }
        }

        List<MultiItemEntity> list = new ArrayList<>();
        GoalSubType[] values = GoalSubType.values();
        boolean multiTypeAdd = false;
        // watchHeaderList is inserted exactly once. If parent comes first in the enum order, the
        // insert is skipped before it and done at the end of that iteration, so the watch headers
        // follow the parent section. Otherwise they precede the first subtype's section.
        for (GoalSubType til : values) {
            if (!multiTypeAdd) {
                if (til != GoalSubType.parent) {
                    list.addAll(watchHeaderList);
                    multiTypeAdd = true;
                }
            }
            String code = til.getCode();
            String codeFold = code + "0";
            List<MultiItemEntity> notFoldData = groupMap.remove(code);
            List<MultiItemEntity> foldData = groupMap.remove(codeFold); //可折叠的分组
            // A bucket holding only completed items still needs an empty main header for its
            // completed subsection to hang under.
            if (foldData != null && notFoldData == null) {
                notFoldData = new ArrayList<>();
            }
            if (notFoldData != null) {
                Boolean foldStatus = foldStatusMap.get(code);
                // A group with no saved fold state defaults to expanded.
                if (foldStatus == null) {
                    foldStatus = true;
                }
                //100: 可展开的分组头
                CustomExpandableMultiItem<GoalItemHeader> headerEma = new CustomExpandableMultiItem<>(new GoalItemHeader(til, til.getShowName()), 100);
                // Tells the header that a completed subsection follows it.
                headerEma.setHasSubItemExpand(foldData != null);
                headerEma.setExpanded(foldStatus);
                // Sub items are attached even when collapsed, so the adapter can expand them
                // later; only the flat list omits them.
                headerEma.setSubItems(notFoldData);
                list.add(headerEma);
                if (foldStatus) {
                    list.addAll(notFoldData);
                }
                if (foldData != null) {
                    Boolean foldStatus2 = foldStatusMap.get(codeFold);
                    if (foldStatus2 == null) {
                        foldStatus2 = true;
                    }
                    //99: 已完成分组头
                    CustomExpandableMultiItem<GoalItemHeader> headerEma2 = new CustomExpandableMultiItem<>(new GoalItemHeader(codeFold, til.getShowName() + "(已完成)"), 99);
                    headerEma2.setExpanded(foldStatus2);
                    headerEma2.setSubItems(foldData);
                    list.add(headerEma2);
                    if (foldStatus2) {
                        list.addAll(foldData);
                    }
                }
                //101: 空白分隔项
                CustomMultiItem item = new CustomMultiItem<>(null, 101);
                list.add(item);
            }
            if (!multiTypeAdd) {
                list.addAll(watchHeaderList);
                multiTypeAdd = true;
            }
        }
        // Keys that match no GoalSubType code or its "0" variant end up here under a generic
        // header. Their order follows HashMap iteration and is not predictable.
        if (!groupMap.isEmpty()) {
            for (Map.Entry<String, List<MultiItemEntity>> vs : groupMap.entrySet()) {
                String key = vs.getKey();
                List<MultiItemEntity> value = vs.getValue();
                Boolean foldStatus = foldStatusMap.get(key);
                if (foldStatus == null) {
                    foldStatus = true;
                }
                CustomExpandableMultiItem<GoalItemHeader> headerEma = new CustomExpandableMultiItem<>(new GoalItemHeader(key, "其他"), 100);
                headerEma.setExpanded(foldStatus);
                headerEma.setSubItems(value);
                list.add(headerEma);
                if (foldStatus) {
                    list.addAll(value);
                }
                CustomMultiItem item = new CustomMultiItem<>(null, 101);
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Looks only at text before index. split with limit 0 drops trailing empty strings. The result
     * carries the line that decides the Enter behaviour and two flags. An empty or single-line
     * prefix gives (true, true). A last line that is one of two lines, is exactly five spaces, or
     * lacks the five-space indent gives (false, true). Otherwise it walks back; e.g. "1. a\n
     * b\n     c" yields ("1. a", false, false).
     */
    public static ParseLine getParseLine(CharSequence charSequence, int index) {
        String[] split = charSequence.subSequence(0, index).toString().split("\n", 0);
        if (split.length == 0) {
            return new ParseLine("", true, true);
        }
        if (split.length == 1) {
            return new ParseLine(split[0], true, true);
        }
        String line = split[split.length - 1]; //最后一行
        if (split.length == 2 || line.equals("     ") || !line.startsWith("     ")) {
            return new ParseLine(line, false, true);
        }
        //往前找到第一行不以空格缩进开头的行
        for(int i = split.length - 2; i>=0; i--){
            line = split[i];
            if(!line.startsWith("     ")){
                return new ParseLine(line, false, false);
            }
        }
        // Reached when every earlier line is indented; the first line is returned.
        return new ParseLine(line, false, false);
    }

    public static void addTextChangedListener(EditText editText){
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                //beforeTextChanged -> onTextChanged - > afterTextChanged
                if (count != 1) { //如果不是插入单个字符
                    return;
                }
                //新插入的单个字符为回车时
                if(charSequence.charAt(start) == '\n'){
                    onEditable(editText.getEditableText(), start);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * start is the index of the newline just typed.
     */
    public static void onEditable(Editable editable, int start){
        if(editable.toString().endsWith("\n\n")){ //在空白请不要点击了吧
            return;
        }
        String trimStr = editable.toString().trim();
        // Enter in blank text turns the whole content into a first marker, and Enter on a lone
        // "1." clears it.
        if(trimStr.isEmpty()){ //如果内容为空，直接加上
            editable.clear();
            editable.append("1. ");
            return;
        }
        if(trimStr.equals("1.")){
            editable.clear();
            return;
        }
        ParseLine parseLine = getParseLine(editable, start);
        // With one or no prior line, Enter after a marker line starts a new "1. " item and
        // renumbers. After plain non-empty text it starts a list without renumbering.
        if(parseLine.isOneLine() && parseLine.isProLine()){
            int endIndex = getEndIndex(parseLine.getLine(), 0);
            if(endIndex > 0){ //如果以XX. 开头
                editable.replace(start, start+1, "\n1. ");
                rewriteOrder(editable);
            }else if(!parseLine.getLine().equals("")){ //如果是 XXX
                editable.replace(start, start+1, "\n1. ");
            }
        }else if(parseLine.isProLine()){
            int endIndex = getEndIndex(parseLine.getLine(), 0);
            if(endIndex > 0){ //如果以XX. 开头
                // The line is only a marker such as "2. " (endIndex equals its length). The
                // replaced range begins at the newline before it and runs through the new newline,
                // so the empty item becomes a five-space continuation line.
                if(endIndex == parseLine.getLine().length()){ //如果最后一行仅有一个类似 1. 的命令符号, 按下后就不要显示了
                    editable.replace(start - endIndex - 1, start+1, "\n     ");
                }else{
                    editable.replace(start, start+1, "\n1. ");
                }
                rewriteOrder(editable);
            }else if(parseLine.getLine().equals("     ")){ //如果仅有5个空格时, 按下后就不要显示了
                // Removes the five spaces and the newline, so Enter on an empty continuation line
                // ends it.
                editable.replace(start - 5, start+1, "");
            }
        }else{
            // Here the line found is the unindented ancestor of an indented block; a new item is
            // only added if that ancestor is numbered, but numbering is always rewritten.
            int endIndex = getEndIndex(parseLine.getLine(), 0);
            if(endIndex > 0){ //如果以XX. 开头
                editable.replace(start, start+1, "\n1. ");
            }
            rewriteOrder(editable);
        }
    }

    /**
     * Returns the exclusive end index of a "digits. " marker starting at offset, or 0 if none. A
     * dot must follow the digits and a space must follow the dot. E.g. "12. x" at offset 0: '1'
     * starts it, '2' counts, '.' arms the wait, ' ' returns 4. "1." at the end of text returns 0
     * because the loop runs out.
     */
    public static int getEndIndex(CharSequence text, int offset){
        int size = text.length() - 1;
        if(offset > size){
            return 0;
        }
        char charAt = text.charAt(offset);
        if(charAt>='0' && charAt<='9'){
            int index = offset + 1;
            if(index > size){
                return 0;
            }
            int digitCount = index;
            char waitInputChar = 0;
            for(int i = index; i <= size; i++){
                char c = text.charAt(i);
                if(waitInputChar > 0){
                    if(c != ' '){
                        return 0;
                    }
                    return ++digitCount;
                }
                if(c<'0' || c>'9'){
                    if(c=='.'){
                        waitInputChar = c;
                    }else{
                        return 0;
                    }
                }
                digitCount++;
            }
        }
        return 0;
    }

    /**
     * Numbers markers 1..n in text order. Replacing from the last one backwards keeps earlier
     * ranges valid while replacement lengths change; e.g. markers "1. ","1. ","2. " become 1, 2,
     * 3.
     */
    public static void rewriteOrder(Editable editable){
        List<List<Integer>> orderIndexRange = getOrderIndexRange(editable);
        int initialValue = orderIndexRange.size(); //从大到小计算
        Collections.reverse(orderIndexRange);
        for (List<Integer> ls : orderIndexRange){
            editable.replace(ls.get(0), ls.get(1), initialValue + ". ");
            initialValue--;
        }
    }

    /**
     * Each entry is [start, end) of a marker found at text start or right after a newline.
     */
    public static List<List<Integer>> getOrderIndexRange(CharSequence text){
        List<List<Integer>> start = new ArrayList<>();
        List<Integer> lines = new ArrayList<>();
        for(int i = 0; i < text.length(); i++){ //先缓存换行的索引
            char c = text.charAt(i);
            if(c == '\n'){
                lines.add(i);
            }
        }

        int endIndex = getEndIndex(text, 0); //第一行的序号
        if(endIndex > 0){
            List<Integer> l = new ArrayList<>(2);
            l.add(0);
            l.add(endIndex);
            start.add(l);
        }

        for(Integer i : lines){
            if(i < text.length()){ //验证索引小于字符串索引（严格索引从0开始）
                // When the newline is the last character, i+1 equals the length and getEndIndex
                // returns 0.
                int end = getEndIndex(text, i+1);
                if(end>0){
                    List<Integer> l = new ArrayList<>(2);
                    l.add(i+1);
                    l.add(end);
                    start.add(l);
                }
            }
        }
        return start;
    }

    /**
     * 返回最后操作日期描述
     *
     * @param time 日期
     * @return 格式化描述时间
     */
    public static String getLastActionDayDesc(Integer time) {
        if (time == null || time <= 0) {
            return "..";
        }
        int interval = 0;
        // Compares the converted time with today's local midnight. 86400000 is milliseconds per
        // day, and integer division truncates partial days. Times on or after midnight, including
        // future ones, give 0 and "今天"; 36 hours before midnight gives 1 and "1天前".
        long timeInMillis = TimeUtils.getYmdIntToTime(time);
        Calendar now = Calendar.getInstance();
        now.set(Calendar.HOUR_OF_DAY,0);// 0 is midnight
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        long timeInMillis1 = now.getTimeInMillis();
        if (timeInMillis < timeInMillis1) {
            interval = (int) ((timeInMillis1 - timeInMillis) / 86400000L);
        }
        String lastActDay;
        if (interval == 0) {
            lastActDay = "今天";
        } else {
            lastActDay = interval + "天前";
        }
        return lastActDay;
    }


    public static String getRunTimeStr(Goal item){
        Integer totalMinutes = item.getTotalMinutes();
        Integer totalDays = item.getTotalDays();
        // Null when there is no positive total; missing or zero days count as one, so the division
        // below cannot hit zero.
        if(totalMinutes == null || totalMinutes.intValue() <= 0){
            return null;
        }
        if (totalDays == null || totalDays.intValue() == 0) {
            totalDays = 1;
        }
        // Integer average, e.g. 125 minutes over 2 days gives 62.
        int averageTime = totalMinutes / totalDays;
        StringBuilder builder = new StringBuilder();
        builder.append("总纯时间：").append(TimeUtils.getGoalShowTime(totalMinutes))
                .append("(行动日：").append(totalDays).append("天, 平均每天：")
                .append(TimeUtils.getGoalShowTime(averageTime));
        Integer lastCoinDate = item.getLastCoinDate();
        if (lastCoinDate != null && lastCoinDate > 0) {
            //日期的描述
            String lastActDay;
            // Same midnight-based day count as getLastActionDayDesc, appended inside the
            // parentheses.
            long timeInMillis = TimeUtils.getYmdIntToTime(lastCoinDate);
            //有明确的行动日
            Calendar now = Calendar.getInstance();
            now.set(Calendar.HOUR_OF_DAY,0);// 0 is midnight
            now.set(Calendar.MINUTE, 0);
            now.set(Calendar.SECOND, 0);
            now.set(Calendar.MILLISECOND, 0);
            long timeInMillis1 = now.getTimeInMillis();

            int interval = 0;
            if (timeInMillis < timeInMillis1) {
                interval = (int) ((timeInMillis1 - timeInMillis) / 86400000L);
            }
            builder.append(", ").append("最后行动日：");
            if (interval == 0) {
                builder.append("今天");
            } else {
                builder.append(interval).append("天前");
            }
        }
        builder.append(")");
        return builder.toString();
    }

}
