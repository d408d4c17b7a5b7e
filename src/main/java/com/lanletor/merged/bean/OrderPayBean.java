/*
 * Declares no fields or methods, so an instance carries no data beyond its type.
 */
package com.lanletor.merged.bean;

public class OrderPayBean {
}
