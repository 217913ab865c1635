/*
 * Integer event ids shared by publishers and handlers, which tell events apart by comparing
 * getEventId with these constants.
 */
package com.vector.emvp.etp;

/**
 * 事件id，eventId,全局唯一
 */
public interface EtpEventId {

    //通用的事件id
    int EVENT_ID_START_WORK = 0x01;
    int EVENT_ID_REFRESH = 0x02;
    int EVENT_ID_LOAD_MORE = 0x03;
    int EVENT_ID_ITEM_CLICK = 0x04;
    int EVENT_ID_5 = 0x05;
    int EVENT_ID_6 = 0x06;
    int EVENT_ID_7 = 0x07;
    int EVENT_ID_SHOW_DIALOG = 0x08;
    int EVENT_ID_TOAST = 0x09;

}
