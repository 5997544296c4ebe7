/*
 * Declares an empty public class in the api package; it has no members.
 */
package com.melsator.api;

public class EmptyHolder {
}
