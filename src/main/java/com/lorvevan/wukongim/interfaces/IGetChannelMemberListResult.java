/*
 * The list is untyped; isRemote is false for the stored page and true for the server's page.
 */
package com.lorvevan.wukongim.interfaces;

import java.util.List;

/**
 * Receives channel members from the local store, then again once the server page arrives.
 */
public interface IGetChannelMemberListResult {
    void onResult(List list, boolean isRemote);
}
