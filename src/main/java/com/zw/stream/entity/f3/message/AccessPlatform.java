package com.zw.stream.entity.f3.message;

import lombok.Data;

@Data
public class AccessPlatform {
	
	private Long platformId; //监管平台ID
	private String platformName; //监管平台名称
}
