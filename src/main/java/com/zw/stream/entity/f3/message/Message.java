/*
 * Pairs a message description with an untyped body; Java serialization of a Message also needs the
 * object held in data to be serializable.
 */
package com.zw.stream.entity.f3.message;

import java.io.Serializable;

import lombok.Data;

/**
 * F3消息
 */
@Data
public class Message implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 消息描述
     */
    private MsgDesc desc;

    /**
     * 消息体
     */
    private Object data;
}
