/*
 * Declares an empty class with no fields; an instance carries nothing but its type.
 */
package com.RalreRa.JiaZhang.message;

public class MessageEventForUpdate {
}
