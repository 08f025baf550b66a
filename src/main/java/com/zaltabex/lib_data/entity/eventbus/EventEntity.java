/*
 * Event with a code from EventBusConstants and optional data, which is null with the one-argument
 * constructor; receivers cast data themselves.
 */
package com.zaltabex.lib_data.entity.eventbus;

public class EventEntity {
    private final int code;
    private Object data;

    public EventEntity(int code) {
        this.code = code;
    }

    public EventEntity(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
