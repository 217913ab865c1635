/*
 * Writes CoinParser records back as text in the command format that CoinParserComponent.parser
 * reads, and holds a ready-made sample of that format. toTmp first writes a block of remark lines.
 * For each record it then writes 时间, 分类 and 目标 lines, then the 生活与记录 and 思考与感悟 headers, each
 * followed by its text, and ends the record with a blank line.
 */
package com.vector.tol.constant;

import com.vector.tol.entity.CoinParser;
import com.vector.tol.util.CoinUtils;

import java.util.List;

/**
 * 金币对话模板
 */
public class CoinParserTmp {

    /**
     * Produces text in the format parser() reads back. A missing content or think writes nothing.
     */
    public static String toTmp(List<CoinParser> list){
        // A null list gives null, whereas the parser gives an empty list for null input. An empty
        // list still gets the remark header.
        if (list==null) return null;
        StringBuilder sb=new StringBuilder();
        // Every header line starts with '-- ' once trimmed, the indented ones included, so the
        // parser skips them all.
        sb.append("-- 解析教程\n" +
                "-- 指令：以#开头:结尾，用来说明紧跟着的内容是什么\n" +
                "-- 支持的指令\n" +
                "  -- #时间: 金币记录的时间段\n" +
                "  -- #分类: 金币记录所属分类，名称可以到《我的》-> 《分类》查看\n" +
                "  -- #目标: 金币记录关联的目标\n" +
                "  -- #生活与记录: 金币记录的内容，指令需要换行之后再写内容\n" +
                "  -- #思考与感悟: 金币记录的思考，指令需要换行之后再写思考\n" +
                "\n");
        for (CoinParser coinParser:list){
            // Times are written as start-end through CoinUtils.showTime, joined by the single '-'
            // the parser splits on.
            sb.append("#时间:");
            sb.append(CoinUtils.showTime(coinParser.getStartTime()));
            sb.append("-");
            sb.append(CoinUtils.showTime(coinParser.getEndTime()));
            sb.append("\n");
            sb.append("#分类:");
            sb.append(coinParser.getCategoryName()).append("\n");
            sb.append("#目标:");
            sb.append(coinParser.getGoalName()).append("\n");
            // The section headers are written exactly as the parser compares them, each on its own
            // line. A content or think line that starts with '#' or '-- ' once trimmed is read
            // back as a command or remark, not as text.
            sb.append("#生活与记录:\n");
            sb.append(coinParser.getContent() == null ? "" : coinParser.getContent()).append("\n");
            sb.append("#思考与感悟:\n");
            sb.append(coinParser.getThink() == null ? "" : coinParser.getThink()).append("\n");
            // On re-parse this blank line is appended to the record's think (or content) buffer
            // and then removed by the parser's trim.
            sb.append("\n");
        }
        return sb.toString();
    }

    /**
     * Sample input for the parser. It has the same remark header as toTmp, then records whose
     * times run back to back without overlap. Every record has a 分类, some omit 目标, and one gives
     * 目标 an empty value.
     */
    public static String content="-- 解析教程\n" +
            "-- 指令：以#开头:结尾，用来说明紧跟着的内容是什么\n" +
            "-- 支持的指令\n" +
            "  -- #时间: 金币记录的时间段\n" +
            "  -- #分类: 金币记录所属分类，名称可以到《我的》-> 《分类》查看\n" +
            "  -- #目标: 金币记录关联的目标\n" +
            "  -- #生活与记录: 金币记录的内容，指令需要换行之后再写内容\n" +
            "  -- #思考与感悟: 金币记录的思考，指令需要换行之后再写思考\n" +
            "\n" +
            "#时间:00:00-00:30\n" +
            "#分类:个人成长\n" +
            "#目标:记录时间\n" +
            "#生活与记录:\n" +
            "睡前记录时间，计划第二天的优选三件事\n" +
            "#思考与感悟:\n" +
            "睡前记录已经成为自己的习惯\n" +
            "\n" +
            "#时间:00:30-08:00\n" +
            "#分类:睡觉\n" +
            "#生活与记录:\n" +
            "睡觉，坚持早睡早起\n" +
            "\n" +
            "#时间:08:00-09:00\n" +
            "#分类:个人成长\n" +
            "#生活与记录:\n" +
            "起床，洗刷，做早餐，吃早餐\n" +
            "期间听得到，跟着思考\n" +
            "\n" +
            "#时间:09:00-09:30\n" +
            "#分类:个人成长\n" +
            "#生活与记录:\n" +
            "收拾一下，准备去上班，路上看看\uD83D\uDCDA\n" +
            "看书必须坚持\n" +
            "\n" +
            "#时间:09:30-10:00\n" +
            "#分类:高效\n" +
            "#生活与记录:\n" +
            "计划一天工作任务，工作的开始必须现有计划，全局观\n" +
            "\n" +
            "#时间:10:00-12:00\n" +
            "#分类:高效\n" +
            "#生活与记录:\n" +
            "工作，认真工作\n" +
            "\n" +
            "#时间:12:00-12:30\n" +
            "#分类:休息\n" +
            "#生活与记录:\n" +
            "吃午饭\n" +
            "\n" +
            "#时间:12:30-13:30\n" +
            "#分类:休息\n" +
            "#生活与记录:\n" +
            "推进2022年计划的项目\n" +
            "\n" +
            "#时间:13:30-14:00\n" +
            "#分类:休息\n" +
            "#目标:\n" +
            "#生活与记录:\n" +
            "午休，冥想入睡法，好好休息，下午才有精神\n" +
            "\n" +
            "#时间:14:00-18:30\n" +
            "#分类:高效\n" +
            "#生活与记录:\n" +
            "高效工作\n" +
            "\n" +
            "#时间:18:30-19:00\n" +
            "#分类:休息\n" +
            "#生活与记录:\n" +
            "下班回宿舍，路上随便买菜\n" +
            "\n" +
            "#时间:19:00-20:30\n" +
            "#分类:休息\n" +
            "#生活与记录:\n" +
            "做晚餐，聊天，放松一天的疲惫\n" +
            "\n" +
            "#时间:20:30-21:00\n" +
            "#分类:休息\n" +
            "#生活与记录:\n" +
            "洗碗，洗澡，收拾心情\n" +
            "\n" +
            "#时间:21:00-22:00\n" +
            "#分类:休息\n" +
            "#生活与记录:\n" +
            "热爱生活时间\n" +
            "\n" +
            "#时间:22:00-24:00\n" +
            "#分类:个人成长\n" +
            "#目标:记录时间\n" +
            "#生活与记录:\n" +
            "推进项目";
}
