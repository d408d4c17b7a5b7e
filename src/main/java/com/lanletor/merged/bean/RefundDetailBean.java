package com.lanletor.merged.bean;

public class RefundDetailBean {
}
