// Stand-in for the obsessive library's EventCenter: an event code with optional data, handed to onEventComming.
package com.github.obsessive.library.eventbus;

public class EventCenter {
    private final int eventCode;
    private final Object data;

    public EventCenter(int eventCode) {
        this(eventCode, null);
    }

    public EventCenter(int eventCode, Object data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public int getEventCode() {
        return eventCode;
    }

    public Object getData() {
        return data;
    }
}
