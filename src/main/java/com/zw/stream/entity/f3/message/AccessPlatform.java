/*
 * Serializable platform ID-and-name pair; Lombok @Data generates accessors, equals and hashCode.
 */
package com.zw.stream.entity.f3.message;

import java.io.Serializable;

import lombok.Data;

@Data
public class AccessPlatform implements Serializable {
	
	private Long platformId; //监管平台ID
	private String platformName; //监管平台名称
}
