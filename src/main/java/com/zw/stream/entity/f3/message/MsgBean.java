package com.zw.stream.entity.f3.message;

import java.io.Serializable;

/** 消息实体 */
public interface MsgBean extends Serializable {}
