/*
 * Turns a plain-text day log into CoinParser records in one pass over its lines. A trimmed line
 * starting with '#' is a command: 时间 closes the open record and starts a new one, 目标 and 分类 fill
 * fields of the open record, and the exact lines #生活与记录: and #思考与感悟: route the following lines
 * into the content or think buffer. The open record and both buffers carry over between lines and
 * are flushed into the list at each 时间 and once after the loop. Any format error throws
 * CoinParserException and no list is returned.
 */
package com.vector.tol.component;

import com.vector.tol.entity.CoinParser;
import com.vector.tol.exception.CoinParserException;
import com.vector.tol.util.CoinUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 金币对话解析器
 * 1、每条记录以「#时间」开始
 * 2、每条记录的分类不能为空
 */
public class CoinParserComponent {

    /**
     * 解析金币对话
     * @param dialog 对话文本，为 null 时返回空列表
     * @return 解析出的金币记录
     */
    public static List<CoinParser> parser(String dialog) throws CoinParserException {
        List<CoinParser> list = new ArrayList<>();
        StringBuilder content = new StringBuilder();
        StringBuilder think = new StringBuilder();
        // A null dialog gives an empty list. An empty string splits into one blank line with no
        // command, so it also gives an empty list.
        if (dialog == null) return list;
        // Holds the previous record's end time; starting at 0 means the first start time only has
        // to be no less than 0.
        int lastTime=0;
        CoinParser tmp =null;
        boolean contentFlag=false,thinkFlag=false;
        for (String rawLine:dialog.split("\n")){
            // Commands and remarks are matched on the trimmed line, so indented ones still count.
            // Content keeps rawLine untouched.
            String line=rawLine.trim();
            // 备注行，不被解析
            if (line.startsWith("-- ")){
                continue;
            }
            // 命令行,以#开头的再进行解析
            if (line.startsWith("#")){
                // Four characters is the shortest accepted command: '#', a two-character name and
                // one separator. #目标: has length 4 and gives an empty value, while #时间 has length
                // 3 and throws.
                if (line.length()<4){
                    throw new CoinParserException("格式错误："+line);
                }
                // The name is the two characters after '#'. The character at index 3 is skipped
                // without a check, and the value is the untrimmed rest, so #时间:08:00-09:00 gives
                // name 时间 and value 08:00-09:00.
                String cmd=line.substring(1,3);
                String val="";
                if (line.length()>4){
                    val=line.substring(4);
                }
                switch (cmd){
                    case "时间":
                        // 遇到时间时先收尾上一条记录
                        if (tmp!=null){
                            // 分类不可为空
                            if (tmp.getCategoryName()==null){
                                throw new CoinParserException("分类不可为空，无法找到「#分类」命令");
                            }
                            String contentText= content.toString().trim();
                            content = new StringBuilder();
                            tmp.setContent(contentText);
                            // 思考
                            String thinkText=think.toString().trim();
                            think = new StringBuilder();
                            tmp.setThink(thinkText);

                            list.add(tmp);
                            contentFlag=false;
                            thinkFlag=false;
                        }
                        // The record is opened before its time is checked. A bad time throws and
                        // abandons the whole parse, including records already collected.
                        tmp=new CoinParser();
                        // Exactly one '-' must split the range. 08:00-09:00 gives two parts, but
                        // 08:00- gives only one because split drops trailing empty strings, so it
                        // is rejected.
                        String[] ts = val.split("-");
                        if (ts.length!=2){
                            throw new CoinParserException("时间格式错误："+val);
                        }
                        String start=ts[0],end=ts[1];
                        int startTime = CoinUtils.parseShowTime(start);
                        int endTime = CoinUtils.parseShowTime(end);
                        // A start equal to the previous end passes, so 00:00-00:30 followed by
                        // 00:30-08:00 is accepted. Records must come in time order and must not
                        // overlap.
                        if (startTime<lastTime){
                            throw new CoinParserException("时间格式错误："+val+", 开始时间不能小于上一条的结束时间");
                        }
                        // Zero-length ranges are rejected too, because equal start and end times
                        // satisfy >=.
                        if (startTime>=endTime){
                            throw new CoinParserException("时间格式错误："+val+", 开始时间不能大于结束时间");
                        }
                        tmp.setStartTime(startTime);
                        tmp.setEndTime(endTime);
                        lastTime=endTime;
                        break;
                    case "目标":
                        // 判断必须遇到时间才能设置目标
                        if (tmp==null){
                            throw new CoinParserException("记录必须以时间开始");
                        }
                        tmp.setGoalName(val);
                        break;
                    case "分类":
                        // 判断必须遇到时间才能设置分类
                        if (tmp==null){
                            throw new CoinParserException("记录必须以时间开始");
                        }
                        // A repeated 分类 overwrites the earlier one. An empty value from #分类: is
                        // stored as an empty string, which passes the null check at flush time.
                        tmp.setCategoryName(val);
                        break;
                    default:
                        // 内容也是特殊字段
                        contentFlag= "#生活与记录:".equals(line);
                        thinkFlag= "#思考与感悟:".equals(line);
                        break;
                }
                // Skipping here keeps command lines out of the content and think buffers.
                continue;
            }
            // 内容字段
            if (contentFlag){
                // Lines are appended untrimmed, blank lines included. Only the whole block is
                // trimmed, when the record is flushed.
                content.append(rawLine).append("\n");
            }
            // 思考字段
            if (thinkFlag){
                think.append(rawLine).append("\n");
            }
        }

        // 收尾工作
        if (tmp!=null){
            // 分类不可为空
            if (tmp.getCategoryName()==null){
                // The last record gets the same category check as a record closed by 时间. A log
                // with no 时间 line returns an empty list.
                throw new CoinParserException("分类不可为空，无法找到「#分类」命令");
            }
            tmp.setContent(content.toString().trim());
            tmp.setThink(think.toString().trim());
            list.add(tmp);

        }



        return list;
    }
}
