/*
 * Declares no members, so it carries no data; any use relies on its type alone.
 */
package com.lanletor.merged.bean;

public class RongIMFriendBean {
}
