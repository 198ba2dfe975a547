/*
 * Declares an empty final class with no members beside the leave request screen.
 */
package com.RalreRa.JiaZhang.activity.myOrder;

public final class AskLeaveActivity$$ExternalSyntheticBackport0 {}
