package com.fenvazo.hdcall.model;

/**
 * One call from the phone's call log, with the values as the log stores them: the type code ("1"
 * incoming, "2" outgoing, "3" missed), the duration in seconds and the date in epoch milliseconds.
 */
public class CallLogModel {
    private final String number;
    private final String callType;
    private final String duration;
    private final String date;

    public CallLogModel(String number, String callType, String duration, String date) {
        this.number = number;
        this.callType = callType;
        this.duration = duration;
        this.date = date;
    }

    public String getNumber() {
        return number;
    }

    public String getCallType() {
        return callType;
    }

    public String getDuration() {
        return duration;
    }

    public String getDate() {
        return date;
    }
}
